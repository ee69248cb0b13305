/*
 * Sets a password for an account being registered. Edits to either password field and toggles of
 * the policy control all feed checkRegisterEnable, which enables the register button only when its
 * rules hold. The register action sends the mobile number from the activity-scoped
 * AccountViewModel, the typed password and the two argument codes. The fragment watches the view
 * model's operateState, and on REGISTER_SUCCESS it shows a message, waits, then opens the login
 * screen with the mobile number. Two eye toggles switch each password field between hidden and
 * visible text.
 */
package cn.com.jallatec.module_user.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.LinkMovementMethod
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
import cn.com.jallatec.module_base.databinding.SetPasswordFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

class SetPwdFragment : BaseVMFragment<SetPasswordFragmentBinding>() {

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * its currentMobile.
     */
    private val viewModel: AccountViewModel by activityViewModels {
        MyViewModelFactory(AccountViewModel::class.java, null)
    }

    /**
     * A missing argument becomes an empty string, which is passed to register unchanged.
     */
    private val code: String by lazy {
        arguments?.getString("CODE") ?: ""
    }
    private val code_Invitation: String by lazy {
        arguments?.getString("CODE_Invitation") ?: ""
    }

    /**
     * Starts false so the button stays disabled until the policy is toggled; the toggles' !!
     * relies on these LiveData values never being null.
     */
    var policyState: MutableLiveData<Boolean> = MutableLiveData(false)
    private val pwdVisibility by lazy {
        MutableLiveData(false)
    }
    private val confirmVisibility by lazy {
        MutableLiveData(false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.tvConfirmPwd.typeface = Typeface.SANS_SERIF
        binding.tvPwd.typeface = Typeface.SANS_SERIF

        setTitle(getString(R.string.set_pwd))

        // Recomputes the button state after edits to either field; collection is tied to
        // lifecycleScope, so it stops when the fragment is destroyed.
        combine(
            binding.tvPwd.textChanges(),
            binding.tvConfirmPwd.textChanges()
        ) { _, _ ->
            checkRegisterEnable()
        }.onEach { }.launchIn(lifecycleScope)

        binding.actionPolicy.setOnClickListener {
            policyState.value = !policyState.value!!
        }
        binding.actionLogin.setOnClickListener {
            launch({
                findNavController().navigate(R.id.nav_login)
            })
        }

        // Observing runs once with the current value, so the button's starting state is set even
        // before any typing.
        policyState.observe(this) {
            binding.actionPolicy.isSelected = it
            checkRegisterEnable()
        }
        val infos = policyText(resources.getString(R.string.create_policy_tip))
        binding.policyTv.text = infos
        binding.policyTv.movementMethod = LinkMovementMethod.getInstance()

        pwdVisibility.observe(this) {
            if (it) {
                binding.statePwd.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.tvPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.statePwd.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.tvPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing inputType can move the cursor, so it is put back at the end of the text.
            binding.tvPwd.setSelection(binding.tvPwd.text.length)
        }
        confirmVisibility.observe(this) {
            if (it) {
                binding.stateConfirmPwd.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.tvConfirmPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.stateConfirmPwd.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.tvConfirmPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.tvConfirmPwd.setSelection(binding.tvConfirmPwd.text.length)
        }
        binding.statePwd.setOnClickListener {
            pwdVisibility.value = !pwdVisibility.value!!
        }
        binding.stateConfirmPwd.setOnClickListener {
            confirmVisibility.value = !confirmVisibility.value!!
        }


        binding.actionRegister.setOnClickListener {
            // Register runs in a coroutine with a progress dialog shown; in this code the dialog
            // is hidden only on REGISTER_SUCCESS.
            showDialog(true, launch({
                viewModel.register(
                    viewModel.currentMobile,
                    binding.tvPwd.text.toString(),
                    code, code_Invitation
                )
            }))
        }

        // REGISTER_SUCCESS is handled as a successful registration; other values are ignored here.
        viewModel.operateState.asLiveData().observe(this) {
            if (it == AccountViewModel.REGISTER_SUCCESS) {
                showDialog(false)
                showOperationState(1, getString(R.string.regisger_success))
                launch({
                    delay(1500)
                    val bundle = Bundle()
                    bundle.putString("MOBILE", viewModel.currentMobile)
                    // setPopUpTo with inclusive true clears any earlier login entry and everything
                    // above it, so Back from login does not return to this form.
                    findNavController().navigate(
                        R.id.nav_login, bundle,
                        NavOptions.Builder().setLaunchSingleTop(true)
                            .setPopUpTo(R.id.nav_login, true).build()
                    )
                })
            }
        }
    }

    /**
     * TextUtils.equals compares the field contents. For example "abc" and "abc" with the policy on
     * enable the button, while "abc" and "abd", or any empty field, disable it. A null tint list
     * brings back the default background.
     */
    private fun checkRegisterEnable() {
        if (binding.tvPwd.text.isNotEmpty() && binding.tvConfirmPwd.text.isNotEmpty() &&
            policyState.value!! && TextUtils.equals(binding.tvPwd.text, binding.tvConfirmPwd.text)
        ) {
            binding.actionRegister.isEnabled = true
            binding.actionRegister.setTextColor(resources.getColor(R.color.white))
            binding.actionRegister.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(R.color.base_green)
            )
        } else {
            binding.actionRegister.isEnabled = false
            binding.actionRegister.backgroundTintList = null
            binding.actionRegister.setTextColor(resources.getColor(R.color.dddd_white))
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SetPasswordFragmentBinding {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return SetPasswordFragmentBinding.inflate(inflater, container, false)
    }
}
