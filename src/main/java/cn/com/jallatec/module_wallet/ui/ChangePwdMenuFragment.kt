/*
 * Shows the PIN menu, whose label offers change or set depending on whether the wallet manager
 * reports a PIN. Tapping the action changes or sets the PIN through the account view model shared
 * with the activity. The change and reset calls receive otpBlock, which opens the verification
 * screen. When that screen returns OTP_RESULT with RESULT_OK, the PIN is reset, and a success
 * message follows 500 ms after the call.
 */
package cn.com.jallatec.module_wallet.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.WalletPwdMenuBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.getNavigationResult
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import kotlinx.coroutines.delay
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

class ChangePwdMenuFragment : BaseVMFragment<WalletPwdMenuBinding>() {
    // Shared with the host activity
    private val userViewModel: AccountViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<AccountViewModel> {
            activity.viewModelStore
            MyViewModelFactory(AccountViewModel::class.java, null)
        }.value
    }

    private val walletViewModel: WalletViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<WalletViewModel> {
            activity.viewModelStore
            MyViewModelFactory(WalletViewModel::class.java, null)
        }.value
    }

    /**
     * Called by the PIN calls with an OTP model. A null model does nothing; otherwise, after 500
     * ms, it navigates to VerifyCodeFragment carrying that model.
     */
    val otpBlock: (SSOtpModelVO?) -> Unit = { otpModelVO ->
        launch {
            delay(500)
            otpModelVO?.let { VerifyCodeFragment.start(findNavController(), it) }
        }
    }
    /**
     * The label is refreshed on every resume, so returning from another screen reflects a PIN set
     * there.
     */
    override fun onResume() {
        super.onResume()

        if(AtlasCore.walletManager.hasSetPin) {
            binding.pinTip.text = getString(R.string.change_pin)
        } else {
            binding.pinTip.text = getString(R.string.setting_pin)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.actionChange.setOnClickListener {
            // With no wallet id, the tap does nothing.
            AtlasCore.walletManager.walletId?.let {
                launch {
                    if(AtlasCore.walletManager.hasSetPin){
                        userViewModel.changeCdcvmPin(otpBlock)
                        delay(500)
                        showOperationState(
                            1,
                            getString(R.string.pin_change_successful)
                        )
                    } else{
                        // The label is re-read from hasSetPin after the call, so it still says set
                        // if no PIN was recorded.
                        userViewModel.setCdcvmPin()
                        if (AtlasCore.walletManager.hasSetPin) {
                            binding.pinTip.text = getString(R.string.change_pin)
                        } else {
                            binding.pinTip.text = getString(R.string.setting_pin)
                        }
                    }
                }

            }
        }

        // Only RESULT_OK from the verification screen triggers resetPin; any other result is
        // ignored.
        getNavigationResult<Int>("OTP_RESULT")?.observe(this) { result ->
            if (result == Activity.RESULT_OK) {
                launch {
                    userViewModel.resetPin(otpBlock)
                    delay(500)
                    showOperationState(
                        1,
                        getString(R.string.pin_change_successful)
                    )
                }
            }
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): WalletPwdMenuBinding {
        // Inflates with the fragment's own layoutInflater, not attached to container.
        return WalletPwdMenuBinding.inflate(layoutInflater)
    }

}
