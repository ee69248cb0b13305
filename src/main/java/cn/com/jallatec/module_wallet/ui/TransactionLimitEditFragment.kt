/*
 * Lets the user view and change one spending limit of the wallet, chosen by the "typeId" argument.
 * initView sets the title, starts loading the current setting and wires the save button and the
 * text watcher. initObserver takes each emitted walletCardModel and derives the upper bound, the
 * tip text, the prefilled value and an input filter from it. Amounts are kept in hundredths: the
 * fragment divides by 100 for display and multiplies by 100 before saving. maxMaximum is the state
 * shared by the observer, the filter and the text watcher.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.TransactionLimitEditFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_wallet.viewmodel.TransactionLimitViewModel
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges
import java.math.BigDecimal

class TransactionLimitEditFragment : BaseVMFragment<TransactionLimitEditFragmentBinding>() {
    private val walletViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(TransactionLimitViewModel::class.java, null)
        )[TransactionLimitViewModel::class.java]
    }

    /**
     * Upper bound in whole units, truncated by toInt. It stays 0 until the model emits, and while
     * it is 0 the range 1..0 is empty, so save stays disabled.
     */
    private var maxMaximum = 0
    /**
     * This is null only when no arguments bundle is set, and then the !! uses below throw.
     */
    private val typeId by lazy { arguments?.getInt("typeId") }
    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?
    ): TransactionLimitEditFragmentBinding {
        return TransactionLimitEditFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Called before the load starts, so the collector is already in place when the result
        // arrives.
        initObserver()
        val title = when (typeId) {
            SSMobileWalletCoreEnumType.AccountSettingsType.MaxTransactionSpending.id -> {
                getString(R.string.per_transaction_limit)
            }
            SSMobileWalletCoreEnumType.AccountSettingsType.MaxDailySpending.id -> {
                getString(R.string.daily_transaction_limit)
            }
            SSMobileWalletCoreEnumType.AccountSettingsType.MaxMonthlySpending.id -> {
                getString(R.string.monthly_transaction_limit)
            }
            else -> {
                ""
            }
        }
        activityBar()?.setMainTitle(title)

        // The loading job goes to showDialog. Its result comes back through walletCardModel, not
        // through a return value.
        showDialog(true, walletViewModel.getWalletLimit(typeId!!))

        binding.actionSave.click {
            // Converts to hundredths, so "25" is sent as "2500".
            var limit: BigDecimal? = binding.etTransactionLimit.text.toString().toBigDecimalOrNull()
            limit = limit?.multiply(BigDecimal(100))
            val job = walletViewModel.setWalletLimit(limit.toString(), typeId!!)
            showDialog(true, job)
            // A null cause means the job completed normally. After a failure or cancellation the
            // screen stays open.
            job.invokeOnCompletion {
                if (it == null) {
                    showOperationState(1, getString(R.string.successfully))
                    findNavController().popBackStack()
                }
            }
        }
        binding.etTransactionLimit.textChanges().onEach {
            // Decimal text such as "12.5" does not parse as an Int, so the save button is disabled
            // for it.
            val v = it.toString().toIntOrNull()
            if (v != null) {
                // The tip's enabled state marks input above the bound.
                binding.limitTips.isEnabled = v > maxMaximum
                binding.actionSave.isEnabled = v in 1..maxMaximum
            }else{
                binding.actionSave.isEnabled = false
            }
        }.launchIn(lifecycleScope)
    }

    private fun initObserver() {
        walletViewModel.walletCardModel.onEach {
            maxMaximum =
                it?.accountSettings?.maxAmountLimit?.toBigDecimalOrNull()?.divide(BigDecimal(100))
                    ?.toInt() ?: 0
            // Inside the filter, maxMaximum is read each time it runs, so it checks against the
            // latest emitted bound.
            binding.limitTips.text = getString(R.string.maximum_transaction_value, maxMaximum.toString())
            it?.accountSettings?.currentLimit?.toBigDecimalOrNull()?.let {
                binding.etTransactionLimit.setText(it.divide(BigDecimal(100)).toString())
            }
            // Setting this replaces the whole filter array on every emission, which drops any
            // filters the field had before.
            binding.etTransactionLimit.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
                try {
                    val newVal = dest.subSequence(0, dstart).toString() +
                        source.subSequence(start, end).toString() +
                        dest.subSequence(dend, dest.length).toString()
                    // The candidate is the existing text with the replaced range swapped for the inserted text. With a
                    // bound of 5000, typing "1" after "500" gives 5001, which is rejected by
                    // returning "".
                    return@InputFilter if (newVal.toInt() <= maxMaximum) null else ""
                } catch (nfe: Throwable) {
                    // Input that cannot be parsed is accepted unchanged
                }
                // Returning null keeps the source text as typed.
                return@InputFilter null
            })
        }.launchIn(lifecycleScope)
    }
}
