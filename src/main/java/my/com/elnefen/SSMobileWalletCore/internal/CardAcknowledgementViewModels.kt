/*
 * Drives a card acknowledgement screen: it reads a wallet card model from the launching intent,
 * loads newly issued cards, and submits a card application through the wallet SDK controller.
 * Results reach the screen only through LiveData: the list of issued cards raises a completion
 * flag, errors go to an error stream, a busy flag tracks submission, and each outcome becomes a
 * routing value that holds an intent. Both SDK calls hand their request hooks and completed
 * responses on to the host listener kept in WalletSdkHolder. submitCard sends whatever model
 * setCardModel last stored, or the default-built one if it was never called.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.WalletSdkCardAcknowledgementActivity
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRoutingVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Only groups the ViewModel and its factory; it has no members of its own.
 */
class CardAcknowledgementViewModels {

    /**
     * The intent must carry the launch extras, because init reads the card model from it at
     * construction.
     */
    class CardAcknowledgementViewModel(val intent: Intent) : ViewModel() {
        /**
         * Holds the name and image taken from the session's issue card in submitCard, which are
         * later copied onto the card that applyCard returns.
         */
        private var cardDetails: SSWalletCardVO? = null
        private var cardId: String? = null
        /**
         * Model passed in the launching intent; only its selected card's company name is read, in
         * loadIssueNewCards.
         */
        private var initialCardModel: SSWalletCardModelVO? = null
        private var issueNewCards: List<SSWalletCardVO>? = null
        private val issueCompletedLiveData = MutableLiveData<Boolean>()
        private val errorLiveData = MutableLiveData<SSError>()
        private val routingLiveData = MutableLiveData<SSRoutingVO>()
        private val loadingLiveData = MutableLiveData<Boolean>()
        /**
         * Model sent by submitCard; it is never filled from the intent, only replaced through
         * setCardModel.
         */
        private var cardModel = SSWalletCardModelVO()

        init {
            loadInitialCardModel()
        }

        /**
         * The mutable backing fields are handed out typed as LiveData, so observers can read but
         * not post.
         */
        fun getRoutingLiveData(): LiveData<SSRoutingVO>? {
            try {
                return routingLiveData
            } catch (e: WalletFaultLima) {
                return null
            }
        }

        fun getLoadingLiveData(): LiveData<Boolean>? {
            try {
                return loadingLiveData
            } catch (e: WalletFaultLima) {
                return null
            }
        }

        fun getCardId(): String? {
            return cardId
        }

        fun setCardId(cardId: String?) {
            try {
                this.cardId = cardId
            } catch (e: WalletFaultLima) {
            }
        }

        fun getIssueCompletedLiveData(): LiveData<Boolean>? {
            try {
                return issueCompletedLiveData
            } catch (e: WalletFaultLima) {
                return null
            }
        }

        fun getErrorLiveData(): LiveData<SSError>? {
            try {
                return errorLiveData
            } catch (e: WalletFaultLima) {
                return null
            }
        }

        fun getIssueNewCards(): List<SSWalletCardVO>? {
            return issueNewCards
        }

        fun setIssueNewCards(issueNewCards: List<SSWalletCardVO>?) {
            try {
                this.issueNewCards = issueNewCards
            } catch (e: WalletFaultLima) {
            }
        }

        fun getCardModel(): SSWalletCardModelVO {
            return cardModel
        }

        fun setCardModel(cardModel: SSWalletCardModelVO) {
            try {
                this.cardModel = cardModel
            } catch (e: WalletFaultLima) {
            }
        }

        /**
         * With no extras, initialCardModel stays null and every issued card later gets a null
         * company name.
         */
        private fun loadInitialCardModel() {
            if (intent.extras == null) {
                return
            }
            val extras: Bundle? = intent.extras
            initialCardModel = if (extras == null) {
                null
            } else {
                val key = StringDecoder.copyValueOf("", 29)
                // The typed lookup only exists from API 33 on
                if (Build.VERSION.SDK_INT >= 33) {
                    extras.getSerializable(key, SSWalletCardModelVO::class.java)
                } else {
                    // A missing key or a value of another type yields null through the safe cast.
                    extras.getSerializable(key) as? SSWalletCardModelVO
                }
            }
        }

        fun loadIssueNewCards() {
            try {
                WalletSdkController.actions.getIssueNewCardList(object : SSWalletSdkListener {
                    override fun onError(error: SSError?) {
                        // Application-type errors are dropped, so observers never see them; a null
                        // error has a null type and is posted as null.
                        if (error?.type != SSErrorType.SSErrorTypeApplication) {
                            errorLiveData.value = error
                        }
                    }

                    // Requests go to the host's listener; with none registered the SDK receives
                    // null.
                    override fun onSubmitRequest(requestName: String?, requestData: String?): String? {
                        val sdkListener = WalletSdkHolder.Companion.getInstance().sdkListener
                        if (sdkListener != null) {
                            return sdkListener.onSubmitRequest(requestName, requestData)
                        }
                        return null
                    }

                    override fun onResponseCompleted(response: SSResponseVO?) {
                        // The response must be an SSWalletCardModelVO; a null or other type makes
                        // this cast throw.
                        val walletCardModel = response as SSWalletCardModelVO
                        if (walletCardModel.issueNewCardList != null) {
                            val issueNewCardList = walletCardModel.issueNewCardList
                            if (issueNewCardList != null) {
                                // New cards inherit the company name of the card selected on entry
                                for (walletCard in issueNewCardList) {
                                    // If the entry model or its selected card is null, each issued
                                    // card's company name is set to null.
                                    walletCard.companyName = initialCardModel?.selectedWalletCard?.companyName
                                }
                            }
                            setIssueNewCards(walletCardModel.issueNewCardList)
                            // The flag is posted only when the response has a list; without one,
                            // observers get no completion, but the host listener below still
                            // receives the response.
                            issueCompletedLiveData.value = true
                        }
                        val sdkListener = WalletSdkHolder.Companion.getInstance().sdkListener
                        if (sdkListener != null) {
                            sdkListener.onResponseCompleted(response)
                        }
                    }
                })
            } catch (e: WalletFaultLima) {
            }
        }

        fun submitCard(activity: Activity) {
            try {
                // The busy flag is set before the call and cleared in both callbacks.
                loadingLiveData.value = true
                // The wallet id field carries the current auth token from the user profile.
                cardModel.walletId = UserProfileHolder.Companion.getInstance().getAuthToken()
                val selectedWalletCard = cardModel.selectedWalletCard
                if (selectedWalletCard != null) {
                    val issueCardId = selectedWalletCard.issueCardId
                    // If no issue card matches, cardDetails keeps its previous value, which is
                    // null on the first submit.
                    val issueCard: WalletCardDAO? = SessionStore.Companion.getInstance().findIssueCard(issueCardId)
                    if (issueCard != null) {
                        val walletCard = SSWalletCardVO()
                        walletCard.cardName = issueCard.cardName
                        // The small-image field is filled from the issue card's large image URL.
                        walletCard.cardImgSmallUrl = issueCard.cardImgLargeUrl
                        cardDetails = walletCard
                    }
                }
                WalletSdkController.actions.applyCard(activity, cardModel, object : SSWalletSdkListener {
                    override fun onError(error: SSError?) {
                        loadingLiveData.value = false
                        val intent = Intent()
                        // Code and message travel as extras; both are null when the error itself
                        // is null.
                        intent.putExtra(StringDecoder.copyValueOf("", 44), error?.code)
                        intent.putExtra(StringDecoder.copyValueOf("", 45), error?.message)
                        // Failure is routed with code 2032 and the intent that holds the error.
                        routingLiveData.value = SSRoutingVO(2032, intent)
                    }

                    override fun onSubmitRequest(requestName: String?, requestData: String?): String? {
                        val sdkListener = WalletSdkHolder.Companion.getInstance().sdkListener
                        if (sdkListener != null) {
                            return sdkListener.onSubmitRequest(requestName, requestData)
                        }
                        return null
                    }

                    override fun onResponseCompleted(response: SSResponseVO?) {
                        loadingLiveData.value = false
                        val walletCardModel = response as SSWalletCardModelVO
                        val selectedWalletCard1 = walletCardModel.selectedWalletCard
                        // The card id comes from the returned selected card, or becomes null when
                        // there is none.
                        setCardId(selectedWalletCard1?.cardId)
                        val selectedWalletCard2 = walletCardModel.selectedWalletCard
                        if (selectedWalletCard2 != null) {
                            // The returned card's name and image are overwritten with the cached
                            // values, which become null when no issue card was found.
                            selectedWalletCard2.cardName = cardDetails?.cardName
                            selectedWalletCard2.cardImgSmallUrl = cardDetails?.cardImgSmallUrl
                        }
                        val intent = Intent()
                        val selectedWalletCard3 = walletCardModel.selectedWalletCard
                        // An active card is tagged ActivatedCard; any other status, or a missing
                        // card, is tagged AppliedNewCard under a different extra key, so the
                        // receiver must check both keys.
                        if (selectedWalletCard3?.cardStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive) {
                            intent.putExtra(StringDecoder.copyValueOf("", 43), WalletSdkCardAcknowledgementActivity.AcknowledgementType.ActivatedCard.ordinal)
                        } else {
                            intent.putExtra(StringDecoder.copyValueOf("", 47), WalletSdkCardAcknowledgementActivity.AcknowledgementType.AppliedNewCard.ordinal)
                        }
                        // The returned selected card is attached and the success is routed with
                        // code 2073.
                        intent.putExtra(StringDecoder.copyValueOf("", 66), walletCardModel.selectedWalletCard)
                        routingLiveData.value = SSRoutingVO(2073, intent)
                        val sdkListener = WalletSdkHolder.Companion.getInstance().sdkListener
                        if (sdkListener != null) {
                            sdkListener.onResponseCompleted(response)
                        }
                    }
                })
            } catch (th: Throwable) {
                // Any throwable from setup or from applyCard is passed on to the caller.
                throw th
            }
        }
    }

    /**
     * Each ViewModel it creates is built around the same intent.
     */
    class CardAcknowledgementViewModelFactory(val intent: Intent) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            try {
                // The same ViewModel type is returned whatever modelClass asks for, so the
                // unchecked cast holds only when that class is requested.
                return CardAcknowledgementViewModel(intent) as T
            } catch (e: WalletFaultLima) {
                return null as T
            }
        }
    }
}
