/*
 * Adapts the SDK's registration callbacks to a suspended coroutine awaiting an SSRegisterModelVO.
 * Request payloads go through serviceBlock, and its reply is returned to the SDK. OTP prompts are
 * passed to otpBlock and leave the continuation pending. The flow ends when onResponseCompleted
 * resumes the continuation, or when an error, cancelled profile validation or eKYC failure ends it
 * with an exception.
 */
package cn.com.jallatec.wallet.listener

import android.app.Activity
import android.util.Log

import com.blankj.utilcode.util.LogUtils

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.SSMobileWalletSdk
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

class AcoWalletRegisterListener(
        private val emitter: CancellableContinuation<SSRegisterModelVO?>,
        private val serviceBlock: (suspend (String?, String?) -> @JvmSuppressWildcards String)?,
        private val otpBlock: ((SSOtpModelVO?) -> Unit)?
) : SSWalletSdkRegistrationListener {
    override fun onSubmitRequest(request: String?, path: String?): String? {
        var response: String? = null
        // A null request or null serviceBlock yields a null reply. So does a thrown service error,
        // which is only logged.
        request?.let { req ->
            response = runBlocking(emitter.context) {
                try {
                    serviceBlock?.let {
                        return@runBlocking it(req, path)
                    }
                } catch (error: Exception) {
                    Log.d("AAA", "onSubmitRequest: " + error.message)
                }
                null
            }
        }
        LogUtils.i("AcoWalletRegisterListener", "onSubmitRequest", response)
        return response
    }

    override fun onResponseCompleted(response: SSResponseVO?) {
        LogUtils.i("AcoWalletRegisterListener", "register", this)
        // The nullable cast lets the awaiting coroutine receive null as the registration result.
        emitter.resume(response as SSRegisterModelVO?)
    }

    override fun onError(error: SSError?) {
        LogUtils.i("AcoWalletRegisterListener", "onError", error)
        if (!emitter.isCompleted) {
            if (error != null) {
                // Code "80007" resumes the caller with a plain Exception saying the email is
                // invalid, instead of cancelling. Any other code cancels with the SSError as
                // cause. A null error does nothing and leaves the continuation pending.
                if (error.code == "80007") {
                    emitter.resumeWithException(Exception("Invalid Email Address"))
                } else {
                    emitter.cancel(error)
                }
            }
        }
    }

    override fun shouldPerformOTPValidation(otpModel: SSOtpModelVO?) {
        LogUtils.i("AcoWalletRegisterListener", "shouldPerformOTPValidation", otpModel)
        // Only forwards the OTP model; a later callback must complete the continuation.
        otpBlock?.let {
            it(otpModel)
        }
    }

    override fun onCancelledProfileValidation(cancelled: Boolean) {
        LogUtils.i("AcoWalletRegisterListener", "onCancelledProfileValidation", cancelled)
        if (!emitter.isCompleted) {
            // The continuation is cancelled first, and only then is the SDK told through
            // performCancelValidateProfile. If the flow has already completed, neither step
            // happens.
            emitter.cancel()
            SSMobileWalletSdk.performCancelValidateProfile(cancelled)
        }
    }

    override fun onEkycFailure(updateProfileModel: SSUpdateProfileModelVO?, activity: Activity?) {
        LogUtils.i("AcoWalletRegisterListener", "onEkycFailure", updateProfileModel)
        if (!emitter.isCompleted) {
            // eKYC failure reaches the caller as a generic exception; the profile model and
            // activity are only logged or unused.
            emitter.cancel(Exception("EkycFailure"))
        }
    }
}
