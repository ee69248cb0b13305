/*
 * When invoked, unregisters the given observer from the lifecycle, whatever Throwable it receives,
 * including null.
 */
package cn.com.jallatec.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class RegisterContinueCleanup(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        lifecycle.removeObserver(observer)
    }
}
