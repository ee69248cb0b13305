/*
 * Updates the CDCVM setting named by cdcvmOperation after the location step succeeds, through
 * CdcvmController.updateCdcvm with the stored activity, design and listener. Location failures go
 * to the handleError obtained from WalletSdkController.WalletActions. A WalletRuntimeError30
 * raised on either path is caught and discarded.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletRuntimeError30
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO

class CdcvmSdkCallback(
    private val activity: Activity,
    private val cdcvmOperation: String,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkCdcvmListener,
) : LocationJobCallback {

    /**
     * Unlike CdcvmFingerprintSetupCallback, no on/off flag is passed, only the operation string.
     */
    override fun onSuccess() {
        try {
            CdcvmController.getInstance()
                .updateCdcvm(activity, cdcvmOperation, design, listener)
        } catch (ignored: WalletRuntimeError30) {
        }
    }

    /**
     * The controller is reached through actions.getInstance() here, whereas the PIN and
     * fingerprint callbacks call WalletSdkController.getInstance() directly.
     */
    override fun onError(error: SSError) {
        try {
            val actions = WalletSdkController.WalletActions
            actions.getInstance().handleError(error, listener)
        } catch (ignored: WalletRuntimeError30) {
        }
    }
}
