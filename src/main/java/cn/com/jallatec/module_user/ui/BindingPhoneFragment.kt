/*
 * Lets a user who signed in through a third party link a phone number. Edits to the phone and code
 * fields, and each policy toggle, run checkEnable, which sets the Next button and, unless a
 * countdown is running, the code button. Tapping the code button asks the shared account view
 * model for a code sent to the prefixed number, then counts down on the button for a minute. Next
 * wraps bindPhone, called with the type and open id that stater placed in the arguments, in a
 * dialog.
 */
package cn.com.jallatec.module_user.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import cn.com.jallatec.lib_util.ext.isMobileNO
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.BindingPhoneFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges

class BindingPhoneFragment : BaseVMFragment<BindingPhoneFragmentBinding>() {
    private val accountViewModel by activityViewModels<AccountViewModel> {
        MyViewModelFactory(
            AccountViewModel::class.java, null
        )
    }
    /**
     * Put in front of the typed digits for both the code request and bindPhone. checkEnable
     * validates the digits without it.
     */
    private val mobilePhonePrefix = "60"

    /**
     * Read once, on first use, from the arguments that stater writes under the same keys.
     */
    private val type: String? by lazy {
        arguments?.getString("TYPE")
    }
    private val openId: String? by lazy {
        arguments?.getString("OPENID")
    }
    private val isAgreePolicy = MutableLiveData(false)
    /**
     * Set from the code request until the last countdown tick. While it is true, checkEnable does
     * not touch the code button, so typing cannot re-enable it mid-countdown.
     */
    private var isCountingDown = false

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): BindingPhoneFragmentBinding {
        return BindingPhoneFragmentBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val title = getString(R.string.link_phone_number)
        setTitle(title)

        //验证码发送到手机号的布局:是否显示按钮
        combine(
            binding.tvCode.textChanges(),
                binding.tvMobilePhone.textChanges()
        ) { _, _ -> }
            .onEach {
                // The combined values are dropped. combine emits only once both fields have
                // emitted at least once, then again on any later change to either field.
                checkEnable()
            }.launchIn(lifecycleScope)


        // flatMapConcat finishes a countdown flow before it handles the next click.
        binding.actionCode.clicks().flatMapConcat {
            if (binding.tvMobilePhone.text.isEmpty()) {
                showOperationState(
                    -1,
                    getString(R.string.input_phone_tip)
                )
                // An empty flow yields no ticks, so the button keeps its current state.
                return@flatMapConcat emptyFlow<Int>()
            } else {
                //调用获取验证码的接口
                val phone = mobilePhonePrefix + binding.tvMobilePhone.text
                accountViewModel.getCode(phone, "bind-mobile")

                binding.actionCode.setTextColor(resources.getColor(R.color.white))
                binding.actionCode.isEnabled = false
                isCountingDown = true
                // Yields ticks 0 to 59, one second apart.
                return@flatMapConcat repeatFlow(60)
            }
        }.onEach {
            // Tick 0 shows "60s" and tick 58 shows "2s". Tick 59 replaces that text with the retry
            // label, clears the countdown flag and re-enables the button, about 59 seconds after
            // the click.
            binding.actionCode.text = "${60 - it}s"
            if (it >= 59) {
                binding.actionCode.text =
                    resources.getText(R.string.retry)
                isCountingDown = false
                binding.actionCode.isEnabled = true
                binding.actionCode.setTextColor(resources.getColor(R.color.base_green))
            }
        }.launchIn(lifecycleScope)

        // Both buttons start disabled until checkEnable decides otherwise.
        binding.actionNext.isEnabled = false
        binding.actionCode.isEnabled = false

        // LiveData hands the current value to a new active observer, so this also runs checkEnable
        // with the starting false.
        isAgreePolicy.observe(this) {
            checkEnable()
        }

        binding.actionNext.setOnClickListener {
            showDialog(
                true, launch {
                    // Sends the full prefixed number and the code text as typed.
                    accountViewModel.bindPhone(
                        type!!,
                        openId!!,
                        mobilePhonePrefix + binding.tvMobilePhone.text,
                        binding.tvCode.text.toString()
                    )
                }
            )
        }

        //用户协议
        binding.actionPolicy.setOnClickListener {
            // The LiveData starts at false and is only ever set here, so the !! has a value to
            // read.
            isAgreePolicy.value = !isAgreePolicy.value!!
            binding.actionPolicy.isSelected = isAgreePolicy.value ?: false
        }

        val policyStr = policyText(resources.getString(R.string.user_policy_tip))

        binding.policyTip.text = policyStr
        // Without this movement method, clickable spans in the policy text would not react to
        // taps.
        binding.policyTip.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Next needs a phone number, a code and agreement to the policy. The code button only needs
     * isMobileNO on the digits without the prefix, and is left alone while a countdown runs.
     */
    private fun checkEnable() {
        if (binding.tvMobilePhone.text.isNotEmpty()
            && binding.tvCode.text.isNotEmpty() && isAgreePolicy.value == true
        ) {
            binding.actionNext.setTextColor(resources.getColor(R.color.white))
            binding.actionNext.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.base_green))
            binding.actionNext.isEnabled = true
        } else {
            binding.actionNext.setTextColor(resources.getColor(R.color.dddd_white))
            binding.actionNext.backgroundTintList = null
            binding.actionNext.isEnabled = false
        }

        if (isCountingDown) {
            return
        }
        if (binding.tvMobilePhone.text.toString().isMobileNO()) {
            binding.actionCode.setTextColor(resources.getColor(R.color.base_green))
            binding.actionCode.isEnabled = true
        } else {
            binding.actionCode.setTextColor(resources.getColor(R.color.gray_dark))
            binding.actionCode.isEnabled = false
        }
    }

    /**
     * Emits 0 up to times minus 1. The delay also follows the last value, so the flow ends one
     * second after its final emission.
     */
    private fun repeatFlow(times: Int): Flow<Int> {
        return flow {
            for (i in 0 until times) {
                emit(i)
                delay(1000)
            }
        }
    }


    companion object {
        /**
         * Opens the bind-phone destination. The argument keys must match the ones type and openId
         * read back.
         */
        fun stater(
            thirdType: String,
            openId: String,
            navController: NavController,
        ) {
            navController.navigate(
                R.id.nav_bind_phone, bundleOf(
                    "TYPE" to thirdType,
                    "OPENID" to openId,
                )
            )

        }
    }
}
