package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/*
 * Collects pay-success events while the owner is at least STARTED.
 */
@Suppress("NOTHING_TO_INLINE")
suspend inline fun observePaySuccess(owner: LifecycleOwner, fragment: OrderListFragment) {
    // Each return to STARTED subscribes afresh; dropping below STARTED cancels the collection and
    // its refreshes.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observePaySuccessBlock(fragment)
    }
}
