package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangePasswordModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.security.SecureRandom
import java.util.Random

// Builds response messages for wallet service requests.
class WalletRequestHandler2 {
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





    private fun buildQrMessage(a1: CoreServiceDispatcher.CoreServiceType, o: Any?): Any {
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

    private fun buildOtpResponse(a1: CoreServiceDispatcher.CoreServiceType,o: Any?): Any{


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


        if(a1 == CoreServiceDispatcher.CoreServiceType.CoreServiceTypeOtpValidate)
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
        else if(a1 == CoreServiceDispatcher.CoreServiceType.CoreServiceTypeOtpResend)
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

    private fun buildBankMessage(a1: CoreServiceDispatcher.CoreServiceType, o: Any?): Any? {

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
    private fun buildDebitMessage(a1: CoreServiceDispatcher.CoreServiceType, o: Any?): Any? {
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
private fun buildRefreshMessage(a1: CoreServiceDispatcher.CoreServiceType, o: Any?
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
                          private fun buildOobResponse(a1: CoreServiceDispatcher.CoreServiceType, o: Any?): Any? {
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

}
