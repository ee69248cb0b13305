/*
 * Connects the location step to CdcvmController. A successful run calls updateBiometric with the
 * operation name, the desired on/off flag, the design and the CDCVM listener captured at
 * construction, and no config is consulted first. A CoreFault35 thrown by updateBiometric or
 * handleError is swallowed, so neither method lets that type escape.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault35
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO

/**
 * On success updates the biometric CDCVM setting to cdcvmOperationStatus for the operation;
 * errors go to the shared handler.
 */
class CdcvmFingerprintSetupCallback(
    private val activity: Activity,
    private val cdcvmOperation: String,
    private val cdcvmOperationStatus: Boolean,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkCdcvmListener,
) : LocationJobCallback {

    /**
     * cdcvmOperationStatus is passed as given, so both true and false requests go through this
     * same call.
     */
    override fun onSuccess() {
        try {
            CdcvmController.getInstance()
                .updateBiometric(activity, cdcvmOperation, cdcvmOperationStatus, design, listener)
        } catch (ignored: CoreFault35) {
        }
    }

    /**
     * The same SSWalletSdkCdcvmListener that updateBiometric would receive is used here for error
     * reporting.
     */
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: CoreFault35) {
        }
    }
}
