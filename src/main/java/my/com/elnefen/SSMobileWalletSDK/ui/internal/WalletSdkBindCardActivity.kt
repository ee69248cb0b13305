/*
 * Runs the card-entry form of the wallet bind flow: the user types or scans a card number, expiry
 * and CVV, or only the CVV when a saved card is reused, and the activity hands the result to the
 * session's BindCardCallback. onCreate first resolves views, then reads the design and listener
 * from WalletSdkHolder and the view type and card detail from the intent, then styles the form,
 * and finally wires per-type layout, watchers, focus and editor listeners. Every listener funnels
 * into validateInput and validateField, which show or hide per-field errors and switch the submit
 * button on only when all applicable fields pass. The flags validationRequired, suppressNextFocus,
 * scanInProgress and paused carry state between these listeners and the lifecycle callbacks.
 * Submitting writes the entered values into the intent's bind detail object and passes that object
 * to the listener.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import io.card.payment.CreditCard
import kotlin.text.Regex
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileUtilEngine.common.DateUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.setSafeClickListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.BindCardCallback
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoadException2
import my.com.elnefen.SSMobileWalletCore.internal.CardScanCallback
import my.com.elnefen.SSMobileWalletCore.internal.CvvWatcherException
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO

/**
 * Holds every view reference as a nullable field and reaches it with safe calls, so a view missing
 * from the layout is skipped rather than failing.
 */
class WalletSdkBindCardActivity : SSCustomUIAppBaseActivity() {

  // region Fields
  private var suppressNextFocus = false
  /**
   * Set just before the scanner is launched so that the onResume that follows the return from the
   * scanner is not treated as an ordinary resume, which would end the flow.
   */
  private var scanInProgress = false
  /**
   * Built on first use by buildCardLogoContainer and then reused, so each opening of the card-type
   * dialog shows the same view.
   */
  private var cardLogoContainer: LinearLayout? = null

  /**
   * Removed from the parsed supported-card list, so these types never appear in the logo strip or
   * in the dialog, even when the gateway config lists them.
   */
  private val excludedCardTypes =
    arrayListOf(
      SSMobileWalletCoreEnumType.CardType.CardTypeMaestro,
      SSMobileWalletCoreEnumType.CardType.CardTypeCIMBNiagaDebit,
      SSMobileWalletCoreEnumType.CardType.CardTypeCIMBNiagaBizcard,
      SSMobileWalletCoreEnumType.CardType.CardTypeUnionPay
    )

  private var topupChargeLayout: LinearLayout? = null
  private var disclaimerLabel: TextView? = null
  private var cardLogoLayout: LinearLayout? = null
  private var secureBindDisclaimerLayout: LinearLayout? = null
  private var secureBindDisclaimerLabel: TextView? = null
  private var bottomDisclaimerLabel: TextView? = null
  /**
   * Filled only for new-card entry; validateInput dereferences inputFields with !! only on that
   * same branch.
   */
  private var inputLayouts: ArrayList<TextInputLayout?>? = null
  private var inputFields: ArrayList<TextInputEditText?>? = null
  private var dateAndCvvLayout: LinearLayout? = null
  private var cardTypeIcon: ImageView? = null
  private var cardNumberLayout: TextInputLayout? = null
  private var expiryDateLayout: TextInputLayout? = null
  private var cvvLayout: TextInputLayout? = null
  private var cardNumberInput: TextInputEditText? = null
  private var expiryDateInput: TextInputEditText? = null
  private var cvvInput: TextInputEditText? = null
  private var mainLayout: ConstraintLayout? = null
  private var cameraButton: ImageButton? = null
  private var submitButton: Button? = null
  private var partnerImage: ImageView? = null
  private var fasspayImage: ImageView? = null
  /**
   * Lets the IME action validate expiry and CVV once; the text watchers set it back to true
   * whenever the field becomes invalid and to false once it passes.
   */
  private var validationRequired = true
  /**
   * Prefill values taken from the intent's card detail or from a scan, written into the fields by
   * configureViewForType or the scan callback.
   */
  private var cardNumber: String? = null
  private var expiryDate: String? = null
  /**
   * Set in onPause; the next onResume ends the flow through stopCardScan unless a scan was in
   * progress.
   */
  private var paused = false
  private var cardTypeDialog: WalletBottomSheetFragment? = null
  private var designVo: SSDesignVO? = null
  private var listener: BindCardCallback? = null
  private var viewType: WalletSdkEnum.BindCardViewType? = null
  /**
   * Looked up by card id from the intent; in the saved-card flows it supplies the number, expiry
   * and icon, and it stays null when no card id is given.
   */
  private var savedCard: SSWalletCardVO? = null
  /**
   * The same object is mutated on submit and passed to onBindCardSuccess.
   */
  private var bindCardDetail: SSBindCardDetailVO? = null

  // region Lifecycle
  override fun onCreate(savedInstanceState: Bundle?) {
    // The whole setup sits in one try, so a ConfigLoadException2 thrown at any step stops the
    // remaining steps and leaves the screen partly configured.
    try {
      super.onCreate(savedInstanceState)
      // The content view must be set before bindViews, or every findViewById returns null.
      setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_bindcard, false)

      // Order matters: applyDesign needs the views and designVo, and configureViewForType needs
      // viewType (through isNewCardEntry) and the prefilled card data.
      bindViews()
      readIntentExtras()
      applyDesign()
      updateCameraButton()
      configureViewForType()
      registerScanCallbacks()
    } catch (e: ConfigLoadException2) {
    }
  }

  /**
   * Returns one listener shared by all fields; it chains focus from card number to expiry to CVV,
   * and after CVV it hides the keyboard and moves focus to the root layout. Returning true
   * consumes the IME action, so the keyboard's default handling does not run.
   */
  private fun createEditorActionListener(): TextView.OnEditorActionListener? {
    return try {
      TextView.OnEditorActionListener { v, _, _ ->
        if (v === cardNumberInput) {
          // The card number is validated on every action, while expiry and CVV are validated only
          // while validationRequired is true, so a second press after a valid entry does not
          // validate again.
          validateInput(cardNumberInput, true)
          expiryDateInput?.requestFocus()
        } else if (v === expiryDateInput) {
          if (validationRequired) {
            validateInput(expiryDateInput, true)
            validationRequired = false
          }
          cvvInput?.requestFocus()
        } else if (v === cvvInput) {
          if (validationRequired) {
            validateInput(cvvInput, true)
            validationRequired = false
          }
          UIUtil.dismissKeyboard(this@WalletSdkBindCardActivity)
          mainLayout?.requestFocus()
        }
        true
      }
    } catch (e: ConfigLoadException2) {
      null
    }
  }

  override fun onResume() {
    super.onResume()
    // Focuses the card number and forces the soft keyboard open on every resume, including the
    // return from the scanner.
    cardNumberInput?.requestFocus()
    (getSystemService(StringDecoder.copyValueOf("", 113)) as InputMethodManager).toggleSoftInput(
      InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
    )
    // Coming back from the scanner: clear the flag and keep the form open so the scanned values
    // stay in place.
    if (scanInProgress) {
      scanInProgress = false
      return
    }
    // A resume after an ordinary pause, such as the app going to the background and coming back,
    // ends the flow: stopCardScan calls onFinish on the listener and closes the scanner.
    if (paused) {
      stopCardScan()
      paused = false
    }
  }
  // endregion
  // region Init helpers
  /**
   * Reads the design and listener from the SDK session, and the view type and card details from the intent.
   */
  private fun readIntentExtras() {
    // Both values come from the SDK singleton rather than the intent, so they must be set on
    // WalletSdkHolder before this activity starts.
    designVo = WalletSdkHolder.getInstance().design
    listener = WalletSdkHolder.getInstance().bindCardCallback

    // Without an intent, viewType stays null, so isNewCardEntry is false and the saved-card layout
    // is used.
    intent?.let { intent ->
      viewType = intent.getSerializableExtra(StringDecoder.copyValueOf("", 87)) as WalletSdkEnum.BindCardViewType?
      bindCardDetail = intent.getSerializableExtra(StringDecoder.copyValueOf("", 30)) as SSBindCardDetailVO?

      bindCardDetail?.creditDebitCard?.let { creditCard ->
        cardNumber = creditCard.cardNumber
        // Only filled when the card detail carries a creditDebitCard; with no card detail, both
        // prefills stay null and the fields start empty.
        expiryDate = creditCard.expiryDate
        // savedCard is resolved only when a card id is present; otherwise the saved-card flow
        // shows the default icon and sets null text in the fields.
        creditCard.cardId?.let { cardId ->
          savedCard = WalletSdkHolder.getInstance().findWalletCardById(cardId)
        }
      }
    }
  }

  /** Resolves views by resource ID. */
  private fun bindViews() {
    // Must run after setContentViewWithAnimation; a ConfigLoadException2 here leaves the remaining
    // references null.
    try {
      cardNumberLayout = findViewById(R.id.til_bindcard_card_number)
      expiryDateLayout = findViewById(R.id.til_bindcard_expiry_date)
      cvvLayout = findViewById(R.id.til_bindcard_card_cvv)
      cardNumberInput = findViewById(R.id.txt_bindcard_card_number)
      expiryDateInput = findViewById(R.id.txt_bindcard_expiry_date)
      cvvInput = findViewById(R.id.txt_bindcard_card_cvv)
      submitButton = findViewById(R.id.btn_bindcard_submit)
      cameraButton = findViewById(R.id.btn_bindcard_camera)
      mainLayout = findViewById(R.id.main_layout_bindcard)
      cardTypeIcon = findViewById(R.id.img_bindcard_card_type)
      disclaimerLabel = findViewById(R.id.lbl_disclaimer)
      partnerImage = findViewById(R.id.img_partner)
      fasspayImage = findViewById(R.id.img_credit_fasspay)
      dateAndCvvLayout = findViewById(R.id.layout_bindcard_date_and_cvv)
      bottomDisclaimerLabel = findViewById(R.id.lbl_bottom_disclaimer)
      secureBindDisclaimerLabel = findViewById(R.id.lbl_bottom_disclaimer_secure_bind)
      secureBindDisclaimerLayout = findViewById(R.id.view_bottom_disclaimer_secure_bind)
      cardLogoLayout = findViewById(R.id.view_layout_card_logo)
      topupChargeLayout = findViewById(R.id.view_topup_charge_disclaimer)
    } catch (e: ConfigLoadException2) {
    }
  }

  /**
   * Turning isErrorEnabled off hides the error text and removes the space the TextInputLayout
   * reserves for it.
   */
  private fun clearInputErrors() {
    cardNumberLayout?.isErrorEnabled = false
    expiryDateLayout?.isErrorEnabled = false
    cvvLayout?.isErrorEnabled = false
  }

  /**
   * Stores this activity on the ActivityNavigator singleton; each scanner callback calls this
   * again.
   */
  private fun registerScanCallbacks() {
    try {
      ActivityNavigator.getInstance().bindCardActivity = this
    } catch (e: ConfigLoadException2) {
    }
  }

  /** Enables manual-entry helpers: add spacing while typing, mask expiry, and validate on input. */
  private fun addTextWatchers() {
    // Card number and expiry watchers are added only for new-card entry, because in the saved-card
    // flows those fields are filled once and made non-focusable; the CVV watcher is always added.
    try {
      if (isNewCardEntry) {
        cardNumberInput?.addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Camera visibility mirrors input presence.
            if (!cardNumberInput?.text.isNullOrEmpty()) {
              cameraButton?.visibility = View.GONE
            } else {
              updateCameraButton()
            }

            cardNumberLayout?.isErrorEnabled = false
            // Calls the one-argument onTextChanged declared below, not this override, so it does
            // not recurse.
            onTextChanged(s)
          }

          override fun afterTextChanged(s: Editable) {
            // formatCardNumber edits the Editable, which fires this watcher again; each pass
            // inserts or deletes at most one character and then breaks, so repeated passes settle
            // on the grouped form before validation runs.
            formatCardNumber(s)
            setInputValidationRequire(true)
            // With a field given, validateInput shows errors on the other invalid, non-empty
            // fields but clears this field's error, so the number being typed does not show an
            // error.
            validateInput(cardNumberInput, false)
          }

          // Updates the card-type icon once enough digits are entered.
          fun onTextChanged(s: CharSequence) {
            val num = s.toString()
            // With two or more characters the icon is chosen from the prefix; with fewer, it
            // resets to the default icon and the CVV limit goes back to three characters.
            if (num.length >= 2) {
              detectCardType(num)
            } else if (num.length < 2) {
              cardTypeIcon?.setImageResource(R.drawable.icn_payment_card_default)
              cvvLayout?.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            }
          }

          /** Inserts a space after every 4 digits. */
          fun formatCardNumber(num: Editable) {
            val len = num.length
            var i = 1
            // Scans from index 1 upward and stops at the first misplaced separator. Example:
            // "41111" reaches i=5 with a digit at index 4, so a space is inserted there, giving
            // "4111 1". Example: after a deletion, "411 1111" has a space at index 3 (i=4, and 4 %
            // 5 > 0), so it is deleted, giving "4111111", and the next pass re-inserts it at index
            // 4.
            while (i < len) {
              i++
              if (i % 5 == 0 && num[i - 1] != SPACE) {
                // The length limit is raised to 20 while the separator is inserted, so the
                // configured limit of 19 cannot reject the insert; the earlier filters are then
                // restored.
                val filters = cardNumberLayout?.editText?.filters
                cardNumberLayout?.editText?.filters =
                  arrayOf<InputFilter>(PatternInputFilter.CardNumberFilter(), InputFilter.LengthFilter(20))
                num.insert(i - 1, " ")
                cardNumberLayout?.editText?.filters = filters
                break
              }
              // Remove a separator that ended up outside a group boundary.
              if (i % 5 > 0 && num[i - 1] == SPACE) {
                // Deletion also breaks out of the loop, because the indexes after the deleted
                // character have shifted.
                num.delete(i - 1, i)
                break
              }
            }
          }
        })

        // On the key-up of a delete that leaves the cursor just after a space, the cursor moves in
        // front of the space, so the next delete removes a digit instead of the separator.
        // Returning false lets the key be handled normally.
        cardNumberInput?.setOnKeyListener { _, keyCode, event ->
          try {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
              val selectionEnd = cardNumberInput?.selectionEnd
              if (selectionEnd != null && selectionEnd > 0) {
                val num = SpannableStringBuilder(cardNumberInput?.text)
                if (num[selectionEnd - 1] == SPACE) {
                  cardNumberInput?.setSelection(selectionEnd - 1)
                }
              }
            }
          } catch (e: ConfigLoadException2) {
          }
          false
        }

        expiryDateInput?.addTextChangedListener(object : TextWatcher {
          // Guards against re-entry, because the delete and insert calls below fire this watcher
          // again from inside afterTextChanged.
          private var isChanging = false

          override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
            expiryDateLayout?.isErrorEnabled = false
          }

          override fun afterTextChanged(s: Editable) {
            // Keep the separator at position 2 while typing and drop it when the text gets short.
            if (isChanging) return
            // The flag is cleared only after all edits are done, so the nested callbacks caused by
            // those edits return at once.
            isChanging = true
            if (s.length > 2) {
              if (s.contains("")) {
                val index = s.indexOf("")
                s.delete(index, index + 1)
              }
              // The filters are cleared during the insert so that LengthFilter(5) cannot drop the
              // inserted character, and are then put back.
              val filters = s.filters
              s.filters = arrayOf<InputFilter>()
              s.insert(2, "")
              s.filters = filters
            } else {
              if (s.length <= 3) {
                if (s.contains("")) {
                  val index = s.indexOf("")
                  s.delete(index, index + 1)
                }
              }
            }
            isChanging = false
            // Keep the cursor flow sequential once the expiry has enough characters.
            if (!validateInput(expiryDateInput, false)) {
              if (s.toString().replace("", "").length == 4) {
                cvvInput?.requestFocus()
              }
              // An invalid expiry makes the next IME action validate it again; a valid one
              // disables that and moves focus on to the CVV.
              setInputValidationRequire(true)
            } else {
              setInputValidationRequire(false)
              cvvInput?.requestFocus()
            }
          }
        })
      }

      cvvInput?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {
          try {
            cvvLayout?.isErrorEnabled = false
          } catch (e: CvvWatcherException) {
          }
        }

        // CVV is the last field, so when it passes, the keyboard is hidden and focus moves to the
        // root layout, which fires the CVV focus-loss validation.
        override fun afterTextChanged(s: Editable) {
          // CVV is the final field, so validate the form and finish the input sequence.
          if (validateInput(cvvInput, false)) {
            setInputValidationRequire(false)
            UIUtil.dismissKeyboard(this@WalletSdkBindCardActivity)
            mainLayout?.requestFocus()
          } else {
            setInputValidationRequire(true)
          }
        }
      })
    } catch (e: ConfigLoadException2) {
    }
  }

  /** Validates each field when it loses focus. */
  private fun setFocusListeners() {
    // Losing focus validates with errors shown; an empty field still fails but shows no message,
    // as validateField handles. Card number and expiry get listeners only when they are editable.
    if (isNewCardEntry) {
      cardNumberInput?.onFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus ->
          if (!hasFocus) {
            validateField(v as? TextInputEditText, true)
          }
        }
      expiryDateInput?.onFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus ->
          if (!hasFocus) {
            validateField(v as? TextInputEditText, true)
          }
        }
    }
    // The CVV listener is always set, because the CVV is typed in every flow.
    cvvInput?.onFocusChangeListener =
      View.OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
          try {
            validateField(v as? TextInputEditText, true)
          } catch (e: ConfigLoadException2) {
          }
        }
      }
  }

  /** True for the flows where card number and expiry are typed in by the user. */
  private val isNewCardEntry: Boolean
    get() = try {
      (viewType == WalletSdkEnum.BindCardViewType.BindCardNewEntry) || (viewType == WalletSdkEnum.BindCardViewType.VisaCardEntry)
    } catch (e: ConfigLoadException2) {
      // Any viewType other than the two manual-entry types, null included, counts as a saved-card
      // flow.
      false
    }

  /**
   * Tailors labels, controls visibility, and copy based on the selected entry context.
   *
   * <p>Bind card is manual-entry first. Top-up and spending flows reuse saved card data, so the layout and title
   * change accordingly.</p>
   */
  private fun configureViewForType() {
    // This title is a default that the saved-card and new-entry branches below overwrite.
    setTitle(R.string.SSMOBILEWALLETSDK_BIND_CARD_TITLE_ENTER_CARD_NUMBER)
    when (viewType) {
      // Visa activation hides the logo strip and bottom disclaimer and shows the activation
      // disclaimer.
      WalletSdkEnum.BindCardViewType.VisaCardEntry -> {
        bottomDisclaimerLabel?.visibility = View.GONE
        disclaimerLabel?.setText(R.string.SSMOBILEWALLETSDK_BIND_CARD_ACTIVATE_CARD_DISCLAIMER)
        disclaimerLabel?.visibility = View.VISIBLE
        topupChargeLayout?.visibility = View.GONE
        cardLogoLayout?.visibility = View.GONE
      }

      // The three non-Visa types fill the logo strip from the gateway config; only the top-up type
      // shows the top-up charge notice.
      WalletSdkEnum.BindCardViewType.BindCardNewEntry -> {
        bottomDisclaimerLabel?.visibility = View.VISIBLE
        disclaimerLabel?.setText(R.string.SSMOBILEWALLETSDK_BIND_CARD_DISCLAIMER)
        disclaimerLabel?.visibility = View.VISIBLE
        topupChargeLayout?.visibility = View.GONE
        populateCardLogos()
      }

      WalletSdkEnum.BindCardViewType.BindCardTopUpSubsequentCharge -> {
        bottomDisclaimerLabel?.visibility = View.GONE
        disclaimerLabel?.visibility = View.GONE
        topupChargeLayout?.visibility = View.VISIBLE
        populateCardLogos()
      }

      WalletSdkEnum.BindCardViewType.BindCardSpendingSubsequentCharge -> {
        bottomDisclaimerLabel?.visibility = View.GONE
        disclaimerLabel?.visibility = View.GONE
        topupChargeLayout?.visibility = View.GONE
        populateCardLogos()
      }

      else -> Unit
    }
    // Submit starts disabled; only validateInput enables it, after the applicable fields pass.
    submitButton?.isEnabled = false
    // Matches the CVV rule in validateField, which requires exactly three numeric characters.
    cvvLayout?.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))

    // Saved-card flows show the stored number and expiry read-only (not focusable, no long-press,
    // no end icon), so only the CVV can be edited.
    if (!isNewCardEntry) {
      cameraButton?.visibility = View.GONE
      setTitle(R.string.SSMOBILEWALLETSDK_BIND_CARD_TITLE_SC)
      setCardTypeIcon(savedCard)
      cardTypeIcon?.visibility = View.VISIBLE
      cvvInput?.setOnEditorActionListener(createEditorActionListener())
      cvvInput?.requestFocus()
      cardNumberLayout?.editText?.setText(savedCard?.cardNumber)
      expiryDateLayout?.editText?.setText(savedCard?.expiryDate)
      cardNumberLayout?.editText?.isFocusable = false
      expiryDateLayout?.editText?.isFocusable = false
      cardNumberLayout?.editText?.isLongClickable = false
      expiryDateLayout?.editText?.isLongClickable = false
      cardNumberLayout?.endIconMode = TextInputLayout.END_ICON_NONE
      expiryDateLayout?.endIconMode = TextInputLayout.END_ICON_NONE
    } else {
      setTitle(R.string.SSMOBILEWALLETSDK_BIND_CARD_TITLE_ENTER_CARD_NUMBER)
      // Nineteen characters fit 16 digits plus 3 separators; five characters fit the expiry with
      // its separator.
      cardNumberLayout?.editText?.setFilters(
        arrayOf<InputFilter>(
          PatternInputFilter.CardNumberFilter(),
          InputFilter.LengthFilter(19)
        )
      )
      expiryDateLayout?.editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))

      // Both lists keep the order card number, expiry, CVV; validateInput walks inputFields in
      // this order.
      inputLayouts = ArrayList()
      inputLayouts!!.add(cardNumberLayout)
      inputLayouts!!.add(expiryDateLayout)
      inputLayouts!!.add(cvvLayout)
      inputFields = ArrayList()
      inputFields!!.add(cardNumberInput)
      inputFields!!.add(expiryDateInput)
      inputFields!!.add(cvvInput)

      for (field in inputFields!!) {
        field?.setOnEditorActionListener(createEditorActionListener())
      }
    }

    // Watchers are attached before the prefill below, so in new-entry flows the setText calls
    // trigger formatting and validation just as typing does.
    addTextWatchers()
    setFocusListeners()
    clearInputErrors()

    // Intent or scan values are written after the saved-card text, so they replace it when both
    // are present.
    if (!StringFormatUtil.isEmptyString(cardNumber)) {
      cardNumberLayout?.editText?.setText(cardNumber)
      detectCardType(cardNumber)
    }
    if (!StringFormatUtil.isEmptyString(expiryDate)) {
      expiryDateLayout?.editText?.setText(expiryDate)
    }

    // When branding is turned off in the session's ecom config, the image in fasspayImage is
    // hidden; an SSError from the config lookup leaves it visible.
    try {
      val brandingEnabled = SessionStore.getInstance().getEcomConfig()?.isSdkBrandingEnabled
      if (!brandingEnabled!!) {
        fasspayImage?.visibility = View.GONE
      }
    } catch (e: SSError) {
    }

    // Tapping the background hides the keyboard and runs a full-form validation through
    // handleFieldTap.
    mainLayout?.setOnClickListener { v ->
      try {
        handleFieldTap(v)
      } catch (e: ConfigLoadException2) {
      }
    }

    cameraButton?.setOnClickListener { v ->
      try {
        startCardScan(v)
      } catch (e: ConfigLoadException2) {
      }
    }

    // Submit goes through setSafeClickListener and runs submitCardDetails.
    submitButton?.let { button ->
      button.setSafeClickListener { v: View ->
        try {
          submitCardDetails(v)
        } catch (e: ConfigLoadException2) {
        }
      }
    }
  }

  /** Apply Wallet-provided visual customizations before the user interacts with the form. */
  private fun applyDesign() {
    // Without a design, the layout defaults stay in place.
    val localDesign = designVo ?: return

    // Toolbar and background are applied before the bind-card section is checked, so they apply
    // even when that section is absent.
    localDesign.toolbar?.let { setToolbarDesign(it) }
    // constantState.newDrawable() gives a separate Drawable instance built from the design's
    // shared state, which is stored on the companion and set as the root background.
    localDesign.gradientDrawable?.let { gradientDrawable ->
      val background = gradientDrawable.constantState?.newDrawable()
      gradientBackground = background as GradientDrawable
      mainLayout?.background = gradientBackground
    }

    // Without a bind-card design section, fonts, button, accent and partner image keep their
    // layout values.
    val bindCardDesign = localDesign.bindCard ?: return

    bindCardDesign.disclaimerFont?.let { labelFont ->
      disclaimerLabel?.typeface = labelFont.fontTypeFace
      bottomDisclaimerLabel?.typeface = labelFont.fontTypeFace
      secureBindDisclaimerLabel?.typeface = labelFont.fontTypeFace
      // A color of 0 or a size of 0f counts as not set, so the layout's color or size stays.
      if (labelFont.color != 0) {
        disclaimerLabel?.setTextColor(labelFont.color)
        bottomDisclaimerLabel?.setTextColor(labelFont.color)
        secureBindDisclaimerLabel?.setTextColor(labelFont.color)
      }
      if (labelFont.size != 0f) {
        disclaimerLabel?.textSize = labelFont.size
        bottomDisclaimerLabel?.textSize = labelFont.size
        secureBindDisclaimerLabel?.textSize = labelFont.size
      }

      labelFont.textAlignmentType?.let { alignment ->
        val gravity = when (alignment) {
          // Right maps to text end and Middle to center; every other value, including left, maps
          // to text start.
          SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeRight -> View.TEXT_ALIGNMENT_TEXT_END
          SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeMiddle -> View.TEXT_ALIGNMENT_CENTER
          else -> View.TEXT_ALIGNMENT_TEXT_START
        }
        disclaimerLabel?.textAlignment = gravity
        bottomDisclaimerLabel?.textAlignment = gravity
        secureBindDisclaimerLabel?.textAlignment = gravity
      }
    }

    bindCardDesign.cardNumberFont?.let { font ->
      cardNumberInput?.typeface = font.fontTypeFace
      if (font.color != 0) cardNumberInput?.setTextColor(font.color)
      if (font.size != 0f) cardNumberInput?.textSize = font.size
    }

    bindCardDesign.expiryDateFont?.let { font ->
      expiryDateInput?.typeface = font.fontTypeFace
      if (font.color != 0) expiryDateInput?.setTextColor(font.color)
      if (font.size != 0f) expiryDateInput?.textSize = font.size
    }

    bindCardDesign.cvvFont?.let { font ->
      cvvInput?.typeface = font.fontTypeFace
      if (font.color != 0) cvvInput?.setTextColor(font.color)
      if (font.size != 0f) cvvInput?.textSize = font.size
    }

    bindCardDesign.submitButton?.let { button ->
      button.textColorStateList?.let { submitButton?.setTextColor(it) }
      button.backgroundDrawable?.let { submitButton?.background = it }
      submitButton?.typeface = button.textTypeface
      if (button.textSize != 0f) submitButton?.textSize = button.textSize

      // Right alignment drops the start constraint and pins the end to the parent; Middle pins
      // both sides, which centers the button. Other values keep the XML constraints.
      when (button.buttonAlignmentType) {
        SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeRight -> {
          val constraintSet = ConstraintSet()
          constraintSet.clone(mainLayout)
          constraintSet.clear(R.id.btn_bindcard_submit, ConstraintSet.START)
          constraintSet.connect(R.id.btn_bindcard_submit, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
          constraintSet.applyTo(mainLayout)
        }

        SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeMiddle -> {
          val constraintSet = ConstraintSet()
          constraintSet.clone(mainLayout)
          constraintSet.connect(R.id.btn_bindcard_submit, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
          constraintSet.connect(R.id.btn_bindcard_submit, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
          constraintSet.applyTo(mainLayout)
        }

        else -> Unit
      }
    }

    // Theme the input borders and hint colors from the Wallet-provided accent when available.
    if (bindCardDesign.accentColor != 0) {
      // A ColorStateList takes the first matching state set, so the focused state uses the accent,
      // and the empty set, which matches any state, gives the default hint color otherwise.
      val stateList = intArrayOf(android.R.attr.state_focused)
      val empty = IntArray(0)
      val states = arrayOf(stateList, empty)
      val colors = intArrayOf(
        bindCardDesign.accentColor,
        resources.getColor(R.color.ss_textfield_hint, null)
      )
      val colorStateList = ColorStateList(states, colors)
      cardNumberLayout?.setHintTextColor(colorStateList)
      expiryDateLayout?.setHintTextColor(colorStateList)
      cvvLayout?.setHintTextColor(colorStateList)

      cardNumberLayout?.setBoxStrokeColor(bindCardDesign.accentColor)
      expiryDateLayout?.setBoxStrokeColor(bindCardDesign.accentColor)
      cvvLayout?.setBoxStrokeColor(bindCardDesign.accentColor)
    }

    // The partner image becomes visible only when the design supplies a drawable; the 10-pixel end
    // padding is in pixels, not dp.
    bindCardDesign.partnerImage?.drawable?.let { drawable ->
      partnerImage?.visibility = View.VISIBLE
      partnerImage?.setPadding(0, 0, 10, 0)
      partnerImage?.setImageDrawable(drawable)
    }
  }

  /** Shows the camera button only when the permission is already granted; otherwise entry is keyboard-only. */
  private fun updateCameraButton() {
    try {
      // Uses the parent activity from the design for the permission check; if there is no design
      // or no activity, permission stays null and the button is hidden.
      val localDesign = WalletSdkHolder.getInstance().design
      val activity = if (localDesign != null) localDesign.parentActivity else null
      val permission = if (localDesign != null && activity != null) {
        PermissionUtil.check(activity, StringDecoder.copyValueOf("", 109))
      } else {
        null
      }

      // Anything other than GRANT hides the camera, so the user can only type the card.
      if (permission != PermissionUtil.PermissionState.GRANT) {
        cameraButton?.visibility = View.GONE
      } else {
        cameraButton?.visibility = View.VISIBLE
      }
    } catch (e: ConfigLoadException2) {
    }
  }

// endregion

  // region Activity lifecycle
  override fun onPause() {
    try {
      super.onPause()
      // Checked by onResume, which ends the flow on return unless a scan was in progress.
      paused = true
    } catch (e: ConfigLoadException2) {
    }
  }

  /**
   * Cancelling ends the flow the same way as resuming after a pause: keyboard hidden, listener
   * notified, scanner closed.
   */
  override fun btnCancelOnClicked(view: View?) {
    stopCardScan()
  }

  /** Ends the bind flow: notifies the listener and stops the card scanner. */
  private fun stopCardScan() {
    try {
      UIUtil.dismissKeyboard(this)
      // onFinish is called before the scanner is closed; a listener that is null is skipped.
      listener?.onFinish()
      ActivityNavigator.getInstance().finishCardScannerActivity()
    } catch (e: ConfigLoadException2) {
    }
  }
  // endregion

  // region Card scanner callbacks
  /** Starts the card scanner and fills the form with the scanned card number and expiry. */
  private fun startCardScan(view: View) {
    try {
      // Must be set before the scanner starts, so the onResume that follows returning from it
      // keeps the form open.
      scanInProgress = true
      UIUtil.dismissKeyboard(this)
      ActivityNavigator.getInstance().startCardScanner(object : CardScanCallback {
        // A result without a card number is ignored, so the fields keep what the user had typed.
        override fun onCardScanned(creditCard: CreditCard?) {
          registerScanCallbacks()
          if (!StringFormatUtil.isEmptyString(creditCard?.cardNumber)) {
            cardNumber = creditCard?.cardNumber
            // The month is padded to two digits: 7 becomes "07" and 12 stays "12"; the year is
            // then appended from the scan result.
            val month: Int = creditCard?.expiryMonth ?: 0
            val monthText = if (month < 10) {
              "0" + creditCard?.expiryMonth
            } else "${creditCard?.expiryMonth}"
            expiryDate = monthText + "" + creditCard?.expiryYear
            // In new-entry flows these setText calls fire the watchers, which group the number,
            // handle the expiry separator and validate.
            cardNumberLayout?.editText?.setText(cardNumber)
            expiryDateLayout?.editText?.setText(expiryDate)
            detectCardType(cardNumber)
          }
        }

        // Clears the pending card number; when the scanner reports that entry should not resume,
        // the whole flow ends through stopCardScan.
        override fun onScanStateChanged(resumeEntry: Boolean) {
          registerScanCallbacks()
          cardNumber = null
          if (!resumeEntry) {
            stopCardScan()
          }
        }
      })
    } catch (e: ConfigLoadException2) {
    }
  }
  // endregion

  // region Bind flow
  /** Copies the entered card details into the bind detail and passes it to the listener. */
  private fun submitCardDetails(view: View) {
    // Makes the next handleFieldTap only hide the keyboard, so the form is not validated again
    // while it is being submitted.
    suppressNextFocus = true
    handleFieldTap(view)
    // Spaces are removed before submit, for example "4111 1111 1111 1111" becomes
    // "4111111111111111"; expiry and CVV are passed as typed.
    var cNumber = cardNumberInput?.text.toString()
    if (!StringFormatUtil.isEmptyString(cNumber)) {
      cNumber = cNumber.replace(" ".toRegex(), "")
    }
    val cDate = expiryDateInput?.text.toString()
    val cvv = cvvInput?.text.toString()

    // The assignment shows SSBindCardDetailVO is a subtype of SSTransactionDetailVO; the card
    // fields are written in place on that same object.
    val transactionDetailVO: SSTransactionDetailVO? = bindCardDetail

    transactionDetailVO?.creditDebitCard?.let { creditCard ->
      creditCard.cardNumber = cNumber
      creditCard.expiryDate = cDate
      creditCard.cvv = cvv
    }

    // Called even when there was no card detail or no creditDebitCard to fill, in which case the
    // listener receives the object unchanged or null.
    listener?.onBindCardSuccess(bindCardDetail)
  }

  /** Shows the dialog that lists all supported card types. */
  private fun showCardTypeDialog(view: View) {
    UIUtil.dismissKeyboard(this)
    // The logo container is cached, so repeated openings reuse the same view.
    cardTypeDialog = WalletBottomSheetFragment.create(this, buildCardLogoContainer())
    cardTypeDialog?.show(supportFragmentManager, StringDecoder.copyValueOf("", 9))
  }
// endregion

  // region UI state helpers
  /** Dismisses the keyboard and revalidates the form, unless the next tap was marked to be skipped. */
  private fun handleFieldTap(view: View) {
    UIUtil.dismissKeyboard(this)
    // The flag skips validation once and is then cleared, so the next tap validates again.
    if (suppressNextFocus) {
      suppressNextFocus = false
      return
    }
    validateInput(null, true)
  }
  // endregion

  // region Validation helpers
  private fun setInputValidationRequire(value: Boolean) {
    // Read by the IME action listener to decide whether expiry and CVV need validating.
    validationRequired = value
  }

  /**
   * Returning false prevents submission until every applicable field passes validation.
   *
   * <p>Saved-card flows only validate the user-entered CVV because PAN and expiry are preloaded from the selected card.</p>
   */
  private fun validateInput(field: TextInputEditText?, updateLayout: Boolean): Boolean {
    try {
      // With no field given, every applicable field is validated with updateLayout deciding error
      // display, and the submit button is set from the combined result.
      if (field == null) {
        clearInputErrors()
        var isInvalid = false
        if (isNewCardEntry) {
          for (entry in inputFields!!) {
            if (!validateField(entry, updateLayout)) isInvalid = true
          }
        } else {
          if (!validateField(cvvInput, updateLayout)) isInvalid = true
        }
        submitButton?.isEnabled = !isInvalid
        return !isInvalid
      }
      // With a field given, this field's error is cleared first, and then all fields are checked
      // with errors shown.
      when (field) {
        cardNumberInput -> cardNumberLayout?.isErrorEnabled = false
        expiryDateInput -> expiryDateLayout?.isErrorEnabled = false
        cvvInput -> cvvLayout?.isErrorEnabled = false
      }

      var requiresKeyboardDismissal = false
      if (isNewCardEntry) {
        for (entry in inputFields!!) {
          if (!validateField(entry, true)) requiresKeyboardDismissal = true
        }
      } else {
        if (!validateField(cvvInput, true)) requiresKeyboardDismissal = true
      }

      // When every field passes, submit is enabled at once.
      if (!requiresKeyboardDismissal) {
        submitButton?.isEnabled = true
        return true
      }

      // Otherwise this field alone is checked again; with updateLayout false its error is hidden
      // again, so the field being typed shows no error. Example: a valid expiry with an empty CVV
      // returns true and leaves the submit button unchanged.
      if (!validateField(field, updateLayout)) {
        submitButton?.isEnabled = false
        return false
      }

      return true
    } catch (e: ConfigLoadException2) {
    }
    // Reached only after a ConfigLoadException2, which counts as a failed validation.
    return false
  }

  /** Applies field-specific validation rules and optionally surfaces the resulting error. */
  private fun validateField(field: TextInputEditText?, trigger: Boolean): Boolean {
    // error stays null for a valid field or an unknown field, so an unknown or null field returns
    // true.
    var error: String? = null
    try {
      val text = field?.text.toString()
      val displayValue: String
      val input: TextInputEditText?
      val isEmpty: Boolean

      if (field === cardNumberInput) {
        // Separators are removed before the number format check, so a grouped entry and a raw one
        // are checked the same way.
        displayValue = text.replace(" ", "")
        input = cardNumberInput
        if (!StringFormatUtil.isEmptyString(displayValue)) {
          if (!StringFormatUtil.checkCreditCardNumberFormat(displayValue)) {
            error = resources
              .getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_CARD_NUMBER_INVALID)
          }
          isEmpty = false
        } else {
          error = resources
            .getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_CARD_NUMBER_EMPTY)
          isEmpty = true
        }
      } else if (field === expiryDateInput) {
        displayValue = text.replace("", "")
        input = expiryDateInput
        if (!StringFormatUtil.isEmptyString(displayValue)) {
          // The expiry must have exactly four characters, pass the date-format check and not be
          // expired.
          if (displayValue.length != 4
            || !DateUtil.checkDateFormat(displayValue, StringDecoder.copyValueOf("", 113))
            || DateUtil.isDateExpired(displayValue, StringDecoder.copyValueOf("", 56))) {
            error = resources
              .getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_EXPIRY_DATE_INVALID)
          }
          isEmpty = false
        } else {
          error = resources
            .getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_EXPIRY_DATE_EMPTY)
          isEmpty = true
        }
      } else if (field === cvvInput) {
        // The CVV must be exactly three numeric characters, which matches the length-3 input
        // filter.
        displayValue = text
        input = cvvInput
        if (!StringFormatUtil.isEmptyString(displayValue)) {
          if (displayValue.length != 3 || !StringFormatUtil.checkNumericFormat(displayValue)) {
            error = resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_CVV_INVALID)
          }
          isEmpty = false
        } else {
          error = resources.getString(R.string.SSMOBILEWALLETSDK_BIND_CARD_ERROR_CVV_EMPTY)
          isEmpty = true
        }
      } else {
        // A field that is none of the three inputs is neither checked nor changed.
        input = null
        isEmpty = false
      }

      if (error != null) {
        // Without trigger, the field fails while its error is hidden; with trigger, the message is
        // shown only for non-empty input.
        if (!trigger) {
          if (input === cardNumberInput) cardNumberLayout?.isErrorEnabled = false
          if (input === expiryDateInput) expiryDateLayout?.isErrorEnabled = false
          if (input === cvvInput) cvvLayout?.isErrorEnabled = false
        } else if (!isEmpty) {
          // Empty fields fail validation without showing an error message.
          if (input === cardNumberInput) cardNumberLayout?.error = error
          if (input === expiryDateInput) expiryDateLayout?.error = error
          if (input === cvvInput) cvvLayout?.error = error
        }
        return false
      }

      // A passing field always has its error hidden, whatever trigger is.
      if (input === cardNumberInput) cardNumberLayout?.isErrorEnabled = false
      if (input === expiryDateInput) expiryDateLayout?.isErrorEnabled = false
      if (input === cvvInput) cvvLayout?.isErrorEnabled = false
      return true
    } catch (e: ConfigLoadException2) {
      return false
    }
  }
  // endregion

  // region Card-type helpers
  /** Shows the icon matching the card's type. */
  private fun setCardTypeIcon(card: SSWalletCardVO?) {
    try {
      val cardType = card?.cardType
      // A null card or card type shows the default icon.
      if (cardType == null) {
        cardTypeIcon?.setImageResource(R.drawable.icn_payment_card_default)
        return
      }

      // Only Visa, Master, JCB and UnionPay have their own icons; every other type falls back to
      // the default.
      val imageResource = when (cardType) {
        SSMobileWalletCoreEnumType.CardType.CardTypeVisa -> R.drawable.icn_payment_card_visa
        SSMobileWalletCoreEnumType.CardType.CardTypeMaster -> R.drawable.icn_payment_card_mc
        SSMobileWalletCoreEnumType.CardType.CardTypeJcb -> R.drawable.icn_payment_card_jcb
        SSMobileWalletCoreEnumType.CardType.CardTypeUnionPay -> R.drawable.icn_payment_card_upi
        else -> R.drawable.icn_payment_card_default
      }
      cardTypeIcon?.setImageResource(imageResource)
    } catch (e: ConfigLoadException2) {
    }
  }

  private fun detectCardType(number: String?) {
    try {
      // A temporary card object used only to carry the detected type into setCardTypeIcon.
      val creditCard = SSWalletCardVO()
      val prefixes = arrayOf(StringDecoder.copyValueOf("", 18), StringDecoder.copyValueOf("", 58), StringDecoder.copyValueOf("", 47), StringDecoder.copyValueOf("", 78), StringDecoder.copyValueOf("", 16), StringDecoder.copyValueOf("", 10), StringDecoder.copyValueOf("", 69), StringDecoder.copyValueOf("", 33), StringDecoder.copyValueOf("", 69), StringDecoder.copyValueOf("", 17), StringDecoder.copyValueOf("", 121))

      // Match the number's prefix to a card type to pick the icon.
      for (prefix in prefixes) {
        if (number != null && number.startsWith("")) {
          creditCard.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(0)
          break
        } else if (number != null && number.startsWith(prefix)) {
          creditCard.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(1)
          break
        } else if (number != null && number.startsWith(StringDecoder.copyValueOf("", 102)) || number != null && number.startsWith(StringDecoder.copyValueOf("", 77))) {
          creditCard.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(2)
          break
        } else if (number != null && number.startsWith(StringDecoder.copyValueOf("", 110))) {
          creditCard.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(3)
          break
        } else if (number != null && number.startsWith(StringDecoder.copyValueOf("", 55))) {
          creditCard.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(7)
          break
        } else {
          creditCard.cardType = SSMobileWalletCoreEnumType.CardType.fromValue(-1)
        }
      }
      // The icon is set from whatever type the loop left, and setCardTypeIcon shows the default
      // for a null or unlisted type.
      setCardTypeIcon(creditCard)
    } catch (e: ConfigLoadException2) {
    }
  }

  /**
   * Convert the {@link EcomConfigDAO} card list into enum values, excluding card families that the Wallet flow does not
   * support interactively.
   */
  private fun parseCardTypes(cardTypes: String): MutableList<SSMobileWalletCoreEnumType.CardType> {
    // Each token from the config string is parsed with toInt and mapped through fromValue; unknown
    // codes become null and are dropped by mapNotNull, and a token that is not an integer throws
    // NumberFormatException.
    val cardsList = Regex(StringDecoder.copyValueOf("", 11)).split(cardTypes, 0).mapNotNull {
      SSMobileWalletCoreEnumType.CardType.fromValue(it.toInt())
    }.toMutableList()

    // removeAll drops every occurrence of each excluded type, duplicates included.
    cardsList.removeAll(excludedCardTypes)

    return cardsList
  }

  /** Fills the card-logo strip, collapsing logos beyond the fourth into a "more" icon. */
  private fun populateCardLogos() {
    try {
      // Only the first gateway config is read; a missing or empty supported-card list hides the
      // strip.
      val gatewayType = SessionStore.getInstance().getEcomConfig()?.gatewayTypeConfigList?.firstOrNull()

      if (gatewayType?.supportedCardType.isNullOrEmpty()) {
        cardLogoLayout?.visibility = View.GONE
        return
      } else {
        cardLogoLayout?.visibility = View.VISIBLE
      }

      // Each call appends a new row to cardLogoLayout, and configureViewForType calls this once.
      val cardLogoView = LinearLayout(this)
      cardLogoView.orientation = LinearLayout.HORIZONTAL

      val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
      cardLogoView.layoutParams = layoutParams


      val cardTypes = parseCardTypes(gatewayType!!.supportedCardType!!)
      // Only slots 0 to 3 are drawn. Example: with 6 types, logos fill slots 0 to 2 and slot 3
      // becomes the "more" icon; with exactly 4 types, slot 3 shows the fourth logo and no "more"
      // icon appears.
      val maxCardsForOneRow = 4

      for ((index, cardType) in cardTypes.withIndex()) {

        // Types past the fourth are skipped here and shown only in the card-type dialog.
        if (index > maxCardsForOneRow-1) {
          continue
        }

        val newImageView = ImageView(this)

        val imgLayoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        // The last slot has no end margin; earlier slots are spaced 20dp apart.
        if (index == maxCardsForOneRow-1) {
          imgLayoutParams.marginEnd = 0
        } else {
          imgLayoutParams.marginEnd = UIUtil.dpToPixels(this, 20f).toInt()
        }

        // Render an overflow "more" affordance when additional card brands are supported but hidden from the row.
        if (index == (maxCardsForOneRow-1) && index != cardTypes.size-1) {
          // The "more" icon makes the whole strip clickable, opening the dialog with every
          // supported type.
          newImageView.setImageResource(R.drawable.icn_more)
          cardLogoLayout?.setOnClickListener { v ->
            try {
              showCardTypeDialog(v)
            } catch (e: ConfigLoadException2) {
            }
          }
        } else {
          when (cardType) {
            SSMobileWalletCoreEnumType.CardType.CardTypeVisa -> {
              newImageView.setImageResource(R.drawable.icn_visasecure)
            }
            SSMobileWalletCoreEnumType.CardType.CardTypeMaster -> {
              newImageView.setImageResource(R.drawable.icn_mcidcheck)
            }
            SSMobileWalletCoreEnumType.CardType.CardTypeAmex -> {
              newImageView.setImageResource(R.drawable.icn_amex)
            }
            SSMobileWalletCoreEnumType.CardType.CardTypeJcb -> {
              newImageView.setImageResource(R.drawable.icn_jcb)
            }
            SSMobileWalletCoreEnumType.CardType.CardTypeMccs -> {
              newImageView.setImageResource(R.drawable.icn_mydebitsecure)
            }
            else -> {
              // A type without an icon still adds an empty ImageView, so it keeps its slot and
              // margin.
              newImageView.setImageDrawable(null)
            }
          }
        }

        newImageView.layoutParams = imgLayoutParams

        cardLogoView.addView(newImageView)
      }

      cardLogoLayout?.addView(cardLogoView)

    } catch (e: ConfigLoadException2) {
    }

  }

  /** Builds, once, the multi-row container of all supported card logos shown in the card-type dialog. */
  private fun buildCardLogoContainer(): View? {
    // Built once; later calls return the cached container, even one left empty because no config
    // was found.
    if (cardLogoContainer != null) return cardLogoContainer

    cardLogoContainer = LinearLayout(this)
    this.cardLogoContainer!!.orientation = LinearLayout.VERTICAL

    val containerParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    this.cardLogoContainer!!.layoutParams = containerParams

    val gatewayConfig = SessionStore.getInstance().getEcomConfig()?.gatewayTypeConfigList?.firstOrNull()
    // With no gateway config or no supported types, the container has no rows.
    if (gatewayConfig == null || gatewayConfig.supportedCardType.isNullOrEmpty()) return cardLogoContainer

    val cardTypes = parseCardTypes(gatewayConfig.supportedCardType!!)
    // Five logos per row here, while the inline strip allows four.
    val maxCardsPerRow = 5

    var rowLayout = LinearLayout(this)
    rowLayout.orientation = LinearLayout.HORIZONTAL
    val rowParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    rowParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    rowLayout.layoutParams = rowParams

    for ((index, cardType) in cardTypes.withIndex()) {
      val imageView = ImageView(this)
      val imgParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

      // Preserve spacing between logos while suppressing margin on the final icon in each row.
      if (index == cardTypes.size - 1) {
        // The very last logo has no end margin; a logo that ends a full row, where (index + 1) % 5
        // == 0, keeps the default of 0, and all others get 20dp.
        imgParams.marginEnd = 0
      } else if ((index + 1) % maxCardsPerRow != 0) {
        imgParams.marginEnd = UIUtil.dpToPixels(this, 20f).toInt()
      }

      // Wrap into multiple horizontal rows once the visible strip hits the configured density for a single row.
      if (index != 0 && index % maxCardsPerRow == 0) {
        // At index 5, 10 and so on, the filled row is added and a new row begins; rows after the
        // wrap get a 10dp top margin. Example: 7 types give rows of 5 and 2.
        this.cardLogoContainer?.addView(rowLayout)
        rowLayout = LinearLayout(this)
        rowLayout.orientation = LinearLayout.HORIZONTAL
        rowParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        rowParams.setMargins(0, UIUtil.dpToPixels(this, 10f).toInt(), 0, 0)
        rowLayout.layoutParams = rowParams
      }

      when (cardType) {
        SSMobileWalletCoreEnumType.CardType.CardTypeVisa -> imageView.setImageResource(R.drawable.icn_visasecure)
        SSMobileWalletCoreEnumType.CardType.CardTypeMaster -> imageView.setImageResource(R.drawable.icn_mcidcheck)
        SSMobileWalletCoreEnumType.CardType.CardTypeAmex -> imageView.setImageResource(R.drawable.icn_amex)
        SSMobileWalletCoreEnumType.CardType.CardTypeJcb -> imageView.setImageResource(R.drawable.icn_jcb)
        SSMobileWalletCoreEnumType.CardType.CardTypeMccs -> imageView.setImageResource(R.drawable.icn_mydebitsecure)
        else -> imageView.setImageDrawable(null)
      }

      imageView.layoutParams = imgParams
      rowLayout.addView(imageView)
    }

    // The last row, full or partial, is added after the loop, because the loop adds a row only
    // when the next one starts.
    this.cardLogoContainer?.addView(rowLayout)

    return this.cardLogoContainer
  }
  // endregion


  companion object {
    /**
     * The group separator used by formatCardNumber and by the delete-key handler.
     */
    private const val SPACE = ' '
    /**
     * Kept in the companion, so it is shared by all instances of this activity; each applyDesign
     * call overwrites it.
     */
    private var gradientBackground: GradientDrawable? = null
  }
}
