/*
 * Runs the given eKYC steps through EkycProfileValidator.startEkycSteps when the ApiCallback
 * succeeds, passing the activity, profile, design, step list and validation listener. On error the
 * SSError goes to ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

class UpdateProfileAction(
    private val activity: Activity,
    private val profile: SSUpdateProfileModelVO,
    private val design: SSDesignVO,
    private val steps: ArrayList<WalletSdkEnum.EkycStepType>,
    private val listener: SSWalletSdkProfileValidationListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            // The steps ArrayList is held by reference and passed as is, so changes made to it
            // before onSuccess runs reach the validator. An SdkBalanceException is caught and
            // discarded in both callbacks.
            EkycProfileValidator.getInstance().startEkycSteps(
                activity,
                profile,
                design,
                steps,
                listener
            )
        } catch (ignored: SdkBalanceException) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: SdkBalanceException) {}
    }
}
