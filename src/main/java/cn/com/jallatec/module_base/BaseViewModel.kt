/*
 * Runs view-model work in viewModelScope and routes failures to the activity on top of the stack.
 * launch catches any Exception and first offers it to an optional error handler. Cancellations
 * then go to the cancel handler, and every other exception goes to onError. onError and showToast
 * act only when the top activity is a BaseActivity.
 */
package cn.com.jallatec.module_base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel {

    /**
     * Set only by the SavedStateHandle constructor; null after the no-argument constructor.
     */
    private var stateHandle: SavedStateHandle?= null

    constructor() : super()

    constructor(stateHandle: SavedStateHandle) {
        this.stateHandle = stateHandle
    }

    /**
     * Scope
     */
    protected fun <T> launch(block: suspend CoroutineScope.() -> T,
                  error: (suspend (e: Exception) -> Boolean)? = null,
                  cancel: (suspend (e: Exception) -> Unit)? = null): Job {
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
                // A true result ends handling here, so neither cancel nor onError runs; false or a
                // null handler falls through.
                if (error?.invoke(e) == true) {
                    return@launch
                }
                // Example: a cancellation while block suspends reaches cancel, or is dropped if
                // cancel is null; an IllegalStateException reaches onError.
                when (e) {
                    is CancellationException -> {
                        cancel?.invoke(e)
                    }

                    else -> {
                        onError(e)
                    }
                }
            }
        }
    }

    /**
     * The launch { } form: no error or cancel handler, failures go to onError.
     */
    protected fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null, null)

    /**
     * Scope async
     */
    fun <T> async(context: CoroutineContext = EmptyCoroutineContext,
                 block: suspend CoroutineScope.() -> T): Deferred<T> {
        // Unlike launch, nothing is caught here; a failure in block surfaces when await is called
        // on the returned Deferred.
        return viewModelScope.async(context) {
            block()
        }
    }

    /**
     * 通过栈顶 [BaseActivity] 显示Toast
     */
    fun showToast(msg: String) {
        // When no BaseActivity is on top, the message is silently dropped; onError below behaves
        // the same way.
        if (ActivityUtils.getTopActivity() is BaseActivity<*>) {
            (ActivityUtils.getTopActivity() as BaseActivity<*>).showToast(msg)
        }
    }

    /**
     * [BaseActivity.errorObserver] 错误处理
     */
    fun onError(e: Exception) {
        if (ActivityUtils.getTopActivity() is BaseActivity<*>) {
            (ActivityUtils.getTopActivity() as BaseActivity<*>).errorObserver.onChanged(e)
        }
    }
    
    /**
     * 用户登出
     */
    protected open fun userOut() {

    }
}
