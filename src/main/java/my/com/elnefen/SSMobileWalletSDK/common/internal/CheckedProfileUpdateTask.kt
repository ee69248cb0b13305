/*
 * Updates the wallet profile through WalletUpdateManager once an ApiCallback succeeds. When
 * cdcvmType is set, no config check runs. When it is null, the update needs a wallet config whose
 * feature config is absent or has isP2PEnabled true. Otherwise the listener gets the not-supported
 * report. onError forwards the SSError to WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletLocaleException4
import my.com.elnefen.SSMobileWalletCore.internal.WalletUpdateManager
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Updates the wallet profile.
 *
 * With a CDCVM transaction type the profile is updated straight away. Without one it is updated
 * only when a wallet config exists and does not turn off P2P; otherwise the feature is reported
 * as not supported.
 */
class CheckedProfileUpdateTask internal constructor(
    private val cdcvmType: SSMobileWalletSdkEnum.CdcvmTransactionType?,
    private val activity: Activity,
    private val updateModel: SSUpdateProfileModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    /**
     * Example: cdcvmType null with isP2PEnabled false gives the not-supported report. Any non-null
     * cdcvmType updates regardless of the flags.
     */
    override fun onSuccess() {
        if (cdcvmType != null) {
            // The !! expects getInstance to return an instance; a null would throw
            // NullPointerException before updateProfile runs. The same holds at each update call
            // below.
            WalletUpdateManager.getInstance()!!.updateProfile(activity, updateModel, listener)
            return
        }

        val controller = WalletSdkController
        // A missing wallet config on this first lookup skips the flag check and ends in the
        // not-supported report.
        if (WalletSdkController.findWalletConfig(listener) != null) {
            val wallet: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            // A null from this second lookup still lets the update proceed.
            if (wallet == null) {
                WalletUpdateManager.getInstance()!!.updateProfile(activity, updateModel, listener)
                return
            }

            val featureConfig: PartnerTrxFeatureConfigDAO? = wallet.partnerTrxFeatureConfig
            // The P2P flag, not a profile-specific flag, decides whether the update is allowed.
            if (featureConfig == null || featureConfig.isP2PEnabled) {
                WalletUpdateManager.getInstance()!!.updateProfile(activity, updateModel, listener)
                return
            }
        }

        // controller.getInstance() is the same instance as WalletSdkController.getInstance(). No
        // try surrounds this or the update calls.
        WalletSdkController.reportFeatureNotSupportedSafe(controller.getInstance(), listener)
    }

    /**
     * Only WalletLocaleException4 from handleError is swallowed.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: WalletLocaleException4) {
        }
    }
}
