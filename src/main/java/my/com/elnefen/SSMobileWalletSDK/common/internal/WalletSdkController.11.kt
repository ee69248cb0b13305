package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.HceWalletManager
import my.com.elnefen.SSMobileWalletCore.internal.ParameterLoader
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardEnrollmentListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkMyInfoListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkNfcPaymentListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletHomeSummaryModelVO

// The WalletActions companion wraps each wallet request: it logs, validates the input,
// checks the workflow and dispatches the matching task. Members used here are declared
// in the rest of this class:
//   fun attachActivity(activity: Activity, listener: SSWalletSdkListener)
//   fun getWalletConfig(listener: SSWalletSdkListener): WalletConfigDAO?
//   fun getInstance(): WalletActions
//   fun logAndThrow(message: String)
//   WalletSdkController.setCurrentApiType(apiType: WalletSdkApiType)
//   WalletSdkController.checkVersionSafe(actions: WalletActions, listener: SSWalletSdkListener): Boolean
//   WalletSdkController.checkWorkflowSafe(actions: WalletActions, apiType: WalletSdkApiType, listener: SSWalletSdkListener): Boolean
//   WalletSdkController.dispatchRequest(actions: WalletActions, walletId: String?, flag: Boolean, task: Any)
internal class WalletSdkController private constructor (private val apiTypes: Array<WalletSdkApiType>) {

    companion object WalletActions {
        private var instance: WalletSdkController? = null

        @Throws(NullArgumentException::class)
        fun issueCardWithUi(activity: Activity, walletUiConfig: SSDesignVO, addCardModelVo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
            val logger: Logger? = SdkRuntime.getLogger()
            if (logger != null && logger.isInfoEnabled) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 111))
            }

            this.attachActivity(activity, listener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 36)
                ParameterLoader.validate(addCardModelVo)
                message = StringDecoder.copyValueOf("", 121)
                ParameterLoader.validate(addCardModelVo.selectedWalletCard as Any?)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformIssueCardWithUI);

            WalletSdkController.dispatchRequest(getInstance(), addCardModelVo.walletId, false, CardDesignTask(activity, walletUiConfig, addCardModelVo, listener));
        }

        @Throws(NullArgumentException::class)
        fun enrollHce(activity: Activity, activateHceVo: SSWalletCardModelVO, walletUiConfig: SSDesignVO, listener: SSWalletSdkCardEnrollmentListener) {
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 35));
            }

            this.attachActivity(activity, listener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 64)
                ParameterLoader.validate(activateHceVo.selectedWalletCard as Any?)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            if (this.getWalletConfig(listener) != null) {
                if (this.getWalletConfig(listener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                    return
                }

                if (WalletSdkController.checkVersionSafe(getInstance(), listener)) {
                    WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformEnrollHCE);

                    WalletSdkController.dispatchRequest(getInstance(), activateHceVo.walletId, false, CardEnrollmentTask(activity, walletUiConfig, activateHceVo, listener));
                }
            }

        }

        @Throws(NullArgumentException::class)
        fun initialize(context: Context) {
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 81));
            }

            HceWalletManager.getInstance().registerFcm(context);
        }

        @Throws(NullArgumentException::class)
        fun setupHceWithParams(context: Context, data: Map<String, String>, listener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 72));
            }

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 109)
                ParameterLoader.validate(data)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }
            if (this.getWalletConfig(listener) != null) {
                if (this.getWalletConfig(listener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                    return
                }

                if (WalletSdkController.checkVersionSafe(getInstance(), listener)) {
                    HceWalletManager.getInstance().processRemoteMessage(context, data, listener)
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun setupHce(context: Context, listener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 46));
            }
            if (this.getWalletConfig(listener) != null) {
                if (this.getWalletConfig(listener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                    return
                }

                if (WalletSdkController.checkVersionSafe(getInstance(), listener)) {
                    HceWalletManager.getInstance().getTokenList(context, listener)
                }
            }
        }

        fun startNfcPayment(context: Context, nfcListener: SSWalletSdkNfcPaymentListener) {
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 43));
            }
            if (this.getWalletConfig(nfcListener) != null) {
                if (this.getWalletConfig(nfcListener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                    return
                }

                if (WalletSdkController.checkVersionSafe(getInstance(), nfcListener)) {
                    HceWalletManager.getInstance().registerAutoPay(context, nfcListener)
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun performNfcPayment(activity: Activity, walletUiConfig: SSDesignVO, walletCardModelVO: SSWalletCardModelVO, nfcListener: SSWalletSdkNfcPaymentListener) {
            try {
                if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                    SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 52));
                }
                if (this.getWalletConfig(nfcListener) != null) {
                    if (this.getWalletConfig(nfcListener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                        return
                    }

                    if (WalletSdkController.checkVersionSafe(getInstance(), nfcListener)) {
                        HceWalletManager.getInstance().startNfcPayment(activity, walletUiConfig, walletCardModelVO, nfcListener)
                    }
                }
            } catch (e: WalletFaultDowel) {
            }
        }

        @Throws(NullArgumentException::class)
        fun updateUserStatus(activity: Activity, oobModelVO: SSOobModelVO, oobListener: SSWalletSdkListener) {
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 72));
            }

            this.attachActivity(activity, oobListener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 98)
                ParameterLoader.validate(oobModelVO)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            if (this.getWalletConfig(oobListener) != null) {
                if (this.getWalletConfig(oobListener)?.partnerTrxFeatureConfig?.isOOBEnabled == false) {
                    return
                }

                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformWalletUserStatusUpdate);

                WalletSdkController.dispatchRequest(getInstance(), oobModelVO.walletId, false, OobTask(activity, oobModelVO, oobListener));
            }
        }

        @Throws(NullArgumentException::class)
        fun retrieveFees(activity: Activity, transactionDetail: SSWalletActionModelVO, feeRetrievalListener: SSWalletSdkListener) {
            val logger: Logger? = SdkRuntime.getLogger()
            if (logger != null && logger.isInfoEnabled) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 1))
            }

            this.attachActivity(activity, feeRetrievalListener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 51)
                ParameterLoader.validate(transactionDetail)
                message = StringDecoder.copyValueOf("", 20)
                ParameterLoader.validate(transactionDetail.transactionDetailVO)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformFeeRetrieval);

            WalletSdkController.dispatchRequest(getInstance(), transactionDetail.walletId, false, WalletActionTask(activity, transactionDetail, feeRetrievalListener));
        }

        @Throws(NullArgumentException::class)
        fun getHomeSummary(activity: Activity, walletHomeSummaryVO: SSWalletHomeSummaryModelVO, walletHomeSummaryListener: SSWalletSdkListener) {
            val logger: Logger? = SdkRuntime.getLogger()
            if (logger != null && logger.isInfoEnabled) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 125))
            }

            this.attachActivity(activity, walletHomeSummaryListener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 26)
                ParameterLoader.validate(walletHomeSummaryVO)
                message = StringDecoder.copyValueOf("", 126)
                ParameterLoader.validate(walletHomeSummaryVO.selectedWalletCard as Any?)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformWalletHomeSummary);

            WalletSdkController.dispatchRequest(getInstance(), walletHomeSummaryVO.walletId, false, WalletHomeSummaryTask(activity, walletHomeSummaryVO, walletHomeSummaryListener));
        }

        @Throws(NullArgumentException::class)
        fun cancelAutoPayEnrollment(activity: Activity, autoPayModelVO: SSAutoPayModelVO, autoPayModelListener: SSWalletSdkListener) {
            val logger: Logger? = SdkRuntime.getLogger()
            if (logger != null && logger.isInfoEnabled) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 124))
            }

            this.attachActivity(activity, autoPayModelListener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 29)
                ParameterLoader.validate(autoPayModelVO.autoPayDetails)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            if (WalletSdkController.checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, autoPayModelListener) && CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeAutoPayEnrollment, autoPayModelListener)) {
                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformAutoPayCancelEnrollment);

                WalletSdkController.dispatchRequest(getInstance(), autoPayModelVO.walletId, false, AutoPayStartCallback(autoPayModelListener, activity, autoPayModelVO));

            }
        }

        @Throws(NullArgumentException::class)
        fun initMyInfo(activity: Activity, vo: SSDesignVO, listener: SSWalletSdkMyInfoListener) {
            try {
                val logger: Logger? = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 125))
                }

                this.attachActivity(activity, listener);

                if (WalletSdkController.checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformInit, listener)) {
                    WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformInitialMyInfo)

                    WalletSdkController.dispatchRequest(getInstance(), null, false, MyInfoTask(activity, vo, listener))
                }
            } catch (e: WalletFaultDowel) {
            }

        }
    }

}
