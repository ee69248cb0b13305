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
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletActionModelDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.OtpType
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletHomeSummaryModelDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowAccountType.DuitNowAccountTypeFundTransfer
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusInactive
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspended
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspendedByBank
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeAccNo
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeArmyPolice
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeBusinessRegNo
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeMobileNo
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeNric
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypePassport
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginMode.LoginModeNormal
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal
import org.junit.Assert
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDetailDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusDecline
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusVoid
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType
import my.com.elnefen.SSMobileWalletCore.service.dao.BindCardDetailDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.AccountSettingsType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WalletAccountType.WalletAccountTypeSupplementary
import java.util.Arrays
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.FeeRetrievalMethod
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentAmountType.BillPaymentAmountTypeDynamic
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentAmountType.BillPaymentAmountTypeStatic
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentFieldInputType.BillPaymentFieldInputTypeAlphaNumeric
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentFieldInputType.BillPaymentFieldInputTypeMobileNumeric
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentFieldInputType.BillPaymentFieldInputTypeNRIC
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentFieldInputType.BillPaymentFieldInputTypeNumeric
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentMethod
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentTransactionType.BillPaymentTransactionTypeETU
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillerPlatformType.BillerPlatformTypeBillPayment
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillerPlatformType.BillerPlatformTypeMobilePrepaid
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardFormType.CardFormTypePhysical
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardOrientationType.CardOrientationTypeHorizontal
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType.CardTypeJcb
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType.CardTypeVisa
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCValidityStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType.GatewayTypeNapas
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietcomBank
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietinBank
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalVerified
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeFBMessenger
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeFacebook
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeHotline
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeInstagram
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeOther
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeWebsite
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType.SocialUrlTypeWhatsapp
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TargetProductServerType.TargetProductServerTypeCrm
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TargetProductServerType.TargetProductServerTypeEcom
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TargetProductServerType.TargetProductServerTypePos
import my.com.elnefen.SSMobileWalletCore.service.dao.CurrencyFormatDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AppContentConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AppFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CouponFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CrmConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerAppInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerCRMFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerWalletAccFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PosOrderingConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.RedeemPointsFeatureConfigDAO

class WalletRequestSimulator {
    private var counter: Int = 0
    private var isEnabled: Boolean = false
    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var topUpModel: TopUpModelDAO? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var boundCards: ArrayList<WalletCardDAO>? = null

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
                val walletConfig: WalletConfigDAO = SessionStore.getInstance().getWalletConfig()!!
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
                    topUpDetail.isBindCardRequestFailed = false

                    val tempCard = this.topUpModel!!.topUpDetail!!.creditDebitCard

                    val updatedCard: WalletCardDAO? = if (tempCard!!.cardId != null) {
                        this.boundCards!!.stream().filter {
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
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null
    private var merchantDetails2: ArrayList<MerchantDetailDAO>? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var ekycRetryCounter: Int = 0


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
            val uDAO = SessionStore.getInstance().getUserProfile()

            if (uDAO != null) {
                userProfileDAO.ekycStatusId = uDAO.ekycStatusId
                userProfileDAO.ekycValidityStatusId = uDAO.ekycValidityStatusId
                userProfileDAO.riskProfileAssessmentStatusId = uDAO.riskProfileAssessmentStatusId
                userProfileDAO.riskProfileAssessmentRejectionReason = uDAO.riskProfileAssessmentRejectionReason
                userProfileDAO.dueDiligenceCheckList = uDAO.dueDiligenceCheckList
            }

            userProfileDAO.ekycRetryCounter = ekycRetryCounter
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

    private var initialized: Boolean = false
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    private var deleteAll: Boolean = false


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
                    if (filterDAO.filterTypeId == SSMobileWalletCoreEnumType.FilterType.FilterTypeMerchantSupportedProductType.id) {
                        val text = filterDAO!!.filterValues!!.get(0)
                    }
                    if (filterDAO.filterTypeId == SSMobileWalletCoreEnumType.FilterType.FilterTypeMerchantGroupId.id) {
                        val text2 = filterDAO!!.filterValues!!.get(0)
                    }
                    if (filterDAO.filterTypeId == SSMobileWalletCoreEnumType.FilterType.FilterTypeOrderReceivalType.id) {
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
            filterDAO.filterTypeId = SSMobileWalletCoreEnumType.FilterType.FilterTypeNotificationType.id
            filterDAO.filterValues = ArrayList()
            for (notificationType in SSMobileWalletCoreEnumType.NotificationType.values()) {
                (filterDAO.filterValues as ArrayList<String>).add(notificationType.idAsString)
            }
            (filterDAO.filterValues as ArrayList<String>).removeAt(0)
            (result.filterList as ArrayList<FilterDAO>).add(filterDAO)
        }

        // Notifications accumulate per type across pages
        for (filterId in result.filterList!!.get(0).filterValues!!) {
            val coupons = buildNotifications(filterId.toInt(), requestModel.pagingNo)!!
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
                val couponsList = notificationMap.get(filterId)!!
                (result.notificationList as ArrayList<NotificationDAO>).addAll(couponsList)
            }
        } else {
            val couponsList = notificationMap.get(result.filterList!!.get(0).filterValues!!.get(0))!!
            (result.notificationList as ArrayList<NotificationDAO>).addAll(couponsList)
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

    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()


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
        val profileBarcode = QrCodeSamples.buildConsumerWalletQr(getCurrentMobileNo(), StringDecoder.copyValueOf("", 25), currentFullName, currentMobileNo, currentEmail)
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
                val occupations = ParameterLoader.getOccupationList(context)
                    .map { p ->
                        OccupationDAO().also { it.occupationTypeId = p.paramId.toString(); it.occupationName = p.paramName }
                    }
                    as MutableList<OccupationDAO>

                val industries = ParameterLoader.getIndustryList(context)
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

    // (moved from a piece declared as: class WalletRequestSimulator( private val channelName: String, private val currencyCode: String, private val maxRetries: Int ))

    private fun buildRegistrationMessage(endpoint: CoreServiceType, wrappedRequest: Any?): Any {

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
                    userSession!!.userProfile = SessionStore.getInstance().getUserProfile()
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
        endpoint: CoreServiceType,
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

                val merchant = getMerchantDetail(it.mid)
                it.merchantName = merchant?.shopName
                it.trxRefNo = requestModelDAO.spendingDetail?.trxRefNo

                // Pay Bill
                if (requestModelDAO.spendingDetail?.billPaymentDetail != null) {
                    val billPaymentDetailResult: BillPaymentDetailDAO
                    if (requestModelDAO.spendingDetail?.billPaymentDetail?.billPaymentMethod == SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodWebView.id) {
                        billPaymentDetailResult = buildMobileTopupDetail(SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id)!!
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
                    if (getMerchantDetail(requestModelDAO.spendingDetail?.mid) != null) {
                        val merchantDAOResult = getMerchantDetail(requestModelDAO.spendingDetail?.mid)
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
    // (moved from a piece declared as: class WalletRequestSimulator( private val batchSize: Int, private val allowOffline: Boolean, private val countryCode: String ))


    private var isRefreshing = false

    // In-memory data
    private var userProfileList: ArrayList<UserProfileDAO>? = null




    // Applies a requested max spending limit to the matching wallet card and echoes the settings back.
    @Throws(SSError::class)
    private fun buildHistoryMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any {
        val baseDAO = request as BaseDAO
        val messageObject = baseDAO.getMessageObject() as MessageDAO
        val modelDAO = messageObject.getRequestModel() as WalletCardModelDAO

        val res = MessageDAO()

        val responseModel = WalletCardModelDAO()

        val walletCard = walletCards?.first { it.walletAccountNo == modelDAO.selectedWalletCard?.walletAccountNo }
        walletCard?.let {
            val currentLimit = modelDAO.accountSettingsList?.firstOrNull { it.accountSettingsTypeId == SSMobileWalletCoreEnumType.AccountSettingsType.MaxTransactionSpending.id }?.newSpendingLimit ?:
                    walletCard.creditLimit
            walletCard.creditLimit = currentLimit
        }

        val selectedCard = WalletCardDAO()
        selectedCard.walletAccountNo = modelDAO.selectedWalletCard?.walletAccountNo

        responseModel.selectedWalletCard = selectedCard
        responseModel.accountSettingsList = modelDAO.accountSettingsList

        res.responseModel = responseModel

        return res

    }

    @Throws(SSError::class)
    private fun buildLocaleMessage(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any? {
        try {
            val baseDAO = request as BaseDAO
            val messageObject = baseDAO.getMessageObject() as MessageDAO

            val r = MessageDAO()

            val responseModel = RegisterModelDAO()
            responseModel.gatewayBaseUrl = StringDecoder.copyValueOf("", 4)
            responseModel.gatewayRequestUrl = withTimestamp(StringDecoder.copyValueOf("", 85))
            responseModel.transactionRequestId = StringDecoder.copyValueOf("", 49)

            r.responseModel = responseModel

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

        val responseModel = WalletCardModelDAO()

        responseModel.isRefreshAll = walletCardModelDAO.isRefreshAll
        responseModel.isWebCdcvmBlocked = walletCardModelDAO.isWebCdcvmBlocked
        responseModel.selectedWalletCardIdList = walletCardModelDAO.selectedWalletCardIdList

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

        responseModel.userProfile = userPrimaryProfileDAO

        responseModel.walletCardList = walletCards

        responseModel.totalWalletCardCount = walletCards?.size ?: -1
        responseModel.totalPrepaidCard = batchSize - (walletCards?.size ?: -1)

        responseModel.isWebCdcvmBlocked = isRefreshing

        responseModel.topUpFavouriteCardList = boundCards?.toList()

        responseModel.billPaymentFavouriteList = billPaymentDetails

        responseModel.supplementaryProfileList = userProfileList

        if (walletCardModelDAO.unblockWebCdcvm) {
            responseModel.isWebCdcvmBlocked = false
        }

        if (SessionStore.getInstance().getWalletConfig()?.userPermissionFeatureConfig?.isAllowIssueCard ?: false) {
            responseModel.totalPrepaidCard = 5
        }

        res.responseModel = responseModel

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
        val responseModel = WalletCardModelDAO()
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

        responseModel.selectedWalletCard = cardDAO

        baseMessageDAO.responseModel = responseModel

        return baseMessageDAO
    }

    // Builds the response messages for backup, profile settings, QR barcode and login requests.
    // Members used here but declared elsewhere in this class:
    //   val currentMobileNo: String
    //   fun createUserSessionData(loginId: String, mobileNoCountryCode: String, profile: UserProfileDAO?, label: String, profileTypeId: Int): UserSessionCreatedDataDAO
    // (moved from a piece declared as: class WalletRequestSimulator(  private val loginMode: SSMobileWalletCoreEnumType.LoginMode, private val currencyCode: String, private val defaultProfileTypeId: Int, private val riskProfileEnabled: String, private val riskProfileRequestUrl: String, private val riskProfileResponseUrl: String  ))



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
            QrCodeSamples.buildConsumerWalletQr(
                getCurrentMobileNo(),
                StringDecoder.copyValueOf("", 33),
                fullName!!,
                mobileNo!!,
                email!!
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
        loginModelDAO.loginMode = loginMode.id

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
                        mobileNumberVo = loginModelDAOIn.loginId,
                        countryCodeVo = loginModelDAOIn.mobileNoCountryCode,
                        userProfileDAO = null,
                        valueChange = getCurrentMobileNo(),
                        profileTypeDftSetting = SessionStore.getInstance().getUserProfile()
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

                messageDAO.walletId = getCurrentMobileNo()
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
                    SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id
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
                SSMobileWalletCoreEnumType.IndustryType.IndustryTypeAgriculture.id.toString()
            cardOrderDAO.occupationTypeId =
                SSMobileWalletCoreEnumType.OccupationType.OccupationTypeCorporate.id.toString()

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
        userProfile.ekycStatusId = SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusUnknown.id

        for (walletProfileDAO in walletProfileList!!) {

            if (appVersion2.toBoolean()) {
                if (riskProfileEnabled.toBoolean()) {
                    userProfile.riskProfileAssessmentStatusId =
                        SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id

                    userProfile.ekycValidityStatusId =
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

                            userProfile.ekycValidityStatusId =
                                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

                            if (local != null) {
                                local.riskProfileAssessmentStatusId =
                                    userProfile.riskProfileAssessmentStatusId
                            }
                            if (local != null) {
                                local.ekycValidityStatusId =
                                    userProfile.ekycValidityStatusId
                            }
                        } else {
                            walletProfileDAO.profileTypeId = requestModel.userProfile?.profileTypeId
                                ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id

                            userProfile.riskProfileAssessmentStatusId =
                                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusVerified.id

                            userProfile.ekycValidityStatusId =
                                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

                            if (local != null) {
                                local.riskProfileAssessmentStatusId =
                                    userProfile.riskProfileAssessmentStatusId
                            }
                            if (local != null) {
                                local.ekycValidityStatusId =
                                    userProfile.ekycValidityStatusId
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
                        userProfile.ekycStatusId =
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
                            userProfile.ekycStatusId =
                                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id
                            walletProfileDAO.profileTypeId =
                                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                            profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 61)
                            profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 7)
                            profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("qqrstuvwxyz{", 96)
                        } else {
                            userProfile.ekycStatusId =
                                SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusFailed.id
                            userProfile.ekycRetryCounter = ++ekycRetryCounter
                            userProfile.ekycReason = StringDecoder.copyValueOf("", 53)
                            walletProfileDAO.profileTypeId =
                                SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id
                            profileSettings.emoneyMaxAmount = ""
                            profileSettings.maxDailyLimit = ""
                            profileSettings.maxMonthlyLimit = ""
                        }
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance -> {
                        userProfile.ekycStatusId =
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance.id
                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 67)
                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("gefghi", 84)
                        profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 48)
                    }

                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium -> {
                        userProfile.ekycStatusId =
                            SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id
                        walletProfileDAO.profileTypeId =
                            SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium.id
                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf(",./pqrs", 61)
                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("756789", 36)
                        profileSettings.maxMonthlyLimit =
                            StringDecoder.copyValueOf("egcdef", 113)

                        val uamEkyc = SessionStore.getInstance().getUamConfig()?.ekycConfig?.ekycAccountUpgradeFee

                        //Update wallet balance by ekycAccountUpgradeFee in sessionStore walletCards
                        val assumeWalletAmount = (walletCards?.get(0)?.cardBalance?.toInt() ?: 0) - (uamEkyc?.toInt() ?: 0)

                        walletCards?.get(0)?.cardBalance = assumeWalletAmount.toString()
                        SessionStore.getInstance().setCardList(walletCards)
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

        userSession!!.userProfile!!.ekycStatusId = userProfile.ekycStatusId

        val profile: UpdateProfileModelDAO = UpdateProfileModelDAO()
        profile.userProfile = userProfile
        profile.userPermissionFeatureConfig =
            userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig
        if (userProfile.riskProfileAssessmentStatusId == SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id) {
            profile.riskProfileAssessmentRequestUrl = riskProfileRequestUrl
            profile.riskProfileAssessmentResponseUrl = riskProfileResponseUrl
        }

        responseModel.responseModel = profile

        updateProfile(profile)

        return responseModel
    }

    private fun buildPostValidationMessage(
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
            responseModel.isValidated = true
            responseModel.isReferralRewardRedeemed = true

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
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private var favouriteDetails: List<FavouriteDetailDAO>? = null

    // set when the handler is constructed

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
                                                                          if (SessionStore.getInstance().getUserProfile() != null) SessionStore.getInstance().getUserProfile()!!.walletProfileList!![0].profileTypeId else defaultProfileTypeId)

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
                    boundCards!!.removeIf { dao ->
                        matchSelectedCard(this, dao)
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
        responseModel?.loginTypeId = requestModel!!.loginTypeId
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
        message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(status.id).toString()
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
          message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(status.id).toString()
        }

        val transactionDetailDAO = createPreAuthTransaction(responseModelDAO)!!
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



    private var billPaymentDetailList: ArrayList<BillPaymentDetailDAO>? = null
    // boolean flag kept as text; enables the eKYC matching score check

    private fun buildPreAuthMessage(serviceType: CoreServiceType,
                                    oRequestBodyFromClient : Any?): Any {
        var responseMessage : MessageDAO
        val oRequestMessageDAO = (oRequestBodyFromClient as BaseDAO).getMessageObject() as MessageDAO
        var oRequestRegisterModelDAO = oRequestMessageDAO.requestModel as RegisterModelDAO
        // create response object dao
        responseMessage = MessageDAO()
        var oResponseLoginModelDAO : RegisterModelDAO = RegisterModelDAO()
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
            oResponseModelDAO.isOtpValidationRequired = true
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
            oResponseModelDAO.isLoadMoreAvailable = false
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
        oResponseModelDAO.isLoadMoreAvailable = true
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


    private fun buildContactMessage(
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
        if (p2pTransactions.isEmpty() && allowTransfers) {
            buildTransferPage(requestDao, 10, null)
        }
        val payeeTransactions = p2pTransactions.filter {
            it.p2pDetail?.transferRequestDetail?.transferRequestTypeId ==
                SSMobileWalletCoreEnumType.TransferRequestType.TransferRequestTypePayee.id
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
                        SSMobileWalletCoreEnumType.TransferRequestType.TransferRequestTypePayee.id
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
                            userProfile.mobileNo = SessionStore.getInstance().getUserProfile()?.mobileNo
                            userProfile.fullName = SessionStore.getInstance().getUserProfile()?.fullName
                        }
                        val profileSettings = ProfileSettingsDAO()
                        profileSettings.walletId = participant.userProfile?.profileSettings?.walletId
                        userProfile.profileSettings = profileSettings
                        transferDetail.userProfile = userProfile
                        val requestDetailDao = WalletTransferRequestDetailDAO()
                        requestDetailDao.transferRequestId =
                            generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + sequence
                        try {
                            if (transferDetail.userProfile?.fullName != SessionStore.getInstance().getUserProfile()?.fullName) {
                                requestDetailDao.transferRequestStatusId = ThreadLocalRandom.current().nextInt(100, 103)
                            } else {
                                requestDetailDao.transferRequestStatusId =
                                    SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove.id
                            }
                        } catch (e: SSError) {
                        }
                        requestDetailDao.transferRequestTypeId =
                            SSMobileWalletCoreEnumType.TransferRequestType.TransferRequestTypeSplitBill.id
                        requestDetailDao.transferRequestDateTime = System.currentTimeMillis().toString()
                        transferDetail.transferRequestDetail = requestDetailDao
                        transferDetail.channelTypeId =
                            SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferFundTransfer.id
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
    private fun buildBalanceMessage(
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
            SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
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
            SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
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

    // Part of the WalletRequestSimulator class. It holds the code that builds a profile update
    // response from a request, using the profile and merchant data kept by the class.
    // Members used here but declared in other parts of the class:
    //   private fun initUserProfiles()
    //   private fun seedMerchantCategories()
    private var primaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var secondaryMerchantDetails: ArrayList<MerchantDetailDAO>? = null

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


    private fun buildLoginResponse2(
        endpoint: CoreServiceType,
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
        endpoint: CoreServiceType,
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
            SessionStore.getInstance().getUserProfile()?.riskProfileAssessmentStatusId =
                loginModelDAO.userSessionCreatedData?.userProfile?.riskProfileAssessmentStatusId
            SessionStore.getInstance().getUserProfile()?.ekycValidityStatusId =
                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

            dao.responseModel = loginModelDAO

            dao
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildDirectSpendingResponse(
        endpoint: CoreServiceType,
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

        val responseModel = DirectSpendingModelDAO()
        responseModel.transactionRequestId = StringDecoder.copyValueOf("", 86)
        responseModel.gatewayRequestUrl = withTimestamp(gatewayBaseUrl)
        responseModel.gatewayBaseUrl =
                StringDecoder.copyValueOf("", 56)
        responseModel.gatewayRequestUrl = withTimestamp(gatewayBaseUrl)
        responseModel.gatewayBaseUrl =
                StringDecoder.copyValueOf("", 21)
        dao.responseModel = responseModel
        this.directSpendingModel = directSpendingModelDAO

        return dao
    }

    @Throws(SSError::class)
    private fun buildCardMessage(
        endpoint: CoreServiceType,
        data: Any?
    ): Any? {
        val requestModel =
            ((data as BaseDAO).messageObject as MessageDAO).requestModel
        var spendingModelDAO = requestModel as SpendingModelDAO

        val dao = MessageDAO()
        val errorResponseModel = SpendingModelDAO()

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

        errorResponseModel.spendingDetail = spendingModelDAO.spendingDetail
        val amount = spendingModelDAO.spendingDetail?.amount?.toLong() ?: 0L // default 0 if null
        val balance = walletCard?.cardBalance?.toLong() ?: 0L // default 0 if null

        if (amount > balance) {
            dao.error = BaseServiceErrorDAO()
            dao.error.code=StringDecoder.copyValueOf("", 25)
            dao.error.message=StringDecoder.copyValueOf("", 28)
            spendingModelDAO = errorResponseModel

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

    // (moved from a piece declared as: class WalletRequestSimulator( private val banks: List<BankDAO> = emptyList() ))

    // ---- Constants ---------------------------------------------------------


    // ---- Mutable state -----------------------------------------------------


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
                    boundCards!!.stream()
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

    // (moved from a piece declared as: internal class WalletRequestSimulator)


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
            proxy.isAllowMaintenance = true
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
                    proxies[index].isAllowMaintenance = true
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
                    detail.isRetriggerRequired = false
                    detail.isDomesticQr        = true
                    detail.qrCodeType        = StringDecoder.copyValueOf("", 6)
                    detail.channelTypeId     =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingMerchantPresentedStatic.id
                }

                // ---------- Merchant‑presented dynamic QR ----------
                PaymentCodeType.DYNAMIC_FP -> {
                    detail.amountAuthorized     = StringDecoder.copyValueOf("", 38)
                    detail.isRetriggerRequired       = false
                    detail.barcodeDataAmount       = StringDecoder.copyValueOf("", 32)
                    detail.isDomesticQr              = true
                    detail.isDynamicQr               = true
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
                        detail.isRetriggerRequired = true
                    } else {
                        if (modelDao.spendingDetail?.amount != null && modelDao.spendingDetail?.amount?.isNotEmpty() == true) {
                            detail.amountAuthorized = modelDao.spendingDetail?.amount
                            detail.barcodeDataAmount = modelDao.spendingDetail?.amount
                        }
                        detail.isRetriggerRequired = false
                    }
                    detail.isDomesticQr = true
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
                        detail.isRetriggerRequired = false
                    } else {
                        detail.amountAuthorized =
                            StringDecoder.copyValueOf("", 60)
                        detail.barcodeDataAmount =
                            StringDecoder.copyValueOf("", 1)
                        detail.isRetriggerRequired = false
                    }
                    detail.isDomesticQr    = true
                    detail.isDynamicQr     = true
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
                            scaleAmount(modelDao.spendingDetail?.amount)
                    }
                    detail.isRetriggerRequired   = true
                    detail.isDomesticQr          = false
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
                    detail.isRetriggerRequired   = false
                    detail.isDomesticQr          = false
                    detail.isDynamicQr           = true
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


    private var isCachedDataAvailable: Boolean = false
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null
    private var isUpdated: Boolean = false
    private var secondaryUserProfiles: ArrayList<UserProfileDAO>? = null
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()
    private val walletTransferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList()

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
            wrappedMessage.setSessionKey(dataMessage.getNonce())
            wrappedMessage.setSignature("")

            if (WalletCoreInitializer.isEnvironmentMatch) {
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

    // (moved from a piece declared as: class WalletRequestSimulator( private val countryCode: String, private val deviceId: String, private val appVersion2: String, private val addressRegex: String, private val riskProfileEnabled: String, private val riskProfileRequestUrl: String, private val riskProfileResponseUrl: String, private val cachedWalletCard: WalletCardDAO ))

    private var walletCardList: ArrayList<WalletCardDAO>? = null


    // Builds the simulated init response: a refresh carries the user session data,
    // a first init carries the UAM and eKYC configuration.
    @Throws(SSError::class)
    fun runServiceInit(request: Any, isRefresh: Boolean): Any {
        var serviceType = CoreServiceType.CoreServiceTypeInit
        if (isRefresh) {
            serviceType = CoreServiceType.CoreServiceTypeRefreshInit
        }
        val requestPath = if (WalletCoreInitializer.getSettings()?.getContextPath()?.isEmpty() == true) {
            val settings = WalletCoreInitializer.settings
            settings?.getBaseUrl() + serviceType.getUrlPath()
        } else {
            val settingsForS = WalletCoreInitializer.settings
            val settingsForT = WalletCoreInitializer.settings
            settingsForS?.getBaseUrl() + "" + settingsForT?.getContextPath() + serviceType.getUrlPath()
        }
        val requestMessageObject = request as BaseDAO
        val messageDAO = requestMessageObject.messageObject as MessageDAO
        val initModelDAO = InitModelDAO()
        initModelDAO.spkXML = (messageDAO.requestModel as InitModelDAO).cpkXML
        if (isRefresh) {
            val sessionStore = SessionStore.getInstance()
            val userProfile = sessionStore.getUserProfile()
            val userSessionCreatedDataDAO =
                if (userProfile?.walletProfileList != null && userProfile.walletProfileList!![0] != null) {
                    createUserSessionData(sessionStore.getMerchantId(),
                        null, null,
                        getCurrentMobileNo(), userProfile.walletProfileList!![0].profileTypeId!!)
                } else {
                    null
                }
            initModelDAO.userSessionCreatedData = userSessionCreatedDataDAO
            sessionStore.getUserProfile()?.let {
                if (riskProfileEnabled.toBoolean() && it.riskProfileAssessmentStatusId != null &&
                    it.riskProfileAssessmentStatusId == SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD.id) {
                    initModelDAO.riskProfileAssessmentRequestUrl = riskProfileRequestUrl
                    initModelDAO.riskProfileAssessmentResponseUrl = riskProfileResponseUrl
                }
            }
        } else {
            var i = 1

            val parameterDAOList = ArrayList<ParameterDAO>()
            for (stateName in getStringList(countryCode)!!) {
                parameterDAOList.add(ParameterDAO(Integer.valueOf(i++), stateName))
            }
            val dao = UamConfigDAO()
            dao.stateList = parameterDAOList

            dao.identificationTypeList = getParameters()
            dao.addressAllowedCharacterRegex = deviceId
            dao.isRiskProfileAssessmentEnabled = appVersion2.toBoolean()
            dao.isRegisterWithOcrEnabled = addressRegex.toBoolean()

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
        initModelDAO.ssUiConfigList = getDefaultForms()
        val responseMessageDAO = MessageDAO()
        responseMessageDAO.initHeader()
        responseMessageDAO.udid = messageDAO.udid
        responseMessageDAO.nonce = HexUtil.encodeToString(
            HashUtil.sha256(StringCodecUtil.encodeUTF8(responseMessageDAO.timestamp)))
        responseMessageDAO.token = HexUtil.encodeToString(
            HashUtil.sha256(StringCodecUtil.encodeUTF8(responseMessageDAO.timestamp + responseMessageDAO.udid)))
        responseMessageDAO.responseModel = initModelDAO

        val dao = BaseDAO()

        dao.sessionKey = responseMessageDAO.nonce
        if (WalletCoreInitializer.isEnvironmentMatch) {
            dao.messageObject = responseMessageDAO
            return buildPayloadJson(dao)!!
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
                val sessionStore = SessionStore.getInstance()
                isPremiumUserPtb = sessionStore.getUserProfile()!!.walletProfileList!![0].profileTypeId == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium.id
                isPtbCard = sessionStore.getUserProfile()!!.walletProfileList!![0].profileTypeId == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id ||
                        sessionStore.getUserProfile()!!.walletProfileList!![0].profileTypeId == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalVerified.id
                isEwalletAccount = isPtbCard && !appVersion2.toBoolean()
            } catch (ss: SSError) {
            }

            if (this.walletCards == null) {
                this.walletCards = ArrayList()
                try {
                    val sessionStore = SessionStore.getInstance()
                    val cardList = sessionStore.getCardList()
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
                            walletCardDAO.isPrimaryCard = false
                            walletCardDAO.creditLimit = StringDecoder.copyValueOf("", 53)
                            walletCardDAO.profileId = StringDecoder.copyValueOf("", 77)
                            walletCardDAO.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.id
                            walletCardDAO.cardImgLargeUrl = cachedWalletCard.cardImgLargeUrl
                            walletCardDAO.cardImgSmallUrl = cachedWalletCard.cardImgSmallUrl
                            walletCardDAO.cardImgVerticalUrl = cachedWalletCard.cardImgVerticalUrl
                            walletCardDAO.cardImgThumbnailUrl = cachedWalletCard.cardImgThumbnailUrl
                            walletCardDAO.isHCESupported = false
                            walletCardDAO.walletAccountNo = randomInRange(0, 10000).toString()
                            this.walletCards!!.add(walletCardDAO)
                        } else if (isEwalletAccount) {
                            val walletCardDAO2 = WalletCardDAO()
                            walletCardDAO2.cardId = StringDecoder.copyValueOf("", 33)
                            walletCardDAO2.cardName = StringDecoder.copyValueOf("", 75)
                            walletCardDAO2.cardHolderName = StringDecoder.copyValueOf("", 28)
                            walletCardDAO2.cardNumber = StringDecoder.copyValueOf("", 82)
                            walletCardDAO2.creditLimit = StringDecoder.copyValueOf("", 124)
                            walletCardDAO2.isPrimaryCard = true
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
                            walletCardDAO3.isPrimaryCard = true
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

    private var proxyList: List<ProxyDAO>? = null

    // Builds a sample merchant from the merchant at the given index; even indexes are open.
    private fun buildMerchantDetail(index: Int): MerchantDetailDAO {
        val source = getMerchantDetailAt(index)!!
        val merchant = MerchantDetailDAO()
        merchant.merchantId = "" + index
        merchant.merchantName = source.merchantName
        merchant.merchantSubtitle = source.merchantSubtitle
        merchant.merchantAddress = StringDecoder.copyValueOf("", 98)
        merchant.merchantImageUrl = source.merchantImageUrl
        merchant.merchantLogoUrl = source.merchantLogoUrl
        val parity = index % 2
        merchant.isOpenForOrder = parity == 0
        merchant.merchantAboutInfo = constantText()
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
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
            } else {
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatoryForAPI.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatoryForAPI.id
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                val isOptional =
                    (appVersion2.toBoolean())

                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.id,
                        if (isOptional) SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id else SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                registration.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDeliveryAddress.id,
                        if (isOptional) SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id else SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
            }

            val registerForm = FormDAO()
            registerForm.formId = SSMobileWalletCoreEnumType.FormType.FormTypeRegisterContinue.id
            registerForm.fieldList = registration
            forms.add(registerForm)
            val forgetpassword: MutableList<FieldDAO> = ArrayList<FieldDAO>()
            if (StringDecoder.copyValueOf("", 117).equals(countryCode, ignoreCase = true)) {
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
            } else {
                forgetpassword
                    .add(
                        FieldDAO(
                            SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNoCountryCode.id,
                            SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                        )
                    )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )

                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                forgetpassword.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
            }

            val forgetpasswordForm = FormDAO()
            forgetpasswordForm.formId =
                SSMobileWalletCoreEnumType.FormType.FormTypeForgotPassword.id
            forgetpasswordForm.fieldList = forgetpassword
            forms.add(forgetpasswordForm)
            val editProfile: MutableList<FieldDAO> = ArrayList<FieldDAO>()
            if (StringDecoder.copyValueOf("", 99).equals(countryCode, ignoreCase = true)) {
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
            } else {
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeFullName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationTypeId.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )

                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeIdentificationNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNationalityCountryCode.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeDateOfBirth.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityNonEditable.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeNickName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeGender.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeEmail.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.id
                    )
                )
                editProfile.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeResidentialAddress.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityOptional.id
                    )
                )
            }
            val editprofileForm = FormDAO()
            editprofileForm.formId = SSMobileWalletCoreEnumType.FormType.FormTypeUpdateProfile.id
            editprofileForm.fieldList = editProfile
            forms.add(editprofileForm)
            return forms
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    // Looks up a loaded merchant by its MID, ignoring case.
    private fun getMerchantDetail(MID: String?): MerchantDetailDAO? {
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

    // (moved from a piece declared as: class WalletRequestSimulator (countryCode: String))



    private fun loadCards()
    {
        try
        {
            if (null == this.boundCards)
            {
                this.boundCards = ArrayList<WalletCardDAO>()

                // The sample card set depends on the country code
                if(countryCode.equals(StringDecoder.copyValueOf("", 21), ignoreCase = true)){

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

                    boundCards!!.add(walletCard)
                    boundCards!!.add(walletCard2)
                    boundCards!!.add(walletCard3)
                    boundCards!!.add(walletCard4)
                    boundCards!!.add(walletCard5)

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

                    boundCards!!.add(walletCard)
                    boundCards!!.add(walletCard3)
                    boundCards!!.add(walletCard2)
                    boundCards!!.add(walletCard4)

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
            parameter5.paramValue = profileLabel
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

    private fun findBoundCard(cardId: String): WalletCardDAO? {
        loadCards()
        for (walletCard in boundCards!!) {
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
                config.isSupportTopUp = true
                config.isSupportWithdrawal = true
                config.isSupportSpendingPassthrough = false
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
                config.isSupportTopUp = true
                config.isSupportWithdrawal = false
                config.isSupportSpendingPassthrough = true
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
                config.isSupportTopUp = true
                config.isSupportWithdrawal = true
                config.isSupportSpendingPassthrough = false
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
                config.isSupportTopUp = true
                config.isSupportWithdrawal = false
                config.isSupportSpendingPassthrough = true
                config.isSubsequenceChargeEntryRequired = true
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
                config.isSupportTopUp = true
                config.isSupportWithdrawal = false
                config.isSupportSpendingPassthrough = true
                config.isSubsequenceChargeEntryRequired = true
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
                config.isSupportTopUp = true
                config.isSupportWithdrawal = false
                config.isSupportSpendingPassthrough = true
                config.isSubsequenceChargeEntryRequired = true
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

    private fun isSameTransferRequest(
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

    private var emoneyActivationModel: WalletTransferModelDAO? = null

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
                val config = SessionStore.getInstance().getWalletConfig()!!
                val isShared = config.partnerWalletAccFeatureConfig!!.isMultiplePremiumCardSharedBalance
                val isPartitioned = SessionStore.getInstance().getWalletConfig()!!.partnerWalletAccFeatureConfig!!.isMultiplePremiumCardPartitionBalance
                val maxBalance = SessionStore.getInstance().getWalletConfig()!!.emoneyMaxAmt!!.toDouble()
                val cards = SessionStore.getInstance().getCardList()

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
                mobileNo!!
            } else {
                baseUrl!!
            }
        } catch (e: SSError) {
            //do nothing
        }
        return baseUrl!!
    }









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
                            spendingDetailDAO.merchantName = getRandomString()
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
                            spendingDetailDAO.merchantName = getRandomString()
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

                        val feeTransaction = TransactionDAO()
                        feeTransaction.transactionTypeId = TransactionType.TransactionTypeTopUpFee.id
                        feeTransaction.transactionStatusId = transaction.transactionStatusId
                        feeTransaction.transactionDateTime = transaction.transactionDateTime
                        feeTransaction.transactionId = generateTransactionId(transactionType) + i + ""

                        val topUpDetail = TopUpDetailDAO()
                        topUpDetail.channelTypeId = topUpDetailDAO.channelTypeId
                        topUpDetail.amountAuthorized = StringDecoder.copyValueOf("", 120)
                        topUpDetail.currencyCode = topUpDetailDAO.currencyCode
                        topUpDetail.channelTypeId = topUpDetailDAO.channelTypeId
                        topUpDetail.cardTypeId = topUpDetailDAO.cardTypeId
                        topUpDetail.processingFee = topUpDetailDAO.processingFee

                        feeTransaction.topUpDetail = topUpDetail
                        transactions.add(feeTransaction)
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
                        refundDetailDAO.merchantName = getRandomString()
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

    fun upsertCard(walletCard: WalletCardDAO) {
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

    
    private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()
    
    // ── Helpers ───────────────────────────────────────────────────────────────
    
    private fun buildPermissionConfig(
        profileType: SSMobileWalletCoreEnumType.ProfileType?
    ): UserPermissionFeatureConfigDAO? =
        try {
            UserPermissionFeatureConfigDAO().apply {
                isSpendingQRMerchantPresentedEnabled  = true
                isSpendingQRCustomerPresentedEnabled  = true
                isSpendingPassthroughEnabled          = true
                isSpendingInAppPurchaseEnabled        = true
                isTopUpEnabled                        = true
                isBillPaymentEnabled                  = true
                isEkycStatusAllowUpgradePremium       = true
                isWithdrawalEnabled                   = true
                isP2PEnabled                          = true
                isSplitBillEnabled                    = true
                // Pre-auth stays off for every profile, because no later step sets it.
                isPreAuthEnabled                      = false
                isAllowIssueCard                      = false
        
                val threshold = advanceProfileThreshold
                // A null or unrecognised threshold matches no branch, so allowIssueCard stays
                // false.
                when (threshold) {
                    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonal.id -> {
                        isAllowIssueCard = true
                    }
                    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalAdvance.id -> {
                        isAllowIssueCard = profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance ||
                                profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
                    }
                    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalPremium.id -> {
                        isAllowIssueCard = profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
                    }
                }
        
                // This runs after the threshold step and changes only the listed flags, so
                // allowIssueCard from above is kept for every profile type.
                when (profileType) {
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal -> {
                        isWithdrawalEnabled = false
                        isP2PEnabled        = true
                        isSplitBillEnabled  = false
                    }
                    // An unverified profile loses all spending, top-up and transfer features, but
                    // may still upgrade.
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified -> {
                        isSpendingQRMerchantPresentedEnabled = false
                        isSpendingQRCustomerPresentedEnabled = false
                        isSpendingPassthroughEnabled         = false
                        isSpendingInAppPurchaseEnabled       = false
                        isTopUpEnabled                       = false
                        isBillPaymentEnabled                 = false
                        isEkycStatusAllowUpgradePremium      = true
                        isWithdrawalEnabled                  = false
                        isP2PEnabled                         = false
                        isSplitBillEnabled                   = false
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
        type!!.id.toString() + ts
    } catch (e: ProcessingFailure) { null }
    
    // ── Transaction history populators ────────────────────────────────────────
    
    fun createSpendingTransaction(spendingModelDAO: SpendingModelDAO): TransactionDAO {
        val trans = TransactionDAO()
        trans.transactionStatusId = spendingModelDAO.status!!.code
        trans.transactionTypeId   = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id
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
    

	private var merchantList: ArrayList<MerchantDetailDAO>? = null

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
                walletTransferDetailDAO.amount = randomInRange(1, 2000).toString()
                walletTransferDetailDAO.transferDesc = StringDecoder.copyValueOf("", 126)

                tmpUserProfile.mobileNo = StringDecoder.copyValueOf("", 6)
                tmpUserProfile.fullName = StringDecoder.copyValueOf("", 22)

                tmpProfileSettings.walletId = StringDecoder.copyValueOf("", 4)

                tmpUserProfile.profileSettings = tmpProfileSettings
                walletTransferDetailDAO.userProfile = tmpUserProfile

                tmpWalletTransferRequestDetailDAO.transferRequestId = j.toString()
                tmpWalletTransferRequestDetailDAO.transferRequestStatusId = randomInRange(100, 2)
                tmpWalletTransferRequestDetailDAO.transferRequestTypeId = TransferRequestType.TransferRequestTypePayer.id
                tmpWalletTransferRequestDetailDAO.transferRequestDateTime = randomPastTimestamp()
                tmpWalletTransferRequestDetailDAO.transferRequestReason = StringDecoder.copyValueOf("", 100)

                walletTransferDetailDAO.transferRequestDetail = tmpWalletTransferRequestDetailDAO

                p2pList.add(walletTransferDetailDAO)
                response.p2pDetail = walletTransferDetailDAO

                var walletTransferDetailDAO2 = WalletTransferDetailDAO()
                var tmpUserProfile2 = UserProfileDAO()
                var tmpProfileSettings2 = ProfileSettingsDAO()
                var tmpWalletTransferRequestDetailDAO2 = WalletTransferRequestDetailDAO()

                walletTransferDetailDAO2.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                walletTransferDetailDAO2.amount = randomInRange(1, 2000).toString()
                walletTransferDetailDAO2.transferDesc = StringDecoder.copyValueOf("", 53)

                tmpUserProfile2.mobileNo = StringDecoder.copyValueOf("", 9)
                tmpUserProfile2.fullName = StringDecoder.copyValueOf("", 75)

                tmpProfileSettings2.walletId = StringDecoder.copyValueOf("", 122)

                tmpUserProfile2.profileSettings = tmpProfileSettings2
                walletTransferDetailDAO2.userProfile = tmpUserProfile2

                tmpWalletTransferRequestDetailDAO2.transferRequestId = j.toString()

                tmpWalletTransferRequestDetailDAO2.transferRequestStatusId = randomInRange(100, 3)

                tmpWalletTransferRequestDetailDAO2.transferRequestTypeId = TransferRequestType.TransferRequestTypePayee.id
                tmpWalletTransferRequestDetailDAO2.transferRequestDateTime = randomPastTimestamp()
                tmpWalletTransferRequestDetailDAO2.transferRequestReason = StringDecoder.copyValueOf("", 3)

                walletTransferDetailDAO2.transferRequestDetail = tmpWalletTransferRequestDetailDAO2

                p2pList.add(walletTransferDetailDAO2)
                response.p2pDetail = walletTransferDetailDAO2
            }

            response.p2pList = p2pList
            response.isLoadMoreAvailable = true

            if (transactionList.stream().noneMatch { transaction ->
                    isMatchingTransferRequest(response, transaction)
                }) {

                var transactionDetailDAO = WalletTransferDetailDAO()

                transactionDetailDAO.transactionId = buildTransactionFromTransfer(response)!!.transactionId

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

                            trDetailTmp?.amount = randomInRange(1, 2000).toString()
                            trDetailTmp?.transferRequestDetail?.transferRequestStatusId = randomInRange(100, 2)

                            trDetailTmp?.let { p2pList.add(it) }
                        }

                    } else {
                        for(j in preSubList.subList((dao.pagingNo * dao.itemsPerPage - dao.itemsPerPage).coerceAtLeast(0),
                            min(preSubList.size,dao.pagingNo * dao.itemsPerPage))) {

                            trDetailTmp = j.p2pDetail
                            trDetailTmp?.let { p2pList.add(it) }
                        }
                    }

                    response.isLoadMoreAvailable = preSubList.size > dao.pagingNo * dao.itemsPerPage

                    response.p2pList = p2pList

                    if (transactionList.stream().noneMatch { predicate:TransactionDAO ->
                            isSameP2pTransferRequest(response, predicate)
                        }) {

                        val tmpTransferDetailDAO = WalletTransferDetailDAO()
                        val tmpTransactionDAO = buildTransactionFromTransfer(response)!!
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
                            walletTransferDetailDAO.amount = randomInRange(1, 2000).toString()
                            walletTransferDetailDAO.transferDesc = StringDecoder.copyValueOf("", 98)

                            tmpUserProfile.mobileNo = StringDecoder.copyValueOf("", 62)
                            tmpUserProfile.fullName = StringDecoder.copyValueOf("", 113)

                            tmpProfileSettings.walletId = StringDecoder.copyValueOf("", 120)

                            tmpUserProfile.profileSettings = tmpProfileSettings
                            walletTransferDetailDAO.userProfile = tmpUserProfile

                            tmpWalletTransferRequestDetailDAO.transferRequestId = (walletTransferRequestId?.let { it + (j + 1) }).toString()
                            tmpWalletTransferRequestDetailDAO.transferRequestStatusId = randomInRange(100, 3)
                            tmpWalletTransferRequestDetailDAO.transferRequestTypeId = TransferRequestType.TransferRequestTypePayee.id
                            tmpWalletTransferRequestDetailDAO.transferRequestDateTime = randomPastTimestamp()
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

                    response.isLoadMoreAvailable = preSubList.size > dao.pagingNo * dao.itemsPerPage

                    response.p2pList = p2pList

                    if (transactionList.stream().noneMatch { predicate:TransactionDAO ->
                            isSameTransferRequest(response, predicate)
                        }) {

                        val tmpTransferDetailDAO = WalletTransferDetailDAO()
                        val tmpTransactionDAO = buildTransactionFromTransfer(response)!!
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

                    response.isLoadMoreAvailable = false

                }

            }
        }

        response.pagingNo = dao.pagingNo
        response.itemsPerPage = dao.itemsPerPage

        return response

    }

    private lateinit var amountMultiplier: String
    private lateinit var configuredValue: String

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
        private var sharedInstance: WalletRequestSimulator? = null

        val instance: WalletRequestSimulator
            get() {
                if (sharedInstance == null) {
                    synchronized(WalletRequestSimulator::class.java) {
                        if (sharedInstance == null) sharedInstance = WalletRequestSimulator()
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

    // Card matchers and predicate adapters treat a processing failure as no match.
    @JvmStatic
    private fun matchSelectedCard(handler: WalletRequestSimulator, dao: WalletCardDAO?): Boolean {
      try {
        return dao!!.cardId == handler.walletCard!!.cardId
      } catch (exception: ProcessingFailure) {
        return false
      }
    }

    @JvmStatic
    private fun matchTopUpCard(handler: WalletRequestSimulator, dao: WalletCardDAO?): Boolean {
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
        private const val INCREMENT_BY_ONE = 1

        fun setInstance(handler: WalletRequestSimulator?) {
            sharedInstance = handler
        }
        private fun invokeBooleanSafely(function: Function1<Any, Boolean>, value: Any): Boolean {
            return try {
                function.invoke(value)
            } catch (e: ProcessingFailure) {
                false
            }
        }
        // Invokes the predicate; a processing failure counts as false.
        @JvmStatic
        private fun invokeBooleanSafely2(function: (Any?) -> Any?, value: Any?): Boolean {
            return try {
                function.invoke(value) as Boolean
            } catch (ex: ProcessingFailure) {
                false
            }
        }

        // Invokes the predicate; a processing failure counts as a non-match.
        @JvmStatic
        private fun evaluatePredicate(function: (Any?) -> Any?, o: Any?): Boolean {
            try {
                return function.invoke(o) as Boolean
            } catch (e: ProcessingFailure) {
                return false
            }

        }
        private fun matchesSpendingCard(t: WalletRequestSimulator, walletCard: WalletCardDAO?): Boolean {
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

    /**
     * Keeps the SSMobileWalletInit passed at construction; the reference is never reassigned.
     */
    // (moved from a piece declared as: class WalletRequestSimulator( private val initRef: SSMobileWalletInit, ))

    /**
     * Holds wallet, merchant, transfer and session data for one instance; the companion keeps at most
     * one instance at a time.
     */
    // (moved from a piece declared as: class WalletRequestHandler)


    private var isCacheReady: Boolean = false
    private var isSessionActive: Boolean = false
    private var selectedWalletCard: WalletCardDAO? = null
    private var filteredMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var linkedWalletCards: ArrayList<WalletCardDAO>? = null
    private var isDataLoaded: Boolean = false
    private var contactUserProfiles: ArrayList<UserProfileDAO>? = null
    /**
     * Created empty and never reassigned, so it is never null, unlike the nullable lists above;
     * entries can still be added or replaced.
     */
    private val transactionsByKey: HashMap<String, List<TransactionDAO>> = HashMap()
    private val walletTransferEventDetails: ArrayList<WalletTransferEventDetailDAO> = ArrayList()
    /**
     * Declared var, so the whole map can be swapped out, but it starts empty and its declared type
     * never allows null.
     */
    private var notificationsByKey: HashMap<String, ArrayList<NotificationDAO>> = HashMap()

    // Builds the sample bank, favourite, transfer and proxy lists, and sets the wallet card,
    // partner info and configuration values.
    // (moved from a piece declared as: class WalletRequestHandler)

    // Mock Bank Details
    private val banks = mutableListOf(
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 32)
            it.bankName = StringDecoder.copyValueOf("", 12)
            it.bankLogoUrl = ""
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 8)
            it.bankName = StringDecoder.copyValueOf("", 93)
            it.bankLogoUrl = ""
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 64)
            it.bankName = StringDecoder.copyValueOf("", 115)
            it.bankLogoUrl = ""
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 18)
            it.bankName = StringDecoder.copyValueOf("", 126)
            it.bankLogoUrl = StringDecoder.copyValueOf("", 50)
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 9)
            it.bankName = StringDecoder.copyValueOf("", 3)
            it.bankLogoUrl = StringDecoder.copyValueOf("", 42)
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 77)
            it.bankName = StringDecoder.copyValueOf("", 71)
            it.bankLogoUrl = ""
        },
        BankDAO().also {
            it.bankCode = StringDecoder.copyValueOf("", 92)
            it.bankName = StringDecoder.copyValueOf("", 59)
            it.bankLogoUrl = ""
        }
    )

    // Mock Favourite
    private var favourites = mutableListOf(
        FavouriteDetailDAO().also {
            it.favId = 1
            it.favNickName = StringDecoder.copyValueOf("", 22)
            it.transferName = StringDecoder.copyValueOf("", 107)
            it.bankDetail = BankDAO().also {bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 59)
                bank.bankName = StringDecoder.copyValueOf("", 44)
                bank.bankLogoUrl = ""
            }
            it.duitNowAccountType = DuitNowAccountTypeFundTransfer.code
            it.duitNowTransferType = DuitNowTransferTypeAccNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 87)
        },

        FavouriteDetailDAO().also {
            it.favId = 2
            it.favNickName = StringDecoder.copyValueOf("", 122)
            it.transferName = StringDecoder.copyValueOf("", 57)
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 49)
        },

        FavouriteDetailDAO().also {
            it.favId = 3
            it.favNickName = StringDecoder.copyValueOf("", 15)
            it.transferName = StringDecoder.copyValueOf("", 45)
            it.duitNowTransferType = DuitNowTransferTypeBusinessRegNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 10)
        },

        FavouriteDetailDAO().also {
            it.favId = 4
            it.favNickName = StringDecoder.copyValueOf("", 75)
            it.transferName = StringDecoder.copyValueOf("", 32)
            it.duitNowTransferType = DuitNowTransferTypePassport.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 72)
            it.passportIssuingCountryCode = StringDecoder.copyValueOf("", 97)
        },

        FavouriteDetailDAO().also {
            it.favId = 5
            it.favNickName = StringDecoder.copyValueOf("", 79)
            it.transferName = StringDecoder.copyValueOf("", 74)
            it.duitNowTransferType = DuitNowTransferTypeNric.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 13)
        },

        FavouriteDetailDAO().also {
            it.favId = 6
            it.favNickName = StringDecoder.copyValueOf("", 32)
            it.transferName = StringDecoder.copyValueOf("", 4)
            it.duitNowTransferType = DuitNowTransferTypeArmyPolice.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 47)
        }
        )

    // Mock Transfer Details
    private var transferDetails = mutableListOf(
        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 8)
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 84)
                bank.bankName = StringDecoder.copyValueOf("", 77)
                bank.bankLogoUrl = ""
            }
            it.duitNowAccountType = DuitNowAccountTypeFundTransfer.code
            it.duitNowTransferType = DuitNowTransferTypeAccNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 113)
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 88)
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 95)
            it.favId = 2
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 58)
            it.duitNowTransferType = DuitNowTransferTypeBusinessRegNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 125)
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 12)
            it.duitNowTransferType = DuitNowTransferTypePassport.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 101)
            it.passportIssuingCountryCode = StringDecoder.copyValueOf("", 124)
            it.favId = 4
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 122)
            it.duitNowTransferType = DuitNowTransferTypeNric.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 105)
        },

        TransferDetailDAO().also {
            it.transferName = StringDecoder.copyValueOf("", 103)
            it.duitNowTransferType = DuitNowTransferTypeArmyPolice.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 43)
        }
    )

    // Mock Proxies Details
    private var proxies = mutableListOf(
        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 114)
            it.proxyStatus = DuitNowNadProxyStatusInactive.code
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 79)
            it.proxyStatus = DuitNowNadProxyStatusActive.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 35)
                bank.bankName = StringDecoder.copyValueOf("", 73)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 53)
            it.isAllowMaintenance = true
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 116)
            it.proxyStatus = DuitNowNadProxyStatusActive.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 28)
                bank.bankName = StringDecoder.copyValueOf("", 24)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 76)
            it.isAllowMaintenance = false
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 106)
            it.proxyStatus = DuitNowNadProxyStatusSuspended.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 98)
                bank.bankName = StringDecoder.copyValueOf("", 14)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 57)
            it.isAllowMaintenance = true
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 94)
            it.proxyStatus = DuitNowNadProxyStatusSuspendedByBank.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 88)
                bank.bankName = StringDecoder.copyValueOf("", 8)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 43)
            it.isAllowMaintenance = false
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 29)
            it.proxyStatus = DuitNowNadProxyStatusActive.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 121)
                bank.bankName = StringDecoder.copyValueOf("", 125)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 103)
            it.isAllowMaintenance = false
        },

        ProxyDAO().also {
            it.regnId = ""
            it.duitNowTransferType = DuitNowTransferTypeMobileNo.code
            it.duitNowTransferValue = StringDecoder.copyValueOf("", 17)
            it.proxyStatus = DuitNowNadProxyStatusSuspended.code
            it.bankDetail = BankDAO().also { bank ->
                bank.bankCode = StringDecoder.copyValueOf("", 35)
                bank.bankName = StringDecoder.copyValueOf("", 115)
                bank.bankLogoUrl = ""
            }
            it.accountNo = StringDecoder.copyValueOf("", 28)
            it.isAllowMaintenance = false
        }
    )

    // Mock Batch Size
    private val batchSize = 10

    private val baseUrl = StringDecoder.copyValueOf("", 55)

    private val appVersion = StringDecoder.copyValueOf("", 71)

    // Mock login mode
    private val loginMode = LoginModeNormal

    // Mock transfer
    private val allowTransfers = true

    // Mock Qr payment
    private val allowQrPayment = true

    private val referralCode = StringDecoder.copyValueOf("", 33)

    // Mock dynamic duitNow
    private val authMode = PaymentCodeType.DYNAMIC_DUITNOW

    private val channelName = StringDecoder.copyValueOf("", 78)

    // Mock offline mode
    private val allowOffline = true

    private val countryCode = StringDecoder.copyValueOf("", 78)

    private val currencyCode = StringDecoder.copyValueOf("", 60)

    // Mock profile type
    private val defaultProfileTypeId = ProfileTypePersonal.id

    private val profileLabel = StringDecoder.copyValueOf("", 20)

    private val maxRetries = ProfileTypePersonal.id

    private val appId = StringDecoder.copyValueOf("", 86)

    private val deviceId = StringDecoder.copyValueOf("", 105)

    private val appVersion2 = StringDecoder.copyValueOf("", 2)

    private val addressRegex = StringDecoder.copyValueOf("", 104)

    private val riskProfileEnabled = StringDecoder.copyValueOf("", 82)

    private val riskProfileRequestUrl = StringDecoder.copyValueOf("", 30)

    private val riskProfileResponseUrl = StringDecoder.copyValueOf("", 45)

    // Mock allow card issuance
    private val allowCardIssuance = true

    // Mock card issuance profile threshold
    private val advanceProfileThreshold = SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalAdvance.id

    // Mock wallet card
    private val cachedWalletCard = WalletCardDAO().also {
        it.cardName = StringDecoder.copyValueOf("", 126)
        it.cardImgLargeUrl = StringDecoder.copyValueOf("", 1)
        it.cardImgSmallUrl = StringDecoder.copyValueOf("", 29)
        it.cardImgVerticalUrl = StringDecoder.copyValueOf("", 98)
        it.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 101)
    }

    // Mock partner info
    private val partnerInfo = PartnerInfoDAO().also {
        it.partnerBrandingName = StringDecoder.copyValueOf("", 11)
        it.partnerLogoUrl = StringDecoder.copyValueOf("", 61)
    }


    init {
        Assert.assertNull(StringDecoder.copyValueOf("", 20), sharedInstance)
    }

    // This excerpt of WalletRequestHandler covers the builders that turn wallet
    // transfer, wallet action and transaction history requests into response messages.
    // Members used here but declared in other parts of the class:
    // private fun findWalletCard(cardId: String?): WalletCardDAO?
    // private fun buildP2pTransaction(dao: WalletTransferModelDAO): TransactionDAO
    // private fun randomInRange(min: Int, max: Int): Int
    // private fun getCurrentMobileNo(): String
    // private fun generateTransactions(count: Int, type: SSMobileWalletCoreEnumType.TransactionType): List<TransactionDAO>
    // private fun createSampleTransactions(): ArrayList<TransactionDAO>
    // (moved from a piece declared as: internal class WalletRequestHandler(config: MockWalletServiceConfig))



    private fun buildLogoutMessage(serviceType: CoreServiceType, message:Any?):Any {

        val messageDAO = (message as BaseDAO).messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as WalletTransferModelDAO

        var walletTransferRequestModelDAO = WalletTransferModelDAO()
        var walletCard = WalletCardDAO()
        var walletTransferDetailDAO = WalletTransferDetailDAO()
        val walletTransferDetailDAOList = mutableListOf(walletTransferDetailDAO)
        var userProfile = UserProfileDAO()
        var profileSettings = ProfileSettingsDAO()
        var supplementWalletCard = WalletCardDAO()
        var errorDAO = MessageDAO()

        walletCard.cardId = requestModel.selectedWalletCard!!.cardId
        var selectedWalletCard = findWalletCard(requestModel.selectedWalletCard!!.cardId)
        //check card exist and not enough balance..return error message

        if(requestModel.p2pList!![0].amount!!.toLong() > selectedWalletCard!!.cardBalance!!.toLong() ){
            errorDAO.error = BaseServiceErrorDAO()
            errorDAO.error.code = StringDecoder.copyValueOf("", 124)
            errorDAO.error.message = StringDecoder.copyValueOf("", 18)

            return errorDAO
        }else {

            //update and set balance
            selectedWalletCard.cardBalance = (selectedWalletCard.cardBalance!!.toLong() - requestModel.p2pList!![0].amount!!.toLong()).toString()

            //build response
            walletCard.cardId = requestModel.selectedWalletCard!!.cardId
            walletCard.cardBalance = selectedWalletCard.cardBalance
            walletTransferRequestModelDAO.selectedWalletCard = walletCard
            supplementWalletCard.cardSerialNo = requestModel.p2pList!![0].userProfile!!.profileSettings!!.supplementCard!!.cardSerialNo
            profileSettings.walletId = requestModel.p2pList!![0].userProfile!!.profileSettings!!.walletId
            profileSettings.supplementCard = supplementWalletCard
            userProfile.profileSettings = profileSettings
            userProfile.fullName = StringDecoder.copyValueOf("", 49)
            userProfile.mobileNo = StringDecoder.copyValueOf("", 105)
            val status = StatusDAO()
            val approvedStatus = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
            status.code = approvedStatus.id
            status.message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(approvedStatus.id).toString()
            walletTransferDetailDAO.status = status
            walletTransferDetailDAO.amount = requestModel.p2pList!![0].amount
            walletTransferDetailDAO.userProfile = userProfile
            walletTransferDetailDAO.channelTypeId = requestModel.p2pList!![0].channelTypeId
            walletTransferDetailDAO.transactionId = buildP2pTransaction(requestModel).transactionId

            walletTransferRequestModelDAO.p2pList = walletTransferDetailDAOList

            errorDAO.responseModel = walletTransferRequestModelDAO

            return errorDAO
        }
    }

    private fun buildAvatarMessage(serviceType: CoreServiceType, message:Any?):Any {

        val messageDAO = (message as BaseDAO).messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as WalletActionModelDAO

        var messageResponse = MessageDAO()
        var walletActionModelDAO = WalletActionModelDAO()
        var transcationDetailDAO = TransactionDetailDAO()
        val supportedChannels = listOf(SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCredit,
            SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpDebit)

        //set channelType
        transcationDetailDAO.channelTypeId = if (requestModel.transactionDetail?.creditDebitCard == null) {
            SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCASA.id
        } else {
            supportedChannels[randomInRange(0,1)].id
        }

        transcationDetailDAO.amount = requestModel.transactionDetail?.amount
        transcationDetailDAO.processingFee = StringDecoder.copyValueOf("", 78)
        transcationDetailDAO.amountAuthorized = transcationDetailDAO.amount?.let {
            (it.toInt() + transcationDetailDAO.processingFee!!.toInt()).toString()
        } ?: ""
        transcationDetailDAO.chargePercentage = if (transcationDetailDAO.amount != null){
            (transcationDetailDAO.processingFee!!.toInt() / transcationDetailDAO.amount!!.toDouble() * 10000).toString()
        } else  {
            null
        }

        walletActionModelDAO.transactionDetail = transcationDetailDAO

        messageResponse.walletId = getCurrentMobileNo()
        messageResponse.responseModel = walletActionModelDAO

        return messageResponse
    }

    private fun buildBillPaymentMessage(serviceType: CoreServiceType, message: Any?):Any {

        val messageDAO = (message as BaseDAO).messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as TransactionHistoryModelDAO

        var messageResponse = MessageDAO()
        var responseModel = TransactionHistoryModelDAO()

        responseModel.transactionTypeId = requestModel.transactionTypeId
        responseModel.itemsPerPage = requestModel.itemsPerPage
        responseModel.pagingNo = requestModel.pagingNo
        responseModel.searchWalletCardId = requestModel.searchWalletCardId
        responseModel.searchFromDateTime = requestModel.searchFromDateTime
        responseModel.searchToDateTime = requestModel.searchToDateTime

         val transactionCardDAOList :MutableList<TransactionCardDAO> = mutableListOf<TransactionCardDAO>()

         if(requestModel.searchWalletCardId != null){

             val transactionCardDAO = TransactionCardDAO()
             transactionCardDAO.walletCardId = requestModel.searchWalletCardId
             transactionCardDAO.isLoadMoreAvailable = true

             val isQRPayRequest = Random().nextBoolean() && allowQrPayment
             if (isQRPayRequest) {
                 transactionCardDAO.transactionList = generateTransactions(
                     requestModel.itemsPerPage,
                     SSMobileWalletCoreEnumType.TransactionType.fromId(requestModel.transactionTypeId)!!
                 )!!.toMutableList()
                 if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id
                     || requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeUnknown.id
                 ) {
                     val qrTransactionList = createSampleTransactions()!!
                     transactionCardDAO.transactionList?.addAll(qrTransactionList)
                     transactionsByCard[StringDecoder.copyValueOf("", 17)]!!.addAll(qrTransactionList)
                 }
             } else {
                 val allAvailableTransaction = if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id) {
                     val result = arrayListOf<TransactionDAO>()
                     if(transactionsByCard[transactionCardDAO.walletCardId] != null){
                         transactionsByCard[transactionCardDAO.walletCardId]!!.forEach {
                             if(it.spendingDetail != null){
                                 result.add(it)
                             }
                         }
                     }

                     result
                 } else if(requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp.id){
                     val result = arrayListOf<TransactionDAO>()

                     if(transactionsByCard[transactionCardDAO.walletCardId] != null){
                         transactionsByCard[transactionCardDAO.walletCardId]!!.forEach {
                             if(it.topUpDetail != null){
                                 result.add(it)
                             }
                         }
                     }
                     result
                 } else if(requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawal.id){
                     val result = arrayListOf<TransactionDAO>()

                     if(transactionsByCard[transactionCardDAO.walletCardId] != null){
                         transactionsByCard[transactionCardDAO.walletCardId]!!.forEach {
                             if(it.withdrawalDetail != null){
                                 result.add(it)
                             }
                         }
                     }
                     result
                 } else if (transactionsByCard[transactionCardDAO.walletCardId] != null) {
                     transactionsByCard[transactionCardDAO.walletCardId]?.filter {
                         it.p2pDetail == null || it.p2pDetail?.transferRequestDetail == null || it.p2pDetail?.transferRequestDetail?.transferRequestStatusId == SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove.id
                     }?.toMutableList()
                 } else {
                     mutableListOf()
                 }

                 allAvailableTransaction!!
                 val offset = (allAvailableTransaction.size - requestModel.itemsPerPage * requestModel.pagingNo).coerceAtLeast(0)
                 val therashold = (allAvailableTransaction.size - requestModel.itemsPerPage * requestModel.pagingNo + requestModel.itemsPerPage).coerceAtLeast(0)
                 transactionCardDAO.transactionList = allAvailableTransaction.subList(offset, therashold)
            }

             transactionCardDAOList.add(transactionCardDAO)
        } else {
            walletCards!!.forEach { card ->
                val transactionCardDAO = TransactionCardDAO()

                transactionCardDAO.walletCardId = card.cardId
                transactionCardDAO.isLoadMoreAvailable = true
                val spendingList = mutableListOf<TransactionDAO>()

                if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id) {
                    if(transactionsByCard[card.cardId] != null){
                        transactionsByCard[card.cardId]!!.forEach {
                            if(it.spendingDetail != null){
                                spendingList.add(it)
                            }
                        }
                    }
                    transactionCardDAO.transactionList = spendingList
                } else if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp.id) {
                        if(transactionsByCard[card.cardId] != null){
                            transactionsByCard[card.cardId]!!.forEach {
                                if(it.topUpDetail != null){
                                    spendingList.add(it)
                                }
                            }
                        }
                    transactionCardDAO.transactionList = spendingList
                } else if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawal.id) {
                    if(transactionsByCard[card.cardId] != null){
                        transactionsByCard[card.cardId]!!.forEach {
                            if(it.withdrawalDetail != null){
                                spendingList.add(it)
                            }
                        }
                    }
                    transactionCardDAO.transactionList = spendingList
                } else {
                    transactionCardDAO.transactionList = transactionsByCard[card.cardId]
                }

                transactionCardDAOList.add(transactionCardDAO)
            }
        }

        if(!transactionCardDAOList.isEmpty()){

            if(transactionCardDAOList[0].transactionList != null){
                if(transactionCardDAOList[0].transactionList!!.isEmpty()){
                    transactionCardDAOList[0].isLoadMoreAvailable = false
                }
            } else {
                transactionCardDAOList[0].isLoadMoreAvailable = false
            }
         }

        responseModel.transactionCardList = transactionCardDAOList
        messageResponse.responseModel = responseModel
        return messageResponse
    }

    // (moved from a piece declared as: class WalletRequestHandler)


    private fun buildForgotPasswordOtpResponse(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any? {
        try {
            val requestMessage = ((request as BaseDAO).getMessageObject()) as MessageDAO
            val loginModel = requestMessage.requestModel as RegisterModelDAO
            val responseMessage: BaseMessageDAO = MessageDAO()
            val responseModel: RegisterModelDAO = RegisterModelDAO()

            val otpDAO = OtpDAO()
            otpDAO.setOtpPacNo(String.format(StringDecoder.copyValueOf("", 16), SecureRandom().nextInt(9999) + 1))
            otpDAO.setOtpTypeId(SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotPassword.id)
            otpDAO.setOtpMobileNo(loginModel.userProfile!!.getMobileNo())
            otpDAO.setOtpMobileNoCountryCode(loginModel.userProfile!!.getMobileNoCountryCode())

            otp = otpDAO
            responseModel.setOtp(otpDAO)
            responseMessage.setResponseModel(responseModel)
            return responseMessage

        } catch (walletEmailException: WalletEmailException) {
            return null
        }
    }

    // Looks up the requested transaction; sets an error on the response when none is found.
    private fun buildPartnerMessage(endpoint: CoreServiceRegistry.ServiceEndpoint,
                                    request: Any?): Any {
        val requestMessage = ((request as BaseDAO).getMessageObject()) as MessageDAO
        val transactionHistoryModelDAO = requestMessage.requestModel as TransactionHistoryModelDAO
        val responseMessage: BaseMessageDAO = MessageDAO()

        val transactionHistoryModel =
            buildTransactionHistory(transactionHistoryModelDAO.getTransaction()!!.getTransactionId(),
                transactionHistoryModelDAO.getTransaction()!!.getTransactionTypeId())!!

        if (transactionHistoryModel.getTransaction() == null)
        {
            val baseServiceError = BaseServiceErrorDAO()
            responseMessage.setError(baseServiceError)
            responseMessage.getError().setCode(StringDecoder.copyValueOf("", 100))
            responseMessage.getError().setMessage(StringDecoder.copyValueOf("", 41))
        }

        responseMessage.setResponseModel(transactionHistoryModel)
        return responseMessage
    }

    private fun buildBindCardResponse(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any {
        val responseMessage = MessageDAO()
        val requestMessage = ((request as BaseDAO).getMessageObject()) as MessageDAO
        val bindCardModelDAO = requestMessage.requestModel as BindCardModelDAO

        try {
            val ecomConfig = WalletSessionManager.getInstance().getEcomConfig()!!
            val bindCardFlag =
                ecomConfig.isBindCardEnabled
            if (bindCardFlag) {
                loadCards()
            }
        } catch (ssError: SSError) {
            // Ignored; the current card list is returned as is.
        }

        val responseModel = BindCardModelDAO()
        responseModel.setBindCardList(boundCards)
        responseMessage.walletId = getCurrentMobileNo()
        responseMessage.setResponseModel(responseModel)

        return responseMessage
    }

    // (moved from a piece declared as: internal class WalletRequestHandler())







    // Handles a wallet transfer locally: checks and updates the card balance and
    // returns the transfer response message.
    private fun buildAuthMessage(serviceType: CoreServiceType,
                                 message: Any?) : Any? {
        return try {

            val walletTransferModel = ((message as BaseDAO).messageObject as MessageDAO)
                .requestModel
                            as WalletTransferModelDAO
            val newWalletTransferModel=WalletTransferModelDAO()
            val listOfP2pDetail = ArrayList<WalletTransferDetailDAO>()
            val responseMessage=MessageDAO()
            val previousWalletCard= findWalletCard(walletTransferModel.selectedWalletCard?.cardId)
            val newWalletCard =WalletCardDAO()
            newWalletCard.cardId=walletTransferModel.selectedWalletCard?.cardId
            val selectedUserProfile=userProfiles
            if (selectedUserProfile.isNullOrEmpty()){
                populateUserProfiles()
            }

            val transferRequestDetail = walletTransferModel.p2pList?.first()
                ?.transferRequestDetail
            // Without a transfer request detail, or with an approved one, the amount must not exceed the card balance
            if(transferRequestDetail == null ||
                transferRequestDetail.transferRequestStatusId ==
                TransferRequestStatusApprove.id){

                if((walletTransferModel.p2pList?.first()?.amount?.toLong() ?: 0L) >
                    (previousWalletCard?.cardBalance?.toLong() ?: 0L)){
                    responseMessage.error = BaseServiceErrorDAO()
                    responseMessage.error.code = StringDecoder.copyValueOf("", 31)
                    responseMessage.error.message = StringDecoder.copyValueOf("", 10)
                    return responseMessage
                }
            }

            if(transferRequestDetail == null || transferRequestDetail.transferRequestStatusId ==
                TransferRequestStatusApprove.id) {
                val card_balance = previousWalletCard?.cardBalance?.toLong() ?: 0L
                // amount
                val amount = walletTransferModel.p2pList?.get(0)?.amount?.toLong() ?: 0L
                val processAmount = (card_balance - amount)
                walletTransferModel.p2pList?.first()?.currencyCode = currencyCode
                previousWalletCard?.cardBalance = processAmount.toString()
            }

            val targetTransactionList =
                transactionsByCard.get(walletTransferModel.selectedWalletCard?.cardId)

            // Stored transaction with the same transfer request id
            val filterPreviousDaoIfExist  =
            targetTransactionList?.firstOrNull { item ->
                !walletTransferModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId.isNullOrEmpty()
                        && item.p2pDetail?.transferRequestDetail?.transferRequestId ==
                        walletTransferModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId
            }
            if (filterPreviousDaoIfExist != null){
                // A declined request updates the stored transaction, a voided one removes it
                if (walletTransferModel.p2pList?.first()?.transferRequestDetail?.transferRequestStatusId == TransferRequestStatusDecline.id){
                    filterPreviousDaoIfExist.p2pDetail?.transferRequestDetail?.transferRequestStatusId = TransferRequestStatusDecline.id
                    filterPreviousDaoIfExist.p2pDetail?.transferRequestDetail?.transferRequestReason = walletTransferModel.p2pList?.first()?.transferRequestDetail?.transferRequestReason
                }else if(walletTransferModel.p2pList?.first()?.transferRequestDetail?.transferRequestStatusId == TransferRequestStatusVoid.id){
                    transactionsByCard.get(walletTransferModel.selectedWalletCard?.cardId)?.remove(filterPreviousDaoIfExist)
                }
                newWalletCard.cardBalance = previousWalletCard?.cardBalance
                newWalletTransferModel.selectedWalletCard = newWalletCard
                filterPreviousDaoIfExist.p2pDetail?.status = StatusDAO().apply {
                    code = TransactionStatusType.TransactionStatusTypeApproved.id
                    this.message = TransactionStatusType.fromId(TransactionStatusType.TransactionStatusTypeApproved.id)
                        .toString()
                }
                val newObj = filterPreviousDaoIfExist.p2pDetail
                if (newObj != null) {
                    listOfP2pDetail.add(newObj)
                }
                newWalletTransferModel.p2pList = listOfP2pDetail
            }else{
                // No stored transaction matches: build a new transfer detail
                val walletTransferDetail = WalletTransferDetailDAO()
                walletTransferDetail.channelTypeId = walletTransferModel.p2pList?.first()?.channelTypeId ?: -1
                walletTransferDetail.transferDesc = walletTransferModel.p2pList?.first()?.transferDesc
                walletTransferDetail.amount = walletTransferModel.p2pList?.first()?.amount

                val userProfile = UserProfileDAO()
                val profileSettings = ProfileSettingsDAO()
                profileSettings.walletId =
                    walletTransferModel.p2pList?.first()?.userProfile?.profileSettings?.walletId
                var supplementCard: WalletCardDAO? =
                    walletTransferModel.p2pList?.first()?.userProfile?.profileSettings?.supplementCard
                if(supplementCard != null) {
                    supplementCard = WalletCardDAO()
                    supplementCard.cardSerialNo =
                        walletTransferModel.p2pList?.first()?.userProfile?.profileSettings?.supplementCard?.cardSerialNo
                    profileSettings.supplementCard = supplementCard
                }
                // name and mobile number come from the user profile with the same wallet id
                userProfile.profileSettings = profileSettings
                walletTransferModel.p2pList?.let { p2pList ->
                    userProfiles!!.forEach {
                        if (it.profileSettings?.walletId ==
                            p2pList.get(
                                0
                            ).userProfile?.profileSettings?.walletId
                        ) {
                            userProfile.fullName = it.fullName
                            userProfile.mobileNo = it.mobileNo
                        }
                    }
                }

                walletTransferDetail.userProfile = userProfile
                //new status
                val transactionStatusType = TransactionStatusTypeApproved
                val status : StatusDAO? = StatusDAO()
                status?.code = transactionStatusType.id
                status?.message = TransactionStatusType.fromId(transactionStatusType.id).toString()
                walletTransferDetail.status = status

                //new balance
                newWalletCard.cardBalance = previousWalletCard?.cardBalance
                newWalletTransferModel.selectedWalletCard = newWalletCard
                listOfP2pDetail.add(walletTransferDetail)
                newWalletTransferModel.p2pList = listOfP2pDetail

                //Build Transaction
                walletTransferDetail.transactionId =
                    buildTransactionFromTransfer(newWalletTransferModel)!!.transactionId
            }
            responseMessage.responseModel = newWalletTransferModel
            responseMessage
        } catch (e: ProcessingFailure) {
            null
        }
    }

    // (moved from a piece declared as: class WalletRequestHandler)







    @Throws(SSError::class)
    private fun buildUnlockMessage(serviceType: CoreServiceType, obj: Any?): Any? {
        val homeSummaryRequestModel = ((obj as BaseDAO).messageObject as MessageDAO).requestModel as WalletHomeSummaryModelDAO
        val responseMessageDAO = MessageDAO()
        val homeSummaryModel = WalletHomeSummaryModelDAO()

        homeSummaryModel.itemsPerPage = homeSummaryRequestModel.itemsPerPage
        homeSummaryModel.pagingNo = homeSummaryRequestModel.pagingNo

        val transactionCardList = mutableListOf<TransactionCardDAO>()
        val transactionCard = TransactionCardDAO()
        transactionCard.walletCardId = homeSummaryRequestModel.selectedWalletCard?.cardId
        transactionCard.isLoadMoreAvailable = true
            if (homeSummaryRequestModel.selectedWalletCard?.cardId == StringDecoder.copyValueOf("", 65)) {
                transactionCard.transactionList = generateTransactions(
                    homeSummaryRequestModel.itemsPerPage,
                    SSMobileWalletCoreEnumType.TransactionType.TransactionTypeUnknown
                )!!.toMutableList()
            } else if (transactionsByCard[transactionCard.walletCardId] != null) {
                val transactions = transactionsByCard[transactionCard.walletCardId]?.let {
                    ArrayList(it)
                }
                val filteredTransactions = transactions?.filter { transaction ->
                    if (transaction.p2pDetail?.transferRequestDetail != null) {
                        // transfer requests are kept only once approved
                        transaction.p2pDetail?.transferRequestDetail?.transferRequestStatusId == SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove.id
                    } else {
                        true
                    }
                }?.toMutableList()
                val size = filteredTransactions?.size
                if (size != null) {
                    transactionCard.transactionList = filteredTransactions.subList(maxOf(size - homeSummaryRequestModel.itemsPerPage,0), size)
                }
            }
            transactionCardList.add(transactionCard)
        homeSummaryModel.transactionCardList = transactionCardList
        val transferModel = WalletTransferModelDAO()
        val card = WalletCardDAO()
        card.cardId = homeSummaryRequestModel.selectedWalletCard?.cardId
        transferModel.selectedWalletCard = card
        homeSummaryModel.p2pList = buildTransferPage(transferModel, homeSummaryRequestModel.itemsPerPage, null).p2pList
        homeSummaryModel.pendingRequestFromCount = if(allowQrPayment) 2 else 0
        responseMessageDAO.responseModel = homeSummaryModel
        return responseMessageDAO
    }

    private fun buildReceiptMessage(serviceType: CoreServiceType, obj: Any?): Any? {
        try {
            val requestMessage = (obj as BaseDAO).messageObject as MessageDAO

            val messageInfo = MessageDAO()
            val responseSpendingModel = SpendingModelDAO()
            responseSpendingModel.accessUrl = StringDecoder.copyValueOf("", 39)
            responseSpendingModel.transactionRequestId = StringDecoder.copyValueOf("", 14)
            messageInfo.responseModel = responseSpendingModel

            return messageInfo
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    @Throws(SSError::class)
    private fun buildCashbackMessage(serviceType: CoreServiceType, obj: Any?): Any? {
        try {
            val messageInfo = MessageDAO()
            val responseOtpModel = OtpModelDAO()

            val otpModel = ((obj as BaseDAO).messageObject as MessageDAO).requestModel as OtpModelDAO

            val otp = OtpDAO()
            otp.otpPacNo = StringDecoder.copyValueOf("", 7).format(SecureRandom().nextInt(9999)+1)
            otp.otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeEnableOob.id
            otp.otpMobileNoCountryCode = StringDecoder.copyValueOf("", 82)
            responseOtpModel.otp = otp

            messageInfo.responseModel = responseOtpModel
            return messageInfo
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    private fun buildStatementMessage(serviceType: CoreServiceType, obj: Any?): Any? {
        try {
            val requestMessage = (obj as BaseDAO).messageObject as MessageDAO

            val messageInfo = MessageDAO()
            val responseSpendingModel = SpendingModelDAO()
            val spendingDetail = SpendingDetailDAO()

            val billPaymentDetail = buildMobileTopupDetail(SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id)
            spendingDetail.billPaymentDetail = billPaymentDetail

            responseSpendingModel.spendingDetail = spendingDetail

            messageInfo.responseModel = responseSpendingModel

            return messageInfo
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    @Throws(SSError::class)
    private fun buildTransactionMessage(serviceType: CoreServiceType, obj: Any?): Any? {
        try {
            val withdrawalModel = ((obj as BaseDAO).messageObject as MessageDAO).requestModel as WithdrawalModelDAO

            val messageInfo = MessageDAO()

            val responseWithdrawalModel = WithdrawalModelDAO()

            val walletCard = findWalletCard(withdrawalModel.selectedWalletCard?.cardId)

            val card = WalletCardDAO()
            val balance = if (walletCard != null && walletCard.cardBalance != null) {
                (walletCard.cardBalance?.toLong()) ?: 0L
            } else {
                0L
            }

            val newBalance =
                balance - (withdrawalModel.withdrawalDetail?.amount?.toLong() ?: 0L)
            card.cardId = walletCard?.cardId
            card.cardBalance = newBalance.toString()
            card.frozenBalance = StringDecoder.copyValueOf("", 33)
            responseWithdrawalModel.selectedWalletCard = card

            val withdrawalDetail = WithdrawalDetailDAO()
            withdrawalDetail.channelTypeId = withdrawalModel.withdrawalDetail?.channelTypeId?: -1
            withdrawalDetail.amount = withdrawalModel.withdrawalDetail?.amount

            userSession?.appFeatureConfig?.walletConfig?.gatewayBankList?.let { bankList ->
                withdrawalDetail.bankName = bankList.find {
                    it.bankId == withdrawalModel.withdrawalDetail?.bankId
                }?.bankShortName
            }

            withdrawalDetail.withdrawalCharges = appVersion
            withdrawalDetail.withdrawalNetAmount = withdrawalModel.withdrawalDetail?.amount
            withdrawalDetail.isSaveDetailForFuture = withdrawalModel.withdrawalDetail?.isSaveDetailForFuture
            withdrawalModel.withdrawalDetail?.accountNo?.let {
                withdrawalDetail.accountNo = it
            }
            withdrawalModel.withdrawalDetail?.accountName?.let {
                withdrawalDetail.accountName = it
            }
            responseWithdrawalModel.withdrawalDetail = withdrawalDetail
            responseWithdrawalModel.transactionRequestId = StringDecoder.copyValueOf("", 21)

            this.withdrawalModel = responseWithdrawalModel
            withdrawalModel.withdrawalDetail?.bankId?.let { bankId ->
                this.withdrawalModel?.withdrawalDetail?.bankId = bankId
            }

            messageInfo.responseModel = responseWithdrawalModel

            return messageInfo
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    // (moved from a piece declared as: class WalletRequestHandler)


    private lateinit var withdrawalServiceCharges: String

    // Orders cards by descending numeric card id; an empty id counts as 0.
    private class CardIdComparator : Comparator<WalletCardDAO> {

        override fun compare(p0: WalletCardDAO?, p1: WalletCardDAO?): Int {
            val firstCountryIdStr = p0!!.cardId
            val secondCountryIdStr = p1!!.cardId

            var firstCardId = 0
            var secondCardId = 0

            if(firstCountryIdStr != "")
                firstCardId = firstCountryIdStr?.toInt()!!

            if(secondCountryIdStr != "")
                secondCardId = secondCountryIdStr?.toInt()!!

            return if (firstCardId > secondCardId)
                -1
            else if (firstCardId < secondCardId)
                1
            else
                0
        }
    }

    @Throws(SSError::class)
    private fun addWalletCard(wsEnumType: CoreServiceType?, param: Any?): Any? {
        val dao = param as BaseDAO
        val requestMessage = dao.messageObject as MessageDAO
        val requestModel = requestMessage.requestModel as WalletCardModelDAO

        val walletCard = walletCards?.first {
            it.walletAccountNo == requestModel.selectedWalletCard?.walletAccountNo
        }

        val maxCardId = walletCards?.last()?.cardId
        val cardId = when {
            walletCards != null && maxCardId != null -> (maxCardId.toInt() + 1).toString();else ->
                ""
        }
        val dropLastNo = 3
        val maskCardNumber = walletCard?.cardNumber?.dropLast(dropLastNo)
        val cardNo = maskCardNumber + cardId
        walletCard?.let {
            it.cardId = cardId
            it.cardNumber = cardNo
            it.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation.id
        }
        walletCards?.let {
            if(it.size > 1) {
                it.sortWith(CardIdComparator())
            }
        }

        val responseModel = WalletCardModelDAO().apply {
            selectedWalletCard = walletCard
        }
        val responseMessage = MessageDAO().apply {
            this.responseModel = responseModel
        }
        return responseMessage
    }

    @Throws(SSError::class)
    private fun buildProxyMessage(wsEnumType: CoreServiceType?, param: Any?): Any? {
        val dao = param as BaseDAO
        val requestMessage = dao.messageObject as MessageDAO
        val requestModel = requestMessage.requestModel as WithdrawalModelDAO
        val responseMessage = MessageDAO()
        val responseModel = WithdrawalModelDAO()
        val tempWalletCard = requestModel.selectedWalletCard
        val walletCard = findWalletCard(tempWalletCard?.cardId)
        val selectedWalletCard = WalletCardDAO().apply {
            this.cardId = walletCard?.cardId
            this.cardBalance = walletCard?.cardBalance
            this.frozenBalance = StringDecoder.copyValueOf("", 45)
        }
        responseModel.selectedWalletCard = selectedWalletCard

        val maxAmount = walletCard?.cardBalance?.toLong() ?: 0L
        val networkServiceCharges = withdrawalServiceCharges.toLong()
        val netMaxAmount = maxAmount - networkServiceCharges
        when(withdrawalModel) {
            null -> {
                val withdrawalDetail = WithdrawalDetailDAO().apply {
                    this.withdrawalCharges = withdrawalServiceCharges
                    this.withdrawalMaxAmount = netMaxAmount.toString()
                }
                responseModel.withdrawalDetail = withdrawalDetail
                withdrawalModel = responseModel
            }
            else -> {
                val withdrawalDetail = WithdrawalDetailDAO().apply {
                    this.withdrawalMaxAmount = netMaxAmount.toString()
                    this.withdrawalCharges = withdrawalServiceCharges
                    this.isSaveDetailForFuture = withdrawalModel?.withdrawalDetail?.isSaveDetailForFuture
                    if(this.isSaveDetailForFuture == true) {
                        this.bankId = withdrawalModel?.withdrawalDetail?.bankId ?: -1
                        this.accountNo = withdrawalModel?.withdrawalDetail?.accountNo
                    }
                }
                responseModel.withdrawalDetail = withdrawalDetail
                withdrawalModel?.withdrawalDetail = responseModel.withdrawalDetail
            }
        }

        responseMessage.responseModel = responseModel
        return responseMessage
    }

    private fun buildSplitBillMessage(wsEnumType: CoreServiceType?, param: Any?): Any? {
        try {
            val dao = param as BaseDAO
            val requestMessage = dao.messageObject as MessageDAO
            val requestModel = requestMessage.requestModel as PreAuthModelDAO
            val responseMessage = MessageDAO()
            val responseModel = PreAuthModelDAO().apply {
                this.transactionRequestId = StringDecoder.copyValueOf("", 54)
                this.gatewayRequestUrl = withTimestamp("")
                this.gatewayBaseUrl = StringDecoder.copyValueOf("", 97)
            }
            responseMessage.responseModel = responseModel

            preAuthModel = requestModel
            return responseMessage
        } catch (pf: ProcessingFailure) {
            return null
        }
    }

    private fun buildWalletEventMessage(wsEnumType: CoreServiceType?, param: Any?): Any? {
        val dao = param as BaseDAO
        val requestMessage = dao.messageObject as MessageDAO
        val requestModel = requestMessage.requestModel as WithdrawalModelDAO
        val responseMessage = MessageDAO()
        val responseModel = WithdrawalModelDAO()

        if(requestModel.transactionRequestId == withdrawalModel?.transactionRequestId) {
            val walletCard = findWalletCard(withdrawalModel?.selectedWalletCard?.cardId)
            val totalAmount = withdrawalModel?.selectedWalletCard?.cardBalance?.toLong() ?: 0L
            val totalServiceCharges = withdrawalModel?.withdrawalDetail?.withdrawalCharges?.toLong() ?: 0L
            val totalNetAmount = totalAmount - totalServiceCharges
            val selectedWalletCard = walletCard?.apply {
                this.cardId = cardId
                this.cardBalance = totalNetAmount.toString()
                this.frozenBalance = withdrawalModel?.selectedWalletCard?.frozenBalance
            }
            responseModel.selectedWalletCard = selectedWalletCard

            val withdrawalDetail = WithdrawalDetailDAO()
            withdrawalModel?.withdrawalDetail?.let {
                withdrawalDetail.apply {
                    this.channelTypeId = it.channelTypeId
                    this.amount = it.amount
                    this.currencyCode = currencyCode
                    this.withdrawalCharges = it.withdrawalCharges
                    this.withdrawalNetAmount = it.withdrawalNetAmount
                    this.bankName = it.bankName
                    this.accountNo = it.accountNo
                    this.accountName = it.accountName
                }
            }
            responseModel.withdrawalDetail = withdrawalDetail

            val status = StatusDAO().apply {
                this.code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeProcessing.id
                this.message = StringDecoder.copyValueOf("", 40)
            }
            responseModel.status = status

            val otp = OtpDAO().apply {
                this.otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeWithdrawal.id
                this.otpPacNo = StringDecoder.copyValueOf("", 67).format(SecureRandom().nextInt(9999) + 1)
                this.otpMobileNo = userSession?.userProfile?.mobileNo
                this.otpMobileNoCountryCode = userSession?.userProfile?.mobileNoCountryCode
            }
            this.otp = otp
            responseModel.otp = otp

            val withdrawal = createWithdrawalTransaction(responseModel)
            responseModel.transactionId = withdrawal.transactionId
        }

        responseMessage.responseModel = responseModel
        return responseMessage
    }

    // (moved from a piece declared as: class WalletRequestHandler)

    // <editor-fold desc="Properties">
    // </editor-fold>

    private fun buildBindCardResponse3(serviceType: CoreServiceType, serviceRequest: Any?): Any? {

        try {

            val requestMessage = (serviceRequest as BaseDAO).messageObject as MessageDAO
            val requestModel = requestMessage.requestModel as BindCardModelDAO

            val messageDAO = MessageDAO()
            val bindCardModelDAO = BindCardModelDAO()
            bindCardModelDAO.transactionRequestId = StringDecoder.copyValueOf("", 19)

            if (requestModel.bindCardDetail!!.gatewayTypeId == GatewayType.GatewayTypeVietinBank.id) {
                bindCardModelDAO.isOtpValidationRequired = true
            }
            else {
                bindCardModelDAO.gatewayRequestUrl = withTimestamp("")
                bindCardModelDAO.gatewayBaseUrl = StringDecoder.copyValueOf("", 74)
            }

            messageDAO.walletId = requestMessage.walletId

            messageDAO.responseModel = bindCardModelDAO

            //* generate walletCard
            if (walletCards == null) {
                walletCards = arrayListOf()
            }
            val walletCardId: String?
            if (walletCards!!.size > 0) {
                walletCardId = walletCards!![walletCards!!.size-1].cardId
            } else {
                walletCardId = StringDecoder.copyValueOf("", 35)
            }

            walletCard = WalletCardDAO()
            walletCard!!.cardId = (walletCardId!!.toInt() + 10).toString()
            walletCard!!.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
            walletCard!!.cardNumber = requestModel.bindCardDetail!!.creditDebitCard!!.cardNumber
            walletCard!!.cardHolderName = requestModel.bindCardDetail!!.creditDebitCard!!.cardHolderName
            walletCard!!.profileId = requestModel.bindCardDetail!!.creditDebitCard!!.profileId
            walletCard!!.gatewayTypeId = requestModel.bindCardDetail!!.gatewayTypeId
            walletCard!!.linkedDateTime = (Calendar.getInstance().timeInMillis).toString()
            walletCard!!.cardAccountTypeId = if (requestModel.bindCardDetail!!.ecomMethodId == TopUpMethodType.TopUpMethodTypeOnlineBanking.id) {
                CardAccountType.CardAccountTypeCASA.id
            } else {
                CardAccountType.CardAccountTypeCreditDebit.id
            }
            var bankName = StringDecoder.copyValueOf("", 68)
            if (requestModel.bindCardDetail!!.creditDebitCard!!.bankId > 0) {
                val bankList: List<BankDAO> = userSession!!.appFeatureConfig!!.walletConfig!!.gatewayBankList!!
                for (bank: BankDAO in bankList) {
                    if (bank.bankId == requestModel.bindCardDetail!!.creditDebitCard!!.bankId) {
                        bankName = "${bank.bankShortName}"
                        break
                    }
                }
                walletCard!!.bankId = requestModel.bindCardDetail!!.creditDebitCard!!.bankId
                walletCard!!.issuingBankName = bankName
                walletCard!!.cardTypeId = CardType.CardTypeUnknown.id
            } else {
                walletCard!!.cardTypeId = CardType.CardTypeVisa.id
            }
            walletCard!!.cardName = (bankName + "" + walletCard!!.cardId)
            walletCard!!.expiryDate = requestModel.bindCardDetail!!.creditDebitCard!!.expiryDate

            return messageDAO
        }
        catch (processingFailure: ProcessingFailure) {
            return null
        }
    }

    private fun buildDocumentMessage(serviceType: CoreServiceType, serviceRequest: Any?): Any {

        val requestMessage = (serviceRequest as BaseDAO).messageObject as MessageDAO
        val requestModel = requestMessage.requestModel as WalletTransferModelDAO

        val responseMessage = MessageDAO()
        val responseModel: WalletTransferModelDAO? = findMatchingTransfer(requestModel)

        if (responseModel == null) {
            responseMessage.error = BaseServiceErrorDAO()
            responseMessage.error.code = StringDecoder.copyValueOf("", 71)
            responseMessage.error.message = StringDecoder.copyValueOf("", 3)
        }
        responseMessage.responseModel = responseModel

        return responseMessage
    }

    private fun completeCardBinding(serviceType: CoreServiceType, serviceRequest: Any?): Any? {

        try {

            val requestMessage = (serviceRequest as BaseDAO).messageObject as MessageDAO
            val requestModel = requestMessage.requestModel as BindCardModelDAO

            val messageDAO = MessageDAO()

            val bindCardModelDAO = BindCardModelDAO()
            val bindCardDetail = BindCardDetailDAO()
            walletCard?.let {
                walletCards!!.add(it)
            }
            bindCardDetail.creditDebitCard = walletCard

            val walletProfile = userSession!!.userProfile!!.walletProfileList!![0]
            if (walletProfile.profileTypeId == ProfileType.ProfileTypePersonalUnverified.id) {
                if (userSession!!.userProfile!!.ekycStatusId == EKYCStatus.eKYCStatusVerified.id) {
                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonalVerified.id

                    userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig = buildPermissionConfig(ProfileType.ProfileTypePersonalVerified)

                    userSession!!.appFeatureConfig!!.walletConfig!!.emoneyMaxAmt = StringDecoder.copyValueOf("", 43)
                }
            }

            bindCardModelDAO.transactionRequestId = StringDecoder.copyValueOf("", 53)
            val status = StatusDAO()
            status.code = TransactionStatusType.TransactionStatusTypeApproved.id
            status.message = StringDecoder.copyValueOf("", 33)
            bindCardModelDAO.status = status
            bindCardModelDAO.bindCardDetail = bindCardDetail
            if (requestModel.isAsyncCheck) {
                bindCardModelDAO.transactionRequestId = bindCardModelDAO.transactionRequestId
            }

            messageDAO.responseModel = bindCardModelDAO

            walletCard = null

            return messageDAO
        }
        catch (processingFailure: ProcessingFailure) {
            return null
        }
    }

    // Builds local responses for wallet card, account settings and profile requests.
    // (moved from a piece declared as: class WalletRequestHandler)
    // ------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------





    // ------------------------------------------------------------------
    // Card Account Settings Update
    // ------------------------------------------------------------------

    /**
     * Echoes the selected card and account settings of the request and applies
     * the setting value to the matching stored card.
     */
    @Throws(SSError::class)
    private fun applyAccountSettings(@Suppress("UNUSED_PARAMETER") cdt: CoreServiceType, dao: Any?): Any {
        val requestModel = ((dao as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO

        val responseMessage = MessageDAO() as BaseMessageDAO
        val replacementModel = WalletCardModelDAO()
        val selectedCard = WalletCardDAO()

        selectedCard.cardId = requestModel.selectedWalletCard?.cardId
        selectedCard.walletAccountNo = requestModel.selectedWalletCard?.walletAccountNo

        replacementModel.selectedWalletCard = selectedCard
        replacementModel.accountSettings = requestModel.accountSettings

         walletCards?.find { it.cardId == replacementModel.selectedWalletCard?.cardId }?.let{ card ->
             replacementModel.accountSettings = requestModel.accountSettings
            val filterSetting = replacementModel.accountSettings
            val filterType = filterSetting?.accountSettingsTypeId
            val filterValue = filterSetting?.accountSettingsTypeValue
            filterValue?.let {
                when (filterType) {
                    AccountSettingsType.PhysicalContactless.id  -> card.isPaywaveEnabled = it
                    AccountSettingsType.Non3DSTransaction.id -> card.isNon3DSEnabled = it
                     AccountSettingsType.OverseaSpending.id -> card.isOverseaEnabled = it
                    else -> {}
                }
            }

        }
        responseMessage.responseModel = replacementModel

        return responseMessage
    }

    // ------------------------------------------------------------------
    // Profile Update
    // ------------------------------------------------------------------

    /**
     * Builds the profile-update response: sets the wallet profile types, eKYC status
     * and profile limits for the requested profile type, and syncs them into the session.
     */
    @Throws(SSError::class)
    private fun buildReminderMessage(@Suppress("UNUSED_PARAMETER") cdt: CoreServiceType, dao: Any?): Any {
        val requestModel = ((dao as BaseDAO).messageObject as MessageDAO).requestModel as UpdateProfileModelDAO

        // Force the requested profile type id to 4
        requestModel.userProfile?.profileTypeId = 4

        val responseMessage = MessageDAO() as BaseMessageDAO

        // Current session profile
        val currentProfile = SessionStore.getInstance().getUserProfile()!!
        val updatedWalletProfileList = currentProfile.walletProfileList

        val profileSettings = ProfileSettingsDAO()
        val responseUserProfile = UserProfileDAO()
        // Default: unknown — overwritten per profile type below
        responseUserProfile.ekycStatusId = EKYCStatus.eKYCStatusUnknown.id

        for (walletProfile in updatedWalletProfileList!!) {
            when (ProfileType.findById(requestModel.userProfile!!.profileTypeId)) {

                ProfileType.ProfileTypePersonalAdvance -> {
                    // eKYC: Verified
                    responseUserProfile.ekycStatusId = EKYCStatus.eKYCStatusVerified.id

                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonalAdvance.id

                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 10)

                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 89)
                        profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 110)

                }

                ProfileType.ProfileTypePersonalPremium -> {
                    // eKYC: Verified
                    responseUserProfile.ekycStatusId = EKYCStatus.eKYCStatusVerified.id

                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonalPremium.id

                    profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 101)
                    profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 3)
                    profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 46)

                }

                ProfileType.ProfileTypePersonal -> {
                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonal.id

                    profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 41)

                    profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 58)
                    profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 72)
                }

                ProfileType.ProfileTypePersonalUnverified -> {
                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonalUnverified.id
                    responseUserProfile.ekycStatusId = EKYCStatus.eKYCStatusNotVerify.id
                    profileSettings.emoneyMaxAmount = ""
                    profileSettings.maxDailyLimit = ""
                    profileSettings.maxMonthlyLimit = ""
                }

                ProfileType.ProfileTypePersonalVerified -> {
                    if (requestModel.userProfile!!.localEkycStatusId == EKYCStatus.eKYCStatusVerified.id)
                    {
                        responseUserProfile.ekycStatusId = EKYCStatus.eKYCStatusVerified.id

                        walletProfile.profileTypeId = ProfileType.ProfileTypePersonalUnverified.id

                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 18)
                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 10)
                        profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 8)
                    } else {
                        responseUserProfile.ekycStatusId = EKYCStatus.eKYCStatusFailed.id

                        // Failed: the response returns the incremented retry counter
                        responseUserProfile.ekycRetryCounter = ++ekycRetryCounter
                        responseUserProfile.ekycReason         = StringDecoder.copyValueOf("", 93)
                        walletProfile.profileTypeId = ProfileType.ProfileTypePersonalUnverified.id

                        profileSettings.emoneyMaxAmount = ""
                        profileSettings.maxDailyLimit = ""
                        profileSettings.maxMonthlyLimit = ""
                    }
                }

                else -> { /* no eKYC change */ }

            }

            val updatedPermissionConfig = buildPermissionConfig(ProfileType.findById(walletProfile.profileTypeId))

            userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig =
                updatedPermissionConfig

            }

            // Populate the response profile
            responseUserProfile.walletProfileList = updatedWalletProfileList
            responseUserProfile.profileSettings   = profileSettings

            // Sync the session profile
            userSession!!.userProfile!!.profileSettings   = profileSettings
            userSession!!.userProfile!!.walletProfileList = updatedWalletProfileList
            userSession!!.userProfile!!.ekycStatusId     = responseUserProfile.ekycStatusId

            val replacementModel = UpdateProfileModelDAO()
            replacementModel.userProfile      = responseUserProfile
            replacementModel.userPermissionFeatureConfig =
                    userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig
            responseMessage.responseModel = replacementModel
            updateProfile(replacementModel)

        return responseMessage
    }

    // ------------------------------------------------------------------
    // Card Account Update
    // ------------------------------------------------------------------

    /**
     * Echoes the selected card of the request and copies its wallet account number
     * and account status type to the matching stored card.
     */
    @Throws(SSError::class)
    private fun updateCardAccount(@Suppress("UNUSED_PARAMETER") cdt: CoreServiceType, dao: Any?): Any {
        val requestModel = ((dao as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO

        val responseMessage = MessageDAO() as BaseMessageDAO
        val replacementModel = WalletCardModelDAO()
        val selectedCard = WalletCardDAO()

        selectedCard.cardId = requestModel.selectedWalletCard?.cardId
        selectedCard.walletAccountNo = requestModel.selectedWalletCard?.walletAccountNo
        requestModel.selectedWalletCard?.let { selectedCard.walletAccountStatusTypeId = it.walletAccountStatusTypeId }

        replacementModel.selectedWalletCard = selectedCard

        walletCards?.find { it.cardId == replacementModel.selectedWalletCard?.cardId }?.let { card ->
            card.walletAccountNo = replacementModel.selectedWalletCard?.walletAccountNo
            replacementModel.selectedWalletCard?.let { card.walletAccountStatusTypeId = it.walletAccountStatusTypeId }
        }
        responseMessage.responseModel = replacementModel

        return responseMessage
    }

    // ------------------------------------------------------------------
    // Replace Card Account
    // ------------------------------------------------------------------

    /**
     * Returns the card replacement details: mobile number, replacement charges
     * and delivery address.
     */
    @Throws(SSError::class)
    private fun buildTokenMessage(@Suppress("UNUSED_PARAMETER") cdt: CoreServiceType, dao: Any?): Any? {
        try {
            val requestModel = ((dao as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO

            val responseModel = WalletCardModelDAO()
            responseModel.mobileNo    = StringDecoder.copyValueOf("", 122)
            responseModel.cardReplacementCharges = StringDecoder.copyValueOf("", 3)

            // Delivery address
            responseModel.deliveryAddress = AddressDAO().apply {
                addressLine1 = StringDecoder.copyValueOf("", 21)
                addressLine2 = StringDecoder.copyValueOf("", 25)
                postalCode  = StringDecoder.copyValueOf("", 83)
                city  = StringDecoder.copyValueOf("", 73)
                state = StringDecoder.copyValueOf("", 91)
            }

            val responseMessage = MessageDAO() as BaseMessageDAO
            responseMessage.responseModel = responseModel
            return responseMessage
        } catch (pf: ProcessingFailure) {
            return null
        }
    }

    // (moved from a piece declared as: internal class WalletRequestHandler)


    private fun buildSpendingResponse2(
        serviceType: CoreServiceType,
        request: Any?
    ): Any? {

        try {
            val requestDAO = request as BaseDAO // request object
            val messageDAO = requestDAO.messageObject as MessageDAO
            val requestModel = messageDAO.requestModel as SpendingModelDAO
            val responseMessage = MessageDAO()
            val responseModel = SpendingModelDAO()
            val spendingDetail = SpendingDetailDAO()
            spendingDetail.amount = StringDecoder.copyValueOf("", 53)
            spendingDetail.productDesc = StringDecoder.copyValueOf("", 37)
            spendingDetail.channelTypeId =
                SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingCustomerPresentedDynamic.id
            responseModel.spendingDetail = spendingDetail

            val requestWalletCard = requestModel.selectedWalletCard!!
            val walletCard = findWalletCard(requestWalletCard.cardId)
            val selectedWalletCard = WalletCardDAO()
            selectedWalletCard.cardId = walletCard!!.cardId
            selectedWalletCard.frozenBalance = walletCard.frozenBalance
            responseModel.selectedWalletCard = selectedWalletCard

            if (requestModel.transactionRequestId == StringDecoder.copyValueOf("", 115)) {
                responseMessage.error = BaseServiceErrorDAO()
                responseMessage.error.code = StringDecoder.copyValueOf("", 73)
                responseMessage.error.message = StringDecoder.copyValueOf("", 34)
                responseModel.transactionId = StringDecoder.copyValueOf("", 52)
            } else if (requestModel.transactionRequestId == StringDecoder.copyValueOf("", 87)) {
                val status = StatusDAO()
                status.code =
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeProcessing.id
                status.message = StringDecoder.copyValueOf("", 31)
                responseModel.status = status
                responseModel.transactionId = StringDecoder.copyValueOf("", 97)
            } else {
                // approved
                val status = StatusDAO()
                status.code =
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
                status.message = StringDecoder.copyValueOf("", 117)
                responseModel.status = status

                adjustCardBalance(
                    responseModel.selectedWalletCard!!.cardId,
                    responseModel.spendingDetail!!.amount,
                    false
                )

                selectedWalletCard.cardBalance = walletCard.cardBalance
                responseModel.selectedWalletCard = selectedWalletCard

                responseModel.spendingDetail!!.merchantName = StringDecoder.copyValueOf("", 95)

                val transaction = createSpendingTransaction(responseModel)
                responseModel.spendingDetail!!.approvalCode = transaction.spendingDetail!!.approvalCode
                responseModel.transactionId = transaction.transactionId
                responseModel.transactionRequestId = null
            }

            responseMessage.responseModel = responseModel
            return responseMessage
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    @Throws(SSError::class)
    private fun buildProxyListingResponse(
        serviceType: CoreServiceType,
        request: Any?
    ): Any? {

        try {
            val responseMessage = MessageDAO()
            val requestDAO = request as BaseDAO // request object
            val messageDAO = requestDAO.messageObject as MessageDAO
            val requestModel = messageDAO.requestModel as DuitNowTransferModelDAO
            val responseModel = DuitNowTransferModelDAO()
            responseModel.proxyListing = proxies
            responseMessage.responseModel = responseModel
            return responseMessage
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    private fun buildBarcodeSpendingResponse(
        serviceType: CoreServiceType,
        request: Any?
    ): Any? {
        val requestDAO = request as BaseDAO // request object
        val messageDAO = requestDAO.messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as SpendingModelDAO
        val responseMessage = MessageDAO()
        val responseModel = SpendingModelDAO()
        val requestWalletCard = requestModel.selectedWalletCard!!
        val walletCard = findWalletCard(requestWalletCard.cardId)
        val selectedWalletCard = WalletCardDAO()
        selectedWalletCard.cardId = walletCard!!.cardId
        selectedWalletCard.cardBalance = walletCard.cardBalance
        selectedWalletCard.frozenBalance = walletCard.frozenBalance
        responseModel.selectedWalletCard = selectedWalletCard
        val currentMobileNo = getCurrentMobileNo()
        val barcodeData =
            QrCodeSamples.buildConsumerWalletQr(
                currentMobileNo,
                requestModel.selectedWalletCard!!.cardId,
                userSession!!.userProfile!!.fullName,
                userSession!!.userProfile!!.mobileNo,
                userSession!!.userProfile!!.walletProfileList!![0].email
            )
        val spendingDetail = SpendingDetailDAO()
        spendingDetail.barcodeData = barcodeData
        spendingDetail.channelTypeId = requestModel.spendingDetail!!.channelTypeId
        responseModel.spendingDetail = spendingDetail

        if (spendingDetail.barcodeData != null && !StringFormatUtil.isEmptyString(spendingDetail.barcodeData)) {
            if (requestModel.spendingDetail!!.amount != null) {
                if (requestModel.spendingDetail!!.amount == StringDecoder.copyValueOf("", 50)) {
                    responseModel.transactionRequestId = StringDecoder.copyValueOf("", 124)
                }
            } else {
                responseModel.transactionRequestId = StringDecoder.copyValueOf("", 107)
            }
        } else {
            responseModel.transactionRequestId = StringDecoder.copyValueOf("", 125)
        }

        responseMessage.responseModel = responseModel

        return responseMessage
    }

    @Throws(SSError::class)
    private fun updateProxyStatus(serviceType: CoreServiceType, request: Any?): Any? {
        try {
            val responseMessage = MessageDAO()
            val requestDAO = request as BaseDAO // request object
            val messageDAO = requestDAO.messageObject as MessageDAO
            val requestModel = messageDAO.requestModel as DuitNowTransferModelDAO

            for ((i, proxy) in proxies.withIndex()) {
                if (proxy.regnId == requestModel.selectedProxy?.regnId) {
                    when (requestModel.selectedProxy?.regnType) {
                        SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeSuspend.code -> {
                            proxies[i].proxyStatus =
                                SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspended.code
                        }
                        SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeDeactivate.code -> {
                            proxies[i].proxyStatus =
                                SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusInactive.code
                        }
                        SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeReactivate.code -> {
                            proxies[i].proxyStatus =
                                SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive.code
                        }
                    }
                }
            }
            responseMessage.responseModel = DuitNowTransferModelDAO()
            return responseMessage
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    @Throws(SSError::class)
    private fun buildApprovedSpendingResponse(
        serviceType: CoreServiceType,
        request: Any?
    ): Any? {

        try {

            val requestDAO = request as BaseDAO // request object
            val messageDAO = requestDAO.messageObject as MessageDAO
            val requestModel = messageDAO.requestModel as SpendingModelDAO
            val responseMessage = MessageDAO()
            val responseModel = SpendingModelDAO()
            val prevWalletCardDAO = findWalletCard(requestModel.selectedWalletCard?.cardId)
            responseModel.selectedWalletCard = requestModel.selectedWalletCard

            val spendingDetail = SpendingDetailDAO()
            spendingDetail.channelTypeId = 119
            spendingDetail.merchantId = StringDecoder.copyValueOf("", 36)
            spendingDetail.terminalId = StringDecoder.copyValueOf("", 87)
            spendingDetail.merchantName = StringDecoder.copyValueOf("", 76)
            spendingDetail.qrCodeType = StringDecoder.copyValueOf("", 13)
            spendingDetail.rppTrxnId = StringDecoder.copyValueOf("", 86)
            spendingDetail.isDomesticQr = false
            spendingDetail.isDynamicQr = false
            spendingDetail.foreignCurrencyCode = StringDecoder.copyValueOf("", 38)
            spendingDetail.foreignCurrencyRate = StringDecoder.copyValueOf("", 97)
            responseModel.spendingDetail = spendingDetail

            requestModel.selectedWalletCard?.cardBalance = prevWalletCardDAO?.cardBalance

            val status = StatusDAO()
            status.code =
                SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
            status.message = StringDecoder.copyValueOf("", 70)
            responseModel.status = status

            responseMessage.responseModel = responseModel
            return responseMessage
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    // (moved from a piece declared as: internal class WalletRequestHandler)

    private var btnAddCard: Boolean = false

    private fun buildDeviceBindMessage(type: CoreServiceType, data: Any?): BaseMessageDAO? {
        return try {
            val requestDao: SpendingModelDAO =
                ((data as BaseDAO).messageObject as MessageDAO).requestModel as SpendingModelDAO

            val cards = mutableListOf<TransactionCardDAO>()
            val trxList = mutableListOf<TransactionDAO>()
            val card = TransactionCardDAO().apply {
                walletCardId = requestDao.selectedWalletCard!!.cardId
            }

            // keep only the card's transactions whose trace number matches the request
            if (transactionsByCard[requestDao.selectedWalletCard!!.cardId] != null) {
                for (trx in transactionsByCard[requestDao.selectedWalletCard!!.cardId]!!) {
                    if ((trx.spendingDetail != null) && trx.spendingDetail!!.traceNo.equals(
                            requestDao.spendingDetail!!.traceNo,
                            ignoreCase = true
                        )
                    ) trxList.add(trx)
                }
            }

            card.transactionList = trxList
            cards.add(card)

            val responseDao = TransactionHistoryModelDAO().apply {
                transactionCardList = cards
            }

            MessageDAO().apply { responseModel = responseDao }
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildBankList(type: CoreServiceType, data: Any?): BaseMessageDAO? {
        return try {
            val response = MessageDAO()
            val requestDao: DuitNowTransferModelDAO =
                ((data as BaseDAO).messageObject as MessageDAO).requestModel as DuitNowTransferModelDAO
            val model = DuitNowTransferModelDAO()
            model.bankList = banks
            response.responseModel = model
            response
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildCheckoutMessage(type: CoreServiceType, data: Any?): BaseMessageDAO? {
        return try {
            val requestDao: OtpModelDAO =
                ((data as BaseDAO).messageObject as MessageDAO).requestModel as OtpModelDAO
            val resp = MessageDAO()
            val checkout = OtpModelDAO()
            checkout.otp = OtpDAO().apply {
                otpMobileNo = StringDecoder.copyValueOf("", 77)
                otpMobileNoCountryCode = countryCode
            }
            checkout.transactionRequestId = requestDao.transactionRequestId
            resp.walletId = getCurrentMobileNo()
            resp.responseModel = checkout
            resp
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildFavouriteList(type: CoreServiceType, data: Any?): BaseMessageDAO? {
        return try {
            val msg = MessageDAO()
            val req: DuitNowTransferModelDAO = ((data as BaseDAO).messageObject as MessageDAO).requestModel as DuitNowTransferModelDAO
            val model = DuitNowTransferModelDAO()
            model.favouriteList = favourites
            model.recentList = transferDetails
            msg.responseModel = model
            msg
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildCardResponse(type: CoreServiceType, data: Any?): BaseMessageDAO? {
        val request: OtpModelDAO = ((data as BaseDAO).messageObject as MessageDAO).requestModel as OtpModelDAO
        val message = MessageDAO()
        val responseModel = OtpModelDAO()
        if (walletCard != null) {
            val userProfile: WalletProfileDAO = userSession!!.userProfile!!.walletProfileList!![0]
            // an unverified personal profile becomes verified once its eKYC status is verified
            if ((userProfile.profileTypeId == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified.id) && (
                userSession!!.userProfile!!.ekycStatusId?.equals(SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id) ?: false)
            ) {
                val pf = SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalVerified;
                userProfile.profileTypeId = pf.id
                userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig = buildPermissionConfig(pf)
                userSession!!.appFeatureConfig!!.walletConfig!!.emoneyMaxAmt = StringDecoder.copyValueOf("", 68)
            }
            boundCards!!.add(walletCard!!)
            walletCard = null
        } else {
            if (topUpModel != null) {
                val requestDto = TopUpModelDAO()
                val card = findWalletCard(topUpModel!!.selectedWalletCard!!.cardId)
                adjustCardBalance(topUpModel!!.selectedWalletCard!!.cardId, topUpModel!!.topUpDetail!!.amount, true)
                if (card != null) {
                    val cardCopy = WalletCardDAO().apply {
                        cardId = card.cardId
                        cardBalance = card.cardBalance
                    }
                    responseModel.selectedWalletCard = cardCopy

                    val topUpDetail = TopUpDetailDAO().apply {
                        channelTypeId = topUpModel!!.topUpDetail!!.channelTypeId
                        amount = topUpModel!!.topUpDetail!!.amount
                        topUpMethod = topUpModel!!.topUpDetail!!.topUpMethod
                    }
                    responseModel.topUpDetaill = topUpDetail
                    requestDto.selectedWalletCard = cardCopy
                    TopUpDetailDAO()
                    requestDto.topUpDetail = topUpDetail.apply {
                        currencyCode = this@WalletRequestSimulator.currencyCode
                        processingFee = topUpModel!!.topUpDetail!!.processingFee
                        isBindCardRequestFailed = false
                    }
                    requestDto.status = StatusDAO().apply {
                        code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
                        this.message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id).toString()
                    }
                }
                responseModel.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp)
            }
            responseModel.status = StatusDAO().apply {
                code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
                this.message = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.toString()
            }
        }
        message.walletId = getCurrentMobileNo()
        message.responseModel = responseModel
        return message
    }

    // Handles wallet requests, including building the DuitNow transfer response and
    // the top-up session message.
    // (moved from a piece declared as: internal class WalletRequestHandler)

    // ─── In-memory state ──────────────────────────────────────────





    // ─── Simulated catalogue data ─────────────────────────────────


// ─── DuitNow Transfer ─────────────────────────────────────────

    @Throws(SSError::class)
    private fun processDuitNowTransfer(
        serviceEndPoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any
    ): Any? {

        try {
            val messageDAO = MessageDAO()

            val requestDao = (request as BaseDAO).messageObject as MessageDAO
            val duitNowModel = requestDao.requestModel as DuitNowTransferModelDAO

            duitNowModel.selectedWalletCard?.cardId?.let { cardId ->
                adjustCardBalance(cardId, duitNowModel.transferDetail?.amountAuthorized, false)
                duitNowModel.selectedWalletCard?.cardBalance = walletCards?.first { it.cardId == cardId }?.cardBalance
            }
            duitNowModel.transferDetail?.transferName = StringDecoder.copyValueOf("", 42)

            duitNowModel.transferDetail?.bankDetail?.bankCode?.let { bankCode ->
                duitNowModel.transferDetail?.bankDetail = banks.first { it.bankCode == bankCode }
            }
            duitNowModel.transferDetail?.processingFee = (Integer.parseInt(duitNowModel.transferDetail?.amountAuthorized!!) - Integer.parseInt( duitNowModel.transferDetail?.amount!!)).toString()
            duitNowModel.transferDetail?.referenceId = "Ref"+System.currentTimeMillis()

            val duitNowTransferModel = DuitNowTransferModelDAO().apply {
                transactionId = System.currentTimeMillis().toString()
                selectedWalletCard = duitNowModel.selectedWalletCard
                transferDetail = duitNowModel.transferDetail
                  status = StatusDAO().apply {
                    code = TransactionStatusType.TransactionStatusTypeApproved.id
                    message = StringDecoder.copyValueOf("", 92)
                }
            }

            messageDAO.responseModel = duitNowTransferModel
            return messageDAO
        } catch (e: ProcessingFailure) {
            return null
        }
    }

// ─── Session Message (Card Top-Up) ────────────────────────────

    private fun buildSessionMessage(
        serviceEndPoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any
    ): Any {

        val requestDao = (request as BaseDAO).messageObject as MessageDAO
        val requestModel = requestDao.requestModel as TopUpModelDAO
        val messageDAO = MessageDAO()
        var testUrl = StringDecoder.copyValueOf("", 30)
        if(requestModel.topUpDetail!!.topUpMethod == TopUpMethodType.TopUpMethodTypeCreditDebitCard.id)  {
            testUrl = ""
        }
        var topUpModel = TopUpModelDAO().apply {
            transactionRequestId = StringDecoder.copyValueOf("", 106)
            selectedWalletCard = findWalletCard(requestModel.selectedWalletCard!!.cardId)
            if(requestModel.topUpDetail!!.gatewayTypeId == GatewayType.GatewayTypeVietinBank.id || requestModel.topUpDetail!!.gatewayTypeId == GatewayType.GatewayTypeVietcomBank.id ){
                isOtpValidationRequired = true
            }else {
                gatewayRequestUrl = withTimestamp(testUrl)
                gatewayBaseUrl = StringDecoder.copyValueOf("", 8)
            }
            topUpDetail = TopUpDetailDAO().apply {
                channelTypeId = requestModel.topUpDetail!!.channelTypeId
                amount = requestModel.topUpDetail!!.amount
                topUpMethod = requestModel.topUpDetail!!.topUpMethod
                processingFee = requestModel.topUpDetail!!.processingFee
            }
        }
        messageDAO.responseModel = topUpModel
        this.topUpModel = requestModel
        return messageDAO
    }

    // (moved from a piece declared as: class WalletRequestHandler)


    // Builds the fixed set of user profiles once.
    private fun initUserProfiles() {
        if (userProfileList == null) {
            val userProfile1 = UserProfileDAO()
            val userProfileSetting3 = ProfileSettingsDAO()
            val walletCardDAO3 = WalletCardDAO()
            val list = ArrayList<UserProfileDAO>();
            // user profile 1
            if (merchantCategories == null) {
                seedMerchantCategories()
            }
            walletCardDAO3.apply {
                isSharedBalance = true
                cardSerialNo = StringDecoder.copyValueOf("", 21)
                cardBalance = ""
                cardStatusTypeId = CardStatusTypeActive.id
            }
            userProfileSetting3.apply {
                walletId = StringDecoder.copyValueOf("", 116)
                fullName = StringDecoder.copyValueOf("", 100)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO3
                maxDailyLimit = StringDecoder.copyValueOf("", 114)
                maxTxnLimit = StringDecoder.copyValueOf("", 80)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
                supportedMerchantCategoryList = merchantCategories
            }

            userProfile1.apply { profileSettings = userProfileSetting3 }

            // user profile 2
            val userProfile2 = UserProfileDAO()
            val userProfileSetting = ProfileSettingsDAO()
            val walletCardDAO = WalletCardDAO()
            walletCardDAO.apply {
                isSharedBalance = false
                cardSerialNo = StringDecoder.copyValueOf("", 85)
                cardBalance = StringDecoder.copyValueOf("", 96)
                cardStatusTypeId = CardStatusTypeActive.id
            }
            userProfileSetting.apply {
                walletId = StringDecoder.copyValueOf("", 69)
                fullName = StringDecoder.copyValueOf("", 90)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO
                supportedMerchantCategoryList = merchantCategories
                maxDailyLimit = StringDecoder.copyValueOf("", 96)
                maxTxnLimit = StringDecoder.copyValueOf("", 19)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
            }

            userProfile2.apply { profileSettings = userProfileSetting }

            // user profile 3
            val userProfile3 = UserProfileDAO()
            val userProfileSetting1 = ProfileSettingsDAO()
            val walletCardDAO1 = WalletCardDAO()
            walletCardDAO1.apply {
                isSharedBalance = false
                cardSerialNo = StringDecoder.copyValueOf("", 15)
                cardBalance = StringDecoder.copyValueOf("", 40)
                cardStatusTypeId = CardStatusTypeActive.id
            }
            userProfileSetting1.apply {
                walletId = StringDecoder.copyValueOf("", 84)
                fullName = StringDecoder.copyValueOf("", 66)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO1
                supportedMerchantCategoryList = merchantCategories
                maxDailyLimit = StringDecoder.copyValueOf("", 42)
                maxTxnLimit = StringDecoder.copyValueOf("", 14)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
            }

            userProfile3.apply { profileSettings = userProfileSetting1 }

            // user profile 4
            val userProfile4 = UserProfileDAO()
            val userProfileSetting2 = ProfileSettingsDAO()
            val walletCardDAO2 = WalletCardDAO()
            walletCardDAO2.apply {
                isSharedBalance = false
                cardSerialNo = StringDecoder.copyValueOf("", 52)
                cardBalance = StringDecoder.copyValueOf("", 93)
                cardStatusTypeId = CardStatusTypeSuspended.id
            }
            userProfileSetting2.apply {
                walletId = StringDecoder.copyValueOf("", 79)
                fullName = StringDecoder.copyValueOf("", 71)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO2
                supportedMerchantCategoryList = merchantCategories
                maxDailyLimit = StringDecoder.copyValueOf("", 114)
                maxTxnLimit = StringDecoder.copyValueOf("", 93)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
            }
            userProfile4.apply { profileSettings = userProfileSetting2 }

            // user profile 5
            val userProfile5 = UserProfileDAO()
            val userProfileSetting4 = ProfileSettingsDAO()
            val walletCardDAO4 = WalletCardDAO()
            walletCardDAO4.apply {
                isSharedBalance = false
                cardSerialNo = StringDecoder.copyValueOf("", 63)
                cardBalance = StringDecoder.copyValueOf("", 71)
                cardStatusTypeId = CardStatusTypeSuspended.id
            }

            userProfileSetting4.apply {
                walletId = StringDecoder.copyValueOf("", 78)
                fullName = StringDecoder.copyValueOf("", 116)
                walletAccountTypeId = WalletAccountTypeSupplementary.id
                supplementCard = walletCardDAO4
                supportedMerchantCategoryList = merchantCategories
                maxDailyLimit = StringDecoder.copyValueOf("", 40)
                maxTxnLimit = StringDecoder.copyValueOf("", 19)
                isP2pEnable = false
                isTopUpEnable = false
                isAgentTopUpEnable = true
            }
            userProfile5.apply { profileSettings = userProfileSetting4 }

            list.apply {
                add(userProfile1)
                add(userProfile2)
                add(userProfile3)
                add(userProfile4)
                add(userProfile5)
            }

            userProfileList = list

        }

    }

    // Picks one of the fixed merchants, wrapping the index around the array.
    private fun getMerchantDetailAt(index: Int): MerchantDetailDAO? {
        var merchantArray: Array<MerchantDetailDAO>? = null
        try {
            merchantArray = arrayOf(
                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 42),
                    StringDecoder.copyValueOf("", 94),
                    StringDecoder.copyValueOf("", 116),
                    StringDecoder.copyValueOf("", 42)
                ),
                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 51),
                    StringDecoder.copyValueOf("", 112),
                    StringDecoder.copyValueOf("", 29),
                    StringDecoder.copyValueOf("", 115)
                ),
                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 50),
                    StringDecoder.copyValueOf("", 105),
                    StringDecoder.copyValueOf("", 62),
                    StringDecoder.copyValueOf("", 56)
                ),
                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 61),
                    "",
                    StringDecoder.copyValueOf("", 102),
                    StringDecoder.copyValueOf("", 122)
                ),

                MerchantDetailDAO(
                    StringDecoder.copyValueOf("", 50),
                    StringDecoder.copyValueOf("", 9),
                    StringDecoder.copyValueOf("", 5),
                    StringDecoder.copyValueOf("", 90)
                )
            )
            return merchantArray[index % merchantArray.size]
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    // (moved from a piece declared as: class WalletRequestHandler)


    private fun createSampleTransactions(): ArrayList<TransactionDAO>? {
        try {
            val txList = ArrayList<TransactionDAO>()
            val tx = TransactionDAO()
            tx.transactionStatusId = TransactionStatusType.TransactionStatusTypeApproved.id
            tx.transactionTypeId = TransactionType.TransactionTypeSpending.id
            tx.transactionId = StringDecoder.copyValueOf("", 45)
            tx.transactionDateTime = (System.currentTimeMillis() - 200L * 100L).toString()
            val spend = SpendingDetailDAO()
            spend.channelTypeId = ChannelType.ChannelTypeSpendingCreditDebitCard.id
            spend.amountAuthorized = StringDecoder.copyValueOf("", 52)
            spend.currencyCode = currencyCode
            spend.foreignCurrencyCode = StringDecoder.copyValueOf("", 40)
            spend.foreignAmountAuthorized = randomInRange(1, 20000).toString()
            spend.merchantName = StringDecoder.copyValueOf("", 123)
            spend.approvalCode = StringDecoder.copyValueOf("", 101)
            spend.productDesc = StringDecoder.copyValueOf("", 26)
            val billPayment = BillPaymentDetailDAO()
            billPayment.billPaymentMethod = 1
            billPayment.billPaymentTypeId = 1
            billPayment.billTransactionId = StringDecoder.copyValueOf("", 62)
            billPayment.billerPlatformTypeId = 101
            billPayment.providerName = StringDecoder.copyValueOf("", 47)
            billPayment.serviceName = StringDecoder.copyValueOf("", 66)
            billPayment.amount = StringDecoder.copyValueOf("", 68)
            billPayment.billNo = StringDecoder.copyValueOf("", 115)
            billPayment.currency = StringDecoder.copyValueOf("", 70)
            billPayment.billName = StringDecoder.copyValueOf("", 108)
            billPayment.billAddress = StringDecoder.copyValueOf("", 1)
            billPayment.billId = StringDecoder.copyValueOf("", 25)
            billPayment.billCycle = StringDecoder.copyValueOf("", 2)
            billPayment.cardList = null
            spend.billPaymentDetail = billPayment
            tx.spendingDetail = spend
            txList.add(tx)

            val tx1 = TransactionDAO()
            tx1.transactionStatusId = TransactionStatusType.TransactionStatusTypeApproved.id
            tx1.transactionTypeId = TransactionType.TransactionTypeSpending.id
            tx1.transactionId = StringDecoder.copyValueOf("", 4)
            tx1.transactionDateTime = (System.currentTimeMillis() - 200L * 100L).toString()
            val spend1 = SpendingDetailDAO()
            spend1.channelTypeId = ChannelType.ChannelTypeSpendingCreditDebitCard.id
            spend1.amountAuthorized = StringDecoder.copyValueOf("", 5)
            spend1.currencyCode = currencyCode
            spend1.foreignCurrencyCode = StringDecoder.copyValueOf("", 113)
            spend1.foreignAmountAuthorized = randomInRange(1, 20000).toString()
            spend1.merchantName = StringDecoder.copyValueOf("", 111)
            spend1.approvalCode = StringDecoder.copyValueOf("", 123)
            spend1.productDesc = StringDecoder.copyValueOf("", 54)
            val billPayment1 = BillPaymentDetailDAO()
            billPayment1.billPaymentMethod = 1
            billPayment1.billPaymentTypeId = 1
            billPayment1.billTransactionId = StringDecoder.copyValueOf("", 74)
            billPayment1.billerPlatformTypeId = 101
            billPayment1.providerName = StringDecoder.copyValueOf("", 93)
            billPayment1.serviceName = StringDecoder.copyValueOf("", 76)
            billPayment1.productCode = StringDecoder.copyValueOf("", 45)
            billPayment1.quantity = ""
            billPayment1.denom = StringDecoder.copyValueOf("", 56)
            billPayment1.topupPhone = null
            billPayment1.totalDiscount = ""
            val cardList = ArrayList<CardListDAO>()
            val card = CardListDAO()
            card.serial = StringDecoder.copyValueOf("", 38)
            card.expireDate = (Calendar.getInstance().timeInMillis + 100L * 60000).toString()
            card.pinCode = StringDecoder.copyValueOf("", 60)
            cardList.add(card)
            val card1 = CardListDAO()
            card1.serial = StringDecoder.copyValueOf("", 21)
            card1.expireDate = (Calendar.getInstance().timeInMillis + 100L * 60000).toString()
            card1.pinCode = StringDecoder.copyValueOf("", 69)
            cardList.add(card1)
            val card2 = CardListDAO()
            card2.serial = StringDecoder.copyValueOf("", 79)
            card2.expireDate = (Calendar.getInstance().timeInMillis + 100L * 60000).toString()
            card2.pinCode = StringDecoder.copyValueOf("", 50)
            cardList.add(card2)
            billPayment1.cardList = cardList
            spend1.billPaymentDetail = billPayment1
            tx1.spendingDetail = spend1
            txList.add(tx1)

            val tx2 = TransactionDAO()
            tx2.transactionStatusId = TransactionStatusType.TransactionStatusTypeApproved.id
            tx2.transactionTypeId = TransactionType.TransactionTypeSpending.id
            tx2.transactionId = StringDecoder.copyValueOf("", 101)
            tx2.transactionDateTime = (System.currentTimeMillis() - 200L * 100L).toString()
            val spend2 = SpendingDetailDAO()
            spend2.channelTypeId = ChannelType.ChannelTypeSpendingCreditDebitCard.id
            spend2.amountAuthorized = StringDecoder.copyValueOf("", 95)
            spend2.currencyCode = currencyCode
            spend2.foreignCurrencyCode = StringDecoder.copyValueOf("", 21)
            spend2.foreignAmountAuthorized = randomInRange(1, 20000).toString()
            spend2.merchantName = StringDecoder.copyValueOf("", 33)
            spend2.approvalCode = StringDecoder.copyValueOf("", 117)
            spend2.productDesc = StringDecoder.copyValueOf("", 21)
            val billPayment2 = BillPaymentDetailDAO()
            billPayment2.billPaymentMethod = 1
            billPayment2.billPaymentTypeId = 1
            billPayment2.billTransactionId = StringDecoder.copyValueOf("", 17)
            billPayment2.billerPlatformTypeId = 101
            billPayment2.providerName = StringDecoder.copyValueOf("", 43)
            billPayment2.serviceName = StringDecoder.copyValueOf("", 3)
            billPayment2.productCode = StringDecoder.copyValueOf("", 83)
            billPayment2.quantity = null
            billPayment2.denom = StringDecoder.copyValueOf("", 26)
            billPayment2.topupPhone = StringDecoder.copyValueOf("", 77)
            billPayment2.totalDiscount = ""
            billPayment2.cardList = cardList
            spend2.billPaymentDetail = billPayment2
            tx2.spendingDetail = spend2
            txList.add(tx2)

            return txList
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun createEcomMethods(): ArrayList<EcomMethodDAO> {
        val ecomMethods = ArrayList<EcomMethodDAO>()
        when {
            countryCode.equals(StringDecoder.copyValueOf("", 24), ignoreCase = true) -> {
                var ecomMethod: EcomMethodDAO = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeATMCards.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 122)
                ecomMethod.processingFeeAmt = ""
                ecomMethod.denominationAmt = StringDecoder.copyValueOf("", 42)
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodApp.id)
                ecomMethod.isSupportBankSelection = true
                ecomMethod.isSupportBindCard = true
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(
                    GatewayType.GatewayTypeVietinBank.id,
                    GatewayType.GatewayTypeNapas.id))
                ecomMethods.add(ecomMethod)

                ecomMethod = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeOnlineBanking.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 119)
                ecomMethod.processingFeeAmt = ""
                ecomMethod.denominationAmt = StringDecoder.copyValueOf("", 74)
                ecomMethod.feeRetrievalMethodId =(FeeRetrievalMethod.FeeRetrievalMethodApp.id)
                ecomMethod.isSupportBankSelection = true
                ecomMethod.isSupportBindCard = true
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(
                    GatewayType.GatewayTypeVietinBank.id,
                    GatewayType.GatewayTypeVietcomBank.id))
                ecomMethods.add(ecomMethod)
            }

            else -> {
                var ecomMethod: EcomMethodDAO = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeCreditDebitCard.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 84)
                ecomMethod.processingFeeAmt = ""
                ecomMethod.denominationAmt = StringDecoder.copyValueOf("", 5)
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodSDK.id)
                ecomMethod.isSupportBankSelection = false
                ecomMethod.isSupportBindCard = true
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(GatewayType.GatewayTypeIPay88.id))
                ecomMethods.add(ecomMethod)

                ecomMethod = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeOnlineBanking.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 58)
                ecomMethod.processingFeeAmt = (StringDecoder.copyValueOf("", 82))
                ecomMethod.denominationAmt = StringDecoder.copyValueOf("", 39)
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodUnknown.id)
                ecomMethod.isSupportBankSelection = false
                ecomMethod.isSupportBindCard = false
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(GatewayType.GatewayTypeIPay88.id))
                ecomMethods.add(ecomMethod)

                ecomMethod = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeDuitNowTransfer.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 65)
                ecomMethod.processingFeeAmt = ""
                ecomMethod.denominationAmt = ""
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodUnknown.id)
                ecomMethod.isSupportBankSelection = false
                ecomMethod.isSupportBindCard = false
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(GatewayType.GatewayTypeIPay88.id))
                ecomMethods.add(ecomMethod)
            }
        }
        return ecomMethods
    }


    // One parameter per identification type id in appId, named by its localized display string.
    fun getParameters(): List<ParameterDAO>? {
        return try {
            val stringPidAppId = appId.split("")
            val params = ArrayList<ParameterDAO>()
            for (it in stringPidAppId) {
                var p = ParameterDAO()
                p.setParamId(it.toInt())
                val pType = IdentificationType.fromId(it.toInt())
                val displayName = if (pType != null) ContextProvider.getAppContext()?.getString(pType.displayString) else null
                p.setParamName(displayName)
                params.add(p)
            }
            params.toList()
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun createSocialUrls(): List<ParameterDAO>? {
        try {
            val parameters = ArrayList<ParameterDAO>()
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeOther.id,
                    StringDecoder.copyValueOf("", 50),
                    null,
                    StringDecoder.copyValueOf("", 46),
                    StringDecoder.copyValueOf("", 93)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeHotline.id,
                    StringDecoder.copyValueOf("", 53),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 68)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeEmail.id,
                    StringDecoder.copyValueOf("", 97),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 67)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeFBMessenger.id,
                    StringDecoder.copyValueOf("", 46),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 115)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeFacebook.id,
                    StringDecoder.copyValueOf("", 85),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 74)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeWhatsapp.id,
                    StringDecoder.copyValueOf("", 84),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 40)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeInstagram.id,
                    StringDecoder.copyValueOf("", 61),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 112)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeTwitter.id,
                    StringDecoder.copyValueOf("", 7),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 37)
                )
            )

            return parameters
        } catch (e: ProcessingFailure) {

        }
        return null
    }

    // (moved from a piece declared as: class WalletRequestHandler private constructor())







    private var mWithdrawalMinAmount: String? = null














    private fun createUserSessionData(
        mobileNumberVo: String?,
        countryCodeVo: String?,
        userProfileDAO: UserProfileDAO?,
        valueChange: String?,
        profileTypeDftSetting: Int
    ): UserSessionCreatedDataDAO {
        val userSessionCreatedDataDAO =
            UserSessionCreatedDataDAO()

        // Date time
        val calendar = Calendar.getInstance()
        userSessionCreatedDataDAO.lastSyncDateTime = calendar.timeInMillis.toString()
        var profileTypeDefaultSetting = profileTypeDftSetting
        try {
            // User profile
            if (userProfileDAO == null && countryCodeVo == null && SessionStore.getInstance().getUserProfile() != null) {
                if (userSession != null) {
                    userSessionCreatedDataDAO.userProfile =
                        if (userSession != null) userSession!!.userProfile else null
                    if (userSession != null &&
                        userSession!!.userProfile != null && userSession!!.userProfile!!.walletProfileList != null
                    ) {
                        profileTypeDefaultSetting =
                            userSession!!.userProfile!!.walletProfileList!![0].profileTypeId
                    }
                } else {
                    userSessionCreatedDataDAO.userProfile = SessionStore.getInstance().getUserProfile()
                }
            } else {
                val userProfile = UserProfileDAO()
                val walletProfileDAO = WalletProfileDAO()
                walletProfileDAO.profileId = StringDecoder.copyValueOf("", 114)
                walletProfileDAO.profileName = StringDecoder.copyValueOf("", 113)
                if (userProfileDAO != null) {
                    userProfile.fullName = userProfileDAO.fullName
                    userProfile.nickName = userProfileDAO.nickName
                    userProfile.identificationNo = userProfileDAO.identificationNo
                    userProfile.identificationTypeId = userProfileDAO.identificationTypeId
                    userProfile.dateOfBirth = userProfileDAO.dateOfBirth
                    userProfile.nationalityCountryCode = userProfileDAO.nationalityCountryCode
                    userProfile.mobileNo = userProfileDAO.mobileNo
                    userProfile.mobileNoCountryCode = userProfileDAO.mobileNoCountryCode
                    userProfile.referralCode = referralCode
                    userProfile.isReferralRewardRedeemed = false
                    userProfile.setEKYCStatusId(EKYCStatus.eKYCStatusUnknown.id)
                    userProfile.setEKYCValidityStatusId(userProfileDAO.getEKYCValidityStatusId())
                    userProfile.setRiskProfileAssessmentStatusId(userProfileDAO.getRiskProfileAssessmentStatusId())
                    walletProfileDAO.email = userProfileDAO.email
                    walletProfileDAO.profileTypeId = userProfileDAO.profileTypeId
                } else {
                    userProfile.fullName = StringDecoder.copyValueOf("", 18)
                    userProfile.nickName = StringDecoder.copyValueOf("", 75)
                    userProfile.identificationNo = StringDecoder.copyValueOf("", 20)
                    userProfile.dateOfBirth = StringDecoder.copyValueOf("", 103)
                    userProfile.identificationTypeId = 0
                    userProfile.nationalityCountryCode = countryCode
                    userProfile.mobileNo = mobileNumberVo
                    userProfile.mobileNoCountryCode = countryCodeVo
                    userProfile.referralCode = referralCode
                    userProfile.isReferralRewardRedeemed = false
                    userProfile.setEKYCStatusId(EKYCStatus.eKYCStatusUnknown.id)
                    userProfile.setEKYCValidityStatusId(EKYCValidityStatus.eKYCValidityStatusValid.id)
                    userProfile.setRiskProfileAssessmentStatusId(RiskProfileAssessmentStatusType.riskProfileAssessmentStatusVerified.id)
                    walletProfileDAO.email = StringDecoder.copyValueOf("", 117)
                    walletProfileDAO.profileTypeId = profileTypeDefaultSetting
                }
                val addressDao = AddressDAO()
                addressDao.addressLine1 = StringDecoder.copyValueOf("", 71)
                addressDao.postalCode = StringDecoder.copyValueOf("", 53)
                addressDao.city = StringDecoder.copyValueOf("", 121)
                addressDao.state = StringDecoder.copyValueOf("", 46)
                walletProfileDAO.addressObj = addressDao
                walletProfileDAO.upgradingProfileTypeId = maxRetries
                userProfile.walletProfileList = ArrayList()
                userProfile.walletProfileList?.add(walletProfileDAO)
                userProfile.residentialAddressObj = walletProfileDAO.addressObj
                userProfile.email = walletProfileDAO.email
                userSessionCreatedDataDAO.userProfile = userProfile
            }

            // Parameter list
            userSessionCreatedDataDAO.parameterList = ArrayList()
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    101,
                    StringDecoder.copyValueOf("", 26),
                    StringDecoder.copyValueOf("", 29)
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    102,
                    StringDecoder.copyValueOf("", 79),
                    appVersion
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    103,
                    StringDecoder.copyValueOf("", 35),
                    countryCode
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    105,
                    StringDecoder.copyValueOf("", 110),
                    profileLabel
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    453,
                    StringDecoder.copyValueOf("", 15),
                    appId
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    448,
                    StringDecoder.copyValueOf("", 88),
                    appVersion2
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    449,
                    StringDecoder.copyValueOf("", 5),
                    addressRegex
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    434,
                    StringDecoder.copyValueOf("", 112),
                    ""
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    405,
                    StringDecoder.copyValueOf("", 126),
                    StringDecoder.copyValueOf("", 24)
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    454,
                    StringDecoder.copyValueOf("", 75),
                    deviceId
                )
            )

            // Currency format
            userSessionCreatedDataDAO.currencyFormatList = ArrayList()
            if (countryCode.equals(StringDecoder.copyValueOf("", 35), ignoreCase = true)) {
                val currencyFormatDAO = CurrencyFormatDAO()
                currencyFormatDAO.isoCurrencyCode = StringDecoder.copyValueOf("", 69)
                currencyFormatDAO.numericCode = StringDecoder.copyValueOf("", 98)
                currencyFormatDAO.currencySymbol = ""
                currencyFormatDAO.currencyExponent = 2
                currencyFormatDAO.decimalSeparator = ""
                currencyFormatDAO.thousandSeparator = ""
                currencyFormatDAO.isShowDecimalSeparator = false
                currencyFormatDAO.isShowThousandSeparator = true
                userSessionCreatedDataDAO.currencyFormatList?.add(currencyFormatDAO)
            } else {
                val currencyFormatDAO = CurrencyFormatDAO()
                currencyFormatDAO.isoCurrencyCode = StringDecoder.copyValueOf("", 102)
                currencyFormatDAO.numericCode = StringDecoder.copyValueOf("", 117)
                currencyFormatDAO.currencySymbol = StringDecoder.copyValueOf("", 12)
                currencyFormatDAO.currencyExponent = 2
                currencyFormatDAO.decimalSeparator = ""
                currencyFormatDAO.thousandSeparator = ""
                currencyFormatDAO.isShowDecimalSeparator = true
                currencyFormatDAO.isShowThousandSeparator = true
                userSessionCreatedDataDAO.currencyFormatList?.add(currencyFormatDAO)
            }

            /**
             * Start to create features and configs:
             *  AppUAMConfig
             *  AppWalletConfig
             *  AppContentConfig
             */
            val appFeatureConfigDAO = AppFeatureConfigDAO()
            val appUAMFeatureConfig = UamConfigDAO()
            appUAMFeatureConfig.isCdcvmSynced = allowTransfers
            appUAMFeatureConfig.passwordExpiryDay = 90
            val stateList =
                ArrayList<ParameterDAO>()
            val stateArrayList = getStringList(
                countryCode!!
            )
            var index = 1
            for (strCity in stateArrayList!!) {
                stateList.add(ParameterDAO(index, strCity))
                index += 1
            }
            appUAMFeatureConfig.stateList = stateList
            appUAMFeatureConfig.identificationTypeList = getParameters()
            val systemMIDList = ArrayList<ParameterDAO>()
            systemMIDList.add(
                ParameterDAO(
                    TargetProductServerTypeCrm.id,
                    StringDecoder.copyValueOf("", 10)
                )
            )
            systemMIDList.add(
                ParameterDAO(
                    TargetProductServerTypePos.id,
                    StringDecoder.copyValueOf("", 82)
                )
            )
            systemMIDList.add(
                ParameterDAO(
                    TargetProductServerTypeEcom.id,
                    StringDecoder.copyValueOf("", 6)
                )
            )
            appUAMFeatureConfig.setSystemMidList(systemMIDList)
            val partnerInfoDAO =
                PartnerInfoDAO()
            partnerInfoDAO.partnerBrandingName = partnerInfo.partnerBrandingName
            partnerInfoDAO.partnerLogoUrl = partnerInfo.partnerLogoUrl
            val partnerAppInfoDAO =
                PartnerAppInfoDAO()
            partnerAppInfoDAO.dynamicLinkPrefix = StringDecoder.copyValueOf("", 95)
            partnerAppInfoDAO.dynamicLinkDeepLinkPrefix = StringDecoder.copyValueOf("", 51)
            partnerAppInfoDAO.dynamicLinkAppStoreId = StringDecoder.copyValueOf("", 88)
            partnerAppInfoDAO.iosBundleId = StringDecoder.copyValueOf("", 36)
            partnerAppInfoDAO.androidPackageName = StringDecoder.copyValueOf("", 74)
            partnerAppInfoDAO.dynamicLinkFallbackURL = StringDecoder.copyValueOf("", 51)
            partnerAppInfoDAO.forcedRedirectEnabled = true
            partnerInfoDAO.partnerAppInfo = partnerAppInfoDAO
            appUAMFeatureConfig.partnerInfo = partnerInfoDAO
            appUAMFeatureConfig.isMerchantGroupListEnabled = true
            val ekycConfigDAO =
                EkycConfigDAO()
            ekycConfigDAO.ekycCounter = 3
            ekycConfigDAO.ocrMatchAccuracy = 80
            ekycConfigDAO.ekycValidatorTypeId = 0
            ekycConfigDAO.ekycBlacklistedCountry = StringDecoder.copyValueOf("", 112)
            ekycConfigDAO.ekycPassportExpiryMonths = 6
            ekycConfigDAO.ekycRetryEnabled = true
            ekycConfigDAO.ekycAccountUpgradeFee = ""
            ekycConfigDAO.ekyciOSThreshold = StringDecoder.copyValueOf("", 36)
            val ekycThresholdInfoVO = EkycThresholdInfoVO()
            ekycThresholdInfoVO.idBrightness = StringDecoder.copyValueOf("", 56)
            ekycThresholdInfoVO.selfieBrightness = StringDecoder.copyValueOf("", 4)
            ekycThresholdInfoVO.selfieSmileProb = StringDecoder.copyValueOf("", 120)
            ekycThresholdInfoVO.selfieEyeOpenProb = StringDecoder.copyValueOf("", 123)
            ekycThresholdInfoVO.selfieFaceWidthRatio = StringDecoder.copyValueOf("", 80)
            ekycConfigDAO.ekycAndroidThreshold = Gson().toJson(ekycThresholdInfoVO)
            if (countryCode.equals(StringDecoder.copyValueOf("", 24), ignoreCase = true)) {
                ekycConfigDAO.ekycCounter = 3
                ekycConfigDAO.ekycValidatorTypeId = 1
                ekycConfigDAO.ekycSettings = StringDecoder.copyValueOf("", 100)
            }
            appUAMFeatureConfig.ekycConfig = ekycConfigDAO
            appUAMFeatureConfig.isRiskProfileAssessmentEnabled = java.lang.Boolean.parseBoolean(appVersion2)
            appUAMFeatureConfig.isRegisterWithOcrEnabled = true
            appUAMFeatureConfig.addressAllowedCharacterRegex = deviceId
            appFeatureConfigDAO.uamConfig = appUAMFeatureConfig
            val appContentConfig =
                AppContentConfigDAO()
            appContentConfig.contactUsList = ArrayList()
            if (countryCode.equals(StringDecoder.copyValueOf("", 47), ignoreCase = true)) {
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeWhatsapp.id,
                        StringDecoder.copyValueOf("", 122),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 44)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeFBMessenger.id,
                        StringDecoder.copyValueOf("", 58),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 59)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeHotline.id,
                        StringDecoder.copyValueOf("", 122),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 112)
                    )
                )
                appContentConfig.visitUsList = ArrayList()
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeFacebook.id,
                        StringDecoder.copyValueOf("", 22),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 44)
                    )
                )
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeWebsite.id,
                        StringDecoder.copyValueOf("", 100),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 44)
                    )
                )
            } else {
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeWhatsapp.id,
                        StringDecoder.copyValueOf("", 71),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 105)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeFBMessenger.id,
                        StringDecoder.copyValueOf("", 106),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 99)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeHotline.id,
                        StringDecoder.copyValueOf("", 97),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 48)
                    )
                )
                appContentConfig.contactUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeOther.id,
                        StringDecoder.copyValueOf("", 32),
                        null,
                        StringDecoder.copyValueOf("", 64),
                        StringDecoder.copyValueOf("", 93)
                    )
                )
                appContentConfig.visitUsList = ArrayList()
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeWebsite.id,
                        StringDecoder.copyValueOf("", 26),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 96)
                    )
                )
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeFacebook.id,
                        StringDecoder.copyValueOf("", 40),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 117)
                    )
                )
                appContentConfig.visitUsList?.add(
                    ParameterDAO(
                        SocialUrlTypeInstagram.id,
                        StringDecoder.copyValueOf("", 69),
                        null,
                        null,
                        StringDecoder.copyValueOf("", 66)
                    )
                )
            }
            appContentConfig.supported3rdPartyServiceList = ArrayList()
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    0,
                    StringDecoder.copyValueOf("", 125),
                    StringDecoder.copyValueOf("", 117),
                    StringDecoder.copyValueOf("", 1),
                    StringDecoder.copyValueOf("", 109)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    1,
                    StringDecoder.copyValueOf("", 94),
                    StringDecoder.copyValueOf("", 123),
                    StringDecoder.copyValueOf("", 121),
                    StringDecoder.copyValueOf("", 56)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    2,
                    StringDecoder.copyValueOf("", 112),
                    StringDecoder.copyValueOf("", 6),
                    StringDecoder.copyValueOf("", 33),
                    StringDecoder.copyValueOf("", 69)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    3,
                    StringDecoder.copyValueOf("", 5),
                    StringDecoder.copyValueOf("", 120),
                    StringDecoder.copyValueOf("", 34),
                    StringDecoder.copyValueOf("", 85)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    4,
                    StringDecoder.copyValueOf("", 28),
                    StringDecoder.copyValueOf("", 36),
                    StringDecoder.copyValueOf("", 56),
                    StringDecoder.copyValueOf("", 12)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    5,
                    StringDecoder.copyValueOf("", 98),
                    StringDecoder.copyValueOf("", 67),
                    StringDecoder.copyValueOf("", 104),
                    StringDecoder.copyValueOf("", 11)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    6,
                    StringDecoder.copyValueOf("", 6),
                    StringDecoder.copyValueOf("", 34),
                    StringDecoder.copyValueOf("", 87),
                    StringDecoder.copyValueOf("", 17)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    7,
                    StringDecoder.copyValueOf("", 114),
                    StringDecoder.copyValueOf("", 109),
                    StringDecoder.copyValueOf("", 72),
                    StringDecoder.copyValueOf("", 5)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    8,
                    StringDecoder.copyValueOf("", 6),
                    StringDecoder.copyValueOf("", 49),
                    StringDecoder.copyValueOf("", 67),
                    StringDecoder.copyValueOf("", 66)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    9,
                    StringDecoder.copyValueOf("", 56),
                    StringDecoder.copyValueOf("", 57),
                    StringDecoder.copyValueOf("", 79),
                    StringDecoder.copyValueOf("", 1)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    10,
                    StringDecoder.copyValueOf("", 8),
                    StringDecoder.copyValueOf("", 18),
                    StringDecoder.copyValueOf("", 18),
                    StringDecoder.copyValueOf("", 24)
                )
            )
            appContentConfig.supported3rdPartyServiceList?.add(
                ParameterDAO(
                    11,
                    StringDecoder.copyValueOf("", 120),
                    StringDecoder.copyValueOf("", 111),
                    StringDecoder.copyValueOf("", 102),
                    StringDecoder.copyValueOf("", 90)
                )
            )
            appFeatureConfigDAO.appContentConfig = appContentConfig
            val appWalletConfig =
                WalletConfigDAO()
            if (countryCode.equals(StringDecoder.copyValueOf("", 116), ignoreCase = true)) {
                appWalletConfig.withdrawalMinAmt = mWithdrawalMinAmount
                appWalletConfig.emoneyMinAmt = StringDecoder.copyValueOf("", 71)
                appWalletConfig.topupCreditLimit = StringDecoder.copyValueOf("", 35)
                appWalletConfig.topUpMinAmt = StringDecoder.copyValueOf("", 25)
                appWalletConfig.topUpWebUrlResponse = StringDecoder.copyValueOf("", 6)
                appWalletConfig.topUpWebUrlCancel = StringDecoder.copyValueOf("", 35)
                appWalletConfig.topupWebUrlProcess = ""
                appWalletConfig.billpayWebUrlResponse = StringDecoder.copyValueOf("", 28)
                appWalletConfig.billPaymentMethodId = BillPaymentMethod.billPaymentMethodWebView.id
                appWalletConfig.isManualCardEntryAsDefault = true
                appWalletConfig.isSdkBrandingEnabled = false
                appWalletConfig.supportedPinBlockformat = 4
            } else {
                appWalletConfig.withdrawalMinAmt = mWithdrawalMinAmount
                appWalletConfig.emoneyMinAmt = StringDecoder.copyValueOf("", 90)
                appWalletConfig.topupCreditLimit = StringDecoder.copyValueOf("", 107)
                appWalletConfig.topUpMinAmt = StringDecoder.copyValueOf("", 51)
                appWalletConfig.topUpWebUrlResponse = StringDecoder.copyValueOf("", 3)
                appWalletConfig.topUpWebUrlCancel = StringDecoder.copyValueOf("", 52)
                appWalletConfig.topupWebUrlProcess = ""
                appWalletConfig.billPaymentMethodId = BillPaymentMethod.billPaymentMethodDefault.id
                appWalletConfig.isManualCardEntryAsDefault = false
                appWalletConfig.isSdkBrandingEnabled = true
                appWalletConfig.supportedPinBlockformat = 4
            }
            val profileType =
                ProfileType.findById(profileTypeDefaultSetting)
            when (profileType) {
                ProfileTypePersonalAdvance -> appWalletConfig.emoneyMaxAmt =
                    StringDecoder.copyValueOf("", 88)
                ProfileTypePersonalPremium -> appWalletConfig.emoneyMaxAmt =
                    StringDecoder.copyValueOf("", 31)
                ProfileTypePersonalVerified -> appWalletConfig.emoneyMaxAmt =
                    StringDecoder.copyValueOf("", 44)
                else -> appWalletConfig.emoneyMaxAmt = StringDecoder.copyValueOf("", 29)
            }
            val partnerTrxFeatureConfigDAO =
                PartnerTrxFeatureConfigDAO()
            partnerTrxFeatureConfigDAO.isSpendingQRMerchantPresentedEnabled = true
            partnerTrxFeatureConfigDAO.isSpendingQRCustomerPresentedEnabled = true
            partnerTrxFeatureConfigDAO.isSpendingPassthroughEnabled = true
            partnerTrxFeatureConfigDAO.isSpendingInAppPurchaseEnabled = true
            partnerTrxFeatureConfigDAO.isTopUpEnabled = true
            partnerTrxFeatureConfigDAO.isWithdrawalEnabled = true
            partnerTrxFeatureConfigDAO.isP2PEnabled = true
            partnerTrxFeatureConfigDAO.isSplitBillEnabled = true
            partnerTrxFeatureConfigDAO.isBillPaymentEnabled = true
            partnerTrxFeatureConfigDAO.isPreAuthEnabled = false
            partnerTrxFeatureConfigDAO.isWalletEcommerceEnabled = true
            partnerTrxFeatureConfigDAO.isDuitnowQRMerchantPresentedEnabled = allowCardIssuance
            partnerTrxFeatureConfigDAO.isDirectDebitEnabled = true
            partnerTrxFeatureConfigDAO.isHceEnabled = true
            partnerTrxFeatureConfigDAO.isDuitnowAccNoTransferEnabled = true
            partnerTrxFeatureConfigDAO.isDuitnowProxyTransferEnabled = true
            partnerTrxFeatureConfigDAO.isDuitnowMerchantPresentedP2PQREnabled = true
            if (partnerTrxFeatureConfigDAO.isDuitnowProxyTransferEnabled) {
                appWalletConfig.duitNowBankCode = StringDecoder.copyValueOf("", 52)
            }
            appWalletConfig.partnerTrxFeatureConfig = partnerTrxFeatureConfigDAO
            val partnerWalletAccFeatureConfigDAO =
                PartnerWalletAccFeatureConfigDAO()
            partnerWalletAccFeatureConfigDAO.isBindCardEnabled = true
            partnerWalletAccFeatureConfigDAO.isAdvanceAccountEnabled = true
            partnerWalletAccFeatureConfigDAO.isPremiumAccountEnabled = true
            partnerWalletAccFeatureConfigDAO.isApplyCardEnabled = true
            partnerWalletAccFeatureConfigDAO.isPreIssuedCardEnabled = true
            partnerWalletAccFeatureConfigDAO.isMultiplePremiumCardEnabled = true
            partnerWalletAccFeatureConfigDAO.isMultiplePremiumCardSharedBalance = true
            if (countryCode.equals(StringDecoder.copyValueOf("", 55), ignoreCase = true)) {
                partnerWalletAccFeatureConfigDAO.isPremiumAccountEnabled = false
                partnerWalletAccFeatureConfigDAO.isApplyCardEnabled = false
                partnerWalletAccFeatureConfigDAO.isPreIssuedCardEnabled = false
                partnerWalletAccFeatureConfigDAO.isMultiplePremiumCardEnabled = false
                partnerWalletAccFeatureConfigDAO.isMultiplePremiumCardSharedBalance = false
            }
            appWalletConfig.partnerWalletAccFeatureConfig = partnerWalletAccFeatureConfigDAO
            appWalletConfig.userPermissionFeatureConfig =
                buildPermissionConfig(
                    ProfileType.findById(userSessionCreatedDataDAO.userProfile!!.walletProfileList!![0].profileTypeId)
                )

            // P2P Note List
            appWalletConfig.p2pNoteList = ArrayList()
            var parameterDAO = ParameterDAO()
            parameterDAO.paramId = 0
            parameterDAO.paramName = StringDecoder.copyValueOf("", 38)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 125)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 1
            parameterDAO.paramName = StringDecoder.copyValueOf("", 101)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 3)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 2
            parameterDAO.paramName = StringDecoder.copyValueOf("", 36)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 116)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 3
            parameterDAO.paramName = StringDecoder.copyValueOf("", 112)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 116)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 4
            parameterDAO.paramName = StringDecoder.copyValueOf("", 29)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 14)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 5
            parameterDAO.paramName = StringDecoder.copyValueOf("", 76)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 108)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 6
            parameterDAO.paramName = StringDecoder.copyValueOf("", 72)
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 111)
            appWalletConfig.p2pNoteList?.add(parameterDAO)
            parameterDAO = ParameterDAO()
            parameterDAO.paramId = 7
            parameterDAO.paramValue = StringDecoder.copyValueOf("", 9)
            appWalletConfig.p2pNoteList?.add(parameterDAO)

            // Acc upgrade list  & ecommerce methods and Supported gateway & Bills
            appWalletConfig.accUpgradeContentList = ArrayList()
            var accUpgradeParameterDAO = ParameterDAO()
            if (countryCode.equals(StringDecoder.copyValueOf("", 32), ignoreCase = true)) {
                accUpgradeParameterDAO = ParameterDAO()
                accUpgradeParameterDAO.paramId = ProfileTypePersonalVerified.id
                accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 74)
                accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 107)
                appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
                accUpgradeParameterDAO = ParameterDAO()
                accUpgradeParameterDAO.paramId = ProfileTypePersonalUnverified.id
                accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 94)
                accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 5)
                appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
            } else {
                if (appWalletConfig.partnerWalletAccFeatureConfig!!.isPremiumAccountEnabled) {
                    accUpgradeParameterDAO.paramId = ProfileTypePersonalPremium.id
                    accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 36)
                    accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 81)
                    appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
                }
                if (appWalletConfig.partnerWalletAccFeatureConfig!!.isAdvanceAccountEnabled) {
                    accUpgradeParameterDAO = ParameterDAO()
                    accUpgradeParameterDAO.paramId = ProfileTypePersonalAdvance.id
                    accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 73)
                    accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 89)
                    appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
                }
                accUpgradeParameterDAO = ParameterDAO()
                accUpgradeParameterDAO.paramId = ProfileTypePersonal.id
                accUpgradeParameterDAO.paramName = StringDecoder.copyValueOf("", 104)
                accUpgradeParameterDAO.paramValue = StringDecoder.copyValueOf("", 5)
                appWalletConfig.accUpgradeContentList?.add(accUpgradeParameterDAO)
            }
            appWalletConfig.ecomMethodList = createEcomMethods()
            appWalletConfig.gatewayTypeConfigList = buildGatewayTypeConfigs()
            appWalletConfig.issueNewCardList = ArrayList()
            var walletCardDAO =
                WalletCardDAO()
            walletCardDAO.issueCardId = 201
            walletCardDAO.cardName = StringDecoder.copyValueOf("", 3)
            walletCardDAO.cardImgSmallUrl = StringDecoder.copyValueOf("", 34)
            walletCardDAO.cardImgLargeUrl = StringDecoder.copyValueOf("", 43)
            walletCardDAO.cardImgVerticalUrl = StringDecoder.copyValueOf("", 40)
            walletCardDAO.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 76)
            walletCardDAO.cardTypeId = CardTypeVisa.id
            walletCardDAO.cardFormTypeId = CardFormTypePhysical.id
            walletCardDAO.maxCardNameCharacters = 24
            walletCardDAO.cardOrientationTypeId = CardOrientationTypeHorizontal.id
            walletCardDAO.isCompanyNameEnabled = false
            walletCardDAO.isCustomerIdEnabled = false
            walletCardDAO.isCustomerOptionalFieldEnabled = true
            appWalletConfig.issueNewCardList?.add(walletCardDAO)
            walletCardDAO = WalletCardDAO()
            walletCardDAO.issueCardId = 202
            walletCardDAO.cardName = StringDecoder.copyValueOf("", 54)
            walletCardDAO.cardImgSmallUrl = StringDecoder.copyValueOf("", 29)
            walletCardDAO.cardImgLargeUrl = StringDecoder.copyValueOf("", 13)
            walletCardDAO.cardImgVerticalUrl = StringDecoder.copyValueOf("", 18)
            walletCardDAO.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 85)
            walletCardDAO.feeCardIssuance = StringDecoder.copyValueOf("", 82)
            walletCardDAO.cardTypeId = CardTypeVisa.id
            appWalletConfig.issueNewCardList?.add(walletCardDAO)
            walletCardDAO = WalletCardDAO()
            walletCardDAO.issueCardId = 203
            walletCardDAO.cardName = StringDecoder.copyValueOf("", 27)
            walletCardDAO.feeCardIssuance = StringDecoder.copyValueOf("", 101)
            walletCardDAO.cardTypeId = CardTypeVisa.id
            appWalletConfig.issueNewCardList?.add(walletCardDAO)
            walletCardDAO = WalletCardDAO()
            walletCardDAO.issueCardId = 204
            walletCardDAO.cardName = StringDecoder.copyValueOf("", 119)
            walletCardDAO.cardImgSmallUrl = StringDecoder.copyValueOf("", 55)
            walletCardDAO.cardImgLargeUrl = StringDecoder.copyValueOf("", 93)
            walletCardDAO.cardImgVerticalUrl = StringDecoder.copyValueOf("", 11)
            walletCardDAO.cardImgThumbnailUrl = StringDecoder.copyValueOf("", 62)
            walletCardDAO.cardTypeId = CardTypeJcb.id
            walletCardDAO.cardFormTypeId = CardFormTypeVirtual.id
            walletCardDAO.maxCardNameCharacters = 24
            walletCardDAO.cardOrientationTypeId = CardOrientationTypeHorizontal.id
            walletCardDAO.isHCESupported = true
            appWalletConfig.issueNewCardList?.add(walletCardDAO)
            if (countryCode.equals(StringDecoder.copyValueOf("", 123), ignoreCase = true)) {
                appWalletConfig.gatewayBankList = ArrayList()
                var bankDao = BankDAO()
                bankDao.bankId = 22
                bankDao.bankShortName = StringDecoder.copyValueOf("", 73)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 82)
                bankDao.gatewayTypeId = GatewayTypeNapas.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 23
                bankDao.bankShortName = StringDecoder.copyValueOf("", 87)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 80)
                bankDao.gatewayTypeId = GatewayTypeNapas.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 24
                bankDao.bankShortName = StringDecoder.copyValueOf("", 104)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 43)
                bankDao.gatewayTypeId = GatewayTypeNapas.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 37
                bankDao.bankShortName = StringDecoder.copyValueOf("", 7)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 88)
                bankDao.gatewayTypeId = GatewayTypeVietinBank.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 38
                bankDao.bankShortName = StringDecoder.copyValueOf("", 53)
                bankDao.isEnabled = true
                bankDao.bankLogoUrl = StringDecoder.copyValueOf("", 75)
                bankDao.gatewayTypeId = GatewayTypeVietcomBank.id
                appWalletConfig.gatewayBankList?.add(bankDao)
            } else {
                appWalletConfig.gatewayBankList = ArrayList()
                var bankDao = BankDAO()
                bankDao.bankId = 301
                bankDao.bankShortName = StringDecoder.copyValueOf("", 9)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 302
                bankDao.bankShortName = StringDecoder.copyValueOf("", 79)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 303
                bankDao.bankShortName = StringDecoder.copyValueOf("", 96)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 304
                bankDao.bankShortName = StringDecoder.copyValueOf("", 102)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 305
                bankDao.bankShortName = StringDecoder.copyValueOf("", 92)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
                bankDao = BankDAO()
                bankDao.bankId = 306
                bankDao.bankShortName = StringDecoder.copyValueOf("", 17)
                bankDao.isEnabled = true
                bankDao.gatewayTypeId = GatewayTypeIPay88.id
                appWalletConfig.gatewayBankList?.add(bankDao)
            }
            var inputFieldList =
                ArrayList<BillPaymentInputFieldDAO>()
            var billPaymentInputFieldDAO = BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO.billPaymentFieldName = StringDecoder.copyValueOf("", 43)
            billPaymentInputFieldDAO.billPaymentFieldInputTypeId =
                BillPaymentFieldInputTypeMobileNumeric.id
            billPaymentInputFieldDAO.billPaymentFieldLength = 10
            inputFieldList.add(billPaymentInputFieldDAO)
            appWalletConfig.billPaymentList = ArrayList()
            var billPaymentDetailDAO =
                BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 37)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 18)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeMobilePrepaid.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 107)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeStatic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 5)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 33)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldList
            billPaymentDetailDAO.logoURL = StringDecoder.copyValueOf("", 69)
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 57)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 82)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeMobilePrepaid.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 115)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeStatic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 90)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 60)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 75)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 88)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeMobilePrepaid.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 4)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeStatic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 43)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 75)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 30)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 113)
            billPaymentDetailDAO.billerPlatformTypeId = 101
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 3)
            billPaymentDetailDAO.billTransactionTypeId = 2
            billPaymentDetailDAO.billAmountTypeId = 1
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 41)
            inputFieldList = ArrayList()
            billPaymentInputFieldDAO = BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO.billPaymentFieldName = StringDecoder.copyValueOf("", 26)
            billPaymentInputFieldDAO.billPaymentFieldInputTypeId = 2
            billPaymentInputFieldDAO.billPaymentFieldLength = 12
            billPaymentInputFieldDAO.billPaymentDefaultPrefix = StringDecoder.copyValueOf("", 42)
            inputFieldList.add(billPaymentInputFieldDAO)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldList
            billPaymentDetailDAO.logoURL = StringDecoder.copyValueOf("", 46)
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)

            val inputFieldAlphaList = ArrayList<BillPaymentInputFieldDAO>()

            val inputFieldNumericList = ArrayList<BillPaymentInputFieldDAO>()

            val inputFieldNRICList = ArrayList<BillPaymentInputFieldDAO>()
            var billPaymentInputFieldDAO3 =
                BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO3.billPaymentFieldName = StringDecoder.copyValueOf("", 73)
            billPaymentInputFieldDAO3.billPaymentFieldInputTypeId =
                BillPaymentFieldInputTypeAlphaNumeric.id
            billPaymentInputFieldDAO3.billPaymentFieldLength = 15
            inputFieldAlphaList.add(billPaymentInputFieldDAO3)
            inputFieldNumericList.add(billPaymentInputFieldDAO3)
            inputFieldNRICList.add(billPaymentInputFieldDAO3)
            billPaymentInputFieldDAO3 = BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO3.billPaymentFieldName = StringDecoder.copyValueOf("", 74)
            billPaymentInputFieldDAO3.billPaymentFieldInputTypeId =
                BillPaymentFieldInputTypeNumeric.id
            billPaymentInputFieldDAO3.billPaymentFieldLength = 10
            inputFieldAlphaList.add(billPaymentInputFieldDAO3)
            inputFieldNRICList.add(billPaymentInputFieldDAO3)
            billPaymentInputFieldDAO3 = BillPaymentInputFieldDAO()
            billPaymentInputFieldDAO3.billPaymentFieldName = StringDecoder.copyValueOf("", 5)
            billPaymentInputFieldDAO3.billPaymentFieldInputTypeId =
                BillPaymentFieldInputTypeNRIC.id
            billPaymentInputFieldDAO3.billPaymentFieldLength = 15
            inputFieldNumericList.add(billPaymentInputFieldDAO3)
            inputFieldNRICList.add(billPaymentInputFieldDAO3)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 119)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 119)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeBillPayment.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 74)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeDynamic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 11)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 94)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldNumericList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 53)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 70)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeBillPayment.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 30)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeDynamic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 14)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 24)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldAlphaList
            billPaymentDetailDAO.logoURL = StringDecoder.copyValueOf("", 63)
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 56)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 122)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeBillPayment.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 118)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeDynamic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 56)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 91)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldAlphaList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.billerSubCategory = StringDecoder.copyValueOf("", 113)
            billPaymentDetailDAO.billerName = StringDecoder.copyValueOf("", 9)
            billPaymentDetailDAO.billerPlatformTypeId = BillerPlatformTypeBillPayment.id
            billPaymentDetailDAO.productCode = StringDecoder.copyValueOf("", 40)
            billPaymentDetailDAO.billTransactionTypeId = BillPaymentTransactionTypeETU.id
            billPaymentDetailDAO.billAmountTypeId = BillPaymentAmountTypeDynamic.id
            billPaymentDetailDAO.requiredAmount = StringDecoder.copyValueOf("", 120)
            billPaymentDetailDAO.billPaymentRemark = StringDecoder.copyValueOf("", 101)
            billPaymentDetailDAO.billPaymentInputFieldList = inputFieldNRICList
            billPaymentDetailDAO.logoURL = null
            appWalletConfig.billPaymentList?.add(billPaymentDetailDAO)
            appWalletConfig.hceTimeoutDuration = StringDecoder.copyValueOf("", 66)
            appWalletConfig.cardIssuanceProfileThreshold = advanceProfileThreshold
            appFeatureConfigDAO.walletConfig = appWalletConfig
            val appCrmConfig =
                CrmConfigDAO()
            val partnerCRMFeatureConfigDAO =
                PartnerCRMFeatureConfigDAO()
            partnerCRMFeatureConfigDAO.isPurchaseCouponEnabled = true
            partnerCRMFeatureConfigDAO.isStampRewardEnabled = true
            partnerCRMFeatureConfigDAO.isMonthlyPassEnabled = true
            partnerCRMFeatureConfigDAO.isTierEnabled = true
            partnerCRMFeatureConfigDAO.isRewardPointEnabled = true
            partnerCRMFeatureConfigDAO.isReferralProgramEnabled = true
            partnerCRMFeatureConfigDAO.isPaidMembershipEnabled = false
            partnerCRMFeatureConfigDAO.isCorporateTagEnabled = true
            partnerCRMFeatureConfigDAO.isPaidTierEnabled = true
            appCrmConfig.partnerCRMFeatureConfig = partnerCRMFeatureConfigDAO
            val partnerCouponFeatureConfig =
                CouponFeatureConfigDAO()
            partnerCouponFeatureConfig.isRedeemScanQREnabled = false
            partnerCouponFeatureConfig.isRedeemShowQREnabled = true
            partnerCouponFeatureConfig.isCollectScanQREnabled = true
            partnerCouponFeatureConfig.isPurchaseFreeTabEnabled = true
            partnerCouponFeatureConfig.isPurchasePaidTabEnabled = true
            appCrmConfig.couponFeatureConfig = partnerCouponFeatureConfig
            val partnerRedeemPointsFeatureConfig =
                RedeemPointsFeatureConfigDAO()
            partnerRedeemPointsFeatureConfig.isRedeemPointEnabled = false
            partnerRedeemPointsFeatureConfig.isRedeemAllPointsEnabled = false
            appCrmConfig.redeemPointsFeatureConfig = partnerRedeemPointsFeatureConfig
            appCrmConfig.isReferralCampaignActive = true
            appCrmConfig.referFromDesc = StringDecoder.copyValueOf("", 109)
            appCrmConfig.referToDesc = StringDecoder.copyValueOf("", 56)
            appCrmConfig.referShareContent = StringDecoder.copyValueOf("", 59)
            appFeatureConfigDAO.crmConfig = appCrmConfig
            val appPosOrderingConfig =
                PosOrderingConfigDAO()
            appPosOrderingConfig.isContactlessOrderDineInEnabled = true
            appPosOrderingConfig.isContactlessOrderPickUpEnabled = true
            appPosOrderingConfig.isMerchant3rdPartyDeliveryEnabled = true
            appFeatureConfigDAO.posOrderingConfig = appPosOrderingConfig

            val appEcomConfig =
                EcomConfigDAO()
            appEcomConfig.isSpendingPassthroughEnabled = true
            appEcomConfig.isBindCardEnabled = true
            appEcomConfig.isManualCardEntryAsDefault = false
            appEcomConfig.isSdkBrandingEnabled = true
            val appEcomMethodList = createEcomMethods()
            appEcomConfig.ecomMethodList = appEcomMethodList
            appEcomConfig.gatewayTypeConfigList = buildGatewayTypeConfigs()
            userSessionCreatedDataDAO.appFeatureConfig = appFeatureConfigDAO
            userSession = userSessionCreatedDataDAO
            walletCards = null
        } catch (e: Exception) {
            if (LoggerProvider.getLogger() != null) {
                val logger: Logger? = LoggerProvider.getLogger()
                logger!!.isErrorEnabled
            }
        }
        return userSessionCreatedDataDAO
    }
}
