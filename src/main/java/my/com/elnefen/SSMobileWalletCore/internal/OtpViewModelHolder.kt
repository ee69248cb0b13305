/*
 * Backs an OTP verification screen: a ViewModel reads an OTP model from the launching Intent,
 * works out the country and a masked phone number, runs a resend countdown, and sends submit and
 * resend requests through ApiRequestHelper. Results reach the screen only through LiveData, so the
 * UI observes loading, success, completed, the two error streams and the resend fields instead of
 * using return values. init parses the Intent first, so otpModel is already set (possibly null)
 * when submitOtp or resendOtp copy fields from it. The nested factory passes its Intent to each
 * ViewModel it creates.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SSPhoneNumberUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.CountryVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO

class OtpViewModelHolder {

    @Suppress("DEPRECATION")
    class OtpViewModel(val intent: Intent) : ViewModel() {
        private val _loading = MutableLiveData<Boolean>()
        val loading: LiveData<Boolean> = _loading

        private val _success = MutableLiveData<Boolean>()
        val success: LiveData<Boolean> = _success

        private val _errors = MutableLiveData<SSError>()
        val errors: LiveData<SSError> = _errors

        /**
         * Failed submits are posted here and failed resends are posted to errors; errors of type
         * SSErrorTypeApplication go to neither stream.
         */
        private val _requestErrors = MutableLiveData<SSError>()
        val requestErrors: LiveData<SSError> = _requestErrors

        private val _otpReference = MutableLiveData<String>()
        val otpReference: LiveData<String> = _otpReference

        private val _completed = MutableLiveData<Boolean>()
        val completed: LiveData<Boolean> = _completed

        private val _routingResult = MutableLiveData<SSRoutingVO?>()
        val routingResult: LiveData<SSRoutingVO?> = _routingResult

        private val _resendTitle = MutableLiveData<String?>()
        val resendTitle: LiveData<String?> = _resendTitle

        /**
         * Assigned only by startResendTimer, which builds the timer but does not call start(), so
         * the caller has to start it.
         */
        var resendTimer: CountDownTimer? = null

        private val _resendEnabled = MutableLiveData<Boolean>()
        val resendEnabled: LiveData<Boolean> = _resendEnabled

        /**
         * Both are computed once in init and never refreshed, not even after a resend.
         */
        var country: CountryVO? = null
        var maskedMobileNumber: String? = null

        var otpModel: SSOtpModelVO? = null
        /**
         * Holds the typed response of the last successful submit; it stays null until one
         * completes.
         */
        var responseModel: SSOtpModelVO? = null

        private var attemptsLeft = MAX_ATTEMPTS

        init {
            loadOtpFromIntent()
        }

        private fun loadOtpFromIntent() {
            @Suppress("DEPRECATION")
            otpModel = intent.extras?.let {
                // Android 13 and later use the typed getSerializable overload; older versions cast
                // with as?, so a value of another type gives null instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(StringDecoder.copyValueOf("", 51), SSOtpModelVO::class.java)
                } else {
                    it.getSerializable(StringDecoder.copyValueOf("", 51)) as? SSOtpModelVO
                }
            }

            // Null when the Intent has no extras or the model carries no OTP.
            _otpReference.value = otpModel?.otp?.otpPacNo

            // Parse country and masked mobile number
            val context = WalletSdkHolder.getInstance().context
            // With no SDK context the country stays null, so formatting gets a null alpha-2 code.
            if (context != null) {
                country = WalletSdkHolder.getInstance().findCountryByAlpha2Code(
                    otpModel?.otp?.otpMobileNoCountryCode,
                    context
                )
            }
            val formattedPhoneNumberIntlStandard = SSPhoneNumberUtil.formatMobileNumberIntoIntlStandard(
                otpModel?.otp?.otpMobileNo,
                country?.alpha2Code)
            maskedMobileNumber = maskMiddleDigits(formattedPhoneNumberIntlStandard)
        }

        /**
         * Keeps the first four and last two characters and replaces everything between them with
         * '*'. For example, "+60123456789" (12 chars) masks indices 4 to 9 and gives
         * "+601******89". Strings of six or fewer characters come back unchanged because the range
         * is empty.
         */
        private fun maskMiddleDigits(value: String): String {
            val sb = StringBuilder(value)
            for (i in 4 until sb.length - 2) {
                sb.setCharAt(i, '*')
            }
            return sb.toString()
        }

        fun startResendTimer() {
            // Counts down 10 seconds and ticks about once per second.
            resendTimer = object : CountDownTimer(RESEND_DELAY_MS, RESEND_TICK_MS.toLong()) {
                override fun onTick(millisUntilFinished: Long) {
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    // The seconds left after removing whole minutes. For example, 75000 ms gives 1
                    // minute and 15 seconds, and 9000 ms gives 0 and 9.
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(minutes)
                    val timeString = String.format(StringDecoder.copyValueOf("", 111), minutes, seconds)
                    // The title is only updated while an SDK context exists; otherwise the
                    // previous title stays.
                    WalletSdkHolder.getInstance().context?.let { context ->
                        _resendTitle.value = String.format(context.getString(R.string.SSMOBILEWALLETSDK_OTP_RESEND_TITLE) + " " + timeString)
                    }
                }

                override fun onFinish() {
                    // Resend is enabled only here, when the countdown ends.
                    cancel()
                    _resendEnabled.value = true
                }
            }
        }

        @Suppress("DEPRECATION")
        fun submitOtp(activity: Activity, inputOtp: String) {
            _loading.value = true
            // Writes the entered code into the stored model first, so the request below copies it
            // from there.
            otpModel?.otp?.otpValue = inputOtp
            // The request carries only the OTP reference, type, value and selected card, with the
            // session auth token as walletId.
            val request = SSOtpModelVO().apply {
                otp = SSOtpVO().apply {
                    otpPacNo = otpModel?.otp?.otpPacNo
                    otpType = otpModel?.otp?.otpType
                    otpValue = otpModel?.otp?.otpValue
                }
                selectedWalletCard = otpModel?.selectedWalletCard
                walletId = WalletSessionHolder.getInstance().getAuthToken()
            }

            // The request is sent only when a design has been set on the SDK holder.
            WalletSdkHolder.getInstance().design?.let { design ->
                ApiRequestHelper.api.submitOtp(activity, request, design, object : SSWalletSdkListener {
                    override fun onError(error: SSError?) {
                        _loading.value = false
                        // Application-type errors clear loading but post no error.
                        if (error?.type != SSErrorType.SSErrorTypeApplication) {
                            _requestErrors.value = error
                        }
                    }

                    // Passes the raw request on to the host SDK listener; the result is null when
                    // no listener is registered.
                    override fun onSubmitRequest(requestData: String?, requestParams: String?): String? {
                        return WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(requestData,requestParams)
                    }

                    override fun onResponseCompleted(response: SSResponseVO?) {
                        _loading.value = false
                        // The response is stored before success is posted, so observers of success
                        // can read responseModel.
                        responseModel = response as SSOtpModelVO
                        _success.value = true
                        WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(response)
                    }
                })
            }
        }

        @Suppress("DEPRECATION")
        fun resendOtp(activity: Activity) {
            _loading.value = true
            // A resend needs only the wallet token and the OTP type, not the old reference or
            // value.
            val request = SSOtpModelVO().apply {
                walletId = WalletSessionHolder.getInstance().getAuthToken()
                otp = SSOtpVO().apply {
                    otpType = otpModel?.otp?.otpType
                }
            }
            ApiRequestHelper.api.resendOtp(activity, request, object : SSWalletSdkListener {
                override fun onError(error: SSError?) {
                    _loading.value = false
                    if (error?.type != SSErrorType.SSErrorTypeApplication) {
                        _errors.value = error
                    }
                }

                override fun onSubmitRequest(requestData: String?, requestParams: String?): String? {
                    return WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(requestData,requestParams)
                }

                override fun onResponseCompleted(response: SSResponseVO?) {
                    _loading.value = false
                    // Replaces the OTP block with the new one from the server, so the next
                    // submitOtp sends the new reference.
                    otpModel?.otp = (response as SSOtpModelVO).otp
                    _completed.value = true
                    // A successful resend restores the full attempt count.
                    attemptsLeft = MAX_ATTEMPTS
                    WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(response)
                }
            })
        }

        companion object {
            private const val RESEND_DELAY_MS = 10 * 1000L
            private const val RESEND_TICK_MS = 1000
            private const val MAX_ATTEMPTS = 3
        }
    }

    class OtpViewModelFactory(
        val intent: Intent
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds an OtpViewModel from the stored Intent.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OtpViewModel(intent) as T
        }
    }
}
