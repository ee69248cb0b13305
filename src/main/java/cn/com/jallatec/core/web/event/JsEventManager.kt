/*
 * Process-wide singleton with two event streams, a public one and a module-internal one. Each post
 * launches a Main coroutine that emits into the matching SharedFlow, and collectors of event or
 * internalEvent receive it.
 */
package cn.com.jallatec.core.web.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * js 事件管理，通过 Flow，在一个事件发生后，订阅者能及时收到事件
 */
class JsEventManager private constructor() {
    /**
     * No replay or buffer: emit waits for current collectors, and an event posted while none are
     * collecting is lost.
     */
    private val _event = MutableSharedFlow<EventBody>()
    val event: Flow<EventBody> = _event

    private val _internalEvent = MutableSharedFlow<EventBody>()
    val internalEvent: Flow<EventBody> = _internalEvent

    fun postEvent(methodName: String, params: Map<String, Any?>?) {
        // A new unscoped coroutine per post lets callers return at once; emit failures are
        // swallowed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                _event.emit(EventBody(methodName, params))
            } catch (ignored: Exception) {
            }
        }
    }

    internal fun postInternalEvent(methodName: String, params: Map<String, Any?>?) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                _internalEvent.emit(EventBody(methodName, params))
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        @get:JvmName("instance")
        val instance: JsEventManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JsEventManager() }

        fun getInstance(): JsEventManager = instance
    }
}
