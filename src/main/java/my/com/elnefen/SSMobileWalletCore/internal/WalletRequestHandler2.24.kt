package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.BiometricIdentificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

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

}
