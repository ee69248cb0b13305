/*
 * Refreshes the order list fragment when a pay-cancel event arrives on FlowBus, collecting only
 * while the owner is at least STARTED.
 */
package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

class OrderPayCancelObserver(
    private val owner: LifecycleOwner,
    private val fragment: OrderListFragment,
) {
    suspend fun observe() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FlowBus.observeSticky(AppEventAction.Order.ACTION_PAY_CANCEL::class.java)
                .collect { event ->
                    event.getContentIfNotHandled()?.let {
                        // Reads the fragment's binding directly, so the binding must exist
                        // whenever the owner is STARTED or this access fails.
                        fragment.binding.refreshLayout.autoRefresh()
                    }
                }
        }
    }
}
