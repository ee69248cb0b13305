/*
 * Start, error and completion hooks on a PermissionResult flow collector; every body is empty, so
 * calling them does nothing.
 */
package cn.com.jallatec.module_car.ui.map

import cn.com.jallatec.lib_util.ext.PermissionResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<PermissionResult>.onPermissionStart() {

}

suspend fun FlowCollector<PermissionResult>.onPermissionError(e: Throwable) {

}

suspend fun FlowCollector<PermissionResult>.onPermissionCompletion(e: Throwable?) {

}
