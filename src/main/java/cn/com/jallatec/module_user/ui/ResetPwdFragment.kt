/*
 * Drives the forgot-password step where the user enters a phone number and a verification code.
 * Text changes from both fields are combined to enable or disable the code and next buttons.
 * Tapping the code button asks the shared view model for a code, then runs a one-second countdown
 * that keeps that button disabled. Tapping next asks the view model to check the code, and the
 * result comes back through its operateState flow, which this fragment observes to navigate on
 * success or show a toast.
 */
package cn.com.jallatec.module_user.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ResetPwdFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges

class ResetPwdFragment : BaseVMFragment<ResetPwdFragmentBinding>() {

    // Shared with the activity, created through MyViewModelFactory
    private val accountViewModel: AccountViewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            AccountViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(AccountViewModel::class.java, null)
            }
        ).value
    }
    /**
     * Prepended to the raw phone text for every request, so typing 123 sends 60123.
     */
    private val mobilePhonePrefix = "60"
    /**
     * Set when a code is requested and cleared after the last countdown tick, so editing the
     * fields mid-countdown cannot re-enable the code button.
     */
    private var codeCountingDown = false


    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): ResetPwdFragmentBinding {
        return ResetPwdFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.actionNext.setOnClickListener {
            findNavController().navigate(R.id.nav_change_pwd_confirm)
        }

        setTitle(getString(R.string.forget_password))
        serviceStateHandler()
        // The lambda runs with the latest text of both fields whenever either one changes; the
        // collection is tied to the fragment's lifecycleScope.
        combine(
            binding.tvMobilePhone.textChanges(),
            binding.tvCode.textChanges()
        ) { phoneNumber: CharSequence, code: CharSequence ->
            if (phoneNumber.isNotEmpty()) {
                binding.actionCode.setTextColor(resources.getColor(R.color.base_green))
                binding.actionCode.isEnabled=!codeCountingDown
            } else {
                binding.actionCode.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                binding.actionCode.isEnabled=false
            }

            if (phoneNumber.isNotEmpty() && code.isNotEmpty()) {
                binding.actionNext.isEnabled = true
                binding.actionNext.setTextColor(resources.getColor(R.color.white))
                binding.actionNext.setBackgroundTintList(
                    ColorStateList.valueOf(resources.getColor(R.color.base_green))
                )
            } else {
                binding.actionNext.isEnabled = false
                binding.actionNext.setTextColor(resources.getColor(R.color.white))
                binding.actionNext.setBackgroundTintList(null)
                binding.actionNext.setTextColor(resources.getColor(R.color.dddd_white))
            }
        }.onEach { }.launchIn(lifecycleScope)

        // flatMapConcat runs one countdown at a time; getCode is called before the countdown flow
        // is returned, so the request goes out on the tap itself.
        binding.actionCode.clicks().flatMapConcat {
            accountViewModel.getCode(mobilePhonePrefix + binding.tvMobilePhone.text, "reset-pwd")
            codeCountingDown = true
            binding.actionCode.isEnabled = false
            // Emits 0 through 59, one value per second.
            repeatFlow(60)
        }.onEach { index ->
            binding.actionCode.text = "${60 - index}s"
            // At index 59 the label would read 1s, but it is replaced right away by the retry text
            // and the button is re-enabled.
            if (index >= 60 - 1) {
                binding.actionCode.text = resources.getText(R.string.retry)
                codeCountingDown = false
                binding.actionCode.isEnabled = true
            }
        }.launchIn(lifecycleScope)

        // Keeps the code button off until the combined text flow first evaluates the phone field.
        binding.actionCode.isEnabled=false

        // This listener replaces the one set at the top of initView; the check result arrives only
        // through operateState.
        binding.actionNext.setOnClickListener {
            accountViewModel.checkCode(
                code = binding.tvCode.text.toString(),
                mobile = mobilePhonePrefix +binding.tvMobilePhone.text,
                type = "reset-pwd"
            )
        }

    }


    private fun serviceStateHandler() {
        // Observed with the fragment as lifecycle owner; states other than the two below are
        // ignored.
        accountViewModel.operateState.asLiveData().observe(this) {
            when (it) {
                AccountViewModel.CHECK_CODE_SUCCESS -> {
                   // Stores the full prefixed number on the shared view model, while the code
                   // travels to the next screen in the navigation bundle.
                   accountViewModel.currentMobile=mobilePhonePrefix + binding.tvMobilePhone.text
                    findNavController().navigate(
                        R.id.nav_change_pwd_confirm,
                        bundleOf(
                            "CODE" to binding.tvCode.text.toString(),
                        )
                    )
                }

                AccountViewModel.ACCOUNT_NOT_EXIST -> {
                    showToast(getString(R.string.mobile_does_not_exist))
                }
            }
        }

    }

    /**
     * Cold flow that restarts on each collection; it also waits after the last emit, so it
     * completes about times seconds after it starts.
     */
    private fun repeatFlow(times: Int): Flow<Int> = flow {
        for (index in 0 until times) {
            emit(index)
            delay(1000)
        }
    }
}
