package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.internal.ContextProvider
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSyncDataListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

class WalletSdkController private constructor(private vararg val apiTypes: WalletSdkApiType?) {

    class WalletActions internal constructor() {
        /**
         * Dispatches a sync data request for the given wallet.
         *
         * @param listener [SSWalletSdkSyncDataListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun syncData(activity: Activity, walletId: String, listener: SSWalletSdkSyncDataListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 11))
            }

            // Initializing
            initContext(activity, listener)

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformSyncData)
            dispatchRequest(getController(), walletId, false, SyncDataTask(activity, walletId, listener))
        }

        /**
         * Validates [vo], checks the workflow and CDCVM verification, then dispatches the withdrawal request.
         *
         * @param vo [SSWithdrawalModelVO] holds the withdrawal data
         *
         * @param listener [SSWalletSdkWithdrawalListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun withdraw(activity: Activity, vo: SSWithdrawalModelVO, listener: SSWalletSdkWithdrawalListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 78))
            }

            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 40)
                ErrorMessageFormatter.parameterLoader.validate(vo)
            } catch (e: NullPointerException) {
                parseNPException(trace)
            }

            if (!checkWorkflowSafe(getController(), WalletSdkApiType.WalletSdkApiTypePerformWithdrawal, listener)) {
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeWithdrawal,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformConfirmWithdrawal)
            dispatchRequest(getController(), vo.getWalletId(), true, WithdrawalCallback(listener, activity, vo))
        }

        /**
         * Validates [vo] and dispatches the history detail request.
         *
         * @param vo [SSWalletTransferModelVO] holds the values for the request
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun requestTransactionDetail(activity: Activity, vo: SSWalletTransferModelVO, listener: SSWalletSdkListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 25))
            }

            if (ConfigLoader.isReady()) {
                setErrorSDKVersionNotSupported(getController(), listener)
                return
            }

            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 109)
                ErrorMessageFormatter.parameterLoader.validate(vo)
            } catch (e: NullPointerException) {
                parseNPException(trace)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformRequestHistoryDetail)
            dispatchRequest(getController(), vo.getWalletId(), false, WalletTransferAltTask(listener, activity, vo))
        }

        /**
         * Validates [vo] and, when a wallet config is available and OOB is not disabled, dispatches the OOB update.
         *
         * @param vo [SSOobModelVO] holds the OOB data
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun oobUpdate(activity: Activity, vo: SSOobModelVO, listener: SSWalletSdkListener) {
            if (ContextProvider.getLogger() != null) {
                if (ContextProvider.getLogger()!!.isInfoEnabled()) {
                    ContextProvider.getLogger()!!.info(StringDecoder.copyValueOf("", 109))
                }
            }
            // Initializing

            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 105)
                ErrorMessageFormatter.parameterLoader.validate(vo)
            } catch (e: NullPointerException) {
                parseNPException(trace)
            }

            if (getWalletConfig(listener) != null) {
                // Check oobEnabled
                if (getWalletConfig(listener)?.partnerTrxFeatureConfig?.isOOBEnabled() == false) {
                    return
                }

                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformOobUpdate)
                dispatchRequest(getController(), vo.getWalletId(), false, OobResumeTask(activity, vo, listener))
            }
        }

        /**
         * Validates [vo] and its selected card, then dispatches the top-up check request.
         *
         * @param vo [SSTopUpModelVO] holds the top-up data
         *
         * @param listener [SSWalletSdkTopUpListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun checkTopUp(activity: Activity, vo: SSTopUpModelVO, listener: SSWalletSdkTopUpListener) {

            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 62))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 2)
                ErrorMessageFormatter.parameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 72)
                ErrorMessageFormatter.parameterLoader.validate(vo.selectedWalletCard as Any?)
            } catch (e: NullPointerException) {
                parseNPException(trace)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck)
            dispatchRequest(getController(), vo.walletId, false, TopUpCallback(listener, activity, vo))
        }

        /**
         * Dispatches the auto pay enrollment list request.
         *
         * @param vo [SSAutoPayModelVO] holds the wallet of the request
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun getAutoPayEnrollmentList(activity: Activity, vo: SSAutoPayModelVO, listener: SSWalletSdkListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 81))
            }
            // Initializing
            initContext(activity, listener)

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformAutoPayGetEnrollmentList)
            dispatchRequest(getController(), vo.getWalletId(), false, AutoPayResumeCallback(listener, activity, vo))
        }

        /**
         * Validates the input, checks the workflow and CDCVM verification, then dispatches the card activation.
         *
         * @param vo [SSWalletCardModelVO] holds card info
         * @param vo1 [SSDesignVO] holds the design
         *
         * @param listener [SSWalletActivateVisaCardListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun activateCard(activity: Activity, vo: SSWalletCardModelVO, vo1: SSDesignVO, listener: SSWalletActivateVisaCardListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 49))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 78)
                ErrorMessageFormatter.parameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 20)
                ErrorMessageFormatter.parameterLoader.validate(vo1)
            } catch (e: NullPointerException) {
                parseNPException(trace)
            }

            if (!checkWorkflowSafe(getController(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformActivateCard)
            dispatchRequest(getController(), vo.getWalletId(), false, ActivateCardAltTask(listener, activity, vo, vo1))
        }

        /**
         * Validates the input, checks the workflow and CDCVM verification, then dispatches the card status change.
         *
         * @param vo [SSWalletCardModelVO] holds card info
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun changeCardStatus(activity: Activity, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 126))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 70)
                ErrorMessageFormatter.parameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 50)
                ErrorMessageFormatter.parameterLoader.validate(vo.getSelectedWalletCard() as Any?)
            } catch (e: NullPointerException) {
                parseNPException(trace)
            }

            if (!checkWorkflowSafe(getController(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformChangeCardStatus)
            dispatchRequest(getController(), vo.getWalletId(), false, CardUnbindTask(activity, vo, listener))
        }

        /**
         * Validates the input, checks the workflow and CDCVM verification, then dispatches the profile update.
         *
         * @param vo [SSUpdateProfileModelVO] holds the data to update
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun updateProfile(activity: Activity, vo: SSUpdateProfileModelVO, listener: SSWalletSdkListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 100))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 50)
                ErrorMessageFormatter.parameterLoader.validate(vo)
                // The user profile is only required when not refreshing everything
                if (!vo.isRefreshAll()) {
                    trace = StringDecoder.copyValueOf("", 86)
                    ErrorMessageFormatter.parameterLoader.validate(vo.userProfile)
                }
                trace = StringDecoder.copyValueOf("", 19)
                ErrorMessageFormatter.parameterLoader.validate(vo.userProfile?.profileSettings)
            } catch (e: NullPointerException) {
                parseNPException(trace)
            }

            if (!checkWorkflowSafe(getController(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeLinkSupCard,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformLinkSupCard)
            dispatchRequest(getController(), vo.getWalletId(), false, UpdateProfileTask(activity, vo, listener))
        }

        /**
         * Validates the input, checks that a top-up check or fee retrieval workflow applies, then dispatches the top-up.
         *
         * @param vo [SSTopUpModelVO] holds the top-up data and selected card
         * @param vo1 [SSDesignVO] holds the design
         *
         * @param listener [SSWalletSdkTopUpListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun topUp(activity: Activity, vo: SSTopUpModelVO, vo1: SSDesignVO, listener: SSWalletSdkTopUpListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 101))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 89)
                ErrorMessageFormatter.parameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 24)
                ErrorMessageFormatter.parameterLoader.validate(vo.getSelectedWalletCard() as Any?)
                trace = StringDecoder.copyValueOf("", 20)
                ErrorMessageFormatter.parameterLoader.validate(vo.getTopUpDetail())
                trace = StringDecoder.copyValueOf("", 114)
                ErrorMessageFormatter.parameterLoader.validate(vo1)
            } catch (e: NullPointerException) {
                parseNPException(trace)
            }

            val apiTypes = arrayOf(
                    WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck,
                    WalletSdkApiType.WalletSdkApiTypePerformFeeRetrieval)
            if (!checkAnyWorkflowSafe(getController(), apiTypes, listener)) {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformTopUp)
            dispatchRequest(getController(), vo.getWalletId(), false, TopUpWithDesignCallback(listener, activity, vo, vo1))
        }

        /**
         * Validates the input and CDCVM verification, then dispatches the DuitNow transfer.
         *
         * @param vo [SSDuitNowTransferModelVO] holds the selected proxy and card
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun duitNowTransfer(activity: Activity, vo: SSDuitNowTransferModelVO, listener: SSWalletSdkListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 19))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 96)
                ErrorMessageFormatter.parameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 61)
                ErrorMessageFormatter.parameterLoader.validate(vo.getSelectedProxy())
                trace = StringDecoder.copyValueOf("", 85)
                ErrorMessageFormatter.parameterLoader.validate(vo.getSelectedWalletCard() as Any?)
            } catch (e: NullPointerException) {
                parseNPException(trace)
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeDuitNowTransfer,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowNADMaintenance)
            dispatchRequest(getController(), vo.getWalletId(), false, DuitNowProxyCheckTask(listener, activity, vo))
        }

    }

    companion object {
        private var instance: WalletSdkController? = null

        @JvmField
        val actions: WalletActions = WalletActions()
    }

}
