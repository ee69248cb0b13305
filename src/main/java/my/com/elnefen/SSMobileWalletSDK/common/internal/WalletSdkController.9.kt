package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingPassthroughListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWalletTransferListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

class WalletSdkController private constructor(private val apiTypes: Array<WalletSdkApiType>) {

    /**
     * Entry points of the wallet SDK.
     *
     * Each method logs the call, checks its arguments (`checkOn` holds the name of the argument
     * being checked, reported when the check fails), records the [WalletSdkApiType] it is about
     * to run and dispatches the request for the wallet.
     */
    companion object WalletActions {

        private var instance: WalletSdkController? = null

        @Throws(NullArgumentException::class)
        fun getBindCards(activity: Activity, bindCardModel: SSBindCardModelVO, listener: SSWalletSdkListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 23))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 1)
                ErrorMessageFormatter.validate(bindCardModel)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetBindCardList)

            val model = bindCardModel
            dispatchRequest(getInstance(), model.walletId, false, BindCardTask(activity, model, listener))
        }

        @Throws(NullArgumentException::class)
        fun enrollAutoPay(activity: Activity, autoPayModel: SSAutoPayModelVO, listener: SSWalletSdkListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 22))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 54)
                ErrorMessageFormatter.validate(autoPayModel.autoPayDetails)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            if (checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                if (CdcvmController.holder.get().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeAutoPayEnrollment, listener)) {
                    setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformAutoPayEnrollment)
                    dispatchRequest(getInstance(), autoPayModel.walletId, false, AutoPayAltStartCallback(listener, activity, autoPayModel))
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun initPayBill(activity: Activity, spendingModel: SSSpendingModelVO, listener: SSWalletSdkListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 21))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 64)
                ErrorMessageFormatter.validate(spendingModel)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformPayBillInit)

            val model = spendingModel
            dispatchRequest(getInstance(), model.walletId, false, SpendingStartCallback(activity, model, listener))
        }

        @Throws(NullArgumentException::class)
        fun getDuitNowRecentFavList(activity: Activity, walletId: String, listener: SSWalletSdkListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 98))
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowRetrieveRecentFavList)
            dispatchRequest(getInstance(), walletId, false, CheckedTransferTask(listener, activity, walletId))
        }

        @Throws(NullArgumentException::class)
        fun listDuitNowNad(activity: Activity, duitNowTransferModel: SSDuitNowTransferModelVO, listener: SSWalletSdkListener) {
            try {
                val logger = SdkRuntime.logger
                if (logger != null && logger.isInfoEnabled()) {
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 17))
                }
                initContext(activity, listener)
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowNADListing)

                dispatchRequest(getInstance(), duitNowTransferModel.walletId, false, DuitNowTransferTask(listener, activity, duitNowTransferModel))
            } catch (e: WalletFaultDowel) {
                // swallowed
            }
        }

        @Throws(NullArgumentException::class)
        fun inAppPurchase(activity: Activity, spendingModel: SSSpendingModelVO, listener: SSWalletSdkListener, isInAppIds: Boolean) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 4))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 105)
                ErrorMessageFormatter.validate(spendingModel)
                checkOn = StringDecoder.copyValueOf("", 57)
                ErrorMessageFormatter.validate(spendingModel.selectedWalletCard as Any)
                checkOn = StringDecoder.copyValueOf("", 16)
                ErrorMessageFormatter.validate(spendingModel.spendingDetail)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            val condition = !isInAppIds && (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener) || !CdcvmController.holder.get().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeInAppPurchase, listener))

            if (!condition) {
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformInAppPurchase)
                dispatchRequest(getInstance(), spendingModel.walletId, true, SpendingTask(listener, spendingModel, activity))
            }
        }

        private fun getEcomConfig(listener: SSWalletSdkListener): EcomConfigDAO? {
            try {
                return SessionStore.getInstance().ecomConfig
            } catch (e: SSError) {
                getInstance().handleError(e, listener)
                return null
            }
        }

        @Throws(NullArgumentException::class)
        fun directSpendingCheck(activity: Activity, spendingPassthroughModel: SSSpendingPassthroughModelVO, listener: SSWalletSdkSpendingPassthroughListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 13))
            }
            if (ConfigLoader.isReady()) {
                reportVersionNotSupportedSafe(getInstance(), listener)
            } else {
                initContext(activity, listener)

                var checkOn = ""
                try {
                    checkOn = StringDecoder.copyValueOf("", 44)
                    ErrorMessageFormatter.validate(spendingPassthroughModel)
                } catch (e: NullPointerException) {
                    logAndThrow(checkOn)
                }

                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformDirectSpendingCheck)

                val model = spendingPassthroughModel
                dispatchRequest(getInstance(), model.walletId, false, DirectSpendingDefaultTask(listener, activity, model))
            }
        }

        @Throws(NullArgumentException::class)
        fun directSpending(activity: Activity, spendingPassthroughModel: SSSpendingPassthroughModelVO, design: SSDesignVO, listener: SSWalletSdkSpendingPassthroughListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 46))
            }
            if (ConfigLoader.isReady()) {
                reportVersionNotSupportedSafe(getInstance(), listener)
            } else {
                initContext(activity, listener)

                var checkOn = ""
                try {
                    checkOn = StringDecoder.copyValueOf("", 54)
                    ErrorMessageFormatter.validate(spendingPassthroughModel)
                    checkOn = StringDecoder.copyValueOf("", 7)
                    ErrorMessageFormatter.validate(spendingPassthroughModel.spendingPassthroughDetail)
                    checkOn = StringDecoder.copyValueOf("", 52)
                    ErrorMessageFormatter.validate(design)
                } catch (e: NullPointerException) {
                    logAndThrow(checkOn)
                }

                if (checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformDirectSpendingCheck, listener)) {
                    setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformDirectSpending)
                    dispatchRequest(getInstance(), spendingPassthroughModel.walletId, false, DirectSpendingTask(listener, activity, spendingPassthroughModel, design))
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun configureSupCard(activity: Activity, updateProfileModel: SSUpdateProfileModelVO, listener: SSWalletSdkListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 49))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 109)
                ErrorMessageFormatter.validate(updateProfileModel)
                if (!updateProfileModel.isRefreshAll()) {
                    checkOn = StringDecoder.copyValueOf("", 41)
                    ErrorMessageFormatter.validate(updateProfileModel.userProfile)
                }
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            if (CdcvmController.holder.get().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeConfigureSupCard, listener)) {
                if (checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                    setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformConfigureSupCard)
                    dispatchRequest(getInstance(), updateProfileModel.walletId, false, UpdateProfileCallback(activity, updateProfileModel, listener))
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun getSubPartnerMerchantList(activity: Activity, merchantModel: SSMerchantModelVO, listener: SSWalletSdkListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 102))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 79)
                ErrorMessageFormatter.validate(merchantModel)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetSubPartnerMerchantList)
            dispatchRequest(getInstance(), merchantModel.walletId, false, MerchantTask(activity, merchantModel, listener))
        }

        @Throws(NullArgumentException::class)
        fun verifyP2PBarcode(activity: Activity, walletTransferModel: SSWalletTransferModelVO, listener: SSWalletSdkWalletTransferListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 125))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 64)
                ErrorMessageFormatter.validate(walletTransferModel)
                checkOn = StringDecoder.copyValueOf("", 121)
                ErrorMessageFormatter.validate(walletTransferModel.p2pList)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformVerifyP2PBarcode)
            dispatchRequest(getInstance(), walletTransferModel.walletId, false, WalletTransferTask(walletTransferModel, listener))
        }

        @Throws(NullArgumentException::class)
        fun requestHistory(activity: Activity, walletTransferModel: SSWalletTransferModelVO, listener: SSWalletSdkListener) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 18))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 101)
                ErrorMessageFormatter.validate(walletTransferModel.selectedWalletCard as Any)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformRequestHistory)
            dispatchRequest(getInstance(), walletTransferModel.walletId, false, RequestHistoryTask(listener, activity, walletTransferModel))
        }
    }
}
