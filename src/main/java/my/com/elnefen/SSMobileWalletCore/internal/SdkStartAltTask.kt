package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

/** Starts the purpose-of-usage flow for the activity; errors are passed to the listener. */
class SdkStartAltTask(private val activity: Activity, private val listener: SSWalletSdkListener) :
    ApiCallback {

    override fun onSuccess() {
        // Same inputs as SdkStartTask, but this begins the purpose-of-usage flow rather than
        // verification.
        EkycProfileValidator.getInstance().startWalletCheck(activity, listener)
    }

    override fun onError(error: SSError) {
        // Errors take the same ServiceClient route as SdkStartTask.
        ServiceClient.getInstance().handleError(error, listener)
    }
}
