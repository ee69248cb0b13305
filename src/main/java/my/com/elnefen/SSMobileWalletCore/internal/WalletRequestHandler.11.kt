package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.internal.BaseRequestSender.RequestContext
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler : BaseRequestSender() {

    private fun sendDirectSpending(payload: RequestContext): Any {
        val model = payload.payload as DirectSpendingModelDAO
        model.transactionRequestId = getSessionToken()
        // Prepare MessageDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        if (model.transactionRequestId != null) {
            model.transactionBeginProcess = WalletSession.instance.transactionBeginProcess
        }
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        val responseModel = response.responseModel as DirectSpendingModelDAO
        clearSecret()
        return responseModel
    }

    private fun sendWalletTransfer(payload: RequestContext): Any {
        val model = payload.payload as WalletTransferModelDAO
        val request = MessageDAO()
        request.walletId = WalletSession.instance.walletId
        request.setRequestModel(model)
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel as WalletTransferModelDAO
    }

    private fun checkDirectSpendingStatus(requestContext: RequestContext): Boolean {
        coreLogger?.debug(StringDecoder.copyValueOf("", 52))
        if (!StringFormatUtil.isEmptyString(getSessionToken())) {
            coreLogger?.debug(StringDecoder.copyValueOf("", 16))
            val model = DirectSpendingModelDAO()
            model.transactionRequestId = getSessionToken()
            model.setAsyncCheck(true)
            val request = MessageDAO()
            request.setRequestModel(model)

            try {
                model.transactionBeginProcess = WalletSession.instance.transactionBeginProcess
                request.walletId = WalletSession.instance.walletId
                val response = processServiceRequest(
                    CoreServiceDispatcher.CoreServiceType.CoreServiceTypeDirectSpendingCheckStatus,
                    request,
                    requestContext
                ) as MessageDAO
                val responseModel = response.responseModel as DirectSpendingModelDAO
                clearSecret()
                coreLogger?.debug(StringDecoder.copyValueOf("", 116))
            } catch (e: SSError) {
                coreLogger?.error(StringDecoder.copyValueOf("", 5))
                throw e
            }
        }
        return true
    }

    private fun sendWalletCardRequest(payload: RequestContext): Any {
        val model = payload.payload as WalletCardModelDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        val responseModel = response.responseModel as WalletCardModelDAO
        return responseModel
    }

    private fun sendDuitNowTransfer2(payload: RequestContext): Any {
        val request = MessageDAO()
        request.setRequestModel(payload.payload as DuitNowTransferModelDAO)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel
    }

    private fun sendUpdateProfile(payload: RequestContext): Any {
        val model = payload.payload as UpdateProfileModelDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel as UpdateProfileModelDAO
    }

    private fun sendDuitNowPayment(payload: RequestContext): Any {
        val request = MessageDAO()
        request.setRequestModel(payload.payload as DuitNowTransferModelDAO)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel
    }

    private fun sendWalletCardUpdate(payload: RequestContext): Any {
        val model = payload.payload as WalletCardModelDAO
        val request = MessageDAO()
        request.setRequestModel(model)
        request.walletId = WalletSession.instance.walletId
        val response = processServiceRequest(
            serviceType = payload.serviceType,
            request = request,
            requestContext = payload
        ) as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    // Routes the request to the handler of its service type; an aborted request yields null.
    override fun executeInBackground(context: RequestContext?): Any? {
        try {
            val serviceType = context?.serviceType
            val serviceCase = if (serviceType == null) -1 else ServiceTypeMapping.serviceCases[serviceType.ordinal]
            return when (serviceCase) {
                1 -> handleServiceCase1(context!!)
                2 -> handleServiceCase2(context!!)
                3 -> handleServiceCase3(context!!)
                4 -> handleServiceCase4(context!!)
                5 -> handleServiceCase5(context!!)
                6 -> handleServiceCase6(context!!)
                7 -> handleServiceCase7(context!!)
                8 -> handleServiceCase8(context!!)
                9 -> handleServiceCase9(context!!)
                10 -> registerAccount(context!!)
                11 -> handleServiceCase11(context!!)
                12 -> handleServiceCase12(context!!)
                13 -> handleServiceCase13(context!!)!!
                14 -> querySpending(context!!)
                15 -> getSpendingDetail(context!!)
                16 -> getSpendingReport(context!!)
                17 -> fetchSpending(context!!)
                18 -> handleServiceCase18(context!!)
                19 -> handleServiceCase19(context!!)
                20 -> handleServiceCase20(context!!)
                21 -> handleServiceCase21(context!!)
                22 -> handleServiceCase22(context!!)
                23 -> handleServiceCase23(context!!)
                24 -> handleServiceCase24(context!!)
                25 -> requestWalletCard(context!!)
                26 -> handleServiceCase26(context!!)
                27 -> handleServiceCase27(context!!)
                28 -> handleServiceCase28(context!!)
                29 -> handleServiceCase29(context!!)
                30 -> getMerchant(context!!)
                31 -> handleServiceCase31(context!!)
                32, 33 -> sendDirectSpending(context!!)
                34, 35 -> handleServiceCases34And35(context!!)
                36 -> handleServiceCase36(context!!)
                37 -> getSpendingStatement(context!!)
                38 -> getSpendingModel(context!!)
                39 -> if (FeatureToggle.isEnabled()) {
                    handleServiceCase39Enabled(context!!)
                } else {
                    handleServiceCase39(context!!)
                }
                40, 41 -> handleServiceCases40And41(context!!)
                42, 43 -> handleServiceCases42And43(context!!)
                44 -> handleServiceCase44(context!!)
                45, 46 -> handleServiceCases45And46(context!!)
                47 -> handleServiceCase47(context!!)
                48 -> handleServiceCase48(context!!)
                49 -> handleServiceCase49(context!!)
                50 -> getTransactionHistory(context!!)
                51 -> handleServiceCase51(context!!)
                52 -> handleServiceCase52(context!!)
                53 -> handleServiceCases53And54(context!!)
                54 -> handleServiceCases53And54(context!!)
                55 -> handleServiceCase55(context!!)
                56 -> sendWalletTransfer(context!!)
                57 -> handleServiceCase57(context!!)
                58 -> handleServiceCase58(context!!)
                59 -> handleServiceCase59(context!!)
                60 -> handleServiceCase60(context!!)
                61 -> handleServiceCase61(context!!)
                62 -> handleServiceCase62(context!!)
                63 -> handleServiceCase63(context!!)
                64 -> handleServiceCase64(context!!)
                65 -> handleServiceCase65(context!!)
                66 -> handleServiceCase66(context!!)
                67 -> sendUpdateProfile(context!!)
                68 -> updateProfile(context!!)
                69 -> handleServiceCase69(context!!)
                70 -> handleServiceCase70(context!!)
                71 -> handleServiceCase71(context!!)
                72 -> handleServiceCase72(context!!)
                73 -> fetchWalletCard(context!!)
                74 -> requestOtp3(context!!)
                75 -> handleServiceCase75(context!!)
                76 -> sendWalletCardRequest(context!!)
                77 -> handleServiceCase77(context!!)
                78 -> handleServiceCase78(context!!)
                79 -> sendWalletCardUpdate(context!!)
                80 -> handleServiceCase80(context!!)
                81 -> handleServiceCase81(context!!)
                82 -> handleServiceCase82(context!!)
                83 -> handleServiceCase83(context!!)
                84 -> handleServiceCase84(context!!)
                85 -> handleServiceCase85(context!!)
                86 -> verifyOtp(context!!)
                87 -> performWalletAction(context!!)
                88 -> handleServiceCase88(context!!)
                89 -> registerUser(context!!)
                90 -> handleServiceCase90(context!!)
                91 -> handleServiceCase91(context!!)
                92 -> handleServiceCase92(context!!)
                93 -> handleServiceCase93(context!!)
                94 -> handleServiceCase94(context!!)
                95 -> handleServiceCase95(context!!)
                96 -> handleServiceCase96(context!!)
                97 -> requestLogin(context!!)
                98 -> handleServiceCase98(context!!)
                99 -> bindCard(context!!)
                100 -> updateWalletCard(context!!)
                101 -> handleServiceCase101(context!!)
                102 -> handleServiceCase102(context!!)
                103 -> handleServiceCase103(context!!)
                104 -> transferDuitNow(context!!)
                105 -> confirmDuitNowTransfer(context!!)
                106 -> submitDuitNowTransfer(context!!)
                107 -> cancelDuitNowTransfer(context!!)
                108 -> sendDuitNowTransfer2(context!!)
                109 -> checkDuitNowTransfer(context!!)
                110 -> requestDuitNowTransfer(context!!)
                111 -> sendDuitNowPayment(context!!)
                112 -> sendDuitNowTransfer(context!!)
                113 -> handleServiceCase113(context!!)
                114 -> loginUser(context!!)
                else -> {
                    coreLogger?.error(StringDecoder.copyValueOf("", 32))
                    throw SSError(
                        StringDecoder.copyValueOf("", 95),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 70),
                        null, null, null, null
                    )
                }
            }
        } catch (e: RequestAbortedException) {
            return null
        }
    }
}
