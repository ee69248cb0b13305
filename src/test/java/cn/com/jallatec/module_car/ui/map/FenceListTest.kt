/*
 * Tests the fence list inside the map screen. The map activity hosts a navigation host: its map
 * page's fence button brings up the list, and the fence editor runs as a separate activity.
 * inEditor builds the editor from the intent the last tap started, runs the given steps, waits for
 * the editor to finish, then pauses and resumes the map. The later waits rely on the list showing
 * the change after that. Each check compares the list's adapter data and, where it matters, the
 * fence as the server stores it.
 */
package cn.com.jallatec.module_car.ui.map

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.fragment.TimePickerFragment
import cn.com.jallatec.module_car.CarJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.CarMapPart
import ui.CommunityTestSupport.idleUntil

/**
 * The map's fence button opens the vehicle's fences: a row's switch turns its fence off; the bar's
 * "Add" opens the editor on a new fence, a row opens its fence, and the editor saves or deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class FenceListTest {

    private fun signedIn(mobile: String, vin: String): CarJobs.Signed {
        val me = CarJobs.signedInWithVehicle(mobile, vin)
        // The car home leaves the default vehicle as the current one.
        AppViewStore.instance.currentVin = me.vin
        return me
    }

    /** The map opened and its fence list shown. */
    private fun fenceList(): Pair<ActivityController<MapActivity>, FenceListFragment> {
        // The controller is returned as well, so inEditor can pause and resume the map.
        val map = Robolectric.buildActivity(MapActivity::class.java).setup()
        val host = map.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Waits until the map page is the navigation host's current page before pressing its fence
        // button.
        CarJobs.idle("the map page") { host.childFragmentManager.primaryNavigationFragment as? MapFragment }.binding.fence.performClick()
        return map to CarJobs.idle("the fence list") { host.childFragmentManager.primaryNavigationFragment as? FenceListFragment }
    }

    private fun row(list: FenceListFragment, position: Int): View {
        val rows: RecyclerView = list.binding.fenceList
        // Laid out at 1080 by 1920 so rows have view holders to tap.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The editor the last tap opened: [act] runs on it until it closes, then the list shows again. */
    private fun inEditor(map: ActivityController<MapActivity>, act: FenceEditActivity.() -> Unit) {
        // The editor is built from the intent that the last click on the map started.
        val editor = Robolectric.buildActivity(FenceEditActivity::class.java, CarJobs.started(map.get(), "the fence editor")).setup().get()
        editor.act()
        idleUntil("the editor closed") { editor.isFinishing }
        // Pausing and resuming the map stands for returning to it after the editor closes.
        map.pause().resume()
    }

    private fun FenceEditActivity.save() = customBar!!.rightTitle.performClick()

    @Test
    fun switchTurnsAFenceOff() {
        val me = signedIn("60155200001", "VINFENCE000000001")
        // The server returns the fence as JSON; only its id is kept, to look the fence up again.
        val fence = CarMapPart.of(me.server).addFence(me.vin, "Home", true).get("id").asString
        val (_, list) = fenceList()
        idleUntil("the fences") { list.adapter.data.map { it.name } == listOf("Home") }
        row(list, 0).findViewById<View>(R.id.fence_switch).performClick()

        idleUntil("the fence off on the server and in the list") {
            // The switch must turn the fence off both on the server and in the row's data.
            !CarMapPart.of(me.server).fence(fence).get("status").asBoolean && list.adapter.data[0].status == false
        }
    }

    @Test
    fun aFenceIsAddedEditedAndDeleted() {
        val me = signedIn("60155200002", "VINFENCE000000002")
        val (map, list) = fenceList()
        // The bar's right title on the map opens the editor on a new fence.
        map.get().customBar!!.rightTitle.performClick()
        inEditor(map) {
            binding.fenceNameEt.setText("School")
            binding.fenceRadiusEt.setText("300")
            binding.endTimeTv.performClick()
            // Waits until the time picker tagged "time_picker" exists and has its view, so its
            // wheels can be used.
            val picker = CarJobs.idle("the time picker") { (supportFragmentManager.findFragmentByTag("time_picker") as? TimePickerFragment)?.takeIf { it.view != null } }
            // A year from now.
            picker.bd.yearWheelPick.value += 1
            // Moving the year forward keeps the end time in the future, so the fence is not stored
            // as expired.
            picker.bd.complete.performClick()
            save()
        }
        idleUntil("the new fence") { list.adapter.data.map { it.name } == listOf("School") }
        // The new fence's id, given by the server, is used to look it up after the rename.
        val id = list.adapter.data[0].id!!

        row(list, 0).performClick()
        inEditor(map) {
            binding.fenceNameEt.setText("School gate")
            save()
        }
        idleUntil("the fence renamed") { list.adapter.data.map { it.name } == listOf("School gate") }
        val fence = CarMapPart.of(me.server).fence(id)
        // The rename left the radius set when the fence was added.
        assertEquals("300", fence.get("radius").asString)
        assertEquals(false, fence.get("expired").asBoolean)

        row(list, 0).performClick()
        inEditor(map) { binding.fenceDelete.performClick() }
        idleUntil("the fence gone") { list.adapter.data.isEmpty() }
        // After the delete, the server no longer has a fence with this id.
        assertNull(CarMapPart.of(me.server).fence(id))
    }
}
