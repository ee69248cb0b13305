/*
 * Runs an account upgrade when the user taps next, but only once a wallet exists: it calls
 * updateAccount(true) and routes by the returned profile. A verified eKYC status shows a success
 * state, waits, syncs wallet data, then opens the register or update success screen depending on
 * the TYPE argument. A pending eKYC status or a pending risk review opens a status screen. An
 * SSError with code "81001" opens a confirm dialog whose buttons both finish the activity.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.UpgradeAccountEntityBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.setNavigationResult
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO

class UpdateAccountEntityFragment : BaseVMFragment<UpgradeAccountEntityBinding>() {
    // Activity-scoped view models, resolved on first access
    private val userViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<AccountViewModel> {
            activity.viewModelStore
            MyViewModelFactory(AccountViewModel::class.java, null)
        }.value
    }
    private val walletViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<WalletViewModel> {
            activity.viewModelStore
            MyViewModelFactory(WalletViewModel::class.java, null)
        }.value
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.actionNext.setOnClickListener {
            // With no wallet id, the tap does nothing.
            if (AtlasCore.walletManager.walletId != null) {
                // The value returned by launch goes to showDialog(true, ...). The error callback
                // passed to launch returns true on every path.
                showDialog(true, launch({
                    delay(400)
                    // A null result fails every check below and reaches the final else, which only
                    // logs it.
                    val data = userViewModel.updateAccount(true) as SSUserProfileVO?
                    lifecycleScope.launchWhenResumed {
                        if (data?.ekycStatus == SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified) {
                            withContext(Dispatchers.Main) {
                                showOperationState(1, "Update Successful")
                                delay(500L)
                                // Wallet data is synced after the success state has shown for 500
                                // ms and before any navigation.
                                walletViewModel.syncData()
                                withContext(Dispatchers.Main) {
                                    // A missing TYPE argument counts as 0. For example, no
                                    // arguments opens RegisterSuccessFragment, while TYPE 2 sets
                                    // the upgrade result and opens UpdateSuccessFragment with 2.
                                    val type = arguments?.getInt("TYPE") ?: 0
                                    if (type == 0) {
                                        RegisterSuccessFragment.start(findNavController())
                                    } else {
                                        // Whoever reads the "UPGRADE_RESULT" key gets -1 on both
                                        // the success path and the pending path.
                                        setNavigationResult(-1, "UPGRADE_RESULT")
                                        UpdateSuccessFragment.start(findNavController(), arguments?.getInt("TYPE") ?: 0)
                                    }
                                }
                            }
                        } else if (data?.ekycStatus == SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending
                            || listOf<SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType>(
                                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview,
                                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingSecondReview
                            )
                                .contains(data?.riskProfileAssessmentStatusType)
                        ) {
                            LogUtils.d("状态是$data")
                            setNavigationResult(-1, "UPGRADE_RESULT")
                            // The status screen always gets the pending eKYC id, even when only
                            // the risk review status sent the flow here.
                            UpdateStatusFragment.start(
                                findNavController(),
                                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending.id,
                                resources.getString(R.string.update_statue_pending1),
                                true,
                            )
                        }else{
                            LogUtils.d(data)
                        }
                    }


                }, error = { e ->
                    if (e is SSError) {
                        if (e.code == "81001") {
                            // The dialog is shown only when the lifecycle is at least resumed, so
                            // it is never committed to childFragmentManager while the fragment's
                            // state is saved.
                            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                                val dialog = DefaultConfirmDialog(this@UpdateAccountEntityFragment)
                                dialog.setTitle(e.message ?: "")
                                dialog.setRightText(resources.getString(R.string.confirm))
                                // Each of the two buttons finishes the whole activity, not just
                                // this fragment.
                                dialog.setLeftClick {
                                    requireActivity().finish()
                                }
                                dialog.setRightClick {
                                    requireActivity().finish()
                                }
                                dialog.show(childFragmentManager)
                            }
                            return@launch true
                        }
                    }

                    return@launch true
                }))
            }
        }
    }

    /**
     * Inflates the view binding without attaching it to the container.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): UpgradeAccountEntityBinding {
        return UpgradeAccountEntityBinding.inflate(layoutInflater)
    }
}
