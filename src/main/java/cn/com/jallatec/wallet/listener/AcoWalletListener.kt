/*
 * Connects the SDK's wallet and bind-card callbacks to one suspended coroutine. onSubmitRequest
 * answers the SDK by blocking on serviceBlock, and onResponseCompleted resumes the continuation
 * with the response. onError cancels the continuation. The OTP, card-entry-cancel and bind-card
 * status callbacks do nothing or return null.
 */
package cn.com.jallatec.wallet.listener

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import kotlin.coroutines.resume

class AcoWalletListener(
    private val continuation: CancellableContinuation<SSResponseVO?>,
    private val serviceBlock: (suspend (String?, String?) -> String?)?
) : SSWalletSdkListener, SSWalletSdkBindCardListener {
    override fun onSubmitRequest(request: String?, payload: String?): String? {
        LogUtils.i("payload", request)
        return if (request == null) {
            null
        } else {
            // Blocks the calling thread until serviceBlock returns. Exceptions are logged and
            // become a null reply, and the continuation stays pending.
            runBlocking(continuation.context) {
                try {
                    serviceBlock?.invoke(request, payload)
                } catch (ex: Exception) {
                    LogUtils.i("捕获到错误$ex")
                    null
                }
            }
        }
    }

    override fun onResponseCompleted(response: SSResponseVO?) {
        if (response != null) {
            LogUtils.d("WALLET", response)
        }
        // A null response still resumes the caller, which then receives null.
        continuation.resume(response)
    }

    override fun onError(error: SSError?) {
        LogUtils.i("WalletError", error?.message)
        // A null error leaves the continuation suspended. The isCompleted test keeps a late error
        // from touching an already resolved continuation.
        if (error != null && !continuation.isCompleted) {
            continuation.cancel(error)
        }
    }

    override fun shouldPerformOTPValidation(response: SSResponseVO?) {

    }

    override fun onCancelledCardDetailEntry() {

    }

    /**
     * Bind-card status requests never reach serviceBlock.
     */
    override fun onSubmitBindCardCheckStatusRequest(request: String?, payload: String?): String? {
        return null
    }

}
