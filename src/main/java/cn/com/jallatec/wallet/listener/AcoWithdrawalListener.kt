/*
 * Bridges the SDK's withdrawal callbacks to the coroutine suspended on `emitter`.
 * `onSubmitRequest` blocks while the suspend `serviceBlock` produces the string returned to the
 * SDK. `shouldPerformConfirmWithdrawal` passes the withdrawal to the optional `withdrawBlock`. The
 * coroutine ends when `onResponseCompleted` resumes it or `onError` cancels it.
 */
package cn.com.jallatec.wallet.listener

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO
import kotlin.coroutines.resume

/**
 * SDK 提现监听器
 */
class AcoWithdrawalListener(
    private val emitter: CancellableContinuation<SSWithdrawalModelVO?>,
    private val serviceBlock: suspend (text: String?, confirmToken:String?) -> String?,
    private val withdrawBlock: ((SSWithdrawalModelVO?) -> Unit)? = null
) : SSWalletSdkWithdrawalListener
{
    override fun onSubmitRequest(confirmText: String?, confirmToken: String?): String? {
        LogUtils.i("withdrawa", confirmToken)
        confirmText ?: return null
        // Errors inside `serviceBlock`, cancellation included, are logged and become a null reply.
        return runBlocking(emitter.context) {
            try {
                serviceBlock?.invoke(confirmText, confirmToken)
            } catch (e: Exception) {
                Log.i("提现", "onSubmitRequest:$e ")
                null
            }
        }
    }

    override fun onResponseCompleted(response: SSResponseVO?) {
        LogUtils.i("WITHDRAWA", this)
        // The cast is nullable, so a null response resumes with null.
        emitter.resume(response as SSWithdrawalModelVO?)
    }

    override fun onError(error: SSError?) {
        if (!emitter.isCompleted){
            // A null error cancels the continuation without a cause.
            emitter.cancel(error)
        }
    }

    override fun shouldPerformConfirmWithdrawal(withdrawal: SSWithdrawalModelVO?) {
        LogUtils.i("trid", withdrawal?.transactionRequestId)
        // This only forwards the withdrawal and leaves `emitter` untouched.
        withdrawBlock?.invoke(withdrawal)
    }

    // OTP validation requests are ignored.
    override fun shouldPerformOTPValidation(response: SSResponseVO?) {
    }
}
