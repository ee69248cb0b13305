/*
 * Builds request DAOs from SDK view objects for five card operations and sends each through
 * ServiceDispatcher: bind-status check, bound-card listing, online payment registration, unbinding
 * and gateway binding. Each operation pairs a URL resolver that delegates to resolveMessage with a
 * response callback that maps the returned BindCardModelDAO into a fresh SSBindCardModelVO for the
 * listener. Errors run through showErrorDialog, are stored with setError and are reported through
 * notifyFailure. Success paths keep two card caches in step: WalletSdkHolder's
 * cachedWalletCardList and the SessionStore issued-card list. When isEcomOnly is set, several
 * operations switch to the eCommerce service type, and callers reach the class through
 * getInstance.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.OtpType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.BindCardDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import org.junit.Assert

/**
 * Inherits setContext, setError/getError, showErrorDialog, resolveMessage, notifySuccess,
 * notifyFailure and onResult from BaseServiceHandler. The error slot is one field shared by all
 * requests, so getError returns whatever the most recent onError stored.
 */
internal class CardBindingManager : BaseServiceHandler() {

    init {
        // Construction fails the assertion, throwing AssertionError, when instance is already set.
        // This means only the first creation can succeed, and getInstance is the path that creates
        // it.
        Assert.assertTrue(StringDecoder.copyValueOf("", 11), instance == null)
    }

    /**
     * Asks the server for the bind status of vo.transactionRequestId. If the response carries a
     * card whose cardId is not yet known, that card is added to both caches before the listener
     * gets the mapped result.
     */
    fun bindNewCard(context: Context, vo: SSBindCardModelVO, listener: ResultListener) {
        try {
            super.setContext(context)
            val bindcarDao = BindCardModelDAO()
            // transactionRequestId and isAsyncCheck are copied unchanged. These identify which
            // earlier bind attempt is being checked.
            bindcarDao.transactionRequestId = vo.transactionRequestId
            bindcarDao.isAsyncCheck = vo.isAsyncCheck

            // A bindCardDetail is attached to the request only when the caller gave one with a
            // non-null mid. Otherwise the request carries no detail object at all.
            vo.bindCardDetail?.let { bindCardDetail ->
                val mid = bindCardDetail.mid
                if (mid != null) {
                    val dao = BindCardDetailDAO()
                    dao.mid = mid
                    bindcarDao.bindCardDetail = dao
                }
            }

            // Select service type based on ecomOnly configuration
            // When isEcomOnly is true, use eCommerce binding service
            val serviceType =
                if (WalletSdkHolder.getInstance().isEcomOnly) {
                    // In eCommerce-only mode, the status check goes to the eCommerce bind service
                    // instead of the wallet one.
                    SSMobileWalletCoreEnumType.ServiceType.ServiceTypeEcomBindCardCheckStatus
                } else {
                    SSMobileWalletCoreEnumType.ServiceType.ServiceTypeBindCardCheckStatus
                }

            // The dispatcher is handed the context, the chosen service type, the request DAO, the
            // resolver and the callback. Its outcome arrives later through either onResult or
            // onError of the callback object.
            ServiceDispatcher.dispatchWithListener(
                context,
                serviceType,
                bindcarDao,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        primaryKey: String?,
                        secondaryKey: String?,
                    ): String? {
                        try {
                            // The resolver returns the message from resolveMessage for the given
                            // service type and keys. A ConfigFlowException from that call becomes
                            // a null return, so the dispatcher sees no URL instead of the
                            // exception.
                            return resolveMessage(
                                serviceType,
                                primaryKey,
                                secondaryKey,
                                listener,
                            )
                        } catch (e: ConfigFlowException) {
                            return null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onError(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType,
                        error: SSError,
                    ) {
                        // The stored error is whatever showErrorDialog returns, not the raw error
                        // parameter. notifyFailure then reports that stored value through
                        // getError.
                        this@CardBindingManager.setError(showErrorDialog(serviceType, error, listener))
                        if (this@CardBindingManager.getError()?.type === SSErrorType.SSErrorTypeBusiness) {
                        }
                        notifyFailure(serviceType, this@CardBindingManager.getError(), listener)
                    }

                    override fun onResult(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        result: Any?,
                    ) {
                        // The base class sees the raw result first. The mapping below runs only
                        // after that call returns.
                        super@CardBindingManager.onResult(serviceType, result)
                        // This is an unchecked cast, so a null result or any type other than
                        // BindCardModelDAO throws here before the listener is told anything.
                        val dao = result as BindCardModelDAO
                        val newBindCard = SSBindCardModelVO()
                        val bindCardDetailDAO = dao.bindCardDetail
                        // Without a bindCardDetail in the response, newBindCard stays empty: no
                        // status, transactionId or OTP flag. The listener still receives it as a
                        // success at the end.
                        if (bindCardDetailDAO != null) {
                            val newBindCardDetail = SSBindCardDetailVO()
                            // The card is copied only when the response has a card object and
                            // isEmptyString reports its cardId as not empty.
                            if (bindCardDetailDAO.creditDebitCard != null && !StringFormatUtil.isEmptyString(
                                    bindCardDetailDAO.creditDebitCard?.cardId,
                                )
                            ) {
                                val creditDebitCard = bindCardDetailDAO.creditDebitCard
                                newBindCardDetail.creditDebitCard = SSWalletCardVO(
                                    creditDebitCard,
                                )
                                // The !! depends on the check above, which already required the
                                // card and a non-empty cardId.
                                val cardId = bindCardDetailDAO.creditDebitCard?.cardId!!
                                // findWalletCard acts as a duplicate check by cardId. A card the
                                // holder already knows is not appended again to either cache.
                                if (WalletSdkHolder.getInstance()
                                        .findWalletCard(cardId) == null
                                ) {
                                    val walletCardList =
                                        WalletSdkHolder.getInstance().cachedWalletCardList
                                    // If cachedWalletCardList is null, the add is skipped and null
                                    // is written back, so the holder cache stays null.
                                    // addWalletCard still updates SessionStore.
                                    walletCardList?.add(newBindCardDetail.creditDebitCard!!)
                                    WalletSdkHolder.getInstance()
                                        .cachedWalletCardList = walletCardList
                                    // addWalletCard is given the server's DAO, not the VO built
                                    // from it, because SessionStore keeps WalletCardDAO objects.
                                    addWalletCard(creditDebitCard)
                                }
                            }

                            val status = SSStatusVO()
                            status.message = dao.status?.message
                            // A missing status or code defaults to 0, and that 0 is also what
                            // findById receives below.
                            status.code = dao.status?.code ?: 0
                            newBindCard.status = status
                            newBindCard.transactionId = dao.transactionId
                            // Only a code that findById maps to Approved triggers the balance
                            // update. Any other code, including the default 0 when no status came
                            // back, skips it unless 0 itself maps to Approved.
                            if (TransactionStatusType.findById(newBindCard.status?.code ?: 0)
                                == TransactionStatusType.TransactionStatusTypeApproved
                            ) {
                                // The balance refreshed is the selectedWalletCard from the
                                // caller's request, not the newly bound card.
                                WalletSdkHolder.getInstance().updateWalletCardBalance(
                                    vo.selectedWalletCard,
                                )
                            }
                            newBindCard.isOtpValidationRequired = dao.isOtpValidationRequired
                            newBindCard.bindCardDetail = newBindCardDetail
                        }
                        // Success is reported whenever the result could be cast, whether or not
                        // the detail was present.
                        notifySuccess(serviceType, newBindCard, listener)
                    }
                },
            )
        } catch (_: SdkRuntimeError25) {
        }
    }

    /**
     * Fetches the bound-card list and rebuilds both caches from it. It always uses the eCommerce
     * list service, whatever isEcomOnly says.
     */
    fun getBindCardList(context: Context, vo: SSBindCardModelVO, listener: ResultListener) {
        super.setContext(context)
        val bindcarDao = BindCardModelDAO()

        val bindCarDetailDAO = BindCardDetailDAO()
        val bindCardDetail = vo.bindCardDetail
        bindCarDetailDAO.mid = bindCardDetail?.mid
        // Unlike bindNewCard, a detail DAO is always attached here, even when mid is null.
        bindcarDao.bindCardDetail = bindCarDetailDAO

        ServiceDispatcher.dispatchWithListener(
            context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeEcomGetBindCardList,
            bindcarDao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    primaryKey: String?,
                    secondaryKey: String?,
                ): String? {
                    try {
                        // resolveMessage failures of type CoreFault25 turn into a null URL for the
                        // dispatcher.
                        return resolveMessage(
                            serviceType,
                            primaryKey,
                            secondaryKey,
                            listener,
                        )
                    } catch (e: CoreFault25) {
                        return null
                    }
                }
            },
            object : ResponseCallback {
                override fun onError(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    error: SSError,
                ) {
                    // Follows the same failure path as the other operations. The listener learns
                    // of the failure only through notifyFailure.
                    this@CardBindingManager.setError(showErrorDialog(serviceType, error, listener))
                    if (this@CardBindingManager.getError()?.type === SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(serviceType, this@CardBindingManager.getError(), listener)
                }

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    result: Any?,
                ) {
                    super@CardBindingManager.onResult(serviceType, result)
                    val dao = result as BindCardModelDAO
                    val newBindCardList = SSBindCardModelVO()
                    try {
                        // The server's bindCardList replaces the SessionStore issued cards. The
                        // wallet card list is then read back from SessionStore and converted card
                        // by card into SSWalletCardVO.
                        SessionStore.getInstance().setIssuedCards(dao.bindCardList)
                        val walletCardList = SessionStore.getInstance().getWalletCardList()
                        // When that list is null or empty, the result's bindCardList stays unset
                        // and the holder cache keeps its previous contents.
                        if (!walletCardList.isNullOrEmpty()) {
                            val bindCardList = walletCardList.map { walletCard ->
                                SSWalletCardVO(walletCard)
                            }.toMutableList()
                            // The same mutable list object goes to the result and to the holder
                            // cache. A later change to the cache, such as the removal in
                            // unbindCard, is therefore visible through the list the listener
                            // received.
                            newBindCardList.bindCardList = bindCardList
                            WalletSdkHolder.getInstance()
                                .cachedWalletCardList = bindCardList
                        }
                    } catch (_: SSError) {
                        // Ignore cache update failures.
                    }
                    // Success is reported even when the SessionStore update threw SSError. In that
                    // case the result has no list.
                    notifySuccess(serviceType, newBindCardList, listener)
                }
            },
        )
    }

    /**
     * Registers a card for online payment and returns the gateway URLs and request id needed for
     * the next step. The gatewayType and ecomMethod are required: a missing bindCardDetail,
     * gatewayType or ecomMethod throws NullPointerException, which the surrounding catch of
     * SdkRuntimeError25 does not handle.
     */
    fun registerOnlinePayment(context: Context, vo: SSBindCardModelVO, listener: ResultListener) {
        try {
            super.setContext(context)
            val bindcarDao = BindCardModelDAO()
            val bindCarDetailDAO = BindCardDetailDAO()
            bindCarDetailDAO.gatewayTypeId = vo.bindCardDetail?.gatewayType!!.id
            bindCarDetailDAO.ecomMethodId = vo.bindCardDetail?.ecomMethod!!.id
            bindCarDetailDAO.processingFee = vo.bindCardDetail?.processingFee

            val creditDebitCardDao = WalletCardDAO()
            // Card fields are copied only when the caller supplied a card, but a WalletCardDAO is
            // sent in every case, empty if there was no card. bankId is not copied here, unlike in
            // bindCardWithGateway.
            vo.bindCardDetail?.creditDebitCard?.let {
                creditDebitCardDao.cardHolderName = it.cardHolderName
                creditDebitCardDao.cardNumber = it.cardNumber
                creditDebitCardDao.expiryDate = it.expiryDate
                creditDebitCardDao.cvv = it.cvv
                creditDebitCardDao.profileId = it.profileId
                creditDebitCardDao.issuedDate = it.issuedDate
            }
            bindCarDetailDAO.creditDebitCard = creditDebitCardDao

            // A UserProfileDAO is always attached. Its mobileNo is null when the caller gave no
            // profile.
            val userProfileDao = UserProfileDAO()
            userProfileDao.mobileNo = vo.bindCardDetail?.userProfile?.mobileNo
            bindCarDetailDAO.userProfile = userProfileDao

            // GeoLocationInfoDAO
            val geoLocationInfoDAO = GeoLocationInfoDAO()
            // Location is read from ParameterLoader at call time, so the request carries whatever
            // position was last loaded there.
            geoLocationInfoDAO.latitude = ParameterLoader.geoLocation.latitude
            geoLocationInfoDAO.longitude = ParameterLoader.geoLocation.longitude
            geoLocationInfoDAO.altitude = ParameterLoader.geoLocation.altitude
            bindCarDetailDAO.geoLocationInfo = geoLocationInfoDAO

            bindcarDao.bindCardDetail = bindCarDetailDAO

            ServiceDispatcher.dispatchWithListener(
                context,
                SSMobileWalletCoreEnumType.ServiceType.ServiceTypeRegisterOnlinePayment,
                bindcarDao,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        primaryKey: String?,
                        secondaryKey: String?,
                    ): String? {
                        try {
                            return resolveMessage(
                                serviceType,
                                primaryKey,
                                secondaryKey,
                                listener,
                            )
                        } catch (e: SdkBaseException) {
                            return null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onError(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType,
                        error: SSError,
                    ) {
                        try {
                            this@CardBindingManager.setError(showErrorDialog(serviceType, error, listener))
                            if (this@CardBindingManager.getError()?.type === SSErrorType.SSErrorTypeBusiness) {
                            }
                            notifyFailure(serviceType, this@CardBindingManager.getError(), listener)
                        } catch (_: SdkInitException) {
                        }
                    }

                    override fun onResult(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        result: Any?,
                    ) {
                        try {
                            super@CardBindingManager.onResult(serviceType, result)
                            val dao = result as BindCardModelDAO
                            // This local vo shadows the parameter. The response fields map
                            // one-to-one, and the caches are not touched by this operation.
                            val vo = SSBindCardModelVO()
                            vo.gatewayBaseUrl = dao.gatewayBaseUrl
                            vo.transactionRequestId = dao.transactionRequestId
                            vo.gatewayRequestUrl = dao.gatewayRequestUrl
                            vo.isOtpValidationRequired = dao.isOtpValidationRequired
                            notifySuccess(serviceType, vo, listener)
                        } catch (_: SdkInitException) {
                        }
                    }
                },
            )
        } catch (_: SdkRuntimeError25) {
        }
    }

    /**
     * Asks the server to unbind vo.selectedWalletCard. When no OTP comes back, the card is removed
     * from the holder cache.
     */
    fun unbindCard(context: Context, vo: SSBindCardModelVO, listener: ResultListener) {
        super.setContext(context)
        val unBindCardDao = BindCardModelDAO()
        val creditDebitCardDao = WalletCardDAO()
        creditDebitCardDao.cardId = vo.selectedWalletCard?.cardId
        unBindCardDao.selectedWalletCard = creditDebitCardDao

        // As in bindNewCard, the detail with mid is attached only when a non-null mid was given.
        vo.bindCardDetail?.let {
            val mid = it.mid
            if (mid != null) {
                val bindCarDetailDAO = BindCardDetailDAO()
                bindCarDetailDAO.mid = mid
                unBindCardDao.bindCardDetail = bindCarDetailDAO
            }
        }

        // Select service type based on ecomOnly configuration
        // When isEcomOnly is true, use eCommerce unbind card service
        val serviceType =
            if (WalletSdkHolder.getInstance().isEcomOnly) {
                // In eCommerce-only mode, the unbind goes to the eCommerce service.
                SSMobileWalletCoreEnumType.ServiceType.ServiceTypeEcomUnbindCard
            } else {
                SSMobileWalletCoreEnumType.ServiceType.ServiceTypeUnBindCard
            }

        ServiceDispatcher.dispatchWithListener(
            context,
            serviceType,
            unBindCardDao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    primaryKey: String?,
                    secondaryKey: String?,
                ): String? {
                    try {
                        return resolveMessage(
                            serviceType,
                            primaryKey,
                            secondaryKey,
                            listener,
                        )
                    } catch (e: WalletServiceException) {
                        return null
                    }
                }
            },
            object : ResponseCallback {
                override fun onError(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    error: SSError,
                ) {
                    this@CardBindingManager.setError(showErrorDialog(serviceType, error, listener))
                    if (this@CardBindingManager.getError()?.type === SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(serviceType, this@CardBindingManager.getError(), listener)
                }

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    result: Any?,
                ) {
                    super@CardBindingManager.onResult(serviceType, result)
                    val dao = result as BindCardModelDAO
                    // This vo shadows the parameter, so the removal below compares against the
                    // cardId echoed in the server response, not the id that was sent.
                    val vo = SSBindCardModelVO()
                    val selectedWalletCard = SSWalletCardVO()
                    selectedWalletCard.cardId = dao.selectedWalletCard?.cardId
                    vo.selectedWalletCard = selectedWalletCard

                    // Status is set only when the server returned one. Otherwise the listener's vo
                    // has no status.
                    dao.status?.let {
                        vo.status = SSStatusVO().apply {
                            message = it.message
                            code = it.code
                        }
                    }

                    // When the response carries an OTP, the OTP details are returned with a fixed
                    // resend timer of 10000 ms (10 seconds), and neither cache is changed.
                    dao.otp?.let {
                        vo.otp = SSOtpVO().apply {
                            otpPacNo = it.otpPacNo
                            otpType = OtpType.findById(it.otpTypeId)
                            otpMobileNo = it.otpMobileNo
                            otpMobileNoCountryCode = it.otpMobileNoCountryCode
                            allowResendTimerMilliseconds = 10000L
                        }
                    } ?: run {
                        // Only the WalletSdkHolder cache is pruned here. The SessionStore
                        // issued-card list is left as it was.
                        val cachedWalletCards = WalletSdkHolder.getInstance().cachedWalletCardList
                        if (!cachedWalletCards.isNullOrEmpty()) {
                            val walletCardList = WalletSdkHolder.getInstance().cachedWalletCardList
                            // Matching is case-insensitive: a cached card "ab12" is removed when
                            // the response cardId is "AB12". A WalletFilterException during
                            // comparison keeps that card.
                            walletCardList?.removeIf { walletCard ->
                                try {
                                    walletCard.cardId.equals(vo.selectedWalletCard?.cardId, ignoreCase = true)
                                } catch (_: WalletFilterException) {
                                    false
                                }
                            }
                        }
                    }
                    // Success is reported for both the OTP and the no-OTP outcomes.
                    notifySuccess(serviceType, vo, listener)
                }
            },
        )
    }

    /**
     * Binds a card through a payment gateway and returns the gateway URLs for the next step. The
     * context is nullable only in the signature: the dispatch call dereferences it with !!.
     */
    fun bindCardWithGateway(context: Context?, vo: SSBindCardModelVO, listener: ResultListener) {
        super.setContext(context)
        val bindcarDao = BindCardModelDAO()

        val bindCarDetailDAO = BindCardDetailDAO()
        vo.bindCardDetail?.let {
            val mid = it.mid
            if (mid != null) {
                bindCarDetailDAO.mid = mid
            }
        }

        // The same precondition as registerOnlinePayment applies: a missing gatewayType or
        // ecomMethod throws NullPointerException before anything is sent.
        bindCarDetailDAO.gatewayTypeId = vo.bindCardDetail?.gatewayType!!.id
        bindCarDetailDAO.ecomMethodId = vo.bindCardDetail?.ecomMethod!!.id

        // The device IP is added only for the Napas gateway type. Other gateways get no deviceIp.
        if (vo.bindCardDetail?.gatewayType === GatewayType.GatewayTypeNapas) {
            bindCarDetailDAO.deviceIp = ParameterLoader.getDeviceIp(true)
        }

        // userProfile is attached only when supplied, and carries email as well as mobileNo.
        // registerOnlinePayment, by contrast, always attaches a profile with mobileNo only.
        vo.bindCardDetail?.userProfile?.let { userProfile ->
            val userProfileDao = UserProfileDAO()
            userProfileDao.mobileNo = userProfile.mobileNo
            userProfileDao.email = userProfile.email
            bindCarDetailDAO.userProfile = userProfileDao
        }

        // GeoLocationInfoDAO
        val geoLocationInfoDAO = GeoLocationInfoDAO()
        geoLocationInfoDAO.latitude = ParameterLoader.geoLocation.latitude
        geoLocationInfoDAO.longitude = ParameterLoader.geoLocation.longitude
        geoLocationInfoDAO.altitude = ParameterLoader.geoLocation.altitude
        bindCarDetailDAO.geoLocationInfo = geoLocationInfoDAO

        val creditDebitCardDao = WalletCardDAO()
        vo.bindCardDetail?.creditDebitCard?.let {
            creditDebitCardDao.cardHolderName = it.cardHolderName
            creditDebitCardDao.cardNumber = it.cardNumber
            creditDebitCardDao.expiryDate = it.expiryDate
            creditDebitCardDao.cvv = it.cvv
            creditDebitCardDao.profileId = it.profileId
            creditDebitCardDao.issuedDate = it.issuedDate
            // bankId is copied here in addition to the fields registerOnlinePayment sends.
            creditDebitCardDao.bankId = it.bankId
        }
        bindCarDetailDAO.creditDebitCard = creditDebitCardDao
        bindcarDao.bindCardDetail = bindCarDetailDAO

        // Select service type based on ecomOnly configuration
        // When isEcomOnly is true, use eCommerce binding service
        val serviceType =
            if (WalletSdkHolder.getInstance().isEcomOnly) {
                // In eCommerce-only mode, the bind goes to the eCommerce service.
                SSMobileWalletCoreEnumType.ServiceType.ServiceTypeEcomBindCard
            } else {
                SSMobileWalletCoreEnumType.ServiceType.ServiceTypeBindCard
            }

        // A null context throws NullPointerException here, after the request DAO has been fully
        // built but before anything is dispatched.
        ServiceDispatcher.dispatchWithListener(
            context!!,
            serviceType,
            bindcarDao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    primaryKey: String?,
                    secondaryKey: String?,
                ): String? {
                    try {
                        return resolveMessage(
                            serviceType,
                            primaryKey,
                            secondaryKey,
                            listener,
                        )
                    } catch (e: WalletRuntimeError18) {
                        return null
                    }
                }
            },
            object : ResponseCallback {
                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    result: Any?,
                ) {
                    try {
                        super@CardBindingManager.onResult(serviceType, result)
                        // The result is mapped exactly as in registerOnlinePayment. Neither cache
                        // is updated here.
                        val dao = result as BindCardModelDAO
                        val vo = SSBindCardModelVO()
                        vo.gatewayBaseUrl = dao.gatewayBaseUrl
                        vo.transactionRequestId = dao.transactionRequestId
                        vo.gatewayRequestUrl = dao.gatewayRequestUrl
                        vo.isOtpValidationRequired = dao.isOtpValidationRequired
                        notifySuccess(serviceType, vo, listener)
                    } catch (_: WalletRuntimeError37) {
                    }
                }

                override fun onError(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    error: SSError,
                ) {
                    // Follows the same error path as the other operations.
                    this@CardBindingManager.setError(showErrorDialog(serviceType, error, listener))
                    if (this@CardBindingManager.getError()?.type === SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(serviceType, this@CardBindingManager.getError(), listener)
                }
            },
        )
    }

    /**
     * Appends newCard to a copy of the SessionStore wallet card list and writes that copy back
     * with setIssuedCards. A null stored list starts from an empty one. There is no duplicate
     * check, so callers such as bindNewCard check findWalletCard first.
     */
    fun addWalletCard(newCard: WalletCardDAO?) {
        try {
            val walletCardList = if (SessionStore.getInstance().getWalletCardList() != null) {
                SessionStore.getInstance().getWalletCardList()?.toMutableList()
            } else {
                mutableListOf<WalletCardDAO>()
            }

            // A null newCard writes the list back unchanged.
            newCard?.let { walletCardList?.add(it) }
            SessionStore.getInstance().setIssuedCards(walletCardList)
        } catch (_: SSError) {
            // Ignore cache update failures.
        }
    }

    companion object {
        /**
         * Assigned only inside getInstance. The init check reads it to reject any later
         * construction.
         */
        private var instance: CardBindingManager? = null

        @JvmStatic
        fun getInstance(): CardBindingManager =
            instance ?: synchronized(TopUpService::class.java) {
                instance ?: CardBindingManager().also { instance = it }
            }
    }
}
