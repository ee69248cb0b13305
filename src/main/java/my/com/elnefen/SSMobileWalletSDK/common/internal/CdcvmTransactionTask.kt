/*
 * Turns an ApiCallback outcome into a CDCVM verification. onSuccess calls
 * CdcvmController.verifyCdcvm with the stored activity, string, design, transaction type and
 * listener. onError forwards the SSError with that listener to WalletSdkController.handleError. It
 * differs from the CDCVM change task only in the extra CdcvmTransactionType and the verify call. A
 * WalletSdkRuntimeFault12 from either call is caught and dropped.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkRuntimeFault12
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO

internal class CdcvmTransactionTask(
    private val activity:Activity,
    private val string:String,
    private val design: SSDesignVO,
    private val type:SSMobileWalletSdkEnum.CdcvmTransactionType,
    private val listener: SSWalletSdkCdcvmListener
) : ApiCallback {

    override fun onSuccess() {
        try {
            CdcvmController.getInstance().verifyCdcvm(activity, string, design, type, listener)
        } catch (e: WalletSdkRuntimeFault12) {
        }
    }

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: WalletSdkRuntimeFault12) {
        }
    }
}
