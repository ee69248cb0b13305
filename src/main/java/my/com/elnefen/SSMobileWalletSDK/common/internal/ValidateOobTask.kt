package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreRuntimeException32
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO

/**
 * Carries out the actual out of band validation workflow
 * once _onSuccess()_ is called.
 * @param activity Activity in current view.
 * @param vo OOB Model data object.
 */
internal class ValidateOobTask(private val activity: Activity, private val vo: SSOobModelVO, private val listener: SSWalletSdkListener): LocationJobCallback {
    /**
     * Runs the validation only after the callback reports success. A WalletCoreRuntimeException32
     * thrown by it is swallowed, and any other exception reaches the caller of onSuccess.
     */
    override fun onSuccess() {
        try {
            CardActionController.getInstance().requestOob(activity, this.vo, listener)
        } catch (e: WalletCoreRuntimeException32) {
            // Ignored
        }
    }

    /**
     * The error goes to the shared handler with this task's listener. If the handler throws
     * WalletCoreRuntimeException32, nothing more is reported from here.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        }catch (e: WalletCoreRuntimeException32){
            // Ignored
        }
    }
}
