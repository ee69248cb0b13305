/*
 * Confirms linking a supplementary card. The QR model comes from the hosting activity's intent,
 * and the view model is shared with that activity. Tapping next sends the entered name and number,
 * plus the profile's identification type, to linkSupCard. Only a non-empty result moves on to the
 * success screen.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.entity.SuppelmentQRModel
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.databinding.ConfirmLinkSubWalletFragmentBinding
import cn.com.jallatec.module_wallet.viewmodel.SubWalletViewModel
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

class ConfirmLinkSubWalletFragment : BaseBindingFragment<ConfirmLinkSubWalletFragmentBinding>() {

    /**
     * This is read once, on first access. It is null when the intent carries no "codeData" extra.
     */
    private val codeData: SuppelmentQRModel? by lazy {
        requireActivity().intent.getParcelableExtra("codeData")
    }

    /**
     * The view model is scoped to the activity, so userProfile is shared with other fragments
     * hosted there.
     */
    private val viewModel: SubWalletViewModel by activityViewModels {
        MyViewModelFactory(
            SubWalletViewModel::class.java,
            null
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Any value other than NRIC, including a null profile, shows "Passport".
        binding.tvType.text =
            if (viewModel.userProfile?.identificationType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC)
            "Identity Card" else "Passport"

        binding.actionNext.click {
            launch {
                // If codeData is null, linkSupCard is never called and the result stays null.
                val result = codeData?.let {
                    viewModel.linkSupCard(
                        it,
                        binding.tvName.text.toString(),
                        viewModel.userProfile?.identificationType
                            ?: SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC,
                        binding.tvNumber.text.toString()
                    )
                }
                // A null or empty result leaves the user on this screen.
                if (!result.isNullOrEmpty())
                    findNavController().navigate(cn.com.jallatec.module_base.R.id.link_sub_wallet_success)
            }
        }
    }
}
