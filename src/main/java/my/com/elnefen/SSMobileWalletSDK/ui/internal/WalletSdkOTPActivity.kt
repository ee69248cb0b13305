/*
 * Runs the screen where the user enters a six-digit one-time PIN and sends it to an OtpViewModel
 * for validation. onCreate inflates the binding, registers observers on the view model's LiveData
 * streams and then sets up the views, which starts the resend timer and the countdown. A completed
 * PIN goes to submitPin and then to viewModel.submitOtp. The view model's results come back
 * through the observers to the companion helpers, which toggle the loading dialog, show errors,
 * write the reference number, drive the resend button and finish on success. While the activity is
 * resumed, a local broadcast receiver copies an incoming code to the clipboard and fills the
 * field.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlin.jvm.internal.FunctionAdapter
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.OtpActivityBinding
import my.com.elnefen.SSMobileWalletCore.internal.OtpViewModelHolder.OtpViewModelFactory
import my.com.elnefen.SSMobileWalletCore.internal.OtpViewModelHolder.OtpViewModel
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

class WalletSdkOTPActivity : SSCustomUIAppBaseActivity() {

    /**
     * Read from WalletSdkHolder in onCreate; if it is null, a successful validation only closes
     * the screen.
     */
    private var otpListener: OtpValidateListener? = null
    /**
     * Inflated once on first access and then reused, so every helper that reads binding works on
     * the same view tree.
     */
    private val bindingLazy = lazy {
        createBinding(this@WalletSdkOTPActivity)
    }

    private val binding
        get() = bindingLazy.value

    /**
     * Obtained through ViewModelProvider with a factory built from the launching intent, so the
     * same view model instance is returned on later lookups for this activity.
     */
    private val viewModelLazy = lazy {
        createViewModel(this@WalletSdkOTPActivity)
    }

    private val viewModel
        get() = viewModelLazy.value

    /**
     * observeViewModel runs before setupViews, so the observers are already attached when
     * setupViews starts the timer and countdown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWithAnimation(binding.root, false)
        super.setNavButtonsVisibility(true, false)

        observeViewModel()
        setupViews()

        otpListener = WalletSdkHolder.getInstance().otpValidateListener
    }

    /**
     * Registration here is paired with unregistration in onPause, so incoming codes are handled
     * only while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Register the OTP receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
            clipboardReceiver,
            IntentFilter(StringDecoder.copyValueOf("", 85))
        )

        // Focus on PIN edit text field
        binding.otpPinEntry.requestFocus()
    }

    /**
     * Clearing the PIN means a user who leaves and returns must enter or receive the code again.
     */
    override fun onPause() {
        super.onPause()
        // Unregister the OTP receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(clipboardReceiver)

        // Clear the pin entry edit text field
        binding.otpPinEntry.clearPin()
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        // Get the masked mobile number
        val maskedMobileNumber = viewModel.maskedMobileNumber

        // Set the subtitle with the masked mobile number
        val spanBuilder = SpannableStringBuilder()
        // The trailing space separates the subtitle from the number that is styled next.
        spanBuilder.append("${getString(R.string.SSMOBILEWALLETSDK_OTP_SUBTITLE)} ")
        // The styled range starts after the subtitle and its space. For example, a 12-character
        // subtitle makes boldStart 13, so the bold black spans cover index 13 to the end of the
        // masked number.
        val boldStart = spanBuilder.length
        spanBuilder.append(maskedMobileNumber)
        spanBuilder.setSpan(StyleSpan(Typeface.BOLD), boldStart, spanBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanBuilder.setSpan(ForegroundColorSpan(Color.BLACK), boldStart, spanBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.lblOtpSubtitle.text = spanBuilder

        // Set click listener for hiding keyboard
        binding.mainView.setOnClickListener {
            UIUtil.dismissKeyboard(this@WalletSdkOTPActivity)
            binding.mainView.requestFocus()
        }

        // Start the resend OTP timer
        viewModel.startResendTimer()

        // Hide the OTP error message
        binding.lblOtpError.setVisibility(View.INVISIBLE)

        // Set up the pin entry listeners
        setupPinEntry()

        // Disable resend and start the countdown
        startCountdown()

        // Set up the resend button click listener
        binding.customBtnOtpResend.setOnClickListener {
            onResendClicked(it)
        }
    }

    private fun setupPinEntry() {
        // The listener may fire before six digits are present, which is why submitPin checks the
        // length again.
        binding.otpPinEntry.setOnPinEnteredListener(object : PinEntryEditText.OnPinEnteredListener {
            override fun onPinEntered(s: CharSequence?) {
                // Validate the entered PIN
                submitPin()
            }
        })

        // Let touches on the PIN entry field pass through
        binding.otpPinEntry.setOnTouchListener { _, _ ->
            false
        }

        // Dismiss the keyboard if the user presses the back button
        binding.otpPinEntry.setOnKeyListener { _, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                binding.mainView.performClick()
                true
            } else {
                false
            }
        }
    }

    /**
     * The PIN is sent only when it is non-empty and exactly six characters long. For example,
     * "12345" hides any visible error but sends nothing.
     */
    private fun submitPin() {
        val pin = binding.otpPinEntry.text.toString()

        if (!StringFormatUtil.isEmptyString(pin)) {
            // Hide the error message if it is visible
            if (binding.lblOtpError.visibility == View.VISIBLE) {
                binding.lblOtpError.visibility = View.INVISIBLE
            }

            // Submit the PIN once all six digits are entered
            if (binding.otpPinEntry.text.toString().count() == 6) {
                viewModel.submitOtp(this@WalletSdkOTPActivity, binding.otpPinEntry.text.toString())
            }
        }
    }

    /**
     * The field is cleared before the new request so the old digits are not submitted again.
     */
    private fun onResendClicked(view: View) {
        binding.otpPinEntry.clearPin()
        requestOtp()
    }

    private fun requestOtp() {
        viewModel.resendOtp(this)
    }

    /**
     * Each stream is wrapped in a FunctionObserver that passes the activity to a companion helper.
     * The observers are tied to this activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(this, FunctionObserver<Boolean?> { toggleLoadingAnim(this, it) })
        viewModel.errors.observe(this, FunctionObserver<SSError?> { handleErrorEvent(this, it) })
        viewModel.requestErrors.observe(this, FunctionObserver<SSError?> { onValidationError(this, it) })
        viewModel.otpReference.observe(this, FunctionObserver<String?> { setPacNo(this, it) })
        viewModel.resendTitle.observe(this, FunctionObserver<String?> { showMessage(it) })
        viewModel.resendEnabled.observe(this, FunctionObserver<Boolean?> { onResendEnabledChanged(it) })
        viewModel.success.observe(this, FunctionObserver<Boolean?> { onValidateResult(this, it) })
        viewModel.completed.observe(this, FunctionObserver<Boolean?> { onOtpPacLoaded(this, it) })
    }

    /**
     * The action and extra are checked before anything else. The code is copied to the clipboard
     * whatever its length, but it is put into the PIN field only when it has exactly six
     * characters.
     */
    private val clipboardReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals(StringDecoder.copyValueOf("", 10), ignoreCase = true)) {
                val otpCode = intent.getStringExtra(StringDecoder.copyValueOf("", 23));
                // Copy the OTP to the clipboard
                val clipboardManager =
                    this@WalletSdkOTPActivity.getSystemService(StringDecoder.copyValueOf("", 23)) as ClipboardManager;
                val clipData =
                    ClipData.newPlainText(this@WalletSdkOTPActivity.getString(R.string.SSMOBILEWALLETSDK_OTP_LABEL), otpCode);
                clipboardManager.setPrimaryClip(clipData);

                // Show the OTP in the OTP text field
                if (otpCode != null && otpCode.count() == 6) {
                    binding.otpPinEntry.setText(otpCode);
                }

            }
        }
    }

    /**
     * Null titles are ignored, so the button keeps its previous text.
     */
    private fun showMessage(message: String?) {
        message?.let {
            binding.customBtnOtpResend.text = it
        }
    }

    /**
     * If the message already contains the error code, it is shown as is; otherwise the code is
     * appended after the message. The dialog is built with the SDK holder's context rather than
     * this activity.
     */
    private fun showErrorDialog(e: SSError) {
        val message = e.message
        val errorMessage =
            if (message != null && message.contains(e.code)) e.message else e.message + "" + e.code + ""

        PlatformAlertDialogManager.show(
            WalletSdkHolder.getInstance().context,
            NoOpCallback(),
            AlertDialogType.AlertDialogTypeSingleAction,
            1000,
            WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE),
            errorMessage,
            WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK), null
        )

    }

    /**
     * Passed as the dialog callback and ignores every size change.
     */
    class NoOpCallback : SizeChangeListener {
        override fun onSizeChanged(width: Int, height: Int) {
            // No operation
        }
    }

    /**
     * The button is disabled before the timer starts; it is enabled again only when the
     * resendEnabled stream emits true.
     */
    private fun startCountdown() {
        setResendEnabled(false)
        val otpTimer = viewModel.resendTimer;
        otpTimer?.start()

    }

    private fun onResendEnabledChanged(enabled: Boolean?) {
        enabled?.let {
            setResendEnabled(it)
        }
    }

    /**
     * When enabled, the button shows the resend label with the primary style. When disabled, it
     * keeps its current text, which resendTitle may overwrite, and it is forced visible with a
     * dimmed style.
     */
    private fun setResendEnabled(enabled: Boolean) {
        with(binding) {
            if (enabled) {
                customBtnOtpResend.text = getString(R.string.SSMOBILEWALLETSDK_OTP_RESEND_BTN)
                customBtnOtpResend.setTextAppearance(R.style.SSCustomTextStyle_Subtitle2_Primary)
                customBtnOtpResend.isEnabled = true
            } else {
                customBtnOtpResend.visibility = View.VISIBLE
                customBtnOtpResend.setTextAppearance(R.style.SSCustomTextStyle_Subtitle2_Dark_Low)
                customBtnOtpResend.isEnabled = false
            }
        }
    }

    /**
     * Cancel reports RESULT_CANCELED, while back reports -2, so the caller can tell the two exits
     * apart.
     */
    override fun btnCancelOnClicked(view: View?) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun btnBackOnClicked(view: View?) {
        setResult(-2)
        finish()
    }

    /**
     * The helpers take the activity as a parameter and reach its private binding and view model
     * through it.
     */
    private companion object {

        /**
         * The completed value is ignored, so every emission shows the reference number from
         * otpModel, hides the error, re-enables PIN entry after a delay and restarts the
         * countdown.
         */
        private fun onOtpPacLoaded(activity: WalletSdkOTPActivity, completed: Boolean?) {
            with(activity.binding) {
                activity.binding.lblOtpPac.text = activity.viewModel.otpModel?.otp?.otpPacNo
                activity.binding.lblOtpError.visibility = View.INVISIBLE

                SharedHandler.runOnUiThread(
                    {
                        enablePinEntry(this)
                    },
                    100
                )

                activity.startCountdown()
            }
        }

        /**
         * Enabling, clearing and focusing here undo the disabled state left by the second
         * validation-error branch.
         */
        private fun enablePinEntry(binding: OtpActivityBinding) {
            with(binding) {
                otpPinEntry.isEnabled = true
                otpPinEntry.clearPin()
                otpPinEntry.focusInput()
            }
        }

        /**
         * Both null and false dismiss the loading dialog.
         */
        private fun toggleLoadingAnim(activity: WalletSdkOTPActivity, loading: Boolean?) {
            if (loading == true) {
                LoadingDialog.showLoading(activity, R.style.SSFadeInOutAnim)
            } else {
                LoadingDialog.dismissDialog()
            }
        }

        private fun handleErrorEvent(activity: WalletSdkOTPActivity, errorEvent: SSError?) {
            errorEvent?.let {
                activity.showErrorDialog(it)
            }
        }

        /**
         * The PIN is cleared before the branches run, so a null error only empties the field. The
         * first code shows the inline error and shake but leaves the field enabled. The second
         * code also disables the field and opens a dialog, and the field stays disabled until
         * onOtpPacLoaded re-enables it. Any other code only opens the dialog.
         */
        private fun onValidationError(activity: WalletSdkOTPActivity, errorEvent: SSError?) {
            with(activity.binding) {
                otpPinEntry.clearPin()
                errorEvent?.let {
                    if (it.code.equals(StringDecoder.copyValueOf("", 40), true)) {
                        lblOtpError.visibility = View.VISIBLE
                        otpPinEntry.startShakeAnimation(WalletSdkHolder.getInstance().context, R.anim.ss_anim_shake)
                        otpPinEntry.clearPin()
                    } else if (it.code.equals(StringDecoder.copyValueOf("", 75), true)) {
                        lblOtpError.visibility = View.VISIBLE
                        otpPinEntry.startShakeAnimation(WalletSdkHolder.getInstance().context, R.anim.ss_anim_shake)
                        otpPinEntry.isEnabled = false
                        otpPinEntry.clearPin()
                        activity.showErrorDialog(it)
                    } else {
                        otpPinEntry.clearPin()
                        activity.showErrorDialog(it)
                    }
                }
            }
        }

        /**
         * This writes the same label as onOtpPacLoaded, which uses otpModel instead of this
         * stream's value.
         */
        private fun setPacNo(activity: WalletSdkOTPActivity, pacNo: String?) {
            pacNo?.let {
                activity.binding.lblOtpPac.text = it
            }
        }

        /**
         * The listener is notified only when both responseModel and otpListener are non-null, but
         * the activity finishes on every true value.
         */
        private fun onValidateResult(activity: WalletSdkOTPActivity, success: Boolean?) {
            if (success == true) {
                activity.viewModel.responseModel?.let {
                    activity.otpListener?.otpValidateSucceeded(it)
                }

                activity.finish()
            }
        }

        private fun createBinding(activity: WalletSdkOTPActivity): OtpActivityBinding {
            return OtpActivityBinding.inflate(activity.layoutInflater)
        }

        /**
         * The factory receives the activity's intent, so the view model is built from the data the
         * screen was launched with.
         */
        private fun createViewModel(activity: WalletSdkOTPActivity): OtpViewModel {
            return ViewModelProvider(
                activity,
                OtpViewModelFactory(activity.intent)
            )[OtpViewModel::class.java]
        }


    }

    /**
     * Wraps a lambda as an Observer. Equality and hash code both use the wrapped function, so two
     * wrappers around the same lambda compare equal.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function
        override fun equals(other: Any?): Boolean {
            if ((other !is Observer<*>) || (other !is FunctionAdapter)) return false
            return this.functionDelegate == other.functionDelegate
        }

        override fun hashCode() = functionDelegate.hashCode()

    }
}
