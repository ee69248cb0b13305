/*
 * Fetches notifications through WalletNotificationManager.fetchNotifications once the ApiCallback
 * succeeds, passing the activity, model and listener. On failure it passes the SSError to
 * ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSNotificationModelVO

class NotificationAction(
    private val activity: Activity,
    private val notificationModel: SSNotificationModelVO,
    private val listener: SSWalletSdkListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            // A WalletNotificationException from either callback is caught with no further
            // handling.
            WalletNotificationManager.getInstance().fetchNotifications(activity, notificationModel, listener)
        } catch (ignored: WalletNotificationException) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletNotificationException) {}
    }
}
