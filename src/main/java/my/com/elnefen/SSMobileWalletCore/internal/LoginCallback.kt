/*
 * Relays a login result straight to the listener through WalletCoreService.notifyResponse and
 * errors through notifyError, with no OTP step and without updating the holder's API type.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO

class LoginCallback internal constructor(
    private val listener: SSWalletSdkLoginListener,
    private val service: WalletCoreService
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, text: String?, code: String?): String? =
        try {
            // Code is passed before text; a LoginCallbackException yields null.
            listener.onSubmitRequest(code, text)
        } catch (e: LoginCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, value: Any?) {
        try {
            // Null is forwarded as null; a non-null value of another type throws
            // ClassCastException instead of being forwarded.
            val loginVo = value as SSLoginModelVO?
            WalletCoreService.notifyResponse(service, loginVo, listener)
        } catch (e: LoginCallbackException) {
        }
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        try {
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: LoginCallbackException) {
        }
    }
}
