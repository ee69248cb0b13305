/*
 * Once the ApiCallback reports success, submits a supplementary card update through the shared
 * WalletRequestDispatcher with the stored activity, profile model and listener. Errors go to the
 * handler of the controller instance from actions. A WalletProfileException2 is dropped on both
 * paths, and no wallet config is checked first.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletProfileException2
import my.com.elnefen.SSMobileWalletCore.internal.WalletRequestDispatcher
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions.actions
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Update Wallet Profile Task
 */
class UnlinkSupCardTask internal constructor(
    activity: Activity,
    model: SSUpdateProfileModelVO,
    mySSWalletSdkListener: SSWalletSdkListener
) : ApiCallback {
    private val activity: Activity
    private val model: SSUpdateProfileModelVO
    private val listener: SSWalletSdkListener = mySSWalletSdkListener

    /**
     * activity and model are assigned here, while listener is set in its declaration. All three
     * fields are set before either callback can run.
     */
    init {
        this.activity = activity
        this.model = model
    }

    override fun onSuccess() {
        try {
            WalletRequestDispatcher.getInstance().submitSupplementCardUpdate(activity, model, listener)
        } catch (ignored: WalletProfileException2) {
        }
    }

    override fun onError(error: SSError) {
        try {
            actions.getInstance().handleError(error, listener)
        } catch (ignored: WalletProfileException2) {
        }
    }
}
