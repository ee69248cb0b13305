package my.com.elnefen.SSMobileWalletCore.internal

import java.util.ArrayList
import java.util.Calendar
import java.util.Random
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.AutoPayDetailsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.AutoPayModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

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

    private fun buildPreAuthMessage(serviceType: CoreServiceDispatcher.CoreServiceType,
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
        serviceType: CoreServiceDispatcher.CoreServiceType,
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
        serviceType: CoreServiceDispatcher.CoreServiceType,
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
        serviceType: CoreServiceDispatcher.CoreServiceType,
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
        serviceType: CoreServiceDispatcher.CoreServiceType,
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

}
