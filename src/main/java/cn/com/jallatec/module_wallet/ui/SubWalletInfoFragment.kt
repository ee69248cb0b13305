/*
 * Shows read-only details of the supplementary profile selected in the activity-scoped
 * SubWalletViewModel, matching it against the wallet manager's profile list by wallet id. The
 * matched profile is written back as currentSdkSupplement, which the edit screen opened from
 * llEdit reads for its prefill. Name, ID type and both limits are bound straight from that
 * profile.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.lib_util.ext.click
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.databinding.SubWalletInfoFragmentBinding
import cn.com.jallatec.module_wallet.viewmodel.SubWalletViewModel

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

class SubWalletInfoFragment : BaseBindingFragment<SubWalletInfoFragmentBinding>() {
    // Shared with the host activity so the selected supplement survives navigation
    private val viewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            SubWalletViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(SubWalletViewModel::class.java, null)
            }
        ).value
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        val list = AtlasCore.walletManager.supplementaryProfileList
        val current = viewModel.currentSupplement
        // If either the list or the selection is missing, nothing is bound and
        // currentSdkSupplement keeps its previous value.
        if (list != null && current != null) {
            val supplement = list.firstOrNull {
                // Only the first walletIds entry is compared, and first() throws when walletIds is
                // empty; firstOrNull yields null if no profile matches.
                current.walletIds.first().walletId == it.profileSettings?.walletId
            }
            // Assigned even when null, so a failed match clears any earlier selection.
            viewModel.currentSdkSupplement = supplement
            binding.tvName.text = supplement?.profileSettings?.fullName
            binding.tvType.text =
                if (supplement?.identificationType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC) {
                    "Identity Card"
                } else {
                    "Passport"
                }
            binding.tvDailyLimit.text = supplement?.profileSettings?.maxDailyLimit
            binding.tvTransactionLimit.text = supplement?.profileSettings?.maxTxnLimit
        }
        binding.llEdit.click {
            findNavController().navigate(R.id.sub_wallet_info_edit)
        }

    }
}
