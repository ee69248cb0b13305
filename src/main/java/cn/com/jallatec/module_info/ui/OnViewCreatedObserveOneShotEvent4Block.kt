package cn.com.jallatec.module_info.ui

import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus

// Refreshes the order list whenever a sticky receipt-confirmed event has not been handled yet (the
// observe before pay-success in OrderListFragment.onViewCreated, as Event5 is the pay-success one).
@Suppress("NOTHING_TO_INLINE")
suspend inline fun onViewCreatedObserveOneShotEvent4Block(fragment: OrderListFragment) {
    FlowBus.observeSticky(AppEventAction.Order.ACTION_CONFIRM_RECEIPTED::class.java).collect(OnViewCreatedObserveOneShotEvent5Collector(fragment))
}
