/*
 * Shows a form where the user confirms or edits a residential address and, when an occupation is
 * passed in, sees read-only occupation and industry details, then hands the assembled profile to a
 * callback. onCreate binds the views, reads the design and callback from WalletSdkHolder and the
 * intent extras, styles the views, fills the address from SessionStore's user profile and locks
 * the occupation fields. The picker fields open a ListDialogFragment instead of taking typed
 * input. Each choice writes the chosen name into the field and its id into a selected*TypeId
 * field. inputLayouts is the shared list of required fields, which the dialogs grow or shrink, and
 * validateInputs reruns after every edit, outside touch or selection to set errors and enable
 * submit. submitProfile builds the profile from the fields and ids and passes it to
 * ProfileUpdateCallback.onProfileUpdated, while back calls onCancel.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import java.util.Objects

import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.ListDialogFragment
import my.com.elnefen.SSMobileWalletCore.internal.ParameterCallback
import my.com.elnefen.SSMobileWalletCore.internal.ProfileUpdateCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreException
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.setSafeClickListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableEditText
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableTextInputLayout
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOccupationVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Implements the clearable edit text focus and text listeners itself, so it can register itself on
 * any field and route every edit and focus change back into validation and the picker dialogs.
 */
class WalletSdkConfirmationPageActivity : SSCustomUIAppBaseActivity(),
    SSCustomClearableEditText.FocusChangeListener,
    SSCustomClearableEditText.TextChangeListener
{
    private var mainLayout: ConstraintLayout? = null
    private var scrollView: ScrollView? = null
    private var additionalInfoLayout: LinearLayout? = null

    private var titleText: TextView? = null
    private var subtitleText: TextView? = null

    private var addressTitleText: TextView? = null

    private var addressLine1Layout: SSCustomClearableTextInputLayout? = null
    private var addressLine2Layout: SSCustomClearableTextInputLayout? = null
    private var postalCodeLayout: SSCustomClearableTextInputLayout? = null
    private var cityLayout: SSCustomClearableTextInputLayout? = null
    private var stateLayout: SSCustomClearableTextInputLayout? = null

    private var stateDropdown: ImageButton? = null

    private var additionalInfoTitleText: TextView? = null

    private var occupationLayout: SSCustomClearableTextInputLayout? = null
    private var occupationOtherLayout: SSCustomClearableTextInputLayout? = null
    private var businessLayout: SSCustomClearableTextInputLayout? = null
    private var businessOtherLayout: SSCustomClearableTextInputLayout? = null
    private var purposeLayout: SSCustomClearableTextInputLayout? = null
    private var purposeOtherLayout: SSCustomClearableTextInputLayout? = null

    private var occupationEditText: SSCustomClearableEditText? = null
    private var occupationOtherEditText: SSCustomClearableEditText? = null
    private var businessEditText: SSCustomClearableEditText? = null
    private var businessOtherEditText: SSCustomClearableEditText? = null
    private var purposeEditText: SSCustomClearableEditText? = null
    private var purposeOtherEditText: SSCustomClearableEditText? = null

    private var occupationDropdown: ImageButton? = null
    private var businessDropdown: ImageButton? = null
    private var purposeDropdown: ImageButton? = null

    private var purposeContainer: RelativeLayout? = null

    private var footerText: TextView? = null

    private var submitButton: Button? = null

    private var formLayout: LinearLayout? = null

    private var disclaimerIcon: ImageView? = null

    private var inputLayouts: ArrayList<SSCustomClearableTextInputLayout?>? = null

    // Colors captured from the design in applyDesign and reused by openParameterDialog for the
    // list dialog divider and title; they stay 0 when no design sets them.
    private var textFieldColor: Int = 0
    private var titleColor: Int = 0

    // Occupation passed through the intent; when present, applyOccupationDetails prefills the
    // occupation and business fields and locks them along with the purpose field.
    private var occupation: SSOccupationVO? = null

    // -1 until a value is chosen. A selection stores its paramId, or 0 if the dialog hands back
    // null, and submitProfile sends it as text, so an occupation never picked goes out as "-1".
    private var selectedOccupationTypeId = -1
    // Set only when a prefilled occupation is the "other" type; submitProfile prefers it over the
    // text typed in the occupation other field.
    private var occupationValue: String? = null

    // Same rules as the occupation id and value, for the industry list and the business other
    // field.
    private var selectedIndustryTypeId = -1
    private var industryValue: String? = null

    // Same -1 default for the purpose id; submitProfile reads purposeOfUsageValue before falling
    // back to the purpose other field text.
    private var selectedPurposeOfUsageTypeId = -1
    private var purposeOfUsageValue: String? = null

    private var designVO: SSDesignVO? = null

    // Receives the finished profile from submitProfile and onCancel from the back button.
    private var callback: ProfileUpdateCallback? = null

    private var profileType: SSMobileWalletCoreEnumType.ProfileType? = null
    // Read from the intent with a default of true when the extra is absent.
    private var launchFlag: Boolean = false

    // A WalletCoreException thrown during setup is caught here, so it stops the remaining setup
    // steps without closing the page.
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)

            setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_confirmation_page, false)
            setNavButtonsVisibility(true, false)
            setTitle("")

            // Order matters. bindViews fills the view fields every later step uses, and
            // readIntentExtras must set designVO and occupation before applyDesign and
            // applyOccupationDetails read them. applyOccupationDetails runs last, after
            // populateForm has bound listeners and validated, so the locked state is applied on
            // top of that setup.
            bindViews()
            readIntentExtras()
            applyDesign()
            populateForm()
            applyOccupationDetails()
        } catch (e: WalletCoreException) {
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            // Re-registered on every resume, so the navigator and the holder refer to the activity
            // that is now in front.
            ActivityNavigator.getInstance().confirmationPageActivity = this
            WalletSdkHolder.getInstance().context = this
        } catch (e: WalletCoreException) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Closes a submitting dialog that is still showing when the activity goes away.
        if (SubmittingDialog.isShowingDialog()) {
            SubmittingDialog.dismissDialog()
        }
    }

    // Only looks up views by id. findViewById returns null for an id that is absent from the
    // layout, and every later use of these fields goes through safe calls.
    private fun bindViews() {
        try {
            mainLayout = findViewById(R.id.sdk_confirmation_page_main_layout)
            scrollView = findViewById(R.id.sdk_confirmation_page_layout_scrollview)

            titleText = findViewById(R.id.sdk_confirmation_page_title)
            subtitleText = findViewById(R.id.sdk_confirmation_page_subtitle)

            addressTitleText = findViewById(R.id.sdk_confirmation_page_section_address_title)

            // These are the custom text input layouts; later code reaches their edit texts through
            // getCustomEditText.
            addressLine1Layout = findViewById(R.id.sdk_confirmation_page_section_address_til_address_one)
            addressLine2Layout = findViewById(R.id.sdk_confirmation_page_section_address_til_address_two)
            postalCodeLayout = findViewById(R.id.sdk_confirmation_page_section_address_til_address_postal)
            cityLayout = findViewById(R.id.sdk_confirmation_page_section_address_til_address_city)
            stateLayout = findViewById(R.id.sdk_confirmation_page_section_address_til_address_state)

            stateDropdown = findViewById(R.id.sdk_confirmation_page_section_address_btn_state_dropdown)

            additionalInfoLayout = findViewById(R.id.sdk_confirmation_page_layout_section_additional_information)
            additionalInfoTitleText = findViewById(R.id.sdk_confirmation_page_section_additional_information_title)

            occupationLayout = findViewById(R.id.sdk_confirmation_page_section_additional_information_til_occupation)
            occupationEditText = findViewById(R.id.sdk_confirmation_page_section_additional_information_et_occupation)
            occupationDropdown = findViewById(R.id.sdk_confirmation_page_section_additional_information_btn_occupation_dropdown)
            occupationOtherLayout =
                findViewById(R.id.sdk_confirmation_page_section_additional_information_til_occupation_others_value)
            occupationOtherEditText =
                findViewById(R.id.sdk_confirmation_page_section_additional_information_et_occupation_others_value)

            businessLayout = findViewById(R.id.sdk_confirmation_page_section_additional_information_til_business)
            businessEditText = findViewById(R.id.sdk_confirmation_page_section_additional_information_et_business)
            businessDropdown = findViewById(R.id.sdk_confirmation_page_section_additional_information_btn_business_dropdown)
            businessOtherLayout =
                findViewById(R.id.sdk_confirmation_page_section_additional_information_til_business_others_value)
            businessOtherEditText =
                findViewById(R.id.sdk_confirmation_page_section_additional_information_et_business_others_value)

            purposeContainer = findViewById(R.id.sdk_confirmation_page_section_additional_information_purpose_of_usage_view)
            purposeLayout = findViewById(R.id.sdk_confirmation_page_section_additional_information_til_purpose_of_usage)
            purposeEditText =
                findViewById(R.id.sdk_confirmation_page_section_additional_information_et_purpose_of_usage)
            purposeDropdown = findViewById(R.id.sdk_confirmation_page_section_additional_information_btn_purpose_dropdown)
            purposeOtherLayout =
                findViewById(R.id.sdk_confirmation_page_section_additional_information_til_purpose_of_usage_value)
            purposeOtherEditText =
                findViewById(R.id.sdk_confirmation_page_section_additional_information_et_purpose_of_usage_value)

            footerText = findViewById(R.id.sdk_confirmation_page_footer_disclaimer)

            submitButton = findViewById(R.id.sdk_confirmation_page_btn_submit)
            formLayout = findViewById(R.id.form_main_layout)

            disclaimerIcon = findViewById(R.id.sdk_confirmation_page_disclaimer_icon)
        } catch (e: WalletCoreException) {
        }
    }

    // designVO and callback come from the shared WalletSdkHolder rather than the intent, so they
    // have to be set on the holder before this activity starts.
    private fun readIntentExtras() {
        try {
            val holderInstance = WalletSdkHolder.getInstance()
            designVO = holderInstance.design
            callback = holderInstance.profileUpdateCallback

            intent?.apply {
                launchFlag = getBooleanExtra(StringDecoder.copyValueOf("", 28), true)
                // A missing extra comes back as null, and the casts to nullable types keep it
                // null, so occupation stays null and applyOccupationDetails does nothing.
                profileType = getSerializableExtra(StringDecoder.copyValueOf("", 39)) as SSMobileWalletCoreEnumType.ProfileType?
                occupation = getSerializableExtra(StringDecoder.copyValueOf("", 108)) as SSOccupationVO?
            }
        } catch (e: WalletCoreException) {
        }
    }

    // Every override is optional. A null font, a color of 0 or a size of 0f leaves the layout's
    // own value, so only the styling the design actually sets is applied.
    private fun applyDesign() {
        designVO?.let { design ->
            design.getToolbar()?.let { setToolbarDesign(it) }

            design.upgradeProfile?.let { upgradeProfile ->

                upgradeProfile.titleFont?.apply {
                    titleText?.typeface = fontTypeFace
                    if (color != 0) {
                        titleText?.setTextColor(color)
                        // Kept so openParameterDialog can give the list dialog title the same
                        // color.
                        titleColor = color
                    }
                    if (size != 0f) {
                        titleText?.textSize = size
                    }
                }

                upgradeProfile.descriptionFont?.apply {
                    subtitleText?.typeface = fontTypeFace
                    if (color != 0) {
                        subtitleText?.setTextColor(color)
                    }
                    if (size != 0f) {
                        subtitleText?.textSize = size
                    }
                }

                upgradeProfile.footerFont?.apply {
                    footerText?.typeface = fontTypeFace
                    if (color != 0) {
                        footerText?.setTextColor(color)
                    }
                    if (size != 0f) {
                        footerText?.textSize = size
                    }
                }

                upgradeProfile.textFieldSectionTitleFont?.apply {
                    addressTitleText?.typeface = fontTypeFace
                    additionalInfoTitleText?.typeface = fontTypeFace
                    if (color != 0) {
                        addressTitleText?.setTextColor(color)
                        additionalInfoTitleText?.setTextColor(color)
                    }
                    if (size != 0f) {
                        addressTitleText?.textSize = size
                        additionalInfoTitleText?.textSize = size
                    }
                }

                // All eleven field layouts get the same text field font, including the "other"
                // fields that start hidden, so they are already styled when a dialog shows them.
                listOf(
                    addressLine1Layout,
                    addressLine2Layout,
                    postalCodeLayout,
                    cityLayout,
                    stateLayout,
                    occupationLayout,
                    occupationOtherLayout,
                    businessLayout,
                    businessOtherLayout,
                    purposeLayout,
                    purposeOtherLayout
                ).forEach { layout ->
                    upgradeProfile.textFieldFont?.let { f ->
                        layout?.getCustomEditText()?.setCustomFontWithTypeFace(f.fontTypeFace)
                        if (f.color != 0) {
                            layout?.getCustomEditText()?.setTextColor(f.color)
                            // Written with the same value on each pass of the loop; kept for the
                            // list dialog divider color.
                            textFieldColor = f.color
                        }
                        if (f.size != 0f) {
                            layout?.getCustomEditText()?.textSize = f.size
                        }
                        if (upgradeProfile.accentColor != 0) {
                            // The first matching state wins. A focused field uses the accent
                            // color, and every other state falls through to the empty set and gets
                            // ss_textfield_hint; for example, when focus leaves a field its hint
                            // turns from the accent color to the hint color.
                            val states = arrayOf(
                                intArrayOf(android.R.attr.state_focused),
                                intArrayOf()
                            )
                            val colors = intArrayOf(
                                upgradeProfile.accentColor,
                                resources.getColor(R.color.ss_textfield_hint, null)
                            )
                            val colorStateList = ColorStateList(states, colors)

                            layout?.defaultHintTextColor = colorStateList

                            layout?.boxStrokeColor = upgradeProfile.accentColor
                        }
                    }
                }

                upgradeProfile.primaryButton?.let {

                    submitButton?.typeface = it.textTypeface
                    it.textColorStateList?.let { stateList -> submitButton?.setTextColor(stateList) }
                    if (it.textSize != 0f) {
                        submitButton?.textSize = it.textSize
                    }
                    // newDrawable builds a separate Drawable from the design's constant state, so
                    // the button gets its own instance rather than the object held by the design.
                    it.backgroundDrawable?.constantState?.newDrawable()
                        ?.let { drawable -> submitButton?.background = drawable }
                }

                if (upgradeProfile.accentColor != 0) {
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.btn_dropdown_application,
                        null
                    )?.let { drawable ->
                        val tintedDrawable = DrawableCompat.wrap(drawable).mutate()
                        // mutate on the wrapped drawable keeps the tint from spreading to other
                        // users of the same resource. That single tinted instance is then set on
                        // the state, occupation and business dropdown buttons.
                        DrawableCompat.setTint(tintedDrawable, upgradeProfile.accentColor)
                        stateDropdown?.setImageDrawable(tintedDrawable)
                        occupationDropdown?.setImageDrawable(tintedDrawable)
                        businessDropdown?.setImageDrawable(tintedDrawable)
                    }
                }

                upgradeProfile.imageDisclaimer?.drawable?.let {
                    disclaimerIcon?.setImageDrawable(it)
                }
            }
        }
    }

    // The required list is built before listeners are bound, because bindListeners, validateInputs
    // and clearInputFocus all walk inputLayouts.
    private fun populateForm() {
        inputLayouts = arrayListOf(
            addressLine1Layout,
            postalCodeLayout,
            cityLayout,
            stateLayout
        )

        // Prefills the address from the stored profile. With no profile or no address the fields
        // stay empty, and validateInputs then leaves submit disabled.
        SessionStore.getInstance().getUserProfile()?.residentialAddressObj?.apply {
            addressLine1Layout?.getCustomEditText()?.setText(addressLine1)
            addressLine2Layout?.getCustomEditText()?.setText(addressLine2)
            postalCodeLayout?.getCustomEditText()?.setText(postalCode)
            cityLayout?.getCustomEditText()?.setText(city)
            stateLayout?.getCustomEditText()?.setText(state)
        }

        // The additional information section is hidden here, and no other code in this class
        // changes its visibility.
        additionalInfoLayout?.visibility = View.GONE

        applyInputLengthFilters()
        bindListeners()
        // Runs once up front so the submit button matches the prefilled values; for example, a
        // stored profile without a city leaves submit disabled.
        validateInputs()
    }

    // Does nothing when no occupation was passed. Otherwise it disables the occupation, business
    // and purpose inputs and shows their text in gray, and it fills the occupation and business
    // fields by matching ids against the parameter lists.
    private fun applyOccupationDetails() {
        occupation?.let { occ ->
            occupationDropdown?.isEnabled = false
            occupationLayout?.isClickable = false
            occupationLayout?.isEnabled = false
            occupationEditText?.isEnabled = false
            occupationEditText?.setTextColor(Color.GRAY)

            // The id is occupationTypeId or, when that is null, the occupation type's stringId. It
            // is compared with each parameter's paramId as text, and the first match wins; with no
            // match the field stays empty and selectedOccupationTypeId stays -1.
            for (param in ErrorMessageFormatter.ParameterLoader.getOccupationList(this)) {
                val occId = occ.occupationTypeId
                    ?: occ.occupationType?.stringId

                // For example, paramId 3 becomes "3" and matches an occupationTypeId of "3".
                if (param.paramId.toString() == occId) {
                    occupationLayout?.setText(param.paramName)
                    selectedOccupationTypeId = param.paramId

                    // Only the "other" type copies occ.occupationValue into the locked other field
                    // and into occupationValue, which submitProfile then sends instead of reading
                    // that field.
                    if (selectedOccupationTypeId == SSMobileWalletCoreEnumType.OccupationType.OccupationTypeOther.id) {
                        occupationOtherLayout?.isClickable = false
                        occupationOtherLayout?.isEnabled = false
                        occupationOtherEditText?.isEnabled = false
                        occupationOtherEditText?.setTextColor(Color.GRAY)

                        if (occ.occupationValue != null) {
                            occupationOtherEditText?.setText(occ.occupationValue)
                            occupationValue = occ.occupationValue
                        }
                    }
                    break
                }
            }

            // The business inputs are locked even when no industry id matches below.
            businessDropdown?.isEnabled = false
            businessLayout?.isClickable = false
            businessLayout?.isEnabled = false
            businessEditText?.isEnabled = false
            businessEditText?.setTextColor(Color.GRAY)

            // Same lookup as for the occupation, using industryTypeId or the industry type's
            // stringId against the industry list.
            for (param in ErrorMessageFormatter.ParameterLoader.getIndustryList(this)) {
                val industryId = occ.industryTypeId
                    ?: occ.industryType?.stringId

                if (param.paramId.toString() == industryId) {
                    businessLayout?.setText(param.paramName)
                    selectedIndustryTypeId = param.paramId
                    if (selectedIndustryTypeId == SSMobileWalletCoreEnumType.IndustryType.IndustryTypeOthers.id) {
                        businessOtherLayout?.isClickable = false
                        businessOtherLayout?.isEnabled = false
                        businessOtherEditText?.isEnabled = false
                        businessOtherEditText?.setTextColor(Color.GRAY)

                        if (occ.industryValue != null) {
                            businessOtherEditText?.setText(occ.industryValue)
                            industryValue = occ.industryValue
                        }
                    }
                    break
                }
            }

            // The purpose field is always locked when an occupation is passed in, with no value
            // filled in.
            purposeLayout?.isClickable = false
            purposeLayout?.isEnabled = false
            purposeEditText?.isEnabled = false
            purposeEditText?.setTextColor(Color.GRAY)
            purposeDropdown?.isEnabled = false
        }
    }

    // Assigning filters replaces any filters these edit texts already had, and the state field
    // gets none. Postal code is capped at 5 characters, so with isPostalCodeValid only a full
    // field passes.
    private fun applyInputLengthFilters() {
        addressLine1Layout?.getCustomEditText()?.filters = arrayOf(InputFilter.LengthFilter(50))
        addressLine2Layout?.getCustomEditText()?.filters = arrayOf(InputFilter.LengthFilter(50))
        postalCodeLayout?.getCustomEditText()?.filters = arrayOf(InputFilter.LengthFilter(5))
        cityLayout?.getCustomEditText()?.filters = arrayOf(InputFilter.LengthFilter(25))
    }

    private fun bindListeners() {
        // Returning true consumes touches on the form background. Each touch hides the keyboard,
        // clears focus and revalidates.
        formLayout?.setOnTouchListener { v, _ ->
            onFormTouched(v)
            true
        }

        // Of the picker layouts, only stateLayout is in inputLayouts when this runs, so it is the
        // only one whose edit text gets the touch handler from this loop. The occupation, business
        // and purpose pickers are opened through their dropdown buttons.
        inputLayouts.orEmpty().forEach { layout ->

            if (layout == stateLayout ||
                layout == occupationLayout ||
                layout == businessLayout ||
                layout == purposeLayout
            ) {
                layout?.getCustomEditText()?.setOnTouchListener { v, event ->
                    handleFieldTouch(v, event)
                }
            }

            layout?.getCustomEditText()?.apply {
                setCustomClearableEditTextOnFocusChangeListener(this@WalletSdkConfirmationPageActivity)
                setCustomClearableEditTextOnTextChangeListener(this@WalletSdkConfirmationPageActivity)
                setCustomSelectionActionModeCallback(null)
            }
        }

        stateDropdown?.setSafeClickListener { dispatchDropdownClick(it) }
        occupationDropdown?.setSafeClickListener { dispatchDropdownClick(it) }
        businessDropdown?.setSafeClickListener { dispatchDropdownClick(it) }
        purposeDropdown?.setSafeClickListener { dispatchDropdownClick(it) }

        submitButton?.setSafeClickListener { submitProfile(it) }
    }

    // Tapping outside the fields is treated as finishing an edit, so errors and the submit state
    // refresh.
    private fun onFormTouched(v: View) {
        try {
            UIUtil.dismissKeyboard(this)
            clearInputFocus()
            validateInputs()
        } catch (e: WalletCoreException) {
        }
    }

    // when compares v against the stored buttons, and a view matching none of them does nothing.
    private fun dispatchDropdownClick(v: View) {
        try {
            when (v) {
                occupationDropdown -> showOccupationDialog()
                businessDropdown -> showBusinessDialog()
                stateDropdown -> showStateDialog()
                purposeDropdown -> showPurposeDialog()
            }
        } catch (e: WalletCoreException) {
        }
    }

    // Returns true for every event, so the edit text never handles the touch itself and does not
    // take focus or show a keyboard. Only ACTION_UP opens the matching dialog, so one tap opens it
    // once, and performClick keeps the click that the consumed touch would otherwise lose. It
    // returns false only when a WalletCoreException is thrown.
    private fun handleFieldTouch(v: View, event: MotionEvent): Boolean {
        try {
            if (event.action == MotionEvent.ACTION_UP) {
                when (v) {
                    stateLayout?.getCustomEditText() -> showStateDialog()
                    occupationLayout?.getCustomEditText() -> showOccupationDialog()
                    businessLayout?.getCustomEditText() -> showBusinessDialog()
                    purposeLayout?.getCustomEditText() -> showPurposeDialog()
                }
                v.performClick()
            }
            return true
        } catch (e: WalletCoreException) {
            return false
        }
    }

    // Produces two separate results. Format errors (fieldsValid) are checked only for fields with
    // text, while the required check (requiredFieldsValid) alone drives the submit button. For
    // example, postal code "1234" shows the postcode error and makes this return false, yet the
    // button stays enabled because the field is not blank; submitProfile then calls this again and
    // sends nothing.
    private fun validateInputs(): Boolean {

        // Errors are cleared first so a field corrected since the last run loses its message.
        addressLine1Layout?.clearError()
        addressLine2Layout?.clearError()
        postalCodeLayout?.clearError()
        cityLayout?.clearError()
        stateLayout?.clearError()

        var fieldsValid = true
        if (!TextUtils.isEmpty(addressLine1Layout?.getText()) &&
            !matchesAddressRegex(addressLine1Layout?.getText().toString())
        ) {
            addressLine1Layout?.setCustomError(getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_USER_ADDRESS_REGEX))
            fieldsValid = false
        }
        if (!TextUtils.isEmpty(addressLine2Layout?.getText()) &&
            !matchesAddressRegex(addressLine2Layout?.getText().toString())
        ) {
            addressLine2Layout?.setCustomError(getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_USER_ADDRESS_REGEX))
            fieldsValid = false
        }
        // isPostalCodeValid checks only the length, so any five characters pass.
        if (!TextUtils.isEmpty(postalCodeLayout?.getText()) &&
            !isPostalCodeValid(postalCodeLayout?.getText().toString())
        ) {
            postalCodeLayout?.setCustomError(getString(R.string.SSMOBILEWALLETSDK_CONFIRMATION_PAGE_SECTION_ADDRESS_FIELD_POSTCODE_ERROR))
            fieldsValid = false
        }
        if (!TextUtils.isEmpty(cityLayout?.getText()) &&
            !matchesAddressRegex(cityLayout?.getText().toString())
        ) {
            cityLayout?.setCustomError(getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_USER_ADDRESS_REGEX))
            fieldsValid = false
        }
        if (!TextUtils.isEmpty(stateLayout?.getText()) &&
            !matchesAddressRegex(stateLayout?.getText().toString())
        ) {
            stateLayout?.setCustomError(getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_USER_ADDRESS_REGEX))
            fieldsValid = false
        }

        var requiredFieldsValid = true
        // Trimming drops every character up to and including space, so "   " counts as blank.
        // Blank required fields have their error cleared rather than set, so an empty field shows
        // no message and only keeps submit disabled.
        inputLayouts.orEmpty().forEach { layout ->
            if (StringFormatUtil.isEmptyString(layout?.getText().toString().trim { it <= ' ' })) {
                layout?.clearError()
                requiredFieldsValid = false
            }
        }
        submitButton?.isEnabled = requiredFieldsValid

        return requiredFieldsValid && fieldsValid
    }

    // Choosing the "other" occupation shows the other value field, attaches this activity's
    // listeners and adds the field to the required list, but only when the UAM config exists and
    // isRiskProfileAssessmentEnabled is set. Any other choice clears and hides that field,
    // detaches its listeners and removes it from the required list, so stale text is not
    // submitted.
    private fun showOccupationDialog() {
        try {
            clearInputFocus()

            val items = ErrorMessageFormatter.ParameterLoader.getOccupationList(this)
            openParameterDialog(
                title = getString(R.string.SSMOBILEWALLETSDK_CONFIRMATION_PAGE_DIALOG_TITLE_OCCUPATION),
                items = items,
                tag = StringDecoder.copyValueOf("", 12)
            ) { item ->
                occupationLayout?.setText(item?.paramName)
                // A null item stores 0 rather than going back to -1.
                selectedOccupationTypeId = item?.paramId ?: 0
                if (item?.paramId == SSMobileWalletCoreEnumType.OccupationType.OccupationTypeOther.id) {

                    SessionStore.getInstance().getUamConfig()?.let {
                        if (it.isRiskProfileAssessmentEnabled) {
                            occupationOtherLayout?.visibility = View.VISIBLE
                            occupationOtherLayout?.getCustomEditText()?.apply {
                                setCustomClearableEditTextOnFocusChangeListener(this@WalletSdkConfirmationPageActivity)
                                setCustomClearableEditTextOnTextChangeListener(this@WalletSdkConfirmationPageActivity)
                                setCustomSelectionActionModeCallback(null)
                            }
                            // Once added, submit stays disabled until the other value is filled
                            // in.
                            inputLayouts?.add(occupationOtherLayout)
                        }
                    }

                } else {
                    occupationOtherEditText?.text?.clear()
                    occupationOtherLayout?.visibility = View.GONE

                    occupationOtherLayout?.getCustomEditText()?.apply {
                        setCustomClearableEditTextOnFocusChangeListener(null)
                        setCustomClearableEditTextOnTextChangeListener(null)
                        setCustomSelectionActionModeCallback(null)
                    }

                    inputLayouts?.remove(occupationOtherLayout)
                }
                // Revalidates after the required list changes so the submit button reflects the
                // new requirement.
                validateInputs()
            }
        } catch (e: WalletCoreException) {
        }
    }

    // Mirrors showOccupationDialog, using the industry list, selectedIndustryTypeId and the
    // business other field under the same UAM config condition.
    private fun showBusinessDialog() {
        try {
            clearInputFocus()

            val items = ErrorMessageFormatter.ParameterLoader.getIndustryList(this)
            openParameterDialog(
                title = getString(R.string.SSMOBILEWALLETSDK_CONFIRMATION_PAGE_DIALOG_TITLE_BUSINESS),
                items = items,
                tag = StringDecoder.copyValueOf("", 79)
            ) { item ->
                businessLayout?.setText(item?.paramName)
                selectedIndustryTypeId = item?.paramId ?: 0
                if (item?.paramId == SSMobileWalletCoreEnumType.IndustryType.IndustryTypeOthers.id) {

                    SessionStore.getInstance().getUamConfig()?.let {
                        if (it.isRiskProfileAssessmentEnabled) {
                            businessOtherLayout?.visibility = View.VISIBLE
                            businessOtherLayout?.getCustomEditText()?.apply {
                                setCustomClearableEditTextOnFocusChangeListener(this@WalletSdkConfirmationPageActivity)
                                setCustomClearableEditTextOnTextChangeListener(this@WalletSdkConfirmationPageActivity)
                                setCustomSelectionActionModeCallback(null)
                            }
                            inputLayouts?.add(businessOtherLayout)
                        }
                    }

                } else {
                    businessOtherEditText?.text?.clear()
                    businessOtherLayout?.visibility = View.GONE

                    businessOtherLayout?.getCustomEditText()?.apply {
                        setCustomClearableEditTextOnFocusChangeListener(null)
                        setCustomClearableEditTextOnTextChangeListener(null)
                        setCustomSelectionActionModeCallback(null)
                    }

                    inputLayouts?.remove(businessOtherLayout)
                }
                validateInputs()
            }
        } catch (e: WalletCoreException) {
        }
    }

    // A state choice only sets the field text. There is no stored id or other field, and
    // submitProfile reads the state from that text.
    private fun showStateDialog() {
        try {
            clearInputFocus()

            val items = ErrorMessageFormatter.ParameterLoader.stateList
            openParameterDialog(
                title = getString(R.string.SSMOBILEWALLETSDK_CONFIRMATION_PAGE_DIALOG_TITLE_STATE),
                items = items,
                tag = StringDecoder.copyValueOf("", 60)
            ) { item ->
                stateLayout?.setText(item?.paramName)
                validateInputs()
            }
        } catch (e: WalletCoreException) {
        }
    }

    // Unlike occupation and business, choosing the "other" purpose always shows and requires the
    // other field, without checking the UAM config.
    private fun showPurposeDialog() {
        try {
            clearInputFocus()

            val items = ErrorMessageFormatter.ParameterLoader.getPurposeOfUsageList(this)
            openParameterDialog(
                title = getString(R.string.SSMOBILEWALLETSDK_COMPLETE_APPLICATION_DIALOG_TITLE_PURPOSE),
                items = items,
                tag = StringDecoder.copyValueOf("", 9)
            ) { item ->
                purposeLayout?.setText(item?.paramName)
                selectedPurposeOfUsageTypeId = item?.paramId ?: 0
                if (item?.paramId == SSMobileWalletCoreEnumType.PurposeOfUsageType.PurposeOfUsageTypeOthers.id) {
                    purposeOtherLayout?.visibility = View.VISIBLE
                    purposeOtherLayout?.getCustomEditText()?.apply {
                        setCustomClearableEditTextOnFocusChangeListener(this@WalletSdkConfirmationPageActivity)
                        setCustomClearableEditTextOnTextChangeListener(this@WalletSdkConfirmationPageActivity)
                        setCustomSelectionActionModeCallback(null)
                    }
                    inputLayouts?.add(purposeOtherLayout)
                } else {
                    purposeOtherEditText?.text?.clear()
                    purposeOtherLayout?.visibility = View.GONE

                    purposeOtherLayout?.getCustomEditText()?.apply {
                        setCustomClearableEditTextOnFocusChangeListener(null)
                        setCustomClearableEditTextOnTextChangeListener(null)
                        setCustomSelectionActionModeCallback(null)
                    }

                    inputLayouts?.remove(purposeOtherLayout)
                }
                validateInputs()
            }
        } catch (e: WalletCoreException) {
        }
    }

    // When ListDialogFragment.newInstance returns null, the safe call skips both setup and show. A
    // selection reaches the caller through onParameterReceived, and onComplete is ignored; the tag
    // is the fragment tag passed to show.
    private fun openParameterDialog(
        title: String,
        items: ArrayList<SSParameterVO>?,
        tag: String,
        onParameterSelected: (SSParameterVO?) -> Unit
    ) {
        ListDialogFragment.newInstance(title)?.apply {
            setDividerColor(textFieldColor)
            setTitleColor(titleColor)
            setParameters(items)
            setListener(object : ParameterCallback {
                override fun onParameterReceived(vo: SSParameterVO?) {
                    onParameterSelected.invoke(vo)
                }

                override fun onComplete() {}
            })
        }?.show(supportFragmentManager, tag)
    }

    // Reruns validateInputs and builds the profile only when both checks pass. Otherwise nothing
    // is sent and the errors stay on the fields.
    private fun submitProfile(v: View) {
        try {
            if (validateInputs()) {
                val userProfile = SSUserProfileVO()

                SSAddressVO().also { address ->
                    address.addressLine1 = (addressLine1Layout?.getText()?.toString())
                    address.addressLine2 = (addressLine2Layout?.getText()?.toString())
                    address.postalCode = (postalCodeLayout?.getText()?.toString())
                    address.city = (cityLayout?.getText()?.toString())
                    address.state = (stateLayout?.getText()?.toString())
                    userProfile.residentialAddressObj = address
                }

                SSOccupationVO().also {
                    // Sent as text; for example, no occupation picked and none passed in gives
                    // "-1".
                    it.occupationTypeId = selectedOccupationTypeId.toString()
                    // A value from the prefilled occupation wins. Otherwise the other field's text
                    // is used, and occupationValue is left unset when that text is empty.
                    if (!StringFormatUtil.isEmptyString(occupationValue)) {
                        it.occupationValue = occupationValue
                    } else {
                        val valueTextField = occupationOtherLayout?.getText()?.toString()
                        if (!StringFormatUtil.isEmptyString(valueTextField)) {
                            it.occupationValue = occupationOtherLayout?.getText()?.toString()
                        }
                    }
                    it.industryTypeId = selectedIndustryTypeId.toString()
                    if (!StringFormatUtil.isEmptyString(industryValue)) {
                        it.industryValue = industryValue
                    } else {
                        val valueTextField = businessOtherLayout?.getText()?.toString()
                        if (!StringFormatUtil.isEmptyString(valueTextField)) {
                            it.industryValue = businessOtherLayout?.getText()?.toString()
                        }
                    }

                    userProfile.occupation = (it)
                }

                // The selected purpose id, -1 when none was picked, is converted through
                // PurposeOfUsageType.fromId.
                userProfile.purposeOfUsageType =
                    (SSMobileWalletCoreEnumType.PurposeOfUsageType.fromId(selectedPurposeOfUsageTypeId))
                if (!StringFormatUtil.isEmptyString(purposeOfUsageValue)) {
                    userProfile.purposeOfUsageValue = purposeOfUsageValue
                } else {
                    val valueTextField = purposeOtherLayout?.getText()?.toString()
                    if (!StringFormatUtil.isEmptyString(valueTextField)) {
                        userProfile.purposeOfUsageValue = purposeOtherLayout?.getText()?.toString()
                    }
                }

                // What happens next is left to the callback, and this method does not finish the
                // activity.
                callback?.onProfileUpdated(userProfile)
            }
        } catch (e: WalletCoreException) {
        }
    }

    // addressLine2 is not in inputLayouts, so its focus is cleared separately.
    private fun clearInputFocus() {
        try {
            inputLayouts.orEmpty().forEach { it?.getCustomEditText()?.clearFocus() }
            addressLine2Layout?.getCustomEditText()?.clearFocus()
        } catch (e: WalletCoreException) {
        }
    }

    // Picker fields are not typed into. When one gains focus, its layout's focus is cleared, and
    // when it loses focus, its dialog opens. Only edit texts that have this activity registered as
    // their focus listener reach here.
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v !is EditText) return

        // Compares the view with each picker's edit text, so a change on any other field does
        // nothing.
        val resetFocusIfNeeded = { view: EditText, field: SSCustomClearableTextInputLayout?, dialog: () -> Unit ->
            if (view == field?.getCustomEditText()) {
                if (hasFocus) field?.clearFocus()
                else dialog()
            }
        }

        resetFocusIfNeeded(v, occupationLayout) { showOccupationDialog() }
        resetFocusIfNeeded(v, businessLayout) { showBusinessDialog() }
        resetFocusIfNeeded(v, stateLayout) { showStateDialog() }
        resetFocusIfNeeded(v, purposeLayout) { showPurposeDialog() }
    }

    override fun beforeTextChanged(s: View, v: CharSequence) {}

    override fun textOnChanged(s: String) {}

    // Every edit revalidates, so errors and the submit button follow the typing.
    override fun afterTextChanged(v: View, s: Editable) {
        try {
            validateInputs()
        } catch (e: WalletCoreException) {
        }
    }

    // Tells the caller the update was cancelled before the navigator closes the page.
    override fun btnBackOnClicked(v: View?) {
        callback?.onCancel()
        ActivityNavigator.getInstance().finishConfirmationPageActivity()
    }

    // Falls back to the built-in pattern when no address regex is configured
    private fun matchesAddressRegex(value: String): Boolean {
        // The pattern from the UAM config is used only when it is non-blank. Kotlin's matches
        // requires the whole value to match, not just a part of it.
        val regex = SessionStore.getInstance().getUamConfig()
            ?.getAddressAllowedCharacterRegex()?.takeIf { it.isNotBlank() }
            ?: StringDecoder.copyValueOf("", 9)

        return value.matches(regex.toRegex())
    }

    // Only the length is checked; for example, "12a45" passes and "1234" fails.
    private fun isPostalCodeValid(value: String): Boolean {
        return value.length == 5
    }
}
