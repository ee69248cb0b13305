/*
 * Drives AccountActivity's sign-in, register, phone-binding, password-reset and log-out flows
 * through their navigation fragments under Robolectric, while the local server both answers the
 * app's HTTP calls and serves as the reference for codes, accounts and sessions. Each test opens
 * the activity with a TARGET extra that picks its first screen. It then reaches the current
 * fragment through the NavHostFragment, types into the fragment's binding, taps, and pumps the
 * main looper until a condition holds, because replies arrive on OkHttp threads. The signed-in
 * user lives in the process-wide UserService, so signedOut runs both before and after every test.
 */
package cn.com.jallatec.module_user.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.service.UserService
import com.blankj.utilcode.util.EncryptUtils
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.eltera.acosdk.core.AcoMobileSdk
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.CommunityTestSupport.signOut
import ui.DrawnWindow.tap
import ui.LocalServer
import java.util.concurrent.TimeUnit

/**
 * The account jobs through AccountActivity and its navigation_account screens, on the app as its
 * start sets it up (router, UserService, HTTP config), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {


    /**
     * Started as each test instance is built, ahead of any activity; the tests also read captcha
     * answers, SMS codes and accounts straight from it.
     */
    private val server = LocalServer.start()

    /**
     * Looked up on every read instead of being stored, so it reflects whatever ServiceManager
     * holds at that moment; the !! fails the test if no UserService is registered.
     */
    private val userService: UserService
        get() = ServiceManager.get(UserService::class.java)!!

    /**
     * The user model and the stored session are one per process: each test starts signed out,
     * before the app's start reloads a stored user. Utils (blankj) keeps the
     * first application it sees, and the test JVM makes one per test: its toasts go to this one.
     */
    @Before
    @After
    fun signedOut() {
        Utils.init(RuntimeEnvironment.getApplication())
        signOut()
    }

    /** Runs the main looper until [done] holds; network answers come from OkHttp's threads. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        // A 15-second deadline: with a 20 ms sleep per round, that is at most about 750 rounds of
        // idling before the assertion fails with the name of what was awaited.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Idling runs the work that OkHttp callbacks posted to the main looper; the sleep then
            // gives those background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The hints the fields show while empty. */
    private fun hints(vararg fields: TextView) = fields.map { it.hint.toString() }

    /**
     * Lowercase hex MD5, so accounts made directly on the server match the hash the app sends when
     * the user types the plain password.
     */
    private fun md5(password: String) = EncryptUtils.encryptMD5ToString(password).lowercase()

    /** An account made on the server side, as the register job leaves it. */
    private fun registered(mobile: String, password: String) {
        val code = server.accounts().sendCode(mobile, "reg")
        // Registers on the server without the UI, with an empty invitation code, so log-in tests
        // start from an existing account.
        server.accounts().register(mobile, md5(password), code, "")
    }

    private fun account(target: Int): AccountActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AccountActivity::class.java).putExtra("TARGET", target)
        // setup() takes the activity through create, start and resume, so the navigation host has
        // already shown the screen that TARGET chose.
        return Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
    }

    private fun AccountActivity.host() =
        supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> AccountActivity.shown(): T {
        // Idling first commits any pending navigation, so the primary navigation fragment is the
        // screen just reached; a wrong T only fails at the caller's use of the result.
        shadowOf(Looper.getMainLooper()).idle()
        return host().childFragmentManager.primaryNavigationFragment as T
    }

    private fun logIn(activity: AccountActivity, phone: String, password: String): LoginFragment {
        val login = activity.shown<LoginFragment>()
        login.binding.etPhone.setText(phone)
        login.binding.etPwd.setText(password)
        // The policy box and Log in, pressed where the login page draws them.
        if (!login.binding.actionPolicy.isSelected) {
            tap(login.binding.actionPolicy)
        }
        // Lets the policy state settle before Log in is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        tap(login.binding.actionLogin)
        return login
    }

    /** The start sets up the sign-in SDKs: each button opens its provider's sign-in page. */
    @Test
    fun googleAndFacebookSignInOpenTheirPages() {
        val activity = account(AccountActivity.LOGIN)
        val login = activity.shown<LoginFragment>()

        login.binding.actionGoogle.performClick()
        // peek leaves the started intent in place for the wait, and the next line consumes it, so
        // the Facebook wait below cannot see Google's intent again.
        idleUntil("Google's sign-in page") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(SignInHubActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)

        login.binding.actionFacebook.performClick()
        idleUntil("Facebook's sign-in page") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(FacebookActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun registerWithPictureAndSmsCodesThenSetThePassword() {
        // The stored number carries the 60 prefix; the field takes only the part after +60, as its
        // hint says, and the server is queried with the full number.
        val mobile = "60134567891"
        val activity = account(AccountActivity.REGISTER)
        val register = activity.shown<RegisterFragment>()
        assertEquals(listOf("Mobile number (after +60)", "SMS code", "Invitation code (optional)"),
            register.binding.run { hints(tvMobilePhone, tvCode, tvInvitationCode) })
        register.binding.tvMobilePhone.setText("134567891")
        shadowOf(Looper.getMainLooper()).idle()
        register.binding.actionCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The picture code comes first; the SMS code is sent once it is right.
        val captcha = register.childFragmentManager.findFragmentByTag("CONFIRM") as CaptchaDialog
        idleUntil("the picture code") { captcha.bd.ivCaptcha.drawable != null }
        captcha.bd.tvCode.setText(server.accounts().captcha(mobile, "reg"))
        captcha.bd.vNext.performClick()
        // The button turning disabled for the countdown shows that the correct picture code was
        // accepted and the SMS request went out.
        idleUntil("the SMS code countdown") { !register.binding.actionCode.isEnabled }

        // No SMS here: the code typed is the one the server sent to this phone.
        idleUntil("the SMS code") { server.accounts().lastCode(mobile, "reg") != null }
        register.binding.tvCode.setText(server.accounts().lastCode(mobile, "reg"))
        shadowOf(Looper.getMainLooper()).idle()
        register.binding.actionNext.performClick()
        idleUntil("the password screen") { activity.host().navController.currentDestination?.id == R.id.nav_set_pwd }

        val setPwd = activity.shown<SetPwdFragment>()
        assertEquals(listOf("Password", "Enter the password again"), setPwd.binding.run { hints(tvPwd, tvConfirmPwd) })
        setPwd.binding.tvPwd.setText("abc12345")
        setPwd.binding.tvConfirmPwd.setText("abc12345")
        setPwd.binding.actionPolicy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Asserted enabled only after both password fields are filled and the policy is ticked.
        assertTrue(setPwd.binding.actionRegister.isEnabled)
        setPwd.binding.actionRegister.performClick()
        idleUntil("the account") { server.accounts().byMobile(mobile) != null }
        // Logging in on the server with the MD5 of the typed password confirms the app sent the
        // same hash for registration.
        assertNotNull(server.accounts().login(mobile, md5("abc12345"), "", "phone"))

        // Registered: back to log in, with the number filled in.
        shadowOf(Looper.getMainLooper()).idleFor(1600, TimeUnit.MILLISECONDS)
        idleUntil("the login screen") { activity.host().navController.currentDestination?.id == R.id.nav_login }
        // The number typed at registration, without its 60 prefix, is carried into the login
        // field.
        assertEquals("134567891", activity.shown<LoginFragment>().binding.etPhone.text.toString())
    }

    /** After a third-party sign-in without a phone: Next opens once the phone, the policy and the code are in. */
    @Test
    fun bindPhoneNextOpensOnceTheCodeIsTyped() {
        val activity = account(AccountActivity.LOGIN)
        activity.shown<LoginFragment>()
        // Navigates straight to the binding screen with the arguments as given; no third-party
        // sign-in takes place.
        BindingPhoneFragment.stater("1", "openid-1", activity.host().navController)
        val bind = activity.shown<BindingPhoneFragment>()
        bind.binding.tvMobilePhone.setText("134567891")
        bind.binding.actionPolicy.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        bind.binding.tvCode.setText("123456")
        shadowOf(Looper.getMainLooper()).idle()
        // Only the button state is checked, so the made-up code 123456 is never sent to the
        // server.
        assertTrue(bind.binding.actionNext.isEnabled)
    }

    @Test
    fun passwordRuleIsCheckedBeforeRegistering() {
        val mobile = "60123450000"
        val activity = account(AccountActivity.REGISTER)
        val viewModel = activity.viewModel
        viewModel.currentMobile = mobile
        val code = server.accounts().sendCode(mobile, "reg")
        // Calls the view model directly with an all-digit password and a valid server code: the
        // call fails, and the next line shows the server made no account.
        val refused = runCatching { runBlocking { viewModel.register(mobile, "12345678", code) } }
        assertTrue(refused.isFailure)
        assertNull(server.accounts().byMobile(mobile))
    }

    @Test
    fun wrongPasswordShowsTheErrorAndTheRightOneLogsIn() {
        val mobile = "60144222333"
        registered(mobile, "abc12345")
        val activity = account(AccountActivity.LOGIN)
        assertEquals(listOf("Mobile number (after +60)", "Password"),
            activity.shown<LoginFragment>().binding.run { hints(etPhone, etPwd) })

        logIn(activity, "144222333", "abc99999")
        idleUntil("the error") { ShadowToast.getLatestToast() != null }
        val message = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvMessage)
        // The message is read from the toast's own tvMessage view, the layout the app's error
        // toast uses.
        assertEquals("Incorrect password", message.text.toString())
        assertNull(userService.currentUser())

        logIn(activity, "144222333", "abc12345")
        idleUntil("the signed-in user") { userService.currentUser()?.mobilePhone == mobile }
        assertEquals(mobile, userService.currentUser()!!.mobilePhone)
        val token = userService.token()!!
        assertTrue(token.isNotEmpty())
        // The same token is handed to the vehicle SDK, so a sign-in also updates
        // AcoMobileSdk.userToken.
        assertEquals(token, AcoMobileSdk.userToken.value)
    }

    @Test
    fun logOutEndsTheSessionOnTheServerToo() {
        val mobile = "60111444555"
        registered(mobile, "abc12345")
        val activity = account(AccountActivity.LOGIN)
        logIn(activity, "111444555", "abc12345")
        idleUntil("the signed-in user") { userService.currentUser()?.mobilePhone == mobile }
        val userId = userService.currentUser()!!.userId
        // Read while the session is still stored, so it can be checked against the server after
        // logOut.
        val refreshToken = SPUtils.getInstance("USER_CONFIG").getString("REFRESH_TOKEN")

        runBlocking { activity.logOut() }

        assertNull(userService.currentUser())
        assertTrue(userService.token().isNullOrEmpty())
        // The server ended the session: its refresh token no longer gives a new token.
        assertTrue(runCatching { server.accounts().refresh(userId, refreshToken) }.isFailure)
    }

    @Test
    fun resetForgottenPasswordWithTheSmsCode() {
        val mobile = "60111666777"
        registered(mobile, "abc12345")
        val activity = account(AccountActivity.RESET_PWD)
        val reset = activity.shown<ResetPwdFragment>()
        assertEquals(listOf("Mobile number (after +60)", "SMS code"), reset.binding.run { hints(tvMobilePhone, tvCode) })
        reset.binding.tvMobilePhone.setText("111666777")
        shadowOf(Looper.getMainLooper()).idle()
        reset.binding.actionCode.performClick()
        idleUntil("the SMS code countdown") { !reset.binding.actionCode.isEnabled }

        // Reset codes are kept under the reset-pwd scene, separate from the reg codes used at
        // registration.
        idleUntil("the SMS code") { server.accounts().lastCode(mobile, "reset-pwd") != null }
        reset.binding.tvCode.setText(server.accounts().lastCode(mobile, "reset-pwd"))
        shadowOf(Looper.getMainLooper()).idle()
        reset.binding.actionNext.performClick()
        idleUntil("the new password screen") {
            activity.host().navController.currentDestination?.id == R.id.nav_change_pwd_confirm
        }

        val confirm = activity.shown<ChangeConfirmPwdFragment>()
        assertEquals(listOf("New password", "Enter the password again"), confirm.binding.run { hints(tvPwd, tvConfirmPwd) })
        confirm.binding.tvPwd.setText("xyz98765")
        confirm.binding.tvConfirmPwd.setText("xyz98765")
        shadowOf(Looper.getMainLooper()).idle()
        confirm.binding.actionNext.performClick()

        // The new password works at once: the app logs in with it.
        idleUntil("the signed-in user") { userService.currentUser()?.mobilePhone == mobile }
        assertEquals(mobile, userService.currentUser()!!.mobilePhone)
        assertNotNull(server.accounts().login(mobile, md5("xyz98765"), "", "phone"))
        // The old password's hash is refused once the reset is done.
        assertFalse(runCatching { server.accounts().login(mobile, md5("abc12345"), "", "phone") }.isSuccess)
    }
}
