/*
 * Bridges an ApiCallback result to the mobile-number change. On success it hands the stored
 * activity, model, listener and replace flag to WalletSdkChangeMobileNumberManager.submitChange.
 * On error it routes the SSError to ApiRequestHelper.handleError for the same listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkChangeMobileNumberListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangeMobileNumberModelVO

class ChangeMobileNumberAction(
    private val activity: Activity,
    private val changeModel: SSChangeMobileNumberModelVO,
    private val listener: SSWalletSdkChangeMobileNumberListener,
    private val replace: Boolean
) : ApiCallback {
    override fun onSuccess() {
        try {
            // The !! throws if getInstance returns null. A WalletFaultUtensil from submitChange is
            // caught and dropped.
            WalletSdkChangeMobileNumberManager.getInstance()!!.submitChange(activity, changeModel, listener, replace)
        } catch (ignored: WalletFaultUtensil) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletFaultUtensil) {}
    }
}
