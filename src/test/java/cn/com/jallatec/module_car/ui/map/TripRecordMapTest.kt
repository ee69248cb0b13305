package cn.com.jallatec.module_car.ui.map

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_car.CarJobs
import cn.com.jallatec.module_car.CarJobs.find
import cn.com.jallatec.module_car.ui.TripLogFragment
import cn.com.jallatec.module_car.ui.TripRecordActivity
import cn.com.jallatec.module_car.ui.TripRecordFragment
import cn.com.jallatec.module_car.ui.TripRecordMapFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.CarMapPart

/**
 * The trip log (route car/trip_record, from the car home's trip card): the current car's trips
 * are listed, and a trip opens its track drawn on the map.
 */
@RunWith(RobolectricTestRunner::class)
class TripRecordMapTest {

    @Test
    fun aTripOpensItsTrackOnTheMap() {
        val me = CarJobs.signedInWithVehicle("60155100002", "VINTRIP0000000001", "A001X001Y008-JOU")
        val end = System.currentTimeMillis() - 3_600_000
        val track = listOf(doubleArrayOf(3.1340, 101.6865), doubleArrayOf(3.1456, 101.6955), doubleArrayOf(3.1579, 101.7116))
        CarMapPart.of(me.server).addTrip(me.vin, end - 1_200_000, end, track)
        val (home, control) = CarJobs.carTab()

        CarJobs.idle("the trip card") { control.childFragmentManager.find<TripLogFragment>() }.binding.rootLayout.performClick()
        val activity = Robolectric.buildActivity(TripRecordActivity::class.java, CarJobs.started(home, "the trip log"))
            .setup().visible().get()
        val host = activity.supportFragmentManager.findFragmentById(cn.com.jallatec.module_base.R.id.nav_host) as NavHostFragment
        val trips = host.childFragmentManager.primaryNavigationFragment as TripRecordFragment
        val list: RecyclerView = trips.binding.tripList
        CarJobs.idleUntil("the trip with its addresses") {
            trips.viewModel.tripList.value?.singleOrNull()?.endAddressText != null
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val map = CarJobs.idle("the trip's map") { host.childFragmentManager.primaryNavigationFragment as? TripRecordMapFragment }
        CarJobs.idleUntil("the track") { map.binding.mapView.mapScene.mapPolylines.isNotEmpty() }
        val line = map.binding.mapView.mapScene.mapPolylines[0].geometry.vertices
        assertEquals(3, line.size)
        assertEquals(3.1579, line.last().latitude, 1e-9)
    }
}
