package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

/**
 * The start-up security check of ApiRequestHelper.initialize reports through this callback: a
 * failed check reaches the init listener as an error; a passed one adds nothing, since
 * initialize completes the listener itself.
 */
class SdkInitCallback(private val listener: SSWalletSdkListener) : ApiCallback {
    override fun onSuccess() {
    }

    override fun onError(e: SSError) {
        ApiRequestHelper.getInstance().handleError(e, listener)
    }
}
