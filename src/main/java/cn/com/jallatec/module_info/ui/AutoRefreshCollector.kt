package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.app.OneShotEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same check as the observe functions, for a OneShotEvent flow; content triggers autoRefresh.
 */
class AutoRefreshCollector(private val activity: MyOrderDetailsActivity) : FlowCollector<OneShotEvent<*>> {

    /**
     * Collects the value emitted by the upstream flow.
     *
     * @param value The emitted value.
     */
    override suspend fun emit(value: OneShotEvent<*>) {
        if(value.getContentIfNotHandled()!=null){
            activity.binding.refresh.autoRefresh()
        }
    }
}
