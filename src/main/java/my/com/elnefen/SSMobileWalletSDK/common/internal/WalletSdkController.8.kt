package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageBuilder
import my.com.elnefen.SSMobileWalletCore.internal.HceWalletManager
import my.com.elnefen.SSMobileWalletCore.internal.TopUpHandler
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.isReady
import my.com.elnefen.SSMobileWalletCore.internal.logger
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkNfcPaymentListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

class WalletSdkController private constructor() {

    private val apiTypes =
        arrayOf<WalletSdkApiType?>()

    companion object WalletActions {

        // Singleton Implementation
        private var instance: WalletSdkController? = null

        @Throws(NullArgumentException::class)
        fun resetCardPin(
            activity: Activity,
            cardModel: SSWalletCardModelVO,
            design: SSDesignVO,
            listener: SSWalletSdkCardPinListener
        ) {
            if (logger?.isInfoEnabled == true) {
                logger?.info(StringDecoder.copyValueOf("", 81))
            }
            initContext(activity, listener)
            var checkingContext = ""
            try {
                checkingContext = StringDecoder.copyValueOf("", 28)
                ErrorMessageBuilder.load(cardModel)
                checkingContext = StringDecoder.copyValueOf("", 1)
                ErrorMessageBuilder.load(cardModel.selectedWalletCard as Any?)
                checkingContext = StringDecoder.copyValueOf("", 4)
                ErrorMessageBuilder.load(design)
            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            if (!getInstance().checkWorkflowSafe(
                    WalletSdkApiType.WalletSdkApiTypePerformOTPValidation,
                    listener
                )
            ) return

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformResetCardPIN
            getInstance().dispatchRequest(
                cardModel.walletId,
                false,
                CardPinTask(activity, cardModel, design, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun bindOrTopUpCard(
            activity: Activity,
            topUpModel: SSTopUpModelVO?,
            bindCardModel: SSBindCardModelVO?,
            isBind: Boolean,
            design: SSDesignVO,
            bankVO: SSBankVO?,
            cardDetailType: SSMobileWalletCoreEnumType.CardDetailType,
            listener: SSWalletSdkBindCardListener
        ) {
            if (logger?.isInfoEnabled == true) {
                logger?.info(StringDecoder.copyValueOf("", 53))
            }
            initContext(activity, listener)
            var checkingContext = ""
            try {
                if (isBind) {
                    checkingContext = StringDecoder.copyValueOf("", 124)
                    ErrorMessageBuilder.load(bindCardModel)
                    checkingContext = StringDecoder.copyValueOf("", 27)
                    ErrorMessageBuilder
                        .load(bindCardModel?.bindCardDetail)
                } else {
                    checkingContext = StringDecoder.copyValueOf("", 58)
                    ErrorMessageBuilder.load(topUpModel)
                    checkingContext = StringDecoder.copyValueOf("", 32)
                    ErrorMessageBuilder
                        .load(topUpModel?.selectedWalletCard as Any?)
                    checkingContext = StringDecoder.copyValueOf("", 74)
                    ErrorMessageBuilder.load(topUpModel?.topUpDetail)
                }
                checkingContext = StringDecoder.copyValueOf("", 84)
                ErrorMessageBuilder.load(design)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            TopUpHandler.holder.getInstance().bindOrTopUp(
                activity, topUpModel, bindCardModel, isBind, design, bankVO, cardDetailType, listener
            )
        }

        @Throws(NullArgumentException::class)
        fun changeCardSettings(
            activity: Activity,
            cardModel: SSWalletCardModelVO,
            listener: SSWalletSdkListener
        ) {
            if (logger?.isInfoEnabled == true) {
                logger?.info(StringDecoder.copyValueOf("", 98))
            }
            initContext(activity, listener)
            var checkingContext = ""
            try {
                checkingContext = StringDecoder.copyValueOf("", 121)
                ErrorMessageBuilder.load(cardModel)
                checkingContext = StringDecoder.copyValueOf("", 70)
                ErrorMessageBuilder.load(cardModel.selectedWalletCard as Any?)
                checkingContext = StringDecoder.copyValueOf("", 15)
                ErrorMessageBuilder.load(cardModel.accountSettings)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            if(!getInstance().checkWorkflowSafe(
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )
            ) return
            if(!(CdcvmController.holder.peekInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                    listener
                ))
            ) return

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformChangeCardSettings
            getInstance().dispatchRequest(
                cardModel.walletId,
                false,
                CardBindTask(activity, cardModel, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun getTransactionHistory(
            activity: Activity,
            historyModel: SSTransactionHistoryModelVO,
            listener: SSWalletSdkListener
        ) {
            if (logger?.isInfoEnabled == true) {
                logger?.info(StringDecoder.copyValueOf("", 103))
            }
            initContext(activity, listener)
            var checkingContext = ""

            try {
                checkingContext = StringDecoder.copyValueOf("", 50)
                ErrorMessageBuilder.load(historyModel)
            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformGetTransactionHistory
            getInstance().dispatchRequest(
                historyModel.walletId,
                false,
                TransactionHistoryTask(activity, historyModel, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun viewCardSettings(
            activity: Activity,
            design: SSDesignVO,
            cardModel: SSWalletCardModelVO,
            listener: SSWalletSdkListener
        ) {
            if (logger?.isInfoEnabled == true) {
                logger?.info(StringDecoder.copyValueOf("", 69))
            }
            initContext(activity, listener)
            var checkingContext = ""

            try {
                checkingContext = StringDecoder.copyValueOf("", 13)
                ErrorMessageBuilder.load(cardModel)
                checkingContext = StringDecoder.copyValueOf("", 66)
                ErrorMessageBuilder.load(cardModel.selectedWalletCard as Any?)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformViewCardSettingsWithUI
            getInstance().dispatchRequest(
                cardModel.walletId,
                false,
                WalletCardDesignTask2(design, cardModel, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun bindCard(
            activity: Activity,
            design: SSDesignVO,
            bindCardModel: SSBindCardModelVO,
            listener: SSWalletSdkBindCardListener
        ) {
            if (logger?.isInfoEnabled == true) {
                logger?.info(StringDecoder.copyValueOf("", 20))
            }
            if (isReady()) {
                getInstance().reportVersionNotSupportedSafe(listener)
                return
            }
            initContext(activity, listener)
            var checkingContext = ""

            try {
                checkingContext = StringDecoder.copyValueOf("", 11)
                ErrorMessageBuilder.load(design)
                checkingContext = StringDecoder.copyValueOf("", 65)
                ErrorMessageBuilder.load(bindCardModel)
                checkingContext = StringDecoder.copyValueOf("", 37)
                ErrorMessageBuilder.load(bindCardModel.bindCardDetail)
                checkingContext = StringDecoder.copyValueOf("", 49)
                ErrorMessageBuilder
                    .load(bindCardModel.bindCardDetail?.creditDebitCard as Any?)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformBindCard
            getInstance().dispatchRequest(
                bindCardModel.walletId,
                false,
                BindCardCallback(listener, activity, design, bindCardModel)
            )
        }

        @Throws(NullArgumentException::class)
        fun startSdk(context: Context, listener: SSWalletSdkListener) {
            try {
                if(logger != null) {
                    if (logger!!.isInfoEnabled) {
                        logger!!.info(StringDecoder.copyValueOf("", 109))
                    }
                }
                HceWalletManager.holder.getInstance().initFcm(context)

            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }

        fun startHcePayment(context: Context, listener: SSWalletSdkNfcPaymentListener) {
            if(logger != null) {
                if (logger!!.isInfoEnabled) {
                    logger!!.info(StringDecoder.copyValueOf("", 122))
                }
            }
            if(getWalletConfig(listener) == null) return
            val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? =
                getWalletConfig(listener)?.partnerTrxFeatureConfig
            if(partnerTrxFeatureConfig != null && !partnerTrxFeatureConfig.isHceEnabled) return
            if(!getInstance().checkVersionSafe(listener)) return

            HceWalletManager.holder.getInstance().unregisterAutoPay(context, listener)
        }

        @Throws(NullArgumentException::class)
        fun getOobInfo(activity: Activity, oobModel: SSOobModelVO, listener: SSWalletSdkListener) {
            if(logger != null) {
                if (logger!!.isInfoEnabled) {
                    logger!!.info(StringDecoder.copyValueOf("", 102))
                }
            }
            initContext(activity, listener)
            var checkingContext = ""

            try {
                checkingContext = StringDecoder.copyValueOf("", 67)
                ErrorMessageBuilder.load((oobModel))
            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            if(getWalletConfig(listener) == null) return
            val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? =
                getWalletConfig(listener)?.partnerTrxFeatureConfig
            if(partnerTrxFeatureConfig != null && !partnerTrxFeatureConfig.isOOBEnabled) return

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformOobGet
            getInstance().dispatchRequest(
                oobModel.walletId,
                false,
                OobInfoTask(activity, oobModel, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun unbindCard(
            activity: Activity,
            bindCardModel: SSBindCardModelVO,
            listener: SSWalletSdkBindCardListener
        ) {
            if (logger?.isInfoEnabled == true) {
                logger?.info(StringDecoder.copyValueOf("", 118))
            }
            initContext(activity, listener)
            var checkingContext = ""
            try {
                checkingContext = StringDecoder.copyValueOf("", 110)
                ErrorMessageBuilder.load(bindCardModel)
                checkingContext = StringDecoder.copyValueOf("", 3)
                ErrorMessageBuilder
                    .load(bindCardModel.selectedWalletCard as Any?)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformUnbindCard
            getInstance().dispatchRequest(
                bindCardModel.walletId, false,
                BindCardTask3(listener, activity, bindCardModel)
            )
        }

        private fun getWalletConfig(listener: SSWalletSdkListener): WalletConfigDAO? {

            try {
                return SessionStore.holder.getInstance().getWalletConfig()

            } catch (e: SSError) {
                getInstance().handleError(e, listener)
            }
            return null
        }

        @Throws(NullArgumentException::class)
        private fun initContext(
            context: Context?,
            listener: (SSWalletSdkListener?),
        ) {
            try {
                if (context == null) {
                    logAndThrow(StringDecoder.copyValueOf("", 106))
                } else {
                    WalletSdkHolder.holder.getInstance().appContext = context
                }
                if (listener == null) {
                    logAndThrow(StringDecoder.copyValueOf("", 69))
                }

            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }
    }
}
