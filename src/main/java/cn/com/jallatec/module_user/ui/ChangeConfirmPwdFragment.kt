/*
 * Second step of a password reset: the user enters a new password twice, and Next is enabled only
 * while both entries match. Next asks the activity-scoped AccountViewModel to reset the password
 * for its current mobile number, using a code taken from the fragment arguments. Two LiveData
 * flags swap each field's eye icon and masking. On the view model's reset-success state, the
 * fragment closes other activities and goes to login with the back stack cleared.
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ChangePwdConfirmFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

class ChangeConfirmPwdFragment: BaseVMFragment<ChangePwdConfirmFragmentBinding>(){
    /**
     * Scoped to the host activity, so currentMobile read below comes from the instance shared with
     * that activity's other fragments.
     */
    private val viewModel: AccountViewModel by activityViewModels {
        MyViewModelFactory(
            AccountViewModel::class.java,
            null
        )
    }
    /**
     * Read once on first use; when the argument is missing this is null and Next does nothing.
     */
    private val code by lazy {
        arguments?.getString("CODE")
    }

    /**
     * Starts false, so the non-null assertions in the click listeners always hold; true shows the
     * text unmasked.
     */
    private val pwdVisibility by lazy {
        MutableLiveData(false)
    }

    private val confirmVisibility by lazy {
        MutableLiveData(false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.tvConfirmPwd.typeface = Typeface.SANS_SERIF
        binding.tvPwd.typeface =Typeface.SANS_SERIF
        setTitle(resources.getString(R.string.change_password))

        // combine emits only after both fields have produced a value, then re-runs the check on
        // every change to either field; collection is tied to lifecycleScope and onEach does
        // nothing.
        combine(binding.tvPwd.textChanges(), binding.tvConfirmPwd.textChanges()) { p1, p2 ->
            checkRegisterEnable()
        }.onEach {
        }.launchIn(lifecycleScope)

        // Fires with the current value when observing starts, so the field begins masked with a
        // closed eye, and again after every toggle.
        pwdVisibility.observe(this) {
            if (it) {
                binding.statePwd.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.tvPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            else {
                binding.statePwd.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.tvPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }

        confirmVisibility.observe(this) {
            if (it) {
                binding.stateConfirmPwd.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.tvConfirmPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            else {
                binding.stateConfirmPwd.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.tvConfirmPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }


        // Flipping the flag lets the observer above swap the icon and input type.
        binding.statePwd.setOnClickListener {
            pwdVisibility.value = !pwdVisibility.value!!
        }

        binding.stateConfirmPwd.setOnClickListener {
            confirmVisibility.value = !confirmVisibility.value!!
        }

        binding.actionNext.setOnClickListener {
            code?.let {
                val job = viewModel.resetPwd(viewModel.currentMobile, binding.tvPwd.text.toString(), it)
                showDialog(true, job)
            }
        }

        // 监听页面操作结果状态
        viewModel.operateState.asLiveData().observe(this) {
            // Only RESET_PWD_SUCCESS is acted on; every other state is ignored.
            when (it) {
                AccountViewModel.RESET_PWD_SUCCESS -> {
                    showDialog(false)
                    showOperationState(1, getString(R.string.pw_reset_success))
                    // Closes every activity except AccountActivity before navigating.
                    ActivityUtils.finishOtherActivities(AccountActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("MOBILE", viewModel.currentMobile)
                    // Pops up to and including the graph's start destination, so Back from login
                    // does not return to the reset screens.
                    val navOptions = navOptions {
                        popUpTo(findNavController().graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                    findNavController().navigate(R.id.nav_login, bundle, navOptions)
                }

                else -> {}
            }

        }
    }

    /**
     * Enables Next only when both fields are non-empty and equal: "abc"/"abc" gives white text on
     * a green tint, while "abc"/"abd" or an empty field disables it, clears the tint and greys the
     * text.
     */
    private fun checkRegisterEnable() {
        if (binding.tvPwd.text.isNotEmpty() && binding.tvConfirmPwd.text.isNotEmpty()
            && TextUtils.equals(binding.tvPwd.text, binding.tvConfirmPwd.text)) {
            binding.actionNext.isEnabled = true
            binding.actionNext.setTextColor(resources.getColor(R.color.white))
            binding.actionNext.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.base_green))
        } else {
            binding.actionNext.isEnabled = false
            binding.actionNext.backgroundTintList = null
            binding.actionNext.setTextColor(resources.getColor(R.color.dddd_white))
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChangePwdConfirmFragmentBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return ChangePwdConfirmFragmentBinding.inflate(inflater, container, false )
    }
}
