/*
 * Delivers a fixed SSError to an optional SDK listener whenever a size change is signalled,
 * ignoring the left and top values it receives.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultYoke
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

/**
 * If the listener is null, onSizeChanged does nothing. If the listener's onError throws a
 * WalletFaultYoke, it is caught and dropped.
 */
class ErrorReportingCallback internal constructor(listener: SSWalletSdkListener?, error: SSError) :
    SizeChangeListener {
    private val listener: SSWalletSdkListener? = listener
    private val error: SSError = error
    override fun onSizeChanged(left: Int, top: Int) {
        try {
            listener?.onError(
                error
            )
        } catch (ignored: WalletFaultYoke) {
        }
    }
}
