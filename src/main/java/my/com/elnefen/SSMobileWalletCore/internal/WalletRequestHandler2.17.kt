package my.com.elnefen.SSMobileWalletCore.internal

import java.security.SecureRandom
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.PreAuthDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

// Builds response messages locally from request messages and matches wallet cards.
class WalletRequestHandler2 {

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
    serviceType: CoreServiceDispatcher.CoreServiceType,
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
    serviceType: CoreServiceDispatcher.CoreServiceType,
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
    serviceType: CoreServiceDispatcher.CoreServiceType,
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


  private fun buildDirectSpendingMessage(serviceType: CoreServiceDispatcher.CoreServiceType, requestMessageObject: Any): Any? {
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

}
