package cn.com.jallatec.module_car.ui.map

import android.content.Intent
import android.view.View
import cn.com.jallatec.lib_util.ext.formatDistance
import cn.com.jallatec.module_base.entity.PoiInfo
import com.here.sdk.core.GeoCoordinates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.CommunityTestSupport.idleUntil

/**
 * Route planning (route car/map/route_plan) from the current location to a place: the HERE
 * routing engine's route is drawn and its length and time shown on the first plan.
 */
@RunWith(RobolectricTestRunner::class)
class RoutePlanningTest {

    @Test
    fun routeFromCurrentLocationShowsItsLength() {
        val start = PoiInfo("", 3.1340, 101.6865)
        val destination = PoiInfo("Petronas Twin Towers", 3.1579, 101.7116)
        // The extras RouterService.toRouteActivity puts (RouteToSearchResult: start is the current position).
        val intent = Intent(RuntimeEnvironment.getApplication(), RoutePlanningActivity::class.java)
            .putExtra("startPoi", start).putExtra("destinationPoi", destination)
        val activity = Robolectric.buildActivity(RoutePlanningActivity::class.java, intent).setup().get()

        idleUntil("the route") { activity.routes != null }
        val length = GeoCoordinates(3.1340, 101.6865).distanceTo(GeoCoordinates(3.1579, 101.7116))
        assertEquals(Math.round(length).toInt().formatDistance(), activity.binding.plan1Distance.text.toString())
        assertEquals("Petronas Twin Towers", activity.binding.destinationPoi.text.toString())
        assertEquals(View.GONE, activity.binding.plan2.visibility)
    }
}
