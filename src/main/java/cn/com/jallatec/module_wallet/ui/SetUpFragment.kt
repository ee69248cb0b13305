/*
 * Wallet settings screen where each tapped row navigates to another destination, some only after
 * checks. The info row syncs data through the shared WalletViewModel inside a job given to
 * showDialog, then navigates. The transaction-limit row checks checkAllowTransection, then asks
 * the view model whether a PIN is set, and navigates only when one is. Click handlers are wired in
 * initView on the binding built by bindingView.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.WalletSetupFragmentBinding
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import kotlinx.coroutines.launch

class SetUpFragment() : WalletBaseFragment<WalletSetupFragmentBinding>() {
    // Both view models are shared with the hosting activity
    private val accountViewModel: AccountViewModel by lazy {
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
    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.actionInfo.setOnClickListener {
            // Without a user profile the tap does nothing: no sync, no dialog, no navigation.
            if (AtlasCore.walletManager.userProfile != null) {
                val job = launch({
                    walletViewModel.syncData()
                    // Runs only after syncData returns, so the info screen opens on data that has
                    // already been synced.
                    findNavController().navigate(R.id.nav_wallet_info)
                })
                showDialog(true, job)
            }

        }
        binding.carAccount.click {
            findNavController().navigate(R.id.action_nav_wallet_set_up_to_car_account)
        }
        binding.transactionLimit.click {
            // A false result ends the handler before any coroutine starts.
            if (!checkAllowTransection()) return@click
            lifecycleScope.launch {
                val hasSetPin = walletViewModel.validationPin()
                Log.d("AAA", "initView: $hasSetPin")
                // A false result leaves the user on this screen with no further action here.
                if (hasSetPin) {
                    // The coroutine suspends until the fragment is at least resumed, so navigation
                    // is not attempted while it is paused or stopped.
                    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                        findNavController().navigate(R.id.action_nav_wallet_set_up_to_transaction_limit_fragment)
                    }
                }
            }
        }
        binding.actionRecharge.setOnClickListener {
            findNavController().navigate(R.id.nav_change_menu_fragment)
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): WalletSetupFragmentBinding {
        // The binding is inflated without the container, so it is not attached to a parent here.
        return WalletSetupFragmentBinding.inflate(layoutInflater)
    }

}
