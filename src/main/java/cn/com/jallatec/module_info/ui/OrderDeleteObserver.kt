/*
 * Refreshes the order list fragment when a delete-order event arrives on FlowBus, collecting only
 * while the owner is at least STARTED.
 */
package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

class OrderDeleteObserver(
    private val owner: LifecycleOwner,
    private val fragment: OrderListFragment,
) {
    suspend fun observe() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FlowBus.observeSticky(AppEventAction.Order.ACTION_DELETE_ORDER::class.java)
                .collect { event ->
                    event.getContentIfNotHandled()?.let {
                        fragment.binding.refreshLayout.autoRefresh()
                    }
                }
        }
    }
}
