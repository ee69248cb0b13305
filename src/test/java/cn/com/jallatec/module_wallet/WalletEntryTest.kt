package cn.com.jallatec.module_wallet

import androidx.fragment.app.FragmentActivity
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.module_base.app.ApplicationVM
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_user.model.UserModel
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.LocalServer

/** The wallet's entry (route wallet/account and its WALLET_LOGIN interceptor). */
@RunWith(RobolectricTestRunner::class)
class WalletEntryTest {


    private val server = LocalServer.start()

    @Before
    fun pointTheAppAtTheLocalServer() {
        Http.init(ApplicationVM.buildDefaultConfig())
    }

    /** Signs out as the app does (user, tokens and last user id), so no later test starts signed in. */
    @After
    fun signOut() = runBlocking {
        UserModel.instance.cleanCurrentUser()
    }

    @Test
    fun walletIsRefusedToASignedInUserWithoutAPhone() = runBlocking {
        val code = server.accounts().sendCode("60133000001", "reg")
        server.accounts().register("60133000001", "pw", code, "")
        val session = server.accounts().login("60133000001", "pw", "", "phone")
        UserModel.instance.updateToken(session.accessToken(), session.refreshToken)
        // Signed in, but the profile the app holds has no mobile phone.
        UserModel.instance.updateUser(UserInfo(userId = session.userId, name = "NoPhone"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        var error: Throwable? = null
        Router.withApi(RouterService::class.java).toWalletAccount(activity).forward(object : Callback {
            override fun onSuccess(result: RouterResult) {}
            override fun onError(errorResult: RouterErrorResult) {
                error = errorResult.error
            }
            override fun onCancel(originalRequest: RouterRequest?) {}
        })

        assertEquals("Please Login", error?.message)
        // Neither the login page (the user is signed in) nor the wallet opened.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
