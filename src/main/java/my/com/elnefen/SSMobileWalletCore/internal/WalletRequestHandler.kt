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

        // The payload must already be a DuitNowTransferModelDAO; any other type, or null, makes
        // this cast throw before anything is sent, and executeInBackground does not catch that
        // exception.
        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO

        request.requestModel = duitNowTransferModelDAO
        // The wallet ID comes from WalletSessionManager.getCustomerName(), read at send time on
        // every call, so it reflects the session as it is now rather than when the context was
        // built.
        request.walletId = WalletSessionManager.getInstance().getCustomerName()

        // ✅ Centralized processing
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        // The reply model is returned without a cast, so callers receive whatever model object the
        // response message holds; the other DuitNow handlers behave the same way.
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
        // Case 89 of executeInBackground routes here; unlike most handlers in this class, no
        // wallet ID is assigned on this envelope.
        val registerModelDAO = context_.payload as RegisterModelDAO
        val request: BaseMessageDAO = MessageDAO()
        request.requestModel = registerModelDAO
        //Centralized processing
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        // The cast runs before clearPinState, so a reply of another model type throws and leaves
        // the stored session value and terms-accepted flag unchanged; only a registration whose
        // reply passes the cast resets them.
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

        // Same steps as sendDuitNowTransfer; case 110 routes here, and the server operation is
        // chosen only by context_.serviceType.
        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        return response.responseModel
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
        // Case 73 routes here; the payload must be a WalletCardModelDAO.
        val walletCardModelDAO = context_.payload as WalletCardModelDAO

        val request = MessageDAO()
        request.requestModel = walletCardModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO

        // Casting the reply here makes a mismatched server model fail inside this method rather
        // than later at the caller.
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

        // Case 106; the body matches the other DuitNow handlers, so the serviceType carried in
        // context_ is the only thing that separates the submit step.
        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        return response.responseModel
    }

    /**
     * Case 68 routes here; it sends the UpdateProfileModelDAO through processServiceRequest with
     * the wallet ID from getCustomerName() and casts the reply back to UpdateProfileModelDAO,
     * while updateProfile2, updateProfileDetails and sendUpdateProfile take the same steps but
     * read the wallet ID through a getWalletId() accessor.
     */
    @Throws(SSError::class)
    private fun updateProfile(context_: RequestContext): Any {
        val updateProfileModelDAO = context_.payload as UpdateProfileModelDAO
        val request = MessageDAO()
        request.requestModel = updateProfileModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()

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

        // Case 109; apart from that route the steps match the other DuitNow handlers.
        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        return response.responseModel
    }

    /**
     * Logs in a user.
     * @param context_ The context of the request.
     * @return The logged in user model.
     * @throws SSError If the login process fails.
     */
    @Throws(SSError::class)
    private fun loginUser(context_: RequestContext): Any {
        // The payload is cast to RegisterModelDAO, not LoginModelDAO, so callers reaching case 114
        // must supply a registration model or this cast throws.
        val registerModelDAO = context_.payload as RegisterModelDAO
        val request = MessageDAO()
        request.requestModel = registerModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()
        // Centralized processing
        val iResponse = processServiceRequest(context_.serviceType, request, context_)
        val response = iResponse as MessageDAO
        val responseModel: RegisterModelDAO = response.responseModel as RegisterModelDAO
        // Copies the wallet ID from the response envelope onto the model, overwriting any value
        // the reply model carried, so callers that only see the model still get it.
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

        // Case 107; the cancel differs from the other DuitNow calls only in the service type
        // carried by context_.
        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        return response.responseModel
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
        // Cases 14 and 98 both route here; the same SpendingModelDAO type serves as request and
        // reply.
        val spendingModelDAO = context_.payload as SpendingModelDAO

        val request = MessageDAO()
        request.requestModel = spendingModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()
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

        // Case 105; this and the other DuitNow handlers share one body, so a change to how the
        // envelope is filled has to be made in each of them.
        val duitNowTransferModelDAO = context_.payload as DuitNowTransferModelDAO
        request.requestModel = duitNowTransferModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()

        val response = processServiceRequest(context_.serviceType, request, context_) as MessageDAO
        return response.responseModel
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
        // Case 17; like querySpending it sends through processServiceRequest, whereas
        // getSpendingDetail and getSpendingReport use sendRequestPayload.
        val spendingModelDAO = context_.payload as SpendingModelDAO

        val request = MessageDAO()
        request.requestModel = spendingModelDAO
        request.walletId = WalletSessionManager.getInstance().getCustomerName()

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
        // Case 37; it differs from getSpendingDetail, getSpendingReport and getSpendingModel only
        // in the service type carried by context.
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        // This group of handlers uses sendRequestPayload rather than processServiceRequest; the
        // result is cast to MessageDAO, so a different envelope type from the base class throws
        // here.
        val responseDAO = sendRequestPayload(context.serviceType,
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
    private fun performWalletAction(context: RequestContext): Any? {
        // Case 87; WalletActionModelDAO is both the request and the reply type, and the wallet ID
        // comes from getCustomerName().
        val payload = context.payload as WalletActionModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(context.serviceType,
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
        // Case 15; same request shape as getSpendingStatement, so the two are told apart only by
        // context.serviceType.
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(
            context.serviceType,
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
        // Case 10; the cast comes first, so a wrong payload type fails before the init call below
        // is made.
        val payload = context.payload as RegisterModelDAO

        val dao: BaseMessageDAO = MessageDAO()
        dao.requestModel = payload
        // processServiceInit runs on every call here, before the registration is sent, and its
        // return value is discarded; an SSError from it stops the registration before anything is
        // sent. login and register2 run the same init only when
        // WalletCoreInitializer.isEnvironmentMatch is false.
        processServiceInit(context.payload, context)

        val responseDAO = sendRequestPayload(context.serviceType,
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
        // Case 16; shares its body with the other spending handlers that use sendRequestPayload.
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(context.serviceType,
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
        // Case 99; unlike bindCard2, nothing from the reply is saved to the session store here.
        val payload = context.payload as BindCardModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(context.serviceType,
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
        // Case 50; the request model is a SpendingModelDAO but the reply is cast to
        // TransactionHistoryModelDAO, so request and reply types differ for this call.
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()

        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(context.serviceType,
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
        // The nullable cast lets a null payload through, so this call can go out with no request
        // model; a payload of another type still throws. The reply is cast to the non-null
        // WalletCardModelDAO, so a missing reply model fails here. Case 70 routes here.
        val payload = context.payload as WalletCardModelDAO?
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(context.serviceType,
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
    private fun getSpendingModel(context: RequestContext): Any? {
        // Case 38; request and reply are both SpendingModelDAO and the wallet ID comes from
        // getCustomerName().
        val payload = context.payload as SpendingModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(context.serviceType,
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
        // Case 104; like the other DuitNow handlers it returns the reply model uncast, but it
        // sends through sendRequestPayload rather than processServiceRequest.
        val payload = context.payload as DuitNowTransferModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(context.serviceType,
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
        // Case 30; fetchMerchant, loadMerchant and refreshMerchant build the same MerchantModelDAO
        // envelope, so only the service type separates them.
        val payload = context.payload as MerchantModelDAO
        val dao = MessageDAO()
        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(context.serviceType,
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

        // Case 88; the payload must be an OtpModelDAO.
        val payload = context.payload as OtpModelDAO
        val dao = MessageDAO()

        dao.apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val response = sendRequestPayload(
            context.serviceType,
            dao, context) as MessageDAO

        // apply returns the reply model itself after copying the envelope's walletId onto it, so
        // the caller gets the wallet ID without seeing the MessageDAO.
        val responseDAO = (response.responseModel as OtpModelDAO).apply {
            walletId = response.walletId
        }
        return responseDAO
    }

    // Request functions that send a payload, read back the response model and run follow-up steps.

    @Throws(SSError::class)
    private fun fetchMerchant(request: RequestContext): Any {
        // Case 28; MerchantModelDAO goes out and comes back, with the wallet ID from
        // getCustomerName().
        val requestModel = request.payload as MerchantModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as MerchantModelDAO
    }

    /**
     * Case 63; sends an OtpModelDAO with the wallet ID from getCustomerName(), copies the response
     * envelope's walletId onto the returned OtpModelDAO, then resets the stored login token and
     * eKYC flag through clearCredentials.
     */
    @Throws(SSError::class)
    private fun requestThirdPartyOtpValidate(request: RequestContext): Any {
        val requestModel = request.payload as OtpModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request) as MessageDAO
        val otpResponse = responseDAO.responseModel as OtpModelDAO
        otpResponse.walletId = responseDAO.walletId
        // clearCredentials runs only after the cast succeeds, and it swallows any SSError from the
        // store, so a failed reset does not change the returned result.
        clearCredentials()

        return otpResponse
    }

    /**
     * Builds the same merchant envelope as fetchMerchant and loadMerchant; the server operation
     * depends only on request.serviceType.
     */
    @Throws(SSError::class)
    private fun refreshMerchant(request: RequestContext): Any {
        val requestModel = request.payload as MerchantModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as MerchantModelDAO
    }

    /**
     * Case 47; after a successful submit the reply's transactionRequestId is saved through
     * storeDeviceId, which calls saveDeviceId.
     */
    @Throws(SSError::class)
    private fun submitTopUp(request: RequestContext): Any {
        val requestModel = request.payload as TopUpModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }
        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        val topUpResponse = (responseDAO as MessageDAO).responseModel as TopUpModelDAO
        // If the cast above throws, nothing is stored; storeDeviceId ignores SSError from the
        // store, so a failed save still returns the reply. clearPreferences later writes null
        // through the same setter.
        storeDeviceId(topUpResponse.transactionRequestId)
        return topUpResponse
    }

    /**
     * Case 29; the envelope matches fetchMerchant's.
     */
    @Throws(SSError::class)
    private fun loadMerchant(request: RequestContext): Any {
        val requestModel = request.payload as MerchantModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }
        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as MerchantModelDAO
    }

    /**
     * Case 48; fills a missing transaction reference from the store, flags the request when a
     * reference is present, sends it, then clears the saved device ID and the CRM flag.
     */
    @Throws(SSError::class)
    private fun initiateTopUp(request: RequestContext): Any {
        val requestModel = request.payload as TopUpModelDAO
        // When isEmptyString reports the caller's ID as empty it is replaced by getRefreshToken(),
        // which reads getStoredReference() and yields null on SSError; a non-empty caller ID is
        // kept. Example: an empty ID with a stored reference R is sent as R; an empty ID with a
        // failing read is sent as null.
        if (StringFormatUtil.isEmptyString(requestModel.transactionRequestId)) {
            requestModel.transactionRequestId = getRefreshToken()
        }
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
        }
        // The begin-process flag is set from isCrmEnabled() only when an ID is present; with a
        // null ID it keeps whatever value the payload already had.
        if (requestModel.transactionRequestId != null) {
            requestModel.isTransactionBeginProcess = WalletSessionManager.getInstance().isCrmEnabled()
        }
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        val topUpResponse = (responseDAO as MessageDAO).responseModel as TopUpModelDAO
        // Runs only after a successful send and cast: it writes null through saveDeviceId and
        // turns the CRM flag off, ignoring SSError, so an exception above leaves both values in
        // place.
        clearPreferences()
        return topUpResponse
    }

    @Throws(SSError::class)
    private fun fetchNotification(request: RequestContext): Any {
        // Case 19; notification() handles case 20 with the same model type but goes through
        // processServiceRequest and getWalletId().
        val requestModel = request.payload as NotificationModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as NotificationModelDAO
    }

    /**
     * Returns true in every outcome that does not throw: either nothing is pending or the status
     * check succeeded; a failed check throws instead. requestWalletCardIfValid calls it first in
     * its chain of gate checks.
     */
    @Throws(SSError::class)
    private fun checkTopUpStatus(requestHandler: RequestContext): Boolean {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 126))
        // Only a non-empty stored reference triggers the status call; getRefreshToken() returns
        // null when the store read throws.
        if (!StringFormatUtil.isEmptyString(getRefreshToken())) {
            LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 90))
            // A fresh TopUpModelDAO is built instead of using the context payload, and it is
            // marked as an asynchronous check for the stored reference.
            val requestDAO = TopUpModelDAO().apply {
                transactionRequestId = getRefreshToken()
                isAsyncCheck = true
            }
            val messageDAO = MessageDAO().apply {
                this.requestModel = requestDAO
            }
            try {
                // These session reads sit inside the try, so an SSError from them is logged and
                // rethrown just like a failed request.
                requestDAO.isTransactionBeginProcess = WalletSessionManager.getInstance().isCrmEnabled()
                messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
                // The service type is fixed to CoreServiceTypeTopUpCheckStatus rather than
                // requestHandler.serviceType, so the check is sent as its own operation while
                // reusing the caller's context.
                val responseDAO = sendRequestPayload(
                    CoreServiceType.CoreServiceTypeTopUpCheckStatus,
                    messageDAO,
                    requestHandler
                )
                // The value is unused, but the cast still requires the reply to hold a
                // TopUpModelDAO before clearPreferences discards the stored state.
                @Suppress("UNUSED_VARIABLE") val topUpResponse =
                    (responseDAO as MessageDAO).responseModel as TopUpModelDAO

                clearPreferences()
                LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 22))
            } catch (e: SSError) {
                LoggerHolder.getCoreLogger()?.error(StringDecoder.copyValueOf("", 107))
                // Rethrowing stops requestWalletCardIfValid before the later checks and before its
                // card request is sent.
                throw e
            }
        }
        return true
    }

    @Throws(SSError::class)
    private fun fetchOccupation(request: RequestContext): Any {
        // Case 81; sends an empty MessageDAO with no request model and no wallet ID, so the
        // context payload is ignored; only the reply is read, as an OccupationModelDAO.
        val responseDAO = sendRequestPayload(request.serviceType, MessageDAO(), request)
        return (responseDAO as MessageDAO).responseModel as OccupationModelDAO
    }

    @Throws(SSError::class)
    private fun fetchTopUp(request: RequestContext): Any {
        // Case 49; same envelope as submitTopUp, but nothing is stored or cleared afterwards.
        val requestModel = request.payload as TopUpModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as TopUpModelDAO
    }

    // Request methods that wrap a request model in a MessageDAO for the current wallet,
    // send it and return the typed response model.
    @Throws(SSError::class)
    private fun requestInit(request: RequestContext): Any {
        // Case 1; this passes the uncast payload to processServiceInit and builds no envelope of
        // its own; the init reply is cast to MessageDAO and its model to InitModelDAO.
        val response = processServiceInit(request.payload, request)
        return (response as MessageDAO).responseModel as InitModelDAO
    }

    /**
     * Chosen for case 39 when FeatureToggle.isEnabled() is true; the wallet ID comes from
     * getWalletId(), and after success the reply's transactionRequestId is saved through
     * saveSessionValue, the value clearPinState later resets to null.
     */
    @Throws(SSError::class)
    private fun requestRegister(request: RequestContext): Any {
        val payload = request.payload as RegisterModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        val registerResponse = response.responseModel as RegisterModelDAO
        saveSessionValue(registerResponse.transactionRequestId)
        return registerResponse
    }

    /**
     * Case 66; reads the wallet ID through getWalletId(), where updateProfile uses
     * getCustomerName().
     */
    @Throws(SSError::class)
    private fun requestUpdateProfile(request: RequestContext): Any {
        val payload = request.payload as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = payload
        }

        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as UpdateProfileModelDAO
    }

    /**
     * Cases 45 and 46 share this handler; neither saves the reply's transaction reference, unlike
     * bindCard2 for cases 40 and 41.
     */
    @Throws(SSError::class)
    private fun requestBindCard(request: RequestContext): Any {
        val payload = request.payload as BindCardModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as BindCardModelDAO
    }

    /**
     * Case 71; WalletCardModelDAO is both request and reply, with the wallet ID from
     * getWalletId().
     */
    @Throws(SSError::class)
    private fun requestWalletCards(request: RequestContext): Any {
        val payload = request.payload as WalletCardModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    /**
     * Cases 69 and 101 both reach this handler, so the service type is the only difference between
     * them.
     */
    @Throws(SSError::class)
    private fun requestSpendingSummary(request: RequestContext): Any {
        val payload = request.payload as SpendingModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as SpendingModelDAO
    }

    /**
     * Case 21; sends a SyncDataModelDAO and expects the same type back.
     */
    @Throws(SSError::class)
    private fun requestSyncData(request: RequestContext): Any {
        val payload = request.payload as SyncDataModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as SyncDataModelDAO
    }

    /**
     * Case 59; compare querySpending and fetchSpending, which send the same model type through
     * processServiceRequest with getCustomerName().
     */
    @Throws(SSError::class)
    private fun requestSpending(request: RequestContext): Any {
        val payload = request.payload as SpendingModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as SpendingModelDAO
    }

    /**
     * Case 57; the request here is already a TransactionHistoryModelDAO, unlike
     * getTransactionHistory, which sends a SpendingModelDAO.
     */
    @Throws(SSError::class)
    private fun requestTransactionHistory(request: RequestContext): Any {
        val payload = request.payload as TransactionHistoryModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as TransactionHistoryModelDAO
    }

    /**
     * Case 65; MerchantListModelDAO is used for both the request and the reply.
     */
    @Throws(SSError::class)
    private fun requestMerchantList(request: RequestContext): Any {
        val payload = request.payload as MerchantListModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as MerchantListModelDAO
    }

    /**
     * Case 58; identical to requestTransactionHistory apart from the service type.
     */
    @Throws(SSError::class)
    private fun requestTransactionStatement(request: RequestContext): Any {
        val payload = request.payload as TransactionHistoryModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as TransactionHistoryModelDAO
    }

    /**
     * Case 31; registration through processServiceRequest with getWalletId(), without the init
     * call that registerAccount and register2 make and without saving any reply value.
     */
    @Throws(SSError::class)
    private fun register(context: RequestContext): Any {
        val inputModel = context.payload as RegisterModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as RegisterModelDAO
    }

    /**
     * Case 18; the CDCVM PIN hash in the payload is replaced by its encrypted form before sending.
     */
    @Throws(SSError::class)
    private fun updateCdcvmPin(context: RequestContext): Any {
        val inputModel = context.payload as LoginModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val cdcvmPinHash = inputModel.cdcvmPinHash
        // The caller's payload object itself is changed, so it holds the encrypted hash after this
        // call returns, whether or not the request succeeds.
        inputModel.cdcvmPinHash = SecureKeyManager.getInstance().encryptSecret(cdcvmPinHash)
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as LoginModelDAO
    }

    @Throws(SSError::class)
    private fun updateProfileDetails(context: RequestContext): Any {
        // Case 24; same steps as updateProfile2, which serves cases 26 and 113.
        val inputModel = context.payload as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = inputModel
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun notification(context: RequestContext): Any {
        // Case 20; see fetchNotification for the sendRequestPayload variant of the same request.
        val inputModel = context.payload as NotificationModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as NotificationModelDAO
    }

    @Throws(SSError::class)
    private fun logout(context: RequestContext): Any {
        // Case 6; logout uses the same envelope steps and clears no session value here.
        val inputDao = context.payload as LogoutModelDAO

        val message = MessageDAO().apply {
            requestModel = inputDao
            walletId = WalletSessionManager.getInstance().getWalletId()
        }

        val responseMessageDAO = processServiceRequest(context.serviceType, message, context)
        return (responseMessageDAO as MessageDAO).responseModel as LogoutModelDAO
    }

    @Throws(SSError::class)
    private fun updateProfile2(context: RequestContext): Any {
        // Cases 26 and 113 both route here.
        val inputModel = context.payload as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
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

        // Any null link in this chain yields null, and the check below compares with true, so a
        // missing config counts as e-commerce disabled.
        val isEcommerce = SessionStore.getInstance().getWalletConfig()
            ?.partnerTrxFeatureConfig?.isWalletEcommerceEnabled

        // All three must hold: e-commerce on, CDCVM not yet marked synced, and isWalletActive()
        // false. isWalletActive treats a store error as false, while isCdcvmSynced treats one as
        // true, so a failing config read skips the sync.
        if (isEcommerce == true && !isCdcvmSynced() && !isWalletActive()) {
            WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 15))

            val inputModel = LoginModelDAO()
            // The hash sent is the session token encrypted with encryptSecret; a fresh
            // LoginModelDAO is used, so the caller's payload is not touched.
            val sessionToken = WalletSessionManager.getInstance().sessionToken
            inputModel.cdcvmPinHash = SecureKeyManager.getInstance().encryptSecret(sessionToken)

            val message = MessageDAO().apply { requestModel = inputModel }
            try {
                // Reading the wallet ID inside the try means a store error here is logged and
                // rethrown along with request failures.
                message.walletId = WalletSessionManager.getInstance().getWalletId()
                // The service type is fixed to CoreServiceTypeUpdateCdcvm rather than taken from
                // context, so the sync is sent as its own operation while the caller's context is
                // reused.
                val responseMessage = processServiceRequest(
                    CoreServiceType.CoreServiceTypeUpdateCdcvm,
                    message,
                    context
                )
                // responseModel is not used further; the cast only confirms the reply type before
                // the session flags change.
                val responseModel = (responseMessage as MessageDAO).responseModel as LoginModelDAO
                // Flags change only after a successful reply: the UAM config is marked synced and
                // written back, so isCdcvmSynced() reports true on the next call, then biometric
                // and SMS OTP are switched off.
                val config = WalletSessionManager.getInstance().getUamConfig()
                config?.isCdcvmSynced = true
                WalletSessionManager.getInstance().setUamConfig(config)
                WalletSessionManager.getInstance().setBiometricEnabled(false)
                WalletSessionManager.getInstance().setSmsOtpEnabled(false)
                WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 51))
            } catch (e: SSError) {
                WalletCoreInitializer.getCoreLogger()?.error(StringDecoder.copyValueOf("", 28))
                // Rethrown, so requestWalletCardIfValid never sends its card request after a
                // failed sync.
                throw e
            }
        }
        return true
    }

    @Throws(SSError::class)
    private fun login(context: RequestContext): Any {
        // Case 5; prepares credentials, optionally runs init, sends the login, then copies the
        // wallet ID and stores any returned token.
        val inputModel = context.payload as LoginModelDAO
        // With biometrics off, a non-null password is replaced in place by protectValue(); with
        // biometrics on, the password is left as is and the biometric hash is set below instead.
        if (!inputModel.isBiometricEnabled) {
            val loginPassword = inputModel.loginPassword
            if (loginPassword != null) {
                inputModel.loginPassword = SecureKeyManager.getInstance().protectValue(loginPassword)
            }
        }
        val message = MessageDAO().apply {
            // Login sends no wallet ID; the wallet ID is taken from the response envelope below.
            walletId = null
            requestModel = inputModel
        }
        // When the environment does not match, processServiceInit runs first with the raw payload
        // and its result is ignored; an SSError from it aborts the login before sending.
        if (!WalletCoreInitializer.isEnvironmentMatch) {
            processServiceInit(context.payload, context)
        }
        if (inputModel.isBiometricEnabled) {
            if (WalletCoreInitializer.isEnvironmentMatch) {
                // 生物识别哈希基于请求时间戳生成
                message.timestamp = Calendar.getInstance().timeInMillis.toString()
                val keyManager = SecureKeyManager.getInstance()
                // The timestamp placed on the envelope is the same string passed to
                // encryptWithContext, so the hash and the sent timestamp come from one clock
                // reading.
                inputModel.loginBiometricHash = keyManager.encryptWithContext(message.timestamp)
            } else {
                // Outside a matching environment the hash is the device fingerprint instead, and
                // no timestamp is set on the envelope here.
                inputModel.loginBiometricHash = SecureKeyManager.getInstance().deviceFingerprint()
            }
            message.requestModel = inputModel
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context) as MessageDAO
        val responseModel = responseMessage.responseModel as LoginModelDAO
        // The response envelope's walletId overwrites the model's, giving callers the wallet ID
        // returned at login.
        responseModel.walletId = responseMessage.walletId
        // The access token is replaced only when the reply carries a non-empty token, so an empty
        // token leaves the previous one in WalletSessionManager.
        if (!StringFormatUtil.isEmptyString(responseMessage.token)) {
            WalletSessionManager.getInstance().setAccessToken(responseMessage.token)
        }
        return responseModel
    }

    @Throws(SSError::class)
    private fun walletCard(context: RequestContext): Any {
        // Case 72; WalletCardModelDAO sent through processServiceRequest with getWalletId().
        val inputModel = context.payload as WalletCardModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as WalletCardModelDAO
    }

    /**
     * Saves a value through storeSessionValue after logging it at debug level; an SSError from the
     * store is swallowed, so callers such as requestRegister return their reply even when the save
     * fails.
     */
    private fun saveSessionValue(value: String) {
        WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 119), value)
        try {
            WalletSessionManager.getInstance().storeSessionValue(value)
        } catch (e: SSError) {
        }
    }

    // Builds wallet requests (card, OTP, login and profile) and sends them through the base request sender.

    // Wallet Card requests
    @Throws(SSError::class)
    private fun requestWalletCard(context: RequestContext): Any {
        // Case 25; sends the card request directly, without the pending-status checks that
        // requestWalletCardIfValid runs.
        val walletCardModelDAO = context.payload as WalletCardModelDAO
        val messageDAO = MessageDAO().apply {
            requestModel = walletCardModelDAO
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as WalletCardModelDAO
    }

    @Throws(SSError::class)
    private fun requestWalletCardIfValid(context: RequestContext): Any? {
        // Case 13; the envelope is prepared first but is sent only after every gate check below
        // has passed.
        val walletCardModelDAO = context.payload as WalletCardModelDAO
        val messageDAO = MessageDAO().apply {
            requestModel = walletCardModelDAO
            walletId = WalletSessionManager.getInstance().getCustomerName()
        }
        // The checks run left to right: top-up, bind card, direct spending, pre-auth, then CDCVM
        // sync. Each returns true when nothing is pending or its follow-up succeeded, and throws
        // SSError otherwise, so any failure propagates and the card request is not sent. The
        // checks send their own fixed service types but reuse this context.
        if (checkTopUpStatus(context) && checkBindCardStatus(context) && checkDirectSpendingStatus(context) && checkPreAuthStatus(context) && syncCdcvm(context)) {
            val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
            return responseMessageDAO.responseModel as WalletCardModelDAO
        }

        return null
    }

    @Throws(SSError::class)
    private fun requestOtp(context: RequestContext): Any {
        // Case 85; the nullable cast accepts a null payload, sending an envelope without a request
        // model, but the reply must still be a non-null OtpModelDAO.
        val walletOtpModelDAO = context.payload as OtpModelDAO?
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO; walletId = WalletSessionManager.getInstance().getCustomerName() }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestOtpSubmit(context: RequestContext): Any {
        // Case 4; same nullable-payload handling as requestOtp.
        val walletOtpModelDAO = context.payload as OtpModelDAO?
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO; walletId = WalletSessionManager.getInstance().getCustomerName() }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestOtpWithWallet(context: RequestContext): Any {
        // Case 3; the wallet ID is added only for certain OTP types, so other OTP requests go out
        // without one.
        val walletOtpModelDAO = context.payload as OtpModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO }

        // Only these OTP types carry the wallet id
        val otpTypeId = walletOtpModelDAO.otp?.otpTypeId
        // A missing otp or otpTypeId leaves otpType null, which matches none of the types below,
        // so no wallet ID is set.
        val otpType = otpTypeId?.let { SSMobileWalletCoreEnumType.OtpType.fromId(it) }
        // This list has to stay in step with walletIdRequiredTypes in verifyOtp, which names the
        // same six types.
        if (otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotCdcvmPin ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeChangeMobileNo ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeResetCardPin ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeWithdrawal ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeUnbindCard ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeAccountRemoval) {
            // For these types the wallet ID is read from WalletSessionManager.getCustomerName();
            // verifyOtp reads it from SessionStore instead.
            messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        }

        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestUserProfile(context: RequestContext): Any {
        // Case 95; the request model is attached only when a wallet card is selected, otherwise
        // the envelope carries just the wallet ID.
        val messageDAO = MessageDAO()
        val walletCardModelDAO = context.payload as WalletCardModelDAO
        if (walletCardModelDAO.selectedWalletCard != null) messageDAO.requestModel = walletCardModelDAO
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()

        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        // The request is a WalletCardModelDAO but the reply is cast to UserProfileModelDAO.
        return responseMessageDAO.responseModel as UserProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestProfileUpdate(context: RequestContext): Any {
        // Case 12; the profile model goes out unchanged, with the wallet ID from
        // getCustomerName().
        val walletProfileModelDAO = context.payload as UpdateProfileModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletProfileModelDAO; walletId = WalletSessionManager.getInstance().getCustomerName() }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestProfileUpdateOtp(context: RequestContext): Any {
        // Case 90; sends the OTP model for a profile update and returns the reply as OtpModelDAO.
        val walletOtpModelDAO = context.payload as OtpModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO; walletId = WalletSessionManager.getInstance().getCustomerName() }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestProfileUpdateConfirm(context: RequestContext): Any {
        // Case 23; same envelope as requestProfileUpdate, separated only by the service type.
        val walletProfileModelDAO = context.payload as UpdateProfileModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletProfileModelDAO; walletId = WalletSessionManager.getInstance().getCustomerName() }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestLogin(context: RequestContext): Any {
        // Case 97; unlike login, this sends the LoginModelDAO as given, without protecting the
        // password, adding a biometric hash or storing a returned token.
        val walletLoginModelDAO = context.payload as LoginModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletLoginModelDAO; walletId = WalletSessionManager.getInstance().getCustomerName() }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as LoginModelDAO
    }

    @Throws(SSError::class)
    private fun requestLoginVerify(context: RequestContext): Any {
        // Case 7; same plain envelope as requestLogin.
        val walletLoginModelDAO = context.payload as LoginModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletLoginModelDAO; walletId = WalletSessionManager.getInstance().getCustomerName() }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as LoginModelDAO
    }

    // User Id
    private fun persistUserId(userIdString: String) {
        // Logs the value at debug level and saves it through saveLastValue; preAuth and
        // submitSpending both call this, so they share one stored slot and the later call
        // overwrites the earlier value. clearSecret writes null through the same setter, and store
        // errors are ignored.
        coreLogger?.debug(StringDecoder.copyValueOf("", 28), userIdString)
        try {
            WalletSessionManager.getInstance().saveLastValue(userIdString)
        } catch (e: SSError) {
        }
    }

    // Session Id
    private fun persistSessionId(sessionIdString: String) {
        // Saves the reference from directSpending through saveSessionToken after logging it;
        // clearAuthState later writes null through the same setter, and store errors are ignored.
        coreLogger?.debug(StringDecoder.copyValueOf("", 36), sessionIdString)
        try {
            WalletSessionManager.getInstance().saveSessionToken(sessionIdString)
        } catch (e: SSError) {
        }
    }

    // ── Wallet Card ───────────────────────────────────────────────────────────

    /**
     * Resolves the WALLET_ID from [SessionStore] and delegates to the base service pipeline.
     */
    private fun verifyOtp(b: RequestContext): Any {
        // Case 86; unlike requestOtpWithWallet this goes through processServiceRequest and, for
        // login OTPs, also picks up the wallet ID and token from the reply.
        val model     = b.payload as OtpModelDAO
        // A null otp gives a null otpType, which is in neither check below, so no wallet ID is
        // sent and no login handling runs.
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
        // Membership test against the six listed types; any other type, or null, leaves walletId
        // unset.
        if (otpType in walletIdRequiredTypes) {
            messageDAO.walletId = SessionStore.getInstance().getCustomerName()
        }

        val result = processServiceRequest(b.serviceType, messageDAO, b)
        val outerDao       = result as MessageDAO
        val responseModel = outerDao.responseModel as OtpModelDAO

        // For login and login-on-switched-device OTPs the envelope's wallet ID is copied onto the
        // model and a non-empty token replaces the access token in SessionStore; other OTP types
        // return the model as received.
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
        // Case 27; the wallet ID comes from SessionStore.getCustomerName() rather than
        // WalletSessionManager.
        val model = b.payload as ReferralModelDAO
        val messageDAO  = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().getCustomerName()
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as ReferralModelDAO
    }

    // ── Wallet Card Status ───────────────────────────────────────────────────

    private fun requestWalletCardStatus(b: RequestContext): Any {
        // Case 75; WalletCardModelDAO both ways, wallet ID from SessionStore.
        val model      = b.payload as WalletCardModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().getCustomerName()
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletCardModelDAO
    }

    // ── Wallet Transfer ──────────────────────────────────────────────────────

    private fun requestWalletTransfer(b: RequestContext): Any {
        // Case 61; request and reply are WalletTransferModelDAO.
        val model      = b.payload as WalletTransferModelDAO
        val messageDAO = MessageDAO().apply {
            this.walletId     = SessionStore.getInstance().getCustomerName()
            this.requestModel = model
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletTransferModelDAO
    }

    private fun requestWalletTransferStatus(b: RequestContext): Any {
        // Case 60; same envelope as requestWalletTransfer, separated only by the service type.
        val model      = b.payload as WalletTransferModelDAO
        val messageDAO = MessageDAO().apply {
            this.walletId     = SessionStore.getInstance().getCustomerName()
            this.requestModel = model
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletTransferModelDAO
    }

    // ── Autopay ─────────────────────────────────────────────────────────────

    // ── Spending ────────────────────────────────────────────────────────────────

    private fun requestAutoPayStatus(b: RequestContext): Any {
        // Case 83; AutoPayModelDAO both ways, wallet ID from SessionStore.
        val model      = b.payload as AutoPayModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().getCustomerName()
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as AutoPayModelDAO
    }

    // ── Change Password ──────────────────────────────────────────────────────

    private fun requestChangePassword(b: RequestContext): Any {
        // Case 11; only the current password is protected here, whereas changePassword also
        // protects the new password and hashes the OTP for resets.
        val model = b.payload as ChangePasswordModelDAO
        val pwd   = model.loginPassword
        if (pwd != null) {
            // The caller's model is changed in place, so after this returns it holds the protected
            // value rather than the plain password.
            model.loginPassword = SecureKeyManager.getInstance().protectValue(pwd)
        }
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().getCustomerName()
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as ChangePasswordModelDAO
    }

    // Builds the request models for several wallet services, sends each one
    // through the shared sender, and returns the typed response. Some calls
    // also update stored transaction values afterwards.

    private fun queryWalletCard(ctx: RequestContext): Any {
        // Case 77; WalletCardModelDAO both ways through sendRequestPayload.
        val requestModel = ctx.payload as WalletCardModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    private fun requestAutoPay(ctx: RequestContext): Any {
        // Cases 82 and 102 both route here.
        val requestModel = ctx.payload as AutoPayModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as AutoPayModelDAO
    }

    private fun updateWalletCard(ctx: RequestContext): Any {
        // Case 100; same envelope as queryWalletCard, separated only by the service type.
        val requestModel = ctx.payload as WalletCardModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    private fun requestWalletHomeSummary(ctx: RequestContext): Any {
        // Case 44; the summary model is sent and returned with the same type.
        val requestModel = ctx.payload as WalletHomeSummaryModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WalletHomeSummaryModelDAO
    }

    /**
     * Cases 40 and 41; after a successful bind the reply's transactionRequestId is saved through
     * setSessionToken, which calls saveLoginToken; clearCredentials later writes null through the
     * same setter.
     */
    private fun bindCard2(ctx: RequestContext): Any {
        val requestModel = ctx.payload as BindCardModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as BindCardModelDAO
        setSessionToken(result.transactionRequestId)
        return result
    }

    /**
     * Case 92; the reply's transactionRequestId is saved through persistUserId, the saveLastValue
     * slot that clearSecret resets after startPreAuth or checkPreAuthStatus.
     */
    private fun preAuth(ctx: RequestContext): Any {
        val requestModel = ctx.payload as PreAuthModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as PreAuthModelDAO
        persistUserId(result.transactionRequestId)
        return result
    }

    /**
     * Case 74; the OTP payload may be null, and the reply model is returned without a cast.
     */
    private fun requestThirdPartyOtpResend(ctx: RequestContext): Any {
        val messageDAO = MessageDAO()
        messageDAO.requestModel = ctx.payload as OtpModelDAO?
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel
    }

    /**
     * Cases 42 and 43; fills the reference from the store, flags the request, sends it, then
     * clears the stored token and eKYC flag.
     */
    private fun startBindCard(ctx: RequestContext): Any {
        val requestModel = ctx.payload as BindCardModelDAO
        // The caller's transactionRequestId is always overwritten with getUserId(), which reads
        // readStoredToken() and gives null when that read throws; compare initiateTopUp, which
        // keeps a non-empty caller ID.
        requestModel.transactionRequestId = getUserId()
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        // isTransactionBeginProcess is set from isEkycVerified() only when a reference was found;
        // otherwise it keeps the payload's value.
        if (requestModel.transactionRequestId != null) {
            requestModel.isTransactionBeginProcess = WalletSessionManager.getInstance().isEkycVerified()
        }
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as BindCardModelDAO
        // clearCredentials runs only after a successful reply and cast, writing null through
        // saveLoginToken and turning the eKYC flag off; errors there are ignored.
        clearCredentials()
        return result
    }

    /**
     * Case 91; follows startBindCard's pattern using the pre-auth store values.
     */
    private fun startPreAuth(ctx: RequestContext): Any {
        val requestModel = ctx.payload as PreAuthModelDAO
        // Always overwritten with getMobileNumber(), which reads readStoredKey() and gives null on
        // SSError.
        requestModel.transactionRequestId = getMobileNumber()
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        if (requestModel.transactionRequestId != null) {
            // The begin-process flag comes from isFirstLaunch() and is set only for a non-null
            // reference.
            requestModel.isTransactionBeginProcess = WalletSessionManager.getInstance().isFirstLaunch()
        }
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as PreAuthModelDAO
        // Once the reply is in, clearSecret writes null through saveLastValue and clears the
        // first-launch flag.
        clearSecret()
        return result
    }

    private fun requestWithdrawal(ctx: RequestContext): Any {
        // Case 52; WithdrawalModelDAO both ways through sendRequestPayload.
        val requestModel = ctx.payload as WithdrawalModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.getInstance().getCustomerName()
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WithdrawalModelDAO
    }

    private fun initWallet(ctx: RequestContext): Any {
        // Case 2; the refresh init is handled by processServiceRefreshInit with the whole context,
        // and no envelope is built here.
        val response = processServiceRefreshInit(ctx) as MessageDAO
        // The !! throws NullPointerException when the reply has no model, before the InitModelDAO
        // cast is tried.
        return response.responseModel!! as InitModelDAO
    }

    private fun requestUpdateSpendingLimit(ctx: RequestContext): Any {
        // Case 78; the !! rejects a null payload with NullPointerException before the cast, as in
        // the other handlers of this group.
        val requestModel = ctx.payload!! as WalletCardModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WalletCardModelDAO
    }

    private fun requestProcessDetachQr(ctx: RequestContext): Any {
        // Case 64; UpdateProfileModelDAO both ways, wallet ID from getWalletId().
        val requestModel = ctx.payload!! as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            this.walletId = WalletSessionManager.getInstance().getWalletId()
            this.requestModel = requestModel
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as UpdateProfileModelDAO
    }

    private fun queryWalletCardStatus(ctx: RequestContext): Any {
        // Case 80; same envelope as requestUpdateSpendingLimit, separated only by the service
        // type.
        val requestModel = ctx.payload!! as WalletCardModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WalletCardModelDAO
    }

    private fun submitWithdrawal(ctx: RequestContext): Any {
        // Case 55; requestWithdrawal and queryWithdrawal send the same model type.
        val requestModel = ctx.payload!! as WithdrawalModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WithdrawalModelDAO
    }

    private fun submitSpending(ctx: RequestContext): Any {
        // Case 93; sends the spending model and saves the reply's reference afterwards.
        val requestModel = ctx.payload!! as SpendingModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        val responseModel = response.responseModel!! as SpendingModelDAO
        // The reply's transactionRequestId goes through persistUserId into the same saveLastValue
        // slot that preAuth uses, so whichever of the two runs later overwrites the other.
        persistUserId(responseModel.transactionRequestId)
        return responseModel
    }

    private fun requestEnrollHce(ctx: RequestContext): Any {
        // Case 84; WalletCardModelDAO both ways through processServiceRequest.
        val requestModel = ctx.payload!! as WalletCardModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WalletCardModelDAO
    }

    private fun queryWithdrawal(ctx: RequestContext): Any {
        // Case 51; WithdrawalModelDAO both ways through processServiceRequest.
        val requestModel = ctx.payload!! as WithdrawalModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WithdrawalModelDAO
    }

    /**
     * Pre-auth gate in requestWalletCardIfValid: when getMobileNumber() finds a stored reference
     * it sends a status check and clears the stored value; otherwise it returns true straight
     * away.
     */
    private fun checkPreAuthStatus(ctx: RequestContext): Boolean {
        CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 112))
        if (!StringFormatUtil.isEmptyString(getMobileNumber())) {
            CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 55))
            // A fresh PreAuthModelDAO is marked as an asynchronous check for the stored reference;
            // the context payload is not used.
            val requestModel = PreAuthModelDAO().apply {
                this.transactionRequestId = getMobileNumber()
                this.isAsyncCheck = true
            }
            val message = MessageDAO().apply {
                this.requestModel = requestModel
            }
            try {
                // Session reads run inside the try, so an SSError from them is logged and
                // rethrown.
                requestModel.isTransactionBeginProcess =
                    WalletSessionManager.getInstance().isFirstLaunch()
                message.walletId = WalletSessionManager.getInstance().getWalletId()
                // Uses the fixed CoreServiceTypePreAuthCheckStatus type, not ctx.serviceType, with
                // the wallet ID from getWalletId().
                val response = processServiceRequest(
                    CoreServiceType.CoreServiceTypePreAuthCheckStatus,
                    message,
                    ctx
                ) as MessageDAO
                // The reply is only type-checked; a missing model throws NullPointerException from
                // the !!, which the SSError handler below does not catch, and clearSecret is
                // skipped.
                val responseModel = response.responseModel!! as PreAuthModelDAO
                clearSecret()
                CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 95))
            } catch (e: SSError) {
                CoreLogger.getLogger()?.error(StringDecoder.copyValueOf("", 94))
                // Rethrown, so the card request in requestWalletCardIfValid is not sent.
                throw e
            }
        }
        return true  // success
    }

    /**
     * Bind-card gate: a non-empty getUserId() triggers a CoreServiceTypeBindCardCheckStatus call
     * carrying the eKYC flag, and success clears the stored token through clearCredentials.
     */
    private fun checkBindCardStatus(ctx: RequestContext): Boolean {
        CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 36))
        if (!StringFormatUtil.isEmptyString(getUserId())) {
            CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 77))
            val requestModel = BindCardModelDAO().apply {
                this.transactionRequestId = getUserId()
                this.isAsyncCheck = true
            }
            val message = MessageDAO().apply {
                this.requestModel = requestModel
            }
            try {
                requestModel.isTransactionBeginProcess =
                    WalletSessionManager.getInstance().isEkycVerified()
                message.walletId = WalletSessionManager.getInstance().getWalletId()
                val response = processServiceRequest(
                    CoreServiceType.CoreServiceTypeBindCardCheckStatus,
                    message,
                    ctx
                ) as MessageDAO
                // Same !! behaviour as in checkPreAuthStatus: a missing model escapes the SSError
                // handler and clearCredentials does not run.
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
        // Cases 36 and 96; the caller's model is changed before sending: the biometric hash
        // becomes the device fingerprint when biometrics are on, otherwise a present password is
        // replaced by its protected form.
        val model = requestContext.payload as ChangeMobileNumberModelDAO
        if (model.isBiometricEnabled) {
            model.loginBiometricHash = SecureKeyManager.getInstance().deviceFingerprint()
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
    private fun register2(requestContext: RequestContext): Any {
        // Case 94, and case 39 when FeatureToggle.isEnabled() is false; no wallet ID is sent.
        val payload = requestContext.payload as RegisterModelDAO
        val wrapper = MessageDAO().apply {
            walletId = null
            requestModel = payload
        }

        // Init runs only outside a matching environment, as in login; registerAccount runs it on
        // every call.
        if(!WalletCoreInitializer.isEnvironmentMatch){
            processServiceInit(requestContext.payload, requestContext)
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as RegisterModelDAO
    }

    @Throws(SSError::class)
    private fun changePassword(requestContext: RequestContext): Any {
        val payload = requestContext.payload as ChangePasswordModelDAO
        // The new and current passwords are each protected in place when present; a null one stays
        // null.
        payload.loginPasswordNew?.let {
            payload.loginPasswordNew = SecureKeyManager.getInstance().protectValue(it)
        }
        payload.loginPassword?.let {
            payload.loginPassword = SecureKeyManager.getInstance().protectValue(it)
        }
        // For a reset, a present OTP is hashed into otpSecKey and otp is then set to null, so only
        // the hash is sent; a plain change keeps the otp field as given.
        if (payload.isResetPassword) {
            payload.otp?.let {
                payload.otpSecKey = SecureKeyManager.getInstance().hashOtp(it)
            }
            payload.otp = null
        }
        val wrapper = MessageDAO().apply {
            requestModel = payload
            // Only a non-reset change carries the wallet ID; a reset goes out without walletId
            // being assigned.
            if (!payload.isResetPassword) walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext) as MessageDAO
        val payloadDao = response.responseModel as ChangePasswordModelDAO
        // The test reads the reply's isResetPassword, not the request's. Example: a plain change
        // whose reply has the flag false gets the envelope's wallet ID copied on; a reply with the
        // flag true is returned as received.
        if (!payloadDao.isResetPassword) payloadDao.walletId = response.walletId
        return payloadDao
    }

    @Throws(SSError::class)
    private fun requestForgotPassword(requestContext: RequestContext): Any {
        // Case 8; protects the password, hashes the OTP, sends without a wallet ID, then copies
        // back the wallet ID and any non-empty token.
        val payload = requestContext.payload as RegisterModelDAO
        payload.loginPassword?.let {
            payload.loginPassword = SecureKeyManager.getInstance().protectValue(it)
        }
        payload.otp?.let {
            payload.otpSecKey = SecureKeyManager.getInstance().hashOtp(it)
        }
        // otp is cleared even when it was already null, so the request carries the OTP only as
        // otpSecKey.
        payload.otp = null
        val wrapper = MessageDAO().apply {
            walletId = null
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext) as MessageDAO
        val payloadDao = response.responseModel as RegisterModelDAO
        // The reply model gets the envelope's wallet ID, and a non-empty token replaces the stored
        // access token, the same handling as login.
        payloadDao.walletId = response.walletId
        if (!StringFormatUtil.isEmptyString(response.token)) {
            WalletSessionManager.getInstance().setAccessToken(response.token)
        }
        return payloadDao
    }

    @Throws(SSError::class)
    private fun queryLogin(requestContext: RequestContext): Any {
        // Case 22; LoginModelDAO both ways with getWalletId(), without the credential handling
        // that login applies.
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
        // Cases 53 and 54 both route here.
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
        // Cases 34 and 35; sends the direct-spending model and saves the reply's reference.
        val payload = requestContext.payload as DirectSpendingModelDAO
        val wrapper = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        val payloadDao = (response as MessageDAO).responseModel as DirectSpendingModelDAO
        // The reply's transactionRequestId is saved through persistSessionId; sendDirectSpending
        // and checkDirectSpendingStatus read a stored credential through getSessionToken, and
        // clearAuthState writes null through saveSessionToken.
        persistSessionId(payloadDao.transactionRequestId)
        return payloadDao
    }

    @Throws(SSError::class)
    private fun walletTransferRefresh(requestContext: RequestContext): Any {
        // Case 62; same envelope as walletTransfer, separated only by the service type.
        val payload = requestContext.payload as WalletTransferModelDAO
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as WalletTransferModelDAO
    }

    private fun sendDirectSpending(payload: RequestContext): Any {
        // Cases 32 and 33; mirrors startBindCard using the direct-spending store values.
        val model = payload.payload as DirectSpendingModelDAO
        // Always overwritten with getSessionToken(), which reads readStoredCredential() and gives
        // null when the read throws.
        model.transactionRequestId = getSessionToken()
        // Prepare MessageDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        if (model.transactionRequestId != null) {
            // The cards-locked flag becomes isTransactionBeginProcess only when a reference is
            // present.
            model.isTransactionBeginProcess = SessionStore.getInstance().isCardsLocked()
        }
        request.walletId = SessionStore.getInstance().getWalletId()
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        val responseModel = response.responseModel as DirectSpendingModelDAO
        // Runs after a successful reply: clearAuthState writes null through saveSessionToken and
        // clears the cards-locked flag, ignoring SSError.
        clearAuthState()
        return responseModel
    }

    private fun sendWalletTransfer(payload: RequestContext): Any {
        // Case 56; wallet ID from SessionStore.getWalletId().
        val model = payload.payload as WalletTransferModelDAO
        val request = MessageDAO()
        request.walletId = SessionStore.getInstance().getWalletId()
        request.setRequestModel(model)
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel as WalletTransferModelDAO
    }

    /**
     * Direct-spending gate in requestWalletCardIfValid: a non-empty getSessionToken() triggers
     * CoreServiceTypeDirectSpendingCheckStatus, and success clears the stored value through
     * clearAuthState.
     */
    private fun checkDirectSpendingStatus(requestContext: RequestContext): Boolean {
        coreLogger?.debug(StringDecoder.copyValueOf("", 52))
        if (!StringFormatUtil.isEmptyString(getSessionToken())) {
            coreLogger?.debug(StringDecoder.copyValueOf("", 16))
            val model = DirectSpendingModelDAO()
            model.transactionRequestId = getSessionToken()
            // Marks the model as an asynchronous check for the stored reference.
            model.setAsyncCheck(true)
            val request = MessageDAO()
            request.setRequestModel(model)

            try {
                model.isTransactionBeginProcess = SessionStore.getInstance().isCardsLocked()
                request.walletId = SessionStore.getInstance().getWalletId()
                val response = processServiceRequest(
                    CoreServiceType.CoreServiceTypeDirectSpendingCheckStatus,
                    request,
                    requestContext
                ) as MessageDAO
                // The reply is cast but not used; clearAuthState follows only if the cast
                // succeeds.
                val responseModel = response.responseModel as DirectSpendingModelDAO
                clearAuthState()
                coreLogger?.debug(StringDecoder.copyValueOf("", 116))
            } catch (e: SSError) {
                coreLogger?.error(StringDecoder.copyValueOf("", 5))
                throw e
            }
        }
        return true
    }

    private fun sendWalletCardRequest(payload: RequestContext): Any {
        // Cases 76 and 103 both route here.
        val model = payload.payload as WalletCardModelDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        request.walletId = SessionStore.getInstance().getWalletId()
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    private fun requestDuitNowManageFavourite(payload: RequestContext): Any {
        // Case 108; the DuitNow model is cast inline and the reply model is returned uncast.
        val request = MessageDAO()
        request.setRequestModel(payload.payload as DuitNowTransferModelDAO)
        request.walletId = SessionStore.getInstance().getWalletId()
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel
    }

    private fun sendUpdateProfile(payload: RequestContext): Any {
        // Case 67; UpdateProfileModelDAO both ways, wallet ID from SessionStore.getWalletId().
        val model = payload.payload as UpdateProfileModelDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        request.walletId = SessionStore.getInstance().getWalletId()
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel as UpdateProfileModelDAO
    }

    private fun sendDuitNowPayment(payload: RequestContext): Any {
        // Case 111; same body as requestDuitNowManageFavourite apart from the route.
        val request = MessageDAO()
        request.setRequestModel(payload.payload as DuitNowTransferModelDAO)
        request.walletId = SessionStore.getInstance().getWalletId()
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel
    }

    private fun sendWalletCardUpdate(payload: RequestContext): Any {
        // Case 79; same envelope as sendWalletCardRequest, separated only by the service type.
        val model = payload.payload as WalletCardModelDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        request.walletId = SessionStore.getInstance().getWalletId()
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
            // serviceCases is indexed by the enum ordinal, so it needs one entry per constant in
            // declaration order; adding or reordering constants shifts later routes unless the
            // table changes with them. A null context gives -1, which falls to the error branch.
            // Example: a type whose entry is 48 runs initiateTopUp.
            val serviceCase = if (serviceType == null) -1 else ServiceTypeMapping.serviceCases[serviceType.ordinal]
            return when (serviceCase) {
                1 -> requestInit(context!!)
                2 -> initWallet(context!!)
                3 -> requestOtpWithWallet(context!!)
                4 -> requestOtpSubmit(context!!)
                5 -> login(context!!)
                6 -> logout(context!!)
                7 -> requestLoginVerify(context!!)
                8 -> requestForgotPassword(context!!)
                9 -> changePassword(context!!)
                10 -> registerAccount(context!!)
                11 -> requestChangePassword(context!!)
                12 -> requestProfileUpdate(context!!)
                // The !! turns a null result from requestWalletCardIfValid into
                // NullPointerException, so this case never returns null.
                13 -> requestWalletCardIfValid(context!!)!!
                14 -> querySpending(context!!)
                15 -> getSpendingDetail(context!!)
                16 -> getSpendingReport(context!!)
                17 -> fetchSpending(context!!)
                18 -> updateCdcvmPin(context!!)
                19 -> fetchNotification(context!!)
                20 -> notification(context!!)
                21 -> requestSyncData(context!!)
                22 -> queryLogin(context!!)
                23 -> requestProfileUpdateConfirm(context!!)
                24 -> updateProfileDetails(context!!)
                25 -> requestWalletCard(context!!)
                26 -> updateProfile2(context!!)
                27 -> requestReferral(context!!)
                28 -> fetchMerchant(context!!)
                29 -> loadMerchant(context!!)
                30 -> getMerchant(context!!)
                31 -> register(context!!)
                // Paired cases share one handler; the distinct service type in the context still
                // reaches the base sender, so each pair can address different server operations.
                32, 33 -> sendDirectSpending(context!!)
                34, 35 -> directSpending(context!!)
                36 -> changeMobileNumber(context!!)
                37 -> getSpendingStatement(context!!)
                38 -> getSpendingModel(context!!)
                // Case 39 picks requestRegister when FeatureToggle.isEnabled() is true (wallet ID
                // sent, transaction reference saved) and register2 otherwise (no wallet ID, init
                // outside a matching environment).
                39 -> if (FeatureToggle.isEnabled()) {
                    requestRegister(context!!)
                } else {
                    register2(context!!)
                }
                40, 41 -> bindCard2(context!!)
                42, 43 -> startBindCard(context!!)
                44 -> requestWalletHomeSummary(context!!)
                45, 46 -> requestBindCard(context!!)
                47 -> submitTopUp(context!!)
                48 -> initiateTopUp(context!!)
                49 -> fetchTopUp(context!!)
                50 -> getTransactionHistory(context!!)
                51 -> queryWithdrawal(context!!)
                52 -> requestWithdrawal(context!!)
                53 -> walletTransfer(context!!)
                54 -> walletTransfer(context!!)
                55 -> submitWithdrawal(context!!)
                56 -> sendWalletTransfer(context!!)
                57 -> requestTransactionHistory(context!!)
                58 -> requestTransactionStatement(context!!)
                59 -> requestSpending(context!!)
                60 -> requestWalletTransferStatus(context!!)
                61 -> requestWalletTransfer(context!!)
                62 -> walletTransferRefresh(context!!)
                63 -> requestThirdPartyOtpValidate(context!!)
                64 -> requestProcessDetachQr(context!!)
                65 -> requestMerchantList(context!!)
                66 -> requestUpdateProfile(context!!)
                67 -> sendUpdateProfile(context!!)
                68 -> updateProfile(context!!)
                69 -> requestSpendingSummary(context!!)
                70 -> getWalletCardData(context!!)
                71 -> requestWalletCards(context!!)
                72 -> walletCard(context!!)
                73 -> fetchWalletCard(context!!)
                74 -> requestThirdPartyOtpResend(context!!)
                75 -> requestWalletCardStatus(context!!)
                76 -> sendWalletCardRequest(context!!)
                77 -> queryWalletCard(context!!)
                78 -> requestUpdateSpendingLimit(context!!)
                79 -> sendWalletCardUpdate(context!!)
                80 -> queryWalletCardStatus(context!!)
                81 -> fetchOccupation(context!!)
                82 -> requestAutoPay(context!!)
                83 -> requestAutoPayStatus(context!!)
                84 -> requestEnrollHce(context!!)
                85 -> requestOtp(context!!)
                86 -> verifyOtp(context!!)
                87 -> performWalletAction(context!!)
                88 -> sendOtp(context!!)
                89 -> registerUser(context!!)
                90 -> requestProfileUpdateOtp(context!!)
                91 -> startPreAuth(context!!)
                92 -> preAuth(context!!)
                93 -> submitSpending(context!!)
                94 -> register2(context!!)
                95 -> requestUserProfile(context!!)
                96 -> changeMobileNumber(context!!)
                97 -> requestLogin(context!!)
                98 -> querySpending(context!!)
                99 -> bindCard(context!!)
                100 -> updateWalletCard(context!!)
                101 -> requestSpendingSummary(context!!)
                102 -> requestAutoPay(context!!)
                103 -> sendWalletCardRequest(context!!)
                104 -> transferDuitNow(context!!)
                105 -> confirmDuitNowTransfer(context!!)
                106 -> submitDuitNowTransfer(context!!)
                107 -> cancelDuitNowTransfer(context!!)
                108 -> requestDuitNowManageFavourite(context!!)
                109 -> checkDuitNowTransfer(context!!)
                110 -> requestDuitNowTransfer(context!!)
                111 -> sendDuitNowPayment(context!!)
                112 -> sendDuitNowTransfer(context!!)
                113 -> updateProfile2(context!!)
                114 -> loginUser(context!!)
                else -> {
                    // Any case number without a handler, including -1 for a null context, logs an
                    // error and throws an application-type SSError, which this method does not
                    // catch.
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
            // Only RequestAbortedException becomes null; SSError and cast failures from the
            // handlers propagate to the caller.
            return null
        }
    }

    // ==================== Status / State Helpers ====================

    private fun isWalletActive(): Boolean = try {
        // True when the session manager reports an encrypted token; a store error counts as
        // inactive, which lets syncCdcvm go ahead.
        WalletSessionManager.getInstance().hasEncryptedToken()
    } catch (e: SSError) {
        false
    }

    private fun clearCredentials() {
        // Writes null through saveLoginToken and turns the eKYC flag off after bind-card and
        // third-party OTP calls. Both calls share one try, so if the first throws the second is
        // skipped and the error is dropped.
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 49))
        try {
            WalletSessionManager.getInstance().saveLoginToken(null)
            WalletSessionManager.getInstance().setEkycVerified(false)
        } catch (e: SSError) { }
    }

    private fun clearPinState() {
        // Resets the session value written by saveSessionValue and the terms-accepted flag after
        // registerUser; as in the other clear helpers, an SSError from the first call skips the
        // second.
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 60))
        try {
            WalletSessionManager.getInstance().storeSessionValue(null)
            WalletSessionManager.getInstance().setTermsAccepted(false)
        } catch (e: SSError) { }
    }

    private fun clearSecret() {
        // Writes null through saveLastValue and clears the first-launch flag after startPreAuth
        // and checkPreAuthStatus.
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 13))
        try {
            WalletSessionManager.getInstance().saveLastValue(null)
            WalletSessionManager.getInstance().setFirstLaunch(false)
        } catch (e: SSError) { }
    }

    private fun clearAuthState() {
        // Writes null through saveSessionToken and clears the cards-locked flag after
        // sendDirectSpending and checkDirectSpendingStatus.
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 114))
        try {
            WalletSessionManager.getInstance().saveSessionToken(null)
            WalletSessionManager.getInstance().setCardsLocked(false)
        } catch (e: SSError) { }
    }

    // ==================== Token Accessors ====================

    private fun getSessionToken(): String? = try {
        // Read by sendDirectSpending and checkDirectSpendingStatus; a store error yields null.
        WalletSessionManager.getInstance().readStoredCredential()
    } catch (e: SSError) { null }

    private fun getRefreshToken(): String? = try {
        // Source for initiateTopUp and checkTopUpStatus; null on SSError.
        WalletSessionManager.getInstance().getStoredReference()
    } catch (e: SSError) { null }

    // ==================== Misc Helpers ====================

    private fun clearPreferences() {
        // Writes null through saveDeviceId and turns CRM off after initiateTopUp or
        // checkTopUpStatus; a failing first call skips the second.
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 64))
        try {
            WalletSessionManager.getInstance().saveDeviceId(null)
            WalletSessionManager.getInstance().setCrmEnabled(false)
        } catch (e: SSError) { }
    }

    private fun storeDeviceId(d: String) {
        // Logs and saves the top-up reference from submitTopUp through saveDeviceId; errors are
        // dropped, so submitTopUp still returns its reply.
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 46), d)
        try {
            WalletSessionManager.getInstance().saveDeviceId(d)
        } catch (e: SSError) { }
    }

    // An error while reading the config counts as synced
    private fun isCdcvmSynced(): Boolean = try {
        // Feeds the gate in syncCdcvm: only an explicit true in the UAM config counts as synced,
        // so a null config or null flag means not synced and the sync can run.
        WalletSessionManager.getInstance().getUamConfig()?.isCdcvmSynced == true
    } catch (e: SSError) { true }

    private fun getUserId(): String? = try {
        // Used by startBindCard and checkBindCardStatus as the pending bind-card reference; null
        // on SSError.
        WalletSessionManager.getInstance().readStoredToken()
    } catch (e: SSError) { null }

    private fun getMobileNumber(): String? = try {
        // Used by startPreAuth and checkPreAuthStatus as the pending pre-auth reference; null on
        // SSError.
        WalletSessionManager.getInstance().readStoredKey()
    } catch (e: SSError) { null }

    private fun setSessionToken(t: String) {
        // Logs and saves the bind-card reference from bindCard2 through saveLoginToken;
        // clearCredentials writes null through the same setter.
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 65), t)
        try {
            WalletSessionManager.getInstance().saveLoginToken(t)
        } catch (e: SSError) { }
    }
}
