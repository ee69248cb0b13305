/*
 * Centres the map page's HERE camera on the current coordinates in a single call whenever it is
 * invoked.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.lib_location.HereEngine

/**
 * 将地图摄像机居中到当前HERE坐标的协程动作。
 *
 * @property fragment 持有HERE地图视图的地图页。
 */
internal class SceneCameraLookAt(private val fragment: MapFragment) {
    /**
     * 执行摄像机平移。
     */
    suspend operator fun invoke() {
        fragment.binding.mapView.camera.lookAt(HereEngine.getCurrentGeoCoordinates())
    }
}
