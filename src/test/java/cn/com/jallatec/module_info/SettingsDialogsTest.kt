/*
 * Reaches SettingsActivity the way a user does, by tapping the settings entry on the "me" tab,
 * then drives its confirm and selection dialogs. Two helpers find those dialogs by their fragment
 * tags ("CONFIRM" and "selecte") after idling the main looper, since a shown dialog fragment is
 * only attached once queued work runs. The tests then check the logout result, the chosen
 * auto-play and language labels, and the cache size before and after clearing.
 */
package cn.com.jallatec.module_info

import android.os.Looper
import androidx.fragment.app.FragmentManager
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_info.ui.HomeFragment
import cn.com.jallatec.module_info.ui.SettingsActivity
import cn.com.jallatec.module_user.ui.AccountActivity
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport.idleUntil
import ui.DrawnWindow
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.showTab
import ui.CommunityTestSupport.signOut
import ui.CommunityTestSupport.signedIn
import java.io.File

/** Settings, opened from the "me" tab: the dialogs of its rows and logging out, each pressed where the window draws it. */
@RunWith(RobolectricTestRunner::class)
class SettingsDialogsTest {

    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    private fun settings(): SettingsActivity {
        val home = showTab<HomeFragment>(R.navigation.navigation_info)
        DrawnWindow.tap(home.binding.setting)
        return next(home.requireActivity(), SettingsActivity::class.java)
    }

    private fun confirm(manager: FragmentManager) {
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping rightTv accepts the dialog; both the logout test and the clear-cache test depend
        // on it to go ahead.
        DrawnWindow.tap((manager.findFragmentByTag("CONFIRM") as DefaultConfirmDialog).bd.rightTv)
    }

    private fun pick(manager: FragmentManager, row: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        // Each row is followed by its divider.
        DrawnWindow.tap((manager.findFragmentByTag("selecte") as DefaultSelectItemDialog).bd.itemLayout.getChildAt(row * 2))
    }

    @Test
    fun loggingOutEndsTheSessionAndOpensTheLoginPage() {
        val me = signedIn(server, "60290000001")
        // The refresh token is read from the USER_CONFIG store before logging out, so the test can
        // later show that the server no longer accepts it.
        val refreshToken = SPUtils.getInstance("USER_CONFIG").getString("REFRESH_TOKEN")
        val screen = settings()

        DrawnWindow.tap(screen.binding.logOutBt)
        confirm(screen.supportFragmentManager)

        next(screen, AccountActivity::class.java)
        assertFalse(AppViewStore.getInstance().isLogin)
        // runCatching turns a refused refresh into a failed Result, which is what the ended
        // session must produce.
        assertTrue(runCatching { server.accounts().refresh(me, refreshToken) }.isFailure)
    }

    @Test
    fun autoPlayLanguageAndClearCacheTakeTheChoiceMade() {
        val me = signedIn(server, "60290000002")
        runBlocking { AppViewStore.instance.refreshConfig(me) }
        // A 4096-byte file in the cache directory gives a known size to display: 4096 / 1024 = 4,
        // shown as "4.00KB" before clearing.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picture.jpg").apply { writeBytes(ByteArray(4096)) }
        val screen = settings()

        DrawnWindow.tap(screen.binding.autoPlaySettingLayout)
        // Row 1 is the dialog's second option: pick taps child 1 * 2 = 2, skipping the first row
        // and its divider, and the label must then read "On".
        pick(screen.supportFragmentManager, 1)
        assertEquals("On", screen.binding.currentAutoState.text.toString())

        DrawnWindow.tap(screen.binding.languageSettingLayout)
        pick(screen.supportFragmentManager, 0)
        assertEquals("English", screen.binding.currentLanguage.text.toString())

        assertEquals("4.00KB", screen.binding.cache.text.toString())
        DrawnWindow.tap(screen.binding.clearCacheLayout)
        confirm(screen.supportFragmentManager)
        idleUntil("the cache to be cleared") { screen.binding.cache.text.toString() == "0KB" }
        assertFalse(picture.exists())
    }
}
