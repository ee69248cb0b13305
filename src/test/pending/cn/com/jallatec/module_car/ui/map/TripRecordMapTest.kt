package cn.com.jallatec.module_car.ui.map

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_car.ui.TripRecordActivity
import cn.com.jallatec.module_car.ui.TripRecordFragment
import cn.com.jallatec.module_car.ui.TripRecordMapFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.CarMapPart
import stubserver.Vehicles
import ui.CommunityTestSupport

/**
 * The trip log (route car/trip_record, from the car home's trip card): the current car's trips
 * are listed, and a trip opens its track drawn on the map.
 */
@RunWith(RobolectricTestRunner::class)
class TripRecordMapTest {

    @Test
    fun aTripOpensItsTrackOnTheMap() {
        val server = CommunityTestSupport.server()
        val userId = CommunityTestSupport.account(server, "60155100002")
        CommunityTestSupport.signIn(server, "60155100002")
        Vehicles.of(server).add(userId, "VINTRIP0000000001", "WTR 1", "A001X001Y010-RDU")
        AppViewStore.instance.currentVin = "VINTRIP0000000001"
        val end = System.currentTimeMillis() - 3_600_000
        val track = listOf(doubleArrayOf(3.1340, 101.6865), doubleArrayOf(3.1456, 101.6955), doubleArrayOf(3.1579, 101.7116))
        CarMapPart.of(server).addTrip("VINTRIP0000000001", end - 1_200_000, end, track)

        val activity = Robolectric.buildActivity(TripRecordActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(cn.com.jallatec.module_base.R.id.nav_host) as NavHostFragment
        val trips = host.childFragmentManager.primaryNavigationFragment as TripRecordFragment
        val list: RecyclerView = trips.binding.tripList
        // What the list's pull-to-refresh runs (the refresh layout has no header here to start it).
        trips.viewModel.getTripRecordList("VINTRIP0000000001")
        CommunityTestSupport.idleUntil("the trip with its addresses") {
            list.adapter!!.itemCount == 1 && trips.viewModel.tripList.value!![0].endAddressText != null
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        lateinit var map: TripRecordMapFragment
        CommunityTestSupport.idleUntil("the trip's map") {
            (host.childFragmentManager.primaryNavigationFragment as? TripRecordMapFragment)?.also { map = it } != null
        }
        CommunityTestSupport.idleUntil("the track") { map.binding.mapView.mapScene.mapPolylines.isNotEmpty() }
        val line = map.binding.mapView.mapScene.mapPolylines[0].geometry.vertices
        assertEquals(3, line.size)
        assertEquals(3.1579, line.last().latitude, 1e-9)
    }
}
