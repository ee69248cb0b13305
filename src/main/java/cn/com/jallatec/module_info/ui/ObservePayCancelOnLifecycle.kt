/*
 * Runs the pay-cancel observer only while the owner is at least STARTED. repeatOnLifecycle cancels
 * it below that state and starts a fresh one each time the owner returns to it.
 */
package cn.com.jallatec.module_info.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class ObservePayCancelOnLifecycle(
    private val owner: LifecycleOwner,
    private val activity: MyOrderDetailsActivity
) {

    suspend fun observe() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObservePayCancelFlow(activity).observe()
        }
    }
}
