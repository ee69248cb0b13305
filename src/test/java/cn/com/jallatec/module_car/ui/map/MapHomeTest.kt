package cn.com.jallatec.module_car.ui.map

import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.CommunityTestSupport.idleUntil

/**
 * The map (route car/map, the car home's map menu): it opens on the map page, and "my location"
 * opens the place panel with the address the HERE engine finds at the current position.
 */
@RunWith(RobolectricTestRunner::class)
class MapHomeTest {

    @Test
    fun myLocationShowsTheAddressHere() {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        lateinit var map: MapFragment
        idleUntil("the map page") { (host.childFragmentManager.primaryNavigationFragment as? MapFragment)?.also { map = it } != null }
        assertEquals(R.id.nav_map_main, host.navController.currentDestination!!.id)

        map.binding.myLocation.performClick()
        val panel = map.poiDialogFragment
        idleUntil("the address") { panel.dialog?.isShowing == true && panel.bd.poiAddress.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.my_location), panel.bd.poiName.text.toString())
        // Without a location fix the current position is the app's default, next to KL Sentral.
        assertTrue(panel.bd.poiAddress.text.toString(), panel.bd.poiAddress.text.startsWith("Jalan Stesen Sentral"))
    }
}
