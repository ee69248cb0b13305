/*
 * Triggers autoRefresh on the order details screen for each confirm-receipt event from FlowBus
 * that still has content, collecting only while the owner is STARTED.
 */
package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

suspend fun observeConfirmReceipted(owner: LifecycleOwner,activity: MyOrderDetailsActivity){
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        FlowBus.observeSticky(AppEventAction.Order.ACTION_CONFIRM_RECEIPTED::class.java)
            .collect {
                // When getContentIfNotHandled gives null, the event is skipped and no reload
                // happens.
                if (it.getContentIfNotHandled() != null) {
                    activity.binding.refresh.autoRefresh()
                }
            }
    }
}
