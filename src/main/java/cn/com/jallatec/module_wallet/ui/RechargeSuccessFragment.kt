/*
 * Shows the result screen after a wallet top-up. It reads the type, amount and method arguments
 * passed through start, logs a top-up event, and fills in the amount, the method and the current
 * wallet balance. The type argument decides which single button is shown and where both that
 * button and the back action lead: type 1 continues to the confirm-pay screen, and any other type
 * goes home.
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
import cn.com.jallatec.module_base.databinding.WalletRechargeSuccessFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import java.math.BigDecimal

class RechargeSuccessFragment : BaseVMFragment<WalletRechargeSuccessFragmentBinding>() {
    companion object {
        fun start(navController: NavController, type: Int, amount: String, method: String) {
            // These keys must match the ones read by the lazy properties below; note that "TYPE"
            // is upper case while the others are lower case.
            navController.navigate(R.id.nav_recharge_success, bundleOf("TYPE" to type, "amount" to amount, "method" to method))
        }
    }

    private val type by lazy {
        // Missing arguments give type 0, which shows the cancel button and makes back go home.
        arguments?.getInt("TYPE") ?: 0
    }

    private val method by lazy {
        arguments?.getString("method")
    }

    private val amount by lazy {
        arguments?.getString("amount")
    }

    /**
     * Always returns true after navigating, so the same type check drives both the button and the
     * back action.
     */
    override val backBlock: (() -> Boolean) = {
        if (type == 1) {
            goPay()
        } else {
            goHome()
        }
        true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        insertEvent(buildEvent("Wallet_Click_Topup", mapOf("walletId" to (AtlasCore.walletManager.walletId ?: ""), "result" to "1")))
        requireBaseActivity()?.setMainTitle("")

        // Only types 1 and 0 show a button; for any other type both buttons are hidden and back is
        // the only way out.
        binding.actionNext.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.actionCancel.visibility = if (type == 0) View.VISIBLE else View.GONE
        binding.amount.text = "RM" + amount
        binding.method.text = method
        // balance is held in cents
        binding.withdrawalAmountValue.text ="RM"+ BigDecimal(AtlasCore.walletManager.balance).divide(BigDecimal(100)).setScale(2)

        binding.actionNext.setOnClickListener {
            goPay()
        }
        binding.actionCancel.setOnClickListener {
            goHome()
        }
    }

    private fun goPay() {
        val navOptions = navOptions {
            // Popping up to and including nav_recharge_main removes the whole recharge flow from
            // the back stack, so back from confirm pay does not return here. launchSingleTop
            // avoids stacking a second copy of the destination.
            popUpTo(R.id.nav_recharge_main) { inclusive = true }
            launchSingleTop = true
        }
        findNavController().navigate(R.id.navigation_confirm_pay, null, navOptions)
    }

    private fun goHome() {
        HomeFragment.start(findNavController())
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): WalletRechargeSuccessFragmentBinding {
        return WalletRechargeSuccessFragmentBinding.inflate(layoutInflater)
    }

}
