package cn.com.jallatec.module_base

import android.os.Looper
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.core.Constants
import cn.com.jallatec.module_base.api.AcoApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Resources
import stubserver.StubServer
import ui.LocalServer

/**
 * The forced-upgrade check at start: the app asks the upgrade service whether its version must
 * be replaced.
 */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty(Constants.LOCAL_SERVER_PORT, server.port().toString())
        AcoApi.updateBaseUrl()
    }

    /** Points the client back at the suite's shared server, whose URL later tests keep. */
    @After
    fun stopServer() {
        server.stop()
        LocalServer.start()
        AcoApi.updateBaseUrl()
    }

    /** Runs checkVersion and returns what it reports, or null when it reports nothing. */
    private fun checkVersion(): Boolean? {
        val vm = MainViewModel()
        var answer: Boolean? = null
        vm.viewModelScope.launch { answer = vm.isForceUpgrade.first() }
        shadowOf(Looper.getMainLooper()).idle()
        vm.checkVersion()
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answer != null) return answer
            Thread.sleep(20)
        }
        return answer
    }

    @Test
    fun newerForcedVersionMakesTheUpgradeMandatory() {
        server.resources().publish(Resources.APP, "9.0.0", "New app", "Please update", true)

        assertEquals(true, checkVersion())
    }

    @Test
    fun optionalNewerVersionDoesNotForceTheUpgrade() {
        server.resources().publish(Resources.APP, "9.0.0", "New app", "Please update", false)

        assertEquals(false, checkVersion())
    }
}
