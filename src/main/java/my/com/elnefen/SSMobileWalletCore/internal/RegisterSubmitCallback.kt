/*
 * Handles the result of a registration submit request: it records the current API type on
 * WalletSdkHolder, hands the returned profile to the validator's reportStatus, and forwards any
 * error to the validator.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

internal class RegisterSubmitCallback(private val listener: SSWalletSdkListener, private val validator: EkycProfileValidator) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, enteringText: String?, key: String?): String? {
        return listener.onSubmitRequest(key, enteringText)
    }

    override fun onResult(type: ServiceType?, obj: Any?) {
        // Stored before reportStatus runs, so the holder already has the API type when the status
        // is reported.
        WalletSdkHolder.getInstance().apiType = ApiRequestHelper.getApiType()
        val profile = obj as SSUpdateProfileModelVO?
        validator.reportStatus(profile, listener)
    }

    override fun onError(type: ServiceType?, e: SSError?) {
        validator.forwardError(e, listener)
    }
}
