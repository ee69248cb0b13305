/*
 * Runs a phone-number login: it shows the current user's number, asks AccountViewModel for an OTP
 * on tap, and opens the verify screen with that OTP. When that screen reports RESULT_OK under the
 * "OTP_RESULT" navigation result, WalletViewModel syncs data and the login state is set to true. A
 * loading dialog wraps each step and is also hidden on cancel and on destroy.
 */
package cn.com.jallatec.module_wallet.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.WalletAccountLoginBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.getNavigationResult
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.delay

class LoginFragment() : BaseVMFragment<WalletAccountLoginBinding>() {
    /**
     * Both view models are scoped to the activity, so the login state set here is shared with
     * other fragments of the same activity.
     */
    private val accountViewModel: AccountViewModel by activityViewModels(factoryProducer = {
        MyViewModelFactory(
            AccountViewModel::class.java,
            null
        )
    })

    private val walletViewModel: WalletViewModel by activityViewModels(factoryProducer = {
        MyViewModelFactory(
            WalletViewModel::class.java,
            null
        )
    })

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): WalletAccountLoginBinding {
        return WalletAccountLoginBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // These profile fields are only logged; nothing below reads them.
        val status = AtlasCore.walletManager.userProfile?.ekycValidityStatus
        val type = AtlasCore.walletManager.userProfile?.riskProfileAssessmentStatusType
        val profileType = AtlasCore.walletManager.userProfile?.profileType
        Log.d(TAG, "checkAllowTransection:$status, $type, $profileType")

        val currentUser = currentUser()
        if (currentUser != null) {
            currentUser.mobilePhone?.let {
                binding.tvNumber.text = "+$it"
            }
        }
        binding.actionNext.setOnClickListener { next() }
        // Only RESULT_OK and RESULT_CANCELED are handled; any other code leaves the dialog as it
        // is.
        getNavigationResult<Int>("OTP_RESULT")?.observe(this, Observer {
            if (it == Activity.RESULT_OK) {
                launch {
                    delay(500)
                    showDialog(true)
                    walletViewModel.syncData()
                    showDialog(false)
                    // The login state is set only after syncData and after the dialog is hidden.
                    accountViewModel.setLoginState(true)
                }
            } else if (it == Activity.RESULT_CANCELED) {
                showDialog(false)
            }

        })
    }

    override fun onStart() {
        super.onStart()
    }

    private fun next() {
        launch {
            showDialog(true)
            // When the phone number is missing, the dialog is hidden here and the return@let below
            // skips login, so no OTP is requested.
            if (currentUser()?.mobilePhone == null) {
                showDialog(false)
            }
            currentUser()?.let {
                accountViewModel.login(
                    it.mobilePhone ?: return@let,
                    "MY", { otp ->
                        showDialog(false)
                        // The verify screen gets the OTP under the key "OTP". Its outcome comes
                        // back through the "OTP_RESULT" observer set in initView.
                        findNavController().navigate(R.id.wallet_verify_code, bundleOf("OTP" to otp))
                    }
                )
            }

        }

    }

    override fun onResume() {
        super.onResume()
        LogUtils.i("当前resume")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides a dialog left open if the fragment is destroyed while login or sync is still
        // running.
        showDialog(false)
    }

}
