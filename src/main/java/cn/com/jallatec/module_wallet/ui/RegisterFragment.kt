/*
 * Starts wallet registration. It shows the signed-in user's phone number, and on Next asks the
 * activity-shared AccountViewModel to register that number with the code "MY". It then opens the
 * verify-code screen with the returned OTP data. That screen reports back through the "OTP_RESULT"
 * navigation result, and RESULT_OK moves on to real authentication. A loading dialog covers the
 * request and is hidden in the callback, on job completion and when the OTP result arrives.
 */
package cn.com.jallatec.module_wallet.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.WalletRegisterBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.getNavigationResult
import cn.com.jallatec.module_base.service.UserService
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import com.xiaojinzi.component.impl.service.ServiceManager

class RegisterFragment : BaseVMFragment<WalletRegisterBinding>() {

    // shared with the hosting activity
    private val accountViewModel by activityViewModels<AccountViewModel> {
        MyViewModelFactory(AccountViewModel::class.java, null)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        insertEvent(buildEvent("Wallet_Click_Wallet_Register", emptyMap()))

        val mobilePhone = ServiceManager.get(UserService::class.java)?.currentUser()?.mobilePhone
        binding.tvNumber.text = "+${mobilePhone}"

        binding.actionNext.setOnClickListener {
            next()
        }

        // The result is observed with this fragment as lifecycle owner; any value other than
        // RESULT_OK only closes the dialog and stays on this screen.
        getNavigationResult<Int>("OTP_RESULT")?.observe(this) {
            showDialog(false)
            if (it == Activity.RESULT_OK) {
                findNavController().navigate(R.id.real_authentication)
            }
        }
    }

    private fun next() {
        showDialog(true)
        // An absent user or phone number is sent as an empty string rather than skipping the
        // request.
        accountViewModel.register(accountViewModel.currentUser()?.mobilePhone ?: "", "MY") { otpAuthCodeVo ->
            showDialog(false)
            findNavController().navigate(R.id.wallet_verify_code, bundleOf("OTP" to otpAuthCodeVo))
        }.invokeOnCompletion {
            showDialog(false)
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): WalletRegisterBinding {
        return WalletRegisterBinding.inflate(layoutInflater)
    }
}
