package ui

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_user.model.UserModel
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Set-up shared by the community and message tests: accounts made on the stand-in server and
 * signed in on the app the way a finished login leaves it (token and current user).
 */
object CommunityTestSupport {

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

    fun signOut() {
        UserModel.instance.setCurrentUser(null)
        UserModel.instance.updateToken("", "")
    }

    /** Runs the main looper until [done] holds; answers come on OkHttp's threads. */
    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The fragment a nav host shows now. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> NavHostFragment.shown(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return childFragmentManager.primaryNavigationFragment as T
    }
}
