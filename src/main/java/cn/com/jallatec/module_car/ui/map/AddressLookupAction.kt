/*
 * Reads the current HERE coordinates at call time and passes them to the map page's view model to
 * be turned into an address.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.lib_location.HereEngine

/**
 * 将HERE当前坐标逆地理编码为地址的协程动作。
 *
 * @property fragment 地图页，用于获取其上的视图模型。
 */
internal class AddressLookupAction(private val fragment: MapFragment) {
    /**
     * 请求单次地址查询。
     */
    suspend operator fun invoke() {
        fragment.viewModel.getAddressForCoordinates(HereEngine.getCurrentGeoCoordinates())
    }
}
