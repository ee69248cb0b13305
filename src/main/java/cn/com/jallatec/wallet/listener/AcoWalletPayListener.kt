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

    override fun onSubmitRequest(p0: String?, p1: String?): String? {
        LogUtils.i("payload", p0)
        p0?.let {
            // Blocks the SDK's calling thread until the service call returns, running it in the
            // waiting caller's coroutine context.
            return runBlocking(continuation.context) {
                try {
                    serviceBlock?.let {
                        return@runBlocking it(p0, p1)
                    }
                } catch (error: Exception) {
                    LogUtils.i("捕获到错误")
                }
                // Reached when no service block is set or it threw; the SDK then receives null.
                null
            }
        }
        return null
    }

    override fun onResponseCompleted(p0: SSResponseVO?) {
        p0?.let {
            LogUtils.d("WALLET", it)
        }
        val response = p0 as SSSpendingModelVO
        // A missing transaction id is reported as an empty string.
        val acoSSSpendingModelVO =
            PayResult(
                payStatus = PayStatus.Success,
                transactionId = response.transactionId ?: ""
            )
        continuation.resume(acoSSSpendingModelVO)
    }

    override fun onError(p0: SSError?) {
        LogUtils.i("WalletError", p0?.message)
        // A null error is only logged and leaves the caller suspended.
        p0?.let {
            if (!continuation.isCompleted) {
                continuation.cancel(p0)
            }
        }
    }

    override fun shouldPerformOTPValidation(p0: SSResponseVO?) {

    }

    override fun onSubmitBindCardCheckStatusRequest(p0: String?, p1: String?): String? {
        return null
    }

    override fun onCancelledCardDetailEntry() {

    }
}
