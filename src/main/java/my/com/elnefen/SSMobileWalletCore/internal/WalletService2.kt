package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import org.junit.Assert

class WalletService2 : ServiceCallbacks() {

  fun initMyInfo(
    aContext: Context?,
    standardCallback: ServiceCallbacks.ServiceCallback
  ) {
    try {
      setContext(aContext)
      ServiceDispatcher.dispatch(aContext!!,
        ServiceType.ServiceTypeInitialMyInfo,
        RegisterModelDAO(),
        ParamProviderIml2(standardCallback),
        ResponseCallbackImpl(standardCallback))
    } catch (exp: WalletServiceException) {
    }
  }

  fun retrieveMyInfo(
    aContext: Context?,
    userProfileVO: SSRegisterModelVO,
    standardCallback: ServiceCallbacks.ServiceCallback
  ) {
    try {
      setContext(aContext)
      val paramDAO = RegisterModelDAO()
      paramDAO.transactionRequestId = userProfileVO.transactionRequestId
      ServiceDispatcher.dispatch(aContext!!,
        ServiceType.ServiceTypeRetrieveMyInfo,
        paramDAO,
        ParamProviderIml3(standardCallback),
        ResponseCallbackImpl2(
          standardCallback
        )
      )
    } catch (exp: WalletServiceException) {
    }
  }

  private inner class ParamProviderIml2(
    private val standardCallback: ServiceCallbacks.ServiceCallback
  ) :
    ParamProvider {
    override fun provideParam(
      type: ServiceType?,
      url: String?,
      baseUrl: String?
    ): String? {
      return try {
        resolveMessage(type, url, baseUrl, standardCallback)
      } catch (exp: InitMyInfoParamException) {
        null
      }
    }
  }

  private inner class ResponseCallbackImpl(
    private val standardCallback: ServiceCallbacks.ServiceCallback
  ) :
    ResponseCallback {
    override fun onSuccess(
      serviceType: ServiceType?,
      data: Any?
    ) {
      try {
        this@WalletService2.onResult(serviceType, data)
        val registerModelProfileDAO = data as RegisterModelDAO
        val userProfileVO = SSRegisterModelVO()
        userProfileVO.gatewayBaseUrl = registerModelProfileDAO.gatewayBaseUrl
        userProfileVO.gatewayRequestUrl = registerModelProfileDAO.gatewayRequestUrl
        userProfileVO.transactionRequestId = registerModelProfileDAO.transactionRequestId
        standardCallback.onResult(serviceType, userProfileVO)
      } catch (exp: InitMyInfoResponseException) {
      }
    }

    override fun onFailure(
      serviceType: ServiceType,
      error: SSError
    ) {
      try {
        this@WalletService2.error = showErrorDialog(serviceType, error, standardCallback)
        if (this@WalletService2.error!!.type == SSErrorType.SSErrorTypeBusiness) {
        }
        this@WalletService2.notifyFailure(serviceType, this@WalletService2.error, standardCallback)
      } catch (exp: InitMyInfoResponseException) {
      }
    }
  }

  private inner class ParamProviderIml3(
    private val standardCallback: ServiceCallbacks.ServiceCallback
  ) :
    ParamProvider {
    override fun provideParam(
      type: ServiceType?,
      url: String?,
      baseUrl: String?
    ): String? {
      return try {
        resolveMessage(type, url, baseUrl, standardCallback)
      } catch (exp: RetrieveMyInfoParamException) {
        null
      }
    }
  }

  private inner class ResponseCallbackImpl2(
    private val standardCallback: ServiceCallbacks.ServiceCallback
  ) :
    ResponseCallback {
    override fun onSuccess(
      serviceType: ServiceType?,
      data: Any?
    ) {
      this@WalletService2.onResult(serviceType, data)
      val registerModelProfileDAO = data as RegisterModelDAO
      val userProfileVO = SSRegisterModelVO()
      val addressVO = SSAddressVO()
      addressVO.addressLine1 = registerModelProfileDAO.userProfile?.address?.addressLine1
      addressVO.addressLine2 = registerModelProfileDAO.userProfile?.address?.addressLine2
      addressVO.postalCode = registerModelProfileDAO.userProfile?.address?.postalCode
      addressVO.city = registerModelProfileDAO.userProfile?.address?.city
      addressVO.state = registerModelProfileDAO.userProfile?.address?.state
      val ssUserProfileVO = SSUserProfileVO()
      ssUserProfileVO.address = addressVO
      ssUserProfileVO.fullName = registerModelProfileDAO.userProfile!!.fullName
      ssUserProfileVO.nickName = registerModelProfileDAO.userProfile!!.nickName
      ssUserProfileVO.identificationNo = registerModelProfileDAO.userProfile!!.identificationNo
      ssUserProfileVO.dateOfBirth = registerModelProfileDAO.userProfile!!.dateOfBirth
      ssUserProfileVO.nationalityCountryCode = registerModelProfileDAO.userProfile!!.nationalityCountryCode
      ssUserProfileVO.email = registerModelProfileDAO.userProfile!!.email
      registerModelProfileDAO.userProfile?.genderTypeId?.let { genderTypeId ->
        ssUserProfileVO.genderType = SSMobileWalletCoreEnumType.GenderType.fromValue(genderTypeId.toInt())
      }
      userProfileVO.userProfile = ssUserProfileVO
      this@WalletService2.processResult(serviceType, userProfileVO, standardCallback)
      standardCallback.onResult(serviceType, data)
    }

    override fun onFailure(
      serviceType: ServiceType,
      error: SSError
    ) {
      try {
        this@WalletService2.error = showErrorDialog(serviceType, error, standardCallback)
        if (this@WalletService2.error!!.type == SSErrorType.SSErrorTypeBusiness) {
        }
        this@WalletService2.notifyFailure(serviceType, this@WalletService2.error, standardCallback)
      } catch (exp: RetrieveMyInfoResponseException) {
      }
    }
  }

  companion object {
    private var instance: WalletService2? = null

    // Lazily created singleton, guarded by double-checked locking
    @JvmStatic
    val sharedInstance: WalletService2?
      get() = try {
        if (instance == null) {
          synchronized(WalletService2::class.java) {
            if (instance == null) {
              instance = WalletService2()
            }
          }
        }
        instance!!
      } catch (exp: WalletServiceException) {
        null
      }
  }

  init {
    Assert.assertTrue(StringDecoder.copyValueOf("", 36), instance == null)
  }
}
