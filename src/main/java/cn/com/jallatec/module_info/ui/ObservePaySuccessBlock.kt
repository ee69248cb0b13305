package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

// Refreshes the order list whenever a sticky pay-success event has not been handled yet.
@Suppress("NOTHING_TO_INLINE")
suspend inline fun observePaySuccessBlock(fragment: OrderListFragment) {
    // collect suspends here until the surrounding scope is cancelled, so nothing after it runs.
    FlowBus.observeSticky(AppEventAction.Order.ACTION_PAY_SUCCESS::class.java).collect(OrderListRefreshCollector(fragment))
}
