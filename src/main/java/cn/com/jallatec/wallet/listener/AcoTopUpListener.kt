/*
 * Connects the wallet SDK's top-up callbacks to one suspended coroutine held in continuation. The
 * SDK asks for server replies through onSubmitRequest and onSubmitCheckStatusRequest, which block
 * on the suspend serviceBlock. It ends the flow through onResponseCompleted, onError or
 * onCancelledCardDetailEntry, which resume or cancel that continuation.
 */
package cn.com.jallatec.wallet.listener

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.SSMobileWalletSdk
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AcoTopUpListener(
    private val continuation: CancellableContinuation<SSResponseVO?>,
    private val serviceBlock: (suspend (String?, String?) -> String?)?,
) : SSWalletSdkTopUpListener {
    override fun onSubmitRequest(request: String?, payload: String?): String? {

        LogUtils.d("payLoad", payload)

        if (request != null) {
            // Blocks the SDK's calling thread until serviceBlock returns, in the continuation's
            // context. A missing serviceBlock or any exception gives the SDK a null reply and
            // leaves the continuation pending.
            return runBlocking(continuation.context) {
                try {
                    serviceBlock?.invoke(request, payload)
                } catch (ex: Exception) {
                    null
                }
            }
        }
        return null
    }


    override fun onResponseCompleted(response: SSResponseVO?) {
        LogUtils.i("WALLET_TOPUP", response)
        continuation.resume(response)
    }

    override fun onError(error: SSError?) {

        Log.i("wallet", "" + error?.code)
        // This runs before the isCompleted check, so the top-up is cancelled in the SDK even when
        // the continuation was already resolved.
        SSMobileWalletSdk.performCancelTopUp()

        // The check avoids a second resolution of a continuation that was already resumed or
        // cancelled.
        if (continuation.isCompleted) {
            return
        }

        // code 105 cancels without passing the error on
        if (error?.code == "105") {
            continuation.cancel()
        } else {
        continuation.cancel(error)
        }


    }

    override fun onSubmitCheckStatusRequest(request: String?, payload: String?): String? {
        LogUtils.i("afterpayLoad", payload)
        return if (request == null) {
            null
        } else {
            // Unlike onSubmitRequest, an exception here also fails the suspended caller with that
            // exception, and the SDK gets null.
            try {
                runBlocking(continuation.context) {
                    serviceBlock?.invoke(request, payload)
                }
            } catch (ex: Exception) {
                continuation.resumeWithException(ex)
                null
            }
        }
    }

    override fun onCancelledCardDetailEntry() {
        LogUtils.i("cancel", "gogogogo")
        continuation.cancel()

    }

    override fun shouldPerformOTPValidation(response: SSResponseVO?) {

    }


    /**
     * Fee retrieval never reaches serviceBlock.
     */
    override fun onSubmitFeeRetrievalRequest(request: String?, payload: String?): String? {
        return null
    }

}
