/*
 * Handles the service result of a top-up submission and decides the next step for the SDK
 * listener. Each result first dismisses the loading dialog. A successful response leads to OTP
 * validation, a card-payment web view, a direct report of the response, or a rerun of the top-up,
 * in that order of precedence. Screen work is posted to the UI thread through SharedHandler.
 * Errors go to TopUpHandler.reportError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

/**
 * Result listener for top-up callback.
 */
class TopUpRequestCallback(
    private val listener: SSWalletSdkTopUpListener,
    private val topUpModel: SSTopUpModelVO,
    private val topUpHandler: TopUpHandler,
    private val activity: Activity
) : BaseServiceHandler.ResultListener {

    /**
     * The listener is called with the message first and the highlight second, the reverse of this
     * method's parameters.
     */
    override fun resolveText(type: ServiceType?, highlight: String?, message: String?): String? {
        return listener.onSubmitRequest(message, highlight)
    }

    override fun onResult(type: ServiceType?, data: Any?) {
        LoadingDialog.dismissDialog()

        val response = data as SSTopUpModelVO?
        var url: String? = response?.gatewayRequestUrl
        // A non-empty ecom URL overrides the gateway URL: gateway "a" with ecom "b" gives "b",
        // while an empty ecom value keeps "a".
        if (!StringFormatUtil.isEmptyString(response?.ecomGatewayRequestUrl)) {
            url = response?.ecomGatewayRequestUrl
        }

        // OTP validation wins even when a URL is present; a null response skips to the URL check.
        if (response?.isOtpValidationRequired == true) {
            SharedHandler.runOnUiThread { showOtpValidation(listener, response) }
        } else if (url != null) {
            SharedHandler.runOnUiThread { launchCardPayment(topUpModel, url, response, topUpHandler, activity, listener) }
        } else {
            // With no URL, PayNow reports the response as is; other methods clear the async flag
            // and reset the handler state before running the top-up again with false.
            if (topUpModel.topUpDetail?.topUpMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypePayNow) {
                topUpHandler.reportResponse(response, listener)
            } else {
                topUpModel.isAsyncCheck = false
                topUpHandler.resetState()
                topUpHandler.runTopUpWithFlag(activity, topUpModel, false, listener)
            }
        }
    }

    /**
     * Show OTP validation screen.
     */
    private fun showOtpValidation(listener: SSWalletSdkTopUpListener, response: SSTopUpModelVO?) {
        ActivityNavigator.getInstance().finishBindCardActivity()
        ActivityNavigator.getInstance().finishCardDetailActivity()
        listener.shouldPerformOTPValidation(response)
    }

    /**
     * Launch web view for card payment.
     */
    private fun launchCardPayment(
        topUpModel: SSTopUpModelVO,
        url: String,
        response: SSTopUpModelVO?,
        topUpHandler: TopUpHandler,
        activity: Activity,
        listener: SSWalletSdkTopUpListener
    ) {
        // The web view's result is routed to a TopUpResultCallback built from the same handler,
        // activity and listener.
        ActivityNavigator.getInstance().startWebView(
            topUpModel.selectedWalletCard?.cardId,
            url,
            response?.gatewayBaseUrl,
            TopUpResultCallback(topUpHandler, activity, listener),
            null,
            null,
            null
        )
        ActivityNavigator.getInstance().finishBindCardActivity()
        ActivityNavigator.getInstance().finishCardDetailActivity()
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        LoadingDialog.dismissDialog()
        topUpHandler.reportError(error, listener)
    }
}
