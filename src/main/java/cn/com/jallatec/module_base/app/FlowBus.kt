/*
 * Sticky event bus keyed by event class. Each class gets one SharedFlow that replays its latest
 * event, so a late observer still receives the last post. Posts are emitted from a Main.immediate
 * scope under a SupervisorJob, so one failed emit does not cancel the others.
 */
package cn.com.jallatec.module_base.app

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object FlowBus {
    // 同协程域共享
    private val busScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * With replay 1 plus one extra slot and DROP_OLDEST, emit never suspends and older events are
     * dropped.
     */
    private val stickyMap = ConcurrentHashMap<Class<*>, MutableSharedFlow<Any>>()

    @Suppress("UNCHECKED_CAST")
    internal fun <T> getStickyFlow(clazz: Class<T>) =
        stickyMap.computeIfAbsent(clazz) {
            MutableSharedFlow<Any>(
                replay = 1, // 缓存最近1个事件
                extraBufferCapacity = 1, // 额外缓存空间
                onBufferOverflow = BufferOverflow.DROP_OLDEST // 覆盖旧值
            )
        } as MutableSharedFlow<T>

    @Suppress("UNCHECKED_CAST")
    fun <T> postSticky(event: T) {
        busScope.launch {
            (getStickyFlow(event!!::class.java) as MutableSharedFlow<T>).emit(event)
        }
    }
    // 监听注册
    fun <T> observeSticky(clazz: Class<T>): SharedFlow<T> {
        return getStickyFlow(clazz).asSharedFlow()
    }
}
