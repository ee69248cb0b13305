/*
 * Runs the screen flow for applying for a new card, with the view model's card model holding the
 * shared state between steps. The card list fragment appears once the view model reports
 * issue-completed as true. Picking a card checks the issuance fee against the balance before the
 * holder details fragment is shown. Entering details submits at once for a virtual card, and
 * otherwise goes to the address fragment, which submits. View model LiveData drives the loading
 * dialog, error alerts and routing to follow-up screens, whose results close this activity.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.ApplyCardBinding
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.AmountFormatter
import my.com.elnefen.SSMobileWalletCore.internal.CardAcknowledgementViewModels
import my.com.elnefen.SSMobileWalletCore.internal.CoreGuardException
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletSessionHolder
import my.com.elnefen.SSMobileWalletSDK.SSMobileWalletSdk
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Each of the three listener callbacks moves the flow one step forward, so the fragments never
 * navigate by themselves.
 */
internal class WalletSdkApplyCardActivity :
    SSCustomUIAppBaseActivity(),
    CardHolderDetailsFragment.CardHolderDetailsListener,
    WalletSdkApplyNewCardListFragment.CardSelectionListener,
    AddressEditFragment.AddressProceedListener {
    companion object {
        /**
         * Every fragment is placed into this same container, so each replaceFragment call swaps
         * out whatever step is currently visible.
         */
        private val fragmentContainerId: Int = R.id.layout_apply_card_fragment_container
        /**
         * Tags come from the fragment class names, so there is one tag per kind of step, shared by
         * repeated instances of that step.
         */
        private val addressFragmentTag: String = AddressEditFragment::class.java.getName()
        private val newCardListTag: String = WalletSdkApplyNewCardListFragment::class.java.getName()
        private val cardDetailsTag: String = CardHolderDetailsFragment::class.java.getName()
    }

    /**
     * These hold the most recently created fragment of each kind; btnBackOnClicked compares
     * newCardListFragment by identity against the top fragment.
     */
    private var newCardListFragment: WalletSdkApplyNewCardListFragment? = null
    private var cardDetailsFragment: CardHolderDetailsFragment? = null
    private var addressFragment: AddressEditFragment? = null

    /**
     * This is null when inflation throws CoreGuardException; it is first used in onCreate.
     */
    private val binding: ApplyCardBinding? by
    lazy {
        try {
            ApplyCardBinding.inflate(layoutInflater)
        } catch (e: CoreGuardException) {
            null
        }
    }


    /**
     * Because ViewModelProvider is scoped to this activity, the same view model, and with it the
     * selected card and address, survives configuration changes. The factory is built from the
     * launching intent.
     */
    private val viewModel: CardAcknowledgementViewModels.CardAcknowledgementViewModel? by lazy {
        try {
            ViewModelProvider(
                this,
                CardAcknowledgementViewModels.CardAcknowledgementViewModelFactory(intent)
            ).get(CardAcknowledgementViewModels.CardAcknowledgementViewModel::class.java)
        } catch (e: CoreGuardException) {
            null
        }
    }


    /**
     * The result is true only for exactly one back stack entry, and false for zero, for several,
     * or when CoreGuardException is thrown.
     */
    private fun hasSingleBackStackEntry(): Boolean {
        try {
            if (supportFragmentManager.backStackEntryCount == 1) {
                return true
            }
        } catch (e: CoreGuardException) {
        }
        return false
    }

    private fun showAddressFragment(address: SSAddressVO?, shouldAddToBackStack: Boolean) {
        super.setNavButtonsVisibility(true, false)

        // The address form opens in FromRegister entry mode, prefilled with the given address,
        // which may be null.
        val addressFragment = AddressEditFragment.newInstance(
            WalletSdkEnum.ChangeEditAddressEntryMode.FromRegister.ordinal,
            address, 0, shouldAddToBackStack, true,
        )
        this.addressFragment = addressFragment
        if (addressFragment != null)
            replaceFragment(
                addressFragment, fragmentContainerId, true, addressFragmentTag, true
            )
    }

    private fun showCardDetailsFragment() {
        try {
            super.setNavButtonsVisibility(true, false)
            // No fragment is created or shown when no card has been selected; issueCardSelected
            // sets the selection before calling this.
            val cardDetailsFragment =
                viewModel!!.getCardModel().getSelectedWalletCard()
                    ?.let { CardHolderDetailsFragment.newInstance(it.issueCardId, viewModel!!.getIssueNewCards()) }
            this.cardDetailsFragment = cardDetailsFragment
            if (cardDetailsFragment != null) replaceFragment(
                cardDetailsFragment, fragmentContainerId, true, cardDetailsTag, true
            )
        } catch (e: CoreGuardException) {
        }
    }

    private fun showNewCardListFragment() {
        super.setNavButtonsVisibility(true, false)
        val newCardListFragment =
            WalletSdkApplyNewCardListFragment.newInstance(viewModel!!.getIssueNewCards())
        this.newCardListFragment = newCardListFragment
        if (newCardListFragment != null) replaceFragment(
            newCardListFragment, fragmentContainerId, true, newCardListTag, true
        )
    }


    private fun observeViewModel() {
        try {
            // A null loading value is treated like false and dismisses the dialog.
            viewModel!!.getLoadingLiveData()?.observe(this) { isLoading ->
                if (isLoading == true) {
                    LoadingDialog.showLoading(
                        this,
                        R.style.SSFadeInOutAnim,
                    )
                } else {
                    LoadingDialog.dismissDialog()
                }
            }

            viewModel!!.getErrorLiveData()?.observe(this) { error ->
                showErrorAlert(error)
            }

            viewModel!!.getRoutingLiveData()?.observe(this) { routingDetails ->
                handleRouting(routingDetails)
            }

            // Only a true value shows the card list, so false or null leaves the current fragment
            // in place.
            viewModel!!.getIssueCompletedLiveData()?.observe(this) { issueCompleted ->
                if (issueCompleted == true) {
                    showNewCardListFragment()
                }
            }
        } catch (e: CoreGuardException) {
        }
    }

    /**
     * Nothing is shown for a null error. The code is appended only when the message does not
     * already contain it, so message "Failed" with code "E1" displays "FailedE1", while "Failed
     * E1" is shown unchanged. The alert uses the context stored in WalletSdkHolder, which onCreate
     * sets to this activity.
     */
    private fun showErrorAlert(error: SSError?) {
        error?.let {
            val errorMessage =
                if (it.message != null && it.message!!.contains(it.getCode())) {
                    it.message
                } else {
                    it.message + "" + it.getCode() + ""
                }

            PlatformAlertDialogManager.show(
                WalletSdkHolder.getInstance().context,
                DialogCallback(),
                AlertDialogType.AlertDialogTypeSingleAction,
                1000,
                WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE),
                errorMessage,
                WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),
                null
            )
        }
    }

    /**
     * The activity code string is converted to the request code, and the routing intent supplies
     * the extras. Nothing happens when either the routing details or the code is null.
     */
    private fun handleRouting(routingDetails: SSRoutingVO?) {
        try {
            routingDetails?.let {
                it.getActivityCode()?.let { code ->
                    routeToScreen(code.toInt(), it.getIntent())
                }
            }
        } catch (e: CoreGuardException) {
        }
    }

    /**
     * The request code is passed through to the launcher so that ssOnActivityResult can match the
     * result to the screen. Any code other than 2073 or 2032 is ignored.
     */
    private fun routeToScreen(requestCode: Int, extraIntent: Intent?) {
        when (requestCode) {
            // Card acknowledgement screen
            2073 -> {
                try {
                    val intent = Intent(this, WalletSdkCardAcknowledgementActivity::class.java)
                    // Every extra from the routing intent is forwarded unchanged to the
                    // acknowledgement screen.
                    extraIntent?.let { intent.putExtras(it) }
                    callForActivityResultLauncher(intent, requestCode)
                } catch (e: CoreGuardException) {
                }
            }

            // Transaction status screen
            2032 -> {
                try {
                    val intent = Intent(this, WalletSdkTransactionStatusActivity::class.java)
                    intent.putExtra(
                        StringDecoder.copyValueOf("", 24),
                        WalletSdkEnum.AcknowledgementType.ApplyCard
                    )
                    // Two string extras are copied across under different keys, and only when a
                    // routing intent exists.
                    if (extraIntent != null) {
                        intent.putExtra(
                            StringDecoder.copyValueOf("", 101),
                            extraIntent.getStringExtra(
                                StringDecoder.copyValueOf("", 96)
                            )
                        )
                        intent.putExtra(
                            StringDecoder.copyValueOf("", 117),
                            extraIntent.getStringExtra(
                                StringDecoder.copyValueOf("", 108)
                            )
                        )
                    }
                    callForActivityResultLauncher(intent, requestCode)
                } catch (e: CoreGuardException) {
                }
            }

            else -> {
            }
        }
    }

    /**
     * With exactly one back stack entry, back cancels the whole card issuance through the SDK
     * instead of popping.
     */
    override fun btnBackOnClicked(v: View?) {
        if (hasSingleBackStackEntry()) {
            SSMobileWalletSdk.performCancelIssuceCardWithUI()
        } else {
            if (supportFragmentManager.backStackEntryCount >= 1)
                customPopBackStack(null, true)
            val allFragments = supportFragmentManager.fragments
            // After the pop, the nav buttons are reset only when the card list is the top fragment
            // again.
            val currFrag = allFragments.last()
            if(currFrag == newCardListFragment)
                super.setNavButtonsVisibility(true, false)
        }
    }

    /**
     * Only these four holder fields are copied onto the selected card; the id and form type set in
     * issueCardSelected are kept.
     */
    override fun cardHolderDetailsEnter(cardDetails: SSWalletCardVO) {
        viewModel!!.getCardModel().getSelectedWalletCard()?.cardName = cardDetails.cardName
        viewModel!!.getCardModel().getSelectedWalletCard()?.companyName = cardDetails.companyName
        viewModel!!.getCardModel().getSelectedWalletCard()?.customerId = cardDetails.customerId
        viewModel!!.getCardModel().getSelectedWalletCard()?.customerOptionalField = cardDetails.customerOptionalField

        // A virtual card needs no delivery address, so it is submitted straight away. Any other
        // form type first asks for an address, prefilled from the user profile.
        if (viewModel!!.getCardModel().getSelectedWalletCard()?.cardFormType == SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual) {
            viewModel!!.submitCard(this@WalletSdkApplyCardActivity)
        } else {
            showAddressFragment(WalletSdkHolder.getInstance().userProfile?.deliveryAddress, true)
        }
    }

    override fun issueCardSelected(issueCard: SSWalletCardVO) {
        try {
            // A fresh card object replaces any earlier selection, so holder details entered on a
            // previous attempt are dropped.
            val selectedCard = SSWalletCardVO()
            selectedCard.issueCardId = issueCard.issueCardId
            selectedCard.cardFormType = issueCard.cardFormType
            viewModel!!.getCardModel().setSelectedWalletCard(selectedCard)

            val configModel =
                SessionStore.getInstance().findIssueCard(selectedCard.issueCardId)
            // A missing config or fee counts as 0, which always lets the flow proceed.
            val cardIssuanceFee = configModel?.getFeeCardIssuance()?.let { s ->
                s.toLong()
            } ?: 0L

            // The balance is taken from the first wallet card, and a missing value counts as 0.
            val selectedCardBalance = WalletSdkHolder.getInstance()
                .walletCards?.get(0)
                ?.cardBalance?.let { s ->
                    s.toLong()
                } ?: 0L

            // With a fee of 500 and a balance of 300 the error path runs, while a balance of 500
            // or more proceeds to the details step.
            if (cardIssuanceFee > 0 && selectedCardBalance < cardIssuanceFee) {
                val feeStr = AmountFormatter().formatAmount(
                    cardIssuanceFee.toString(), ErrorMessageFormatter.currencyFormat(), false
                )

                val error = SSError(
                    StringDecoder.copyValueOf("", 9),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 34),
                    null,
                    null,
                    null,
                    getString(
                        R.string.SSMOBILEWALLETSDK_ALERT_DIRECT_DEBIT_INSUFFICIENT_AMOUNT_ERROR,
                        feeStr
                    )
                )

                // This error goes to the controller and the SDK listener, not to showErrorAlert.
                WalletSdkController.getInstance().handleError(
                    error, WalletSdkHolder.getInstance().sdkListener
                )
            } else {
                showCardDetailsFragment()
            }
        } catch (e: CoreGuardException) {
        }
    }


    override fun AddressDidProceed(
        address1: String?,
        address2: String?,
        postalcode: String?,
        city: String?,
        state: String?,
        profileType: SSMobileWalletCoreEnumType.ProfileType?,
        shouldAddToBackStack: Boolean,
        forceLoading: Boolean
    ) {
        try {
            // The address fields are stored on the card model beside the selected card, so
            // submitCard has both the holder details and the delivery address.
            val deliveryAddress = SSAddressVO()
            deliveryAddress.setAddressLine1(address1)
            deliveryAddress.setAddressLine2(address2)
            deliveryAddress.setPostalCode(postalcode)
            deliveryAddress.setCity(city)
            deliveryAddress.setState(state)

            viewModel!!.getCardModel().setDeliveryAddress(deliveryAddress)
            viewModel!!.submitCard(this@WalletSdkApplyCardActivity)
        } catch (e: CoreGuardException) {
        }
    }

    class DialogCallback : SizeChangeListener {
        // The single-action error alert needs no follow-up.
        override fun onSizeChanged(width: Int, height: Int) {
        }
    }


    override fun ssOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // The base class handles the result before the request code is matched here.
            super.ssOnActivityResult(requestCode, resultCode, data)

            when (requestCode) {
                // Returning from the transaction status screen
                2032 -> {
                    // A result other than RESULT_OK keeps this activity open.
                    if (resultCode == RESULT_OK) {
                        finish()
                    }
                }

                // Returning from the card acknowledgement screen
                2073 -> {
                    // The acknowledgement screen's result code is not checked, so this activity
                    // always returns RESULT_OK with the view model's card id.
                    val returnIntent = Intent()
                    returnIntent.putExtra(StringDecoder.copyValueOf("", 36), viewModel!!.getCardId())
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }
            }
        } catch (e: CoreGuardException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up the content view
        val root = binding!!.root
        // The content view has to exist before any fragment is placed into its container.
        super.setContentViewWithAnimation(root, false)
        super.setNavButtonsVisibility(true, false)

        // Register this activity with the session holders
        WalletSdkHolder.getInstance().context = this
        ActivityNavigator.getInstance().applyCardActivity = this

        // Set up LiveData observers
        observeViewModel()

        val walletConfig = WalletSessionHolder.getInstance().getWalletConfig()
        // Issuable cards are loaded only when the flag is exactly true; a null config, feature
        // config or flag skips loading.
        if (walletConfig?.let { config ->
                (config.partnerWalletAccFeatureConfig?.getIsApplyCardEnabled())
            } == true) {
            viewModel!!.loadIssueNewCards()
        }
    }
}
