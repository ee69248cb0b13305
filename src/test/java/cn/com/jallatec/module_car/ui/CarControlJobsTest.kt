package cn.com.jallatec.module_car.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_car.CarJobs.find
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.impl.HiveClient
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Vehicles
import java.time.Duration

/**
 * Remote control from the car tab as a user holds its buttons: the lock button and a control of
 * the pager (a hold dialog runs its progress, then the command goes to the stand-in gateway and
 * the vehicle's status follows).
 */
@RunWith(RobolectricTestRunner::class)
class CarControlJobsTest {

    private val sdk get() = AcoMobileSdk.load(IRemoteVehicleControlService::class.java)

    @Test
    fun holdingTheLockButtonUnlocksTheVehicle() {
        val me = CarJobs.signedInWithVehicle("60159200001", "VINLOCKTAB0000001")
        val control = controlPage()
        CarJobs.idleUntil("the lock button") {
            control.binding.btnCentralLock.tag != null && control.carViewModel.vehicleStatus.value?.isLocked == true
        }

        hold(control.binding.btnCentralLock)

        statusFollows(me, "doorLockStatus", "0") { control.carViewModel.vehicleStatus.value?.isLocked == false }
    }

    @Test
    fun holdingTheTrunkOpensItAfterConfirming() {
        val me = CarJobs.signedInWithVehicle("60159200002", "VINTRUNKTAB000002", "A001X001Y001-RHL", "A001X001Y002-RTU")
        val control = controlPage()
        val trunk = CarJobs.idle("the trunk control") { item(control.binding.controlPager, "Unlock Trunk") }

        hold(trunk)
        val confirm = CarJobs.idle("the confirmation") {
            control.requireActivity().supportFragmentManager.findFragmentByTag("Confirm") as DefaultConfirmDialog?
        }
        confirm.bd.rightTv.performClick()

        statusFollows(me, "trunkOpenStatus", "1") { control.carViewModel.vehicleStatus.value?.isTrunkClose == false }
    }

    private fun controlPage(): ControlFragment {
        val (_, main) = CarJobs.carTab()
        return CarJobs.idle("the control page") { main.childFragmentManager.find<ControlFragment>() }
    }

    /** The pager's control named [name] (its icon and name), once the pager shows it. */
    private fun item(root: View, name: String): View? {
        if (root is TextView && root.id == R.id.tv_name && root.text.toString() == name) return root.parent as View
        if (root is ViewGroup) for (i in 0 until root.childCount) item(root.getChildAt(i), name)?.let { return it }
        return null
    }

    /** Holds [view] until the hold dialog's progress has run through, then lets go. */
    private fun hold(view: View) {
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        CarJobs.idleMain()
    }

    /**
     * The vehicle carried the command out ([signal] is [value] at the gateway); then, as a broker
     * does, its pushes are handed to the app until [shown].
     */
    private fun statusFollows(me: CarJobs.Signed, signal: String, value: String, shown: () -> Boolean) {
        val vehicles = Vehicles.of(me.server)
        CarJobs.idleUntil("$signal at the vehicle") { synchronized(vehicles) { vehicles.get(me.vin).status[signal].toString() == value } }
        CarJobs.idleUntil("push device registered") { vehicles.devicesOf(me.userId).isNotEmpty() }
        val pushes = vehicles.takePushes()
        CarJobs.idleUntil("the status shown, the command ended") {
            pushes.forEach { HiveClient.getInstance().deliver(it.topic, it.payload) }
            shown() && !sdk.commandInProgress
        }
    }
}
