/*
 * Collects card or bank account details on one screen and hands them to the wallet's
 * BindCardCallback as a filled SSBindCardDetailVO. onCreate runs a fixed chain: views are bound,
 * the detail VO, design and callback are read, styling is applied, and then initViews shows only
 * the fields that the session's gateway config enables for the VO's gateway type and ecom method.
 * Text watchers, editor actions and the disclaimer toggle all call validateInputs, which runs
 * validateField over the editTexts list and is the only place that enables the submit button. Card
 * scanning stores the number and expiry in fields that onResume writes back into the inputs.
 * Submitting copies the input text into the VO and passes it to the callback.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.card.payment.CreditCard
import java.util.ArrayList
import java.util.Locale
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileUtilEngine.common.DateUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.BindCardCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardScanCallback
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.WalletAlertException
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultEbony
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultNimbus
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultSorrel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletSnapshotException
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.GatewayTypeConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FieldDAO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Most state is nullable view references filled by bindViews, plus flags that link the watchers,
 * the editor actions and the submit path, so methods depend on running in the order onCreate sets.
 */
class WalletSdkCardDetailActivity : SSCustomUIAppBaseActivity() {
    // Layouts
    private var mainLayout: ConstraintLayout? = null
    /**
     * Shown only when a mandatory terms field with a non-empty URL is configured; while it is
     * visible, submit also needs disclaimerAccepted.
     */
    private var disclaimerLayout: LinearLayout? = null
    /**
     * Tapping this row flips addToFavourite; configureFields shows it only outside the transaction
     * flow and only for a card that is not the default.
     */
    private var favouriteLayout: LinearLayout? = null
    /**
     * Holds the minimum-charge notice, which is shown only in card mode when the config has a
     * non-empty minChargingAmt.
     */
    private var disclaimerContainer: LinearLayout? = null
    /**
     * Error text is shown and hidden through isErrorEnabled and error on these layouts; visibility
     * is set on the layout rather than on the edit inside it.
     */
    private var cardNumberLayout: TextInputLayout? = null
    /**
     * In online-banking mode configureFields swaps the hint to the account holder wording.
     */
    private var holderNameLayout: TextInputLayout? = null
    /**
     * The hint of this layout, whether it is the expiry or the issue wording, decides both the
     * error text and which VO date property the submit path writes.
     */
    private var issueDateLayout: TextInputLayout? = null
    /**
     * This layout's visibility at setup time decides whether its edit gets a watcher, joins
     * editTexts, and is the target when focus moves on from the date.
     */
    private var mobileNumberLayout: TextInputLayout? = null

    // EditTexts
    private var cardNumberEdit: TextInputEditText? = null
    /**
     * Always added to editTexts, so it is validated on every pass even when its layout is hidden.
     */
    private var holderNameEdit: TextInputEditText? = null
    /**
     * Its watcher inserts and removes characters while the user types, and its length filter
     * allows five characters, while validateField accepts exactly four.
     */
    private var issueDateEdit: TextInputEditText? = null
    /**
     * Filtered to eleven characters; validateField needs at least ten.
     */
    private var mobileNumberEdit: TextInputEditText? = null

    // Buttons
    private var cameraButton: ImageButton? = null
    /**
     * Starts disabled in setupFieldFilters, and only validateInputs enables it again.
     */
    private var submitButton: Button? = null

    // TextViews
    private var addToFavouriteLabel: TextView? = null
    /**
     * Gets a clickable terms span from setupDisclaimerLink.
     */
    private var disclaimerDescription: TextView? = null
    /**
     * Receives the formatted minimum charge amount in card mode.
     */
    private var chargeDisclaimerLabel: TextView? = null

    // ImageViews
    private var cardTypeImage: ImageView? = null
    /**
     * Shown only when the ecom config has SDK branding enabled.
     */
    private var poweredByLogo: ImageView? = null
    /**
     * Swaps between the selected and default drawables on each favourite toggle.
     */
    private var favouriteSelectedImage: ImageView? = null
    /**
     * Both the tap target and the indicator for accepting the disclaimer.
     */
    private var disclaimerSelectedImage: ImageView? = null

    // Data
    private var cardPanNumber: String? = null
    /**
     * Filled from the card's expiryDate or from a scan as month and year joined with no separator;
     * onResume writes it into the date field.
     */
    private var cardExpiryDate: String? = null
    /**
     * Set from the matching config's tncUrl and read when the terms link is clicked, not when the
     * link is built.
     */
    private var termsUrl: String? = ""
    /**
     * configureFields resets it and then takes the card-number field's regex; a null value skips
     * the regex check in validateField.
     */
    private var validationRegex: String? = null
    /**
     * Copied into isBindCardCharge on submit; in the transaction flow it is forced to true and its
     * row stays hidden.
     */
    private var addToFavourite = false
    /**
     * Flipped by toggleDisclaimer; while the disclaimer layout is visible and this is false,
     * validateInputs keeps submit disabled even when every field passes.
     */
    private var disclaimerAccepted = false
    /**
     * Editor actions on the name, date and mobile fields validate only while this is true and then
     * clear it; each card-number edit sets it again, and the date and mobile watchers set it from
     * their validation result.
     */
    private var inputValidationRequired = true
    /**
     * One-shot flag: submitBindCard sets it so that dismissKeyboardAndValidate hides the keyboard
     * without running a full validation before the values are read.
     */
    private var keyboardDismissPending = false
    /**
     * Read from the intent; configureFields uses it to choose between forcing favourite on and
     * offering the favourite row.
     */
    private var fromTransactionFlow = false

    // Collections
    private var editTexts: ArrayList<TextInputEditText?>? = null
    /**
     * Filled by configureFields for mandatory fields and again by setupFieldFilters, so a layout
     * can be listed twice.
     */
    private var mandatoryLayouts: ArrayList<TextInputLayout?>? = null

    // SDK
    private var bindCardDetail: SSBindCardDetailVO? = null
    private var designVo: SSDesignVO? = null
    /**
     * Taken from WalletSdkHolder; receives onBindCardSuccess on submit and onFinish on cancel.
     */
    private var listener: BindCardCallback? = null

    /**
     * Companion members are shared by every instance of this activity.
     */
    companion object {
        /**
         * Separator inserted between card-number groups and stripped again before validation and
         * submit.
         */
        private val spaceChar = ' '
        /**
         * Holds the latest background copy made in applyDesign.
         */
        private var cachedBackground: GradientDrawable? = null
    }

    /**
     * bindViews must run first because every later step reads the views, and readIntentExtras must
     * run before applyDesign and initViews because those read designVo and bindCardDetail.
     * configureFields inside initViews resets the camera button visibility that
     * updateCameraButtonVisibility sets just before it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A WalletAlertException from any step ends the remaining steps with no message.
        try {
            super.onCreate(savedInstanceState)
            super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_card_detail, false)
            bindViews()
            readIntentExtras()
            applyDesign()
            updateCameraButtonVisibility()
            initViews()
            registerListener()
        } catch (err: WalletAlertException) {
        }
    }

    /**
     * Runs after onCreate and again after returning from the scanner, so it re-registers this
     * instance and re-applies any stored card values.
     */
    override fun onResume() {
        super.onResume()
        // Registers this instance with ActivityNavigator on every resume, so later navigator calls
        // such as finishCardDetailActivity act on this screen.
        ActivityNavigator.getInstance().setCardDetailActivity(this)

        // setText fires the card watcher, so stored digits are regrouped and validated; for
        // example "41111" shows as "4111 1".
        if (!StringFormatUtil.isEmptyString(cardPanNumber)) {
            registerListener()
            cardNumberLayout?.editText?.setText(cardPanNumber)
        }

        // setText fires the date watcher when it is attached, which validates the value and may
        // move focus to the mobile field.
        if (!StringFormatUtil.isEmptyString(cardExpiryDate)) {
            registerListener()
            issueDateLayout?.editText?.setText(cardExpiryDate)
        }

        // Focus goes to the card field first, so the soft keyboard shown next opens on the card
        // number.
        cardNumberEdit?.requestFocus()
        // The system service is looked up by a name that StringDecoder returns and cast to
        // InputMethodManager.
        val imm = getSystemService(StringDecoder.copyValueOf("", 58)) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)

        // The flag set by scanCard is cleared here once the screen is back in front.
        if (cameraScanPending) {
            cameraScanPending = false
        }
    }

    /**
     * Cancel from the base class ends the whole bind flow through cancelBindCard.
     */
    override fun btnCancelOnClicked(view: View?) {
        cancelBindCard()
    }

    /**
     * Compares names without regard to case using the default locale; a parameter with a null
     * paramName never matches, and an empty list gives false.
     */
    fun containsName(list: List<SSParameterVO>, name: String): Boolean {
        return try {
            // findFirst stops the stream at the first match, so duplicate names make no difference
            // to the result.
            list.stream().filter { parameter ->
                try {
                    parameter.paramName?.lowercase(Locale.getDefault()) == name.lowercase(Locale.getDefault())
                } catch (err: WalletAlertException) {
                    false
                }
            }.findFirst().isPresent
        } catch (err: WalletAlertException) {
            false
        }
    }

    /**
     * Set while the scanner is open and cleared in onResume.
     */
    private var cameraScanPending = false

    /**
     * The keyboard is dismissed before the scanner starts, and the results come back through the
     * CardScanCallback on this instance.
     */
    private fun scanCard(view: View) {
        try {
            cameraScanPending = true
            UIUtil.dismissKeyboard(this)
            // Both callbacks call registerListener first, so the navigator and WalletSdkHolder
            // point back at this activity.
            ActivityNavigator.getInstance().startCardScanner(object : CardScanCallback {
                // A scan without a card number changes nothing; otherwise the number and expiry
                // are stored and written into the fields, which fires their watchers.
                override fun onCardScanned(card: CreditCard?) {
                    registerListener()
                    if (!StringFormatUtil.isEmptyString(card?.cardNumber)) {
                        cardPanNumber = card?.cardNumber
                        cardNumberLayout?.editText?.setText(cardPanNumber)
                        // Month and year are joined as they come, with no padding or separator,
                        // and the date field's length filter applies to this setText.
                        cardExpiryDate = "${card?.expiryMonth}${card?.expiryYear}"
                        issueDateLayout?.editText?.setText(cardExpiryDate)
                    }
                }

                // Any scan state change clears the stored number, and a scanner that failed to
                // start cancels the whole bind flow.
                override fun onScanStateChanged(isInitialised: Boolean) {
                    registerListener()
                    cardPanNumber = null
                    if (!isInitialised) cancelBindCard()
                }
            })
        } catch (err: WalletAlertException) {
        }
    }

    /**
     * Returns one new listener per call, and setupFieldFilters calls it once for each edit, so no
     * listener is shared between fields.
     */
    private fun createEditorActionListener(): TextView.OnEditorActionListener? {
        return try {
            // Always returns true to consume the IME action unless a WalletAlertException is
            // thrown; an edit that matches no branch still returns true.
            TextView.OnEditorActionListener { v, actionId, event ->
                try {
                    when (v) {
                        // The card number is validated with errors shown on every action, and then
                        // focus moves to the holder name.
                        cardNumberEdit -> {
                            validateInputs(cardNumberEdit, true)
                            holderNameEdit?.requestFocus()
                        }
                        // Validates only while inputValidationRequired is set, then clears it, so
                        // a second action with no edit in between only moves focus.
                        holderNameEdit -> {
                            if (inputValidationRequired) {
                                validateInputs(holderNameEdit, true)
                                inputValidationRequired = false
                            }
                            issueDateEdit?.requestFocus()
                        }
                        // Focus goes to the mobile field when its layout is visible; otherwise the
                        // keyboard is dismissed.
                        issueDateEdit -> {
                            if (inputValidationRequired) {
                                validateInputs(issueDateEdit, true)
                                inputValidationRequired = false
                            }
                            if (mobileNumberLayout?.visibility == android.view.View.VISIBLE) {
                                mobileNumberEdit?.requestFocus()
                            } else {
                                UIUtil.dismissKeyboard(this)
                            }
                        }
                        // Last field, so the keyboard is dismissed after any validation.
                        mobileNumberEdit -> {
                            if (inputValidationRequired) {
                                validateInputs(mobileNumberEdit, true)
                                inputValidationRequired = false
                            }
                            UIUtil.dismissKeyboard(this)
                        }
                    }
                    true
                } catch (err: WalletAlertException) {
                    false
                }
            }
        } catch (err: WalletAlertException) {
            null
        }
    }

    /**
     * Works out one error message for the given edit, with later checks overwriting earlier ones,
     * and returns false if any message was set. With isValidated false the field's error is
     * hidden, and with true it is shown, except for empty-field errors, which are never displayed.
     * An edit that matches no branch, including null, passes and changes no layout.
     */
    private fun validateField(editField: TextInputEditText?, isValidated: Boolean): Boolean {
        val inputString = editField?.text.toString()
        var errorMessage: String? = null
        var validatedField: TextInputEditText? = null
        var emptyField = false

        when (editField) {
            cardNumberEdit -> {
                // Grouping spaces are stripped before checking, so "4111 1111" is tested as
                // "41111111".
                val cardNumber = inputString.replace(spaceChar.toString(), "")
                validatedField = cardNumberEdit
                // Only the ATM-card and online-banking methods check the number; for any other
                // method it passes without a check.
                if (bindCardDetail?.ecomMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeATMCards) {
                    emptyField = StringFormatUtil.isEmptyString(cardNumber)
                    if (emptyField) errorMessage = resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_CARD_NUMBER_EMPTY)
                    // matches needs the whole number to fit the regex, and a regex failure
                    // replaces the empty message.
                    if (validationRegex != null && !cardNumber.matches(validationRegex!!.toRegex())) {
                        errorMessage = resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_ACCOUNT_NUMBER_INVALID)
                    }
                } else if (bindCardDetail?.ecomMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking) {
                    emptyField = StringFormatUtil.isEmptyString(cardNumber)
                    if (emptyField) errorMessage = resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_ACCOUNT_NUMBER_EMPTY)
                    if (validationRegex != null && !cardNumber.matches(validationRegex!!.toRegex())) {
                        errorMessage = resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_ACCOUNT_NUMBER_INVALID)
                    }
                }
            }
            issueDateEdit -> {
                val dateString = inputString.replace("", "")
                validatedField = issueDateEdit
                if (StringFormatUtil.isEmptyString(dateString)) {
                    emptyField = true
                    // The hint picks between expiry and issue wording for the message.
                    errorMessage = if (issueDateLayout?.hint == resources.getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_EXPIRY_DATE)) {
                        resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_EXPIRY_DATE_EMPTY)
                    } else {
                        resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_ISSUE_DATE_EMPTY)
                    }
                } else {
                    // The value must be exactly four characters, for example "1227", and must also
                    // pass DateUtil.checkDateFormat with a pattern that StringDecoder returns.
                    if (dateString.length != 4 || !DateUtil.checkDateFormat(dateString, StringDecoder.copyValueOf("", 51))) {
                        errorMessage = if (issueDateLayout?.hint == resources.getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_EXPIRY_DATE)) {
                            resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_EXPIRY_DATE_INVALID)
                        } else {
                            resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_ISSUE_DATE_INVALID)
                        }
                    }
                }
            }
            holderNameEdit -> {
                validatedField = holderNameEdit
                if (StringFormatUtil.isEmptyString(inputString)) {
                    emptyField = true
                    errorMessage = resources.getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_CARD_HOLDER_NAME_EMPTY)
                } else {
                    // The whole name must match a pattern that StringDecoder returns.
                    if (!Regex(StringDecoder.copyValueOf("", 105)).matches(inputString)) {
                        errorMessage = resources.getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_CARD_HOLDER_NAME_FORMAT)
                    }
                }
            }
            mobileNumberEdit -> {
                validatedField = mobileNumberEdit
                if (StringFormatUtil.isEmptyString(inputString)) {
                    emptyField = true
                    errorMessage = resources.getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_PHONE_NUMBER_EMPTY)
                }
                // An empty value is also shorter than ten characters, so this message replaces the
                // empty one while emptyField stays true and the error remains hidden; "012345678"
                // with nine digits shows this message.
                if (inputString.length < 10) {
                    errorMessage = resources.getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_ERROR_PHONE_NUMBER_MIN)
                }
            }
        }

        // Only the layout that belongs to the validated field is changed, so one call never
        // touches the error state of another field.
        if (errorMessage != null) {
            if (!isValidated) {
                if (validatedField == cardNumberEdit) cardNumberLayout?.isErrorEnabled = false
                if (validatedField == holderNameEdit) holderNameLayout?.isErrorEnabled = false
                if (validatedField == issueDateEdit) issueDateLayout?.isErrorEnabled = false
                if (validatedField == mobileNumberEdit) mobileNumberLayout?.isErrorEnabled = false
            } else if (!emptyField) {
                // Errors for empty fields are not shown while typing
                if (validatedField == cardNumberEdit) cardNumberLayout?.error = errorMessage
                if (validatedField == holderNameEdit) holderNameLayout?.error = errorMessage
                if (validatedField == issueDateEdit) issueDateLayout?.error = errorMessage
                if (validatedField == mobileNumberEdit) mobileNumberLayout?.error = errorMessage
            }
            return false
        }

        // A passing field always has its error hidden, whatever isValidated is.
        if (validatedField == cardNumberEdit) cardNumberLayout?.isErrorEnabled = false
        if (validatedField == holderNameEdit) holderNameLayout?.isErrorEnabled = false
        if (validatedField == issueDateEdit) issueDateLayout?.isErrorEnabled = false
        if (validatedField == mobileNumberEdit) mobileNumberLayout?.isErrorEnabled = false
        return true
    }

    /**
     * With a null editField the whole form is checked: all errors are cleared, every field is
     * validated using isValidated, and submit is enabled only when all pass and any visible
     * disclaimer is accepted. With a given edit, its error is cleared and every field is validated
     * with errors shown. If all pass, the same submit rule applies; if another field fails but
     * this one passes, submit keeps its state and the result is true. A WalletAlertException gives
     * false.
     */
    private fun validateInputs(editField: TextInputEditText?, isValidated: Boolean): Boolean {
        try {
            if (editField == null) {
                clearErrors()
                var validationFailed = false
                // Every edit is validated and none is skipped, so each field gets its error state
                // updated in this pass.
                for (editText in editTexts!!) {
                    if (!validateField(editText, isValidated)) validationFailed = true
                }
                if (!validationFailed) {
                    // Even with every field valid, a visible but unaccepted disclaimer keeps
                    // submit disabled and returns false.
                    if (disclaimerLayout?.visibility == android.view.View.VISIBLE && !disclaimerAccepted) {
                        submitButton?.isEnabled = false
                        return false
                    }
                    submitButton?.isEnabled = true
                } else {
                    submitButton?.isEnabled = false
                    return false
                }
            } else {
                // Clearing first means that a field which passes below shows no error left over
                // from an earlier pass.
                if (editField == cardNumberEdit) cardNumberLayout?.isErrorEnabled = false
                else if (editField == holderNameEdit) holderNameLayout?.isErrorEnabled = false
                else if (editField == issueDateEdit) issueDateLayout?.isErrorEnabled = false
                else if (editField == mobileNumberEdit) mobileNumberLayout?.isErrorEnabled = false

                var anyFailed = false
                for (editText in editTexts!!) {
                    // Errors are shown on every field here, so typing in one field can show errors
                    // on other non-empty fields.
                    if (!validateField(editText, true)) anyFailed = true
                }
                if (!anyFailed) {
                    if (disclaimerLayout?.visibility == android.view.View.VISIBLE && !disclaimerAccepted) {
                        submitButton?.isEnabled = false
                        return false
                    }
                    submitButton?.isEnabled = true
                } else if (!validateField(editField, isValidated)) {
                    submitButton?.isEnabled = false
                    return false
                }
            }
            return true
        } catch (err: WalletAlertException) {
        }
        return false
    }

    /**
     * isErrorEnabled false hides the error text on all four layouts, whether or not each one is
     * visible.
     */
    private fun clearErrors() {
        try {
            cardNumberLayout?.isErrorEnabled = false
            holderNameLayout?.isErrorEnabled = false
            issueDateLayout?.isErrorEnabled = false
            mobileNumberLayout?.isErrorEnabled = false
        } catch (err: WalletAlertException) {
        }
    }

    /**
     * Reads the current inputs into the bind detail and returns it through the callback; no
     * validation runs here, and the submit button is only enabled after validateInputs has passed.
     */
    private fun submitBindCard(view: View) {
        // Set before the call so that dismissKeyboardAndValidate skips its full validation and
        // clears the flag.
        keyboardDismissPending = true
        dismissKeyboardAndValidate(view)
        var cardNumber = cardNumberEdit?.text.toString()
        if (!StringFormatUtil.isEmptyString(cardNumber)) {
            // All spaces are removed, so "4111 1111 1111 1111" is sent as sixteen digits.
            cardNumber = cardNumber.replace(" ".toRegex(), "")
        }
        var issuedDate = ""
        // The date stays an empty string when the date edit is not visible.
        if (issueDateEdit?.visibility == android.view.View.VISIBLE) {
            issuedDate = issueDateEdit?.text.toString()
        }
        val cardHolderName = holderNameEdit?.text.toString()
        val bindCardDetail1 = bindCardDetail
        val creditDebitCard = bindCardDetail1?.creditDebitCard
        // The hint decides which date property is written: the expiry hint sets expiryDate, the
        // issue-and-expiry hint sets issuedDate, and any other hint writes neither.
        if (issueDateLayout?.hint == resources.getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_EXPIRY_DATE)) {
            creditDebitCard?.expiryDate = issuedDate
        } else if (issueDateLayout?.hint == resources.getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_ISSUE_EXPIRY_DATE)) {
            creditDebitCard?.issuedDate = issuedDate
        }
        creditDebitCard?.cardNumber = cardNumber
        // The holder name is stored in upper case using the default locale.
        creditDebitCard?.cardHolderName = cardHolderName.uppercase(Locale.getDefault())
        // The favourite choice is sent as the card's bind-charge flag.
        creditDebitCard?.isBindCardCharge = addToFavourite
        bindCardDetail1?.creditDebitCard = creditDebitCard
        // A profile is attached only when a mobile number was typed, and it replaces any existing
        // userProfile with one that holds only mobileNo.
        if (mobileNumberLayout?.editText?.text.isNullOrEmpty().not()) {
            val userProfile = SSUserProfileVO()
            userProfile.mobileNo = mobileNumberLayout?.editText?.text.toString()
            bindCardDetail1?.userProfile = userProfile
        }
        // The activity is not finished here; what follows is up to the callback.
        listener?.onBindCardSuccess(bindCardDetail1)
    }

    /**
     * Hides the keyboard and then validates the whole form with errors shown, unless
     * keyboardDismissPending is set, in which case it clears the flag and only hides the keyboard.
     */
    private fun dismissKeyboardAndValidate(view: View) {
        UIUtil.dismissKeyboard(this)
        if (keyboardDismissPending) {
            keyboardDismissPending = false
            return
        }
        validateInputs(null, true)
    }

    /**
     * Only the flag and its drawable change; no validation runs because favourite does not affect
     * whether submit is allowed.
     */
    private fun toggleFavourite(view: View) {
        try {
            addToFavourite = !addToFavourite
            if (addToFavourite) {
                favouriteSelectedImage?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_select_selected, null))
            } else {
                favouriteSelectedImage?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_select_default, null))
            }
        } catch (err: WalletAlertException) {
        }
    }

    /**
     * The whole form is validated again after each flip, because acceptance is part of the submit
     * rule in validateInputs.
     */
    private fun toggleDisclaimer(view: View) {
        try {
            disclaimerAccepted = !disclaimerAccepted
            if (disclaimerAccepted) {
                disclaimerSelectedImage?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_select_selected, null))
            } else {
                disclaimerSelectedImage?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.btn_select_default, null))
            }
            validateInputs(null, true)
        } catch (err: WalletAlertException) {
        }
    }

    /**
     * Looks up every view from the content view set in onCreate; a view missing from the layout
     * leaves its reference null, and every later use is null-safe.
     */
    private fun bindViews() {
        try {
            cardNumberLayout = findViewById(R.id.til_card_detail_card_number)
            holderNameLayout = findViewById(R.id.til_card_detail_holder_name)
            issueDateLayout = findViewById(R.id.til_card_detail_issue_date)
            mobileNumberLayout = findViewById(R.id.til_card_detail_mobile_number)
            cardNumberEdit = findViewById(R.id.txt_card_detail_card_number)
            holderNameEdit = findViewById(R.id.txt_card_detail_holder_name)
            issueDateEdit = findViewById(R.id.txt_card_detail_issue_date)
            mobileNumberEdit = findViewById(R.id.txt_card_detail_mobile_number)
            submitButton = findViewById(R.id.btn_card_detail_submit)
            cameraButton = findViewById(R.id.btn_card_detail_camera)
            mainLayout = findViewById(R.id.main_layout_card_detail)
            favouriteLayout = findViewById(R.id.add_favourite_layout)
            favouriteSelectedImage = findViewById(R.id.img_selected)
            addToFavouriteLabel = findViewById(R.id.lbl_add_to_favourite)
            disclaimerLayout = findViewById(R.id.disclaimer_layout)
            disclaimerSelectedImage = findViewById(R.id.disclaimer_selected)
            disclaimerDescription = findViewById(R.id.lbl_disclaimer_description)
            disclaimerContainer = findViewById(R.id.layout_disclaimer)
            chargeDisclaimerLabel = findViewById(R.id.lbl_link_card_disclaimer)
            poweredByLogo = findViewById(R.id.img_card_detail_poweredby_logo)
            cardTypeImage = findViewById(R.id.img_bindcard_card_type)
        } catch (err: WalletAlertException) {
        }
    }

    /**
     * Design and callback come from the WalletSdkHolder singleton rather than the intent, and the
     * intent keys come from StringDecoder.
     */
    private fun readIntentExtras() {
        designVo = WalletSdkHolder.getInstance().design
        listener = WalletSdkHolder.getInstance().bindCardCallback
        if (intent != null) {
            fromTransactionFlow = intent.getBooleanExtra(StringDecoder.copyValueOf("", 121), false)
            // A missing extra leaves bindCardDetail null, so no gateway config matches and
            // configureFields leaves every field hidden.
            bindCardDetail = intent.extras?.getSerializable(StringDecoder.copyValueOf("", 111)) as SSBindCardDetailVO?
            val creditDebitCard = bindCardDetail?.creditDebitCard
            // A card passed in pre-fills the stored number and expiry, which onResume later writes
            // into the fields.
            if (creditDebitCard != null) {
                cardPanNumber = creditDebitCard.cardNumber
                cardExpiryDate = creditDebitCard.expiryDate
            }
        }
    }

    /**
     * Does nothing when no design is set; inside, every style value is optional, and a font color
     * of 0 or a size of 0 keeps the layout's default.
     */
    private fun applyDesign() {
        if (designVo != null) {
            designVo?.toolbar?.let { setToolbarDesign(it) }
            designVo?.gradientDrawable?.let {
                // A new drawable built from the design drawable's constant state is stored in the
                // companion and used as the background.
                cachedBackground = it.constantState?.newDrawable() as GradientDrawable
                mainLayout?.background = cachedBackground
            }

            // Font mapping as coded: disclaimerFont styles the favourite label, cardNumberFont the
            // card number, expiryDateFont the holder name, and cvvFont both the date and the
            // mobile field.
            designVo?.bindCard?.let { bindCard ->
                bindCard.disclaimerFont?.let { font ->
                    addToFavouriteLabel?.typeface = font.fontTypeFace
                    if (font.color != 0) addToFavouriteLabel?.setTextColor(font.color)
                    if (font.size != 0f) addToFavouriteLabel?.textSize = font.size
                }

                bindCard.cardNumberFont?.let { font ->
                    cardNumberEdit?.typeface = font.fontTypeFace
                    if (font.color != 0) cardNumberEdit?.setTextColor(font.color)
                    if (font.size != 0f) cardNumberEdit?.textSize = font.size
                }

                bindCard.expiryDateFont?.let { font ->
                    holderNameEdit?.typeface = font.fontTypeFace
                    if (font.color != 0) holderNameEdit?.setTextColor(font.color)
                    if (font.size != 0f) holderNameEdit?.textSize = font.size
                }

                bindCard.cvvFont?.let { font ->
                    issueDateEdit?.typeface = font.fontTypeFace
                    if (font.color != 0) issueDateEdit?.setTextColor(font.color)
                    if (font.size != 0f) issueDateEdit?.textSize = font.size
                }

                bindCard.cvvFont?.let { font ->
                    mobileNumberEdit?.typeface = font.fontTypeFace
                    if (font.color != 0) mobileNumberEdit?.setTextColor(font.color)
                    if (font.size != 0f) mobileNumberEdit?.textSize = font.size
                }

                // Text color and background apply only when set, while the typeface is always
                // assigned.
                bindCard.submitButton?.let { btn ->
                    btn.textColorStateList?.let { submitButton?.setTextColor(it) }
                    btn.backgroundDrawable?.let { submitButton?.background = it }
                    submitButton?.typeface = btn.textTypeface
                    if (btn.textSize != 0f) submitButton?.textSize = btn.textSize
                    val alignType = btn.buttonAlignmentType
                    if (alignType != null) {
                        // Left keeps the layout's constraints; Middle pins both start and end to
                        // the parent so the button is centred; Right clears start and pins end so
                        // it sits at the right.
                        when (alignType) {
                            SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeLeft -> {
                            }
                            SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeMiddle -> {
                                val constraintSet = ConstraintSet()
                                // clone copies the current constraints of mainLayout, and applyTo
                                // writes the edited set back, so only the submit button's
                                // constraints change.
                                constraintSet.clone(mainLayout)
                                constraintSet.connect(R.id.btn_card_detail_submit, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                                constraintSet.connect(R.id.btn_card_detail_submit, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                                constraintSet.applyTo(mainLayout)
                            }
                            SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeRight -> {
                                val constraintSet = ConstraintSet()
                                constraintSet.clone(mainLayout)
                                constraintSet.clear(R.id.btn_card_detail_submit, ConstraintSet.START)
                                constraintSet.connect(R.id.btn_card_detail_submit, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                                constraintSet.applyTo(mainLayout)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * configureFields must come first because it sets the visibility that setupFieldFilters and
     * setupTextWatchers read to decide which fields are validated and watched.
     */
    private fun initViews() {
        configureFields()
        try {
            // A failure while reading the config is caught here and leaves the logo in its layout
            // state.
            val ecomConfig = SessionStore.getInstance().getEcomConfig()
            if (ecomConfig != null && ecomConfig.isSdkBrandingEnabled) {
                poweredByLogo?.visibility = android.view.View.VISIBLE
            } else {
                poweredByLogo?.visibility = android.view.View.GONE
            }
        } catch (err: Exception) {
        }
        setupFieldFilters()
        setupTextWatchers()
        // Starts with no error shown on any field.
        clearErrors()
        // Tapping the background hides the keyboard and validates the whole form.
        mainLayout?.setOnClickListener {
            try {
                dismissKeyboardAndValidate(it)
            } catch (err: WalletAlertException) {
            }
        }
        cameraButton?.setOnClickListener {
            try {
                scanCard(it)
            } catch (err: WalletAlertException) {
            }
        }
        // The submit handler reads the inputs without its own validation.
        submitButton?.setOnClickListener {
            try {
                submitBindCard(it)
            } catch (err: WalletAlertException) {
            }
        }
        favouriteLayout?.setOnClickListener {
            try {
                toggleFavourite(it)
            } catch (err: WalletAlertException) {
            }
        }
        // Only the check image toggles acceptance, not the disclaimer text, whose terms span opens
        // the web view instead.
        disclaimerSelectedImage?.setOnClickListener {
            try {
                toggleDisclaimer(it)
            } catch (err: WalletAlertException) {
            }
        }
    }

    /**
     * Watchers are attached only to fields that are visible at this point, so showing the date or
     * mobile field later would leave it unwatched.
     */
    private fun setupTextWatchers() {
        cardNumberEdit?.let { editField ->
            editField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
                // Outside online banking, the camera button is kept only while the field is empty
                // and camera permission is granted; in online banking it is always hidden.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    try {
                        if (bindCardDetail?.ecomMethod != SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking) {
                            val digits = cardNumberEdit?.text
                            if (digits != null && digits.length == 0) {
                                updateCameraButtonVisibility()
                            } else {
                                cameraButton?.visibility = android.view.View.GONE
                            }
                            cardNumberLayout?.isErrorEnabled = false
                        } else {
                            cameraButton?.visibility = android.view.View.GONE
                        }
                    } catch (err: WalletSnapshotException) {
                    }
                }
                // Outside online banking, a space is kept at each index where index + 1 is a
                // multiple of five (4, 9, 14, 19) and removed anywhere else, so "41111" becomes
                // "4111 1". Editing s here runs the watcher again until no change is needed.
                // Nineteen digits plus four spaces fill the 23-character filter.
                override fun afterTextChanged(s: Editable) {
                    if (bindCardDetail?.ecomMethod != SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking) {
                        // Groups the card number in blocks of four digits
                        val length = s.length
                        var index = 1
                        while (index < length) {
                            val newIndex = index + 1
                            if (newIndex % 5 == 0 && s[index] != spaceChar) {
                                s.insert(index, " ")
                            } else if (newIndex % 5 > 0 && s[index] == spaceChar) {
                                s.delete(index, newIndex)
                            }
                            index = newIndex
                        }
                        // Any card edit marks the later fields for validation again and shows
                        // card-number errors at once.
                        inputValidationRequired = true
                        validateInputs(cardNumberEdit, true)
                    }
                }
            })
            // After a backspace is released, a cursor that sits right after a separator moves
            // before it, so the next backspace removes a digit; returning false lets the key be
            // handled as usual.
            editField.setOnKeyListener(View.OnKeyListener { _, keyCode, keyEvent ->
                // On backspace, moves the cursor before a group separator
                if (bindCardDetail?.ecomMethod != SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking
                    && keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_UP) {
                    val selectionEnd = editField.selectionEnd
                    if (selectionEnd > 0) {
                        val text = SpannableStringBuilder(editField.text)
                        val previousIndex = selectionEnd - 1
                        if (text[previousIndex] == spaceChar) {
                            editField.setSelection(previousIndex)
                        }
                    }
                }
                false
            })
        }

        holderNameEdit?.let { editField ->
            editField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
                // Only hides the name error while typing; the name is validated again by the next
                // watcher or action that checks the whole form.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    try {
                        holderNameLayout?.isErrorEnabled = false
                    } catch (err: WalletFaultSorrel) {
                    }
                }
                override fun afterTextChanged(s: Editable) {
                }
            })
        }

        if (mobileNumberLayout?.visibility == android.view.View.VISIBLE) {
            mobileNumberEdit?.let { editField ->
                editField.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        try {
                            mobileNumberLayout?.isErrorEnabled = false
                        } catch (err: WalletFaultNimbus) {
                        }
                    }
                    // Validates with the mobile error hidden while typing; a false result sets
                    // inputValidationRequired so the next IME action validates with errors shown.
                    override fun afterTextChanged(s: Editable) {
                        inputValidationRequired = !validateInputs(mobileNumberEdit, false)
                    }
                })
            }
        }

        if (issueDateLayout?.visibility == android.view.View.VISIBLE) {
            issueDateEdit?.let { editField ->
                editField.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }
                    // When the text grows to two characters it is set again with the cursor moved
                    // to the end; when a deletion starts at index 2 one more character is removed,
                    // so backspacing "123" leaves "1".
                    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                        val dateString = text.toString()
                        if (count > before) {
                            if (dateString.length == 2) {
                                issueDateEdit?.setText("$dateString")
                                issueDateEdit?.text?.length?.let { issueDateEdit?.setSelection(it) }
                            }
                        } else if (start == 2) {
                            issueDateEdit?.setText(dateString.substring(0, dateString.length - 1))
                            issueDateEdit?.text?.length?.let { issueDateEdit?.setSelection(it) }
                        }
                        issueDateLayout?.isErrorEnabled = false
                    }
                    // validateInputs also returns true when this date passes but another field
                    // fails, so focus moves on once the date is valid; it returns false when every
                    // field passes but a visible disclaimer is unaccepted.
                    override fun afterTextChanged(s: Editable) {
                        if (!validateInputs(issueDateEdit, false)) {
                            inputValidationRequired = true
                        } else {
                            inputValidationRequired = false
                            if (mobileNumberLayout?.visibility == android.view.View.VISIBLE) {
                                mobileNumberEdit?.requestFocus()
                            } else {
                                UIUtil.dismissKeyboard(this@WalletSdkCardDetailActivity)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Hides every optional part, then shows and labels only the fields that the matching gateway
     * config lists as not hidden. Mandatory fields are also recorded in mandatoryLayouts. The
     * result decides the validated fields, the watchers and the submit rule.
     */
    private fun configureFields() {
        var bankLogoUrl = ""
        // Reset here so that a value from an earlier run never carries over when no card-number
        // field is configured.
        validationRegex = ""
        mandatoryLayouts = ArrayList()
        holderNameLayout?.visibility = android.view.View.GONE
        issueDateLayout?.visibility = android.view.View.GONE
        cardNumberLayout?.visibility = android.view.View.GONE
        mobileNumberLayout?.visibility = android.view.View.GONE
        cameraButton?.visibility = android.view.View.GONE
        favouriteLayout?.visibility = android.view.View.GONE
        disclaimerContainer?.visibility = android.view.View.GONE
        disclaimerLayout?.visibility = android.view.View.GONE

        try {
            val gatewayTypeConfigList: List<GatewayTypeConfigDAO> = SessionStore.getInstance().getEcomConfig()?.gatewayTypeConfigList ?: emptyList()
            val gatewayBankList: List<BankDAO> = SessionStore.getInstance().getWalletConfig()?.gatewayBankList ?: emptyList()

            // Picks the logo of the bank whose id matches the card's bankId; if several match, the
            // last one wins.
            for (bank in gatewayBankList) {
                val creditDebitCard = bindCardDetail?.creditDebitCard
                if (creditDebitCard != null && creditDebitCard.bankId == bank.bankId) {
                    bankLogoUrl = bank.bankLogoUrl.toString()
                }
            }

            // Each config whose gateway type equals the detail's gatewayType is applied in list
            // order, so a later match overwrites title, hints and regex.
            for (config in gatewayTypeConfigList) {
                if (bindCardDetail?.gatewayType == SSMobileWalletCoreEnumType.GatewayType.fromId(config.gatewayTypeId)) {
                    // Online banking reads bankAccFieldList and uses account wording; any other
                    // method reads cardFieldList.
                    if (bindCardDetail?.ecomMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking) {
                        setTitle(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_BANK_DETAIL_TITLE)
                        val fields: List<FieldDAO> = config.bankAccFieldList ?: emptyList()
                        for (field in fields) {
                            when (SSMobileWalletCoreEnumType.FieldType.fromId(field.fieldId)) {
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        cardNumberLayout?.visibility = android.view.View.VISIBLE
                                        cardNumberLayout?.setHint(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_CARD_ACC_NUMBER)
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            mandatoryLayouts?.add(cardNumberLayout)
                                        }
                                        validationRegex = field.fieldValidationRegex
                                    }
                                }
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        holderNameLayout?.visibility = android.view.View.VISIBLE
                                        holderNameLayout?.setHint(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_CARD_ACC_HOLDER_NAME)
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            mandatoryLayouts?.add(holderNameLayout)
                                        }
                                    }
                                }
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeCardIssuedDate -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        issueDateLayout?.visibility = android.view.View.VISIBLE
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            mandatoryLayouts?.add(issueDateLayout)
                                        }
                                    }
                                }
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        mobileNumberLayout?.visibility = android.view.View.VISIBLE
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            mandatoryLayouts?.add(mobileNumberLayout)
                                        }
                                    }
                                }
                                // The terms disclaimer appears only when the field is mandatory
                                // and tncUrl is non-empty; an optional terms field shows nothing.
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            val url = config.tncUrl
                                            if (url != null && url.length != 0) {
                                                disclaimerLayout?.visibility = android.view.View.VISIBLE
                                                termsUrl = config.tncUrl
                                                setupDisclaimerLink()
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    } else {
                        setTitle(R.string.SSMOBILEWALLETSDK_BIND_CARD_TITLE_BCC)
                        val fields: List<FieldDAO> = config.cardFieldList ?: emptyList()
                        for (field in fields) {
                            when (SSMobileWalletCoreEnumType.FieldType.fromId(field.fieldId)) {
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        cardNumberLayout?.visibility = android.view.View.VISIBLE
                                        cardNumberLayout?.setStartIconDrawable(R.drawable.icn_payment_card_default)

                                        // The bank logo loads into the card-type image, with the
                                        // default card icon used as placeholder, error and
                                        // fallback.
                                        cardTypeImage?.visibility = android.view.View.VISIBLE
                                        cardTypeImage?.let {
                                            Glide.with(this)
                                                .load(bankLogoUrl)
                                                .placeholder(R.drawable.icn_payment_card_default)
                                                .error(R.drawable.icn_payment_card_default)
                                                .fallback(R.drawable.icn_payment_card_default)
                                                .into(it)
                                        }

                                        // Shown here without a permission check; the card watcher
                                        // later applies the permission rule when the field is
                                        // emptied.
                                        cameraButton?.visibility = android.view.View.VISIBLE
                                        cardNumberLayout?.setHint(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_CARD_NUMBER)
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            mandatoryLayouts?.add(cardNumberLayout)
                                        }
                                        validationRegex = field.fieldValidationRegex
                                    }
                                }
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        holderNameLayout?.visibility = android.view.View.VISIBLE
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            mandatoryLayouts?.add(holderNameLayout)
                                        }
                                    }
                                }
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeCardIssuedDate -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        issueDateLayout?.visibility = android.view.View.VISIBLE
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            mandatoryLayouts?.add(issueDateLayout)
                                        }
                                    }
                                }
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        mobileNumberLayout?.visibility = android.view.View.VISIBLE
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            mandatoryLayouts?.add(mobileNumberLayout)
                                        }
                                    }
                                }
                                SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions -> {
                                    if (field.fieldVisibilityTypeId != SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id) {
                                        if (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id) {
                                            val url = config.tncUrl
                                            if (url != null && url.length > 0) {
                                                disclaimerLayout?.visibility = android.view.View.VISIBLE
                                                termsUrl = config.tncUrl
                                                setupDisclaimerLink()
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }

                        // The charge notice is shown only when minChargingAmt is non-empty, and
                        // the ISO currency code is appended directly after the formatted amount.
                        val chargingAmount = config.minChargingAmt
                        if (chargingAmount != null && !chargingAmount.equals("", ignoreCase = true)) {
                            disclaimerContainer?.visibility = android.view.View.VISIBLE
                            val currencyFormatVO = ErrorMessageFormatter.currencyFormat()
                            chargeDisclaimerLabel?.text = resources.getString(
                                R.string.SSMOBILEWALLETSDK_CARD_DETAIL_CHARGE_DISCLAIMER,
                                ErrorMessageFormatter.formatAmount(config.minChargingAmt, currencyFormatVO) + currencyFormatVO?.isoCurrencyCode
                            )
                        }
                    }
                }
            }
        } catch (ignored: SSError) {
        }

        // The transaction flow always turns favourite on and keeps its row hidden; otherwise the
        // row appears only for a card that is passed in and not the default.
        if (fromTransactionFlow) {
            addToFavourite = true
        } else {
            val creditDebitCard = bindCardDetail?.creditDebitCard
            if (creditDebitCard != null && !creditDebitCard.isDefaultCard) {
                favouriteLayout?.visibility = android.view.View.VISIBLE
            }
        }
    }

    /**
     * Sets input filters, disables submit until a passing validation enables it, builds editTexts
     * and attaches one editor-action listener per edit; it must run before any watcher can call
     * validateInputs.
     */
    private fun setupFieldFilters() {
        try {
            submitButton?.isEnabled = false
            // The length of 23 fits nineteen digits plus four group separators.
            cardNumberLayout?.editText?.filters = arrayOf<InputFilter>(PatternInputFilter.CardNumberFilter(), InputFilter.LengthFilter(23))
            // Five characters are allowed while typing, although validateField accepts only four.
            issueDateLayout?.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
            mobileNumberLayout?.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11), PatternInputFilter.MobileNumberFilter())

            // Card number and holder name are added here again, whether or not configureFields
            // recorded them.
            mandatoryLayouts?.add(cardNumberLayout)
            mandatoryLayouts?.add(holderNameLayout)
            if (issueDateLayout?.visibility == android.view.View.VISIBLE) {
                mandatoryLayouts?.add(issueDateLayout)
            }
            if (mobileNumberLayout?.visibility == android.view.View.VISIBLE) {
                mandatoryLayouts?.add(mobileNumberLayout)
            }

            editTexts = ArrayList()
            // Card number and holder name are always in the list, so they are validated even when
            // their layouts are hidden.
            editTexts?.add(cardNumberEdit)
            editTexts?.add(holderNameEdit)
            if (issueDateLayout?.visibility == android.view.View.VISIBLE) {
                editTexts?.add(issueDateEdit)
            }
            if (mobileNumberLayout?.visibility == android.view.View.VISIBLE) {
                editTexts?.add(mobileNumberEdit)
            }

            for (editText in editTexts!!) {
                editText?.setOnEditorActionListener(createEditorActionListener())
            }
        } catch (err: WalletAlertException) {
        }
    }

    /**
     * Makes only the terms phrase inside the disclaimer text clickable, by locating that phrase
     * with indexOf and spanning its length.
     */
    private fun setupDisclaimerLink() {
        val spannableString = SpannableString(resources.getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_DISCLAIMER))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            // termsUrl is read when the link is clicked and the web view is opened on the UI
            // thread, so the URL set last by configureFields is used.
            override fun onClick(widget: View) {
                try {
                    val activity = this@WalletSdkCardDetailActivity
                    SharedHandler.runOnUiThread {
                        val url = activity.termsUrl
                        if (url != null && url.length > 0) {
                            ActivityNavigator.getInstance().startWebView(null, null, activity.termsUrl, null, null, null, null)
                        }
                    }
                } catch (ignored: WalletFaultEbony) {
                }
            }

            // Keeps the span's default link styling but removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                try {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                } catch (ignored: WalletFaultEbony) {
                }
            }
        }
        val spanStart = getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_DISCLAIMER).indexOf(getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_DISCLAIMER_TERMS_AND_CONDITIONS))
        spannableString.setSpan(clickableSpan, spanStart, spanStart + getString(R.string.SSMOBILEWALLETSDK_CARD_DETAIL_DISCLAIMER_TERMS_AND_CONDITIONS).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        disclaimerDescription?.text = spannableString
        // LinkMovementMethod is needed for the clickable span to get taps, and the transparent
        // highlight stops the pressed text from being tinted.
        disclaimerDescription?.movementMethod = LinkMovementMethod.getInstance()
        disclaimerDescription?.highlightColor = Color.TRANSPARENT
    }

    /**
     * Shows the camera button only when the permission named by StringDecoder is GRANT for the
     * design's parent activity; a missing design or parent activity gives a null state and hides
     * it.
     */
    private fun updateCameraButtonVisibility() {
        val permissionState = WalletSdkHolder.getInstance().design?.parentActivity?.let { activity ->
            PermissionUtil.check(activity, StringDecoder.copyValueOf("", 15))
        }
        if (permissionState !== PermissionUtil.PermissionState.GRANT) {
            cameraButton?.visibility = android.view.View.GONE
        } else {
            cameraButton?.visibility = android.view.View.VISIBLE
        }
    }

    /**
     * Notifies the callback with onFinish before the navigator finishes this activity, after the
     * keyboard is dismissed.
     */
    private fun cancelBindCard() {
        try {
            UIUtil.dismissKeyboard(this)
            listener?.onFinish()
            ActivityNavigator.getInstance().finishCardDetailActivity()
        } catch (err: WalletAlertException) {
        }
    }

    /**
     * Points both ActivityNavigator and WalletSdkHolder.context at this instance; it is called on
     * create, on resume with stored values, and from each scanner callback.
     */
    private fun registerListener() {
        try {
            ActivityNavigator.getInstance().setCardDetailActivity(this)
            WalletSdkHolder.getInstance().context = this
        } catch (err: WalletAlertException) {
        }
    }
}
