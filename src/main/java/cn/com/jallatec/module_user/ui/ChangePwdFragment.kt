/*
 * A screen for changing the signed-in user's password, with new, confirm and old password fields
 * and a submit button. Text changes from all three fields re-check whether the button is enabled,
 * and each eye icon flips a LiveData flag whose observer masks or unmasks its field. Submitting
 * calls changePwd on the activity-shared AccountViewModel, and the value later emitted on
 * operateState decides navigation. Success signs the user out and opens login, while too many
 * wrong attempts offers a jump to password reset.
 */
package cn.com.jallatec.module_user.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.databinding.ChangePwdFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment

import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import reactivecircus.flowbinding.android.widget.textChanges

class ChangePwdFragment : BaseVMFragment<ChangePwdFragmentBinding>() {

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChangePwdFragmentBinding {
        return ChangePwdFragmentBinding.inflate(inflater, container, false)
    }

    // Shared with the hosting activity, created through MyViewModelFactory
    private val viewModel: AccountViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<AccountViewModel> {
            activity.viewModelStore
            MyViewModelFactory(AccountViewModel::class.java, null)
        }.value
    }
    private val code: String? by lazy {
        arguments?.getString("CODE")
    }
    /**
     * Each flag starts false, so all three fields start masked; only the click toggles below
     * change it, which keeps value non-null for their !! reads.
     */
    private val pwdVisibility: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val confirmVisibility: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val oldPwdVisibility: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.run {
            tvConfirmPwd.typeface = Typeface.SANS_SERIF
            tvPwd.typeface = Typeface.SANS_SERIF

        }

        setTitle(resources.getString(R.string.change_password))
        // combine emits only after each of the three flows has produced a value, then again on any
        // later change; the lambda ignores the emitted texts and re-reads the views directly.
        // Collection runs in the fragment's lifecycleScope.
        combine(binding.tvPwd.textChanges(),binding.tvConfirmPwd.textChanges(),binding.tvOldPwd.textChanges()){ pwd ,confirmPwd ,oldPwd ->
            checkRegisterEnable()
        }.onEach {

        }.launchIn(lifecycleScope)

        // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD shows the characters, and
        // TYPE_TEXT_VARIATION_PASSWORD masks them; the icon is swapped in the same branch so it
        // matches the field's state.
        pwdVisibility.observe(this) {
            if (it) {
                binding.statePwd.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.tvPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.statePwd.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.tvPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        confirmVisibility.observe(this) {
            if (it) {
                binding.stateConfirmPwd.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.tvConfirmPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.stateConfirmPwd.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.tvConfirmPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        oldPwdVisibility.observe(this) {
            if (it) {
                binding.stateOldPwd.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.tvOldPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.stateOldPwd.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.tvOldPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        binding.statePwd.setOnClickListener {
            pwdVisibility.value = !pwdVisibility.value!!
        }
        binding.stateConfirmPwd.setOnClickListener {
            confirmVisibility.value = !confirmVisibility.value!!
        }
        binding.stateOldPwd.setOnClickListener {
            oldPwdVisibility.value = !oldPwdVisibility.value!!
        }
        binding.forgotPassword.setOnClickListener {
            launch({
                goForgetPassword()
            })
        }
        binding.actionNext.setOnClickListener {
            // job stays null when there is no current user or the user has no mobile number, and
            // showDialog is still called with that null. changePwd takes the mobile number, then
            // the new password, then the old one.
            var job: Job? = null
            appViewStore.currentUser()?.let {
                job = it.mobilePhone?.let { mobile ->
                    viewModel.changePwd(mobile, binding.tvPwd.text.toString(), binding.tvOldPwd.text.toString())
                }
            }
            showDialog(true, job)
        }
        // Every emission hides the progress dialog first; values other than the two handled below
        // only hide it.
        viewModel.operateState.asLiveData().observe(this) {
            showDialog(false)
            when (it) {
                AccountViewModel.RESET_PWD_SUCCESS -> {
                    showOperationState(1,getString(R.string.pw_reset_success))
                    goLogin()
                }
                AccountViewModel.PWD_ERROR_MANY -> {
                    launch({
                        val ret = showConfirmDialog(getString(R.string.pwd_error_many),null, getString(R.string.forget_password))
                        if(ret){
                            // The number is read before out() clears the current user.
                            val mobile = AppViewStore.instance.currentUser()?.mobilePhone
                            AppViewStore.instance.out()
                                // Closes every activity except AccountActivity, leaving this
                                // navigation host as the one to navigate from.
                                ActivityUtils.finishOtherActivities(AccountActivity::class.java)
                            goForgetPassword(mobile)
                        }
                    })
                }
            }
        }
    }

    /**
     * The default is evaluated at call time, so the forgot-password button passes whatever number
     * the current user has then. A null number is stored as null under MOBILE.
     */
    private fun goForgetPassword(mobile: String? = AppViewStore.instance.currentUser()?.mobilePhone) {
        launch({
            val bundle = Bundle()
            bundle.putString("MOBILE", mobile)
            findNavController().navigate(R.id.nav_reset_pwd, bundle)
        })
    }

    /**
     * The number is captured into the bundle before out(), so the login screen can still prefill
     * it. Popping up to nav_change_pwd inclusively removes this screen from the back stack, so
     * Back from login does not return here.
     */
    private fun goLogin() {
        launch({
            val bundle = Bundle()
            AppViewStore.instance.currentUser()
                ?.let {
                    bundle.putString("MOBILE", it.mobilePhone)
                }
            AppViewStore.instance.out()
            ActivityUtils.finishOtherActivities(AccountActivity::class.java)
            findNavController()
                .navigate(
                    R.id.nav_login,
                    bundle,
                    NavOptions
                        .Builder()
                        .setPopUpTo(R.id.nav_change_pwd, true)
                        .build()
                )
        })
    }

    /**
     * The button is enabled only when all three fields are non-empty and new equals confirm by
     * content. Example: new "abc", confirm "abc", old "x" enables it; confirm "abd" or an empty
     * old field disables it.
     */
    private fun checkRegisterEnable() {
        if (binding.tvPwd.text.isNotEmpty() && binding.tvConfirmPwd.text.isNotEmpty()&& binding.tvOldPwd.text.isNotEmpty() && TextUtils.equals(binding.tvPwd.text, binding.tvConfirmPwd.text)) {
            binding.actionNext.isEnabled = true
            binding.actionNext.setTextColor(resources.getColor(R.color.white))
            binding.actionNext.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.base_green))

        } else {
            binding.actionNext.isEnabled = false
            // A null tint list drops the green tint set in the enabled branch, so the button's
            // default background tint applies.
            binding.actionNext.backgroundTintList =
                null
            binding.actionNext.setTextColor(resources.getColor(R.color.dddd_white))
        }
    }
}
