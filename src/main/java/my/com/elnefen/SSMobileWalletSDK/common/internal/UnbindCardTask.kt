/*
 * Once the ApiCallback reports success, looks up the e-commerce config through WalletActions and
 * submits a card binding through BindCardController with the stored listener. If the config is
 * missing or its bind-card flag is false, the feature is reported as not supported instead. Errors
 * go to the handler of the controller instance obtained from actions, and a WalletBindException is
 * dropped on both paths.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.BindCardController
import my.com.elnefen.SSMobileWalletCore.internal.WalletBindException
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions.actions
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO

/**
 * Bind card task
 */
class UnbindCardTask internal constructor(
    mySSWalletSdkListener: SSWalletSdkBindCardListener,
    activity: Activity,
    model: SSBindCardModelVO
) : ApiCallback {
    /**
     * The constructor parameters are copied into private fields so that both callbacks can reach
     * them later.
     */
    private val listener: SSWalletSdkBindCardListener = mySSWalletSdkListener
    private val activity: Activity = activity
    private val model: SSBindCardModelVO = model
    override fun onSuccess() {
        try {
            // The config is fetched twice. If the second fetch returns null, the flag check below
            // is skipped and the binding is still submitted.
            if (WalletActions.getEcomConfigOrNull(
                    actions,
                    listener
                ) != null
            ) {
                val ecomConfigDAO = WalletActions.getEcomConfigOrNull(
                    actions,
                    listener
                )
                if (ecomConfigDAO != null) {
                    if (!ecomConfigDAO.isBindCardEnabled) {
                        // Report the feature not supported error
                        WalletSdkController.reportFeatureNotSupportedSafe(
                            actions.getInstance(),
                            listener
                        )
                        // Returning here keeps the submit below from running when binding is
                        // turned off.
                        return
                    }
                }
                BindCardController.getSharedInstance()
                    .submitBindCardWithListener(
                        activity, model,
                        listener
                    )
            } else {
                // Report the feature not supported error
                WalletSdkController.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
            }
        } catch (ignored: WalletBindException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            actions.getInstance().handleError(error, listener)
        } catch (ignored: WalletBindException) {
        }
    }
}
