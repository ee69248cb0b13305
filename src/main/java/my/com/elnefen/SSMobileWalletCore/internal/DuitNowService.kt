/*
 * Sends the DuitNow requests of the wallet core (bank list, NAD proxy listing, favourite actions,
 * fee enquiry, transfer, P2P QR, proxy registration and maintenance, and recent and favourite
 * lists) and converts each reply into SDK value objects. Every public method follows the same
 * path. It stores the context, copies the caller's SSDuitNowTransferModelVO fields into a new
 * DuitNowTransferModelDAO, and passes that DAO to ServiceDispatcher.dispatchWithListener with a
 * service type, a URL resolver and a response callback. On success, each callback first hands the
 * raw response to onResult, then casts it to DuitNowTransferModelDAO, builds a new
 * SSDuitNowTransferModelVO and reports it with notifySuccess. On failure, each callback stores the
 * value returned by showErrorDialog with setError and reports it with notifyFailure. Callers reach
 * the class through the single sharedInstance, so the context and error set through it are shared
 * by every request.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSDuitNowQRDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSFavouriteDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProxyVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO

import org.junit.Assert

/**
 * Extends BaseServiceHandler, which provides the setContext, onResult, resolveMessage,
 * showErrorDialog, notifySuccess and notifyFailure calls used below. Because one instance serves
 * every caller, the context and error it holds are whatever the most recent request stored.
 */
internal class DuitNowService : BaseServiceHandler() {

    /**
     * The JUnit assertion throws an AssertionError if the companion's instance field is already
     * set when a constructor runs. On the first construction through sharedInstance the field is
     * still null, so the check passes; any later direct construction fails.
     */
    init {
        // Only one instance may ever be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 26), instance == null)
    }

    /**
     * Requests the DuitNow bank list with a request DAO that has no fields set. The listener
     * receives a VO whose bankList holds one SSBankVO per BankDAO in the reply, in reply order,
     * with code, name and logo URL copied.
     */
    fun listBanks(context: Context, bankListingVersion: String, listener: ResultListener) {
        // Sets the context on the base handler before dispatching. Since the service is shared,
        // this replaces whatever context an earlier call left there.
        super.setContext(context)

        val duitNowTransferModelDAO = DuitNowTransferModelDAO()

        // Initiate the request
        ServiceDispatcher.dispatchWithListener(context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDuitNowRetrieveBankList,
            duitNowTransferModelDAO,
            object : ServiceUrlResolver {

                // Called by the dispatcher to get the service URL for this request. It forwards
                // the service type, token and transaction id, together with this call's listener,
                // to resolveMessage, exactly as every other method here does.
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    token: String?,
                    transactionId: String?,
                ): String? {
                    return resolveMessage(serviceType, token, transactionId, listener)
                }

            },
            object : ResponseCallback {

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?,
                ) {
                    // Gives the base handler the raw response before any conversion. The cast
                    // below then assumes a DuitNowTransferModelDAO; a null response or one of
                    // another type throws at the cast, before the listener is told anything.
                    this@DuitNowService.onResult(serviceType, responseObject)

                    // Copy the response to the response VO
                    val duitNowTransferModelDAO: DuitNowTransferModelDAO =
                        responseObject as DuitNowTransferModelDAO
                    val duitNowTransferModelVO = SSDuitNowTransferModelVO()

                    // The safe call leaves a missing bankList as null in the VO rather than
                    // turning it into an empty list; an empty list maps to an empty mutable list.
                    // For example, a reply with two banks yields a bankList of size 2 in the same
                    // order.
                    val bankDAOList: List<BankDAO>? = duitNowTransferModelDAO.bankList
                    val bankVOList: MutableList<SSBankVO>? =
                        bankDAOList?.map { bankDao ->
                            val bankVO = SSBankVO()
                            bankVO.bankCode = bankDao.bankCode
                            bankVO.bankName = bankDao.bankName
                            bankVO.bankLogoUrl = bankDao.bankLogoUrl
                            bankVO
                        }?.toMutableList()
                    duitNowTransferModelVO.bankList = bankVOList

                    // Notify the result
                    this@DuitNowService.notifySuccess(serviceType, duitNowTransferModelVO, listener)
                }

                // Failure path: the value returned by showErrorDialog is stored as this service's
                // error and then read back with getError. The listener therefore receives what
                // showErrorDialog returned, not necessarily the SSError passed in here.
                override fun onError(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    error: SSError,
                ) {
                    this@DuitNowService.setError(showErrorDialog(serviceType, error, listener))
                    notifyFailure(serviceType, this@DuitNowService.getError(), listener)
                }
            })
    }

    /**
     * Requests the NAD proxy listing with a request DAO that has no fields set. Each ProxyDAO in
     * the reply becomes an SSProxyVO, with its raw transfer-type and proxy-status ids turned into
     * enum values through the matching fromId functions.
     */
    fun listProxies(
        context: Context,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        listener: ResultListener,
    ) {
        // Replaces the shared context before the request starts, as in every method here.
        super.setContext(context)

        val duitNowTransferModelDAO = DuitNowTransferModelDAO()

        // Initiate the request
        ServiceDispatcher.dispatchWithListener(context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDuitNowNADListing,
            duitNowTransferModelDAO,
            object : ServiceUrlResolver {

                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    token: String?,
                    transactionId: String?,
                ): String? {
                    return resolveMessage(serviceType, token, transactionId, listener)
                }

            },
            object : ResponseCallback {

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?,
                ) {
                    this@DuitNowService.onResult(serviceType, responseObject)

                    // Copy the response to the response VO
                    val duitNowTransferModelDAO: DuitNowTransferModelDAO =
                        responseObject as DuitNowTransferModelDAO
                    val duitNowTransferModelVO = SSDuitNowTransferModelVO()

                    // As with banks, a missing proxyListing stays null in the result, while an
                    // empty one becomes an empty mutable list.
                    val proxyDAOList: List<ProxyDAO>? = duitNowTransferModelDAO.proxyListing
                    val proxyVOList: MutableList<SSProxyVO>? =
                        proxyDAOList?.map { proxyDao: ProxyDAO ->
                            val proxyVO = SSProxyVO()
                            proxyVO.regnId = proxyDao.regnId
                            // The DAO holds the transfer type and the proxy status as raw ids, and
                            // fromId maps them to enums. How an id that fromId does not recognise
                            // is handled depends on fromId.
                            proxyVO.duitNowTransferType =
                                SSMobileWalletCoreEnumType.DuitNowTransferType.fromId(
                                    proxyDao.duitNowTransferType)
                            proxyVO.duitNowTransferValue = proxyDao.duitNowTransferValue
                            proxyVO.proxyStatus =
                                SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.fromId(
                                    proxyDao.proxyStatus)

                            // A new SSBankVO is built for every proxy even when the DAO has no
                            // bankDetail. In that case proxyVO.bankDetail is still set, but its
                            // code, name and logo URL are all null.
                            val bankVO = SSBankVO()
                            bankVO.bankCode = proxyDao.bankDetail?.bankCode
                            bankVO.bankName = proxyDao.bankDetail?.bankName
                            bankVO.bankLogoUrl = proxyDao.bankDetail?.bankLogoUrl

                            proxyVO.bankDetail = bankVO

                            proxyVO.accountNo = proxyDao.accountNo
                            // The maintenance flag is copied through the VO's setter rather than
                            // by property assignment.
                            proxyVO.setAllowMaintenance(proxyDao.isAllowMaintenance)
                            proxyVO
                        }?.toMutableList()
                    duitNowTransferModelVO.proxyListing = proxyVOList

                    // Notify the result
                    this@DuitNowService.notifySuccess(serviceType, duitNowTransferModelVO, listener)
                }

                override fun onError(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    error: SSError,
                ) {
                    this@DuitNowService.setError(showErrorDialog(serviceType, error, listener))
                    notifyFailure(serviceType, this@DuitNowService.getError(), listener)
                }
            })
    }

    /**
     * Sends a favourite action, identified by the id of the VO's favouriteActionType, together
     * with the favourite's details. It returns the action type and favourite detail echoed in the
     * reply.
     */
    fun manageFavourite(
        context: Context,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        listener: ResultListener,
    ) {
        super.setContext(context)

        val duitNowTransferModelDAO = DuitNowTransferModelDAO()
        // favouriteActionType is read without a safe call, so the caller's VO must carry an action
        // type before this method is called.
        duitNowTransferModelDAO.setFavouriteActionTypeId(duitNowTransferModelVO.favouriteActionType.id)

        // The favourite detail DAO is attached to the request even when the VO has no
        // favouriteDetail; in that case it is sent with every field unset.
        val favouriteDetailDAO = FavouriteDetailDAO()
        val favouriteDetailVO = duitNowTransferModelVO.favouriteDetail
        if (favouriteDetailVO != null) {
            favouriteDetailDAO.favId = favouriteDetailVO.favId
            favouriteDetailDAO.favNickName = favouriteDetailVO.favNickName

            // For the favourite's bank only the bank code is sent; the name and logo URL are not
            // copied into the request.
            val bankDAO = BankDAO()
            bankDAO.bankCode = favouriteDetailVO.bankDetail?.bankCode
            favouriteDetailDAO.setBankDetail(bankDAO)

            // Account and transfer types are sent as their code values, while replies turn the
            // received values back into enums through fromId. A null type on the VO is sent as
            // null.
            favouriteDetailDAO.duitNowAccountType =
                favouriteDetailVO.duitNowAccountType?.code
            favouriteDetailDAO.duitNowTransferType =
                favouriteDetailVO.duitNowTransferType?.code
            favouriteDetailDAO.duitNowTransferValue = favouriteDetailVO.duitNowTransferValue
            favouriteDetailDAO.passportIssuingCountryCode = favouriteDetailVO.passportIssuingCountryCode
        }

        duitNowTransferModelDAO.setFavouriteDetail(favouriteDetailDAO)

        // Initiate the request
        ServiceDispatcher.dispatchWithListener(context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDuitNowManageFavourite,
            duitNowTransferModelDAO,
            object : ServiceUrlResolver {

                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    token: String?,
                    transactionId: String?,
                ): String? {
                    return resolveMessage(serviceType, token, transactionId, listener)
                }

            },
            object : ResponseCallback {

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?,
                ) {
                    this@DuitNowService.onResult(serviceType, responseObject)

                    // Copy the response to the response VO
                    val duitNowTransferModelDAO: DuitNowTransferModelDAO =
                        responseObject as DuitNowTransferModelDAO
                    val duitNowTransferModelVO = SSDuitNowTransferModelVO()

                    // The !! throws a NullPointerException if fromId cannot map the action id in
                    // the reply. The listener then receives neither success nor failure from this
                    // callback.
                    duitNowTransferModelVO.favouriteActionType =
                        SSMobileWalletCoreEnumType.FavouriteActionType.fromId(
                            duitNowTransferModelDAO.favouriteActionTypeId
                        )!!

                    // The result always carries a favouriteDetail object; when the reply has none,
                    // all of its fields stay unset.
                    val favouriteDetailVO = SSFavouriteDetailVO()
                    val favouriteDetailDAO = duitNowTransferModelDAO.favouriteDetail
                    if (favouriteDetailDAO != null) {
                        favouriteDetailVO.favId = favouriteDetailDAO.favId
                        favouriteDetailVO.favNickName = favouriteDetailDAO.favNickName

                        // Only the bank code is returned for the favourite here, whereas
                        // fetchRecentFavList also copies the bank name and logo URL.
                        val bankVO = SSBankVO()
                        bankVO.bankCode = favouriteDetailDAO.bankDetail?.bankCode
                        favouriteDetailVO.bankDetail = bankVO

                        favouriteDetailVO.duitNowAccountType =
                            SSMobileWalletCoreEnumType.DuitNowAccountType.fromId(favouriteDetailDAO.duitNowAccountType)
                        favouriteDetailVO.duitNowTransferType =
                            SSMobileWalletCoreEnumType.DuitNowTransferType.fromId(
                                favouriteDetailDAO.duitNowTransferType)
                        // The transfer value is trimmed on the way back, so a value padded with
                        // spaces in the reply reaches the caller without them; the passport
                        // country code is copied untrimmed.
                        favouriteDetailVO.duitNowTransferValue = favouriteDetailDAO.duitNowTransferValue?.trim()
                        favouriteDetailVO.passportIssuingCountryCode = favouriteDetailDAO.passportIssuingCountryCode
                    }
                    duitNowTransferModelVO.favouriteDetail = favouriteDetailVO

                    // Notify the result
                    this@DuitNowService.notifySuccess(serviceType, duitNowTransferModelVO, listener)
                }

                override fun onError(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    error: SSError,
                ) {
                    this@DuitNowService.setError(showErrorDialog(serviceType, error, listener))
                    notifyFailure(serviceType, this@DuitNowService.getError(), listener)
                }
            })
    }

    /**
     * Asks for the fees of a prospective transfer by sending the chosen card id and the transfer
     * details. It returns the card id and balance, plus the transfer detail with transferName,
     * amountAuthorized and processingFee added to the echoed fields.
     */
    fun enquireTransferFees(
        context: Context,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        listener: ResultListener,
    ) {
        super.setContext(context)

        val duitNowTransferModelDAO = DuitNowTransferModelDAO()

        // Only the card id of the selected card is sent; a VO without selectedWalletCard sends a
        // null id.
        val walletCardDAO = WalletCardDAO()
        duitNowTransferModelDAO.setSelectedWalletCard(walletCardDAO)

        walletCardDAO.cardId = duitNowTransferModelVO.selectedWalletCard?.cardId

        val transferDetailDAO = TransferDetailDAO()
        duitNowTransferModelDAO.setTransferDetail(transferDetailDAO)

        // Every transfer field is read through safe calls. A VO without transferDetail therefore
        // produces a request whose transfer fields and bank code are all null, rather than failing
        // here.
        transferDetailDAO.amount = duitNowTransferModelVO.transferDetail?.amount
        transferDetailDAO.rppTrxnId = duitNowTransferModelVO.transferDetail?.rppTrxnId

        val bankDAO = BankDAO()
        transferDetailDAO.setBankDetail(bankDAO)

        bankDAO.bankCode = duitNowTransferModelVO.transferDetail?.bankDetail?.bankCode
        // Account and transfer types go out as code values, or as null when either the detail or
        // the enum is missing.
        transferDetailDAO.duitNowAccountType =
            duitNowTransferModelVO.transferDetail?.duitNowAccountType?.code
        transferDetailDAO.duitNowTransferType =
            duitNowTransferModelVO.transferDetail?.duitNowTransferType?.code
        transferDetailDAO.duitNowTransferValue =
            duitNowTransferModelVO.transferDetail?.duitNowTransferValue
        transferDetailDAO.passportIssuingCountryCode =
            duitNowTransferModelVO.transferDetail?.passportIssuingCountryCode
        transferDetailDAO.transferNote = duitNowTransferModelVO.transferDetail?.transferNote
        transferDetailDAO.transferDesc = duitNowTransferModelVO.transferDetail?.transferDesc

        // Initiate the request
        ServiceDispatcher.dispatchWithListener(context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDuitNowTransferEnquiryWithFees,
            duitNowTransferModelDAO,
            object : ServiceUrlResolver {

                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    token: String?,
                    transactionId: String?,
                ): String? {
                    return resolveMessage(serviceType, token, transactionId, listener)
                }

            },
            object : ResponseCallback {

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?,
                ) {
                    this@DuitNowService.onResult(serviceType, responseObject)

                    // Copy the response to the response VO
                    val duitNowTransferModelDAO: DuitNowTransferModelDAO =
                        responseObject as DuitNowTransferModelDAO
                    val duitNowTransferModelVO = SSDuitNowTransferModelVO()

                    // The result always gets a card object and a transfer detail object; parts
                    // missing from the reply simply leave the matching fields null.
                    val walletCardVO = SSWalletCardVO()
                    val walletCardDAO: WalletCardDAO? = duitNowTransferModelDAO.selectedWalletCard
                    walletCardVO.cardId = walletCardDAO?.cardId
                    walletCardVO.cardBalance = walletCardDAO?.cardBalance
                    duitNowTransferModelVO.selectedWalletCard = walletCardVO

                    val transferDetailVO = SSTransferDetailVO()
                    transferDetailVO.amount = duitNowTransferModelDAO.transferDetail?.amount
                    // transferName and duitNowTransferValue are trimmed, while the note,
                    // description, reference fields and amounts are copied as received.
                    transferDetailVO.transferName =
                        duitNowTransferModelDAO.transferDetail?.transferName?.trim()
                    transferDetailVO.rppTrxnId = duitNowTransferModelDAO.transferDetail?.rppTrxnId
                    transferDetailVO.amountAuthorized =
                        duitNowTransferModelDAO.transferDetail?.amountAuthorized
                    transferDetailVO.processingFee =
                        duitNowTransferModelDAO.transferDetail?.processingFee

                    val bankVO = SSBankVO()
                    bankVO.bankCode = duitNowTransferModelDAO.transferDetail?.bankDetail?.bankCode
                    bankVO.bankName = duitNowTransferModelDAO.transferDetail?.bankDetail?.bankName
                    bankVO.bankLogoUrl =
                        duitNowTransferModelDAO.transferDetail?.bankDetail?.bankLogoUrl
                    transferDetailVO.bankDetail = bankVO

                    // When the reply has no transferDetail, fromId is called with null for both
                    // the account type and the transfer type.
                    transferDetailVO.duitNowAccountType =
                        SSMobileWalletCoreEnumType.DuitNowAccountType.fromId(duitNowTransferModelDAO.transferDetail?.duitNowAccountType)
                    transferDetailVO.duitNowTransferType =
                        SSMobileWalletCoreEnumType.DuitNowTransferType.fromId(
                            duitNowTransferModelDAO.transferDetail?.duitNowTransferType)
                    transferDetailVO.duitNowTransferValue =
                        duitNowTransferModelDAO.transferDetail?.duitNowTransferValue?.trim()
                    transferDetailVO.passportIssuingCountryCode =
                        duitNowTransferModelDAO.transferDetail?.passportIssuingCountryCode
                    transferDetailVO.transferNote =
                        duitNowTransferModelDAO.transferDetail?.transferNote
                    transferDetailVO.transferDesc =
                        duitNowTransferModelDAO.transferDetail?.transferDesc

                    duitNowTransferModelVO.transferDetail = transferDetailVO

                    // Notify the result
                    this@DuitNowService.notifySuccess(serviceType, duitNowTransferModelVO, listener)
                }

                override fun onError(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    error: SSError,
                ) {
                    this@DuitNowService.setError(showErrorDialog(serviceType, error, listener))
                    notifyFailure(serviceType, this@DuitNowService.getError(), listener)
                }
            })
    }

    /**
     * Performs the transfer. Unlike the fee enquiry, it also sends amountAuthorized, and its reply
     * adds a transaction id, a referenceId and a status. When the status code maps to the approved
     * type, the card from the reply is passed to WalletSdkHolder to update its balance.
     */
    fun transfer(
        context: Context,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        listener: ResultListener,
    ) {
        super.setContext(context)

        val duitNowTransferModelDAO = DuitNowTransferModelDAO()

        val walletCardDAO = WalletCardDAO()
        duitNowTransferModelDAO.setSelectedWalletCard(walletCardDAO)

        // Card id and transfer fields are copied with the same null rules as in
        // enquireTransferFees.
        walletCardDAO.cardId = duitNowTransferModelVO.selectedWalletCard?.cardId

        val transferDetailDAO = TransferDetailDAO()
        duitNowTransferModelDAO.setTransferDetail(transferDetailDAO)

        transferDetailDAO.amount = duitNowTransferModelVO.transferDetail?.amount
        transferDetailDAO.rppTrxnId = duitNowTransferModelVO.transferDetail?.rppTrxnId

        val bankDAO = BankDAO()
        transferDetailDAO.setBankDetail(bankDAO)

        bankDAO.bankCode = duitNowTransferModelVO.transferDetail?.bankDetail?.bankCode
        transferDetailDAO.duitNowAccountType =
            duitNowTransferModelVO.transferDetail?.duitNowAccountType?.code
        transferDetailDAO.duitNowTransferType =
            duitNowTransferModelVO.transferDetail?.duitNowTransferType?.code
        transferDetailDAO.duitNowTransferValue =
            duitNowTransferModelVO.transferDetail?.duitNowTransferValue
        transferDetailDAO.passportIssuingCountryCode =
            duitNowTransferModelVO.transferDetail?.passportIssuingCountryCode
        // amountAuthorized is sent only by this method; enquireTransferFees reads it from its
        // reply instead of sending it.
        transferDetailDAO.amountAuthorized =
            duitNowTransferModelVO.transferDetail?.amountAuthorized
        transferDetailDAO.transferNote = duitNowTransferModelVO.transferDetail?.transferNote
        transferDetailDAO.transferDesc = duitNowTransferModelVO.transferDetail?.transferDesc

        // Initiate the request
        ServiceDispatcher.dispatchWithListener(context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDuitNowTransfer,
            duitNowTransferModelDAO,
            object : ServiceUrlResolver {

                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    token: String?,
                    transactionId: String?,
                ): String? {
                    return resolveMessage(serviceType, token, transactionId, listener)
                }

            },
            object : ResponseCallback {

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?,
                ) {
                    this@DuitNowService.onResult(serviceType, responseObject)

                    // Copy the response to the response VO
                    val duitNowTransferModelDAO: DuitNowTransferModelDAO =
                        responseObject as DuitNowTransferModelDAO
                    val duitNowTransferModelVO = SSDuitNowTransferModelVO()

                    // The card VO is filled before the status is examined, because the approved
                    // branch below passes this card, with the cardBalance from the reply, to
                    // WalletSdkHolder.
                    val walletCardVO = SSWalletCardVO()
                    val walletCardDAO: WalletCardDAO? = duitNowTransferModelDAO.selectedWalletCard
                    walletCardVO.cardId = walletCardDAO?.cardId
                    walletCardVO.cardBalance = walletCardDAO?.cardBalance
                    duitNowTransferModelVO.selectedWalletCard = walletCardVO

                    duitNowTransferModelVO.transactionId = duitNowTransferModelDAO.transactionId

                    // Unlike the enquiry result, amount and rppTrxnId are not copied back here,
                    // while referenceId is.
                    val transferDetailVO = SSTransferDetailVO()
                    transferDetailVO.transferName =
                        duitNowTransferModelDAO.transferDetail?.transferName?.trim()
                    transferDetailVO.amountAuthorized =
                        duitNowTransferModelDAO.transferDetail?.amountAuthorized
                    transferDetailVO.processingFee =
                        duitNowTransferModelDAO.transferDetail?.processingFee

                    val bankVO = SSBankVO()
                    bankVO.bankCode = duitNowTransferModelDAO.transferDetail?.bankDetail?.bankCode
                    bankVO.bankName = duitNowTransferModelDAO.transferDetail?.bankDetail?.bankName
                    bankVO.bankLogoUrl =
                        duitNowTransferModelDAO.transferDetail?.bankDetail?.bankLogoUrl
                    transferDetailVO.bankDetail = bankVO

                    transferDetailVO.duitNowAccountType =
                        SSMobileWalletCoreEnumType.DuitNowAccountType.fromId(duitNowTransferModelDAO.transferDetail?.duitNowAccountType)
                    transferDetailVO.duitNowTransferType =
                        SSMobileWalletCoreEnumType.DuitNowTransferType.fromId(
                            duitNowTransferModelDAO.transferDetail?.duitNowTransferType)
                    transferDetailVO.duitNowTransferValue =
                        duitNowTransferModelDAO.transferDetail?.duitNowTransferValue?.trim()
                    transferDetailVO.passportIssuingCountryCode =
                        duitNowTransferModelDAO.transferDetail?.passportIssuingCountryCode
                    transferDetailVO.transferNote =
                        duitNowTransferModelDAO.transferDetail?.transferNote
                    transferDetailVO.transferDesc =
                        duitNowTransferModelDAO.transferDetail?.transferDesc
                    transferDetailVO.referenceId =
                        duitNowTransferModelDAO.transferDetail?.referenceId

                    duitNowTransferModelVO.transferDetail = transferDetailVO

                    // The status is always set on the result; a reply without a status yields an
                    // empty SSStatusVO.
                    val statusVO = SSStatusVO()
                    val statusDAO: StatusDAO? = duitNowTransferModelDAO.status
                    if (statusDAO != null) {
                        // The code is mapped through TransactionStatusType.fromId, and only
                        // TransactionStatusTypeApproved triggers the balance update; any other
                        // code leaves the holder unchanged. The duitNowTransferModelVO inside this
                        // callback is the response VO built above, which shadows the method
                        // parameter.
                        duitNowTransferModelDAO.status?.let { currentStatus ->
                            val code = currentStatus.code
                            statusVO.code = code

                            val transactionStatusType =
                                SSMobileWalletCoreEnumType.TransactionStatusType.fromId(code)
                            if (transactionStatusType == SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved) {
                                // Need to update the balance in the WalletSdkHolder
                                WalletSdkHolder.getInstance().updateWalletCardBalance(duitNowTransferModelVO.selectedWalletCard)
                            }
                        }
                        // The status message is copied whether or not the transfer was approved.
                        statusVO.message = statusDAO.getMessage()
                    }
                    duitNowTransferModelVO.status = statusVO

                    // Notify the result
                    this@DuitNowService.notifySuccess(serviceType, duitNowTransferModelVO, listener)
                }

                override fun onError(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    error: SSError,
                ) {
                    this@DuitNowService.setError(showErrorDialog(serviceType, error, listener))
                    notifyFailure(serviceType, this@DuitNowService.getError(), listener)
                }
            })
    }

    /**
     * Requests a DuitNow P2P QR code for the selected card id and the VO's amount. The reply's
     * barcode data, dynamic flag and expiry time are returned in qrDetail.
     */
    fun requestP2pQr(
        context: Context,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        listener: ResultListener,
    ) {
        super.setContext(context)

        val duitNowTransferModelDAO = DuitNowTransferModelDAO()

        val walletCardDAO = WalletCardDAO()
        duitNowTransferModelDAO.setSelectedWalletCard(walletCardDAO)

        walletCardDAO.cardId = duitNowTransferModelVO.selectedWalletCard?.cardId

        // The amount is passed to the DAO's setter as the caller gave it; no check is made here.
        duitNowTransferModelDAO.setAmount(duitNowTransferModelVO.amount)

        // Initiate the request
        ServiceDispatcher.dispatchWithListener(context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDuitNowP2pQrRequest,
            duitNowTransferModelDAO,
            object : ServiceUrlResolver {

                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    token: String?,
                    transactionId: String?,
                ): String? {
                    return resolveMessage(serviceType, token, transactionId, listener)
                }

            },
            object : ResponseCallback {

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?,
                ) {
                    this@DuitNowService.onResult(serviceType, responseObject)

                    // Copy the response to the response VO
                    val duitNowTransferModelDAO: DuitNowTransferModelDAO =
                        responseObject as DuitNowTransferModelDAO
                    val duitNowTransferModelVO = SSDuitNowTransferModelVO()

                    // qrDetail is always present in the result, even when the reply carries none.
                    val qrDetail = SSDuitNowQRDetailVO()
                    qrDetail.barcodeData = duitNowTransferModelDAO.qrDetail?.barcodeData
                    // The elvis operator makes isDynamicQr false when the reply has no qrDetail or
                    // its flag is null.
                    qrDetail.isDynamicQr = duitNowTransferModelDAO.qrDetail?.isDynamicQr ?: false
                    qrDetail.barcodeExpiryDateTime = duitNowTransferModelDAO.qrDetail?.barcodeExpiryDateTime

                    duitNowTransferModelVO.qrDetail = qrDetail

                    // Notify the result
                    this@DuitNowService.notifySuccess(serviceType, duitNowTransferModelVO, listener)
                }

                override fun onError(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    error: SSError,
                ) {
                    this@DuitNowService.setError(showErrorDialog(serviceType, error, listener))
                    notifyFailure(serviceType, this@DuitNowService.getError(), listener)
                }
            })
    }

    /**
     * Registers a new proxy for the selected card, sending the registration type code, the
     * transfer type code, the transfer value and orgnRegnId.
     */
    fun registerProxy(context: Context, duitNowTransferModelVO: SSDuitNowTransferModelVO, listener: ResultListener) {
        super.setContext(context)

        // Prepare the request
        val duitNowModelDAO = DuitNowTransferModelDAO()
        val cardDAO = WalletCardDAO()
        cardDAO.cardId = duitNowTransferModelVO.selectedWalletCard?.cardId
        // Unlike the older methods, this one fills the card DAO before attaching it, but the
        // request content is the same card id.
        duitNowModelDAO.setSelectedWalletCard(cardDAO)
        val proxyDAO = ProxyDAO()
        proxyDAO.regnType = duitNowTransferModelVO.selectedProxy?.regnType?.code
        proxyDAO.duitNowTransferType = duitNowTransferModelVO.selectedProxy?.duitNowTransferType?.code
        proxyDAO.duitNowTransferValue = duitNowTransferModelVO.selectedProxy?.duitNowTransferValue
        proxyDAO.orgnRegnId = duitNowTransferModelVO.selectedProxy?.orgnRegnId
        duitNowModelDAO.setSelectedProxy(proxyDAO)

        // Initiate the request
        ServiceDispatcher.dispatchWithListener(context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDuitNowNADRegistration,
            duitNowModelDAO,
            object : ServiceUrlResolver {

                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    token: String?,
                    transactionId: String?,
                ): String? {
                    return resolveMessage(serviceType, token, transactionId, listener)
                }

            },
            object : ResponseCallback {

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?,
                ) {
                    // The reply body is not read after onResult. The listener receives a new,
                    // empty SSDuitNowTransferModelVO, so success is signalled only by the
                    // notifySuccess call itself.
                    this@DuitNowService.onResult(serviceType, responseObject)

                    // Copy the response to the response VO
                    val responseVo = SSDuitNowTransferModelVO()
                    this@DuitNowService.notifySuccess(serviceType, responseVo, listener)
                }

                // Failure handling is the same as in every other method: the showErrorDialog
                // result is stored, then passed to notifyFailure.
                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    this@DuitNowService.setError(showErrorDialog(serviceType, error, listener))
                    notifyFailure(serviceType, this@DuitNowService.getError(), listener)
                }
            })
    }

    /**
     * Maintains an existing proxy, identified by its regnId and regnType, for the selected card.
     * As with registration, success returns an empty VO.
     */
    fun maintainProxy(context: Context, duitNowTransferModelVO: SSDuitNowTransferModelVO, listener: ResultListener) {
        super.setContext(context)

        // Prepare the request
        val duitNowModelDAO = DuitNowTransferModelDAO()
        val selectedCardDAO = WalletCardDAO()
        selectedCardDAO.cardId = duitNowTransferModelVO.selectedWalletCard?.cardId
        duitNowModelDAO.setSelectedWalletCard(selectedCardDAO)
        val selectedProxyDAO = ProxyDAO()
        // Unlike registration, this sends the regnId and no transfer type, value or orgnRegnId.
        selectedProxyDAO.regnId = duitNowTransferModelVO.selectedProxy?.regnId
        selectedProxyDAO.regnType = duitNowTransferModelVO.selectedProxy?.regnType?.code
        duitNowModelDAO.setSelectedProxy(selectedProxyDAO)

        // Initiate the request
        ServiceDispatcher.dispatchWithListener(context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDuitNowNADMaintenance,
            duitNowModelDAO,
            object : ServiceUrlResolver {

                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    token: String?,
                    transactionId: String?,
                ): String? {
                    return resolveMessage(serviceType, token, transactionId, listener)
                }

            },
            object : ResponseCallback {

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?,
                ) {
                    // The reply is passed to onResult but is otherwise not converted.
                    this@DuitNowService.onResult(serviceType, responseObject)

                    // Copy the response to the response VO
                    val responseVo = SSDuitNowTransferModelVO()
                    this@DuitNowService.notifySuccess(serviceType, responseVo, listener)
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    this@DuitNowService.setError(showErrorDialog(serviceType, error, listener))
                    notifyFailure(serviceType, this@DuitNowService.getError(), listener)
                }
            })
    }

    /**
     * Fetches the favourite list and the recent transfer list in one request and converts each
     * list separately. Either list is null in the result if the reply lacks it.
     */
    fun fetchRecentFavList(context: Context, bankListingVersion: String, listener: ResultListener) {
        super.setContext(context)

        // Prepare the request
        val duitNowModelDAO = DuitNowTransferModelDAO()

        // Initiate the request
        ServiceDispatcher.dispatchWithListener(context,
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDuitNowRetrieveRecentFavList,
            duitNowModelDAO,
            object : ServiceUrlResolver {

                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    token: String?,
                    transactionId: String?,
                ): String? {
                    return resolveMessage(serviceType, token, transactionId, listener)
                }

            },
            object : ResponseCallback {

                override fun onResult(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    responseObject: Any?,
                ) {
                    this@DuitNowService.onResult(serviceType, responseObject)

                    // Copy the response to the response VO
                    val responseDAO = responseObject as DuitNowTransferModelDAO
                    val responseVo = SSDuitNowTransferModelVO()
                    // Each favourite keeps its id and nickname, gets a full bank object (code,
                    // name, logo URL) even if its bank detail is missing, and has its transferName
                    // and transfer value trimmed.
                    val favouriteDetailDAOList: List<FavouriteDetailDAO>? = responseDAO.favouriteList
                    val favouriteDetailVOList: MutableList<SSFavouriteDetailVO>? =
                        favouriteDetailDAOList?.map { favouriteDetailDAO ->
                            val favouriteDetailVO = SSFavouriteDetailVO()
                            favouriteDetailVO.favId = favouriteDetailDAO.favId
                            favouriteDetailVO.favNickName = favouriteDetailDAO.favNickName
                            favouriteDetailVO.transferName = favouriteDetailDAO.transferName?.trim()
                            // apply fills the new SSBankVO in place and returns it, so the
                            // assignment receives the populated object.
                            favouriteDetailVO.bankDetail = SSBankVO().apply {
                                bankCode = favouriteDetailDAO.bankDetail?.bankCode
                                bankName = favouriteDetailDAO.bankDetail?.bankName
                                bankLogoUrl = favouriteDetailDAO.bankDetail?.bankLogoUrl
                            }
                            favouriteDetailVO.duitNowAccountType = SSMobileWalletCoreEnumType.DuitNowAccountType.fromId(
                                    favouriteDetailDAO.duitNowAccountType)
                            favouriteDetailVO.duitNowTransferType = SSMobileWalletCoreEnumType.DuitNowTransferType.fromId(
                                        favouriteDetailDAO.duitNowTransferType)
                            favouriteDetailVO.duitNowTransferValue = favouriteDetailDAO.duitNowTransferValue?.trim()
                            favouriteDetailVO.passportIssuingCountryCode = favouriteDetailDAO.passportIssuingCountryCode
                            favouriteDetailVO
                        }?.toMutableList()
                    responseVo.favouriteList = favouriteDetailVOList

                    // Recent entries are mapped the same way as favourites, but they carry no
                    // nickname; favId is taken from each TransferDetailDAO.
                    val transferDetailDAOList: List<TransferDetailDAO>? = responseDAO.recentList
                    val transferDetailVOList: MutableList<SSTransferDetailVO>? =
                        transferDetailDAOList?.map { transferDetailDAO ->
                            val transferDetailVO = SSTransferDetailVO()
                            transferDetailVO.favId = transferDetailDAO.favId
                            transferDetailVO.transferName = transferDetailDAO.transferName?.trim()
                            transferDetailVO.bankDetail = SSBankVO().apply {
                                bankCode = transferDetailDAO.bankDetail?.bankCode
                                bankName = transferDetailDAO.bankDetail?.bankName
                                bankLogoUrl = transferDetailDAO.bankDetail?.bankLogoUrl
                            }
                            transferDetailVO.duitNowAccountType = SSMobileWalletCoreEnumType.DuitNowAccountType.fromId(
                                    transferDetailDAO.duitNowAccountType)
                            transferDetailVO.duitNowTransferType = SSMobileWalletCoreEnumType.DuitNowTransferType.fromId(
                                        transferDetailDAO.duitNowTransferType)
                            // Only the name and transfer value are trimmed; the passport issuing
                            // country code is copied as is.
                            transferDetailVO.duitNowTransferValue = transferDetailDAO.duitNowTransferValue?.trim()
                            transferDetailVO.passportIssuingCountryCode = transferDetailDAO.passportIssuingCountryCode
                            transferDetailVO
                        }?.toMutableList()
                    responseVo.recentList = transferDetailVOList

                    // Notify the result
                    this@DuitNowService.notifySuccess(serviceType, responseVo, listener)
                }

                // The failure path matches the other methods.
                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    this@DuitNowService.setError(showErrorDialog(serviceType, error, listener))
                    notifyFailure(serviceType, this@DuitNowService.getError(), listener)
                }
            })
    }

    /**
     * Holds the one shared service, which is created on first use.
     */
    companion object {

        /**
         * Stays null until the first sharedInstance read; the init block relies on this, asserting
         * that the field is still null while a constructor runs.
         */
        private var instance: DuitNowService? = null

        /**
         * Get the shared instance, creating it on first use
         *
         * @return the shared [DuitNowService]
         */
        @JvmStatic
        val sharedInstance: DuitNowService
            get() {
                // The unlocked check skips locking once the instance exists. The check repeated
                // inside the class lock stops a thread that waited for the lock from building a
                // second instance, which the init assertion would reject.
                if (instance == null) {
                    synchronized(DuitNowService::class.java) {
                        if (instance == null) {
                            // The constructor, including its init assertion, finishes while
                            // instance is still null; only then is the new object assigned.
                            instance = DuitNowService()
                        }
                    }
                }

                // After the branch above the field has been assigned, so the !! only converts the
                // type for the return.
                return instance!!
            }
    }
}
