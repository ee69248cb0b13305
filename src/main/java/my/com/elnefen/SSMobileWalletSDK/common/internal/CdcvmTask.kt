/*
 * Turns an ApiCallback outcome into a CDCVM change. onSuccess calls CdcvmController.changeCdcvm
 * with the stored activity, string, design and listener. onError forwards the SSError with that
 * listener to WalletSdkController.handleError. A CoreFault182 from either call is caught and
 * dropped.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault182
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO

internal class CdcvmTask(
    private val activity:Activity,
    private val string:String,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkCdcvmListener
) : ApiCallback {

    override fun onSuccess() {
        try {
            CdcvmController.getInstance().changeCdcvm(activity, string, design, listener)
        } catch (e: CoreFault182) {
        }
    }

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: CoreFault182) {
        }
    }
}
