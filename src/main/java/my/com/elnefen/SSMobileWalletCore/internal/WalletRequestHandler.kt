package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletActionModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OccupationModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.InitModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantListModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.SyncDataModelDAO
import java.util.Calendar
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LogoutModelDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UserProfileModelDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.OtpType
import my.com.elnefen.SSMobileWalletCore.internal.BaseRequestSender.RequestContext
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.AutoPayModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangePasswordModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ReferralModelDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletHomeSummaryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangeMobileNumberModelDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import com.google.gson.Gson
import java.util.ArrayList
import java.util.HashMap
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalAdvance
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
import java.util.Random
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import java.security.SecureRandom
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusDecline
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusVoid
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO
import my.com.elnefen.SSMobileWalletCore.internal.DataProcessManager.CoreServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardAccountType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType
import my.com.elnefen.SSMobileWalletCore.service.dao.BindCardDetailDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.AccountSettingsType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletProfileDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WalletAccountType.WalletAccountTypeSupplementary
import java.util.Arrays
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.FeeRetrievalMethod
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionType
import my.com.elnefen.SSMobileWalletCore.service.dao.CardListDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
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
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CurrencyFormatDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AppContentConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AppFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CouponFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CrmConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.EkycConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerAppInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerCRMFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerWalletAccFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PosOrderingConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.RedeemPointsFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UamConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.vo.internal.EkycThresholdInfoVO

/**
 * Handler for wallet operations.
 *
 * This class extends [BaseRequestSender] and sends the wallet operations, including:
 * - User registration and login
 * - DuitNow transfers
 * - Wallet card fetching
 * - Profile updates
 * - Spending querying
 *
 * Each operation:
 * 1. Takes the request model from the RequestContext
 * 2. Sets the walletId of the current session where needed
 * 3. Hands the request to the common processServiceRequest() method
 * 4. Returns the response model
 *
 * @see BaseRequestSender
 * @see RequestContext
 */

internal class WalletRequestHandler : BaseRequestSender() {

    /**
     * Sends duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun sendDuitNowTransfer(
        context_: RequestContext
    ):
            Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO

        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        // ✅ Centralized processing
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel

        return responseModel
    }

    /**
     * Registers a new user.
     * @param context_ The context of the request.
     * @return The registered user model.
     * @throws SSError If the registration process fails.
     */
    @Throws(SSError::class)
    private fun registerUser(context_: RequestContext): Any {
        val registerModelDAO = context_.payload as RegisterModelDAO
        val request: BaseMessageDAO = MessageDAO()
        request.requestModel = registerModelDAO
        //Centralized processing
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel as RegisterModelDAO

        //clean up previous PIN state
        clearPinState()
        return responseModel
    }

    /**
     * Requests duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun requestDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    /**
     * Fetch wallet cards associated with a user
     *
     * @param context_ The request context
     * @return The response of the fetch
     */
    @Throws(SSError::class)
    private fun fetchWalletCard(
        context_: RequestContext
    ): Any {
        val walletCardModelDAO = context_.payload as WalletCardModelDAO

        val request = MessageDAO()
        request.requestModel = walletCardModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO

        val responseModel = response.responseModel as WalletCardModelDAO

        return responseModel
    }

    /**
     * Submits duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun submitDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    @Throws(SSError::class)
    private fun updateProfile(context_: RequestContext): Any {
        val updateProfileModelDAO = context_.payload as UpdateProfileModelDAO
        val request = MessageDAO()
        request.requestModel = updateProfileModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO

        val responseModel = response.responseModel as UpdateProfileModelDAO

        return responseModel
    }

    /**
     * Checks duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun checkDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    /**
     * Logs in a user.
     * @param context_ The context of the request.
     * @return The logged in user model.
     * @throws SSError If the login process fails.
     */
    @Throws(SSError::class)
    private fun loginUser(context_: RequestContext): Any {
        val registerModelDAO = context_.payload as RegisterModelDAO
        val request = MessageDAO()
        request.requestModel = registerModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName
        // Centralized processing
        val iResponse = processServiceRequest(context_.serviceType, request, context_)
        val response = iResponse as MessageDAO
        val responseModel: LoginModelDAO = response.responseModel as RegisterModelDAO
        responseModel.walletId = response.walletId

        return responseModel
    }

    /**
     * Cancels duitnow transfer process
     *
     * @param context_ The request context.
     * @return The response of the duitnow transfer process.
     */
    @Throws(SSError::class)
    private fun cancelDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    /**
     * Query lists of spending based on filters
     *
     * @param context_ The request context
     * @return The response of the query
     */
    @Throws(SSError::class)
    private fun querySpending(
        context_: RequestContext
    ): Any {
        val spendingModelDAO = context_.payload as SpendingModelDAO

        val request = MessageDAO()
        request.requestModel = spendingModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO

        val responseModel = response.responseModel as SpendingModelDAO

        return responseModel
    }

    /**
     * Confirms DUITNOW transfer process.
     *
     * @param context_ The RequestContext to be used for the confirm process.
     * @return The response model of the confirmation.
     * @throws SSError If there is an error during the confirm process.
     */
    @Throws(SSError::class)
    private fun confirmDuitNowTransfer(
        context_: RequestContext
    ): Any {
        val request = MessageDAO()

        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        val responseModel = response.responseModel
        return responseModel
    }

    /**
     * Fetch the information of a spending
     *
     * @param context_ The request context
     * @return The response of the fetch
     */
    @Throws(SSError::class)
    private fun fetchSpending(
        context_: RequestContext
    ): Any {
        val spendingModelDAO = context_.payload as SpendingModelDAO

        val request = MessageDAO()
        request.requestModel = spendingModelDAO
        request.walletId = WalletSessionManager.getInstance().customerName

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO

        val responseModel = response.responseModel as SpendingModelDAO

        return responseModel
    }

    // Request handlers: each builds a MessageDAO from the context payload, sends it with
    // sendRequestPayload and returns the response model.

    /**
     * Sends the [SpendingModelDAO] payload together with the current wallet ID.
     *
     * @param context The request context holding the payload.
     * @return The response model as a [SpendingModelDAO].
     */
    @Throws(SSError::class)
    private fun getSpendingStatement(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as SpendingModelDAO
    }

    /**
     * Sends the [WalletActionModelDAO] payload together with the current wallet ID.
     *
     * @param context The request context holding the action payload.
     * @return The response model as a [WalletActionModelDAO].
     */

    @Throws(SSError::class)
    private fun performAction(context: RequestContext): Any? {
        val payload = context.payload as WalletActionModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as WalletActionModelDAO
    }

    /**
     * Sends the [SpendingModelDAO] payload together with the current wallet ID.
     *
     * @param context The [RequestContext] containing the payload of type [SpendingModelDAO].
     * @return The response model as a [SpendingModelDAO].
     */
    @Throws(SSError::class)
    private fun getSpendingDetail(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(
            context.error,
            dao, context
        ) as MessageDAO

        return (responseDAO.responseModel) as SpendingModelDAO
    }

    /**
     * Sends the registration payload and returns the response.
     * No wallet ID is set on this request.
     *
     * @param context The request context containing the registration payload.
     * @return The response model as a [RegisterModelDAO].
     */
    @Throws(SSError::class)
    private fun registerAccount(context: RequestContext): Any? {
        val payload = context.payload as RegisterModelDAO

        val dao: BaseMessageDAO = MessageDAO()
        dao.requestModel = payload
        preparePayload(context.payload, context)

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return responseDAO.responseModel as RegisterModelDAO
    }

    /**
     * Sends the [SpendingModelDAO] payload together with the current wallet ID.
     *
     * @param context The request context containing the payload.
     * @return The response model as a [SpendingModelDAO].
     */
    @Throws(SSError::class)
    private fun getSpendingReport(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as SpendingModelDAO
    }

    /**
     * Sends a request to bind a card with the provided model data.
     *
     * @param context The request context containing the card binding payload.
     * @return The response model as a [BindCardModelDAO].
     */
    @Throws(SSError::class)
    private fun bindCard(context: RequestContext): Any? {
        val payload = context.payload as BindCardModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as BindCardModelDAO
    }
    /**
     * Handles a request for retrieving transaction history.
     *
     * The [SpendingModelDAO] payload is sent together with the current wallet ID
     * and the response is cast to a transaction history model.
     *
     * @param context The request context containing the payload.
     * @return The response model as a [TransactionHistoryModelDAO].
     */
    @Throws(SSError::class)
    private fun getTransactionHistory(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()

        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as TransactionHistoryModelDAO
    }

    /**
     * Sends the wallet card payload together with the current wallet ID.
     * The payload may be null.
     *
     * @param context The request context containing the wallet card payload.
     * @return The response model as a [WalletCardModelDAO].
     */
    @Throws(SSError::class)
    private fun getWalletCardData(context: RequestContext): Any? {
        val payload = context.payload as WalletCardModelDAO?
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as WalletCardModelDAO
    }
    /**
     * Sends the [SpendingModelDAO] payload together with the current wallet ID.
     *
     * @param context The request context containing the payload.
     * @return The response model as a `SpendingModelDAO`.
     */
    @Throws(SSError::class)
    private fun getSpendingModelList(context: RequestContext): Any? {
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as SpendingModelDAO
    }

    /**
     * Handles a DuitNow transfer by sending the transfer payload together with the current wallet ID.
     *
     * @param context The request context containing the transfer payload.
     * @return The response model of the transfer request.
     */
    @Throws(SSError::class)
    private fun transferDuitNow(context: RequestContext): Any {
        val payload = context.payload as DuitNowTransferModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel)
    }
    /**
     * Sends the merchant payload together with the current wallet ID.
     *
     * @param context The request context containing the merchant payload.
     * @return The response model as a `MerchantModelDAO`.
     */
    @Throws(SSError::class)
    private fun getMerchant(context: RequestContext): Any? {
        val payload = context.payload as MerchantModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val responseDAO = sendRequestPayload(context.error,
            dao, context) as MessageDAO

        return (responseDAO.responseModel) as MerchantModelDAO
    }

    /**
     * Sends the OTP payload together with the current wallet ID.
     *
     * @param context The request context containing the payload with OTP details.
     * @return The [OtpModelDAO] response, carrying the wallet ID of the response message.
     */

    @Throws(SSError::class)
    private fun sendOtp(context: RequestContext): Any? {

        val payload = context.payload as OtpModelDAO
        val dao = MessageDAO()

        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.instance.customerName
        }

        val response = sendRequestPayload(
            context.error,
            dao, context) as MessageDAO

        val responseDAO = (response.responseModel as OtpModelDAO).apply {
            walletId = response.walletId
        }
        return responseDAO
    }

    // Request functions that send a payload, read back the response model and run follow-up steps.

    @Throws(SSError::class)
    private fun fetchMerchant(request: RequestContext): Any {
        val requestModel = request.payload as MerchantModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as MerchantModelDAO
    }

    @Throws(SSError::class)
    private fun sendOtp(request: RequestContext): Any {
        val requestModel = request.payload as OtpModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request) as MessageDAO
        val otpResponse = responseDAO.responseModel as OtpModelDAO
        otpResponse.walletId = responseDAO.walletId
        clearCredentials()

        return otpResponse
    }

    @Throws(SSError::class)
    private fun refreshMerchant(request: RequestContext): Any {
        val requestModel = request.payload as MerchantModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as MerchantModelDAO
    }

    @Throws(SSError::class)
    private fun submitTopUp(request: RequestContext): Any {
        val requestModel = request.payload as TopUpModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }
        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        val topUpResponse = (responseDAO as MessageDAO).responseModel as TopUpModelDAO
        storeDeviceId(topUpResponse.transactionRequestId)
        return topUpResponse
    }

    @Throws(SSError::class)
    private fun loadMerchant(request: RequestContext): Any {
        val requestModel = request.payload as MerchantModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }
        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as MerchantModelDAO
    }

    @Throws(SSError::class)
    private fun initiateTopUp(request: RequestContext): Any {
        val requestModel = request.payload as TopUpModelDAO
        if (StringFormatUtil.isEmptyString(requestModel.transactionRequestId)) {
            requestModel.transactionRequestId = getRefreshToken()
        }
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
        }
        if (requestModel.transactionRequestId != null) {
            requestModel.transactionBeginProcess = WalletSessionManager.getInstance().isCrmEnabled
        }
        messageDAO.walletId = WalletSessionManager.getInstance().customerName

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        val topUpResponse = (responseDAO as MessageDAO).responseModel as TopUpModelDAO
        clearPreferences()
        return topUpResponse
    }

    @Throws(SSError::class)
    private fun fetchNotification(request: RequestContext): Any {
        val requestModel = request.payload as NotificationModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as NotificationModelDAO
    }

    @Throws(SSError::class)
    private fun checkTopUpStatus(requestHandler: RequestContext): Boolean {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 126))
        if (!StringFormatUtil.isEmptyString(getRefreshToken())) {
            LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 90))
            val requestDAO = TopUpModelDAO().apply {
                transactionRequestId = getRefreshToken()
                asyncCheck = true
            }
            val messageDAO = MessageDAO().apply {
                this.requestModel = requestDAO
            }
            try {
                requestDAO.transactionBeginProcess = WalletSessionManager.getInstance().isCrmEnabled
                messageDAO.walletId = WalletSessionManager.getInstance().customerName
                val responseDAO = sendRequestPayload(
                    CoreServiceType.CoreServiceTypeTopUpCheckStatus,
                    messageDAO,
                    requestHandler
                )
                @Suppress("UNUSED_VARIABLE") val topUpResponse =
                    (responseDAO as MessageDAO).responseModel as TopUpModelDAO

                clearPreferences()
                LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 22))
            } catch (e: SSError) {
                LoggerHolder.getCoreLogger()?.error(StringDecoder.copyValueOf("", 107))
                throw e
            }
        }
        return true
    }

    @Throws(SSError::class)
    private fun fetchOccupation(request: RequestContext): Any {
        val responseDAO = sendRequestPayload(request.serviceType, MessageDAO(), request)
        return (responseDAO as MessageDAO).responseModel as OccupationModelDAO
    }

    @Throws(SSError::class)
    private fun fetchTopUp(request: RequestContext): Any {
        val requestModel = request.payload as TopUpModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as TopUpModelDAO
    }

    @Throws(SSError::class)
    private fun updateProfile(request: RequestContext): Any {
        val requestModel = request.payload as UpdateProfileModelDAO
        val messageDAO = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().customerName
            this.requestModel = requestModel
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    // Request methods that wrap a request model in a MessageDAO for the current wallet,
    // send it and return the typed response model.
    @Throws(SSError::class)
    private fun requestInit(request: RequestContext): Any {
        val response = sendRequest(request.payload, request)
        return (response as MessageDAO).responseModel as InitModelDAO
    }

    @Throws(SSError::class)
    private fun requestRegister(request: RequestContext): Any {
        val payload = request.payload as RegisterModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        val registerResponse = response.responseModel as RegisterModelDAO
        storeSession(registerResponse.transactionRequestId)
        return registerResponse
    }

    @Throws(SSError::class)
    private fun requestUpdateProfile(request: RequestContext): Any {
        val payload = request.payload as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().walletId
            requestModel = payload
        }

        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestBindCard(request: RequestContext): Any {
        val payload = request.payload as BindCardModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as BindCardModelDAO
    }

    @Throws(SSError::class)
    private fun requestWalletCards(request: RequestContext): Any {
        val payload = request.payload as WalletCardModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    @Throws(SSError::class)
    private fun requestSpendingSummary(request: RequestContext): Any {
        val payload = request.payload as SpendingModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as SpendingModelDAO
    }

    @Throws(SSError::class)
    private fun requestSyncData(request: RequestContext): Any {
        val payload = request.payload as SyncDataModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as SyncDataModelDAO
    }

    @Throws(SSError::class)
    private fun requestSpending(request: RequestContext): Any {
        val payload = request.payload as SpendingModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as SpendingModelDAO
    }

    @Throws(SSError::class)
    private fun requestTransactionHistory(request: RequestContext): Any {
        val payload = request.payload as TransactionHistoryModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as TransactionHistoryModelDAO
    }

    @Throws(SSError::class)
    private fun requestMerchantList(request: RequestContext): Any {
        val payload = request.payload as MerchantListModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as MerchantListModelDAO
    }

    @Throws(SSError::class)
    private fun requestTransactionStatement(request: RequestContext): Any {
        val payload = request.payload as TransactionHistoryModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as TransactionHistoryModelDAO
    }

    @Throws(SSError::class)
    private fun register(context: RequestContext): Any {
        val inputModel = context.payload as RegisterModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().walletId
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as RegisterModelDAO
    }

    @Throws(SSError::class)
    private fun updateCdcvmPin(context: RequestContext): Any {
        val inputModel = context.payload as LoginModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().walletId
        }
        val cdcvmPinHash = inputModel.cdcvmPinHash
        inputModel.cdcvmPinHash = SecureKeyManager.getInstance().encryptSecret(cdcvmPinHash)
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as LoginModelDAO
    }

    @Throws(SSError::class)
    private fun updateProfileDetails(context: RequestContext): Any {
        val inputModel = context.payload as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().walletId
            requestModel = inputModel
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun notification(context: RequestContext): Any {
        val inputModel = context.payload as NotificationModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().walletId
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as NotificationModelDAO
    }

    @Throws(SSError::class)
    private fun logout(context: RequestContext): Any {
        val inputDao = context.payload as LogoutModelDAO

        val message = MessageDAO().apply {
            requestModel = inputDao
            walletId = WalletSessionManager.getInstance().walletId
        }

        val responseMessageDAO = processServiceRequest(context.serviceType, message, context)
        return (responseMessageDAO as MessageDAO).responseModel as LogoutModelDAO
    }

    @Throws(SSError::class)
    private fun updateProfile2(context: RequestContext): Any {
        val inputModel = context.payload as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().walletId
            requestModel = inputModel
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    /**
     * 电商功能已启用且需要同步时，向服务器提交 CDCVM 哈希；始终返回 true。
     */
    @Throws(SSError::class)
    private fun syncCdcvm(context: RequestContext): Boolean {
        WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 45))

        val isEcommerce = SessionStore.getInstance().walletConfig
            ?.partnerTrxFeatureConfig?.isWalletEcommerceEnabled

        if (isEcommerce == true && isCdcvmSyncRequired() && !isCdcvmSyncInProgress()) {
            WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 15))

            val inputModel = LoginModelDAO()
            val sessionToken = WalletSessionManager.getInstance().sessionToken
            inputModel.cdcvmPinHash = SecureKeyManager.getInstance().encryptSecret(sessionToken)

            val message = MessageDAO().apply { requestModel = inputModel }
            try {
                message.walletId = WalletSessionManager.getInstance().walletId
                val responseMessage = processServiceRequest(
                    CoreServiceType.CoreServiceTypeUpdateCdcvm,
                    message,
                    context
                )
                val responseModel = (responseMessage as MessageDAO).responseModel as LoginModelDAO
                val config = WalletSessionManager.getInstance().uamConfig
                config?.isCdcvmSynced = true
                WalletSessionManager.getInstance().uamConfig = config
                WalletSessionManager.getInstance().setCdcvmSynced(false)
                WalletSessionManager.getInstance().setWalletActive(false)
                WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 51))
            } catch (e: SSError) {
                WalletCoreInitializer.getCoreLogger()?.error(StringDecoder.copyValueOf("", 28))
                throw e
            }
        }
        return true
    }

    @Throws(SSError::class)
    private fun login(context: RequestContext): Any {
        val inputModel = context.payload as LoginModelDAO
        if (!inputModel.isBiometricEnabled) {
            val loginPassword = inputModel.loginPassword
            if (loginPassword != null) {
                inputModel.loginPassword = SecureKeyManager.getInstance().encryptPassword(loginPassword)
            }
        }
        val message = MessageDAO().apply {
            walletId = null
            requestModel = inputModel
        }
        if (!WalletCoreInitializer.isTimestampAuthEnabled()) {
            prepareRequest(context.payload, context)
        }
        if (inputModel.isBiometricEnabled) {
            if (WalletCoreInitializer.isTimestampAuthEnabled()) {
                // 生物识别哈希基于请求时间戳生成
                message.timestamp = Calendar.getInstance().timeInMillis.toString()
                val keyManager = SecureKeyManager.getInstance()
                inputModel.loginBiometricHash = keyManager.createTimestampedBiometricHash(message.timestamp)
            } else {
                inputModel.loginBiometricHash = SecureKeyManager.getInstance().createBiometricHash()
            }
            message.requestModel = inputModel
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context) as MessageDAO
        val responseModel = responseMessage.responseModel as LoginModelDAO
        responseModel.walletId = responseMessage.walletId
        if (!StringFormatUtil.isEmptyString(responseMessage.token)) {
            WalletSessionManager.getInstance().setAuthToken(responseMessage.token)
        }
        return responseModel
    }

    @Throws(SSError::class)
    private fun walletCard(context: RequestContext): Any {
        val inputModel = context.payload as WalletCardModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().walletId
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as WalletCardModelDAO
    }

    private fun saveSessionValue(value: String) {
        WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 119), value)
        try {
            WalletSessionManager.getInstance().saveValue(value)
        } catch (e: SSError) {
        }
    }

    // Builds wallet requests (card, OTP, login and profile) and sends them through the base request sender.

    // Wallet Card requests
    @Throws(SSError::class)
    private fun requestWalletCard(context: RequestContext): Any {
        val walletCardModelDAO = context.payload as WalletCardModelDAO
        val messageDAO = MessageDAO().apply {
            requestModel = walletCardModelDAO
            walletId = WalletSessionManager.getInstance().customerName
        }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as WalletCardModelDAO
    }

    @Throws(SSError::class)
    private fun requestWalletCardIfValid(context: RequestContext): Any? {
        val walletCardModelDAO = context.payload as WalletCardModelDAO
        val messageDAO = MessageDAO().apply {
            requestModel = walletCardModelDAO
            walletId = WalletSessionManager.getInstance().customerName
        }
        if (checkTopUpStatus(context) && checkBindCardStatus(context) && checkDirectSpendingStatus(context) && checkPreAuthStatus(context) && syncCdcvm(context)) {
            val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
            return responseMessageDAO.responseModel as WalletCardModelDAO
        }

        return null
    }

    @Throws(SSError::class)
    private fun requestOtp(context: RequestContext): Any {
        val walletOtpModelDAO = context.payload as OtpModelDAO?
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestOtpSubmit(context: RequestContext): Any {
        val walletOtpModelDAO = context.payload as OtpModelDAO?
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestOtpWithWallet(context: RequestContext): Any {
        val walletOtpModelDAO = context.payload as OtpModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO }

        // Only these OTP types carry the wallet id
        val otpTypeId = walletOtpModelDAO.otp?.otpTypeId
        val otpType = otpTypeId?.let { SSMobileWalletCoreEnumType.OtpType.fromId(it) }
        if (otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotCdcvmPin ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeChangeMobileNo ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeResetCardPin ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeWithdrawal ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeUnbindCard ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeAccountRemoval) {
            messageDAO.walletId = WalletSessionManager.getInstance().customerName
        }

        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestUserProfile(context: RequestContext): Any {
        val messageDAO = MessageDAO()
        val walletCardModelDAO = context.payload as WalletCardModelDAO
        if (walletCardModelDAO.selectedWalletCard != null) messageDAO.requestModel = walletCardModelDAO
        messageDAO.walletId = WalletSessionManager.getInstance().customerName

        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as UserProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestProfileUpdate(context: RequestContext): Any {
        val walletProfileModelDAO = context.payload as UpdateProfileModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletProfileModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestProfileUpdateOtp(context: RequestContext): Any {
        val walletOtpModelDAO = context.payload as OtpModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestProfileUpdateConfirm(context: RequestContext): Any {
        val walletProfileModelDAO = context.payload as UpdateProfileModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletProfileModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestLogin(context: RequestContext): Any {
        val walletLoginModelDAO = context.payload as LoginModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletLoginModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as LoginModelDAO
    }

    @Throws(SSError::class)
    private fun requestLoginVerify(context: RequestContext): Any {
        val walletLoginModelDAO = context.payload as LoginModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletLoginModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as LoginModelDAO
    }

    // User Id
    private fun persistUserId(userIdString: String) {
        coreLogger?.debug(StringDecoder.copyValueOf("", 28), userIdString)
        try {
            WalletSessionManager.getInstance().saveLastValue(userIdString)
        } catch (e: SSError) {
        }
    }

    // Session Id
    private fun persistSessionId(sessionIdString: String) {
        coreLogger?.debug(StringDecoder.copyValueOf("", 36), sessionIdString)
        try {
            WalletSessionManager.getInstance().saveSessionToken(sessionIdString)
        } catch (e: SSError) {
        }
    }

    // ── Wallet Card ───────────────────────────────────────────────────────────

    /** Resolves the WALLET_ID from [SessionStore] and delegates to the base service pipeline. */
    private fun requestWalletCard(b: RequestContext): Any {
        val model       = b.model as WalletCardModelDAO
        val messageDAO  = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletCardModelDAO
    }

    /**
     * Resolves the WALLET_ID from [SessionStore] and delegates to the base service pipeline.
     */
    private fun requestOtp(b: RequestContext): Any {
        val model     = b.model as OtpModelDAO
        val otpType   = model.otp?.let { OtpType.fromId(it.otpTypeId) }

        val messageDAO = MessageDAO().apply { this.requestModel = model }

        // OTP types that require the WALLET_ID
        val walletIdRequiredTypes = listOf(
                OtpType.OtpTypeForgotCdcvmPin,
                OtpType.OtpTypeChangeMobileNo,
                OtpType.OtpTypeResetCardPin,
                OtpType.OtpTypeUnbindCard,
                OtpType.OtpTypeWithdrawal,
                OtpType.OtpTypeAccountRemoval
        )
        if (otpType in walletIdRequiredTypes) {
            messageDAO.walletId = SessionStore.getInstance().customerName
        }

        val result = processServiceRequest(b.serviceType, messageDAO, b)
        val outerDao       = result as MessageDAO
        val responseModel = outerDao.responseModel as OtpModelDAO

        if (otpType == OtpType.OtpTypeLogin || otpType == OtpType.OtpTypeLoginSwitchDevice) {
            // 1. Store the WALLET_ID returned by the server
            responseModel.walletId = outerDao.walletId
            // 2. Store the returned token, if any
            if (!StringFormatUtil.isEmptyString(outerDao.token)){
                SessionStore.getInstance().setAccessToken(outerDao.token)
            }

        }

        return responseModel
    }

    // ── Referral ──────────────────────────────────────────────────────────────

    /** Resolves the WALLET_ID from [SessionStore] and delegates to the base service pipeline. */
    private fun requestReferral(b: RequestContext): Any {
        val model = b.model as ReferralModelDAO
        val messageDAO  = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as ReferralModelDAO
    }

    // ── Wallet Card Status ───────────────────────────────────────────────────

    private fun requestWalletCardStatus(b: RequestContext): Any {
        val model      = b.model as WalletCardModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletCardModelDAO
    }

    // ── Wallet Transfer ──────────────────────────────────────────────────────

    private fun requestWalletTransfer(b: RequestContext): Any {
        val model      = b.model as WalletTransferModelDAO
        val messageDAO = MessageDAO().apply {
            this.walletId     = SessionStore.getInstance().customerName
            this.requestModel = model
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletTransferModelDAO
    }

    private fun requestWalletTransferStatus(b: RequestContext): Any {
        val model      = b.model as WalletTransferModelDAO
        val messageDAO = MessageDAO().apply {
            this.walletId     = SessionStore.getInstance().customerName
            this.requestModel = model
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletTransferModelDAO
    }

    // ── Autopay ─────────────────────────────────────────────────────────────

    private fun requestAutoPay(b: RequestContext): Any {
        val model      = b.model as AutoPayModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as AutoPayModelDAO
    }

    // ── Spending ────────────────────────────────────────────────────────────────

    private fun requestSpending(b: RequestContext): Any {
        val model      = b.model as SpendingModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as SpendingModelDAO
    }

    private fun requestAutoPayStatus(b: RequestContext): Any {
        val model      = b.model as AutoPayModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as AutoPayModelDAO
    }

    // ── Change Password ──────────────────────────────────────────────────────

    private fun requestChangePassword(b: RequestContext): Any {
        val model = b.model as ChangePasswordModelDAO
        val pwd   = model.loginPassword
        if (pwd != null) {
            model.loginPassword = PasswordEncryptorHolder.getInstance().encrypt(pwd)
        }
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as ChangePasswordModelDAO
    }

    // Builds the request models for several wallet services, sends each one
    // through the shared sender, and returns the typed response. Some calls
    // also update stored transaction values afterwards.

    private fun requestSpending(ctx: RequestContext): Any {
        val requestModel = ctx.payload as SpendingModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as SpendingModelDAO
    }

    private fun queryWalletCard(ctx: RequestContext): Any {
        val requestModel = ctx.payload as WalletCardModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    private fun requestAutoPay(ctx: RequestContext): Any {
        val requestModel = ctx.payload as AutoPayModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as AutoPayModelDAO
    }

    private fun updateWalletCard(ctx: RequestContext): Any {
        val requestModel = ctx.payload as WalletCardModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    private fun requestWalletHomeSummary(ctx: RequestContext): Any {
        val requestModel = ctx.payload as WalletHomeSummaryModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WalletHomeSummaryModelDAO
    }

    private fun bindCard(ctx: RequestContext): Any {
        val requestModel = ctx.payload as BindCardModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as BindCardModelDAO
        setSessionToken(result.transactionRequestId)
        return result
    }

    private fun preAuth(ctx: RequestContext): Any {
        val requestModel = ctx.payload as PreAuthModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as PreAuthModelDAO
        persistUserId(result.transactionRequestId)
        return result
    }

    private fun requestOtp(ctx: RequestContext): Any {
        val messageDAO = MessageDAO()
        messageDAO.requestModel = ctx.payload as OtpModelDAO?
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result: BaseModelDAO = response.responseModel
        return result
    }

    private fun startBindCard(ctx: RequestContext): Any {
        val requestModel = ctx.payload as BindCardModelDAO
        requestModel.transactionRequestId = getUserId()
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        if (requestModel.transactionRequestId != null) {
            requestModel.transactionBeginProcess = WalletSessionManager.instance.isEkycVerified
        }
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as BindCardModelDAO
        clearCredentials()
        return result
    }

    private fun startPreAuth(ctx: RequestContext): Any {
        val requestModel = ctx.payload as PreAuthModelDAO
        requestModel.transactionRequestId = getMobileNumber()
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        if (requestModel.transactionRequestId != null) {
            requestModel.transactionBeginProcess = WalletSessionManager.instance.isFirstLaunch
        }
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as PreAuthModelDAO
        clearSecret()
        return result
    }

    private fun requestWithdrawal(ctx: RequestContext): Any {
        val requestModel = ctx.payload as WithdrawalModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WithdrawalModelDAO
    }

    private fun initWallet(ctx: RequestContext): Any {
        val response = processServiceRefreshInit(ctx) as MessageDAO
        return response.responseModel!! as InitModelDAO
    }

    private fun fetchWalletCard2(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WalletCardModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WalletCardModelDAO
    }

    private fun updateProfile3(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            this.walletId = WalletSessionManager.getInstance().walletId
            this.requestModel = requestModel
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as UpdateProfileModelDAO
    }

    private fun queryWalletCardStatus(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WalletCardModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WalletCardModelDAO
    }

    private fun submitWithdrawal(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WithdrawalModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WithdrawalModelDAO
    }

    private fun submitSpending(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as SpendingModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        val responseModel = response.responseModel!! as SpendingModelDAO
        persistUserId(responseModel.transactionRequestId)
        return responseModel
    }

    private fun updateWalletCard3(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WalletCardModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WalletCardModelDAO
    }

    private fun queryWithdrawal(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WithdrawalModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WithdrawalModelDAO
    }

    private fun checkPreAuthStatus(ctx: RequestContext): Boolean {
        CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 112))
        if (!StringFormatUtil.isEmptyString(getMobileNumber())) {
            CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 55))
            val requestModel = PreAuthModelDAO().apply {
                this.transactionRequestId = getMobileNumber()
                this.asyncCheck = true
            }
            val message = MessageDAO().apply {
                this.requestModel = requestModel
            }
            try {
                requestModel.transactionBeginProcess =
                    WalletSessionManager.getInstance().preAuthBeginProcess
                message.walletId = WalletSessionManager.getInstance().walletId
                val response = processServiceRequest(
                    CoreServiceType.CoreServiceTypePreAuthCheckStatus,
                    message,
                    ctx
                ) as MessageDAO
                val responseModel = response.responseModel!! as PreAuthModelDAO
                clearSecret()
                CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 95))
            } catch (e: SSError) {
                CoreLogger.getLogger()?.error(StringDecoder.copyValueOf("", 94))
                throw e
            }
        }
        return true  // success
    }

    private fun checkBindCardStatus(ctx: RequestContext): Boolean {
        CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 36))
        if (!StringFormatUtil.isEmptyString(getUserId())) {
            CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 77))
            val requestModel = BindCardModelDAO().apply {
                this.transactionRequestId = getUserId()
                this.asyncCheck = true
            }
            val message = MessageDAO().apply {
                this.requestModel = requestModel
            }
            try {
                requestModel.transactionBeginProcess =
                    WalletSessionManager.getInstance().bindCardBeginProcess
                message.walletId = WalletSessionManager.getInstance().walletId
                val response = processServiceRequest(
                    CoreServiceType.CoreServiceTypeBindCardCheckStatus,
                    message,
                    ctx
                ) as MessageDAO
                val responseModel = response.responseModel!! as BindCardModelDAO
                clearCredentials()
                CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 124))
            } catch (e: SSError) {
                CoreLogger.getLogger()?.error(StringDecoder.copyValueOf("", 25))
                throw e
            }
        }
        return true  // success
    }

    // Builds the wallet service requests: each request model is wrapped in a MessageDAO,
    // sent through sendRequestPayload and the response model is returned.

    @Throws(SSError::class)
    private fun changeMobileNumber(requestContext: RequestContext): Any {
        val model = requestContext.payload as ChangeMobileNumberModelDAO
        if (model.isBiometricEnabled) {
            model.loginBiometricHash = SecureKeyManager.getInstance().getDeviceFingerprint()
        } else {
            model.loginPassword?.let {
                model.loginPassword = SecureKeyManager.getInstance().protectValue(it)
            }
        }
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = model
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as ChangeMobileNumberModelDAO
    }

    @Throws(SSError::class)
    private fun register(requestContext: RequestContext): Any {
        val payload = requestContext.payload as RegisterModelDAO
        val wrapper = MessageDAO().apply {
            walletId = null
            requestModel = payload
        }

        if(!WalletCoreInitializer.isEnvironmentMatch()){
            processServiceInit(requestContext.payload, requestContext)
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as RegisterModelDAO
    }

    @Throws(SSError::class)
    private fun changePassword(requestContext: RequestContext): Any {
        val payload = requestContext.payload as ChangePasswordModelDAO
        payload.loginPasswordNew?.let {
            payload.loginPasswordNew = SecureKeyManager.getInstance().protectValue(it)
        }
        payload.loginPassword?.let {
            payload.loginPassword = SecureKeyManager.getInstance().protectValue(it)
        }
        if (payload.isResetPassword) {
            payload.otp?.let {
                payload.otpSecKey = SecureKeyManager.getInstance().hashOtp(it)
            }
            payload.otp = null
        }
        val wrapper = MessageDAO().apply {
            requestModel = payload
            if (!payload.isResetPassword) walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext) as MessageDAO
        val payloadDao = response.responseModel as ChangePasswordModelDAO
        if (!payloadDao.isResetPassword) payloadDao.walletId = response.walletId
        return payloadDao
    }

    @Throws(SSError::class)
    private fun login(requestContext: RequestContext): Any {
        val payload = requestContext.payload as RegisterModelDAO
        payload.loginPassword?.let {
            payload.loginPassword = SecureKeyManager.getInstance().protectValue(it)
        }
        payload.otp?.let {
            payload.otpSecKey = SecureKeyManager.getInstance().hashOtp(it)
        }
        payload.otp = null
        val wrapper = MessageDAO().apply {
            walletId = null
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext) as MessageDAO
        val payloadDao = response.responseModel as RegisterModelDAO
        payloadDao.walletId = response.walletId
        if (!StringFormatUtil.isEmptyString(response.token)) {
            WalletSessionManager.getInstance().setAccessToken(response.token)
        }
        return payloadDao
    }

    @Throws(SSError::class)
    private fun updateProfile(requestContext: RequestContext): Any {
        val payload: UpdateProfileModelDAO = requestContext.payload as UpdateProfileModelDAO
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun bindCard(requestContext: RequestContext): Any {
        val payload: BindCardModelDAO = requestContext.payload as BindCardModelDAO
        val wrapper = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        val payloadDao = (response as MessageDAO).responseModel as BindCardModelDAO
        storeDeviceId(payloadDao.transactionRequestId)
        return payloadDao
    }

    @Throws(SSError::class)
    private fun queryLogin(requestContext: RequestContext): Any {
        val payload = requestContext.payload as LoginModelDAO
        val wrapper = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as LoginModelDAO
    }

    @Throws(SSError::class)
    private fun walletTransfer(requestContext: RequestContext): Any {
        val payload = requestContext.payload as WalletTransferModelDAO
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as WalletTransferModelDAO
    }

    @Throws(SSError::class)
    private fun directSpending(requestContext: RequestContext): Any {
        val payload = requestContext.payload as DirectSpendingModelDAO
        val wrapper = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        val payloadDao = (response as MessageDAO).responseModel as DirectSpendingModelDAO
        persistSessionId(payloadDao.transactionRequestId)
        return payloadDao
    }

    @Throws(SSError::class)
    private fun walletTransferRefresh(requestContext: RequestContext): Any {
        val payload = requestContext.payload as WalletTransferModelDAO
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as WalletTransferModelDAO
    }

    private fun sendDirectSpending(payload: RequestContext): Any {
        val model = payload.payload as DirectSpendingModelDAO
        model.transactionRequestId = getSessionToken()
        // Prepare MessageDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        if (model.transactionRequestId != null) {
            model.transactionBeginProcess = WalletSession.instance.transactionBeginProcess
        }
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        val responseModel = response.responseModel as DirectSpendingModelDAO
        clearSecret()
        return responseModel
    }

    private fun sendWalletTransfer(payload: RequestContext): Any {
        val model = payload.payload as WalletTransferModelDAO
        val request = MessageDAO()
        request.walletId = WalletSession.instance.walletId
        request.setRequestModel(model)
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel as WalletTransferModelDAO
    }

    private fun checkDirectSpendingStatus(requestContext: RequestContext): Boolean {
        coreLogger?.debug(StringDecoder.copyValueOf("", 52))
        if (!StringFormatUtil.isEmptyString(getSessionToken())) {
            coreLogger?.debug(StringDecoder.copyValueOf("", 16))
            val model = DirectSpendingModelDAO()
            model.transactionRequestId = getSessionToken()
            model.setAsyncCheck(true)
            val request = MessageDAO()
            request.setRequestModel(model)

            try {
                model.transactionBeginProcess = WalletSession.instance.transactionBeginProcess
                request.walletId = WalletSession.instance.walletId
                val response = processServiceRequest(
                    CoreServiceType.CoreServiceTypeDirectSpendingCheckStatus,
                    request,
                    requestContext
                ) as MessageDAO
                val responseModel = response.responseModel as DirectSpendingModelDAO
                clearSecret()
                coreLogger?.debug(StringDecoder.copyValueOf("", 116))
            } catch (e: SSError) {
                coreLogger?.error(StringDecoder.copyValueOf("", 5))
                throw e
            }
        }
        return true
    }

    private fun sendWalletCardRequest(payload: RequestContext): Any {
        val model = payload.payload as WalletCardModelDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        val responseModel = response.responseModel as WalletCardModelDAO
        return responseModel
    }

    private fun sendDuitNowTransfer2(payload: RequestContext): Any {
        val request = MessageDAO()
        request.setRequestModel(payload.payload as DuitNowTransferModelDAO)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel
    }

    private fun sendUpdateProfile(payload: RequestContext): Any {
        val model = payload.payload as UpdateProfileModelDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel as UpdateProfileModelDAO
    }

    private fun sendDuitNowPayment(payload: RequestContext): Any {
        val request = MessageDAO()
        request.setRequestModel(payload.payload as DuitNowTransferModelDAO)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel
    }

    private fun sendWalletCardUpdate(payload: RequestContext): Any {
        val model = payload.payload as WalletCardModelDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    // Routes the request to the handler of its service type; an aborted request yields null.
    override fun executeInBackground(context: RequestContext?): Any? {
        try {
            val serviceType = context?.serviceType
            val serviceCase = if (serviceType == null) -1 else ServiceTypeMapping.serviceCases[serviceType.ordinal]
            return when (serviceCase) {
                1 -> handleServiceCase1(context!!)
                2 -> handleServiceCase2(context!!)
                3 -> handleServiceCase3(context!!)
                4 -> handleServiceCase4(context!!)
                5 -> handleServiceCase5(context!!)
                6 -> handleServiceCase6(context!!)
                7 -> handleServiceCase7(context!!)
                8 -> handleServiceCase8(context!!)
                9 -> handleServiceCase9(context!!)
                10 -> registerAccount(context!!)
                11 -> handleServiceCase11(context!!)
                12 -> handleServiceCase12(context!!)
                13 -> handleServiceCase13(context!!)!!
                14 -> querySpending(context!!)
                15 -> getSpendingDetail(context!!)
                16 -> getSpendingReport(context!!)
                17 -> fetchSpending(context!!)
                18 -> handleServiceCase18(context!!)
                19 -> handleServiceCase19(context!!)
                20 -> handleServiceCase20(context!!)
                21 -> handleServiceCase21(context!!)
                22 -> handleServiceCase22(context!!)
                23 -> handleServiceCase23(context!!)
                24 -> handleServiceCase24(context!!)
                25 -> requestWalletCard(context!!)
                26 -> handleServiceCase26(context!!)
                27 -> handleServiceCase27(context!!)
                28 -> handleServiceCase28(context!!)
                29 -> handleServiceCase29(context!!)
                30 -> getMerchant(context!!)
                31 -> handleServiceCase31(context!!)
                32, 33 -> sendDirectSpending(context!!)
                34, 35 -> handleServiceCases34And35(context!!)
                36 -> handleServiceCase36(context!!)
                37 -> getSpendingStatement(context!!)
                38 -> getSpendingModel(context!!)
                39 -> if (FeatureToggle.isEnabled()) {
                    handleServiceCase39Enabled(context!!)
                } else {
                    handleServiceCase39(context!!)
                }
                40, 41 -> handleServiceCases40And41(context!!)
                42, 43 -> handleServiceCases42And43(context!!)
                44 -> handleServiceCase44(context!!)
                45, 46 -> handleServiceCases45And46(context!!)
                47 -> handleServiceCase47(context!!)
                48 -> handleServiceCase48(context!!)
                49 -> handleServiceCase49(context!!)
                50 -> getTransactionHistory(context!!)
                51 -> handleServiceCase51(context!!)
                52 -> handleServiceCase52(context!!)
                53 -> handleServiceCases53And54(context!!)
                54 -> handleServiceCases53And54(context!!)
                55 -> handleServiceCase55(context!!)
                56 -> sendWalletTransfer(context!!)
                57 -> handleServiceCase57(context!!)
                58 -> handleServiceCase58(context!!)
                59 -> handleServiceCase59(context!!)
                60 -> handleServiceCase60(context!!)
                61 -> handleServiceCase61(context!!)
                62 -> handleServiceCase62(context!!)
                63 -> handleServiceCase63(context!!)
                64 -> handleServiceCase64(context!!)
                65 -> handleServiceCase65(context!!)
                66 -> handleServiceCase66(context!!)
                67 -> sendUpdateProfile(context!!)
                68 -> updateProfile(context!!)
                69 -> handleServiceCase69(context!!)
                70 -> handleServiceCase70(context!!)
                71 -> handleServiceCase71(context!!)
                72 -> handleServiceCase72(context!!)
                73 -> fetchWalletCard(context!!)
                74 -> requestOtp3(context!!)
                75 -> handleServiceCase75(context!!)
                76 -> sendWalletCardRequest(context!!)
                77 -> handleServiceCase77(context!!)
                78 -> handleServiceCase78(context!!)
                79 -> sendWalletCardUpdate(context!!)
                80 -> handleServiceCase80(context!!)
                81 -> handleServiceCase81(context!!)
                82 -> handleServiceCase82(context!!)
                83 -> handleServiceCase83(context!!)
                84 -> handleServiceCase84(context!!)
                85 -> handleServiceCase85(context!!)
                86 -> verifyOtp(context!!)
                87 -> performWalletAction(context!!)
                88 -> handleServiceCase88(context!!)
                89 -> registerUser(context!!)
                90 -> handleServiceCase90(context!!)
                91 -> handleServiceCase91(context!!)
                92 -> handleServiceCase92(context!!)
                93 -> handleServiceCase93(context!!)
                94 -> handleServiceCase94(context!!)
                95 -> handleServiceCase95(context!!)
                96 -> handleServiceCase96(context!!)
                97 -> requestLogin(context!!)
                98 -> handleServiceCase98(context!!)
                99 -> bindCard(context!!)
                100 -> updateWalletCard(context!!)
                101 -> handleServiceCase101(context!!)
                102 -> handleServiceCase102(context!!)
                103 -> handleServiceCase103(context!!)
                104 -> transferDuitNow(context!!)
                105 -> confirmDuitNowTransfer(context!!)
                106 -> submitDuitNowTransfer(context!!)
                107 -> cancelDuitNowTransfer(context!!)
                108 -> sendDuitNowTransfer2(context!!)
                109 -> checkDuitNowTransfer(context!!)
                110 -> requestDuitNowTransfer(context!!)
                111 -> sendDuitNowPayment(context!!)
                112 -> sendDuitNowTransfer(context!!)
                113 -> handleServiceCase113(context!!)
                114 -> loginUser(context!!)
                else -> {
                    coreLogger?.error(StringDecoder.copyValueOf("", 32))
                    throw SSError(
                        StringDecoder.copyValueOf("", 95),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 70),
                        null, null, null, null
                    )
                }
            }
        } catch (e: RequestAbortedException) {
            return null
        }
    }

    // ==================== Status / State Helpers ====================

    private fun isWalletActive(): Boolean = try {
        WalletSessionManager.getInstance().hasEncryptedToken()
    } catch (e: SSError) {
        false
    }

    private fun clearCredentials() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 49))
        try {
            WalletSessionManager.getInstance().saveLoginToken(null)
            WalletSessionManager.getInstance().setEkycVerified(false)
        } catch (e: SSError) { }
    }

    private fun clearPinState() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 60))
        try {
            WalletSessionManager.getInstance().saveStoredPin(null)
            WalletSessionManager.getInstance().setTermsAccepted(false)
        } catch (e: SSError) { }
    }

    private fun clearSecret() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 13))
        try {
            WalletSessionManager.getInstance().saveLastValue(null)
            WalletSessionManager.getInstance().setFirstLaunch(false)
        } catch (e: SSError) { }
    }

    private fun clearAuthState() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 114))
        try {
            WalletSessionManager.getInstance().saveSessionToken(null)
            WalletSessionManager.getInstance().setCardsLocked(false)
        } catch (e: SSError) { }
    }

    // ==================== Token Accessors ====================

    private fun getSessionToken(): String? = try {
        WalletSessionManager.getInstance().readStoredCredential()
    } catch (e: SSError) { null }

    private fun getRefreshToken(): String? = try {
        WalletSessionManager.getInstance().readStoredAuth()
    } catch (e: SSError) { null }

    // ==================== Misc Helpers ====================

    private fun clearPreferences() {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 64))
        try {
            WalletSessionManager.getInstance().saveDeviceId(null)
            WalletSessionManager.getInstance().setCrmEnabled(false)
        } catch (e: SSError) { }
    }

    private fun storeDeviceId(d: String) {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 46), d)
        try {
            WalletSessionManager.getInstance().saveDeviceId(d)
        } catch (e: SSError) { }
    }

    // An error while reading the config counts as synced
    private fun isCdcvmSynced(): Boolean = try {
        WalletSessionManager.getInstance().uamConfig?.isCdcvmSynced == true
    } catch (e: SSError) { true }

    private fun getUserId(): String? = try {
        WalletSessionManager.getInstance().readStoredToken()
    } catch (e: SSError) { null }

    private fun getMobileNumber(): String? = try {
        WalletSessionManager.getInstance().readStoredKey()
    } catch (e: SSError) { null }

    private fun setSessionToken(t: String) {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 65), t)
        try {
            WalletSessionManager.getInstance().saveLoginToken(t)
        } catch (e: SSError) { }
    }

    /**
     * Holds wallet, merchant, transfer and session data for one instance; the companion keeps at most
     * one instance at a time.
     */
    // (moved from a piece declared as: class WalletRequestHandler)

    companion object {
        // Singleton instance, read and written by the static accessors
        private var instance: WalletRequestHandler? = null
    }

    private var counter: Int = 0
    private var isCacheReady: Boolean = false
    private var isSessionActive: Boolean = false
    private var isRefreshing: Boolean = false
    /**
     * The nullable lists from here on can be null as well as empty, so readers have to handle
     * both.
     */
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var selectedWalletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var filteredMerchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var linkedWalletCards: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private var isDataLoaded: Boolean = false
    private var contactUserProfiles: ArrayList<UserProfileDAO>? = null
    /**
     * One Gson instance is built at construction and reused by this instance rather than built per
     * call.
     */
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()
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
    /**
     * Each val from here down has no initializer, so it is assigned exactly once during
     * construction and never changes afterwards.
     */
    private val banks: List<BankDAO>
    private var favouriteDetails: List<FavouriteDetailDAO>? = null
    private var transferDetails: List<TransferDetailDAO>? = null
    private var proxies: List<ProxyDAO>? = null
    private val defaultLimit: Int
    private val defaultText: String
    private val defaultLabel: String
    private val defaultLoginMode: SSMobileWalletCoreEnumType.LoginMode
    private val defaultEnabled: Boolean
    private val defaultVisible: Boolean
    private val defaultName: String
    private val defaultOption: DefaultOption
    private val defaultCode: String
    private val defaultFlag: Boolean
    private val defaultId: String
    private val defaultType: String
    private val defaultCount: Int
    private val defaultStatus: String
    private val defaultIndex: Int
    private val defaultAmount: String
    private val defaultDate: String
    private val defaultTime: String
    private val defaultMessage: String
    private val defaultTitle: String
    private val defaultDescription: String
    private val defaultReference: String
    private val defaultSelected: Boolean
    private val defaultValue: String
    /**
     * Non-null, unlike selectedWalletCard, so it is available even when no card is selected.
     */
    private val defaultWalletCard: WalletCardDAO
    private val defaultPartnerInfo: PartnerInfoDAO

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
            it.allowMaintenance = true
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
            it.allowMaintenance = false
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
            it.allowMaintenance = true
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
            it.allowMaintenance = false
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
            it.allowMaintenance = false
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
            it.allowMaintenance = false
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
    private val advanceProfileThreshold = ProfileTypePersonalAdvance.id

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

    companion object {
        private var instance: WalletRequestHandler? = null
    }

    init {
        Assert.assertNull(StringDecoder.copyValueOf("", 20), instance)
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

    private var walletCards : ArrayList<WalletCardDAO>? = null
    private var preAuthModel:  PreAuthModelDAO? = null
    private var directSpendingModel:DirectSpendingModelDAO? = null
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private var favourites: MutableList<FavouriteDetailDAO>? = null

    private val batchSize = config.batchSize
    private val allowQrPayment = config.allowQrPayment

    private fun buildLogoutMessage(serviceType: CoreService.CoreServiceType, message:Any?):Any {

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

    private fun buildAvatarMessage(serviceType: CoreService.CoreServiceType, message:Any?):Any {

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

    private fun buildBillPaymentMessage(serviceType: CoreService.CoreServiceType, message: Any?):Any {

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
             transactionCardDAO.loadMoreAvailable = true

             val isQRPayRequest = Random().nextBoolean() && allowQrPayment
             if (isQRPayRequest) {
                 transactionCardDAO.transactionList = generateTransactions(
                     requestModel.itemsPerPage,
                     SSMobileWalletCoreEnumType.TransactionType.fromId(requestModel.transactionTypeId)
                 ).toMutableList()
                 if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id
                     || requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeUnknown.id
                 ) {
                     val qrTransactionList = createSampleTransactions()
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
                transactionCardDAO.loadMoreAvailable = true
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
                    transactionCardDAOList[0].loadMoreAvailable = false
                }
            } else {
                transactionCardDAOList[0].loadMoreAvailable = false
            }
         }

        responseModel.transactionCardList = transactionCardDAOList
        messageResponse.responseModel = responseModel
        return messageResponse
    }

    // (moved from a piece declared as: class WalletRequestHandler)

    private var otp: OtpDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private val transactionsByCard: HashMap<String, MutableList<TransactionDAO>> = HashMap()
    private var favourites: MutableList<FavouriteDetailDAO>? = null
    private val baseUrl: String
    private val appVersion: String

    private fun buildForgotPasswordOtpResponse(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any? {
        try {
            val requestMessage = ((request as BaseDAO).getMessageObject()) as MessageDAO
            val loginModel = requestMessage.requestModel as RegisterModelDAO
            val responseMessage: BaseMessageDAO = MessageDAO()
            val responseModel: LoginModelDAO = RegisterModelDAO()

            val otpDAO = OtpDAO()
            otpDAO.setOtpPacNo(String.format(StringDecoder.copyValueOf("", 16), SecureRandom().nextInt(9999) + 1))
            otpDAO.setOtpTypeId(SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotPassword.getId())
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
                transactionHistoryModelDAO.getTransaction()!!.getTransactionTypeId())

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
            val ecomConfig = WalletSessionManager.getInstance().ecomConfig!!
            val bindCardFlag =
                ecomConfig.isBindCardEnabled()
            if (bindCardFlag) {
                loadCards()
            }
        } catch (ssError: SSError) {
            // Ignored; the current card list is returned as is.
        }

        val responseModel = BindCardModelDAO()
        responseModel.setBindCardList(walletCards2)
        responseMessage.setWalletId(getCurrentMobileNo())
        responseMessage.setResponseModel(responseModel)

        return responseMessage
    }

    // (moved from a piece declared as: internal class WalletRequestHandler())

    private var directSpendingModel: DirectSpendingModelDAO? = null

    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    private val transactionsByCard: HashMap<String, MutableList<TransactionDAO>> = hashMapOf()

    private var userProfiles: ArrayList<UserProfileDAO>? = null

    private var currencyCode: String? = null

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
                    buildTransactionFromTransfer(newWalletTransferModel).transactionId
            }
            responseMessage.responseModel = newWalletTransferModel
            responseMessage
        } catch (e: ProcessingFailure) {
            null
        }
    }

    // (moved from a piece declared as: class WalletRequestHandler)

    private val transactionsByCard = HashMap<String, List<TransactionDAO>>()

    private val addressRegex: String

    private val allowQrPayment: Boolean

    private val riskProfile: String

    private val appVersion: String

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var preAuthModel: PreAuthModelDAO? = null

    @Throws(SSError::class)
    private fun buildUnlockMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        val homeSummaryRequestModel = ((obj as BaseDAO<*>).messageObject as MessageDAO).requestModel as WalletHomeSummaryModelDAO
        val responseMessageDAO = MessageDAO()
        val homeSummaryModel = WalletHomeSummaryModelDAO()

        homeSummaryModel.itemsPerPage = homeSummaryRequestModel.itemsPerPage
        homeSummaryModel.pagingNo = homeSummaryRequestModel.pagingNo

        val transactionCardList = mutableListOf<TransactionCardDAO>()
        val transactionCard = TransactionCardDAO()
        transactionCard.walletCardId = homeSummaryRequestModel.selectedWalletCard?.cardId
        transactionCard.loadMoreAvailable = true
            if (homeSummaryRequestModel.selectedWalletCard?.cardId == StringDecoder.copyValueOf("", 65)) {
                transactionCard.transactionList = generateTransactions(
                    homeSummaryRequestModel.itemsPerPage,
                    SSMobileWalletCoreEnumType.TransactionType.TransactionTypeUnknown
                ).toMutableList()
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

    private fun buildReceiptMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        try {
            val requestMessage = (obj as BaseDAO<*>).messageObject as MessageDAO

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
    private fun buildCashbackMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        try {
            val messageInfo = MessageDAO()
            val responseOtpModel = OtpModelDAO()

            val otpModel = ((obj as BaseDAO<*>).messageObject as MessageDAO).requestModel as OtpModelDAO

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

    private fun buildStatementMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        try {
            val requestMessage = (obj as BaseDAO<*>).messageObject as MessageDAO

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
    private fun buildTransactionMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        try {
            val withdrawalModel = ((obj as BaseDAO<*>).messageObject as MessageDAO).requestModel as WithdrawalModelDAO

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

    companion object {
        private var instance: WalletRequestHandler? = null

        @JvmStatic
        fun getInstance(): WalletRequestHandler? {
            return instance
        }
    }

    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var otp: OtpDAO? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private val withdrawalServiceCharges: String
    private val walletCurrencyCode: String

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
                    this.currencyCode = walletCurrencyCode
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
    private var userSession: UserSessionCreatedDataDAO? = null
    private var otp: OtpDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    // </editor-fold>

    private fun buildBindCardResponse(serviceType: CoreServiceType, serviceRequest: Any?): Any? {

        try {

            val requestMessage = (serviceRequest as BaseDAO).messageObject as MessageDAO
            val requestModel = requestMessage.requestModel as BindCardModelDAO

            val messageDAO = MessageDAO()
            val bindCardModelDAO = BindCardModelDAO()
            bindCardModelDAO.transactionRequestId = StringDecoder.copyValueOf("", 19)

            if (requestModel.bindCardDetail!!.gatewayTypeId == GatewayType.GatewayTypeVietinBank.id) {
                bindCardModelDAO.otpValidationRequired = true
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

    /** In-memory list of wallet cards. */
    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var userSession: UserSessionCreatedDataDAO? = null

    private val transferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList()

    private var ekycRetryCounter: Int = 0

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
                    AccountSettingsType.PhysicalContactless.id  -> card.paywaveEnabled = it
                    AccountSettingsType.Non3DSTransaction.id -> card.non3DSEnabled = it
                     AccountSettingsType.OverseaSpending.id -> card.overseaEnabled = it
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
        val currentProfile = SessionStore.getInstance().userProfile!!
        val updatedWalletProfileList = currentProfile.walletProfileList

        val profileSettings = ProfileSettingsDAO()
        val responseUserProfile = UserProfileDAO()
        // Default: unknown — overwritten per profile type below
        responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusUnknown.id

        for (walletProfile in updatedWalletProfileList!!) {
            when (ProfileType.findById(requestModel.userProfile!!.profileTypeId)) {

                ProfileType.ProfileTypePersonalAdvance -> {
                    // eKYC: Verified
                    responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusVerified.id

                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonalAdvance.id

                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 10)

                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 89)
                        profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 110)

                }

                ProfileType.ProfileTypePersonalPremium -> {
                    // eKYC: Verified
                    responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusVerified.id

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
                    responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusNotVerify.id
                    profileSettings.emoneyMaxAmount = ""
                    profileSettings.maxDailyLimit = ""
                    profileSettings.maxMonthlyLimit = ""
                }

                ProfileType.ProfileTypePersonalVerified -> {
                    if (requestModel.userProfile!!.localEkycStatusId == EKYCStatus.eKYCStatusVerified.id)
                    {
                        responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusVerified.id

                        walletProfile.profileTypeId = ProfileType.ProfileTypePersonalUnverified.id

                        profileSettings.emoneyMaxAmount = StringDecoder.copyValueOf("", 18)
                        profileSettings.maxDailyLimit = StringDecoder.copyValueOf("", 10)
                        profileSettings.maxMonthlyLimit = StringDecoder.copyValueOf("", 8)
                    } else {
                        responseUserProfile.eKYCStatusId = EKYCStatus.eKYCStatusFailed.id

                        // Failed: the response returns the incremented retry counter
                        responseUserProfile.eKYCRetryCounter = ++ekycRetryCounter
                        responseUserProfile.eKYCReason         = StringDecoder.copyValueOf("", 93)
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
            userSession!!.userProfile!!.eKYCStatusId     = responseUserProfile.eKYCStatusId

            val replacementModel = UpdateProfileModelDAO()
            replacementModel.userProfile      = responseUserProfile
            replacementModel.userPermissionFeatureConfig =
                    userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig
            responseMessage.responseModel = replacementModel
            handleProfileUpdate(replacementModel)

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
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var otp: OtpDAO? = null

    private var userSession: UserSessionCreatedDataDAO? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private val banks: List<BankDAO> = ArrayList()
    private var favourites: List<FavouriteDetailDAO>? = null
    private var proxies: List<ProxyDAO> = ArrayList()

    private fun buildSpendingResponse2(
        serviceType: SSMobileWalletCoreImpl.CoreServiceType,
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
        serviceType: SSMobileWalletCoreImpl.CoreServiceType,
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
        serviceType: SSMobileWalletCoreImpl.CoreServiceType,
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
            QrCodeSamples.generateQrCode(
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
    private fun updateProxyStatus(serviceType: SSMobileWalletCoreImpl.CoreServiceType, request: Any?): Any? {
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
        serviceType: SSMobileWalletCoreImpl.CoreServiceType,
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

    private lateinit var banks: List<BankDAO>
    private var transferDetails: List<TransferDetailDAO>? = null
    private var proxies: List<ProxyDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private var walletCard: WalletCardDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private lateinit var currencyCode: String
    private lateinit var countryCode: String
    private var btnAddCard: Boolean = false
    private val transactionsByCard: HashMap<String, List<TransactionDAO>> = HashMap()
    private var favourites: List<FavouriteDetailDAO>? = null

    private fun buildDeviceBindMessage(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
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

    private fun buildBankList(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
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

    private fun buildCheckoutMessage(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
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

    private fun buildFavouriteList(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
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

    private fun buildCardResponse(type: CoreService.CoreServiceType, data: Any?): BaseMessageDAO? {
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
            walletCards2!!.add(walletCard!!)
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

                    val t2 = TopUpDetailDAO().apply {
                        channelTypeId = topUpModel!!.topUpDetail!!.channelTypeId
                        amount = topUpModel!!.topUpDetail!!.amount
                        topUpMethod = topUpModel!!.topUpDetail!!.topUpMethod
                    }
                    responseModel.topUpDetaill = t2
                    requestDto.selectedWalletCard = cardCopy
                    TopUpDetailDAO()
                    requestDto.topUpDetail = t2.apply {
                        currencyCode = this@WalletRequestHandler.currencyCode
                        processingFee = topUpModel!!.topUpDetail!!.processingFee
                        bindCardRequestFailed = false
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

    private var walletCards: ArrayList<WalletCardDAO>? = ArrayList<WalletCardDAO>()

    private var directSpendingModel: DirectSpendingModelDAO? = null

    private var topUpModel: TopUpModelDAO? = null

    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // ─── Simulated catalogue data ─────────────────────────────────

    private val banks: List<BankDAO> = ArrayList()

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
                otpValidationRequired = true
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

    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var userProfileList: ArrayList<UserProfileDAO>? = null
    private var withdrawalModel: WithdrawalModelDAO? = null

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
    private fun getMerchantDetail2(index: Int): MerchantDetailDAO? {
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
    private val countryCode: String
    private val currencyCode: String
    private val appId: String

    private var userSession: UserSessionCreatedDataDAO? = null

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
                ecomMethod.supportBankSelection = true
                ecomMethod.supportBindCard = true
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
                ecomMethod.supportBankSelection = true
                ecomMethod.supportBindCard = true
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
                ecomMethod.supportBankSelection = false
                ecomMethod.supportBindCard = true
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(GatewayType.GatewayTypeIPay88.id))
                ecomMethods.add(ecomMethod)

                ecomMethod = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeOnlineBanking.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 58)
                ecomMethod.processingFeeAmt = (StringDecoder.copyValueOf("", 82))
                ecomMethod.denominationAmt = StringDecoder.copyValueOf("", 39)
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodUnknown.id)
                ecomMethod.supportBankSelection = false
                ecomMethod.supportBindCard = false
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(GatewayType.GatewayTypeIPay88.id))
                ecomMethods.add(ecomMethod)

                ecomMethod = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeDuitNowTransfer.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 65)
                ecomMethod.processingFeeAmt = ""
                ecomMethod.denominationAmt = ""
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodUnknown.id)
                ecomMethod.supportBankSelection = false
                ecomMethod.supportBindCard = false
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(GatewayType.GatewayTypeIPay88.id))
                ecomMethods.add(ecomMethod)
            }
        }
        return ecomMethods
    }

    private var withdrawalModel: WithdrawalModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var preAuthModel: PreAuthModelDAO? = null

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

    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var withdrawalModel: WithdrawalModelDAO? = null

    private var directSpendingModel: DirectSpendingModelDAO? = null

    private var walletCard: WalletCardDAO? = null

    /**
     * Cached user session data
     */
    private var userSession: UserSessionCreatedDataDAO? = null

    private var walletCardList: ArrayList<WalletCardDAO>? = null

    private val mWithdrawalMinAmount: String?

    private val mAllowTransfers: Boolean

    private val mReferralCode: String?

    private val mCountryCode: String?

    private val mAppVersion: String?

    private val mRegionCode: String?

    private val mMaxRetries: Int

    private val mAppId: String?

    private val mAddressRegex: String?

    private val mAppVersionTwo: String?

    private val mParameterValue: String?

    private val mAllowCardIssuance: Boolean

    private val mAdvanceProfileThreshold: String?

    private val mPartnerInfo: PartnerInfoDAO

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
            if (userProfileDAO == null && countryCodeVo == null && SessionStore.getInstance().userProfile != null) {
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
                    userSessionCreatedDataDAO.userProfile = SessionStore.getInstance().userProfile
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
                    userProfile.referralCode = mReferralCode
                    userProfile.referralRewardRedeemed = false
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
                    userProfile.nationalityCountryCode = mCountryCode
                    userProfile.mobileNo = mobileNumberVo
                    userProfile.mobileNoCountryCode = countryCodeVo
                    userProfile.referralCode = mReferralCode
                    userProfile.referralRewardRedeemed = false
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
                walletProfileDAO.upgradingProfileTypeId = mMaxRetries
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
                    mAppVersion
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    103,
                    StringDecoder.copyValueOf("", 35),
                    mCountryCode
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    105,
                    StringDecoder.copyValueOf("", 110),
                    mRegionCode
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    453,
                    StringDecoder.copyValueOf("", 15),
                    mAppId
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    448,
                    StringDecoder.copyValueOf("", 88),
                    mAppVersionTwo
                )
            )
            userSessionCreatedDataDAO.parameterList?.add(
                ParameterDAO(
                    449,
                    StringDecoder.copyValueOf("", 5),
                    mParameterValue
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
                    mAddressRegex
                )
            )

            // Currency format
            userSessionCreatedDataDAO.currencyFormatList = ArrayList()
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 35), ignoreCase = true)) {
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
            appUAMFeatureConfig.isCdcvmSynced = mAllowTransfers
            appUAMFeatureConfig.passwordExpiryDay = 90
            val stateList =
                ArrayList<ParameterDAO>()
            val stateArrayList = getColumnNames(
                mCountryCode!!
            )
            var index = 1
            for (strCity in stateArrayList) {
                stateList.add(ParameterDAO(index, strCity))
                index += 1
            }
            appUAMFeatureConfig.stateList = stateList
            appUAMFeatureConfig.identificationTypeList = parameters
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
            partnerInfoDAO.partnerBrandingName = mPartnerInfo.partnerBrandingName
            partnerInfoDAO.partnerLogoUrl = mPartnerInfo.partnerLogoUrl
            val partnerAppInfoDAO =
                PartnerAppInfoDAO()
            partnerAppInfoDAO.dynamicLinkPrefix = StringDecoder.copyValueOf("", 95)
            partnerAppInfoDAO.dynamicLinkDeepLinkPrefix = StringDecoder.copyValueOf("", 51)
            partnerAppInfoDAO.dynamicLinkAppStoreId = StringDecoder.copyValueOf("", 88)
            partnerAppInfoDAO.iosBundleId = StringDecoder.copyValueOf("", 36)
            partnerAppInfoDAO.androidPackageName = StringDecoder.copyValueOf("", 74)
            partnerAppInfoDAO.dynamicLinkFallbackURL = StringDecoder.copyValueOf("", 51)
            partnerAppInfoDAO.isForcedRedirectEnabled = true
            partnerInfoDAO.partnerAppInfo = partnerAppInfoDAO
            appUAMFeatureConfig.partnerInfo = partnerInfoDAO
            appUAMFeatureConfig.merchantGroupListEnabled = true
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
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 24), ignoreCase = true)) {
                ekycConfigDAO.ekycCounter = 3
                ekycConfigDAO.ekycValidatorTypeId = 1
                ekycConfigDAO.ekycSettings = StringDecoder.copyValueOf("", 100)
            }
            appUAMFeatureConfig.ekycConfig = ekycConfigDAO
            appUAMFeatureConfig.riskProfileAssessmentEnabled = java.lang.Boolean.parseBoolean(mAppVersionTwo)
            appUAMFeatureConfig.registerWithOcrEnabled = true
            appUAMFeatureConfig.addressAllowedCharacterRegex = mAddressRegex
            appFeatureConfigDAO.uamConfig = appUAMFeatureConfig
            val appContentConfig =
                AppContentConfigDAO()
            appContentConfig.contactUsList = ArrayList()
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 47), ignoreCase = true)) {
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
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 116), ignoreCase = true)) {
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
            partnerTrxFeatureConfigDAO.isDuitnowQRMerchantPresentedEnabled = mAllowCardIssuance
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
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 55), ignoreCase = true)) {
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
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 32), ignoreCase = true)) {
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
            if (mCountryCode.equals(StringDecoder.copyValueOf("", 123), ignoreCase = true)) {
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
            appWalletConfig.cardIssuanceProfileThreshold = mAdvanceProfileThreshold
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
