/*
 * Tests the settings screen's trip log switch against a vehicle held in the local server's
 * Vehicles store. Each test signs in with a vehicle, sets the vehicle's trip log on, and waits
 * until SettingsActivity shows the switch checked before clicking it. The first test registers a
 * push device, waits for the server to turn the log off, then passes the vehicle's queued pushes
 * to the push client until the SDK reports no command in progress. The second removes the
 * vehicle's capability before the click and expects the switch to settle back on.
 */
package cn.com.jallatec.module_info.ui

import android.provider.Settings
import android.view.View
import cn.com.jallatec.module_car.CarJobs
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.impl.HiveClient
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.Vehicles

/** The settings' trip log switch (shown for a vehicle that can log trips) shows and changes the vehicle's trip log. */
@RunWith(RobolectricTestRunner::class)
class TripLogSwitchTest {

    @Test
    fun switchShowsTheVehiclesTripLogAndTurnsItOff() {
        val me = CarJobs.signedInWithVehicle("60230000401", "VINJOU00000000401", "A001X001Y008-JOU")
        val vehicles = Vehicles.of(me.server)
        val vehicle = vehicles.get(me.vin)
        // The vehicle is changed and read only while holding the vehicles lock, in this test and
        // in the wait conditions below.
        synchronized(vehicles) { vehicle.tripLog = true }
        // The push device, so the vehicle's result reaches the app (as RemoteVehicleControlTest registers it).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // Without a registered device the server has nowhere to push the vehicle's result, so the
        // command would not complete in the app.
        runBlocking { AcoPush.uploadDevice() }
        CarJobs.idleUntil("push device registered") { vehicles.devicesOf(me.userId).isNotEmpty() }

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        val switch = activity.binding.tripSwitch
        CarJobs.idleUntil("the switch on") {
            activity.binding.tripLogSwitchLayout.visibility == View.VISIBLE && switch.isChecked
        }
        switch.performClick()

        // This only shows the server changed the vehicle; the switch's final state depends on the
        // push delivered below.
        CarJobs.idleUntil("the trip log off on the vehicle") { !synchronized(vehicles) { vehicle.tripLog } }
        // The broker's part: the vehicle's result is handed on until the command completes.
        val pushes = vehicles.takePushes()
        val sdk = AcoMobileSdk.load(IRemoteVehicleControlService::class.java)
        CarJobs.idleUntil("the command complete, the switch off") {
            // The same pushes are delivered again on every poll until the condition holds.
            pushes.forEach { HiveClient.getInstance().deliver(it.topic, it.payload) }
            !sdk.commandInProgress && !switch.isChecked && switch.visibility == View.VISIBLE
        }
    }

    @Test
    fun aRefusedSwitchShowsTheTripLogStillOn() {
        val me = CarJobs.signedInWithVehicle("60230000402", "VINJOU00000000402", "A001X001Y008-JOU")
        val vehicles = Vehicles.of(me.server)
        val vehicle = vehicles.get(me.vin)
        synchronized(vehicles) { vehicle.tripLog = true }

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        val switch = activity.binding.tripSwitch
        CarJobs.idleUntil("the switch on") {
            activity.binding.tripLogSwitchLayout.visibility == View.VISIBLE && switch.isChecked
        }
        // The vehicle no longer takes the trip log command, so the server refuses turning it off.
        synchronized(vehicles) { vehicle.capabilities.remove("A001X001Y008-JOU") }
        // The click asks to turn the trip log off while the vehicle lacks the capability.
        switch.performClick()

        CarJobs.idleUntil("the command refused, the switch back on") {
            // The loading indicator must be gone too, so the check does not pass while the command
            // is still pending.
            activity.binding.tripLogLoading.visibility == View.GONE && switch.visibility == View.VISIBLE && switch.isChecked
        }
        // The server's vehicle still has its trip log on after the refusal.
        assertTrue(synchronized(vehicles) { vehicle.tripLog })
    }
}
