/*
 * Bridges the wallet SDK's profile-validation callbacks to a suspended coroutine that waits on the
 * `continuation`. When the SDK asks for a submission, `onSubmitRequest` blocks the calling thread
 * while the suspend `serviceBlock` runs, and hands its string back to the SDK. The waiting
 * coroutine then ends in one of two ways. `onResponseCompleted` resumes it with the response cast
 * to `SSUpdateProfileModelVO`. `onError`, `onCancelledProfileValidation` and `onEkycFailure`
 * cancel it instead.
 */
package cn.com.jallatec.wallet.listener

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import kotlin.coroutines.resume

/**
 * 钱包 Profile 验证监听器
 */
class AcoWalletValidationListener(
    private val continuation: CancellableContinuation<SSUpdateProfileModelVO?>,
    private val serviceBlock: (suspend (text: String?, confirmToken:String?) -> String?)?
) : SSWalletSdkProfileValidationListener {

    override fun onSubmitRequest(confirmText: String?, confirmToken: String?): String? {
        LogUtils.i("AcoWalletValidationListener", "onSubmitRequest", confirmText, confirmToken)
        // A null `confirmText` returns null without calling `serviceBlock`.
        confirmText ?: return null
        // `runBlocking` runs under the waiting coroutine's context and returns the block's string.
        // Catching `Exception` also catches `CancellationException`, so a failure or cancellation
        // gives the SDK null.
        return runBlocking(continuation.context) {
            try {
                serviceBlock?.invoke(confirmText, confirmToken)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onResponseCompleted(response: SSResponseVO?) {
        LogUtils.i("AcoWalletValidationListener", "onResponseCompleted", response)
        // A null response resumes with null; a non-null response of another type throws
        // `ClassCastException`.
        continuation.resume(response as SSUpdateProfileModelVO?)
    }

    override fun onError(error: SSError?) {
        LogUtils.i("AcoWalletValidationListener", "onError", error)
        // A null error returns early and leaves the continuation pending.
        error ?: return
        if (!continuation.isCompleted){
            continuation.cancel(error)
        }
    }

    override fun onCancelledProfileValidation(cancelled: Boolean) {
        LogUtils.i("AcoWalletValidationListener", "onCancelledProfileValidation", cancelled)
        if (!continuation.isCompleted){
            continuation.cancel()
        }
    }

    override fun onEkycFailure(profile: SSUpdateProfileModelVO?, activity: Activity?) {
        LogUtils.i("AcoWalletValidationListener", "onEkycFailure", profile, activity)
        if (!continuation.isCompleted){
            continuation.cancel()
        }
    }
}
