/*
 * Lets the user type a new four-character PIN twice and save it. Text changes in both fields drive
 * checkRegisterEnable, which turns the toolbar's save label green only when both entries are four
 * characters long and identical. Each eye icon flips its own LiveData flag, and that flag's
 * observer switches the matching field between masked and visible input. Tapping save re-runs the
 * check, then passes the intent's code and the new PIN to the view model, shows a success state,
 * waits 1.5 seconds and routes back.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ModifyPinCodeActivityBinding
import cn.com.jallatec.module_base.entity.SettingsConfig
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.ModifyPINCodeViewModel
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

class ModifyPINCodeActivity :
    BaseVMActivity<ModifyPINCodeViewModel, ModifyPinCodeActivityBinding>() {

    private val pwdVisibility by lazy {
        MutableLiveData(false)
    }
    private val confirmVisibility by lazy {
        MutableLiveData(false)
    }
    var mCode = ""

    override fun bindViewModel() = ModifyPINCodeViewModel::class.java

    override fun inflateBinding() = ModifyPinCodeActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

        customBar?.setMainTitle(R.string.modify_pin_code)
        setRightTitle(R.string.save, R.color.dddd_white, R.dimen.pt24,null)

        // When the "code" extra is absent, toString on the null result gives the text "null", not
        // an empty string.
        mCode = intent.extras?.getString("code").toString()

        // The combine emits again whenever either field changes, so the save label's color follows
        // every keystroke. The combined value itself is ignored.
        combine(binding.tvPwd.textChanges(), binding.tvConfirmPwd.textChanges() ) { a: CharSequence, b: CharSequence ->

        }.onEach {
            checkRegisterEnable()
        }.launchIn(this.lifecycleScope)

        // Runs once here so the label starts in its disabled color before any text arrives.
        checkRegisterEnable()

        pwdVisibility.observe(this@ModifyPINCodeActivity) {
            if (it) {
                binding.tvPwd.setPswMode(4)
                binding.statePwd.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.tvPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.tvPwd.setPswMode(1)
                binding.statePwd.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.tvPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        confirmVisibility.observe(this@ModifyPINCodeActivity) {
            if (it) {
                binding.tvConfirmPwd.setPswMode(4)
                binding.stateConfirmPwd.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.tvConfirmPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.tvConfirmPwd.setPswMode(1)
                binding.stateConfirmPwd.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.tvConfirmPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        binding.statePwd.setOnClickListener {
            // The flag starts as false and only this toggle writes it, so the value is never null
            // here.
            pwdVisibility.value = !pwdVisibility.value!!
        }

        binding.stateConfirmPwd.setOnClickListener {
            confirmVisibility.value = !confirmVisibility.value!!
        }

        customBar?.rightTitle?.setOnClickListener {
            (appViewStore.configData.value as? SettingsConfig)?.pinEnable?.let {
                launch {
                    // A toast appears only when the texts differ. For example, "1234" against
                    // "1235" shows the toast, while "12" against "12" fails on length and returns
                    // silently.
                    if (!checkRegisterEnable()) {
                        if (!TextUtils.equals(
                                binding.tvPwd.text,
                                binding.tvConfirmPwd.text
                            )
                        ) {
                            val pwdNotMatchTips =
                                resources.getString(R.string.pwd_entries_not_match)
                            showToast(pwdNotMatchTips)
                            return@launch
                        }
                        return@launch
                    }
                    // The confirm field's text is used, which the check above has just shown
                    // equals the first field's text.
                    viewModel.setPinCode(mCode, binding.tvConfirmPwd.text.toString())
                    showOperationState(1,"Modify success")
                    // Keeps the success state on screen for 1.5 seconds before routing back.
                    delay(1500)
                    Router.withApi(RouterService::class.java).backPinSet(this@ModifyPINCodeActivity)
                }
            }
        }

    }

    /**
     * Returns true only when both fields hold exactly four characters with the same text. For
     * example, "1234" and "1234" turns the label green and returns true, while "123" and "123"
     * clears the tint, restores white text and returns false.
     */
    fun checkRegisterEnable(): Boolean {
        if (binding.tvPwd.text.isNullOrEmpty() || binding.tvConfirmPwd.text.isNullOrEmpty() ||
            binding.tvPwd.text!!.length != 4 || binding.tvConfirmPwd.text!!.length != 4 || binding.tvPwd.text.toString() != binding.tvConfirmPwd.text.toString()
        ) {
            customBar?.rightTitle?.backgroundTintList = null
            customBar?.rightTitle?.setTextColor(resources.getColor(R.color.dddd_white))
            return false
        }
        customBar?.rightTitle?.setTextColor(resources.getColor(R.color.base_green))
        return true
    }

}
