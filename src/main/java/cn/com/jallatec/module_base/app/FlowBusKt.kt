/*
 * Lets a lifecycle owner run an action for events of type T from FlowBus, restarting collection
 * each time the owner reaches STARTED.
 */
package cn.com.jallatec.module_base.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

inline fun <reified T : OneShotEvent<*>> LifecycleOwner.observeOneShotEvent(crossinline action: (Any) -> Unit) {
    lifecycleScope.launch {
        // 仅在 STARTED 状态下收集
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // T is reified so its class can key the FlowBus lookup, and the action receives the
            // payload typed as Any.
            FlowBus.observeSticky(T::class.java).collect { event ->
                // 仅处理未被消费的事件
                event.getContentIfNotHandled()?.let { payload ->
                    action(payload)
                }
            }
        }
    }
}
