package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.HceWalletManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum.CdcvmTransactionType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

class WalletSdkController {

    private val apiTypes: Array<WalletSdkApiType> = arrayOf()

    /*========================================================================================================================================*/

    /**
     * This Companion holds the SDK actions: each one checks its arguments, logs the call and hands the request
     * on to the matching wallet workflow.
     */
    companion object WalletActions {

        private var instance: WalletSdkController? = null

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performHceCard(
                activity: Activity,
                walletCardModelVO: SSWalletCardModelVO,
                walletSdkListener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger() != null) {
                if (SdkRuntime.getLogger()!!.isInfoEnabled) {
                    SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 45))
                }
            }

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 48)
                ErrorMessageFormatter.ParameterLoader.checkParam(walletCardModelVO.selectedWalletCard!!.cardId)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            if (getWalletConfig(walletSdkListener) != null) {
                // Check for feature configuration.
                getWalletConfig(walletSdkListener)?.partnerTrxFeatureConfig?.let { if (!it.isHceEnabled) { return } }

                if (WalletSdkController.checkVersionSafe(getHolderApiType(), walletSdkListener)) {
                    HceWalletManager.getInstance().processCard(activity, walletCardModelVO, walletSdkListener)
                }
            }
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performP2pTransfer(
                activity: Activity,
                walletTransferModelVO: SSWalletTransferModelVO,
                walletSdkListener: SSWalletSdkListener) {
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 38)) }}

            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 4)
                ErrorMessageFormatter.ParameterLoader.checkParam(walletTransferModelVO)
                paramName = StringDecoder.copyValueOf("", 29)
                ErrorMessageFormatter.ParameterLoader.checkParam(walletTransferModelVO.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformRequestP2P)

            WalletSdkController.dispatchRequest(getHolderApiType(), walletTransferModelVO.walletId, false, WalletTransferSecondaryTask(walletSdkListener, activity, walletTransferModelVO))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performBindCard(
                activity: Activity,
                bindCardModelVO: SSBindCardModelVO,
                walletSdkListener: SSWalletSdkListener) {
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 67)) }}

            if (ConfigLoader.isReady()) {

                WalletSdkController.reportVersionNotSupportedSafe(getHolderApiType(), walletSdkListener)

                return
            }

            // Initialize main activity and context.
            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 61)
                ErrorMessageFormatter.ParameterLoader.checkParam(bindCardModelVO)
                paramName = StringDecoder.copyValueOf("", 83)
                ErrorMessageFormatter.ParameterLoader.checkParam(bindCardModelVO.bindCardDetail)
                paramName = StringDecoder.copyValueOf("", 11)
                ErrorMessageFormatter.ParameterLoader.checkParam(bindCardModelVO.bindCardDetail?.creditDebitCard)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformRegisterOnlinePayment)

            WalletSdkController.dispatchRequest(getHolderApiType(), bindCardModelVO.walletId, false, BindCardTask2(activity, bindCardModelVO, walletSdkListener))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performCdcvmValidation(
                activity: Activity,
                walletId: String,
                designVO: SSDesignVO,
                transactionType: CdcvmTransactionType,
                cdcvmListener: SSWalletSdkCdcvmListener) {
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 89)) }}
            this.initCdcvmContext(activity, cdcvmListener)

            try {
                ErrorMessageFormatter.ParameterLoader.checkParam(designVO)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 100))
            }

            // Spending is checked against its own workflow when a DuitNow merchant-presented QR feature is enabled.
            if (transactionType == CdcvmTransactionType.CdcvmTransactionTypeSpending) {
                if (getWalletConfig(cdcvmListener)?.partnerTrxFeatureConfig?.isDuitnowQRMerchantPresentedEnabled == true
                        || getWalletConfig(cdcvmListener)?.partnerTrxFeatureConfig?.isDuitnowMerchantPresentedP2PQREnabled == true) {
                    if (!WalletSdkController.checkWorkflowSafe(getHolderApiType(), WalletSdkController.resolveApiType(getHolderApiType()), cdcvmListener)) { return }
                } else {
                    if (!WalletSdkController.checkAnyWorkflowSafe(getHolderApiType(), WalletSdkController.getWorkflowTypes(getHolderApiType()), cdcvmListener)) { return }
                }
            }
            // This is for withdrawal transaction.
            else if (transactionType == CdcvmTransactionType.CdcvmTransactionTypeWithdrawal) {
                if (!WalletSdkController.checkWorkflowSafe(getHolderApiType(), WalletSdkApiType.WalletSdkApiTypePerformWithdrawal, cdcvmListener)) { return }
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation)

            WalletSdkController.dispatchRequest(getHolderApiType(), walletId, false, CdcvmTransactionTask(activity, walletId, designVO, transactionType, cdcvmListener))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performUpdateProfile(
                activity: Activity,
                updateProfileModelVO: SSUpdateProfileModelVO,
                walletSdkListener: SSWalletSdkListener) {
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 70)) }}

            // Initialize main activity and context.
            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 90)
                ErrorMessageFormatter.ParameterLoader.checkParam(updateProfileModelVO)
                paramName = StringDecoder.copyValueOf("", 9)
                ErrorMessageFormatter.ParameterLoader.checkParam(updateProfileModelVO.userProfile)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformProcessDetachQR)

            WalletSdkController.dispatchRequest(getHolderApiType(), updateProfileModelVO.walletId, false, UpdateProfileTask2(activity, updateProfileModelVO, walletSdkListener))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performDuitNowTransfer(
                activity: Activity,
                duitNowTransferModelVO: SSDuitNowTransferModelVO,
                walletSdkListener: SSWalletSdkListener) {
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 48)) }}

            // Initialize main activity and context.
            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 97)
                ErrorMessageFormatter.ParameterLoader.checkParam(duitNowTransferModelVO)
                paramName = StringDecoder.copyValueOf("", 66)
                ErrorMessageFormatter.ParameterLoader.checkParam(duitNowTransferModelVO.selectedProxy)
                paramName = StringDecoder.copyValueOf("", 118)
                ErrorMessageFormatter.ParameterLoader.checkParam(duitNowTransferModelVO.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            if (!CdcvmController.getInstance().isTransactionVerified(CdcvmTransactionType.CdcvmTransactionTypeDuitNowTransfer, walletSdkListener)) { return }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowNADRegistration)

            WalletSdkController.dispatchRequest(getHolderApiType(), duitNowTransferModelVO.walletId, false, DuitNowProxyCheckSendTask(walletSdkListener, activity, duitNowTransferModelVO))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performActivateVisaCard(
                activity: Activity,
                walletCardModelVO: SSWalletCardModelVO,
                designVO: SSDesignVO,
                walletActivateVisaCardListener: SSWalletActivateVisaCardListener) {
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 28)) }}

            // Initialize main activity and context.
            this.initContext(activity, walletActivateVisaCardListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 75)
                ErrorMessageFormatter.ParameterLoader.checkParam(walletCardModelVO)
                paramName = StringDecoder.copyValueOf("", 1)
                ErrorMessageFormatter.ParameterLoader.checkParam(designVO)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            // The request goes on only if the CDCVM workflow is allowed and the transaction is verified.
            if (WalletSdkController.checkWorkflowSafe(getHolderApiType(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, walletActivateVisaCardListener)
                    && CdcvmController.getInstance().isTransactionVerified(CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, walletActivateVisaCardListener)) {
                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformActivatePrePersoCard)

                WalletSdkController.dispatchRequest(getHolderApiType(), walletCardModelVO.walletId, false, VisaCardActivationCallback(walletActivateVisaCardListener, activity, walletCardModelVO, designVO))
            }
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performBillPayInfo(
                activity: Activity,
                spendingModelVO: SSSpendingModelVO,
                walletSdkListener: SSWalletSdkListener) {
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 72)) }}

            // Initialize main activity and context.
            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 8)
                ErrorMessageFormatter.ParameterLoader.checkParam(spendingModelVO)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformBillPayRetrieveInfo)

            WalletSdkController.dispatchRequest(getHolderApiType(), spendingModelVO.walletId, false, SpendingAltCallback(activity, spendingModelVO, walletSdkListener))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performChangeCdcvmPin(
                activity: Activity,
                walletId: String,
                designVO: SSDesignVO,
                cdcvmListener: SSWalletSdkCdcvmListener) {

            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 114)) }}

            this.initCdcvmContext(activity, cdcvmListener)

            try {
                ErrorMessageFormatter.ParameterLoader.checkParam(designVO)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 49))
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformChangeCdcvmPIN)

            WalletSdkController.dispatchRequest(getHolderApiType(), walletId, false, CdcvmTask(activity, walletId, designVO, cdcvmListener))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/
    }

}
