/*
 * Holds process-wide wallet SDK state in a singleton that is created on first use: configuration,
 * design, context and callbacks that callers assign, plus lists derived from SessionStore. Most
 * list getters turn SessionStore data into view objects on first read and cache the result, so
 * whatever SessionStore holds at that moment decides the cached value. Wallet cards live in two
 * separate caches. walletCards is filled from the card list, and its setter also groups the cards
 * by profile for getWalletCardsForProfile. cachedWalletCardList is filled from the wallet card
 * list and is what findWalletCard searches. updateWalletCardBalance writes balances back into
 * SessionStore and rebuilds walletCards, while mergeBillPaymentDetails derives
 * billPaymentDetailList from billPaymentList and saved field values.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import org.junit.Assert

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkEkycIntroListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.OtpValidateListener
import my.com.elnefen.SSMobileWalletSDK.vo.SSConfigVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSStatusBarDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.CountryVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentInputFieldVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEcomMethodVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

@Suppress("RedundantVisibilityModifier")
public class WalletSdkHolder {

    public var enabled: Boolean = true
        set(value) {
            try {
                field = value
            } catch (e: NetworkUnavailableException) {
            }
        }
    public var featureFlags: ApiCallback? = null
        set(value) {
            try {
                field = value
            } catch (e: NetworkUnavailableException) {
            }
        }
    @JvmField
    public var config: SSConfigVO? = null
    @JvmField
    public var design: SSDesignVO? = null
    @JvmField
    public var context: Context? = null
    public var statusBarDesign: SSStatusBarDesignVO? = null
        set(value) {
            try {
                field = value
            } catch (e: NetworkUnavailableException) {
            }
        }

    @JvmField
    public var sdkListener: SSWalletSdkListener? = null

    public var userId: String? = null
        set(value) {
            try {
                field = value
            } catch (e: NetworkUnavailableException) {
            }
        }

    public var deviceId: String? = null
        set(value) {
            try {
                field = value
            } catch (e: NetworkUnavailableException) {
            }
        }

    private var loggedIn = false

    @JvmField
    public var apiType: WalletSdkApiType = WalletSdkApiType.WalletSdkApiTypeUnknown

    /**
     * Built on first read from the ecom config's method list, wrapping each entry in
     * SSEcomMethodVO. The field is set to an empty list before SessionStore is read. A missing
     * config, an empty list or an SSError part way through therefore leaves an empty or partial
     * list cached, and later reads return it without retrying.
     */
    public var ecomMethodList: MutableList<SSEcomMethodVO>? = null
        get() {
            if (field == null) {
                try {
                    field = ArrayList()
                    val ecomConfig = SessionStore.getInstance().getEcomConfig()
                    val list = ecomConfig?.ecomMethodList
                    if (!list.isNullOrEmpty()) {
                        for (dao in list) {
                            field?.add(SSEcomMethodVO(dao))
                        }
                    }
                } catch (e: SSError){
                }
            }
            return field
        }
        private set

    /**
     * Wraps SessionStore's user profile in SSUserProfileVO on first read. If that throws SSError
     * the field stays null and the next read tries again. Because the setter is private,
     * clearUserProfile is the way to force a rebuild from outside.
     */
    public var userProfile: SSUserProfileVO? = null
        get() {
            if (field == null) {
                try {
                    field = SSUserProfileVO(SessionStore.getInstance().getUserProfile())
                } catch (e: SSError){
                }
            }
            return field
        }
        private set(value) {
            field = value
        }

    /**
     * Backing list for walletCards. updateWalletCardBalance replaces it directly, and
     * getWalletCardsForProfile falls back to it without triggering the lazy load.
     */
    private var walletCardList: MutableList<SSWalletCardVO>? = null

    /**
     * On first read, copies SessionStore's card list into SSWalletCardVO objects. When
     * SessionStore has no list the result stays null and the load is retried on the next read.
     * Only the setter fills walletCardsByProfile, so cards loaded lazily here are not grouped by
     * profile.
     */
    public var walletCards: MutableList<SSWalletCardVO>?
        get() {
            if (walletCardList == null) {
                try {
                    if (SessionStore.getInstance().getCardList() != null) {
                        walletCardList = ArrayList()
                        SessionStore.getInstance().getCardList()?.let {
                            for (wallet in it) {
                                walletCardList?.add(SSWalletCardVO(wallet))
                            }
                        }
                    }
                } catch (e: SSError){
                }
            }
            return walletCardList
        }
        set(value) {
            try {
                // Group the cards by the wallet profile they belong to
                walletCardsByProfile = HashMap()
                // Each wallet profile of userProfile gets an entry, and cards are matched to it on
                // profileId ignoring case. Example: profiles A and B with cards c1(A), c2(B) and
                // c3(a) give A to [c1, c3] and B to [c2]. A null userProfile leaves the map empty.
                userProfile?.walletProfileList?.forEach { walletProfileVO ->
                    val walletCards = arrayListOf<SSWalletCardVO>()
                    value?.forEach { walletCardVO ->
                        if (walletCardVO.profileId.equals(walletProfileVO.profileId, true)) {
                            walletCards.add(walletCardVO)
                        }
                    }
                    walletCardsByProfile[walletProfileVO.profileId] = walletCards
                }
                walletCardList = value
            } catch (e: NetworkUnavailableException) {
            }
        }

    /**
     * Built on first read from SessionStore's pending user profiles. When there are none it stays
     * null and is retried on later reads. From outside, replaceUserProfileList is the way to set
     * or clear it.
     */
    public var userProfileList: MutableList<SSUserProfileVO>? = null
        get() {
            if (field == null) {
                try {
                    var pendingProfileList = SessionStore.getInstance().getUserProfilePending()
                    if (pendingProfileList != null) {
                        field = ArrayList()
                        SessionStore.getInstance().getUserProfilePending()?.let {
                            for (ssUserProfileVO in it) {
                                field?.add(SSUserProfileVO(ssUserProfileVO))
                            }
                        }
                    }
                } catch (e: SSError){
                }
            }
            return field
        }
        private set

    @JvmField
    public var updateProfileModel: SSUpdateProfileModelVO? = null

    /** The top-up limits the last top-up status check returned (TopUpService); the top-up checks read them. */
    public var minTopUpAmount: String? = null

    public var maxTopUpAmount: String? = null

    /**
     * Loaded on first read from SessionStore's wallet card list, a different source from the card
     * list behind walletCards. When SessionStore has no list, a new empty list is returned without
     * being cached, so the next read checks SessionStore again.
     */
    public var cachedWalletCardList: MutableList<SSWalletCardVO>? = null
        get() {
            if (field == null) {
                try {
                    if (SessionStore.getInstance().getWalletCardList() == null) {
                        return ArrayList()
                    }
                    field = ArrayList()
                    SessionStore.getInstance().getWalletCardList()?.let {
                        for (wallet in it) {
                            // Reading the property here runs this getter again, which returns the
                            // list just stored in field because field is no longer null.
                            cachedWalletCardList!!.add(SSWalletCardVO(wallet))
                        }
                    }
                } catch (e: SSError){}
            }
            return field
        }
        set(value) {
            try {
                field = value
            } catch (e: NetworkUnavailableException) {
            }
        }

    /**
     * Built once from the wallet config's gateway bank list and cached even when empty, so banks
     * that reach SessionStore later are not picked up.
     */
    public var bankList: MutableList<SSBankVO>? = null
        get() {
            if (field == null) {
                try {
                    field = ArrayList()
                    val walletConfig = (SessionStore.getInstance().getWalletConfig()?.gatewayBankList)
                    if (!walletConfig.isNullOrEmpty()) {
                        for (dao in walletConfig) {
                            field?.add(SSBankVO(dao))
                        }
                    }
                } catch (e: SSError) {}
            }
            return field
        }
        private set

    /**
     * Loaded on first read from SessionStore's bill payment details; when those are null, a fresh
     * empty list is returned uncached. mergeBillPaymentDetails overwrites this field, and after
     * that SessionStore is no longer consulted.
     */
    public var billPaymentDetailList: MutableList<SSBillPaymentDetailVO>? = null
        get() {
            if (field == null) {
                try {
                    val billPaymentDetails = SessionStore.getInstance().getBillPaymentDetails()
                    if (billPaymentDetails == null) {
                        return ArrayList()
                    }
                    field = ArrayList()
                    for (billPaymentDetailDAO in billPaymentDetails) {
                        field?.add(SSBillPaymentDetailVO(billPaymentDetailDAO))
                    }
                } catch (e: SSError){}
            }
            return field
        }
        private set

    /**
     * Built once from the wallet config's bill payment list and cached even when empty.
     * mergeBillPaymentDetails uses it as the set of known billers.
     */
    public var billPaymentList: MutableList<SSBillPaymentDetailVO>? = null
        get() {
            if (field == null) {
                try {
                    field = ArrayList()
                    val walletConfig = (SessionStore.getInstance().getWalletConfig()?.billPaymentList)
                    if (!walletConfig.isNullOrEmpty()) {
                        for (dao in walletConfig) {
                            field?.add(SSBillPaymentDetailVO(dao))
                        }
                    }
                } catch (e: SSError) {}
            }
            return field
        }
        private set

    /**
     * Cache filled by loadCountries; it stays null after a failed load, so the next lookup
     * retries.
     */
    private var countryList: ArrayList<CountryVO>? = null

    @JvmField
    public var cdcvmCallback: CdcvmCallback? = null
    @JvmField
    public var topUpCallback: TopUpCallback? = null

    @JvmField
    public var resultListener: ResultListener? = null
    @JvmField
    public var registerResultCallback: RegisterResultCallback? = null
    @JvmField
    public var ekycCallback: EkycCallback? = null
    @JvmField
    public var bindCardCallback: BindCardCallback? = null
    @JvmField
    public var ekycIntroListener: SSWalletSdkEkycIntroListener? = null
    @JvmField
    public var faceValidationCallback: FaceValidationCallback? = null
    @JvmField
    public var cardPinEntryListener: CardPinEntryListener? = null
    @JvmField
    public var statusHandler: CardEntryListener? = null
    @JvmField
    public var spendingPassthroughCallback: SpendingPassthroughCallback? = null
    public var cardScanCallback: CardScanCallback? = null
        set(value) {
            try {
                field = value
            } catch (e: NetworkUnavailableException) {
            }
        }
    @JvmField
    public var preAuthListener: PreAuthListener? = null
    @JvmField
    public var profileUpdateCallback: ProfileUpdateCallback? = null
    @JvmField
    public var updateProfileListener: UpdateProfileListener? = null

    @JvmField
    public var otpValidateListener: OtpValidateListener? = null

    /**
     * Index from profile id to cards, replaced by a new map on each walletCards assignment.
     * updateWalletCardBalance rebuilds walletCardList without touching this map, so the map keeps
     * the card objects from the last assignment.
     */
    private var walletCardsByProfile: HashMap<String?, List<SSWalletCardVO>> = HashMap()

    /**
     * True only when SessionStore has an ecom config but no wallet config. Any exception while
     * reading either one is reported as false.
     */
    public val isEcomOnly: Boolean
        get() = try {
            SessionStore.getInstance().getWalletConfig() == null && SessionStore.getInstance().getEcomConfig() != null
        } catch (e: Exception) {
            false
        }

    /**
     * Drops the cached profile so the next userProfile read rebuilds it from SessionStore.
     */
    public fun clearUserProfile() {
        try {
            userProfile = null
        } catch (e: NetworkUnavailableException){}
    }

    /**
     * Asserts that no shared instance is registered, so a second holder can be constructed only
     * after clearInstance or setInstance(null). getInstance assigns instance only after the
     * constructor returns, which is why the first construction passes.
     */
    init {
        Assert.assertTrue(StringDecoder.copyValueOf("", 81), instance == null)
    }

    public var isLoggedInValue: Boolean
        get() = loggedIn
        set(value) {
            try {
                loggedIn = value
            } catch (e: NetworkUnavailableException) {
            }
        }

    /**
     * Searches walletCards, so the first call may trigger its lazy load. The match on cardId is
     * exact and case-sensitive, and the first match is returned.
     */
    public fun findWalletCardById(cardId: String): SSWalletCardVO? {
        try {
            walletCards?.let {
                for (card in it) {
                    if (card.cardId == cardId) {
                        return card
                    }
                }
            }
        } catch (e: NetworkUnavailableException){}
        return null
    }

    /**
     * Searches cachedWalletCardList rather than walletCards, so the result depends on
     * SessionStore's wallet card list. Cards with a null cardId never match.
     */
    public fun findWalletCard(cardId: String): SSWalletCardVO? {
        cachedWalletCardList?.let {
            for (card in it) {
                if (card.cardId != null && card.cardId == cardId) {
                    return card
                }
            }
        }
        return null
    }

    /**
     * Returns the grouped cards when profileId was a key at the last walletCards assignment;
     * otherwise returns the whole walletCardList. That list may be null if walletCards was never
     * read or set. This key lookup is exact, although grouping compared card ids ignoring case.
     */
    public fun getWalletCardsForProfile(profileId: String?): List<SSWalletCardVO>? {
        return try {
            if (profileId != null && walletCardsByProfile.containsKey(profileId)) {
                walletCardsByProfile[profileId]
            } else {
                walletCardList
            }
        } catch (e: NetworkUnavailableException) {
            null
        }
    }

    /**
     * Assigns through the private setter and returns the same list. Passing null makes the next
     * userProfileList read reload the pending profiles from SessionStore.
     */
    public fun replaceUserProfileList(userProfileList: MutableList<SSUserProfileVO>?): MutableList<SSUserProfileVO>? {
        return try {
            this.userProfileList = userProfileList
            userProfileList
        } catch (e: NetworkUnavailableException) {
            null
        }
    }

    /**
     * Applies the given card's balance to SessionStore's card list, rebuilds walletCardList from
     * every card, then writes the list back. With shared balance on and partition balance off,
     * every card takes the new balance; otherwise only the card whose id matches ignoring case
     * does. Example: cards X=10 and Y=20 with an update for Y=50 give X=10 and Y=50 normally, but
     * both 50 in shared mode. A null frozenBalance leaves existing frozen balances unchanged.
     */
    public fun updateWalletCardBalance(walletCard: SSWalletCardVO?) {
        if (walletCard != null) {
            try {
                val sharedBalance = SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardSharedBalance == true
                val partitionBalance = SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardPartitionBalance == true
                val cardList = SessionStore.getInstance().getCardList()
                // From here on, walletCards returns this rebuilt list. If SessionStore has no
                // cards, the list stays empty rather than null, so the lazy load does not run
                // again.
                walletCardList = ArrayList()
                if (cardList != null) {
                    for (card in cardList) {
                        // A shared balance goes to every card, otherwise only to the card with the same id
                        if (sharedBalance && !partitionBalance) {
                            card.cardBalance = walletCard.cardBalance
                            if (walletCard.frozenBalance != null) {
                                card.frozenBalance = walletCard.frozenBalance
                            }
                        } else if (card.cardId.equals(walletCard.cardId, true)) {
                            card.cardBalance = walletCard.cardBalance
                            if (walletCard.frozenBalance != null) {
                                card.frozenBalance = walletCard.frozenBalance
                            }
                        }
                        walletCardList?.add(SSWalletCardVO(card))
                    }
                }
                // Writes the updated card objects back so later SessionStore reads return the new
                // balances.
                SessionStore.getInstance().setCardList(cardList)
            } catch (e: SSError) {
            }
        }
    }

    /**
     * Builds billPaymentDetailList from the billers in billPaymentList whose productCode matches
     * an entry of the given list. Only billers present in both lists appear, ordered by the given
     * list, and an empty argument leaves billPaymentDetailList empty. The argument,
     * billPaymentList and the input field lists of each matched pair must be non-null, because the
     * !! operators throw otherwise.
     */
    public fun mergeBillPaymentDetails(billPaymentDetailList: List<SSBillPaymentDetailVO>?) {
        val billPaymentList: List<SSBillPaymentDetailVO>? = this.billPaymentList
        val newBillPaymentDetails: ArrayList<SSBillPaymentDetailVO> = ArrayList()

        if (billPaymentDetailList!!.isNotEmpty()) {
            for (savedBillPaymentDetail in billPaymentDetailList) {
                for (existingBillPaymentDetail in billPaymentList!!) {
                    if (savedBillPaymentDetail.productCode ==
                        existingBillPaymentDetail.productCode) {
                        val removalArray: ArrayList<SSBillPaymentInputFieldVO> = ArrayList()
                        val existingBillPaymentInputField = existingBillPaymentDetail.billPaymentInputFieldList
                        val savedBillPaymentInputFieldList = savedBillPaymentDetail.billPaymentInputFieldList

                        // Each existing field is copied into a new object instead of being edited,
                        // so the entries in billPaymentList keep their own values.
                        for (billPaymentInputField in existingBillPaymentInputField!!) {
                            val newBillPaymentInputField: SSBillPaymentInputFieldVO = SSBillPaymentInputFieldVO()
                            newBillPaymentInputField.billPaymentFieldName = billPaymentInputField.billPaymentFieldName
                            newBillPaymentInputField.billPaymentFieldValue = billPaymentInputField.billPaymentFieldValue
                            newBillPaymentInputField.billPaymentFieldLength = billPaymentInputField.billPaymentFieldLength
                            newBillPaymentInputField.billPaymentFieldInputType = billPaymentInputField.billPaymentFieldInputType

                            // A saved field with the same name and a value overrides the value
                            for (savedBillPaymentInputField in savedBillPaymentInputFieldList!!) {
                                // Later matches overwrite earlier ones, so with duplicate names
                                // the last saved value wins. Example: existing acct=v1 with saved
                                // acct=v2 gives acct=v2.
                                if (savedBillPaymentInputField.billPaymentFieldName != null) {
                                    if (savedBillPaymentInputField.billPaymentFieldName == billPaymentInputField.billPaymentFieldName) {
                                        if (savedBillPaymentInputField.billPaymentFieldValue != null) {
                                            newBillPaymentInputField.billPaymentFieldValue = savedBillPaymentInputField.billPaymentFieldValue
                                        }
                                    }
                                }
                            }
                            removalArray.add(newBillPaymentInputField)
                        }

                        // Biller metadata always comes from the existing entry; only the field
                        // values can come from the saved one.
                        val billPaymentDetail: SSBillPaymentDetailVO = SSBillPaymentDetailVO()

                        billPaymentDetail.billerSubCategory = existingBillPaymentDetail.billerSubCategory
                        billPaymentDetail.billerName = existingBillPaymentDetail.billerName
                        billPaymentDetail.billerPlatformType = existingBillPaymentDetail.billerPlatformType
                        billPaymentDetail.productCode = existingBillPaymentDetail.productCode
                        billPaymentDetail.billTransactionType = existingBillPaymentDetail.billTransactionType
                        billPaymentDetail.billAmountType = existingBillPaymentDetail.billAmountType
                        billPaymentDetail.requiredAmount = existingBillPaymentDetail.requiredAmount
                        billPaymentDetail.billPaymentRemark = existingBillPaymentDetail.billPaymentRemark
                        billPaymentDetail.logoURL = existingBillPaymentDetail.logoURL
                        billPaymentDetail.billPaymentInputFieldList = removalArray
                        newBillPaymentDetails.add(billPaymentDetail)
                    }
                }
            }
        }

        this.billPaymentDetailList = newBillPaymentDetails
    }

    /**
     * Returns null for a null code without opening assets. Otherwise it loads the countries if
     * needed and returns the first one whose alpha2Code equals the argument exactly, or null when
     * none matches or loading failed.
     */
    public fun findCountryByAlpha2Code(alpha2Code: String?, context: Context): CountryVO? {
        return if (alpha2Code == null) {
            null
        } else {
            loadCountries(context)?.firstOrNull { counter: CountryVO -> counter.alpha2Code == alpha2Code }
        }
    }

    /**
     * On first call, parses the bundled asset with Gson, using CountryListTypeToken for the
     * generic list type, and caches the result. Parse and IO failures are logged and leave
     * countryList null.
     */
    private fun loadCountries(context: Context): List<CountryVO>? {
        if (countryList == null) {
            val gson = Gson()
            try {
                countryList = gson.fromJson<List<CountryVO>>(
                        BufferedReader(InputStreamReader(context.assets.open(StringDecoder.copyValueOf("", 82)))),
                        CountryListTypeToken().type) as ArrayList<CountryVO>?
            } catch (e: JsonParseException) {
                SdkRuntime.getLogger()?.error(StringDecoder.copyValueOf("", 57))
            } catch (e: IOException) {
                SdkRuntime.getLogger()?.error(StringDecoder.copyValueOf("", 30))
            }

        }
        return countryList
    }

    public companion object {

        private var instance: WalletSdkHolder? = null

        /**
         * Creates the holder on first call, checking instance again after taking the class lock
         * because another thread may have created it while this one waited.
         */
        @JvmStatic
        public fun getInstance(): WalletSdkHolder {
            if (instance == null) {
                synchronized(WalletSdkHolder::class.java) {
                    if (instance == null) {
                        instance = WalletSdkHolder()
                    }
                }
            }
            return instance!!
        }

        /**
         * Replaces the shared holder; passing null has the same effect as clearInstance.
         */
        public fun setInstance(instance: WalletSdkHolder?) {
            try {
                Companion.instance = instance
            } catch (e: NetworkUnavailableException) {
            }
        }

        /**
         * The next getInstance call then constructs a fresh holder with no cached lists or
         * callbacks.
         */
        public fun clearInstance() {
            instance = null
        }


        /**
         * Returns the same holder as getInstance, typed as nullable.
         */
        @JvmStatic
        public fun getSharedInstance(): WalletSdkHolder? {
            var sharedInstance: WalletSdkHolder? = null
            try {
                sharedInstance = getInstance()
            } catch (e: NetworkUnavailableException) {
            }

            return sharedInstance
        }
    }
}
