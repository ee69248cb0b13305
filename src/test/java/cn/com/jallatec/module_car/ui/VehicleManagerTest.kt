/*
 * Tests the vehicle list, which is reached by tapping the plate on the car tab's control page. The
 * list screen is built from the intent the tap started. Rows are laid out at a fixed size so their
 * buttons can be pressed. One test makes a second vehicle the default. The other edits the default
 * vehicle's plate through the editor that its row opens. Both end by waiting until the server
 * record and the list's adapter data agree.
 */
package cn.com.jallatec.module_car.ui

import android.view.View
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_car.CarJobs.find
import cn.com.jallatec.module_car.adapter.VehicleManagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.Vehicles
import ui.DrawnWindow

/**
 * The vehicle list (the car tab's plate opens it): another of the user's vehicles becomes the
 * default; the default vehicle's plate number is edited.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleManagerTest {

    @Test
    fun setDefaultMakesTheRowsVehicleTheDefault() {
        val me = CarJobs.signedInWithVehicle("60159000001", "VINLIST0000000001")
        // A second vehicle for the same user. It is added after the first, so it is not the
        // default.
        Vehicles.of(me.server).add(me.userId, "VINLIST0000000002", "XYZ 2")
        val (home, control) = CarJobs.carTab()
        // The plate on the control page opens the vehicle list.
        CarJobs.idle { control.childFragmentManager.find<ControlFragment>() }.binding.tvPlate.performClick()
        val list = Robolectric.buildActivity(VehicleManagerActivity::class.java, CarJobs.started(home, "the vehicle list"))
            .setup().visible().get()
        val adapter = list.binding.vehicleList.adapter as VehicleManagerAdapter
        // The exact list is compared. The order, the two VINs and which one is the default must
        // all match before the tap.
        CarJobs.idleUntil("both vehicles, the first the default") {
            adapter.data.map { it.vin to it.isDefault } ==
                listOf("VINLIST0000000001" to true, "VINLIST0000000002" to false)
        }

        // The second row's Set as default, pressed where the list draws it.
        val rows = list.binding.vehicleList
        // Laid out at 1080 by 1920 so that both rows have view holders; without the layout, the
        // holder lookup returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        DrawnWindow.tap(rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.car_set_default))

        CarJobs.idleUntil("the second vehicle the default, on the server and in the list") {
            // The server must record the change, and the list must hold exactly one default row.
            // single throws if none or several are marked.
            Vehicles.of(me.server).get("VINLIST0000000002").isDefault &&
                adapter.data.single { it.isDefault }.vin == "VINLIST0000000002"
        }
    }

    @Test
    fun editedPlateNumberIsSavedAndListed() {
        val me = CarJobs.signedInWithVehicle("60230000101", "VINPLATE000000001")
        val (home, control) = CarJobs.carTab()
        CarJobs.idle { control.childFragmentManager.find<ControlFragment>() }.binding.tvPlate.performClick()
        val list = Robolectric.buildActivity(VehicleManagerActivity::class.java, CarJobs.started(home, "the vehicle list"))
            .setup().visible().get()
        val rows = list.binding.vehicleList
        // The list must hold the vehicle before the row is laid out; otherwise there is no holder
        // for position 0.
        CarJobs.idleUntil("the vehicle") { (rows.adapter as VehicleManagerAdapter).data.isNotEmpty() }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.edit_number).performClick()

        val edit = Robolectric.buildActivity(PlantNumberEditActivity::class.java, CarJobs.started(list, "the plate editor"))
            .setup().visible().get()
        // The editor opens on the vehicle's current plate.
        assertEquals("WXY 1234", edit.binding.cardNumber.text.toString())
        edit.binding.cardNumber.setText("JKL 8080")
        edit.binding.actionConfirm.performClick()

        // Both the server record and the single listed row must carry the new plate.
        CarJobs.idleUntil("the plate saved and listed") {
            Vehicles.of(me.server).get(me.vin).customPlateNo == "JKL 8080" &&
                (rows.adapter as VehicleManagerAdapter).data.single().customPlateNo == "JKL 8080"
        }
        // Confirming closes the editor.
        CarJobs.idleUntil("the editor closed") { edit.isFinishing }
    }
}
