package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.DuitNowQRDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProxyDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

internal class WalletRequestHandler2 {

    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var favouriteDetails: MutableList<FavouriteDetailDAO>? = null
    private var transferDetails: MutableList<TransferDetailDAO>? = null
    private var proxies: MutableList<ProxyDAO>
    private val authMode: PaymentCodeType
    private val channelName: String
    private val allowOffline: Boolean

    // Update DuitNow NAD proxy details (register/update)
    @Throws(SSError::class)
    private fun updateProxyDetails(action: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any {
        val response = MessageDAO()
        val messageModel = (request as BaseDAO).messageObject as MessageDAO
        val modelDao = messageModel.requestModel as DuitNowTransferModelDAO

        if (modelDao.selectedProxy?.orgnRegnId == null) {
            val proxy = proxies[0]
            proxy.regnId = ""
            proxy.duitNowTransferType = SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeMobileNo.code
            proxy.duitNowTransferValue = modelDao.selectedProxy?.duitNowTransferValue
            proxy.proxyStatus = SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive.code
            proxy.bankDetail = BankDAO().apply {
                bankCode = StringDecoder.copyValueOf("", 109)
                bankName = StringDecoder.copyValueOf("", 98)
                bankLogoUrl = ""
            }
            proxy.accountNo = StringDecoder.copyValueOf("", 39)
            proxy.allowMaintenance = true
        } else {
            proxies.forEachIndexed { index, p ->
                if (p.regnId == modelDao.selectedProxy?.orgnRegnId) {
                    proxies[index].regnId = modelDao.selectedProxy?.orgnRegnId
                    proxies[index].duitNowTransferType = SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeMobileNo.code
                    proxies[index].duitNowTransferValue = modelDao.selectedProxy?.duitNowTransferValue
                    proxies[index].proxyStatus = SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive.code
                    proxies[index].bankDetail = BankDAO().apply {
                        bankCode = StringDecoder.copyValueOf("", 91)
                        bankName = StringDecoder.copyValueOf("", 108)
                        bankLogoUrl = ""
                    }
                    proxies[index].accountNo = StringDecoder.copyValueOf("", 3)
                    proxies[index].allowMaintenance = true
                }
            }
        }
        response.responseModel = DuitNowTransferModelDAO()
        return response
    }

    /**
     * Build merchant‑group spending instruction (Payment)
     *
     * The resulting SpendingModelDAO contains a SpendingDetailDAO populated
     * according to the QR code type and auth mode.
     */
    @Throws(SSError::class)
    private fun buildMerchantGroupMessage(
        action: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val messageModel = (request as BaseDAO).messageObject as MessageDAO
        val modelDao = messageModel.requestModel as SpendingModelDAO

        val messageModelReq = MessageDAO()
        val modelDaoReq = SpendingModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardBalance = findWalletCard(modelDao.selectedWalletCard?.cardId)?.cardBalance
        walletCardDAO.cardId = modelDao.selectedWalletCard?.cardId
        modelDaoReq.selectedWalletCard = walletCardDAO

        try {
            val detail = SpendingDetailDAO()

            // Basic merchant identifiers
            detail.merchantId   = StringDecoder.copyValueOf("", 99)
            detail.terminalId   = StringDecoder.copyValueOf("", 123)
            detail.merchantName = StringDecoder.copyValueOf("", 41)
            detail.productDesc = modelDao.spendingDetail!!.productDesc

            when (authMode) {
                // ---------- Merchant‑presented static QR ----------
                PaymentCodeType.STATIC_FP -> {
                    if (modelDao.spendingDetail?.amount != null && modelDao.spendingDetail?.amount?.isNotEmpty() == true) {
                        detail.amountAuthorized = modelDao.spendingDetail?.amount
                        detail.barcodeDataAmount = modelDao.spendingDetail?.amount
                    }
                    detail.retriggerRequired = false
                    detail.domesticQr        = true
                    detail.qrCodeType        = StringDecoder.copyValueOf("", 6)
                    detail.channelTypeId     =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingMerchantPresentedStatic.id
                }

                // ---------- Merchant‑presented dynamic QR ----------
                PaymentCodeType.DYNAMIC_FP -> {
                    detail.amountAuthorized     = StringDecoder.copyValueOf("", 38)
                    detail.retriggerRequired       = false
                    detail.barcodeDataAmount       = StringDecoder.copyValueOf("", 32)
                    detail.domesticQr              = true
                    detail.dynamicQr               = true
                    detail.qrCodeType              = StringDecoder.copyValueOf("", 114)
                    detail.channelTypeId           =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingMerchantPresentedDynamic.id
                }
                PaymentCodeType.STATIC_DUITNOW -> {
                    if (allowOffline) {
                        if (modelDao.spendingDetail?.amount != null && modelDao.spendingDetail?.amount?.isNotEmpty() == true) {
                            detail.amountAuthorized =
                                addAmounts(
                                    modelDao.spendingDetail?.amount,
                                    StringDecoder.copyValueOf("", 39)
                                )
                            detail.barcodeDataAmount =
                                modelDao.spendingDetail?.amount
                            detail.processingFee =
                                StringDecoder.copyValueOf("", 111)
                        }
                        detail.retriggerRequired = true
                    } else {
                        if (modelDao.spendingDetail?.amount != null && modelDao.spendingDetail?.amount?.isNotEmpty() == true) {
                            detail.amountAuthorized = modelDao.spendingDetail?.amount
                            detail.barcodeDataAmount = modelDao.spendingDetail?.amount
                        }
                        detail.retriggerRequired = false
                    }
                    detail.domesticQr = true
                    detail.rppTrxnId = StringDecoder.copyValueOf("", 37)
                    detail.qrCodeType = StringDecoder.copyValueOf("", 74)
                    detail.channelTypeId =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeP2PQRStaticDuitNow.id
                }
                PaymentCodeType.DYNAMIC_DUITNOW -> {
                    if (allowOffline) {
                        detail.amountAuthorized =
                            StringDecoder.copyValueOf("", 119)
                        detail.barcodeDataAmount =
                            StringDecoder.copyValueOf("", 126)
                        detail.processingFee =
                            StringDecoder.copyValueOf("", 95)
                        detail.retriggerRequired = false
                    } else {
                        detail.amountAuthorized =
                            StringDecoder.copyValueOf("", 60)
                        detail.barcodeDataAmount =
                            StringDecoder.copyValueOf("", 1)
                        detail.retriggerRequired = false
                    }
                    detail.domesticQr    = true
                    detail.dynamicQr     = true
                    detail.rppTrxnId     = StringDecoder.copyValueOf("", 37)
                    detail.qrCodeType    = StringDecoder.copyValueOf("", 30)
                    detail.channelTypeId =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeP2PQRDynamicDuitNow.id
                }
                PaymentCodeType.STATIC_DUITNOW_CROSSBORDER -> {
                    if (modelDao.spendingDetail?.amount != null && modelDao.spendingDetail?.amount?.isNotEmpty() == true) {
                        detail.amountAuthorized =
                            modelDao.spendingDetail?.amount
                        detail.barcodeDataAmount       =
                            modelDao.spendingDetail?.amount
                        detail.foreignAmountAuthorized =
                            applyFeeRate(modelDao.spendingDetail?.amount)
                    }
                    detail.retriggerRequired   = true
                    detail.domesticQr          = false
                    detail.rppTrxnId           =
                        StringDecoder.copyValueOf("", 71)
                    detail.qrCodeType          =
                        StringDecoder.copyValueOf("", 124)
                    detail.foreignCurrencyRate = channelName
                    detail.foreignCurrencyCode =
                        StringDecoder.copyValueOf("", 3)
                    detail.channelTypeId       =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingStaticMerchantQRCodeDuitNow.id
                }
                PaymentCodeType.DYNAMIC_DUITNOW_CROSSBORDER -> {
                    detail.amountAuthorized        =
                        StringDecoder.copyValueOf("", 33)
                    detail.foreignAmountAuthorized =
                        StringDecoder.copyValueOf("", 58)
                    detail.barcodeDataAmount       =
                        StringDecoder.copyValueOf("", 93)
                    detail.retriggerRequired   = false
                    detail.domesticQr          = false
                    detail.dynamicQr           = true
                    detail.rppTrxnId           =
                        StringDecoder.copyValueOf("", 76)
                    detail.qrCodeType          =
                        StringDecoder.copyValueOf("", 113)
                    detail.foreignCurrencyRate = channelName
                    detail.foreignCurrencyCode =
                        StringDecoder.copyValueOf("", 121)
                    detail.channelTypeId       =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingDynamicMerchantQRCodeDuitNow.id
                }
            }

            modelDaoReq.spendingDetail = detail
        } catch (e: Exception) {
            // Errors are ignored; the response then carries no spending detail
        }

        messageModelReq.responseModel = modelDaoReq
        return messageModelReq
    }

    /**
     * Build DuitNow QR generation response
     *
     * @param action   : CoreServiceRegistry.ServiceEndpoint
     * @param request  : BaseDAO
     */
    @Throws(SSError::class)
    private fun buildDuitNowQrResponse(action: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any {
        val response = MessageDAO()

        val messageModel = (request as BaseDAO).messageObject as MessageDAO
        val requestModel = messageModel.requestModel as DuitNowTransferModelDAO

        val duitNowTransferModelDAO = DuitNowTransferModelDAO()

        val qrDetailDAO = DuitNowQRDetailDAO()

        // Build dynamic/static QR logic
        if (!StringFormatUtil.isEmptyString(requestModel.amount)) {
            qrDetailDAO.isDynamicQr = true
        }

        // Generate a random barcode data string
        val random = SecureRandom().asKotlinRandom()
        qrDetailDAO.barcodeData = if (qrDetailDAO.isDynamicQr) ((1000000000 + random.nextLong(9_000_000_000)).toString())
                                   else ((100000000 + random.nextInt(900_000_000)).toString())

        // Expire after one minute
        val currentTimeInMillis = System.currentTimeMillis()
        val expiryTime = currentTimeInMillis + 60000
        qrDetailDAO.barcodeExpiryDateTime = expiryTime.toString()

        duitNowTransferModelDAO.qrDetail = qrDetailDAO

        // Set the response model
        response.responseModel = duitNowTransferModelDAO
        return response
    }

}
