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
    override fun onSubmitRequest(p0: String?, p1: String?): String? {
        var response: String? = null
        // The service call blocks this thread; a null request, a missing block or any exception
        // all give the SDK null.
        p0?.let { req ->
            response = runBlocking(emitter.context) {
                try {
                    serviceBlock?.let {
                        return@runBlocking it(req, p1)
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

    override fun onResponseCompleted(p0: SSResponseVO?) {
        LogUtils.i("AcoWalletRegisterListener", "register", this)
        emitter.resume(p0 as SSRegisterModelVO?)
    }

    override fun onError(p0: SSError?) {
        LogUtils.i("AcoWalletRegisterListener", "onError", p0)
        if (!emitter.isCompleted) {
            if (p0 != null) {
                // Error code 80007 surfaces as a plain exception with an email message; every
                // other non-null error cancels with the SDK error as cause.
                if (p0.code == "80007") {
                    emitter.resumeWithException(Exception("Invalid Email Address"))
                } else {
                    emitter.cancel(p0)
                }
            }
        }
    }

    override fun shouldPerformOTPValidation(p0: SSOtpModelVO?) {
        LogUtils.i("AcoWalletRegisterListener", "shouldPerformOTPValidation", p0)
        // Without an otpBlock the OTP request is only logged.
        otpBlock?.let {
            it(p0)
        }
    }

    override fun onCancelledProfileValidation(p0: Boolean) {
        LogUtils.i("AcoWalletRegisterListener", "onCancelledProfileValidation", p0)
        if (!emitter.isCompleted) {
            // The caller is cancelled before the SDK is told, passing on the same flag it
            // reported.
            emitter.cancel()
            SSMobileWalletSdk.performCancelValidateProfile(p0)
        }
    }

    override fun onEkycFailure(p0: SSUpdateProfileModelVO?, p1: Activity?) {
        LogUtils.i("AcoWalletRegisterListener", "onEkycFailure", p0)
        // Ekyc failure cancels the caller with a fixed message; the profile is only logged.
        if (!emitter.isCompleted) {
            emitter.cancel(Exception("EkycFailure"))
        }
    }
}
