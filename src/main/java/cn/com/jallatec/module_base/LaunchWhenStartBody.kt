/*
 * Runs a coroutine block, sending a thrown cancellation to the cancel callback and any other
 * Exception to the error callback.
 */
package cn.com.jallatec.module_base

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 执行协程块，异常时按类型回调取消或错误
 *
 * @param block 协程块
 * @param cancel 取消回调
 * @param error 错误回调
 */
internal suspend fun CoroutineScope.launchWhenStartBody(
        block: suspend CoroutineScope.() -> Unit,
        cancel: (suspend (Exception) -> Unit)?,
        error: (suspend (Exception) -> Unit)?) {
    try {
        block()
    } catch (e: Exception) {
        // A null callback drops the exception, so the function returns normally.
        when (e) {
            is CancellationException -> {
                cancel?.invoke(e)
            }

            else -> {
                error?.invoke(e)
            }
        }
    }
}
