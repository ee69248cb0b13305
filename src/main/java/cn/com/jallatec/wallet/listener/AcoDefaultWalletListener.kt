/*
 * Completes a CancellableContinuation typed to a specific SSResponseVO subtype, and serves as both
 * the general listener and the bind-card listener of the SDK. Send requests pass synchronously
 * through serviceBlock. A response is cast to T and resumed, and any SSError cancels the
 * continuation with that error as the cause. The OTP, card-entry-cancel and bind-card-status
 * callbacks do nothing, and the status callback returns null.
 */
package cn.com.jallatec.wallet.listener

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AcoDefaultWalletListener<T : SSResponseVO>(
    private val continuation: CancellableContinuation<T>,
    private val serviceBlock: (suspend (submitRequest: String?, headers: String?) -> String?)?,
) : SSWalletSdkListener, SSWalletSdkBindCardListener {
    override fun onSubmitRequest(submitRequest: String?, headers: String?): String? {
        LogUtils.i("payload", submitRequest)
        // A null request returns null, and an exception thrown by serviceBlock is logged and
        // turned into null.
        return submitRequest?.let {
            runBlocking(continuation.context) {
                try {
                    serviceBlock?.invoke(
                        it,
                        headers
                    )
                } catch (e: Exception) {
                    LogUtils.i("捕获到错误" + e)
                    null
                }
            }
        }
    }

    override fun onResponseCompleted(responseVO: SSResponseVO?) {
        responseVO?.let { LogUtils.d("WALLET", responseVO) }
        // A missing response is passed on as null instead of failing the cast
        val result = try {
            responseVO as T
        } catch (e: Exception) {
            null
        }
        // Viewing the continuation as Continuation<T?> lets a null be resumed, so a caller typed
        // for non-null T can still receive null.
        @Suppress("UNCHECKED_CAST")
        (continuation as Continuation<T?>).resume(result)
    }

    override fun onError(sdkError: SSError?) {
        LogUtils.i("WalletError", sdkError?.message)

        sdkError?.let {
            // Once the continuation is completed, later errors are ignored.
            if (continuation.isCompleted) {
                return
            }
            // Every error code is handled the same way here, by cancelling with the SSError as the
            // cause and no mapping by code.
            continuation.cancel(it)
        }
    }

    /**
     * This does nothing, so an OTP request leaves the caller suspended.
     */
    override fun shouldPerformOTPValidation(response: SSResponseVO?) {

    }

    override fun onCancelledCardDetailEntry() {

    }

    override fun onSubmitBindCardCheckStatusRequest(
        submitRequest: String?,
        headers: String?
    ): String? {
        // This returns null without calling serviceBlock.
        return null
    }
}
