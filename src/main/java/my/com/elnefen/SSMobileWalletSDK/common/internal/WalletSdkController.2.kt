package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.CustomerManager
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.PaymentAuthManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletCore.internal.SpendingPassthroughManager
import my.com.elnefen.SSMobileWalletCore.internal.TopUpHandler
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class WalletSdkController {

    // region PROPERTIES

    private val apiTypes: Array<WalletSdkApiType> = arrayOf()
    // endregion

    // region PRIVATE

    @Throws(NullArgumentException::class)
    private fun validateAndRun(walletId: String?, isSpending: Boolean, listener: ApiCallback?) {
        if (listener == null) throw NullArgumentException()
        WalletSdkHolder.instance.setFeatureFlags(listener)

        // CHECK SDK IS INIT
        if (SdkRuntime.appContext == null
            || (currentApiType != WalletSdkApiType.WalletSdkApiTypePerformInit
                && !WalletSdkHolder.instance.isLoggedIn())) {
            SdkRuntime.logger?.let { if (it.isErrorEnabled) it.error(StringDecoder.copyValueOf("", 29)) }
            val message = if (SdkRuntime.appContext == null) StringDecoder.copyValueOf("", 98)
            else SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INIT_NOT_DONE)
            listener.onError(SSError(StringDecoder.copyValueOf("", 82),
                SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 43),
                null, message, null, null))
            return
        }

        // STOP IF BLOCKED OR RESTRICTED
        val pl = ErrorMessageFormatter
        if (pl.isBlocked(listener) || pl.isRestricted(listener)) return

        var existsWalletId = false

        when(currentApiType) {
            WalletSdkApiType.WalletSdkApiTypePerformThirdPartyOtpValidate,
            WalletSdkApiType.WalletSdkApiTypePerformThirdPartyOtpResend,
            WalletSdkApiType.WalletSdkApiTypePerformInitialMyInfo,
            WalletSdkApiType.WalletSdkApiTypePerformRetrieveMyInfo,
            WalletSdkApiType.WalletSdkApiTypePerformOTPValidation,
            WalletSdkApiType.WalletSdkApiTypePerformOTPValidationWithUI,
            WalletSdkApiType.WalletSdkApiTypePerformOTPResend -> {
                // DO NOTHING, ALLOW APIs REQUIRE NO VALIDATION
            }
            else -> {
                // CHECK WALLET ID OK
                if (!StringFormatUtil.isEmptyString(walletId)) {
                    try {
                        if (walletId.equals(CustomerManager.instance.fCardID, ignoreCase = true)) {
                            existsWalletId = true
                        }
                    } catch (sse: SSError) {
                        listener.onError(sse)
                        return
                    }
                }
                if (!existsWalletId) {
                        SdkRuntime.logger?.let { if (it.isErrorEnabled) it.error(StringDecoder.copyValueOf("", 109)) }
                    listener.onError(SSError(StringDecoder.copyValueOf("", 71),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 85),
                        null,
                        null,
                        null,
                        null))
                    return
                }

                // CHECK SMS IS ENABLED
                try {
                    if (!CustomerManager.instance.isSmsEnabled()) {
                        SdkRuntime.logger?.let { if (it.isErrorEnabled) it.error(StringDecoder.copyValueOf("", 107)) }
                        val message = if (SdkRuntime.appContext == null) StringDecoder.copyValueOf("", 20)
                        else SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_LOGIN_NOT_DONE)
                        listener.onError(SSError(StringDecoder.copyValueOf("", 112),
                            SSErrorType.SSErrorTypeApplication,
                            StringDecoder.copyValueOf("", 53),
                            null,
                            message,
                            null,
                            null))
                        return
                    }
                } catch (sse: SSError) {
                }
            }
        }

        // CHECK WORKFLOW ALLOWED (RISK PROFILE)
        if (pl.getLoginRequiredTypes().contains(currentApiType)) {
            if (!CustomerManager.instance.isRiskProfileAssessmentPassed()) {
                SdkRuntime.logger?.let { if (it.isErrorEnabled) it.error(StringDecoder.copyValueOf("", 113)) }
                val message = if (SdkRuntime.appContext == null) StringDecoder.copyValueOf("", 82)
                else SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_LOGIN_NOT_DONE)
                listener.onError(SSError(StringDecoder.copyValueOf("", 17),
                    SSErrorType.SSErrorTypeApplication,
                    StringDecoder.copyValueOf("", 82),
                    null,
                    message,
                    null,
                    null))
                return
            }
        }

        // ALL IS OK
        if (isSpending) {
            pl.notifyAllowed(listener)
        } else {
            listener.onSuccess()
        }
    }

    // endregion PRIVATE
    // region PUBLIC

    companion object {
        private const val DEBUG = false

        // API type of the request currently being validated
        private var currentApiType: WalletSdkApiType? = null

        // region INSTANCE
        private var instance: WalletSdkController? = null
        @JvmStatic
        fun getInstance(): WalletSdkController {
            instance ?: synchronized(WalletSdkController::class.java) {
                if (instance == null) {
                    instance = WalletSdkController()
                }
            }
            return instance!!
        }

        // endregion INSTANCE


        // region ACTIONS
        fun getEcomConfigOrNull(companion: Companion, listener: SSWalletSdkListener): EcomConfigDAO? {
            return try {
                companion.getEcomConfig(listener)
            } catch (e: WalletFaultDowel) {
                null
            }
        }

        //region SPEND
        @Throws(NullArgumentException::class)
        fun calculateFxRate(activity: Activity, spendingModelVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 4)) }
            prepareRequest(activity, listener)
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 26)
                ErrorMessageFormatter.requireValue(spendingModelVO)
                errorStep = StringDecoder.copyValueOf("", 79)
                ErrorMessageFormatter.requireValue(spendingModelVO.selectedWalletCard)
                errorStep = StringDecoder.copyValueOf("", 113)
                ErrorMessageFormatter.requireValue(spendingModelVO.spendingDetail)
            } catch (npe: NullPointerException) {
                logAndThrow(errorStep)
            }

            // CHECK WORKFLOW ALLOWED
            if (!SpendingManager.holder.instance.isProcessing()) {
                showInvalidWorkflowSafe(getInstance(), StringDecoder.copyValueOf("", 71), listener)
                return
            }

            // CALL API
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpendingQRCalculateFXRate
            getInstance().validateAndRun(spendingModelVO.walletId, true, SpendingQrMerchantPresentedTask(listener, activity, spendingModelVO))
        }

        @Throws(NullArgumentException::class)
        fun requestSpendingQr(activity: Activity, spendingModelVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 120)) }
            prepareRequest(activity, listener)
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 18)
                ErrorMessageFormatter.requireValue(spendingModelVO)
                errorStep = StringDecoder.copyValueOf("", 5)
                ErrorMessageFormatter.requireValue(spendingModelVO.selectedWalletCard)
            } catch (npe: NullPointerException) {
                logAndThrow(errorStep)
            }

            // CHECK WORKFLOW ALLOWED
            if (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformSpendingQRRequest, listener)) {
                return
            }

            // CALL API
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpendingQRCheckStatus
            getInstance().validateAndRun(spendingModelVO.walletId, false, SpendingQrCustomerPresentedTask(listener, activity, spendingModelVO))
        }

        @Throws(NullArgumentException::class)
        fun validateSpending(activity: Activity, spendingModelVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 11)) }
            prepareRequest(activity, listener)
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 13)
                ErrorMessageFormatter.requireValue(spendingModelVO)
                errorStep = StringDecoder.copyValueOf("", 121)
                ErrorMessageFormatter.requireValue(spendingModelVO.selectedWalletCard)
                errorStep = StringDecoder.copyValueOf("", 59)
                ErrorMessageFormatter.requireValue(spendingModelVO.spendingDetail)
            } catch (npe: NullPointerException) {
                logAndThrow(errorStep)
            }

            // CALL API
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpendingValidate
            getInstance().validateAndRun(spendingModelVO.walletId, true, DuitNowP2pQrTask(listener, activity, spendingModelVO))
        }

        fun logout() {
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 48)) }

            CdcvmController.holder.peekInstance().dismissView()
        }
        //endregion SPEND

        //region CARD
        @Throws(NullArgumentException::class)
        fun retrieveCardReplacementDetails(activity: Activity, cardModelVO: SSWalletCardModelVO, listener: SSWalletSdkListener) {
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 72)) }
            prepareRequest(activity, listener)
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 4)
                ErrorMessageFormatter.requireValue(cardModelVO)
                errorStep = StringDecoder.copyValueOf("", 31)
                ErrorMessageFormatter.requireValue(cardModelVO.selectedWalletCard)
            } catch (npe: NullPointerException) {
                logAndThrow(errorStep)
            }

            // CHECK WORKFLOW ALLOWED
            if (checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)
                && CdcvmController.holder.peekInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener)) {
                // CALL API
                currentApiType = WalletSdkApiType.WalletSdkApiTypePerformRetrieveCardReplacementDetails
                getInstance().validateAndRun(cardModelVO.walletId, false, CardOperationCallback(activity, cardModelVO, listener))
            }
        }

        @Throws(NullArgumentException::class)
        fun retrieveSpendingLimitDetails(activity: Activity, cardModelVO: SSWalletCardModelVO, listener: SSWalletSdkListener) {
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 5)) }
            prepareRequest(activity, listener)
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 51)
                ErrorMessageFormatter.requireValue(cardModelVO)
                errorStep = StringDecoder.copyValueOf("", 62)
                ErrorMessageFormatter.requireValue(cardModelVO.selectedWalletCard)
                errorStep = StringDecoder.copyValueOf("", 60)
                ErrorMessageFormatter.requireValue(cardModelVO.accountSettings)
            } catch (npe: NullPointerException) {
                logAndThrow(errorStep)
            }

            // CHECK WORKFLOW ALLOWED
            if (!CdcvmController.holder.peekInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener)) {
                return
            }

            // CALL API
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformRetrieveSpendingLimitDetails
            getInstance().validateAndRun(cardModelVO.walletId, false, CardOperationAltCallback(activity, cardModelVO, listener))
        }
        //endregion CARD

        //region RESET
        fun stopCardService() {
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 34)) }
            CardActionController.instanceHolder.instance.openCardPinScreen()
        }

        fun stopOtpSession() {
            try {
                SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 61)) }
                PaymentAuthManager.peekInstance().hideLoading()
            } catch (foae: WalletFaultDowel) {
            }
        }

        fun stopSecureElement() {
            try {
                SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 42)) }
                SpendingPassthroughManager.holder.instance.clearUi()
            } catch (foae: WalletFaultDowel) {
            }
        }

        fun stopCdcvmService() {
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 19)) }
            TopUpHandler.holder.instance.stopAll()
        }
        //endregion RESET
        // endregion ACTIONS
    }
    // endregion PUBLIC
}
