/*
 * Bridges the service-handler callbacks of a password request to the SDK listener. Text prompts go
 * straight to the listener. Results and errors go to WalletCoreService, along with the listener it
 * must notify.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangePasswordModelVO

internal class VerifyPasswordCallback(
    private val listener: SSWalletSdkListener,
   private val service: WalletCoreService
) : BaseServiceHandler.ResultListener {
    override fun resolveText(
        serviceType: ServiceType?,
        messageCode: String?,
        messageText: String?
    ): String? {
        try {
            // Passes the text before the code, the reverse of the parameter order; yields null if
            // ChangePasswordResultException is thrown.
            return listener.onSubmitRequest(messageText, messageCode)
        } catch (e: ChangePasswordResultException) {
            return null
        }
    }

    override fun onResult(serviceType: ServiceType?, data: Any?) {
        try {
            // Records the current API type on the holder before the response is handed on; a
            // non-null result of another type fails the cast.
            WalletSdkHolder.getInstance().apiType = ApiRequestHelper.api.getApiType()
            val resultVO = data as SSChangePasswordModelVO?
            service.notifyResponse(resultVO, listener)
        } catch (e: ChangePasswordResultException) {
        }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            service.notifyError(error, listener)
        } catch (e: ChangePasswordResultException) {
        }
    }
}
