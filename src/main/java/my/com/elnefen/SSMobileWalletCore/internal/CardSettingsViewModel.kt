/*
 * A view model for one card's settings screen. At construction it reads the card id and a settings
 * value from the launching Intent. It builds row models for two lists: settings (freeze,
 * replacement, reset PIN) and features (contactless, non-secured transactions, overseas spending).
 * It turns a tapped row into a request through WalletSdkController.errorReportingCallback. Each
 * request passes an anonymous listener, and that listener reports back only through the loading,
 * error and routing LiveData streams. Every success path sets successfulScreenAction before it
 * posts routing code 2037, so an observer reacting to that code can read the matching action. Both
 * row builders share one list, and card lookups read the shared WalletSdkHolder card cache.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.SSMobileWalletSdk
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.ui.internal.OtpValidateListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.WalletSdkSuccessfulScreenActivity
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletAccountSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * View model for Card Settings screen
 */
class CardSettingsViewModel(val intent: Intent): ViewModel() {

    /**
     * Listeners post errors here. Errors of type SSErrorTypeApplication are never posted.
     */
    private val _errorLiveData = MutableLiveData<SSError?>()
    /**
     * Set to true when a request starts and back to false in most listener callbacks. Observers
     * treat it as a busy flag.
     */
    private val _loadingLiveData = MutableLiveData<Boolean?>()
    /**
     * Carries a numeric code and an optional Intent. This class posts 2037, with no Intent, after
     * success screens, and 2110 after a card replacement, with an Intent carrying the response and
     * the cached card.
     */
    private val _routingLiveData = MutableLiveData<SSRoutingVO?>()
    private val _dismissLiveData = MutableLiveData<Boolean?>()

    /**
     * This is the lookup key for every `walletCards?.find { it.cardId == cardId }` call. It stays
     * null when the Intent has no extras, and in that case it matches only a cached card whose own
     * cardId is null.
     */
    var cardId: String? = null
    /**
     * Read from a serializable Intent extra in loadFromIntent. It stays null if the extra is
     * missing or holds another type.
     */
    var cardSettings: WalletSdkEnum.CardSettings? = null

    /**
     * The one backing list for both row builders. Each call clears and refills it, then returns
     * the same instance. A list the UI got from one builder is therefore rewritten in place by the
     * next call to either builder.
     */
    private val cardSettingRows = mutableListOf<SSSingleRowModelVO>()
    /**
     * Written by the completion callbacks just before they post routing code 2037. An observer of
     * that code should read this value at that moment, because a later success overwrites it.
     */
    var successfulScreenAction: WalletSdkSuccessfulScreenActivity.CardActionType? = null
    /**
     * The OTP-validation listener installed into WalletSdkHolder during PIN change. The screen
     * must set it before the card-pin flow asks for OTP validation, or null gets installed.
     */
    var otpAction: OtpValidateListener? = null

    // Error live data
    val errorLiveData: LiveData<SSError?>?
        get() {
            // Each getter exposes its private MutableLiveData through the read-only LiveData type,
            // so only this class can post values.
            return _errorLiveData
        }

    // Loading live data
    val loadingLiveData: LiveData<Boolean?>?
        get() {
            return _loadingLiveData
        }

    // Routing live data
    val routingLiveData: LiveData<SSRoutingVO?>?
        get() {
            return _routingLiveData
        }

    // Dismiss live data
    val dismissLiveData: LiveData<Boolean?>?
        get() {
            return _dismissLiveData
        }

    /**
     * Load data from intent
     */
    private fun loadFromIntent() {
        // With no extras at all, both cardId and cardSettings keep their null defaults.
        intent.extras?.let {
            // cardId is taken from the Intent only when this extra exists as a String.
            if (it.getString(StringDecoder.decode("", 2)) != null) {
                cardId = this.intent.getStringExtra(StringDecoder.decode("", 46))
            }

            // On API 33 and up, the typed getSerializable overload is used. Older releases use the
            // untyped call, and the `as?` cast gives null rather than throwing when the stored
            // object is another type.
            cardSettings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    StringDecoder.decode("", 65),
                    WalletSdkEnum.CardSettings::class.java
                )
            } else {
                it.getSerializable(StringDecoder.decode("", 65)) as? WalletSdkEnum.CardSettings
            }
        }
    }

    /**
     * Get card settings row list
     *
     * @return <SSSingleRowModelVO>
     */
    fun getCardSettingsRows(): MutableList<SSSingleRowModelVO>? {
        // Builds three rows: freeze toggle, card replacement, reset PIN. Their state comes from
        // the cached card that matches cardId.
        try {
                cardSettingRows.clear()
                val card = WalletSdkHolder.getInstance().walletCards?.find { it.cardId == cardId }
                // True only when the cached card is suspended. A missing card or a null status
                // gives false, so the freeze toggle shows off and the other rows stay active.
                val isInactive =
                    card?.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended

                cardSettingRows.add(
                    SSSingleRowModelVO().apply {
                        rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_FREEZE_CARD)
                        rowDescription =
                            WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_FREEZE_CARD_DESCRIPTION)
                        isShowIconImage = false
                        rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.ToggleButton
                        // The freeze toggle mirrors suspension. For example, a suspended card
                        // gives isToggleFlag = true.
                        isToggleFlag = isInactive
                    }
                )

                cardSettingRows.add(
                    SSSingleRowModelVO().apply {
                        rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_CARD_REPLACEMENT)
                        rowDescription =
                            WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_CARD_REPLACEMENT_DESCRIPTION)
                        isShowIconImage = false
                        rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton
                        // While the card is frozen, replacement and reset-PIN rows are flagged
                        // inactive so the row views can disable them.
                        this.isInactive = isInactive
                    }
                )

                cardSettingRows.add(
                    SSSingleRowModelVO().apply {
                        // This row has no description, unlike the other two.
                        rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_FEATURE_VISA_RESET_PIN)
                        isShowIconImage = false
                        rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton
                        this.isInactive = isInactive
                    }
                )
                // Returns the shared list itself, not a copy.
                return cardSettingRows
        } catch (e: WalletSdkException) {
            // Returns null instead of a list when a WalletSdkException is caught while building.
            return null
        }
    }

    /**
     * Get card feature list
     *
     * @return <SSSingleRowModelVO>
     */
    fun getCardFeatureRows(): MutableList<SSSingleRowModelVO> {
        // Reuses the shared list, so any settings rows returned earlier are cleared here.
        cardSettingRows.clear()
        val selectedCard = WalletSdkHolder.getInstance().walletCards?.find { it.cardId == cardId }
        // The contactless row is added only for physical cards. A physical card gets three rows,
        // any other form type gets two, and a missing card (null form type) also gets two.
        if (selectedCard?.cardFormType == SSMobileWalletCoreEnumType.CardFormType.CardFormTypePhysical) {
            cardSettingRows.add(
                SSSingleRowModelVO().apply {
                    rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_PHYSICAL_CONTACTLESS)
                    rowDescription =
                        WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_PHYSICAL_CONTACTLESS_DESCRIPTION)
                    isShowIconImage = false
                    rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.ToggleButton
                    // `== true` maps a null flag or a missing card to an unchecked toggle.
                    isToggleFlag =
                        WalletSdkHolder.getInstance().walletCards?.find { it.cardId == cardId }?.isPaywaveEnabled == true
                }
            )
        }

        cardSettingRows.add(
            SSSingleRowModelVO().apply {
                rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_NON_SECURED_TRANSACTION)
                rowDescription =
                    WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_NON_SECURED_TRANSACTION_DESCRIPTION)
                isShowIconImage = false
                rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.ToggleButton
                // The card is looked up again for each row rather than reusing selectedCard. Each
                // lookup reads the cache at the moment its row is built.
                isToggleFlag =
                    WalletSdkHolder.getInstance().walletCards?.find { it.cardId == cardId }?.isNon3DSEnabled == true
            }
        )

        cardSettingRows.add(
            SSSingleRowModelVO().apply {
                rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_OVERSEA_SPENDING)
                rowDescription =
                    WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_OVERSEA_SPENDING_DESCRIPTION)
                isShowIconImage = false
                rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.ToggleButton
                isToggleFlag =
                    WalletSdkHolder.getInstance().walletCards?.find { it.cardId == cardId }?.isOverseaEnabled == true
            }
        )

        return cardSettingRows
    }

    /**
     * Update card setting on success
     *
     * @param accountSettingsType
     * @param enabled
     */
    private fun updateAccountSetting(
        accountSettingsType: SSMobileWalletCoreEnumType.AccountSettingsType,
        enabled: Boolean
    ) {
        // Maps the setting type and the server-confirmed value to the success-screen action. For
        // example, (OverseaSpending, false) gives OverseaSpendingDisabled.
        when (accountSettingsType) {
            SSMobileWalletCoreEnumType.AccountSettingsType.PhysicalContactless -> {
                successfulScreenAction = if (!enabled) {
                    WalletSdkSuccessfulScreenActivity.CardActionType.PhysicalContactlessDisabled
                } else {
                    WalletSdkSuccessfulScreenActivity.CardActionType.PhysicalContactlessEnabled
                }
            }
            SSMobileWalletCoreEnumType.AccountSettingsType.Non3DSTransaction -> {
                successfulScreenAction = if (!enabled) {
                    WalletSdkSuccessfulScreenActivity.CardActionType.NonSecuredTransactionDisabled
                } else {
                    WalletSdkSuccessfulScreenActivity.CardActionType.NonSecuredTransactionEnabled
                }
            }
            SSMobileWalletCoreEnumType.AccountSettingsType.OverseaSpending -> {
                successfulScreenAction = if (!enabled) {
                    WalletSdkSuccessfulScreenActivity.CardActionType.OverseaSpendingDisabled
                } else {
                    WalletSdkSuccessfulScreenActivity.CardActionType.OverseaSpendingEnabled
                }
            }
            else -> {}
        }

        // Posted only after successfulScreenAction is assigned, so observers of code 2037 see the
        // new action.
        _routingLiveData.value = SSRoutingVO(
            2037,
            null
        )
    }

    /**
     * Handle the action on a card settings row
     *
     * @param rowId
     * @param enabled
     */
    fun onRowAction(rowId: String?, enabled: Boolean, activity: Activity) {
        // rowId is matched against the localized row titles from the activity's resources. It must
        // therefore be the exact title text the row builders produced. An id that matches none of
        // the branches does nothing.
        when (rowId) {
            activity.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_PHYSICAL_CONTACTLESS) -> {
                requestAccountSettingUpdate(
                    SSMobileWalletCoreEnumType.AccountSettingsType.PhysicalContactless,
                    enabled,
                    activity
                )
            }
            activity.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_NON_SECURED_TRANSACTION) -> {
                requestAccountSettingUpdate(
                    SSMobileWalletCoreEnumType.AccountSettingsType.Non3DSTransaction,
                    enabled,
                    activity
                )
            }
            activity.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_OVERSEA_SPENDING) -> {
                requestAccountSettingUpdate(
                    SSMobileWalletCoreEnumType.AccountSettingsType.OverseaSpending,
                    enabled,
                    activity
                )
            }
            activity.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_FREEZE_CARD) -> {
                // For the freeze row, enabled = true asks to suspend the card and false asks to
                // reactivate it.
                requestFreezeToggle(enabled, activity)
            }
            activity.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_CARD_REPLACEMENT) -> {
                requestCardReplacement(activity)
            }
            activity.getString(R.string.SSMOBILEWALLETSDK_CARD_FEATURE_VISA_RESET_PIN) -> {
                requestCardPinChange(activity)
            }
        }
    }

    /**
     * Build a card model from the OTP model and request a card pin reset
     *
     * @param model
     */
    fun startCardModelRequest(model: SSOtpModelVO, activity: Activity) {
        // Builds a minimal reset request: only the view model's cardId and the walletId from the
        // OTP model. No account number is set.
        try {
            SSWalletCardModelVO().apply {
                (SSWalletCardVO().apply {
                    cardId = this@CardSettingsViewModel.cardId
                }).also {
                    this.walletId = model.walletId
                    this.selectedWalletCard = it
                }

                // Runs inside the apply block, so `this` is the model just filled in.
                requestCardPinReset(this, activity)
            }
        } catch (td: WalletSdkException) {
            // Cannot crash the app for this.
        }
    }

    /**
     * Request account setting update
     *
     * @param accountSettingsType
     * @param enabled
     */
    private fun requestAccountSettingUpdate(
        accountSettingsType: SSMobileWalletCoreEnumType.AccountSettingsType,
        enabled: Boolean,
        activity: Activity
    ) {
        // Sends one account-setting change. The cached card is updated only from the server's
        // reply, never from the requested value.
        try {
            // Loading is set before the request is built, and the listener callbacks set it back
            // to false.
            _loadingLiveData.value = true
            val card = WalletSdkHolder.getInstance().walletCards?.find { it.cardId == cardId }
            val request = SSWalletCardModelVO()

            // walletId is filled with the profile's auth token. The same is done in the other
            // request builders in this class.
            request.walletId = UserProfileHolder.getInstance().getAuthToken()
            request.accountSettings = SSWalletAccountSettingsVO().also {
                it.accountSettingsType = accountSettingsType
                it.accountSettingsTypeValue = enabled
            }

            request.selectedWalletCard = SSWalletCardVO().also {
                it.cardId = this.cardId
                // The account number comes from the cached card. It is null when no cached card
                // matches cardId.
                it.walletAccountNo = card?.walletAccountNo
            }

            WalletSdkController.errorReportingCallback.submitAccountSettings(
                activity,
                request,
                object : SSWalletSdkListener {
                    override fun onError(error: SSError?) {
                        try {
                            _loadingLiveData.value = false

                            // Application-type errors only clear the loading flag. Every other
                            // error, including a null one, is posted.
                            if (error?.type != SSErrorType.SSErrorTypeApplication) {
                                _errorLiveData.value = error
                            }
                        } catch (td: WalletRewardException4) {
                            // Cannot crash the app for this.
                        }
                    }

                    override fun onResponseCompleted(response: SSResponseVO?) {
                        try {
                            _loadingLiveData.value = false
                            val replacedCardResponse = (response as SSWalletCardModelVO)
                            val verifiedCard = WalletSdkHolder.getInstance().walletCards?.find { it.cardId == cardId }
                            val account = replacedCardResponse.accountSettings
                            val accountType = account?.accountSettingsType

                            // The cache takes the value the server returned, not the one
                            // requested. For example, a request to enable overseas spending whose
                            // response value is null sets isOverseaEnabled = false. A later
                            // getCardFeatureRows then shows the toggle off.
                            if (account != null && verifiedCard != null) {
                                when (accountType) {
                                    SSMobileWalletCoreEnumType.AccountSettingsType.PhysicalContactless -> {
                                        verifiedCard.isPaywaveEnabled =
                                            account.accountSettingsTypeValue == true
                                    }
                                    SSMobileWalletCoreEnumType.AccountSettingsType.Non3DSTransaction -> {
                                        verifiedCard.isNon3DSEnabled =
                                            account.accountSettingsTypeValue == true
                                    }
                                    SSMobileWalletCoreEnumType.AccountSettingsType.OverseaSpending -> {
                                        verifiedCard.isOverseaEnabled =
                                            account.accountSettingsTypeValue == true
                                    }
                                    else -> {}
                                }
                            }

                            // The success screen is triggered only when both the setting type and
                            // its value are present in the response. Otherwise no routing is
                            // posted, though the host listener is still called below.
                            account?.let {
                                it.accountSettingsTypeValue?.let { _enabled ->
                                    it.accountSettingsType?.let {
                                        updateAccountSetting(
                                            it,
                                            _enabled
                                        )
                                    }
                                }
                            }

                            // The host SDK listener is told after the internal state and routing
                            // updates.
                            WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(response)
                        } catch (td: WalletRewardException4) {
                            // Cannot crash the app for this.
                        }
                    }

                    override fun onSubmitRequest(
                        identityKey: String?,
                        requestId: String?
                    ): String? {
                        // Request signing or identity lookup is delegated to the host listener. If
                        // none is registered, this returns null.
                        return WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(identityKey, requestId)
                    }
                })
        } catch (td: WalletSdkException) {
            // Cannot crash the app for this.
        }
    }

    /**
     * Request card replacement
     *
     */
    private fun requestCardReplacement(activity: Activity) {
        // Requests a replacement for the card identified only by its cached account number. cardId
        // is not sent.
        try {
            _loadingLiveData.value = true
            val card = WalletSdkHolder.getInstance().walletCards?.find { it.cardId == cardId }
            val request = SSWalletCardModelVO()

            request.walletId = UserProfileHolder.getInstance().getAuthToken()
            request.selectedWalletCard = SSWalletCardVO().also {
                // If no cached card matches, walletAccountNo is null in the request.
                it.walletAccountNo = card?.walletAccountNo
            }

            WalletSdkController.errorReportingCallback.submitCardReplacement(
                activity,
                request,
                object : SSWalletSdkListener {
                    override fun onError(error: SSError?) {
                        _loadingLiveData.value = false

                        if (error?.type != SSErrorType.SSErrorTypeApplication) {
                            _errorLiveData.value = error
                        }
                    }

                    override fun onResponseCompleted(response: SSResponseVO?) {
                        try {
                            _loadingLiveData.value = false
                            val replacedCardResponse = (response as SSWalletCardModelVO)
                            // The routing Intent carries both the server response and the old
                            // cached card object captured before the request. The next screen can
                            // show both.
                            val routingVO = Intent().also {
                                it.putExtra(
                                    StringDecoder.decode("", 56),
                                    replacedCardResponse
                                )
                                it.putExtra(StringDecoder.decode("", 93), card)
                            }

                            // Code 2110 is the only route that carries an Intent in this class.
                            _routingLiveData.value = SSRoutingVO(
                                2110,
                                routingVO
                            )
                            WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(replacedCardResponse)
                        } catch (td: WalletFaultTinsel) {
                            // Cannot crash the app for this.
                        }
                    }

                    override fun onSubmitRequest(
                        identityKey: String?,
                        requestId: String?
                    ): String? {
                        try {
                            return WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(
                                identityKey,
                                requestId
                            )
                        } catch (th: SSError) {
                            // An SSError thrown by the host listener gives a null answer to the
                            // SDK rather than propagating.
                            return null
                        }
                    }
                }
            )
        } catch (e: Throwable) {
            // Exceptions from building or submitting this request propagate to the onRowAction
            // caller. The loading flag set above is then left true.
            throw e
        }
    }

    /**
     * Request to freeze card
     *
     * @param enabled
     */
    private fun requestFreezeToggle(enabled: Boolean, activity: Activity) {
        // Requests suspension or reactivation. The request body holds the target status, cardId,
        // account number and the auth token as walletId.
        try {
            _loadingLiveData.value = true
            val request = SSWalletCardModelVO().apply {
                (SSWalletCardVO().apply {
                    cardId = this@CardSettingsViewModel.cardId
                    // The target status follows the toggle. For example, enabled = true gives
                    // CardStatusTypeSuspended.
                    walletAccountStatusType =
                        if (enabled) SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended
                        else SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive

                    // Inside this apply block, the bare cardId resolves to the new
                    // SSWalletCardVO's field. That field was just set to the view model's cardId,
                    // so the lookup still finds the selected card.
                    val card =
                        WalletSdkHolder.getInstance().walletCards?.find { it.cardId == cardId }
                    walletAccountNo = card?.walletAccountNo
                }).also {
                    this.walletId = UserProfileHolder.getInstance().getAuthToken()
                    this.selectedWalletCard = it
                }
            }

            WalletSdkController.errorReportingCallback.submitFreezeToggle(
                activity,
                request,
                object : SSWalletSdkListener {
                    override fun onError(error: SSError?) {
                        _loadingLiveData.value = false

                        if (error?.type != SSErrorType.SSErrorTypeApplication) {
                            _errorLiveData.value = error
                        }
                    }

                    override fun onResponseCompleted(response: SSResponseVO?) {
                        _loadingLiveData.value = false
                        (response as SSWalletCardModelVO).let {
                            // The action comes from the status in the response, not from the
                            // request. Suspended gives FreezeCard, and any other status, including
                            // null, gives UnfreezeCard.
                            successfulScreenAction = if (it.selectedWalletCard?.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended) {
                                WalletSdkSuccessfulScreenActivity.CardActionType.FreezeCard
                            } else {
                                WalletSdkSuccessfulScreenActivity.CardActionType.UnfreezeCard
                            }

                            _routingLiveData.value = SSRoutingVO(
                                2037,
                                null
                            )
                        }

                        WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(response)
                    }

                    override fun onSubmitRequest(
                        identityKey: String?,
                        requestId: String?
                    ): String? {
                        return WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(identityKey, requestId)
                    }
                }
            )
        } catch (e: Throwable) {
            // As with replacement, failures while submitting propagate to the caller and loading
            // stays true.
            throw e
        }
    }

    /**
     * Request to change card pin
     *
     */
    internal fun requestCardPinChange(activity: Activity) {
        // Starts the PIN change flow. The SDK may call back for OTP validation before completing.
        try {
            _loadingLiveData.value = true
            val request = SSWalletCardModelVO().apply {
                this.walletId = UserProfileHolder.getInstance().getAuthToken()
            }
            // The same design object, holding the parent activity, is reused for the OTP
            // validation step below.
            val designVO = SSDesignVO().apply {
                this.parentActivity = activity
            }

            WalletSdkController.errorReportingCallback.submitCardPinChange(
                activity,
                request,
                designVO,
                object : SSWalletSdkCardPinListener {

                    override fun onCancelledCardPinEntry() {
                        try {
                            _loadingLiveData.value = false
                            // On cancel, the loading flag is cleared first, then the SDK is told
                            // the PIN entry was cancelled.
                            SSMobileWalletSdk.performCancelCardPin()
                        } catch (td: WalletConsentException) {
                            // Cannot crash the app for this.
                        }
                    }

                    override fun shouldPerformOTPValidation(model: SSOtpModelVO?) {
                        try {
                            // OTP validation starts only when a host SDK listener is registered
                            // and the model carries an otp object. Otherwise the request is
                            // silently not continued.
                            WalletSdkHolder.getInstance().sdkListener?.let { sdkListener ->
                                model?.otp?.otpType = SSMobileWalletCoreEnumType.OtpType.OtpTypeResetCardPin

                                model?.otp?.let {
                                    val otpVO = SSOtpModelVO().apply {
                                        this.loginId = model?.loginId
                                        this.walletId = UserProfileHolder.getInstance().getAuthToken()
                                        this.loginType = SSMobileWalletCoreEnumType.LoginType.LoginTypeMobileNo
                                        this.otp = model?.otp
                                    }

                                    // otpAction is installed globally before validation is
                                    // submitted, so the validation outcome can reach this screen's
                                    // handler. A null otpAction replaces any earlier listener with
                                    // null.
                                    WalletSdkHolder.getInstance().otpValidateListener = otpAction

                                    // The host listener, not a listener owned by this class,
                                    // receives the OTP validation results.
                                    WalletSdkController.errorReportingCallback.submitOtpValidation(
                                        activity,
                                        designVO,
                                        otpVO,
                                        sdkListener
                                    )
                                }
                            }

                        } catch (td: Throwable) {
                            throw td
                        }
                    }

                    override fun onSubmitUpdateCardPinRequest(
                        identityKey: String?,
                        requestId: String?
                    ): String? {
                        // Returns null for the PIN update request hook, for both PIN flows.
                        return null
                    }

                    override fun onError(error: SSError?) {
                        _loadingLiveData.value = false

                        if (error?.type != SSErrorType.SSErrorTypeApplication) {
                            _errorLiveData.value = error
                        }
                    }

                    override fun onResponseCompleted(response: SSResponseVO?) {
                        try {
                            _loadingLiveData.value = false

                            // Success always maps to ChangeCardPin, whatever the response
                            // contains.
                            successfulScreenAction =
                                WalletSdkSuccessfulScreenActivity.CardActionType.ChangeCardPin
                            _routingLiveData.value = SSRoutingVO(
                                2037,
                                null
                            )

                            WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(response)
                        } catch (td: WalletConsentException) {
                            // Cannot crash the app for this.
                        }
                    }

                    override fun onSubmitRequest(
                        identityKey: String?,
                        requestId: String?
                    ): String? {
                        try {
                            return WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(
                                identityKey,
                                requestId
                            )
                        } catch (dead: WalletConsentException) {
                            return null
                        }
                    }


                })
        } catch (td: WalletSdkException) {
            // Cannot crash the app for this.
        }
    }

    /**
     * Request to reset card pin
     *
     * @param request
     */
    private fun requestCardPinReset(request: SSWalletCardModelVO, activity: Activity) {
        // Submits a PIN reset for a model built by startCardModelRequest. Cancel, error and
        // success each end by calling performCancelCardPin.
        try {
            _loadingLiveData.value = true

            WalletSdkController.errorReportingCallback.submitCardPinReset(
                activity,
                request,
                SSDesignVO().apply {
                    parentActivity = activity
                },
                object : SSWalletSdkCardPinListener {
                    // OTP validation is not requested during reset, so this callback does nothing.
                    override fun shouldPerformOTPValidation(model: SSOtpModelVO?) {}

                    override fun onSubmitUpdateCardPinRequest(
                        identityKey: String?,
                        requestId: String?
                    ): String? {
                        return null
                    }

                    override fun onCancelledCardPinEntry() {
                        SSMobileWalletSdk.performCancelCardPin()
                    }

                    override fun onError(error: SSError?) {
                        _loadingLiveData.value = false

                        if (error?.type != SSErrorType.SSErrorTypeApplication) {
                            _errorLiveData.value = error
                        }
                        // After an error, the SDK's PIN entry state is cancelled as well, matching
                        // the cancel path.
                        SSMobileWalletSdk.performCancelCardPin()
                    }

                    override fun onResponseCompleted(response: SSResponseVO?) {
                        successfulScreenAction =
                            WalletSdkSuccessfulScreenActivity.CardActionType.ResetCardPin
                        _routingLiveData.value =
                            SSRoutingVO(2037, null)

                        // Called after routing on success too, before the host listener hears the
                        // result.
                        SSMobileWalletSdk.performCancelCardPin()
                        WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(response)
                    }

                    override fun onSubmitRequest(
                        identityKey: String?,
                        requestId: String?
                    ): String? {
                        return WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(
                            identityKey,
                            requestId
                        )
                    }

                })
        } catch (td: WalletSdkException) {
            // Cannot crash the app for this.
        }
    }

    /**
     * Request CDCVM transaction
     *
     * @param transactionType
     * @param requestId
     * @param requestedData
     */
    fun requestCdcvmTransaction(
        transactionType: SSMobileWalletSdkEnum.CdcvmTransactionType,
        activity: Activity,
        requestId: String?,
        requestedData: Runnable? = null
    ) {
        // Runs the SDK's CDCVM flow for the given transaction type. On success it either runs
        // requestedData or clears the loading flag.
        try {
            val designVO = SSDesignVO().apply {
                this.parentActivity = activity
            }

            // With no auth token, the method returns before anything starts. No error or loading
            // change is posted.
            val loginId =
                UserProfileHolder.getInstance().getAuthToken() ?: return

            WalletSdkController.errorReportingCallback.runCdcvm(
                activity,
                loginId,
                designVO,
                transactionType,
                object : SSWalletSdkCdcvmListener {
                    override fun onCancelledCdcvm() {
                        try {
                            // On cancel, only the loading dialog is closed and the SDK is told.
                            // The loading LiveData is not changed.
                            LoadingDialog.dismissDialog()
                            SSMobileWalletSdk.performCancelCdcvm()
                        } catch (kill: WalletTransactionException) {
                            // Cannot crash the app for this.
                        }
                    }

                    override fun onError(error: SSError?) {
                        // Errors are posted like elsewhere. The loading flag is not reset on this
                        // path.
                        if (error?.type != SSErrorType.SSErrorTypeApplication) {
                            _errorLiveData.value = error
                        }
                    }

                    override fun onSubmitUpdateCdcvmRequest(
                        identityKey: String?,
                        requestId: String?
                    ): String? {
                        return null
                    }

                    override fun onResponseCompleted(response: SSResponseVO?) {
                        try {
                            // Clear request state.
                            WalletSdkController.errorReportingCallback.clearRequestState()

                            // A null error is passed, so finishRequest either runs requestedData
                            // or only clears loading.
                            finishRequest(requestedData, null)
                            WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(response)
                        } catch (dead: WalletTransactionException) {
                            // Cannot crash the app for this.
                        }
                    }

                    override fun onSubmitRequest(
                        identityKey: String?,
                        requestId: String?
                    ): String? {
                        return WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(
                            identityKey,
                            requestId
                        )
                    }

                    override fun shouldPerformOTPValidation(model: SSOtpModelVO?) {
                    }
                }
            )
        } catch (td: WalletSdkException) {
            // Cannot crash the app for this.
        }
    }

    /**
     * Finish current request
     *
     * @param requestedData
     * @param error
     */
    private fun finishRequest(requestedData: Runnable?, error: SSError?) {
        try {
            // When a follow-up is given, it alone runs and the LiveData is untouched, so it is
            // responsible for loading and errors. Without one, any error is posted first, then
            // loading is set to false.
            if (requestedData != null) {
                requestedData.run()
            } else {
                if (error != null) _errorLiveData.value = error

                _loadingLiveData.value = false
            }
        } catch (th: WalletSdkException) {
            // Cannot crash the app for this.
        }
    }

    init {
        // Placed after all property declarations because Kotlin runs initializers in source order.
        // If this block came before the cardId declaration, that field's `= null` initializer
        // would run after it and erase the value read from the Intent.
        loadFromIntent()
    }
}
