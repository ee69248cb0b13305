/*
 * Relays push messages: sendMessage launches an emit on a background scope, and observers collect
 * message; nothing is replayed to later subscribers.
 */
package cn.com.jallatec.module_base

import com.eltera.acosdk.push.api.AcoMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object PushMessageCenter {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Ten extra buffer slots let emit finish without waiting for slow collectors until they fill.
     */
    private val _message by lazy { MutableSharedFlow<AcoMessage>(extraBufferCapacity = 10) }    // 发送通知
    val message = _message.asSharedFlow()

    fun sendMessage(data: AcoMessage) {
        scope.launch {
            _message.emit(data)
        }
    }
}
