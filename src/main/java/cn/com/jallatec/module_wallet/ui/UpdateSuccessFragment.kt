/*
 * Shows the success screen after a wallet update and picks where the user goes next from a single
 * TYPE argument set by start. When TYPE is 1, the next button is visible, and it, cancel and back
 * all lead to the confirm-pay destination. For any other value, next is hidden and cancel or back
 * goes to the home screen. An analytics event is inserted each time the view is set up.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.WalletUpgradeAccountFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment

class UpdateSuccessFragment : BaseVMFragment<WalletUpgradeAccountFragmentBinding>() {

    private val type: Int by lazy {
        // A missing TYPE reads as 0 through getInt's default, which selects the home route.
        arguments?.getInt("TYPE") ?: 0
    }

    override val backBlock: (() -> Boolean) = {
        if (type == 1) {
            goPay()
        } else {
            goHome()
        }
        true
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WalletUpgradeAccountFragmentBinding {
        return WalletUpgradeAccountFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // insert events
        val commonEvent = buildEvent(
            "Wallet_Click_Update",
            mapOf(
                "walletLevel" to "2",
                "walletId" to (AtlasCore.walletManager.walletId ?: ""),
                "updateResult" to "1",
                "failedReason" to ""
            )
        )
        insertEvent(commonEvent)
        requireBaseActivity()?.setMainTitle("")
        // Next appears only for type 1, while cancel is always shown and its handler repeats the
        // backBlock choice.
        binding.actionNext.visibility = (if(type == 1) View.VISIBLE else View.GONE)
        binding.actionCancel.visibility = View.VISIBLE
        binding.actionNext.setOnClickListener {
            goPay()
        }
        binding.actionCancel.setOnClickListener {
            if (type == 1) {
                goPay()
            } else {
                goHome()
            }
        }
    }

    /**
     * go home fragment
     */
    private fun goHome() {
        HomeFragment.start(findNavController())
    }

    private fun goPay() {
        val navOptions = navOptions {
            // When wallet_update_account_tip is on the back stack, that entry and everything above
            // it, this screen included, is removed before confirm pay opens, so back from confirm
            // pay skips them.
            popUpTo(R.id.wallet_update_account_tip) {
                inclusive = true
            }
            // If confirm pay is already on top, it is reused rather than stacked a second time.
            launchSingleTop = true
        }
        findNavController().navigate(R.id.navigation_confirm_pay, null, navOptions)
    }

    companion object {

        fun start(navController: NavController, type: Int) {
            navController.navigate(
                R.id.nav_wallet_update_success,
                bundleOf("TYPE" to type)
            )
        }
    }
}
