/*
 * Passes each pay-cancel event from the sticky bus flow to a refresh collector for the activity,
 * and observe suspends while collecting.
 */
package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

class ObservePayCancelFlow(private val activity: MyOrderDetailsActivity) {

    suspend fun observe() {
        FlowBus.observeSticky(AppEventAction.Order.ACTION_PAY_CANCEL::class.java)
            .collect(PayCancelRefreshCollector(activity))
    }
}
