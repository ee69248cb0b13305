package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/*
 * Runs the fragment's event collection while the owner is at least STARTED.
 */
@Suppress("NOTHING_TO_INLINE")
suspend inline fun observeReceiptConfirmed(owner: LifecycleOwner, fragment: OrderListFragment) {
    // Stopping cancels the block and each return to STARTED runs it again, so collection never
    // runs in the background.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeReceiptConfirmedBlock(fragment)
    }
}
