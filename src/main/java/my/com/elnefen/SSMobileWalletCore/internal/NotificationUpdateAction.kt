/*
 * On success, passes the notification model to WalletNotificationManager.deleteNotifications
 * together with the activity and listener. On failure it hands the SSError to
 * ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSNotificationModelVO

class NotificationUpdateAction(
    private val activity: Activity,
    private val notificationModel: SSNotificationModelVO,
    private val listener: SSWalletSdkListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            // A WalletAccountException from this call, or from handleError in onError, is caught
            // and dropped.
            WalletNotificationManager.getInstance().deleteNotifications(activity, notificationModel, listener)
        } catch (ignored: WalletAccountException) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletAccountException) {}
    }
}
