/*
 * Points the given HERE map camera at the current coordinates reported by HereEngine.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.lib_location.HereEngine

import com.here.sdk.mapview.MapCamera

suspend fun lookAtCurrentPosition(camera: MapCamera) {
    camera.lookAt(HereEngine.getCurrentGeoCoordinates())
}
