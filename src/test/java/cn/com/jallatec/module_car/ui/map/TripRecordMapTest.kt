/*
 * Exercises the trip log under Robolectric against trips seeded in the stub server. The shared
 * tripLog helper signs in a new user with a vehicle, adds count trips that share one three-point
 * track, and opens the car tab. It then taps the trip card and builds the trip log from the
 * started intent, waiting until every trip has an end address. The tests open a trip's map, delete
 * a selected trip after visiting a track, and change the end date through the date range picker's
 * wheels, which dragOneItemUp drives with raw touch events.
 */
package cn.com.jallatec.module_car.ui.map

import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_car.CarJobs.find
import cn.com.jallatec.lib_ui.NumberPickerView
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_car.ui.TripLogFragment
import cn.com.jallatec.module_car.ui.TripRecordActivity
import cn.com.jallatec.module_car.ui.TripRecordFragment
import cn.com.jallatec.module_car.ui.TripRecordMapFragment
import cn.com.jallatec.module_base.fragment.DateRangePickerFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.CarMapPart

/**
 * The trip log (route car/trip_record, from the car home's trip card): the current car's trips
 * are listed, a trip opens its track drawn on the map, and selected trips are deleted.
 */
@RunWith(RobolectricTestRunner::class)
class TripRecordMapTest {

    @Test
    fun aTripOpensItsTrackOnTheMap() {
        // One trip is enough; its row at position 0 opens its map.
        val (host, trips) = tripLog("60155100002", "VINTRIP0000000001", 1)
        val list: RecyclerView = trips.binding.tripList
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val map = CarJobs.idle("the trip's map") { host.childFragmentManager.primaryNavigationFragment as? TripRecordMapFragment }
        // The line is read only once the map scene holds a polyline.
        CarJobs.idleUntil("the track") { map.binding.mapView.mapScene.mapPolylines.isNotEmpty() }
        val line = map.binding.mapView.mapScene.mapPolylines[0].geometry.vertices
        // The drawn line keeps all three seeded points and ends at the track's last point,
        // latitude 3.1579.
        assertEquals(3, line.size)
        assertEquals(3.1579, line.last().latitude, 1e-9)
        // The start's and end's names stand above their addresses, each by its own icon.
        val b = map.binding
        for ((name, address) in listOf(b.startTitle to b.startAddress, b.endTitle to b.endAddress))
            // The name text is the failure message, so a failing check says which of the start and
            // end pairs is out of place.
            assertTrue(name.text.toString(), name.height > 0 && address.left == name.left && address.top >= name.bottom)
        assertNotNull(b.ivStart.drawable); assertNotNull(b.ivEnd.drawable)
    }

    @Test
    fun selectedTripIsDeletedAfterATrackWasOpened() {
        // With two trips, the second row is opened first so that the delete runs after a track has
        // been shown.
        val (host, trips) = tripLog("60230000201", "VINTRIP0000000201", 2)
        val list: RecyclerView = trips.binding.tripList
        // The first row's start time identifies the trip that must be gone afterwards; it is used
        // instead of a position because the list reloads.
        val first = trips.viewModel.tripList.value!![0].tripStartTime
        // A trip's track first, then back to the list.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        CarJobs.idle("the trip's map") { host.childFragmentManager.primaryNavigationFragment as? TripRecordMapFragment }
        host.navController.popBackStack()
        // Waiting for isResumed makes the rows clicked next belong to the list shown again.
        CarJobs.idleUntil("the list again") { trips.isResumed }
        // A long press starts selecting; a tap selects the row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // Laid out again after the round trip to the map, so that position 0 has a holder for the
        // click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        trips.binding.llDelete.performClick()
        val dialog = CarJobs.idle("the confirmation") {
            trips.requireActivity().supportFragmentManager.findFragmentByTag("Confirm") as DefaultConfirmDialog?
        }
        dialog.bd.rightTv.performClick()

        CarJobs.idleUntil("the other trip left") {
            // Success means exactly one trip remains and it is not the one recorded first, so the
            // selected row was the one deleted.
            trips.viewModel.tripList.value?.map { it.tripStartTime }?.let { it.size == 1 && first !in it } == true
        }
    }

    @Test
    fun theEndDateKeepsItsChosenDayWhenItsYearIsChanged() {
        val (_, trips) = tripLog("60230000311", "VINTRIP0000000311", 1)
        // The end time before any change, used to detect the new range and to compare years.
        val end = trips.viewModel.endTime
        trips.binding.selectDate.performClick()
        val picker = CarJobs.idle("the date range picker") {
            (trips.childFragmentManager.findFragmentByTag("time_picker") as? DateRangePickerFragment)?.takeIf { it.view != null }
        }
        picker.bd.endTime.performClick()
        // Another day for the end date, then its year wheel dragged up one item: that day a year on.
        dragOneItemUp(picker.bd.dayWheelPick)
        val day = TimeUtils.getDateDay(picker.mEndTime)
        dragOneItemUp(picker.bd.yearWheelPick)
        picker.bd.completeButton.performClick()

        CarJobs.idleUntil("the new range") { trips.viewModel.endTime != end }
        // One item up on the year wheel must add exactly one year, so an end in year Y becomes Y +
        // 1 while the day of month stays the chosen one.
        assertEquals(TimeUtils.getDateYear(end) + 1, TimeUtils.getDateYear(trips.viewModel.endTime))
        assertEquals(day, TimeUtils.getDateDay(trips.viewModel.endTime))
    }

    /**
     * Presses at y = 500, then moves up one pixel per event until the wheel's value changes, so
     * the drag stops at the first item change. The -5000 floor bounds the loop if the value never
     * changes, and the up event is sent where the moves ended.
     */
    private fun dragOneItemUp(wheel: NumberPickerView) {
        val before = wheel.value
        var y = 500f
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
        while (wheel.value == before && y > -5000f) {
            y -= 1f
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, y, 0))
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, y, 0))
    }

    /** The trip log opened from the car tab's trip card, listing [count] trips of a new vehicle. */
    private fun tripLog(mobile: String, vin: String, count: Int): Pair<NavHostFragment, TripRecordFragment> {
        val me = CarJobs.signedInWithVehicle(mobile, vin, "A001X001Y008-JOU")
        val track = listOf(doubleArrayOf(3.1340, 101.6865), doubleArrayOf(3.1456, 101.6955), doubleArrayOf(3.1579, 101.7116))
        for (i in 1..count) {
            // Trip i ends i hours ago (3,600,000 ms each) and lasts 20 minutes (1,200,000 ms);
            // with count 2, one trip ends 1 h ago and the other 2 h ago, so they never overlap.
            val end = System.currentTimeMillis() - i * 3_600_000L
            CarMapPart.of(me.server).addTrip(me.vin, end - 1_200_000, end, track)
        }
        val (home, control) = CarJobs.carTab()

        // The trip card is found among the car control fragment's children; its click starts the
        // trip log.
        CarJobs.idle("the trip card") { control.childFragmentManager.find<TripLogFragment>() }.binding.rootLayout.performClick()
        // The log is built from the intent the card click started.
        val activity = Robolectric.buildActivity(TripRecordActivity::class.java, CarJobs.started(home, "the trip log"))
            .setup().visible().get()
        val host = activity.supportFragmentManager.findFragmentById(cn.com.jallatec.module_base.R.id.nav_host) as NavHostFragment
        val trips = host.childFragmentManager.primaryNavigationFragment as TripRecordFragment
        // The wait covers the end addresses as well as the count, so later checks never see a trip
        // without its address.
        CarJobs.idleUntil("the trips with their addresses") {
            trips.viewModel.tripList.value?.let { it.size == count && it.all { t -> t.endAddressText != null } } == true
        }
        // Laid out so that the tests' rows have view holders.
        trips.binding.tripList.measure(0, 0); trips.binding.tripList.layout(0, 0, 1080, 1920)
        return host to trips
    }
}
