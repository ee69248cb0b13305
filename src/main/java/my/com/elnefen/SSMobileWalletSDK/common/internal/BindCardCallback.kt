/*
 * Starts card binding once the location step succeeds, gated by the e-commerce config. onSuccess
 * asks WalletSdkController.getEcomConfigOrNull for the config. If bind card is allowed, it hands
 * the activity, design, model and bind-card listener to
 * BindCardController.startBindCardWithDesign. Otherwise the listener gets the not-supported
 * report, and location errors go to the shared handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.BindCardController
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.SdkPaymentException
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO

class BindCardCallback(
    private val listener: SSWalletSdkBindCardListener,
    private val activity: Activity,
    private val design: SSDesignVO,
    private val bindCardModel: SSBindCardModelVO,
) : LocationJobCallback {

    override fun onSuccess() {
        val actions = WalletSdkController.WalletActions
        // Unlike the AutoPay callbacks, this gate reads the e-commerce config through
        // getEcomConfigOrNull with WalletSdkController.actions, not the wallet config. A null
        // result skips to the not-supported report.
        if (WalletSdkController.getEcomConfigOrNull(WalletSdkController.actions, listener) != null) {
            val ecomConfig: EcomConfigDAO? = WalletSdkController.getEcomConfigOrNull(WalletSdkController.actions, listener)
            // Binding proceeds when isBindCardEnabled is true. False falls through to the report
            // below.
            if (ecomConfig == null || ecomConfig.isBindCardEnabled) {
                BindCardController.getSharedInstance()
                    .startBindCardWithDesign(activity, design, bindCardModel, listener)
                return
            }
        }
        actions.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
    }

    /**
     * Only SdkPaymentException from handleError is caught. onSuccess has no try, so exceptions
     * raised there reach the caller.
     */
    override fun onError(error: SSError) {
        try {
            val actions = WalletSdkController.WalletActions
            actions.getInstance().handleError(error, listener)
        } catch (ignored: SdkPaymentException) {
        }
    }
}
