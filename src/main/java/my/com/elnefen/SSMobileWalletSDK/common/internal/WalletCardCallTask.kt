/*
 * Acts as an ApiCallback that, on success, passes the activity, card model and listener to
 * SdkRequestDispatcher.submitCardRequest. On error it sends the SSError to
 * WalletSdkController.handleError with the same listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SdkRequestDispatcher
import my.com.elnefen.SSMobileWalletCore.internal.WalletCardCallException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Submits a wallet card request through [SdkRequestDispatcher].
 */
class WalletCardCallTask internal constructor(
    private val activity: Activity,
    private val cardModel: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    /**
     * Only WalletCardCallException from getInstance or submitCardRequest is swallowed. Other
     * exceptions propagate to the caller of onSuccess.
     */
    override fun onSuccess() {
        try {
            val instance = SdkRequestDispatcher.getInstance()
            instance.submitCardRequest(activity, cardModel, listener)
        } catch (ignore: WalletCardCallException) {
        }
    }

    /**
     * A WalletCardCallException raised by handleError is dropped, and this task reports nothing
     * further.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: WalletCardCallException) {
        }
    }
}
