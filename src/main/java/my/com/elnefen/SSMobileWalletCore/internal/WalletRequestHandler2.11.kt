package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

// Builds locally generated response messages for wallet service requests.
class WalletRequestHandler2(
    private val batchSize: Int,
    private val allowOffline: Boolean,
    private val countryCode: String
) {

    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var isRefreshing = false

    // In-memory data
    private val transactionsByCard = HashMap<String, List<TransactionDAO>>()
    private var userProfileList: ArrayList<UserProfileDAO>? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    private var otp: OtpDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null

    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null

    // Applies a requested max spending limit to the matching wallet card and echoes the settings back.
    @Throws(SSError::class)
    private fun buildHistoryMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any {
        val baseDAO = request as BaseDAO
        val messageObject = baseDAO.getMessageObject() as MessageDAO
        val modelDAO = messageObject.getRequestModel() as WalletCardModelDAO

        val res = MessageDAO()

        val layer1 = WalletCardModelDAO()

        val walletCard = walletCards?.first { it.walletAccountNo == modelDAO.selectedWalletCard?.walletAccountNo }
        walletCard?.let {
            val currentLimit = modelDAO.accountSettingsList?.firstOrNull { it.accountSettingsTypeId == SSMobileWalletCoreEnumType.AccountSettingsType.MaxTransactionSpending.id }?.newSpendingLimit ?:
                    walletCard.creditLimit
            walletCard.creditLimit = currentLimit
        }

        val layer2 = WalletCardDAO()
        layer2.walletAccountNo = modelDAO.selectedWalletCard?.walletAccountNo

        layer1.selectedWalletCard = layer2
        layer1.accountSettingsList = modelDAO.accountSettingsList

        res.responseModel = layer1

        return res

    }

    @Throws(SSError::class)
    private fun buildLocaleMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any? {
        try {
            val baseDAO = request as BaseDAO
            val messageObject = baseDAO.getMessageObject() as MessageDAO

            val r = MessageDAO()

            val r1 = RegisterModelDAO()
            r1.gatewayBaseUrl = StringDecoder.copyValueOf("", 4)
            r1.gatewayRequestUrl = withTimestamp(StringDecoder.copyValueOf("", 85))
            r1.transactionRequestId = StringDecoder.copyValueOf("", 49)

            r.responseModel = r1

            return r
        } catch (e: ProcessingFailure) {

            return null

        }
    }

    @Throws(SSError::class)
    private fun buildOtpMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any {

        val baseDAO = request as BaseDAO
        val messageObject = baseDAO.getMessageObject() as MessageDAO
        val walletCardModelDAO = messageObject.getRequestModel() as WalletCardModelDAO

        val res = MessageDAO()

        val res2 = WalletCardModelDAO()

        res2.isRefreshAll = walletCardModelDAO.isRefreshAll
        res2.isWebCdcvmBlocked = walletCardModelDAO.isWebCdcvmBlocked
        res2.selectedWalletCardIdList = walletCardModelDAO.selectedWalletCardIdList

        loadWalletCards()

        initUserProfiles()

        if (SessionStore.getInstance().getWalletConfig()!!.partnerWalletAccFeatureConfig!!.isBindCardEnabled) {

            loadCards()
        }

        if (SessionStore.getInstance().getWalletConfig()!!.partnerTrxFeatureConfig!!.isBillPaymentEnabled) {
            getBillPaymentDetails()
        }

        val temp = userSession!!.userProfile!!.walletProfileList!![0]
        val userPrimaryProfileDAO = UserProfileDAO()

        // Only the primary wallet profile's type, company and upgrade type are returned
        val walletProfileList = ArrayList<WalletProfileDAO>()
        val walletProfile = WalletProfileDAO()
        walletProfile.profileTypeId = temp.profileTypeId
        walletProfile.companyName = temp.companyName
        walletProfile.upgradingProfileTypeId = temp.upgradingProfileTypeId
        walletProfileList.add(walletProfile)
        userPrimaryProfileDAO.walletProfileList = walletProfileList

        res2.userProfile = userPrimaryProfileDAO

        res2.walletCardList = walletCards

        res2.totalWalletCardCount = walletCards?.size ?: -1
        res2.totalPrepaidCard = batchSize - (walletCards?.size ?: -1)

        res2.isWebCdcvmBlocked = isRefreshing


        res2.topUpFavouriteCardList = walletCards2?.toList()


        res2.billPaymentFavouriteList = billPaymentDetails

        res2.supplementaryProfileList = userProfileList


        if (walletCardModelDAO.unblockWebCdcvm) {
            res2.isWebCdcvmBlocked = false
        }

        if (SessionStore.getInstance().getWalletConfig()?.userPermissionFeatureConfig?.isAllowIssueCard ?: false) {
            res2.totalPrepaidCard = 5
        }

        res.responseModel = res2

        return res
    }

    // Issues a new card from the matching issue-card template and charges its fee to the first wallet card.
    @Throws(SSError::class)
    private fun buildSyncMessage(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {

        val baseDAO = request as BaseDAO
        val messageObject = baseDAO.getMessageObject() as MessageDAO
        val walletCardModelDAO = messageObject.getRequestModel() as WalletCardModelDAO


        val baseMessageDAO = MessageDAO()
        val walletCardModelDAO1 = WalletCardModelDAO()
        val cardDAO = WalletCardDAO()

        val cardId = walletCards?.last()?.cardId?.let { (it.toInt() + 1).toString() } ?: ""
        val tempCardDAO = WalletCardDAO()

        val listOfImputCards = SessionStore.getInstance().getWalletConfig()?.issueNewCardList
        listOfImputCards?.forEach { issueCard ->
            if (walletCardModelDAO.selectedWalletCard?.issueCardId == issueCard.issueCardId) {
                 tempCardDAO.let {
                     it.cardId = cardId
                     it.cardName = issueCard.cardName
                     it.cardHolderName = "" + cardId
                     it.expiryDate = StringDecoder.copyValueOf("", 99)
                     it.cvv = randomInRange(0, 999).toString()
                     it.creditLimit = StringDecoder.copyValueOf("", 57)
                     it.cardBalance = ""
                     it.feeCardIssuance = issueCard.feeCardIssuance
                     it.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeEMoney.id
                     it.cardTypeId = issueCard.cardTypeId
                     it.cardFormTypeId = issueCard.cardFormTypeId
                     it.isPrimaryCard = false
                     it.isPaywaveEnabled = true
                     it.profileId = StringDecoder.copyValueOf("", 13)
                     if (it.cardFormTypeId == SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual.id) {
                         it.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
                     }else {
                         it.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation.id
                     }
                     when(SSMobileWalletCoreEnumType.CardType.fromId(issueCard.cardTypeId)) {
                         SSMobileWalletCoreEnumType.CardType.CardTypeJcb -> {
                             it.cardNumber = StringDecoder.copyValueOf("", 55)
                             it.isHCESupported = true
                             it.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
                             it.walletAccountStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
                             it.isHCESupported = true
                         }
                         SSMobileWalletCoreEnumType.CardType.CardTypeVisa -> {
                             it.cardNumber = "" + randomInRange(0, 10000)
                             it.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation.id
                             it.walletAccountStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
                         }
                         else -> {}
                     }
                     it.cardImgLargeUrl = issueCard.cardImgLargeUrl
                     it.cardImgSmallUrl = issueCard.cardImgSmallUrl
                     it.cardImgVerticalUrl = issueCard.cardImgVerticalUrl
                     it.cardImgThumbnailUrl = issueCard.cardImgThumbnailUrl
                     it.walletAccountNo = randomInRange(0, 10000).toString()
                 }

            }
        }

        walletCards?.add(tempCardDAO)

        cardDAO.cardId = tempCardDAO.cardId
        cardDAO.expiryDate = tempCardDAO.expiryDate
        cardDAO.creditLimit = tempCardDAO.creditLimit
        cardDAO.cvv = tempCardDAO.cvv
        cardDAO.cardStatusTypeId = tempCardDAO.cardStatusTypeId
        cardDAO.cardNumber = tempCardDAO.cardNumber
        cardDAO.cardName = tempCardDAO.cardName
        cardDAO.cardImgSmallUrl = tempCardDAO.cardImgSmallUrl
        cardDAO.feeCardIssuance = tempCardDAO.feeCardIssuance
        val cardBalance = walletCards?.get(0)?.cardBalance?.toInt() ?: 0
        val remainingBalance = cardBalance - (cardDAO.feeCardIssuance?.toInt() ?: 0)
        walletCards?.get(0)?.cardBalance = remainingBalance.toString()

        walletCardModelDAO1.selectedWalletCard = cardDAO



        baseMessageDAO.responseModel = walletCardModelDAO1


        return baseMessageDAO
    }

}
