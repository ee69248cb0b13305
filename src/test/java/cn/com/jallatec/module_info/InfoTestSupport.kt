package cn.com.jallatec.module_info

import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.api.AcoApi
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_info.ui.UserSpaceActivity
import cn.com.jallatec.module_user.model.UserModel
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import stubserver.StubServer
import ui.CommunityTestSupport.next
import ui.LocalServer

/**
 * Set-up shared by the "me" tests: the app signed in the way a finished login leaves it (token and
 * current user); accounts and waiting come from [ui.CommunityTestSupport].
 */
object InfoTestSupport {

    /** The server, with the app's base URLs (read when the app started) pointed at it. */
    fun server(): StubServer {
        val server = LocalServer.start()
        defaultConfig.retrofitConfig.baseUrl = server.baseUrl()
        AcoApi.updateBaseUrl()
        return server
    }

    fun signIn(server: StubServer, mobile: String, localName: String = "") = runBlocking {
        val session = server.accounts().login(mobile, "pw", "", "phone")
        UserModel.instance.updateToken(session.accessToken(), session.refreshToken)
        UserModel.instance.updateUser(UserInfo(userId = session.userId, name = localName))
    }

    /** Signs out the way the app does: user, its stored copy and the tokens go. */
    fun signOut() = runBlocking {
        UserModel.instance.cleanCurrentUser()
    }

    /** The user space of [userId], as the app's route opens it. */
    fun openSpace(userId: String): UserSpaceActivity {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Router.withApi(RouterService::class.java).toUserSpace(home, userId)
        return next(home, UserSpaceActivity::class.java)
    }
}
