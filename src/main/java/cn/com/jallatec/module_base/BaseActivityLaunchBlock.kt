/*
 * Runs a bound coroutine block and routes its failures. Cancellation goes to cancel, and other
 * exceptions go to error and also to errorObserver unless error returns true.
 */
package cn.com.jallatec.module_base

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * launch协程体
 */
@Throws
internal suspend fun <T> BaseActivity<*>.launchBlock(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T?,
    cancel: (suspend (e: Exception?) -> Unit)?,
    error: (suspend (e: Exception) -> Boolean)?
) {
    try {
        block(scope)
    } catch (e: Exception) {
        e.printStackTrace()
        // 取消时回调cancel，其余异常未被error处理时交给errorObserver
        if (e is CancellationException) {
            cancel?.invoke(e)
        } else {
            // A missing error callback counts as unhandled, so the exception reaches
            // errorObserver.
            val result = error?.invoke(e) ?: false
            if (!result) {
                errorObserver.onChanged(e)
            }
        }
    } finally {
        LogUtils.i(scope::class.java,"bindJob",scope::class.java.name + "  "+ scope)
        // Only the scope still stored in _bindJob hides the dialog and loading UI and clears the
        // field, so an older block that finishes late leaves a newer job's UI alone.
        if (_bindJob==scope){
            showDialog(false)
            showLoadingUI(false)
            _bindJob = null
        }
    }
}
