/*
 * Runs a wallet SDK's card binding, card list and card unbinding requests on one background thread
 * and reports each outcome to SDK listeners on the UI thread. Each public start or submit method
 * queues a validation method on the executor. That method raises an input-validation SSError when
 * required fields are missing. Otherwise it hands the model to CardBindingManager together with
 * one of the nested ResultListener callbacks. The designed binding flow chains several steps:
 * validateDesignAndBind may open a card entry screen, whose BindCardDetailCallback calls
 * requestBindCardEntry; BindCardSubmitCallback then asks for OTP or opens a gateway web view,
 * whose result starts startBindCardFlow with a BindCardStatusCallback. The inProgress and busy
 * flags are shared between startBindCardFlow and BindCardStatusCallback, which clears both when
 * the status request ends.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import org.junit.Assert

/**
 * A singleton reached through getSharedInstance. Every start or submit method overwrites bindTask
 * with its newest task, so cancelBind can only reach the latest one.
 */
class BindCardController {

    /**
     * Exposed as a plain field so Java callers can read it directly. It is set true inside the
     * status task and cleared by BindCardStatusCallback on both result and error.
     */
    @JvmField
    var inProgress: Boolean = false

    protected var active: Boolean = false

    /**
     * Changed only through setBusy. startBindCardFlow refuses to start while it is true, and
     * BindCardStatusCallback resets it to false.
     */
    private var busy: Boolean = false
    /**
     * A single worker thread runs queued tasks one at a time in submission order, so a second
     * start call waits until the earlier task returns.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private var bindTask: Future<*>? = null

    init {
        // Throws AssertionError if a controller already exists. getSharedInstance assigns instance
        // only after the constructor returns, so the first construction passes and any later
        // direct construction fails.
        Assert.assertTrue(StringDecoder.copyValueOf("", 52), instance == null)
    }

    companion object {
        private var instance: BindCardController? = null

        @JvmStatic
        fun getSharedInstance(): BindCardController {
            if (instance == null) {
                synchronized(BindCardController::class.java) {
                    if (instance == null) {
                        instance = BindCardController()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Returns at once; the wallet id and gateway type are checked later on the worker thread, and
     * results arrive only through the listener.
     */
    fun startBindCard(activity: Activity, bindCardModelVO: SSBindCardModelVO, listener: SSWalletSdkListener) {
        bindTask = executor.submit { validateGatewayAndBind(bindCardModelVO, listener, activity, this) }
    }

    /**
     * Queues validateAndBindCard, which asks CardBindingManager for the bound card list.
     */
    fun submitBindCard(activity: Activity, bindCardModelVO: SSBindCardModelVO, listener: SSWalletSdkListener) {
        bindTask = executor.submit { validateAndBindCard(bindCardModelVO, listener, activity, this) }
    }

    /**
     * Queues the designed flow, which may open card entry screens before any gateway request is
     * sent.
     */
    fun startBindCardWithDesign(activity: Activity, designVO: SSDesignVO, bindCardModelVO: SSBindCardModelVO, listener: SSWalletSdkBindCardListener) {
        bindTask = executor.submit { validateDesignAndBind(designVO, bindCardModelVO, listener, this, activity) }
    }

    /**
     * Queues checkCardAndBind, which ends in CardBindingManager.unbindCard for the selected wallet
     * card.
     */
    fun submitBindCardWithListener(activity: Activity, bindCardModelVO: SSBindCardModelVO, listener: SSWalletSdkBindCardListener) {
        bindTask = executor.submit { checkCardAndBind(bindCardModelVO, listener, activity, this) }
    }

    fun isBusy(): Boolean = busy

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    /**
     * cancel(true) interrupts the latest task if it is running, or stops it from starting if it is
     * still queued. Tasks queued before it are not touched.
     */
    fun cancelBind() {
        SdkRuntime.logger?.verbose(StringDecoder.copyValueOf("", 8))
        bindTask?.cancel(true)
        clearState()
    }

    /**
     * Dismisses the loading dialog first, then closes the scanner, bind card and card detail
     * screens; bindTask and the flags are left unchanged.
     */
    fun resetUi() {
        if (SdkRuntime.logger?.isInfoEnabled() == true) {
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 46))
        }
        LoadingDialog.dismissDialog()
        ActivityNavigator.getInstance().finishCardScannerActivity()
        ActivityNavigator.getInstance().finishBindCardActivity()
        ActivityNavigator.getInstance().finishCardDetailActivity()
    }

    /**
     * Called by BindCardResultCallback after the gateway web view returns a model.
     * isCheckBindCardStatus carries the web view's isManual flag into BindCardStatusCallback.
     */
    private fun startBindCardFlow(
        activity: Activity,
        bindCardModelVO: SSBindCardModelVO,
        isCheckBindCardStatus: Boolean,
        listener: SSWalletSdkBindCardListener
    ) {
        // A repeated web view result while a status check is running returns here silently, with
        // no dialog and no listener callback.
        if (inProgress || busy) return
        if (SdkRuntime.logger?.isInfoEnabled() == true) {
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 49))
        }

        // Shown on the calling thread before the task is queued; BindCardStatusCallback dismisses
        // it. The !! throws if WalletSdkHolder has no context.
        LoadingDialog.showLoading(WalletSdkHolder.getInstance().context!!, R.style.SSFadeInOutAnim)

        bindTask = executor.submit {
            inProgress = true
            // The request model carries only the session auth token as wallet id and the incoming
            // transaction request id; no other field of bindCardModelVO is sent.
            val modelVO = SSBindCardModelVO()
            modelVO.setWalletId(WalletSession.getInstance().getAuthToken())
            modelVO.setTransactionRequestId(bindCardModelVO.getTransactionRequestId())
            try {
                // For ecom-only setups, the request gets a detail object whose mid comes from the
                // session.
                if (WalletSdkHolder.getInstance().isEcomOnly) {
                    val detailVO = SSBindCardDetailVO()
                    detailVO.mid = SessionStore.getInstance().findEcomMid()
                    modelVO.setBindCardDetail(detailVO)
                }
            } catch (exception: SSError) {
                // If findEcomMid throws, the task ends here without sending the status request or
                // calling the listener.
                return@submit
            }

            CardBindingManager.getInstance().bindNewCard(
                activity,
                modelVO,
                BindCardStatusCallback(listener, this, isCheckBindCardStatus)
            )
        }
    }

    /**
     * BindCardSubmitCallback keeps the original model so that its onError can copy the entered
     * bind card detail into an OTP prompt.
     */
    private fun requestBindCardEntry(activity: Activity, bindCardModelVO: SSBindCardModelVO, listener: SSWalletSdkBindCardListener) {
        CardBindingManager.getInstance().bindCardWithGateway(
            activity,
            bindCardModelVO,
            BindCardSubmitCallback(listener, this, activity, bindCardModelVO)
        )
    }

    private fun clearState() {
    }

    /**
     * The error may be null and is passed on as is. Logging happens on the current thread, and
     * only the listener call is posted to the UI thread.
     */
    private fun notifyError(error: SSError?, listener: SSWalletSdkListener) {
        if (SdkRuntime.logger?.isErrorEnabled() == true) {
            SdkRuntime.logger?.error(ErrorMessageFormatter.format(error?.getCode(), error?.message))
        }
        SharedHandler.runOnUiThread {
            dispatchError(listener, error)
        }
    }

    /**
     * Posting keeps listener callbacks on the UI thread, whichever thread the service callback
     * arrives on.
     */
    private fun notifyResponse(model: SSResponseVO?, listener: SSWalletSdkListener) {
        SharedHandler.runOnUiThread {
            dispatchResponse(listener, model)
        }
    }

    private fun notifyOtp(otpVO: SSOtpModelVO, listener: SSWalletSdkBindCardListener) {
        SharedHandler.runOnUiThread {
            dispatchOtp(listener, otpVO)
        }
    }

    /**
     * Appends one hint for an empty wallet id and one for a missing gateway type. The !! throws on
     * the worker thread if the model has no bind card detail; that exception stays inside the
     * Future and never reaches the listener.
     */
    private fun validateGatewayAndBind(bindCardModelVO: SSBindCardModelVO, listener: SSWalletSdkListener, activity: Activity, controller: BindCardController) {
        if (SdkRuntime.logger?.isInfoEnabled() == true) {
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 82))
        }

        var hints = if (StringFormatUtil.isEmptyString(bindCardModelVO.getWalletId())) StringDecoder.copyValueOf("", 83) else ""
        val bindCardDetailVO = bindCardModelVO.getBindCardDetail()!!
        hints += if (bindCardDetailVO.gatewayType == null) StringDecoder.copyValueOf("", 49) else ""

        // Any collected hint produces a single validation error, and the gateway request is
        // skipped.
        if (!StringFormatUtil.isEmptyString(hints)) {
            // drop the trailing separator of the last hint
            val message = hints.substring(0, hints.length - 2)
            val error = SSError(
                StringDecoder.copyValueOf("", 5),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 102),
                null,
                null,
                null,
                message
            )
            WalletSdkController.getInstance().handleError(error, listener)
            return
        }

        // BindCardListenerCallback dismisses the loading dialog and forwards the outcome.
        CardBindingManager.getInstance().registerOnlinePayment(
            activity,
            bindCardModelVO,
            BindCardListenerCallback(listener, controller)
        )
    }

    /**
     * Only the wallet id is validated here before the card list request.
     */
    private fun validateAndBindCard(bindCardModelVO: SSBindCardModelVO, listener: SSWalletSdkListener, activity: Activity, controller: BindCardController) {
        if (SdkRuntime.logger?.isInfoEnabled() == true) {
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 60))
        }

        val hints = if (StringFormatUtil.isEmptyString(bindCardModelVO.getWalletId())) StringDecoder.copyValueOf("", 54) else ""

        if (!StringFormatUtil.isEmptyString(hints)) {
            val message = hints.substring(0, hints.length - 2)
            val error = SSError(
                StringDecoder.copyValueOf("", 8),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 24),
                null,
                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                null,
                message
            )
            WalletSdkController.getInstance().handleError(error, listener)
            return
        }

        try {
            // In ecom-only setups this replaces any bind card detail on the caller's own model
            // with one that carries only mid. A failure in findEcomMid is ignored and leaves the
            // detail unchanged.
            if (WalletSdkHolder.getInstance().isEcomOnly) {
                val bindCardDetailVO = SSBindCardDetailVO()
                bindCardDetailVO.mid = SessionStore.getInstance().findEcomMid()
                bindCardModelVO.setBindCardDetail(bindCardDetailVO)
            }
        } catch (exception: Exception) {
        }

        // BindCardRequestCallback reports the list only when the result is non-null.
        CardBindingManager.getInstance().getBindCardList(
            activity,
            bindCardModelVO,
            BindCardRequestCallback(listener, controller)
        )
    }

    private fun dispatchError(listener: SSWalletSdkListener, error: SSError?) {
        listener.onError(error)
    }

    private fun dispatchResponse(listener: SSWalletSdkListener, model: SSResponseVO?) {
        listener.onResponseCompleted(model)
    }

    private fun dispatchOtp(listener: SSWalletSdkBindCardListener, otpVO: SSOtpModelVO) {
        listener.shouldPerformOTPValidation(otpVO)
    }

    /**
     * resolveText passes value before key to onSubmitRequest, the reverse of its own parameter
     * order.
     */
    private class BindCardRequestCallback(val listener: SSWalletSdkListener, val controller: BindCardController) :
        BaseServiceHandler.ResultListener {
        override fun resolveText(
            serviceType: ServiceType?,
            key: String?,
            value: String?
        ): String? {
            return listener.onSubmitRequest(value, key)
        }

        override fun onResult(serviceType: ServiceType?, result: Any?) {
            // A null result ends with no listener call at all. A non-null result of another type
            // makes this cast throw ClassCastException.
            val model = result as SSBindCardModelVO?
            model?.let {
                WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
                controller.notifyResponse(it, listener)
            }
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            controller.notifyError(error, listener)
        }
    }

    /**
     * Ends the status request that startBindCardFlow began. This callback is the only code shown
     * that clears inProgress.
     */
    private class BindCardStatusCallback(
        val listener: SSWalletSdkBindCardListener,
        val controller: BindCardController,
        val isCheckBindCardStatus: Boolean
    ) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: ServiceType?, key: String?, value: String?): String? {
            return listener.onSubmitBindCardCheckStatusRequest(value, key)
        }

        override fun onResult(serviceType: ServiceType?, result: Any?) {
            // Cleanup runs before any early return, so the dialog and both flags are reset even
            // when the result is null or has no status.
            LoadingDialog.dismissDialog()
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
            controller.inProgress = false
            controller.setBusy(false)

            val bindCardModelVO = result as SSBindCardModelVO?
            val bindCardDetailVO = bindCardModelVO?.getBindCardDetail()
            // A null model or a missing status ends the callback with no listener notification.
            if (bindCardModelVO == null) return
            val statusVO = bindCardModelVO.getStatus() ?: return

            var normalizedCode = statusVO.getCode()
            // With isCheckBindCardStatus true, any status other than Approved is rewritten to the
            // Cancelled id with the cancelled message. For example, a pending code becomes
            // Cancelled. With the flag false, the server's code is kept.
            if (TransactionStatusType.findById(normalizedCode) != TransactionStatusType.TransactionStatusTypeApproved && isCheckBindCardStatus) {
                normalizedCode = TransactionStatusType.TransactionStatusTypeCancelled.id
                statusVO.setCode(normalizedCode)
                statusVO.setMessage(
                    SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_BINDCARD_CANCELLED)
                )
            }

            // On approval, a new model carries only the detail, status and transaction id. The
            // screens are closed on the UI thread before onResponseCompleted is called.
            if (TransactionStatusType.findById(statusVO.getCode()) == TransactionStatusType.TransactionStatusTypeApproved) {
                val resultModel = SSBindCardModelVO()
                resultModel.setBindCardDetail(bindCardDetailVO)
                resultModel.setStatus(statusVO)
                resultModel.setTransactionId(bindCardModelVO.getTransactionId())

                SharedHandler.runOnUiThread {
                    ActivityNavigator.getInstance().finishBindCardActivity()
                    ActivityNavigator.getInstance().finishCardDetailActivity()
                    ActivityNavigator.getInstance().finishTopUpWebViewActivity()
                    listener.onResponseCompleted(resultModel)
                }
            } else {
                // Any other status becomes a business error carrying the status code as text and
                // the status message. Here the web view is closed on the current thread.
                val error = SSError(
                    StringDecoder.copyValueOf("", 81),
                    SSErrorType.SSErrorTypeBusiness,
                    statusVO.getCode().toString(),
                    null,
                    statusVO.getMessage(),
                    null,
                    null
                )
                ActivityNavigator.getInstance().finishTopUpWebViewActivity()
                controller.notifyError(error, listener)
            }
        }

        /**
         * Performs the same reset as onResult, then closes the web view and reports the error.
         */
        override fun onError(serviceType: ServiceType?, error: SSError?) {
            LoadingDialog.dismissDialog()
            controller.inProgress = false
            controller.setBusy(false)
            ActivityNavigator.getInstance().finishTopUpWebViewActivity()
            controller.notifyError(error, listener)
        }
    }

    /**
     * Handles the unbindCard response. A response that carries OTP data goes to OTP handling; any
     * other response, null included, is passed on as a plain response.
     */
    private class BindCardOtpCallback(val listener: SSWalletSdkBindCardListener, val controller: BindCardController) :
        BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: ServiceType?, key: String?, value: String?): String? {
            return listener.onSubmitRequest(value, key)
        }

        override fun onResult(serviceType: ServiceType?, result: Any?) {
            val bindCardModelVO = result as SSBindCardModelVO?
            val otpVO = bindCardModelVO?.getOtp()
            if (bindCardModelVO != null && otpVO != null) {
                otpResult(otpVO, listener, bindCardModelVO, controller)
                return
            }
            controller.notifyResponse(bindCardModelVO, listener)
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            controller.notifyError(error, listener)
        }

        /**
         * If reading the customer name throws, walletId stays unset, and loginId copies that unset
         * value.
         */
        private fun otpResult(otpVO: SSOtpVO, listener: SSWalletSdkBindCardListener, bindCardModelVO: SSBindCardModelVO, controller: BindCardController) {
            val otpModelVO = SSOtpModelVO()
            otpModelVO.setOtp(otpVO)
            try {
                otpModelVO.setWalletId(SessionStore.getInstance().getCustomerName())
            } catch (exception: SSError) {
            }
            otpModelVO.setLoginId(otpModelVO.getWalletId())
            otpModelVO.setLoginType(LoginType.LoginTypeWalletId)
            otpModelVO.setSelectedWalletCard(bindCardModelVO.getSelectedWalletCard())

            // The OTP is stored under the unbind API type before the listener hears of it, so it
            // is already pending when the listener is asked to validate it.
            OtpFlowManager.getInstance().storePendingOtp(otpModelVO, WalletSdkApiType.WalletSdkApiTypePerformUnbindCard)
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
            controller.notifyOtp(otpModelVO, listener)
        }
    }

    /**
     * Dismisses the dialog on both outcomes. Unlike BindCardRequestCallback, it forwards a null
     * model too.
     */
    private class BindCardListenerCallback(val listener: SSWalletSdkListener, val controller: BindCardController) :
        BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: ServiceType?, key: String?, value: String?): String? {
            return listener.onSubmitRequest(value, key)
        }

        override fun onResult(serviceType: ServiceType?, result: Any?) {
            LoadingDialog.dismissDialog()
            val model = result as SSBindCardModelVO?
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
            controller.notifyResponse(model, listener)
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            LoadingDialog.dismissDialog()
            controller.notifyError(error, listener)
        }
    }

    private class BindCardSubmitCallback(val listener: SSWalletSdkBindCardListener, val controller: BindCardController, val activity: Activity, val bindCardModelVO: SSBindCardModelVO) :
        BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: ServiceType?, key: String?, value: String?): String? {
            return listener.onSubmitRequest(value, key)
        }

        override fun onResult(serviceType: ServiceType?, result: Any?) {
            LoadingDialog.dismissDialog()
            val model = result as SSBindCardModelVO?
            if (model?.isOtpValidationRequired() == true) {
                SharedHandler.runOnUiThread {
                    ActivityNavigator.getInstance().finishBindCardActivity()
                    ActivityNavigator.getInstance().finishCardDetailActivity()
                    listener.shouldPerformOTPValidation(model)
                }
            } else {
                SharedHandler.runOnUiThread {
                    ActivityNavigator.getInstance().startWebView(
                        null,
                        model?.getGatewayRequestUrl(),
                        model?.getGatewayBaseUrl(),
                        null,
                        null,
                        BindCardResultCallback(controller, activity, listener),
                        null
                    )
                }
            }
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            LoadingDialog.dismissDialog()
            // A specific error code is turned into an OTP prompt. That prompt carries the original
            // detail and the online-banking registration flag, and runs without posting to the UI
            // thread.
            if (error?.getCode() == StringDecoder.copyValueOf("", 87)) {
                val otpModel = SSBindCardModelVO()
                otpModel.setBindCardDetail(bindCardModelVO.getBindCardDetail())
                otpModel.setRegisterOnlineBanking(true)
                ActivityNavigator.getInstance().finishBindCardActivity()
                ActivityNavigator.getInstance().finishCardDetailActivity()
                listener.shouldPerformOTPValidation(otpModel)
            } else {
                controller.notifyError(error, listener)
            }
        }

        /**
         * Reacts only to onBindCardModelSuccess, passing isManual on as the status-check flag; its
         * other callbacks do nothing.
         */
        private class BindCardResultCallback(val controller: BindCardController, val activity: Activity, val listener: SSWalletSdkBindCardListener) : BindCardCallback {
            override fun onBindCardSuccess(detailVO: SSBindCardDetailVO?) {
            }

            override fun onBindCardModelSuccess(modelVO: SSBindCardModelVO?, isManual: Boolean) {
                modelVO?.let {
                    controller.startBindCardFlow(activity, it, isManual, listener)
                }
            }

            override fun onError(error: SSError) {
            }

            override fun onFinish() {
            }
        }
    }

    /**
     * Receives the card entry screen's output and sends it on through requestBindCardEntry.
     */
    private class BindCardDetailCallback(val controller: BindCardController, val listener: SSWalletSdkBindCardListener, val activity: Activity, val bindCardModelVO: SSBindCardModelVO) :
        BindCardCallback {
        override fun onBindCardSuccess(detailVO: SSBindCardDetailVO?) {
            // BindCardSubmitCallback dismisses this dialog when the gateway request ends.
            LoadingDialog.showLoading(WalletSdkHolder.getInstance().context!!, R.style.SSFadeInOutAnim)
            val resultModel = SSBindCardModelVO()

            if (detailVO != null) {
                // If the session profile lookup throws, the error is reported, yet the flow still
                // goes on to requestBindCardEntry.
                try {
                    detailVO.creditDebitCard?.let { card ->
                        // fall back to the profile's full name when no card holder name was entered
                        val cardHolderName = if (!StringFormatUtil.isEmptyString(detailVO.creditDebitCard?.cardHolderName)) {
                            detailVO.creditDebitCard?.cardHolderName
                        } else {
                            SessionStore.getInstance().getUserProfile()?.getFullName()
                        }
                        card.cardHolderName = cardHolderName
                    }
                } catch (error: SSError) {
                    controller.notifyError(error, listener)
                }
            }

            // Missing mobile number or email is filled from the original model's profile. If no
            // profile was entered, the original profile is used whole. A null detailVO is sent on
            // as a null detail.
            val profileVO = detailVO?.userProfile
            if (profileVO != null) {
                if (StringFormatUtil.isEmptyString(profileVO.mobileNo)) {
                    profileVO.mobileNo = bindCardModelVO.getBindCardDetail()?.userProfile?.mobileNo
                }
                if (StringFormatUtil.isEmptyString(profileVO.email)) {
                    profileVO.email = bindCardModelVO.getBindCardDetail()?.userProfile?.email
                }
            } else {
                detailVO?.userProfile = bindCardModelVO.getBindCardDetail()?.userProfile
            }

            resultModel.setBindCardDetail(detailVO)
            controller.requestBindCardEntry(activity, resultModel, listener)
        }

        override fun onBindCardModelSuccess(modelVO: SSBindCardModelVO?, isManual: Boolean) {
        }

        override fun onError(error: SSError) {
            controller.notifyError(error, listener)
        }

        /**
         * Closing the entry screen is reported to the listener as a cancelled card detail entry.
         */
        override fun onFinish() {
            listener.onCancelledCardDetailEntry()
        }
    }

    /**
     * Requires a selected card id, and that this id is found among WalletSdkHolder's wallet cards.
     */
    private fun checkCardAndBind(bindCardModelVO: SSBindCardModelVO, listener: SSWalletSdkBindCardListener, activity: Activity, controller: BindCardController) {
        if (SdkRuntime.logger?.isInfoEnabled() == true) {
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 33))
        }

        val cardId = bindCardModelVO.getSelectedWalletCard()?.cardId
        val hints = if (StringFormatUtil.isEmptyString(cardId)) StringDecoder.copyValueOf("", 62) else ""

        if (!StringFormatUtil.isEmptyString(hints)) {
            val message = hints.substring(0, hints.length - 2)
            val error = SSError(
                StringDecoder.copyValueOf("", 101),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 16),
                null,
                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                null,
                message
            )
            WalletSdkController.getInstance().handleError(error, listener)
            return
        }

        val cardId2 = bindCardModelVO.getSelectedWalletCard()?.cardId
        val walletCardVO = cardId2?.let { WalletSdkHolder.getInstance().findWalletCard(it) }

        // An id that is present but unknown to WalletSdkHolder yields an inner SDK error instead
        // of a validation hint.
        if (walletCardVO == null) {
            val innerError = SSError(
                StringDecoder.copyValueOf("", 91),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 126),
                null,
                SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                null,
                null
            )
            WalletSdkController.getInstance().handleError(innerError, listener)
            return
        }

        try {
            if (WalletSdkHolder.getInstance().isEcomOnly) {
                val detailVO = SSBindCardDetailVO()
                detailVO.mid = SessionStore.getInstance().findEcomMid()
                bindCardModelVO.setBindCardDetail(detailVO)
            }
        } catch (_: Exception) {}

        // BindCardOtpCallback decides whether the unbind needs OTP.
        CardBindingManager.getInstance().unbindCard(
            activity,
            bindCardModelVO,
            BindCardOtpCallback(listener, controller)
        )
    }

    /**
     * The design is stored first, so it stays set even when validation fails.
     */
    private fun validateDesignAndBind(designVO: SSDesignVO, bindCardModelVO: SSBindCardModelVO, listener: SSWalletSdkBindCardListener, controller: BindCardController, activity: Activity) {
        if (SdkRuntime.logger?.isInfoEnabled() == true) {
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 107))
        }

        WalletSdkHolder.getInstance().design = designVO
        var hints = if (StringFormatUtil.isEmptyString(bindCardModelVO.getWalletId())) StringDecoder.copyValueOf("", 115) else ""

        // A profile id is required only outside ecom-only setups.
        if (!WalletSdkHolder.getInstance().isEcomOnly) {
            val profileID = bindCardModelVO.getBindCardDetail()?.creditDebitCard?.profileId
            if (StringFormatUtil.isEmptyString(profileID)) {
                hints += StringDecoder.copyValueOf("", 3)
            }
        }

        try {
            // If no ecom method matches, findFirst().get() throws NoSuchElementException. The
            // catch below swallows it, so the bank check is skipped.
            val ecomConfigDAO = SessionStore.getInstance().getEcomConfig()
            val ecomMethodDAO = ecomConfigDAO?.ecomMethodList?.stream()?.filter { item ->
                bindCardModelVO.getBindCardDetail()?.ecomMethod?.id == item.getMethodId()
            }?.findFirst()?.get()

            if (ecomMethodDAO?.isSupportBankSelection() == true) {
                // A missing bank id counts as 0, so when bank selection is supported, both missing
                // and 0 add a hint.
                if ((bindCardModelVO.getBindCardDetail()?.creditDebitCard?.bankId ?: 0) <= 0) {
                    hints += StringDecoder.copyValueOf("", 60)
                }
            }
        } catch (exception: Exception) {
        }

        // All collected hints are reported together in one validation error.
        if (!StringFormatUtil.isEmptyString(hints)) {
            val message = hints.substring(0, hints.length - 2)
            val error = SSError(
                StringDecoder.copyValueOf("", 7),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 72),
                null,
                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                null,
                message
            )
            WalletSdkController.getInstance().handleError(error, listener)
            return
        }

        if (!WalletSdkHolder.getInstance().isEcomOnly) {
            // Outside ecom-only setups, a profile id with no wallet card list yields an inner SDK
            // error.
            if (WalletSdkHolder.getInstance().getWalletCardsForProfile(bindCardModelVO.getBindCardDetail()?.creditDebitCard?.profileId) == null) {
                val innerError = SSError(
                    StringDecoder.copyValueOf("", 40),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 115),
                    null,
                    SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(innerError, listener)
                return
            }
        }

        // Process userProfile
        try {
            val profileDAO = SessionStore.getInstance().getUserProfile()
            // The session profile must have a mobile number. Its email and mobile are copied into
            // a new profile that replaces any profile on the detail.
            if (profileDAO == null || StringFormatUtil.isEmptyString(profileDAO.getMobileNo())) {
                val errorText = StringDecoder.copyValueOf("", 69)
                WalletSdkController.getInstance().handleError(
                    SSError(StringDecoder.copyValueOf("", 10), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 10), null, null, null, errorText),
                    listener
                )
                return
            }

            val userProfileVO = SSUserProfileVO()
            userProfileVO.email = profileDAO.getEmail()
            userProfileVO.mobileNo = profileDAO.getMobileNo()

            bindCardModelVO.getBindCardDetail()?.userProfile = userProfileVO

            if (WalletSdkHolder.getInstance().isEcomOnly) {
                bindCardModelVO.getBindCardDetail()?.mid = SessionStore.getInstance().findEcomMid()
            }
        } catch (_: Exception) {
        }

        // Ecom gateway type block
        try {
            // If no gateway config matches, get() throws and the catch at the end reports a
            // validation error.
            val ecomConfig = SessionStore.getInstance().getEcomConfig()
            val gatewayConfig = ecomConfig?.gatewayTypeConfigList?.stream()?.filter { item ->
                bindCardModelVO.getBindCardDetail()?.gatewayType?.id == item.getGatewayTypeId()
            }?.findFirst()?.get()

            // Opens the card entry screen only when all three hold: the method is not online
            // banking without bank account fields, the gateway has card fields, and registration
            // is not flagged. A card gateway with card fields opens the screen; a null config goes
            // straight to the gateway request.
            if (!(bindCardModelVO.getBindCardDetail()?.ecomMethod == TopUpMethodType.TopUpMethodTypeOnlineBanking &&
                        gatewayConfig?.getBankAccFieldList()?.isNotEmpty() != true) &&
                (gatewayConfig?.getCardFieldList()?.isNotEmpty() == true) &&
                !bindCardModelVO.isRegisterOnlineBanking()
            ) {
                ActivityNavigator.getInstance().startBindCard(WalletSdkEnum.BindCardViewType.BindCardNewEntry, true, bindCardModelVO.getBindCardDetail(),
                    BindCardDetailCallback(controller, listener, activity, bindCardModelVO))
            } else {
                controller.requestBindCardEntry(activity, bindCardModelVO, listener)
            }
        } catch (e: Exception) {
            // Any exception in this block, including one from opening screens or from
            // requestBindCardEntry, is reported as a validation error.
            WalletSdkController.getInstance().handleError(
                SSError(StringDecoder.copyValueOf("", 86), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 78), null, null, null, null),
                listener
            )
        }
    }
}
