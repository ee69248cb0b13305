package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogManager2
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.OtpFlowManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import org.junit.Assert

class WalletSdkController {

    init {
        Assert.assertTrue(StringDecoder.copyValueOf("", 9),
                (Companion.instance == null))
    }

    private val apiTypes: Array<WalletSdkApiType> = arrayOf(
            WalletSdkApiType.WalletSdkApiTypePerformTopUp,
            WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck,
            WalletSdkApiType.WalletSdkApiTypePerformBindCard,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingValidate,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingQRCalculateFXRate,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingValidateWithFees)

    private val workflowTypes: Array<WalletSdkApiType> = arrayOf(
            WalletSdkApiType.WalletSdkApiTypePerformTopUp,
            WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck,
            WalletSdkApiType.WalletSdkApiTypePerformBindCard,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingValidate,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingQRCalculateFXRate)

    internal class ErrorReportingCallback(
            private val listener: SSWalletSdkListener?,
            private val error: SSError) : AlertDialogCallback {
        override fun onOkayButtonTapped(dowel: Int) {
            if (dowel == 1000) {
                WalletSdkController.notifyListener(listener, error)
            }
        }

        override fun onAlertSetTo(callback: AlertActionConstants?) {}
        override fun onResend3DSValidationCodeTapped() {}
        override fun onCancel3DSValidationTapped() {}
    }

    fun resetCurrentApiType() {
        try {
            currentApiType = WalletSdkApiType.WalletSdkApiTypeUnknown
        } catch (e1: WalletFaultDowel) {
            // prevent throw WalletFaultDowel
        }
    }

    private fun reportFeatureNotSupported(listener: SSWalletSdkListener?) {
        if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
            SdkRuntime.logger?.error(StringDecoder.copyValueOf("", 106))
        }
        val msg: String = if (SdkRuntime.appContext == null) {
            StringDecoder.copyValueOf("", 101)
        } else {
            SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_TRANSACTION_FEATURE_NOT_SUPPORTED)
        }
        val error = SSError(StringDecoder.copyValueOf("", 107),
                SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 51), null, msg, null, null)
        getInstance().handleError(error, listener)
    }

    /**
     * Handle SSError.
     *
     * @param error    SSError
     * @param listener SSWalletSdkListener
     */
    fun handleError(error: SSError?, listener: SSWalletSdkListener?) {
        if (error == null) {
            return
        }
        try {
            if (StringFormatUtil.isEmptyString(error.message)) {
                // Translate the error code
                error.setMessage(ErrorMessageFormatter.ParameterLoader.format(error.code))
                if (error.type == SSErrorType.SSErrorTypeInputValidationAlert && error.innerMessage != null) {
                    //append NULL parameter
                    if (SdkRuntime.appContext == null) {
                        error.setMessage(error.message + "" + error.innerMessage + "")
                    } else {
                        error.setMessage(error.message + "" + error.innerMessage + SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_NULL_PARAMETER))
                    }
                }
            }
            if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
                SdkRuntime.logger?.error(ErrorMessageFormatter.ParameterLoader.format(error.code, error.message))
            }


            // Display error alert
            if (WalletSdkHolder.instance.currentActivity != null && WalletSdkHolder.instance.currentActivity is Activity) {
                val config = WalletSdkHolder.instance.config
                if (config != null && !config.isDisableErrorDialog &&
                        error.type == SSErrorType.SSErrorTypeApplication) {
                    val title: String
                    val buttonTitle: String
                    if (SdkRuntime.appContext == null) {
                        title = StringDecoder.copyValueOf("", 45)
                        buttonTitle = StringDecoder.copyValueOf("", 99)
                    } else {
                        title = SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE)
                        buttonTitle = SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK)
                    }

                    val msg: String? = if (error.message?.contains(error.code) == true) {
                        error.message
                    } else {
                        error.message + "" + error.code + ""
                    }
                    val runnable = Runnable { showErrorDialog(title, msg, buttonTitle, listener, error) }
                    SharedHandler.runOnUiThread(runnable)
                    return
                }
            }

            // Otherwise directly notify listener
            val runnable = Runnable { notifyListener(listener, error) }
            SharedHandler.runOnUiThread(runnable)
        } catch (e1: WalletFaultDowel) {
            // prevent throw WalletFaultDowel
        }
    }

    private fun reportVersionNotSupported(listener: SSWalletSdkListener?) {
        try {
            if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
                SdkRuntime.logger?.error(StringDecoder.copyValueOf("", 125))
            }
            val msg: String = if (SdkRuntime.appContext == null) {
                StringDecoder.copyValueOf("", 94)
            } else {
                SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_VERSION_NOT_SUPPORTED)
            }
            val error = SSError(StringDecoder.copyValueOf("", 124), SSErrorType.SSErrorTypeApplication,
                    StringDecoder.copyValueOf("", 21), null, msg, null, null)
            getInstance().handleError(error, listener)
        } catch (e1: WalletFaultDowel) {
            // prevent throw WalletFaultDowel
        }
    }

    private fun validateWorkflow(apiType: WalletSdkApiType,
                                 listener: SSWalletSdkListener?): Boolean {
        val details = OtpFlowManager.instance.getPendingOtpFor(apiType)
        if (details == null) {
            if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
                SdkRuntime.logger?.error("" + apiType.name + "")
            }
            val msg: String = if (SdkRuntime.appContext == null) {
                StringDecoder.copyValueOf("", 71)
            } else {
                SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW)
            }
            val error = SSError(StringDecoder.copyValueOf("", 114),
                    SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 108), null, msg, null, null)
            getInstance().handleError(error, listener)
            return false
        }
        return true
    }

    private fun reportGenericError(listener: SSWalletSdkListener?) {
        if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
            SdkRuntime.logger!!.error(StringDecoder.copyValueOf("", 38))
        }
        val title = StringDecoder.copyValueOf("", 84)
        val error = SSError(StringDecoder.copyValueOf("", 70), SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 81), null, title, null, null)
        getInstance().handleError(error, listener)
    }

    private fun checkApiType(apiType: WalletSdkApiType,
                             listener: SSWalletSdkListener?): Boolean {
        return try {
            checkApiTypeMatch(apiType, WalletSdkApiType.WalletSdkApiTypeUnknown,
                    listener)
        } catch (ignored: WalletFaultDowel) {
            //prevent throw WalletFaultDowel
            false
        }
    }

    private fun checkApiTypeMatch(apiType: WalletSdkApiType,
                                  anotherApiType: WalletSdkApiType,
                                  listener: SSWalletSdkListener?): Boolean {
        if (apiType != WalletSdkHolder.instance.apiType) {
            if (anotherApiType == WalletSdkApiType.WalletSdkApiTypeUnknown) {
                showInvalidWorkflowError(apiType.name, listener)
                return false
            } else if (anotherApiType != WalletSdkHolder.instance.apiType) {
                showInvalidWorkflowError(apiType.name, listener)
                return false
            }
        }
        return true
    }

    private fun checkAnyApiType(apiTypes: Array<WalletSdkApiType>, listener: SSWalletSdkListener?): Boolean {
        try {
            var apiTypeNames = ""
            val separator = StringDecoder.copyValueOf("", 64)
            for (apiType in apiTypes) {
                apiTypeNames += apiType.name + separator
                if (apiType === WalletSdkHolder.instance.apiType) {
                    return true
                }
            }
            apiTypeNames = apiTypeNames.substring(0, apiTypeNames.length - separator.length)
            showInvalidWorkflowError(apiTypeNames, listener)
        } catch (ignored: WalletFaultDowel) {
            //prevent throw WalletFaultDowel
        }
        return false
    }

    private fun showInvalidWorkflowError(requiredApiTypeName: String, listener: SSWalletSdkListener?) {
        if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
            SdkRuntime.logger?.error("" + requiredApiTypeName + "")
        }
        val msg: String = if (SdkRuntime.appContext == null) {
            StringDecoder.copyValueOf("", 36)
        } else {
            SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW)
        }
        val error = SSError(StringDecoder.copyValueOf("", 99),
                SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 58), null, msg, null, null)
        getInstance().handleError(error, listener)
    }

    private fun checkVersionSupported(listener: SSWalletSdkListener?): Boolean {
        try {
            val ssoTokenGenerated = java.lang.Boolean.parseBoolean(SessionStore.instance.ssoToken)
            if (ssoTokenGenerated) {
                return true
            }
            reportGenericError(listener)
            return false
        } catch (e: SSError) {
            throw RuntimeException(e)
        }
    }

    companion object {
        private const val TAG = ""
        private var instance: WalletSdkController? = null
        private const val DEBUG = false
        private var currentApiType = WalletSdkApiType.WalletSdkApiTypeUnknown

        /**
         * Get instance
         *
         * @return instance WalletSdkController
         */
        @JvmStatic
        fun getInstance(): WalletSdkController {
            if (instance == null) {
                instance = WalletSdkController()
            }
            return instance!!
        }

        private fun checkVersionSafe(controller: WalletSdkController, listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.checkVersionSupported(listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        private fun validateWorkflowSafe(controller: WalletSdkController,
                                         apiType: WalletSdkApiType,
                                         listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.validateWorkflow(apiType, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        private fun checkWorkflowSafe(controller: WalletSdkController,
                                      apiType: WalletSdkApiType,
                                      listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.checkApiType(apiType, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        private fun reportFeatureNotSupportedSafe(controller: WalletSdkController, listener: SSWalletSdkListener?) {
            try {
                controller.reportFeatureNotSupported(listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
        }

        private fun checkWorkflowPairSafe(controller: WalletSdkController, apiType: WalletSdkApiType,
                                          anotherApiType: WalletSdkApiType,
                                          listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.checkApiTypeMatch(apiType, anotherApiType, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        private fun checkAnyWorkflowSafe(controller: WalletSdkController, listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.checkAnyApiType(controller.workflowTypes, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        private fun reportVersionNotSupportedSafe(controller: WalletSdkController, listener: SSWalletSdkListener?) {
            try {
                controller.reportVersionNotSupported(listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
        }

        @JvmStatic
        fun getCurrentApiType(): WalletSdkApiType {
            return currentApiType
        }

        fun setCurrentApiType(currentApiType: WalletSdkApiType) {
            this.currentApiType = currentApiType
        }

        private fun showInvalidWorkflowSafe(
                controller: WalletSdkController, requiredApiTypeName: String,
                listener: SSWalletSdkListener?) {
            try {
                controller.showInvalidWorkflowError(requiredApiTypeName, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
        }

        private fun showErrorDialog(title: String, msg: String?, button: String,
                                    listener: SSWalletSdkListener?, error: SSError) {
            try {
                AlertDialogManager2.show(WalletSdkHolder.instance.currentActivity, ErrorReportingCallback(listener, error),
                        AlertDialogType.AlertDialogTypeSingleAction,
                        1000, title, msg, button, null)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
        }

        /**
         * Notify listener
         * @param listener SSWalletSdkListener
         * @param error SSError
         */
        private fun notifyListener(listener: SSWalletSdkListener?, error: SSError) {
            listener?.onError(error)
        }
    }

}
