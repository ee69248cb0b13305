/*
 * Displays a withdrawal for the user to confirm before it is sent. It shows the bank details,
 * amount and fee from the WithdrawInfo passed in the arguments, alongside wallet figures read from
 * AtlasCore.walletManager. Pressing confirm starts a job that calls WalletViewModel.withdrawal.
 * The fragment then waits for WalletViewModel.operationState to pick the next screen. The view
 * models are activity-scoped, so they are shared with the other wallet fragments of the same
 * activity.
 */
package cn.com.jallatec.module_wallet.ui

import cn.com.jallatec.module_wallet.ktx.toWalletTime
import com.kunminx.architecture.ui.callback.observeInFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.lib_util.ext.DateTime
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.databinding.ConfirmInformantionFragmentBinding
import cn.com.jallatec.module_base.entity.WithdrawInfo
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import java.math.BigDecimal

/**
 * 提现里确认信息界面
 */
class ConfirmInformationFragment :
    BaseVMFragment<ConfirmInformantionFragmentBinding>() {

    /**
     * Read lazily from the arguments, so it is null when the fragment is opened without going
     * through start().
     */
    private val withdrawInfo: WithdrawInfo? by lazy {
        arguments?.getParcelable(WITHDRAW_INFO)
    }

    companion object {
        private const val WITHDRAW_INFO = "DATA"

        /**
         * Navigates to this screen with the WithdrawInfo packed under the key that withdrawInfo
         * reads back.
         */
        fun start(
            navController: NavController,
            data: WithdrawInfo
        ) {
            navController.navigate(R.id.nav_confirm_information, bundleOf(WITHDRAW_INFO to data))
        }
    }

    /**
     * Activity-scoped, so the same instance is handed to every fragment of the host activity.
     */
    private val userViewModel: AccountViewModel by activityViewModels {
        MyViewModelFactory(
            AccountViewModel::class.java,
            null
        )
    }
    private val walletViewModel: WalletViewModel by activityViewModels {
        MyViewModelFactory(
            WalletViewModel::class.java,
            null
        )
    }


    override fun bindingView(
        inflater: LayoutInflater
        , container: ViewGroup?
    ): ConfirmInformantionFragmentBinding {
        return ConfirmInformantionFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(
        view: View
        , savedInstanceState: Bundle?
    ) {
        // Holds the current withdrawal job so the state observer below can cancel it.
        var job: Job? = null
        binding.accountHolderNameValue.text = withdrawInfo?.bankInfo?.bankAccountName
        binding.accountNumberValue.text = withdrawInfo?.bankInfo?.bankNumber
        binding.bankNameValue.text = withdrawInfo?.bankInfo?.bankName
        binding.root.findViewById<TextView>(R.id.wallet_id).text =
            AtlasCore.walletManager.balanceCardNumber
        // Divides the stored balance by 100 and shows two decimals, so a balance of 12345 appears
        // as "RM 123.45".
        binding.root.findViewById<TextView>(R.id.tv_balance).text =
            "RM " + BigDecimal(AtlasCore.walletManager.balance).divide(
                BigDecimal.valueOf(100)
            ).setScale(2)
        binding.root.findViewById<TextView>(R.id.tv_available_balance).text =
            "RM " + BigDecimal(AtlasCore.walletManager.availableBalance).divide(
                BigDecimal.valueOf(100)
            ).setScale(2)

        val refreshTime =
            DateTime.toWalletTime(AtlasCore.walletManager.lastTime.toString())
        binding.root.findViewById<TextView>(R.id.refresh_time).text = refreshTime

        // Forces two decimal places on the amount, so an amount of 50 appears as "RM50.00".
        val decimal = withdrawInfo?.amount?.let {
            BigDecimal(it).setScale(2)
        }
        binding.withdrawalAmountValue.text = "RM$decimal"
        binding.processingFeeValue.text = "RM${withdrawInfo?.processingFee}"
        binding.confirmNextBtn.setOnClickListener {
            withdrawInfo?.let {
                // Runs the withdrawal after a 500 ms delay through the base launch helper; the
                // cancel block sends the user back to HomeFragment.
                val newJob = launch(block = {
                    delay(500)
                    walletViewModel.withdrawal(it)
                }, cancel = {
                    HomeFragment.start(findNavController())
                })
                job = newJob
                // The job is handed to the dialog as well as stored in job, so the dialog is tied
                // to this same request.
                showDialog(true, newJob)
            }
        }

        // Whatever the value, any state that arrives first cancels a job that has not yet
        // completed.
        walletViewModel.operationState.observeInFragment(this, Observer { state ->
            val current = job
            if (current != null && current.isCompleted.not()) {
                current.cancel()
            }

            when (state) {
                // State 2 is success and opens the success screen with the same WithdrawInfo.
                2 -> {
                    //显示提现成功界面
                    WithdrawalSuccessFragment.start(findNavController(), withdrawInfo!!)
                }
                // State 3 is failure and logs a Wallet_Click_Withdraw event with result "0",
                // sending an empty walletId when none is set.
                3 -> {
                    //提现失败
                    val walletId = AtlasCore.walletManager.walletId
                    insertEvent(
                        buildEvent("Wallet_Click_Withdraw",
                            mapOf(
                                "walletId" to (walletId ?: ""),
                                "result" to "0"
                            )
                        )
                    )
                    job?.cancel()
                }
            }
        })
    }
}
