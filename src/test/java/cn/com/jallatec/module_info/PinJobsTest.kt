package cn.com.jallatec.module_info

import android.os.Looper
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_info.ui.AccountSettingActivity
import cn.com.jallatec.module_info.ui.ModifyPINCodeActivity
import cn.com.jallatec.module_info.ui.ModifyPINCodeVerifyActivity
import cn.com.jallatec.module_info.ui.PINCodeActivity
import cn.com.jallatec.module_info.ui.PinFragmentDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.DrawnWindow
import stubserver.Vehicles
import ui.CommunityTestSupport.idleUntil
import ui.CommunityTestSupport.next
import ui.CommunityTestSupport.signOut

/** The vehicle-control PIN (account security → PIN): set with the SMS code, then turned on and off. */
@RunWith(RobolectricTestRunner::class)
class PinJobsTest {

    private val server = InfoTestSupport.server()

    @After
    fun signedOut() = signOut()

    /** Turns the switch to the other state, the PIN typed on the pad; answers the vehicle's state on the server. */
    private fun toggle(screen: PINCodeActivity, pin: String, vehicle: Vehicles.Vehicle, on: Boolean) {
        DrawnWindow.tap(screen.binding.pinSwitch)
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag("PIN") as PinFragmentDialog).bd.etPw.setText(pin)
        idleUntil("the PIN switched ${if (on) "on" else "off"}") { vehicle.enablePin == on && screen.isChecked == on }
    }

    @Test
    fun setThePinWithTheSmsCodeThenTurnItOnAndOff() {
        val mobile = "60270000001"
        // Signed in with a vehicle as the login leaves the app (the vehicle SDK gets the session too).
        val me = CarJobs.signedInWithVehicle(mobile, "VINP0000000000001")
        val vehicle = Vehicles.of(server).get(me.vin)
        runBlocking { AppViewStore.instance.refreshConfig(me.userId) }
        val security = Robolectric.buildActivity(AccountSettingActivity::class.java).setup().get()
        // The PIN row shows once the vehicle's capabilities are read.
        idleUntil("the PIN row") { security.binding.pinLayout.visibility == android.view.View.VISIBLE }
        DrawnWindow.tap(security.binding.pinLayout)
        val screen = next(security, PINCodeActivity::class.java)
        idleUntil("the vehicle") { screen.viewModel.remoteController.defaultVehicle.value != null }

        DrawnWindow.tap(screen.binding.modifyPinCodeLayout)
        val verify = next(screen, ModifyPINCodeVerifyActivity::class.java)
        DrawnWindow.tap(verify.binding.actionCode)
        idleUntil("the SMS code") { server.accounts().lastCode(mobile, "PIN") != null }
        verify.binding.tvCode.setText(server.accounts().lastCode(mobile, "PIN"))
        DrawnWindow.tap(verify.binding.actionNext)
        val modify = next(verify, ModifyPINCodeActivity::class.java)
        modify.binding.tvPwd.setText("2468")
        modify.binding.tvConfirmPwd.setText("2468")
        DrawnWindow.tap(modify.customBar!!.rightTitle)
        idleUntil("the PIN set on the vehicle") { vehicle.pinCode != null }
        idleUntil("the vehicle read again") { screen.viewModel.isSetPin() == true }

        toggle(screen, "2468", vehicle, true)
        toggle(screen, "2468", vehicle, false)
        assertEquals(null, server.accounts().lastCode(mobile, "PIN"))
    }
}
