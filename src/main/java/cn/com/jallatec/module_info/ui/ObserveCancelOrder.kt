/*
 * Reloads the order details screen whenever a cancel-order event is collected from FlowBus while
 * the owner is at least STARTED.
 */
package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

suspend fun observeCancelOrder(owner: LifecycleOwner,activity: MyOrderDetailsActivity){
    // Collection restarts on each return to STARTED and stops below it; this call suspends until
    // the owner is destroyed, so it needs its own coroutine.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        FlowBus.observeSticky(AppEventAction.Order.ACTION_CANCEL_ORDER::class.java)
            .collect {
                if (it.getContentIfNotHandled() != null) {
                    activity.binding.refresh.autoRefresh()
                }
            }
    }
}
