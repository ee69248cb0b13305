/*
 * Shows the card settings screen for the selected wallet card as a fixed list of rows and sends
 * row taps on to follow-up screens. The view binding and view model are created lazily on first
 * use. onCreate subscribes to the view model's loading, error, routing and processing streams,
 * then builds the list from the selected card. Row taps either ask the view model to run a
 * cardholder verification or build an Intent for routeToScreen, which picks the target activity by
 * request code. Results from screens launched for a result come back through ssOnActivityResult,
 * which asks the view model to sync its data again.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.ImmutableList
import my.com.elnefen.SSMobileWalletCore.internal.CardSettingsListBinding
import my.com.elnefen.SSMobileWalletCore.internal.CardValidationException
import my.com.elnefen.SSMobileWalletCore.internal.AdapterException
import my.com.elnefen.SSMobileWalletCore.internal.ItemViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.CardSettingsRowViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletCardViewModels
import my.com.elnefen.SSMobileWalletSDK.SSMobileWalletSdk
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Relies on SSCustomUIAppBaseActivity for setting content with animation, title and nav buttons,
 * and for launching screens whose results arrive in ssOnActivityResult.
 */
class WalletSdkCardSettingsActivity : SSCustomUIAppBaseActivity() {

    /**
     * Inflated on first access, which is in onCreate after super.onCreate; it is null when
     * inflation throws CardValidationException.
     */
    private val binding: CardSettingsListBinding? by lazy { inflateBinding() }
    /**
     * ViewModelProvider keeps one instance per activity scope, so the factory and its launching
     * Intent only matter the first time the view model is created. It is null when creation throws
     * CardValidationException.
     */
    private val viewModel: WalletCardViewModels.WalletCardViewModel? by lazy { createViewModel() }

    private fun inflateBinding(): CardSettingsListBinding? {
        return try {
            CardSettingsListBinding.inflate(layoutInflater)
        } catch (e: CardValidationException) {
            null
        }
    }

    private fun createViewModel(): WalletCardViewModels.WalletCardViewModel? {
        return try {
            val intent = intent
            val factory = WalletCardViewModels.WalletCardViewModelFactory(intent)
            ViewModelProvider(this@WalletSdkCardSettingsActivity, factory)[WalletCardViewModels.WalletCardViewModel::class.java]
        } catch (e: CardValidationException) {
            null
        }
    }

    /**
     * Runs the base back handling first, then tells the SDK that card settings was cancelled
     * through the UI.
     */
    override fun btnBackOnClicked(v: android.view.View?) {
        try {
            super.btnBackOnClicked(v)
            SSMobileWalletSdk.performCancelViewCardSettingsWithUI()
        } catch (e: CardValidationException) {
        }
    }

    /**
     * Observers are registered before the first populateCardList call. If getSelectedCard returns
     * null, the list stays empty until the processing stream emits true and refreshCard builds it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            val view = binding!!.root
            super.setContentViewWithAnimation(view, false)
            super.setNavButtonsVisibility(true, false)
            var strTitle = resources.getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_CARD_SETTING)
            super.setTitle(strTitle)
            // showErrorDialog takes its context from WalletSdkHolder, so this activity must be
            // stored there before any error can be shown.
            WalletSdkHolder.getInstance().context = this
            observeViewModel()
            val card = viewModel!!.getSelectedCard()
            if (card != null) {
                populateCardList(card)
            }
        } catch (e: CardValidationException) {
        }
    }

    /**
     * The navigator slot is filled only when it is empty, so an instance registered earlier stays
     * registered. The holder context is set again on every resume, because another screen may have
     * replaced it in between.
     */
    override fun onResume() {
        super.onResume()
        if (ActivityNavigator.getInstance().cardSettingsActivity == null) {
            ActivityNavigator.getInstance().cardSettingsActivity = this
        }
        WalletSdkHolder.getInstance().context = this
    }

    /**
     * The request codes match the ones routeToScreen passes to callForActivityResultLauncher. Each
     * RESULT_OK case calls syncData with true and this activity. Cancelled results, and results
     * with other codes, change nothing here.
     */
    override fun ssOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.ssOnActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2037 -> {
                if (resultCode == RESULT_OK) {
                    viewModel!!.syncData(true, this@WalletSdkCardSettingsActivity, viewModel!!.getCardId(), null)
                }
            }

            2095 -> {
                if (resultCode == RESULT_OK && data != null) {
                    // If the returned Intent carries a non-empty string under this key, syncData
                    // uses it in place of the current card id. If the value is missing or empty,
                    // getCardId is used.
                    val fromRouting = data.getStringExtra(StringDecoder.copyValueOf("", 92))
                    if (StringFormatUtil.isEmptyString(fromRouting)) {
                        viewModel!!.syncData(true, this@WalletSdkCardSettingsActivity, viewModel!!.getCardId(), null)
                    } else {
                        viewModel!!.syncData(true, this@WalletSdkCardSettingsActivity, fromRouting, null)
                    }
                    return
                }
            }

            2073 -> {
                if (resultCode == RESULT_OK) {
                    viewModel!!.syncData(true, this@WalletSdkCardSettingsActivity, viewModel!!.getCardId(), null)
                }
            }
        }
    }

    /**
     * Maps a request code to a destination screen and passes the caller's extras along. Codes
     * 2073, 2095 and 2094 are launched for a result. Code 2032 uses startActivity, so no result
     * comes back for it. Any other code does nothing.
     */
    private fun routeToScreen(activityCode: Int, data: Intent?) {
        when (activityCode) {
            2073 -> {
                val i = Intent(this, WalletSdkCardAcknowledgementActivity::class.java)
                val key = StringDecoder.copyValueOf("", 71)
                // The acknowledgement type is put before putExtras(data), so an extra in data with
                // the same key would replace it.
                i.putExtra(
                    key, WalletSdkCardAcknowledgementActivity.AcknowledgementType.ActivatedCard
                )
                if (data != null) {
                    i.putExtras(data)
                }
                callForActivityResultLauncher(i, activityCode)
                return
            }

            2095 -> {
                val i = Intent(this, WalletSdkCardSettingsInnerMenuActivity::class.java)
                // The card id is added only when data is non-null. onItemClick always passes a
                // non-null Intent.
                if (data != null) {
                    val item = StringDecoder.copyValueOf("", 56)
                    i.putExtra(item, viewModel!!.getCardId())
                    i.putExtras(data)
                }
                callForActivityResultLauncher(i, activityCode)
                return
            }

            2094 -> {
                val i = Intent(this, WalletSdkTransactionLimitListActivity::class.java)
                if (data != null) {
                    val card = StringDecoder.copyValueOf("", 61)
                    var cardData: SSWalletCardVO? = null
                    val extras = data.extras
                    if (extras != null) {
                        val key = StringDecoder.copyValueOf("", 25)
                        // From API 33 the typed getSerializable overload is used. Older versions
                        // read the untyped value and keep it only if it is an SSWalletCardVO.
                        // Otherwise cardData stays null.
                        cardData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extras.getSerializable(key, SSWalletCardVO::class.java)
                        } else {
                            val obj = extras.getSerializable(key)
                            if (obj is SSWalletCardVO) {
                                obj
                            } else {
                                null
                            }
                        }
                    }
                    // When the card extra was absent or of another type, null is stored under the
                    // card key. All of data's extras are then copied as well.
                    i.putExtra(card, cardData)
                    i.putExtras(data)
                }
                callForActivityResultLauncher(i, activityCode)
                return
            }

            2032 -> {
                val i = Intent(this, WalletSdkTransactionStatusActivity::class.java)
                if (data != null) {
                    i.putExtras(data)
                }
                startActivity(i)
            }
        }
    }

    /**
     * Both null and false dismiss the dialog; only true shows it.
     */
    private fun showLoading(show: Boolean?) {
        if (show == true) {
            LoadingDialog.showLoading(this@WalletSdkCardSettingsActivity, R.style.SSFadeInOutAnim)
        } else {
            LoadingDialog.dismissDialog()
        }
    }

    /**
     * Passed as the listener for the error dialog. Its onSizeChanged body is empty, so the
     * dialog's action leads to no further step in this activity.
     */
    class AlertCallback : SizeChangeListener {

        override fun onSizeChanged(code: Int, action: Int) {

        }
    }

    /**
     * The error code is appended to the message unless the message already contains it. For
     * example, message "Card blocked" with code "E12" becomes "Card blockedE12", while "Card
     * blocked (E12)" is shown as it is. A null error shows nothing.
     */
    private fun showErrorDialog(e: SSError?) {
        e?.let {
            val info = it.message
            val errorMessage = if (info != null && info.contains(it.code)) {
                it.message
            } else {
                it.message + "" + it.code + ""
            }
            PlatformAlertDialogManager.show(
                WalletSdkHolder.getInstance().context,
                AlertCallback(),
                AlertDialogType.AlertDialogTypeSingleAction,
                1000,
                WalletSdkHolder.getInstance().context?.resources?.getString(my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE),
                errorMessage,
                WalletSdkHolder.getInstance().context?.resources?.getString(my.com.elnefen.SSMobileWalletCore.R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),
                null
            )
        }
    }

    /**
     * Every stream is observed with this activity as lifecycle owner, so callbacks arrive only
     * while it is started and are removed when it is destroyed. A getter that returns null means
     * that stream is not observed.
     */
    private fun observeViewModel() {
        try {
            viewModel!!.getLoading()?.observe(this@WalletSdkCardSettingsActivity) { b -> showLoading(b) }
            viewModel!!.getError()?.observe(
                this@WalletSdkCardSettingsActivity
            ) { e -> showErrorDialog(e) }

            viewModel!!.getRouting()?.observe(this@WalletSdkCardSettingsActivity) { vo ->
                handleRouting(vo)
            }

            viewModel!!.getProcessing()?.observe(this@WalletSdkCardSettingsActivity) { b -> refreshCard(b) }
        } catch (e: CardValidationException) {
        }
    }

    /**
     * Routing events with no VO or no activity code are ignored. The code is converted with toInt
     * before it is passed to routeToScreen.
     */
    private fun handleRouting(vo: SSRoutingVO?) {
        vo?.let { routingVo ->
            val activityCode = routingVo.activityCode
            activityCode?.let { code ->
                routeToScreen(code.toInt(), routingVo.intent)
            }
        }
    }

    /**
     * Only a true processing value rebuilds the list from the currently selected card. False, null
     * or a missing card leave the list as it is.
     */
    private fun refreshCard(b: Boolean?) {
        if (b == true) {
            viewModel!!.getSelectedCard()?.let { card ->
                populateCardList(card)
            }
        }
    }

    /**
     * Each call creates a new layout manager and adapter and replaces the ones on the
     * RecyclerView. The list is rebuilt from buildRows for the given card.
     */
    private fun populateCardList(card: SSWalletCardVO) {
        try {

            // canScrollVertically returns false, so the RecyclerView itself never scrolls
            // vertically.
            val staffLayoutManager = object : LinearLayoutManager(this) {

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val cardSettingsList = viewModel!!.buildRows(card)
            val cardSettingsListAdapter = object : ImmutableList<SSSingleRowModelVO>(cardSettingsList) {

                override fun newHolder(group: ViewGroup, viewType: Int): ItemViewHolder<SSSingleRowModelVO> {
                    return CardSettingsRowViewHolder(this@WalletSdkCardSettingsActivity, this, group, true)
                }

                override fun updateItem(vo: SSSingleRowModelVO, checked: Boolean) {
                    onItemChecked(vo, checked)
                }

                override fun handleItemClick(vo: SSSingleRowModelVO) {
                    onItemClick(vo)
                }

                private fun onItemClick(vo: SSSingleRowModelVO) {
                    try {
                        // Rows are identified by comparing their title with localized string
                        // resources, so a match depends on buildRows using the same strings. A
                        // title that matches no branch falls through to routeToScreen(2095) with
                        // an Intent that has no extras.
                        if (vo.rowTitle == resources.getString(R.string.SSMOBILEWALLETSDK_WALLET_CARD_ACTIVATE_CARD_TITLE)) {
                            // Both verification branches go through performCdcvm with different
                            // transaction types. Only the activate branch passes the row title.
                            viewModel!!.performCdcvm(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, this@WalletSdkCardSettingsActivity, vo.rowTitle, null)
                            return
                        } else if (vo.rowTitle == resources.getString(
                            R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_VIEW_CARD_DETAILS
                            )
                        ) {
                            viewModel!!.performCdcvm(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeViewVisaCardDetails, this@WalletSdkCardSettingsActivity, null, null)
                            return
                        } else if (vo.rowTitle == resources.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_TRANSACTION_SETTINGS)) {
                            // Transaction settings and security settings both open the screen for
                            // code 2095. They differ only by the CardSettings value placed in the
                            // Intent.
                            val data = Intent()
                            val cardSettings = WalletSdkEnum.CardSettings.TransactionSettings
                            data.putExtra(StringDecoder.copyValueOf("", 3), cardSettings)
                            routeToScreen(2095, data)
                            return
                        } else if (vo.rowTitle == resources.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_SECURITY_SETTINGS)) {
                            val data = Intent()
                            val cardSettings = WalletSdkEnum.CardSettings.SecuritySettings
                            data.putExtra(StringDecoder.copyValueOf("", 91), cardSettings)
                            routeToScreen(2095, data)
                            return
                        } else if (vo.rowTitle == resources.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_TRANSACTION_LIMIT)) {
                            // The selected card is placed in the Intent here. routeToScreen for
                            // 2094 then reads a card from data's extras under its own key and
                            // forwards it to the limit list screen.
                            val data = Intent()
                            data.putExtra(
                                StringDecoder.copyValueOf("", 122), viewModel!!.getSelectedCard()
                            )
                            routeToScreen(2094, data)
                            return
                        }
                        routeToScreen(2095, Intent())
                    } catch (e: AdapterException) {
                    }
                }

                private fun onItemChecked(vo: SSSingleRowModelVO, checked: Boolean) {
                }
            }
            val cardSettingsRecyclerView = binding!!.cardSettingRecyclerView

            // The layout manager and item animator are set before the adapter, so the new rows are
            // laid out by the non-scrolling manager.
            cardSettingsRecyclerView.layoutManager = staffLayoutManager
            cardSettingsRecyclerView.itemAnimator = DefaultItemAnimator()
            cardSettingsRecyclerView.adapter = cardSettingsListAdapter
        } catch (e: CardValidationException) {
        }
    }
}
