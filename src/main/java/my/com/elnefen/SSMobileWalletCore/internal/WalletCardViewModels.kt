/*
 * Keeps the state of a payment-card screen in an Android ViewModel, which its factory builds from
 * an Intent, and exposes error, loading, processing and routing LiveData for the screen to
 * observe. On construction it reads a card model from the Intent extras and resolves the selected
 * card against the cards held by WalletSdkHolder; a later initializer then reads the model again
 * from the extras. Screen actions go through WalletSdkController.actions: syncing data, a CDCVM
 * check whose listener then activates the card or shows its details, and submitting edited
 * spending limits. Most SDK callbacks pass submit requests and completed responses on to the host
 * listener in WalletSdkHolder, clear loading, and publish errors that are not application-type.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.util.Log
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
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSyncDataListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.WalletSdkCardAcknowledgementActivity
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import java.io.Serializable
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.AccountSettingsType
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletAccountSettingsVO

/**
 * Groups the factory and the view model and holds no state of its own.
 */
class WalletCardViewModels {
    class WalletCardViewModelFactory(private val intent: Intent) : ViewModelProvider.NewInstanceFactory() {

        fun getIntent(): Intent {
            return intent
        }

        /**
         * The requested modelClass is never checked. Whatever class is asked for, a
         * WalletCardViewModel for the stored Intent is built and cast to T, so this factory fits
         * only requests for WalletCardViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return try {
                WalletCardViewModel(intent) as T
            } catch (e: WalletFaultMike) {
                null as T
            }
        }
    
    }
    /**
     * The card id and selected card are plain fields that selectCard keeps in step. The LiveData
     * fields are written only inside this class and are read by the screen through the getters or
     * the Result properties.
     */
    class WalletCardViewModel(private val intent: Intent) :
        ViewModel() {

        /**
         * Holds the latest error to show. Application-type errors are filtered out before they are
         * posted, so they never arrive here.
         */
        private val errorLiveData: MutableLiveData<SSError?> = MutableLiveData()
        private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
        /**
         * Carries the next navigation step as a numeric routing code plus an optional Intent of
         * extras.
         */
        private val routingLiveData: MutableLiveData<SSRoutingVO> = MutableLiveData()
        /**
         * Set, always to true, only after syncData completes, as a signal that the card list was
         * refreshed and the selection resolved again.
         */
        private val processingLiveData: MutableLiveData<Boolean> = MutableLiveData()

        /**
         * The id of the card the screen works on. showCardDetails and activateCard send it to the
         * SDK, and selectCard may replace it with the id of the only known card.
         */
        private var cardId: String? = null
        private var selectedCard: SSWalletCardVO? = null
        /**
         * Public, and written twice during construction: first by loadCardFromIntent in the first
         * init block, then by the later init block, which replaces it and sets it to null when its
         * extra is missing.
         */
        var walletCardModel: SSWalletCardModelVO? = null
        // Name and image of the card being activated, shown on the acknowledgement screen
        private var prefilledCard: SSWalletCardVO? = null

        //region Start region initialization
        init {
            // Kotlin runs initializers in declaration order. The fields this call writes are
            // declared above it, so their own initializers have already run and cannot reset what
            // it sets. The later init block runs after this one.
            loadCardFromIntent()
        }
        //endregion Start region initialization

        //region Getters
        fun getSelectedCard(): SSWalletCardVO? {
            return selectedCard
        }

        /**
         * Each getter returns the backing MutableLiveData typed as LiveData, so the screen can
         * observe values but cannot post them.
         */
        fun getError(): LiveData<SSError?>? {
            return try {
                errorLiveData
            } catch (e: WalletFaultMike) {
                null
            }
        }

        fun getLoading(): LiveData<Boolean>? {
            return try {
                loadingLiveData
            } catch (e: WalletFaultMike) {
                null
            }
        }

        fun getProcessing(): LiveData<Boolean>? {
            return try {
                processingLiveData
            } catch (e: WalletFaultMike) {
                null
            }
        }

        fun getRouting(): LiveData<SSRoutingVO>? {
            return try {
                routingLiveData
            } catch (e: WalletFaultMike) {
                null
            }
        }

        fun getCardId(): String? {
            return cardId
        }
        fun getIntent(): Intent {
            return intent
        }
        //endregion Getters

        //region Setter
        fun setCardId(cardId: String?) {
            // Changing the id alone does not update selectedCard. syncData follows this call with
            // selectCard so the two match.
            try {
                this.cardId = cardId
            } catch (e: WalletFaultMike) {
            }
        }

        fun setSelectedCard(selectedCard: SSWalletCardVO?) {
            try {
                this.selectedCard = selectedCard
            } catch (e: WalletFaultMike) {
            }
        }
        //endregion Setter

        private fun loadCardFromIntent() {
            try {
                // With no extras nothing is loaded and selectCard does not run, so cardId and
                // selectedCard stay null.
                if (intent.extras != null) {
                    val extras = intent.extras
                    walletCardModel = if (extras != null) {
                        // The extras key is produced by StringDecoder at call time. It has to
                        // match the key the launching screen used, or the lookup gives null.
                        val key = StringDecoder.copyValueOf(
                            "",
                            75
                        )
                        // The typed getSerializable overload only exists from API 33
                        if (Build.VERSION.SDK_INT >= 33) {
                            extras.getSerializable(key, SSWalletCardModelVO::class.java)
                        } else {
                            // Older API levels return an untyped value. The as? cast turns a
                            // missing or differently typed extra into null instead of throwing.
                            extras.getSerializable(key) as? SSWalletCardModelVO
                        }
                    } else {
                        null
                    }
                    // The selection starts from the card carried in the model. A null model makes
                    // both the selection and the id null before selectCard runs.
                    selectedCard = walletCardModel?.selectedWalletCard
                    cardId = selectedCard?.cardId
                    // Passing true lets selectCard adopt the single known card as the selection
                    // even when the Intent named no card.
                    selectCard(true)
                }
            } catch (e: WalletFaultMike) {
            }
        }

        /**
         * Sends the SDK a new model that holds only the current cardId and the session auth token,
         * not the model read from the Intent. It is called only from CdcvmTransactionListener
         * after a successful CDCVM check.
         */
        private fun showCardDetails(activity: Activity) {
            try {
                // The response and error callbacks below set loading back to false.
                loadingLiveData.value = true
                val walletCardModel = SSWalletCardModelVO()
                val card = SSWalletCardVO()
                card.cardId = cardId
                walletCardModel.selectedWalletCard = card
                // walletId takes the session's auth token, the same value that syncData and
                // performCdcvm pass as the user id.
                walletCardModel.walletId = WalletSessionHolder.getInstance().getAuthToken()
                val designVO = SSDesignVO()
                designVO.setParentActivity(activity)
                WalletSdkController.actions.showCardDetails(
                    activity,
                    walletCardModel,
                    designVO,
                    object : SSWalletSdkListener {
                        // Passes the SDK's request to the host listener registered in
                        // WalletSdkHolder and returns its answer. With no listener registered,
                        // null goes back to the SDK.
                        override fun onSubmitRequest(request: String?, argument: String?): String? {
                            try {
                                val listener: SSWalletSdkListener? =
                                    WalletSdkHolder.getInstance().sdkListener
                                if (listener != null) {
                                    return listener.onSubmitRequest(request, argument)
                                }
                            } catch (e: WalletWebViewException) {
                            }
                            return null
                        }

                        override fun onResponseCompleted(response: SSResponseVO?) {
                            // Loading is cleared before the host listener is told of the response.
                            loadingLiveData.value = false
                            val listener: SSWalletSdkListener? =
                                WalletSdkHolder.getInstance().sdkListener
                            if (listener != null) {
                                listener.onResponseCompleted(response)
                            }
                        }

                        override fun onError(error: SSError?) {
                            loadingLiveData.value = false
                            // An application-type error only clears loading. Any other type,
                            // including a null error, is posted for the screen.
                            if (error?.type != SSErrorType.SSErrorTypeApplication) {
                                errorLiveData.value = error
                            }
                        }
                    }
                )
            } catch (e: WalletFaultMike) {
            }
        }

        /**
         * Returns the card-settings rows in display order: an activate row only when the card is
         * pending activation, then view details, transaction settings, security settings and
         * transaction limit. A pending card therefore gets five rows and any other status gets
         * four, which moves every position by one. For example, view details sits at index 1 for a
         * pending card and at index 0 otherwise.
         */
        fun buildRows(card: SSWalletCardVO): ArrayList<SSSingleRowModelVO>? {
            return try {
                val rowModels: ArrayList<SSSingleRowModelVO> = ArrayList<SSSingleRowModelVO>()
                // Worked out once and applied to both the transaction settings row and the
                // transaction limit row.
                val isInactive: Boolean =
                    ErrorMessageFormatter.ParameterLoader.isCardInactive(card)
                if (card.cardStatusType ==
                    SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation
                ) {
                    val activateCardSingleRowModel = SSSingleRowModelVO()
                    // Titles come from the context held by WalletSdkHolder. With no context the
                    // titles stay null.
                    activateCardSingleRowModel.rowTitle = WalletSdkHolder.getInstance().context?.getString(
                        R.string.SSMOBILEWALLETSDK_WALLET_CARD_ACTIVATE_CARD_TITLE
                    )
                    activateCardSingleRowModel.isShowIconImage = true
                    activateCardSingleRowModel.rightButton =
                        WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton
                    rowModels.add(activateCardSingleRowModel)
                }
                val viewCardDetailsModel = SSSingleRowModelVO()
                viewCardDetailsModel.rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_VIEW_CARD_DETAILS)
                viewCardDetailsModel.isShowIconImage = true
                viewCardDetailsModel.rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton
                rowModels.add(viewCardDetailsModel)
                val transactionSettingsModel = SSSingleRowModelVO()
                transactionSettingsModel.rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_TRANSACTION_SETTINGS)
                transactionSettingsModel.isShowIconImage = true
                transactionSettingsModel.rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton
                transactionSettingsModel.isInactive = isInactive
                rowModels.add(transactionSettingsModel)
                val securitySettingsModel = SSSingleRowModelVO()
                securitySettingsModel.rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_SECURITY_SETTINGS)
                securitySettingsModel.isShowIconImage = true
                securitySettingsModel.rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton
                // Security settings follows a different rule from the other rows. It is marked
                // inactive only when the card's actionByUserLevelType is SystemPortalUser,
                // whatever isInactive says.
                securitySettingsModel.isInactive =
                    card.actionByUserLevelType == SSMobileWalletCoreEnumType.UserType.SystemPortalUser
                rowModels.add(securitySettingsModel)
                val transactionLimitModel = SSSingleRowModelVO()
                transactionLimitModel.rowTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_CARD_SETTINGS_TRANSACTION_LIMIT)
                transactionLimitModel.isShowIconImage = true
                transactionLimitModel.rightButton = WalletSdkEnum.RecyclerViewSingleRowShowButton.RightArrowButton
                transactionLimitModel.isInactive = isInactive
                rowModels.add(transactionLimitModel)
                // The list holds at least four rows at this point, so the list itself is returned.
                // Null comes only from the catch branch.
                if (rowModels.isEmpty()) null else if (rowModels.isNotEmpty()) rowModels else null
            } catch (e: WalletFaultMike) {
                null
            }
        }

        /**
         * Resolves the selection against the card list in WalletSdkHolder. With exactly one card
         * that has a non-empty id, cardId becomes that id whatever it was before, and that card is
         * selected when isFirstLoad is true. With several cards, the card whose id equals cardId
         * is selected, and the last match wins. For example, ids "1" and "2" with cardId "2"
         * select the second card. With no match, or with a null or empty list, selectedCard keeps
         * its earlier value.
         */
        private fun selectCard(isFirstLoad: Boolean) {
            val cards = WalletSdkHolder.getInstance().walletCards
            if (cards != null) {
                if (cards.size == 1) {
                    if (!cards[0].cardId.isNullOrEmpty()) {
                        cardId = cards[0].cardId
                        if (isFirstLoad) {
                            selectedCard = cards[0]
                        }
                    }
                } else if (cards.size > 1) {
                    for (card in cards) {
                        if (!card.cardId.isNullOrEmpty() &&
                            card.cardId == cardId
                        ) selectedCard = card
                    }
                }
            }
        }

        /**
         * Refreshes wallet data through the SDK using the session's auth token as the user id. On
         * success it resolves the selection again for cardIdToSelect. With no auth token no
         * request is sent.
         */
        fun syncData(
            loading: Boolean,
            activity: Activity,
            cardIdToSelect: String?,
            dataPermission: Runnable? = null
        ) {
            // Loading is shown only when the caller asks for it. Both the completion and error
            // callbacks set it to false.
            if (loading) {
                loadingLiveData.value = true
            }
            val userId: String? = WalletSessionHolder.getInstance().getAuthToken()
            if (userId != null) {
                WalletSdkController.actions.syncData(
                    activity,
                    userId,
                    object : SSWalletSdkSyncDataListener {
                        override fun onSubmitRequest(request: String?, argument: String?): String? {
                            val listener: SSWalletSdkListener? =
                                WalletSdkHolder.getInstance().sdkListener
                            if (listener != null) {
                                return listener.onSubmitRequest(request, argument)
                            }
                            return null
                        }

                        override fun onResponseCompleted(response: SSResponseVO?) {
                            loadingLiveData.value = false
                            // The id must be stored before selectCard runs, because with several
                            // cards selectCard matches against cardId. With a single card, that
                            // card's own id replaces it.
                            setCardId(cardIdToSelect)
                            try {
                                selectCard(true)
                            } catch (e: WalletFaultMike) {
                            }
                            // Posted only after the selection has been resolved again, so
                            // observers reading getSelectedCard see the refreshed card.
                            processingLiveData.value = true
                            val listener: SSWalletSdkListener? =
                                WalletSdkHolder.getInstance().sdkListener
                            if (listener != null) {
                                listener.onResponseCompleted(response)
                            }
                        }

                        override fun onError(error: SSError?) {
                            loadingLiveData.value = false
                            if (error?.type != SSErrorType.SSErrorTypeApplication) {
                                errorLiveData.value = error
                            }
                        }

                        // The status and CDCVM-update hooks of the sync listener answer null
                        // without asking the host listener.
                        override fun onSubmitCheckStatusRequest(
                            request: String?,
                            argument: String?
                        ): String? {
                            return null
                        }

                        override fun onSubmitUpdateCdcvmRequest(
                            request: String?,
                            argument: String?
                        ): String? {
                            return null
                        }
                    }
                )
            }
        }

        /**
         * Starts the SDK's CDCVM check for the auth token. The outcome goes to a
         * CdcvmTransactionListener that carries the transaction type, this view model, the
         * activity and the title, and that listener decides what runs after a successful check.
         * With no auth token nothing starts.
         */
        fun performCdcvm(
            cdcvmTransactionType: SSMobileWalletSdkEnum.CdcvmTransactionType,
            activity: Activity,
            title: String?,
            dataPermission: Runnable? = null
        ) {
            val designVO = SSDesignVO()
            designVO.setParentActivity(activity)
            val userId: String? = WalletSessionHolder.getInstance().getAuthToken()
            if (userId != null) {
                WalletSdkController.actions.cdcvmValidation(
                    activity, userId, designVO, cdcvmTransactionType,
                    CdcvmTransactionListener(
                        cdcvmTransactionType,
                        this,
                        activity,
                        title
                    )
                )
            }
        }

        /**
         * Activates the current card through the SDK. The outcome is delivered as a routing step
         * to an acknowledgement screen, both on success and on error, rather than through
         * errorLiveData.
         */
        private fun activateCard(activity: Activity) {
            try {
                loadingLiveData.value = true
                val designVO = SSDesignVO()
                designVO.setParentActivity(activity)
                val walletCardModel = SSWalletCardModelVO()
                val card = SSWalletCardVO()
                card.cardId = this.cardId
                walletCardModel.selectedWalletCard = card
                walletCardModel.walletId = WalletSessionHolder.getInstance().getAuthToken()
                // The card's name and image are captured from WalletSdkHolder before the SDK call,
                // because the response card is filled from prefilledCard when activation
                // completes. If the id is not found, prefilledCard keeps its earlier value.
                if (cardId != null) {
                    val currentCard = WalletSdkHolder.getInstance().findWalletCardById(cardId!!)
                    if (currentCard != null) {
                        val cardToPersist = SSWalletCardVO()
                        cardToPersist.cardName = currentCard.cardName
                        cardToPersist.cardImgSmallUrl = currentCard.cardImgLargeUrl
                        prefilledCard = cardToPersist
                    }
                }
                WalletSdkController.actions.activateVisaCard(
                    activity,
                    walletCardModel,
                    designVO,
                    object : SSWalletActivateVisaCardListener {
                        // Leaving card detail entry only clears loading. Leaving at PIN entry also
                        // tells the SDK to cancel the activation.
                        override fun onCancelledCardDetailEntry() {
                            loadingLiveData.value = false
                        }

                        override fun onCancelledCardPin() {
                            try {
                                Log.i(
                                    StringDecoder.copyValueOf("", 55),
                                    StringDecoder.copyValueOf("", 29)
                                )
                                SSMobileWalletSdk.performCancelActivateVisaCard()
                                loadingLiveData.value = false
                            } catch (e: SdkFaultIndia) {
                            }
                        }

                        override fun onSubmitRequest(request: String?, argument: String?): String? {
                            val listener: SSWalletSdkListener? =
                                WalletSdkHolder.getInstance().sdkListener
                            if (listener != null) {
                                return listener.onSubmitRequest(request, argument)
                            }
                            return null
                        }

                        override fun onResponseCompleted(response: SSResponseVO?) {
                            loadingLiveData.value = false
                            // A plain cast, so the acknowledgement extras below are built from the
                            // card model the SDK returns.
                            val responseModel = response as SSWalletCardModelVO
                            val selectedWalletCard: SSWalletCardVO? =
                                responseModel.selectedWalletCard
                            if (selectedWalletCard != null) {
                                // The returned card's name and small image are overwritten with
                                // the values captured before the call. With no captured card they
                                // become null.
                                selectedWalletCard.cardName = prefilledCard?.cardName
                                selectedWalletCard.cardImgSmallUrl =
                                    prefilledCard?.cardImgSmallUrl
                            }
                            // Routes with the activated-card acknowledgement type, passed as its
                            // ordinal, and the returned card as extras. This response is not
                            // passed on to the host listener.
                            routingLiveData.value = SSRoutingVO(
                                2073,
                                Intent().apply {
                                    putExtra(
                                        StringDecoder.copyValueOf(
                                            "",
                                            73
                                        ),
                                        WalletSdkCardAcknowledgementActivity.AcknowledgementType.ActivatedCard.ordinal
                                    )
                                    putExtra(
                                        StringDecoder.copyValueOf(
                                            "",
                                            72
                                        ),
                                        responseModel.selectedWalletCard
                                    )
                                }
                            )
                        }

                        override fun onError(error: SSError?) {
                            try {
                                loadingLiveData.value = false
                                // The error is turned into a routing step whose extras carry an
                                // apply-card acknowledgement type and the error's code and
                                // message. No type filter is applied here, so application-type
                                // errors are routed too.
                                routingLiveData.value = SSRoutingVO(
                                    2032,
                                    Intent().apply {
                                        putExtra(
                                            StringDecoder.copyValueOf(
                                                "",
                                                15
                                            ),
                                            WalletSdkEnum.AcknowledgementType.ApplyCard
                                        )
                                        putExtra(
                                            StringDecoder.copyValueOf(
                                                "",
                                                21
                                            ),
                                            error?.code
                                        )
                                        putExtra(
                                            StringDecoder.copyValueOf(
                                                "",
                                                109
                                            ),
                                            error?.message
                                        )
                                    }
                                )
                            } catch (e: SdkFaultIndia) {
                            }
                        }
                    }
                )
            } catch (e: WalletFaultMike) {
            }
        }

        /**
         * A nested class, not an inner one, so it holds the view model in a field. Being nested,
         * it can still call the view model's private activateCard and showCardDetails and write
         * its private errorLiveData.
         */
        class CdcvmTransactionListener internal constructor(
            private val type: SSMobileWalletSdkEnum.CdcvmTransactionType,
            private val viewModel: WalletCardViewModel,
            private val activity: Activity,
            private val title: String?
        ) : SSWalletSdkCdcvmListener {
            /**
             * OTP validation requests from the SDK are ignored.
             */
            override fun shouldPerformOTPValidation(otpModelVO: SSOtpModelVO?) {
            }

            override fun onSubmitUpdateCdcvmRequest(request: String?, argument: String?): String? {
                return null
            }

            override fun onSubmitRequest(request: String?, argument: String?): String? {
                try {
                    val listener: SSWalletSdkListener? = WalletSdkHolder.getInstance().sdkListener
                    if (listener != null) {
                        return listener.onSubmitRequest(request, argument)
                    }
                } catch (e: WalletTimeoutException3) {
                }
                return null
            }

            /**
             * The CDCVM session is finished before any follow-up action starts. A premium Visa
             * card check leads to activation only when the title given to performCdcvm equals the
             * activate-card title string. A view-details check shows the card details, and other
             * types do nothing. In every case the response is then passed on to the host listener.
             */
            override fun onResponseCompleted(response: SSResponseVO?) {
                WalletSdkController.actions.finishCdcvm()
                when (type) {
                    // For example, a premium Visa card check started with any other title finishes
                    // CDCVM and tells the host listener, but does not activate the card.
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard -> if (title == activity.getString(
                            R.string.SSMOBILEWALLETSDK_WALLET_CARD_ACTIVATE_CARD_TITLE
                        )
                    ) {
                        viewModel.activateCard(activity)
                    }
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeViewVisaCardDetails -> {
                        viewModel.showCardDetails(activity)
                    }
                    else -> {}
                }
                val listener: SSWalletSdkListener? = WalletSdkHolder.getInstance().sdkListener
                if (listener != null) {
                    listener.onResponseCompleted(response)
                }
            }

            /**
             * Cancelling only finishes the CDCVM session. Loading and routing are left as they
             * are.
             */
            override fun onCancelledCdcvm() {
                try {
                    WalletSdkController.actions.finishCdcvm()
                } catch (e: WalletTimeoutException3) {
                }
            }

            /**
             * Unlike the other listeners in this class, this one never changes loading.
             */
            override fun onError(error: SSError?) {
                if (error?.type != SSErrorType.SSErrorTypeApplication) {
                    viewModel.errorLiveData.setValue(error)
                }
            }
        }

        // (moved from a second declaration: internal class WalletCardViewModel( val intent: Intent ) : ViewModel();
        // its walletCardModel and live data are the ones declared above)
        var limitTitle: String? = null
        /**
         * Like limitTitle, it is filled by isWithinLimits only when that check finds a limit below
         * its minimum, so read both after it returns false. A passing check does not reset them.
         */
        var limitMessage: String? = null

        /**
         * The same LiveData instance that getRouting returns. errorResult and loadingResult mirror
         * getError and getLoading in the same way.
         */
        val routingResult: LiveData<SSRoutingVO>?
            get() {
                val a = try {
                    routingLiveData
                } catch (e: WalletStateException3) {
                    null
                }
                return a
            }

        val errorResult: LiveData<SSError?>?
            get() {
                val a = try {
                    errorLiveData
                } catch (e: WalletStateException3) {
                    return null
                }
                return a
            }

        val loadingResult: LiveData<Boolean>?
            get() {
                val a = try {
                    loadingLiveData
                } catch (e: WalletStateException3) {
                    return null
                }
                return a
            }

        /**
         * Runs after loadCardFromIntent and assigns walletCardModel again from the extra under the
         * key StringDecoder produces here. When extras are null, or that key holds no
         * SSWalletCardModelVO, the model becomes null. cardId and selectedCard keep what the first
         * init set.
         */
        init {
            val extras = intent.extras
            this.walletCardModel = if (extras != null) {
                val serializableExtra: Serializable? = extras.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        this.getSerializable(
                            StringDecoder.copyValueOf("", 8),
                            SSWalletCardModelVO::class.java
                        )
                    } else {
                        this.getSerializable(StringDecoder.copyValueOf("", 8)) as? SSWalletCardModelVO
                    }
                }
                serializableExtra as SSWalletCardModelVO?
            } else {
                null
            }
        }

        /**
         * Checks each account setting in list order and fails on the first one whose new spending
         * limit, converted with toInt, is below its minimum; a null value counts as 0 on either
         * side. On failure it sets limitTitle from the setting's per-transaction, daily or monthly
         * type, sets limitMessage to the formatted minimum, and returns false. For example, 50
         * against a minimum of 100 fails, a null limit against 100 fails as 0, and both null pass
         * because 0 is not below 0. With no model or no list the result is true.
         */
        val isWithinLimits: Boolean
            get() {
                var i = try {
                    var result = true
                    walletCardModel?.let {
                        it.accountSettingsList?.let { list ->
                            for (settings in list) {
                                val converted: Int = settings.newSpendingLimit?.toInt() ?: 0
                                if (converted < (settings.minAmountLimit?.toInt() ?: 0)) {
                                    // A type outside these six leaves limitTitle as an earlier
                                    // check set it, while limitMessage is still updated.
                                    if (settings.accountSettingsType == AccountSettingsType.MaxTransactionSpending
                                        || settings.accountSettingsType == AccountSettingsType.MaxContactlessTrxSpending) {
                                        limitTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_PER_TRANSACTION_TITLE)
                                    } else if (settings.accountSettingsType == AccountSettingsType.MaxDailySpending
                                        || settings.accountSettingsType == AccountSettingsType.MaxContactlessDailySpending) {
                                        limitTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_DAILY_TRANSACTION_TITLE)
                                    } else if (settings.accountSettingsType == AccountSettingsType.MaxMonthlySpending
                                        || settings.accountSettingsType == AccountSettingsType.MaxContactlessMonthlySpending) {
                                        limitTitle = WalletSdkHolder.getInstance().context?.getString(R.string.SSMOBILEWALLETSDK_PREMIUM_TRANSACTION_LIMIT_MONTHLY_TRANSACTION_TITLE)
                                    }
                                    limitMessage = AmountFormatter().formatAmount(settings.minAmountLimit, ErrorMessageFormatter.currencyFormat(), true)
                                    return false
                                }
                            }
                        }
                    }
                    result
                } catch (e: WalletStateException3) {
                    return false
                }
                return i
            }

        /**
         * Copies only the new spending limit onto the first entry of the model's list that has the
         * same accountSettingsType. With no match, no list or no model, nothing changes.
         */
        fun updateSpendingLimit(accountSettings: SSWalletAccountSettingsVO) {
            try {
                walletCardModel?.apply {
                    val settings: SSWalletAccountSettingsVO? = accountSettingsList?.firstOrNull { accountSettings.accountSettingsType == it.accountSettingsType }
                    settings?.newSpendingLimit = accountSettings.newSpendingLimit
                }
            } catch (e: WalletStateException3) {
            }
        }

        /**
         * Sends only the selected card's wallet account number and the first entry of
         * accountSettingsList, so the setting to submit must be first in the list.
         */
        fun submitWallet(activity: Activity) {
            loadingLiveData.value = true

            val walletCardVO = SSWalletCardVO()
            walletCardVO.walletAccountNo = walletCardModel?.selectedWalletCard?.walletAccountNo

            val walletCardModelVo = SSWalletCardModelVO()
            with(walletCardModelVo) {
                walletId = WalletSessionHolder.getInstance().getAuthToken()
                selectedWalletCard = walletCardVO
                accountSettings = walletCardModel?.accountSettingsList?.first()
            }

            try {
                WalletSdkController.actions.updateAccountSettings(activity, walletCardModelVo, object : SSWalletSdkListener {
                    override fun onResponseCompleted(response: SSResponseVO?) {
                        try {
                            loadingLiveData.value = false
                            // On success the screen is routed with a fixed code and no extras, and
                            // then the host listener gets the response.
                            routingLiveData.value = SSRoutingVO(2037, null)
                            WalletSdkHolder.getInstance().sdkListener?.onResponseCompleted(response)
                        } catch (e: WalletCallbackException) {
                        }
                    }

                    override fun onError(error: SSError?) {
                        loadingLiveData.value = false
                        if (error?.type != SSErrorType.SSErrorTypeApplication) {
                            errorLiveData.value = error
                        }
                    }

                    override fun onSubmitRequest(eventCode: String?, eventData: String?): String? {
                        return WalletSdkHolder.getInstance().sdkListener?.onSubmitRequest(eventCode, eventData)
                    }
                })
            } catch (e: Exception) {
                // If starting the update throws, loading is cleared and a business-type error
                // carrying the exception's message is posted in place of an SDK error.
                loadingLiveData.value = false
                errorLiveData.value = SSError(
                    StringDecoder.copyValueOf("", 63),
                    SSErrorType.SSErrorTypeBusiness,
                    "",
                    null,
                    e.message,
                    null,
                    null
                )
            }
        }
    
    }

    // (moved from a piece declared as: internal class WalletCardViewModels : ViewModel())


}
