package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.HceWalletManager
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.ParameterLoader
import my.com.elnefen.SSMobileWalletCore.internal.RegistrationManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletCore.internal.TopUpHandler
import my.com.elnefen.SSMobileWalletCore.internal.WalletSession
import my.com.elnefen.SSMobileWalletCore.internal.WalletSpendingService
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

class WalletSdkController private constructor() {

    private val apiTypes = arrayOf<WalletSdkApiType>()

    // Wallet action entry points: each one checks its input, logs and passes the request on
    // to the SDK's services.
    class WalletActions {

        @Throws(NullArgumentException::class)
        fun enableHce(context: Activity, inputVO: SSWalletCardModelVO, listener: SSWalletSdkListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 112))
            }

            var errorStr = ""

            try {
                errorStr = StringDecoder.copyValueOf("", 13)
                ParameterLoader.check(inputVO.selectedWalletCard!!.cardId)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }


            if (getWalletConfig(listener) != null) {
                getWalletConfig(listener)?.let {
                    val partnerTrxFeatureConfigDAO = it.partnerTrxFeatureConfig
                    partnerTrxFeatureConfigDAO?.let { trxFeatureConfig ->
                        if (!trxFeatureConfig.isHceEnabled) return
                    }
                }

                if (checkVersionSafe(getInstance(), listener)) {
                    HceWalletManager.getInstance().suspendToken(context, inputVO, listener)
                }
            }
        }


        @Throws(NullArgumentException::class)
        fun shutdownService(listener: SSWalletSdkListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 47))
            }

            WalletSpendingService.getInstance().fetchBillPaymentList(listener)
        }


        @Throws(NullArgumentException::class)
        fun issueCard(context: Activity, inputVO: SSWalletCardModelVO, listener: SSWalletSdkListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 33))
            }

            initContext(context, listener)

            var errorStr = ""
            try {

                val walletCard = WalletSession.getInstance().getWalletCardAt(inputVO.selectedWalletCard?.issueCardId ?: -1)
                if (walletCard?.cardType != SSMobileWalletCoreEnumType.CardType.CardTypeJcb &&
                        walletCard?.cardFormType != SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual) {
                    errorStr = StringDecoder.copyValueOf("", 20)
                    ParameterLoader.check(inputVO.deliveryAddress)
                }

                errorStr = StringDecoder.copyValueOf("", 55)
                ParameterLoader.check(inputVO.selectedWalletCard)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformIssueCard)
            dispatchRequest(getInstance(), inputVO.walletId, false, CardIssueTask(listener, context, inputVO))
        }


        @Throws(NullArgumentException::class)
        fun verifyP2pTransfer(context: Activity, inputVO: SSWalletTransferModelVO, listener: SSWalletSdkListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 71))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 33)
                ParameterLoader.check(inputVO)

                errorStr = StringDecoder.copyValueOf("", 117)
                ParameterLoader.check(inputVO.p2pList)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformVerifyP2P)
            dispatchRequest(getInstance(), inputVO.walletId, false, CheckedP2PTransferTask(listener, context, inputVO))
        }


        @Throws(NullArgumentException::class)
        fun setupCdcvmPin(context: Activity, pin: String, design: SSDesignVO, listener: SSWalletSdkCdcvmListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 34))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 22)
                ParameterLoader.check(design)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformSetupCdcvmPIN)
            dispatchRequest(getInstance(), pin, false, CdcvmOperationAltCallback(context, pin, design, listener))
        }

        fun stopService() {
            try {
                if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                    SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 91))
                }
                CardActionController.getInstance().hideCardView()
            } catch (error: WalletFaultDowel) { }
        }

        fun stopSession() {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 45))
            }

            RegistrationManager.getInstance().dismissUi()
        }

        @Throws(NullArgumentException::class)
        fun confirmSpending(context: Activity, inputVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 72))
            }

            initContext(context, listener)

            var errorStr = ""
            try {

                errorStr = StringDecoder.copyValueOf("", 7)
                ParameterLoader.check(inputVO)
                errorStr = StringDecoder.copyValueOf("", 93)
                ParameterLoader.check(inputVO.selectedWalletCard)
                errorStr = StringDecoder.copyValueOf("", 8)
                ParameterLoader.check(inputVO.spendingDetail)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            if (!SpendingManager.getInstance().isSpendingInProgress) {
                showInvalidWorkflowSafe(getInstance(),  StringDecoder.copyValueOf("", 111), listener)
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeSpending, listener)) return

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformConfirmSpending)
            dispatchRequest(getInstance(), inputVO.walletId, false, SpendingQrCallback2(listener, context, inputVO))
        }

        @Throws(NullArgumentException::class)
        fun confirmSpendingChecked(context: Activity, inputVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 25))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 112)
                ParameterLoader.check(inputVO)
                errorStr = StringDecoder.copyValueOf("", 74)
                ParameterLoader.check(inputVO.selectedWalletCard)
                errorStr = StringDecoder.copyValueOf("", 45)
                ParameterLoader.check(inputVO.spendingDetail)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            if (!SpendingManager.getInstance().isProcessing) {
                showInvalidWorkflowSafe(getInstance(), StringDecoder.copyValueOf("", 123), listener)
                return
            }

            if (SpendingManager.getInstance().isCrossBorderQr && !SpendingManager.getInstance().isReady) {
                showInvalidWorkflowSafe(getInstance(), StringDecoder.copyValueOf("", 117), listener)
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeSpending, listener)) return

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformConfirmSpending)
            dispatchRequest(getInstance(), inputVO.walletId, false, SpendingListenerCallback(listener, context, inputVO))
        }

        @Throws(NullArgumentException::class)
        fun transferP2P(context: Activity, inputVO: SSWalletTransferModelVO, listener: SSWalletSdkListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 26))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 105)
                ParameterLoader.check(inputVO)
                errorStr = StringDecoder.copyValueOf("", 16)
                ParameterLoader.check(inputVO.selectedWalletCard)
                errorStr = StringDecoder.copyValueOf("", 79)
                ParameterLoader.check(inputVO.p2pList)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            val sendsMoney = inputVO.p2pList?.any { trv ->
                val requestStatus = trv.transferRequestDetail?.transferRequestStatus
                requestStatus == null || requestStatus == SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove
            } ?: false

            // CDCVM is required whenever the list holds a transfer that sends money: a direct transfer or an approved request.
            if (sendsMoney) {
                if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeP2PSendMoney, listener)) return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformTransferP2P)
            dispatchRequest(getInstance(), inputVO.walletId, false, WalletTransferGatewayTask(listener, context, inputVO))
        }

        fun refreshWalletState(listener: SSWalletSdkListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 104))
            }

            TopUpHandler.getInstance().loadTopUpLimits(listener)
        }

        @Throws(NullArgumentException::class)
        fun unfavouriteBiller(context: Activity, inputVO: SSSpendingModelVO, listener: SSWalletSdkListener) {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 47))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 76)
                ParameterLoader.check(inputVO)
                errorStr = StringDecoder.copyValueOf("", 101)
                ParameterLoader.check(inputVO.spendingDetail)
                errorStr = StringDecoder.copyValueOf("", 2)
                ParameterLoader.check(inputVO.spendingDetail?.billPaymentDetail)
            } catch (e: NullPointerException) {
                logAndThrow(errorStr)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformUnfavouriteBiller)
            dispatchRequest(getInstance(), inputVO.walletId, false, BillPaymentTask(listener, context, inputVO))
        }

    }


    companion object {

        private var instance: WalletSdkController? = null
        private var currentApiType: WalletSdkApiType? = null

        private const val DEBUG = false

        @JvmField
        val actions = WalletActions()
    }

}
