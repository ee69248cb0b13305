/*
 * After the location step succeeds, requests spending limits for the card model through
 * CardActionController.retrieveSpendingLimits, passing the activity and listener along. Location
 * errors are handed to WalletSdkController's handleError. A CoreFault17 from either call is caught
 * and not reported.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault17
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

class SpendingLimitDetailsListCallback(
    private val activity: Activity,
    private val cardModel: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener,
) : LocationJobCallback {

    /**
     * No config or permission check comes before the request.
     */
    override fun onSuccess() {
        try {
            CardActionController.getInstance()
                .retrieveSpendingLimits(activity, cardModel, listener)
        } catch (ignored: CoreFault17) {
        }
    }

    /**
     * A caught CoreFault17 is not passed to the listener.
     */
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: CoreFault17) {
        }
    }
}
