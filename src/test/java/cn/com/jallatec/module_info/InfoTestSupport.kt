package cn.com.jallatec.module_info

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.api.AcoApi
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_user.model.UserModel
import kotlinx.coroutines.runBlocking
import stubserver.StubServer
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
}

/**
 * A screen of the app's own kind (BaseActivity, whose dialogs and error handling the tab's
 * fragments use) with one container, in place of MainActivity, which needs all five tabs.
 */
class TabHostActivity : BaseActivity<TabHostActivity.Container>() {
    class Container(private val frame: FrameLayout) : ViewBinding {
        override fun getRoot(): FrameLayout = frame
    }

    override fun inflateBinding() = Container(FrameLayout(this).apply { id = View.generateViewId() })

    override fun initView(savedInstanceState: Bundle?) {}
}
