/*
 * Bridges the wallet SDK's callback-driven payment flow into a suspended coroutine. Each request
 * the SDK raises in onSubmitRequest is handed to serviceBlock, and its response string goes back
 * to the SDK. The flow ends in one of two ways: onResponseCompleted resumes the continuation with
 * a successful PayResult, or a non-null onError cancels it.
 */
package cn.com.jallatec.wallet.listener

import cn.com.jallatec.core.entity.PayResult
import cn.com.jallatec.core.entity.PayStatus

import com.blankj.utilcode.util.LogUtils

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class AcoWalletPayListener(
    private val continuation: CancellableContinuation<PayResult>,
    private val serviceBlock: (suspend (String?, String?) -> @JvmSuppressWildcards String)?
) : SSWalletSdkListener, SSWalletSdkBindCardListener {

    override fun onSubmitRequest(request: String?, path: String?): String? {
        LogUtils.i("payload", request)
        request?.let {
            // Blocks the SDK's calling thread until serviceBlock returns. The block runs with the
            // awaiting coroutine's context. A thrown exception is only logged, and the SDK gets
            // null, just as it does when serviceBlock is null.
            return runBlocking(continuation.context) {
                try {
                    serviceBlock?.let {
                        return@runBlocking it(request, path)
                    }
                } catch (error: Exception) {
                    LogUtils.i("捕获到错误")
                }
                null
            }
        }
        return null
    }

    override fun onResponseCompleted(responseVO: SSResponseVO?) {
        responseVO?.let {
            LogUtils.d("WALLET", it)
        }
        // The cast needs a non-null SSSpendingModelVO. A null transactionId becomes an empty
        // string.
        val response = responseVO as SSSpendingModelVO
        val acoSSSpendingModelVO =
            PayResult(
                payStatus = PayStatus.Success,
                transactionId = response.transactionId ?: ""
            )
        continuation.resume(acoSSSpendingModelVO)
    }

    override fun onError(error: SSError?) {
        LogUtils.i("WalletError", error?.message)
        // A null error leaves the continuation pending. The completion check skips cancelling once
        // the payment has already finished.
        error?.let {
            if (!continuation.isCompleted) {
                continuation.cancel(error)
            }
        }
    }

    /**
     * OTP prompts and card-entry cancellation are ignored, and bind-card status requests always
     * get a null reply.
     */
    override fun shouldPerformOTPValidation(response: SSResponseVO?) {

    }

    override fun onSubmitBindCardCheckStatusRequest(request: String?, path: String?): String? {
        return null
    }

    override fun onCancelledCardDetailEntry() {

    }
}
