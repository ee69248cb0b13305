/*
 * Backs a card-limit settings screen by turning a wallet card, read from the launch Intent, into
 * selectable limit rows and then into a limit-update request. CardLimitViewModel reads the card
 * once during construction, so buildLimitSections and applyLimitSelection see the same card for
 * the ViewModel's whole life. A tapped row's tag and title go to applyLimitSelection, which maps
 * them to an account-settings type and sends the model to WalletSdkController through
 * submitWalletLimit. Outcomes come back only through the loading, error and routing LiveData,
 * which the screen must observe. IntentViewModelFactory exists so the ViewModel can be built with
 * the Intent that its init block needs.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.SSMobileWalletSdk
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSectionModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletAccountSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Groups the ViewModel and its factory; the outer class holds no state of its own.
 */
internal class CardLimitViewModels {

    /**
     * The Intent passed in must already carry the serialized card extra, because it is read only
     * once, in init, and never again.
     */
    internal class CardLimitViewModel(val launchIntent: Intent) : ViewModel() {

        // region Private Properties
        private var selectedWalletCard: SSWalletCardVO? = null
        /**
         * Set only by applyLimitSelection and read later in the completion callback, so it holds
         * the type of the most recent matched selection.
         */
        private var selectedLimitType: String? = null
        // endregion
        // region Private Livedata
        private val errorData = MutableLiveData<SSError>()
        /**
         * Set to true when a submit starts and to false on error or completion; requestCdcvm never
         * changes it.
         */
        private val loadingData = MutableLiveData<Boolean>()
        /**
         * Each value carries a request code and an Intent holding the updated card and the chosen
         * limit type, for the observing screen to act on.
         */
        private val routingData = MutableLiveData<SSRoutingVO>()
        // endregion
        // region Public Livedata
        val errorLiveData: LiveData<SSError>?
            get() = try { errorData } catch (e: ViewModelGuardException) { null }
        /**
         * Exposed as read-only LiveData so only this ViewModel can post values; the catch branch
         * returns null instead of the stream.
         */
        val loadingLiveData: LiveData<Boolean>?
            get() = try { loadingData } catch (e: ViewModelGuardException) { null }
        val routingLiveData: LiveData<SSRoutingVO>?
            get() = try { routingData } catch (e: ViewModelGuardException) { null }
        // endregion
        // region Init
        init {
            // Runs before any public method can be called, so the card is already in place when
            // sections are built or a selection is applied.
            loadSelectedCard()
        }
        // endregion
        // region Limit Helpers
        fun buildLimitSections(): List<SSSectionModelVO> {
            // Builds one section of three rows and, for some cards, a second section of three rows
            // with the same titles.
            val sectionModels = mutableListOf<SSSectionModelVO>()
            // Declared var because the same name is reused for the header of the optional second
            // section.
            var headerModel = SSSingleRowModelVO()
            // The holder's context may be null, and then every header, title and tag built here is
            // null too.
            headerModel.rowDescription = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_ONLINE_PIN)
            // Each row's rowTag holds the limit-type string and its title holds the period string;
            // applyLimitSelection compares against these same resource strings, so changing a
            // resource here changes what it matches.
            val rowModels = mutableListOf<SSSingleRowModelVO>(
                SSSingleRowModelVO(
                    true,
                    WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton,
                    WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_PER_TRANSACTION_TITLE),
                    null,
                    0,
                    false
                ).apply { rowTag = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_ONLINE_PIN) },
                SSSingleRowModelVO(
                    true,
                    WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton,
                    WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_DAILY_TRANSACTION_TITLE),
                    null,
                    0,
                    false
                ).apply { rowTag = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_ONLINE_PIN) },
                SSSingleRowModelVO(
                    true,
                    WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton,
                    WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MONTHLY_TRANSACTION_TITLE),
                    null,
                    0,
                    false
                ).apply { rowTag = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_ONLINE_PIN) }
            )
            sectionModels.add(SSSectionModelVO(headerModel, rowModels))
            // Both checks use safe calls, so a null card fails the first comparison and the
            // contactless section is skipped.
            if (selectedWalletCard?.cardFormType == SSMobileWalletCoreEnumType.CardFormType.CardFormTypePhysical &&
                selectedWalletCard?.isPaywaveEnabled == true) {
                headerModel = SSSingleRowModelVO()
                headerModel.rowDescription = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_CONTACTLESS)
                // Same three titles as the first section, but tagged with the contactless type so
                // a tap maps to the contactless settings types.
                val paywaveModels = mutableListOf<SSSingleRowModelVO>(
                    SSSingleRowModelVO(
                        true,
                        WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton,
                        WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_PER_TRANSACTION_TITLE),
                        null,
                        0,
                        false
                    ).apply { rowTag = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_CONTACTLESS) },
                    SSSingleRowModelVO(
                        true,
                        WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton,
                        WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_DAILY_TRANSACTION_TITLE),
                        null,
                        0,
                        false
                    ).apply { rowTag = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_CONTACTLESS) },
                    SSSingleRowModelVO(
                        true,
                        WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton,
                        WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MONTHLY_TRANSACTION_TITLE),
                        null,
                        0,
                        false
                    ).apply { rowTag = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_CONTACTLESS) }
                )
                sectionModels.add(SSSectionModelVO(headerModel, paywaveModels))
            }
            // Example: a physical card with isPaywaveEnabled true gives 2 sections and 6 rows; any
            // other card, or a null card, gives 1 section and 3 rows.
            return sectionModels
        }
        private fun loadSelectedCard() {
            // With no extras the card is left as it was, which is null in init.
            if (launchIntent.extras != null) {
                selectedWalletCard = launchIntent.extras?.let {
                    // From API 33 the typed getSerializable overload is used; older versions use
                    // the untyped call with a cast.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(StringDecoder.copyValueOf("", 76), SSWalletCardVO::class.java)
                    }
                    else {
                        // The safe cast turns a missing or mismatched extra into null rather than
                        // throwing.
                        it.getSerializable(StringDecoder.copyValueOf("", 76)) as? SSWalletCardVO
                    } as? SSWalletCardVO
                }
            }
        }
        fun submitWalletLimit(walletCardModelVO: SSWalletCardModelVO, parentActivity: Activity) {
            try {
                loadingData.value = true
                // Overwrites walletId with the current auth token from UserProfileHolder, which
                // may be null.
                walletCardModelVO.walletId = UserProfileHolder.getInstance().getAuthToken()
                WalletSdkController.updateWalletLimit(parentActivity, walletCardModelVO, object :
                    SSWalletSdkListener {
                    // Hands the client and server random values to the host SDK listener and
                    // returns its answer, or null when no listener is set.
                    override fun onSubmitRequest(clientRandom: String?, serverRandom: String?): String? {
                        try {
                            WalletSdkHolder.getInstance().sdkListener?.let {
                                return it.onSubmitRequest(clientRandom, serverRandom)
                            }
                            return null
                        } catch (e: CallbackGuardException) { return null }
                    }
                    override fun onError(error: SSError?) {
                        loadingData.value = false
                        // Loading is always cleared, but errors of type SSErrorTypeApplication are
                        // not posted to the error stream.
                        if (error?.type != SSErrorType.SSErrorTypeApplication)
                            errorData.value = error
                    }
                    override fun onResponseCompleted(responseModelVO: SSResponseVO?) {
                        try {
                            loadingData.value = false
                            // Assumes the response is an SSWalletCardModelVO; a null response or a
                            // different subtype fails this cast.
                            val updatedCardModelVO = responseModelVO as SSWalletCardModelVO
                            // Wraps the single returned accountSettings into a one-element list,
                            // replacing whatever list the response held.
                            updatedCardModelVO.accountSettingsList = mutableListOf<SSWalletAccountSettingsVO>(updatedCardModelVO.accountSettings)
                            // Posted before the host listener is told, so the screen's routing
                            // observer runs on the same response the host receives next.
                            routingData.value =
                                SSRoutingVO(
                                    2075,
                                    Intent().apply {
                                        putExtra(StringDecoder.copyValueOf("", 55), updatedCardModelVO)
                                        // Carries the limit type recorded by the last matching
                                        // applyLimitSelection call, or null if none matched.
                                        putExtra(StringDecoder.copyValueOf("", 57), selectedLimitType)
                                    }
                                )
                            WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(responseModelVO)
                        } catch (e: CallbackGuardException) {}
                    }
                })
            } catch (e: ViewModelGuardException) {}
        }
        // endregion
        // region Public Methods
        fun applyLimitSelection(limitType: String?, limitValue: String?, parentActivity: Activity) {
            try {
                // A fresh model is built for every call, so no settings carry over from an earlier
                // selection.
                val walletCardModelVO = SSWalletCardModelVO()
                walletCardModelVO.selectedWalletCard = selectedWalletCard
                // When either argument is null or empty, no accountSettings is set, yet the model
                // is still submitted below with only the card filled in.
                if (limitType != null && limitType.isNotEmpty() && (limitValue != null && limitValue.isNotEmpty())) {
                    // Matching uses the activity's localized strings. Example: limitType set to
                    // the online PIN string and limitValue set to the daily title gives
                    // MaxDailySpending.
                    if (limitType == parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_ONLINE_PIN)) {
                        // Recorded only when the type matches; a type matching neither branch
                        // leaves the previous value in place.
                        selectedLimitType = parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_ONLINE_PIN)
                        if (limitValue == parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_PER_TRANSACTION_TITLE)) {
                            walletCardModelVO.accountSettings = SSWalletAccountSettingsVO().apply {
                                accountSettingsType = SSMobileWalletCoreEnumType.AccountSettingsType.MaxTransactionSpending
                            }
                        }
                        else if (limitValue == parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_DAILY_TRANSACTION_TITLE)) {
                            walletCardModelVO.accountSettings = SSWalletAccountSettingsVO().apply {
                                accountSettingsType = SSMobileWalletCoreEnumType.AccountSettingsType.MaxDailySpending
                            }
                        }
                        else if (limitValue == parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MONTHLY_TRANSACTION_TITLE)) {
                            walletCardModelVO.accountSettings = SSWalletAccountSettingsVO().apply {
                                accountSettingsType = SSMobileWalletCoreEnumType.AccountSettingsType.MaxMonthlySpending
                            }
                        }
                    }
                    else if (limitType == parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_CONTACTLESS)) {
                        // The contactless branch maps the same three titles to the contactless
                        // spending types.
                        selectedLimitType = parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_TYPE_CONTACTLESS)
                        if (limitValue == parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_PER_TRANSACTION_TITLE)) {
                            walletCardModelVO.accountSettings = SSWalletAccountSettingsVO().apply {
                                accountSettingsType = SSMobileWalletCoreEnumType.AccountSettingsType.MaxContactlessTrxSpending
                            }
                        }
                        else if (limitValue == parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_DAILY_TRANSACTION_TITLE)) {
                            walletCardModelVO.accountSettings = SSWalletAccountSettingsVO().apply {
                                accountSettingsType = SSMobileWalletCoreEnumType.AccountSettingsType.MaxContactlessDailySpending
                            }
                        }
                        else if (limitValue == parentActivity.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MONTHLY_TRANSACTION_TITLE)) {
                            walletCardModelVO.accountSettings = SSWalletAccountSettingsVO().apply {
                                accountSettingsType = SSMobileWalletCoreEnumType.AccountSettingsType.MaxContactlessMonthlySpending
                            }
                        }
                    }
                }
                // Submission runs for every call that reaches this line, whatever the matching
                // above found.
                submitWalletLimit(walletCardModelVO, parentActivity)
            } catch (e: ViewModelGuardException) {}
        }
        /**
         * The callback runs only after a successful response, never on error or cancel.
         */
        fun requestCdcvm(parentActivity: Activity, callback: Runnable? = null) {
            try {
                val designVO = SSDesignVO()
                designVO.parentActivity = parentActivity
                // Without an auth token nothing is started, so no listener method and no callback
                // ever run.
                UserProfileHolder.getInstance().getAuthToken()?.let {
                    WalletSdkController.startCdcvmTransaction(
                        parentActivity,
                        it,
                        designVO,
                        SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                        object : SSWalletSdkCdcvmListener {
                            override fun onCancelledCdcvm() {
                                // Cancelling from the verification UI also ends the SDK's
                                // verification flow.
                                SSMobileWalletSdk.performCancelCdcvm()
                            }
                            override fun onError(error: SSError?) {
                                // Same filter as the submit flow, but the loading stream is left
                                // untouched here.
                                if (error?.type != SSErrorType.SSErrorTypeApplication)
                                    errorData.value = error
                            }
                            override fun onResponseCompleted(responseModelVO: SSResponseVO?) {
                                // The verification flow is ended first, then the host listener is
                                // told, and only then does the caller's callback run.
                                SSMobileWalletSdk.performCancelCdcvm()
                                WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(responseModelVO)
                                callback?.run()
                            }
                            // Delegates to the host listener, as the submit flow does; null when
                            // no listener is set.
                            override fun onSubmitRequest(clientRandom: String?, serverRandom: String?): String? {
                                WalletSdkHolder.getInstance().sdkListener?.let {
                                    return it.onSubmitRequest(clientRandom, serverRandom)
                                }
                                return null
                            }
                            override fun onSubmitUpdateCdcvmRequest(clientRandom: String?, serverRandom: String?): String? {
                                // Always returns null.
                                return null
                            }
                            // OTP validation requests are ignored.
                            override fun shouldPerformOTPValidation(otpModelVO: SSOtpModelVO?) {}
                        })
                }
            } catch (e: ViewModelGuardException) {}
        }
        // endregion
    }

    /**
     * Needed because the ViewModel has no no-argument constructor; the stored Intent is handed to
     * every instance this factory creates.
     */
    internal class IntentViewModelFactory(val intent: Intent) : ViewModelProvider.NewInstanceFactory() {
        // region Public Methods
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            try {
                // The requested modelClass is not checked; a CardLimitViewModel is always built
                // and cast to T.
                @Suppress("UNCHECKED_CAST")
                return CardLimitViewModel(intent) as T
            } catch (e: ViewModelGuardException) {
                // Fallback path that hands back null typed as T.
                return null as T
            }
        }
        // endregion
    }
}
