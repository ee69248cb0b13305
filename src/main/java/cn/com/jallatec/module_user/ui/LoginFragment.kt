/*
 * Logs the user in with a phone number and password, or through a WeChat, Facebook, Twitter or
 * Google account, and reacts to the outcome reported by the activity-scoped AccountViewModel. The
 * login button is re-evaluated by checkEnable whenever either text field or the policy toggle
 * changes. Third-party results come back on ShareCore's authStream, except Google, which returns
 * its account directly. Each of them goes through loginThird, which stores the platform and id
 * before calling the view model. When operateState then reports BIND_PHONE, those stored values
 * are passed to BindingPhoneFragment. Password-lockout states offer a jump to the reset screen.
 */
package cn.com.jallatec.module_user.ui

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_share_link.core.WAXAPPKEY
import cn.com.jallatec.lib_share_link.core.WXAPPID
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.UserLoginBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_user.model.FACEBOOK_AUTH
import cn.com.jallatec.module_user.model.GOOGLE_AUTH
import cn.com.jallatec.module_user.model.TWITTER_AUTH
import cn.com.jallatec.module_user.model.WECHAT_AUTH
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

/**
 * Start screen of navigation_account (nav_login): phone and password, or a third-party account.
 * The phone is typed without the country prefix, as on the register screen.
 */
class LoginFragment : BaseVMFragment<UserLoginBinding>() {

    /**
     * Scoped to the activity, so this instance and its operateState outlive this fragment's view
     * and are the same object for every fragment of that activity that asks for it.
     */
    private val viewModel: AccountViewModel by activityViewModels {
        MyViewModelFactory(AccountViewModel::class.java, null)
    }

    /**
     * Prepended to the typed number before login and stripped from a number passed in under
     * "MOBILE"; e.g. typed "123456789" is sent as "60123456789".
     */
    private val mobilePhonePrefix = "60"

    /**
     * Starts false, so login stays disabled until the policy is tapped; the toggle's !! relies on
     * this non-null start value.
     */
    private val isAgreePolicy = MutableLiveData(false)
    /**
     * False means the password is masked; the observer below swaps the eye icon and the input type
     * to match.
     */
    private val pwdVisibility = MutableLiveData(false)

    /** The third-party account last tried, for binding a phone when it has none (state 8). */
    private var thirdType = 0
    /**
     * Both stay at their defaults until loginThird runs, so BIND_PHONE only makes sense after a
     * third-party attempt.
     */
    private var thirdId = ""

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): UserLoginBinding {
        return UserLoginBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.etPwd.typeface = Typeface.SANS_SERIF
        // After registering or resetting the password the number comes back under "MOBILE", with
        // its prefix.
        arguments?.getString("MOBILE")?.let {
            // removePrefix strips only a leading "60": "60123456789" becomes "123456789", while
            // "0123" is left unchanged.
            binding.etPhone.setText(it.removePrefix(mobilePhonePrefix))
        }
        // Shown only when the account was just deleted.
        binding.deleteTip.visibility =
            if (requireActivity().intent.getIntExtra("TARGET", AccountActivity.LOGIN) == AccountActivity.DELETE)
                View.VISIBLE else View.GONE

        // The combined values are discarded because checkEnable reads both fields itself; any edit
        // to either field re-runs it, and collection follows the fragment's lifecycleScope.
        combine(binding.etPhone.textChanges(), binding.etPwd.textChanges()) { _, _ -> }
            .onEach { checkEnable() }
            .launchIn(lifecycleScope)
        // The fragment is the lifecycle owner, so the current value is delivered once it starts;
        // that sets the icon and the initial button state.
        isAgreePolicy.observe(this) {
            binding.actionPolicy.isSelected = it
            checkEnable()
        }
        binding.actionPolicy.setOnClickListener {
            isAgreePolicy.value = !isAgreePolicy.value!!
        }
        binding.actionCleanPhone.setOnClickListener {
            binding.etPhone.setText("")
        }
        // Changing inputType is what toggles masking; the selection is then moved after the last
        // character so the caret stays at the end of the password.
        pwdVisibility.observe(this) {
            if (it) {
                binding.statePwdVisibility.setBackgroundResource(R.mipmap.icon_eyes_open)
                binding.etPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.statePwdVisibility.setBackgroundResource(R.mipmap.icon_eyes_close)
                binding.etPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }
        binding.statePwdVisibility.setOnClickListener {
            pwdVisibility.value = !pwdVisibility.value!!
        }

        // The phone sent is mobilePhonePrefix plus the typed digits; the loading dialog is closed
        // by the operateState branches below with showDialog(false).
        binding.actionLogin.setOnClickListener {
            showDialog(
                true,
                viewModel.login(mobilePhonePrefix + binding.etPhone.text, binding.etPwd.text.toString())
            )
        }
        binding.actionForgetPassword.setOnClickListener {
            findNavController().navigate(R.id.nav_reset_pwd)
        }
        binding.actionSignUp.setOnClickListener {
            findNavController().navigate(R.id.nav_register)
        }

        // These three start authorisation only; their answers arrive later on authStream and are
        // handled below.
        binding.actionWechat.setOnClickListener { auth("WECHAT") }
        binding.actionFacebook.setOnClickListener { auth("FACEBOOK") }
        binding.actionTwitter.setOnClickListener { auth("TWITTER") }
        binding.actionGoogle.setOnClickListener {
            launch({
                // googleAuth answers inline; a null result (no account) means loginThird is never
                // called.
                ShareCore.get().googleAuth(requireActivity())?.let { loginThird(GOOGLE_AUTH, it.id) }
            })
        }
        // WeChat answers with a code (or -1 when it failed) that is exchanged for the open id;
        // Facebook and Twitter answer with the account id.
        ShareCore.get().authStream.onEach {
            // Each auth event gets its own launch; an unknown platform falls through the when, and
            // a WeChat code that is not a String (e.g. -1) skips login.
            launch({
                when (it["platform"]) {
                    "WECHAT" -> (it["code"] as? String)?.let { code ->
                        loginThird(WECHAT_AUTH, viewModel.wechatAuth(code, WXAPPID, WAXAPPKEY).openid)
                    }

                    "FACEBOOK" -> loginThird(FACEBOOK_AUTH, it["id"].toString())
                    "TWITTER" -> loginThird(TWITTER_AUTH, it["id"].toString())
                }
            })
        }.launchIn(lifecycleScope)

        val policyStr = policyText(resources.getString(R.string.user_policy_tip))
        binding.policyTv.text = policyStr
        // ClickableSpans only receive taps when the TextView uses LinkMovementMethod.
        binding.policyTv.movementMethod = LinkMovementMethod.getInstance()

        // 7185, 7191, 7192: too many wrong passwords; 8: the third-party account has no phone yet.
        viewModel.operateState.asLiveData().observe(this) {
            // States other than these are not handled here.
            when (it) {
                AccountViewModel.PWD_ERROR_MANY,
                AccountViewModel.PWD_ERROR_TIME_ONE,
                AccountViewModel.PWD_ERROR_TIME_TWO -> {
                    // The loading dialog is closed before the confirm dialog opens; only a confirm
                    // on the forget-password action navigates to the reset screen.
                    showDialog(false)
                    launch({
                        if (showConfirmDialog(getString(R.string.pwd_error_many), null, getString(R.string.forget_password))) {
                            findNavController().navigate(R.id.nav_reset_pwd)
                        }
                    })
                }

                AccountViewModel.BIND_PHONE -> {
                    showDialog(false)
                    // The platform type is passed as text, together with the id saved by the most
                    // recent loginThird.
                    BindingPhoneFragment.stater(thirdType.toString(), thirdId, findNavController())
                }
            }
        }
    }

    private fun auth(platform: String) {
        launch({
            // Returns nothing useful here; the platform's answer comes back through authStream.
            ShareCore.get().auth(requireActivity(), platform)
        })
    }

    /**
     * The type and id are stored before the view model call, so they are already in place when
     * operateState reports BIND_PHONE for this attempt.
     */
    private suspend fun loginThird(type: Int, id: String) {
        thirdType = type
        thirdId = id
        viewModel.loginThird(type, id)
    }

    /** Log in needs a phone, a password and the accepted policy. */
    private fun checkEnable() {
        // isAgreePolicy.value == true also treats null as not accepted; e.g. phone "123", empty
        // password and the policy accepted still leave the button disabled.
        if (binding.etPhone.text.isNotEmpty() && binding.etPwd.text.isNotEmpty() && isAgreePolicy.value == true) {
            binding.actionLogin.isEnabled = true
            binding.actionLogin.setTextColor(resources.getColor(R.color.white))
            binding.actionLogin.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.base_green))
        } else {
            binding.actionLogin.isEnabled = false
            // A null tint lets the button fall back to its own background, undoing the green set
            // in the enabled branch.
            binding.actionLogin.backgroundTintList = null
            binding.actionLogin.setTextColor(resources.getColor(R.color.dddd_white))
        }
    }
}
