package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.internal.ContextProvider
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferManager
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.HceWalletManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.internal.WalletSpendingService
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingWithFeesListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

class WalletSdkController private constructor(private val apiTypes: Array<WalletSdkApiType>) {

    class WalletActions {

        /*
         * WalletSdkController.WalletActions member methods start
         */
        @Throws(NullArgumentException::class)
        fun unlinkCard(
            activity: Activity,
            model: SSUpdateProfileModelVO,
            listener: SSWalletSdkListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        71
                    )
                )
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 83)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                if (!model.isRefreshAll()) {
                    parameterName = StringDecoder.copyValueOf("", 111)
                    ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getUserProfile())
                }
                parameterName = StringDecoder.copyValueOf("", 48)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getUserProfile()?.getProfileSettings())
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }
            val eligibilityVerified: Boolean = CdcvmController.getInstance()
                .isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeUnlinkSupCard,
                    listener)
            if (eligibilityVerified) {
                if (checkWorkflowSafe(
                        getInstance(),
                        WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                        listener
                    )
                ) {
                    setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformUnlinkSupCard)
                    dispatchRequest(getInstance(), model.walletId, false,
                        UpdateProfileTask3(activity, model, listener))
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun getTransactionHistoryDetail(
            activity: Activity,
            model: SSTransactionHistoryModelVO,
            listener: SSWalletSdkListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        70
                    )
                )
            if (ConfigLoader.isReady()) reportVersionNotSupportedSafe(getInstance(),
                listener) else {
                initContext(activity, listener)
                // value reported if one of the checks below fails
                var parameterName = ""
                try {
                    parameterName = StringDecoder.copyValueOf("", 4)
                    ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                    parameterName = StringDecoder.copyValueOf("", 68)
                    ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getTransaction())
                } catch (e: NullPointerException) {
                    logAndThrow(parameterName)
                }
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetTransactionHistoryDetail)
                dispatchRequest(getInstance(), model.walletId, false,
                    TransactionHistoryRefreshTask(activity, model, listener))
            }
        }

        @Throws(NullArgumentException::class)
        fun enquireSpendingStatus(
            activity: Activity,
            model: SSSpendingModelVO,
            listener: SSWalletSdkListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 35))
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 83)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                parameterName = StringDecoder.copyValueOf("", 111)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getSelectedWalletCard() as Any?)
                parameterName = StringDecoder.copyValueOf("", 88)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getSpendingDetail())
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformStatusEnquiry)
            dispatchRequest(getInstance(), model.walletId, true,
                SpendingCallback(activity, model, listener))
        }

        @Throws(NullArgumentException::class)
        fun validateSpendingWithFees(
            activity: Activity,
            model: SSSpendingModelVO,
            listener: SSWalletSdkSpendingWithFeesListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 35))
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 49)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                parameterName = StringDecoder.copyValueOf("", 9)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getSelectedWalletCard() as Any?)
                parameterName = StringDecoder.copyValueOf("", 64)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getSpendingDetail())
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformSpendingValidateWithFees)
            dispatchRequest(getInstance(), model.walletId, true,
                SpendingWithFeesCallback(listener, model, activity))
        }

        @Throws(NullArgumentException::class)
        fun checkWithdrawal(
            activity: Activity,
            model: SSWithdrawalModelVO,
            listener: SSWalletSdkWithdrawalListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 9))
            initContext(activity, listener)
            try {
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 37))
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformWithdrawalCheck)
            dispatchRequest(getInstance(), model.walletId, true, WithdrawalCheckTask(listener, activity, model))
        }

        @Throws(NullArgumentException::class)
        fun withdraw2(
            activity: Activity,
            model: SSWithdrawalModelVO,
            listener: SSWalletSdkWithdrawalListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        112
                    )
                )
            initContext(activity, listener)
            try {
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 119))
            }
            val eligibilityVerified: Boolean = checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformWithdrawalCheck, listener)
            if (eligibilityVerified) {
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformWithdrawal)
                dispatchRequest(getInstance(), model.walletId, true,
                    WithdrawalTask(listener, activity, model))
            }
        }

        @Throws(NullArgumentException::class)
        fun duitNowTransfer2(
            activity: Activity,
            model: SSDuitNowTransferModelVO,
            listener: SSWalletSdkListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                    logger.info(
                        StringDecoder.copyValueOf(
                            "",
                            24
                        )
                    )
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 8)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                parameterName = StringDecoder.copyValueOf("", 49)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getTransferDetail())
                parameterName = StringDecoder.copyValueOf("", 82)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getSelectedWalletCard() as Any?)
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }

            if (!DuitNowTransferManager.getInstance().isLoaded()) {
                showInvalidWorkflowSafe(getInstance(),
                    StringDecoder.copyValueOf("", 92),
                    listener)
                return
            }

            val eligibilityVerified: Boolean = CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeDuitNowTransfer,
                    listener)
            if (eligibilityVerified) {
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowTransfer)
                dispatchRequest(getInstance(), model.walletId, false,
                    CheckedDuitNowTransferTask(listener, activity, model))
            }
        }

        @Throws(NullArgumentException::class)
        fun topUpCard(
            activity: Activity,
            model: SSWalletTransferModelVO,
            listener: SSWalletSdkListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 66))
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 2)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                parameterName = StringDecoder.copyValueOf("", 84)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getSelectedWalletCard() as Any?)
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformTopUpSupCard)
            dispatchRequest(getInstance(), model.walletId, false,
                P2PTransferTask(listener, activity, model))
        }

        fun clearSession() {
            try {
                val logger = ContextProvider.getLogger()
                if (logger != null && logger.isInfoEnabled)
                    logger.info(StringDecoder.copyValueOf("", 63))
                CardActionController.getInstance().showCardView()
            } catch (ignored: WalletFaultDowel) {
            }
        }

        fun isSupported(): Boolean {
            try {
                return HceWalletManager.getInstance().isAutoPayEnabled()
            } catch (ignored: WalletFaultDowel) {
                return false
            }
        }

        @Throws(NullArgumentException::class)
        fun cancel(listener: SSWalletSdkListener) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 123))
            WalletSpendingService.getInstance().fetchBillPaymentFavourites(listener)
        }

        @Throws(NullArgumentException::class)
        fun setupCdcvmFingerprint(
            activity: Activity,
            walletId: String,
            flag: Boolean,
            design: SSDesignVO,
            listener: SSWalletSdkCdcvmListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        113
                    )
                )
            initContext(activity, listener)
            try {
                ErrorMessageFormatter.ParameterLoader.checkNotNull(design)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 65))
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformSetupCdcvmFingerprint)
            dispatchRequest(getInstance(), walletId, false,
                CdcvmOperationCallback(activity, walletId, flag, design, listener))
        }

        @Throws(NullArgumentException::class)
        fun changeCdcvmPin(
            activity: Activity,
            walletId: String,
            design: SSDesignVO,
            listener: SSWalletSdkCdcvmListener
        ) {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        72
                    )
                )
            initContext(activity, listener)
            try {
                ErrorMessageFormatter.ParameterLoader.checkNotNull(design)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 110))
            }
            if (checkWorkflowSafe(getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformOTPValidation,
                    listener)
                && validateWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformChangeCdcvmPIN, listener)) {
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformResetCdcvmPIN)
                dispatchRequest(getInstance(), walletId, false,
                    CdcvmSdkCallback(activity, walletId, design, listener))
            }
        }

        /*
         * WalletSdkController.WalletActions member methods end
         */
    }

    /*
     * WalletSdkController static fields start
     */
    companion object {
        private val DEBUG: Boolean = false

        private var instance: WalletSdkController? = null

        val actions: WalletActions? = WalletActions()
    }
    /*
     * WalletSdkController static fields end
     */
    }
