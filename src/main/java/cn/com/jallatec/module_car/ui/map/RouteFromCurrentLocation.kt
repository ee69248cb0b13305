/*
 * Opens the route screen through the router service. The start is the current HERE position,
 * labelled as my location, and the end is the given vehicle location.
 */
package cn.com.jallatec.module_car.ui.map

import android.location.Location
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router

/**
 * 以HERE当前坐标为起点、以车辆当前位置为终点发起路线规划的协程动作。
 *
 * @property fragment 地图页。
 * @property location 车辆当前位置。
 */
internal class RouteFromCurrentLocation(private val fragment: MapFragment, private val location: Location) {
    /**
     * 通过路由服务规划路线。
     */
    suspend operator fun invoke() {
        // Both labels come from module_base string resources, and requireContext throws if the
        // fragment is not attached when this runs.
        Router.withApi(RouterService::class.java).toRouteActivity(
            fragment.requireContext(),
            PoiInfo(fragment.resources.getString(R.string.my_location), HereEngine.getCurrentGeoCoordinates().latitude, HereEngine.getCurrentGeoCoordinates().longitude),
            PoiInfo(fragment.resources.getString(R.string.vehicle_location), location.latitude, location.longitude)
        )
    }
}
