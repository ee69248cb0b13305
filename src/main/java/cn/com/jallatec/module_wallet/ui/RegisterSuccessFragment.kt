/*
 * Confirms a finished wallet registration. Both the Next button and the back action make
 * wallet_home the graph's start destination and then open HomeFragment.
 */
package cn.com.jallatec.module_wallet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.WalletRegisterSuccessFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment

class RegisterSuccessFragment : BaseVMFragment<WalletRegisterSuccessFragmentBinding>() {

    companion object {
        fun start(navController: NavController) {
            navController.navigate(R.id.nav_wallet_register_success)
        }
    }

    /**
     * Back always reports true after going home.
     */
    override val backBlock: (() -> Boolean) = {
        backHome();true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        requireBaseActivity()?.setMainTitle("")
        binding.actionNext.setOnClickListener {
           backHome()
        }
    }

    private fun backHome() {
        // The graph is changed in place and then assigned back to the controller, so the new start
        // destination wallet_home takes effect before HomeFragment is opened.
        findNavController().graph = findNavController().graph.also {
            it.setStartDestination(R.id.wallet_home)
        }
        HomeFragment.start(findNavController())
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): WalletRegisterSuccessFragmentBinding {
        return WalletRegisterSuccessFragmentBinding.inflate(layoutInflater)
    }
}
