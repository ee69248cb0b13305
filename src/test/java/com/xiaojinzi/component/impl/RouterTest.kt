/*
 * Navigates through the component router from a bare FragmentActivity and reads the intents that
 * Robolectric's activity shadow recorded as started. It covers a route carrying an int extra, a
 * page gated by login whose login is cancelled, a route no module registers, and a service
 * look-up. setUp signs out first, so each test starts with no current user; both the login gate
 * and the UserService check depend on that.
 */
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.ActivityNotFoundException
import androidx.fragment.app.FragmentActivity
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.service.UserService
import cn.com.jallatec.module_user.service.UserServiceImp
import cn.com.jallatec.module_user.ui.AccountActivity
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.CommunityTestSupport.signOut
import ui.MainActivity
import util.justStartForResultCode

/**
 * Jumps through the app's router as the app's start registers its modules (BaseApp), with the
 * routes and services of the modules in the build.
 */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        signOut()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun routeStartsItsActivityWithItsExtras() {
        // The 3 passed to toHome reaches the started intent as its "target" extra, read back
        // below.
        Router.withApi(RouterService::class.java).toHome(activity, 3).navigate()

        // nextStartedActivity takes the oldest started intent off the shadow's queue, so each call
        // sees a different one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(3, started.getIntExtra("target", -1))
    }

    @Test
    fun pageNeedingLoginIsNotOpenedWhenLoginIsCancelled() {
        var ended = false
        var succeeded = false

        // Nobody is signed in: the login page opens for a result before the web page.
        Router.withApi(RouterService::class.java)
            .toWebPage2(activity, WebPage.LOGISTICS, "Logistics", needLogin = true)
            .forward(object : Callback {
                override fun onSuccess(result: RouterResult) {
                    succeeded = true
                }

                override fun onError(errorResult: RouterErrorResult) {
                    ended = true
                }

                override fun onCancel(originalRequest: RouterRequest?) {
                    ended = true
                }
            })
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(AccountActivity::class.java.name, login.component?.className)
        // Handing the login page's result back to the activity as RESULT_CANCELED is what ends the
        // forward: its cancel or error callback sets ended.
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null)

        assertTrue(ended)
        assertFalse(succeeded)
        // After the login intent was taken, the queue is empty: the web page was never started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun unregisteredRouteEndsInError() {
        // car/mqi is what RouterService.toMqi builds; no module in the build registers it.
        val call = Router.with(activity).hostAndPath("car/mqi")

        // withTimeout turns a navigation that never answers into a failure after 5 seconds instead
        // of a hang, and runCatching keeps whatever is thrown so it can be checked.
        val error = runCatching { runBlocking { withTimeout(5_000) { call.justStartForResultCode() } } }.exceptionOrNull()

        // The error's text is the assertion message, so a timeout or a different exception shows
        // up in the failure.
        assertTrue(error.toString(), error is ActivityNotFoundException)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun registeredServiceIsFound() {
        val service = ServiceManager.get(UserService::class.java)

        assertTrue(service.toString(), service is UserServiceImp)
        // Null because setUp signed out.
        assertNull(service!!.currentUser())
    }
}
