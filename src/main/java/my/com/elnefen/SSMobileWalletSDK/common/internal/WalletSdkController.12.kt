package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.HceWalletManager
import my.com.elnefen.SSMobileWalletCore.internal.ParameterLoader
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CrmConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkDuitNowTransferListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class  WalletSdkController private constructor() {

    //region inner classes (delegate)

    companion object WalletActions {

        private var instance: WalletSdkController? = null

        fun reset()
        {
            try {
                if (SdkRuntime.logger?.isInfoEnabled == true) {
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 84))
                }

                CardActionController.holder.closeCardFlow()
            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }

        @Throws(NullArgumentException::class)
        fun updateDuitNowFavourite(activity: Activity, duitNowTransferModelVO: SSDuitNowTransferModelVO, listener: SSWalletSdkListener)
        {
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 90))
            }
            initContext(activity, listener)

            //parameter validation
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 31)
                ParameterLoader.validate(duitNowTransferModelVO)
                paramName = StringDecoder.copyValueOf("", 16)
                ParameterLoader.validate(duitNowTransferModelVO.favouriteDetail)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }
            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowManageFavourite)

            val action = DuitNowTransferCallback(listener, activity, duitNowTransferModelVO)
            dispatchRequest(getInstance(), duitNowTransferModelVO.walletId, false, action)
        }

        @Throws(NullArgumentException::class)
        fun retrieveDuitNowBankList(activity: Activity, walletId: String, listener: SSWalletSdkListener)
        {
            try {
                if (SdkRuntime.logger?.isInfoEnabled == true) {
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 118))
                }

                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowRetrieveBankList)

                dispatchRequest(getInstance(), walletId, false, DuitNowBankListTask(listener, activity, walletId))
            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }

        @Throws(NullArgumentException::class)
        fun requestDuitNowP2pQr(activity: Activity, duitNowTransferModelVO: SSDuitNowTransferModelVO, listener: SSWalletSdkListener)
        {
            try {
                if (SdkRuntime.logger?.isInfoEnabled == true) {
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 76))
                }
                initContext(activity, listener)

                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowP2pQrRequest)

                dispatchRequest(getInstance(), duitNowTransferModelVO.walletId, false, DuitNowMerchantQrTask(listener, activity, duitNowTransferModelVO))
            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }

        @Throws(NullArgumentException::class)
        fun enquireDuitNowTransferWithFees(activity: Activity, duitNowTransferModelVO: SSDuitNowTransferModelVO, listener: SSWalletSdkDuitNowTransferListener)
        {
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 13))
            }
            initContext(activity, listener)

            //parameter validation
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 84)
                ParameterLoader.validate(duitNowTransferModelVO)
                paramName = StringDecoder.copyValueOf("", 77)
                ParameterLoader.validate(duitNowTransferModelVO.transferDetail)
                paramName = StringDecoder.copyValueOf("", 25)
                ParameterLoader.validate(duitNowTransferModelVO.selectedWalletCard as Any?)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }
            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowTransferEnquiryWithFees)

            val action = CheckedDuitNowListenerTask(listener, activity, duitNowTransferModelVO)
            dispatchRequest(getInstance(), duitNowTransferModelVO.walletId, false, action)

        }

        @Throws(NullArgumentException::class)
        fun validateOtp(activity: Activity, design: SSDesignVO, model: SSOtpModelVO, listener: SSWalletSdkListener)
        {
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 14))
            }
            //parameter validation
            initContext(activity, listener)
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 38)
                ParameterLoader.validate(model)
                paramName = StringDecoder.copyValueOf("", 93)
                ParameterLoader.validate(model.otp)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }
            // OTP validation is only allowed within one of these flows
            if (    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformLogin &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformRegister &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformChangeCdcvmPIN &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformChangeMobileNumber &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformForgotPassword &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformChangeCardPIN &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformForgotCardPIN &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformConfirmWithdrawal &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformUnbindCard &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation &&
                    WalletSdkHolder.instance.currentApiType != WalletSdkApiType.WalletSdkApiTypePerformAccountRemoval
            )
            {
                if (SdkRuntime.logger?.isErrorEnabled == true) {
                    SdkRuntime.logger?.error(StringDecoder.copyValueOf("", 55))
                }
                val errorMessage: String = if (SdkRuntime.appContext == null) {
                    StringDecoder.copyValueOf("", 67)
                } else {
                    SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW)
                }
                getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 110),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 86),
                        null,
                        errorMessage,
                        null,
                        null
                    ),
                    listener)
                return
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformOTPValidationWithUI)

            val action = OtpTask(activity, design, model, listener)
            dispatchRequest(getInstance(),null, false, action)

        }

        @Throws(NullArgumentException::class)
        fun launchHceCard(activity: Activity, model: SSWalletCardModelVO, listener: SSWalletSdkListener)
        {
            if (SdkRuntime.logger != null) {
                if (SdkRuntime.logger!!.isInfoEnabled) {
                    SdkRuntime.logger!!.info(StringDecoder.copyValueOf("", 80))
                }
            }

            //parameter validation
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 46)
                ParameterLoader.validate(model.selectedWalletCard!!.cardId as Any?)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            if (getWalletConfig(listener) != null) {
                val walletConfigDao = getWalletConfig(listener)

                walletConfigDao?.partnerTrxFeatureConfig?.let {
                    if (!it.isHceEnabled) return // don't launch card feature, if not enabled
                }

                if (checkVersionSafe(getInstance(), listener)) {
                    HceWalletManager.holder.deleteToken(activity, model, listener)
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun checkUserStatus(activity: Activity, walletId: String, userReference: Int?, listener: SSWalletSdkListener) {
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 46))
            }
            
            //parameter validation
            initContext(activity, listener)
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 37)
                ParameterLoader.validate(walletId as Any?)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformUserCheckStatus)

            val action = PaymentInitTask(activity, walletId, userReference, listener)
            dispatchRequest(getInstance(),walletId, false, action)
        }

        private fun getCrmConfig(listener: SSWalletSdkListener): CrmConfigDAO? {
            return try {
                val crmConfigDao = SessionStore.instance.crmConfig
                crmConfigDao
            } catch (e: SSError) {
                getInstance().handleError(e, listener)
                null
            }
        }

        @Throws(NullArgumentException::class)
        private fun logAndThrow(paramName: String) {
            val message = "" + paramName + ""
            if (SdkRuntime.logger?.isErrorEnabled == true) {
                SdkRuntime.logger?.error(message)
            }
            throw NullArgumentException(message)
        }
    }

    //endregion
}
