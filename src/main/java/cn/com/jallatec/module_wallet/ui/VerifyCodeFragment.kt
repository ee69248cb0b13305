/*
 * Shows a screen where the user enters a one-time code for a wallet operation, submits it through
 * the activity-shared WalletViewModel, and reports the outcome to the previous destination under
 * the key "OTP_RESULT": -1 after a successful send, 0 when leaving through backBlock. The OTP
 * model comes in as the "OTP" argument set by start and is kept in otpData, which a resend
 * replaces. initView wires three flows in lifecycleScope: code-length gating of the Next button,
 * the submit click, and a resend button driven by a 60-tick countdown.
 */
package cn.com.jallatec.module_wallet.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.databinding.WalletVerifyCodeBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.fragment.setNavigationResult
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges

class VerifyCodeFragment : BaseVMFragment<WalletVerifyCodeBinding>() {
    private var otpData: SSOtpModelVO? = null
    private val SEND_TIME = 60;
    /**
     * Called on first load and after each resend, so the field and the shown code always come from
     * the same model.
     */
    private fun setOtpData(value: SSOtpModelVO?) {
        otpData = value
        binding.otpCode.setText(value?.otp?.otpPacNo)
    }
    companion object {
        /**
         * The model is stored as a Serializable entry under "OTP", the same key initView reads
         * back.
         */
        fun start(navController: NavController, ssOtpModelVO: SSOtpModelVO) {
            navController.navigate(cn.com.jallatec.module_base.R.id.wallet_verify_code,
                bundleOf("OTP" to ssOtpModelVO))
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The cast is non-nullable, so this fragment needs the "OTP" argument; without it the cast
        // throws.
        setOtpData(arguments?.getSerializable("OTP") as SSOtpModelVO)
        otpData?.also {
            binding.otpCode.setText(it.otp?.otpPacNo)
        }

        if (otpData?.otp?.otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotCdcvmPin){
            requireBaseActivity()?.setMainTitle("Forgot PIN")
        }
        binding.tvNumber.setText("+${currentUser(this)?.mobilePhone}")

        // Next is enabled only at six or more characters; for example, five characters disable it
        // and clear its tint.
        binding.etCode.textChanges().onEach {
            if (it.length < 6) {
                binding.actionNext.isEnabled = false
                binding.actionNext.backgroundTintList = null
                binding.actionNext.setTextColor(resources.getColor(cn.com.jallatec.module_base.R.color.dddd_white))
            } else {
                binding.actionNext.backgroundTintList = ColorStateList.valueOf(resources.getColor(cn.com.jallatec.module_base.R.color.base_green))
                binding.actionNext.setTextColor(resources.getColor(cn.com.jallatec.module_base.R.color.white))
                binding.actionNext.isEnabled = true
            }
        }.launchIn(lifecycleScope)
        binding.actionNext.setOnClickListener {
            // The second block is the error handler passed to launch. It returns true for the two
            // cases it handles here and false for any other error.
            showDialog(true, launch({
                otpData?.let {
                    walletViewModel.sendOtp(binding.etCode.text.toString(), it)
                    // Once sendOtp returns, the fragment waits one second, then posts -1 and pops
                    // back.
                    delay(1000)
                    setNavigationResult(-1,"OTP_RESULT")
                    findNavController().popBackStack()
                }
            },{
                showDialog(false)
                // For an ApiException with code 20038, the screen leaves only if showConfirmDialog
                // returns true. The error counts as handled either way.
                if (it is ApiException && it.code == "20038"){
                    if (showConfirmDialog(it.msg ?: "")) {
                        backBlock()
                        findNavController().popBackStack()
                    }
                    true
                }else if (it is SSError && it.code == "81001"){
                    backBlock()
                    findNavController().popBackStack()
                    true
                } else false
            }))
        }
        // Resend starts disabled because the first countdown below runs at once.
        binding.actionCode.isEnabled = false
        // Each click runs the resend, then switches to a fresh countdown. The button is disabled
        // again before the countdown starts and re-enabled only on its last tick.
        binding.actionCode.clicks().flatMapConcat {
                   try {
                    showDialog(true)
                    otpData?.also {
                        // A non-null resend result replaces otpData, so the next submit uses the
                        // new model.
                        walletViewModel.resendOtp(it)?.apply {
                            setOtpData(this)
                        }
                    }
                    showDialog(false)
                }catch (e: Exception){
                    showDialog(false)
                    if(e is ApiException && e.code == "20038"){
                        if (showConfirmDialog(e.msg ?: "")){
                            backBlock()
                            findNavController().popBackStack()
                        }
                    }else{
                        onError(e)
                    }
                }

            binding.actionCode.isEnabled = false
            repeatFlow(SEND_TIME)
        }.catch {  }
            .onEach {
                // The tick runs from 0 to 59, so the label shows "60s" down to "2s". At tick 59
                // "1s" is overwritten with the retry text and the button is enabled again.
                binding.actionCode.setText("${SEND_TIME - it}s")
                if (it >= SEND_TIME -1){
                    binding.actionCode.setText(resources.getText(cn.com.jallatec.module_base.R.string.retry))
                    binding.actionCode.isEnabled = true
                    binding.actionCode.setTextColor(resources.getColor(cn.com.jallatec.module_base.R.color.base_green))
                }else{
                    binding.actionCode.setTextColor(resources.getColor(cn.com.jallatec.module_base.R.color.white))
                }
            }.launchIn(lifecycleScope)
        // This is the countdown shown when the screen opens, with the same rendering as after a
        // resend.
        repeatFlow(SEND_TIME)
            .onEach {
                binding.actionCode.setText("${SEND_TIME - it}s")
                if (it >= SEND_TIME -1){
                    binding.actionCode.setText(resources.getText(cn.com.jallatec.module_base.R.string.retry))
                    binding.actionCode.isEnabled = true
                    binding.actionCode.setTextColor(resources.getColor(cn.com.jallatec.module_base.R.color.base_green))
                }else{
                    binding.actionCode.setTextColor(resources.getColor(cn.com.jallatec.module_base.R.color.white))
                }
            }.launchIn(lifecycleScope)
    }


    /**
     * Posts 0 so the caller can tell leaving the screen apart from a successful send (-1).
     */
    override val backBlock: () -> Boolean = {
            setNavigationResult(0,
                "OTP_RESULT"
            )

            false
        }
    // Shared with the hosting activity's view model store
    internal  val walletViewModel: WalletViewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            WalletViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(
                    WalletViewModel::class.java,
                    null
                )
            }
        ).value
    }


    /**
     * Emits 0 through times-1 with a one-second pause after each value, so 60 ticks span about 60
     * seconds.
     */
    private fun repeatFlow(times: Int): Flow<Int> = flow {
        repeat(times){
            emit(it)
            delay(1000)
        }
    }


    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WalletVerifyCodeBinding {
        // Inflates with the fragment's own layoutInflater and no parent container, ignoring both
        // parameters.
        return WalletVerifyCodeBinding.inflate(layoutInflater)
    }
}
