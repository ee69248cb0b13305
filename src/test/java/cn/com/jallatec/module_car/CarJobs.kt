package cn.com.jallatec.module_car

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_car.adapter.MenuCapabilityAdapter
import cn.com.jallatec.module_car.ui.ControlMainFragment
import cn.com.jallatec.module_car.ui.HomeFragment
import cn.com.jallatec.module_user.ui.AccountViewModel
import com.blankj.utilcode.util.EncryptUtils
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.CarMorePart
import stubserver.StubServer
import stubserver.Vehicles
import ui.CommunityTestSupport
import ui.MainActivity

/**
 * The car tab as a signed-in user with one vehicle reaches it (as CarHomeTest), and its menu:
 * a tap on a menu entry answers the screen the router starts.
 */
object CarJobs {

    class Signed(val server: StubServer, val userId: String, val vin: String) {
        val part: CarMorePart get() = CarMorePart.of(server)
    }

    /**
     * Registers [mobile], gives it vehicle [vin] with the capability item codes, signs the app in.
     * An earlier test's user and vehicle are signed out first (the SDK's part as the app's sign-out
     * resets it).
     */
    fun signedInWithVehicle(mobile: String, vin: String, vararg codes: String): Signed {
        AcoMobileSdk.load(IRemoteVehicleControlService::class.java).reset()
        CommunityTestSupport.signOut()
        val server = CommunityTestSupport.server()
        val accounts = server.accounts()
        accounts.register(mobile, md5("abc12345"), accounts.sendCode(mobile, "reg"), null)
        val userId = accounts.byMobile(mobile).userId
        Vehicles.of(server).add(userId, vin, "WXY 1234", "A001X001Y010-RDU", *codes)
        AccountViewModel().login(mobile, "abc12345")
        idleUntil("signed in") { AppViewStore.instance.currentUser()?.userId == userId }
        return Signed(server, userId, vin)
    }

    /**
     * The home screen with the car tab open on the vehicle's control page. The vehicle SDK holds no
     * vehicle yet, as at the app's start (an earlier test's vehicle outlives it in the test JVM).
     */
    fun carTab(): Pair<MainActivity, ControlMainFragment> {
        AcoMobileSdk.load(IRemoteVehicleControlService::class.java).reset()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        idle { activity.supportFragmentManager.findFragmentByTag("bottomNavigation#2") }
        activity.binding.navigationView.selectedItemId = R.id.navigation_car
        val home = idle { activity.supportFragmentManager.find<HomeFragment>() }
        return activity to idle { home.childFragmentManager.find<ControlMainFragment>() }
    }

    /** The car tab with its menu holding [entry]. */
    fun carMenu(entry: CapabilityEnum): Pair<MainActivity, ControlMainFragment> {
        val (activity, control) = carTab()
        idle { (control.binding.menuRv.adapter as MenuCapabilityAdapter).data.contains(entry) }
        idleUntil("the menu's rows shown") { control.binding.menuRv.childCount > 0 }
        return activity to control
    }

    /** Taps [entry] in the car menu and answers the intent of the screen it starts. */
    fun tapMenu(entry: CapabilityEnum): Intent {
        val (activity, control) = carMenu(entry)
        val adapter = control.binding.menuRv.adapter as MenuCapabilityAdapter
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), adapter.data.indexOf(entry))
        return started(activity, "the screen for $entry")
    }

    fun started(activity: Activity, what: String): Intent = idle(what) { shadowOf(activity).nextStartedActivity }

    inline fun <reified T : Fragment> FragmentManager.find(): T? =
        all(this).firstOrNull { it is T } as T?

    fun all(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Runs the main looper until [value] answers something other than null or false. */
    fun <T> idle(what: String = "the screen", value: () -> T?): T {
        var out: T? = null
        CommunityTestSupport.idleUntil(what) {
            out = value()?.takeIf { it != false }
            out != null
        }
        return out!!
    }

    fun idleUntil(what: String, done: () -> Boolean) = CommunityTestSupport.idleUntil(what, done)

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    fun md5(text: String) = EncryptUtils.encryptMD5ToString(text).lowercase()
}
