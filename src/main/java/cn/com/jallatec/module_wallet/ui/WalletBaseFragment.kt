/*
 * Gates wallet actions on the user profile held by AtlasCore.walletManager, read afresh on every
 * call. Before an action, a subclass calls checkAllowUpgrade or checkAllowTransection. Each
 * returns true when the profile's eKYC validity, risk-profile-assessment status and profile type
 * pass its rules. Otherwise it shows an under-review dialog and returns false.
 * checkIfNeedResubmission starts an account update when eKYC needs resubmission and no review is
 * pending.
 */
package cn.com.jallatec.module_wallet.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.R as BaseR
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_wallet.R
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.launch
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCValidityStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType

abstract class WalletBaseFragment<T : ViewBinding> : BaseVMFragment<T>() {

    /**
     * Needs all three: valid eKYC, a personal profile type, and an assessment status of verified
     * or unknown. With justCheck set, a failure returns false silently instead of showing the
     * dialog.
     */
    fun checkAllowUpgrade(justCheck: Boolean = false): Boolean {
        val userProfile = AtlasCore.walletManager.userProfile
        val rpaStatusType=AtlasCore.walletManager.userProfile?.riskProfileAssessmentStatusType
        // A null profile makes this false, so the whole check fails.
        val isPersonalProfile = userProfile?.let {
            it.profileType in listOf(
                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance,
                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium,
                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal
            )
        } ?: false
        // A null assessment status is not in the list and fails. Example: valid eKYC,
        // PersonalPremium and PendingReview return false.
        if (userProfile?.ekycValidityStatus == EKYCValidityStatus.eKYCValidityStatusValid && isPersonalProfile
            && rpaStatusType in listOf(
                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusVerified,
                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusUnknown
            )
        ) {
            return true
        }else {
            if (!justCheck) {
                // Both buttons only dismiss, so the dialog is purely informational. It is shown on
                // childFragmentManager, which ties it to this fragment.
                val dialog = DefaultConfirmDialog(this)
                dialog.setTitle(getString(R.string.wallet_under_review))
                dialog.setRightText(resources.getString(BaseR.string.confirm))
                dialog.setLeftClick {
                    dialog.dismiss()
                }
                dialog.setRightClick {
                    dialog.dismiss()
                }
                dialog.show(childFragmentManager)
            }
            return false
        }
    }


    /**
     * A null eKYC status never matches, so nothing happens. A null assessment status passes the
     * !in test.
     */
    fun checkIfNeedResubmission()
    {
        val eKYCValidityStatus=AtlasCore.walletManager.userProfile?.ekycValidityStatus
        val rpaStatusType=AtlasCore.walletManager.userProfile?.riskProfileAssessmentStatusType
        Log.d(TAG, "ekycValidityStatus: $eKYCValidityStatus,rpaStatusType:$rpaStatusType,profileType:${AtlasCore.walletManager.userProfile?.profileType}")
        if(eKYCValidityStatus in listOf(SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusResubmissionRequired,
                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusReverifyRequired)&&
            rpaStatusType !in listOf(RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview,
                RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingSecondReview)
        )
        {
            // lifecycleScope cancels the update when this fragment's lifecycle is destroyed.
            // runCatching discards any exception from updateAccount, so failures go unreported.
            // The top activity comes from ActivityUtils rather than this fragment's host.
            lifecycleScope.launch {
                runCatching {
                    AtlasCore.walletManager.updateAccount(ActivityUtils.getTopActivity())
                }
            }
        }


    }

    /**
     * Looser than checkAllowUpgrade: valid eKYC or a verified assessment is enough, and so are
     * pending or failed assessment states, provided the profile is personal. Example:
     * ResubmissionRequired eKYC, a Failed assessment and Personal return true through the second
     * branch.
     */
    fun checkAllowTransection(): Boolean {
        val eKYCValidityStatus = AtlasCore.walletManager.userProfile?.ekycValidityStatus
        val rpaStatusType =
            AtlasCore.walletManager.userProfile?.riskProfileAssessmentStatusType
        val profileType = AtlasCore.walletManager.userProfile?.profileType
        Log.d(TAG, "checkAllowTransection:$eKYCValidityStatus, $rpaStatusType, $profileType")
        // A null profile gives a null profileType, which is not in the list, so every branch but
        // the dialog is ruled out.
        val isPersonalProfile = profileType in listOf(
            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance,
            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium,
            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal
        )
        if ((eKYCValidityStatus == EKYCValidityStatus.eKYCValidityStatusValid || rpaStatusType == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusVerified) &&
            isPersonalProfile
        ) {
            return true
        } else if ((rpaStatusType == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD ||
                    rpaStatusType == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview ||
                        rpaStatusType == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingSecondReview ||
                        rpaStatusType == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingResubmission ||
                        rpaStatusType == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusFailed
                        ) &&
            isPersonalProfile
        ) {
            return true
        } else {
            // Unlike checkAllowUpgrade, this check has no silent mode, so a failed check always
            // shows the dialog.
            val dialog = DefaultConfirmDialog(this)
            dialog.setTitle(getString(R.string.wallet_under_review))
            dialog.setRightText(resources.getString(BaseR.string.confirm))
            dialog.setLeftClick {
                dialog.dismiss()
            }
            dialog.setRightClick {
                dialog.dismiss()
            }
            dialog.show(childFragmentManager)
            return false
        }
    }
}
