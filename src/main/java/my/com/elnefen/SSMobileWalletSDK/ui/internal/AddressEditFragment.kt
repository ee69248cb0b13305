/*
 * Shows an address form with two address lines, a postal code, a town and a state picked from a
 * dialog, and passes the entered values to the hosting activity. The factory puts the mode,
 * profile type, premium flag and submit-button flag into the arguments bundle. It keeps any
 * prefill address in a companion field that every instance shares. onCreate reads the arguments,
 * and onCreateView sets up titles, filters and listeners for each field. Losing focus or picking a
 * state revalidates the form, and submit hands the values to the AddressProceedListener taken from
 * the host in onAttach.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.internal.CardRowModel
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.ProfileEditChangeAddressBinding
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreException
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreRuntimeException19
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletSessionHolder
import my.com.elnefen.SSMobileWalletCore.internal.setSafeClickListener
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.ChangeEditAddressEntryMode
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.RecyclerViewSingleRowShowButton
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableEditText
import my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext.SSCustomClearableTextInputLayout
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.CountryVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Implements both listener interfaces of the clearable edit text, so every field of the form
 * reports its focus and text changes back to this fragment.
 */
class AddressEditFragment : Fragment(), SSCustomClearableEditText.FocusChangeListener, SSCustomClearableEditText.TextChangeListener {

    /**
     * State here is shared by every instance. The prefill address lives here and not in the
     * arguments bundle, so the last factory call decides what the next fragment to build its view
     * will show.
     */
    companion object {

        // Address used to prefill the form when the view is created
        private var pendingAddress: SSAddressVO? = null

        /**
         * Delegates to the factory and turns a WalletCoreRuntimeException19 into a null result, so
         * callers must handle a missing fragment.
         */
        @JvmStatic
        fun newInstance(entryMode: Int, addressVO: SSAddressVO?, profileType: Int, isPremium: Boolean, showSubmitButton: Boolean): AddressEditFragment? = try {
            AddressEditFragmentFactory.newInstance(entryMode, addressVO, profileType, isPremium, showSubmitButton)
        } catch (_: WalletCoreRuntimeException19) {
            null
        }

        /**
         * Overwrites the shared prefill address; passing null means the next form opens empty.
         */
        fun setPendingAddress(address: SSAddressVO?) { pendingAddress = address }
    }

    object AddressEditFragmentFactory {
        @JvmStatic
        fun newInstance(entryMode: Int, addressVO: SSAddressVO?, profileType: Int, isPremium: Boolean, showSubmitButton: Boolean): AddressEditFragment? = try {
            // Each value goes into the arguments bundle under its own StringDecoder-built key. The
            // entry mode and profile type are stored as plain ints and mapped back to enums in
            // onCreate.
            val fragment = AddressEditFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.copyValueOf("", 3), entryMode)
                    putInt(StringDecoder.copyValueOf("", 80), profileType)
                    putBoolean(StringDecoder.copyValueOf("", 47), isPremium)
                    putBoolean(StringDecoder.copyValueOf("", 104), showSubmitButton)
                }
            }
            // Stored after the fragment is built; configureModeUi reads it when the view is
            // created.
            setPendingAddress(addressVO)
            fragment
        } catch (_: WalletCoreRuntimeException19) {
            null
        }

        /**
         * Single-argument variant for callers with only an entry mode. It first clears any earlier
         * prefill address so an old one is not shown, then stores only the mode.
         */
        fun newInstance(entryMode: Int): AddressEditFragment? = try {
            setPendingAddress(null)
            AddressEditFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.copyValueOf("", 29), entryMode)
                }
            }
        } catch (_: WalletCoreRuntimeException19) {
            null
        }
    }

    /**
     * The host activity must implement this, and onAttach requires it. It receives trimmed address
     * lines and town, the postal code and state as shown, and the profile type and flags the
     * fragment holds.
     */
    interface AddressProceedListener {
        fun AddressDidProceed(
            addressLine1: String?,
            addressLine2: String?,
            postalCode: String?,
            city: String?,
            state: String?,
            profileType: ProfileType?,
            isRegistration: Boolean,
            isPremium: Boolean
        )
    }

    private lateinit var binding: ProfileEditChangeAddressBinding
    /**
     * Filled in onCreateView with the five field layouts in form order; clearFieldFocus and the
     * listener wiring walk this list.
     */
    private var layouts: ArrayList<SSCustomClearableTextInputLayout>? = null
    private var isPremium: Boolean = false
    private var profileType: ProfileType? = null
    private var isRegistration: Boolean = false
    private var listener: AddressProceedListener? = null
    /**
     * Default used when no arguments are present; onCreate and readArguments replace it with the
     * enum at the stored ordinal.
     */
    private var entryMode: ChangeEditAddressEntryMode = ChangeEditAddressEntryMode.FromRegister

    /**
     * When false, the editable fields and the Next button are hidden and a read-only address text
     * is shown instead; see updateSubmitVisibility.
     */
    private var showSubmitButton = true

    private var stateDialog: SingleRowSelectionDialog? = null
    /**
     * State names from the session's UAM config, reloaded every time the dialog opens.
     */
    private var paramNames: List<String>? = null
    private var addressItems: MutableList<CardRowModel>? = null
    /**
     * Position of the last state picked in the dialog.
     */
    private var selectedIndex: Int = 0

    private var country: CountryVO? = null

    /**
     * Clears every field error first, so a corrected field does not keep an old message. The
     * postal code is checked only when it is non-empty, because areFieldsFilled covers emptiness.
     * Next follows only the filled check, but the result needs both checks to pass. Example: all
     * fields filled with postal "4300" enables Next, shows the invalid-postal error and returns
     * false, so submit does nothing.
     */
    private fun validateForm(): Boolean {
        binding.tilAddressOne.clearError()
        binding.tilAddressTwo.clearError()
        binding.tilAddressPostal.clearError()
        binding.tilAddressTown.clearError()
        binding.tilAddressState.clearError()

        var isValid = true

        if (!StringFormatUtil.isEmptyString(binding.tilAddressPostal.getText() as String?)) {
            val postal = binding.tilAddressPostal.getText().toString()
            if (!postal.isValidPostalCode()) {
                binding.tilAddressPostal.setCustomError(getString(R.string.SSMOBILEWALLETSDK_ADDRESS_EDIT_INVALID_POSTAL_CODE))
                isValid = false
            }
        }

        val allFilled = areFieldsFilled()
        binding.btnNext.isEnabled = allFilled

        return allFilled && isValid
    }

    /**
     * Clears focus from each field in layouts; it does nothing while the list is still null before
     * onCreateView.
     */
    private fun clearFieldFocus() {
        try {
            layouts?.forEach { layout ->
                layout?.getCustomEditText()?.clearFocus()
            }

        } catch (_: WalletCoreRuntimeException19) {
        }
    }

    /**
     * Re-reads only the entry mode when the view is built. The stored int indexes
     * ChangeEditAddressEntryMode.values(), so a value outside that range throws
     * ArrayIndexOutOfBoundsException.
     */
    private fun readArguments() {
        if (arguments != null) {
            val modeIndex = requireArguments().getInt(StringDecoder.copyValueOf("", 3))
            entryMode = ChangeEditAddressEntryMode.values()[modeIndex]
        }
    }

    /**
     * Edit-profile mode hides both titles and uses the update label. Card-replace shows the
     * mailing-address title with Submit. Any other mode picks its title from isPremium first, then
     * profileType. This method also wires click and touch handlers and prefills the fields, so
     * binding must already be inflated.
     */
    private fun configureModeUi() {
        when (entryMode) {
            ChangeEditAddressEntryMode.FromEditProfile -> {
                binding.topTitle.visibility = View.GONE
                binding.topSubTitle.visibility = View.GONE
                binding.btnNext.text = getString(R.string.SSMOBILEWALLETSDK_PROFILE_EDIT_NUMBER_UPDATE_BTN)
            }

            ChangeEditAddressEntryMode.FromCardReplace -> {
                binding.topTitle.text = getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_EDIT_MAIL_ADDRESS_TITLE)
                binding.btnNext.text = getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_SUBMIT)
            }
            else -> {
                binding.topTitle.visibility = View.VISIBLE
                binding.topSubTitle.visibility = View.GONE

                // The premium branch runs only when the SDK holder has a context, which supplies
                // the side padding; without one, the title and button keep their layout defaults.
                if (isPremium) {
                    WalletSdkHolder.getInstance().context?.let { context ->
                        binding.topTitle.text = getString(R.string.SSMOBILEWALLETSDK_ADDRESS_EDIT_MAIL_ADDRESS_PREMIUM_REG_TITLE)
                        val padding = context.resources.getDimension(R.dimen.ss_layout_general_side_padding).toInt()
                        binding.parentLayout.setPadding(padding, 0, padding, 0)
                        binding.btnNext.text = getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_SUBMIT)
                    }
                } else when (profileType) {
                    ProfileType.ProfileTypePersonalAdvance -> {
                        binding.topTitle.text = getString(R.string.SSMOBILEWALLETSDK_PROFILE_EDIT_RESIDENTIAL_ADDRESS_REG_TITLE)
                        binding.btnNext.text = getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_NEXT)
                    }
                    ProfileType.ProfileTypePersonalPremium -> {
                        binding.topTitle.text = getString(R.string.SSMOBILEWALLETSDK_PROFILE_EDIT_RESIDENTIAL_ADDRESS_PREMIUM_REG_TITLE)
                        binding.btnNext.text = getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_NEXT)
                    }
                    else -> {}
                }
            }
        }

        binding.btnNext.setSafeClickListener {
            try {
                submit(it)
            } catch (_: WalletCoreRuntimeException19) {
            }
        }
        binding.dropDownBtn.setSafeClickListener {
            try {
                onStateLabelClick(it)
            } catch (_: WalletCoreRuntimeException19) {
            }
        }
        // The state field is never typed into. A touch-down opens the picker, and returning true
        // consumes the event so the edit text does not handle it.
        binding.tilAddressState.getCustomEditText()?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showStateDialog()
            }
            true
        }
        // Touching the background hides the keyboard and asks focus for the main layout; returning
        // true consumes the touch.
        binding.mainLayout.setOnTouchListener { _, _ ->
            UIUtil.dismissKeyboard(activity)
            binding.mainLayout.requestFocus()
            true
        }

        // Next is set from the filled check directly here because these setText calls run before
        // onCreateView attaches the text listeners, so afterTextChanged does not fire for them.
        pendingAddress?.let { addr ->
            binding.tilAddressOne.setText(addr.addressLine1)
            binding.tilAddressTwo.setText(addr.addressLine2)
            binding.tilAddressPostal.setText(addr.postalCode)
            binding.tilAddressTown.setText(addr.city)
            binding.tilAddressState.setText(addr.state)
            binding.btnNext.isEnabled = areFieldsFilled()

            // The formatted address goes into the read-only view only when non-empty; that view is
            // the one visible when showSubmitButton is false.
            val formatted = ErrorMessageFormatter.ParameterLoader.formatAddress(addr)
            if (formatted.isNotEmpty()) {
                binding.tilAddressViewText.setText(formatted)
            }
        }

        updateSubmitVisibility()
    }

    /**
     * Caps each address line at 50 characters, the postal code at 5, which matches
     * isValidPostalCode, and the town at 25 plus PatternFilterSeven. The state field gets no
     * filter because the dialog fills it.
     */
    private fun applyInputFilters() {
        binding.tilAddressOne.getCustomEditText()?.filters = arrayOf(InputFilter.LengthFilter(50))
        binding.tilAddressTwo.getCustomEditText()?.filters = arrayOf(InputFilter.LengthFilter(50))
        binding.tilAddressPostal.getCustomEditText()?.filters = arrayOf(InputFilter.LengthFilter(5))
        binding.tilAddressTown.getCustomEditText()?.filters = arrayOf(PatternInputFilter.PatternFilterSeven(), InputFilter.LengthFilter(25))
    }

    private fun updateSubmitVisibility() {
        if (showSubmitButton) {
            binding.btnNext.visibility = View.VISIBLE
            binding.tilAddressView.visibility = View.GONE
            binding.layoutAddress.visibility = View.VISIBLE
        } else {
            binding.btnNext.visibility = View.GONE
            binding.tilAddressView.visibility = View.VISIBLE
            binding.layoutAddress.visibility = View.GONE
        }
    }

    /**
     * Builds a new dialog on every call instead of reusing stateDialog, and reloads the state
     * names each time so they follow the current session config. A selection writes the row into
     * the state field and then revalidates the form.
     */
    private fun showStateDialog() {
        clearFieldFocus()

        stateDialog = SingleRowSelectionDialog.newInstance(getString(R.string.SSMOBILEWALLETSDK_CONFIRMATION_PAGE_DIALOG_TITLE_STATE))
        paramNames = getParamNames()
        stateDialog?.setItems(buildItems(paramNames))
        stateDialog?.setListener(object : SingleRowSelectionDialog.SingleRowSelectionListener {
            override fun onItemSelected(md: CardRowModel?, position: Int) {
                try {
                    md?.let {
                        try {
                            onItemChanged(it, position)
                        } catch (_: WalletCoreRuntimeException19) {
                        }
                    }
                    validateForm()
                } catch (_: WalletCoreException) {}
            }
            override fun onCloseRequested() {}
        })

        stateDialog?.show(parentFragmentManager, StringDecoder.copyValueOf("", 24))
    }

    /**
     * Returns an empty list when there is no UAM config or no states, and drops entries whose
     * paramName is null, so the dialog may open with no rows.
     */
    private fun getParamNames(): List<String> {
        val uam = WalletSessionHolder.getInstance().getUamConfig()
        val params = uam?.getStates()

        return params?.mapNotNull { it.paramName } ?: emptyList()
    }

    /**
     * Replaces addressItems with a fresh list on each call, one row per name with no button. With
     * null input the list stays empty but non-null, so the final !! cannot fail.
     */
    private fun buildItems(displayStrings: List<String?>?): List<CardRowModel> {
        addressItems = ArrayList()
        displayStrings?.indices?.forEach {
            addressItems?.add(
                CardRowModel(
                    false,
                    RecyclerViewSingleRowShowButton.NoButton,
                    null,
                    displayStrings[it],
                    0,
                )
            )
        }
        return addressItems!!
    }

    /**
     * Records the picked position and copies the row's secondaryText into the state field.
     */
    private fun onItemChanged(cardRowModel: CardRowModel, index: Int) {
        selectedIndex = index
        paramNames = getParamNames()

        binding.tilAddressState.setText("${cardRowModel.secondaryText}"
        )
    }

    private fun onStateLabelClick(view: View){
        showStateDialog()
    }

    override fun beforeTextChanged(view: View, s: CharSequence) {}
    override fun textOnChanged(view: String) {}
    /**
     * Every edit re-checks only whether the required fields are filled; the postal-code format is
     * checked on focus loss or submit.
     */
    override fun afterTextChanged(view: View, s: Editable) {
        binding.btnNext.isEnabled = areFieldsFilled()
    }

    /**
     * Any host that does not implement AddressProceedListener gets a RuntimeException carrying the
     * context's text. The catch only absorbs WalletCoreRuntimeException19, so that exception
     * leaves onAttach.
     */
    override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
            if (context is AddressProceedListener) {
                listener = context
            } else {
                throw RuntimeException("$context")
            }
        } catch (_: WalletCoreRuntimeException19) {}
    }

    /**
     * The profile type goes through ProfileType.fromValue, while the mode is an ordinal into the
     * enum values. The country object is rebuilt on every create from StringDecoder-built strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val modeIndex = requireArguments().getInt(StringDecoder.copyValueOf("", 70))
            val typeIndex = requireArguments().getInt(StringDecoder.copyValueOf("", 24))
            val premium = requireArguments().getBoolean(StringDecoder.copyValueOf("", 106))
            showSubmitButton = requireArguments().getBoolean(StringDecoder.copyValueOf("", 46))

            entryMode = ChangeEditAddressEntryMode.values()[modeIndex]
            profileType = ProfileType.fromValue(typeIndex)
            isPremium = premium
        }

        country = CountryVO().apply {
            name = StringDecoder.copyValueOf("", 55)
            alpha2Code = StringDecoder.copyValueOf("", 38)
            alpha3Code = StringDecoder.copyValueOf("", 117)
            numericCode = StringDecoder.copyValueOf("", 110)
            phoneCode = StringDecoder.copyValueOf("", 26)
        }
    }

    /**
     * Order matters: binding must exist before readArguments and configureModeUi use it, and the
     * prefill inside configureModeUi runs before the listeners below are set. Next starts disabled
     * until the required fields are filled.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileEditChangeAddressBinding.inflate(layoutInflater, container, false)
        binding.btnNext.isEnabled = false

        readArguments()
        configureModeUi()
        applyInputFilters()

        layouts = ArrayList<SSCustomClearableTextInputLayout>().apply {
            add(binding.tilAddressOne)
            add(binding.tilAddressTwo)
            add(binding.tilAddressPostal)
            add(binding.tilAddressTown)
            add(binding.tilAddressState)
        }

        // Every field except the state picker gets the grey clear icon. All five get Roboto Medium
        // and report focus and text changes to this fragment.
        layouts?.forEach { layout ->
            if (layout !== binding.tilAddressState) {
                ResourcesCompat.getDrawable(resources, R.drawable.icn_clear_grey, null)
                    ?.let { layout?.getCustomEditText()?.setCustomClearableEditTextUI(it) }
            }
            layout?.getCustomEditText()?.setCustomFontWithTypeFace(resources.getFont(R.font.roboto_medium))
            layout?.getCustomEditText()?.setCustomClearableEditTextOnFocusChangeListener(this@AddressEditFragment)
            layout?.getCustomEditText()?.setCustomClearableEditTextOnTextChangeListener(this@AddressEditFragment)
        }

        return binding.root
    }

    /**
     * Drops the listener so no callback reaches a detached host.
     */
    override fun onDetach() {
        try {
            super.onDetach()

            listener = null
        } catch (_: WalletCoreRuntimeException19) {
        }
    }

    /**
     * When the state field gains focus, focus is cleared from its layout at once. Losing focus on
     * the state field opens the picker. Losing focus on any field revalidates the whole form,
     * which can show the postal-code error and toggles Next.
     */
    override fun onFocusChange(editText: View, hasFocus: Boolean) {
        try {
            if (editText is SSCustomClearableEditText) {

                if (editText == binding.tilAddressState.getCustomEditText() && hasFocus) {
                    binding.tilAddressState.clearFocus()
                }

                if (!hasFocus) {
                    if (editText == binding.tilAddressState.getCustomEditText()) {
                        showStateDialog()
                    }
                    validateForm()
                }
            }
        } catch (_: WalletCoreRuntimeException19) {
        }
    }

    /**
     * Only the length is checked, so "12345" and "ab123" both pass.
     */
    private fun String.isValidPostalCode(): Boolean = length == 5

    /**
     * Address line two is optional; the other four must be non-empty according to
     * StringFormatUtil.isEmptyString.
     */
    private fun areFieldsFilled(): Boolean =
        !StringFormatUtil.isEmptyString(binding.tilAddressOne.getText() as String?)
                && !StringFormatUtil.isEmptyString(binding.tilAddressPostal.getText() as String?)
                && !StringFormatUtil.isEmptyString(binding.tilAddressTown.getText() as String?)
                && !StringFormatUtil.isEmptyString(binding.tilAddressState.getText() as String?)

    /**
     * Submits only when validateForm passes. The address lines and town are trimmed, while the
     * postal code and state are sent as entered.
     */
    private fun submit(view: View?) {
        if (validateForm()) {
            listener?.AddressDidProceed(
                "${binding.tilAddressOne.getText()?.trim()}",
                "${binding.tilAddressTwo.getText()?.trim()}",
                "${binding.tilAddressPostal.getText()}",
                "${binding.tilAddressTown.getText()?.trim()}",
                "${binding.tilAddressState.getText()}",
                profileType,
                isRegistration,
                isPremium
            )
        }
    }
}
