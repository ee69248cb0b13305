/*
 * Checks two readings the car screens show beside the vehicle's status. Each test seeds the test
 * server through its car part, opens the screen, and then waits on the text it displays. The
 * condition page is opened with the intent the Data Mall menu entry sends, and must show the data
 * left and the data used. The control page in the car tab must show the temperature of the weather
 * station nearest the vehicle's stored position.
 */
package cn.com.jallatec.module_car.ui

import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_car.CarJobs.find
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.CarServicePart
import stubserver.Vehicles

/**
 * What the car tab shows of the vehicle besides its status: the data its SIM has left and used
 * (the vehicle condition page, menu "Data Mall") and the weather where the vehicle stands (the
 * control page).
 */
@RunWith(RobolectricTestRunner::class)
class CarDataTest {

    @Test
    fun conditionPageShowsTheSimsDataUsage() {
        // Signs in a new user with one vehicle. Each test uses its own mobile number and VIN,
        // because tests share one server and must not see each other's records.
        val me = CarJobs.signedInWithVehicle("60230000301", "VINFLOW0000000301", "D001X001Y003")
        // The amounts are chosen so that, counted in steps of 1024, the amount left shows as
        // 2.00GB and the amount used as 512MB.
        CarServicePart.of(me.server).setFlow(me.vin, 2L * 1024 * 1024, 512L * 1024)

        val activity = Robolectric.buildActivity(ConditionActivity::class.java, CarJobs.tapMenu(CapabilityEnum.DATA_MALL))
            .setup().visible().get()
        // Waits for the amount left because it arrives only after a load. The amount used is then
        // checked once, which assumes it is filled in by the same update.
        CarJobs.idleUntil("the data left") { activity.binding.remindFlow.text.toString() == "2.00GB" }
        assertEquals("512MB", activity.binding.usedFlow.text.toString())
    }

    @Test
    fun controlPageShowsTheWeatherAtTheVehicle() {
        val me = CarJobs.signedInWithVehicle("60230000302", "VINWEATHER0000302")
        val vehicles = Vehicles.of(me.server)
        // The position is written while holding the lock of the Vehicles object. The colour test
        // also holds this lock when it reads a vehicle record.
        synchronized(vehicles) {
            vehicles.get(me.vin).status.putAll(mapOf("latitude" to "5.4141", "longitude" to "100.3288"))
        }
        // The vehicle stands about 0.005 degrees from the George Town station and about 2.6
        // degrees from this one. So the page must show the nearer station's 27, not 31.
        CarServicePart.of(me.server).addStation("KL", "Kuala Lumpur", 3.1390, 101.6869, "31", "01")
        CarServicePart.of(me.server).addStation("PG", "George Town", 5.4164, 100.3327, "27", "02")

        // carTab gives the home and control fragments; only the control one is used here.
        val (_, control) = CarJobs.carTab()
        val page = CarJobs.idle { control.childFragmentManager.find<ControlFragment>() }
        CarJobs.idleUntil("the temperature where the vehicle is") { page.binding.tvTemperature.text.toString() == "27 ℃" }
    }
}
