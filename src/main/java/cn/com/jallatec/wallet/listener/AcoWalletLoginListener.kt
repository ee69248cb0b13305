/*
 * Connects the SDK's login callbacks to a suspended coroutine. Server requests run through the
 * suspend serviceBlock, and completion resumes the continuation. Errors cancel it. OTP prompts go
 * to otpBlock without resolving anything, so the caller stays suspended until a later callback.
 */
package cn.com.jallatec.wallet.listener

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import kotlin.coroutines.resume

class AcoWalletLoginListener(
    private val continuation: CancellableContinuation<SSResponseVO?>,
    private val serviceBlock: (suspend (String?, String?) -> String?)?,
    private val otpBlock: ((SSOtpModelVO?) -> Unit)?
) : SSWalletSdkLoginListener {


    override fun onSubmitRequest(request: String?, payload: String?): String? {
        return if (request == null) {
            null
        } else {
            // Blocks the SDK's thread until serviceBlock returns. Exceptions are dropped and
            // become a null reply.
            runBlocking(continuation.context) {
                try {
                    serviceBlock?.invoke(request, payload)
                } catch (ex: Exception) {
                    null
                }
            }
        }
    }

    override fun onResponseCompleted(response: SSResponseVO?) {

        // Logs the listener itself, not the response.
        LogUtils.d("WALLET_LOGIN", this)
        continuation.resume(response)
    }

    override fun onError(error: SSError?) {

        // Unlike AcoWalletListener, a null error still cancels, with no cause.
        if (!continuation.isCompleted) {
            continuation.cancel(error)
        }
    }

    override fun shouldPerformOTPValidation(otpModel: SSOtpModelVO?) {
        // With no otpBlock the OTP request is ignored.
        otpBlock?.invoke(otpModel)
    }
}
