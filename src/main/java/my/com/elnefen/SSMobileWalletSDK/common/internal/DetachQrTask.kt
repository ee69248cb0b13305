package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.ProfileUpdateController
import my.com.elnefen.SSMobileWalletCore.internal.UpdateProfileTaskException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Carries out the actual profile updating workflow
 * once _onSuccess()_ is called.
 * @param activity Activity in current view.
 * @param vo Data object
 */
internal class DetachQrTask(private val activity: Activity, private val vo: SSUpdateProfileModelVO, private val listener: SSWalletSdkListener): LocationJobCallback {
    /**
     * Updates the profile only after the callback reports success. An UpdateProfileTaskException
     * is swallowed, and any other exception reaches the caller of onSuccess.
     */
    override fun onSuccess() {
        try{
            ProfileUpdateController.getInstance()!!.updateProfile(activity, vo, listener)
        }catch (e: UpdateProfileTaskException){
            // Ignored
        }
    }

    /**
     * The error goes to the shared handler with this task's listener. If the handler throws
     * UpdateProfileTaskException, nothing more is reported from here.
     */
    override fun onError(e: SSError) {
        try{
            WalletSdkController.getInstance().handleError(e, listener)
        }catch (e: UpdateProfileTaskException){
            // Ignored
        }
    }
}
