package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

/**
 * Passes the stored error to the listener, if there is one, when invoked.
 */
class ErrorCallback(private val listener: SSWalletSdkListener?, private val error: SSError) :
    SizeChangeListener {

    /**
     * Width and height are ignored; every size change delivers the same stored error again.
     */
    override fun onSizeChanged(width: Int, height: Int) {
        listener?.onError(error)
    }
}
