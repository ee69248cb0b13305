/*
 * Shows the user's transaction amount limits as an editable list and lets them submit the new
 * values. The binding and view model are built lazily by the companion helpers on first use in
 * onCreate. onCreate then sets the content, applies an optional title from the intent, subscribes
 * to the view model's loading, error and routing LiveData, and attaches the RecyclerView. Row
 * edits flow through the adapter callbacks into updateSpendingLimit. The update button submits
 * only when the view model reports the values are within limits, and a routing event with code
 * 2037 opens the success screen.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.AbstractWrappedList
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.AmountLimitViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.ItemViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.ServiceFault
import my.com.elnefen.SSMobileWalletCore.internal.SdkFaultKilo
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.TransactionLimitBinding
import my.com.elnefen.SSMobileWalletCore.internal.WalletCardViewModels
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletAccountSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletSdkTransactionLimitActivity : SSCustomUIAppBaseActivity() {

    companion object {
        /**
         * Returns null when inflation throws SdkFaultKilo; every caller dereferences the result
         * with !!, so the null is not checked anywhere else.
         */
        private fun inflateBinding(activity: WalletSdkTransactionLimitActivity): TransactionLimitBinding? {
            return try {
                TransactionLimitBinding.inflate(activity.layoutInflater)
            } catch (t: SdkFaultKilo) { null }
        }

        /**
         * The factory takes the activity's launching intent, and because the provider is scoped to
         * the activity, later lookups and configuration changes get the same view model instance.
         */
        private fun createViewModel(activity: WalletSdkTransactionLimitActivity): WalletCardViewModels.WalletCardViewModel? {
            return try {
                val intent = activity.intent
                val walletCardViewModelFactory = WalletCardViewModels.WalletCardViewModelFactory(intent)
                ViewModelProvider(activity, walletCardViewModelFactory).get(WalletCardViewModels.WalletCardViewModel::class.java)
            } catch (t: SdkFaultKilo) { null }
        }

        private fun showErrorAlert(e: SSError?) {
            try {
                // A null error shows nothing. Otherwise the code is appended with no separator:
                // message "Failed " with code "E1" becomes "Failed E1", while a message already
                // containing "E1" is kept unchanged.
                e ?: return
                // Append the error code unless the message already contains it
                val errorMessage = if (e.message?.contains(e.code) == true) {
                    e.message
                } else {
                    "${e.message}${e.code}"
                }

                // The dialog is built from the SDK holder's context rather than this activity,
                // with request code 1000, a single OK action and no negative button.
                PlatformAlertDialogManager.show(
                    ctx = WalletSdkHolder.getInstance().context,
                    listener = AlertActionListener(),
                    dialogType = AlertDialogType.AlertDialogTypeSingleAction,
                    requestCode = 1000,
                    title = WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE),
                    msg = errorMessage,
                    positiveTitle = WalletSdkHolder.getInstance().context?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),
                    negativeTitle = null
                )
            } catch (t: SdkFaultKilo) {

            }
        }

        /**
         * Only an explicit true shows the loading dialog; false and null both dismiss it.
         */
        private fun updateLoadingState(activity: WalletSdkTransactionLimitActivity, isLoading: Boolean?) {
            if (isLoading == true) {
                LoadingDialog.showLoading(
                    activity,
                    R.style.SSFadeInOutAnim
                )
            } else {
                LoadingDialog.dismissDialog()
            }
        }

        /**
         * Events without an activity code are dropped; otherwise the code is converted with
         * toInt() and passed, with the event's intent, to routeToScreen.
         */
        private fun handleRoutingEvent(activity: WalletSdkTransactionLimitActivity, routingEvent: SSRoutingVO?) {
            try {
                routingEvent?.let { event ->
                    event.activityCode?.let { activityCode ->
                        activity.routeToScreen(activityCode.toInt(), event.intent)
                    }
                }
            } catch(t: SdkFaultKilo) {

            }
        }
    }

    /**
     * Lazy, so inflation waits until onCreate first touches the binding, and setupRecyclerView
     * reuses that same instance.
     */
    private val binding by lazy {
        inflateBinding(this)
    }

    /**
     * Lazy, so the view model is created on first access in observeViewModel, when the activity's
     * intent is already available.
     */
    private val viewModel by lazy {
        createViewModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)

            // The content must be set before the observers and adapter are wired, because
            // setupRecyclerView works on this same binding's RecyclerView.
            super.setContentViewWithAnimation(binding!!.root, false)
            super.setNavButtonsVisibility(true, false)

            // The title extra is optional; when it is absent the base activity's title is left as
            // is.
            val title = intent.getStringExtra(StringDecoder.copyValueOf("",
                105))
            if (title != null) {
                super.setTitle(title)
            }
            // Observers are registered before the list is attached, so loading or error updates
            // raised while rows are edited are already handled.
            observeViewModel()
            setupRecyclerView()
        } catch (t: SdkFaultKilo) {

        }
    }

    /**
     * Closes the screen without submitting; values edited in the list are not sent.
     */
    override fun btnBackOnClicked(view: View?) {
        finish()
    }

    /**
     * Submission depends on isWithinLimits. On failure an input-validation SSError is built, with
     * its message formatted from limitTitle and limitMessage, and it goes to the SDK listener
     * through notifyError rather than to showErrorAlert.
     */
    fun btnUpdateOnClicked(view: View) {
        if (viewModel!!.isWithinLimits) {
            viewModel!!.submitWallet(this)
        } else {
            WalletSdkController.actions.getInstance().notifyError(SSError(
                StringDecoder.copyValueOf("",
                    83),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("",
                    16),
                                                  null,
                                                  null,
                                                  null,
                                                  getResources().getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MINIMUM_AMOUNT_ERROR,
                                                                    viewModel!!.limitTitle,
                                                                    viewModel!!.limitMessage)), WalletSdkHolder.getInstance().sdkListener)
        }
    }

    /**
     * Only code 2037 leads anywhere; any other code does nothing, and the success screen gets a
     * new intent instead of the one passed in.
     */
    fun routeToScreen(activityCode: Int, intent: Intent?) {
        when (activityCode) {
            // Completed credit limit change: show the success screen
            2037 -> {
                val successIntent = Intent(this, WalletSdkSuccessfulScreenActivity::class.java)
                // The action type travels as an enum ordinal, so reordering CardActionType would
                // change which action the success screen reads.
                successIntent.putExtra(StringDecoder.copyValueOf("",
                                     73),
                                 WalletSdkSuccessfulScreenActivity.CardActionType.ChangeCreditLimit.ordinal)
                // The activity code doubles as the request code, so the result comes back tagged
                // with 2037.
                this@WalletSdkTransactionLimitActivity.callForActivityResultLauncher(
                    successIntent, activityCode)
            }
        }
    }

    /**
     * observe(this) ties each observer to this activity's lifecycle, and a null LiveData is
     * skipped by the safe call instead of failing.
     */
    private fun observeViewModel() {
        try {
            viewModel!!.loadingResult?.observe(this) { isLoading ->
                updateLoadingState(this, isLoading)
            }

            viewModel!!.errorResult?.observe(this) { error ->
                showErrorAlert(error)
            }

            viewModel!!.routingResult?.observe(this) { routingEvent ->
                handleRoutingEvent(this, routingEvent)
            }
        } catch (t: SdkFaultKilo) {

        }
    }

    private fun setupRecyclerView() {
        try {
            // The list may be null; it is handed to the adapter as it is.
            val currentCardItemList = viewModel!!.walletCardModel?.accountSettingsList
            val chargebackAdapter = object : AbstractWrappedList<SSWalletAccountSettingsVO>(
                currentCardItemList
            ) {
                // Toggles and taps do nothing here; only amount rows report changes.
                override fun onItemToggled(iconItem: SSWalletAccountSettingsVO, isOn: Boolean) {}
                override fun onItemClicked(iconItem: SSWalletAccountSettingsVO) {}
                // Both a change and an edit send the same item to updateSpendingLimit; a
                // ServiceFault is caught so the list keeps working.
                override fun onAmountLimitChanged(amountLimitItem: SSWalletAccountSettingsVO) {
                    try {
                        viewModel!!.updateSpendingLimit(amountLimitItem)
                    } catch (t: ServiceFault) {

                    }
                }
                override fun onAmountLimitEdited(amountLimitItem: SSWalletAccountSettingsVO) {
                    try {
                        viewModel!!.updateSpendingLimit(amountLimitItem)
                    } catch (t: ServiceFault) {

                    }
                }

                // Every view type gets an AmountLimitViewHolder, and the adapter passes itself in
                // so the row can call back the amount methods above.
                override fun newHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<SSWalletAccountSettingsVO>? {
                    return try {
                        AmountLimitViewHolder(this@WalletSdkTransactionLimitActivity, this, parent, true)
                    } catch (t: ServiceFault) {
                        null
                    }
                }
            }

            // LinearLayoutManager gives the default vertical list, and the adapter is attached
            // last, after the layout manager and animator are set.
            binding!!.let {
                it.transactionLimitRecyclerView.layoutManager = LinearLayoutManager(this)
                it.transactionLimitRecyclerView.itemAnimator = DefaultItemAnimator()
                it.transactionLimitRecyclerView.adapter = chargebackAdapter
            }
        } catch(t: SdkFaultKilo) {

        }
    }

    /**
     * Passed to the error dialog as its listener; its only callback is empty, so the dialog
     * triggers no further work in this activity.
     */
    class AlertActionListener : SizeChangeListener {
        override fun onSizeChanged(h: Int, w: Int) {}
    }
}
