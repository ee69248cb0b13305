/*
 * Shows the receipt screen after a withdrawal. The companion start navigates to
 * nav_withdraw_success with a WithdrawInfo stored in the arguments under DATA, and the lazy data
 * property reads it back. initView records a withdraw click event with result "1", clears the
 * title and fills the bank, fee, transaction and amount fields. The confirm button and the back
 * handler both lead to HomeFragment.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.WithdrawSuccessFragmentBinding
import cn.com.jallatec.module_base.entity.WithdrawInfo
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import java.math.BigDecimal
import java.math.RoundingMode

class WithdrawalSuccessFragment :
    BaseVMFragment<WithdrawSuccessFragmentBinding>() {

    /**
     * Lazy, so the arguments are read once, on first access in initView; it is null when the
     * fragment was opened without a WithdrawInfo under DATA.
     */
    private val data: WithdrawInfo? by lazy {
        arguments?.getParcelable(DATA)
    }


    /**
     * Back always goes to the home screen and the block returns true after navigating.
     */
    override val backBlock: (() -> Boolean) = {
        HomeFragment.start(findNavController())
        true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A missing wallet id becomes an empty string, so the event is still recorded.
        val walletId = AtlasCore.walletManager.walletId ?: ""
        insertEvent(buildEvent(
            "Wallet_Click_Withdraw", mapOf(
                "walletId" to walletId, "result" to "1"
            )
        ))
        requireBaseActivity()?.setMainTitle("")
        binding.confirmNextBtn.setOnClickListener {
            HomeFragment.start(findNavController())
        }


        // When data is null, every value field keeps its layout default.
        data?.let {
            binding.bankNameValue.text = it.bankInfo.bankName
            binding.accountHolderNameValue.text = it.bankInfo.bankAccountName
            binding.accountNumberValue.text = it.bankInfo.bankNumber
            // Values are rounded half up to two decimals. For example, "12.5" shows as "RM12.50".
            binding.processingFeeValue.text = "RM${BigDecimal(it.processingFee).setScale(2, RoundingMode.HALF_UP)}"
            binding.transactionIdValue.text = it.trId
            binding.withdrawalAmountValue.text = "RM${BigDecimal(it.amount).setScale(2, RoundingMode.HALF_UP)}"
        }

    }

    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?
    ): WithdrawSuccessFragmentBinding {
        return WithdrawSuccessFragmentBinding.inflate(layoutInflater)
    }

    companion object {
        private const val DATA = "DATA"

        /**
         * The bundle key must stay DATA, the same key that data reads.
         */
        fun start(navController: NavController, withdrawInfo: WithdrawInfo) {
            navController.navigate(
                R.id.nav_withdraw_success, bundleOf(DATA to withdrawInfo)
            )
        }
    }

}
