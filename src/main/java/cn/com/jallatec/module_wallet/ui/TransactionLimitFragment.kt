/*
 * Shows a menu of three transaction limits: per-transaction, daily and monthly. Each row opens the
 * same edit screen, passing under "typeId" the id of the matching account setting type. The edit
 * screen reads that id to pick its title and which setting it loads and saves.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.TransactionLimitFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_wallet.viewmodel.TransactionLimitViewModel
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

class TransactionLimitFragment :BaseVMFragment<TransactionLimitFragmentBinding>(){
    private val walletViewModel by lazy {
        ViewModelProvider(viewModelStore,MyViewModelFactory(TransactionLimitViewModel::class.java, null))[TransactionLimitViewModel::class.java]
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TransactionLimitFragmentBinding {
        return TransactionLimitFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.llPerTransactionLimit.setOnClickListener {
            // The navigation action and the argument key must match what the edit screen reads,
            // because it requires "typeId" to be present.
            findNavController().navigate(R.id.action_transaction_limit_fragment_to_transaction_limit_edit_fragment,
                bundleOf("typeId" to SSMobileWalletCoreEnumType.AccountSettingsType.MaxTransactionSpending.id)
            )
        }
        // Unlike the other two rows, this one uses the click extension instead of
        // setOnClickListener. Otherwise it passes the daily spending id in the same way.
        binding.llDailyTransactionLimit.click {
            findNavController().navigate(R.id.action_transaction_limit_fragment_to_transaction_limit_edit_fragment,
                bundleOf("typeId" to SSMobileWalletCoreEnumType.AccountSettingsType.MaxDailySpending.id)
            )
        }
        binding.llMonthlyTransactionLimit.setOnClickListener {
            findNavController().navigate(R.id.action_transaction_limit_fragment_to_transaction_limit_edit_fragment,
                bundleOf("typeId" to SSMobileWalletCoreEnumType.AccountSettingsType.MaxMonthlySpending.id)
            )
        }
    }
}
