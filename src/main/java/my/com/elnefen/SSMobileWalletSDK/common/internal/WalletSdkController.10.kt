package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.EkycProfileValidator
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkPreAuthListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class WalletSdkController(
    private val apiTypes: Array<WalletSdkApiType>
) {

    // SDK entry points for card, pre-auth, spending and profile actions. Each entry point
    // logs, initialises the context, checks its parameters and, where needed, the workflow
    // and CDCVM state, then dispatches the request.
    companion object WalletActions {
        private var instance: WalletSdkController? = null

        @Throws(NullArgumentException::class)
        fun updateProfile(
            activity: Activity,
            data: SSUpdateProfileModelVO,
            transactionType: SSMobileWalletSdkEnum.CdcvmTransactionType?,
            listener: SSWalletSdkListener
        ) {
            val rt0 = SdkRuntime.getLogger()
            if (rt0?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 5)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 104)
                ErrorMessageFormatter.ParameterLoader.check(data)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            if (transactionType != null && !WalletSdkController.checkWorkflowPairSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    WalletSdkApiType.WalletSdkApiTypePerformGetProfileBarcode,
                    listener
                )) return

            if (transactionType != null && !CdcvmController.holder.peekInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeDetach, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetProfileBarcode)
            WalletSdkController.dispatchRequest(
                WalletSdkController.getInstance(),
                data.walletId, false,
                CheckedProfileUpdateTask(transactionType, activity, data, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun preAuth(
            activity: Activity,
            data: SSPreAuthModelVO,
            listener: SSWalletSdkPreAuthListener
        ) {
            val rt0 = SdkRuntime.getLogger()
            if (rt0?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 114)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 22)
                ErrorMessageFormatter.ParameterLoader.check(data)
                location = StringDecoder.copyValueOf("", 35)
                ErrorMessageFormatter.ParameterLoader.check(data.selectedWalletCard)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformPreAuthCheckStatus)
            WalletSdkController.dispatchRequest(
                WalletSdkController.getInstance(),
                data.walletId, false,
                PreAuthTask(listener, activity, data)
            )
        }

        @Throws(NullArgumentException::class)
        fun preAuth(
            activity: Activity,
            data: SSPreAuthModelVO,
            design: SSDesignVO,
            listener: SSWalletSdkPreAuthListener
        ) {
            val rt0 = SdkRuntime.getLogger()
            if (rt0?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 73)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 108)
                ErrorMessageFormatter.ParameterLoader.check(design)
                location = StringDecoder.copyValueOf("", 15)
                ErrorMessageFormatter.ParameterLoader.check(data)
                location = StringDecoder.copyValueOf("", 125)
                ErrorMessageFormatter.ParameterLoader.check(data.selectedWalletCard)
                location = StringDecoder.copyValueOf("", 66)
                ErrorMessageFormatter.ParameterLoader.check(data.preAuthDetailVO)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformPreAuth)
            WalletSdkController.dispatchRequest(
                WalletSdkController.getInstance(),
                data.walletId, false,
                PreAuthDesignTask(listener, activity, data, design)
            )
        }

        @Throws(NullArgumentException::class)
        fun initiateSpendingPreAuth(
            activity: Activity,
            data: SSSpendingModelVO,
            listener: SSWalletSdkPreAuthListener
        ) {
            val rt0 = SdkRuntime.getLogger()
            if (rt0?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 43)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 110)
                ErrorMessageFormatter.ParameterLoader.check(data)
                location = StringDecoder.copyValueOf("", 58)
                ErrorMessageFormatter.ParameterLoader.check(data.selectedWalletCard)
                location = StringDecoder.copyValueOf("", 114)
                ErrorMessageFormatter.ParameterLoader.check(data.spendingDetail)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            val apis = arrayOf(WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation)
            if (!CdcvmController.holder.peekInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeInAppPurchase, listener)) return
            if (!WalletSdkController.checkAnyWorkflowSafe(WalletSdkController.getInstance(), apis, listener)) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformPreAuthInitiate)
            WalletSdkController.dispatchRequest(
                WalletSdkController.getInstance(),
                data.walletId, true,
                SpendingInAppPurchaseTask(listener, activity, data)
            )
        }

        fun closeValidateProfile(secure: Boolean) {
            try {
                val rt = SdkRuntime.getLogger()
                if (rt?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 28)) }
                EkycProfileValidator.holder.peekInstance().closeProfilePhase(null)
            } catch (e: WalletFaultDowel) {
                // exception hidden
            }
        }

        @Throws(NullArgumentException::class)
        fun getWalletSizeLimitList(
            activity: Activity,
            listener: SSWalletSdkListener
        ) {
            try {
                val rt2 = SdkRuntime.getLogger()
                if (rt2?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 77)) }
                WalletSdkController.initContext(activity, listener)
                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetWalletSizeLimitList)
                EkycProfileValidator.holder.peekInstance().loadSizeLimitList(activity, listener)
            } catch (e: WalletFaultDowel) {
                // exception hidden
            }
        }

        @Throws(NullArgumentException::class)
        fun activateVisaCard(
            activity: Activity,
            card: SSWalletCardModelVO,
            design: SSDesignVO,
            listener: SSWalletActivateVisaCardListener
        ) {
            val rt0 = SdkRuntime.getLogger()
            if (rt0?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 76)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 117)
                ErrorMessageFormatter.ParameterLoader.check(card)
                location = StringDecoder.copyValueOf("", 110)
                ErrorMessageFormatter.ParameterLoader.check(design)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )) return

            if (!CdcvmController.holder.peekInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformActivateCard)
            WalletSdkController.dispatchRequest(
                WalletSdkController.getInstance(),
                card.walletId, false,
                ActivateCardTask(listener, activity, card, design)
            )
        }

        @Throws(NullArgumentException::class)
        fun changeCardPin(
            activity: Activity,
            card: SSWalletCardModelVO,
            design: SSDesignVO,
            listener: SSWalletSdkCardPinListener
        ) {
            val rt0 = SdkRuntime.getLogger()
            if (rt0?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 101)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 111)
                ErrorMessageFormatter.ParameterLoader.check(card)
                location = StringDecoder.copyValueOf("", 63)
                ErrorMessageFormatter.ParameterLoader.check(card.selectedWalletCard)
                location = StringDecoder.copyValueOf("", 45)
                ErrorMessageFormatter.ParameterLoader.check(design)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )) return

            if (!CdcvmController.holder.peekInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformChangeCardPIN)
            WalletSdkController.dispatchRequest(
                WalletSdkController.getInstance(),
                card.walletId, false,
                ChangeCardPinTask(listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun forgotCardPin(
            activity: Activity,
            card: SSWalletCardModelVO,
            listener: SSWalletSdkCardPinListener
        ) {
            val rt0 = SdkRuntime.getLogger()
            if (rt0?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 1)) }
            WalletSdkController.initContext(activity, listener)

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )) return

            if (!CdcvmController.holder.peekInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformForgotCardPIN)
            WalletSdkController.dispatchRequest(
                WalletSdkController.getInstance(),
                card.walletId, false,
                WalletCardPinTask(activity, card, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun viewCardDetails(
            activity: Activity,
            card: SSWalletCardModelVO,
            design: SSDesignVO,
            listener: SSWalletSdkListener
        ) {
            val rt0 = SdkRuntime.getLogger()
            if (rt0?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 16)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 74)
                ErrorMessageFormatter.ParameterLoader.check(card)
                location = StringDecoder.copyValueOf("", 66)
                ErrorMessageFormatter.ParameterLoader.check(card.selectedWalletCard)
                location = StringDecoder.copyValueOf("", 108)
                ErrorMessageFormatter.ParameterLoader.check(design)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )) return

            if (!CdcvmController.holder.peekInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeViewVisaCardDetails, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformViewCardDetails)
            WalletSdkController.dispatchRequest(
                WalletSdkController.getInstance(),
                card.walletId, false,
                WalletCardDesignTask(activity, card, design, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun requestCardReplacement(
            activity: Activity,
            card: SSWalletCardModelVO,
            listener: SSWalletSdkListener
        ) {
            val rt0 = SdkRuntime.getLogger()
            if (rt0?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 34)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 38)
                ErrorMessageFormatter.ParameterLoader.check(card)
                location = StringDecoder.copyValueOf("", 68)
                ErrorMessageFormatter.ParameterLoader.check(card.selectedWalletCard)

                val walletCardVo = SSWalletCardVO(
                    SessionStore.getInstance().findCardByIdAndAccount(
                        card.selectedWalletCard?.cardId,
                        card.selectedWalletCard?.walletAccountNo
                    )
                )
                // Physical cards also need a delivery address
                if (walletCardVo.getCardFormType() == SSMobileWalletCoreEnumType.CardFormType.CardFormTypePhysical) {
                    location = StringDecoder.copyValueOf("", 83)
                    ErrorMessageFormatter.ParameterLoader.check(card.deliveryAddress)
                }
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformRetrieveCardReplacementDetails,
                    listener
                )) return

            if (!CdcvmController.holder.peekInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformCardReplacement)
            WalletSdkController.dispatchRequest(
                WalletSdkController.getInstance(),
                card.walletId, false,
                CardProvisionTask(activity, card, listener)
            )
        }
    }
}
