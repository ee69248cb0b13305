package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.internal.HceWalletManager
import my.com.elnefen.SSMobileWalletCore.internal.ParameterLoader
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

// WalletActions routes wallet card, OTP, spending and CDCVM requests to the controller
// after validating their parameters.
class WalletSdkController {

    private val apiTypes: Array<WalletSdkApiType>

    init {
        apiTypes = emptyArray()
    }

    companion object WalletActions {

        private var instance: WalletSdkController? = null

        // API type of the request being dispatched
        private var currentApiType: WalletSdkApiType? = null

        @Throws(NullArgumentException::class)
        fun updateSpendingLimit(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 69))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 38)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 40)
                ParameterLoader.checkParam(vo.getSelectedWalletCard())
                funName = StringDecoder.copyValueOf("", 79)
                ParameterLoader.checkParam(vo.getAccountSettings())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            if (!CdcvmController.instance.isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, sdkListener)) {
                return
            }
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformUpdateSpendingLimit
            getInstance().dispatchRequest(vo.walletId, false, WalletCardHandleTask(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun retrieveSpendingLimit(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            if (ConfigLoader.isVersionNotSupported()) {
                getInstance().reportVersionNotSupportedSafe(sdkListener)
                return
            }

            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 26))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 4)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 15)
                ParameterLoader.checkParam(vo.getSelectedWalletCard())
                funName = StringDecoder.copyValueOf("", 41)
                ParameterLoader.checkParam(vo.getAccountSettingsList())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            if (!getInstance().checkWorkflowSafe(WalletSdkApiType.WalletSdkApiTypePerformRetrieveSpendingLimitDetails, sdkListener)) {
                return
            }
            if (!CdcvmController.instance.isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, sdkListener)) {
                return
            }
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformUpdateSpendingLimit
            getInstance().dispatchRequest(vo.walletId, false, WalletCardInitTask(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun validateOtp(activity: Activity, vo: SSOtpModelVO, sdkListener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 20))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 35)
                ParameterLoader.checkParam(vo)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformThirdPartyOtpResend
            getInstance().dispatchRequest(null, false, OtpCallback(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun resendOtp(activity: Activity, vo: SSOtpModelVO, sdkListener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 13))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 81)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 91)
                ParameterLoader.checkParam(vo.getOtp())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformThirdPartyOtpValidate
            getInstance().dispatchRequest(null, false, OtpResendCallback(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun performCdcvm(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            if (ConfigLoader.isVersionNotSupported()) {
                getInstance().reportVersionNotSupportedSafe(sdkListener)
                return
            }

            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 69))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 28)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 17)
                ParameterLoader.checkParam(vo.getSelectedWalletCard())
                funName = StringDecoder.copyValueOf("", 88)
                ParameterLoader.checkParam(vo.getAccountSettingsList())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            if (!getInstance().checkWorkflowSafe(WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, sdkListener)) {
                return
            }
            if (!CdcvmController.instance.isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, sdkListener)) {
                return
            }
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformRetrieveSpendingLimitDetails
            getInstance().dispatchRequest(vo.walletId, false, CardOperationThirdCallback(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun requestSpendingQr(activity: Activity, vo: SSSpendingModelVO, sdkListener: SSWalletSdkSpendingListener,  skipChecks: Boolean) {
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 104))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 1)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 37)
                ParameterLoader.checkParam(vo.getSelectedWalletCard())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            // CDCVM check workflow
            if (!skipChecks) {
                if (!getInstance().checkWorkflowPairSafe(
                        WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                        WalletSdkApiType.WalletSdkApiTypePerformSpendingQRRequest, sdkListener)) {
                    return
                }

                if (!CdcvmController.instance
                        .isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeQRRequest, sdkListener)) {
                    return
                }
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpendingQRRequest

            getInstance().dispatchRequest(vo.walletId, true, SpendingQrCustomerFallbackTask(sdkListener, activity, vo))
        }

        @Throws(NullArgumentException::class)
        fun performSpending(activity: Activity, vo: SSSpendingModelVO, sdkListener: SSWalletSdkSpendingListener) {
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 89))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 109)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 101)
                ParameterLoader.checkParam(vo.getSelectedWalletCard())
                funName = StringDecoder.copyValueOf("", 3)
                ParameterLoader.checkParam(vo.spendingDetail)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpending

            getInstance().dispatchRequest(vo.walletId, true, SpendingQrCallback(sdkListener, vo))
        }

        @Throws(NullArgumentException::class)
        fun updatePrimaryCard(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 57))

            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 41)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 106)
                ParameterLoader.checkParam(vo.getSelectedWalletCard())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformUpdatePrimaryCard
            getInstance().dispatchRequest(vo.walletId, false, WalletCardCallTask(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun activateHce(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger() != null) {
                if (SdkRuntime.getLogger()!!.isInfoEnabled()) SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 120))
            }

            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 107)
                ParameterLoader.checkParam(vo.getSelectedWalletCard()!!.cardId)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            if (getWalletConfig(sdkListener) != null) {
                val config = getWalletConfig(sdkListener)
                if (config != null) {
                    val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = config.getPartnerTrxFeatureConfig()
                    if (partnerTrxFeatureConfig != null && !partnerTrxFeatureConfig.isHceEnabled) { return }
                }
                if (getInstance().checkVersionSafe(sdkListener)) {
                    HceWalletManager.instance.setDefaultToken(activity, vo, sdkListener)
                }
            }
        }

        fun removeListener(sdkListener: SSWalletSdkListener) {
            try {
                if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 51))
                (CardActionController.instance).loadIssueNewCardList(sdkListener)
            } catch (e: WalletFaultDowel) {
                // No op
            }
        }

        @Throws(NullArgumentException::class)
        fun checkHce(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger() != null) {
                if (SdkRuntime.getLogger()!!.isInfoEnabled()) SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 47))
            }

            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 22)
                ParameterLoader.checkParam(vo.getSelectedWalletCard()!!.cardId)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            if (getWalletConfig(sdkListener) != null) {
                val config = getWalletConfig(sdkListener)
                if (config != null) {
                    val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = config.getPartnerTrxFeatureConfig()
                    if (partnerTrxFeatureConfig != null && !partnerTrxFeatureConfig.isHceEnabled) { return }
                }
                if (getInstance().checkVersionSafe(sdkListener)) {
                    HceWalletManager.instance.resumeToken(activity, vo, sdkListener)
                }
            }
        }

        fun findWalletConfig(listener: SSWalletSdkListener): WalletConfigDAO? = try {
            getWalletConfig(listener)
        } catch (e: WalletFaultDowel) {
            null
        }

        fun getCurrentApiType(): WalletSdkApiType? = currentApiType
    }
}
