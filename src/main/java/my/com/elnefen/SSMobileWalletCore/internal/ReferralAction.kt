/*
 * Submits a referral through WalletCoreService.submitReferral after the ApiCallback succeeds,
 * optionally checking the CRM configuration from ApiRequestHelper.getCrmConfig first. A blocked
 * referral is reported through reportUnsupportedFeature instead of being submitted, and errors go
 * to ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSReferralModelVO

class ReferralAction(
    private val checkProgramEnabled: Boolean,
    private val listener: SSWalletSdkListener,
    private val activity: Activity,
    private val referralModel: SSReferralModelVO
) : ApiCallback {
    override fun onSuccess() {
        // When checkProgramEnabled is false, both checks are skipped and the referral is submitted
        // directly.
        if (checkProgramEnabled) {
            // The referral flow is blocked when there is no CRM config or the program is disabled
            if (ApiRequestHelper.getCrmConfig(listener) == null) {
                ApiRequestHelper.getInstance().reportUnsupportedFeature(listener)
                return
            }
            val configuration = ApiRequestHelper.getCrmConfig(listener)
            // Only an explicit false blocks here. If getPartnerCRMFeatureConfig() or the flag is
            // null, null == false evaluates to false and submission proceeds.
            if (configuration?.getPartnerCRMFeatureConfig()?.isReferralProgramEnabled == false) {
                ApiRequestHelper.getInstance().reportUnsupportedFeature(listener)
                return
            }
        }
        WalletCoreService.getInstance().submitReferral(activity, referralModel, listener)
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletSdkRuntimeFault10) {
        }
    }
}
