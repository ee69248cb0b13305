/*
 * Withdrawal amount entry screen: it shows the wallet balance and the withdrawal charge, and it
 * checks the typed amount against the maximum before moving on to the bank card screen. It reads
 * withdrawalModelVO from the wallet view model but never fills it itself, so that object must
 * already be populated before this screen opens. Each edit of the amount field toggles the
 * currency prefix and, through changeEnable, the Next button. On a valid click the amount is
 * converted to hundredths, written into that same shared object, and the object is handed to
 * BankCardInformationFragment.
 */
package cn.com.jallatec.module_wallet.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.WithdrawHomeFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

import reactivecircus.flowbinding.android.widget.textChanges

class WithdrawHomeFragment : BaseVMFragment<WithdrawHomeFragmentBinding>() {
    // View models are shared with the hosting activity
    private val userViewModel: AccountViewModel by lazy {
        val activity = requireActivity()
        // Backing the lazy with the activity's store means every fragment in that activity gets
        // the same instance; .value creates or fetches it on first access of this property.
        createViewModelLazy(
            AccountViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(
                    AccountViewModel::class.java, null
                )
            }
        ).value
    }
    private val walletViewModel: WalletViewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            WalletViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(
                    WalletViewModel::class.java, null
                )
            }
        ).value
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): WithdrawHomeFragmentBinding =
        WithdrawHomeFragmentBinding.inflate(layoutInflater)

    companion object {

        // The destination is fixed, so the same screen opens whatever withdrawVO holds.
        fun start(navController: NavController, withdrawVO: SSWithdrawalModelVO) {
            navController.navigate(R.id.nav_withdraw_main)
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Stored amounts are in hundredths of the displayed unit
        binding.currentBalance.text =
            "RM " + BigDecimal(AtlasCore.walletManager.balance).divide(
                BigDecimal.valueOf(100), 2, RoundingMode.HALF_EVEN
            ).setScale(2)
        // The tip's own layout text serves as the format template. A charge of 150 divides exactly
        // to 1.5, and setScale(2) then gives 1.50.
        binding.chargeTip.text = String.format(
            binding.chargeTip.text.toString(),
            "RM " + walletViewModel.withdrawalModelVO?.withdrawalDetail?.withdrawalCharges?.let {
                BigDecimal(it).divide(
                    BigDecimal.valueOf(100)
                )
            }?.setScale(2)
        )
        binding.withdrawalNextBtn.setOnClickListener {
            // The maximum is used without dividing by 100, so it is compared in hundredths against
            // the converted input. If it is absent the limit is zero and any positive amount is
            // refused.
            val maxBalance =
                walletViewModel.withdrawalModelVO?.withdrawalDetail?.withdrawalMaxAmount?.let { BigDecimal(it).setScale(2) }
                    ?: BigDecimal.ZERO
            // Typing 123.456 gives 12345.6, which truncates to 12345.60. Against a maximum of
            // 50000 the difference is positive, so the withdrawal proceeds.
            val inputBalance =
                BigDecimal(binding.withdrawalAmountEt.text.toString()).multiply(
                    BigDecimal.valueOf(
                        100
                    )
                ).setScale(2, RoundingMode.DOWN)
            val subtract = maxBalance.subtract(inputBalance)
            // Only a negative difference means the input exceeds the limit. An amount exactly
            // equal to the maximum is accepted.
            if (subtract < 0.toBigDecimal()) {
                showOperationState(
                    -1, getString(R.string.withdrawal_limit)
                )
                return@setOnClickListener
            }
            // The write goes into the shared object, which is how the next screen learns the
            // amount. If the object is null nothing is stored, and null is passed on.
            walletViewModel.withdrawalModelVO?.withdrawalDetail?.amount = inputBalance.toString()
            BankCardInformationFragment.start(findNavController(), walletViewModel.withdrawalModelVO)
        }
        binding.withdrawalAmountEt.textChanges().onEach {
            // The currency prefix shows only while the field has text.
            if (!TextUtils.isEmpty(it)) binding.prefix.text = "RM"
            else binding.prefix.text = ""
            changeEnable(it.toString())
        }.launchIn(lifecycleScope)
    }

    /**
     * Decides whether Next can be pressed from the raw field text. For example 0.005 disables it
     * and 0.01 enables it.
     */
    private fun changeEnable(string: String) {
        return try {
            if (string.toDouble() < 0.01) {
                binding.withdrawalNextBtn.setTextColor(
                    resources.getColor(
                        R.color.dddd_white,
                        null
                    )
                )
                // Clearing the tint lets the button fall back to its background's own colour.
                binding.withdrawalNextBtn.backgroundTintList = null
                binding.withdrawalNextBtn.isEnabled = false
            } else {
                binding.withdrawalNextBtn.isEnabled = true
                binding.withdrawalNextBtn.setTextColor(
                    resources.getColor(
                        R.color.white,
                        null
                    )
                )
                binding.withdrawalNextBtn.backgroundTintList =
                    ColorStateList.valueOf(
                        resources.getColor(
                            R.color.base_green,
                            null
                        )
                    )
            }
        } catch (e: Exception) {
            binding.withdrawalNextBtn.setTextColor(
                resources.getColor(
                    R.color.dddd_white,
                    null
                )
            )
            binding.withdrawalNextBtn.backgroundTintList = null
            binding.withdrawalNextBtn.isEnabled = false
        }
    }

}
