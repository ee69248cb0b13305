/*
 * Refreshes the order list fragment when a confirm-receipted event arrives on FlowBus, collecting
 * only while the owner is at least STARTED.
 */
package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

class OrderConfirmReceiptedObserver(
    private val owner: LifecycleOwner,
    private val fragment: OrderListFragment,
) {
    suspend fun observe() {
        // Does not return until the owner is destroyed, so run it in a separate coroutine; each
        // return to STARTED starts a fresh collection.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            FlowBus.observeSticky(AppEventAction.Order.ACTION_CONFIRM_RECEIPTED::class.java)
                .collect { event ->
                    event.getContentIfNotHandled()?.let {
                        fragment.binding.refreshLayout.autoRefresh()
                    }
                }
        }
    }
}
