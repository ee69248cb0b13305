/*
 * Books a maintenance appointment through the edit view model for a signed-in vehicle with a
 * seeded dealer and advisor, then reads it back and cancels it through the list view model. The
 * edit model's fields, date and time are all set before reservation() runs. updateReservation
 * takes only a reason, so it is called right after fetchDetail has loaded the booked appointment.
 */
package cn.com.jallatec.module_car.viewmodel

import androidx.lifecycle.SavedStateHandle
import cn.com.jallatec.module_car.CarJobs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.CarMorePart

/**
 * Maintenance appointments as the maintenance view models make, list and change them (no screen
 * in the sources binds these view models; the car menu's Maintenance entry opens a web page).
 */
@RunWith(RobolectricTestRunner::class)
class MaintainJobsTest {

    @Test
    fun bookedAppointmentIsListedAndCanBeCancelled() {
        val me = CarJobs.signedInWithVehicle("60158000001", "VINMAINT000000001")
        val dealer = me.part.addDealer("Service Centre", "2", 5.26, 102.73, "0322", "Service road")
        me.part.addAdvisor(dealer, "SA1", "Aminah")

        val edit = MaintainEditViewModel(SavedStateHandle())
        // The update receives the current model, so copy keeps every field not named here.
        edit.onUpdateModel {
            it.copy(vin = me.vin, modelCode = "MODEL1", licensePlateNo = "WXY 1234", dealerCode = dealer,
                dealerName = "Service Centre", serviceAdvisorId = "SA1", serviceAdvisorName = "Aminah",
                serviceType = MAINTENANCE, packageCode = "P1", packageName = "Basic")
        }
        edit.appointDate = "20 Jan 2027"
        edit.appointTime = "10:00"
        runBlocking { edit.reservation() }

        val view = MaintainViewModel()
        val booked = runBlocking { view.fetchReservationList(CarMorePart.BOOKED) }!!
        assertEquals(dealer, booked.single().dealerCode)
        // The listed time is checked against the edit model's own value rather than a string built
        // in the test.
        assertEquals(edit.model.value.appointmentTime, booked.single().appointmentTime)

        runBlocking {
            view.fetchDetail(booked.single().appointmentNo)
            view.updateReservation("plans changed")
        }
        // Once cancelled, the booked list comes back empty rather than null.
        assertEquals(emptyList<Any>(), runBlocking { view.fetchReservationList(CarMorePart.BOOKED) })
        assertEquals(1, runBlocking { view.fetchReservationList(CarMorePart.CANCELLED) }!!.size)
    }
}
