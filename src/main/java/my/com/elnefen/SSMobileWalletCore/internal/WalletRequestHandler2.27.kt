package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

internal class WalletRequestHandler {
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var otp: OtpDAO? = null

    private var userSession: UserSessionCreatedDataDAO? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private val banks: List<BankDAO> = ArrayList()
    private var favourites: List<FavouriteDetailDAO>? = null
    private var proxies: List<ProxyDAO> = ArrayList()

    private fun buildSpendingResponse2(
        serviceType: SSMobileWalletCoreImpl.CoreServiceType,
        request: Any?
    ): Any? {

        try {
            val requestDAO = request as BaseDAO // request object
            val messageDAO = requestDAO.messageObject as MessageDAO
            val requestModel = messageDAO.requestModel as SpendingModelDAO
            val responseMessage = MessageDAO()
            val responseModel = SpendingModelDAO()
            val spendingDetail = SpendingDetailDAO()
            spendingDetail.amount = StringDecoder.copyValueOf("", 53)
            spendingDetail.productDesc = StringDecoder.copyValueOf("", 37)
            spendingDetail.channelTypeId =
                SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingCustomerPresentedDynamic.id
            responseModel.spendingDetail = spendingDetail

            val requestWalletCard = requestModel.selectedWalletCard!!
            val walletCard = findWalletCard(requestWalletCard.cardId)
            val selectedWalletCard = WalletCardDAO()
            selectedWalletCard.cardId = walletCard!!.cardId
            selectedWalletCard.frozenBalance = walletCard.frozenBalance
            responseModel.selectedWalletCard = selectedWalletCard

            if (requestModel.transactionRequestId == StringDecoder.copyValueOf("", 115)) {
                responseMessage.error = BaseServiceErrorDAO()
                responseMessage.error.code = StringDecoder.copyValueOf("", 73)
                responseMessage.error.message = StringDecoder.copyValueOf("", 34)
                responseModel.transactionId = StringDecoder.copyValueOf("", 52)
            } else if (requestModel.transactionRequestId == StringDecoder.copyValueOf("", 87)) {
                val status = StatusDAO()
                status.code =
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeProcessing.id
                status.message = StringDecoder.copyValueOf("", 31)
                responseModel.status = status
                responseModel.transactionId = StringDecoder.copyValueOf("", 97)
            } else {
                // approved
                val status = StatusDAO()
                status.code =
                    SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
                status.message = StringDecoder.copyValueOf("", 117)
                responseModel.status = status

                adjustCardBalance(
                    responseModel.selectedWalletCard!!.cardId,
                    responseModel.spendingDetail!!.amount,
                    false
                )

                selectedWalletCard.cardBalance = walletCard.cardBalance
                responseModel.selectedWalletCard = selectedWalletCard

                responseModel.spendingDetail!!.merchantName = StringDecoder.copyValueOf("", 95)

                val transaction = createSpendingTransaction(responseModel)
                responseModel.spendingDetail!!.approvalCode = transaction.spendingDetail!!.approvalCode
                responseModel.transactionId = transaction.transactionId
                responseModel.transactionRequestId = null
            }

            responseMessage.responseModel = responseModel
            return responseMessage
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    @Throws(SSError::class)
    private fun buildProxyListingResponse(
        serviceType: SSMobileWalletCoreImpl.CoreServiceType,
        request: Any?
    ): Any? {

        try {
            val responseMessage = MessageDAO()
            val requestDAO = request as BaseDAO // request object
            val messageDAO = requestDAO.messageObject as MessageDAO
            val requestModel = messageDAO.requestModel as DuitNowTransferModelDAO
            val responseModel = DuitNowTransferModelDAO()
            responseModel.proxyListing = proxies
            responseMessage.responseModel = responseModel
            return responseMessage
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    private fun buildBarcodeSpendingResponse(
        serviceType: SSMobileWalletCoreImpl.CoreServiceType,
        request: Any?
    ): Any? {
        val requestDAO = request as BaseDAO // request object
        val messageDAO = requestDAO.messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as SpendingModelDAO
        val responseMessage = MessageDAO()
        val responseModel = SpendingModelDAO()
        val requestWalletCard = requestModel.selectedWalletCard!!
        val walletCard = findWalletCard(requestWalletCard.cardId)
        val selectedWalletCard = WalletCardDAO()
        selectedWalletCard.cardId = walletCard!!.cardId
        selectedWalletCard.cardBalance = walletCard.cardBalance
        selectedWalletCard.frozenBalance = walletCard.frozenBalance
        responseModel.selectedWalletCard = selectedWalletCard
        val currentMobileNo = getCurrentMobileNo()
        val barcodeData =
            QrCodeSamples.generateQrCode(
                currentMobileNo,
                requestModel.selectedWalletCard!!.cardId,
                userSession!!.userProfile!!.fullName,
                userSession!!.userProfile!!.mobileNo,
                userSession!!.userProfile!!.walletProfileList!![0].email
            )
        val spendingDetail = SpendingDetailDAO()
        spendingDetail.barcodeData = barcodeData
        spendingDetail.channelTypeId = requestModel.spendingDetail!!.channelTypeId
        responseModel.spendingDetail = spendingDetail

        if (spendingDetail.barcodeData != null && !StringFormatUtil.isEmptyString(spendingDetail.barcodeData)) {
            if (requestModel.spendingDetail!!.amount != null) {
                if (requestModel.spendingDetail!!.amount == StringDecoder.copyValueOf("", 50)) {
                    responseModel.transactionRequestId = StringDecoder.copyValueOf("", 124)
                }
            } else {
                responseModel.transactionRequestId = StringDecoder.copyValueOf("", 107)
            }
        } else {
            responseModel.transactionRequestId = StringDecoder.copyValueOf("", 125)
        }

        responseMessage.responseModel = responseModel

        return responseMessage
    }

    @Throws(SSError::class)
    private fun updateProxyStatus(serviceType: SSMobileWalletCoreImpl.CoreServiceType, request: Any?): Any? {
        try {
            val responseMessage = MessageDAO()
            val requestDAO = request as BaseDAO // request object
            val messageDAO = requestDAO.messageObject as MessageDAO
            val requestModel = messageDAO.requestModel as DuitNowTransferModelDAO

            for ((i, proxy) in proxies.withIndex()) {
                if (proxy.regnId == requestModel.selectedProxy?.regnId) {
                    when (requestModel.selectedProxy?.regnType) {
                        SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeSuspend.code -> {
                            proxies[i].proxyStatus =
                                SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspended.code
                        }
                        SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeDeactivate.code -> {
                            proxies[i].proxyStatus =
                                SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusInactive.code
                        }
                        SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeReactivate.code -> {
                            proxies[i].proxyStatus =
                                SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive.code
                        }
                    }
                }
            }
            responseMessage.responseModel = DuitNowTransferModelDAO()
            return responseMessage
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    @Throws(SSError::class)
    private fun buildApprovedSpendingResponse(
        serviceType: SSMobileWalletCoreImpl.CoreServiceType,
        request: Any?
    ): Any? {

        try {

            val requestDAO = request as BaseDAO // request object
            val messageDAO = requestDAO.messageObject as MessageDAO
            val requestModel = messageDAO.requestModel as SpendingModelDAO
            val responseMessage = MessageDAO()
            val responseModel = SpendingModelDAO()
            val prevWalletCardDAO = findWalletCard(requestModel.selectedWalletCard?.cardId)
            responseModel.selectedWalletCard = requestModel.selectedWalletCard

            val spendingDetail = SpendingDetailDAO()
            spendingDetail.channelTypeId = 119
            spendingDetail.merchantId = StringDecoder.copyValueOf("", 36)
            spendingDetail.terminalId = StringDecoder.copyValueOf("", 87)
            spendingDetail.merchantName = StringDecoder.copyValueOf("", 76)
            spendingDetail.qrCodeType = StringDecoder.copyValueOf("", 13)
            spendingDetail.rppTrxnId = StringDecoder.copyValueOf("", 86)
            spendingDetail.isDomesticQr = false
            spendingDetail.isDynamicQr = false
            spendingDetail.foreignCurrencyCode = StringDecoder.copyValueOf("", 38)
            spendingDetail.foreignCurrencyRate = StringDecoder.copyValueOf("", 97)
            responseModel.spendingDetail = spendingDetail

            requestModel.selectedWalletCard?.cardBalance = prevWalletCardDAO?.cardBalance

            val status = StatusDAO()
            status.code =
                SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
            status.message = StringDecoder.copyValueOf("", 70)
            responseModel.status = status

            responseMessage.responseModel = responseModel
            return responseMessage
        } catch (e: ProcessingFailure) {
        }
        return null
    }
}
