/*
 * Sends the MyInfo and notification requests through ServiceDispatcher and turns each response
 * into the VO type the caller's ResultListener receives. Each request method records the context,
 * builds a request DAO from its arguments, and gives the dispatcher a URL resolver and a response
 * callback. The resolver defers to resolveMessage. On success the callback maps the returned DAO
 * back into a VO; on error it stores showErrorDialog's result with setError before notifyFailure.
 * One shared instance is reached through sharedInstance, so its stored context, error and
 * processing state carry across requests.
 */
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
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FilterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSFilterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSNotificationVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSNotificationModelVO

class MyInfoAndNotificationService : BaseServiceHandler() {

  /**
   * Starts a MyInfo session with an empty RegisterModelDAO. The result given to standardCallback
   * carries the gateway base and request URLs and the transactionRequestId that retrieveMyInfo
   * sends back. A null context fails at the !! after setContext has already stored it.
   */
  fun initMyInfo(
    aContext: Context?,
    standardCallback: BaseServiceHandler.ResultListener
  ) {
    try {
      setContext(aContext)
      ServiceDispatcher.dispatchWithListener(aContext!!,
        ServiceType.ServiceTypeInitialMyInfo,
        RegisterModelDAO(),
        InitMyInfoUrlResolver(standardCallback),
        InitMyInfoResponseCallback(standardCallback))
    } catch (exp: WalletServiceException) {
    }
  }

  /**
   * Only userProfileVO's transactionRequestId goes into the request, so the id from initMyInfo's
   * result links the two calls; every other field of the VO is ignored.
   */
  fun retrieveMyInfo(
    aContext: Context?,
    userProfileVO: SSRegisterModelVO,
    standardCallback: BaseServiceHandler.ResultListener
  ) {
    try {
      setContext(aContext)
      val paramDAO = RegisterModelDAO()
      paramDAO.transactionRequestId = userProfileVO.transactionRequestId
      ServiceDispatcher.dispatchWithListener(aContext!!,
        ServiceType.ServiceTypeRetrieveMyInfo,
        paramDAO,
        RetrieveMyInfoUrlResolver(standardCallback),
        RetrieveMyInfoResponseCallback(
          standardCallback
        )
      )
    } catch (exp: WalletServiceException) {
    }
  }

  private inner class InitMyInfoUrlResolver(
    private val standardCallback: BaseServiceHandler.ResultListener
  ) :
    ServiceUrlResolver {
    override fun resolveServiceUrl(
      type: ServiceType?,
      url: String?,
      baseUrl: String?
    ): String? {
      // An InitMyInfoParamException from resolveMessage becomes a null URL instead of propagating
      // out of the resolve step.
      return try {
        resolveMessage(type, url, baseUrl, standardCallback)
      } catch (exp: InitMyInfoParamException) {
        null
      }
    }
  }

  private inner class InitMyInfoResponseCallback(
    private val standardCallback: BaseServiceHandler.ResultListener
  ) :
    ResponseCallback {
    override fun onResult(
      serviceType: ServiceType?,
      data: Any?
    ) {
      try {
        // The base handler's onResult sees the raw response first. The cast that follows requires
        // a RegisterModelDAO for this service type; any other type throws ClassCastException.
        this@MyInfoAndNotificationService.onResult(serviceType, data)
        val registerModelProfileDAO = data as RegisterModelDAO
        val userProfileVO = SSRegisterModelVO()
        userProfileVO.gatewayBaseUrl = registerModelProfileDAO.gatewayBaseUrl
        userProfileVO.gatewayRequestUrl = registerModelProfileDAO.gatewayRequestUrl
        userProfileVO.transactionRequestId = registerModelProfileDAO.transactionRequestId
        // Unlike the retrieve and notification callbacks, this one calls standardCallback.onResult
        // directly rather than notifySuccess, and passes only the three gateway fields.
        standardCallback.onResult(serviceType, userProfileVO)
      } catch (exp: InitMyInfoResponseException) {
      }
    }

    override fun onError(
      serviceType: ServiceType,
      error: SSError
    ) {
      try {
        // The error passed on is whatever showErrorDialog returns, stored on the shared service
        // and read back for notifyFailure. The !! throws if that call returned null.
        this@MyInfoAndNotificationService.setError(showErrorDialog(serviceType, error, standardCallback))
        if (this@MyInfoAndNotificationService.getError()!!.type == SSErrorType.SSErrorTypeBusiness) {
        }
        this@MyInfoAndNotificationService.notifyFailure(serviceType, this@MyInfoAndNotificationService.getError(), standardCallback)
      } catch (exp: InitMyInfoResponseException) {
      }
    }
  }

  private inner class RetrieveMyInfoUrlResolver(
    private val standardCallback: BaseServiceHandler.ResultListener
  ) :
    ServiceUrlResolver {
    override fun resolveServiceUrl(
      type: ServiceType?,
      url: String?,
      baseUrl: String?
    ): String? {
      // As in the init resolver, a RetrieveMyInfoParamException yields a null URL.
      return try {
        resolveMessage(type, url, baseUrl, standardCallback)
      } catch (exp: RetrieveMyInfoParamException) {
        null
      }
    }
  }

  private inner class RetrieveMyInfoResponseCallback(
    private val standardCallback: BaseServiceHandler.ResultListener
  ) :
    ResponseCallback {
    override fun onResult(
      serviceType: ServiceType?,
      data: Any?
    ) {
      this@MyInfoAndNotificationService.onResult(serviceType, data)
      val registerModelProfileDAO = data as RegisterModelDAO
      val userProfileVO = SSRegisterModelVO()
      val addressVO = SSAddressVO()
      // Address fields use safe calls, so a missing profile or address leaves them null. The !!
      // reads below, however, throw NullPointerException when userProfile itself is absent.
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
      // Gender is set only when genderTypeId is present: it is converted with toInt and mapped
      // through GenderType.fromValue. Otherwise genderType keeps the new VO's default.
      registerModelProfileDAO.userProfile?.genderTypeId?.let { genderTypeId ->
        ssUserProfileVO.genderType = SSMobileWalletCoreEnumType.GenderType.fromValue(genderTypeId.toInt())
      }
      userProfileVO.userProfile = ssUserProfileVO
      this@MyInfoAndNotificationService.notifySuccess(serviceType, userProfileVO, standardCallback)
    }

    override fun onError(
      serviceType: ServiceType,
      error: SSError
    ) {
      try {
        this@MyInfoAndNotificationService.setError(showErrorDialog(serviceType, error, standardCallback))
        if (this@MyInfoAndNotificationService.getError()!!.type == SSErrorType.SSErrorTypeBusiness) {
        }
        this@MyInfoAndNotificationService.notifyFailure(serviceType, this@MyInfoAndNotificationService.getError(), standardCallback)
      } catch (exp: RetrieveMyInfoResponseException) {
      }
    }
  }

  companion object {
    private var instance: MyInfoAndNotificationService? = null

    // Lazily created singleton, guarded by double-checked locking
    @JvmStatic
    val sharedInstance: MyInfoAndNotificationService?
      get() = try {
        if (instance == null) {
          synchronized(MyInfoAndNotificationService::class.java) {
            if (instance == null) {
              instance = MyInfoAndNotificationService()
            }
          }
        }
        // instance is non-null here on the normal path, so a null result comes only from a caught
        // WalletServiceException.
        instance!!
      } catch (exp: WalletServiceException) {
        null
      }
  }

  /**
   * Each of the two init blocks asserts that no instance exists yet. The first construction
   * through sharedInstance passes because instance is still null while the constructor runs.
   * Constructing the class directly after the singleton is set fails with an AssertionError.
   */
  init {
    Assert.assertTrue(StringDecoder.copyValueOf("", 36), instance == null)
  }


    /**
     * Builds the delete request: deleteAll is copied, each notification is reduced to its
     * notificationId, and each filter to its type id and values. A null list on the VO stays null
     * rather than becoming empty.
     */
    fun deleteNotifications(context: Context?, vo: SSNotificationModelVO, listener: BaseServiceHandler.ResultListener) {

        this.setContext(context)

        val type = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeNotificationDelete

        var notificationModelDAO = NotificationModelDAO()
        notificationModelDAO.deleteAll = vo.deleteAll
        notificationModelDAO.notificationList = vo.notificationList?.map {
            NotificationDAO().apply {
                notificationId = it.notificationId
            }
        }?.toList()

        notificationModelDAO.filterList = vo.filterList?.map {
            FilterDAO().apply {
                filterTypeId = it.filterTypeId
                filterValues = it.filterValues
            }
        }?.toList()

        ServiceDispatcher.dispatchWithListener(
            context!!,
            type,
            notificationModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    type: SSMobileWalletCoreEnumType.ServiceType?,
                    apiKey: String?,
                    baseUrl: String?
                ): String? {
                    return resolveMessage(type, apiKey, baseUrl, listener)
                }
            },
            object : ResponseCallback {
                override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, response: Any?) {
                    this@MyInfoAndNotificationService.onResult(type, response)
                    // The response is read as a NotificationModelDAO, a local that hides the
                    // request DAO of the same name. Its notifications come back as id-only VOs and
                    // its filters through toFilterVOs.
                    val notificationModelDAO = response as NotificationModelDAO
                    val notificationModelVO = SSNotificationModelVO()
                    notificationModelVO.deleteAll = notificationModelDAO.getDeleteAll()
                    notificationModelVO.setNotificationList(
                        notificationModelDAO.getNotificationList()?.map {
                            SSNotificationVO().apply {
                                notificationId = it.notificationId
                            }
                        }?.toList()
                    )
                    notificationModelVO.filterList = toFilterVOs(notificationModelDAO.filterList)

                    notifySuccess(type, notificationModelVO, listener)
                }

                override fun onError(type: SSMobileWalletCoreEnumType.ServiceType, response: SSError) {
                    setError(showErrorDialog(type, response, listener))

                    if (getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                        // Business errors are passed on like any other
                    }
                    notifyFailure(type, getError(), listener)
                }
            }
        )

    }

    /**
     * Fetches one page of notifications. itemsPerPage, pagingNo, filters and walletId go into the
     * request, and when ConfigLoader is ready the filters also choose the message type id that is
     * sent.
     */
    fun getNotificationList(context: Context?, vo: SSNotificationModelVO, listener: BaseServiceHandler.ResultListener) {

        this.setContext(context)

        val type = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeGetNotificationList

        val notificationModelDAO = NotificationModelDAO()
        notificationModelDAO.itemsPerPage = vo.getItemsPerPage()
        notificationModelDAO.pagingNo = vo.getPagingNo()
        notificationModelDAO.filterList = vo.filterList?.map {
            FilterDAO().apply {
                filterTypeId = it.filterTypeId
                filterValues = it.filterValues
            }
        }?.toList()

        // Filters are scanned in order, and the first one whose values hold either id decides;
        // within a filter, Updates is checked before Unknown. Filters with null values are
        // skipped. For example, with [{x}, {Unknown, Updates}] the first filter is skipped and the
        // second sets the empty string. With no match, the id stays as the DAO had it.
        if (ConfigLoader.isReady()) {
            val filterList = vo.filterList
            if (filterList != null) {
                for (filterVO in filterList) {
                    val filterValues = filterVO.filterValues ?: continue
                    if (filterValues.contains(SSMobileWalletCoreEnumType.NotificationType.NotificationTypeUpdates.idAsString)) {
                        notificationModelDAO.setNotificationMessageTypeId("")
                        break
                    } else if (filterValues.contains(
                            SSMobileWalletCoreEnumType.NotificationType.NotificationTypeUnknown.idAsString
                        )
                    ) {
                        notificationModelDAO.setNotificationMessageTypeId(null)
                        break
                    }
                }
            }
        }
        notificationModelDAO.setWalletId(vo.getWalletId())

        // Only later pages mark the service as processing: pagingNo 2 calls setProcessing(true),
        // while 1 or 0 leave the flag as it was.
        if (notificationModelDAO.pagingNo > 1) {
            this.setProcessing(true)
        }

        ServiceDispatcher.dispatchWithListener(
            context!!,
            type,
            notificationModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    type: SSMobileWalletCoreEnumType.ServiceType?,
                    apiKey: String?,
                    baseUrl: String?
                ): String? {
                    return resolveMessage(type, apiKey, baseUrl, listener)
                }
            },
            object : ResponseCallback {
                override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, response: Any?) {
                    this@MyInfoAndNotificationService.onResult(type, response)
                    val notificationModelDAO = response as NotificationModelDAO
                    val notificationModelVO = SSNotificationModelVO()
                    notificationModelVO.setItemsPerPage(notificationModelDAO.getItemsPerPage())
                    notificationModelVO.setPagingNo(notificationModelDAO.getPagingNo())
                    notificationModelVO.isLoadMoreAvailable =
                        notificationModelDAO.isLoadMoreAvailable
                    notificationModelVO.setNotificationList(toNotificationVOs(notificationModelDAO.getNotificationList()))

                    // ConfigLoader.isReady() is checked again at response time. When ready, the
                    // caller's own filter VOs are echoed back unchanged instead of the filters in
                    // the response.
                    if (ConfigLoader.isReady()) {
                        notificationModelVO.filterList = vo.filterList
                    } else {
                        notificationModelVO.filterList = toFilterVOs(notificationModelDAO.filterList)
                    }

                    notifySuccess(type, notificationModelVO, listener)
                }

                override fun onError(type: SSMobileWalletCoreEnumType.ServiceType, response: SSError) {
                    setError(showErrorDialog(type, response, listener))

                    if (getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                        // Business errors are passed on like any other
                    }
                    notifyFailure(type, getError(), listener)
                }
            }
        )
    }

    /**
     * Maps each FilterDAO to an SSFilterVO with the same type id and values. Null input gives null
     * and an empty list gives an empty list.
     */
    fun toFilterVOs(source: List<FilterDAO>?): List<SSFilterVO>? {
        return source?.map {
            SSFilterVO().apply {
                filterTypeId = it.filterTypeId
                filterValues = it.filterValues
            }
        }?.toList()
    }

    /**
     * Null gives null; otherwise each NotificationDAO is wrapped by the SSNotificationVO
     * constructor that takes it, keeping the list order.
     */
    fun toNotificationVOs(notificationList: List<NotificationDAO>?): List<SSNotificationVO>? {
        notificationList?.let { notifications ->
            return notifications.map {
                SSNotificationVO(it)
            }.toList()
        }
        return null
    }

    /**
     * Runs after the first guard, in source order, and repeats the same instance == null check.
     */
    init {
        Assert.assertTrue(StringDecoder.copyValueOf("", 33), instance == null)
    }
}
