package cn.com.jallatec.module_car.ui.map

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_car.CarJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.CarMapPart
import ui.CommunityTestSupport.idleUntil

/** The map's fence button opens the vehicle's fences; a row's switch turns its fence off. */
@RunWith(RobolectricTestRunner::class)
class FenceListTest {

    @Test
    fun switchTurnsAFenceOff() {
        val me = CarJobs.signedInWithVehicle("60155200001", "VINFENCE000000001")
        // The car home leaves the default vehicle as the current one.
        AppViewStore.instance.currentVin = me.vin
        val fence = CarMapPart.of(me.server).addFence(me.vin, "Home", true).get("id").asString
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var map: MapFragment
        idleUntil("the map page") { (host.childFragmentManager.primaryNavigationFragment as? MapFragment)?.also { map = it } != null }

        map.binding.fence.performClick()
        lateinit var list: FenceListFragment
        idleUntil("the fences") {
            (host.childFragmentManager.primaryNavigationFragment as? FenceListFragment)?.also { list = it }
                ?.adapter?.data?.map { it.name } == listOf("Home")
        }
        val rows: RecyclerView = list.binding.fenceList
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fence_switch).performClick()

        idleUntil("the fence off on the server and in the list") {
            !CarMapPart.of(me.server).fence(fence).get("status").asBoolean && list.adapter.data[0].status == false
        }
    }
}
