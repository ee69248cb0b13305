/*
 * Shows the signed-in wallet user's profile and offers an account upgrade. Each time the hidden
 * state changes, onHidden reads the profile held by AtlasCore.walletManager and fills the name,
 * ID, email, balance limit and level fields. It shows the upgrade button and tip only when
 * checkAllowUpgrade(true) passes and the profile is not the advance type. Tapping the button
 * re-checks with checkAllowUpgrade() before navigating to UpdateAccountTipFragment, and a
 * RESULT_OK returned under "UPGRADE_RESULT" hides both views again.
 */
package cn.com.jallatec.module_wallet.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.databinding.WalletUserInfoBinding
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.getNavigationResult
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import java.math.BigDecimal
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.*

class UserInfoFragment : WalletBaseFragment<WalletUserInfoBinding>() {
    // Resolved on first access through activityViewModels, so it is scoped to the host activity
    // and shared with its other fragments; requireActivity throws if this runs before the fragment
    // is attached.
    private val userViewModel: AccountViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<AccountViewModel> {
            activity.viewModelStore
            MyViewModelFactory(AccountViewModel::class.java, null)
        }.value
    }
    // Same activity-scoped lazy lookup as userViewModel, here for the WalletViewModel.
    private val walletViewModel: WalletViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<WalletViewModel> {
            activity.viewModelStore
            MyViewModelFactory(WalletViewModel::class.java, null)
        }.value
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.tvNext.setOnClickListener {
            if (checkAllowUpgrade()){
                UpdateAccountTipFragment.start(findNavController(),2)
            }
        }
        // The safe call skips observing when no result holder is returned; observing with this
        // ties the observer to the fragment's lifecycle.
        getNavigationResult<Int>("UPGRADE_RESULT")?.observe(this) {
            if (it == Activity.RESULT_OK) {
                binding.tvNext.visibility = View.GONE
                binding.tvTip.visibility = View.GONE
            }
        }
    }

    // Both dialog handlers only dismiss the dialog.
    private fun onConfirmClick(it: DefaultConfirmDialog) {
        it.dismiss()
    }

    private fun onCancelClick(it: DefaultConfirmDialog) {
        it.dismiss()
    }

    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        // Nothing is refreshed when no profile is loaded, so the fields keep their previous text.
        AtlasCore.walletManager.userProfile?.let {
            Log.d(TAG, "onHidden: ${it.profileType}")
            Log.d(TAG, "onHidden: ${it.walletProfileList?.firstOrNull()?.profileMaxBalance}")
            binding.fullName.setText(it.fullName)
            binding.idCard.setText(it.identificationNo)
            binding.tvEmail.setText(it.email)
            // The stored maximum balance is divided by 100 for display, e.g. 500000 becomes "RM
            // 5000"; division by 100 always terminates, so divide needs no rounding mode, and a
            // missing value shows "RM --".
            binding.tvBalanceLimit.setText(
                "RM ${
                    it.walletProfileList?.firstOrNull()?.profileMaxBalance
                        ?.let { b ->
                            BigDecimal(b).divide(
                                BigDecimal.valueOf(
                                    100
                                )
                            ).toString()
                        } ?: "--"
                }"
            )
            // Profile types not listed below show an empty level.
            binding.tvLevel.setText(
                when (it.profileType) {
                    ProfileTypePersonal -> {
                        "Basic Wallet"
                    }

                    ProfileTypePersonalUnverified -> {
                        "Unverified"
                    }

                    ProfileTypePersonalAdvance -> {
                        "Advance Wallet"
                    }

                    ProfileTypePersonalVerified -> {
                        "PersonalVerified"
                    }

                    ProfileTypeBusiness -> {
                        "Business"
                    }

                    else -> ""
                }
            )
            // Advance profiles never see the upgrade button, whatever checkAllowUpgrade returns.
            if (checkAllowUpgrade(true) && it.profileType != ProfileTypePersonalAdvance) {
                binding.tvNext.visibility = View.VISIBLE
                binding.tvTip.visibility = View.VISIBLE
            } else {
                binding.tvNext.visibility = View.GONE
                binding.tvTip.visibility = View.GONE
            }
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?) =
        WalletUserInfoBinding.inflate(inflater)
}
