/*
 * Verifies a code sent to the current user's phone before the PIN can be changed. initView shows
 * the stored phone number without its first two characters, and both requests rebuild the full
 * number by putting mobilePhonePrefix in front of that shown text. Tapping actionCode asks the
 * view model for a code and starts a 60-second countdown on the button. Tapping actionNext, which
 * is enabled only at six characters, asks the view model to check the code, and the operateState
 * observer reacts to the result.
 */
package cn.com.jallatec.module_info.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ModifyPinCodeVerifyActivityBinding
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.ModifyPINCodeViewModel
import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

/**
 * 校验验证码
 */
class ModifyPINCodeVerifyActivity :
    BaseVMActivity<ModifyPINCodeViewModel, ModifyPinCodeVerifyActivityBinding>() {

    private val mobilePhonePrefix = "60"

    override fun bindViewModel(): Class<ModifyPINCodeViewModel> = ModifyPINCodeViewModel::class.java

    override fun inflateBinding(): ModifyPinCodeVerifyActivityBinding {
        return ModifyPinCodeVerifyActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        customBar?.setMainTitle(R.string.modify_pin_code)

        val mobilePhone = appViewStore.currentUser()?.mobilePhone
        // substring(2) throws if the number has fewer than two characters, and a missing user
        // leaves the text null.
        binding.tvMobilePhone.text = mobilePhone?.substring(2)
        viewModel.operateState.observe(this) {
            when (it) {
                ModifyPINCodeViewModel.CHECK_CODE_SUCCESS -> {
                    // CHECK_CODE_SUCCESS opens the PIN modify screen and passes on the code typed in tvCode;
                    // ACCOUNT_EXIST only shows a toast.
                    Router.withApi(RouterService::class.java)
                        .toPinModify(
                            this@ModifyPINCodeVerifyActivity,
                            binding.tvCode.text.toString()
                        )
                }

                ModifyPINCodeViewModel.ACCOUNT_EXIST -> showToast("错误")
            }
        }
        // flatMapConcat starts the countdown for a click only after the previous countdown flow
        // has completed, and collecting in lifecycleScope stops the countdown when the activity is
        // destroyed.
        binding.actionCode.clicks()
            .flatMapConcat {
                viewModel.getValidateCodeForPin(mobilePhonePrefix + binding.tvMobilePhone.text)
                binding.actionCode.isEnabled = false
                //轮询60秒，间隔1秒发射一次数据
                repeatFlow(60)
            }
            .onEach {
                // For it = 0 the button reads 60s and for it = 58 it reads 2s; at it = 59 the 1s
                // text is replaced at once by the retry label and the button is enabled again.
                binding.actionCode.text = "${60 - it}s"
                if (it >= 59) {
                    binding.actionCode.text = resources.getText(R.string.retry)
                    binding.actionCode.isEnabled = true
                }

            }.launchIn(lifecycleScope)

        binding.actionCode.isEnabled = true

        // 点击下一步，验证码是否输入正确
        binding.actionNext.setOnClickListener {
            viewModel.checkCodeForPin(
                binding.tvCode.text.toString(),
                mobilePhonePrefix + binding.tvMobilePhone.text
            )
        }

        // 输入6位验证码后启用下一步
        binding.tvCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only exactly six characters enable the button; any other length disables it.
                if (s?.length == 6) {
                    binding.actionNext.isEnabled = true
                    binding.actionNext.setTextColor(resources.getColor(R.color.white))
                    binding.actionNext.backgroundTintList =
                        ColorStateList.valueOf(resources.getColor(R.color.base_green))
                } else {
                    binding.actionNext.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * 创建一个轮询Flow，每秒发射一次数据
     * @param times 轮询的次数
     */
    private fun repeatFlow(times: Int): Flow<Int> = flow {
        //模拟轮询
        for (i in 0 until times) {
            emit(i)
            delay(1000)
        }
        LogUtils.i("结束")
    }
}
