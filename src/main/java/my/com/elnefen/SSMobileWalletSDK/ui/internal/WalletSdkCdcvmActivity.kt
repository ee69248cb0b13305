/*
 * Runs the wallet PIN screen as a small state machine over CDCVMViewType: Verify and Change check
 * an existing PIN, Create takes a new six-character PIN, and Confirm takes it a second time.
 * onCreate binds the views, reads the design, callback and starting view type, styles the screen
 * and shows the texts for that type. Each full PIN goes to handlePinInput, which moves viewType
 * and plays a slide or shake animation; the animation listeners then redraw the texts through
 * updateTitlesForViewType. Stored PIN, login count and config come from SessionStore, and results
 * go back through the CdcvmCallback held in walletListener.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.regex.Pattern

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.BaseServiceHandler
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmCallback
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.SecureKeyManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletSessionManager
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultOpal
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultLocket
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultFresco
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultMarble
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultAmber
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultCedar
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.CDCVMViewType
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO

/**
 * The activity keeps the state between entries: createdPin survives from Create to Confirm, and
 * viewType must be set before a transition starts, because the animation end reads it to pick the
 * new texts.
 */
class WalletSdkCdcvmActivity: SSCustomUIAppBaseActivity() {

    /**
     * Stateless helpers; the ones that need the activity take it as an explicit self parameter
     * instead of capturing it.
     */
    companion object {
        /**
         * Builds the six characters counting up from first, so '1' gives "123456"; past '9' the
         * codes run into punctuation, so '5' gives "56789:", which only a PIN holding ':' would
         * equal.
         */
        private fun ascendingSequence(first: Char): String? {
            return try {
                val sb = StringBuilder()
                for (i in 0 until 6) { sb.append(first + i) }
                sb.toString()
            } catch (_: WalletFaultOpal) { null }
        }

        /**
         * Mirror of ascendingSequence counting down, so '6' gives "654321" and '3' gives "3210/.".
         */
        private fun descendingSequence(first: Char): String? {
            return try {
                val sb = StringBuilder()
                for (i in 0 until 6) { sb.append(first - i) }
                sb.toString()
            } catch (_: WalletFaultOpal) { null }
        }

        /**
         * Click handler for the main layout: hides the soft keyboard and moves focus off the PIN
         * field onto the layout; the view argument is not used.
         */
        private fun focusMainLayout(self: WalletSdkCdcvmActivity, v: View?) {
            UIUtil.dismissKeyboard(self)
            self.mainLayout?.requestFocus()
        }

        /**
         * Handler for the forgot-PIN button, which only updateTitlesForViewType wires up, in the
         * Change view.
         */
        private fun onResetClick(self: WalletSdkCdcvmActivity, v: View?) {
            self.clearPinInput()
        }

        /**
         * Returning false leaves the touch unconsumed, so the PIN field keeps its own touch
         * handling.
         */
        private fun onTouchIgnore(v: View?, e: MotionEvent?): Boolean = false

        /**
         * Key listener for the PIN field. The back key is turned into a click on the main layout,
         * which hides the keyboard instead of leaving the screen.
         */
        private fun onBackKey(self: WalletSdkCdcvmActivity, v: View?, keyCode: Int, event: KeyEvent): Boolean {
            return try {
                // The key code is read from the event, not from the keyCode argument, and both the
                // down and the up event match.
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back key, so the activity's own back handling
                    // does not run for it.
                    self.mainLayout?.performClick()
                    true
                } else false
            } catch (_: WalletFaultOpal) { false }
        }

        /**
         * Scheduled 300 ms after the Verify lockout dialog is answered: reports an
         * application-type blocked error and closes the screen.
         */
        private fun blockedAfterVerify(self: WalletSdkCdcvmActivity) {
            // Title and message come from the SDK-wide context held by WalletSdkHolder and are
            // null when that context is null.
            val error = SSError(
                StringDecoder.copyValueOf("", 59), SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 10),
                WalletSdkHolder.getInstance().context?.let { ctx ->
                    ctx.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE)
                },
                WalletSdkHolder.getInstance().context?.let { ctx ->
                    ctx.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_MSG)
                },
                null, null
            )
            // finishCdcvm(false) closes without calling onShow, so the error is the only result
            // the listener gets.
            self.walletListener?.onError(error)
            self.finishCdcvm(false)
        }
    }

    // Cache Variables
    private var walletListener: CdcvmCallback? = null
    /**
     * The new PIN taken in Create and checked in Confirm. It is cleared after a save, on a
     * mismatch and in PinResetCallback, which is why it is public.
     */
    var createdPin: String? = null
    /**
     * Set when Confirm fails. The shake-end listener checks it to go back to Create once the shake
     * finishes, not before.
     */
    var slideBackPending: Boolean = false
    /**
     * Whether the mismatch message is shown when going back to Create. PinResetCallback sets it
     * false so a server error does not also show that message.
     */
    var showErrorText: Boolean = false
    /**
     * Set by onPause and read by onResume, which closes the screen when it returns from a pause.
     */
    private var wasPaused: Boolean = false

    // UI Property
    private var titleLabel: TextView? = null
    private var descriptionLabel: TextView? = null
    private var errorLabel: TextView? = null
    private var mainLayout: ConstraintLayout? = null
    var pinEntry: PinEntryEditText? = null
    private var forgotPinButton: Button? = null
    private var partnerImage: ImageView? = null
    private var creditFasspayImage: ImageView? = null
    private var cdcvmIcon: ImageView? = null
    private var bottomLayout: LinearLayout? = null

    /**
     * Current step. It is null when the intent has no extra, and then no step text is set and full
     * PINs are ignored.
     */
    private var viewType: CDCVMViewType? = null

    /**
     * Styling from WalletSdkHolder. When it is null, applyDesign leaves the layout's own look.
     */
    private var designVo: SSDesignVO? = null

    /**
     * Clears the entry and the error and tells the listener onDismiss. The forgot-PIN button and
     * the reset choice of the blocked dialog both use it.
     */
    private fun clearPinInput() {
        pinEntry?.clearPin() // Reset PIN entry on forgot
        errorLabel?.visibility = View.GONE
        walletListener?.onDismiss()
    }

    /**
     * Returns the login-limit state from SessionStore. If the store throws, it counts as exceeded,
     * so the Change view then shows the blocked dialog.
     */
    private fun isPinSet(): Boolean {
        return try {
            SessionStore.getInstance().isLoginLimitExceeded()
        } catch (_: SSError) { true }
    }

    /**
     * Must run before applyDesign and updateTitlesForViewType, which read designVo and viewType.
     */
    private fun readIntentData() {
        designVo = WalletSdkHolder.getInstance().design
        walletListener = WalletSdkHolder.getInstance().cdcvmCallback
        intent?.let { intent ->
            @Suppress("DEPRECATION")
            viewType = intent.getSerializableExtra(StringDecoder.copyValueOf("", 27)) as CDCVMViewType?
        }
    }

    /**
     * Finds every view and attaches the PIN listeners. onCreate calls it first, so the later setup
     * steps find non-null views.
     */
    private fun bindViews() {
        mainLayout = findViewById(R.id.main_layout_cdcvm)
        titleLabel = findViewById(R.id.lbl_cdcvm_title)
        descriptionLabel = findViewById(R.id.lbl_cdcvm_description)
        errorLabel = findViewById(R.id.lbl_cdcvm_error)
        pinEntry = findViewById(R.id.cdcvm_pin_entry)
        forgotPinButton = findViewById(R.id.btn_cdcvm_forgotUserPin)
        partnerImage = findViewById(R.id.img_partner)
        creditFasspayImage = findViewById(R.id.img_credit_fasspay)
        partnerImage = findViewById(R.id.img_partner)
        cdcvmIcon = findViewById(R.id.icon_cdcvm)
        bottomLayout = findViewById(R.id.bottom_linear_layout)

        // Listeners are attached only when the layout has the PIN field; otherwise pinEntry is
        // null and no input is ever handled.
        setupPinListeners()

        // Reset error text on initialization
        errorLabel?.visibility = View.GONE
        // Hidden by default; only the Change view shows it again.
        forgotPinButton?.visibility = View.GONE
    }

    /**
     * Wires PIN completion, touch, back key and shake-end. The shake-end listener is what carries
     * a failed Confirm back to Create.
     */
    private fun setupPinListeners() {
        pinEntry?.let { pinEntry ->
            pinEntry.setOnPinEnteredListener(object : PinEntryEditText.OnPinEnteredListener {
                // Called by the field on input; handlePinInput itself waits until six characters
                // are present.
                override fun onPinEntered(str: CharSequence?) {
                    try {
                        handlePinInput(str.toString())
                    } catch(_: WalletFaultFresco) {}
                }
            })

            // Touch events go to onTouchIgnore, which leaves them unconsumed.
            pinEntry.setOnTouchListener(::onTouchIgnore)
            // Routes keys to onBackKey with this activity passed as self.
            pinEntry.setOnKeyListener { v, keyCode, event ->
                onBackKey(this, v, keyCode, event)
            }

            // Runs after any shake. Only the Confirm mismatch path (or PinResetCallback) sets
            // slideBackPending, so shakes from invalid Create or Verify input end here with no
            // further step.
            pinEntry.setOnPinShakeAnimListener(object : PinEntryEditText.OnPinShakeAnimListener {
                override fun onShakeAnimEnd() {
                    // Both conditions are needed, so a leftover flag cannot move the screen when
                    // the step is not Confirm.
                    if (slideBackPending && viewType == CDCVMViewType.CDCVMViewTypeConfirm) {
                        slideBackPending = false
                        viewType = CDCVMViewType.CDCVMViewTypeCreate
                        pinEntry.clearPin() // Reset PIN on go back
                        // The mismatch message is shown only when showErrorText was true on
                        // arrival; it is then set true again so the next mismatch shows it.
                        if (showErrorText) {
                            errorLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_INPUT_ERROR_UNMATCH)
                            errorLabel?.visibility = View.VISIBLE
                        }
                        showErrorText = true
                        // viewType is already Create, so the slide-back animation redraws the
                        // Create texts when it ends.
                        animateRightTransition()
                    }
                }
            })
        }
    }

    /**
     * Stores the confirmed PIN and resets the login count. If the store throws, the screen still
     * clears the PIN and closes.
     */
    private fun savePinAndFinish() {
        try {
            // setEncryptedToken gets the raw PIN; any encryption happens inside SessionStore.
            SessionStore.getInstance().setEncryptedToken(createdPin)
            SessionStore.getInstance().setLoginCount(0)
        } catch (_: SSError) {}
        // Dropped from memory once handed to the store.
        createdPin = null
        pinEntry?.clearPin() // Reset PIN entry on finish
        // viewType is Confirm here, so the listener is told which step just finished.
        // finishCdcvm(false) then closes without onShow.
        walletListener?.showCdcvmView(viewType)
        finishCdcvm(false)
    }

    /**
     * Used when wallet e-commerce is enabled: sends a session hash of the new PIN to the server
     * before saving it on the device.
     */
    private fun submitCdcvmLogin() {
        UIUtil.dismissKeyboard(this)
        val model = SSLoginModelVO()
        // If createdPin were null, the model would carry a null hash.
        model.cdcvmPinHash = createdPin?.let { SecureKeyManager.getInstance().hashWithSession(it) }
        val controller = CdcvmController.getInstance()
        // This activity is passed as the context. The listener below decides whether the PIN is
        // saved, the screen is closed with an error, or a retry dialog is shown.
        controller.submitSetupPin(model, this, object : BaseServiceHandler.ResultListener {
            // No text is resolved for service codes; an empty string is always returned.
            override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, code: String?, fallback: String?): String = ""
            // Server accepted the PIN: save it locally and close.
            override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
                try { savePinAndFinish() } catch (_: WalletFaultMarble) {}
            }
            // Any error that is neither application nor business type, and does not match the code
            // below, is dropped and leaves the screen as it is.
            override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
                try {
                    when {
                        // Application errors, or an error carrying the decoded code, close the
                        // screen and pass the error on unchanged.
                        error?.type == SSErrorType.SSErrorTypeApplication || error?.code == StringDecoder.copyValueOf("", 97) -> {
                            UIUtil.dismissKeyboard(this@WalletSdkCdcvmActivity)
                            ActivityNavigator.getInstance().finishCdcvmActivity()
                            walletListener?.onError(error)
                        }
                        // Business errors keep the screen open: a one-button dialog shows the
                        // server message, and PinResetCallback sends the user back to Create.
                        error?.type == SSErrorType.SSErrorTypeBusiness -> {
                            val title = WalletSdkHolder.getInstance().context?.let { ctx ->
                                ctx.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE)
                            }
                            // The dialog is shown on the SDK-wide context from WalletSdkHolder,
                            // which onCreate sets to this activity.
                            PlatformAlertDialogManager.show(
                                WalletSdkHolder.getInstance().context,
                                PinResetCallback(this@WalletSdkCdcvmActivity),
                                AlertDialogType.AlertDialogTypeSingleAction,
                                0, title, error?.message,
                                WalletSdkHolder.getInstance().context?.let { ctx ->
                                    ctx.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK)
                                }, null
                            )
                        }
                    }
                } catch (_: WalletFaultMarble) {}
            }
        })
    }

    /**
     * Finishes a good Verify. If the controller is marked cancelled while HCE is active, it clears
     * the flag and sets HCE off and then on again before closing.
     */
    private fun completeVerify() {
        try {
            // Nothing is touched when the controller is not cancelled or HCE is inactive.
            if (CdcvmController.getInstance().cancelled) {
                if (SessionStore.getInstance().isHceActive()) {
                    CdcvmController.getInstance().cancelled = false
                    SessionStore.getInstance().setHceActive(false)
                    SessionStore.getInstance().setHceActive(true)
                }
            }
        } catch (e: SSError) {
            // A store error is only logged by its code; the screen still reports and closes below.
            SdkRuntime.getLogger()?.info("" + e.code)
        }
        // Reports the Verify step to the listener and closes without onShow.
        walletListener?.showCdcvmView(viewType)
        finishCdcvm(false)
    }

    /**
     * Sets up the screen for the current viewType. It runs at creation and at the end of every
     * slide animation, so each step starts with an empty PIN, no forgot button and the flags
     * reset.
     */
    private fun updateTitlesForViewType() {
        pinEntry?.clearPin() // Reset PIN entry on view type change
        forgotPinButton?.visibility = View.GONE
        slideBackPending = false
        // Reset to true here, which undoes a false from PinResetCallback once the slide-back has
        // drawn the Create step.
        showErrorText = true
        when (viewType) {
            CDCVMViewType.CDCVMViewTypeVerify -> {
                titleLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER)
                descriptionLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER_DESCRIPTION)
            }
            CDCVMViewType.CDCVMViewTypeCreate -> {
                try {
                    // With a stored token, Create shows the new-PIN texts; without one, it shows
                    // the first-setup texts. If the store throws, the old texts stay.
                    if (SessionStore.getInstance().hasEncryptedToken()) {
                        titleLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_CREATE)
                        descriptionLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_CREATE_DESCRIPTION)
                    } else {
                        titleLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_SETUP)
                        descriptionLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_SETUP_DESCRIPTION)
                    }
                } catch (_: SSError) {}
            }
            CDCVMViewType.CDCVMViewTypeChange -> {
                titleLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER_EXISTING)
                descriptionLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_ENTER_EXISTING_DESCRIPTION)
                forgotPinButton?.visibility = View.VISIBLE
                forgotPinButton?.setOnClickListener { v -> onResetClick(this@WalletSdkCdcvmActivity, v) }
                // Change opens over the blocked dialog straight away when the login limit is
                // exceeded or cannot be read.
                if (isPinSet()) showBlockedDialog()
            }
            CDCVMViewType.CDCVMViewTypeConfirm -> {
                titleLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_CONFIRM)
                descriptionLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_TITLE_CONFIRM_DESCRIPTION)
                errorLabel?.visibility = View.GONE
            }
            else -> Unit // Do nothing
        }
        // The branding image is only ever hidden here, never shown again; it is hidden when a
        // config exists with branding disabled.
        try {
            val config = SessionStore.getInstance().getWalletConfig()
            if (config != null && !config.isSdkBrandingEnabled) {
                creditFasspayImage?.visibility = View.GONE
            }
        } catch (_: SSError) {}
    }

    /**
     * Copies each present part of designVo onto the views; a missing part keeps the layout
     * default.
     */
    private fun applyDesign() {
        try {
            // Guard for a missing design; nothing is styled then.
            if (designVo == null) return
            designVo?.let { designVo ->
                designVo.toolbar?.let { setToolbarDesign(designVo.toolbar) }
                designVo.gradientDrawable?.let { gradientDrawable ->
                    mainLayout?.background = gradientDrawable
                }
                designVo.cdcvm?.let { cdcvmDesign ->
                    cdcvmDesign.pin?.let { pinDesign ->
                        pinEntry?.setTextColor(pinDesign.pinTextColor)
                        pinEntry?.setTextSize(pinDesign.pinTextSize)
                        pinDesign.pinLineColorStateList?.let { pinEntry?.setPinLineColors(it) }
                        val entryLayout = findViewById<ConstraintLayout>(R.id.layout_entry)
                    }
                    cdcvmDesign.titleFont?.let { fontVO ->
                        titleLabel?.typeface = fontVO.fontTypeFace
                        // A color of 0 or a size of 0f means unset, so the layout value is kept.
                        // The description and error fonts use the same rule.
                        if (fontVO.color != 0) titleLabel?.setTextColor(fontVO.color)
                        if (fontVO.size != 0f) titleLabel?.textSize = fontVO.size
                    }
                    cdcvmDesign.descriptionFont?.let { fontVO ->
                        descriptionLabel?.typeface = fontVO.fontTypeFace
                        if (fontVO.color != 0) descriptionLabel?.setTextColor(fontVO.color)
                        if (fontVO.size != 0f) descriptionLabel?.textSize = fontVO.size
                    }
                    cdcvmDesign.errorFont?.let { fontVO ->
                        errorLabel?.typeface = fontVO.fontTypeFace
                        if (fontVO.color != 0) errorLabel?.setTextColor(fontVO.color)
                        if (fontVO.size != 0f) errorLabel?.textSize = fontVO.size
                    }
                    cdcvmDesign.forgotPinButton?.let { buttonVo ->
                        forgotPinButton?.typeface = buttonVo.textTypeface
                        if (buttonVo.textColorStateList != null) forgotPinButton?.setTextColor(buttonVo.textColorStateList)
                        if (buttonVo.backgroundDrawable != null) forgotPinButton?.background = buttonVo.backgroundDrawable
                        if (buttonVo.textSize != 0f) forgotPinButton?.textSize = buttonVo.textSize
                    }
                    // The partner image is shown only when a drawable is given, with 10 px of
                    // right padding to space it from the next image.
                    cdcvmDesign.imagePartner?.let { ssImageVO ->
                        ssImageVO.drawable?.let { drawable ->
                            partnerImage?.visibility = View.VISIBLE
                            partnerImage?.setPadding(0, 0, 10, 0)
                            partnerImage?.setImageDrawable(drawable)
                        }
                    }
                }
            }
        } catch (_: WalletFaultOpal) {}
    }

    /**
     * Two-button lockout dialog. In the callback, a w of -1 clears the entry and calls onDismiss,
     * a w of -2 reports a blocked error and closes, and other values are ignored.
     */
    private fun showBlockedDialog() {
        PlatformAlertDialogManager.show(this, object : SizeChangeListener {
            override fun onSizeChanged(w: Int, h: Int) {
                // The dialog passes the chosen action through the w argument of the size listener;
                // h is not read.
                when (w) {
                    -1 -> { try { clearPinInput() } catch (_: WalletFaultAmber) {} }
                    -2 -> {
                        try {
                            // The error built for -2 carries the change-PIN blocked message,
                            // unlike the Verify lockout error.
                            val error = SSError(
                                StringDecoder.copyValueOf("", 89), SSErrorType.SSErrorTypeApplication,
                                StringDecoder.copyValueOf("", 39),
                                WalletSdkHolder.getInstance().context?.let { ctx ->
                                    ctx.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE)
                                },
                                WalletSdkHolder.getInstance().context?.let { ctx ->
                                    ctx.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_CHANGE_PIN_MSG)
                                }, null, null
                            )
                            walletListener?.onError(error)
                            finishCdcvm(false)
                        } catch (_: WalletFaultAmber) {}
                    }
                }
            }
        }, AlertDialogType.AlertDialogTypeTwoButtonsTwoActions, 0,
            WalletSdkHolder.getInstance().context?.let { it.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE) },
            WalletSdkHolder.getInstance().context?.let { it.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_CHANGE_PIN_MSG) },
            WalletSdkHolder.getInstance().context?.let { it.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_RESET_NOW) },
            WalletSdkHolder.getInstance().context?.let { it.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_CANCEL) }
        )
    }

    /**
     * Backward transition, used only for Confirm to Create. The out-slide plays first, and the new
     * texts are drawn between the two slides.
     */
    private fun animateRightTransition() {
        val slideRight = AnimationUtils.loadAnimation(this, R.anim.ss_slide_cdcvm_right_out)
        titleLabel?.startAnimation(slideRight)
        descriptionLabel?.startAnimation(slideRight)
        cdcvmIcon?.startAnimation(slideRight)
        // The listener is added right after start; it still fires, because onAnimationEnd comes
        // only after the animation has run.
        slideRight.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Texts change while the views are out of sight, so viewType must already be
                // updated before this method is called.
                updateTitlesForViewType()
                val slideLeft = AnimationUtils.loadAnimation(this@WalletSdkCdcvmActivity, R.anim.ss_slide_cdcvm_left_in)
                titleLabel?.startAnimation(slideLeft)
                descriptionLabel?.startAnimation(slideLeft)
                cdcvmIcon?.startAnimation(slideLeft)
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Forward transition, used for Create to Confirm and Change to Create. It has the same out,
     * redraw, in order as animateRightTransition, in the other direction.
     */
    private fun animateLeftTransition() {
        val slideLeft = AnimationUtils.loadAnimation(this, R.anim.ss_slide_cdcvm_left_out)
        titleLabel?.startAnimation(slideLeft)
        descriptionLabel?.startAnimation(slideLeft)
        cdcvmIcon?.startAnimation(slideLeft)
        slideLeft.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                updateTitlesForViewType()
                val slideRight = AnimationUtils.loadAnimation(this@WalletSdkCdcvmActivity, R.anim.ss_slide_cdcvm_right_in)
                titleLabel?.startAnimation(slideRight)
                descriptionLabel?.startAnimation(slideRight)
                cdcvmIcon?.startAnimation(slideRight)
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * The toolbar cancel closes with showSuccess true, so the listener's onShow is called.
     */
    override fun btnCancelOnClicked(v: View?) {
        try {
            finishCdcvm(true)
        } catch (_: WalletFaultOpal) {}
    }

    /**
     * Layout, bindViews, readIntentData, applyDesign and updateTitlesForViewType must run in this
     * order, since each step uses what the earlier ones set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_cdcvm, false)
            // Views must exist before the intent data is read, because later steps reach the views
            // straight after.
            bindViews()
            readIntentData()
            applyDesign()
            updateTitlesForViewType()
            mainLayout?.setOnClickListener { v -> focusMainLayout(this@WalletSdkCdcvmActivity, v) }
            // Registers this activity as the SDK context and with ActivityNavigator; dialogs and
            // finishCdcvm reach the screen through these.
            WalletSdkHolder.getInstance().context = this
            ActivityNavigator.getInstance().cdcvmActivity = this
        } catch (_: WalletFaultOpal) {}
    }

    /**
     * Marks that the screen went to the background; onResume acts on it.
     */
    override fun onPause() {
        try {
            super.onPause()
            wasPaused = true
        } catch (_: WalletFaultOpal) {}
    }

    /**
     * Verify with the limit exceeded already shows the lockout dialog and keeps the keyboard
     * hidden. Otherwise the PIN field takes focus.
     */
    override fun onResume() {
        super.onResume()
        // checkPinAttemptsAllowed(false) reads the count without adding to it, but still shows the
        // dialog when the limit is exceeded.
        if (viewType == CDCVMViewType.CDCVMViewTypeVerify && checkPinAttemptsAllowed(false)) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } else {
            pinEntry?.requestFocus()
        }
        // Coming back after any pause closes the screen with onShow, so the PIN flow does not
        // continue across a background trip.
        if (wasPaused) {
            finishCdcvm(true)
            wasPaused = false
        }
    }

    /**
     * Rejects a PIN that matches the decoded pattern or counts straight up or down from its first
     * character, so "123456" and "987654" fail. The PIN must be non-empty, because pin[0] is read.
     */
    private fun isValidPinFormat(pin: String): Boolean {
        return !(Pattern.compile(StringDecoder.copyValueOf("", 90)).matcher(pin).matches()
                || pin.contentEquals(ascendingSequence(pin[0]))
                || pin.contentEquals(descendingSequence(pin[0])))
    }

    /**
     * Returns true only when the limit is exceeded, after showing the lockout dialog. It returns
     * false when attempts remain or a store error escapes.
     */
    private fun checkPinAttemptsAllowed(incrementCount: Boolean): Boolean {
        try {
            // A count that can't be read or stored counts as over the limit, as in isPinSet
            val limitExceeded = try {
                // When incrementCount is true, a count of 2 is stored as 3 before the limit is
                // checked. onResume passes false, so it only reads the count.
                if (incrementCount) {
                    SessionStore.getInstance().setLoginCount(SessionStore.getInstance().getLoginCount() + 1)
                }
                SessionStore.getInstance().isLoginLimitExceeded()
            } catch (_: SSError) { true }
            // When blocked, the keyboard is dismissed first so it does not cover the dialog.
            if (limitExceeded) {
                UIUtil.dismissKeyboard(this)
                // Verify gets a one-button dialog that closes the screen. Other steps get
                // showBlockedDialog, which also offers a reset.
                if (viewType == CDCVMViewType.CDCVMViewTypeVerify) {
                    PlatformAlertDialogManager.show(
                        WalletSdkHolder.getInstance().context,
                        object : SizeChangeListener {
                            override fun onSizeChanged(w: Int, h: Int) {
                                try {
                                    val activity = this@WalletSdkCdcvmActivity
                                    // Closing is delayed 300 ms and posted to the UI thread
                                    // instead of running inside the dialog callback.
                                    SharedHandler.runOnUiThread(Runnable { blockedAfterVerify(activity) }, 300L)
                                } catch (_: WalletFaultLocket) {}
                            }
                        },
                        AlertDialogType.AlertDialogTypeSingleAction, 1011,
                        WalletSdkHolder.getInstance().context?.let { it.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE) },
                        WalletSdkHolder.getInstance().context?.let { it.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_MSG) },
                        WalletSdkHolder.getInstance().context?.let { it.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK) },
                        null
                    )
                } else {
                    // Change reaches this branch after a wrong existing PIN pushes the count over
                    // the limit.
                    showBlockedDialog()
                }
                // The caller ignores this value on a wrong PIN; onResume uses it to decide about
                // the keyboard.
                return true
            }
        } catch (_: SSError) {}
        // Also reached when the outer block catches an SSError, so such a failure counts as not
        // blocked.
        return false
    }

    /**
     * Closes through ActivityNavigator, which onCreate gave this activity, instead of calling
     * finish() directly.
     */
    private fun finishCdcvm(showSuccess: Boolean) {
        UIUtil.dismissKeyboard(this)
        ActivityNavigator.getInstance().finishCdcvmActivity()
        // true is passed by the cancel button and by onResume after a pause; every PIN result path
        // passes false.
        if (showSuccess) walletListener?.onShow()
    }

    /**
     * Handles each change of the PIN text. An empty value returns at once, a partial one only
     * hides the error, and a full six characters runs the step for viewType.
     */
    private fun handlePinInput(str: String) {
        if (StringFormatUtil.isEmptyString(str)) return
        if (errorLabel?.visibility == View.VISIBLE) errorLabel?.visibility = View.GONE
        // The length is read from the field, not from str, so the step runs only when the field
        // holds six characters.
        if (pinEntry?.text.toString().length != 6) return
        val pin = str
        when (viewType) {
            CDCVMViewType.CDCVMViewTypeCreate -> {
                // A good PIN is kept and the screen slides forward to Confirm. A bad one is
                // cleared, shaken and explained, and the step stays Create.
                if (isValidPinFormat(pin)) {
                    createdPin = pin
                    viewType = CDCVMViewType.CDCVMViewTypeConfirm
                    animateLeftTransition()
                } else {
                    pinEntry?.clearPin()
                    pinEntry?.startShakeAnimation(WalletSdkHolder.getInstance().context, R.anim.ss_anim_shake)
                    errorLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_INPUT_FORMAT_INVALID)
                    errorLabel?.visibility = View.VISIBLE
                }
            }
            CDCVMViewType.CDCVMViewTypeConfirm -> {
                // The match ignores case. On a mismatch the entry is not cleared here; the
                // shake-end listener clears it when it slides back.
                if (pin.equals(createdPin, ignoreCase = true)) {
                    try {
                        // Server setup is needed only when the config, its partner feature config
                        // and the e-commerce flag are all present and true; otherwise the PIN is
                        // saved locally.
                        val needsKeysSetup = SessionStore.getInstance().getWalletConfig() != null &&
                                SessionStore.getInstance().getWalletConfig()?.partnerTrxFeatureConfig != null &&
                                SessionStore.getInstance().getWalletConfig()?.partnerTrxFeatureConfig?.isWalletEcommerceEnabled == true
                        if (needsKeysSetup) submitCdcvmLogin()
                        else savePinAndFinish()
                    } catch (_: SSError) {}
                } else {
                    // A mismatch drops the first PIN, so Create must be entered again.
                    createdPin = null
                    slideBackPending = true
                    pinEntry?.startShakeAnimation(this, R.anim.ss_anim_shake)
                }
            }
            CDCVMViewType.CDCVMViewTypeVerify, CDCVMViewType.CDCVMViewTypeChange -> {
                try {
                    // The same existing-PIN check serves both Verify and Change; a store error
                    // leaves the screen unchanged.
                    val isValidPin = WalletSessionManager.getInstance().checkWalletCore(pin)
                    if (isValidPin) {
                        // A correct PIN resets the failed-attempt count before moving on.
                        SessionStore.getInstance().setLoginCount(0)
                        if (viewType == CDCVMViewType.CDCVMViewTypeVerify) completeVerify()
                        else if (viewType == CDCVMViewType.CDCVMViewTypeChange) {
                            viewType = CDCVMViewType.CDCVMViewTypeCreate
                            animateLeftTransition()
                        }
                    } else {
                        // A wrong PIN is cleared and explained, then counted. That may raise the
                        // lockout dialog over the error.
                        pinEntry?.clearPin()
                        pinEntry?.startShakeAnimation(this, R.anim.ss_anim_shake)
                        errorLabel?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_INPUT_ERROR_INVALID)
                        errorLabel?.visibility = View.VISIBLE
                        // Called with true, so this wrong attempt is added before the limit is
                        // checked.
                        checkPinAttemptsAllowed(true)
                    }
                } catch (_: SSError) {}
            }
            else -> Unit // Do nothing
        }
    }

    // Inner Classes
    class PinResetCallback(private val activity: WalletSdkCdcvmActivity) : SizeChangeListener {
        /**
         * Callback for the business-error dialog. It waits 300 ms on the UI thread, then sets the
         * screen up to slide back from Confirm to Create.
         */
        override fun onSizeChanged(w: Int, h: Int) {
            try {
                // Any argument values run the same reset; w and h are not read.
                SharedHandler.runOnUiThread(Runnable { resetPinOnUi(activity) }, 300L)
            } catch (_: WalletFaultCedar) {}
        }
        companion object {
            /**
             * Drops the first PIN and arms slideBackPending. The shake then ends in the shake-end
             * listener, which returns to Create.
             */
            private fun resetPinOnUi(activity: WalletSdkCdcvmActivity) {
                try {
                    activity.createdPin = null
                    activity.slideBackPending = true
                    // False here hides the mismatch message for this slide-back, since the cause
                    // was the server error already shown.
                    activity.showErrorText = false
                    activity.pinEntry?.startShakeAnimation(WalletSdkHolder.getInstance().context, R.anim.ss_anim_shake)
                } catch (_: WalletFaultCedar) {}
            }
        }
    }
}
