/*
 * Refreshes the order list fragment when a cancel-order event arrives on FlowBus, collecting only
 * while the owner is at least STARTED.
 */
package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

class OrderCancelObserver(
    private val owner: LifecycleOwner,
    private val fragment: OrderListFragment,
) {
    suspend fun observe() {
        // Suspends until the owner is destroyed, so callers launch observe in its own coroutine;
        // collection stops below STARTED and restarts on return.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FlowBus.observeSticky(AppEventAction.Order.ACTION_CANCEL_ORDER::class.java)
                .collect { event ->
                    event.getContentIfNotHandled()?.let {
                        fragment.binding.refreshLayout.autoRefresh()
                    }
                }
        }
    }
}
