/*
 * Creates a CDCVM setup once the location step succeeds by passing the activity, language string,
 * design and CDCVM listener to CdcvmController.createCdcvm. A location error is instead sent to
 * WalletSdkController's handleError. CoreFault52 from either call is caught and ignored.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault52
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO

class CdcvmPinSetupCallback(
    private val activity: Activity,
    private val lang: String,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkCdcvmListener,
) : LocationJobCallback {

    /**
     * lang is forwarded unchanged. Nothing here checks it beyond Kotlin's non-null String type, so
     * an empty value still reaches createCdcvm.
     */
    override fun onSuccess() {
        try {
            CdcvmController.getInstance()
                .createCdcvm(activity, lang, design, listener)
        } catch (ignored: CoreFault52) {
        }
    }

    /**
     * No create call is made on this path; only the error handler runs.
     */
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: CoreFault52) {
        }
    }
}
