/*
 * Registration screen that enables its buttons as the phone and code fields change, asks a captcha
 * dialog to send a code, runs a 60-second resend countdown, and hands the entered code to an
 * AccountViewModel shared with the activity for checking. The view model's operateState is
 * observed: a successful check navigates to the password step with the code and invitation code,
 * and an existing account shows a message. The counting flag links the countdown to the
 * text-change handler, so editing the phone during a countdown leaves the code button disabled.
 */
package cn.com.jallatec.module_user.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.lib_util.ext.isMobileNO
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.UserRegisterBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

class RegisterFragment : BaseVMFragment<UserRegisterBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        setTitle(resources.getString(R.string.register))
        serviceStateHandler()
        // Combine emits only once both fields have emitted. Any valid phone number enables the
        // code button outside a countdown, but Next also needs a non-empty code.
        binding.tvMobilePhone.textChanges().combine(binding.tvCode.textChanges()) { phone, code ->
            if (phone.toString().isMobileNO()) {
                binding.actionCode.setTextColor(resources.getColor(R.color.base_green))
                // Keeps the button disabled while a countdown is running, even though the phone
                // number is valid.
                binding.actionCode.isEnabled = !counting
            } else {
                binding.actionCode.setTextColor(resources.getColor(R.color.gray_dark))
                binding.actionCode.isEnabled = false
            }
            if ((phone.toString().isMobileNO()) && code.isNotEmpty()) {
                binding.actionNext.isEnabled = true
                binding.actionNext.setTextColor(resources.getColor(R.color.white))
                binding.actionNext.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.base_green))
            } else {
                binding.actionNext.isEnabled = false
                binding.actionNext.setTextColor(resources.getColor(R.color.white))
                binding.actionNext.backgroundTintList =
                    null
                binding.actionNext.setTextColor(resources.getColor(R.color.dddd_white))
            }
        }.onEach { }.launchIn(lifecycleScope)
        binding.actionCode.click {
            // Only the typed digits are validated; the prefix is added afterwards, so typing
            // 123456789 sends 60123456789.
            val mobile = mobilePhonePrefix + binding.tvMobilePhone.text
            val codeDialog = CaptchaDialog(this@RegisterFragment)
            // The countdown starts only when the dialog invokes this lambda.
            codeDialog.show(childFragmentManager, mobile, "reg") {
                counting = true
                binding.actionCode.isEnabled = false
                // Ticks 0..59 arrive one second apart, so the label reads 60s, 59s, down to 1s; at
                // tick 59 it is replaced by the retry text and the button is re-enabled.
                repeatFlow(60).onEach {
                    binding.actionCode.text = "${60 - it}s"
                    if (it >= 59) {
                        binding.actionCode.text = resources.getText(R.string.retry)
                        counting = false
                        binding.actionCode.isEnabled = true
                    }
                }.launchIn(lifecycleScope)
            }
        }
        // Starts disabled until the combine block decides otherwise.
        binding.actionCode.isEnabled = false
        binding.actionNext.setOnClickListener {
            accountViewModel.currentMobile = mobilePhonePrefix + binding.tvMobilePhone.text
            // The invitation code is checked only when one was entered, and that call comes before
            // checkCode in the same coroutine.
            launch {
                val invitationCode = binding.tvInvitationCode.text.toString()
                if (invitationCode.isNotEmpty()) {
                    accountViewModel.checkInvitationCode(invitationCode)
                }
                accountViewModel.checkCode(
                    binding.tvCode.text.toString(),
                    mobilePhonePrefix + binding.tvMobilePhone.text,
                    "reg"
                )
            }
        }
        binding.actionLogin.setOnClickListener {
            launch {
                findNavController().navigate(R.id.nav_login)
            }
        }
    }

    /**
     * Prepended to every mobile number sent to the dialog and the view model, never to the text
     * that is validated.
     */
    val mobilePhonePrefix = "60"//手机号码前缀

    /**
     * Set when a countdown starts and cleared on its last tick; read by the text-change handler.
     */
    private var counting = false

    /**
     * Scoped to the activity, so other fragments in the same activity share currentMobile and
     * operateState.
     */
    val accountViewModel by viewModels<AccountViewModel>(ownerProducer = { requireActivity() },
        factoryProducer = { MyViewModelFactory(AccountViewModel::class.java, null) })

    //监听操作状态变化
    private fun serviceStateHandler() {
        // Only two states are acted on; any other value is ignored.
        accountViewModel.operateState.asLiveData().observe(this) {
            when (it) {
                AccountViewModel.ACCOUNT_EXIST -> {
                    showOperationState(
                        -1, getString(R.string.mobile_exists)
                    )
                }

                AccountViewModel.CHECK_CODE_SUCCESS -> {
                    // Passes the code and invitation code under these keys to the password screen.
                    findNavController().navigate(
                        R.id.nav_set_pwd, bundleOf(
                            "CODE" to binding.tvCode.text.toString(),
                            "CODE_Invitation" to binding.tvInvitationCode.text.toString(),
                        )
                    )
                }

                else -> {
                }
            }
        }
    }


    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): UserRegisterBinding {
        return UserRegisterBinding.inflate(inflater, container, false)
    }

    /**
     * Emits 0 to repeatCount minus 1 and waits a second after each, including the last, so 60
     * takes about 60 seconds; zero emits nothing and only logs.
     */
    private fun repeatFlow(repeatCount: Int): Flow<Int> {
        return flow {
            repeat(repeatCount) {
                emit(it)
                delay(1000) // 延迟指定的间隔时间
            }
            LogUtils.i("结束")
        }
    }

}
