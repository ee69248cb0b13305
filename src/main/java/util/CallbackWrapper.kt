/*
 * Turns the router's callback-based navigation on Call into suspend functions using
 * suspendCancellableCoroutine. Each function hands an anonymous Callback or BiCallback to one
 * forward variant. That callback then resumes the waiting coroutine, cancels it, or resumes it
 * with an exception. The variants differ in what the caller gets back (nothing, an Intent or a
 * result code) and in how cancel and error are reported. A shared Callback whose methods are all
 * empty is exposed through getCall.
 */
package util

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Call
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every method is empty, so passing this callback just ignores the outcome; getCall hands out this
 * same single instance.
 */
private val call = object : Callback {
    override fun onCancel(originalRequest: RouterRequest?) {

    }

    override fun onError(errorResult: RouterErrorResult) {

    }

    override fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?) {

    }

    override fun onSuccess(result: RouterResult) {

    }

}



fun getCall() = call

/***
 * 利用 suspendCancellableCoroutine 把路由的回调转换成挂起函数
 *
 * 取消或出错时以 RESULT_CANCELED 恢复, 成功时以 RESULT_OK 恢复, 结果不返回给调用方
 */
suspend inline fun Call.justStart(afterFinish: Boolean = false) {
    // The resumed Int is thrown away: the suspension only waits until navigation ends. onEvent
    // stays empty because the other three methods already resume.
    suspendCancellableCoroutine<Int> { it ->
        forward(object : Callback {
            override fun onCancel(originalRequest: RouterRequest?) {
                it.resume(Activity.RESULT_CANCELED)
            }

            override fun onError(errorResult: RouterErrorResult) {
                it.resume(Activity.RESULT_CANCELED)
            }

            override fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?) {

            }

            override fun onSuccess(result: RouterResult) {
                it.resume(Activity.RESULT_OK)
                // The coroutine is resumed first, then the originating activity is finished; the
                // safe call skips finishing when the request has no activity.
                if (afterFinish) {
                    result.originalRequest.activity?.finish()
                }
            }

        })
    }
}

/**
 * crossinline is required because afterBlock is called from inside the anonymous callback object,
 * where a non-local return is not allowed.
 */
suspend inline fun Call.justStart(crossinline afterBlock: () -> Unit) {
    suspendCancellableCoroutine<Int> { it ->
        forward(object : Callback {
            override fun onCancel(originalRequest: RouterRequest?) {
                it.resume(Activity.RESULT_CANCELED)
            }

            override fun onError(errorResult: RouterErrorResult) {
                it.resume(Activity.RESULT_CANCELED)
            }

            override fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?) {

            }

            override fun onSuccess(result: RouterResult) {
                it.resume(Activity.RESULT_OK)
                // afterBlock runs only on success, after the coroutine has been resumed with
                // RESULT_OK.
                afterBlock()
            }

        })
    }
}


/***
 * 返回跳转结果中的 Intent 对象
 */
suspend inline fun Call.justStartForResultIntent() =
    suspendCancellableCoroutine<Intent> {
        forwardForIntent(object : BiCallback<Intent> {
            override fun onCancel(originalRequest: RouterRequest?) {
                // Checking isCompleted first avoids acting on a continuation that has already
                // finished; cancel makes the awaiting caller get a CancellationException.
                if (it.isCompleted.not())
                    it.cancel()
            }

            override fun onError(errorResult: RouterErrorResult) {
                if (it.isCompleted.not())
                    it.cancel()
            }

            override fun onSuccess(result: RouterResult, t: Intent) {
                it.resume(t)
            }

        })
    }


suspend inline fun Call.justStartForResultIntentOnResultOk() =
    suspendCancellableCoroutine<Intent> {
        // Activity.RESULT_OK is passed to forwardForIntentAndResultCodeMatch as the result code to
        // match.
        forwardForIntentAndResultCodeMatch(object : BiCallback<Intent> {
            override fun onCancel(originalRequest: RouterRequest?) {
                if (it.isCompleted.not())
                    it.cancel()
            }

            override fun onError(errorResult: RouterErrorResult) {
                if (it.isCompleted.not())
                    // Unlike justStartForResultIntent, an error here is thrown to the caller as
                    // errorResult.error instead of cancelling.
                    it.resumeWithException(errorResult.error)
            }

            override fun onSuccess(result: RouterResult, t: Intent) {
                it.resume(t)
            }

        }, Activity.RESULT_OK)
    }

suspend inline fun Call.justStartForResultCode() =
    suspendCancellableCoroutine<Int> { it ->
        forwardForResultCode(object : BiCallback<Int> {
            override fun onCancel(originalRequest: RouterRequest?) {
                LogUtils.i("当前跳转被cancel")
                // Cancellation resumes with 0, the same value as Activity.RESULT_CANCELED, so the
                // caller cannot tell a cancelled navigation from a cancelled result.
                it.resume(0)
            }

            override fun onError(errorResult: RouterErrorResult) {
                LogUtils.i("当前跳转error")
                it.resumeWithException(errorResult.error)
            }

            override fun onSuccess(result: RouterResult, t: Int) {
                LogUtils.i("当前跳转结果==$t")
                it.resume(t)

            }

        })
    }

/**
 * This function is not inline. Both cancel and error call cancel without first checking
 * isCompleted.
 */
suspend  fun Call.justStartForResultOk() =
    suspendCancellableCoroutine<Intent> {
        forwardForIntentAndResultCodeMatch(object : BiCallback<Intent> {
            override fun onCancel(originalRequest: RouterRequest?) {
                it.cancel()
            }

            override fun onError(errorResult: RouterErrorResult) {
                it.cancel()
            }

            override fun onSuccess(result: RouterResult, t: Intent) {
                LogUtils.i("ok")
                it.resume(t)
            }

        }, Activity.RESULT_OK)
    }
