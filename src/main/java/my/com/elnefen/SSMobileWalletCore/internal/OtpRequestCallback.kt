/*
 * Result listener for the OTP resend request started by OtpRequestManager.executeRequestOtp. It
 * lets the SDK listener resolve request text and forwards success and error outcomes to
 * OtpRequestManager, which delivers them on the UI thread.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

class OtpRequestCallback(
    private val listener: SSWalletSdkListener,
    private val manager: OtpRequestManager
) : BaseServiceHandler.ResultListener {

    /**
     * Returns whatever the SDK listener supplies for this tag and URL; an OtpCallbackException
     * makes it return null.
     */
    override fun resolveText(type: SSMobileWalletCoreEnumType.ServiceType?, currentUrl: String?, tag: String?): String? {
        return try {
            listener.onSubmitRequest(tag, currentUrl)
        } catch (e: OtpCallbackException) {
            null
        }
    }

    override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, responseObject: Any?) {
        try {
            // Records the controller's current API type on the shared holder before the response
            // is forwarded.
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
            // The cast expects the response object to be an SSOtpModelVO.
            val response = responseObject as SSOtpModelVO
            OtpRequestManager.notifyResponse(manager, response, listener)
        } catch (e: OtpCallbackException) {}
    }

    override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
        try {
            // Error delivery goes through the manager, which logs the error and posts it to the UI
            // thread.
            OtpRequestManager.notifyError(manager, error, listener)
        } catch (e: OtpCallbackException) {}
    }
}
