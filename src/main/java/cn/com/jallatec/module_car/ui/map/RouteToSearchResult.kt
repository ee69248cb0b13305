/*
 * Starts route planning from the current HERE position, with an empty start label, to a chosen
 * search result. The result is taken either from the map page's adapter row or, in the extension
 * below, from the search activity's view-model list.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.lib_location.HereEngine
import com.xiaojinzi.component.impl.Router

/**
 * 以HERE当前坐标为起点、以选中的搜索点为终点发起路线规划的协程动作。
 *
 * @property fragment 地图页。
 * @property position 被选中的搜索结果行下标。
 */
internal class RouteToSearchResult(private val fragment: MapFragment, private val position: Int) {
    /**
     * 通过路由服务规划路线。
     */
    suspend operator fun invoke() {
        // The adapter row at the given position is cast to PoiItem, so a row of another type
        // throws ClassCastException.
        Router.withApi(RouterService::class.java).toRouteActivity(
            fragment.requireContext(),
            PoiInfo("", HereEngine.getCurrentGeoCoordinates().latitude, HereEngine.getCurrentGeoCoordinates().longitude),
            (fragment.mapSearchListAdapter.data[position] as PoiItem).let { PoiInfo(it.name, it.latitude, it.longitude) }
        )
    }
}

/**
 * Each field re-reads searchList. A null list gives the title text "null" and null coordinates,
 * and an out-of-range position throws.
 */
suspend fun MapSearchListActivity.routeToSearchResult(position:Int) {
    Router.withApi(RouterService::class.java).toRouteActivity(this@routeToSearchResult,
        PoiInfo("", HereEngine.getCurrentGeoCoordinates().latitude, HereEngine.getCurrentGeoCoordinates().longitude),
        PoiInfo(
            viewModel.searchList.value?.get(position)?.title.toString(),
            viewModel.searchList.value?.get(position)?.geoCoordinates?.latitude,
            viewModel.searchList.value?.get(position)?.geoCoordinates?.longitude,
        )
    )
}
