package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

// Refreshes the order list whenever a sticky receipt-confirmed event has not been handled yet (the
// observe before pay-success in OrderListFragment.onViewCreated, as observePaySuccess is the pay-success one).
@Suppress("NOTHING_TO_INLINE")
suspend inline fun observeReceiptConfirmedBlock(fragment: OrderListFragment) {
    FlowBus.observeSticky(AppEventAction.Order.ACTION_CONFIRM_RECEIPTED::class.java).collect(OrderListRefreshCollector(fragment))
}
