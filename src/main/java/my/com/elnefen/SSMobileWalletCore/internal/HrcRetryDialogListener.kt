/*
 * Turns a button press on the HRC retry dialog into a restart or an abort of the flow that raised
 * it. The button code arrives as the width argument of onSizeChanged, and the height is ignored.
 * Each instance serves one flow. The profile-check constructor sets the validator and profile, and
 * the service constructor sets the service, request and service type. onSizeChanged picks the path
 * by whether the validator is null.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Buttons of the HRC check-failed dialog: -1 tries again, -2 gives up with an error. Raised either
 * by the profile check of [EkycProfileValidator] or by a request of [WalletCoreService].
 */
internal class HrcRetryDialogListener private constructor(
    private val validator: EkycProfileValidator?,
    private val profile: SSUpdateProfileModelVO?,
    private val service: WalletCoreService?,
    private val request: SSRegisterModelVO?,
    private val serviceType: ServiceType?,
    private val listener: SSWalletSdkListener
) : SizeChangeListener {

    /**
     * Used by HrcCheckCallback's onError. The listener must also implement
     * SSWalletSdkProfileValidationListener, or the try-again path throws ClassCastException when
     * it casts it.
     */
    constructor(validator: EkycProfileValidator, profile: SSUpdateProfileModelVO, listener: SSWalletSdkListener) :
        this(validator, profile, null, null, null, listener)

    //try again回调监听
    constructor(service: WalletCoreService, request: SSRegisterModelVO, serviceType: ServiceType, listener: SSWalletSdkListener) :
        this(null, null, service, request, serviceType, listener)

    override fun onSizeChanged(width: Int, height: Int) {
        val validator = validator
        if (validator != null) {
            onProfileCheckButton(validator, profile!!, width)
        } else {
            // On the service path all three service fields must be set, or !! throws
            // NullPointerException.
            onServiceButton(service!!, request!!, serviceType!!, width)
        }
    }

    private fun onProfileCheckButton(validator: EkycProfileValidator, profile: SSUpdateProfileModelVO, width: Int) {
        // Codes other than -1 and -2 do nothing. On -1 the check restarts from the HRC web view
        // activity with the same profile and false as its third argument; that activity must still
        // exist, since it is read with !!.
        when(width) {
            -2 -> {
                //maybe later
                validator.setBusy(false)
                // Giving up marks the flow as started, as HrcCheckCallback's success path does.
                // The web view then closes before the error goes out.
                validator.setFlowStarted(true)
                ActivityNavigator.getInstance().finishHrcWebViewActivity()
                val error = SSError(
                    StringDecoder.copyValueOf("", 87), SSErrorType.SSErrorTypeBusiness, StringDecoder.copyValueOf("", 76),
                    null,
                    SdkRuntime.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_HRC_CHECK_STATUS_FAILED),
                    null, null)
                validator.forwardError(error, listener)
            }

            -1 -> {
                //try again
                validator.startProfileCheck(ActivityNavigator.getInstance().getHrcWebViewActivity()!!,
                    profile, false, listener as SSWalletSdkProfileValidationListener)
            }
        }
    }

    private fun onServiceButton(service: WalletCoreService, request: SSRegisterModelVO, serviceType: ServiceType, w: Int) {
        when(w){
            -1 ->{
                // Retries the same request and service type from the HRC web view activity, with
                // false as the fourth argument.
                service.startService(
                    ActivityNavigator.getInstance().getHrcWebViewActivity()!!, request,
                    serviceType, false, listener
                )
            }
            -2 ->{
                service.setBusy(false)
                // As on the profile path, giving up frees the service from busy and marks it in
                // progress before the web view closes and the error is reported.
                service.setInProgress(true)
                ActivityNavigator.getInstance().finishHrcWebViewActivity()
                val error = SSError(
                    StringDecoder.copyValueOf("", 114),
                    SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 37),
                    null,
                    ContextProvider.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_HRC_CHECK_STATUS_FAILED),
                    null,
                    null
                )
                service.notifyError(error, listener)
            }

        }
    }
}
