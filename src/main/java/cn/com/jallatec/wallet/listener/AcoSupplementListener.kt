/*
 * Connects general SDK requests to a coroutine through a nullable CancellableContinuation, without
 * the CDCVM-specific callbacks. Send requests run synchronously through serviceBlock on the SDK's
 * thread. Responses resume the caller, and errors are mapped by code to a null result, a thrown
 * SSError or cancellation.
 */
package cn.com.jallatec.wallet.listener

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AcoSupplementListener(
    private val continuation: CancellableContinuation<SSResponseVO?>,
    private val serviceBlock: (suspend (submitRequest: String?, headers: String?) -> String?)?,
) : SSWalletSdkListener {
    override fun onSubmitRequest(submitRequest: String?, headers: String?): String? {
        // A missing request or a thrown exception both produce null, and runBlocking holds the SDK
        // thread until the reply is ready.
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

    override fun onResponseCompleted(responseVO: SSResponseVO?) {
        LogUtils.d("WALLET_CDCVM", responseVO)
        // A null response is passed on as is.
        continuation.resume(responseVO)
    }

    override fun onError(sdkError: SSError?) {
        LogUtils.d("WALLET_CDCVM", sdkError)

        sdkError?.let {
            // This prevents a second resume after completion.
            if (continuation.isCompleted) {
                return
            }
            // For example, "80100" resumes with null, "80102" throws the SSError in the caller,
            // and an unlisted code cancels.
            when (it.code) {
                "80100" -> continuation.resume(null)
                "80101", "80102", "80103" -> continuation.resumeWithException(it)
                else -> continuation.cancel()
            }
        }
    }
}
