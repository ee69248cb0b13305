package ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.app.ApplicationVM
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_user.model.UserModel
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/**
 * Set-up shared by the job tests: accounts made on the stand-in server, signed in on the app the
 * way a finished login leaves it (token and current user) or signed out, and one tab's graph
 * shown in a host activity as ui.MainActivity shows it.
 */
object CommunityTestSupport {

    /**
     * The stand-in server, with the app's HTTP config built again as BaseApp builds it at start:
     * the first application of a test JVM is created before the setting that points the app at
     * the server exists.
     */
    fun server(): StubServer {
        val server = LocalServer.start()
        Http.init(ApplicationVM.buildDefaultConfig())
        return server
    }

    /** An account on the server; answers its user id. */
    fun account(server: StubServer, mobile: String): String {
        val code = server.accounts().sendCode(mobile, "reg")
        return server.accounts().register(mobile, "pw", code, "").userId
    }

    /** Signs the app in as this account. */
    fun signIn(server: StubServer, mobile: String) {
        val session = server.accounts().login(mobile, "pw", "", "phone")
        UserModel.instance.updateToken(session.accessToken(), session.refreshToken)
        UserModel.instance.setCurrentUser(UserInfo(userId = session.userId, name = "User" + session.userId))
    }

    /**
     * Registers [mobile] on the server, having accepted the documents in force as the register
     * endpoint does, and signs it in the way the login job leaves the app; answers its user id.
     */
    fun signedIn(server: StubServer, mobile: String): String {
        val md5 = EncryptUtils.encryptMD5ToString("abc12345").lowercase()
        val user = server.accounts().register(mobile, md5, server.accounts().sendCode(mobile, "reg"), "")
        server.resources().acceptLatest(user.userId)
        return runBlocking {
            val entity = UserModel.login(mobile, md5)!!
            UserModel.instance.updateToken(entity.accessToken, entity.refreshToken)
            UserModel.instance.refreshUserByNet(entity.userId)
            entity.userId
        }
    }

    /**
     * No current user and no stored session. Both outlive an app start in the test JVM, so tests
     * call this before the app's start would reload a stored user, and when they end.
     */
    fun signOut() {
        UserModel.instance.setCurrentUser(null)
        SPUtils.getInstance("USER_CONFIG").clear()
    }

    /**
     * Runs the main looper, its clock moving on (pull-to-refresh starts by animation), until
     * [done] holds; answers come on OkHttp's threads.
     */
    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Row [i] of a list, scrolled to and laid out. */
    fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        idleUntil("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The activity [from] asked to start next, built and set up. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        lateinit var intent: Intent
        idleUntil("${type.simpleName} to start") { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Shows a tab's navigation graph and answers the fragment at its start destination. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> showTab(graph: Int): T {
        val host = Robolectric.buildActivity(TabActivity::class.java)
            .apply { get().graph = graph }.setup().get().host
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /** A BaseActivity holding one tab's nav host, as MainActivity holds each of its five. */
    class TabActivity : BaseActivity<ViewBinding>() {
        var graph = 0
        lateinit var host: NavHostFragment

        override fun inflateBinding(): ViewBinding {
            val root = FrameLayout(this).apply { id = R.id.nav_host_home }
            return ViewBinding { root }
        }

        override fun initView(savedInstanceState: Bundle?) {
            host = NavHostFragment.create(graph)
            supportFragmentManager.beginTransaction().add(R.id.nav_host_home, host)
                .setPrimaryNavigationFragment(host).commitNow()
        }
    }
}
