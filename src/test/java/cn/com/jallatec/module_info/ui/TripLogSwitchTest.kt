package cn.com.jallatec.module_info.ui

import android.view.View
import cn.com.jallatec.module_car.CarJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.Vehicles

/** The settings' trip log switch (shown for a vehicle that can log trips) shows and changes the vehicle's trip log. */
@RunWith(RobolectricTestRunner::class)
class TripLogSwitchTest {

    @Test
    fun switchShowsTheVehiclesTripLogAndTurnsItOff() {
        val me = CarJobs.signedInWithVehicle("60230000401", "VINJOU00000000401", "A001X001Y008-JOU")
        val vehicles = Vehicles.of(me.server)
        val vehicle = vehicles.get(me.vin)
        synchronized(vehicles) { vehicle.tripLog = true }

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        val switch = activity.binding.tripSwitch
        CarJobs.idleUntil("the switch on") {
            activity.binding.tripLogSwitchLayout.visibility == View.VISIBLE && switch.isChecked
        }
        switch.performClick()

        CarJobs.idleUntil("the trip log off, on the vehicle and on the switch") {
            !synchronized(vehicles) { vehicle.tripLog } && !switch.isChecked && switch.visibility == View.VISIBLE
        }
    }
}
