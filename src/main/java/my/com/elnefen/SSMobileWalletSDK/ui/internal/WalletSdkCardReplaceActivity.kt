/*
 * Runs a card replacement flow inside one activity: an intro screen, then an address editor, then
 * a confirmation screen, each swapped into a single container under its own tag. The card model
 * and card read from the launching intent live on a view model that every step reads. The address
 * editor writes the new delivery address back onto that model before confirmation is built.
 * Confirming asks the view model to submit, and its loading, error and routing live data then
 * drive a loading dialog, an error alert, and launches of follow-up activities whose results
 * decide what this activity returns.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.CardReplaceActivityBinding
import my.com.elnefen.SSMobileWalletCore.internal.CardReplacementViewModel
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

class WalletSdkCardReplaceActivity : SSCustomUIAppBaseActivity(),
    CardReplaceIntroFragment.CardReplaceIntroFragmentListener,
    AddressEditFragment.AddressProceedListener,
    WalletCardFragment.ConfirmListener {

    /**
     * Each step's fragment tag is its class name, so the intro, address and confirmation steps
     * stay distinct within the one container.
     */
    companion object {
        private val fragmentContainerId = R.id.layout_card_replace_fragment_container
        private val introFragmentTag = CardReplaceIntroFragment::class.java.name
        private val addressFragmentTag = AddressEditFragment::class.java.name
        private val confirmFragmentTag = WalletCardFragment::class.java.name
    }

    /**
     * Both are lazy, so they are created on first use in onCreate, once the activity can supply a
     * layout inflater and a ViewModelProvider owner.
     */
    private val binding by lazy { createBinding(this) }
    private val viewModel by lazy { createViewModel(this) }

    /**
     * Returns without touching the view model when there are no extras. Each value is assigned
     * only when it is present and of the expected type, so fields already on the view model are
     * kept otherwise.
     */
    private fun loadCardFromExtras() {
        val extras = intent.extras ?: return
        model(extras)?.let { viewModel?.walletCardModel = it }
        card(extras)?.let { viewModel?.walletCard = it }
    }

    /**
     * Exactly one back stack entry is treated as the first screen, which decides whether Back
     * leaves the activity or steps back.
     */
    private fun isAtRootFragment(): Boolean {
        return supportFragmentManager.backStackEntryCount == 1
    }

    /**
     * Builds the confirmation screen from the view model's card and its detail items. The !!
     * throws if the factory returns null.
     */
    private fun showConfirmation() {
        super.setTitle(getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_CONFIRMATION_TITLE))
        super.setNavButtonsVisibility(true, false)
        replaceFragment(
            WalletCardFragment.newInstance(
                viewModel?.walletCard,
                viewModel?.buildDetailItems()
            )!!,
            fragmentContainerId,
            true,
            confirmFragmentTag,
            true
        )
    }

    /**
     * Observers are bound to this activity's lifecycle. Submission results reach the activity only
     * through these three streams.
     */
    private fun observeViewModel() {

        // Loading events
        viewModel?.getLoadingLiveData()?.observe(this, Observer { isLoading ->
            handleLoading(this, isLoading)
        })

        // Error events
        viewModel?.getErrorLiveData()?.observe(this, Observer { error ->
            handleError(error)
        })

        // Routing events
        viewModel?.getRoutingLiveData()?.observe(this, Observer { routing ->
            handleRouting(this, routing)
        })
    }

    /**
     * Maps a routing request code to the next activity; any other code is ignored. The same code
     * is passed to the launcher so ssOnActivityResult can match the result.
     */
    private fun routeToScreen(requestCode: Int, data: Intent?) {
        when (requestCode) {
            2032 -> {
                Intent(this, WalletSdkTransactionStatusActivity::class.java).apply {
                    putExtra(StringDecoder.copyValueOf("", 12), WalletSdkEnum.AcknowledgementType.ApplyCard)
                    data?.let { origin ->
                        putExtra(StringDecoder.copyValueOf("", 80), origin.getStringExtra(StringDecoder.copyValueOf("", 25)))
                        putExtra(StringDecoder.copyValueOf("", 18), origin.getStringExtra(StringDecoder.copyValueOf("", 25)))
                    }
                }.let {
                    callForActivityResultLauncher(it, requestCode)
                }
            }

            2073 -> {
                Intent(this, WalletSdkCardAcknowledgementActivity::class.java).apply {
                    // All extras of the routing intent are forwarded unchanged.
                    data?.let { putExtras(it) }
                }.also {
                    callForActivityResultLauncher(it, requestCode)
                }
            }
        }
    }

    /**
     * On the first screen, finishes with result code -2, which differs from both RESULT_OK (-1)
     * and RESULT_CANCELED (0), so the caller can tell Back from Cancel.
     */
    override fun btnBackOnClicked(sender: View?) {
        if (isAtRootFragment()) {
            setResult(-2)
            finish()
        } else {
            // With zero entries nothing is popped, and the activity stays open.
            if (supportFragmentManager.backStackEntryCount >= 1) {
                customPopBackStack(null, true)
            }
        }
    }

    /**
     * Cancel ends the whole flow from any step, not just the current screen.
     */
    override fun btnCancelOnClicked(sender: View?) {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Opens the address editor, editable and prefilled with the model's current delivery address,
     * or with null when there is no model.
     */
    override fun cardReplaceIntroFragmentOnClickContinue() {
        val address = viewModel?.walletCardModel?.deliveryAddress
        showAddressEditor(address, true)
    }

    /**
     * The outcome is not returned here; it arrives through the observers registered in
     * observeViewModel.
     */
    override fun btnConfirmOnClicked() {
        viewModel?.submitReplacement(this)
    }

    /**
     * Restores the title whenever the intro view is recreated, for example after popping back from
     * the address editor, which clears it.
     */
    override fun cardReplaceIntroFragmentOnViewCreated() {
        super.setTitle(getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_TITLE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        super.setContentViewWithAnimation(binding.root, false)
        super.setNavButtonsVisibility(true, false)
        super.setTitle(getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_REPLACE_TITLE))

        // Extras must be loaded before the intro fragment is built, because its factory reads the
        // view model fields set here.
        loadCardFromExtras()
        observeViewModel()

        replaceFragment(
            CardReplaceIntroFragment.newInstance(
                viewModel?.walletCardModel,
                viewModel?.walletCard
            )!!,
            fragmentContainerId,
            true,
            introFragmentTag,
            true
        )
    }

    /**
     * Results are matched by the request codes that routeToScreen launched with.
     */
    override fun ssOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.ssOnActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            2032 -> {
                // Any other result code leaves the user on the confirmation screen.
                if (resultCode == RESULT_OK) {
                    finish()
                }
            }

            2073 -> {
                // Finishes with RESULT_OK whatever result code the acknowledgement screen
                // returned. One string extra is passed back only when that screen supplied data.
                Intent().apply {
                    data?.let { origin ->
                        putExtra(StringDecoder.copyValueOf("", 80), origin.getStringExtra(StringDecoder.copyValueOf("", 99)))
                    }
                }.also {
                    setResult(RESULT_OK, it)
                }

                finish()
            }
        }
    }

    private fun handleLoading(activity: WalletSdkCardReplaceActivity, isLoading: Boolean?) {
        // A null value counts as not loading and dismisses the dialog.
        if (isLoading == true) {
            LoadingDialog.showLoading(activity, R.style.SSFadeInOutAnim)
        } else {
            LoadingDialog.dismissDialog()
        }
    }

    private fun handleError(error: SSError?) {
        if (error == null) return

        val message = error.message
        // Appends the code unless the message already contains it. For example, message "Failed"
        // with code "E01" gives "FailedE01", while "Failed E01" is kept. A null message renders as
        // "null" followed by the code.
        val msg = if (message != null && message.contains(error.code)) error.message else "${error.message}${error.code}"

        // The alert is shown on the SDK holder's context rather than this activity, as a
        // single-action dialog with an OK button.
        PlatformAlertDialogManager.show(
            WalletSdkHolder.getInstance().context,
            AlertDialogCallback(),
            AlertDialogType.AlertDialogTypeSingleAction,
            1000,
            WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE),
            msg,
            WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),
            null
        )
    }

    private fun handleRouting(activity: WalletSdkCardReplaceActivity, routing: SSRoutingVO?) {
        // Routing is ignored when the event or its activity code is null.
        val code = routing?.activityCode?.toInt() ?: return
        activity.routeToScreen(code, routing?.intent)
    }

    private fun createBinding(activity: WalletSdkCardReplaceActivity): CardReplaceActivityBinding {
        return CardReplaceActivityBinding.inflate(activity.layoutInflater)
    }

    private fun createViewModel(activity: WalletSdkCardReplaceActivity): CardReplacementViewModel {
        return ViewModelProvider(activity)[CardReplacementViewModel::class.java]
    }

    /**
     * Clears the title and passes the FromCardReplace entry mode as its ordinal integer.
     */
    private fun showAddressEditor(deliveryAddress: SSAddressVO?, isEditable: Boolean) {
        super.setTitle("")
        super.setNavButtonsVisibility(true, false)
        replaceFragment(
            AddressEditFragment.newInstance(
                WalletSdkEnum.ChangeEditAddressEntryMode.FromCardReplace.ordinal,
                deliveryAddress,
                0,
                isEditable,
                true
            )!!,
            fragmentContainerId,
            true,
            addressFragmentTag,
            true
        )
    }

    override fun AddressDidProceed(
        countrySegment1: String?,
        countrySegment2: String?,
        postCode: String?,
        city: String?,
        state: String?,
        addressScenario: SSMobileWalletCoreEnumType.ProfileType?,
        readOnly: Boolean,
        copyble: Boolean
    ) {
        // Replaces the whole delivery address with the five edited fields. The scenario, readOnly
        // and copyble arguments are not stored. With no model, nothing is saved, but confirmation
        // is still shown.
        viewModel?.walletCardModel?.let { model ->
            model.deliveryAddress = SSAddressVO().apply {
                this.addressLine1 = countrySegment1
                this.addressLine2 = countrySegment2
                this.postalCode = postCode
                this.city = city
                this.state = state
            }
        }

        showConfirmation()
    }

    private fun model(bundle: Bundle): SSWalletCardModelVO? {
        val key = StringDecoder.copyValueOf("", 68)
        // API 33 and later use the typed lookup. Older versions cast with as?, so a value of
        // another type yields null instead of throwing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(key, SSWalletCardModelVO::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(key) as? SSWalletCardModelVO
        }
    }

    private fun card(bundle: Bundle): SSWalletCardVO? {
        val key = StringDecoder.copyValueOf("", 37)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(key, SSWalletCardVO::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(key) as? SSWalletCardVO
        }
    }

    /**
     * Passed to the error alert as its listener, and size changes are ignored.
     */
    class AlertDialogCallback : SizeChangeListener {
        override fun onSizeChanged(width: Int, height: Int) {}
    }
}
