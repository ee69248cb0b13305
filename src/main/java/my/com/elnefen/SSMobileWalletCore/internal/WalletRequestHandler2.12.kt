package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CardOrderDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UserProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.security.SecureRandom
import java.util.Calendar

// Builds the response messages for backup, profile settings, QR barcode and login requests.
// Members used here but declared elsewhere in this class:
//   val currentMobileNo: String
//   fun createUserSessionData(loginId: String, mobileNoCountryCode: String, profile: UserProfileDAO?, label: String, profileTypeId: Int): UserSessionCreatedDataDAO
class WalletRequestHandler2(

    private val loginMode: SSMobileWalletCoreEnumType.LoginMode,
    private val currencyCode: String,
    private val defaultProfileTypeId: Int,
    private val riskProfileEnabled: String,
    private val riskProfileRequestUrl: String,
    private val riskProfileResponseUrl: String

) {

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



}
