package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.justStartForResultCode

/**
 * Jumps through the app's generated modules, registered the way the app's start registers them.
 * The app's classes are named by string: a test whose module is not yet in the build is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        Component.init(
            RuntimeEnvironment.getApplication(), "router",
            "base", "home", "car", "discover", "info", "mall", "message", "user", "wallet",
        )
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun assumeInBuild(vararg classNames: String) {
        for (name in classNames) {
            assumeTrue("$name is not in the build yet", runCatching { Class.forName(name) }.isSuccess)
        }
    }

    /** Calls a method of the app's RouterService the way its callers do (Router.withApi(...).toX(...)). */
    private fun routerService(method: String, vararg args: Any): Call {
        val api = Router.withApi(Class.forName(ROUTER_SERVICE))
        val types = args.map { if (it is Context) Context::class.java else it.javaClass }.toTypedArray()
        return api.javaClass.getMethod(method, *types).invoke(api, *args) as Call
    }

    @Test
    fun routeStartsItsActivityWithItsExtras() {
        assumeInBuild(ROUTER_SERVICE + "RouterApiGenerated", "com.xiaojinzi.component.impl.MallRouterGenerated")

        routerService("toProductDetail1", activity, "42").navigate()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("cn.com.jallatec.module_mall.ui.ProductDetailActivity", started.component?.className)
        assertEquals("42", started.getStringExtra("id"))
        assertNotEquals(0, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    @Test
    fun loginInterceptorStopsTheJumpWhenLoginIsCancelled() {
        assumeInBuild(
            ROUTER_SERVICE + "RouterApiGenerated",
            "com.xiaojinzi.component.impl.CarRouterGenerated",
            "com.xiaojinzi.component.impl.UserRouterGenerated",
            "com.xiaojinzi.component.impl.interceptor.UserInterceptorGenerated",
            "com.xiaojinzi.component.impl.interceptor.CarInterceptorGenerated",
            "com.xiaojinzi.component.impl.service.UserServiceGenerated",
        )
        var error: Throwable? = null
        var succeeded = false

        // car/music names USER_LOGIN; nobody is signed in, so the login page opens for a result first.
        routerService("toMusic", activity).forward(object : Callback {
            override fun onSuccess(result: RouterResult) {
                succeeded = true
            }

            override fun onError(errorResult: RouterErrorResult) {
                error = errorResult.error
            }

            override fun onCancel(originalRequest: RouterRequest?) {
            }
        })
        val login = shadowOf(activity).nextStartedActivity
        assertEquals("cn.com.jallatec.module_user.ui.AccountActivity", login.component?.className)
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null)

        assertEquals("Please Login", error?.message)
        assertTrue(!succeeded)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun unregisteredRouteEndsInError() {
        // car/mqi is what RouterService.toMqi builds; no module registers it.
        val call = Router.with(activity).hostAndPath("car/mqi")

        val error = runCatching { runBlocking { withTimeout(5_000) { call.justStartForResultCode() } } }.exceptionOrNull()

        assertTrue(error.toString(), error is ActivityNotFoundException)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun registeredServiceIsFoundAndKeptAsOneInstance() {
        assumeInBuild("com.xiaojinzi.component.impl.service.CarServiceGenerated")
        val carService = Class.forName("cn.com.jallatec.module_base.service.CarService")

        val first = ServiceManager.get(carService)

        assertEquals("cn.com.jallatec.module_car.services.ServiceImp", first?.javaClass?.name)
        assertSame(first, ServiceManager.get(carService))
    }

    private companion object {
        const val ROUTER_SERVICE = "cn.com.jallatec.module_base.route.RouterService"
    }

}
