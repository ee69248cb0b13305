/*
 * Stores a spending reply as the manager's spending model and forwards it to the listener. The SDK
 * holder's apiType is set from WalletSdkController.errorReporting() first. This callback keeps no
 * request model. Its error path dispatches without cancelling the CdcvmController session.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingResultCallback(
    private val listener: SSWalletSdkSpendingListener,
    private val manager: SpendingManager
) : BaseServiceHandler.ResultListener {

    override fun resolveText(serviceType: ServiceType?, contentType: String?, method: String?): String? =
        try { listener.onSubmitRequest(method, contentType) } catch (e: WalletVoucherException) { null }

    override fun onResult(serviceType: ServiceType?, result: Any?) {
        try {
            WalletSdkHolder.getInstance().apiType = WalletSdkController.errorReporting()
            // The nullable cast lets a null result through, and the null is stored as the model,
            // replacing what was held.
            val payload = result as SSSpendingModelVO?
            SpendingManager.setSpendingModel(manager, payload)
            SpendingManager.dispatchResponse(manager, payload, listener)
        } catch (e: WalletVoucherException) { }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            SpendingManager.dispatchError(manager, error, listener)
        } catch (e: WalletVoucherException) { }
    }
}
