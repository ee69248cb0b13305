/*
 * Drives AcoCropActivity's session handling with server error codes. handlerApiException is given
 * 40005 or 40006, showTokenDialog shows the expiry prompt, and FeedbackActivity sends a request
 * after the server has replaced the app's token. Each test signs out before and after, and some
 * first sign in against the LocalServer, so the outcome depends on who is signed in. Navigation is
 * read from Robolectric's record of started activities. The main looper is idled by hand because
 * the work is posted to it or runs on background threads.
 */
package cn.com.jallatec.module_base

import android.content.Intent
import android.os.Looper
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import cn.com.jallatec.module_info.ui.FeedbackActivity
import stubserver.InfoPart
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.signOut
import ui.CommunityTestSupport.signedIn
import ui.LocalServer

/**
 * Session expiry: the server's session codes end the session and lead the user to the login
 * page.
 */
@RunWith(RobolectricTestRunner::class)
class TokenExpiryTest {


    private val server = LocalServer.start()
    private val loginPage = "cn.com.jallatec.module_user.ui.AccountActivity"

    /**
     * Runs around every test so that no session leaks from one test to the next; the no-dialog
     * case at the end needs nobody signed in.
     */
    @Before
    @After
    fun signedOut() = signOut()

    private fun screen(): AcoCropActivity =
        Robolectric.buildActivity(AcoCropActivity::class.java).setup().get()

    /** The next page the screen starts; the logout runs on a background thread first. */
    private fun nextPage(activity: AcoCropActivity): Intent? {
        // Up to 100 rounds of idling plus a 20 ms sleep, about two seconds in all; it returns null
        // when nothing started, which makes the callers' !! fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun notLoggedInCodeOpensTheLoginPage() {
        val activity = screen()

        // Nobody is signed in here, yet 40005 still leads straight to the login page, unlike 40006
        // in the last test.
        activity.handlerApiException(ApiException("40005", "Please login"))

        assertEquals(loginPage, nextPage(activity)!!.component!!.className)
    }

    @Test
    fun expiredTokenCodeEndsTheSession() {
        val userId = signedIn(server, "60188000001")
        // Read before the expiry so that the refresh below can try the token the app held.
        val refreshToken = SPUtils.getInstance("USER_CONFIG").getString("REFRESH_TOKEN")
        val activity = screen()

        activity.handlerApiException(ApiException("40006", "Your login has expired"))

        // Idles while the logout is still pending, at most 100 times 20 ms; once the user is
        // logged out, the remaining rounds do nothing.
        repeat(100) {
            if (AppViewStore.getInstance().isLogin) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertFalse(AppViewStore.getInstance().isLogin)
        // The app ended its session on the server too.
        assertTrue(runCatching { server.accounts().refresh(userId, refreshToken) }.isFailure)
    }

    @Test
    fun anExpiredTokenIsRenewedAndTheRequestStillGoesThrough() {
        val userId = signedIn(server, "60188000002")
        // Kept so the end of the test can show that the app stored a different token.
        val token = SPUtils.getInstance("USER_CONFIG").getString("LAST_TOKEN")
        // The session's access token runs out: the server gives out another one, the app's stops working.
        server.accounts().refresh(userId, SPUtils.getInstance("USER_CONFIG").getString("REFRESH_TOKEN"))
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.binding.questionsDescriptionEt.setText("The map does not open when I tap the car icon.")

        // The submit goes out with the replaced token, so the feedback reaches the server only if
        // the app gets a new token and the request still goes through.
        feedback.customBar!!.rightTitle.performClick()

        idleUntil("the feedback on the server") { InfoPart.of(server).feedback(userId).isNotEmpty() }
        assertTrue(AppViewStore.getInstance().isLogin)
        // The new token is kept for the requests that follow.
        assertNotEquals(token, SPUtils.getInstance("USER_CONFIG").getString("LAST_TOKEN"))
    }

    @Test
    fun confirmingTheExpiredDialogOpensTheLoginPage() {
        val activity = screen()

        activity.showTokenDialog("Your login has expired")
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test if no dialog was added under this tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("TOKEN_OFFLINE_DIALOG") as DefaultConfirmDialog
        assertEquals("Your login has expired", dialog.title)

        dialog.bd.rightTv.performClick()

        assertEquals(loginPage, nextPage(activity)!!.component!!.className)
    }

    @Test
    fun expiredCodeWithNobodySignedInShowsNoDialog() {
        val activity = screen()

        // With nobody signed in, 40006 must not bring up the expiry dialog that showTokenDialog
        // adds under this tag.
        activity.handlerApiException(ApiException("40006", "Token expired"))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("TOKEN_OFFLINE_DIALOG"))
    }
}
