/*
 * Drives an OTP step for account deletion. The send action asks the shared view model for a code
 * and runs a 60-second countdown on its label. The input field enables confirm once it holds six
 * or more characters. Confirm calls checkCode in a coroutine and then navigates to the
 * delete-confirm destination. Cancel and back both pop the back stack.
 */
package cn.com.jallatec.module_info.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DeleteAccountOtpFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_info.viewmodel.AccountSettingViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges

class DeleteAccountOTPFragment : BaseBindingFragment<DeleteAccountOtpFragmentBinding>() {

    /**
     * Scoped to the activity, so this fragment shares the view model's state with other fragments
     * in the same activity.
     */
    val viewModel by activityViewModels<AccountSettingViewModel> {
        MyViewModelFactory(AccountSettingViewModel::class.java, null)
    }

    /**
     * Cancel calls this same block, so both exits share one pop.
     */
    override val backBlock: () -> Boolean = {
        findNavController().popBackStack()
        true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener {
            val code = binding.etOtp.text
            // This guard matters even though the button is disabled below six characters.
            if (TextUtils.isEmpty(code)) {
                return@setOnClickListener
            }
            launch {
                viewModel.checkCode(code.toString())
                findNavController().navigate(R.id.delete_confirm_account)
            }
        }
        binding.cancelButton.setOnClickListener {
            backBlock()
        }
        binding.etOtp.textChanges().onEach {
            // For example, five characters disable the button and clear its tint, while six enable
            // it and tint it green.
            if (it.length>=6){
                binding.confirmButton.isEnabled = true
                binding.confirmButton.setTextColor(resources.getColor(R.color.white))
                binding.confirmButton.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.base_green))
            }else{
                binding.confirmButton.isEnabled = false
                binding.confirmButton.backgroundTintList =null
                binding.confirmButton.setTextColor(resources.getColor(R.color.dddd_white))
            }
        }.launchIn(lifecycleScope)

        // With flatMapConcat, a new click's countdown starts only after the current one completes.
        binding.actionSend.clicks().flatMapConcat {
            viewModel.getCode()
            binding.actionSend.isEnabled = false
            repeatFlow(60)
        }.onEach {
            // Tick i shows 60 - i, so the first tick shows "60s". At i = 59 the label is reset and
            // the button is re-enabled.
            binding.actionSend.text = "${60 - it}s"
            if (it>=59){
                binding.actionSend.text = "Request OTP"
                binding.actionSend.isEnabled = true
            }
        }.launchIn(lifecycleScope)
    }

    // Emits 0 until times, one value per second.
    private fun repeatFlow(times:Int): Flow<Int> {
        return flow {
            for (i in 0 until times) {
                emit(i)
                // The delay follows each emit, so 59 arrives about 59 seconds after the click, and
                // the flow ends one second later.
                delay(1000)
            }
            LogUtils.i("结束")
        }
    }

}
