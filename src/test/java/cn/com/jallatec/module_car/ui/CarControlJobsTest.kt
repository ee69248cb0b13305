package cn.com.jallatec.module_car.ui

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.jallatec.atlas.AppWidget
import cn.com.jallatec.atlas.R as AtlasR
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_car.CarJobs.find
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.impl.HiveClient
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Vehicles
import ui.DrawnWindow
import java.time.Duration

/**
 * Remote control from the car tab as a user holds its buttons on a phone's window: the lock button
 * and controls of the pager, the horn and a second one (a hold dialog runs its progress, then the
 * command goes to the stand-in gateway and the vehicle's status follows), the air conditioning
 * card's running time, and the home-screen widget's engine command with the control PIN on (the
 * app opens on the car tab, asks for the PIN, typed on the prompt's keys, then starts the engine).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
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

    @Test
    fun holdingTheHornThenTheWindowsSendsTheirCommands() {
        val me = CarJobs.signedInWithVehicle("60159200005", "VINHORNWIN0000005", "A001X001Y001-RHL", "A001X001Y003-RWS")
        val control = controlPage()
        val horn = CarJobs.idle("the horn control") { item(control.binding.controlPager, "Horn & Light") }
        val windows = CarJobs.idle("the windows control") { item(control.binding.controlPager, "Open Windows") }

        hold(horn)
        commandSent(me, "RHL-HornAndLight")
        hold(windows)
        commandSent(me, "RWS-ON")
    }

    @Test
    fun airConditioningCardCountsDownTheRunningTime() {
        val me = CarJobs.signedInWithVehicle("60159200004", "VINACCARD00000004", "A001X006Y001-RCE")
        val control = controlPage()
        val card = CarJobs.idle("the air conditioning card") { control.parentFragmentManager.find<AirConditioningFragment>() }
        CarJobs.idleUntil("the vehicle's status") { control.carViewModel.vehicleStatus.value != null }
        assertEquals("--min", card.binding.tvRunningTime.text.toString())

        // The card's switch turns the air conditioning on for its default three minutes.
        card.binding.actionSwitch.performClick()
        statusFollows(me, "acActive", "true") { control.carViewModel.vehicleStatus.value?.acActive == true }
        // Minutes and seconds left of the three minutes.
        CarJobs.idleUntil("the running time") { card.binding.tvRunningTime.text.matches(Regex("[0-3]'[0-9]+''")) }
    }

    @Test
    fun widgetEngineCommandAsksForThePinThenStartsTheEngine() {
        val me = CarJobs.signedInWithVehicle("60159200003", "VINWIDGETPIN00003", "A001X006Y002-RES")
        val vehicles = Vehicles.of(me.server)
        synchronized(vehicles) {
            vehicles.get(me.vin).enablePin = true
            vehicles.get(me.vin).pinCode = CarJobs.md5(CarJobs.md5("1234") + me.userId)
        }
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val id = widgets.createWidget(AppWidget::class.java, AtlasR.layout.app_widget)
        val (home, _) = CarJobs.carTab()
        CarJobs.idleUntil("the vehicle on the card") {
            widgets.getViewFor(id).findViewById<TextView>(AtlasR.id.plate_number).text.toString() == "WXY 1234"
        }

        // The card's engine button, then its confirmation: with the PIN on, that opens the app. (The
        // first tap in a process also starts the card's link to the vehicle SDK, whose first update
        // closes the confirmation again, so the user taps again.)
        CarJobs.idleUntil("the card's confirmation") {
            widgets.getViewFor(id).findViewById<View>(AtlasR.id.rvc_confirm).visibility == View.VISIBLE ||
                !widgets.getViewFor(id).findViewById<View>(AtlasR.id.iv2).performClick()
        }
        widgets.getViewFor(id).findViewById<View>(AtlasR.id.btn_confirm).performClick()
        val open = CarJobs.idle("the app opened") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // The home screen runs once (singleTask): the card's intent reaches the one running.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, open)

        val pin = CarJobs.idle("the PIN prompt") {
            CarJobs.all(home.supportFragmentManager).firstOrNull { it is PinFragment } as PinFragment?
        }
        // The PIN typed on the prompt's keys where its window draws them.
        for (digit in "1234") DrawnWindow.tap(CarJobs.idle("key $digit") { key(pin.bd.keyboard, digit.toString()) })
        statusFollows(me, "engineStatus", "1") { sdk.vehicleStatus.value?.isEngineOn == true }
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

    /** The PIN keyboard's key labelled [digit], once the keyboard shows it. */
    private fun key(keyboard: View, digit: String): View? =
        if (keyboard is TextView && keyboard.id == cn.com.jallatec.lib_ui.R.id.tv_keyboard_keys && keyboard.text.toString() == digit) keyboard
        else (keyboard as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { key(g.getChildAt(it), digit) } }

    /** Holds [view] on its drawn window until the hold dialog's progress has run through, then lets go. */
    private fun hold(view: View) {
        DrawnWindow.hold(view, Duration.ofSeconds(3))
        CarJobs.idleMain()
    }

    /**
     * The gateway took command [serviceKey] for the vehicle and the app holds it as running; then
     * its result pushes are handed to the app until the command has ended.
     */
    private fun commandSent(me: CarJobs.Signed, serviceKey: String) {
        val vehicles = Vehicles.of(me.server)
        CarJobs.idleUntil("$serviceKey at the gateway") { vehicles.tasks().any { it.vin == me.vin && it.serviceKey == serviceKey } }
        CarJobs.idleUntil("the command running in the app") { sdk.commandInProgress }
        CarJobs.idleUntil("push device registered") { vehicles.devicesOf(me.userId).isNotEmpty() }
        val pushes = vehicles.takePushes()
        CarJobs.idleUntil("the command ended") {
            pushes.forEach { HiveClient.getInstance().deliver(it.topic, it.payload) }
            !sdk.commandInProgress
        }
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
