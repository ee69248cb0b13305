/*
 * Suspends while collecting the view model's widget channel, passing each Int to a
 * WidgetChannelCollector built from this fragment and scope.
 */
package cn.com.jallatec.module_car.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun ControlFragment.collectWidgetChannel(scope: CoroutineScope) {
    val widgetChannel = carViewModel.widgetChannel
    widgetChannel.collect(WidgetChannelCollector(fragment = this, scope = scope))
}
