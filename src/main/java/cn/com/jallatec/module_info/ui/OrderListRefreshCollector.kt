/*
 * Refreshes the fragment's order list once per event: autoRefresh runs only when the event's
 * content has not already been handled.
 */
package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.app.OneShotEvent

import kotlinx.coroutines.flow.FlowCollector

class OrderListRefreshCollector(
    private val fragment: OrderListFragment
) : FlowCollector<OneShotEvent<*>> {
    override suspend fun emit(value: OneShotEvent<*>) {
        if (value.getContentIfNotHandled() != null) {
            fragment.binding.refreshLayout.autoRefresh()
        }
    }
}
