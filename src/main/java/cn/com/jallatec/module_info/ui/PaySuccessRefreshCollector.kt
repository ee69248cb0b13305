/*
 * Triggers the activity's auto refresh when a pay-success event arrives.
 */
package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.app.OneShotEvent
import kotlinx.coroutines.flow.FlowCollector

class PaySuccessRefreshCollector<T : OneShotEvent<*>>(private val activity: MyOrderDetailsActivity) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The refresh runs only when getContentIfNotHandled returns non-null, and the content
        // itself is not used.
        value.getContentIfNotHandled()?.let {
            activity.binding.refresh.autoRefresh()
        }
    }
}
