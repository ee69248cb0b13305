/*
 * Counts down from a given second to zero, emitting each value to a collector.
 */
package cn.com.jallatec.module_info.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PayTimeCountdown(private val second: Long) {

    suspend fun emitTo(collector: FlowCollector<Long>) {
        var mSecond = second
        // For second 3 it emits 3, 2, 1, 0, waiting a second after each one including the last,
        // and a negative start emits nothing.
        while (mSecond > -1) {
            collector.emit(mSecond--)
            delay(1000)
        }
    }
}
