/*
 * Shows one inner card-settings menu, either transaction settings or security settings depending
 * on the view model's cardSettings value, as a single RecyclerView of toggle rows. Each toggle or
 * security click first goes through requestCdcvmTransaction, and only its callback applies the
 * change through onRowAction. The view model reports loading, errors and routing through LiveData;
 * routing opens the successful or card-replacement screen with request codes 2037 and 2110.
 * Results for those codes come back to ssOnActivityResult, which either finishes this screen or
 * reloads the transaction rows.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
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
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.ImmutableList
import my.com.elnefen.SSMobileWalletCore.internal.CardSettingsInnerMenuBinding
import my.com.elnefen.SSMobileWalletCore.internal.CardSettingsViewModel
import my.com.elnefen.SSMobileWalletCore.internal.CardSettingsViewModelFactory
import my.com.elnefen.SSMobileWalletCore.internal.ItemViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.CardSettingsRowViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

internal class WalletSdkCardSettingsInnerMenuActivity : SSCustomUIAppBaseActivity(),
    OtpValidateListener {

    /**
     * Only the adapter for the current mode is ever created, so in security mode this stays null
     * and the null-safe calls in ssOnActivityResult do nothing.
     */
    private var transactionAdapter: ImmutableList<SSSingleRowModelVO>? = null
    private var securityAdapter: ImmutableList<SSSingleRowModelVO>? = null

    /**
     * The layout is inflated once, on first access; onCreate touches it first through
     * setContentViewWithAnimation.
     */
    private val binding: CardSettingsInnerMenuBinding by lazy { CardSettingsInnerMenuBinding.inflate(layoutInflater)!! }

    /**
     * The factory receives the launching intent, so cardSettings and the rows depend on the extras
     * this activity was started with.
     */
    private val viewModel: CardSettingsViewModel by lazy { ViewModelProvider(this, CardSettingsViewModelFactory(intent)).get(CardSettingsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithAnimation(binding.root, false)
        setNavButtonsVisibility(true, false)
        // Observers are attached before the first request below, so loading, error and routing
        // updates from that request are handled by this screen.
        observeViewModel()
        configureScreen()
        viewModel.requestCardPinChange(this)
    }

    override fun onResume() {
        super.onResume()
        // The shared holder context is reset on every resume; showErrorDialog reads its dialog
        // context and strings from this holder, not from the activity directly.
        WalletSdkHolder.getInstance().context = this
    }

    override fun ssOnActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.ssOnActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // card replacement
            2110 -> {
                if (resultCode == RESULT_OK) {
                    // The card-replacement result intent is passed straight up to this screen's
                    // caller before closing.
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            // successful screen
            2037 -> {
                if (resultCode == RESULT_OK && intent != null) {
                    // Here the caller gets this activity's own launching intent back, not the
                    // result intent.
                    setResult(RESULT_OK, getIntent())

                    // If successfulScreenAction is null, actionType is null, so neither freeze
                    // branch matches and only the transaction refresh can run; otherwise the
                    // stored action's ordinal is the default when the extra is absent.
                    val actionType = viewModel.successfulScreenAction?.let {
                        intent.getIntExtra(StringDecoder.copyValueOf("", 111), it.ordinal)
                    }


                    // After a freeze or unfreeze this menu is closed instead of refreshed.
                    if (actionType == WalletSdkSuccessfulScreenActivity.CardActionType.FreezeCard.ordinal ||
                        actionType == WalletSdkSuccessfulScreenActivity.CardActionType.UnfreezeCard.ordinal) {
                        finish()
                    } else if (viewModel.cardSettings == WalletSdkEnum.CardSettings.TransactionSettings) {
                        // Rows are cleared and reloaded from the view model so toggles show the
                        // state after the completed action.
                        transactionAdapter?.clear()
                        transactionAdapter?.items = viewModel.getCardFeatureRows()
                        transactionAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun configureScreen() {
        // Any other cardSettings value leaves the screen without a title or a list.
        when (viewModel.cardSettings) {
            WalletSdkEnum.CardSettings.TransactionSettings -> {
                setTitle(resources.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_TRANSACTION_SETTINGS))
                setupTransactionList()
            }
            WalletSdkEnum.CardSettings.SecuritySettings -> {
                setTitle(resources.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_SECURITY_SETTINGS))
                setupSecurityList()
            }
            else -> {}
        }

    }

    private fun observeViewModel() {
        binding.apply {
            // A null LiveData skips its observer; the same holds for the error and routing streams
            // below.
            viewModel.loadingLiveData?.observe(this@WalletSdkCardSettingsInnerMenuActivity) {
                showLoading(this@WalletSdkCardSettingsInnerMenuActivity, it)
            }


            viewModel.errorLiveData?.observe(this@WalletSdkCardSettingsInnerMenuActivity) {
                showErrorDialog(it)
            }

            viewModel.routingLiveData?.observe(this@WalletSdkCardSettingsInnerMenuActivity) { vo ->
                navigateFromRouting(this@WalletSdkCardSettingsInnerMenuActivity, vo)
            }
        }
    }

    override fun btnBackOnClicked(v: View?) {
        super.btnBackOnClicked(v)
        finish()
    }

    private fun setupSecurityList() {
        binding.apply {

            // Rows come from getCardSettingsRows, while the transaction list uses
            // getCardFeatureRows.
            securityAdapter = object : ImmutableList<SSSingleRowModelVO>(viewModel.getCardSettingsRows()) {
                override fun handleItemClick(item: SSSingleRowModelVO?) {
                    // A plain click is authorised like a toggle, and the callback then runs
                    // onRowAction with isChecked fixed to false.
                    viewModel.requestCdcvmTransaction(
                        SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                        this@WalletSdkCardSettingsInnerMenuActivity, item?.rowTitle
                    ) {
                        viewModel.onRowAction(item?.rowTitle, false, this@WalletSdkCardSettingsInnerMenuActivity)
                    }
                }

                override fun updateItem(item: SSSingleRowModelVO?, isChecked: Boolean) {

                    //update card setting action
                    viewModel.requestCdcvmTransaction(
                        SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                        this@WalletSdkCardSettingsInnerMenuActivity, item?.rowTitle
                    ) {
                        viewModel.onRowAction(item?.rowTitle, isChecked, this@WalletSdkCardSettingsInnerMenuActivity)
                    }

                    // The redraw is issued right after the request, not inside the callback, so
                    // rows show their current model state until onRowAction changes it.
                    securityAdapter?.notifyDataSetChanged()
                }

                // Both lists build their rows with CardSettingsRowViewHolder, passing this adapter
                // as the holder's owner.
                override fun newHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
                    CardSettingsRowViewHolder(this@WalletSdkCardSettingsInnerMenuActivity, this, parent, true)
            }

            cardSettingRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@WalletSdkCardSettingsInnerMenuActivity)
                itemAnimator = DefaultItemAnimator()
                adapter = securityAdapter
            }
        }
    }

    private fun setupTransactionList() {
        binding.apply {

            transactionAdapter = object : ImmutableList<SSSingleRowModelVO>(viewModel.getCardFeatureRows()) {
                // Transaction rows react only to toggles; a click on the row itself does nothing.
                override fun handleItemClick(item: SSSingleRowModelVO) {

                }

                // Each toggle is authorised first; onRowAction receives the new isChecked value
                // only inside the callback.
                override fun updateItem(item: SSSingleRowModelVO?, isChecked: Boolean) {

                    //update card feature action
                    viewModel.requestCdcvmTransaction(
                        SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                        this@WalletSdkCardSettingsInnerMenuActivity, item?.rowTitle
                    ) {
                        viewModel.onRowAction(item?.rowTitle, isChecked, this@WalletSdkCardSettingsInnerMenuActivity)
                    }

                    // As in the security list, the redraw is not tied to the callback.
                    transactionAdapter?.notifyDataSetChanged()

                }

                override fun newHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
                    CardSettingsRowViewHolder(this@WalletSdkCardSettingsInnerMenuActivity, this, parent, true)
            }

            cardSettingRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@WalletSdkCardSettingsInnerMenuActivity)
                itemAnimator = DefaultItemAnimator()
                adapter = transactionAdapter
            }
        }
    }

    override fun otpValidateSucceeded(otpModelVO: SSOtpModelVO) {
        // A validated OTP is handed back to the view model to continue the pending card request.
        viewModel.startCardModelRequest(otpModelVO, this)
    }

    private fun routeToScreen(activityCode: Int, intentFromRouting: Intent?) {
        // Codes other than 2037 and 2110 are ignored, so nothing is launched.
        when (activityCode) {
            // successful screen
            2037 -> {
                val activityIntent = Intent(this, WalletSdkSuccessfulScreenActivity::class.java).apply {
                    // The extra holds the ordinal of successfulScreenAction, or null when no
                    // action is set; ssOnActivityResult reads a value from the result intent under
                    // a separate key.
                    putExtra(StringDecoder.copyValueOf("", 125), viewModel.successfulScreenAction?.ordinal)
                }
                callForActivityResultLauncher(activityIntent, activityCode)
            }
            // card replacement
            2110 -> {
                val activityIntent = Intent(this, WalletSdkCardReplaceActivity::class.java).apply {

                    // Every extra from the routing intent is copied to the replacement screen; a
                    // null routing intent starts it without extras.
                    intentFromRouting?.let { putExtras(it) }
                }
                callForActivityResultLauncher(activityIntent, activityCode)
            }
        }
    }

    /**
     * A null loading value dismisses the dialog just as false does.
     */
    private fun showLoading(context: Context, loading: Boolean?) = if (loading == true) {
        LoadingDialog.showLoading(context, R.style.SSFadeInOutAnim)
    } else {
        LoadingDialog.dismissDialog()
    }

    private fun showErrorDialog(value: SSError?) {
        value?.let {
            // Errors of any other type, or a null error, produce no dialog.
            if (it.type == SSErrorType.SSErrorTypeApplication ||
                it.type == SSErrorType.SSErrorTypeBusiness ||
                it.type == SSErrorType.SSErrorTypeInputValidationAlert
            ) {

                // The code is added only when the message does not already contain it; for message
                // "Failed" and code "E1" the text is "FailedE1", while "Failed E1" is shown
                // unchanged.
                val displayMessage = if (it.message?.contains(it.code) == true) it.message else "${it.message}" + "" + "${it.code}" + ""

                PlatformAlertDialogManager
                    .show(
                        WalletSdkHolder.getInstance().context,
                        AlertActionListener(),
                        AlertDialogType.AlertDialogTypeSingleAction,
                        1000,
                        WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE),
                        displayMessage,
                        WalletSdkHolder.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),
                        null
                    )
            }
        }
    }

    private fun navigateFromRouting(context: Context, routingVO: SSRoutingVO?) {
        routingVO?.let {
            // Nothing happens when the routing object or its activityCode is null; otherwise the
            // code is converted with toInt before choosing a screen.
            it.activityCode?.let { code -> routeToScreen(code.toInt(), it.intent) }
        }
    }

    /**
     * Passed as the listener to the single-action error dialog; it ignores every size change.
     */
    private class AlertActionListener : SizeChangeListener {
        override fun onSizeChanged(width: Int, height: Int) {}
    }
}
