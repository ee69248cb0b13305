/*
 * Collects cardholder details for one card being applied for and returns them to the host screen.
 * newInstance packs an issue id and a card list into the arguments, onCreate reads them back, and
 * onCreateView finds the card whose issueCardId matches. For that card it shows the image and
 * name, sets up the name field, and sets up whichever company name, customer id and optional
 * fields the card enables, registering each in inputLayouts. Typing enables Next only when every
 * visible registered field has text, while losing focus, Done and submit run the stricter
 * isFormValid check. A passing submit sends a new SSWalletCardVO to the host through
 * CardHolderDetailsListener.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import kotlin.text.Regex
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.ApplyNewCardBinding
import my.com.elnefen.SSMobileWalletCore.internal.WalletRefundException2
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableEditText
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableTextInputLayout
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO

/**
 * Acts as the focus and text listener for every field set up by setupInputField, so one set of
 * callbacks serves all four inputs.
 */
class CardHolderDetailsFragment : Fragment(), SSCustomClearableEditText.FocusChangeListener,
    SSCustomClearableEditText.TextChangeListener {
    private lateinit var binding: ApplyNewCardBinding
    /**
     * Compared against each card's issueCardId in onCreateView; if no card matches, no field is
     * configured or registered.
     */
    private var cardIssueId: Int? = null
    private var cards: List<SSWalletCardVO>? = null
    private var listener: CardHolderDetailsListener? = null
    /**
     * Holds only the layouts set up for the matched card, in the order name, company name,
     * customer id, optional field; validation and focus clearing iterate this list.
     */
    private val inputLayouts = ArrayList<SSCustomClearableTextInputLayout>()
    /**
     * These four values are trimmed copies written by isFormValid and read by populateLayouts and
     * submitDetails. fullName also refills the name field when the view is rebuilt, because fields
     * outlive the view.
     */
    private var fullName: String? = null
    private var companyName: String? = null
    private var customerId: String? = null
    private var customerOptionalField: String? = null

    /**
     * Interface for callbacks to be invoked by the host activity
     */
    interface CardHolderDetailsListener {
        /**
         * Receives a fresh VO that carries only the name, company name, customer id and optional
         * field.
         */
        fun cardHolderDetailsEnter(vo: SSWalletCardVO)
    }

    /**
     * The host context must implement CardHolderDetailsListener; otherwise a RuntimeException is
     * thrown whose message is the context's string form.
     */
    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)

            if (context is CardHolderDetailsListener) {
                listener = context
            } else {
                throw RuntimeException(context.toString() + "")
            }
        } catch (e: WalletRefundException2) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            arguments
            // requireArguments throws if no Bundle was set, so the fragment must be created with
            // arguments, as newInstance does.
            val bar = requireArguments()
            // Bundle.getInt returns 0 for a missing key, so cardIssueId is non-null after this
            // line and then matches only a card whose issueCardId is 0.
            cardIssueId = bar.getInt(StringDecoder.copyValueOf("", 103))
            // Yields null when newInstance was given a null list, which leaves every input
            // unconfigured.
            cards = bar.getSerializable("cardList") as ArrayList<SSWalletCardVO>?
        } catch (e: WalletRefundException2) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ApplyNewCardBinding.inflate(getLayoutInflater(), container, false)

        var cardToDisplayHolderDetails: SSWalletCardVO? = null
        if (cards != null) {
            val cardList = cards
            // Name length used when the matched card does not set its own limit.
            var maxNameChars = 26
            for (i in cardList!!.indices) {
                val card = cardList[i]
                // The loop does not stop at the first match, so every card with this id repeats
                // the setup below.
                if ((cardIssueId != null) && (cardIssueId == card.issueCardId)) {
                    // The image is loaded only when the SDK holder has a context; otherwise the
                    // image view keeps its layout default.
                    val context = WalletSdkHolder.Companion.getInstance().context
                    if (context != null) {
                        // Glide shows the default small card image while loading, on a load error,
                        // and when the URL is null.
                        Glide.with(context)
                            .load(card.cardImgSmallUrl)
                            .placeholder(R.drawable.ss_img_card_default_small)
                            .error(R.drawable.ss_img_card_default_small)
                            .fallback(R.drawable.ss_img_card_default_small)
                            .into(binding!!.imgSelectedCardImage)
                    }
                    binding!!.lblSelectedCardName.setText(card.cardName)

                    cardToDisplayHolderDetails = card
                    // A limit of 0 means "not set": with 0 the default 26 stays, while with 21
                    // both the instruction text and the name LengthFilter use 21.
                    if (card.maxCardNameCharacters != 0) {
                        maxNameChars = card.maxCardNameCharacters
                    }
                    binding!!.lblInstruction.setText(
                        getString(
                            R.string.SSMOBILEWALLETSDK_APPLY_CARD_CARDHOLDER_RULE_TITLE,
                            maxNameChars.toString()
                        )
                    )
                    setupInputField(
                        binding!!.tilCardholderName,
                        binding!!.tilCardholderNameEditText,
                        maxNameChars
                    )
                    inputLayouts.add(binding!!.tilCardholderName)

                    // The optional fields stay hidden unless the card enables them, and hidden
                    // fields are skipped by the visibility checks in isFormValid.
                    if (cardToDisplayHolderDetails.isCompanyNameEnabled) {
                        setupInputField(
                            binding!!.tilCompanyName, binding!!.tilCompanyNameEditText,
                            20
                        )
                        binding!!.tilCompanyName.setVisibility(View.VISIBLE)
                        inputLayouts.add(binding!!.tilCompanyName)
                        // A company name already on the card is filled in and locked, but
                        // isFormValid still checks its format.
                        if (!cardToDisplayHolderDetails.companyName.isNullOrEmpty()) {
                            binding!!.tilCompanyName.setText(cardToDisplayHolderDetails.companyName)
                            binding!!.tilCompanyNameEditText.setEnabled(false)
                        }
                    }

                    if (cardToDisplayHolderDetails.isCustomerIdEnabled) {
                        setupInputField(
                            binding!!.tilCustomerId, binding!!.tilCustomerIdEditText,
                            20
                        )
                        binding!!.tilCustomerId.setVisibility(View.VISIBLE)
                        inputLayouts.add(binding!!.tilCustomerId)
                    }

                    if (cardToDisplayHolderDetails.isCustomerOptionalFieldEnabled) {
                        setupInputField(
                            binding!!.tilCustomerOptionalField,
                            binding!!.tilCustomerOptionalFieldEditText, 20
                        )
                        binding!!.tilCustomerOptionalField.setVisibility(View.VISIBLE)
                        inputLayouts.add(binding!!.tilCustomerOptionalField)
                    }
                }
            }
        }
        // Restores a name cached by isFormValid before the view was destroyed.
        if (fullName != null && !fullName!!.isBlank()) {
            binding!!.tilCardholderName.setText(fullName)
        }
        // Runs full validation on the fresh view; with an empty name, valid is false and Next
        // starts disabled.
        binding!!.btnNext.isEnabled = isFormValid()
        binding!!.btnNext.setOnClickListener { view: View -> this.onSubmitClick(view) }
        // Touching the background dismisses the keyboard and clears focus; returning true consumes
        // the touch.
        binding!!.mainLayout.setOnTouchListener { view: View, motionEvent: MotionEvent? ->
            this.onContentTouch(view, motionEvent)
        }
        return binding!!.getRoot()
    }

    /**
     * Listeners and the clear icon are attached to the layout's own edit text, while the filters
     * are applied to the customEditText argument, which is matched against the binding's edit
     * texts to choose a filter set.
     */
    private fun setupInputField(
        textInputLayout: SSCustomClearableTextInputLayout,
        customEditText: SSCustomClearableEditText, maxChars: Int
    ) {
        try {
            val s = ResourcesCompat.getDrawable(
                textInputLayout.getResources(),
                R.drawable.icn_clear_grey, null
            )
            if (s != null && textInputLayout.getCustomEditText() != null) {
                textInputLayout.getCustomEditText()!!.setCustomClearableEditTextUI(s)
            }
            if (textInputLayout.getCustomEditText() != null) {
                textInputLayout.getCustomEditText()!!
                    .setCustomClearableEditTextOnFocusChangeListener(this)
            }
            if (textInputLayout.getCustomEditText() != null) {
                textInputLayout.getCustomEditText()!!
                    .setCustomClearableEditTextOnTextChangeListener(this)
            }
            if (textInputLayout.getCustomEditText() != null) {
                textInputLayout.getCustomEditText()!!
                    .setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                        this.onEditorAction(
                            v,
                            actionId,
                            event
                        )
                    }
            }
            // Filters run in array order, each receiving the previous one's output, so text is
            // pattern-filtered, then cut to maxChars, then upper-cased. Only the name field gets
            // the pattern filter.
            if (customEditText == binding!!.tilCardholderNameEditText) {
                customEditText.setFilters(
                    arrayOf<InputFilter>(
                        PatternInputFilter.PatternFilterSeven(),
                        InputFilter.LengthFilter(maxChars),
                        InputFilter.AllCaps()
                    )
                )
            } else if (customEditText == binding!!.tilCompanyNameEditText) {
                customEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxChars), InputFilter.AllCaps()))
            } else if (customEditText == binding!!.tilCustomerIdEditText) {
                customEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxChars), InputFilter.AllCaps()))
            } else if (customEditText == binding!!.tilCustomerOptionalFieldEditText) {
                customEditText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxChars), InputFilter.AllCaps()))
            }
        } catch (e: WalletRefundException2) {
        }
    }

    override fun onDetach() {
        try {
            super.onDetach()
            // Cleared so a later submit reaches no host, because submitDetails calls the listener
            // through a safe call.
            listener = null
        } catch (e: WalletRefundException2) {
        }
    }

    private fun onSubmitClick(view: View?) {
        submitDetails()
    }

    private fun onContentTouch(view: View?, event: MotionEvent?): Boolean {
        try {
            // The catch returns false so the touch is not consumed when this step fails.
            UIUtil.dismissKeyboard(getActivity())
            clearInputFocus()
            return true
        } catch (e: WalletRefundException2) {
            return false
        }
    }

    /**
     * On Done, isFormValid is called for its side effects (errors and the Next state); returning
     * false leaves the action unconsumed.
     */
    private fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.dismissKeyboard(getActivity())
            clearInputFocus()
            isFormValid()
        }
        return false
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        try {
            if (view is SSCustomClearableEditText) {
                // Only focus loss triggers validation, after which populateLayouts writes the
                // trimmed values back into the fields.
                if (!hasFocus && (view != null)) {
                    isFormValid()
                    populateLayouts()
                }
            }
        } catch (e: WalletRefundException2) {
        }
    }

    override fun afterTextChanged(view: View, input: Editable) {
        // Checks only that fields are filled, not their format, so Next can be enabled while the
        // name or company format is wrong; submit catches that through isFormValid.
        binding!!.btnNext.isEnabled = areVisibleFieldsFilled()
    }

    override fun beforeTextChanged(view: View, sequence: CharSequence) {
    }

    override fun textOnChanged(s: String) {
    }

    /**
     * Tracks two flags. valid is false when a required field is empty, and it alone drives the
     * Next button. cardholderNameValid is false on a format error and shows a message. For
     * example, a badly formatted name leaves Next enabled but returns false, so submitting does
     * nothing except show the error.
     */
    private fun isFormValid(): Boolean {
        var valid = true
        var cardholderNameValid = true

        // Clear all previous error messages
        for (inputLayout in inputLayouts) {
            inputLayout.clearError()
        }
        // Cardholder Name Validation
        val editCardholderName: SSCustomClearableEditText? = binding!!.tilCardholderName.getCustomEditText()
        // All four values are read and cached even for hidden fields; only the checks below depend
        // on visibility.
        fullName = (if (editCardholderName != null) editCardholderName.text else null).toString().trim()

        val editCompanyName: SSCustomClearableEditText? = binding!!.tilCompanyName.getCustomEditText()
        companyName = (if (editCompanyName != null) editCompanyName.text else null).toString().trim()

        val editCustomerId: SSCustomClearableEditText? = binding!!.tilCustomerId.getCustomEditText()
        customerId = (if (editCustomerId != null) editCustomerId.text else null).toString().trim()

        val editCustomerOptionalField: SSCustomClearableEditText? = binding!!.tilCustomerOptionalField.getCustomEditText()
        customerOptionalField =
            (if (editCustomerOptionalField != null) editCustomerOptionalField.text else null).toString()
                .trim()
        // An empty name gives no error message; it only disables Next.
        if (StringFormatUtil.isEmptyString(fullName)) {
            valid = false
        } else if (fullName != null && Regex(StringDecoder.copyValueOf("", 76)).matches(fullName!!)) {
            cardholderNameValid = false
            binding!!.tilCardholderName.setCustomError(getString(R.string.SSMOBILEWALLETSDK_REGISTER_ET_FULL_NAME_ERROR_FORMAT))
        } else {
            // A name that passes the pattern but fails this check gets the length error message.
            if (!ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar(fullName.toString())
            ) {
                cardholderNameValid = false
                binding!!.tilCardholderName.setCustomError(getString(R.string.SSMOBILEWALLETSDK_APPLY_CARD_ET_FULL_NAME_LENGTH_ERROR_FORMAT))
            }
        }

        // The company name result is folded into cardholderNameValid, so its format error also
        // blocks submit; an empty company name only disables Next.
        if (binding!!.tilCompanyName.getVisibility() == View.VISIBLE) {
            if (!StringFormatUtil.isEmptyString(companyName)) {
                if (!ErrorMessageFormatter.isOCCFormatentedAlphanumericSpecialchar(companyName.toString())
                ) {
                    binding!!.tilCompanyName.setCustomError(getString(R.string.SSMOBILEWALLETSDK_APPLY_CARD_ET_COMPANY_NAME_LENGTH_ERROR_FORMAT))
                    cardholderNameValid = false
                }
            } else {
                valid = false
            }
        }

        // Customer id and optional field are checked only for being non-empty, with no message.
        if (binding!!.tilCustomerId.getVisibility() == View.VISIBLE) {
            if (StringFormatUtil.isEmptyString(customerId)) {
                valid = false
            }
        }

        if (binding!!.tilCustomerOptionalField.getVisibility() == View.VISIBLE) {
            if (StringFormatUtil.isEmptyString(customerOptionalField)) {
                valid = false
            }
        }

        // Enable "Next" only when all required fields are filled
        binding!!.btnNext.isEnabled = valid

        return valid && cardholderNameValid
    }

    /**
     * Stops at the first visible registered field whose trimmed text is empty and clears its
     * error, so the typing path never shows a stale message. An empty list yields true.
     */
    private fun areVisibleFieldsFilled(): Boolean {
        try {
            for (layout in inputLayouts) {
                if (layout.getVisibility() == View.VISIBLE) {
                    // Trims every character up to and including the space, so control characters
                    // count as empty too.
                    val enteredText = layout.getText()?.trim { it <= ' ' }
                    if (StringFormatUtil.isEmptyString(enteredText as String?)) {
                        layout.clearError()
                        return false
                    }
                }
            }
            return true
        } catch (e: WalletRefundException2) {
        }
        return false
    }

    private fun clearInputFocus() {
        // Clears focus from each registered layout, so no field stays focused after the keyboard
        // is dismissed.
        for (inputLayout in inputLayouts) {
            inputLayout.clearFocus()
        }
    }

    /**
     * Writes the cached trimmed values back into their layouts, dropping leading and trailing
     * spaces the user typed.
     */
    private fun populateLayouts() {
        setLayoutText(fullName, binding!!.tilCardholderName)
        setLayoutText(companyName, binding!!.tilCompanyName)
        setLayoutText(customerId, binding!!.tilCustomerId)
        setLayoutText(customerOptionalField, binding!!.tilCustomerOptionalField)
    }

    /**
     * The form is validated again at submit time, because the Next button state can reflect only
     * the fill check from afterTextChanged.
     */
    private fun submitDetails() {
        try {
            if (isFormValid()) {
                populateLayouts()
                // A new VO is built instead of reusing the matched card, so issue id and image
                // fields are left at their defaults.
                val cardHolderVO = SSWalletCardVO()
                cardHolderVO.cardName = fullName
                cardHolderVO.companyName = companyName
                cardHolderVO.customerId = customerId
                cardHolderVO.customerOptionalField = customerOptionalField
                listener?.cardHolderDetailsEnter(cardHolderVO)
            }
        } catch (e: WalletRefundException2) {
        }
    }

    private fun setLayoutText(str: String?, layout: SSCustomClearableTextInputLayout) {
        try {
            // Null or empty values are skipped, so the layout keeps its current text instead of
            // being cleared.
            if (str != null && str.length != 0) {
                layout.setText(str)
            }
        } catch (e: WalletRefundException2) {
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(cardIssueId: Int, cardList: List<SSWalletCardVO>?): CardHolderDetailsFragment {
            val fragment = CardHolderDetailsFragment()
            val bar = Bundle()
            bar.putInt(StringDecoder.copyValueOf("", 41), cardIssueId)
            if (cardList != null) {
                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable value; a null list leaves the key absent.
                bar.putSerializable("cardList", ArrayList(cardList))
            }
            fragment.arguments = bar
            return fragment
        }
    }
}
