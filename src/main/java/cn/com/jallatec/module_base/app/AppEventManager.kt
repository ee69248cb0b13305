/*
 * A process-wide hub, reached through the lazily built instance, hands out shared flows. with
 * returns one flow per string key and creates it on first request, while Event wraps a flow with a
 * post method and collect and observe helpers. All flows use MutableSharedFlow defaults with no
 * replay and no buffer, so a value emitted while nobody collects is dropped.
 */
package cn.com.jallatec.module_base.app

import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import cn.com.jallatec.module_base.app.action.AppSimpleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AppEventManager {
    private val appEvent = ArrayMap<String, MutableSharedFlow<*>>()

    val orderStatus: Event<AppSimpleEvent> by lazy {
        Event()
    }

    /**
     * clazz only fixes T; a key first created under another type returns that existing flow
     * through the unchecked cast.
     */
    fun <T> with(key: String, clazz: Class<T>): MutableSharedFlow<T> {
        if (!appEvent.containsKey(key)) {
            appEvent[key] = MutableSharedFlow<T>()
        }
        return appEvent[key] as MutableSharedFlow<T>
    }


    companion object {
        val instance: AppEventManager by lazy {
            AppEventManager()
        }
    }

    class Event<T> {
        private val sharedEvent by lazy {
            MutableSharedFlow<T>()
        }
        val event: Flow<T> = sharedEvent

        fun postEvent(t: T) {
            // Each post launches its own main-thread coroutine in a new scope that nothing
            // cancels, so the caller never waits on emit.
            CoroutineScope(Dispatchers.Main).launch {
                sharedEvent.emit(t)
            }
        }

        suspend inline fun collect(crossinline action: suspend (value: T) -> Unit) {
            event.collect { action(it) }
        }

        /**
         *
         * 代码示例：meterViewModel.meterEvent.observe(this) {  }
         */
        fun observe(context: LifecycleOwner, action: (t: T) -> Unit) {
            // Every call creates a new LiveData that collects only while the owner is at least
            // STARTED, so events emitted while it is stopped are missed.
            val live = event.asLiveData()
            live.observe(context) {
                action.invoke(it)
            }
        }
    }
}
