package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router

/**
 * An out-of-range position makes get throw.
 */
suspend fun MapSearchListActivity.routeToSearchResult(position:Int) {
    // The start has an empty name; a missing list or place gives the name "null" and null
    // coordinates.
    Router.withApi(RouterService::class.java).toRouteActivity(this@routeToSearchResult,
        PoiInfo("", HereEngine.getCurrentGeoCoordinates().latitude, HereEngine.getCurrentGeoCoordinates().longitude),
        PoiInfo(
            viewModel.searchList.value?.get(position)?.title.toString(),
            viewModel.searchList.value?.get(position)?.geoCoordinates?.latitude,
            viewModel.searchList.value?.get(position)?.geoCoordinates?.longitude,
        )
    )
}
