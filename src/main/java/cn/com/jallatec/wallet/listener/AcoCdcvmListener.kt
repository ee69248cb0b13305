/*
 * Adapts the wallet SDK's callback-driven CDCVM flow to one suspended coroutine through the
 * CancellableContinuation it is given. Each time the SDK asks for a request to be sent,
 * serviceBlock runs to completion on the SDK's calling thread and its reply string is returned. A
 * completed response, a mapped error or a cancel callback finishes the continuation. OTP prompts
 * go to otpBlock and leave the continuation waiting.
 */
package cn.com.jallatec.wallet.listener

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AcoCdcvmListener(
    private val continuation: CancellableContinuation<SSResponseVO?>,
    private val serviceBlock: (suspend (submitRequest: String?, headers: String?) -> String?)?,
    private val otpBlock: ((cdcvmVo: SSOtpModelVO?) -> Unit)?,
) : SSWalletSdkCdcvmListener {

    override fun onSubmitRequest(submitRequest: String?, headers: String?): String? {
        // A null submitRequest returns null without calling serviceBlock, and any exception thrown
        // by serviceBlock also becomes null, so the SDK cannot tell a failed send from an empty
        // reply.
        return submitRequest?.let {
            // runBlocking is needed because the SDK takes the reply as a return value, so this
            // thread blocks until the suspend block finishes.
            runBlocking(continuation.context) {
                try {
                    serviceBlock?.invoke(it, headers)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    override fun onResponseCompleted(responseVO: SSResponseVO?) {
        LogUtils.d("WALLET_CDCVM", responseVO)
        // The response may be null, and the suspended caller receives it unchanged.
        continuation.resume(responseVO)
    }

    override fun onError(sdkError: SSError?) {
        LogUtils.d("WALLET_CDCVM", sdkError?.code)
        LogUtils.d("WALLET_CDCVM", sdkError)
        sdkError?.let {
            // Skipping an already completed continuation keeps a late error from resuming it a
            // second time.
            if (continuation.isCompleted) {
                return
            }
            // Code "80100" resumes the caller with null, codes "80101" to "80103" make the caller
            // throw the SSError, and any other code, such as "99999", cancels the caller.
            when (it.code) {
                "80100" -> {
                    continuation.resume(null)
                }
                "80101", "80102", "80103" -> {
                    continuation.resumeWithException(it)
                }
                else -> {
                    continuation.cancel()
                }
            }
        }
    }

    override fun shouldPerformOTPValidation(cdcvmVo: SSOtpModelVO?) {
        LogUtils.d("WALLET_CDCVM", "OTP")
        // The continuation is not touched here, so the flow stays suspended until a later callback
        // finishes it.
        otpBlock?.invoke(cdcvmVo)
    }

    override fun onCancelledCdcvm() {
        LogUtils.d("WALLET_CDCVM", "cancel")
        continuation.cancel()
    }

    override fun onSubmitUpdateCdcvmRequest(submitRequest: String?, headers: String?): String? {
        LogUtils.d("WALLET_CDCVM", "submit")
        // This follows the same send path as onSubmitRequest, including null on a missing request
        // or a thrown exception.
        return submitRequest?.let {
            runBlocking(continuation.context) {
                try {
                    serviceBlock?.invoke(it, headers)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
