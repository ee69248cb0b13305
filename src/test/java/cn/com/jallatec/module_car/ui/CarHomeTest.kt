/*
 * Runs the whole path from login to the car tab. It signs out any stored user, registers a fresh
 * account on a local server, gives it one vehicle, and logs in through the account view model. It
 * then starts the main activity, switches the bottom navigation to the car tab, and walks the
 * fragment tree down to the vehicle's control page to read its plate. Every step waits through
 * idleUntil, which drains the main looper and polls until the app's background work shows up.
 */
package cn.com.jallatec.module_car.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_user.ui.AccountViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Vehicles
import ui.CommunityTestSupport
import ui.LocalServer
import ui.MainActivity
import java.security.MessageDigest

/**
 * The car tab, the first tab the home screen shows: for a signed-in user it loads the user's
 * vehicles from the stand-in gateway and shows the default vehicle's control page with its status.
 */
@RunWith(RobolectricTestRunner::class)
class CarHomeTest {

    @Test
    fun carTabShowsTheSignedInUsersVehicle() {
        // An earlier test's stored user would be reloaded by the app's start after this login.
        CommunityTestSupport.signOut()
        val server = LocalServer.start()
        val mobile = "60155000001"
        val accounts = server.accounts()
        // register receives the MD5 hash of the password and the code that sendCode returns for
        // this number. The login below is given the plain password.
        accounts.register(mobile, md5("abc12345"), accounts.sendCode(mobile, "reg"), null)
        val userId = accounts.byMobile(mobile).userId
        Vehicles.of(server).add(userId, "VINHOME0000000001", "WXY 1234", "A001X001Y010-RDU")

        AccountViewModel().login(mobile, "abc12345")
        idleUntil("signed in") { AppViewStore.instance.currentUser()?.userId == userId }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the tabs") { activity.supportFragmentManager.findFragmentByTag("bottomNavigation#2") }
        // Switching the selected item is what brings in the car tab's HomeFragment, which the
        // following waits look for.
        activity.binding.navigationView.selectedItemId = R.id.navigation_car
        val home = idleUntil("the car tab") { activity.supportFragmentManager.find<HomeFragment>() }
        idleUntil("the control page") { home.childFragmentManager.find<ControlMainFragment>() }
        val control = idleUntil("the vehicle's control") { home.childFragmentManager.find<ControlFragment>() }
        idleUntil("the vehicle's plate") { control.binding.tvPlate.text.toString() == "WXY 1234 >" }
        assertEquals(View.VISIBLE, control.binding.tvPlate.visibility)
    }

    /**
     * Returns the first fragment of type T found anywhere under this manager, checking parents
     * before their children, or null if there is none.
     */
    private inline fun <reified T : Fragment> FragmentManager.find(): T? =
        all(this).firstOrNull { it is T } as T?

    private fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Each round runs the main looper's queued work, then returns the value if it is non-null and
     * not false. So a Boolean condition passes only once it is true, and a lookup passes once it
     * finds something. After 15 seconds it fails with the description; between rounds it sleeps 20
     * ms so work on other threads can move on.
     */
    private fun <T> idleUntil(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * Each digest byte becomes two lowercase hex digits, so the result is always 32 characters.
     */
    private fun md5(text: String) =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
