/*
 * Reloads the order details screen when a delete-order event is collected from FlowBus, only while
 * the owner is at least STARTED.
 */
package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

suspend fun observeDeleteOrder(owner: LifecycleOwner,activity: MyOrderDetailsActivity){
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        FlowBus.observeSticky(AppEventAction.Order.ACTION_DELETE_ORDER::class.java)
            .collect {
                // A null result from getContentIfNotHandled skips the reload, so a repeated
                // delivery of already handled content does nothing.
                if (it.getContentIfNotHandled() != null) {
                    activity.binding.refresh.autoRefresh()
                }
            }
    }
}
