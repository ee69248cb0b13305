/*
 * Relays push events to in-app collectors through two shared flows, one for message payloads and
 * one for notification clicks. Each post launches its own coroutine on the default dispatcher, so
 * callers never block and the order between separate posts is not fixed.
 */
package cn.com.jallatec.core.push

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object PushStore {
    /**
     * A replay of 10 lets a collector that subscribes late still receive the last ten events.
     */
    private val _push: MutableSharedFlow<PushEvent> by lazy { MutableSharedFlow(10) }
    private val _pushNotify: MutableSharedFlow<PushNotifyEvent> by lazy { MutableSharedFlow(10) }

    val pushData: Flow<PushEvent> = _push

    val pushNotifyData: Flow<PushNotifyEvent> = _pushNotify

    fun postMessage(event: PushEvent) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try {
                LogUtils.i("开始分发message", event.toString())
                _push.emit(event)
            } catch (e: Exception) {
                // delivery failures are ignored
            }
        }
    }

    fun postNotifyClickEvent(event: PushNotifyEvent) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            _pushNotify.emit(event)
        }
    }
}
