/*
 * Bridges the callbacks of a profile-update service call to an app's SSWalletSdkListener by way of
 * WalletUpdateManager. Text requests go straight to the listener. Results and errors first cancel
 * the CdcvmController instance, then go through WalletUpdateManager's notify methods, which hand
 * delivery to SharedHandler.runOnUiThread.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

internal class ProfileUpdateListener(
        private val listener: SSWalletSdkListener,
        private val manager: WalletUpdateManager
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: SSMobileWalletCoreEnumType.ServiceType?, key: String?, placeholder: String?): String? {
        return try {
            listener.onSubmitRequest(placeholder, key)
        } catch (e: ProfileUpdateListenerException) {
            null
        }
    }

    override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, data: Any?) {
        try {
            // Records the current API type on WalletSdkHolder before the response is delivered.
            WalletSdkHolder.getInstance().apiType = ApiRequestHelper.getApiType()
            // Nullable cast: null data passes through as null, but data of any other type throws
            // ClassCastException.
            val ssUpdateProfileModelVO = data as SSUpdateProfileModelVO?
            CdcvmController.getInstance().cancel()
            WalletUpdateManager.notifyResponse(manager, ssUpdateProfileModelVO, listener)
        } catch (e: ProfileUpdateListenerException) {
        }
    }

    override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, e: SSError?) {
        try {
            CdcvmController.getInstance().cancel()
            WalletUpdateManager.notifyError(manager, e, listener)
        } catch (e: ProfileUpdateListenerException) {
        }
    }

}
