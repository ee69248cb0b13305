/*
 * Handles the result of a change-password call. On success it records the current API type,
 * cancels OtpFlowManager's flow and forwards the response model to the listener through
 * WalletCoreService.notifyResponse; prompts and errors go to the same listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangePasswordModelVO

class ChangePasswordCallback internal constructor(
    private val listener: SSWalletSdkListener,
    private val service: WalletCoreService
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, text: String?, code: String?): String? =
        try {
            // Argument order is code, then text; a ChangePasswordCallbackException becomes a null
            // answer.
            listener.onSubmitRequest(code, text)
        } catch (e: ChangePasswordCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, value: Any?) {
        try {
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getWalletSdkApiType()
            // Unlike the callbacks that start an OTP step, success here cancels the OTP flow
            // instead of storing a new pending OTP.
            OtpFlowManager.getInstance().cancel()
            // A null value is forwarded as null; a non-null value of another type throws
            // ClassCastException.
            val cpVo = value as SSChangePasswordModelVO?
            WalletCoreService.notifyResponse(service, cpVo, listener)
        } catch (e: ChangePasswordCallbackException) {
        }
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        try {
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: ChangePasswordCallbackException) {
        }
    }
}
