/*
 * Reports a session login result by recording the controller's API type in the shared holder and
 * forwarding the login model to the listener; errors and text prompts go to the same listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO

class SessionLoginCallback internal constructor(
    private val listener: SSWalletSdkListener,
    private val service: WalletCoreService
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, text: String?, code: String?): String? =
        try {
            // Code is passed before text; a SessionLoginCallbackException gives null.
            listener.onSubmitRequest(code, text)
        } catch (e: SessionLoginCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, value: Any?) {
        try {
            // Differs from LoginCallback's onResult only in this step, and the class takes a plain
            // SSWalletSdkListener instead of a login listener.
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getWalletSdkApiType()
            // Null is forwarded as null; a non-null value of another type throws
            // ClassCastException.
            val loginVo = value as SSLoginModelVO?
            WalletCoreService.notifyResponse(service, loginVo, listener)
        } catch (e: SessionLoginCallbackException) {
        }
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        try {
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: SessionLoginCallbackException) {
        }
    }
}
