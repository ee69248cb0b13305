/*
 * Collects permission results and, for every emitted value, asks the activity to load its map
 * scene without reading the value.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.lib_util.ext.PermissionResult
import kotlinx.coroutines.flow.FlowCollector

//收到权限结果后加载地图场景
class PermissionResultCollector(private val activity: MapSearchListActivity) :
    FlowCollector<PermissionResult> {
    override suspend fun emit(value: PermissionResult) {
        activity.loadMapScene()
    }
}
