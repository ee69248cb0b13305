package my.com.elnefen.SSMobileWalletCore.internal

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.stream.Collectors
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.security.SecureRandom
import java.util.ArrayList
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.SyncDataModelDAO
import java.util.HashMap
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FilterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.IndustryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OccupationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantListModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OccupationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CouponDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.DiscountDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil
import my.com.elnefen.SSMobileWalletCore.service.dao.CardOrderDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UserProfileModelDAO
import java.util.Calendar
import java.util.Random
import my.com.elnefen.SSMobileWalletCore.service.dao.EkycOcrDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LogoutModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ReferralModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangePasswordModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.PreAuthDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerInfoDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.AutoPayDetailsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.AutoPayModelDAO
import java.util.concurrent.ThreadLocalRandom
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferRequestDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletAccountSettingsDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangeMobileNumberModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.BiometricIdentificationDAO
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.MerchantQRDTO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingPassthroughDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.DuitNowQRDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import kotlin.random.asKotlinRandom
import com.google.gson.Gson
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardAccountType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WalletUserStatusType
import my.com.elnefen.SSMobileWalletCore.internal.CoreService.CoreServiceType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.EkycConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UamConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.InitModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.internal.EkycThresholdInfoVO
import my.com.elnefen.SSMobileWalletCore.service.dao.CardListDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FieldDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FormDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OperatingHoursDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NewsDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.GatewayTypeConfigDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.RefundDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PeriodDetailDAO
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import my.com.elnefen.SSMobileWalletCore.service.dao.CashbackDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionType
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO
import java.text.SimpleDateFormat
import java.util.Date
import my.com.elnefen.SSMobileUtilEngine.common.DateUtil
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserPermissionFeatureConfigDAO
import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAO
import kotlin.math.min
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestType
import java.nio.charset.Charset

class WalletRequestHandler2 {
    private var counter: Int = 0
    private var isEnabled: Boolean = false
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private val currencyCode: String
    private val banks: List<BankDAO>

    private var topUpModel: TopUpModelDAO? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null

    @Throws(SSError::class)
    private fun prepareTransfer(serviceRegistry: CoreServiceRegistry.ServiceEndpoint?, source: Any?): Any? {
        val dao: BaseMessageDAO = MessageDAO()
        var requestModel: DuitNowTransferModelDAO = ((source as BaseDAO).messageObject as MessageDAO).requestModel as DuitNowTransferModelDAO

        val selectedCardId = requestModel.selectedWalletCard?.cardId
        if (selectedCardId != null) {
            requestModel.selectedWalletCard?.cardBalance = this.walletCards?.first { it.cardId == selectedCardId }?.cardBalance
        }

        requestModel.transferDetail?.transferName = StringDecoder.copyValueOf("", 78)
        val bankCode = requestModel.transferDetail?.bankDetail?.bankCode
        if (bankCode != null) {
            requestModel.transferDetail?.bankDetail = this.banks.first { it.bankCode == bankCode }
        }
        requestModel.transferDetail?.rppTrxnId = StringDecoder.copyValueOf("", 74)

        if (!StringFormatUtil.isEmptyString(requestModel.transferDetail?.amount) && !StringFormatUtil.isEmptyString(requestModel.transferDetail?.transferNote)) {
            requestModel.transferDetail?.processingFee = StringDecoder.copyValueOf("", 88)
            requestModel.transferDetail?.amountAuthorized = (requestModel.transferDetail?.amount!!.toInt() + requestModel.transferDetail?.processingFee!!.toInt()).toString()
        }

        val responseModel = DuitNowTransferModelDAO()
        responseModel.selectedWalletCard = requestModel.selectedWalletCard
        responseModel.transferDetail = requestModel.transferDetail
        dao.responseModel = responseModel

        return dao
    }

    private fun buildUserSessionMessage(serviceRegistry: CoreServiceRegistry.ServiceEndpoint?, source: Any?): Any? {
        val requestModel: TopUpModelDAO = ((source as BaseDAO).messageObject as MessageDAO).requestModel as TopUpModelDAO
        val replyDao: BaseMessageDAO = MessageDAO()
        val dao: TopUpModelDAO = TopUpModelDAO()

        if (requestModel.transactionRequestId == null && !requestModel.isAsyncCheck) {
            val status: SSMobileWalletCoreEnumType.TransactionStatusType = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
            val cardBalanceSetByUser = findWalletCard(requestModel.selectedWalletCard!!.cardId)

            val selectedCard = WalletCardDAO()
            selectedCard.cardId = requestModel.selectedWalletCard!!.cardId
            selectedCard.cardBalance = cardBalanceSetByUser!!.cardBalance
            dao.selectedWalletCard = selectedCard
            if (requestModel.topUpDetail?.topUpMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard.id) {
                dao.maxTopUpAmount = calculateRemainingEmoney(requestModel.selectedWalletCard!!.cardId)
                dao.minTopUpAmount = StringDecoder.copyValueOf("", 23)
            } else {
                // Remaining e-money allowance is the configured maximum minus the current card balance
                val walletConfig: WalletConfigDAO = SessionStore.getInstance().walletConfig!!
                val emoneyTopUpLimit: Double = walletConfig.emoneyMaxAmt!!.toDouble() - selectedCard.cardBalance!!.toDouble()
                val df = DecimalFormat("", DecimalFormatSymbols(Locale.US))

                dao.maxTopUpAmount = df.format(emoneyTopUpLimit)
                dao.minTopUpAmount = StringDecoder.copyValueOf("", 118)
            }

            val statusDao = StatusDAO()
            statusDao.code = status.id
            statusDao.message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(status.id).toString()
            dao.status = statusDao
        }
        dao.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp)

        if (requestModel.transactionRequestId != null && !requestModel.isAsyncCheck) {
            val status: SSMobileWalletCoreEnumType.TransactionStatusType = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
            val cardBalanceSetByUser = findWalletCard(topUpModel!!.selectedWalletCard!!.cardId)

            if (topUpModel != null) {
                this.adjustCardBalance(this.topUpModel!!.selectedWalletCard!!.cardId, this.topUpModel!!.topUpDetail!!.amount, true)

                if (cardBalanceSetByUser != null) {
                    val selectedCard = WalletCardDAO()
                    selectedCard.cardId = cardBalanceSetByUser.cardId
                    selectedCard.cardBalance = cardBalanceSetByUser.cardBalance
                    dao.selectedWalletCard = selectedCard

                    val topUpDetail = TopUpDetailDAO()
                    topUpDetail.channelTypeId = this.topUpModel!!.topUpDetail!!.channelTypeId
                    topUpDetail.amount = this.topUpModel!!.topUpDetail!!.amount
                    topUpDetail.currencyCode = this.currencyCode
                    topUpDetail.topUpMethod = this.topUpModel!!.topUpDetail!!.topUpMethod
                    topUpDetail.processingFee = this.topUpModel!!.topUpDetail!!.processingFee
                    topUpDetail.bindCardRequestFailed = false

                    val tempCard = this.topUpModel!!.topUpDetail!!.creditDebitCard

                    val updatedCard: WalletCardDAO? = if (tempCard!!.cardId != null) {
                        this.walletCards2!!.stream().filter {
                            it.cardId.equals(this.topUpModel!!.topUpDetail!!.creditDebitCard!!.cardId)
                        }.collect(Collectors.toList()).get(0)
                    } else {
                        tempCard
                    }
                    val creditCard: WalletCardDAO = WalletCardDAO()

                    creditCard.cardId = updatedCard!!.cardId
                    creditCard.cardStatusTypeId = updatedCard!!.cardStatusTypeId
                    creditCard.cardName = updatedCard!!.cardName
                    creditCard.cardNumber = updatedCard!!.cardNumber
                    creditCard.cardTypeId = updatedCard!!.cardTypeId
                    creditCard.profileId = updatedCard!!.profileId
                    creditCard.issuingBankName = updatedCard!!.issuingBankName
                    creditCard.expiryDate = updatedCard!!.expiryDate

                    topUpDetail.creditDebitCard = creditCard

                    dao.topUpDetail = topUpDetail
                    val statusDao = StatusDAO()
                    statusDao.code = status.id
                    statusDao.message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(status.id).toString()
                    dao.status = statusDao
                    val transactionDao = this.createTopUpTransaction(dao!!)
                    dao.transactionId = transactionDao.transactionId
                    dao.transactionRequestId = null
                }
                this.topUpModel = null
            }
        }
        if (requestModel.isAsyncCheck) {
            dao.transactionRequestId = requestModel.transactionRequestId
        }
        replyDao.responseModel = dao
        return replyDao
    }

    @Throws(SSError::class)
    private fun buildCreditMessage(serviceRegistry: CoreServiceRegistry.ServiceEndpoint?, source: Any?): Any? {
        val reqEntry = ((source as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO
        val replyDao: BaseMessageDAO = MessageDAO()
        val respDao: WalletCardModelDAO = WalletCardModelDAO()
        val cardRef = WalletCardDAO()

        cardRef.cardId = reqEntry.selectedWalletCard!!.cardId
        // Enable HCE on the first wallet card whose id matches, ignoring case
        if (reqEntry.selectedWalletCard!!.cardId != null) {
            cardRef.cardId = reqEntry.selectedWalletCard!!.cardId
            for (existingCard in this.walletCards!!) {
                if (existingCard.cardId.equals(cardRef.cardId, true)) {
                    existingCard.setHCEEnable(true)
                    break
                }
            }
        }
        respDao.selectedWalletCard = cardRef
        replyDao.responseModel = respDao
        return replyDao
    }

    private var userSession: UserSessionCreatedDataDAO? = null

    private var flag: Boolean = false
    private var topUpModel: TopUpModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null
    private var merchantDetails2: ArrayList<MerchantDetailDAO>? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var ekycRetryCounter: Int = 0

    private lateinit var loginMode: SSMobileWalletCoreEnumType.LoginMode

    @Throws(SSError::class)
    private fun buildAccountMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, baseDAO: Any?): Any? {
        val messageDAO = (baseDAO as BaseDAO).messageObject as MessageDAO
        val merchantModelDAO = messageDAO.requestModel as MerchantModelDAO

        val requestMerchantDetailDAO = merchantModelDAO.merchantDetail
        var merchantDetailDAO: MerchantDetailDAO? = null
        for (merchantDetail in merchantDetails2!!) {
            if (merchantDetail.merchantId == requestMerchantDetailDAO!!.merchantId) {
                merchantDetailDAO = merchantDetail
            }
        }

        if (merchantDetailDAO == null) {
            merchantDetailDAO = buildMerchantDetail(1)
        }

        val responseMessageDAO = MessageDAO()
        val responseModelDAO = MerchantModelDAO()
        responseModelDAO.merchantDetail = merchantDetailDAO

        responseMessageDAO.responseModel = responseModelDAO
        return responseMessageDAO
    }

    private fun buildStatusMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, baseDAO: Any?): Any? {
        val messageDAO = (baseDAO as BaseDAO).messageObject as MessageDAO
        val requestModelDAO = messageDAO.requestModel as BaseModelDAO

        val syncDataModelDAO = requestModelDAO as SyncDataModelDAO

        val responseMessageDAO = MessageDAO()
        val responseModelDAO = SyncDataModelDAO()
        responseModelDAO.walletId = syncDataModelDAO.walletId

        //Pull out the latest banners
        responseModelDAO.bannerList = loadNews(3)
        //Pull out the news and its landing URL
        responseModelDAO.newsDetailList = createNewsList(4)
        responseModelDAO.newsLandingUrl = StringDecoder.copyValueOf("", 24)

        //Pull out all the KYC details
        try {
            val userProfileDAO = UserProfileDAO()
            val uDAO = SessionStore.instance.userProfile

            if (uDAO != null) {
                userProfileDAO.eKYCStatusId = uDAO.eKYCStatusId
                userProfileDAO.eKYCValidityStatusId = uDAO.eKYCValidityStatusId
                userProfileDAO.riskProfileAssessmentStatusId = uDAO.riskProfileAssessmentStatusId
                userProfileDAO.riskProfileAssessmentRejectionReason = uDAO.riskProfileAssessmentRejectionReason
                userProfileDAO.dueDiligenceCheckList = uDAO.dueDiligenceCheckList
            }

            userProfileDAO.eKYCRetryCounter = ekycRetryCounter
            responseModelDAO.userProfile = userProfileDAO

        } catch (ex: Exception) {
            ex.fillInStackTrace()
        }

        responseMessageDAO.responseModel = responseModelDAO
        return responseMessageDAO
    }

    @Throws(SSError::class)
    private fun buildDeviceMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, baseDAO: Any?): Any? {
        try {
            val messageDAO = (baseDAO as BaseDAO).messageObject as MessageDAO
            val requestModelDAO = messageDAO.requestModel as BaseModelDAO

            val merchantModelDAO = requestModelDAO as MerchantModelDAO

            val responseMessageDAO = MessageDAO()
            val responseModelDAO = MerchantModelDAO()
            responseModelDAO.itemsPerPage = merchantModelDAO.itemsPerPage
            responseModelDAO.pagingNo = merchantModelDAO.pagingNo
            responseModelDAO.isLoadMoreAvailable = merchantModelDAO.isLoadMoreAvailable
            responseModelDAO.filterList = merchantModelDAO.filterList
            responseModelDAO.searchText = merchantModelDAO.searchText

            val merchantGroupDAOArrayList = ArrayList<MerchantGroupDAO>()

            if (merchantGroups == null) {
                merchantGroups = ArrayList()
                // Fill the merchant group list on first use
                addMerchantGroups(responseModelDAO.itemsPerPage)
            }

            if (!StringFormatUtil.isEmptyString(merchantModelDAO.searchText)) {
                // Now search for the given group name
                for (merchantGroupDAO in merchantGroups!!) {
                    if (merchantGroupDAO.merchantGroupName!!.contains(merchantModelDAO.searchText!!)) {
                        val newMerchantGroupDAO = MerchantGroupDAO()

                        newMerchantGroupDAO.merchantGroupId = merchantGroupDAO.merchantGroupId
                        newMerchantGroupDAO.merchantGroupName = merchantGroupDAO.merchantGroupName
                        newMerchantGroupDAO.merchantGroupLogoUrl = merchantGroupDAO.merchantGroupLogoUrl

                        merchantGroupDAOArrayList.add(newMerchantGroupDAO)
                    }
                }
            } else {
                for (merchantGroupDAO in merchantGroups!!) {
                    val newMerchantGroupDAO = MerchantGroupDAO()

                    newMerchantGroupDAO.merchantGroupId = merchantGroupDAO.merchantGroupId
                    newMerchantGroupDAO.merchantGroupName = merchantGroupDAO.merchantGroupName
                    newMerchantGroupDAO.merchantGroupLogoUrl = merchantGroupDAO.merchantGroupLogoUrl

                    merchantGroupDAOArrayList.add(newMerchantGroupDAO)
                }
            }

            responseModelDAO.merchantGroupList = merchantGroupDAOArrayList

            responseMessageDAO.responseModel = responseModelDAO
            return responseMessageDAO
        } catch (ex: ProcessingFailure) {

        }

        return null
    }

    private fun buildAddressMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, baseDAO: Any?): Any? {
        try {
            val messageDAO = (baseDAO as BaseDAO).messageObject as MessageDAO
            val requestModelDAO = messageDAO.requestModel as BaseModelDAO

            val bindCardModelDAO = requestModelDAO as BindCardModelDAO

            val statusDAO = StatusDAO()
            statusDAO.code = 123
            statusDAO.message = StringDecoder.copyValueOf("", 33)

            val otpDAO = OtpDAO()
            otpDAO.otpPacNo = String.format(StringDecoder.copyValueOf("", 68), 1 + SecureRandom().nextInt(9999))
            otpDAO.otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeUnbindCard.id
            otpDAO.otpMobileNo = userSession!!.userProfile!!.mobileNo
            otpDAO.otpMobileNoCountryCode = userSession!!.userProfile!!.mobileNoCountryCode

            this.otp = otpDAO

            val responseModelDAO = BindCardModelDAO()
            responseModelDAO.selectedWalletCard = bindCardModelDAO.selectedWalletCard
            responseModelDAO.status = statusDAO
            responseModelDAO.otp = otpDAO
            val responseMessageDAO = MessageDAO()
            responseMessageDAO.responseModel = responseModelDAO

            walletCard = bindCardModelDAO.selectedWalletCard

            return responseMessageDAO
        } catch (ex: ProcessingFailure) {

        }

        return null
    }

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var initialized: Boolean = false
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = hashMapOf()
    private var deleteAll: Boolean = false

    private val allowTransfers: Boolean = false

    @Throws(SSError::class)
    private fun buildMerchantListResponse(serviceEndpoint: CoreServiceRegistry.ServiceEndpoint, message: Any?): Any? {
        try {
            val request = (((message as BaseDAO).messageObject) as MessageDAO).requestModel as MerchantModelDAO
            val response = MessageDAO()
            val responseModelDAO = MerchantModelDAO()
            responseModelDAO.itemsPerPage = request.itemsPerPage
            responseModelDAO.pagingNo = request.pagingNo
            responseModelDAO.isLoadMoreAvailable = true
            responseModelDAO.setSearchText(request.searchText)
            val list = ArrayList<String>()
            if ((request.filterList != null) && (!request.filterList!!.isEmpty())) {
                for (filterDAO in request.filterList!!) {
                    if (filterDAO.filterTypeId == SSMobileWalletCoreEnumType.FilterType.FilterTypeMerchantSupportedProductType.getId()) {
                        val text = filterDAO!!.filterValues!!.get(0)
                    }
                    if (filterDAO.filterTypeId == SSMobileWalletCoreEnumType.FilterType.FilterTypeMerchantGroupId.getId()) {
                        val text2 = filterDAO!!.filterValues!!.get(0)
                    }
                    if (filterDAO.filterTypeId == SSMobileWalletCoreEnumType.FilterType.FilterTypeOrderReceivalType.getId()) {
                        list.addAll(filterDAO.filterValues!!)
                    }
                }
                responseModelDAO.filterList = request.filterList
            }
            val arrayList = ArrayList<MerchantDetailDAO>()
            // Merchant data is generated once, on first request
            if (merchantDetails == null) {
                merchantDetails = ArrayList<MerchantDetailDAO>()
                addMerchants(responseModelDAO.itemsPerPage)
            }
            if (!StringFormatUtil.isEmptyString(request.searchText)) {
                // Case-insensitive match on merchant name or subtitle
                for (merchantDetailDAO in merchantDetails!!) {
                    if (merchantDetailDAO.merchantName!!.lowercase(Locale.getDefault()).contains((request.searchText)!!.lowercase(Locale.getDefault())) || merchantDetailDAO.merchantSubtitle!!.lowercase(Locale.getDefault()).contains((request.searchText)!!.lowercase(Locale.getDefault()))) {
                        val merchantDetailDAO2 = MerchantDetailDAO()
                        merchantDetailDAO2.merchantId = merchantDetailDAO.merchantId
                        merchantDetailDAO2.merchantName = merchantDetailDAO.merchantName
                        merchantDetailDAO2.merchantLogoUrl = merchantDetailDAO.merchantLogoUrl
                        merchantDetailDAO2.merchantSubtitle = merchantDetailDAO.merchantSubtitle
                        merchantDetailDAO2.isOpenForOrder = merchantDetailDAO.isOpenForOrder()
                        arrayList.add(merchantDetailDAO2)
                    }
                }
            } else {
                for (merchantDetailDAO3 in merchantDetails!!) {
                    val merchantDetailDAO4 = MerchantDetailDAO()
                    merchantDetailDAO4.merchantId = merchantDetailDAO3.merchantId
                    merchantDetailDAO4.merchantName = merchantDetailDAO3.merchantName
                    merchantDetailDAO4.merchantLogoUrl = merchantDetailDAO3.merchantLogoUrl
                    merchantDetailDAO4.merchantSubtitle = merchantDetailDAO3.merchantSubtitle
                    merchantDetailDAO4.isOpenForOrder = merchantDetailDAO3.isOpenForOrder()
                    arrayList.add(merchantDetailDAO4)
                }
            }
            responseModelDAO.merchantDetailList = arrayList
            response.responseModel = responseModelDAO

            return response
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun buildPromoMessage(serviceEndpoint: CoreServiceRegistry.ServiceEndpoint, message: Any?): Any? {
        val requestModel = (((message as BaseDAO).messageObject) as MessageDAO).requestModel as SpendingModelDAO
        val response = MessageDAO()
        val modelDao = WalletCardDAO()
        modelDao.cardId = StringDecoder.copyValueOf("", 32)
        val statusDAO = StatusDAO()
        statusDAO.code = 123
        statusDAO.message = StringDecoder.copyValueOf("", 90)
        // Remove the first stored bill payment matching the request's product code and first field value
        for (dao in billPaymentDetails!!) {
            val productCode = dao.productCode
            val value = dao.billPaymentInputFieldList!!.get(0).billPaymentFieldValue
            if (productCode == requestModel.spendingDetail!!.billPaymentDetail!!.productCode && value == requestModel.spendingDetail!!.billPaymentDetail!!.billPaymentInputFieldList!!.get(
                    0
                ).billPaymentFieldValue
            ) {
                billPaymentDetails!!.remove(dao)
                break
            }
        }
        val result: SpendingModelDAO = SpendingModelDAO()
        result.selectedWalletCard = modelDao
        result.status = statusDAO
        response.responseModel = result
        return response
    }

    private fun buildCouponMessage(serviceEndpoint: CoreServiceRegistry.ServiceEndpoint, message: Any?): Any? {
        val requestModel = (((message as BaseDAO).messageObject) as MessageDAO).requestModel as NotificationModelDAO
        val response = MessageDAO()

        val result: NotificationModelDAO = NotificationModelDAO()
        result.itemsPerPage = requestModel.itemsPerPage
        result.pagingNo = requestModel.pagingNo
        result.isLoadMoreAvailable =true

        if (requestModel.filterList != null && !requestModel.filterList!!.isEmpty()) {
            result.filterList = requestModel.filterList
        } else {
            // Default filter: every notification type except the first
            result.filterList = ArrayList<FilterDAO>()
            val filterDAO = FilterDAO()
            filterDAO.filterTypeId = SSMobileWalletCoreEnumType.FilterType.FilterTypeNotificationType.getId()
            filterDAO.filterValues = ArrayList()
            for (notificationType in SSMobileWalletCoreEnumType.NotificationType.values()) {
                (filterDAO.filterValues as ArrayList<String>).add(notificationType.getIdAsString())
            }
            (filterDAO.filterValues as ArrayList<String>).removeAt(0)
            (result.filterList as ArrayList<FilterDAO>).add(filterDAO)
        }

        // Notifications accumulate per type across pages
        for (filterId in result.filterList!!.get(0).filterValues!!) {
            val coupons = buildNotifications(filterId.toInt(), requestModel.pagingNo)
            if (notificationMap.containsKey(filterId)) {
                var couponsList: ArrayList<NotificationDAO>? = notificationMap.get(filterId)
                couponsList!!.addAll(coupons)
                notificationMap.put(filterId, couponsList)
            } else {
                notificationMap.put(filterId, coupons)
            }
        }

        result.notificationList = ArrayList<NotificationDAO>()
        val type = result.filterList!!.get(0).filterValues!!.size

        if (type > 1) {
            for (filterId in result.filterList!!.get(0).filterValues!!) {
                val couponsList2 = notificationMap.get(filterId)!!
                (result.notificationList as ArrayList<NotificationDAO>).addAll(couponsList2)
            }
        } else {
            val couponsList2 = notificationMap.get(result.filterList!!.get(0).filterValues!!.get(0))!!
            (result.notificationList as ArrayList<NotificationDAO>).addAll(couponsList2)
        }

        // A pending delete-all clears the cache and returns no list
        if (deleteAll) {
            deleteAll = false
            notificationMap = HashMap<String, ArrayList<NotificationDAO>>()
            result.notificationList = null
        }

        response.responseModel = result
        return response
    }

    // Builds response messages from request data for profile, login, card and merchant requests.

    // --- In-memory state ---

    private var userSession: UserSessionCreatedDataDAO? = null
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var favourites: MutableList<FavouriteDetailDAO>? = null
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()

    private val allowQrPayment: Boolean
    private val referralCode: String
    private val authMode: PaymentCodeType

    private fun buildSecurityMessage(serviceType: CoreServiceType, input: Any?): Any {
        val messageDAO = MessageDAO()
        val currentWalletId = (((input as BaseDAO).messageObject as MessageDAO).requestModel as UpdateProfileModelDAO).walletId
        val currentPrimaryProfile = UserProfileDAO()
        val currentResponseModel = UpdateProfileModelDAO()
        val currentProfileSettings = ProfileSettingsDAO()
        currentProfileSettings.walletId = currentWalletId
        currentProfileSettings.walletAccountTypeId = SSMobileWalletCoreEnumType.WalletAccountType.WalletAccountTypePrincipal.id
        var currentFullName = StringDecoder.copyValueOf("", 91)
        var currentMobileNo = ""
        if (userSession!!.userProfile!!.fullName != null) {
            currentFullName = userSession!!.userProfile!!.fullName
        }
        if (userSession!!.userProfile!!.mobileNo != null) {
            currentMobileNo = userSession!!.userProfile!!.mobileNo
        }
        var currentEmail = StringDecoder.copyValueOf("", 36)
        if (userSession!!.userProfile!!.walletProfileList!![0].email != null) {
            currentEmail = userSession!!.userProfile!!.walletProfileList!![0].email
        }
        val profileBarcode = QrCodeSamples.generateBarcodeData(getCurrentMobileNo(), StringDecoder.copyValueOf("", 25), currentFullName, currentMobileNo, currentEmail)
        currentProfileSettings.profileBarcodeData = profileBarcode
        currentPrimaryProfile.profileSettings = currentProfileSettings
        currentResponseModel.userProfile = currentPrimaryProfile
        messageDAO.responseModel = currentResponseModel
        return messageDAO
    }

    private fun buildLockMessage(serviceType: CoreServiceType, input: Any?): Any {
        val lockRequestModel = ((input as BaseDAO).messageObject as MessageDAO).requestModel
        val updateCardModel = lockRequestModel as WalletCardModelDAO
        val messageDAO = MessageDAO()
        val currentResponseModel = WalletCardModelDAO()
        val currentWalletCard = WalletCardDAO()
        currentWalletCard.cardId = updateCardModel.selectedWalletCard!!.cardId
        currentWalletCard.isPrimaryCard = updateCardModel.selectedWalletCard!!.isPrimaryCard
        currentResponseModel.selectedWalletCard = currentWalletCard
        val walletCardIterator = this.walletCards!!.iterator()

        // Only the selected card stays marked as primary
        while (walletCardIterator.hasNext()) {
            val nextWalletCard = walletCardIterator.next()
            val walletCardDAO = nextWalletCard
            val primaryCard = walletCardDAO.cardId == updateCardModel.selectedWalletCard!!.cardId
            walletCardDAO.isPrimaryCard = primaryCard
        }

        messageDAO.responseModel = currentResponseModel
        return messageDAO
    }

    private fun buildLimitMessage(serviceType: CoreServiceType, input: Any?): Any {
        val requestModel = ((input as BaseDAO).messageObject as MessageDAO).requestModel
        val merchantCategoryRequestModel = requestModel as MerchantListModelDAO
        val messageDAO = MessageDAO()
        val currentResponseModel = MerchantListModelDAO()
        currentResponseModel.itemsPerPage = merchantCategoryRequestModel.itemsPerPage
        currentResponseModel.pagingNo = merchantCategoryRequestModel.pagingNo
        var currentPageMerchantCategoryList: MutableList<Any>? = ArrayList()
        val merchantCategories = ArrayList<MerchantCategoryDAO>()

        if (this.merchantCategories == null) {
            seedMerchantCategories()
        }

        for (merchantCategoryObject in this.merchantCategories!!) {
            val currentMerchantCategory = merchantCategoryObject as MerchantCategoryDAO
            val merchantCategoryClone = MerchantCategoryDAO()
            merchantCategoryClone.merchantCategoryId = currentMerchantCategory.merchantCategoryId
            merchantCategoryClone.merchantCategoryName = currentMerchantCategory.merchantCategoryName
            merchantCategories.add(merchantCategoryClone)
        }

        currentResponseModel.supportedMerchantCategoryList = merchantCategories

        messageDAO.responseModel = currentResponseModel
        return messageDAO
    }

    private fun buildVoucherMessage(serviceType: CoreServiceType, input: Any?): Any? {
        try {
            val requestModel = ((input as BaseDAO).messageObject as MessageDAO).requestModel
            val voucherModel = requestModel as UpdateProfileModelDAO
            val messageDAO = MessageDAO()
            val responseModel = UpdateProfileModelDAO()
            val userProfileDAO = UserProfileDAO()
            userProfileDAO.profileSettings = ProfileSettingsDAO()
            responseModel.userProfile = userProfileDAO
            messageDAO.responseModel = responseModel
            return messageDAO
        } catch (e: InternalProcessException) {
            return null
        }
    }

    private fun buildAccountLinkMessage(serviceType: CoreServiceType, input: Any?): Any? {
        try {
            val messageDAO = MessageDAO()
            val context = ContextProvider.getAppContext()
            if (context != null) {
                val occupations = ParameterLoader.getOccupations(context)
                    .map { p ->
                        OccupationDAO().also { it.occupationTypeId = p.paramId.toString(); it.occupationName = p.paramName }
                    }
                    as MutableList<OccupationDAO>

                val industries = ParameterLoader.getIndustries(context)
                    .map { p ->
                        IndustryDAO().also { it.industryTypeId = p.paramId.toString(); it.industryName = p.paramName }
                    }
                    as MutableList<IndustryDAO>

                val ret = OccupationModelDAO().apply {
                    this.occupationList = occupations
                    this.industryList = industries
                }
                messageDAO.responseModel = ret
            }
            return messageDAO
        } catch (e: InternalProcessException) {
            return null
        }
    }

    private fun buildRefundMessage(serviceType: CoreServiceType, input: Any?): Any? {
        try {
            val requestMessage = (input as BaseDAO).messageObject as MessageDAO
            val requestModel = requestMessage.requestModel
            val objects = requestModel as LoginModelDAO
            val messageDAO = MessageDAO()
            val currentResponseModel = LoginModelDAO()
            currentResponseModel.setCdcvmUpdated(true)
            messageDAO.walletId = requestMessage.walletId
            messageDAO.responseModel = currentResponseModel
            return messageDAO
        } catch (e: InternalProcessException) {
            return null
        }
    }

    // (moved from a piece declared as: class WalletRequestHandler2( private val channelName: String, private val currencyCode: String, private val maxRetries: Int ))
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = arrayListOf()

    private fun buildRegistrationMessage(endpoint: ServiceEndpoint, wrappedRequest: Any?): Any {

        val messageDAO = wrappedRequest as BaseDAO
            val requestMessageDAO = messageDAO.messageObject as MessageDAO
            val baseModelDAO = requestMessageDAO.requestModel as BaseModelDAO
            val requestModelDAO = baseModelDAO as UpdateProfileModelDAO
            val walletProfileDAO = arrayListOf<WalletProfileDAO>()
            walletProfileDAO.add(WalletProfileDAO())

            val responseModelDAO = UpdateProfileModelDAO()
            responseModelDAO.isRefreshAll = requestModelDAO.isRefreshAll

            if (responseModelDAO.isRefreshAll == true) {
                try {
                    userSession!!.userProfile = SessionStore.getInstance().userProfile
                    responseModelDAO.userProfile = userSession!!.userProfile
                } catch (e: SSError) {
                }

            } else {
                val requestUserProfile = requestModelDAO.userProfile
                val responseUserProfile = UserProfileDAO()
                responseUserProfile.profilePicture = requestUserProfile?.profilePicture
                responseUserProfile.nickName = requestUserProfile?.nickName
                responseUserProfile.genderTypeId = requestUserProfile?.genderTypeId ?: SSMobileWalletCoreEnumType.GenderType.GenderTypeUnknown.id
                responseUserProfile.email = requestUserProfile?.email
                responseUserProfile.residentialAddressObj = requestUserProfile?.residentialAddressObj
                responseUserProfile.nationalityCountryCode = requestUserProfile?.nationalityCountryCode
                responseUserProfile.fullName = requestUserProfile?.fullName
                responseUserProfile.dateOfBirth = requestUserProfile?.dateOfBirth

                val walletProfileDAOListResult = requestUserProfile?.walletProfileList?.map { item ->
                    val result = WalletProfileDAO()
                    result.profileId = item.profileId
                    result.profileName = item.profileName
                    result.email = item.email
                    result.addressObj = item.addressObj
                    result.upgradingProfileTypeId = maxRetries
                    if (!StringFormatUtil.isEmptyString(requestUserProfile.fullName)
                        && !StringFormatUtil.isEmptyString(requestUserProfile.identificationNo)
                        && !StringFormatUtil.isEmptyString(requestUserProfile.dateOfBirth)
                        && !StringFormatUtil.isEmptyString(requestUserProfile.identificationIssuedDate)) {
                        responseUserProfile.ekycStatusId = SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusPending.id
                        responseUserProfile.profileTypeId = SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                    }

                    result
                }?.toMutableList()

                responseUserProfile.walletProfileList = walletProfileDAOListResult

                responseModelDAO.userProfile = responseUserProfile
            }

            val responseMessageDAO = MessageDAO()
            responseMessageDAO.responseModel = responseModelDAO
            return responseMessageDAO
    }

    @Throws(SSError::class)
    private fun buildMerchantSearchMessage(
        endpoint: ServiceEndpoint,
        wrappedRequest: Any?
    ): Any {
        val messageDAO = wrappedRequest as BaseDAO
        val requestMessageDAO = messageDAO.messageObject as MessageDAO
        val baseModelDAO = requestMessageDAO.requestModel as BaseModelDAO
        val requestModelDAO = baseModelDAO as SpendingModelDAO
        val responseMessageDAO = MessageDAO()
        var responseModelDAO = SpendingModelDAO()

        val selectedWalletCard = findWalletCard(requestModelDAO.selectedWalletCard?.cardId)
        if ((requestModelDAO.spendingDetail?.amount?.toLong()
                ?: 0L) > (selectedWalletCard?.cardBalance?.toLong() ?: 0L)
        ) {
            responseMessageDAO.error = BaseServiceErrorDAO()
            responseMessageDAO.error.code = StringDecoder.copyValueOf("", 88)
            responseMessageDAO.error.message = StringDecoder.copyValueOf("", 94)
        } else {
            val newCardBalance =
                (selectedWalletCard?.cardBalance?.toLong()
                    ?: 0L) - (requestModelDAO.spendingDetail?.amount?.toLong() ?: 0L)
            selectedWalletCard?.cardBalance = newCardBalance.toString()
            responseModelDAO.selectedWalletCard = WalletCardDAO().also {
                it.cardId = requestModelDAO.selectedWalletCard?.cardId
                it.cardName = selectedWalletCard?.cardName
                it.cardBalance = newCardBalance.toString()
                it.frozenBalance = StringDecoder.copyValueOf("", 33)

            }
            responseModelDAO.spendingDetail = SpendingDetailDAO().also {
                it.channelTypeId =
                    requestModelDAO.spendingDetail?.channelTypeId ?: -1
                it.amount = requestModelDAO.spendingDetail?.amount
                it.mid = requestModelDAO.spendingDetail?.mid
                it.traceNo = requestModelDAO.spendingDetail?.traceNo

                val merchant = findMerchantById(it.mid)
                it.merchantName = merchant?.shopName
                it.trxRefNo = requestModelDAO.spendingDetail?.trxRefNo

                // Pay Bill
                if (requestModelDAO.spendingDetail?.billPaymentDetail != null) {
                    val billPaymentDetailResult: BillPaymentDetailDAO
                    if (requestModelDAO.spendingDetail?.billPaymentDetail?.billPaymentMethod == SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodWebView.id) {
                        billPaymentDetailResult = buildMobileTopupDetail(SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id)
                        billPaymentDetailResult.billerName = requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.productCode = requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                    } else {
                        billPaymentDetailResult = BillPaymentDetailDAO()
                        billPaymentDetailResult.billerName =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.productCode =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.billPaymentInputFieldList =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.billPaymentInputFieldList
                        billPaymentDetailResult.billPaymentMethod =
                            SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodDefault.id
                        billPaymentDetailResult.billTransactionId = StringDecoder.copyValueOf("", 43)
                        billPaymentDetailResult.providerName =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.serviceName =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailResult.amount =
                            requestModelDAO.spendingDetail?.billPaymentDetail?.amount
                        if (requestModelDAO.spendingDetail?.billPaymentDetail?.isFavouriteBiller == true) {
                            billPaymentDetails?.add(billPaymentDetailResult)
                        }
                    }
                    it.billPaymentDetail = billPaymentDetailResult
                } else {
                    var merchantName: String? = null
                    if (findMerchantById(requestModelDAO.spendingDetail?.mid) != null) {
                        val merchantDAOResult = findMerchantById(requestModelDAO.spendingDetail?.mid)
                        merchantName = merchantDAOResult?.shopName
                    } else {
                        merchantName = requestModelDAO.spendingDetail?.merchantName
                    }
                    // Without a bill payment the updated request model becomes the response model
                    responseModelDAO = requestModelDAO
                    responseModelDAO.selectedWalletCard?.cardBalance =
                        selectedWalletCard?.cardBalance
                    responseModelDAO.spendingDetail?.merchantName = merchantName

                }

            }

            responseModelDAO.status = StatusDAO().also {
                it.code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
                it.message = StringDecoder.copyValueOf("", 98)

            }

            if (requestModelDAO.couponDetail != null) {
                responseModelDAO.couponDetail = CouponDetailDAO().also {
                    it.couponNo = requestModelDAO.couponDetail?.couponNo
                    it.couponName = requestModelDAO.couponDetail?.couponName
                    it.couponCode = "" + randomInRange(1, 1999999)

                    it.discountDetail = DiscountDetailDAO().also {
                        it.couponType = SSMobileWalletCoreEnumType.CouponType.DiscountTypeAmount.id
                        it.couponValue = randomInRange(1, 99).toString()
                        it.discountAmount = StringDecoder.copyValueOf("", 121)
                        it.amount = StringDecoder.copyValueOf("", 29)
                        it.netAmount = ((it.amount ?: "").toInt() - 50).toString()
                        it.roundingAdjustment = StringDecoder.copyValueOf("", 52)
                        it.currencyCode = this.currencyCode
                    }

                }
            }

            val transaction = createSpendingTransaction(responseModelDAO)
            responseModelDAO.spendingDetail?.approvalCode = transaction.spendingDetail?.approvalCode

            responseModelDAO.transactionId = transaction.transactionId

        }

        responseMessageDAO.responseModel = responseModelDAO

        return responseMessageDAO
    }

    // Builds locally generated response messages for wallet service requests.
    // (moved from a piece declared as: class WalletRequestHandler2( private val batchSize: Int, private val allowOffline: Boolean, private val countryCode: String ))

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

    // Builds the response messages for backup, profile settings, QR barcode and login requests.
    // Members used here but declared elsewhere in this class:
    //   val currentMobileNo: String
    //   fun createUserSessionData(loginId: String, mobileNoCountryCode: String, profile: UserProfileDAO?, label: String, profileTypeId: Int): UserSessionCreatedDataDAO
    // (moved from a piece declared as: class WalletRequestHandler2(  private val loginMode: SSMobileWalletCoreEnumType.LoginMode, private val currencyCode: String, private val defaultProfileTypeId: Int, private val riskProfileEnabled: String, private val riskProfileRequestUrl: String, private val riskProfileResponseUrl: String  ))

    private var otp: OtpDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var favourites: MutableList<FavouriteDetailDAO>? = null

    private var userSession: UserSessionCreatedDataDAO? = null

    private fun buildQrBarcodeResponse(
        responseSimulation: CoreServiceRegistry.ServiceEndpoint,
        abstractDAO: Any?
    ): Any {
        val messageDAO = (abstractDAO as BaseDAO).getMessageObject() as MessageDAO
        val request = messageDAO.getRequestModel() as UpdateProfileModelDAO

        val response = UpdateProfileModelDAO()
        response.walletId = request.walletId

        var fullName: String? = StringDecoder.copyValueOf("", 6)
        var email: String? = StringDecoder.copyValueOf("", 52)
        if (userSession!!.userProfile!!.fullName != null) {
            fullName = userSession!!.userProfile!!.fullName
        }
        val mobileNo: String? =
            if (userSession!!.userProfile!!.mobileNo != null) userSession!!.userProfile!!.mobileNo else ""
        if (userSession!!.userProfile!!.email != null) {
            email = userSession!!.userProfile!!.email
        }

        val profile = UserProfileDAO()
        profile.userQRBarcodeData =
            QrCodeSamples.generateBarcode(
                currentMobileNo,
                StringDecoder.copyValueOf("", 33),
                fullName,
                mobileNo,
                email
            )
        // the barcode expires one minute after it is generated
        val barcodeExpiryDateTime =
            Calendar.getInstance().timeInMillis + 60000
        profile.barcodeExpiryDateTime = barcodeExpiryDateTime.toString()
        response.userProfile = profile

        val responseDAO = MessageDAO()
        responseDAO.responseModel = response

        return responseDAO
    }

    private fun buildProfileSettingsResponse(
        responseSimulation: CoreServiceRegistry.ServiceEndpoint,
        abstractDAO: Any?
    ): Any? {
        try {
            val messageDAO = (abstractDAO as BaseDAO).getMessageObject() as MessageDAO
            val updateProfileModelDAOIn = messageDAO.getRequestModel() as UpdateProfileModelDAO

            val updateProfileModelDAOOut = UpdateProfileModelDAO()
            val userProfileDAOOut = UserProfileDAO()
            val userProfileSettingsDAOOut = ProfileSettingsDAO()

            userProfileDAOOut.profileSettings = userProfileSettingsDAOOut

            updateProfileModelDAOOut.userProfile = userProfileDAOOut

            val messageDAOOut = MessageDAO()
            messageDAOOut.responseModel = updateProfileModelDAOOut

            return messageDAOOut
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun buildLoginResponse(
        responseSimulation: CoreServiceRegistry.ServiceEndpoint,
        abstractDAO: Any?
    ): Any {
        val requestMessageDAO = (abstractDAO as BaseDAO).getMessageObject() as MessageDAO
        val loginModelDAOIn = requestMessageDAO.getRequestModel() as LoginModelDAO

        val messageDAO = MessageDAO()
        val loginModelDAO = LoginModelDAO()
        loginModelDAO.loginId = loginModelDAOIn.loginId
        loginModelDAO.loginTypeId = loginModelDAOIn.loginTypeId
        loginModelDAO.loginMode = loginMode.getId()

        when (loginMode) {
            SSMobileWalletCoreEnumType.LoginMode.LoginModeOTP -> {
                // create and fill OTP parameters object
                val otpDAO = OtpDAO()

                val otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeLogin.id

                // copy data
                otpDAO.setOtpPacNo(
                    String.format(StringDecoder.copyValueOf("", 95), SecureRandom().nextInt(9999) + 1)
                )
                otpDAO.setOtpTypeId(otpTypeId)
                otpDAO.setOtpMobileNo(loginModelDAOIn.loginId)
                otpDAO.setOtpMobileNoCountryCode(loginModelDAOIn.mobileNoCountryCode)

                // add created OTP parameters to the OTP object
                loginModelDAO.setOtp(otpDAO)

                // store  OTP object
                otp = otpDAO
            }

            SSMobileWalletCoreEnumType.LoginMode.LoginModeNormal,
            SSMobileWalletCoreEnumType.LoginMode.LoginModeChangePassword -> {
                // =========================================================================================
                // CREATE AND SET UserSessionCreatedData DAO TO the login model dao
                // =========================================================================================
                try {
                    loginModelDAO.userSessionCreatedData = createUserSessionData(
                        loginId = loginModelDAOIn.loginId,
                        mobileNoCountryCode = loginModelDAOIn.mobileNoCountryCode,
                        profile = null,
                        label = currentMobileNo,
                        profileTypeId = SessionStore.getInstance().getUserProfile()
                            ?.walletProfileList
                            ?.get(0)
                            ?.profileTypeId ?: defaultProfileTypeId
                    )
                } catch (e: SSError) {
                }

                // token is the SHA-256 hex of the request timestamp followed by the UDID
                messageDAO.token = HexUtil.encodeToString(
                    HashUtil.sha256(
                        StringCodecUtil.encodeUTF8(
                            requestMessageDAO.timestamp + requestMessageDAO.udid
                        )
                    )
                )

                messageDAO.walletId = currentMobileNo
            }

            else -> {}
        }

        // =========================================================================================
        // add Risk Profile parameters to the loginModelDAO
        // =========================================================================================
        val userProfileDAO = SessionStore.getInstance().getUserProfile()
        if (userProfileDAO != null) {
            if (riskProfileEnabled.toBoolean()) {
                // if the riskProfileAssessmentStatusId is PENDING_EDD, add the risk-profile parameters
                val riskProfileAssessmentStatusId = userProfileDAO.getRiskProfileAssessmentStatusId()
                val riskProfileAssessmentStatusPendingEDD: Int =
                    SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.getId()
                if (riskProfileAssessmentStatusId != null && riskProfileAssessmentStatusId == riskProfileAssessmentStatusPendingEDD) {
                    loginModelDAO.riskProfileAssessmentRequestUrl = riskProfileRequestUrl
                    loginModelDAO.riskProfileAssessmentResponseUrl = riskProfileResponseUrl
                }
            }
        }

        // put response
        messageDAO.setResponseModel(loginModelDAO)

        return messageDAO
    }

    @Throws(SSError::class)
    private fun buildBackupMessage(
        responseSimulation: CoreServiceRegistry.ServiceEndpoint,
        abstractDAO: Any?
    ): Any? {
        try {
            val requestMessageDAO = (abstractDAO as BaseDAO).getMessageObject() as MessageDAO

            val messageDAO = MessageDAO()
            val userProfileModelDAO = UserProfileModelDAO()
            val cardOrderDAO = CardOrderDAO()
            cardOrderDAO.issueCardId = 123
            cardOrderDAO.cardName = StringDecoder.copyValueOf("", 85)

            cardOrderDAO.industryTypeId =
                SSMobileWalletCoreEnumType.IndustryType.IndustryTypeAgriculture.getId().toString()
            cardOrderDAO.occupationTypeId =
                SSMobileWalletCoreEnumType.OccupationType.OccupationTypeCorporate.getId().toString()

            val addressDAO = AddressDAO()
            addressDAO.addressLine1 = StringDecoder.copyValueOf("", 17)
            addressDAO.addressLine2 = StringDecoder.copyValueOf("", 97)
            addressDAO.city = StringDecoder.copyValueOf("", 15)
            addressDAO.postalCode = StringDecoder.copyValueOf("", 43)
            addressDAO.state = StringDecoder.copyValueOf("", 82)
            cardOrderDAO.deliveryAddress = addressDAO

            val userProfileDAO = UserProfileDAO()
            userProfileDAO.setPrepaidStatus(true)
            userProfileDAO.cardOrder = cardOrderDAO
            userProfileModelDAO.userProfile = userProfileDAO
            messageDAO.responseModel = userProfileModelDAO

            return messageDAO
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashMap()
    private var userSession: UserSessionCreatedDataDAO? = null
    private var otp: OtpDAO? = null
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var deleteAll: Boolean = false

    private val appVersion2: String
    private val riskProfileEnabled: String
    private val riskProfileRequestUrl: String
    private val riskProfileResponseUrl: String

    private val resourcePath: String
    private val maxRetries: Int
    private var ekycRetryCounter: Int = 0

    @Throws(SSError::class)
    private fun buildRewardMessage(
        type: CoreServiceType,
        requestData: Any?
    ): Any {
        val requestModel: UpdateProfileModelDAO =
            ((requestData as BaseDAO).messageObject as MessageDAO).requestModel as UpdateProfileModelDAO
        val responseModel = MessageDAO()
        val walletProfileList: List<WalletProfileDAO>? =
            SessionStore.getInstance().getUserProfile()!!.walletProfileList

        val local = SessionStore.getInstance().getUserProfile()

        val profileSettings: ProfileSettingsDAO = ProfileSettingsDAO()
        val userProfile: UserProfileDAO = UserProfileDAO()
        userProfile.eKYCStatusId = SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusUnknown.id

        for (walletProfileDAO in walletProfileList!!) {

            if (appVersion2.toBoolean()) {
                if (riskProfileEnabled.toBoolean()) {
                    userProfile.riskProfileAssessmentStatusId =
                        SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id

                    userProfile.eKYCValidityStatusId =
                        SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

                    walletProfileDAO.profileTypeId =
                        SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id

                    profileSettings.emoneyMaxAmount =
                        StringDecoder.copyValueOf("", 111)

                    profileSettings.maxDailyLimit =
                        StringDecoder.copyValueOf("++,-./", 58)

                    profileSettings.maxMonthlyLimit =
                        StringDecoder.copyValueOf("#!\"#$%", 16)
                } else {
                    val  ekycOcrDAO: EkycOcrDAO? = requestModel.ekycOcr

                    if (ekycOcrDAO != null) {
                        if (ekycOcrDAO.idMatchingScore < 100) {
                            walletProfileDAO.profileTypeId =
                            local?.walletProfileList?.firstOrNull()?.profileTypeId
                                ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id

                            userProfile.riskProfileAssessmentStatusId =
                                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview.id

                            userProfile.eKYCValidityStatusId =
                                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

                            if (local != null) {
                                local.riskProfileAssessmentStatusId =
                                    userProfile.riskProfileAssessmentStatusId
                            }
                            if (local != null) {
                                local.eKYCValidityStatusId =
                                    userProfile.eKYCValidityStatusId
                            }
                        } else {
                            walletProfileDAO.profileTypeId = requestModel.userProfile?.profileTypeId
                                ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id

                            userProfile.riskProfileAssessmentStatusId =
                                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusVerified.id

                            userProfile.eKYCValidityStatusId =
                                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

                            if (local != null) {
                                local.riskProfileAssessmentStatusId =
                                    userProfile.riskProfileAssessmentStatusId
                            }
                            if (local != null) {
                                local.eKYCValidityStatusId =
                                    userProfile.eKYCValidityStatusId
                            }
                        }
                    }
                }
            } else {
                val profileType =
                    SSMobileWalletCoreEnumType.ProfileType.findById(requestModel.userProfile!!.profileTypeId)
                when (profileType) {
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified -> {
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                        userProfile.eKYCStatusId =
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusNotVerify.id
                        profileSettings.emoneyMaxAmount = ""
                        profileSettings.maxDailyLimit = ""
                        profileSettings.maxMonthlyLimit = ""
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal -> {
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id

                        profileSettings.emoneyMaxAmount =
                            StringDecoder.copyValueOf("", 72)

                        profileSettings.maxDailyLimit =
                            StringDecoder.copyValueOf("lno012", 125)

                        profileSettings.maxMonthlyLimit =
                            StringDecoder.copyValueOf("zz{|}~", 105)
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalVerified -> {
                        if (requestModel.userProfile!!.localEkycStatusId == SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id) {
                            userProfile.eKYCStatusId =
                                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id
                            walletProfileDAO.profileTypeId =
                                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                            profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 61)
                            profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 7)
                            profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("qqrstuvwxyz{", 96)
                        } else {
                            userProfile.eKYCStatusId =
                                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusFailed.id
                            userProfile.eKYCRetryCounter = ++ekycRetryCounter
                            userProfile.eKYCReason = StringDecoder.copyValueOf("", 53)
                            walletProfileDAO.profileTypeId =
                                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                            profileSettings.emoneyMaxAmount = ""
                            profileSettings.maxDailyLimit = ""
                            profileSettings.maxMonthlyLimit = ""
                        }
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance -> {
                        userProfile.eKYCStatusId =
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance.id
                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 67)
                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("gefghi", 84)
                        profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 48)
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium -> {
                        userProfile.eKYCStatusId =
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium.id
                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf(",./pqrs", 61)
                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("756789", 36)
                        profileSettings.maxMonthlyLimit =
                            StringDecoder.copyValueOf("egcdef", 113)

                        val uamEkyc = SessionStore.getInstance().uamConfig?.ekycConfig?.ekycAccountUpgradeFee

                        //Update wallet balance by ekycAccountUpgradeFee in sessionStore walletCards
                        val assumeWalletAmount = (walletCards?.get(0)?.cardBalance?.toInt() ?: 0) - (uamEkyc?.toInt() ?: 0)

                        walletCards?.get(0)?.cardBalance = assumeWalletAmount.toString()
                        SessionStore.getInstance().cardList = walletCards
                    }

                    else -> {}
                }
            }
            // Save the Wallet profile type wise permission
            val walletPermissionDAO =
                buildPermissionConfig(SSMobileWalletCoreEnumType.ProfileType.findById(walletProfileDAO.profileTypeId))

            userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig =
                walletPermissionDAO
        }
        userProfile.walletProfileList = walletProfileList
        userProfile.profileSettings = profileSettings

        userSession!!.userProfile!!.profileSettings = profileSettings

        userSession!!.userProfile!!.walletProfileList = walletProfileList

        userSession!!.userProfile!!.eKYCStatusId = userProfile.eKYCStatusId

        val profile: UpdateProfileModelDAO = UpdateProfileModelDAO()
        profile.userProfile = userProfile
        profile.userPermissionFeatureConfig =
            userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig
        if (userProfile.riskProfileAssessmentStatusId == SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id) {
            profile.riskProfileAssessmentRequestUrl = riskProfileRequestUrl
            profile.riskProfileAssessmentResponseUrl = riskProfileResponseUrl
        }

        responseModel.responseModel = profile

        handleProfileUpdate(profile)

        return responseModel
    }

    private fun buildLogoutMessage(
        type: CoreServiceType,
        requestData: Any?
    ): Any? {
        try {
            val responseData = MessageDAO()
            val responseModel = LogoutModelDAO()
            responseData.responseModel = responseModel
            return responseData
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun buildSettingsMessage(
        type: CoreServiceType,
        requestData: Any?
    ): Any? {
        try {
            val responseModel = ReferralModelDAO()
            responseModel.validated = true
            responseModel.referralRewardRedeemed = true

            var responseData = MessageDAO()
            val walletIdSuffix = String.format(StringDecoder.copyValueOf("", 76), Random().nextInt(99) + 1)
            responseData.walletId = "" + walletIdSuffix
            responseData.responseModel = responseModel
            return responseData
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun buildInviteMessage(
        type: CoreServiceType,
        requestData: Any?
    ): Any {
        val requestModel: NotificationModelDAO =
            ((requestData as BaseDAO).messageObject as MessageDAO).requestModel as NotificationModelDAO
        val responseModel = MessageDAO()

        val responseNotificationModel = NotificationModelDAO()
        responseNotificationModel.deleteAll = requestModel.deleteAll
        if (!requestModel.deleteAll) {
            notificationMap.forEach { (notificationType, notificationList) ->
                notificationList.removeIf { isFirstNotification(requestModel, it) }
            }
        }
        responseNotificationModel.notificationList =
            if (requestModel.deleteAll) null else requestModel.notificationList
        deleteAll = requestModel.deleteAll
        responseNotificationModel.filterList = requestModel.filterList

        responseModel.responseModel = responseNotificationModel
        return responseModel
    }

    // Builds response messages for wallet service requests.
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private var favouriteDetails: List<FavouriteDetailDAO>? = null

    // set when the handler is constructed
    private val countryCode: String
    private val defaultProfileTypeId: Int
    private val appId: String
    private val deviceId: String
    private val appVersion2: String
    private val riskProfileEnabled: String
    private val riskProfileRequestUrl: String
    private val riskProfileResponseUrl: String

    private fun buildQrMessage(a1: CoreServiceType, o: Any?): Any {
        val requestMsg = (o as BaseDAO).messageObject as MessageDAO
        val requestModel = requestMsg.requestModel as WalletTransferModelDAO
        val responseModel = WalletTransferModelDAO()
        val nextResponseMsg = MessageDAO()
        val response: ArrayList<WalletTransferDetailDAO> = ArrayList()
        responseModel.setP2pList(response)

        if(userProfiles == null || userProfiles!!.isEmpty())
        {
            populateUserProfiles()
        }

        requestModel.p2pList!!.let {

            val (successList, failList) = partitionTransfers (it)
            responseModel.setP2pList(successList)
            responseModel.setUnverifiedP2pList(failList)
        }
        nextResponseMsg.setResponseModel(responseModel)
        return nextResponseMsg
    }

    private fun buildOtpResponse(a1: CoreServiceType,o: Any?): Any{

        val requestMsg = (o as BaseDAO).messageObject as MessageDAO
        val requestModel = requestMsg.requestModel as OtpModelDAO
        val responseMsg = MessageDAO()
        val responseModel = OtpModelDAO()
        responseModel.loginId = requestModel.loginId
        responseModel.loginTypeId = requestModel.loginTypeId
        val otp = OtpDAO()
        val otpPacNo = String.format(StringDecoder.copyValueOf("",105),SecureRandom().nextInt(9999) + 1)

        otp.setOtpPacNo(otpPacNo)
        otp.otpTypeId = requestModel.otp!!.otpTypeId

        if(a1 == CoreServiceType.CoreServiceTypeOtpValidate)
        {
                otp.setOtpPacNo(null)
                if(SSMobileWalletCoreEnumType.OtpType.Companion.findById(otp.otpTypeId) == SSMobileWalletCoreEnumType.OtpType.OtpTypeLogin ||  SSMobileWalletCoreEnumType.OtpType.Companion.findById(otp.otpTypeId) == SSMobileWalletCoreEnumType.OtpType.OtpTypeLoginSwitchDevice)
                {
                    try
                {
                    val userSessionCreatedDataDAO = createUserSessionData(responseModel.loginId,
                                                                          this.otp!!.otpMobileNoCountryCode,
                                                                          null,
                                                                          getCurrentMobileNo(),
                                                                          if (SessionStore.getInstance().userProfile != null) SessionStore.getInstance().userProfile!!.walletProfileList!![0].profileTypeId else defaultProfileTypeId)

                    responseModel.userSessionCreatedData = userSessionCreatedDataDAO
                    if(riskProfileEnabled.toBoolean())
                    {
                        responseModel.riskProfileAssessmentRequestUrl = riskProfileRequestUrl
                        responseModel.riskProfileAssessmentResponseUrl = riskProfileResponseUrl
                    }
                } catch (e:SSError) {
                    // session data is left unset when it cannot be created
                }
                    responseMsg.token = HexUtil.encodeToString(HashUtil.sha256(StringCodecUtil.encodeUTF8(requestMsg.timestamp + requestMsg.udid)))
                    responseMsg.walletId = getCurrentMobileNo()
                }
                else if(SSMobileWalletCoreEnumType.OtpType.Companion.findById(otp.otpTypeId) == SSMobileWalletCoreEnumType.OtpType.OtpTypeChangeMobileNo)
                {
                    this.otp?.let {otp ->
                        responseModel.newMobileNo = otp.otpMobileNo
                        responseModel.newMobileNoCountryCode = otp.otpMobileNoCountryCode
                    }
            }
                else if(SSMobileWalletCoreEnumType.OtpType.Companion.findById(otp.otpTypeId) == SSMobileWalletCoreEnumType.OtpType.OtpTypeUnbindCard)
                {
                    walletCards2!!.removeIf { dao ->
                        matchesSelectedCard(this, dao)
                    }
                    this.walletCard = null
                }
                this.otp = null
        }
        else if(a1 == CoreServiceType.CoreServiceTypeOtpResend)
        {
            this.otp?.let {storedOtp ->
                otp.otpMobileNo = storedOtp.otpMobileNo
                otp.otpMobileNoCountryCode = storedOtp.otpMobileNoCountryCode
            }
        }
        else
        {
            userSession?.let{ userSession ->
                otp.otpMobileNo = userSession.userProfile!!.mobileNo
                otp.otpMobileNoCountryCode = userSession.userProfile!!.mobileNoCountryCode
            }?:StringDecoder.copyValueOf("",65).also{ otp.otpMobileNo = it }.also { otp.otpMobileNoCountryCode = countryCode }
            this.otp = null
        }
        responseModel.otp = otp
        responseMsg.responseModel = responseModel
        return responseMsg
    }

    private fun buildBankMessage(a1: CoreServiceType, o: Any?): Any? {

        try
       {val requestMsg = (o as BaseDAO).messageObject as MessageDAO
        val requestModel :ChangePasswordModelDAO? = requestMsg.requestModel as ChangePasswordModelDAO

        val responseMsg = MessageDAO()
        var responseModel :ChangePasswordModelDAO? = ChangePasswordModelDAO()
        responseModel?.loginId = requestModel?.loginId
        responseModel?.loginTypeId = requestModel?.loginTypeId
        responseMsg.walletId = getCurrentMobileNo()
        responseMsg.responseModel = responseModel

        return responseMsg}
        catch (e: ProcessingFailure)
        {
            return null;
        }
    }

    @Throws(SSError::class)
    private fun buildDebitMessage(a1: CoreServiceType, o: Any?): Any? {
        try
        {
            val responseMsg = MessageDAO()
            val responseModel = OtpModelDAO()
            val requestMsg = (o as BaseDAO).messageObject as MessageDAO
            val requestModel: OtpModelDAO? = requestMsg.requestModel as OtpModelDAO
            responseModel.oobId = requestModel?.oobId
            responseModel.amount = randomInRange(1000, 6000).toString().toLong()
            responseModel.currency = StringDecoder.copyValueOf("",14)
            responseModel.merchantName = StringDecoder.copyValueOf("",96)

            val tac = String.format(StringDecoder.copyValueOf("",20), SecureRandom().nextInt(9999) + 1)
            responseModel.tac = tac

            responseModel.last4digit = randomInRange(0, 9999).toString()
            responseModel.acsTransactionDate = System.currentTimeMillis().toString()

            responseMsg.responseModel = responseModel
            return responseMsg
        }
        catch (e: ProcessingFailure)
        {
            return null;
        }

    }

@Throws(SSError::class)
private fun buildRefreshMessage(a1: CoreServiceType, o: Any?
): Any {

    val requestMsg = (o as BaseDAO).messageObject as MessageDAO
    val requestModel :WalletCardModelDAO= requestMsg.requestModel as WalletCardModelDAO
    val responseMsg = MessageDAO()
    val responseModel = WalletCardModelDAO()
    val walletCard = WalletCardDAO()
    walletCard.cardId = requestModel.selectedWalletCard!!.cardId
    walletCard.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
           // copy the stored details of the first card with the same id
           walletCard.let{selectedWalletCard ->
               walletCards?.let {
                   if(it.size > 0)
                   {
                       for (card in it) {
                           if(card.cardId.equals(selectedWalletCard.cardId,true))
                           {
                               selectedWalletCard.cardNumber = card.cardNumber
                               selectedWalletCard.expiryDate = card.expiryDate
                               selectedWalletCard.creditLimit = card.creditLimit
                               selectedWalletCard.cvv = card.cvv
                               selectedWalletCard.cardStatusTypeId = card.cardStatusTypeId
                               break
                           }
                       }
                   }
               }

        }

    responseModel.selectedWalletCard = walletCard
    responseMsg.responseModel = responseModel

    return responseMsg
}
                          @Throws(SSError::class)
                          private fun buildOobResponse(a1: CoreServiceType, o: Any?): Any? {
                      try
                      {
                      val responseMsg = MessageDAO()
                      val responseModel = OtpModelDAO()
                      val requestMsg = (o as BaseDAO).messageObject as MessageDAO
                      val requestModel = requestMsg.requestModel as OtpModelDAO

                      responseModel.oobId = requestModel.oobId
                      responseModel.isApproved = requestModel.isApproved

                      responseMsg.responseModel = responseModel
                      return responseMsg
                      }
                      catch (e: ProcessingFailure)
                      {
                      return null;
                      }
                  }

    // Builds response messages locally from request messages and matches wallet cards.

  private val allowCardIssuance: Boolean
  private var otp: OtpDAO? = null

  private var walletCard: WalletCardDAO? = null
  private val cachedWalletCard: WalletCardDAO?

  private val partnerInfo: PartnerInfoDAO?

  private var preAuthModel: PreAuthModelDAO? = null
  private var withdrawalModel: WithdrawalModelDAO? = null
  private var directSpendingModel: DirectSpendingModelDAO? = null
  private var topUpModel: TopUpModelDAO? = null
  private val advanceProfileThreshold: String
  private val countryCode: String

  private fun buildPreAuthResponse(
    serviceType: CoreServiceType,
    requestMessageObject: Any
  ): Any {
    val resultRequestMessageObject: PreAuthModelDAO =
      ((requestMessageObject as BaseDAO).messageObject as MessageDAO).requestModel as PreAuthModelDAO
    val responseDAO = MessageDAO()
    val responseModelDAO = PreAuthModelDAO()

    if (resultRequestMessageObject.transactionRequestId == null && !resultRequestMessageObject.isAsyncCheck) {
      val status = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
      val operationCard = findWalletCard(resultRequestMessageObject.selectedWalletCard!!.cardId)

      responseModelDAO.selectedWalletCard = WalletCardDAO().apply {
        cardId = resultRequestMessageObject.selectedWalletCard!!.cardId
        cardBalance = operationCard!!.cardBalance
      }

      responseModelDAO.status = StatusDAO().apply {
        code = status.id
        message = SSMobileWalletCoreEnumType.TransactionStatusType.fromInt(status.id).toString()
      }
    }

    if (resultRequestMessageObject.transactionRequestId != null && !resultRequestMessageObject.isAsyncCheck) {
      val status = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
      val operationCard = findWalletCard(preAuthModel!!.selectedWalletCard!!.cardId)

      if (preAuthModel != null && operationCard != null) {
        responseModelDAO.selectedWalletCard = WalletCardDAO().apply {
          cardId = operationCard.cardId
          cardBalance = operationCard.cardBalance
        }

        responseModelDAO.preAuthDetail = PreAuthDetailDAO().apply {
          channelTypeId = preAuthModel!!.preAuthDetail!!.channelTypeId
          amount = preAuthModel!!.preAuthDetail!!.amount
          preAuthMethod = preAuthModel!!.preAuthDetail!!.preAuthMethod
        }

        responseModelDAO.status = StatusDAO().apply {
          code = status.id
          message = SSMobileWalletCoreEnumType.TransactionStatusType.fromInt(status.id).toString()
        }

        val transactionDetailDAO = createPreAuthTransaction(responseModelDAO)
        responseModelDAO.transactionId = transactionDetailDAO.transactionId
        responseModelDAO.transactionRequestId = null
        responseModelDAO.transactionTypeId = transactionDetailDAO.transactionTypeId
      }
    }

    if (resultRequestMessageObject.isAsyncCheck) {
      responseModelDAO.transactionRequestId = resultRequestMessageObject.transactionRequestId
    }

    responseDAO.responseModel = responseModelDAO

    return responseDAO
  }

  private fun buildSpendingResponse(
    serviceType: CoreServiceType,
    requestMessageObject: Any
  ): Any {
    val resultRequestMessageObject: SpendingModelDAO =
      ((requestMessageObject as BaseDAO).messageObject as MessageDAO).requestModel as SpendingModelDAO

    val spendingDetailDAO = SpendingDetailDAO()
    spendingDetailDAO.amount = resultRequestMessageObject.spendingDetail?.amount
    spendingDetailDAO.mid = resultRequestMessageObject.spendingDetail?.mid
    spendingDetailDAO.merchantName = StringDecoder.copyValueOf("", 49)
    spendingDetailDAO.approvalCode = StringDecoder.copyValueOf("", 9)

    val resultStatusDAO = StatusDAO()
    resultStatusDAO.code = 100
    val modelDAO = SpendingModelDAO()
    modelDAO.spendingDetail = spendingDetailDAO
    modelDAO.status = resultStatusDAO
    modelDAO.transactionId = StringDecoder.copyValueOf("", 65)

    val responseMessage = MessageDAO()
    responseMessage.responseModel = modelDAO
    return responseMessage
  }

  private fun buildUpdateProfileResponse(
    serviceType: CoreServiceType,
    requestMessageObject: Any
  ): Any? {
    try {
      val responseMessage = MessageDAO()
      val resultRequestMessageObject: UpdateProfileModelDAO =
        ((requestMessageObject as BaseDAO).messageObject as MessageDAO).requestModel as UpdateProfileModelDAO

      val modelDAO = UpdateProfileModelDAO()

      val profileSetting = ProfileSettingsDAO()
      val userProfileDAO = UserProfileDAO()

      profileSetting.walletId =
        resultRequestMessageObject.walletId
      profileSetting.walletAccountTypeId =
        SSMobileWalletCoreEnumType.WalletAccountType.WalletAccountTypePrincipal.id

      userProfileDAO.profileSettings = profileSetting

      modelDAO.userProfile = userProfileDAO
      responseMessage.responseModel = modelDAO

      return responseMessage
    } catch (exception: ProcessingFailure) {
      return null
    }
  }

  private fun buildDirectSpendingMessage(serviceType: CoreServiceType, requestMessageObject: Any): Any? {
    val resultRequestMessageObject: RegisterModelDAO =
      ((requestMessageObject as BaseDAO).messageObject as MessageDAO).requestModel as RegisterModelDAO

    val responseMessage = MessageDAO()

    val modelDAO = RegisterModelDAO()

    if (countryCode.equals(StringDecoder.copyValueOf("", 95), true)) {
      modelDAO.isExistingUser = false
    } else {
      modelDAO.isExistingUser = true
    }

    val otp = OtpDAO()
    val otpPacString = String.format(StringDecoder.copyValueOf("", 4), SecureRandom().nextInt(9999) + 1)

    otp.otpPacNo = otpPacString
    otp.otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeRegistration.id
    otp.otpMobileNo = resultRequestMessageObject.userProfile!!.mobileNo
    otp.otpMobileNoCountryCode = resultRequestMessageObject.userProfile!!.mobileNoCountryCode

    modelDAO.otp = otp
    this.otp = otp

    if (modelDAO.isExistingUser == true && resultRequestMessageObject.userProfile != null) {
      val userProfile = UserProfileDAO()
      userProfile.mobileNo = resultRequestMessageObject.userProfile!!.mobileNo
      userProfile.mobileNoCountryCode = resultRequestMessageObject.userProfile!!.mobileNoCountryCode
      userProfile.email = StringDecoder.copyValueOf("", 30)
      userProfile.fullName = StringDecoder.copyValueOf("", 60)
      userProfile.nickName = StringDecoder.copyValueOf("", 56)
      userProfile.identificationNo = StringDecoder.copyValueOf("", 86)
      userProfile.dateOfBirth = StringDecoder.copyValueOf("", 39)
      userProfile.nationalityCountryCode = countryCode
      userProfile.genderTypeId = 0
      modelDAO.userProfile = userProfile
    }

    responseMessage.responseModel = modelDAO

    return responseMessage
  }

  companion object {

    // Card matchers and predicate adapters treat a processing failure as no match.
    @JvmStatic
    private fun matchSelectedCard(handler: WalletRequestHandler2, dao: WalletCardDAO?): Boolean {
      try {
        return dao!!.cardId == handler.walletCard!!.cardId
      } catch (exception: ProcessingFailure) {
        return false
      }
    }

    @JvmStatic
    private fun matchTopUpCard(handler: WalletRequestHandler2, dao: WalletCardDAO?): Boolean {
      try {
        return dao!!.cardId == handler.topUpModel!!.topUpDetail!!.creditDebitCard!!.cardId
      } catch (exception: ProcessingFailure) {
        return false
      }
    }

    @JvmStatic
    private fun matchesPredicate(function: (Any?) -> Boolean, o: Any?): Boolean {
      try {
        return function.invoke(o)
      } catch (exception: ProcessingFailure) {
        return false
      }
    }

    @JvmStatic
    private fun matchesCondition(function: (Any?) -> Boolean, o: Any?): Boolean {
      try {
        return function.invoke(o)
      } catch (exception: ProcessingFailure) {
        return false
      }
    }
  }

    companion object {
        private var instance: WalletRequestHandler2? = null
    }

    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var billPaymentDetailList: ArrayList<BillPaymentDetailDAO>? = null
    private val allowQrPayment: Boolean
    private val referralCode: String?
    private val defaultProfileTypeId: Int
    // boolean flag kept as text; enables the eKYC matching score check
    private val appVersion2: String?
    private val riskProfileEnabled: String?
    private val riskProfileRequestUrl: String?
    private val riskProfileResponseUrl: String?

    private fun buildPreAuthMessage(serviceType: CoreServiceType,
                                    oRequestBodyFromClient : Any?): Any {
        var responseMessage : MessageDAO
        val oRequestMessageDAO = (oRequestBodyFromClient as BaseDAO).getMessageObject() as MessageDAO
        var oRequestRegisterModelDAO = oRequestMessageDAO.requestModel as RegisterModelDAO
        // create response object dao
        responseMessage = MessageDAO()
        var oResponseLoginModelDAO : LoginModelDAO = RegisterModelDAO()
        //fill in request data
        oResponseLoginModelDAO.loginId = oRequestRegisterModelDAO.loginId
        oResponseLoginModelDAO.loginTypeId = oRequestRegisterModelDAO.loginTypeId
        // create response user profile
        var oResponseUserProfile : UserProfileDAO = UserProfileDAO()
        if (oRequestRegisterModelDAO.userProfile != null) {
            //fill in request data
            oResponseUserProfile.mobileNo = oRequestRegisterModelDAO.userProfile?.mobileNo
            oResponseUserProfile.mobileNoCountryCode = oRequestRegisterModelDAO.userProfile?.mobileNoCountryCode
            oResponseUserProfile.email = oRequestRegisterModelDAO.userProfile?.email
            oResponseUserProfile.fullName = oRequestRegisterModelDAO.userProfile?.fullName
            oResponseUserProfile.nickName = oRequestRegisterModelDAO.userProfile?.nickName
            oResponseUserProfile.dateOfBirth = oRequestRegisterModelDAO.userProfile?.dateOfBirth

            oResponseUserProfile.identificationNo = oRequestRegisterModelDAO.userProfile?.identificationNo
            oResponseUserProfile.identificationTypeId = oRequestRegisterModelDAO.userProfile?.identificationTypeId ?: SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC.id
            oResponseUserProfile.nationalityCountryCode = oRequestRegisterModelDAO.userProfile?.nationalityCountryCode
            oResponseUserProfile.referralCode = referralCode
            oResponseUserProfile.profileTypeId = oRequestRegisterModelDAO.userProfile?.profileTypeId ?: defaultProfileTypeId
            oResponseUserProfile.genderTypeId = oRequestRegisterModelDAO.userProfile?.genderTypeId ?: SSMobileWalletCoreEnumType.GenderType.GenderTypeUnknown.id
            if (appVersion2.toBoolean()) {
                val ekycOcr = oRequestRegisterModelDAO.ekycOcr
                if (ekycOcr != null) {
                    //failed to match
                    if (ekycOcr.idMatchingScore < 100.0) {
                        oResponseUserProfile.profileTypeId = SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                        if(riskProfileEnabled.toBoolean()){
                            oResponseUserProfile.riskProfileAssessmentStatusId = SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id
                        }
                        else {
                            oResponseUserProfile.riskProfileAssessmentStatusId =SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview.id

                        }
                    } //matched successfully
                    else {
                        oResponseUserProfile.profileTypeId = SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id
                        oResponseUserProfile.riskProfileAssessmentStatusId = SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusVerified.id
                    }
                }
            }
        }
        val rand = Random()
        // create wallet ID
        val walletDigits = rand.nextInt(99) + 1
        responseMessage.walletId = "" + String.format(StringDecoder.copyValueOf("", 2), walletDigits)
        //create USER session object
        oResponseLoginModelDAO.userSessionCreatedData = createUserSessionData(oResponseLoginModelDAO.loginId,
            (oRequestRegisterModelDAO.userProfile?.mobileNoCountryCode),
            oResponseUserProfile,
            responseMessage.walletId,
            oRequestRegisterModelDAO.userProfile?.profileTypeId ?: defaultProfileTypeId)
        if(oResponseUserProfile.riskProfileAssessmentStatusId ==SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id){
            oResponseLoginModelDAO.riskProfileAssessmentRequestUrl = riskProfileRequestUrl
            oResponseLoginModelDAO.riskProfileAssessmentResponseUrl = riskProfileResponseUrl

        }

        responseMessage.token = HexUtil.encodeToString(HashUtil.sha256(StringCodecUtil.encodeUTF8(oRequestMessageDAO.timestamp +
                oRequestMessageDAO.udid)))

        responseMessage.responseModel = oResponseLoginModelDAO

        return responseMessage
    }

    @Throws(SSError::class)
    private fun buildAutoPayDetailsResponse(
        serviceType: CoreServiceType,
        oRequestBodyFromClient: Any?
    ): Any? {
        return try {
            val oRequestMessageDAO = (oRequestBodyFromClient as BaseDAO).messageObject as MessageDAO
            val autoPayModelDAO = oRequestMessageDAO.requestModel as AutoPayModelDAO

            val autoPayResponseMessage = MessageDAO()
            val oAutoPayModelDAO = AutoPayModelDAO()

            val autoPayDetails = AutoPayDetailsDAO()
            if (autoPayModelDAO.autoPayDetails != null) {
                if (autoPayModelDAO.autoPayDetails?.merchant != null) {
                    val merchantDetailDAO = MerchantDetailDAO()
                    merchantDetailDAO.mid = autoPayModelDAO.autoPayDetails?.merchant?.mid
                    merchantDetailDAO.businessRegName = StringDecoder.copyValueOf("", 73)
                    autoPayDetails.merchant = merchantDetailDAO
                }
                autoPayDetails.transactionLimit = autoPayModelDAO.autoPayDetails?.transactionLimit
                autoPayDetails.userConsentDateTime = autoPayModelDAO.autoPayDetails?.userConsentDateTime
                if (autoPayModelDAO.autoPayDetails?.enrollmentId != null) autoPayDetails.enrollmentId = autoPayModelDAO.autoPayDetails?.enrollmentId
                else autoPayDetails.enrollmentId = randomInRange(1, 99999).toLong()

                oAutoPayModelDAO.autoPayDetails = autoPayDetails
            }

            autoPayResponseMessage.responseModel = oAutoPayModelDAO
            autoPayResponseMessage
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildBindCardResponse2(
        serviceType: CoreServiceType,
        oRequestBodyFromClient: Any?
    ): Any? {
        return try {
            val oResponseModelDAO = BindCardModelDAO()
            val rand = Random()

            // create bind card tx requestID and URLs
            oResponseModelDAO.transactionRequestId = StringDecoder.copyValueOf("", 126)
            oResponseModelDAO.gatewayRequestUrl =
                withTimestamp("")
            oResponseModelDAO.gatewayBaseUrl = StringDecoder.copyValueOf("", 105)
            oResponseModelDAO.otpValidationRequired = true
            // returning a new MessageDAO with the random WalletID
            val responseMessage = MessageDAO()
            val wallerDigits = rand.nextInt(99) + 1
            responseMessage.walletId = "" + String.format(StringDecoder.copyValueOf("", 73), wallerDigits)
            responseMessage.responseModel = oResponseModelDAO
            responseMessage
        } catch (e: ProcessingFailure) {
            null
        }
    }

    @Throws(SSError::class)
    private fun buildAutoPayListResponse(
        serviceType: CoreServiceType,
        oRequestBodyFromClient: Any?
    ): Any?{
        return try {
            val oRequestMessageDAO = (oRequestBodyFromClient as BaseDAO).messageObject as MessageDAO

            val oRequestModelDAO = oRequestMessageDAO.requestModel as AutoPayModelDAO

            //build response message
            val oResponseMessage = MessageDAO()

            val oResponseModelDAO = AutoPayModelDAO()

            val autoPayDetailsList = ArrayList<AutoPayDetailsDAO>()
            val autoPayDetails = AutoPayDetailsDAO()

            autoPayDetails.transactionLimit = StringDecoder.copyValueOf("(*+,-", 57)
            autoPayDetails.userConsentDateTime = Calendar.getInstance().timeInMillis.toString()
            autoPayDetails.enrollmentId = randomInRange(1, 99999).toLong()
            autoPayDetails.autoPayStatusId = SSMobileWalletCoreEnumType.AutoPayStatusType.Active.id

            autoPayDetailsList.add(autoPayDetails)
            oResponseModelDAO.autoPayDetailsList = autoPayDetailsList
            oResponseModelDAO.setItemsPerPage(oRequestModelDAO.getItemsPerPage())
            oResponseModelDAO.pagingNo = oRequestModelDAO.pagingNo
            oResponseModelDAO.loadMoreAvailable = false
            oResponseMessage.responseModel = oResponseModelDAO
            oResponseMessage

        } catch (e: ProcessingFailure) {
            null
        }

    }

    private fun buildKycMessage(
        serviceType: CoreServiceType,
        oRequestBodyFromClient: Any?
    ): Any{
        val oRequestMessageDAO = (oRequestBodyFromClient as BaseDAO).messageObject as MessageDAO
        val oRequestModelDAO = oRequestMessageDAO.requestModel as WalletTransferModelDAO

        //build response message
        val oResponseMessage = MessageDAO()
        val oResponseModelDAO = WalletTransferModelDAO()
        oResponseModelDAO.transferRequestTypeId = oRequestModelDAO.transferRequestTypeId
        oResponseModelDAO.setItemsPerPage(oRequestModelDAO.getItemsPerPage())
        oResponseModelDAO.pagingNo = oRequestModelDAO.pagingNo
        oResponseModelDAO.loadMoreAvailable = true
        val page = oRequestModelDAO.getItemsPerPage()
        val reqType = oRequestModelDAO.transferRequestTypeId?.let {
            SSMobileWalletCoreEnumType.TransferRequestType.fromId(it)
        }
        val filled = buildTransferPage(oRequestModelDAO, page, reqType)
        // set the pending count
        filled.pendingRequestFromCount = if (allowQrPayment) 2 else 0
        oResponseMessage.responseModel = filled
        return oResponseMessage
    }

    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var otp: OtpDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private val transactionsByCard = HashMap<String?, List<TransactionDAO>>()
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()
    private val autoGenerateTransfers: Boolean

    private fun buildTransferPayeeResponse(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val requestDao =
            ((request as BaseDAO).messageObject as MessageDAO).requestModel as WalletTransferModelDAO
        val customDao = WalletTransferModelDAO()
        val responseDao: BaseMessageDAO = MessageDAO()
        val p2pList: MutableList<WalletTransferDetailDAO> = ArrayList()
        val eventList: MutableList<WalletTransferEventDetailDAO> = ArrayList()
        val p2pTransactions =
            transactionsByCard[requestDao.selectedWalletCard?.cardId]?.filter { it.p2pDetail != null }
                ?: ArrayList<TransactionDAO>()
        // Without any P2P history for the card, sample transfers are generated first
        if (p2pTransactions.isEmpty() && autoGenerateTransfers) {
            buildTransferPage(requestDao, 10, null)
        }
        val payeeTransactions = p2pTransactions.filter {
            it.p2pDetail?.transferRequestDetail?.transferRequestTypeId ==
                SSMobileWalletCoreEnumType.TransferRequestType.TransferRequestTypePayee.getId()
        }
        var hasTransferRequest = false
        var sequence = 0
        val requestP2pList = requestDao.p2pList
        if (requestP2pList != null) {
            for (requestDetail in requestP2pList) {
                val transferDetail = WalletTransferDetailDAO()
                transferDetail.amount = requestDetail.amount
                transferDetail.transferDesc = requestDetail.transferDesc
                val userProfile = UserProfileDAO()
                val profileSettings = ProfileSettingsDAO()
                profileSettings.walletId = requestDetail.userProfile?.profileSettings?.walletId
                userProfile.profileSettings = profileSettings
                for (knownProfile in userProfiles!!) {
                    if (knownProfile.profileSettings?.walletId == requestDetail.userProfile?.profileSettings?.walletId) {
                        userProfile.fullName = knownProfile.fullName
                        userProfile.mobileNo = knownProfile.mobileNo
                        break
                    }
                }
                transferDetail.userProfile = userProfile
                if (!StringFormatUtil.isEmptyString(requestDetail.transferRequestDetail?.transferRequestId)) {
                    // Answer an existing payee request from the card's history
                    val matchedTransaction = payeeTransactions.firstOrNull {
                        it.p2pDetail?.transferRequestDetail?.transferRequestId ==
                            requestDetail.transferRequestDetail?.transferRequestId
                    }
                    matchedTransaction?.p2pDetail?.transferRequestDetail?.transferRequestStatusId =
                        randomInRange(100, 2)
                    transferDetail.transferRequestDetail = matchedTransaction?.p2pDetail?.transferRequestDetail
                    hasTransferRequest = true
                } else {
                    val requestDetailDao = WalletTransferRequestDetailDAO()
                    requestDetailDao.transferRequestId =
                        generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + sequence
                    requestDetailDao.transferRequestStatusId = randomInRange(100, 3)
                    requestDetailDao.transferRequestTypeId =
                        SSMobileWalletCoreEnumType.TransferRequestType.TransferRequestTypePayee.getId()
                    requestDetailDao.transferRequestDateTime = System.currentTimeMillis().toString()
                    transferDetail.transferRequestDetail = requestDetailDao
                }
                p2pList.add(transferDetail)
                sequence++
            }
            customDao.p2pList = p2pList
        }
        val requestEventList = requestDao.eventList
        if (requestEventList != null) {
            for (requestEvent in requestEventList) {
                val eventP2pList: MutableList<WalletTransferDetailDAO> = ArrayList()
                val event = WalletTransferEventDetailDAO()
                event.eventId =
                    generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + sequence
                sequence++
                event.eventName = requestEvent.eventName
                event.eventAmount = requestEvent.eventAmount
                val requestEventP2pList = requestEvent.p2pList
                if (requestEventP2pList != null) {
                    for (participant in requestEventP2pList) {
                        val transferDetail = WalletTransferDetailDAO()
                        val userProfile = UserProfileDAO()
                        for (knownProfile in userProfiles!!) {
                            if (knownProfile.profileSettings?.walletId == participant.userProfile?.profileSettings?.walletId) {
                                userProfile.fullName = knownProfile.fullName
                                userProfile.mobileNo = knownProfile.mobileNo
                                break
                            }
                        }
                        // Unknown participants fall back to the signed-in user's details
                        if (userProfile.fullName == null && userProfile.mobileNo == null) {
                            userProfile.mobileNo = SessionStore.getInstance().getCurrentUserProfile()?.mobileNo
                            userProfile.fullName = SessionStore.getInstance().getCurrentUserProfile()?.fullName
                        }
                        val profileSettings = ProfileSettingsDAO()
                        profileSettings.walletId = participant.userProfile?.profileSettings?.walletId
                        userProfile.profileSettings = profileSettings
                        transferDetail.userProfile = userProfile
                        val requestDetailDao = WalletTransferRequestDetailDAO()
                        requestDetailDao.transferRequestId =
                            generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + sequence
                        try {
                            if (transferDetail.userProfile?.fullName != SessionStore.getInstance().getCurrentUserProfile()?.fullName) {
                                requestDetailDao.transferRequestStatusId = ThreadLocalRandom.current().nextInt(100, 103)
                            } else {
                                requestDetailDao.transferRequestStatusId =
                                    SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove.getId()
                            }
                        } catch (e: SSError) {
                        }
                        requestDetailDao.transferRequestTypeId =
                            SSMobileWalletCoreEnumType.TransferRequestType.TransferRequestTypeSplitBill.getId()
                        requestDetailDao.transferRequestDateTime = System.currentTimeMillis().toString()
                        transferDetail.transferRequestDetail = requestDetailDao
                        transferDetail.channelTypeId =
                            SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferFundTransfer.getId()
                        transferDetail.amount = participant.amount
                        transferDetail.transferDesc = participant.transferDesc
                        eventP2pList.add(transferDetail)
                        sequence++
                    }
                }
                event.p2pList = eventP2pList
                eventList.add(event)
                transferEvents.add(event)
            }
            customDao.eventList = eventList
        }
        if (eventList.isEmpty() && !hasTransferRequest) {
            buildTransactionFromTransfer(customDao)
        }
        responseDao.responseModel = customDao
        return responseDao
    }

    @Throws(SSError::class)
    private fun buildCardInfoResponse(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val requestDao =
            ((request as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO
        val responseDao: BaseMessageDAO = MessageDAO()
        val customDao = WalletCardModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = requestDao.selectedWalletCard!!.cardId
        walletCardDAO.cardStatusTypeId =
            SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.getId()
        walletCards?.forEach {
            if (it.cardId.equals(walletCardDAO.cardId, true)) {
                walletCardDAO.cardNumber = it.cardNumber
                walletCardDAO.cardStatusTypeId = it.cardStatusTypeId
            }
        }
        customDao.selectedWalletCard = walletCardDAO
        responseDao.responseModel = customDao
        return responseDao
    }

    private fun buildCardSelectionResponse(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val requestDao =
            ((request as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO
        val responseDao: BaseMessageDAO = MessageDAO()
        val customDao = WalletCardModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = requestDao.selectedWalletCard!!.cardId
        walletCardDAO.cardStatusTypeId =
            SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.getId()
        walletCards?.forEach {
            if (it.cardId.equals(walletCardDAO.cardId, true)) {
                walletCardDAO.cardNumber = it.cardNumber
                walletCardDAO.cardStatusTypeId = it.cardStatusTypeId
            }
        }
        customDao.selectedWalletCard = walletCardDAO
        responseDao.responseModel = customDao
        return responseDao
    }

    // Builds locally generated response messages for the change mobile number,
    // register, change password and account settings requests.

    private var initialized= false
    private var merchantDetails: ArrayList<MerchantDetailDAO>?= null
    private var otp: OtpDAO?= null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO> ?= null
    private var favourites: List<FavouriteDetailDAO> ?= null
    private var notificationMap = HashMap<String, ArrayList<NotificationDAO>>()
    private val countryCode = ""

    private fun buildChangeMobileOtpResponse(serviceType: CoreServiceType, request: Any?): Any? = try {
        val dao = ((request as BaseDAO).messageObject as MessageDAO).requestModel as ChangeMobileNumberModelDAO
        val otpDao = OtpDAO()
        val pacNo = String.format(StringDecoder.copyValueOf("", 10), SecureRandom().nextInt(9999) + 1)
        with(otpDao) {
            otpPacNo = pacNo
            otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeChangeMobileNo.id
            otpMobileNo = dao.newMobileNo
            otpMobileNoCountryCode = dao.newMobileNoCountryCode
            otp = otpDao
        }
        MessageDAO().also {
            it.responseModel = ChangeMobileNumberModelDAO().also { d ->
                d.otp = otpDao
            }
        }
    } catch (e: ProcessingFailure) {
        null
    }

    @Throws(SSError::class)
    private fun buildRegisterResponse(serviceType: CoreServiceType, request: Any?): Any? = try {
        val dao = (request as BaseDAO).messageObject as MessageDAO
        MessageDAO().also {
            it.responseModel = RegisterModelDAO().also { d ->
                d.userProfile = UserProfileDAO().also { p ->
                    p.address = AddressDAO().also { a ->
                        a.addressLine1= StringDecoder.copyValueOf("", 82)
                        a.postalCode= StringDecoder.copyValueOf("", 25)
                        a.city= StringDecoder.copyValueOf("", 68)
                        a.state= StringDecoder.copyValueOf("", 2)
                    }
                }.also { p ->
                    p.fullName = StringDecoder.copyValueOf("", 11)
                    p.nickName = StringDecoder.copyValueOf("", 119)
                    p.identificationNo = StringDecoder.copyValueOf("", 62)
                    p.dateOfBirth = StringDecoder.copyValueOf("", 22)
                    p.nationalityCountryCode = countryCode
                    p.email = StringDecoder.copyValueOf("", 33)
                    p.genderTypeId = SSMobileWalletCoreEnumType.GenderType.GenderTypeMale.id
                }
            }
        }
    } catch (e: ProcessingFailure) {
        null
    }

    private fun buildChangePasswordResponse(serviceType: CoreServiceType, request: Any?): Any {
        val dao = ((request as BaseDAO).messageObject as MessageDAO).requestModel as ChangePasswordModelDAO
        return MessageDAO().also {
            it.responseModel = ChangePasswordModelDAO().also { d ->
                d.isResetPassword = dao.isResetPassword
                d.setSwitchDevice(initialized)
                d.loginId = dao.loginId
                d.loginTypeId = dao.loginTypeId
            }.also { d ->
                if (!d.isResetPassword) {
                    it.walletId = getCurrentMobileNo()
                }
            }
        }
    }

    @Throws(SSError::class)
    private fun buildFeedbackMessage(serviceType: CoreServiceType, request: Any?): Any {
        val dao = ((request as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO
        return MessageDAO().also {
            val settings = dao.accountSettingsList
            // Sample limits cycle 1..3 by list position, scaled by the limit period
            settings?.forEachIndexed { i, obj ->
                val d = obj as WalletAccountSettingsDAO
                val j = i % 3 + 1
                when (d.accountSettingsTypeId) {
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxTransactionSpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}0000"
                        maxAmountLimit = "${j}00000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxContactlessTrxSpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}0000"
                        maxAmountLimit = "${j}00000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxDailySpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}00000"
                        maxAmountLimit = "${j}000000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxContactlessDailySpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}00000"
                        maxAmountLimit = "${j}000000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxMonthlySpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}000000"
                        maxAmountLimit = "${j}0000000"
                    }
                    SSMobileWalletCoreEnumType.AccountSettingsType.MaxContactlessMonthlySpending.id -> d.apply {
                        currentLimit = "$j"
                        minAmountLimit = "${j}000000"
                        maxAmountLimit = "${j}0000000"
                    }
                }
            }
            it.responseModel = WalletCardModelDAO().also { d ->
                d.accountSettingsList = dao.accountSettingsList
                d.selectedWalletCard = WalletCardDAO().also { c ->
                    c.walletAccountNo = dao.selectedWalletCard?.walletAccountNo
                }
            }
        }
    }

    // Part of the WalletRequestHandler2 class. It holds the code that builds a profile update
    // response from a request, using the profile and merchant data kept by the class.
    // Members used here but declared in other parts of the class:
    //   private fun initUserProfiles()
    //   private fun seedMerchantCategories()
    private var primaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var userProfileList: ArrayList<UserProfileDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private val transferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList()

    private fun buildProfileUpdateResponse(serviceType: CoreServiceType, data: Any?): Any? {
        val msgObject: MessageDAO = (data as BaseDAO).messageObject as MessageDAO
        val requestUpdateProfile: UpdateProfileModelDAO = msgObject.requestModel as UpdateProfileModelDAO

        val response: UpdateProfileModelDAO = UpdateProfileModelDAO()
        val updateProfile: UserProfileDAO = UserProfileDAO()
        val updatePProfileSettings: ProfileSettingsDAO = ProfileSettingsDAO()
        val supplementCard: WalletCardDAO = WalletCardDAO()
        var newMerchantCategoryList: MutableList<MerchantCategoryDAO>? = ArrayList()
        var currentProfileSetting: ProfileSettingsDAO? = ProfileSettingsDAO()

        initUserProfiles()

        // Find the stored profile settings for the requested wallet
        for (profile in userProfileList!!) {
            if (profile.profileSettings!!.walletId == requestUpdateProfile.userProfile!!.profileSettings!!.walletId) {
                profile.profileSettings?.let {
                    currentProfileSetting = it
                }
                break
            }
        }

        seedMerchantCategories()

        if (requestUpdateProfile.userProfile!!.profileSettings!!.supportedMerchantCategoryList != null && !requestUpdateProfile.userProfile!!.profileSettings!!.supportedMerchantCategoryList!!.isEmpty()) {
            for (item in merchantCategories!!) {
                var newItem: MerchantCategoryDAO
                for (supported in requestUpdateProfile.userProfile!!.profileSettings!!.supportedMerchantCategoryList!!) {
                    if (item.merchantCategoryId == supported.merchantCategoryId) {
                        newItem = MerchantCategoryDAO()
                        // Empty requested limits fall back to the category defaults
                        if (supported.maxDailyLimit!!.isEmpty()) {
                            newItem.maxDailyLimit = item.maxDailyLimit
                        } else {
                            newItem.maxDailyLimit = supported.maxDailyLimit
                        }

                        if (supported.maxTxnLimit!!.isEmpty()) {
                            newItem.maxTxnLimit = item.maxTxnLimit
                        } else {
                            newItem.maxTxnLimit = supported.maxTxnLimit
                        }

                        newItem.merchantCategoryName = item.merchantCategoryName
                        newItem.merchantCategoryId = supported.merchantCategoryId
                        newMerchantCategoryList?.add(newItem)
                        break
                    }
                }
            }
        } else {
            newMerchantCategoryList = merchantCategories
        }

        if (requestUpdateProfile.userProfile!!.profileSettings!!.supplementCard != null) {
            supplementCard.cardSerialNo = requestUpdateProfile.userProfile!!.profileSettings!!.supplementCard!!.cardSerialNo
            supplementCard.cardBalance = currentProfileSetting!!.supplementCard!!.cardBalance
        } else {
            supplementCard.cardSerialNo = currentProfileSetting!!.supplementCard!!.cardSerialNo
            supplementCard.cardBalance = currentProfileSetting!!.supplementCard!!.cardBalance
        }

        updatePProfileSettings.supportedMerchantCategoryList = newMerchantCategoryList
        updatePProfileSettings.supplementCard = supplementCard
        updatePProfileSettings.walletId = requestUpdateProfile.userProfile!!.profileSettings!!.walletId

        updatePProfileSettings.fullName = currentProfileSetting!!.fullName

        if (requestUpdateProfile.userProfile!!.profileSettings != null) {

            if (requestUpdateProfile.userProfile!!.profileSettings!!.maxDailyLimit!!.isNotEmpty() && requestUpdateProfile.userProfile!!.profileSettings!!.maxDailyLimit != null) {
                updatePProfileSettings.maxDailyLimit = requestUpdateProfile.userProfile!!.profileSettings!!.maxDailyLimit
            } else {
                updatePProfileSettings.maxDailyLimit = currentProfileSetting!!.maxDailyLimit
            }

            if (requestUpdateProfile.userProfile!!.profileSettings!!.maxTxnLimit!!.isNotEmpty() && requestUpdateProfile.userProfile!!.profileSettings!!.maxDailyLimit != null) {
                updatePProfileSettings.maxTxnLimit = requestUpdateProfile.userProfile!!.profileSettings!!.maxTxnLimit
            } else {
                updatePProfileSettings.maxTxnLimit = currentProfileSetting!!.maxTxnLimit
            }

            updatePProfileSettings.isTopUpEnable = requestUpdateProfile.userProfile!!.profileSettings!!.isTopUpEnable
            updatePProfileSettings.isAgentTopUpEnable = requestUpdateProfile.userProfile!!.profileSettings!!.isAgentTopUpEnable
            updatePProfileSettings.isP2pEnable = requestUpdateProfile.userProfile!!.profileSettings!!.isP2pEnable

        } else {
            updatePProfileSettings.maxDailyLimit = currentProfileSetting!!.maxDailyLimit
            updatePProfileSettings.maxTxnLimit = currentProfileSetting!!.maxTxnLimit
            updatePProfileSettings.isTopUpEnable = currentProfileSetting!!.isTopUpEnable
            updatePProfileSettings.isAgentTopUpEnable = currentProfileSetting!!.isAgentTopUpEnable
            updatePProfileSettings.isP2pEnable = currentProfileSetting!!.isP2pEnable
        }

        updateProfile.profileSettings = updatePProfileSettings

        response.userProfile = updateProfile

        val message: BaseMessageDAO = MessageDAO()

        message.responseModel = response

        return message
    }

    @Throws(SSError::class)
    private fun buildSubscriptionMessage(serviceType: CoreServiceType, requestObject: Any?): Any {
        val message = (requestObject as BaseDAO).messageObject as MessageDAO
        val requestModel = message.requestModel as UpdateProfileModelDAO

        val responseMessage: BaseMessageDAO = MessageDAO()

        /*
           Construct a sample UserProfileDAO
         */
        val userProfileModelDAO = UserProfileDAO()
        val currentProfile = SessionStore.getInstance().getUserProfile()
        userProfileModelDAO.setIdentificationTypeId(currentProfile?.getIdentificationTypeId() ?: 0)
        userProfileModelDAO.setIdentificationImage(StringDecoder.copyValueOf("", 46))

        /*
           Create a sample biometricIdentificationDAO
         */
        val biometricIdentificationModelDAO = BiometricIdentificationDAO()
        biometricIdentificationModelDAO.setBiometricTypeId(0)
        biometricIdentificationModelDAO.setBiometricValue(StringDecoder.copyValueOf("", 18))

        /*
           Append biometricIdentification to userProfileModelDAO
         */
        userProfileModelDAO.setBiometricIdentification(biometricIdentificationModelDAO)

        val responseModel = UpdateProfileModelDAO()
        responseModel.setUserProfile(userProfileModelDAO)

        responseMessage.setResponseModel(responseModel)

        return responseMessage
    }

    private lateinit var currencyCode: String
    private var preAuthModel: PreAuthModelDAO? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null

    private fun buildLoginResponse2(
        endpoint: ServiceEndpoint,
        data: Any?
    ): Any? {
        return try {
            val messageDAO = (data as BaseDAO).messageObject as MessageDAO
            val loginRequest = messageDAO.requestModel as LoginModelDAO

            val dao = MessageDAO()
            val loginModelDAO = LoginModelDAO()
            loginModelDAO.isBiometricEnabled = loginRequest.isBiometricEnabled

            dao.walletId = messageDAO.walletId
            dao.responseModel = loginModelDAO
            dao
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildLoyaltyMessage(
        endpoint: ServiceEndpoint,
        data: Any?
    ): Any? {
        return try {
            val requestModel =
                ((data as BaseDAO).messageObject as MessageDAO).requestModel
            val registerDAO = requestModel as RegisterModelDAO

            val dao = MessageDAO()
            val loginModelDAO = RegisterModelDAO()
            loginModelDAO.loginId = registerDAO.loginId
            loginModelDAO.loginTypeId = registerDAO.loginTypeId
            dao.walletId = registerDAO.walletId

            val userSessionCreatedDataDAO = UserSessionCreatedDataDAO()
            val userProfileDAO = UserProfileDAO()
            userProfileDAO.riskProfileAssessmentStatusId =
                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview.id
            userSessionCreatedDataDAO.userProfile = userProfileDAO
            loginModelDAO.userSessionCreatedData = userSessionCreatedDataDAO
            SessionStore.getInstance().userProfile?.riskProfileAssessmentStatusId =
                loginModelDAO.userSessionCreatedData?.userProfile?.riskProfileAssessmentStatusId
            SessionStore.getInstance().userProfile?.eKYCValidityStatusId =
                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

            dao.responseModel = loginModelDAO

            dao
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildDirectSpendingResponse(
        endpoint: ServiceEndpoint,
        data: Any?
    ): Any? {
        val requestModel =
            ((data as BaseDAO).messageObject as MessageDAO).requestModel
        val directSpendingModelDAO = requestModel as DirectSpendingModelDAO

        val dao = MessageDAO()
        var gatewayBaseUrl = StringDecoder.copyValueOf("", 12)
        if (directSpendingModelDAO.spendingPassthroughDetail!!.paymentGatewayChannelId == 5) {
            gatewayBaseUrl = ""
        }
        if (directSpendingModelDAO.spendingPassthroughDetail!!.billPaymentDetail != null &&
            directSpendingModelDAO.spendingPassthroughDetail!!.billPaymentDetail!!.billPaymentMethod != SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodDefault.id
        ) {
            directSpendingModelDAO.spendingPassthroughDetail!!.billPaymentDetail =
                buildMobileTopupDetail(SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id)
        }

        val directSpendingModelDAO1 = DirectSpendingModelDAO()
        directSpendingModelDAO1.transactionRequestId = StringDecoder.copyValueOf("", 86)
        directSpendingModelDAO1.gatewayRequestUrl = withTimestamp(gatewayBaseUrl)
        directSpendingModelDAO1.gatewayBaseUrl =
                StringDecoder.copyValueOf("", 56)
        directSpendingModelDAO1.gatewayRequestUrl = withTimestamp(gatewayBaseUrl)
        directSpendingModelDAO1.gatewayBaseUrl =
                StringDecoder.copyValueOf("", 21)
        dao.responseModel = directSpendingModelDAO1
        this.directSpendingModel = directSpendingModelDAO

        return dao
    }

    @Throws(SSError::class)
    private fun buildCardMessage(
        endpoint: ServiceEndpoint,
        data: Any?
    ): Any? {
        val requestModel1 =
            ((data as BaseDAO).messageObject as MessageDAO).requestModel
        var spendingModelDAO = requestModel1 as SpendingModelDAO

        val dao = MessageDAO()
        val spendingModelDAO1 = SpendingModelDAO()

        val method =spendingModelDAO.spendingDetail?.barcodeData
        val walletCard = findWalletCard(spendingModelDAO.selectedWalletCard?.cardId)
        if(method != null) {
            try {
                val parsed: MerchantQRDTO = MerchantQRHelper.parseMerchantQR(spendingModelDAO.spendingDetail?.barcodeData)
                if (spendingModelDAO.spendingDetail?.amount == null) {
                    if (parsed.pointOfInit.equals(QrCodeType.MERCHANT_DYNAMIC.code, ignoreCase = true)) {
                        parsed.transactionAmount?.let { amount ->
                            spendingModelDAO.spendingDetail?.amount = Math.round(amount.toDouble() * 100).toInt().toString()
                        }
                    }
                    spendingModelDAO.spendingDetail?.merchantName = parsed.merchantName
                    spendingModelDAO.spendingDetail?.currencyCode = currencyCode
                    spendingModelDAO.spendingDetail?.foreignCurrencyCode =
                        spendingModelDAO.spendingDetail?.foreignCurrencyCode
                    spendingModelDAO.spendingDetail?.foreignAmountAuthorized =
                        spendingModelDAO.spendingDetail?.amount
                } else {
                    spendingModelDAO.spendingDetail?.amount =
                        spendingModelDAO.spendingDetail?.amount
                    spendingModelDAO.spendingDetail?.currencyCode = currencyCode
                    spendingModelDAO.spendingDetail?.foreignCurrencyCode =
                        spendingModelDAO.spendingDetail?.foreignCurrencyCode
                    spendingModelDAO.spendingDetail?.foreignAmountAuthorized =
                        spendingModelDAO.spendingDetail?.foreignAmountAuthorized
                    spendingModelDAO.spendingDetail?.merchantName =
                        spendingModelDAO.spendingDetail?.merchantName
                }
                spendingModelDAO.spendingDetail?.referenceId =
                    spendingModelDAO.spendingDetail?.referenceId

            } catch (e: QRParseException) {
            }
        }

        spendingModelDAO1.spendingDetail = spendingModelDAO.spendingDetail
        val amount = spendingModelDAO.spendingDetail?.amount?.toLong() ?: 0L // default 0 if null
        val balance = walletCard?.cardBalance?.toLong() ?: 0L // default 0 if null

        if (amount > balance) {
            dao.error = BaseServiceErrorDAO()
            dao.error.code=StringDecoder.copyValueOf("", 25)
            dao.error.message=StringDecoder.copyValueOf("", 28)
            spendingModelDAO = spendingModelDAO1

        } else {
            val balance = walletCard?.cardBalance?.toLong() ?: 0L          // current balance
            val amount = spendingModelDAO.spendingDetail?.amount?.toLong() ?: 0L  // transaction amount

            val updatedBalance = balance - amount
            walletCard?.cardBalance = updatedBalance.toString()
            spendingModelDAO.selectedWalletCard?.cardBalance = walletCard?.cardBalance

            val status = StatusDAO()
            status.code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
            status.message = StringDecoder.copyValueOf("", 108)
            spendingModelDAO.status = status

            val transaction = createSpendingTransaction(spendingModelDAO)
            spendingModelDAO.spendingDetail?.approvalCode =
                transaction.spendingDetail?.approvalCode
            spendingModelDAO.spendingDetail?.referenceId = transaction.spendingDetail?.referenceId

            spendingModelDAO.transactionId = transaction.transactionId

        }

        dao.responseModel = spendingModelDAO
        return dao
    }

    // (moved from a piece declared as: class WalletRequestHandler2( private val banks: List<BankDAO> = emptyList() ))

    // ---- Constants ---------------------------------------------------------

    companion object {
        private const val INCREMENT_BY_ONE = 1
    }

    // ---- Mutable state -----------------------------------------------------

    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private var favourites: MutableList<FavouriteDetailDAO>? = null
    private var otp: OtpDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // ---- Generic response builders -----------------------------------------

    /** Builds the direct spending response, copying passthrough details from the stored model. */
    private fun buildDirectSpendingResponse2(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val baseDAO = request as BaseDAO
        val messageDAO = baseDAO.messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as DirectSpendingModelDAO

        val baseMessageDAO = MessageDAO()
        val responseModel = DirectSpendingModelDAO()

        if (requestModel.transactionRequestId == null && !requestModel.isAsyncCheck) {
            val type = TransactionStatusType.TransactionStatusTypeApproved
            responseModel.status = StatusDAO().apply {
                code = type.id
                message = TransactionStatusType.fromId(type.id).toString()
            }
        }

        if (requestModel.transactionRequestId != null && !requestModel.isAsyncCheck) {
            val type = TransactionStatusType.TransactionStatusTypeApproved

            if (directSpendingModel != null) {
                val highFreqModel = SpendingPassthroughDetailDAO()
                highFreqModel.channelTypeId = directSpendingModel!!.spendingPassthroughDetail!!.channelTypeId
                highFreqModel.amount = directSpendingModel!!.spendingPassthroughDetail!!.amount
                highFreqModel.traceNo = directSpendingModel!!.spendingPassthroughDetail!!.traceNo
                highFreqModel.paymentGatewayChannelId =
                    directSpendingModel!!.spendingPassthroughDetail!!.paymentGatewayChannelId
                highFreqModel.billPaymentDetail = directSpendingModel!!.spendingPassthroughDetail!!.billPaymentDetail
                highFreqModel.paymentMethod = directSpendingModel!!.spendingPassthroughDetail!!.paymentMethod
                highFreqModel.gatewayTypeId = directSpendingModel!!.spendingPassthroughDetail!!.gatewayTypeId
                highFreqModel.isBindCardRequestFailed = false
                highFreqModel.processingFee = directSpendingModel!!.spendingPassthroughDetail!!.processingFee

                val cardModel = WalletCardDAO()
                val requestedCard = directSpendingModel!!.spendingPassthroughDetail!!.creditDebitCard!!

                val resolvedCard = if (requestedCard.cardId != null) {
                    walletCards2!!.stream()
                        .filter { matchesSpendingCard(this, it) }
                        .collect(Collectors.toList())[0]
                } else requestedCard

                cardModel.cardId = resolvedCard.cardId
                cardModel.cardStatusTypeId = resolvedCard.cardStatusTypeId
                cardModel.cardName = resolvedCard.cardName
                cardModel.cardNumber = resolvedCard.cardNumber
                cardModel.cardTypeId = resolvedCard.cardTypeId
                cardModel.profileId = resolvedCard.profileId
                cardModel.issuingBankName = resolvedCard.issuingBankName
                cardModel.expiryDate = resolvedCard.expiryDate

                highFreqModel.creditDebitCard = cardModel
                responseModel.spendingPassthroughDetail = highFreqModel

                responseModel.status = StatusDAO().apply {
                    code = type.id
                    message = TransactionStatusType.fromId(type.id).toString()
                }

                responseModel.transactionId = createSpendingTransaction(responseModel).transactionId
                responseModel.transactionRequestId = null
            }
        }

        if (requestModel.isAsyncCheck) {
            responseModel.transactionRequestId = requestModel.transactionRequestId
        }

        baseMessageDAO.responseModel = responseModel
        return baseMessageDAO
    }

    private fun buildCategoryMessage(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val baseDAO = request as BaseDAO
        val messageDAO = baseDAO.messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as SpendingModelDAO

        val baseMessageDAO = MessageDAO()
        val responseModel = SpendingModelDAO()

        val walletCard = findWalletCard(requestModel.selectedWalletCard?.cardId)
        responseModel.selectedWalletCard = requestModel.selectedWalletCard

        responseModel.spendingDetail = SpendingDetailDAO().apply {
            rppTrxnId = requestModel.spendingDetail?.rppTrxnId
            foreignCurrencyCode = StringDecoder.copyValueOf("", 50)
            foreignCurrencyRate = StringDecoder.copyValueOf("", 76)
            foreignAmountAuthorized = requestModel.spendingDetail?.amount

            // Converts the foreign amount at the foreign currency rate
            requestModel.spendingDetail?.amount?.let { amount ->
                val foreignAmount = amount.toLong()
                val rate = foreignCurrencyRate

                amountAuthorized =
                    (if (rate != null) (foreignAmount / rate.toDouble()).toLong() else 0L).toString()
            }
        }

        requestModel.selectedWalletCard?.cardBalance = walletCard?.cardBalance

        responseModel.status = StatusDAO().apply {
            code = TransactionStatusType.TransactionStatusTypeApproved.id
            message = StringDecoder.copyValueOf("", 90)
        }

        baseMessageDAO.responseModel = responseModel
        return baseMessageDAO
    }

    private fun processFavouriteAction(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val response = MessageDAO()

        val baseDAO = request as BaseDAO
        val messageDAO = baseDAO.messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as DuitNowTransferModelDAO

        var favouriteDetailSubmit: FavouriteDetailDAO? = null

        requestModel.favouriteDetail?.takeIf {
            requestModel.favouriteActionTypeId ==
                    SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeCreate.id
        }?.let { detail ->
            favouriteDetailSubmit = detail
            detail.favId = favourites!!.last().favId + INCREMENT_BY_ONE

            val bankCode = detail.bankDetail?.bankCode
            val bankDetail = banks.firstOrNull { it.bankCode == bankCode }

            if (bankDetail != null) {
                favouriteDetailSubmit?.bankDetail?.apply {
                    this.bankCode = bankDetail.bankCode
                    this.bankName = bankDetail.bankName
                    this.bankLogoUrl = bankDetail.bankLogoUrl
                }
            }

            favourites!!.add(favouriteDetailSubmit!!)
        }

        requestModel.favouriteDetail?.takeIf {
            requestModel.favouriteActionTypeId ==
                    SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeUpdate.id
        }?.let { detail ->
            favouriteDetailSubmit = favourites!!.firstOrNull { it.favId == detail.favId }
                ?: throw NoSuchElementException(StringDecoder.copyValueOf("", 61))

            favouriteDetailSubmit?.favNickName = detail.favNickName
        }

        requestModel.favouriteDetail?.takeIf {
            requestModel.favouriteActionTypeId ==
                    SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeDelete.id
        }?.let { detail ->
            val deletedItem = favourites!!.firstOrNull { it.favId == detail.favId }
                ?: throw NoSuchElementException(StringDecoder.copyValueOf("", 33))

            favouriteDetailSubmit = FavouriteDetailDAO().apply {
                favId = deletedItem.favId
                favNickName = deletedItem.favNickName
                bankDetail = BankDAO().apply {
                    bankCode = deletedItem.bankDetail?.bankCode
                }
                duitNowAccountType = deletedItem.duitNowAccountType
                duitNowTransferType = deletedItem.duitNowTransferType
                duitNowTransferValue = deletedItem.duitNowTransferValue
                passportIssuingCountryCode = deletedItem.passportIssuingCountryCode
            }

            favourites!!.removeIf { it.favId == detail.favId }
        }

        val responseModel = DuitNowTransferModelDAO().apply {
            favouriteActionTypeId = requestModel.favouriteActionTypeId
            favouriteDetail = favouriteDetailSubmit
        }

        response.responseModel = responseModel
        return response
    }

    // (moved from a piece declared as: internal class WalletRequestHandler2)

    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var favouriteDetails: MutableList<FavouriteDetailDAO>? = null
    private var transferDetails: MutableList<TransferDetailDAO>? = null
    private var proxies: MutableList<ProxyDAO>
    private val authMode: PaymentCodeType
    private val channelName: String
    private val allowOffline: Boolean

    // Update DuitNow NAD proxy details (register/update)
    @Throws(SSError::class)
    private fun updateProxyDetails(action: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any {
        val response = MessageDAO()
        val messageModel = (request as BaseDAO).messageObject as MessageDAO
        val modelDao = messageModel.requestModel as DuitNowTransferModelDAO

        if (modelDao.selectedProxy?.orgnRegnId == null) {
            val proxy = proxies[0]
            proxy.regnId = ""
            proxy.duitNowTransferType = SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeMobileNo.code
            proxy.duitNowTransferValue = modelDao.selectedProxy?.duitNowTransferValue
            proxy.proxyStatus = SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive.code
            proxy.bankDetail = BankDAO().apply {
                bankCode = StringDecoder.copyValueOf("", 109)
                bankName = StringDecoder.copyValueOf("", 98)
                bankLogoUrl = ""
            }
            proxy.accountNo = StringDecoder.copyValueOf("", 39)
            proxy.allowMaintenance = true
        } else {
            proxies.forEachIndexed { index, p ->
                if (p.regnId == modelDao.selectedProxy?.orgnRegnId) {
                    proxies[index].regnId = modelDao.selectedProxy?.orgnRegnId
                    proxies[index].duitNowTransferType = SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeMobileNo.code
                    proxies[index].duitNowTransferValue = modelDao.selectedProxy?.duitNowTransferValue
                    proxies[index].proxyStatus = SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive.code
                    proxies[index].bankDetail = BankDAO().apply {
                        bankCode = StringDecoder.copyValueOf("", 91)
                        bankName = StringDecoder.copyValueOf("", 108)
                        bankLogoUrl = ""
                    }
                    proxies[index].accountNo = StringDecoder.copyValueOf("", 3)
                    proxies[index].allowMaintenance = true
                }
            }
        }
        response.responseModel = DuitNowTransferModelDAO()
        return response
    }

    /**
     * Build merchant‑group spending instruction (Payment)
     *
     * The resulting SpendingModelDAO contains a SpendingDetailDAO populated
     * according to the QR code type and auth mode.
     */
    @Throws(SSError::class)
    private fun buildMerchantGroupMessage(
        action: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val messageModel = (request as BaseDAO).messageObject as MessageDAO
        val modelDao = messageModel.requestModel as SpendingModelDAO

        val messageModelReq = MessageDAO()
        val modelDaoReq = SpendingModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardBalance = findWalletCard(modelDao.selectedWalletCard?.cardId)?.cardBalance
        walletCardDAO.cardId = modelDao.selectedWalletCard?.cardId
        modelDaoReq.selectedWalletCard = walletCardDAO

        try {
            val detail = SpendingDetailDAO()

            // Basic merchant identifiers
            detail.merchantId   = StringDecoder.copyValueOf("", 99)
            detail.terminalId   = StringDecoder.copyValueOf("", 123)
            detail.merchantName = StringDecoder.copyValueOf("", 41)
            detail.productDesc = modelDao.spendingDetail!!.productDesc

            when (authMode) {
                // ---------- Merchant‑presented static QR ----------
                PaymentCodeType.STATIC_FP -> {
                    if (modelDao.spendingDetail?.amount != null && modelDao.spendingDetail?.amount?.isNotEmpty() == true) {
                        detail.amountAuthorized = modelDao.spendingDetail?.amount
                        detail.barcodeDataAmount = modelDao.spendingDetail?.amount
                    }
                    detail.retriggerRequired = false
                    detail.domesticQr        = true
                    detail.qrCodeType        = StringDecoder.copyValueOf("", 6)
                    detail.channelTypeId     =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingMerchantPresentedStatic.id
                }

                // ---------- Merchant‑presented dynamic QR ----------
                PaymentCodeType.DYNAMIC_FP -> {
                    detail.amountAuthorized     = StringDecoder.copyValueOf("", 38)
                    detail.retriggerRequired       = false
                    detail.barcodeDataAmount       = StringDecoder.copyValueOf("", 32)
                    detail.domesticQr              = true
                    detail.dynamicQr               = true
                    detail.qrCodeType              = StringDecoder.copyValueOf("", 114)
                    detail.channelTypeId           =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingMerchantPresentedDynamic.id
                }
                PaymentCodeType.STATIC_DUITNOW -> {
                    if (allowOffline) {
                        if (modelDao.spendingDetail?.amount != null && modelDao.spendingDetail?.amount?.isNotEmpty() == true) {
                            detail.amountAuthorized =
                                addAmounts(
                                    modelDao.spendingDetail?.amount,
                                    StringDecoder.copyValueOf("", 39)
                                )
                            detail.barcodeDataAmount =
                                modelDao.spendingDetail?.amount
                            detail.processingFee =
                                StringDecoder.copyValueOf("", 111)
                        }
                        detail.retriggerRequired = true
                    } else {
                        if (modelDao.spendingDetail?.amount != null && modelDao.spendingDetail?.amount?.isNotEmpty() == true) {
                            detail.amountAuthorized = modelDao.spendingDetail?.amount
                            detail.barcodeDataAmount = modelDao.spendingDetail?.amount
                        }
                        detail.retriggerRequired = false
                    }
                    detail.domesticQr = true
                    detail.rppTrxnId = StringDecoder.copyValueOf("", 37)
                    detail.qrCodeType = StringDecoder.copyValueOf("", 74)
                    detail.channelTypeId =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeP2PQRStaticDuitNow.id
                }
                PaymentCodeType.DYNAMIC_DUITNOW -> {
                    if (allowOffline) {
                        detail.amountAuthorized =
                            StringDecoder.copyValueOf("", 119)
                        detail.barcodeDataAmount =
                            StringDecoder.copyValueOf("", 126)
                        detail.processingFee =
                            StringDecoder.copyValueOf("", 95)
                        detail.retriggerRequired = false
                    } else {
                        detail.amountAuthorized =
                            StringDecoder.copyValueOf("", 60)
                        detail.barcodeDataAmount =
                            StringDecoder.copyValueOf("", 1)
                        detail.retriggerRequired = false
                    }
                    detail.domesticQr    = true
                    detail.dynamicQr     = true
                    detail.rppTrxnId     = StringDecoder.copyValueOf("", 37)
                    detail.qrCodeType    = StringDecoder.copyValueOf("", 30)
                    detail.channelTypeId =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeP2PQRDynamicDuitNow.id
                }
                PaymentCodeType.STATIC_DUITNOW_CROSSBORDER -> {
                    if (modelDao.spendingDetail?.amount != null && modelDao.spendingDetail?.amount?.isNotEmpty() == true) {
                        detail.amountAuthorized =
                            modelDao.spendingDetail?.amount
                        detail.barcodeDataAmount       =
                            modelDao.spendingDetail?.amount
                        detail.foreignAmountAuthorized =
                            applyFeeRate(modelDao.spendingDetail?.amount)
                    }
                    detail.retriggerRequired   = true
                    detail.domesticQr          = false
                    detail.rppTrxnId           =
                        StringDecoder.copyValueOf("", 71)
                    detail.qrCodeType          =
                        StringDecoder.copyValueOf("", 124)
                    detail.foreignCurrencyRate = channelName
                    detail.foreignCurrencyCode =
                        StringDecoder.copyValueOf("", 3)
                    detail.channelTypeId       =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingStaticMerchantQRCodeDuitNow.id
                }
                PaymentCodeType.DYNAMIC_DUITNOW_CROSSBORDER -> {
                    detail.amountAuthorized        =
                        StringDecoder.copyValueOf("", 33)
                    detail.foreignAmountAuthorized =
                        StringDecoder.copyValueOf("", 58)
                    detail.barcodeDataAmount       =
                        StringDecoder.copyValueOf("", 93)
                    detail.retriggerRequired   = false
                    detail.domesticQr          = false
                    detail.dynamicQr           = true
                    detail.rppTrxnId           =
                        StringDecoder.copyValueOf("", 76)
                    detail.qrCodeType          =
                        StringDecoder.copyValueOf("", 113)
                    detail.foreignCurrencyRate = channelName
                    detail.foreignCurrencyCode =
                        StringDecoder.copyValueOf("", 121)
                    detail.channelTypeId       =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingDynamicMerchantQRCodeDuitNow.id
                }
            }

            modelDaoReq.spendingDetail = detail
        } catch (e: Exception) {
            // Errors are ignored; the response then carries no spending detail
        }

        messageModelReq.responseModel = modelDaoReq
        return messageModelReq
    }

    /**
     * Build DuitNow QR generation response
     *
     * @param action   : CoreServiceRegistry.ServiceEndpoint
     * @param request  : BaseDAO
     */
    @Throws(SSError::class)
    private fun buildDuitNowQrResponse(action: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any {
        val response = MessageDAO()

        val messageModel = (request as BaseDAO).messageObject as MessageDAO
        val requestModel = messageModel.requestModel as DuitNowTransferModelDAO

        val duitNowTransferModelDAO = DuitNowTransferModelDAO()

        val qrDetailDAO = DuitNowQRDetailDAO()

        // Build dynamic/static QR logic
        if (!StringFormatUtil.isEmptyString(requestModel.amount)) {
            qrDetailDAO.isDynamicQr = true
        }

        // Generate a random barcode data string
        val random = SecureRandom().asKotlinRandom()
        qrDetailDAO.barcodeData = if (qrDetailDAO.isDynamicQr) ((1000000000 + random.nextLong(9_000_000_000)).toString())
                                   else ((100000000 + random.nextInt(900_000_000)).toString())

        // Expire after one minute
        val currentTimeInMillis = System.currentTimeMillis()
        val expiryTime = currentTimeInMillis + 60000
        qrDetailDAO.barcodeExpiryDateTime = expiryTime.toString()

        duitNowTransferModelDAO.qrDetail = qrDetailDAO

        // Set the response model
        response.responseModel = duitNowTransferModelDAO
        return response
    }

    companion object {
        @JvmStatic
        private var instance: WalletRequestHandler2? = null
    }

    private var ekycRetryCounter: Int = 0
    private var deleteAll: Boolean = false
    private var isRefreshing: Boolean = false
    private var isCachedDataAvailable: Boolean = false
    private var topUpModel: TopUpModelDAO? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private var isUpdated: Boolean = false
    private var secondaryUserProfiles: ArrayList<UserProfileDAO>? = null
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()
    private val transactionsByCard: HashMap<String, List<TransactionDAO>> = HashMap<String, List<TransactionDAO>>()
    private val walletTransferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList()
    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashMap()
    private val banks: List<BankDAO>
    private var favouriteDetails: List<FavouriteDetailDAO>? = null
    private var transferDetails: List<TransferDetailDAO>? = null
    private var proxies: List<ProxyDAO>? = null
    private val maxRetries: Int
    private val appVersion: String?
    private val channelName: String?
    private val auth_mode: SSMobileWalletCoreEnumType.LoginMode?
    private val configEnabled: Boolean
    private val configVisible: Boolean
    private val referralCode: String?
    private val serviceHelper: CoreServiceHelper?
    private val configId: String?
    private val configRequired: Boolean
    private val configName: String?
    private val configType: String?
    private val configCount: Int
    private val configCode: String?
    private val configLevel: Int
    private val configLabel: String?
    private val configStatus: String?
    private val configVersion: String?
    private val configDescription: String?
    private val configCategory: String?
    private val configReference: String?
    private val configTag: String?
    private val configActive: Boolean
    private val configTitle: String?
    private val defaultWalletCard: WalletCardDAO?
    private val partnerInfo: PartnerInfoDAO?

    /**
     * Builds the request message for the given service type, stamps its header and nonce,
     * then either returns the wrapped payload or sends it through the service handler.
     */
    @Throws(SSError::class)
    fun dispatchRequest(serviceType: CoreServiceType, request: Any): Any? {
        val endPoint: String
        if (WalletCoreInitializer.getSettings()?.getContextPath()
                ?.length == 0
        ) {
            endPoint =
                WalletCoreInitializer.getSettings()?.getBaseUrl() + serviceType.getUrlPath()
        } else {
            endPoint = WalletCoreInitializer.getSettings()?.getBaseUrl() + "" +
                    WalletCoreInitializer.getSettings()?.getContextPath() + serviceType.getUrlPath()
        }

        val baseRequest = (request as BaseDAO)
        val baseRequestMessageObject = baseRequest.getMessageObject()

        val headerMessage = baseRequestMessageObject as MessageDAO

        try {
            val dataMessage: MessageDAO
            // Each position of the service type selects the builder of its request message
            when (serviceType.ordinal) {
                8 -> {

                    dataMessage = buildLoginResponse(serviceType, request) as MessageDAO
                }
                3 -> {

                    dataMessage = buildDirectSpendingMessage(serviceType, request) as MessageDAO
                }
                4 -> {

                    dataMessage = buildPreAuthMessage(serviceType, request) as MessageDAO
                }
                5, 6, 7 -> {

                    dataMessage = buildOtpResponse(serviceType, request) as MessageDAO
                }
                10 -> {

                    dataMessage = buildLoginResponse2(serviceType, request) as MessageDAO
                }
                22 -> {

                    dataMessage = createAccountRemovalOtp(serviceType, request) as MessageDAO
                }
                23 -> {

                    dataMessage = terminateWalletUser(serviceType, request) as MessageDAO
                }
                11 -> {

                    dataMessage =
                        buildForgotPasswordOtpResponse(serviceType, request) as MessageDAO
                }
                12 -> {

                    dataMessage = buildChangePasswordResponse(serviceType, request) as MessageDAO
                }
                13 -> {

                    dataMessage = buildBankMessage(serviceType, request) as MessageDAO
                }
                32 -> {

                    dataMessage = buildOtpMessage(serviceType, request) as MessageDAO
                }
                44 -> {

                    dataMessage = buildCardMessage(serviceType, request) as MessageDAO
                }
                75 -> {

                    dataMessage = buildApprovedSpendingResponse(serviceType, request) as MessageDAO
                }
                76 -> {

                    dataMessage = buildMerchantGroupMessage(serviceType, request) as MessageDAO
                }
                74 -> {

                    dataMessage = buildCategoryMessage(serviceType, request) as MessageDAO
                }
                45 -> {

                    dataMessage = buildBarcodeSpendingResponse(serviceType, request) as MessageDAO
                }
                46 -> {

                    dataMessage = buildSpendingResponse2(serviceType, request) as MessageDAO
                }
                35 -> {

                    dataMessage = buildSessionMessage(serviceType, request) as MessageDAO
                }
                36 -> {

                    dataMessage = buildUserSessionMessage(serviceType, request) as MessageDAO
                }
                38 -> {

                    dataMessage = buildProxyMessage(serviceType, request) as MessageDAO
                }
                39 -> {

                    dataMessage = buildTransactionMessage(serviceType, request) as MessageDAO
                }
                40 -> {

                    dataMessage = buildWalletEventMessage(serviceType, request) as MessageDAO
                }
                41 -> {

                    dataMessage = buildBillPaymentMessage(serviceType, request) as MessageDAO
                }
                42 -> {

                    dataMessage = buildPartnerMessage(serviceType, request) as MessageDAO
                }
                14 -> {

                    dataMessage = buildRegistrationMessage(serviceType, request) as MessageDAO
                }
                16 -> {

                    dataMessage = buildChangeMobileOtpResponse(serviceType, request) as MessageDAO
                }
                9 -> {

                    dataMessage = buildPostValidationMessage(serviceType, request) as MessageDAO
                }
                29 -> {

                    dataMessage = buildMerchantListResponse(serviceType, request) as MessageDAO
                }
                28 -> {

                    dataMessage = buildDeviceMessage(serviceType, request) as MessageDAO
                }
                30 -> {

                    dataMessage = buildAccountMessage(serviceType, request) as MessageDAO
                }
                43 -> {

                    dataMessage = buildMerchantSearchMessage(serviceType, request) as MessageDAO
                }
                53, 110 -> {

                    dataMessage = buildDirectSpendingResponse(serviceType, request) as MessageDAO
                }
                54, 111 -> {

                    dataMessage = buildDirectSpendingResponse2(serviceType, request) as MessageDAO
                }
                18 -> {

                    dataMessage = buildRefundMessage(serviceType, request) as MessageDAO
                }
                27 -> {

                    dataMessage = buildSettingsMessage(serviceType, request) as MessageDAO
                }
                55, 112 -> {

                    dataMessage = buildBindCardResponse3(serviceType, request) as MessageDAO
                }
                65 -> {

                    dataMessage = buildBindCardResponse2(serviceType, request) as MessageDAO
                }
                57, 115 -> {

                    dataMessage = buildAddressMessage(serviceType, request) as MessageDAO
                }
                56, 113 -> {

                    dataMessage = completeCardBinding(serviceType, request) as MessageDAO
                }
                58 -> {

                    dataMessage = buildPromoMessage(serviceType, request) as MessageDAO
                }
                59 -> {

                    dataMessage = buildReceiptMessage(serviceType, request) as MessageDAO
                }
                60 -> {

                    dataMessage = buildStatementMessage(serviceType, request) as MessageDAO
                }
                47 -> {

                    dataMessage = buildDeviceBindMessage(serviceType, request) as MessageDAO
                }
                70 -> {

                    dataMessage = buildProfileUpdateResponse(serviceType, request) as MessageDAO
                }
                71 -> {

                    dataMessage = buildLimitMessage(serviceType, request) as MessageDAO
                }
                48 -> {

                    dataMessage = buildAuthMessage(serviceType, request) as MessageDAO
                }
                107 -> {

                    dataMessage = buildLogoutMessage(serviceType, request) as MessageDAO
                }
                49 -> {

                    dataMessage = buildQrMessage(serviceType, request) as MessageDAO
                }
                50 -> {

                    dataMessage = buildContactMessage(serviceType, request) as MessageDAO
                }
                51 -> {

                    dataMessage = buildKycMessage(serviceType, request) as MessageDAO
                }
                52 -> {

                    dataMessage = buildDocumentMessage(serviceType, request) as MessageDAO
                }
                108 -> {

                    dataMessage = buildSecurityMessage(serviceType, request) as MessageDAO
                }
                69 -> {

                    dataMessage = buildUpdateProfileResponse(serviceType, request) as MessageDAO
                }
                72 -> {

                    dataMessage = buildVoucherMessage(serviceType, request) as MessageDAO
                }
                73 -> {

                    dataMessage =
                        buildProfileSettingsResponse(serviceType, request) as MessageDAO
                }
                102 -> {

                    dataMessage = buildSplitBillMessage(serviceType, request) as MessageDAO
                }
                103 -> {

                    dataMessage = buildSpendingResponse(serviceType, request) as MessageDAO
                }
                101 -> {

                    dataMessage = buildPreAuthResponse(serviceType, request) as MessageDAO
                }
                15 -> {

                    dataMessage = buildRewardMessage(serviceType, request) as MessageDAO
                }
                24 -> {

                    dataMessage = buildReminderMessage(serviceType, request) as MessageDAO
                }
                25 -> {

                    dataMessage = buildSubscriptionMessage(serviceType, request) as MessageDAO
                }
                84 -> {

                    dataMessage = buildAccountLinkMessage(serviceType, request) as MessageDAO
                }
                61 -> {

                    dataMessage = selectWalletCard(serviceType, request) as MessageDAO
                }
                83 -> {

                    dataMessage = createWalletCard(serviceType, request) as MessageDAO
                }
                81 -> {

                    dataMessage = buildFeedbackMessage(serviceType, request) as MessageDAO
                }
                82 -> {

                    dataMessage = buildHistoryMessage(serviceType, request) as MessageDAO
                }
                104 -> {

                    dataMessage = buildCardSelectionResponse(serviceType, request) as MessageDAO
                }
                62 -> {

                    dataMessage = buildBalanceMessage(serviceType, request) as MessageDAO
                }
                77 -> {

                    dataMessage = updateCardAccount(serviceType, request) as MessageDAO
                }
                80 -> {

                    dataMessage = applyAccountSettings(serviceType, request) as MessageDAO
                }
                78 -> {

                    dataMessage = buildTokenMessage(serviceType, request) as MessageDAO
                }
                79 -> {

                    dataMessage = addWalletCard(serviceType, request) as MessageDAO
                }
                85 -> {

                    dataMessage = buildAutoPayDetailsResponse(serviceType, request) as MessageDAO
                }
                86 -> {

                    dataMessage = buildAutoPayDetails(serviceType, request) as MessageDAO
                }
                87 -> {

                    dataMessage = buildAutoPayListResponse(serviceType, request) as MessageDAO
                }
                63 -> {

                    dataMessage = buildRefreshMessage(serviceType, request) as MessageDAO
                }
                66 -> {

                    dataMessage = buildCardResponse(serviceType, request) as MessageDAO
                }
                67 -> {

                    dataMessage = buildCheckoutMessage(serviceType, request) as MessageDAO
                }
                68 -> {

                    dataMessage = buildAvatarMessage(serviceType, request) as MessageDAO
                }
                105 -> {

                    dataMessage = buildLocaleMessage(serviceType, request) as MessageDAO
                }
                106 -> {

                    dataMessage = buildRegisterResponse(serviceType, request) as MessageDAO
                }
                64 -> {

                    dataMessage = buildSyncMessage(serviceType, request) as MessageDAO
                }
                109 -> {

                    dataMessage = buildBackupMessage(serviceType, request) as MessageDAO
                }
                21 -> {

                    dataMessage = buildStatusMessage(serviceType, request) as MessageDAO
                }
                34 -> {

                    dataMessage = buildLockMessage(serviceType, request) as MessageDAO
                }
                33 -> {

                    dataMessage = buildUnlockMessage(serviceType, request) as MessageDAO
                }
                19 -> {

                    dataMessage = buildCouponMessage(serviceType, request) as MessageDAO
                }
                20 -> {

                    dataMessage = buildInviteMessage(serviceType, request) as MessageDAO
                }
                26 -> {

                    dataMessage = buildQrBarcodeResponse(serviceType, request) as MessageDAO
                }
                114 -> {

                    dataMessage = buildBindCardResponse(serviceType, request) as MessageDAO
                }
                88 -> {

                    dataMessage = buildCreditMessage(serviceType, request) as MessageDAO
                }
                89 -> {

                    dataMessage = buildDebitMessage(serviceType, request) as MessageDAO
                }
                90 -> {

                    dataMessage = buildOobResponse(serviceType, request) as MessageDAO
                }
                91 -> {

                    dataMessage = buildCashbackMessage(serviceType, request) as MessageDAO
                }
                92 -> {

                    dataMessage = prepareTransfer(serviceType, request) as MessageDAO
                }
                93 -> {

                    dataMessage = processDuitNowTransfer(serviceType, request) as MessageDAO
                }
                94 -> {

                    dataMessage = buildDuitNowQrResponse(serviceType, request) as MessageDAO
                }
                95 -> {

                    dataMessage = buildFavouriteList(serviceType, request) as MessageDAO
                }
                96 -> {

                    dataMessage = processFavouriteAction(serviceType, request) as MessageDAO
                }
                97 -> {

                    dataMessage = buildBankList(serviceType, request) as MessageDAO
                }
                98 -> {

                    dataMessage = updateProxyDetails(serviceType, request) as MessageDAO
                }
                99 -> {

                    dataMessage = buildProxyListingResponse(serviceType, request) as MessageDAO
                }
                100 -> {

                    dataMessage = updateProxyStatus(serviceType, request) as MessageDAO
                }
                31 -> {

                    dataMessage = buildLoyaltyMessage(serviceType, request) as MessageDAO
                }
                else -> {
                    throw NullPointerException()
                }
            }

            dataMessage.initHeader()
            dataMessage.setUdid(headerMessage.getUdid())
            dataMessage.setNonce(
                HexUtil.encodeToString(
                    HashUtil.sha256(
                        StringCodecUtil.encodeUTF8(
                            dataMessage.getTimestamp()
                        )
                    )
                )
            )

            val wrappedMessage = BaseDAO()
            wrappedMessage.setSession(dataMessage.getNonce())
            wrappedMessage.setSignature("")

            if (WalletCoreInitializer.isEnvironmentMatch()) {
                wrappedMessage.setMessageObject(dataMessage)
                val jsonmessage = buildPayloadJson(wrappedMessage)

                return jsonmessage

            } else {
                wrappedMessage.setMessage(gson.toJson(dataMessage))
            }

            val jsonPayload = gson.toJson(wrappedMessage)

            val simulatedResponse = WalletCoreInitializer.getServiceHandler()!!
                .processServiceRequestSimulation(endPoint, request, true, jsonPayload)

            return simulatedResponse as BaseDAO

        } catch (e1: SSError) {
            throw e1
        } catch (e: Exception) {
            WalletCoreInitializer.getCoreLogger()!!.error("${e.message}")

            WalletCoreInitializer.getCoreLogger()!!.isErrorEnabled()

        }
        return null

    }

    companion object {
        private var instance: WalletRequestHandler2? = null

        fun setInstance(handler: WalletRequestHandler2?) {
            instance = handler
        }
    }

    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var topUpModel: TopUpModelDAO? = null

    private var preAuthModel: PreAuthModelDAO? = null

    private var withdrawalModel: WithdrawalModelDAO? = null

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    private fun terminateWalletUser(serviceType: CoreServiceType, requestObject: Any?): Any? {
        try {
            val messageIn: MessageDAO = (requestObject as BaseDAO).messageObject as MessageDAO

            val requestModel: LoginModelDAO =
                messageIn?.requestModel as LoginModelDAO

            val messageOut = MessageDAO()

            val resultModel = LoginModelDAO()
            resultModel.walletUserStatus = WalletUserStatusType.WalletUserStatusTypeTerminated.id

            messageOut.walletId = messageIn?.walletId
            messageOut.responseModel = resultModel

            return messageOut

        } catch (failure: ProcessingFailure) {

        }
        return null
    }

    @Throws(SSError::class)
    private fun createWalletCard(serviceType: CoreServiceType, requestObject: Any?): Any? {
        try {
            val messageIn: MessageDAO = (requestObject as BaseDAO).messageObject as MessageDAO

            val requestModel: WalletCardModelDAO = messageIn?.requestModel as WalletCardModelDAO

            val messageOut: MessageDAO = MessageDAO()
            val selectedWalletCard: WalletCardDAO = WalletCardDAO()

            val responseModel: WalletCardModelDAO = WalletCardModelDAO()

            // The new card id follows the id of the last stored card
            val lastCardId: String = walletCards!![walletCards!!.size - 1].cardId!!
            val cardId: String = (lastCardId.toInt() + 1).toString()

            val walletCard: WalletCardDAO = WalletCardDAO()
            walletCard.cardId = cardId
            walletCard.cardName = "" + cardId
            walletCard.cardHolderName = "" + cardId
            walletCard.cardNumber = "" + cardId
            walletCard.expiryDate = StringDecoder.copyValueOf("", 47)
            walletCard.cvv = StringDecoder.copyValueOf("", 70)
            walletCard.creditLimit = StringDecoder.copyValueOf("", 86)
            walletCard.cardBalance = ""
            walletCard.cardAccountTypeId = CardAccountType.CardAccountTypeEMoney.id
            walletCard.cardTypeId = CardType.CardTypeVisa.id
            walletCard.isPrimaryCard = false
            walletCard.profileId = StringDecoder.copyValueOf("", 66)
            walletCard.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
            walletCard.cardImgLargeUrl = StringDecoder.copyValueOf("", 90)
            walletCard.cardImgSmallUrl = StringDecoder.copyValueOf("", 80)
            walletCard.cardImgVerticalUrl = StringDecoder.copyValueOf("", 77)
            walletCard.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 48)
            walletCard.walletAccountNo = randomInRange(0, 10000).toString()

            walletCard.walletAccountStatusTypeId = CardStatusType.CardStatusTypeActive.id
            walletCard.isPaywaveEnabled = true
            walletCards?.add(walletCard)

            selectedWalletCard.cardId = cardId
            selectedWalletCard.creditLimit = walletCard.creditLimit
            selectedWalletCard.expiryDate = walletCard.expiryDate
            selectedWalletCard.cvv = walletCard.cvv
            selectedWalletCard.cardNumber = walletCard.cardNumber
            selectedWalletCard.cardName = walletCard.cardName
            selectedWalletCard.cardImgSmallUrl = walletCard.cardImgSmallUrl
            selectedWalletCard.walletAccountNo = walletCard.walletAccountNo
            selectedWalletCard.walletAccountStatusTypeId = walletCard.walletAccountStatusTypeId
            selectedWalletCard.isPaywaveEnabled = walletCard.isPaywaveEnabled

            selectedWalletCard.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
            responseModel?.supplementWalletId = requestModel?.supplementWalletId
            responseModel?.selectedWalletCard = selectedWalletCard

            messageOut.responseModel = responseModel

            return messageOut

        } catch (failure: ProcessingFailure) {

        }
        return null
    }

    @Throws(SSError::class)
    private fun selectWalletCard(serviceType: CoreServiceType, requestObject: Any?): Any? {
        try {
            val messageIn: MessageDAO = (requestObject as BaseDAO).messageObject as MessageDAO

            val requestModel: WalletCardModelDAO = messageIn?.requestModel as WalletCardModelDAO

            val messageOut: MessageDAO = MessageDAO()
            val selectedWalletCard: WalletCardDAO = WalletCardDAO()

            val responseModel: WalletCardModelDAO = WalletCardModelDAO()

            // Without a card id a new card is created, otherwise the stored card is looked up
            if (null == requestModel.selectedWalletCard!!.cardId) {
                val lastCardId: String = walletCards!![walletCards!!.size - 1].cardId!!
                val cardId: String = (lastCardId.toInt() + 1).toString()

                val walletCard: WalletCardDAO = WalletCardDAO()
                walletCard.cardId = cardId
                walletCard.cardName = "" + cardId
                walletCard.cardHolderName = "" + cardId
                walletCard.cardNumber = "" + cardId
                walletCard.expiryDate = StringDecoder.copyValueOf("", 116)
                walletCard.cvv = StringDecoder.copyValueOf("", 108)
                walletCard.creditLimit = StringDecoder.copyValueOf("", 92)
                walletCard.cardBalance = ""
                walletCard.cardAccountTypeId = CardAccountType.CardAccountTypeEMoney.id
                walletCard.cardTypeId = CardType.CardTypeVisa.id
                walletCard.isPrimaryCard = false
                walletCard.profileId = StringDecoder.copyValueOf("", 21)
                walletCard.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
                walletCard.cardImgLargeUrl = StringDecoder.copyValueOf("", 117)
                walletCard.cardImgSmallUrl = StringDecoder.copyValueOf("", 31)
                walletCard.cardImgVerticalUrl = StringDecoder.copyValueOf("", 88)
                walletCard.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 38)
                walletCard.walletAccountNo = randomInRange(0, 10000).toString()

                walletCard.walletAccountStatusTypeId =
                    CardStatusType.CardStatusTypeActive.id
                walletCard.isPaywaveEnabled = true

                walletCards!!.add(walletCard)
                selectedWalletCard.cardId = cardId
                selectedWalletCard.creditLimit = walletCard.creditLimit
                selectedWalletCard.expiryDate = walletCard.expiryDate
                selectedWalletCard.cvv = walletCard.cvv
                selectedWalletCard.cardNumber = walletCard.cardNumber
                selectedWalletCard.cardName = walletCard.cardName
                selectedWalletCard.cardImgSmallUrl = walletCard.cardImgSmallUrl
                selectedWalletCard.walletAccountNo = walletCard.walletAccountNo
                selectedWalletCard.walletAccountStatusTypeId = walletCard.walletAccountStatusTypeId
                selectedWalletCard.isPaywaveEnabled = walletCard.isPaywaveEnabled

            } else {
                selectedWalletCard.cardId = requestModel.selectedWalletCard!!.cardId
                for (i in walletCards!!) {
                    if (i?.cardId.equals(requestModel?.selectedWalletCard?.cardId, true)) {
                        selectedWalletCard?.creditLimit = i.creditLimit
                        selectedWalletCard?.expiryDate = i.expiryDate
                        selectedWalletCard?.cvv = i.cvv
                        selectedWalletCard.cardNumber = i.cardNumber
                        selectedWalletCard.cardName = i.cardName
                        selectedWalletCard.cardImgSmallUrl = i.cardImgSmallUrl
                        selectedWalletCard?.isPaywaveEnabled = true

                        i?.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
                        break
                    }
                }
            }

            selectedWalletCard.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
            responseModel?.selectedWalletCard = selectedWalletCard

            messageOut.responseModel = responseModel

            return messageOut

        } catch (failure: ProcessingFailure) {

        }
        return null
    }

    @Throws(SSError::class)
    private fun buildAutoPayDetails(serviceType: CoreServiceType, requestObject: Any?): Any? {
        val messageIn: MessageDAO = (requestObject as BaseDAO).messageObject as MessageDAO

        val requestModel: AutoPayModelDAO = messageIn.requestModel as AutoPayModelDAO

        val messageOut: MessageDAO = MessageDAO()

        val responseModel: AutoPayModelDAO = AutoPayModelDAO()
        val autoPayDetails: AutoPayDetailsDAO = AutoPayDetailsDAO()

        // Only the enrollment id of the requested auto pay details is echoed back
        if (null != requestModel.autoPayDetails) {
            autoPayDetails.enrollmentId = requestModel?.autoPayDetails?.enrollmentId
            responseModel.autoPayDetails = autoPayDetails
        }

        messageOut.responseModel = responseModel

        return messageOut
    }

    // (moved from a piece declared as: class WalletRequestHandler2( private val countryCode: String, private val deviceId: String, private val appVersion2: String, private val addressRegex: String, private val riskProfileEnabled: String, private val riskProfileRequestUrl: String, private val riskProfileResponseUrl: String, private val cachedWalletCard: WalletCardDAO ))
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
        var serviceType = CoreServiceType.CoreServiceTypeInit
        if (isRefresh) {
            serviceType = CoreServiceType.CoreServiceTypeRefreshInit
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

    private var withdrawalModel: WithdrawalModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = HashMap()
    private var proxyList: List<ProxyDAO>? = null
    private val countryCode: String
    private val appVersion2: String

    // Builds a sample merchant from the merchant at the given index; even indexes are open.
    private fun buildMerchantDetail(index: Int): MerchantDetailDAO {
        val source = getMerchantDetail2(index)
        val merchant = MerchantDetailDAO()
        merchant.merchantId = "" + index
        merchant.merchantName = source.merchantName
        merchant.merchantSubtitle = source.merchantSubtitle
        merchant.merchantAddress = StringDecoder.copyValueOf("", 98)
        merchant.merchantImageUrl = source.merchantImageUrl
        merchant.merchantLogoUrl = source.merchantLogoUrl
        val parity = index % 2
        merchant.isOpenForOrder = parity == 0
        merchant.merchantAboutInfo = defaultLabel()
        merchant.merchantContactNo = StringDecoder.copyValueOf("", 104)
        merchant.operatingHoursList = ArrayList()
        for (day in 0 until 7) {
            val hours = OperatingHoursDetailDAO()
            hours.dayId = day
            hours.isOpenToday = parity == 0
            hours.isOpenAllDay = false
            if (hours.isOpenToday) {
                hours.periodList = buildPeriodDetails()
            } else {
                hours.periodList = ArrayList()
            }
            if (day == 1) {
                hours.isOpenToday = true
                hours.isOpenAllDay = true
            }
            if (day == 0 || day == 6) {
                hours.isOpenToday = false
            }
            merchant.operatingHoursList?.add(hours)
        }
        merchant.merchantUrlList = createSocialUrls()
        merchant.supported3rdPartyServiceList = ArrayList()
        merchant.supported3rdPartyServiceList?.add(
            ParameterDAO(
                0, StringDecoder.copyValueOf("", 98),
                StringDecoder.copyValueOf("", 111),
                StringDecoder.copyValueOf("", 95), StringDecoder.copyValueOf("", 66)
            )
        )
        merchant.supported3rdPartyServiceList?.add(
            ParameterDAO(
                1, StringDecoder.copyValueOf("", 26),
                StringDecoder.copyValueOf("", 77),
                StringDecoder.copyValueOf("", 98), StringDecoder.copyValueOf("", 100)
            )
        )
        val geoLocation = GeoLocationInfoDAO()
        geoLocation.latitude = StringDecoder.copyValueOf("", 102)
        geoLocation.longitude = StringDecoder.copyValueOf("", 122)
        merchant.geoLocation = geoLocation
        return merchant
    }

    private fun getRandomString(): String? {

        var randomStr : String? = null
        try {

            val strings = arrayOf(StringDecoder.copyValueOf("", 62), StringDecoder.copyValueOf("", 17), StringDecoder.copyValueOf("", 49), StringDecoder.copyValueOf("", 91), StringDecoder.copyValueOf("", 81), StringDecoder.copyValueOf("", 3), StringDecoder.copyValueOf("", 23), StringDecoder.copyValueOf("", 61))
            val random = Random()
            val index = random.nextInt(strings.size)
            randomStr = strings[index]
            return randomStr
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun getDefaultForms(): List<FormDAO>? {
        try {
            val forms: MutableList<FormDAO> = ArrayList<FormDAO>()
            val registration: MutableList<FieldDAO> = ArrayList<FieldDAO>()
            if (StringDecoder.copyValueOf("", 100).equals(countryCode, ignoreCase = true)) {
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
            } else {
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatoryForAPI.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatoryForAPI.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                val isOptional =
                    (appVersion2.toBoolean())

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.getId(),
                        if (isOptional) SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId() else SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDeliveryAddress.getId(),
                        if (isOptional) SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId() else SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
            }

            val registerForm = FormDAO()
            registerForm.formId = SSMobileWalletCoreEnumType.FormType.FormTypeRegisterContinue.getId()
            registerForm.fieldList = registration
            forms.add(registerForm)
            val forgetpassword: MutableList<FieldDAO> = ArrayList<FieldDAO>()
            if (StringDecoder.copyValueOf("", 117).equals(countryCode, ignoreCase = true)) {
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
            } else {
                forgetpassword
                    .add(
                        FieldDAO(
                            SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.getId(),
                            SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                        )
                    )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.getId()
                    )
                )
            }

            val forgetpasswordForm = FormDAO()
            forgetpasswordForm.formId =
                SSMobileWalletCoreEnumType.FormType.FormTypeForgotPassword.getId()
            forgetpasswordForm.fieldList = forgetpassword
            forms.add(forgetpasswordForm)
            val editProfile: MutableList<FieldDAO> = ArrayList<FieldDAO>()
            if (StringDecoder.copyValueOf("", 99).equals(countryCode, ignoreCase = true)) {
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.getId()
                    )
                )
            } else {
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.getId(),
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.getId()
                    )
                )
            }
            val editprofileForm = FormDAO()
            editprofileForm.formId = SSMobileWalletCoreEnumType.FormType.FormTypeUpdateProfile.getId()
            editprofileForm.fieldList = editProfile
            forms.add(editprofileForm)
            return forms
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    // Looks up a loaded merchant by its MID, ignoring case.
    private fun getMerchantDetail(MID: String): MerchantDetailDAO? {
        seedMerchants()
        for (item in merchantDetails!!) {
            if (item.mid.equals(MID, ignoreCase = true)) {
                return item
            }
        }

        return null
    }

    private fun getGCMCardList(): List<CardListDAO>? {
        try {
            val cardList: MutableList<CardListDAO> = ArrayList<CardListDAO>()
            val card = CardListDAO()
            card.serial = StringDecoder.copyValueOf("", 43)
            card.pinCode = StringDecoder.copyValueOf("", 38)

            card.expireDate = (java.lang.System.currentTimeMillis() + (60 * 10000)).toString()

            val card2 = CardListDAO()
            card2.serial = StringDecoder.copyValueOf("", 101)
            card2.pinCode = StringDecoder.copyValueOf("", 60)

            card2.expireDate = (java.lang.System.currentTimeMillis() + (60 * 10000)).toString()

            cardList.add(card)
            cardList.add(card2)
            return cardList
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    // (moved from a piece declared as: class WalletRequestHandler2 (countryCode: String))

    private var walletCards2: ArrayList<WalletCardDAO>? = null //This will hold the cached wallet cards
    private val transactionsByCard = HashMap<String, List<TransactionDAO>>() //This will hold the cached transaction lists
    private var directSpendingModel: DirectSpendingModelDAO? = null //This will hold the cached spending model

    private val mCountryCode = countryCode

    private fun loadCards()
    {
        try
        {
            if (null == this.walletCards2)
            {
                this.walletCards2 = ArrayList<WalletCardDAO>()

                // The sample card set depends on the country code
                if(mCountryCode.equals(StringDecoder.copyValueOf("", 21), ignoreCase = true)){

                    var walletCard = WalletCardDAO()
                    walletCard.cardId = StringDecoder.copyValueOf("", 34)

                    walletCard.cardNumber = StringDecoder.copyValueOf("", 91)

                    walletCard.issuingBankName = StringDecoder.copyValueOf("", 112)

                    walletCard.cardHolderName = StringDecoder.copyValueOf("", 16)

                    walletCard.cardTypeId = -1

                    walletCard.bankId = 37

                    walletCard.expiryDate = StringDecoder.copyValueOf("", 71)

                    walletCard.cardBalance = StringDecoder.copyValueOf("$&'()*+,", 21)

                    walletCard.cardName = StringDecoder.copyValueOf("", 103)

                    walletCard.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCASA.id

                    walletCard.linkedDateTime = Calendar.getInstance().getTimeInMillis().toString()
                    walletCard.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietinBank.id

                    var walletCard2 = WalletCardDAO()
                    walletCard2.cardId = StringDecoder.copyValueOf("", 120)

                    walletCard2.cardNumber = StringDecoder.copyValueOf("", 68)

                    walletCard2.issuingBankName = StringDecoder.copyValueOf("", 68)

                    walletCard2.cardHolderName = StringDecoder.copyValueOf("", 17)

                    walletCard2.cardTypeId = -1

                    walletCard2.bankId = 38

                    walletCard2.expiryDate = StringDecoder.copyValueOf("", 107)

                    walletCard2.cardBalance = StringDecoder.copyValueOf("556789:;", 4)

                    walletCard2.cardName = StringDecoder.copyValueOf("", 45)

                    walletCard2.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCASA.id

                    walletCard2.linkedDateTime = Calendar.getInstance().getTimeInMillis().toString()
                    walletCard2.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietcomBank.id

                    val walletCard3 = WalletCardDAO()
                    walletCard3.cardId = StringDecoder.copyValueOf("", 52)

                    walletCard3.cardNumber = StringDecoder.copyValueOf("", 113)

                    walletCard3.issuingBankName = StringDecoder.copyValueOf("", 118)

                    walletCard3.cardHolderName = StringDecoder.copyValueOf("", 32)

                    walletCard3.cardTypeId = -1

                    walletCard3.bankId = 38

                    walletCard3.expiryDate = StringDecoder.copyValueOf("", 76)

                    walletCard3.cardBalance = StringDecoder.copyValueOf("dfghijkl", 117)

                    walletCard3.cardName = StringDecoder.copyValueOf("", 116)

                    walletCard3.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard3.linkedDateTime = Calendar.getInstance().getTimeInMillis().toString()
                    walletCard3.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietcomBank.id

                    val walletCard4 = WalletCardDAO()
                    walletCard4.cardId = StringDecoder.copyValueOf("", 23)

                    walletCard4.cardNumber = StringDecoder.copyValueOf("", 2)

                    walletCard4.issuingBankName = StringDecoder.copyValueOf("", 59)

                    walletCard4.cardHolderName = StringDecoder.copyValueOf("", 122)

                    walletCard4.cardTypeId = -1

                    walletCard4.bankId = 24

                    walletCard4.expiryDate = StringDecoder.copyValueOf("", 23)

                    walletCard4.cardBalance = StringDecoder.copyValueOf("##$%&'()", 50)

                    walletCard4.cardName = StringDecoder.copyValueOf("", 119)

                    walletCard4.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard4.linkedDateTime = Calendar.getInstance().getTimeInMillis().toString()
                    walletCard4.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeNapas.id

                    val walletCard5 = WalletCardDAO()
                    walletCard5.cardId = StringDecoder.copyValueOf("", 70)

                    walletCard5.cardNumber = StringDecoder.copyValueOf("", 70)

                    walletCard5.issuingBankName = StringDecoder.copyValueOf("", 39)

                    walletCard5.cardHolderName = StringDecoder.copyValueOf("", 119)

                    walletCard5.cardTypeId = -1

                    walletCard5.bankId = 37

                    walletCard5.expiryDate = StringDecoder.copyValueOf("", 59)

                    walletCard5.cardBalance = StringDecoder.copyValueOf("~`abcdef", 111)

                    walletCard5.cardName = StringDecoder.copyValueOf("", 23)

                    walletCard5.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard5.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard5.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietinBank.id

                    walletCards2!!.add(walletCard)
                    walletCards2!!.add(walletCard2)
                    walletCards2!!.add(walletCard3)
                    walletCards2!!.add(walletCard4)
                    walletCards2!!.add(walletCard5)

                }else{

                    var walletCard =  WalletCardDAO()
                    walletCard.cardId = StringDecoder.copyValueOf("", 51)
                    walletCard.cardNumber = StringDecoder.copyValueOf("", 32)
                    walletCard.issuingBankName = StringDecoder.copyValueOf("", 46)
                    walletCard.cardTypeId = 0
                    walletCard.expiryDate = StringDecoder.copyValueOf("", 40)
                    walletCard.cardBalance = StringDecoder.copyValueOf("rtuvw", 67)
                    walletCard.bankId = 22
                    walletCard.cardName = StringDecoder.copyValueOf("", 56)
                    walletCard.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id

                    var walletCard3 =  WalletCardDAO()
                    walletCard3.cardId = StringDecoder.copyValueOf("", 47)
                    walletCard3.cardNumber = StringDecoder.copyValueOf("", 113)
                    walletCard3.issuingBankName = StringDecoder.copyValueOf("", 19)
                    walletCard3.cardTypeId = 1
                    walletCard3.expiryDate = StringDecoder.copyValueOf("", 111)
                    walletCard3.cardBalance = StringDecoder.copyValueOf("", 52)
                    walletCard3.bankId = 3
                    walletCard3.cardName = StringDecoder.copyValueOf("", 15)
                    walletCard3.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard3.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard3.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id

                    var walletCard2 =  WalletCardDAO()
                    walletCard2.cardId = StringDecoder.copyValueOf("", 30)
                    walletCard2.cardNumber = StringDecoder.copyValueOf("", 65)
                    walletCard2.issuingBankName = StringDecoder.copyValueOf("", 45)
                    walletCard2.cardTypeId = 3
                    walletCard2.expiryDate = StringDecoder.copyValueOf("", 75)
                    walletCard2.cardBalance = StringDecoder.copyValueOf("", 45)
                    walletCard2.bankId = 3
                    walletCard2.cardName = StringDecoder.copyValueOf("", 92)
                    walletCard2.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard2.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard2.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id

                    // This card has no card name
                    var walletCard4 =  WalletCardDAO()
                    walletCard4.cardId = StringDecoder.copyValueOf("", 13)
                    walletCard4.cardNumber = StringDecoder.copyValueOf("", 87)
                    walletCard4.issuingBankName = StringDecoder.copyValueOf("", 27)
                    walletCard4.cardTypeId = 2
                    walletCard4.expiryDate = StringDecoder.copyValueOf("", 64)
                    walletCard4.cardBalance = StringDecoder.copyValueOf("", 58)
                    walletCard4.bankId = 3
                    walletCard4.cardAccountTypeId = SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeCreditDebit.id

                    walletCard4.linkedDateTime = Calendar.getInstance().timeInMillis.toString()
                    walletCard4.gatewayTypeId = SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id

                    walletCards2!!.add(walletCard)
                    walletCards2!!.add(walletCard3)
                    walletCards2!!.add(walletCard2)
                    walletCards2!!.add(walletCard4)

                }
            }
        }
        catch (pFailure: ProcessingFailure)
        {
            // Nothing to do, absorb it

        }
    }

    private fun loadNews(limit: Int): List<NewsDetailDAO>? {
        try
        {
            val aList: MutableList<NewsDetailDAO> = ArrayList()
            var news = NewsDetailDAO()
            news.newsId = StringDecoder.copyValueOf("", 49)
            news.newsImageUrl = StringDecoder.copyValueOf("", 55)
            news.newsRoutingUrl = StringDecoder.copyValueOf("", 22)
            aList.add(news)

            var news1 = NewsDetailDAO()
            news1.newsId = StringDecoder.copyValueOf("", 99)
            news1.newsImageUrl = StringDecoder.copyValueOf("", 67)
            news1.newsRoutingUrl = StringDecoder.copyValueOf("", 91)
            aList.add(news1)

            var news2 = NewsDetailDAO()
            news2.newsId = StringDecoder.copyValueOf("", 14)
            news2.newsImageUrl = StringDecoder.copyValueOf("", 52)
            news2.newsRoutingUrl = ""
            aList.add(news2)
            return aList
        }
        catch (pFailure: ProcessingFailure)
        {
            return null
        }

    }

    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var topUpModel: TopUpModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var otp: OtpDAO? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var billPaymentsLoaded: Boolean = false

    private fun createWalletTransferDetails(): ArrayList<WalletTransferDetailDAO>? {
        try {
            val walletTransfer:ArrayList<WalletTransferDetailDAO>? = arrayListOf()
            var userProfileDAO = UserProfileDAO()
            var walletTransferDetailDAO = WalletTransferDetailDAO()
            var profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 83)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 58)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 4)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 19)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 59)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 76)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 38)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 57)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 65)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 68)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 88)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 49)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 117)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 19)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 94)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 38)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 117)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 111)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 27)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 108)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 106)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 74)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 120)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 35)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 125)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 105)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 30)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 81)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 75)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 5)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            userProfileDAO = UserProfileDAO()
            walletTransferDetailDAO = WalletTransferDetailDAO()
            profileSettingsDAO = ProfileSettingsDAO()
            userProfileDAO.mobileNo = StringDecoder.copyValueOf("", 28)
            userProfileDAO.fullName = StringDecoder.copyValueOf("", 64)
            profileSettingsDAO.walletId = StringDecoder.copyValueOf("", 8)
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO
            walletTransfer?.add(walletTransferDetailDAO)
            return walletTransfer
        } catch (ex: ProcessingFailure) {
            return null
        }
    }

    fun disableHceForCard(cardId: String?) {
        for (walletCard in walletCards!!) {
            if (walletCard.cardId.equals(cardId, ignoreCase = true)) {
                walletCard.setHCEEnable(false)
                break
            }
        }
    }

    private fun createNewsList(numberOfItems: Int): kotlin.collections.List<NewsDetailDAO>? {
        try {
            val newsList: kotlin.collections.MutableList<NewsDetailDAO> = mutableListOf()
            var item = NewsDetailDAO()
            item.newsId = StringDecoder.copyValueOf("", 56)
            item.newsTitle = StringDecoder.copyValueOf("", 86)
            item.newsImageUrl = StringDecoder.copyValueOf("", 62)
            item.newsRoutingUrl = StringDecoder.copyValueOf("", 117)
            newsList.add(item)
            item = NewsDetailDAO()
            item.newsId = StringDecoder.copyValueOf("", 84)
            item.newsTitle = StringDecoder.copyValueOf("", 103)
            item.newsImageUrl = StringDecoder.copyValueOf("", 10)
            item.newsRoutingUrl = StringDecoder.copyValueOf("", 2)
            newsList.add(item)
            item = NewsDetailDAO()
            item.newsId = StringDecoder.copyValueOf("", 17)
            item.newsTitle = StringDecoder.copyValueOf("", 17)
            item.newsImageUrl = StringDecoder.copyValueOf("", 118)
            item.newsRoutingUrl = StringDecoder.copyValueOf("", 53)
            newsList.add(item)
            item = NewsDetailDAO()
            item.newsId = StringDecoder.copyValueOf("", 63)
            item.newsTitle = StringDecoder.copyValueOf("", 59)
            item.newsImageUrl = StringDecoder.copyValueOf("", 74)
            item.newsRoutingUrl = StringDecoder.copyValueOf("", 39)
            newsList.add(item)
            return newsList
        } catch (ex: ProcessingFailure) {
            return null
        }
    }

    // Built only once; billPaymentsLoaded keeps the list from being rebuilt.
    private fun getBillPaymentDetails(): kotlin.collections.List<BillPaymentDetailDAO>? {
        if (billPaymentDetails == null && !billPaymentsLoaded) {
            billPaymentDetails = ArrayList()
            val inputFieldBillPaymentFields: ArrayList<BillPaymentInputFieldDAO> = ArrayList()
            val fourFieldBillPaymentFields: ArrayList<BillPaymentInputFieldDAO> = ArrayList()
            val threeFieldBillPaymentFields: ArrayList<BillPaymentInputFieldDAO> = ArrayList()
            var billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 106)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 70)
            inputFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 3)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 112)
            inputFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 72)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 48)
            fourFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 63)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 54)
            fourFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 45)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 30)
            fourFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 50)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 30)
            fourFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 29)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 67)
            threeFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 70)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 114)
            threeFieldBillPaymentFields.add(billPaymentInputField)
            billPaymentInputField = BillPaymentInputFieldDAO()
            billPaymentInputField.billPaymentFieldName = StringDecoder.copyValueOf("", 89)
            billPaymentInputField.billPaymentFieldValue = StringDecoder.copyValueOf("", 27)
            threeFieldBillPaymentFields.add(billPaymentInputField)
            var billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 65)
            billPaymentDetail.billPaymentInputFieldList = inputFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 51)
            billPaymentDetail.billPaymentInputFieldList = inputFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 77)
            billPaymentDetail.billPaymentInputFieldList = inputFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 107)
            billPaymentDetail.billPaymentInputFieldList = threeFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 107)
            billPaymentDetail.billPaymentInputFieldList = fourFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 38)
            billPaymentDetail.billPaymentInputFieldList = fourFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentDetail = BillPaymentDetailDAO()
            billPaymentDetail.productCode = StringDecoder.copyValueOf("", 60)
            billPaymentDetail.billPaymentInputFieldList = fourFieldBillPaymentFields
            billPaymentDetails!!.add(billPaymentDetail)
            billPaymentsLoaded = true
        }
        return billPaymentDetails
    }

    private fun findWalletCard(cardId: String?): WalletCardDAO? {
        loadWalletCards()
        for (walletCard in walletCards!!) {
            if (walletCard.cardId == cardId) {
                return walletCard
            }
        }
        if (LoggerHolder.getCoreLogger() != null && LoggerHolder.getCoreLogger()!!
                .isErrorEnabled) {
            LoggerHolder.getCoreLogger()!!.error(StringDecoder.copyValueOf("", 22))
        }
        return null
    }

    companion object {
        // Invokes the predicate; a processing failure counts as false.
        @JvmStatic
        private fun invokeBooleanSafely2(function: (Any?) -> Any?, value: Any?): Boolean {
            return try {
                function.invoke(value) as Boolean
            } catch (ex: ProcessingFailure) {
                false
            }
        }
    }

    private var topUpModel: TopUpModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null

    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private var transferDetails: List<TransferDetailDAO>? = null
    private val countryCode: String
    private val appName: String?
    private val appId: String?
    private val appVersion2: String?
    private val addressRegex: String?

    private fun addMerchantGroups(count: Int) {
        var i = 0
        while (i < count) {
            try {
                val merchantGroup = MerchantGroupDAO()
                merchantGroup.merchantGroupId = "" + i
                merchantGroup.merchantGroupName = "" + i
                val enumElement = StringDecoder.copyValueOf("", 81)
                merchantGroup.merchantGroupLogoUrl = enumElement
                merchantGroups!!.add(merchantGroup)
            } catch (e: ProcessingFailure) {
                break
            }
            i++
        }
    }

    private fun buildParameterList(): List<ParameterDAO>? {
        try {
            val parameterLst = ArrayList<ParameterDAO>()
            ParameterDAO()
            val parameter = ParameterDAO()
            parameter.paramId = 448
            parameter.paramName = StringDecoder.copyValueOf("", 30)
            parameter.paramValue = appVersion2
            parameterLst.add(parameter)

            val parameter2 = ParameterDAO()
            parameter2.paramId = 449
            parameter2.paramName = StringDecoder.copyValueOf("", 3)
            parameter2.paramValue = addressRegex
            parameterLst.add(parameter2)

            val parameter3 = ParameterDAO()
            parameter3.paramId = 434
            parameter3.paramName = StringDecoder.copyValueOf("", 10)
            parameter3.paramValue = ""
            parameterLst.add(parameter3)

            val parameter4 = ParameterDAO()
            parameter4.paramId = 423
            parameter4.paramName = StringDecoder.copyValueOf("", 88)
            parameter4.paramValue = StringDecoder.copyValueOf("", 39)
            parameterLst.add(parameter4)

            val parameter5 = ParameterDAO()
            parameter5.paramId = 105
            parameter5.paramName = StringDecoder.copyValueOf("", 14)
            parameter5.paramValue = appName
            parameterLst.add(parameter5)

            val parameter6 = ParameterDAO()
            parameter6.paramId = 453
            parameter6.paramName = StringDecoder.copyValueOf("", 94)
            parameter6.paramValue = appId
            parameterLst.add(parameter6)

            return parameterLst
        } catch (exc: ProcessingFailure) {
            return null
        }

    }

    private fun buildRefundTransaction(): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = 100
        transaction.transactionTypeId =
            SSMobileWalletCoreEnumType.TransactionType.TransactionTypeRefund.id
        transaction.transactionDateTime = Calendar.getInstance().timeInMillis.toString()
        transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeRefund)
        val refundDetail = RefundDetailDAO()
        refundDetail.amountAuthorized = StringDecoder.copyValueOf("", 31)
        refundDetail.merchantName = StringDecoder.copyValueOf("", 52)
        refundDetail.approvalCode = StringDecoder.copyValueOf("", 69)
        refundDetail.originalTransactionId = StringDecoder.copyValueOf("", 52)
        refundDetail.originalTransactionAmount = StringDecoder.copyValueOf("", 102)
        transaction.refundDetail = refundDetail

        var transactions = transactionsByCard[StringDecoder.copyValueOf("", 83)]
        if (transactions == null) {
            transactions = ArrayList<TransactionDAO>()
        }
        transactions.add(transaction)
        transactionsByCard[StringDecoder.copyValueOf("", 50)] = transactions
        return transaction
    }

    private fun findWalletCard2(cardId: String): WalletCardDAO? {
        loadCards()
        for (walletCard in walletCards2!!) {
            if (walletCard.cardId == cardId) {
                return walletCard
            }
        }
        val logger = WalletCoreInitializer.coreLogger
        if (logger != null && logger.isErrorEnabled()) {
            logger.error(StringDecoder.copyValueOf("", 25))
        }
        return null
    }

    private fun buildGatewayTypeConfigs(): ArrayList<GatewayTypeConfigDAO> {
        val gatewayTypeConfigs = ArrayList<GatewayTypeConfigDAO>()
        if (countryCode.equals(StringDecoder.copyValueOf("", 81), ignoreCase = true)) {
            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietinBank.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 43)
                config.supportTopUp = true
                config.supportWithdrawal = true
                config.supportSpendingPassthrough = false
                config.minChargingAmt = ""
                config.tncUrl = null
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 26)
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardIssuedDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                config.cardFieldList = cardFieldList

                val bankFieldList = ArrayList<FieldDAO>()
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 77)
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                config.bankAccFieldList = bankFieldList
                gatewayTypeConfigs.add(config)
            }

            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeNapas.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 28)
                config.supportTopUp = true
                config.supportWithdrawal = false
                config.supportSpendingPassthrough = true
                config.minChargingAmt = StringDecoder.copyValueOf("", 42)
                config.tncUrl = null
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 126)
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardIssuedDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                config.cardFieldList = cardFieldList
                config.bankAccFieldList = null
                gatewayTypeConfigs.add(config)
            }

            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietcomBank.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 6)
                config.supportTopUp = true
                config.supportWithdrawal = true
                config.supportSpendingPassthrough = false
                config.tncUrl = StringDecoder.copyValueOf("", 34)
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 78)
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardIssuedDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.cardFieldList = cardFieldList

                val bankFieldList = ArrayList<FieldDAO>()
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 33)
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.bankAccFieldList = bankFieldList
                gatewayTypeConfigs.add(config)
            }
        } else {
            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 111)
                config.supportTopUp = true
                config.supportWithdrawal = false
                config.supportSpendingPassthrough = true
                config.subsequenceChargeEntryRequired = true
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardExpiryDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardCvv.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.cardFieldList = cardFieldList
                config.bankAccFieldList = null
                config.supportedCardType = StringDecoder.copyValueOf("", 12)
                gatewayTypeConfigs.add(config)
            }

            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeEcomEGHL.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 112)
                config.supportTopUp = true
                config.supportWithdrawal = false
                config.supportSpendingPassthrough = true
                config.subsequenceChargeEntryRequired = true
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardExpiryDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardCvv.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.cardFieldList = cardFieldList
                config.bankAccFieldList = null
                config.supportedCardType = StringDecoder.copyValueOf("", 104)
                gatewayTypeConfigs.add(config)
            }

            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeEcom.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 6)
                config.supportTopUp = true
                config.supportWithdrawal = false
                config.supportSpendingPassthrough = true
                config.subsequenceChargeEntryRequired = true
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardExpiryDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardCvv.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.cardFieldList = cardFieldList
                config.bankAccFieldList = null
                config.supportedCardType = StringDecoder.copyValueOf("", 65)
                gatewayTypeConfigs.add(config)
            }
        }
        return gatewayTypeConfigs
    }

    private fun buildPeriodDetails(): List<PeriodDetailDAO> {
        val periodDetailLst = ArrayList<PeriodDetailDAO>()
        for (ii in 0..2) {
            val period = PeriodDetailDAO()
            when (ii) {
                0 -> {
                    period.openTime = StringDecoder.copyValueOf("", 115)
                    period.closeTime = StringDecoder.copyValueOf("", 33)
                }
                1 -> {
                    period.openTime = StringDecoder.copyValueOf("", 101)
                    period.closeTime = StringDecoder.copyValueOf("", 108)
                }
                2 -> {
                    period.openTime = StringDecoder.copyValueOf("", 105)
                    period.closeTime = StringDecoder.copyValueOf("", 117)
                }
            }
            periodDetailLst.add(period)
        }
        return periodDetailLst
    }

    companion object {

        // Invokes the predicate; a processing failure counts as a non-match.
        @JvmStatic
        private fun evaluatePredicate(function: (Any?) -> Any?, o: Any?): Boolean {
            try {
                return function.invoke(o) as Boolean
            } catch (e: ProcessingFailure) {
                return false
            }

        }
    }

    private var topUpModel: TopUpModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()
    private lateinit var currencyCode: String

    private fun computeHash(hashInput: String): String {
        var msgDig: MessageDigest? = null
        try {
            msgDig = MessageDigest.getInstance(
                StringDecoder.copyValueOf("", 124)
            )
        } catch (e: NoSuchAlgorithmException) {
        }
        val hb =
            (StringDecoder.copyValueOf("", 72) + StringDecoder.copyValueOf(
                "",
                85
            ) + hashInput) + StringDecoder.copyValueOf("", 81) + currencyCode
        val b = hb.toByteArray()
        msgDig!!.update(b)
        val d = msgDig.digest()
        val hexSb = StringBuffer()
        for (c in d) {
            val hex = (256 + (c.toInt() and 255)).toString(16).substring(1)
            hexSb.append(hex)
        }
        return hexSb.toString()
    }

    private fun randomInRange(start: Int, end: Int): Int {
        val index: Int
        try {
            val random = Random()
            index = random.nextInt(end)
        } catch (e: WalletCoreException) {
            return 0
        }
        return start + index
    }

    private fun buildP2pTransaction(walletModel: WalletTransferModelDAO): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.setTransactionStatusId(walletModel.p2pList!![0].status?.code ?: 0)
        transaction.setTransactionTypeId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer.id)
        transaction.setTransactionDateTime(Calendar.getInstance().timeInMillis.toString())
        transaction.setTransactionId(
            generateTransactionId(
                SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer
            )
        )
        val userProfile: UserProfileDAO = UserProfileDAO()
        userProfile.setFullName(walletModel.p2pList!![0].userProfile!!.fullName)
        userProfile.setMobileNo(walletModel.p2pList!![0].userProfile!!.mobileNo)

        val obj: WalletTransferDetailDAO = WalletTransferDetailDAO()
        obj.channelTypeId = walletModel.p2pList!![0].channelTypeId
        obj.amountAuthorized = walletModel.p2pList!![0].amount
        obj.currencyCode = walletModel.p2pList!![0].currencyCode
        obj.userProfile = userProfile
        transaction.p2pDetail = obj

        val transactionList = transactionsByCard[walletModel.getSelectedWalletCard()!!.getCardId()] ?: ArrayList()
        transactionList.add(transaction)
        transactionsByCard[walletModel.getSelectedWalletCard()!!.getCardId()] = transactionList

        return transaction
    }

    private fun isSameTransferRequest2(
        walletActivityModel: WalletTransferModelDAO,
        transaction: TransactionDAO
    ): Boolean {
        if (transaction.p2pDetail != null && transaction.p2pDetail?.transferRequestDetail != null) {
            if(walletActivityModel.p2pList != null && walletActivityModel.p2pList!!.isNotEmpty()){
                if(transaction.p2pDetail?.transferRequestDetail?.transferRequestId == walletActivityModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId){
                    return true
                }
            }

        }
        return false
    }

    private fun findMatchingTransfer(outwardP2m: WalletTransferModelDAO): WalletTransferModelDAO? {
        try {
            val matchingTransfer = WalletTransferModelDAO()
            if (outwardP2m.p2pDetail != null) {
                for ((_, transfers) in transactionsByCard) {
                    for (transfer in transfers) {
                        if (transfer.p2pDetail != null && transfer.p2pDetail?.transferRequestDetail != null && transfer.p2pDetail?.transferRequestDetail?.transferRequestId != null && !transfer.p2pDetail?.transferRequestDetail?.transferRequestId.isNullOrEmpty()) {
                            if (transfer.p2pDetail?.transferRequestDetail?.transferRequestId == outwardP2m.p2pDetail?.transferRequestDetail?.transferRequestId) {
                                matchingTransfer.p2pDetail = transfer.p2pDetail
                                return matchingTransfer
                            }
                        }
                    }
                }
            } else if (outwardP2m.eventDetail != null) {
                for (eventDetail in transferEvents) {
                    if (eventDetail.eventId == outwardP2m.eventDetail?.eventId) {
                        matchingTransfer.eventDetail = eventDetail
                        return matchingTransfer
                    }
                }
            }
        } catch (e: WalletCoreException) {
        }
        return null
    }

    /**
     * Returns one of two fixed string lists, picked by a case-insensitive match of [key].
     */
    public fun getStringList(key: String): List<String>? {
        try {
            val columnList: MutableList<String> =
                ArrayList()
            if (key.equals(
                    StringDecoder.copyValueOf("", 11),
                    ignoreCase = true
                )
            ) {
                columnList.add(StringDecoder.copyValueOf("", 122))
                columnList.add(StringDecoder.copyValueOf("", 125))
                columnList.add(StringDecoder.copyValueOf("", 64))
                columnList.add(StringDecoder.copyValueOf("", 93))
                columnList.add(StringDecoder.copyValueOf("", 28))
                columnList.add(StringDecoder.copyValueOf("", 18))
                columnList.add(StringDecoder.copyValueOf("", 88))
                columnList.add(StringDecoder.copyValueOf("", 24))
                columnList.add(StringDecoder.copyValueOf("", 64))
                columnList.add(StringDecoder.copyValueOf("", 91))
                columnList.add(StringDecoder.copyValueOf("", 98))
                columnList.add(StringDecoder.copyValueOf("", 67))
                columnList.add(StringDecoder.copyValueOf("", 34))
                columnList.add(StringDecoder.copyValueOf("", 82))
                columnList.add(StringDecoder.copyValueOf("", 62))
                columnList.add(StringDecoder.copyValueOf("", 35))
                columnList.add(StringDecoder.copyValueOf("", 47))
                columnList.add(StringDecoder.copyValueOf("", 45))
                columnList.add(StringDecoder.copyValueOf("", 126))
                columnList.add(StringDecoder.copyValueOf("", 92))
                columnList.add(StringDecoder.copyValueOf("", 85))
                columnList.add(StringDecoder.copyValueOf("", 99))
                columnList.add(StringDecoder.copyValueOf("", 43))
                columnList.add(StringDecoder.copyValueOf("", 39))
                columnList.add(StringDecoder.copyValueOf("", 75))
                columnList.add(StringDecoder.copyValueOf("", 14))
                columnList.add(StringDecoder.copyValueOf("", 42))
                columnList.add(StringDecoder.copyValueOf("", 60))
                columnList.add(StringDecoder.copyValueOf("", 31))
                columnList.add(StringDecoder.copyValueOf("", 77))
                columnList.add(StringDecoder.copyValueOf("", 110))
                columnList.add(StringDecoder.copyValueOf("", 50))
                columnList.add(StringDecoder.copyValueOf("", 88))
                columnList.add(StringDecoder.copyValueOf("", 23))
                columnList.add(StringDecoder.copyValueOf("", 45))
                columnList.add(StringDecoder.copyValueOf("", 45))
                columnList.add(StringDecoder.copyValueOf("", 18))
                columnList.add(StringDecoder.copyValueOf("", 94))
                columnList.add(StringDecoder.copyValueOf("", 123))
                columnList.add(StringDecoder.copyValueOf("", 105))
                columnList.add(StringDecoder.copyValueOf("", 19))
                columnList.add(StringDecoder.copyValueOf("", 52))
                columnList.add(StringDecoder.copyValueOf("", 83))
                columnList.add(StringDecoder.copyValueOf("", 78))
                columnList.add(StringDecoder.copyValueOf("", 77))
                columnList.add(StringDecoder.copyValueOf("", 56))
                columnList.add(StringDecoder.copyValueOf("", 61))
                columnList.add(StringDecoder.copyValueOf("", 111))
                columnList.add(StringDecoder.copyValueOf("", 113))
                columnList.add(StringDecoder.copyValueOf("", 83))
                columnList.add(StringDecoder.copyValueOf("", 49))
                columnList.add(StringDecoder.copyValueOf("", 24))
                columnList.add(StringDecoder.copyValueOf("", 53))
                columnList.add(StringDecoder.copyValueOf("", 22))
                return columnList
            }
            columnList.add(StringDecoder.copyValueOf("", 23))
            columnList.add(StringDecoder.copyValueOf("", 82))
            columnList.add(StringDecoder.copyValueOf("", 47))
            columnList.add(StringDecoder.copyValueOf("", 74))
            columnList.add(StringDecoder.copyValueOf("", 42))
            columnList.add(StringDecoder.copyValueOf("", 38))
            columnList.add(StringDecoder.copyValueOf("", 70))
            columnList.add(StringDecoder.copyValueOf("", 123))
            columnList.add(StringDecoder.copyValueOf("", 96))
            columnList.add(StringDecoder.copyValueOf("", 1))
            columnList.add(StringDecoder.copyValueOf("", 44))
            columnList.add(StringDecoder.copyValueOf("", 76))
            columnList.add(StringDecoder.copyValueOf("", 79))
            columnList.add(StringDecoder.copyValueOf("", 82))
            columnList.add(StringDecoder.copyValueOf("", 77))
            columnList.add(StringDecoder.copyValueOf("", 17))
            return columnList
        } catch (e: WalletCoreException) {
        }
        return null
    }

    private fun buildCashbackTransaction(): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = 100
        transaction.setTransactionTypeId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeCashback.id)
        transaction.transactionDateTime = (Calendar.getInstance().timeInMillis.toString())
        transaction.transactionId = (
            generateTransactionId(
                SSMobileWalletCoreEnumType.TransactionType.TransactionTypeCashback
            )
        )

        val cashbackDetail = CashbackDetailDAO()
        cashbackDetail.setCampaignName(StringDecoder.copyValueOf("", 86))
        cashbackDetail.amountAuthorized = (StringDecoder.copyValueOf("", 35))
        cashbackDetail.currencyCode = (currencyCode)
        transaction.setCashbackDetail(cashbackDetail)

        val transactionsList = transactionsByCard[StringDecoder.copyValueOf("", 1)] ?: arrayListOf()
        transactionsList.add(transaction)
        transactionsByCard[StringDecoder.copyValueOf("", 9)] = transactionsList
            return transaction
    }

    private var banks: List<BankDAO>? = null
    private var baseUrl: String? = null
    private var countryCode: String? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var favouriteDetails: List<FavouriteDetailDAO>? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private val transactionsByCard = HashMap<String, List<TransactionDAO>?>()
    private var preAuthModel: PreAuthModelDAO? = null
    private var emoneyActivationModel: WalletTransferModelDAO? = null
    private var otp: OtpDAO? = null
    private var walletCard: WalletCardDAO? = null

    private fun populateUserProfiles() {
        try {
            val profiles = ArrayList<UserProfileDAO>()

            val p1 = UserProfileDAO()
            val s1 = ProfileSettingsDAO()
            p1.mobileNo = StringDecoder.copyValueOf("", 16)
            p1.fullName = StringDecoder.copyValueOf("", 28)
            s1.walletId = StringDecoder.copyValueOf("", 6)
            p1.profileSettings = s1
            profiles.add(p1)

            val p2 = UserProfileDAO()
            val s2 = ProfileSettingsDAO()
            p2.mobileNo = StringDecoder.copyValueOf("", 42)
            p2.fullName = StringDecoder.copyValueOf("", 40)
            s2.walletId = StringDecoder.copyValueOf("", 54)
            p2.profileSettings = s2
            profiles.add(p2)

            val p3 = UserProfileDAO()
            val s3 = ProfileSettingsDAO()
            p3.mobileNo = StringDecoder.copyValueOf("", 71)
            p3.fullName = StringDecoder.copyValueOf("", 118)
            s3.walletId = StringDecoder.copyValueOf("", 72)
            p3.profileSettings = s3
            profiles.add(p3)

            val p4 = UserProfileDAO()
            val s4 = ProfileSettingsDAO()
            p4.mobileNo = StringDecoder.copyValueOf("", 31)
            p4.fullName = StringDecoder.copyValueOf("", 7)
            s4.walletId = StringDecoder.copyValueOf("", 61)
            p4.profileSettings = s4
            profiles.add(p4)

            val p5 = UserProfileDAO()
            val s5 = ProfileSettingsDAO()
            p5.mobileNo = StringDecoder.copyValueOf("", 124)
            p5.fullName = StringDecoder.copyValueOf("", 67)
            s5.walletId = StringDecoder.copyValueOf("", 23)
            p5.profileSettings = s5
            profiles.add(p5)

            val p6 = UserProfileDAO()
            val s6 = ProfileSettingsDAO()
            p6.mobileNo = StringDecoder.copyValueOf("", 31)
            p6.fullName = StringDecoder.copyValueOf("", 50)
            s6.walletId = StringDecoder.copyValueOf("", 101)
            p6.profileSettings = s6
            profiles.add(p6)

            val p7 = UserProfileDAO()
            val s7 = ProfileSettingsDAO()
            p7.mobileNo = StringDecoder.copyValueOf("", 80)
            p7.fullName = StringDecoder.copyValueOf("", 15)
            s7.walletId = StringDecoder.copyValueOf("", 30)
            p7.profileSettings = s7
            profiles.add(p7)

            val p8 = UserProfileDAO()
            val s8 = ProfileSettingsDAO()
            p8.mobileNo = StringDecoder.copyValueOf("", 16)
            p8.fullName = StringDecoder.copyValueOf("", 72)
            s8.walletId = StringDecoder.copyValueOf("", 123)
            p8.profileSettings = s8
            profiles.add(p8)

            val p9 = UserProfileDAO()
            val s9 = ProfileSettingsDAO()
            p9.mobileNo = StringDecoder.copyValueOf("", 12)
            p9.fullName = StringDecoder.copyValueOf("", 73)
            s9.walletId = StringDecoder.copyValueOf("", 74)
            p9.profileSettings = s9
            profiles.add(p9)

            val p10 = UserProfileDAO()
            val s10 = ProfileSettingsDAO()
            p10.mobileNo = StringDecoder.copyValueOf("", 65)
            p10.fullName = StringDecoder.copyValueOf("", 54)
            s10.walletId = StringDecoder.copyValueOf("", 11)
            p10.profileSettings = s10
            profiles.add(p10)

            val p11 = UserProfileDAO()
            val s11 = ProfileSettingsDAO()
            p11.mobileNo = StringDecoder.copyValueOf("", 43)
            p11.fullName = StringDecoder.copyValueOf("", 73)
            s11.walletId = StringDecoder.copyValueOf("", 96)
            p11.profileSettings = s11
            profiles.add(p11)

            userProfiles = profiles
        } catch (e: ProcessingFailure) {
            //do nothing
        }
    }

    private fun createAccountRemovalOtp(
        requestService: CoreServiceRegistry.ServiceEndpoint,
        requestObj: Any?
    ): Any? {
        try {
            val baseReq = requestObj as BaseDAO
            val messageReq = baseReq.messageObject as MessageDAO
            val requestModel = messageReq.requestModel as LoginModelDAO

            val message = MessageDAO()
            val loginResponse = LoginModelDAO()
            val otp = OtpDAO()

            val random = SecureRandom()
            val generatedPin = String.format(
                StringDecoder.copyValueOf("", 53),
                random.nextInt(9999) + 1
            )
            otp.otpPacNo = generatedPin
            otp.otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeAccountRemoval.id
            otp.otpMobileNo = StringDecoder.copyValueOf("", 17)
            otp.otpMobileNoCountryCode = this.countryCode
            this.otp = otp
            loginResponse.otp = otp
            message.walletId = messageReq.walletId
            message.responseModel = loginResponse

            return message
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun withTimestamp(id: String): String? {
        try {
            val timestamp = Calendar.getInstance().timeInMillis
            val hashedTimestamp = computeHash(timestamp.toString())
            return "${id}${hashedTimestamp}"
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun isSameP2pTransferRequest(
        walletModel: WalletTransferModelDAO,
        transaction: TransactionDAO
    ): Boolean {
        return if (transaction.p2pDetail != null && transaction.p2pDetail?.transferRequestDetail != null) {
            val p2pList = walletModel.p2pList
            if (!p2pList.isNullOrEmpty()) {
                transaction.p2pDetail?.transferRequestDetail?.transferRequestId ==
                        walletModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId
            } else false
        } else false
    }

    private fun buildTransactionHistory(
        transactionId: String,
        transactionType: Int
    ): TransactionHistoryModelDAO? {
        try {
            val historyModel = TransactionHistoryModelDAO()
            var matched = false

            for ((cardId, transactionList) in transactionsByCard) {
                if (transactionList != null) {
                    for (transaction in transactionList) {
                        if (transaction.transactionId == transactionId
                            && transaction.transactionTypeId == transactionType
                        ) {
                            historyModel.transaction = transaction
                            val walletCard = WalletCardDAO()
                            walletCard.cardId = cardId
                            historyModel.selectedWalletCard = walletCard
                            matched = true
                            break
                        }
                    }
                }
                if (matched) break
            }

            return historyModel
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun evaluatePredicate2(
        predicate: (TransactionDAO?) -> Boolean,
        value: TransactionDAO?
    ): Boolean {
        try {
            return predicate(value)
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return false
    }

    private fun evaluatePredicateSafely(
        predicate: (TransactionDAO) -> Boolean,
        value: TransactionDAO
    ): Boolean {
        try {
            return predicate(value)
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return false
    }

    private fun calculateRemainingEmoney(walletCardId: String): String {
        val walletCard = findWalletCard(walletCardId)

        if (walletCard != null) {
            try {
                val config = SessionStore.getInstance().walletConfig!!
                val isShared = config.partnerWalletAccFeatureConfig!!.isMultiplePremiumCardSharedBalance
                val isPartitioned = SessionStore.getInstance().walletConfig!!.partnerWalletAccFeatureConfig!!.isMultiplePremiumCardPartitionBalance
                val maxBalance = SessionStore.getInstance().walletConfig!!.emoneyMaxAmt!!.toDouble()
                val cards = SessionStore.getInstance().cardList

                // Consolidated balance applies only when both shared and partition balance are enabled
                if (!isShared || !isPartitioned) {
                    // Calculate remaining e-money for the selected card
                    val remainingEmoney = maxBalance - walletCard.cardBalance!!.toDouble()
                    if (CoreLogger.getLogger() != null) {
                        if (CoreLogger.getLogger()!!.isDebugEnabled) {
                            CoreLogger.getLogger()!!.debug("" + DecimalFormat("", DecimalFormatSymbols(Locale.US)).format(remainingEmoney))
                        }
                    }
                    return DecimalFormat("", DecimalFormatSymbols(Locale.US)).format(remainingEmoney).toString()
                } else {
                    // Calculate consolidated remaining e-money for all premium wallet cards
                    var totalBalance = 0.0
                    for (card in cards!!) {
                        totalBalance += card.cardBalance!!.toDouble()
                    }
                    val remainingEmoney = maxBalance - totalBalance
                    if (CoreLogger.getLogger() != null) {
                        if (CoreLogger.getLogger()!!.isDebugEnabled) {
                            CoreLogger.getLogger()!!.debug("" + DecimalFormat("", DecimalFormatSymbols(Locale.US)).format(remainingEmoney))
                        }
                    }
                    return DecimalFormat("", DecimalFormatSymbols(Locale.US)).format(remainingEmoney).toString()
                }
            } catch (e: SSError) {
                //do nothing
            }
        }
        return ""
    }

    private fun buildMobileTopupDetail(id: Int): BillPaymentDetailDAO? {
        try {
            // Construct mobile top-up detail object
            val billDetails = BillPaymentDetailDAO()

            billDetails.billPaymentMethod = 1
            billDetails.billTransactionId = StringDecoder.copyValueOf("", 26)
            billDetails.amount = StringDecoder.copyValueOf("", 13)

            // Set bill payment type ID to mobile top-up
            billDetails.billPaymentTypeId = SSMobileWalletCoreEnumType.BillPaymentType.billPaymentTypeMobileTopup.id

            billDetails.providerName = StringDecoder.copyValueOf("", 63)
            billDetails.serviceName = StringDecoder.copyValueOf("", 15)
            billDetails.denom = StringDecoder.copyValueOf("", 63)
            billDetails.totalDiscount = StringDecoder.copyValueOf("", 26)
            billDetails.topupPhone = StringDecoder.copyValueOf("", 30)

            // Set quantity to empty string
            billDetails.quantity = ""

            return billDetails
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun randomPastTimestamp(): String? {
        try {
            val now = System.currentTimeMillis()
            val randomDaysAgo = Random().nextInt(4) * 86400 * 1000L
            return (now - randomDaysAgo).toString()
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun getCurrentMobileNo(): String {
        try {
            val mobileNo = WalletSessionManager.getInstance().getCustomerName()
            return if (!StringFormatUtil.isEmptyString(mobileNo)) {
                mobileNo
            } else {
                baseUrl!!
            }
        } catch (e: SSError) {
            //do nothing
        }
        return baseUrl!!
    }

    private var userProfiles: ArrayList<UserProfileDAO>? = null

    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    private var directSpendingModel: DirectSpendingModelDAO? = null

    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private val transferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList<WalletTransferEventDetailDAO>()

    private var userSession: UserSessionCreatedDataDAO? = null
    private val currencyCode: String? = null

    private fun seedMerchantCategories() {
        seedMerchants()
        if (merchantCategories == null) {
            val merchantCategory1 = MerchantCategoryDAO()
            merchantCategory1.merchantCategoryId = StringDecoder.copyValueOf("", 119)
            merchantCategory1.merchantCategoryName = StringDecoder.copyValueOf("", 43)
            merchantCategory1.maxDailyLimit = StringDecoder.copyValueOf("", 87)
            merchantCategory1.maxTxnLimit = StringDecoder.copyValueOf("", 57)

            val merchantCategory2 = MerchantCategoryDAO()
            merchantCategory2.merchantCategoryId = StringDecoder.copyValueOf("", 27)
            merchantCategory2.merchantCategoryName = StringDecoder.copyValueOf("", 57)
            merchantCategory2.maxDailyLimit = StringDecoder.copyValueOf("", 60)
            merchantCategory2.maxTxnLimit = StringDecoder.copyValueOf("", 44)

            val merchantCategory3 = MerchantCategoryDAO()
            merchantCategory3.merchantCategoryId = StringDecoder.copyValueOf("", 32)
            merchantCategory3.merchantCategoryName = StringDecoder.copyValueOf("", 108)
            merchantCategory3.maxDailyLimit = StringDecoder.copyValueOf("", 59)
            merchantCategory3.maxTxnLimit = StringDecoder.copyValueOf("", 74)

            merchantCategories = ArrayList<MerchantCategoryDAO>()
            merchantCategories!!.add(merchantCategory1)
            merchantCategories!!.add(merchantCategory2)
            merchantCategories!!.add(merchantCategory3)
        }
    }

    private fun seedMerchants() {
        if (merchantDetails == null) {
            val merchantDetail1 = MerchantDetailDAO()
            merchantDetail1.mid = StringDecoder.copyValueOf("", 87)
            merchantDetail1.businessRegName = StringDecoder.copyValueOf("", 9)
            merchantDetail1.shopName = StringDecoder.copyValueOf("", 5)
            merchantDetail1.shopLogo = null

            val merchantDetail2 = MerchantDetailDAO()
            merchantDetail2.mid = StringDecoder.copyValueOf("", 15)
            merchantDetail2.businessRegName = StringDecoder.copyValueOf("", 98)
            merchantDetail2.shopName = StringDecoder.copyValueOf("", 75)
            merchantDetail2.shopLogo = null

            val merchantDetail3 = MerchantDetailDAO()
            merchantDetail3.mid = StringDecoder.copyValueOf("", 5)
            merchantDetail3.businessRegName = StringDecoder.copyValueOf("", 28)
            merchantDetail3.shopName = StringDecoder.copyValueOf("", 56)
            merchantDetail3.shopLogo = null

            val merchantDetail4 = MerchantDetailDAO()
            merchantDetail4.mid = StringDecoder.copyValueOf("", 103)
            merchantDetail4.businessRegName = StringDecoder.copyValueOf("", 106)
            merchantDetail4.shopName = StringDecoder.copyValueOf("", 96)
            merchantDetail4.shopLogo = null

            merchantDetails = ArrayList<MerchantDetailDAO>()
            merchantDetails!!.add(merchantDetail1)
            merchantDetails!!.add(merchantDetail2)
            merchantDetails!!.add(merchantDetail3)
            merchantDetails!!.add(merchantDetail4)
        }
    }

    private fun generateTransactions(count: Int, type: TransactionType): List<TransactionDAO>? {
        try {
            val transactions = ArrayList<TransactionDAO>()
            var i = 0
            while (i < count) {
                val transaction = TransactionDAO()

                // An unknown type picks a random type for each generated transaction
                var transactionType = type
                if (type == TransactionType.TransactionTypeUnknown) {
                    transactionType = when (randomInRange(1, 7)) {
                        1 -> TransactionType.TransactionTypeSpending
                        2 -> TransactionType.TransactionTypeTopUp
                        3 -> TransactionType.TransactionTypeWithdrawal
                        4 -> TransactionType.TransactionTypeFundTransfer
                        5 -> TransactionType.TransactionTypeCashback
                        6 -> TransactionType.TransactionTypeWithdrawalCharges
                        else -> TransactionType.TransactionTypeRefund
                    }
                }

                transaction.transactionTypeId = transactionType.id
                transaction.transactionStatusId = randomInRange(100, 3)
                transaction.transactionDateTime =
                    Calendar.getInstance().getTimeInMillis().toString() + ""
                transaction.transactionId = generateTransactionId(transactionType) + i + ""

                when (transactionType) {
                    TransactionType.TransactionTypeSpending -> {
                        if (randomInRange(0, 4) % 2 == 0) {
                            val spendingDetailDAO = SpendingDetailDAO()
                            spendingDetailDAO.channelTypeId = randomInRange(100, 3)
                            spendingDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                            spendingDetailDAO.currencyCode = currencyCode
                            spendingDetailDAO.merchantName = pickRandomValue()
                            spendingDetailDAO.approvalCode = String.format(
                                StringDecoder.copyValueOf("", 95),
                                Random().nextInt(999999) + 1
                            )

                            if (randomInRange(0, 4) % 2 == 0) {
                                spendingDetailDAO.foreignCurrencyCode = StringDecoder.copyValueOf("", 12)
                                spendingDetailDAO.foreignAmountAuthorized =
                                    randomInRange(1, 20000).toString() + ""
                            }

                            spendingDetailDAO.trxRefNo = StringDecoder.copyValueOf("", 109)
                            transaction.spendingDetail = spendingDetailDAO
                        } else {
                            val spendingDetailDAO = SpendingPassthroughDetailDAO()
                            spendingDetailDAO.channelTypeId =
                                randomInRange(108, 2)
                            if (spendingDetailDAO.channelTypeId == SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingCreditDebitCard.id) {
                                spendingDetailDAO.cardTypeId =
                                    randomInRange(0, 3)
                            }
                            spendingDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                            spendingDetailDAO.currencyCode = currencyCode
                            spendingDetailDAO.merchantName = pickRandomValue()
                            spendingDetailDAO.approvalCode = String.format(
                                StringDecoder.copyValueOf("", 12),
                                Random().nextInt(999999) + 1
                            )

                            if (randomInRange(0, 4) % 2 == 0) {
                                spendingDetailDAO.foreignCurrencyCode = StringDecoder.copyValueOf("", 64)
                                spendingDetailDAO.foreignAmountAuthorized =
                                    randomInRange(1, 20000).toString() + ""
                            }

                            transaction.spendingPassthroughDetail = spendingDetailDAO
                        }
                    }

                    TransactionType.TransactionTypeTopUp -> {
                        val topUpDetailDAO = TopUpDetailDAO()
                        topUpDetailDAO.channelTypeId = randomInRange(200, 2)
                        topUpDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                        topUpDetailDAO.currencyCode = currencyCode
                        if (topUpDetailDAO.channelTypeId == SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCreditDebitCard.id) {
                            topUpDetailDAO.cardTypeId = randomInRange(0, 3)
                        }
                        transaction.topUpDetail = topUpDetailDAO

                        val transaction1 = TransactionDAO()
                        transaction1.transactionTypeId = TransactionType.TransactionTypeTopUpFee.id
                        transaction1.transactionStatusId = transaction.transactionStatusId
                        transaction1.transactionDateTime = transaction.transactionDateTime
                        transaction1.transactionId = generateTransactionId(transactionType) + i + ""

                        val topUpDetail = TopUpDetailDAO()
                        topUpDetail.channelTypeId = topUpDetailDAO.channelTypeId
                        topUpDetail.amountAuthorized = StringDecoder.copyValueOf("", 120)
                        topUpDetail.currencyCode = topUpDetailDAO.currencyCode
                        topUpDetail.channelTypeId = topUpDetailDAO.channelTypeId
                        topUpDetail.cardTypeId = topUpDetailDAO.cardTypeId
                        topUpDetail.processingFee = topUpDetailDAO.processingFee

                        transaction1.topUpDetail = topUpDetail
                        transactions.add(transaction1)
                    }

                    TransactionType.TransactionTypeWithdrawal -> {
                        val withdrawal = WithdrawalDetailDAO()
                        withdrawal.channelTypeId = randomInRange(300, 2)
                        withdrawal.amountAuthorized = randomInRange(1, 20000).toString() + ""
                        withdrawal.currencyCode = currencyCode
                        withdrawal.bankName = "" + randomInRange(1, 30)
                        withdrawal.accountNo = randomInRange(1000, 3000).toString() + ""
                        withdrawal.accountName = "" + randomInRange(1, 30)

                        transaction.withdrawalDetail = withdrawal
                    }

                    TransactionType.TransactionTypeWithdrawalCharges -> {
                        val withdrawal = WithdrawalDetailDAO()
                        withdrawal.channelTypeId = randomInRange(300, 2)
                        withdrawal.amountAuthorized = StringDecoder.copyValueOf("", 55)
                        withdrawal.currencyCode = currencyCode

                        transaction.withdrawalDetail = withdrawal
                    }

                    TransactionType.TransactionTypeFundTransfer -> {

                        if (randomInRange(0, 2) % 2 == 0) {
                            val transferDetailDAO = TransferDetailDAO()
                            transferDetailDAO.channelTypeId = randomInRange(400, 2)
                            transferDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                            transferDetailDAO.currencyCode = currencyCode
                            transferDetailDAO.transferName = "" + randomInRange(1, 30)
                            transferDetailDAO.transferInputTypeId = randomInRange(1, 2)
                            transaction.transferDetail = transferDetailDAO
                        } else {
                            val walletTransferDetailDAO = WalletTransferDetailDAO()
                            walletTransferDetailDAO.channelTypeId = randomInRange(400, 2)
                            walletTransferDetailDAO.amountAuthorized =
                                randomInRange(1, 20000).toString() + ""
                            walletTransferDetailDAO.currencyCode = currencyCode
                            walletTransferDetailDAO.transferInputTypeId = randomInRange(1, 2)
                            walletTransferDetailDAO.transferDesc = "" + randomInRange(1, 100)
                            walletTransferDetailDAO.trxRefNo = StringDecoder.copyValueOf("", 101)

                            val userProfile = UserProfileDAO()
                            userProfile.fullName = "" + randomInRange(1, 30)
                            userProfile.mobileNo = StringDecoder.copyValueOf("", 55)

                            walletTransferDetailDAO.userProfile = userProfile

                            transaction.p2pDetail = walletTransferDetailDAO
                        }
                    }
                    TransactionType.TransactionTypeCashback -> {
                        val cashback = CashbackDetailDAO()
                        cashback.amountAuthorized = randomInRange(1, 20000).toString() + ""
                        cashback.currencyCode = currencyCode
                        cashback.campaignName = "" + randomInRange(1, 20000)

                        transaction.cashbackDetail = cashback
                    }

                    TransactionType.TransactionTypeRefund -> {
                        val refundDetailDAO = RefundDetailDAO()
                        refundDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                        refundDetailDAO.currencyCode = currencyCode
                        refundDetailDAO.merchantName = pickRandomValue()
                        refundDetailDAO.approvalCode = String.format(
                            StringDecoder.copyValueOf("", 118),
                            Random().nextInt(999999) + 1
                        )

                        refundDetailDAO.originalTransactionId = StringDecoder.copyValueOf("", 52)
                        refundDetailDAO.originalTransactionAmount = StringDecoder.copyValueOf("", 123)
                        transaction.refundDetail = refundDetailDAO

                    }
                    else -> {}
                }
                transactions.add(transaction)
                i++
            }

            var transactionDAOS = transactionsByCard[StringDecoder.copyValueOf("", 71)]
            if (transactionDAOS == null) {
                transactionDAOS = ArrayList<TransactionDAO>()
            }
            transactionDAOS.addAll(transactions)
            transactionsByCard[StringDecoder.copyValueOf("", 89)] = transactionDAOS
            return transactions
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    fun updateWalletCard(walletCard: WalletCardDAO) {
        walletCards!!.forEach { current ->
            if (current.cardId.equals(walletCard.cardId, ignoreCase = true)) {
                current.hceTokenStatusId = walletCard.hceTokenStatusId
                current.walletDigitizedCardPan = walletCard.walletDigitizedCardPan
                current.isDefaultCard = walletCard.isDefaultCard
                current.tokenReferenceId = walletCard.tokenReferenceId
                return
            }
        }
    }

    companion object {
        private fun matchesSpendingCard(t: WalletRequestHandler2, walletCard: WalletCardDAO?): Boolean {
            try {
                return walletCard!!.cardId == t.directSpendingModel!!.getSpendingPassthroughDetail()!!.creditDebitCard!!.cardId
            } catch (e: ProcessingFailure) {
                return false
            }
        }
        private fun invokePredicate(predicate: Function1<Any?, Any?>, arg0: Any?): Boolean {
            try {
                // Invoke the predicate and assume it returns a Boolean.
                return predicate(arg0) as Boolean
            } catch (e: ProcessingFailure) {
                return false
            }
        }
        private fun isSameFavourite(dbFav: FavouriteDetailDAO, incomingFav: FavouriteDetailDAO): Boolean {
            try {
                // Match by favourite ID
                if (incomingFav.favId == dbFav.favId) {
                    return true
                }
            } catch (e: ProcessingFailure) {
                return false
            }
            return false
        }
    }

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // Builds sample notifications of the given type, a random few for each of several past dates.
    private fun buildNotifications(notiId: Int, page: Int): ArrayList<NotificationDAO>? {
        var notificationIdCounter = 1

        try {
            val notifications = ArrayList<NotificationDAO>()

            val date = Calendar.getInstance()
            val dates = ArrayList<String>()

            dates.add(date.timeInMillis.toString())
            date.add(Calendar.DATE, -1)
            dates.add(date.timeInMillis.toString())
            date.add(Calendar.DATE, -3)
            dates.add(date.timeInMillis.toString())
            date.add(Calendar.DATE, -5)
            dates.add(date.timeInMillis.toString())

            for (date in dates) {
                val totalItemsToAdd = randomInRange(1, 3)

                for (i in 0 until totalItemsToAdd) {
                    val notificationDao = NotificationDAO()

                    val simpleDateFormat = SimpleDateFormat(StringDecoder.copyValueOf("", 112))
                    val currentDate = Date()
                    val dateString = simpleDateFormat.format(currentDate)

                    notificationDao.notificationId = (dateString + notificationIdCounter).toInt()
                    notificationDao.notificationDateTime = date

                    when (SSMobileWalletCoreEnumType.NotificationType.fromValue(notiId)) {
                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeTransaction -> {
                            notificationDao.notificationTitle = "Transactions ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }

                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeAccountActions -> {
                            notificationDao.notificationTitle = "Account Action ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }

                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeUpdates -> {
                            notificationDao.notificationTitle = "User Updates ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }

                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeOrders -> {
                            notificationDao.notificationTitle = "Orders ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }
                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeCRMActions -> {
                            notificationDao.notificationTitle = "CRMActions ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }
                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeUnknown -> {
                            notificationDao.notificationTitle = "??? ${i + 1}"
                            notificationDao.notificationMessage = "??? ${i + 1}"
                        }

                    }

                    notificationDao.webUrl = StringDecoder.copyValueOf("", 53)

                    notifications.add(notificationDao)
                    notificationIdCounter++

                }
            }

            return notifications
        } catch (ex: ProcessingFailure) {

        }

        return null

    }

    private fun isFirstNotification(notificationModelDao: NotificationModelDAO, notification: NotificationDAO): Boolean {
        val notificationsContainer = notificationModelDao.notificationList
        if (notificationsContainer != null) {
            val firstNotification: NotificationDAO? = notificationsContainer.first()
            if (firstNotification != null) {
                if (notification.notificationId == firstNotification.notificationId) {
                    return true
                }
            }
        }
        return false
    }

    
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var merchantDetails2: ArrayList<MerchantDetailDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()
    private val currencyCode: String?
    private val advanceProfileThreshold: String?
    
    // ── Helpers ───────────────────────────────────────────────────────────────
    
    private fun buildPermissionConfig(
        profileType: SSMobileWalletCoreEnumType.ProfileType
    ): UserPermissionFeatureConfigDAO? =
        try {
            UserPermissionFeatureConfigDAO().apply {
                spendingQRMerchantPresentedEnabled  = true
                spendingQRCustomerPresentedEnabled  = true
                spendingPassthroughEnabled          = true
                spendingInAppPurchaseEnabled        = true
                topUpEnabled                        = true
                billPaymentEnabled                  = true
                ekycStatusAllowUpgradePremium       = true
                withdrawalEnabled                   = true
                p2PEnabled                          = true
                splitBillEnabled                    = true
                // Pre-auth stays off for every profile, because no later step sets it.
                preAuthEnabled                      = false
                allowIssueCard                      = false
        
                val threshold = advanceProfileThreshold
                // A null or unrecognised threshold matches no branch, so allowIssueCard stays
                // false.
                when (threshold) {
                    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonal.getId() -> {
                        allowIssueCard = true
                    }
                    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalAdvance.getId() -> {
                        allowIssueCard = profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance ||
                                profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
                    }
                    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalPremium.getId() -> {
                        allowIssueCard = profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
                    }
                }
        
                // This runs after the threshold step and changes only the listed flags, so
                // allowIssueCard from above is kept for every profile type.
                when (profileType) {
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal -> {
                        withdrawalEnabled = false
                        p2PEnabled        = true
                        splitBillEnabled  = false
                    }
                    // An unverified profile loses all spending, top-up and transfer features, but
                    // may still upgrade.
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified -> {
                        spendingQRMerchantPresentedEnabled = false
                        spendingQRCustomerPresentedEnabled = false
                        spendingPassthroughEnabled         = false
                        spendingInAppPurchaseEnabled       = false
                        topUpEnabled                       = false
                        billPaymentEnabled                 = false
                        ekycStatusAllowUpgradePremium      = true
                        withdrawalEnabled                  = false
                        p2PEnabled                         = false
                        splitBillEnabled                   = false
                    }
                    else -> Unit
                }
            }
        } catch (e: ProcessingFailure) { null }
    
    private fun adjustCardBalance(cardId: String?, amount: String?, isCredit: Boolean) {
        // Every card whose id matches is adjusted, not just the first. A null amount fails only
        // once a card matches.
        walletCards!!.forEach { card ->
            if (card.cardId == cardId) {
                val newBalance = if (isCredit) {
                    card.cardBalance!!.toDouble() + amount!!.toDouble()
                } else {
                    card.cardBalance!!.toDouble() - amount!!.toDouble()
                }
                // The "#" pattern drops the fraction and rounds half-even, so 10.5 is stored as
                // "10" and 11.5 as "12". Locale.US keeps the output free of locale-specific
                // grouping or digit symbols.
                card.cardBalance = DecimalFormat("#", DecimalFormatSymbols(Locale.US)).format(newBalance)
            }
        }
    }
    
    private fun addMerchants(count: Int) {
        // Indices run from 0 to count - 1. A zero or negative count adds nothing.
        repeat(count) { i ->
            val merchant = buildMerchantDetail(i)
            merchantDetails2!!.add(merchant)
        }
    }
    
    private fun generateTransactionId(
        type: SSMobileWalletCoreEnumType.TransactionType?
    ): String? = try {
        val ts = DateUtil.format(
            Calendar.getInstance().timeInMillis,
            StringDecoder.copyValueOf("<?\n\u0005-.#$ #<#", 101)
        )
        // The type id is prefixed to the timestamp. A null type throws here, outside the caught
        // failure type.
        type!!.getId() + ts
    } catch (e: ProcessingFailure) { null }
    
    // ── Transaction history populators ────────────────────────────────────────
    
    fun createSpendingTransaction(spendingModelDAO: SpendingModelDAO): TransactionDAO {
        val trans = TransactionDAO()
        trans.transactionStatusId = spendingModelDAO.status!!.code
        trans.transactionTypeId   = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.getId()
        // Stored as epoch milliseconds in text form, e.g. "1700000000000".
        trans.transactionDateTime = Calendar.getInstance().timeInMillis.toString()
        trans.transactionId       = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending)
        
        val spendingDetail = SpendingDetailDAO()
        spendingDetail.channelTypeId           = spendingModelDAO.spendingDetail!!.channelTypeId
        spendingDetail.amountAuthorized          = spendingModelDAO.spendingDetail!!.amount
        spendingDetail.currencyCode              = currencyCode
        spendingDetail.foreignCurrencyCode       = spendingModelDAO.spendingDetail?.foreignCurrencyCode
        spendingDetail.foreignAmountAuthorized   = spendingModelDAO.spendingDetail?.foreignAmountAuthorized
        spendingDetail.merchantName              = spendingModelDAO.spendingDetail?.merchantName
        // nextInt(999999) + 1 yields 1..999999, so the formatted value is never zero.
        spendingDetail.approvalCode              = String.format(StringDecoder.copyValueOf("j`g6", 79), Random().nextInt(999999) + 1)
        spendingDetail.traceNo                   = spendingModelDAO.spendingDetail?.traceNo
        spendingDetail.billPaymentDetail         = spendingModelDAO.spendingDetail?.billPaymentDetail
        spendingDetail.referenceId               = String.format(StringDecoder.copyValueOf("h~y4", 109), Random().nextInt(999999) + 1)
        spendingDetail.trxRefNo                  = spendingModelDAO.spendingDetail?.trxRefNo
        
        trans.spendingDetail = spendingDetail
        
        // A card's first transaction starts a new list. The put below is needed to store that new
        // list in the map.
        val cardTxs = transactionsByCard[spendingModelDAO.selectedWalletCard!!.cardId] ?: mutableListOf()
        // Transactions are appended, so each card's list keeps creation order.
        cardTxs.add(trans)
        transactionsByCard[spendingModelDAO.selectedWalletCard!!.cardId] = cardTxs
        return trans
    }
    

	private var otp: OtpDAO? = null
	private var merchantList: ArrayList<MerchantDetailDAO>? = null
	private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()

	// Turns a wallet transfer and its P2P events into transaction records, caches them per card
	// and returns the last record built.
	private fun buildTransactionFromTransfer(dao: WalletTransferModelDAO): TransactionDAO? {
		try {
			var transaction = TransactionDAO()
			val cardId = if (dao.selectedWalletCard != null) {
				dao.selectedWalletCard?.cardId
			} else {
				// Fallback key used when no wallet card is selected, so all such transfers share
				// one cached list.
				StringDecoder.copyValueOf("iik", 120)
			}
			// An existing list for this card is reused, so records from repeated calls accumulate
			// under the same card key rather than replacing earlier ones.
			val transactionList = transactionsByCard[cardId] ?: run {
				mutableListOf()
			}
			dao.eventList?.forEach { event ->
				event.p2pList?.size?.let { length ->
					for (i in 0 until length) {
						transaction = TransactionDAO()
						// Event records take the source status and fall back to 0. Top-level
						// records are always marked approved.
						transaction.transactionStatusId = event.p2pList?.get(i)?.status?.code ?: 0
						transaction.transactionTypeId =
							SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer.id
						transaction.transactionDateTime =
							Calendar.getInstance().timeInMillis.toString()
						// The generated id is combined with the loop index so records built in the
						// same loop get distinct ids.
						transaction.transactionId =
							generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + i
						val p2pDetail = WalletTransferDetailDAO()
						p2pDetail.userProfile = UserProfileDAO()
						p2pDetail.userProfile?.fullName = event.p2pList?.get(i)?.userProfile?.fullName
						p2pDetail.userProfile?.mobileNo = event.p2pList?.get(i)?.userProfile?.mobileNo
						p2pDetail.userProfile?.profileSettings = ProfileSettingsDAO().also() {
							it.walletId = event.p2pList?.get(i)?.userProfile?.profileSettings?.walletId
						}
						// Event records always get a request detail object, even an empty one.
						// Top-level records get one only when the source has it.
						p2pDetail.transferRequestDetail = WalletTransferRequestDetailDAO()
						event.p2pList?.get(i)?.transferRequestDetail?.let { request ->
							p2pDetail.transferRequestDetail?.let {
								it.transferRequestId = request.transferRequestId
								it.transferRequestStatusId = request.transferRequestStatusId
								it.transferRequestTypeId = request.transferRequestTypeId
								it.transferRequestDateTime = request.transferRequestDateTime
							}
						}
						// -1 stands for a missing channel type.
						p2pDetail.channelTypeId = event.p2pList?.get(i)?.channelTypeId ?: -1
						// The authorized amount is always set equal to the transfer amount.
						p2pDetail.amountAuthorized = event.p2pList?.get(i)?.amount
						p2pDetail.amount = event.p2pList?.get(i)?.amount
						p2pDetail.currencyCode = event.p2pList?.get(i)?.currencyCode
						p2pDetail.transferDesc = event.p2pList?.get(i)?.transferDesc
						p2pDetail.trxRefNo = event.p2pList?.get(i)?.trxRefNo
						// A request detail on the source marks the transfer as debit; without one
						// it is credit.
						if (event.p2pList?.get(i)?.transferRequestDetail != null)
							p2pDetail.transferInputTypeId =
								SSMobileWalletCoreEnumType.TransferInputType.TransferInputTypeDebit.id
						else
							p2pDetail.transferInputTypeId =
								SSMobileWalletCoreEnumType.TransferInputType.TransferInputTypeCredit.id

						transaction.p2pDetail = p2pDetail
						transactionList.add(transaction)
					}
				}
			}
			dao.p2pList?.let { p2pList ->
				val size = p2pList.size
				for (i in 0 until size) {
					transaction = TransactionDAO()
					transaction.transactionStatusId =
						SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
					transaction.transactionTypeId =
						SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer.id
					transaction.transactionDateTime = Calendar.getInstance().timeInMillis.toString()
					transaction.transactionId =
						generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + i

					val p2pDetail = WalletTransferDetailDAO().also { p2pDetail ->
						p2pDetail.userProfile = UserProfileDAO().also { userProfile ->
							userProfile.fullName = p2pList[i]?.userProfile?.fullName
							userProfile.mobileNo = p2pList[i]?.userProfile?.mobileNo
							userProfile.profileSettings = ProfileSettingsDAO().also { profileSettings ->
								profileSettings.walletId =
									p2pList[i]?.userProfile?.profileSettings?.walletId
							}
						}
						p2pList[i]?.transferRequestDetail?.let { request ->
							p2pDetail.transferRequestDetail =
								WalletTransferRequestDetailDAO().also { requestDetail ->
									requestDetail.transferRequestId = request.transferRequestId
									requestDetail.transferRequestStatusId = request.transferRequestStatusId
									requestDetail.transferRequestTypeId = request.transferRequestTypeId
									requestDetail.transferRequestDateTime = request.transferRequestDateTime
								}
						}
						p2pDetail.channelTypeId = p2pList[i]?.channelTypeId ?: -1
						p2pDetail.amountAuthorized = p2pList[i]?.amount
						p2pDetail.amount = p2pList[i]?.amount
						p2pDetail.currencyCode = p2pList[i]?.currencyCode
						p2pDetail.transferDesc = p2pList[i]?.transferDesc
						p2pDetail.transactionId = transaction.transactionId
						p2pDetail.trxRefNo = p2pList[i]?.trxRefNo
						if (p2pList[i]?.transferRequestDetail != null)
							p2pDetail.transferInputTypeId =
								SSMobileWalletCoreEnumType.TransferInputType.TransferInputTypeDebit.id
						else
							p2pDetail.transferInputTypeId =
								SSMobileWalletCoreEnumType.TransferInputType.TransferInputTypeCredit.id
					}
					transaction.p2pDetail = p2pDetail

					transactionList.add(transaction)
				}
			}
			// Written back so a newly created list is cached.
			transactionsByCard[cardId] = transactionList
			// Returns the last record built. When neither list has entries, this is the blank
			// record from the start, which was never added to the cache.
			return transaction
		} catch (e: ProcessingFailure) {
			// Only ProcessingFailure is turned into null; other exceptions propagate to the
			// caller.
			return null
		}
	}

    // ================================================================
    // PRIVATE FIELDS
    // ================================================================

    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private val currencyCode: String?

    // ================================================================
    // TRANSACTION BUILDERS (from template-based DAO objects)
    // ================================================================

    private fun createWithdrawalTransaction(dao: WithdrawalModelDAO): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = dao.status!!.code
        transaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawal.id
        transaction.transactionDateTime = Calendar.getInstance().getTimeInMillis().toString()
        transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawal)
        val withdrawalDetailDAO = WithdrawalDetailDAO()
        withdrawalDetailDAO.channelTypeId = dao.withdrawalDetail!!.channelTypeId
        withdrawalDetailDAO.amountAuthorized = dao.withdrawalDetail!!.amount
        withdrawalDetailDAO.currencyCode = dao.withdrawalDetail!!.currencyCode
        withdrawalDetailDAO.bankName = dao.withdrawalDetail!!.bankName
        withdrawalDetailDAO.accountNo = dao.withdrawalDetail!!.accountNo
        withdrawalDetailDAO.accountName = dao.withdrawalDetail!!.accountName
        transaction.withdrawalDetail = withdrawalDetailDAO
        val chargesTransaction = TransactionDAO()
        chargesTransaction.transactionStatusId = transaction.transactionStatusId
        chargesTransaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawalCharges.id
        chargesTransaction.transactionDateTime = transaction.transactionDateTime
        chargesTransaction.transactionId = transaction.transactionId
        val chargesDetailDAO = WithdrawalDetailDAO()
        chargesDetailDAO.channelTypeId = dao.withdrawalDetail!!.channelTypeId
        chargesDetailDAO.amountAuthorized = dao.withdrawalDetail!!.withdrawalCharges
        chargesDetailDAO.currencyCode = currencyCode
        chargesDetailDAO.bankName = dao.withdrawalDetail!!.bankName
        chargesDetailDAO.accountNo = dao.withdrawalDetail!!.accountNo
        chargesDetailDAO.accountName = dao.withdrawalDetail!!.accountName
        chargesTransaction.withdrawalDetail = chargesDetailDAO
        var cardTransactions = transactionsByCard[dao.selectedWalletCard!!.cardId] ?: mutableListOf()
        cardTransactions.add(transaction)
        cardTransactions.add(chargesTransaction)
        transactionsByCard[dao.selectedWalletCard!!.cardId] = cardTransactions
        return transaction
    }

    private fun createTopUpTransaction(dao: TopUpModelDAO): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = dao.status!!.code
        transaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp.id
        transaction.transactionDateTime = Calendar.getInstance().getTimeInMillis().toString()
        transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp)
        val topUpDetailDAO = TopUpDetailDAO()
        topUpDetailDAO.channelTypeId = dao.topUpDetail!!.channelTypeId
        topUpDetailDAO.amountAuthorized = dao.topUpDetail!!.amount
        topUpDetailDAO.currencyCode = dao.topUpDetail!!.currencyCode
        topUpDetailDAO.processingFee = dao.topUpDetail!!.processingFee
        if (dao.topUpDetail!!.channelTypeId == SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCreditDebitCard.id) {
            when (dao.topUpDetail!!.topUpMethod) {
                1 -> topUpDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeVisa.id
                2 -> topUpDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeMaster.id
                3 -> topUpDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeAmex.id
            }
        }
        transaction.topUpDetail = topUpDetailDAO
        var cardTransactions = transactionsByCard[dao.selectedWalletCard!!.cardId] ?: mutableListOf()
        cardTransactions.add(transaction)
        transactionsByCard[dao.selectedWalletCard!!.cardId] = cardTransactions
        return transaction
    }

    private fun createPreAuthTransaction(dao: PreAuthModelDAO): TransactionDAO? {
        try {
            val transaction = TransactionDAO()
            transaction.transactionStatusId = dao.status!!.code
            transaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeAuthCapture.id
            transaction.transactionDateTime = Calendar.getInstance().getTimeInMillis().toString()
            transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeAuthCapture)
            val preAuthDetailDAO = PreAuthDetailDAO()
            preAuthDetailDAO.channelTypeId = dao.preAuthDetail!!.channelTypeId
            preAuthDetailDAO.amountAuthorized = dao.preAuthDetail!!.amount
            preAuthDetailDAO.currencyCode = dao.preAuthDetail!!.currencyCode
            if (dao.preAuthDetail!!.channelTypeId == SSMobileWalletCoreEnumType.ChannelType.ChannelTypePreAuthCreditCard.id) {
                when (dao.preAuthDetail!!.preAuthMethod) {
                    1 -> preAuthDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeVisa.id
                    2 -> preAuthDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeMaster.id
                    3 -> preAuthDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeAmex.id
                }
            }
            transaction.preAuthDetailDAO = preAuthDetailDAO
            var cardTransactions = transactionsByCard[dao.selectedWalletCard!!.cardId] ?: mutableListOf()
            cardTransactions.add(transaction)
            transactionsByCard[dao.selectedWalletCard!!.cardId] = cardTransactions
            return transaction
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun createSpendingTransaction(dao: DirectSpendingModelDAO): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = dao.status!!.code
        transaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id
        transaction.transactionDateTime = Calendar.getInstance().getTimeInMillis().toString()
        transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending)
        val spendingDetailDAO = SpendingPassthroughDetailDAO()
        spendingDetailDAO.channelTypeId = dao.spendingPassthroughDetail!!.channelTypeId
        spendingDetailDAO.amountAuthorized = dao.spendingPassthroughDetail!!.amount
        spendingDetailDAO.traceNo = dao.spendingPassthroughDetail!!.traceNo
        spendingDetailDAO.currencyCode = dao.spendingPassthroughDetail!!.currencyCode
        spendingDetailDAO.merchantName = StringDecoder.copyValueOf("", 126)
        spendingDetailDAO.approvalCode = String.format(StringDecoder.copyValueOf("", 28), Random().nextInt(999999) + 1)
        spendingDetailDAO.cardTypeId = dao.spendingPassthroughDetail!!.creditDebitCard!!.cardTypeId
        spendingDetailDAO.billPaymentDetail = dao.spendingPassthroughDetail!!.billPaymentDetail
        transaction.spendingPassthroughDetail = spendingDetailDAO
        // Start from the first wallet card's transaction list, if any
        walletCards?.let { cards ->
            if (cards.isNotEmpty()) {
                var cardTransactions = transactionsByCard[cards[0].cardId] ?: mutableListOf()
                cardTransactions.add(transaction)
                transactionsByCard[StringDecoder.copyValueOf("", 49)] = cardTransactions
            }
        }
        return transaction
    }

    // ================================================================
    // JSON BUILDING & TRANSFER HELPERS
    // ================================================================

    private fun buildPayloadJson(messageDAO: Any?): String? {
        return try {
            val baseDAO = messageDAO as BaseDAO
            val innerMessage = baseDAO.messageObject as MessageDAO
            val payload = PayloadDAO()
            payload.udid = innerMessage.udid
            payload.timeZone = innerMessage.timeZone
            payload.language = innerMessage.language
            payload.timestamp = innerMessage.timestamp
            payload.nonce = innerMessage.nonce
            payload.salt = baseDAO.signature
            innerMessage.udid = null
            innerMessage.timeZone = null
            innerMessage.language = null
            innerMessage.timestamp = null
            innerMessage.nonce = null
            innerMessage.authToken = innerMessage.token
            payload.cipherText = gson.toJson(innerMessage)
            gson.toJson(payload)
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun partitionTransfers(transfers: List<WalletTransferDetailDAO>): Pair<ArrayList<WalletTransferDetailDAO>, ArrayList<WalletTransferDetailDAO>> {
        val success = ArrayList<WalletTransferDetailDAO>()
        val failure = ArrayList<WalletTransferDetailDAO>()
        if (transfers.size == 1) {
            val mobileNo = transfers[0].userProfile!!.mobileNo!!
            val lastDigit = mobileNo.substring(mobileNo.length - 1)
            val index = randomInRange(0, 10)
            if (lastDigit.toIntOrNull() != null && lastDigit.toInt() % 2 == 0 || !lastDigit.matches(Regex(StringDecoder.copyValueOf("", 63)))) {
                val transferDAO = WalletTransferDetailDAO()
                val userProfileDAO = UserProfileDAO()
                userProfileDAO.mobileNo = mobileNo
                transferDAO.userProfile = userProfileDAO
                failure.add(transferDAO)
            } else {
                val transferDAO = WalletTransferDetailDAO()
                val userProfileDAO = UserProfileDAO()
                userProfileDAO.mobileNo = mobileNo
                userProfileDAO.fullName = userProfiles!![index].fullName
                userProfileDAO.profileSettings = userProfiles!![index].profileSettings
                transferDAO.userProfile = userProfileDAO
                success.add(transferDAO)
            }
        } else {
            for (i in transfers.indices) {
                val mobileNo = transfers[i].userProfile!!.mobileNo!!
                val lastDigit = mobileNo.substring(mobileNo.length - 1)
                if (lastDigit.toIntOrNull() != null && lastDigit.toInt() % 2 == 0 || !lastDigit.matches(Regex(StringDecoder.copyValueOf("", 39)))) {
                    val transferDAO = WalletTransferDetailDAO()
                    val userProfileDAO = UserProfileDAO()
                    userProfileDAO.mobileNo = mobileNo
                    transferDAO.userProfile = userProfileDAO
                    failure.add(transferDAO)
                } else {
                    val transferDAO = WalletTransferDetailDAO()
                    val userProfileDAO = UserProfileDAO()
                    userProfileDAO.mobileNo = mobileNo
                    userProfileDAO.fullName = userProfiles!![i].fullName
                    userProfileDAO.profileSettings = userProfiles!![i].profileSettings
                    transferDAO.userProfile = userProfileDAO
                    success.add(transferDAO)
                }
            }
        }
        return Pair(success, failure)
    }

    private var topUpModel: TopUpModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private val transactionsByCard = HashMap<String, List<TransactionDAO>>()
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()
    private val banks: List<BankDAO>
    private val allowQrPayment: Boolean

    /**
     * Builds the transfer page for the selected card: P2P, payer, payee or split-bill entries,
     * paged by the paging values of [dao].
     */
    private fun buildTransferPage(dao: WalletTransferModelDAO, i: Int, type: TransferRequestType?): WalletTransferModelDAO {

        var response = WalletTransferModelDAO()
        var p2pEventList = arrayListOf<WalletTransferEventDetailDAO>()
        var p2pList = arrayListOf<WalletTransferDetailDAO>()

        /** setting the selected card on the response object */
        var tempSelectedCard = WalletCardDAO()
        tempSelectedCard.cardId = dao.selectedWalletCard?.cardId

        response.selectedWalletCard = tempSelectedCard
        val transactionList = transactionsByCard[tempSelectedCard.cardId] ?: arrayListOf()

        /** for getting transactions with p2p details (transfer to another wallet) */
        val transactionListTmp = transactionList.filter { transaction ->
            transaction.p2pDetail != null
        }
        /** end for getting transactions with p2p details (transfer to another wallet) */

        if (transactionListTmp.isEmpty() && allowQrPayment) {

            for(j in 0..i) {

                var walletTransferDetailDAO = WalletTransferDetailDAO()
                var tmpUserProfile = UserProfileDAO()
                var tmpProfileSettings = ProfileSettingsDAO()
                var tmpWalletTransferRequestDetailDAO = WalletTransferRequestDetailDAO()

                walletTransferDetailDAO.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                walletTransferDetailDAO.amount = generateValue(1, 2000).toString()
                walletTransferDetailDAO.transferDesc = StringDecoder.copyValueOf("", 126)

                tmpUserProfile.mobileNo = StringDecoder.copyValueOf("", 6)
                tmpUserProfile.fullName = StringDecoder.copyValueOf("", 22)

                tmpProfileSettings.walletId = StringDecoder.copyValueOf("", 4)

                tmpUserProfile.profileSettings = tmpProfileSettings
                walletTransferDetailDAO.userProfile = tmpUserProfile

                tmpWalletTransferRequestDetailDAO.transferRequestId = j.toString()
                tmpWalletTransferRequestDetailDAO.transferRequestStatusId = generateValue(100, 2)
                tmpWalletTransferRequestDetailDAO.transferRequestTypeId = TransferRequestType.TransferRequestTypePayer.id
                tmpWalletTransferRequestDetailDAO.transferRequestDateTime = generateTimeStamp()
                tmpWalletTransferRequestDetailDAO.transferRequestReason = StringDecoder.copyValueOf("", 100)

                walletTransferDetailDAO.transferRequestDetail = tmpWalletTransferRequestDetailDAO

                p2pList.add(walletTransferDetailDAO)
                response.p2pDetail = walletTransferDetailDAO

                var walletTransferDetailDAO2 = WalletTransferDetailDAO()
                var tmpUserProfile2 = UserProfileDAO()
                var tmpProfileSettings2 = ProfileSettingsDAO()
                var tmpWalletTransferRequestDetailDAO2 = WalletTransferRequestDetailDAO()

                walletTransferDetailDAO2.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                walletTransferDetailDAO2.amount = generateValue(1, 2000).toString()
                walletTransferDetailDAO2.transferDesc = StringDecoder.copyValueOf("", 53)

                tmpUserProfile2.mobileNo = StringDecoder.copyValueOf("", 9)
                tmpUserProfile2.fullName = StringDecoder.copyValueOf("", 75)

                tmpProfileSettings2.walletId = StringDecoder.copyValueOf("", 122)

                tmpUserProfile2.profileSettings = tmpProfileSettings2
                walletTransferDetailDAO2.userProfile = tmpUserProfile2

                tmpWalletTransferRequestDetailDAO2.transferRequestId = j.toString()

                tmpWalletTransferRequestDetailDAO2.transferRequestStatusId = generateValue(100, 3)

                tmpWalletTransferRequestDetailDAO2.transferRequestTypeId = TransferRequestType.TransferRequestTypePayee.id
                tmpWalletTransferRequestDetailDAO2.transferRequestDateTime = generateTimeStamp()
                tmpWalletTransferRequestDetailDAO2.transferRequestReason = StringDecoder.copyValueOf("", 3)

                walletTransferDetailDAO2.transferRequestDetail = tmpWalletTransferRequestDetailDAO2

                p2pList.add(walletTransferDetailDAO2)
                response.p2pDetail = walletTransferDetailDAO2
            }

            response.p2pList = p2pList
            response.loadMoreAvailable = true

            if (transactionList.stream().noneMatch { transaction ->
                    isSameTransferRequest(response, transaction)
                }) {

                var transactionDetailDAO = WalletTransferDetailDAO()

                transactionDetailDAO.transactionId = buildTransactionFromTransfer(response).transactionId

            }

        } else {
            when(type) {
                TransferRequestType.TransferRequestTypePayer -> {

                    var preSubList = transactionListTmp.filter {
                        it.p2pDetail?.transferRequestDetail?.transferRequestTypeId == TransferRequestType.TransferRequestTypePayer.id
                    }
                    var trDetailTmp : WalletTransferDetailDAO?

                    if (allowQrPayment) {

                        for(j in preSubList.subList((dao.pagingNo * dao.itemsPerPage - dao.itemsPerPage).coerceAtLeast(0),
                            min(preSubList.size,dao.pagingNo * dao.itemsPerPage))) {

                            trDetailTmp = j.p2pDetail

                            trDetailTmp?.amount = generateValue(1, 2000).toString()
                            trDetailTmp?.transferRequestDetail?.transferRequestStatusId = generateValue(100, 2)

                            trDetailTmp?.let { p2pList.add(it) }
                        }

                    } else {
                        for(j in preSubList.subList((dao.pagingNo * dao.itemsPerPage - dao.itemsPerPage).coerceAtLeast(0),
                            min(preSubList.size,dao.pagingNo * dao.itemsPerPage))) {

                            trDetailTmp = j.p2pDetail
                            trDetailTmp?.let { p2pList.add(it) }
                        }
                    }

                    response.loadMoreAvailable = preSubList.size > dao.pagingNo * dao.itemsPerPage

                    response.p2pList = p2pList

                    if (transactionList.stream().noneMatch { predicate:TransactionDAO ->
                            isSameP2pTransferRequest(response, predicate)
                        }) {

                        val tmpTransferDetailDAO = WalletTransferDetailDAO()
                        val tmpTransactionDAO = buildTransactionFromTransfer(response)
                        tmpTransferDetailDAO.transactionId = tmpTransactionDAO.transactionId

                    }

                }

                TransferRequestType.TransferRequestTypePayee -> {

                    var preSubList = transactionListTmp.filter {
                        it.p2pDetail?.transferRequestDetail?.transferRequestTypeId == TransferRequestType.TransferRequestTypePayee.id
                    }
                    var trDetailTmp: WalletTransferDetailDAO?

                    if (allowQrPayment) {

                        var tmpTransferRequestDetailDAO = preSubList.last().p2pDetail
                        var walletTransferRequestId = tmpTransferRequestDetailDAO?.transferRequestDetail?.transferRequestId?.toLong()

                        for(j in 0..i) {

                            var walletTransferDetailDAO = WalletTransferDetailDAO()
                            var tmpUserProfile = UserProfileDAO()
                            var tmpProfileSettings = ProfileSettingsDAO()
                            var tmpWalletTransferRequestDetailDAO = WalletTransferRequestDetailDAO()

                            walletTransferDetailDAO.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                            walletTransferDetailDAO.amount = generateValue(1, 2000).toString()
                            walletTransferDetailDAO.transferDesc = StringDecoder.copyValueOf("", 98)

                            tmpUserProfile.mobileNo = StringDecoder.copyValueOf("", 62)
                            tmpUserProfile.fullName = StringDecoder.copyValueOf("", 113)

                            tmpProfileSettings.walletId = StringDecoder.copyValueOf("", 120)

                            tmpUserProfile.profileSettings = tmpProfileSettings
                            walletTransferDetailDAO.userProfile = tmpUserProfile

                            tmpWalletTransferRequestDetailDAO.transferRequestId = (walletTransferRequestId?.let { it + (j + 1) }).toString()
                            tmpWalletTransferRequestDetailDAO.transferRequestStatusId = generateValue(100, 3)
                            tmpWalletTransferRequestDetailDAO.transferRequestTypeId = TransferRequestType.TransferRequestTypePayee.id
                            tmpWalletTransferRequestDetailDAO.transferRequestDateTime = generateTimeStamp()
                            tmpWalletTransferRequestDetailDAO.transferRequestReason = StringDecoder.copyValueOf("", 58)

                            walletTransferDetailDAO.transferRequestDetail = tmpWalletTransferRequestDetailDAO

                            p2pList.add(walletTransferDetailDAO)
                            response.p2pDetail = walletTransferDetailDAO

                        }

                    } else {
                        for(j in preSubList.subList((dao.pagingNo * dao.itemsPerPage - dao.itemsPerPage).coerceAtLeast(0),
                            min(preSubList.size,dao.pagingNo * dao.itemsPerPage))) {

                            trDetailTmp = j.p2pDetail
                            trDetailTmp?.let { p2pList.add(it) }
                        }
                    }

                    response.loadMoreAvailable = preSubList.size > dao.pagingNo * dao.itemsPerPage

                    response.p2pList = p2pList

                    if (transactionList.stream().noneMatch { predicate:TransactionDAO ->
                            isSameTransferRequest2(response, predicate)
                        }) {

                        val tmpTransferDetailDAO = WalletTransferDetailDAO()
                        val tmpTransactionDAO = buildTransactionFromTransfer(response)
                        tmpTransferDetailDAO.transactionId = tmpTransactionDAO.transactionId

                    }

                }

                TransferRequestType.TransferRequestTypeSplitBill -> {

                    if (allowQrPayment) {

                        var transferEventDetailDAO = WalletTransferEventDetailDAO()
                        transferEventDetailDAO.eventId = StringDecoder.copyValueOf("", 22)
                        transferEventDetailDAO.eventName = StringDecoder.copyValueOf("", 32)
                        transferEventDetailDAO.eventAmount = StringDecoder.copyValueOf("", 90)

                        /*** generate dummy data *****/

                        var p2PList = arrayListOf<WalletTransferDetailDAO>()
                        var walletTransferDetailDAO = WalletTransferDetailDAO()
                        var tmpUserProfile = UserProfileDAO()
                        var tmpProfileSettings = ProfileSettingsDAO()
                        var tmpWalletTransferRequestDetailDAO = WalletTransferRequestDetailDAO()

                        walletTransferDetailDAO.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                        walletTransferDetailDAO.amount = StringDecoder.copyValueOf("", 56)
                        walletTransferDetailDAO.transferDesc = StringDecoder.copyValueOf("", 65)

                        tmpUserProfile.mobileNo = StringDecoder.copyValueOf("", 89)
                        tmpUserProfile.fullName = StringDecoder.copyValueOf("", 62)

                        tmpProfileSettings.walletId = StringDecoder.copyValueOf("", 98)

                        tmpUserProfile.profileSettings = tmpProfileSettings
                        walletTransferDetailDAO.userProfile = tmpUserProfile

                        tmpWalletTransferRequestDetailDAO.transferRequestId = StringDecoder.copyValueOf("", 6)
                        tmpWalletTransferRequestDetailDAO.transferRequestStatusId = TransferRequestStatus.TransferRequestStatusApprove.id
                        tmpWalletTransferRequestDetailDAO.transferRequestTypeId = TransferRequestType.TransferRequestTypeSplitBill.id
                        tmpWalletTransferRequestDetailDAO.transferRequestDateTime = System.currentTimeMillis().toString()
                        tmpWalletTransferRequestDetailDAO.transferRequestReason = StringDecoder.copyValueOf("", 7)

                        walletTransferDetailDAO.transferRequestDetail = tmpWalletTransferRequestDetailDAO

                        p2PList.add(walletTransferDetailDAO)

                         var walletTransferDetailDAO2 = WalletTransferDetailDAO()
                         var tmpUserProfile2 = UserProfileDAO()
                         var tmpProfileSettings2 = ProfileSettingsDAO()
                        var tmpWalletTransferRequestDetailDAO2 = WalletTransferRequestDetailDAO()

                        walletTransferDetailDAO2.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                        walletTransferDetailDAO2.amount = StringDecoder.copyValueOf("", 50)
                        walletTransferDetailDAO2.transferDesc = StringDecoder.copyValueOf("", 17)

                        tmpUserProfile2.mobileNo = StringDecoder.copyValueOf("", 23)
                        tmpUserProfile2.fullName = StringDecoder.copyValueOf("", 16)

                        tmpProfileSettings2.walletId = StringDecoder.copyValueOf("", 1)

                        tmpUserProfile2.profileSettings = tmpProfileSettings2
                        walletTransferDetailDAO2.userProfile = tmpUserProfile2

                        tmpWalletTransferRequestDetailDAO2.transferRequestId = StringDecoder.copyValueOf("", 41)
                        tmpWalletTransferRequestDetailDAO2.transferRequestStatusId = TransferRequestStatus.TransferRequestStatusApprove.id
                        tmpWalletTransferRequestDetailDAO2.transferRequestTypeId = TransferRequestType.TransferRequestTypeSplitBill.id
                        tmpWalletTransferRequestDetailDAO2.transferRequestDateTime = System.currentTimeMillis().toString()
                        tmpWalletTransferRequestDetailDAO2.transferRequestReason = StringDecoder.copyValueOf("", 36)

                        walletTransferDetailDAO2.transferRequestDetail = tmpWalletTransferRequestDetailDAO2

                        p2PList.add(walletTransferDetailDAO2)

                         var walletTransferDetailDAO3 = WalletTransferDetailDAO()
                         var tmpUserProfile3 = UserProfileDAO()
                         var tmpProfileSettings3 = ProfileSettingsDAO()
                        var tmpWalletTransferRequestDetailDAO3 = WalletTransferRequestDetailDAO()

                        walletTransferDetailDAO3.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                        walletTransferDetailDAO3.amount = StringDecoder.copyValueOf("", 124)
                        walletTransferDetailDAO3.transferDesc = StringDecoder.copyValueOf("", 20)

                        tmpUserProfile3.mobileNo = StringDecoder.copyValueOf("", 23)
                        tmpUserProfile3.fullName = StringDecoder.copyValueOf("", 4)

                        tmpProfileSettings3.walletId = StringDecoder.copyValueOf("", 119)

                        tmpUserProfile3.profileSettings = tmpProfileSettings3
                        walletTransferDetailDAO3.userProfile = tmpUserProfile3

                        tmpWalletTransferRequestDetailDAO3.transferRequestId = StringDecoder.copyValueOf("", 54)
                        tmpWalletTransferRequestDetailDAO3.transferRequestStatusId = TransferRequestStatus.TransferRequestStatusPending.id
                        tmpWalletTransferRequestDetailDAO3.transferRequestTypeId = TransferRequestType.TransferRequestTypeSplitBill.id
                        tmpWalletTransferRequestDetailDAO3.transferRequestDateTime = System.currentTimeMillis().toString()
                        tmpWalletTransferRequestDetailDAO3.transferRequestReason = StringDecoder.copyValueOf("", 38)

                        walletTransferDetailDAO3.transferRequestDetail = tmpWalletTransferRequestDetailDAO3

                        p2PList.add(walletTransferDetailDAO3)

                         var walletTransferDetailDAO4 = WalletTransferDetailDAO()
                         var tmpUserProfile4 = UserProfileDAO()
                         var tmpProfileSettings4 = ProfileSettingsDAO()
                        var tmpWalletTransferRequestDetailDAO4 = WalletTransferRequestDetailDAO()

                        walletTransferDetailDAO4.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                        walletTransferDetailDAO4.amount = StringDecoder.copyValueOf("", 50)
                        walletTransferDetailDAO4.transferDesc = StringDecoder.copyValueOf("", 50)

                        tmpUserProfile4.mobileNo = StringDecoder.copyValueOf("", 50)
                        tmpUserProfile4.fullName = StringDecoder.copyValueOf("", 21)

                        tmpProfileSettings4.walletId = StringDecoder.copyValueOf("", 37)

                        tmpUserProfile4.profileSettings = tmpProfileSettings4
                        walletTransferDetailDAO4.userProfile = tmpUserProfile4

                        tmpWalletTransferRequestDetailDAO4.transferRequestId = StringDecoder.copyValueOf("", 14)
                        tmpWalletTransferRequestDetailDAO4.transferRequestStatusId = TransferRequestStatus.TransferRequestStatusPending.id
                        tmpWalletTransferRequestDetailDAO4.transferRequestTypeId = TransferRequestType.TransferRequestTypeSplitBill.id
                        tmpWalletTransferRequestDetailDAO4.transferRequestDateTime = System.currentTimeMillis().toString()
                        tmpWalletTransferRequestDetailDAO4.transferRequestReason = StringDecoder.copyValueOf("", 64)

                        walletTransferDetailDAO4.transferRequestDetail = tmpWalletTransferRequestDetailDAO4

                        p2PList.add(walletTransferDetailDAO4)
                        transferEventDetailDAO.p2pList = p2PList
                        p2pEventList.add(transferEventDetailDAO)

                        response.eventList = p2pEventList

                        /** keep the event once in the stored events, matched by its id */
                        if (transferEvents.firstOrNull { it.eventId == transferEventDetailDAO.eventId } == null) {
                            transferEvents.add(transferEventDetailDAO)
                        }

                    } else {

                        response.eventList = transferEvents

                    }

                }

                else -> {

                    var preSubList = transactionListTmp.filter {
                        it.p2pDetail?.transferRequestDetail?.transferRequestTypeId == TransferRequestType.TransferRequestTypePayee.id ||
                                it.p2pDetail?.transferRequestDetail?.transferRequestTypeId == TransferRequestType.TransferRequestTypePayer.id
                    }
                    var trDetailTmp : WalletTransferDetailDAO?

                    for(j in preSubList) {

                        trDetailTmp = j.p2pDetail
                        trDetailTmp?.let { p2pList.add(it) }
                    }

                    response.p2pList = p2pList

                    response.loadMoreAvailable = false

                }

            }
        }

        response.pagingNo = dao.pagingNo
        response.itemsPerPage = dao.itemsPerPage

        return response

    }

    private var billPaymentDetailList: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfileList: ArrayList<UserProfileDAO>? = null
    private val amountMultiplier: String
    private val configuredValue: String

    // True when the transaction belongs to the same transfer request as the first entry of the model.
    private fun isMatchingTransferRequest(transferModel: WalletTransferModelDAO, transaction: TransactionDAO): Boolean {
        if (transaction.p2pDetail != null && transaction.p2pDetail?.transferRequestDetail != null) {
            val transferRequestId = transaction.p2pDetail?.transferRequestDetail?.transferRequestId
            val modelTransferRequestId = transferModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId
            if (transferRequestId == modelTransferRequestId) {
                return true
            }
        }
        return false
    }

    private fun addAmounts(amount: String?, addition: String): String {
        if (amount != null && !amount.equals("", ignoreCase = true)) {
            return (amount.toFloat() + addition.toFloat()).toLong().toString()
        }
        return ""
    }

    private fun scaleAmount(amount: String?): String? {
        return try {
            if (amount != null && !amount.equals("", ignoreCase = true)) {
                (amount.toFloat() * amountMultiplier.toFloat()).toLong().toString()
            } else {
                ""
            }
        } catch (e: InternalProcessingException) {
            null
        }
    }

    private fun constantText(): String {
        return StringDecoder.copyValueOf("", 12)
    }

    private fun updateProfile(updateProfileModel: UpdateProfileModelDAO) {}

    companion object {
        private var sharedInstance: WalletRequestHandler2? = null

        val instance: WalletRequestHandler2
            get() {
                if (sharedInstance == null) {
                    synchronized(WalletRequestHandler2::class.java) {
                        if (sharedInstance == null) sharedInstance = WalletRequestHandler2()
                    }
                }
                return sharedInstance!!
            }

        // Builds the top-up request text; an MD5 hex digest of selected parameters is added before serialising.
        fun buildTopUpRequest(topUpModel: TopUpModelDAO): String {
            val parseLinked = LinkedHashMap<String, String>()
            parseLinked.put(StringDecoder.copyValueOf("", 8), StringDecoder.copyValueOf("", 91))
            when (SSMobileWalletCoreEnumType.TopUpMethodType.findById(topUpModel.topUpDetail!!.topUpMethod)) {
                SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking -> parseLinked.put(StringDecoder.copyValueOf("", 92), "")
                SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeVisa -> parseLinked.put(StringDecoder.copyValueOf("", 100), "")
                SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeMastercard -> parseLinked.put(StringDecoder.copyValueOf("", 1), "")
                SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeAmex -> parseLinked.put(StringDecoder.copyValueOf("", 94), "")
                else -> {}
            }
            parseLinked.put(StringDecoder.copyValueOf("", 44), StringDecoder.copyValueOf("", 13))
            parseLinked.put(StringDecoder.copyValueOf("", 58), StringDecoder.copyValueOf("", 41))
            parseLinked.put(StringDecoder.copyValueOf("", 125), StringDecoder.copyValueOf("", 99))
            parseLinked.put(StringDecoder.copyValueOf("", 70), StringDecoder.copyValueOf("", 119))
            parseLinked.put(StringDecoder.copyValueOf("", 110), StringDecoder.copyValueOf("", 55))
            parseLinked.put(StringDecoder.copyValueOf("", 53), StringDecoder.copyValueOf("", 5))
            parseLinked.put(StringDecoder.copyValueOf("", 124), "")
            val firstValue = parseLinked.get(StringDecoder.copyValueOf("", 46))
            val hashSource = (firstValue.toString() + "" + parseLinked.get(StringDecoder.copyValueOf("", 115)) + parseLinked.get(StringDecoder.copyValueOf("", 119)) + parseLinked.get(StringDecoder.copyValueOf("", 106)) + parseLinked.get(StringDecoder.copyValueOf("", 105)))
            val hashBytes = HashUtil.md5(hashSource.toByteArray(Charset.forName(StringDecoder.copyValueOf("", 24))))
            val hashHex = HexUtil.encodeToString(hashBytes)
            parseLinked.put(StringDecoder.copyValueOf("", 63), hashHex)
            parseLinked.put(StringDecoder.copyValueOf("", 102), StringDecoder.copyValueOf("", 41))
            parseLinked.put(StringDecoder.copyValueOf("", 17), "")
            parseLinked.put(StringDecoder.copyValueOf("", 26), "")
            val builder: StringBuilder = StringBuilder()
            builder.append(StringDecoder.copyValueOf("", 92))
            builder.append(StringDecoder.copyValueOf("", 115))
            builder.append(StringDecoder.copyValueOf("", 41))
            for (key in parseLinked.keys) {
                builder.append("" + key + "" + parseLinked.get(key).toString() + (""))
            }
            builder.append(StringDecoder.copyValueOf("", 36))
            builder.append(StringDecoder.copyValueOf("", 15))
            builder.append(StringDecoder.copyValueOf("", 29))
            return builder.toString()
        }
    }

    /**
     * Keeps the SSMobileWalletInit passed at construction; the reference is never reassigned.
     */
    // (moved from a piece declared as: class WalletRequestHandler2( private val initRef: SSMobileWalletInit, ))
}
