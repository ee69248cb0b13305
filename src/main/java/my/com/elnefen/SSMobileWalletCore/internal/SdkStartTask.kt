package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

/** Starts profile verification for the activity; errors are passed to the listener. */
class SdkStartTask(private val activity: Activity, private val listener: SSWalletSdkListener) :
    ApiCallback {

    /**
     * The engine is looked up through get() on each run rather than held by the task.
     */
    override fun onSuccess() {
        EkycProfileValidator.getInstance()
            .startBackgroundCheck(activity, listener)
    }

    override fun onError(error: SSError) {
        // Errors are routed through ServiceClient.handleError instead of calling the listener
        // directly.
        ServiceClient.getInstance().handleError(error, listener)
    }
}
