package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.util.Log
import com.google.gson.JsonObject
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.AccountSettingsType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.OtpType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletAccountSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletSDK.common.WalletSdkSecurityUtil
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletAccountSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import org.junit.Assert

/**
 * Handler class for wallet card services, with the respective request and response data
 * Uses singleton pattern
 */
class WalletCardManager : BaseServiceHandler() {

    //region Getter/Setter
    companion object {

        /**
         * Holds the one instance handed out by getInstance; it stays null until the first call and
         * is also read by the init block to reject any later construction.
         */
        private var instance: WalletCardManager? = null

        // thread safe
        @JvmStatic
        fun getInstance(): WalletCardManager {
            // The unlocked check lets every call after the first return the existing instance
            // without taking the class lock.
            if (instance == null) {
                synchronized(WalletCardManager::class.java) {
                    // Checked again under the lock so a thread that was blocked while another one
                    // created the instance does not build a second one, which the init assertion
                    // would reject.
                    if (instance == null) {
                        // The constructor, and with it the init check, finishes before this
                        // assignment, so the first construction still sees a null instance.
                        instance = WalletCardManager()
                    }
                }
            }
            // Non-null at this point because one of the branches above has assigned it; the !!
            // only narrows the nullable property type.
            return instance!!
        }
    }

    //endregion

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for Activate Pre-Perso Card
     * 2. Save the received card into the session store
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param pin card pin
     * @param listener resultListener used for returning success/failure result.
     */
    fun activatePrePersoCard(context: Context?, vo: SSWalletCardModelVO, pin: String, listener: ResultListener)
    {
        // The context is stored in the base handler before anything else; because all callers
        // share one instance, each call replaces the context set by the previous one.
        super.setContext(context)

        // This local value shadows the enum's name for the rest of the method, so later uses of
        // ServiceType as a value refer to this constant, while its uses as a parameter type still
        // mean the enum.
        val ServiceType = ServiceType.ServiceTypeActivatePrePersoCard

        // Plain card details are gathered into a JSON object that is encrypted as a whole further
        // down; it only gains properties when a selected card is present.
        val centralPayLoad = JsonObject()
        val card = vo.selectedWalletCard
        // With no selected card the object stays empty and serializes to {}, which is still
        // encrypted and sent.
        if (card != null) {
            // Property names are produced by StringDecoder rather than written as literals; Gson
            // stores a null card field as JSON null instead of leaving the key out.
            centralPayLoad.addProperty(StringDecoder.copyValueOf("", 40), card.cvv )
            centralPayLoad.addProperty(StringDecoder.copyValueOf("", 55), card.cardNumber )
            centralPayLoad.addProperty(StringDecoder.copyValueOf("", 37), card.expiryDate )
        }

        // The request DAO carries only the supplement wallet id and the card block built below;
        // none of the plain card fields are copied into it directly.
        val walletModel = WalletCardModelDAO()
        walletModel.supplementWalletId = vo.supplementWalletId

        val cardData = WalletCardDAO()
        try {
            // Both the user certificate id and the PIN key id come from the wallet configuration
            // held in SessionStore; with no configuration or certificate the safe calls leave them
            // null.
            val walletConfig = SessionStore.getInstance().getWalletConfig()
            cardData.certId = walletConfig?.userCertificate?.certId
            // The cipher key obtained from WalletSdkSecurityUtil is sent with the request next to
            // the data encrypted below.
            cardData.cipherKey  = WalletSdkSecurityUtil.getCipherKey()
            // The PIN is encrypted together with the card number, and only when a card number
            // exists; otherwise cardPIN stays null.
            cardData.cardPIN    = vo.selectedWalletCard?.cardNumber?.let { WalletSdkSecurityUtil.getEncryptedCardPin(pin, it) }
            // The serialized JSON payload is encrypted here, so the card number, CVV and expiry
            // date reach the request only inside cipherCardData.
            cardData.cipherCardData = WalletSdkSecurityUtil.getEncryptedCardPan(centralPayLoad.toString())
            cardData.pinKeyId = SessionStore.getInstance().getWalletConfig()?.userPinCertificate?.pinKeyId
        } catch (e : Exception){
        }
        // Attached after the encryption steps, so it holds whatever fields those steps set.
        walletModel.selectedWalletCard = cardData

        // context!! throws NullPointerException for a null context at this point, after setContext
        // and the request model have already run, and the listener is then not notified.
        ServiceDispatcher.dispatchWithListener(
            context!! , ServiceType , walletModel ,
            object : ServiceUrlResolver{
                // Builds the endpoint URL through the inherited resolveMessage, which also
                // receives the listener; when it throws the caught fault type the resolver returns
                // null instead of a URL.
                override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                    try {
                        return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                    } catch (e: WalletCoreFault) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, o: Any?) {
                    // The base handler sees the raw response before any mapping takes place.
                    this@WalletCardManager.onResult(serviceType, o)
                    // The cast expects the dispatcher to return a WalletCardModelDAO for this
                    // service type; any other type, or a null result, fails the cast and stops the
                    // callback before notifySuccess.
                    val responseObj: WalletCardModelDAO = o as WalletCardModelDAO

                    val response = SSWalletCardModelVO()
                    response.supplementWalletId = responseObj.supplementWalletId

                    // The card value object is created even when the response has no card, so the
                    // listener always gets a non-null selectedWalletCard whose fields may all be
                    // null.
                    val card = SSWalletCardVO()
                    val _card = responseObj.selectedWalletCard
                    if(_card != null) {

                        card.cardId = _card.cardId
                        card.cardNumber = _card.cardNumber
                        card.expiryDate = _card.expiryDate
                        // The numeric status id from the response is turned into the SDK's
                        // CardStatusType enum through findById.
                        card.cardStatusType = CardStatusType.findById(_card.cardStatusTypeId)
                        card.cvv = _card.cvv
                        card.creditLimit = _card.creditLimit
                        card.cardName = _card.cardName
                        card.cardImgSmallUrl = _card.cardImgSmallUrl
                    }
                    response.selectedWalletCard = card

                    try {
                        // Stores the DAO card exactly as returned by the service, not the SDK copy
                        // built above; when the response had no card, null is passed on.
                        SessionStore.getInstance().upsertCard(responseObj.selectedWalletCard)
                    } catch (e: SSError) {
                    }

                    // Called after the session update, so a listener that reads SessionStore on
                    // success already sees the activated card.
                    notifySuccess(serviceType, response, listener)
                }

                override fun onError(serviceType: ServiceType, e: SSError) {

                    // showErrorDialog's result is kept in the base handler's error slot and read
                    // back from there for the failure notice.
                    setError(showErrorDialog(serviceType, e, listener))
                    if (getError() != null) {
                        if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                        }
                    }
                    // The listener receives the stored error, which can differ from the incoming
                    // one when showErrorDialog returns another object.
                    notifyFailure(serviceType, getError(), listener)
                }
            })
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for Change Card Status
     * 2. Update the matching card in the session cards list
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun changeCardStatus(context: Context?, vo: SSWalletCardModelVO, listener: ResultListener) {
        // The whole method, including dispatch, runs inside a try that only handles
        // WalletStorageException; a null context still ends in NullPointerException for the
        // caller.
        try {
            super.setContext(context)

            // Shadows the enum name in the same way as in activatePrePersoCard.
            val ServiceType = ServiceType.ServiceChangeCardStatus

            val walletModel = WalletCardModelDAO()

            // The request identifies the card by both card id and wallet account number, the same
            // pair used below to find it in the session list.
            val cardData = WalletCardDAO()
            cardData.cardId = vo.selectedWalletCard?.cardId
            cardData.walletAccountNo = vo.selectedWalletCard?.walletAccountNo

            // The status enum's id goes into the request only when a status is given; otherwise
            // the DAO keeps its default value.
            vo.selectedWalletCard?.walletAccountStatusType?.let { it1 ->
                cardData.walletAccountStatusTypeId = it1.id
            }

            // No certificate, cipher key or encrypted data is attached for a status change.
            walletModel.selectedWalletCard = cardData

            ServiceDispatcher.dispatchWithListener(
                context!! , ServiceType , walletModel ,
                object : ServiceUrlResolver{
                    // Same resolver shape as in the other handlers; only the caught exception type
                    // differs.
                    override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                        try {
                            return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                        } catch (e: CoreFault) {
                            return null
                        }
                    }
                }, object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, o: Any?) {
                        // The base handler sees the raw response before the session list is
                        // touched.
                        this@WalletCardManager.onResult(serviceType, o)
                        val responseObj: WalletCardModelDAO = o as WalletCardModelDAO

                        //Update session cards list
                        val list = SessionStore.getInstance().getCardList()
                        // With no cached card list the session step is skipped and only the
                        // listener is notified.
                        if (list != null) {
                            val oCard = responseObj.selectedWalletCard
                            // A response without a card also skips the session step, but the
                            // listener still gets a card object with null ids.
                            if (oCard != null) {
                                //Match
                                for (oListCard in list) {
                                    // equals with ignoreCase false is an exact, case-sensitive
                                    // match; both ids must be non-null on the cached card and
                                    // equal the returned ones, so a response lacking either id
                                    // updates nothing. Example: cached id "A1" against returned
                                    // "a1" does not match.
                                    if(
                                        oListCard.cardId != null &&
                                        oListCard.cardId.equals(oCard.cardId, false) &&

                                        oListCard.walletAccountNo != null &&
                                        oListCard.walletAccountNo.equals(oCard.walletAccountNo, false)
                                    ) {
                                        // Only the account status id of the cached card changes;
                                        // every other cached field is kept.
                                        oListCard.walletAccountStatusTypeId = oCard.walletAccountStatusTypeId
                                        // Each matching entry is written back through
                                        // WalletSessionManager rather than SessionStore; if
                                        // several cached cards match, each one is upserted in
                                        // turn.
                                        WalletSessionManager.getInstance().upsertCard(oListCard)
                                    }
                                }
                            }
                        }

                        // The returned card is rebuilt from scratch with only the three fields
                        // this operation touches.
                        val response = SSWalletCardModelVO()

                        val card = SSWalletCardVO()
                        card.cardId = responseObj.selectedWalletCard?.cardId
                        card.walletAccountNo = responseObj.selectedWalletCard?.walletAccountNo
                        // A missing response card or status id becomes -1 before the lookup, and
                        // findById's result for that value is what the listener receives; the
                        // status lands in walletAccountStatusType, not cardStatusType.
                        card.walletAccountStatusType = CardStatusType.findById(responseObj.selectedWalletCard?.walletAccountStatusTypeId?:-1)
                        response.selectedWalletCard = card

                        notifySuccess(serviceType, response, listener)
                    }

                    override fun onError(serviceType: ServiceType, e: SSError) {

                        // Same error path as the other handlers: the shown error is stored, read
                        // back and forwarded.
                        setError(showErrorDialog(serviceType, e, listener))
                        if (getError() != null) {
                            if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                            }
                        }
                        notifyFailure(serviceType, getError(), listener)
                    }
                })
        } catch (e : WalletStorageException){
        }
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for Issue Card
     * 2. Save the received card into the session store
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun issueCard(context: Context?, vo: SSWalletCardModelVO, listener: ResultListener) {
        try {
        // Like changeCardStatus, the body sits in a try that only handles WalletStorageException.
        super.setContext(context)

        // The local is named type here, so the enum name is not shadowed in this method.
        val type = ServiceType.ServiceTypeIssueCard

        val walletModel = WalletCardModelDAO()
        // The delivery address is copied field by field into an AddressDAO only when one is given;
        // without it the request carries no address.
        vo.deliveryAddress?.let { oAddress ->
            val address = AddressDAO()
            address.addressLine1 = oAddress.addressLine1
            address.addressLine2 = oAddress.addressLine2
            address.postalCode = oAddress.postalCode
            address.city = oAddress.city
            address.state = oAddress.state
            walletModel.deliveryAddress = address
        }
        // Only the ordering fields listed below are sent for a new card; no PIN, certificate or
        // cipher data is attached.
        vo.selectedWalletCard?.let { oCard ->
            val card = WalletCardDAO()
            card.cardName = oCard.cardName
            card.issueCardId = oCard.issueCardId
            card.cardOrderId = oCard.cardOrderId
            card.companyName = oCard.companyName
            card.customerId = oCard.customerId
            card.customerOptionalField = oCard.customerOptionalField
            walletModel.selectedWalletCard = card
        }

        // Nothing in this request reads the wallet configuration from SessionStore, unlike the
        // activation and PIN handlers.
        ServiceDispatcher.dispatchWithListener(
            context!! , type , walletModel ,
            object : ServiceUrlResolver{
                override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                    try {
                        return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                    } catch (e: IssueCardFault) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, o: Any?) {
                    // The base handler is told about the result first, as in every other success
                    // callback here.
                    this@WalletCardManager.onResult(serviceType, o)
                    val responseObj: WalletCardModelDAO = o as WalletCardModelDAO

                    val response = SSWalletCardModelVO()
                    // As in activatePrePersoCard, the card value object exists even when the
                    // response omits the card.
                    val card = SSWalletCardVO()
                    val oCard = responseObj.selectedWalletCard
                    if(oCard != null) {
                        card.cardId = oCard.cardId
                        card.cardNumber = oCard.cardNumber
                        card.expiryDate = oCard.expiryDate
                        // Status, limit, name and image URL are mapped the same way as after a
                        // pre-perso activation.
                        card.cardStatusType = CardStatusType.findById(oCard.cardStatusTypeId)
                        card.cvv = oCard.cvv
                        card.creditLimit = oCard.creditLimit
                        card.cardName = oCard.cardName
                        card.cardImgSmallUrl = oCard.cardImgSmallUrl
                    }
                    response.selectedWalletCard = card

                    try {
                        // The new card goes into SessionStore as the raw DAO from the response
                        // before the listener hears of success.
                        SessionStore.getInstance().upsertCard(responseObj.selectedWalletCard)
                    } catch (e: SSError) {
                    }

                    notifySuccess(serviceType, response, listener)
                }

                override fun onError(serviceType: ServiceType, e: SSError) {

                    // Errors follow the shared pattern; nothing is written to SessionStore on
                    // failure.
                    setError(showErrorDialog(serviceType, e, listener))
                    if (getError() != null) {
                        if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                        }
                    }
                    notifyFailure(serviceType, getError(), listener)
                }
            })
        } catch (e : WalletStorageException){
        }
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for Retrieve Card Replacement Details
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun retrieveCardReplacementDetails(context: Context?, vo: SSWalletCardModelVO, listener: ResultListener) {
        try {
            // The context is stored first, inside the try that handles WalletStorageException.
            super.setContext(context)

            val _type = ServiceType.ServiceRetrieveCardReplacementDetails

            val _walletModel = WalletCardModelDAO()

            // Only the wallet account number is sent; it is null when the caller gave no selected
            // card.
            val _cardData = WalletCardDAO()
            _cardData.walletAccountNo = vo.selectedWalletCard?.walletAccountNo
            _walletModel.selectedWalletCard = _cardData

            ServiceDispatcher.dispatchWithListener(
                context!! , _type , _walletModel ,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                        try {
                            return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                        } catch (e: CardReplacementDetailsFault) {
                            return null
                        }
                    }
                }, object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, o: Any?) {
                        this@WalletCardManager.onResult(serviceType, o)

                        // The response is read as a WalletCardModelDAO; mobile number, replacement
                        // charges and delivery address are the only fields copied back.
                        val _accountModel = o as WalletCardModelDAO

                        val response = SSWalletCardModelVO()
                        response.mobileNo = _accountModel.mobileNo
                        response.cardReplacementCharges = _accountModel.cardReplacementCharges

                        // A missing address leaves response.deliveryAddress unset rather than
                        // filled with an empty object.
                        _accountModel.deliveryAddress?.let { _address ->
                            val address = SSAddressVO()
                            address.addressLine1 = _address.addressLine1
                            address.addressLine2 = _address.addressLine2
                            address.postalCode = _address.postalCode
                            address.city = _address.city
                            address.state = _address.state
                            response.deliveryAddress = address
                        }
                        // Nothing is written to SessionStore; the details are only passed to the
                        // listener.
                        notifySuccess(serviceType, response, listener)
                    }

                    override fun onError(serviceType: ServiceType, e: SSError) {
                        // Here the error path is wrapped in a try for ConfigurationException;
                        // other exceptions from showErrorDialog or notifyFailure still propagate.
                        try {
                            setError(showErrorDialog(serviceType, e, listener))
                            if (getError() != null) {
                                if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                                }
                            }
                            notifyFailure(serviceType, getError(), listener)
                        } catch (e : ConfigurationException){}
                    }
                }
            )
        } catch (e : WalletStorageException){
        }
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for View Spending Limit
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun retrieveSpendingLimit(context: Context?, vo: SSWalletCardModelVO, listener: ResultListener) {
        try {
            // As in the other handlers, the context is stored before the request model is built.
            super.setContext(context)

            val type = ServiceType.ServiceTypeRetrieveSpendingLimitDetails

            val walletModel = WalletCardModelDAO()

            // ConfigLoader.isReady() picks the request layout: when true a single settings type id
            // goes on the model, otherwise a list of settings DAOs. The response is decoded with
            // the same check, made again when the result arrives.
            if (ConfigLoader.isReady()) {
                // When the single settings object or its type is missing, no type id is set and
                // the model keeps its default.
                if (vo.accountSettings != null) {
                    vo.accountSettings?.accountSettingsType?.let {
                        walletModel.accountSettingsTypeId = it.id
                    }
                }
            } else {
                // List layout: one WalletAccountSettingsDAO per caller entry, carrying only the
                // type id. Example: entries of two types give a two-element list, while an entry
                // whose type is null throws NullPointerException before dispatch.
                if (vo.accountSettingsList != null) {
                    val accountSettingsList: MutableList<WalletAccountSettingsDAO> =
                        mutableListOf()
                    for (accountSettings in vo.accountSettingsList!!) {
                        val accountSettingsDao = WalletAccountSettingsDAO()
                        accountSettingsDao.accountSettingsTypeId =
                            accountSettings.accountSettingsType!!.id
                        accountSettingsList.add(accountSettingsDao)
                    }
                    // toList() hands the request a read-only copy of the built list.
                    walletModel.accountSettingsList = accountSettingsList.toList()
                } else {
                    // A null caller list stays null on the request, whereas an empty caller list
                    // is sent as an empty list.
                    walletModel.accountSettingsList = null
                }
            }

            // The account number is attached in both layouts.
            val card = WalletCardDAO()
            card.walletAccountNo = vo.selectedWalletCard?.walletAccountNo
            walletModel.selectedWalletCard = card

            ServiceDispatcher.dispatchWithListener(
                context!! , type , walletModel ,
                object : ServiceUrlResolver{
                    override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                        try {
                            return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                        } catch (e: ResponseFault) {
                            return null
                        }
                    }
                }, object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, o: Any?) {
                        // Base onResult runs before the response is decoded.
                        this@WalletCardManager.onResult(serviceType, o)
                        val responseObj: WalletCardModelDAO = o as WalletCardModelDAO

                        val response = SSWalletCardModelVO()
                        val card = SSWalletCardVO()
                        card.walletAccountNo = responseObj.selectedWalletCard?.walletAccountNo
                        response.selectedWalletCard = card

                        // Single layout: the limits and the last update date are read from the
                        // response card, while the settings type comes from the model's top-level
                        // type id.
                        if (ConfigLoader.isReady()) {
                            val accountSettings = SSWalletAccountSettingsVO()
                            accountSettings.accountSettingsType =
                                AccountSettingsType.findById(responseObj.accountSettingsTypeId)
                            // Each limit and the date are null when the response has no card.
                            accountSettings.currentLimit =
                                responseObj.selectedWalletCard?.currentLimit
                            accountSettings.minAmountLimit =
                                responseObj.selectedWalletCard?.minAmountLimit
                            accountSettings.maxAmountLimit =
                                responseObj.selectedWalletCard?.maxAmountLimit
                            accountSettings.lastUpdatedDate =
                                responseObj.selectedWalletCard?.lastUpdatedDate
                            response.accountSettings = accountSettings
                        } else {
                            // List layout: each returned settings DAO becomes one
                            // SSWalletAccountSettingsVO in the same order; the last update date is
                            // not copied in this layout.
                            if (responseObj.accountSettingsList != null) {
                                val accountSettingsList: MutableList<SSWalletAccountSettingsVO> =
                                    mutableListOf()
                                for (settingDAO in responseObj.accountSettingsList!!) {
                                    val settingVO = SSWalletAccountSettingsVO()
                                    settingVO.accountSettingsType =
                                        AccountSettingsType.findById(settingDAO.accountSettingsTypeId)
                                    settingVO.currentLimit = settingDAO.currentLimit
                                    settingVO.minAmountLimit = settingDAO.minAmountLimit
                                    settingVO.maxAmountLimit = settingDAO.maxAmountLimit
                                    accountSettingsList.add(settingVO)

                                }
                                response.accountSettingsList = accountSettingsList.toList()
                            } else {
                                // A null returned list is passed on as null, not as an empty list.
                                response.accountSettingsList = null
                            }
                        }

                        // Spending limits are not cached in SessionStore; they only reach the
                        // listener.
                        notifySuccess(serviceType, response, listener)
                    }

                    override fun onError(serviceType: ServiceType, e: SSError) {

                        setError(showErrorDialog(serviceType, e, listener))
                        if (getError() != null) {
                            if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                            }
                        }
                        notifyFailure(serviceType, getError(), listener)
                    }
                }
            )
        } catch (e : WalletStorageException){
        }
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for Update Spending Limit
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun updateSpendingLimit(context: Context?, vo: SSWalletCardModelVO, listener: ResultListener)
    {
        // Unlike retrieveSpendingLimit, this method has no surrounding try, so any exception while
        // building the request reaches the caller.
        super.setContext(context)

        val _type = ServiceType.ServiceTypeUpdateSpendingLimit

        val _walletModel = WalletCardModelDAO()
        // Same readiness switch as retrieveSpendingLimit, but here it also decides whether the
        // card goes out at all.
        if (ConfigLoader.isReady()) {
            // Without a single settings object nothing is added, not even the card with its
            // account number, so the request goes out with neither a type id nor a card.
            vo.accountSettings?.let { oSetting ->
                _walletModel.accountSettingsTypeId = oSetting.accountSettingsType!!.id

                val _card = WalletCardDAO()
                _card.walletAccountNo = vo.selectedWalletCard?.walletAccountNo
                // In the single layout the new limit rides on the card DAO rather than on the
                // settings.
                _card.newSpendingLimit = oSetting.newSpendingLimit
                _walletModel.selectedWalletCard = _card
            }
        } else {
            // List layout: the new limit travels on each settings DAO instead of the card; an
            // entry with a null type throws before dispatch.
            if (vo.accountSettingsList != null) {
                val accountSettingsList: MutableList<WalletAccountSettingsDAO> = mutableListOf()
                for (accountSettings in vo.accountSettingsList!!) {
                    val accountSettingsDao = WalletAccountSettingsDAO()
                    accountSettingsDao.accountSettingsTypeId = accountSettings.accountSettingsType!!.id
                    accountSettingsDao.newSpendingLimit = accountSettings.newSpendingLimit
                    accountSettingsList.add(accountSettingsDao)
                }
                _walletModel.accountSettingsList = accountSettingsList.toList()
            } else {
                // A null caller list is sent as null.
                _walletModel.accountSettingsList = null
            }

            // Unlike the single layout, the card with the account number is always attached here.
            val _card = WalletCardDAO()
            _card.walletAccountNo = vo.selectedWalletCard?.walletAccountNo
            _walletModel.selectedWalletCard = _card
        }

        ServiceDispatcher.dispatchWithListener(
            context!! , _type , _walletModel ,
            object : ServiceUrlResolver{
                override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                    try {
                        return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                    } catch (e: WalletRewardException) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, o: Any?) {
                    // The base handler sees the raw response first.
                    this@WalletCardManager.onResult(serviceType, o)

                    val _accountModel = o as WalletCardModelDAO

                    val response = SSWalletCardModelVO()
                    val card = SSWalletCardVO()
                    card.walletAccountNo = _accountModel.selectedWalletCard?.walletAccountNo
                    response.selectedWalletCard = card

                    // The reply is decoded by the same readiness check; in the single layout the
                    // confirmed limit is read from the response card's newSpendingLimit.
                    if (ConfigLoader.isReady()) {
                        val settingVO = SSWalletAccountSettingsVO()
                        settingVO.accountSettingsType =
                            AccountSettingsType.findById(_accountModel.accountSettingsTypeId)
                        settingVO.newSpendingLimit = _accountModel.selectedWalletCard?.newSpendingLimit
                        response.accountSettings = settingVO
                    } else {
                        // Each returned entry keeps only its type and new limit; a null list is
                        // passed on as null.
                        if (_accountModel.accountSettingsList != null) {
                            val accountSettingsList: MutableList<SSWalletAccountSettingsVO> = mutableListOf()
                            for (settingDAO in _accountModel.accountSettingsList!!) {
                                val settingVO = SSWalletAccountSettingsVO()
                                settingVO.accountSettingsType =
                                    AccountSettingsType.findById(settingDAO.accountSettingsTypeId)
                                settingVO.newSpendingLimit = settingDAO.newSpendingLimit
                                accountSettingsList.add(settingVO)

                            }
                            response.accountSettingsList = accountSettingsList.toList()
                        } else {
                            response.accountSettingsList = null
                        }
                    }

                    notifySuccess(serviceType, response, listener)
                }

                override fun onError(serviceType: ServiceType, e: SSError) {

                    setError(showErrorDialog(serviceType, e, listener))
                    if (getError() != null) {
                        if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                        }
                    }
                    notifyFailure(serviceType, getError(), listener)
                }
            })
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for Activate Visa Card
     * 2. Save the received card status into the session store
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param pin card pin
     * @param listener resultListener used for returning success/failure result.
     */
    fun activateVisaCard(context: Context?, vo: SSWalletCardModelVO, pin: String, listener: ResultListener)
    {
        // The context is stored first, as in the pre-perso activation, which this method closely
        // follows.
        super.setContext(context)

        val ServiceType = ServiceType.ServiceTypeActivateVisaCard

        // Unlike activatePrePersoCard, all three properties are always added; with no selected
        // card Gson writes each of them as JSON null.
        val centralPayLoad = JsonObject()
        centralPayLoad.addProperty(StringDecoder.copyValueOf("", 121), vo.selectedWalletCard?.cvv )
        centralPayLoad.addProperty(StringDecoder.copyValueOf("", 55), vo.selectedWalletCard?.cardNumber )
        centralPayLoad.addProperty(StringDecoder.copyValueOf("", 4), vo.selectedWalletCard?.expiryDate )
        // The payload is serialized once, and this string is what gets encrypted below.
        val strPayload = centralPayLoad.toString()

        val walletModel = WalletCardModelDAO()
        walletModel.supplementWalletId = vo.supplementWalletId

        val cardData = WalletCardDAO()
        // This request also carries the card id, which the pre-perso activation does not send.
        cardData.cardId = vo.selectedWalletCard?.cardId
        try {
            cardData.certId = SessionStore.getInstance().getWalletConfig()?.userCertificate?.certId
            cardData.cipherKey  = WalletSdkSecurityUtil.getCipherKey()
            // As in the pre-perso flow, the PIN is encrypted with the card number and left null
            // when there is none.
            cardData.cardPIN    = vo.selectedWalletCard?.cardNumber?.let { WalletSdkSecurityUtil.getEncryptedCardPin(pin, it) }
            cardData.cipherCardData = WalletSdkSecurityUtil.getEncryptedCardPan(strPayload)
            // The PIN key id comes from the same configuration as the certificate id.
            cardData.pinKeyId = SessionStore.getInstance().getWalletConfig()?.userPinCertificate?.pinKeyId
        } catch (e : Exception){
        }
        walletModel.selectedWalletCard = cardData

        ServiceDispatcher.dispatchWithListener(
            context!! , ServiceType , walletModel ,
            object : ServiceUrlResolver{
                override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                    try {
                        return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                    } catch (e: ActivateVisaCardFault) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, o: Any?) {
                    this@WalletCardManager.onResult(serviceType, o)
                    val responseObj: WalletCardModelDAO = o as WalletCardModelDAO

                    val response = SSWalletCardModelVO()
                    response.supplementWalletId = responseObj.supplementWalletId

                    val card = SSWalletCardVO()
                    card.cardId = responseObj.selectedWalletCard?.cardId
                    card.cardNumber = responseObj.selectedWalletCard?.cardNumber
                    card.expiryDate = responseObj.selectedWalletCard?.expiryDate
                    // The status is null, rather than a findById result, when the response has no
                    // card.
                    card.cardStatusType = responseObj.selectedWalletCard?.let { CardStatusType.findById(it.cardStatusTypeId) }
                    card.cvv = responseObj.selectedWalletCard?.cvv
                    card.creditLimit = responseObj.selectedWalletCard?.creditLimit
                    card.cardName = responseObj.selectedWalletCard?.cardName
                    card.cardImgSmallUrl = responseObj.selectedWalletCard?.cardImgSmallUrl
                    response.selectedWalletCard = card

                    try {
                        // A cached card with the returned id is updated in place; only its status
                        // changes, so the rest of the cached details are kept.
                        val oExistingCard = SessionStore.getInstance().findCardById(responseObj.selectedWalletCard?.cardId)
                        if(oExistingCard != null) {
                            // A missing response card sets the cached status id to -1.
                            oExistingCard.cardStatusTypeId = responseObj.selectedWalletCard?.cardStatusTypeId ?: -1
                            SessionStore.getInstance().upsertCard(oExistingCard)
                        } else {
                            // With no cached match the returned DAO card is stored as it is, which
                            // may be null when the response had none.
                            SessionStore.getInstance().upsertCard(responseObj.selectedWalletCard)
                        }
                    } catch (e: SSError) {
                    }

                    // Success is reported only after the session step.
                    notifySuccess(serviceType, response, listener)
                }

                override fun onError(serviceType: ServiceType, e: SSError) {

                    setError(showErrorDialog(serviceType, e, listener))
                    if (getError() != null) {
                        if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                        }
                    }
                    notifyFailure(serviceType, getError(), listener)
                }
            })
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for View Card Details
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun viewCardDetails(context: Context?, vo: SSWalletCardModelVO, listener: ResultListener)
    {
        super.setContext(context)

        val ServiceType = ServiceType.ServiceTypeViewCardDetails

        val walletModel = WalletCardModelDAO()
        // The supplement wallet id goes with the request as in the activation flows.
        walletModel.supplementWalletId = vo.supplementWalletId

        // The request sends the card id together with the certificate id and cipher key, but no
        // PIN and no encrypted card data.
        val cardData = WalletCardDAO()
        cardData.cardId = vo.selectedWalletCard?.cardId
        try {
            cardData.certId  = SessionStore.getInstance().getWalletConfig()?.userCertificate?.certId
            cardData.cipherKey  = WalletSdkSecurityUtil.getCipherKey()
        } catch (e : Exception){
        }
        walletModel.selectedWalletCard = cardData

        ServiceDispatcher.dispatchWithListener(
            context!! , ServiceType , walletModel ,
            object : ServiceUrlResolver{
                override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                    try {
                        return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                    } catch (e: ViewCardDetailsFault) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, o: Any?) {
                    this@WalletCardManager.onResult(serviceType, o)
                    val responseObj: WalletCardModelDAO = o as WalletCardModelDAO

                    val response = SSWalletCardModelVO()
                    response.supplementWalletId = responseObj.supplementWalletId

                    val card = SSWalletCardVO()
                    card.cardId = responseObj.selectedWalletCard?.cardId
                    card.creditLimit = responseObj.selectedWalletCard?.creditLimit
                    // The status is set only when the response has a card; otherwise it keeps the
                    // value object's default.
                    if (responseObj.selectedWalletCard != null)
                        card.cardStatusType =
                            CardStatusType.findById(responseObj.selectedWalletCard!!.cardStatusTypeId)

                    // card data arrives encrypted unless the settings say otherwise
                    val config = WalletCoreInitializer.getSettings()
                    // A null settings object takes the plain branch, the same as isPlainCardData
                    // being true. Example: settings present with isPlainCardData false decrypts;
                    // settings absent copies the plain fields.
                    if(config != null && !config.isPlainCardData){
                        try {
                            // getCardDetails decrypts the response's cipherCardData and the result
                            // is cast to WalletCardDAO, whose pan field fills cardNumber.
                            val cardData = WalletSdkSecurityUtil.getCardDetails(responseObj.selectedWalletCard?.cipherCardData!!) as WalletCardDAO
                            card.cvv = cardData.cvv
                            card.cardNumber = cardData.pan
                            card.expiryDate = cardData.expiryDate
                        }catch (e: Exception){
                            Log.d(StringDecoder.copyValueOf("", 125), "" + e.message)
                        }
                    } else {
                        card.cvv = responseObj.selectedWalletCard?.cvv
                        card.cardNumber = responseObj.selectedWalletCard?.cardNumber
                        card.expiryDate = responseObj.selectedWalletCard?.expiryDate
                    }

                    // The decrypted details go only to the listener and are not stored in
                    // SessionStore.
                    response.selectedWalletCard = card

                    notifySuccess(serviceType, response, listener)
                }

                override fun onError(serviceType: ServiceType, e: SSError) {

                    setError(showErrorDialog(serviceType, e, listener))
                    if (getError() != null) {
                        if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                        }
                    }
                    notifyFailure(serviceType, getError(), listener)
                }
            })
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for OOB Update
     *
     * @param context context activity
     * @param vo OobModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun updateOob(context: Context?, vo: SSOobModelVO, listener: ResultListener)
    {
        try{
            // The body sits in a try that only handles WalletStorageException.
            super.setContext(context);

            val ServiceType = ServiceType.ServiceTypeOobUpdate;

            // The OOB request travels in an OtpModelDAO holding only the OOB id and the approval
            // flag.
            val oobDAO = OtpModelDAO();

            oobDAO.oobId = vo.oobId
            oobDAO.isApproved = vo.approved

            ServiceDispatcher.dispatchWithListener(
                context!! , ServiceType , oobDAO ,
                object : ServiceUrlResolver{
                    override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                        try {
                            return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                        } catch (e: OobUpdateFault) {
                            return null
                        }
                    }
                }, object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, o: Any?) {
                        this@WalletCardManager.onResult(serviceType, o)
                        // The nullable cast accepts a null response, in which case both fields of
                        // the returned SSOobModelVO stay null; a response of another type still
                        // throws ClassCastException.
                        val responseObj: OtpModelDAO? = o as OtpModelDAO?

                        val response = SSOobModelVO()
                        response.approved = responseObj?.isApproved
                        response.oobId = responseObj?.oobId

                        // The listener gets back the approval flag and OOB id as the service
                        // returned them.
                        notifySuccess(serviceType, response, listener)
                    }

                    override fun onError(serviceType: ServiceType, e: SSError) {

                        try {
                            setError(showErrorDialog(serviceType, e, listener))
                            if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                            }
                            notifyFailure(serviceType, getError(), listener)
                        } catch (e : OobUpdateErrorFault){}
                    }
                })
        }catch (e : WalletStorageException){
        }
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for Change Card Settings
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun changeCardSettings(context: Context?, vo: SSWalletCardModelVO, listener: ResultListener)
    {
        // Unlike most handlers here, nothing in this method is wrapped in a try.
        super.setContext(context)

        val type = ServiceType.ServiceChangeCardSettings

        val walletModel = WalletCardModelDAO()

        // Ready: the type id and value go on the model itself; otherwise they are wrapped in a
        // single WalletAccountSettingsDAO. In both branches the !! makes a missing settings
        // object, type or value throw NullPointerException before anything is sent.
        if (ConfigLoader.isReady()) {
            walletModel.accountSettingsTypeId = vo.accountSettings?.accountSettingsType?.id!!
            walletModel.accountSettingsTypeValue = vo.accountSettings?.accountSettingsTypeValue!!
        } else {
            val accountSettingsDAO = WalletAccountSettingsDAO()
            accountSettingsDAO.accountSettingsTypeId =
                vo.accountSettings?.accountSettingsType?.id!!
            accountSettingsDAO.accountSettingsTypeValue =
                vo.accountSettings?.accountSettingsTypeValue!!
            walletModel.accountSettings = accountSettingsDAO
        }

        // Card id and account number both go with the request in either layout.
        val card = WalletCardDAO()
        card.cardId = vo.selectedWalletCard?.cardId
        card.walletAccountNo = vo.selectedWalletCard?.walletAccountNo
        walletModel.selectedWalletCard = card

        ServiceDispatcher.dispatchWithListener(
            context!! , type , walletModel ,
            object : ServiceUrlResolver{
                override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                    try {
                        return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                    } catch (e: CardSettingsFault) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, o: Any?) {
                    // The whole success path, including the base onResult and notifySuccess, sits
                    // in a try for CardSettingsResultFault.
                    try {
                        this@WalletCardManager.onResult(serviceType, o)
                        val responseObj: WalletCardModelDAO = o as WalletCardModelDAO

                        val response = SSWalletCardModelVO()
                        val card = SSWalletCardVO()
                        card.cardId = responseObj.selectedWalletCard?.cardId
                        card.walletAccountNo = responseObj.selectedWalletCard?.walletAccountNo
                        response.selectedWalletCard = card

                        // the request's settings object is updated with the returned values
                        val settingVO = vo.accountSettings
                        // The caller's own settings object is changed and then returned as
                        // response.accountSettings, so the caller sees the new values through both
                        // references.
                        if (settingVO != null) {
                            // Decoding follows a fresh ConfigLoader.isReady() check: ready reads
                            // the model's top-level type and value, otherwise the nested
                            // accountSettings, where a missing object sets both to null.
                            if (ConfigLoader.isReady()) {
                                settingVO.accountSettingsType =
                                    AccountSettingsType.findById(responseObj.accountSettingsTypeId)
                                settingVO.accountSettingsTypeValue =
                                    responseObj.accountSettingsTypeValue
                            } else {
                                settingVO.accountSettingsType =
                                    responseObj.accountSettings?.let {
                                        AccountSettingsType.findById(
                                            it.accountSettingsTypeId
                                        )
                                    }
                                settingVO.accountSettingsTypeValue =
                                    responseObj.accountSettings?.let { it.accountSettingsTypeValue }
                            }
                        }
                        // When the caller passed no settings, the response carries null settings.
                        response.accountSettings = settingVO
                        notifySuccess(serviceType, response, listener)
                    } catch (e: CardSettingsResultFault) {
                    }
                }

                override fun onError(serviceType: ServiceType, e: SSError) {

                    setError(showErrorDialog(serviceType, e, listener))
                    if (getError() != null) {
                        if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                        }
                    }
                    notifyFailure(serviceType, getError(), listener)
                }
            })
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for change card pin
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param newPIN new card pin
     * @param oldPIN old card pin
     * @param reEnterNewPIN card PAN used to encrypt both pins
     * @param listener resultListener used for returning success/failure result.
     */
    fun changeCardPin(context: Context?,
                      vo: SSWalletCardModelVO,
                      newPIN: String,
                      oldPIN: String,
                      reEnterNewPIN: String,
                      listener: ResultListener)
    {
        // No surrounding try here; exceptions while building the request reach the caller.
        super.setContext(context)

        val type = ServiceType.ServiceTypeChangeCardPin

        val walletModel = WalletCardModelDAO()
        val cardData = WalletCardDAO()
        // The supplement wallet id is copied only when present, leaving the DAO default otherwise.
        if (vo.supplementWalletId != null) walletModel.supplementWalletId = vo.supplementWalletId
        // A null selected card throws NullPointerException here, outside the try and before
        // dispatch.
        cardData.cardId = vo.selectedWalletCard!!.cardId
        try {
            // userCertificate!! throws when there is no certificate, and control then moves to the
            // catch below, so the fields after it are not set.
            cardData.certId  = SessionStore.getInstance().getWalletConfig()?.userCertificate!!.certId
            cardData.cipherKey  = WalletSdkSecurityUtil.getCipherKey()
            // reEnterNewPIN is the second argument to both PIN encryptions and is itself encrypted
            // as cardPAN, matching the parameter's description as the card PAN.
            cardData.cardPIN    = WalletSdkSecurityUtil.getEncryptedCardPin(newPIN, reEnterNewPIN)
            // The old PIN is encrypted with the same value as the new one.
            cardData.oldCardPIN = WalletSdkSecurityUtil.getEncryptedCardPin(oldPIN, reEnterNewPIN)
            cardData.cardPAN    = WalletSdkSecurityUtil.getEncryptedCardPan(reEnterNewPIN)
        } catch (e : Exception){
        }
        walletModel.selectedWalletCard = cardData

        ServiceDispatcher.dispatchWithListener(
            context!! , type , walletModel ,
            object : ServiceUrlResolver{
                override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                    try {
                        return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                    } catch (e: ChangeCardPinFault) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, o: Any?) {
                    // The base handler is told about the result before it is read.
                    this@WalletCardManager.onResult(serviceType, o)
                    val walletModelManager: WalletCardModelDAO = o as WalletCardModelDAO
                    val walletModel = SSWalletCardModelVO()
                    val walletCard = SSWalletCardVO()

                    // Every read of the response card uses !!, so a response without a card throws
                    // inside this callback before notifySuccess.
                    walletCard.cardId = walletModelManager.selectedWalletCard!!.cardId
                    walletCard.cardNumber = walletModelManager.selectedWalletCard!!.cardNumber
                    walletCard.cardStatusType =
                        CardStatusType.findById(walletModelManager.selectedWalletCard!!.cardStatusTypeId)
                    walletModel.selectedWalletCard = walletCard

                    // The response card's walletId, when present, is returned as
                    // supplementWalletId; otherwise that field stays unset.
                    if(walletModelManager.selectedWalletCard!!.walletId != null)
                        walletModel.supplementWalletId = walletModelManager.selectedWalletCard!!.walletId

                    notifySuccess(serviceType, walletModel, listener)
                }

                override fun onError(serviceType: ServiceType, e: SSError) {
                    // This error path is wrapped in a try for ChangeCardPinErrorFault.
                    try {
                        setError(showErrorDialog(serviceType, e, listener))
                        if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                        }
                        notifyFailure(serviceType, getError(), listener)
                    } catch (e : ChangeCardPinErrorFault){}
                }
            })
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for reset card pin
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param newPin new card pin
     * @param pAN card PAN
     * @param listener resultListener used for returning success/failure result.
     */
    fun resetCardPin(context: Context?,
                               vo: SSWalletCardModelVO,
                               newPin: String,
                               pAN: String,
                               listener: ResultListener)
    {
        // Like changeCardPin, this method has no surrounding try.
        super.setContext(context)

        val ServiceType = ServiceType.ServiceTypeResetCardPin

        val walletModel = WalletCardModelDAO()
        // The supplement wallet id is copied only when the caller set one.
        if(vo.supplementWalletId != null) walletModel.supplementWalletId = vo.supplementWalletId

        val cardData = WalletCardDAO()
        // Unlike changeCardPin, a missing selected card leaves cardId null instead of throwing.
        cardData.cardId = vo.selectedWalletCard?.cardId
        try {
            cardData.certId  = SessionStore.getInstance().getWalletConfig()?.userCertificate?.certId
            cardData.cipherKey  = WalletSdkSecurityUtil.getCipherKey()
            // The new PIN is encrypted with the PAN, and the PAN is encrypted on its own as
            // cardPAN; there is no old PIN in a reset.
            cardData.cardPIN    = WalletSdkSecurityUtil.getEncryptedCardPin(newPin, pAN)
            cardData.cardPAN    = WalletSdkSecurityUtil.getEncryptedCardPan(pAN)
            // The PIN key id from the configuration is added as in the activation flows, which
            // changeCardPin does not send.
            cardData.pinKeyId = SessionStore.getInstance().getWalletConfig()?.userPinCertificate?.pinKeyId
        } catch (e : Exception){
        }

        walletModel.selectedWalletCard = cardData

        ServiceDispatcher.dispatchWithListener(
            context!! , ServiceType , walletModel ,
            object : ServiceUrlResolver{
                override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                    try {
                        return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                    } catch (e: ResetCardPinFault) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, o: Any?) {
                    // The success path is wrapped in a try for ResetCardPinResultFault.
                    try {
                        this@WalletCardManager.onResult(serviceType, o)
                        val responseObj: WalletCardModelDAO = o as WalletCardModelDAO

                        val response = SSWalletCardModelVO()
                        response.supplementWalletId = responseObj.supplementWalletId

                        val card = SSWalletCardVO()
                        card.cardId = responseObj.selectedWalletCard?.cardId
                        card.cardNumber = responseObj.selectedWalletCard?.cardNumber
                        // The status is filled only when a card came back.
                        if (responseObj.selectedWalletCard != null)
                            card.cardStatusType =
                                CardStatusType.findById(responseObj.selectedWalletCard!!.cardStatusTypeId)
                        response.selectedWalletCard = card

                        notifySuccess(serviceType, response, listener)
                    } catch (e: ResetCardPinResultFault) {
                    }
                }

                override fun onError(serviceType: ServiceType, e: SSError) {

                    setError(showErrorDialog(serviceType, e, listener))
                    if (getError() != null) {
                        if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                        }
                    }
                    notifyFailure(serviceType, getError(), listener)
                }
            })
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for get OOB
     *
     * @param context context activity
     * @param vo OobModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun getOob(context: Context?, vo: SSOobModelVO, listener: ResultListener)
    {
        try {
            // The body sits in a try that only handles WalletStorageException.
            super.setContext(context)

            val ServiceType = ServiceType.ServiceTypeOobGet

            // Only the OOB id is sent.
            val cardDAO = OtpModelDAO()

            cardDAO.oobId = vo.oobId

            ServiceDispatcher.dispatchWithListener(
                context!! , ServiceType , cardDAO ,
                object : ServiceUrlResolver{
                    override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                        try {
                            return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                        } catch (e: OobGetFault) {
                            return null
                        }
                    }
                }, object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, o: Any?) {
                        try {
                            this@WalletCardManager.onResult(serviceType, o)
                            // Non-null cast, unlike updateOob, so a null response fails here.
                            val responseObj: OtpModelDAO = o as OtpModelDAO

                            val response = SSOobModelVO()
                            // These seven fields are copied unchanged; no approval flag is read
                            // for this operation.
                            response.amount = responseObj.amount
                            response.currency = responseObj.currency
                            response.merchantName = responseObj.merchantName
                            response.oobId = responseObj.oobId
                            response.acsTransactionDate = responseObj.acsTransactionDate
                            response.tac = responseObj.tac
                            response.last4digit = responseObj.last4digit

                            notifySuccess(serviceType, response, listener)
                        } catch (e: OobGetCallbackFault) { }
                    }

                    override fun onError(serviceType: ServiceType, e: SSError) {

                        try {
                            // This error path is wrapped in a try for OobGetCallbackFault.
                            setError(showErrorDialog(serviceType, e, listener))
                            if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                            }
                            notifyFailure(serviceType, getError(), listener)
                        } catch (e : OobGetCallbackFault){}
                    }
                })
        } catch (e : WalletStorageException){
        }
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for perform card replacement
     *
     * @param context context activity
     * @param vo WalletCardModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun performCardReplacement(context: Context?, vo: SSWalletCardModelVO, listener: ResultListener)
    {
        // No surrounding try here; the context is stored first.
        super.setContext(context)

        val _type = ServiceType.ServicePerformCardReplacement

        val _walletModel = WalletCardModelDAO()

        // The request names the account by wallet account number and adds the delivery address
        // only when one is given.
        val _card = WalletCardDAO()
        _card.walletAccountNo = vo.selectedWalletCard?.walletAccountNo
        _walletModel.selectedWalletCard = _card

        vo.deliveryAddress?.let { oAddress ->
            val _address = AddressDAO()
            _address.addressLine1 = oAddress.addressLine1
            _address.addressLine2 = oAddress.addressLine2
            _address.postalCode = oAddress.postalCode
            _address.city = oAddress.city
            _address.state = oAddress.state
            _walletModel.deliveryAddress = _address
        }

        ServiceDispatcher.dispatchWithListener(
            context!! , _type , _walletModel ,
            object : ServiceUrlResolver{
                override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                    try {
                        return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                    } catch (e: CardReplacementFault) {
                        return null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, o: Any?) {
                    // The base handler sees the response before it is mapped.
                    this@WalletCardManager.onResult(serviceType, o)

                    val _accountModel = o as WalletCardModelDAO

                    val response = SSWalletCardModelVO()
                    val card = SSWalletCardVO()
                    card.cardId = _accountModel.selectedWalletCard?.cardId
                    card.cardNumber = _accountModel.selectedWalletCard?.cardNumber
                    // A missing card or status id becomes -1 before the lookup, as in
                    // changeCardStatus.
                    card.cardStatusType =
                        CardStatusType.findById(_accountModel.selectedWalletCard?.cardStatusTypeId
                            ?: -1)
                    card.creditLimit = _accountModel.selectedWalletCard?.creditLimit
                    card.expiryDate = _accountModel.selectedWalletCard?.expiryDate
                    card.cvv = _accountModel.selectedWalletCard?.cvv
                    card.cardImgSmallUrl = _accountModel.selectedWalletCard?.cardImgSmallUrl
                    card.cardName = _accountModel.selectedWalletCard?.cardName
                    // The replacement card is handed to the listener only; no SessionStore update
                    // happens here.
                    response.selectedWalletCard = card

                    notifySuccess(serviceType, response, listener)
                }

                override fun onError(serviceType: ServiceType, e: SSError) {

                    setError(showErrorDialog(serviceType, e, listener))
                    if (getError() != null) {
                        if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                        }
                    }
                    notifyFailure(serviceType, getError(), listener)
                }
            })
    }

    /**
     * This method will be used to perform below operation:
     *
     * 1. Handler to make the service call for updateWalletUserStatus
     *
     * @param context context activity
     * @param vo OobModelVO domain transfer entity
     * @param listener resultListener used for returning success/failure result.
     */
    fun updateWalletUserStatus(context: Context?, vo: SSOobModelVO, listener: ResultListener)
    {
        try {
            // The body sits in a try that only handles WalletStorageException.
            super.setContext(context)

            val ServiceType = ServiceType.ServiceTypeWalletUserStatusUpdate

            // The request is an OtpModelDAO carrying only the wallet id.
            val cardOTP = OtpModelDAO()

            cardOTP.walletId = vo.walletId

            ServiceDispatcher.dispatchWithListener(
                context!! , ServiceType , cardOTP ,
                object : ServiceUrlResolver{
                    override fun resolveServiceUrl(serviceType: ServiceType?, baseUrl: String?, serviceCode: String?): String? {
                        try {
                            return resolveMessage(serviceType, baseUrl, serviceCode, listener)
                        } catch (e: WalletUserStatusFault) {
                            return null
                        }
                    }
                }, object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, o: Any?) {
                        this@WalletCardManager.onResult(serviceType, o)
                        // The nullable cast accepts a null response.
                        val responseObj: OtpModelDAO? = o as OtpModelDAO?

                        val response = SSOobModelVO()

                        // A null response yields an SSOobModelVO with no otp set, which is still
                        // reported as success.
                        if (responseObj != null) {
                            val otp = SSOtpVO()
                            otp.otpPacNo = responseObj.otp?.otpPacNo
                            // The OTP type is null when the response has no otp block; otherwise
                            // its id is looked up in OtpType.
                            otp.otpType = responseObj.otp?.let { OtpType.findById(it.otpTypeId) }
                            otp.otpMobileNo = responseObj.otp?.otpMobileNo
                            otp.otpMobileNoCountryCode = responseObj.otp?.otpMobileNoCountryCode
                            // The resend timer is fixed on the client at 10 × 1000 = 10000
                            // milliseconds, not taken from the response.
                            otp.allowResendTimerMilliseconds = (10 * 1000).toLong()

                            response.otp = otp
                        }

                        notifySuccess(serviceType, response, listener);
                    }

                    override fun onError(serviceType: ServiceType, e: SSError) {

                        try {
                            setError(showErrorDialog(serviceType, e, listener))
                            if (getError()!!.type == SSErrorType.SSErrorTypeBusiness) {

                            }
                            notifyFailure(serviceType, getError(), listener)
                        } catch (e: WalletUserStatusErrorFault) {
                        }
                    }
                })
        } catch (e : WalletStorageException){
        }
    }


    /**
     * Runs on every construction: getInstance assigns instance only after the constructor returns,
     * so the first construction passes, while any later one finds it set and fails with an
     * AssertionError from org.junit.Assert whose message comes from StringDecoder.
     */
    init{
        //singleton: refuse a second instance
        Assert.assertTrue(StringDecoder.copyValueOf("", 20), instance == null)
    }

}
