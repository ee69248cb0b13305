/*
 * Receives the occupation service response and relays it: a result is cast to SSOccupationModelVO
 * and reported through the validator, an error is forwarded through the validator, and text
 * lookups are delegated to the listener's onSubmitRequest.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOccupationModelVO

internal class OccupationServiceCallback (
    private val listener: SSWalletSdkListener,
    private val validator: EkycProfileValidator) : BaseServiceHandler.ResultListener {

    override fun onResult(serviceType: ServiceType?, responseObject: Any?) {

        try {
            // A null response passes through as null; a non-null response of another type raises
            // ClassCastException.
            val occupationList = responseObject as SSOccupationModelVO?
            validator.reportStatus(occupationList, listener)
        } catch (err: WalletCoreFault23) {
        }
    }

    override fun onError(generatorType: ServiceType?, err: SSError?) {

        try {
            validator.forwardError(err, listener)
        } catch (err2: WalletCoreFault23) {
        }
    }

    override fun resolveText(
        serviceType: ServiceType?,
        textId: String?,
        defaultText: String?
    ): String? {
        try {
            // The argument order is defaultText first, then textId; a caught fault yields null.
            return listener.onSubmitRequest(defaultText, textId)
        } catch (err: WalletCoreFault23) {
            return null
        }
    }
}
