/*
 * Turns the SDK's data-sync callbacks into a suspended coroutine awaiting an SSResponseVO. Three
 * request hooks (submit, check-status and CDCVM update) each run serviceBlock on the SDK's thread
 * with the awaiting coroutine's context, and return its response string. onResponseCompleted
 * resumes the continuation with whatever response arrives, possibly null. A non-null onError
 * cancels the continuation.
 */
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

    override fun onSubmitRequest(request: String?, path: String?): String? {
        request?.let {
            // A null request skips the service call and returns null directly.
            return runBlocking(continuation.context) {
                try {
                    serviceBlock?.let {
                        return@runBlocking it(request, path)
                    }
                } catch (e: Exception) {
                    // Failures are swallowed; the SDK receives null
                }
                null
            }
        }
        return null
    }

    override fun onResponseCompleted(response: SSResponseVO?) {
        Log.d("WalletManager", "onResponseCompleted: ")
        continuation.resume(response)
    }

    override fun onError(error: SSError?) {
        Log.d("WalletManager", "onError: $error")
        if (error != null) {
            if (!continuation.isCompleted) {
                // Cancelled without a cause, so the SSError reaches only the log, not the awaiting
                // coroutine.
                continuation.cancel()
            }
        }
    }

    override fun onSubmitCheckStatusRequest(request: String?, path: String?): String? {
        Log.d("WalletManager", "onSubmitCheckStatusRequest: $request,$path")
        request?.let {
            // This hook has no try/catch, unlike the other two, so an exception from serviceBlock
            // propagates out of the callback to the SDK caller.
            return runBlocking(continuation.context) {
                serviceBlock?.let {
                    return@runBlocking it(request, path)
                }
                null
            }
        }
        return null
    }

    override fun onSubmitUpdateCdcvmRequest(request: String?, path: String?): String? {
        Log.d("WalletManager", "onSubmitUpdateCdcvmRequest: $request,$path")
        // Stays null when request is null, so the SDK then receives null.
        var string: String? = null
        request?.let {
            // Service errors are caught as in onSubmitRequest; the SDK receives null.
            string = runBlocking(continuation.context) {
                try {
                    serviceBlock?.let {
                        return@runBlocking it(request, path)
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
