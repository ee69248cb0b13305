/*
 * Runs a six-digit card PIN screen through create, confirm, verify and change steps. The current
 * step is held in cardPinEntryType, and updateUiForEntryType redraws the title, description, error
 * line and forgot button each time that step changes. Typed input reaches validatePinInput through
 * the PinEntryEditText pin-entered callback. From there it moves to the next step with a slide
 * animation, shakes the field and shows an error, or reports to the CardPinEntryListener and
 * closes through finishCardPin. The SessionStore singleton holds the session and the
 * failed-attempt count, and reaching its limit shows a blocked dialog.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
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
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.CardPinEntryListener
import my.com.elnefen.SSMobileWalletCore.internal.PinBlockedDialogException
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntimeException06
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntimeException26
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.SlideAnimationException
import my.com.elnefen.SSMobileWalletCore.internal.WalletCardException
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreRuntimeException17
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletSessionManager
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.CardPinEntryType
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSButtonVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSCdcvmDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSFontVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSImageVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSPinDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Card PIN entry screen for creating, confirming, verifying and changing the card PIN.
 */
internal class WalletSdkCardPinActivity : SSCustomUIAppBaseActivity() {

    /**
     * Comes from WalletSdkHolder in readIntentExtras. Every call goes through ?., so while it is
     * null, results, errors and cancels are dropped without notice.
     */
    private var listener: CardPinEntryListener? =
        null // listener that will be called depending on this Pin Entry page's action
    /**
     * Set only when a created PIN passes isValidPinFormat. It is compared against the confirm
     * entry, then cleared either after a match is submitted or on a mismatch.
     */
    private var firstPin: String? = null // holds first pin input from CREATE page
    /**
     * Set only after verifyWalletCore accepts a PIN in the Verify or Change step.
     * submitConfirmedPin hands it to the listener, so at the end of a change flow it carries the
     * old PIN while firstPin carries the new one. In a plain create flow it stays null.
     */
    private var enteredPin: String? = null // pin that passed verification
    /**
     * Starts from the intent extra and then moves inside this class: Create goes to Confirm on a
     * valid format, Confirm goes back to Create after a mismatch shake, and Change goes to Create
     * once the old PIN is verified. When it is null, no title is set and validatePinInput ignores
     * input.
     */
    private var cardPinEntryType: CardPinEntryType? = null
    /**
     * Set to true only on a confirm mismatch. The shake-end listener consumes it, so shakes from
     * format or verify errors do not restart the flow. updateUiForEntryType also clears it.
     */
    private var triggerSlideBackAnim =
        false // Trigger to slide animation out then slideback for wrong confirm pin
    /**
     * Set to true in updateUiForEntryType and again in the shake-end handler, and read only by
     * that handler.
     */
    private var showErrorText = false // Show error text if set to true.
    /**
     * Set by onPause. The next onResume sees it, closes the screen with completion and clears it,
     * so returning to this screen after it was paused ends the PIN flow.
     */
    private var wasPaused = false

    /**
     * Bound in bindViews. Every use goes through ?., so a view that was never bound makes its
     * update a no-op.
     */
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var errorView: TextView? = null
    private var mainLayout: ConstraintLayout? = null
    /**
     * Both the text source and the event source for PIN input. validatePinInput checks the length
     * of its current text, not only the string passed to the callback.
     */
    private var pinEntry: PinEntryEditText? = null
    private var forgotPinButton: Button? = null

    private var partnerImage: ImageView? = null
    private var cardPinIcon: ImageView? = null
    private var fasspayImage: ImageView? = null
    private var bottomLayout: LinearLayout? = null

    /**
     * Read from WalletSdkHolder. When it is null, applyDesign leaves the layout's own styling
     * untouched.
     */
    private var designVO: SSDesignVO? = null

    /**
     * The order matters: the views must exist before styling, and the entry type and design must
     * be read before the UI is drawn for the first step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_card_pin_entry, false)

        // Also attaches the pin listeners, so no input can arrive before the views are bound.
        bindViews()
        readIntentExtras()
        // Relies on designVO, which readIntentExtras has just filled.
        applyDesign()
        // Relies on cardPinEntryType from the intent. In the Change step this can show the blocked
        // dialog right away if the attempt limit was already reached.
        updateUiForEntryType()

        // dismiss the keyboard when tapping outside the pin entry
        mainLayout?.setOnClickListener {
            // Tapping the background runs the same keyboard-dismiss path that the back key
            // triggers in handleKeyEvent.
            focusRootLayout(this, it)
        }
        // Later resource lookups and dialogs read their context from WalletSdkHolder, so they
        // resolve to this activity.
        WalletSdkHolder.getInstance().context = this
        // finishCardPin closes the screen through ActivityNavigator.finishCardPinActivity instead
        // of calling finish(), and this is the instance stored there.
        ActivityNavigator.getInstance().cardPinActivity = this
    }

    /* *****************************************************************************************
    Initialize the Views
    ***************************************************************************************** */
    private fun bindViews() {
        // Each cast assumes the view type the layout declares for that id.
        try {
            mainLayout = findViewById<View>(R.id.main_layout_cdcvm) as ConstraintLayout

            titleView = findViewById<View>(R.id.lbl_card_pin_title) as TextView
            descriptionView = findViewById<View>(R.id.lbl_card_pin_description) as TextView
            errorView = findViewById<View>(R.id.lbl_card_pin_error) as TextView

            pinEntry = findViewById<View>(R.id.card_pin_entry) as PinEntryEditText
            forgotPinButton = findViewById<View>(R.id.btn_forgotCardPin) as Button
            partnerImage = findViewById<View>(R.id.img_partner) as ImageView
            cardPinIcon = findViewById<View>(R.id.icon_card_pin) as ImageView
            fasspayImage = findViewById<View>(R.id.img_credit_fasspay) as ImageView
            bottomLayout = findViewById<View>(R.id.bottom_linear_layout) as LinearLayout

            // Must run after pinEntry is bound, because every listener is attached to it.
            setupPinListeners()

            // The error line stays hidden until a validation failure shows it.
            errorView?.visibility = View.GONE

            // hide ForgotBtn by default for all pages
            forgotPinButton?.visibility = View.GONE
        } catch (e: SdkRuntimeException06) {}
    }

    /*
    Setup listeners that will be called depending on the action inputted by the user
     */
    private fun setupPinListeners() {
        // A complete entry from the custom field is routed into validatePinInput. A null
        // CharSequence becomes the text "null" through Kotlin's toString.
        pinEntry?.setOnPinEnteredListener(object : PinEntryEditText.OnPinEnteredListener {
            override fun onPinEntered(str: CharSequence?) {
                try {
                    validatePinInput(str.toString())
                } catch (e: WalletCardException) {}
            }
        })

        // Returning false lets touches fall through to the field's default handling, so focus and
        // the keyboard still work.
        pinEntry?.setOnTouchListener { _, _ -> false }

        // back key clicks the root layout to dismiss the keyboard
        pinEntry?.setOnKeyListener { view, keyCode, event ->
            handleKeyEvent(this, view, keyCode, event)
        }

        // Runs after every shake, but it acts only for a confirm mismatch, which is the one case
        // that sets triggerSlideBackAnim.
        pinEntry?.setOnPinShakeAnimListener(object : PinEntryEditText.OnPinShakeAnimListener {
            override fun onShakeAnimEnd() {
                // Wait until shake is completed, then slide out and slide in with new type
                if (triggerSlideBackAnim
                    && cardPinEntryType == CardPinEntryType.CardPinEntryTypeConfirm
                ) {
                    // Cleared first, so that later shakes from other errors do not re-run this
                    // handler.
                    triggerSlideBackAnim = false
                    // The flow goes back to Create, so the user has to pick a new PIN. firstPin
                    // was already dropped in validatePinInput.
                    cardPinEntryType = CardPinEntryType.CardPinEntryTypeCreate
                    pinEntry?.clearPin()

                    // The mismatch message stays visible after the slide, because the Create
                    // branch of updateUiForEntryType does not hide the error line. The next
                    // non-empty input hides it.
                    if (showErrorText) {
                        errorView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_INPUT_ERROR_UNMATCH)
                        errorView?.visibility = View.VISIBLE
                    }
                    showErrorText = true

                    // Slides the other way from slideOutThenSlideIn (right out, left in) to show a
                    // step back. When the slide ends, the Create titles are applied.
                    slideOutThenShowNext()
                }
            }
        })
    }

    /* *****************************************************************************************
    Listener Output Helper Methods
    ***************************************************************************************** */
    private fun submitConfirmedPin() {
        // Reports the step type, the new PIN and the verified old PIN (null outside a change
        // flow). It then drops firstPin and closes without calling onComplete.
        try {
            listener?.onCardPinEntered(cardPinEntryType, firstPin, enteredPin)
            firstPin = null

            pinEntry?.clearPin()
            finishCardPin(false)
        } catch (e: SdkRuntimeException06) {}
    }

    /**
     * Passes null for both PINs. The verified PIN was already stored with
     * SessionStore.setEncryptedSession in validatePinInput, and the screen closes without
     * onComplete.
     */
    private fun submitVerifiedPin() {
        listener?.onCardPinEntered(cardPinEntryType, null, null)
        finishCardPin(false)
    }

    /* *****************************************************************************************
    Setup Card Pin UI based on CardPinEntryType
    ***************************************************************************************** */
    private fun updateUiForEntryType() {
        // Resets the per-step state on every step change: clears the field, hides the forgot
        // button and clears the slide-back flag, before the branch applies step-specific text.
        pinEntry?.clearPin()
        showErrorText = true
        forgotPinButton?.visibility = View.GONE
        triggerSlideBackAnim = false

        when (cardPinEntryType) {
            CardPinEntryType.CardPinEntryTypeCreate -> {
                try {
                    // A stored encrypted token selects the create wording, and no token selects
                    // the setup wording. If SSError is thrown, the previous texts stay.
                    if (SessionStore.getInstance().hasEncryptedToken()) {
                        titleView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_CREATE)
                        descriptionView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_CREATE_DESCRIPTION)
                    }
                    else {
                        titleView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_SETUP)
                        descriptionView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_SETUP_DESCRIPTION)
                    }
                } catch(e: SSError) {}
            }
            CardPinEntryType.CardPinEntryTypeConfirm -> {
                titleView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_CONFIRM)
                descriptionView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_CONFIRM_DESCRIPTION)
                // Entering the Confirm step hides any format error left over from Create.
                errorView?.visibility = View.GONE
            }
            CardPinEntryType.CardPinEntryTypeVerify -> {
                titleView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER)
                descriptionView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER_DESCRIPTION)
            }
            // The forgot button is shown and wired only in the Change step. Every other step hides
            // it through the reset above.
            CardPinEntryType.CardPinEntryTypeChange -> {
                // enter the existing pin before creating a new one
                titleView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER_EXISTING)
                descriptionView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_TITLE_ENTER_EXISTING_DESCRIPTION)

                // show forgot Pin
                forgotPinButton?.visibility = View.VISIBLE
                forgotPinButton?.setOnClickListener(View.OnClickListener {
                    btnForgotCardPINOnClicked()
                })

                // validate card pin's max attempts
                if (hasCardPinSetup()) {
                    showPinBlockedDialog()
                    return
                }
            }
            else -> {}
        }
    }

    /* *****************************************************************************************
    Apply Design
    ***************************************************************************************** */
    private fun applyDesign() {
        // Each part is applied only when its design object exists. In fonts and buttons, a colour
        // of 0 and a size of 0f mean "keep the layout's value".
        if(designVO != null) {
            val ssDesignVo = designVO
            // designVO was checked just above, and this runs on the UI thread only, so !! holds
            // here.
            if(ssDesignVo!!.toolbar != null) {
                setToolbarDesign(ssDesignVo.toolbar)
            }

            if(ssDesignVo.gradientDrawable != null) {
                mainLayout?.background = ssDesignVo.gradientDrawable
            }

            val cdcvmDesign : SSCdcvmDesignVO? = ssDesignVo.cdcvm
            if (cdcvmDesign != null) {
                val pinDesign: SSPinDesignVO? = cdcvmDesign.pin
                if (pinDesign != null) {
                    // Unlike the font blocks below, the PIN text colour and size are applied
                    // whenever a pin design exists, with no 0 check.
                    pinEntry?.setTextColor(pinDesign.pinTextColor)
                    pinEntry?.setTextSize(pinDesign.pinTextSize)
                    if (pinDesign.pinLineColorStateList != null) {
                        pinEntry?.setPinLineColors(pinDesign.pinLineColorStateList)
                    }
                    val pinLayout : ConstraintLayout = findViewById(R.id.layout_entry)
                }

                val titleFontVO: SSFontVO? = cdcvmDesign.titleFont
                if (titleFontVO != null) {
                    titleView?.setTypeface(titleFontVO.fontTypeFace)
                    // Because 0 means unset, a fully transparent 0x00000000 colour cannot be
                    // requested through this field.
                    if (titleFontVO.color != 0)
                        titleView?.setTextColor(titleFontVO.color)
                    // A size of 0f keeps the size from the layout. Any other value is passed to
                    // setTextSize as given.
                    if (titleFontVO.size != 0.0f)
                        titleView?.setTextSize(titleFontVO.size)
                }

                val descriptionFontVO: SSFontVO? = cdcvmDesign.descriptionFont
                if (descriptionFontVO != null) {
                    descriptionView?.setTypeface(descriptionFontVO.fontTypeFace)
                    if (descriptionFontVO.color != 0)
                        descriptionView?.setTextColor(descriptionFontVO.color)
                    if (descriptionFontVO.size != 0.0f)
                        descriptionView?.setTextSize(descriptionFontVO.size)
                }

                val errorFontVO: SSFontVO? = cdcvmDesign.errorFont
                if (errorFontVO != null) {
                    errorView?.setTypeface(errorFontVO.fontTypeFace)
                    if (errorFontVO.color != 0)
                        errorView?.setTextColor(errorFontVO.color)
                    if (errorFontVO.size != 0.0f)
                        errorView?.setTextSize(errorFontVO.size)
                }

                val forgotPinDesign: SSButtonVO? = cdcvmDesign.forgotPinButton
                if (forgotPinDesign != null) {
                    forgotPinButton?.setTypeface(forgotPinDesign.textTypeface)
                    // The colour state list and the background are replaced only when provided, so
                    // the layout defaults survive partial designs.
                    if (forgotPinDesign.textColorStateList != null)
                        forgotPinButton?.setTextColor(forgotPinDesign.textColorStateList)
                    if (forgotPinDesign.backgroundDrawable != null) {
                        forgotPinButton?.background =
                            (forgotPinDesign.backgroundDrawable)
                    }
                    if (forgotPinDesign.textSize != 0.0f)
                        forgotPinButton?.setTextSize(forgotPinDesign.textSize)
                }


                val imagePartnerDrawable: SSImageVO? = cdcvmDesign.imagePartner
                // The partner image is made visible only when a drawable is actually supplied.
                // setPadding takes pixels, so the gap on the right is 10px whatever the density.
                if (imagePartnerDrawable != null) {
                    val partnerImageDrawable: Drawable? = imagePartnerDrawable?.drawable
                    if (partnerImageDrawable != null) {
                        partnerImage?.visibility = View.VISIBLE
                        partnerImage?.setPadding(0, 0, 10, 0)
                        partnerImage?.setImageDrawable(partnerImageDrawable)
                    }
                }
            }
        }
    }

    /* *****************************************************************************************
    Show the card pin blocked dialog with reset and cancel actions
    ***************************************************************************************** */
    private fun showPinBlockedDialog() {
        // A two-button blocked dialog that the Change step and verifyPinAttempt use. One button
        // reports an error and closes, and the other starts the forgot-PIN path. Its texts resolve
        // through WalletSdkHolder's context and become null if that context is null.
        try {
            PlatformAlertDialogManager.show(this, object : SizeChangeListener {
                override fun onSizeChanged(buttonId: Int, paramCode: Int) {
                    when (buttonId) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            try {
                                // The error carries the blocked title and message, so the listener
                                // can show the same text the dialog showed.
                                val ssError = SSError(
                                    StringDecoder.copyValueOf("", 18),
                                    SSErrorType.SSErrorTypeApplication,
                                    StringDecoder.copyValueOf("", 60),
                                    WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_TITLE),
                                    WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_MSG),
                                    null,
                                    null
                                )
                                // The error is reported before the screen closes.
                                // finishCardPin(false) does not also call onComplete.
                                listener?.onError(ssError)
                                finishCardPin(false)
                            } catch (e: PinBlockedDialogException) {}
                        }

                        DialogInterface.BUTTON_POSITIVE -> {
                            try {
                                // Does the same as tapping the forgot button: clears the field and
                                // reports onCancel, while the screen stays open.
                                btnForgotCardPINOnClicked()
                            } catch (e: PinBlockedDialogException) {}
                        }
                    } // end when
                }
            }, AlertDialogType.AlertDialogTypeTwoButtonsTwoActions,
                0,
                WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_TITLE),
                WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_MSG),
                WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_RESET_NOW),
                WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_CANCEL))
        } catch (e: SdkRuntimeException06) {}
    }

    /* *****************************************************************************************
    Animation methods to transition between Confirm and Create Pages
    ***************************************************************************************** */
    private fun slideOutThenSlideIn() {
        // The forward transition (left out, right in), used for Create to Confirm and Change to
        // Create. The caller must set cardPinEntryType before calling, because
        // updateUiForEntryType reads it when the slide-out ends.
        try {
            // Slide out old views
            val animationSlideOut = AnimationUtils.loadAnimation(this, R.anim.ss_slide_cdcvm_left_out)

            titleView?.startAnimation(animationSlideOut)
            descriptionView?.startAnimation(animationSlideOut)
            cardPinIcon?.startAnimation(animationSlideOut)

            // The listener can be attached after startAnimation because the animation only starts
            // on a later draw.
            animationSlideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    try {

                    } catch(e: WalletCoreRuntimeException17){}
                }
                override fun onAnimationRepeat(animation: Animation) {
                    try {

                    } catch(e: WalletCoreRuntimeException17){}
                }

                // The texts switch while the views are off-screen, so the new wording slides in
                // without a visible jump.
                override fun onAnimationEnd(animation: Animation) {
                    // update the ui for card pin types
                    updateUiForEntryType()

                    // Slide in new views from the right
                    val animationSlideIn =
                        AnimationUtils.loadAnimation(this@WalletSdkCardPinActivity, R.anim.ss_slide_cdcvm_right_in)

                    titleView?.startAnimation(animationSlideIn)
                    descriptionView?.startAnimation(animationSlideIn)
                    cardPinIcon?.startAnimation(animationSlideIn)
                }
            })
        } catch(e: SdkRuntimeException06){}
    }

    /**
     * slide out the views, then slide the next views back in
     */
    private fun slideOutThenShowNext() {
        // Used only after a confirm mismatch. The shake handler has already set the type back to
        // Create before this runs.
        val animationSlideOut = AnimationUtils.loadAnimation(this, R.anim.ss_slide_cdcvm_right_out)

        titleView?.startAnimation(animationSlideOut)
        descriptionView?.startAnimation(animationSlideOut)
        cardPinIcon?.startAnimation(animationSlideOut)

        animationSlideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                try {

                } catch(e: SlideAnimationException){}
            }
            override fun onAnimationRepeat(animation: Animation) {
                try {

                } catch(e: SlideAnimationException){}
            }
            // Same sequence as slideOutThenSlideIn, but entering from the left.
            override fun onAnimationEnd(animation: Animation) {
                try {
                    // update the ui for card pin types
                    updateUiForEntryType()

                    // Slide in new views
                    val animationSlideIn = AnimationUtils.loadAnimation(
                        this@WalletSdkCardPinActivity,
                        R.anim.ss_slide_cdcvm_left_in
                    )

                    titleView?.startAnimation(animationSlideIn)
                    descriptionView?.startAnimation(animationSlideIn)
                    cardPinIcon?.startAnimation(animationSlideIn)
                } catch(e: SlideAnimationException){}
            }
        })
    }

    /* *****************************************************************************************
    Validate Purposes
    ***************************************************************************************** */
    /**
     * validate pin is at the correct length and type
     */
    private fun validatePinInput(pin: String) {
        // Empty input is ignored, and any non-empty input hides a visible error first.
        if (!StringFormatUtil.isEmptyString(pin)) {
            if (errorView?.visibility == View.VISIBLE) {
                errorView?.visibility = View.GONE
            }

            // Acts only when the field holds exactly six characters. Shorter input falls through
            // with no effect.
            if (pinEntry?.text.toString().length == 6) {
                when (cardPinEntryType) {
                    CardPinEntryType.CardPinEntryTypeCreate -> {
                        // The field is not cleared on success here. updateUiForEntryType clears it
                        // when the slide-out ends.
                        if (isValidPinFormat(pin)) {
                            firstPin = pin
                            cardPinEntryType = CardPinEntryType.CardPinEntryTypeConfirm

                            // Update the screen
                            slideOutThenSlideIn()
                            return
                        } else {
                            // triggerSlideBackAnim stays false, so the end of this shake leaves
                            // the step on Create.
                            pinEntry?.clearPin()
                            pinEntry?.startShakeAnimation(this, R.anim.ss_anim_shake)

                            errorView?.text = getString(R.string.SSMOBILEWALLETSDK_CDCVM_INPUT_FORMAT_INVALID)
                            errorView?.visibility = View.VISIBLE
                        }
                    }

                    CardPinEntryType.CardPinEntryTypeConfirm -> {
                        // For a six-digit PIN, ignoring case changes nothing. For example,
                        // "123456" matches only "123456".
                        if (pin.equals(firstPin, ignoreCase = true)) {
                            // confirm and exit
                            submitConfirmedPin()
                            return
                        }
                        // The first PIN is discarded, so the next Create entry starts over. The
                        // shake end then runs the slide back to Create.
                        firstPin = null

                        //this will be shake to inform Confirm pin is wrong and turn onShakeStart to true
                        triggerSlideBackAnim = true
                        pinEntry?.startShakeAnimation(this, R.anim.ss_anim_shake)
                    }

                    CardPinEntryType.CardPinEntryTypeChange, CardPinEntryType.CardPinEntryTypeVerify -> {
                        try {
                            // On success, the session is stored and the attempt count is reset to
                            // 0 before branching, so a later Create step in a change flow starts
                            // with zero failures.
                            if (WalletSessionManager.getInstance().verifyWalletCore(pin)) {

                                //first validation pass and theres no need to validate again in the next page
                                enteredPin = pin
                                SessionStore.getInstance().setEncryptedSession(enteredPin)
                                SessionStore.getInstance().setPinAttemptsCount(0)

                                // Verify reports and closes. Change moves forward to Create and
                                // keeps enteredPin for the final report.
                                when (cardPinEntryType) {
                                    CardPinEntryType.CardPinEntryTypeVerify -> {
                                        // return
                                        submitVerifiedPin()
                                        return
                                    }
                                    CardPinEntryType.CardPinEntryTypeChange -> {
                                        // Slide to create screen
                                        cardPinEntryType = CardPinEntryType.CardPinEntryTypeCreate
                                        slideOutThenSlideIn()
                                        return
                                    }
                                    else -> {
                                        return
                                    }
                                }
                            } // end if
                            else {
                                // A wrong PIN clears the field, shakes it, shows the invalid
                                // message and adds one attempt. If that attempt reaches the limit,
                                // verifyPinAttempt also shows the blocked dialog.
                                pinEntry?.clearPin()
                                pinEntry?.startShakeAnimation(this, R.anim.ss_anim_shake)

                                errorView?.text = getString(R.string.SSMOBILEWALLETSDK_CARD_PIN_INPUT_ERROR_INVALID)
                                errorView?.visibility = View.VISIBLE

                                verifyPinAttempt(true)
                            }
                        } catch (e: SSError) {
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /* *****************************************************************************************
    PIN complexity implementation
    ***************************************************************************************** */
    /**
     * determines if a pin is valid based on a set of parameters
     */
    private fun isValidPinFormat(strPin: String): Boolean {
        // The PIN is rejected if it matches this pattern, or if it equals six characters counting
        // up or down from its first character. For example, "345678" and "987654" are both
        // rejected by the sequence checks.
        val pattern = Pattern.compile(StringDecoder.copyValueOf("", 94)) // <- regex for pin format
        val pinPattern = pattern.matcher(strPin)

        // rejects the pin if any of the following match
        // 1) format of string
        // 2) ascending sequence from the first character
        // 3) descending sequence from the first character
        return !pinPattern.matches()
                && !strPin.contentEquals(ascendingSequence(strPin[0]))
                && !strPin.contentEquals(descendingSequence(strPin[0]))
    }

    /**
     * six characters counting up from c
     */
    private fun ascendingSequence(c: Char): String? {
        // Char.plus moves by code point with no wrap from 9 to 0. For example, '8' gives "89:;<=",
        // so a PIN such as "890123" is not caught by this check.
        try {
            var seq = ""
            for (i in 0..5)
                seq += c.plus(i)
            return seq
        } catch(e: SdkRuntimeException06){}
        return null
    }

    /**
     * six characters counting down from c
     */
    private fun descendingSequence(c: Char): String? {
        // Char.minus also moves by code point. For example, '2' gives "210/.-", so "210987" is not
        // caught here.
        try {
            var seq = ""
            for (i in 0..5) {
                seq += c.minus(i)
            }
            return seq
        } catch(e: SdkRuntimeException06){}
        return null
    }

    /* *****************************************************************************************
    Verify attempts, check for pin blocked
    ***************************************************************************************** */
    /**
     * Verify pin attempt for verify and change pin page
     * Increment the current otp tries if necessary
     */
    private fun verifyPinAttempt(blnIncrementOtp: Boolean):Boolean {
        // Adds one failed attempt only when asked, then checks the limit. It returns true after
        // showing a blocked dialog, and false otherwise or when SSError is thrown.
        try {
            if (blnIncrementOtp) {
                SessionStore.getInstance().setPinAttemptsCount(SessionStore.getInstance().getPinAttemptsCount() + 1)
            }

            // show the blocked alert once the pin attempt limit is reached
            if (SessionStore.getInstance().isPinLimitReached()) {
                UIUtil.dismissKeyboard(this)

                // show alert in the Verify dialog
                if (cardPinEntryType == WalletSdkEnum.CardPinEntryType.CardPinEntryTypeVerify) {
                    PlatformAlertDialogManager.show(
                        WalletSdkHolder.getInstance().context,
                        object : SizeChangeListener {
                            override fun onSizeChanged(buttonId: Int, paramCode: Int) {
                                try {
                                    // The error report and the close are posted to the UI thread
                                    // with a delay argument of 300, whichever thread the dialog
                                    // callback arrives on.
                                    SharedHandler.runOnUiThread(Runnable {
                                        val ssError = SSError(
                                            StringDecoder.copyValueOf("", 79),
                                            SSErrorType.SSErrorTypeApplication,
                                            StringDecoder.copyValueOf("", 81),
                                            WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_TITLE),
                                            WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_MSG),
                                            null,
                                            null
                                        )

                                        listener?.onError(ssError)
                                        finishCardPin(false)
                                    }, 300)
                                } catch(e: SdkRuntimeException26){}
                            }
                        }, AlertDialogType.AlertDialogTypeSingleAction,
                        1013,
                        WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_TITLE),
                        WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CARD_PIN_BLOCKED_MSG),
                        WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),
                        null
                    )

                } else {
                    showPinBlockedDialog()
                }

                // Tells onResume that the limit was reached, so it hides the keyboard instead of
                // focusing the field.
                return true // card pin attempts have been exceeded
            }
        } catch (e: SSError) {
        }

        return false
    }

    /**
     * check if card pin attempts have been exceeded
     */
    private fun hasCardPinSetup(): Boolean {
        // Used only by the Change branch of updateUiForEntryType.
        return try {
            SessionStore.getInstance().isPinLimitReached()
        } catch (e: SSError) {
            true
        }
    }

    /**
     * Dismisses the keyboard before the screen closes. onComplete is sent only when the flag is
     * true: cancel and resume-after-pause pass true, while success and error paths pass false.
     */
    private fun finishCardPin(blnWithCompletion: Boolean) {
        try {
            UIUtil.dismissKeyboard(this)

            ActivityNavigator.getInstance().finishCardPinActivity()

            if (blnWithCompletion)
                listener?.onComplete()
        } catch(e: SdkRuntimeException06){}
    }

    /* *****************************************************************************************
    View click listeners for Keyboard and Buttons
    ***************************************************************************************** */
    /**
     * Cancel btn to cancel the pin entry page
     */
    override fun btnCancelOnClicked(view: View?) {
        // Cancelling reports onComplete, not onCancel. onCancel is used by the forgot-PIN path.
        try {
            finishCardPin(true)
        } catch(e: SdkRuntimeException06){}
    }

    /**
     * Forgot card pin btn
     */
    fun btnForgotCardPINOnClicked() {
        // The screen is not closed here. Closing is left to the listener's onCancel handling.
        pinEntry?.clearPin()
        errorView?.visibility = View.GONE

        listener?.onCancel()
    }

    /**
     * In the Verify step, a limit already reached hides the soft keyboard and shows the blocked
     * dialog without counting a new attempt. Otherwise the field takes focus.
     */
    override fun onResume() {
        try {
            super.onResume()
            if (cardPinEntryType == CardPinEntryType.CardPinEntryTypeVerify
                && verifyPinAttempt(false)
            ) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            } else if (pinEntry != null) {
                pinEntry?.requestFocus()
            }

            // finish when returning after the activity was paused
            if(wasPaused)
            {
                finishCardPin(true)
                wasPaused = false
            }
        } catch(e: SdkRuntimeException06){}
    }

    override fun onPause() {
        try {
            super.onPause()
            // Every pause, including one before a configuration change, makes the next onResume
            // close the screen.
            wasPaused = true
        } catch(e: SdkRuntimeException06){}
    }

    /**
     * Keyboard click listeners
     */
    private fun focusRootLayout(activity: WalletSdkCardPinActivity, view: View) {
        // Moving focus to the root after hiding the keyboard takes focus away from the PIN field.
        UIUtil.dismissKeyboard(activity)
        mainLayout?.requestFocus()
    }

    /**
     * A back key on the field clicks the root layout, which runs focusRootLayout. Returning true
     * consumes the key, so back does not reach the activity from here. The key action is not
     * checked, so the down and up events each trigger the click.
     */
    private fun handleKeyEvent(activity: WalletSdkCardPinActivity, view: View, i: Int, keyEvent: KeyEvent): Boolean {
        try {
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                activity.mainLayout?.performClick()
                return true
            }
        } catch(e: SdkRuntimeException06){}
        return false
    }

    /* *****************************************************************************************
    Read Class Properties Passed In
    ***************************************************************************************** */
    private fun readIntentExtras() {
        // Only the entry type comes from the intent. The design and the listener are read from the
        // WalletSdkHolder singleton, so they must be set there before this screen starts.
        designVO = WalletSdkHolder.getInstance().design
        listener = WalletSdkHolder.getInstance().cardPinEntryListener

        // If the extra is missing, the type stays null, so no step-specific text is shown and
        // validatePinInput ignores input.
        intent?.let {
            cardPinEntryType =
                it.getSerializableExtra(StringDecoder.copyValueOf("", 100)) as CardPinEntryType?
        }
    }
}
