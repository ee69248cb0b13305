/*
 * Runs a block in the given scope, sending cancellation to cancel and other exceptions to error.
 * With no error callback those exceptions are dropped, and nothing is rethrown.
 */
package cn.com.jallatec.module_base

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * launchWhenResume协程体
 */
@Throws(Exception::class)
internal suspend fun <T> BaseActivity<*>.launchWhenResumeBlock(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T?,
    cancel: (suspend (e: Exception?) -> Unit)?,
    error: (suspend (e: Exception) -> Boolean)?
) {
    try {
        block(scope)
    } catch (e: Exception) {
        // 取消时回调cancel，其余异常回调error
        if (e is CancellationException) {
            cancel?.invoke(e)
        } else {
            error?.invoke(e)
        }
    }
}
