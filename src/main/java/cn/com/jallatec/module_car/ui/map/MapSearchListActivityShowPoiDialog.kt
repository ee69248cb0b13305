/*
 * Opens the route screen through the component router, planning from the device's current position
 * to a saved collection item.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.route.RouterService

import com.xiaojinzi.component.impl.Router

/**
 * 规划路线
 */
suspend fun MapSearchListActivity.routeToPoi(collectionItem: CollectionItem) {
    Router.withApi(RouterService::class.java).toRouteActivity(
        this,
        PoiInfo(
            "",
            HereEngine.getCurrentGeoCoordinates().latitude,
            HereEngine.getCurrentGeoCoordinates().longitude
        ),
        PoiInfo(collectionItem.name, collectionItem.latitude.toDouble(), collectionItem.longitude.toDouble()),
        collectionItem,
    )
}
