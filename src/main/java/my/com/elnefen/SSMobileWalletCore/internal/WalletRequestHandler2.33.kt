package my.com.elnefen.SSMobileWalletCore.internal

import com.google.gson.Gson
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.EkycConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UamConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.InitModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.internal.EkycThresholdInfoVO

class WalletRequestHandler2(
    private val countryCode: String,
    private val deviceId: String,
    private val appVersion2: String,
    private val addressRegex: String,
    private val riskProfileEnabled: String,
    private val riskProfileRequestUrl: String,
    private val riskProfileResponseUrl: String,
    private val cachedWalletCard: WalletCardDAO
) {
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()

    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var walletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var walletCardList: ArrayList<WalletCardDAO>? = null
    private val transferEvents: ArrayList<WalletTransferEventDetailDAO?> = ArrayList()
    private var favourites: List<FavouriteDetailDAO>? = null
    private var transferDetails: List<TransferDetailDAO>? = null
    private var proxies: List<ProxyDAO>? = null

    companion object {
        private fun invokeBooleanSafely(function: Function1<Any, Boolean>, value: Any): Boolean {
            return try {
                function.invoke(value)
            } catch (e: ProcessingFailure) {
                false
            }
        }
    }

    // Builds the simulated init response: a refresh carries the user session data,
    // a first init carries the UAM and eKYC configuration.
    @Throws(SSError::class)
    fun runServiceInit(request: Any, isRefresh: Boolean): Any {
        var serviceType = CoreServiceDispatcher.CoreServiceType.CoreServiceTypeInit
        if (isRefresh) {
            serviceType = CoreServiceDispatcher.CoreServiceType.CoreServiceTypeRefreshInit
        }
        val requestPath = if (WalletCoreInitializer.settings?.settingStringT?.isEmpty() == true) {
            val settings = WalletCoreInitializer.settings
            settings?.settingStringS + serviceType.servicePath()
        } else {
            val settingsForS = WalletCoreInitializer.settings
            val settingsForT = WalletCoreInitializer.settings
            settingsForS?.settingStringS + "" + settingsForT?.settingStringT + serviceType.servicePath()
        }
        val requestMessageObject = request as BaseDAO
        val messageDAO = requestMessageObject.messageObject as MessageDAO
        val initModelDAO = InitModelDAO()
        initModelDAO.spkXML = (messageDAO.requestModel as InitModelDAO).cpkXML
        if (isRefresh) {
            val sessionStore = SessionStore.instance
            val userProfileDAO2 = sessionStore.userProfile
            val userSessionCreatedDataDAO =
                if (userProfileDAO2?.walletProfileList != null && userProfileDAO2.walletProfileList!![0] != null) {
                    createUserSessionData(sessionStore.merchantId,
                        null, null,
                        getCurrentMobileNo(), userProfileDAO2.walletProfileList!![0].profileTypeId!!)
                } else {
                    null
                }
            initModelDAO.userSessionCreatedData = userSessionCreatedDataDAO
            sessionStore.userProfile?.let {
                if (riskProfileEnabled.toBoolean() && it.riskProfileAssessmentStatusId != null &&
                    it.riskProfileAssessmentStatusId == SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.getId()) {
                    initModelDAO.riskProfileAssessmentRequestUrl = riskProfileRequestUrl
                    initModelDAO.riskProfileAssessmentResponseUrl = riskProfileResponseUrl
                }
            }
        } else {
            var i = 1

            val parameterDAOList = ArrayList<ParameterDAO>()
            for (stateName in getColumnNames(countryCode)) {
                parameterDAOList.add(ParameterDAO(Integer.valueOf(i++), stateName))
            }
            val dao = UamConfigDAO()
            dao.stateList = parameterDAOList

            dao.identificationTypeList = getParameters()
            dao.addressAllowedCharacterRegex = deviceId
            dao.riskProfileAssessmentEnabled = appVersion2.toBoolean()
            dao.registerWithOcrEnabled = addressRegex.toBoolean()

            val ekycConfigDAO = EkycConfigDAO()
            ekycConfigDAO.ekycCounter = Integer.valueOf(3)
            ekycConfigDAO.ocrMatchAccuracy = Integer.valueOf(80)
            ekycConfigDAO.ekycValidatorTypeId = Integer.valueOf(0)
            ekycConfigDAO.ekycBlacklistedCountry = StringDecoder.copyValueOf("", 40)
            ekycConfigDAO.ekycPassportExpiryMonths = Integer.valueOf(6)
            ekycConfigDAO.ekycRetryEnabled = true
            ekycConfigDAO.ekycAccountUpgradeFee = ""
            val vo = EkycThresholdInfoVO()
            vo.idBrightness = StringDecoder.copyValueOf("", 8)
            vo.selfieBrightness = StringDecoder.copyValueOf("", 4)
            vo.selfieSmileProb = StringDecoder.copyValueOf("", 124)
            vo.selfieEyeOpenProb = StringDecoder.copyValueOf("", 122)
            vo.selfieFaceWidthRatio = StringDecoder.copyValueOf("", 5)

            ekycConfigDAO.ekycAndroidThreshold = Gson().toJson(vo)

            dao.ekycConfig = ekycConfigDAO

            initModelDAO.uamConfig = dao
        }

        initModelDAO.configurationList = buildParameterList()
        initModelDAO.ssUiConfigList = buildForms()
        val responseMessageDAO = MessageDAO()
        responseMessageDAO.initHeader()
        responseMessageDAO.udid = messageDAO.udid
        responseMessageDAO.nonce = HexUtil.encodeToString(
            HashUtil.sha256(StringCodecUtil.encodeUTF8(responseMessageDAO.timestamp)))
        responseMessageDAO.token = HexUtil.encodeToString(
            HashUtil.sha256(StringCodecUtil.encodeUTF8(responseMessageDAO.timestamp + responseMessageDAO.udid)))
        responseMessageDAO.responseModel = initModelDAO

        val dao = BaseDAO()

        dao.session = responseMessageDAO.nonce
        if (WalletCoreInitializer.isEnvironmentMatch()) {
            dao.messageObject = responseMessageDAO
            return buildPayloadJson(dao)
        }
        dao.message = gson.toJson(responseMessageDAO)
        val payloadJson = gson.toJson(dao)
        val serviceHandler = WalletCoreInitializer.serviceHandler
        return (if (serviceHandler != null) serviceHandler.processServiceInitRequestSimulation(
            requestPath,
            request,
            payloadJson
        ) else null) as BaseDAO
    }

    // Fills the card list once: from the session's cards, or else with one default
    // e-wallet card whose details depend on the user's profile type.
    private fun loadWalletCards() {
        run {
            var isPremiumUserPtb = false
            var isPtbCard = false
            var isEwalletAccount = false

            try {
                val sessionStore = SessionStore.instance
                isPremiumUserPtb = sessionStore.userProfile!!.walletProfileList!![0].profileTypeId == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium.id
                isPtbCard = sessionStore.userProfile!!.walletProfileList!![0].profileTypeId == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id ||
                        sessionStore.userProfile!!.walletProfileList!![0].profileTypeId == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalVerified.id
                isEwalletAccount = isPtbCard && !appVersion2.toBoolean()
            } catch (ss: SSError) {
            }

            if (this.walletCards == null) {
                this.walletCards = ArrayList()
                try {
                    val sessionStore = SessionStore.instance
                    val cardList = sessionStore.cardList
                    if (cardList != null && cardList.size > 0) {
                        this.walletCards!!.addAll(cardList)
                    } else {
                        if (isPremiumUserPtb) {
                            val walletCardDAO = WalletCardDAO()
                            walletCardDAO.cardId = StringDecoder.copyValueOf("", 15)
                            walletCardDAO.cardName = cachedWalletCard.cardName
                            walletCardDAO.cardHolderName = StringDecoder.copyValueOf("", 112)
                            walletCardDAO.cardNumber = StringDecoder.copyValueOf("", 92)
                            walletCardDAO.cardBalance = StringDecoder.copyValueOf("", 57)
                            walletCardDAO.frozenBalance = StringDecoder.copyValueOf("", 86)
                            walletCardDAO.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeEMoney.id
                            walletCardDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeEwallet.id
                            walletCardDAO.primaryCard = false
                            walletCardDAO.creditLimit = StringDecoder.copyValueOf("", 53)
                            walletCardDAO.profileId = StringDecoder.copyValueOf("", 77)
                            walletCardDAO.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
                            walletCardDAO.cardImgLargeUrl = cachedWalletCard.cardImgLargeUrl
                            walletCardDAO.cardImgSmallUrl = cachedWalletCard.cardImgSmallUrl
                            walletCardDAO.cardImgVerticalUrl = cachedWalletCard.cardImgVerticalUrl
                            walletCardDAO.cardImgThumbnailUrl = cachedWalletCard.cardImgThumbnailUrl
                            walletCardDAO.HCESupported = false
                            walletCardDAO.walletAccountNo = randomInRange(0, 10000).toString()
                            this.walletCards!!.add(walletCardDAO)
                        } else if (isEwalletAccount) {
                            val walletCardDAO2 = WalletCardDAO()
                            walletCardDAO2.cardId = StringDecoder.copyValueOf("", 33)
                            walletCardDAO2.cardName = StringDecoder.copyValueOf("", 75)
                            walletCardDAO2.cardHolderName = StringDecoder.copyValueOf("", 28)
                            walletCardDAO2.cardNumber = StringDecoder.copyValueOf("", 82)
                            walletCardDAO2.creditLimit = StringDecoder.copyValueOf("", 124)
                            walletCardDAO2.primaryCard = true
                            walletCardDAO2.profileId = StringDecoder.copyValueOf("", 24)
                            walletCardDAO2.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
                            walletCardDAO2.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeEMoney.id
                            walletCardDAO2.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeEwallet.id
                            walletCardDAO2.cardBalance = ""
                            walletCardDAO2.frozenBalance = StringDecoder.copyValueOf("", 27)
                            walletCardDAO2.cardImgLargeUrl = cachedWalletCard.cardImgLargeUrl
                            walletCardDAO2.cardImgSmallUrl = cachedWalletCard.cardImgSmallUrl
                            walletCardDAO2.cardImgVerticalUrl = cachedWalletCard.cardImgVerticalUrl
                            walletCardDAO2.cardImgThumbnailUrl = cachedWalletCard.cardImgThumbnailUrl
                            walletCardDAO2.walletAccountNo = randomInRange(0, 10000).toString()
                            this.walletCards!!.add(walletCardDAO2)
                        } else {
                            val walletCardDAO3 = WalletCardDAO()
                            walletCardDAO3.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeEMoney.id
                            walletCardDAO3.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeEwallet.id
                            walletCardDAO3.cardId = StringDecoder.copyValueOf("", 51)
                            walletCardDAO3.cardName = cachedWalletCard.cardName
                            walletCardDAO3.cardHolderName = StringDecoder.copyValueOf("", 92)
                            walletCardDAO3.cardNumber = StringDecoder.copyValueOf("", 108)
                            walletCardDAO3.creditLimit = StringDecoder.copyValueOf("", 54)
                            walletCardDAO3.primaryCard = true
                            walletCardDAO3.profileId = StringDecoder.copyValueOf("", 14)
                            walletCardDAO3.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
                            walletCardDAO3.cardBalance = ""
                            walletCardDAO3.frozenBalance = StringDecoder.copyValueOf("", 58)
                            walletCardDAO3.cardImgLargeUrl = cachedWalletCard.cardImgLargeUrl
                            walletCardDAO3.cardImgSmallUrl = cachedWalletCard.cardImgSmallUrl
                            walletCardDAO3.cardImgVerticalUrl = cachedWalletCard.cardImgVerticalUrl
                            walletCardDAO3.cardImgThumbnailUrl = cachedWalletCard.cardImgThumbnailUrl
                            walletCardDAO3.walletAccountNo = randomInRange(0, 10000).toString()
                            this.walletCards!!.add(walletCardDAO3)
                        }
                    }
                } catch (ss1: SSError) {
                }
            }
        }
    }

}
