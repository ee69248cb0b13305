package cn.com.jallatec.wallet.listener

import android.util.Log

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSyncDataListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO

class AcoWalletSyncListener(
    private val continuation: CancellableContinuation<SSResponseVO?>,
    private val serviceBlock: (suspend (String?, String?) -> @JvmSuppressWildcards String)?
) : SSWalletSdkSyncDataListener {

    override fun onSubmitRequest(p0: String?, p1: String?): String? {
        p0?.let {
            return runBlocking(continuation.context) {
                try {
                    serviceBlock?.let {
                        return@runBlocking it(p0, p1)
                    }
                } catch (e: Exception) {
                    // Failures are swallowed; the SDK receives null
                }
                null
            }
        }
        return null
    }

    override fun onResponseCompleted(p0: SSResponseVO?) {
        Log.d("WalletManager", "onResponseCompleted: ")
        // A null response is resumed as is, so the caller must handle null.
        continuation.resume(p0)
    }

    override fun onError(p0: SSError?) {
        Log.d("WalletManager", "onError: $p0")
        if (p0 != null) {
            if (!continuation.isCompleted) {
                // Cancels without a cause, so the caller sees a plain CancellationException and
                // the SDK error appears only in the log.
                continuation.cancel()
            }
        }
    }

    override fun onSubmitCheckStatusRequest(p0: String?, p1: String?): String? {
        Log.d("WalletManager", "onSubmitCheckStatusRequest: $p0,$p1")
        p0?.let {
            // Unlike onSubmitRequest, exceptions from the service block are not caught here and
            // propagate out of runBlocking to the SDK.
            return runBlocking(continuation.context) {
                serviceBlock?.let {
                    return@runBlocking it(p0, p1)
                }
                null
            }
        }
        return null
    }

    override fun onSubmitUpdateCdcvmRequest(p0: String?, p1: String?): String? {
        Log.d("WalletManager", "onSubmitUpdateCdcvmRequest: $p0,$p1")
        var string: String? = null
        p0?.let {
            // Service errors are caught as in onSubmitRequest; the SDK receives null.
            string = runBlocking(continuation.context) {
                try {
                    serviceBlock?.let {
                        return@runBlocking it(p0, p1)
                    }
                } catch (e: Exception) {
                }
                null
            }
        }
        Log.d("AAA", "onSubmitUpdateCdcvmRequest: $string")
        return string
    }

}
