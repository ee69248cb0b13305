/*
 * Acts as an ApiCallback for card binding. On success it passes the stored activity, bind model
 * and listener to BindCardController's shared instance to start binding. On error it hands the
 * SSError and the same listener to WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.BindCardController
import my.com.elnefen.SSMobileWalletCore.internal.BindCardException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO

/**
 * Starts the bind-card flow through [BindCardController].
 */
class BindCardTask internal constructor(
    private val activity: Activity,
    private val bindModel: SSBindCardModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    /**
     * Only BindCardException thrown by startBindCard is caught and dropped. Any other exception
     * reaches whoever invoked onSuccess.
     */
    override fun onSuccess() {
        try {
            BindCardController.getSharedInstance().startBindCard(activity, bindModel, listener)
        } catch (ignore: BindCardException) {
        }
    }

    /**
     * A BindCardException thrown while handling the error is dropped here, and this task reports
     * nothing further.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: BindCardException) {
        }
    }
}
