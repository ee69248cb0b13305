/*
 * Runs the wallet top-up and card-binding flows. Public entry points hand work to a single
 * background executor, which checks the request model and reports bad input through
 * WalletSdkController.handleError. Valid requests then go to TopUpService or WalletActionService,
 * or open a card-entry screen through ActivityNavigator. Callback objects are given this handler,
 * and small public wrappers near the end expose the private steps to them. The shared state is the
 * most recently submitted Future, the inProgress and paused flags, and a companion-level
 * bindCardViewType that processTopUp writes and reads. Listener results are posted to the UI
 * thread through SharedHandler.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreR
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardTopUpLimitVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO
import org.junit.Assert

/**
 * Meant to be used as the single instance returned by getInstance. The init block throws
 * AssertionError if an instance has already been stored, so a direct constructor call after
 * getInstance fails.
 */
class TopUpHandler {

    /**
     * Holds only the Future from the latest submit. Each submit overwrites it, so cancel() can
     * interrupt only that task, and tasks queued earlier on the executor keep their place.
     */
    private var pendingTask: Future<*>? = null

    /**
     * While true, startTopUp returns without doing anything. Only reset() clears it in this class.
     */
    var paused: Boolean = false

    @JvmField
    var inProgress: Boolean = false

    /**
     * One worker thread runs every submitted task in submission order. A task submitted from
     * inside a running task waits until the current one returns.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // instance is still null during the first construction from getInstance, so the check
        // passes then and fails for any later construction.
        Assert.assertTrue(StringDecoder.copyValueOf("", 1), instance == null)
    }

    /**
     * Order matters: the loading dialog is dismissed first, then the pending task is interrupted
     * and both flags are cleared, and only then are the top-up and processing-fee screens
     * finished.
     */
    fun stopAll() {
        SdkRuntime.getLogger()?.run {
            if (isInfoEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 76))
            }
        }

        LoadingDialog.dismissDialog()

        cancel()

        ActivityNavigator.getInstance().let {
            it.finishTopUpAndProcessingFee()
        }
    }

    /**
     * cancel(true) interrupts the latest task if it is running. reset() runs whether or not there
     * was a task, so the flags are cleared even when nothing is pending.
     */
    fun cancel() {
        SdkRuntime.getLogger()?.verbose(StringDecoder.copyValueOf("", 107))

        pendingTask?.let {
            it.cancel(true)
        }

        reset()
    }

    /**
     * Returns the push token held by SSMobileWalletCoreR, or null when getPushToken throws
     * SSError. When debug logging is on, the token is fetched a second time just for the log line.
     */
    private fun getSessionToken(): String? = try {
        SdkRuntime.getLogger()?.run {
            if (isDebugEnabled()) {
                SdkRuntime.getLogger()?.debug("" + SSMobileWalletCoreR.getInstance().getPushToken())
            }
        }

        SSMobileWalletCoreR.getInstance().getPushToken()
    } catch (e: SSError) {
        null
    }

    private fun reset() {
        this.inProgress = false

        this.paused = false
    }

    /**
     * The symbols are fixed to Locale.US, so the decimal separator does not follow the device
     * locale.
     */
    fun formatAmount(amount: Double): String {
        val decimalFormat = DecimalFormat("", DecimalFormatSymbols(Locale.US))
        return decimalFormat.format(amount)
    }

    /**
     * Runs only when neither inProgress nor paused is set. It shows the loading dialog on the
     * activity's UI thread using the holder's context, and skips the dialog when that context is
     * null. It then submits a task that marks the handler as busy and asks TopUpService for the
     * top-up status. The isRetry flag is passed through to TopUpStatusCallback.
     */
    private fun startTopUp(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, isRetry: Boolean, sSWalletSdkTopUpListener: SSWalletSdkTopUpListener) {
        if (!(inProgress)) {

            if (!(paused)) {

                SdkRuntime.getLogger()?.run {
                    if (isInfoEnabled()) {
                        SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 109))
                    }
                }

                activity.runOnUiThread {
                    WalletSdkHolder.getInstance().context?.let { LoadingDialog.showLoading(it, R.style.SSFadeInOutAnim) }
                }

                pendingTask = executor.submit(Runnable {
                    inProgress = true
                    TopUpService.getInstance().topUpCheckStatus(activity, sSTopUpModelVO, TopUpStatusCallback(sSWalletSdkTopUpListener, this, isRetry))
                })
            }
        }
    }

    /**
     * Public entry that queues a TopUpValidationTask on the executor and returns at once. It
     * records that task as pendingTask.
     */
    fun validateAndTopUpInternal(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, sSWalletSdkTopUpListener: SSWalletSdkTopUpListener) {
        pendingTask = executor.submit(TopUpValidationTask(sSTopUpModelVO, sSWalletSdkTopUpListener, this, activity))
    }

    /**
     * Checks that the top-up method and amount are present, plus the card number and profile id
     * for card top-ups. Any missing field ends the flow with an input-validation error. Otherwise
     * ConfigLoader.isReady() decides the path: when ready, the fee is looked up through
     * TopUpService; when not, it goes through WalletActionService fee retrieval.
     */
    private fun validateTopUp(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, sSWalletSdkTopUpListener: SSWalletSdkTopUpListener) {
        SdkRuntime.getLogger()?.run {
            if (isInfoEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 75))
            }
        }

        // Each missing field adds its own fragment to missingFields, so the final text lists every
        // problem found, not just the first one.
        var missingFields = "" + (if (sSTopUpModelVO.topUpDetail?.topUpMethod == null) StringDecoder.copyValueOf("", 57) else "")
        missingFields += if (StringFormatUtil.isEmptyString(sSTopUpModelVO.topUpDetail?.amount)) StringDecoder.copyValueOf("", 8) else ""

        // Card number and profile id are required only when the method is credit/debit card. Other
        // methods skip these two checks.
        if (sSTopUpModelVO.topUpDetail?.topUpMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard) {
            missingFields += if (StringFormatUtil.isEmptyString(sSTopUpModelVO.topUpDetail?.creditDebitCard?.cardNumber)) StringDecoder.copyValueOf("", 100) else ""
            missingFields += if (StringFormatUtil.isEmptyString(sSTopUpModelVO.topUpDetail?.creditDebitCard?.profileId)) StringDecoder.copyValueOf("", 45) else ""
        }

        if (!StringFormatUtil.isEmptyString(missingFields)) {
            // The dialog is dismissed here because the flow stops at this point and no later step
            // will close it.
            LoadingDialog.dismissDialog()

            // Drop the trailing separator of the last missing field
            val message = "" + missingFields.substring(0, missingFields.length - 2)

            // The localized invalid-input text is used as the user-facing message, or null if
            // there is no SdkRuntime context. The list of missing fields is passed as the last
            // argument.
            WalletSdkController.getInstance().handleError(
                    SSError(
                            StringDecoder.copyValueOf("", 32),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 70),
                            null,
                            SdkRuntime.getContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                            null,
                            message
                    ),
                    sSWalletSdkTopUpListener
            )
            return
        }

        // When the config is ready, only the bind-card path runs; the return keeps the
        // wallet-action path from also starting.
        if (ConfigLoader.isReady()) {
            startBindCardFlow(activity, sSTopUpModelVO, sSWalletSdkTopUpListener)
            return
        }

        startWalletActionFlow(activity, sSTopUpModelVO, sSWalletSdkTopUpListener)
    }

    /**
     * Shows the loading dialog on the given activity's UI thread, then queues
     * launchWalletActionInternal. When validateTopUp itself runs on the executor, this new task
     * starts only after the current one finishes.
     */
    private fun startWalletActionFlow(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, sSWalletSdkTopUpListener: SSWalletSdkTopUpListener) {
        activity.runOnUiThread {
            LoadingDialog.showLoading(activity, R.style.SSFadeInOutAnim)
        }

        pendingTask = executor.submit(Runnable {
            launchWalletActionInternal(activity, sSTopUpModelVO, sSWalletSdkTopUpListener)
        })
    }

    /**
     * Same pattern as startWalletActionFlow, but the queued task is launchBindCardEntryInternal.
     */
    private fun startBindCardFlow(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, listener: SSWalletSdkTopUpListener) {
        activity.runOnUiThread {
            LoadingDialog.showLoading(activity, R.style.SSFadeInOutAnim)
        }

        pendingTask = executor.submit(Runnable {
            launchBindCardEntryInternal(activity, sSTopUpModelVO, listener)
        })
    }

    /**
     * Posts the loading dialog through SharedHandler with the holder's context, which is skipped
     * if that context is null. It then queues TopUpService.topUp with a TopUpRequestCallback that
     * carries the model, the handler and the activity.
     */
    private fun runTopUpInternal(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, sSWalletSdkTopUpListener: SSWalletSdkTopUpListener) {
        SharedHandler.runOnUiThread {
            WalletSdkHolder.getInstance().context?.let { LoadingDialog.showLoading(it, R.style.SSFadeInOutAnim) }
        }

        pendingTask = executor.submit(Runnable {
            TopUpService.getInstance().topUp(activity, sSTopUpModelVO, TopUpRequestCallback(sSWalletSdkTopUpListener, sSTopUpModelVO, this, activity))
        })
    }

    /**
     * When the model has no topUpDetail, maxTopUpAmount must parse as a whole number. A value of
     * "0" is reported as a business error for going over the maximum limit, and the method
     * returns. A value such as "500" lets the flow continue. Either way, on success the listener
     * gets a new model, not the one passed in.
     */
    private fun checkTopUpLimits(sSTopUpModelVO: SSTopUpModelVO, listener: SSWalletSdkTopUpListener) {
        if (sSTopUpModelVO.topUpDetail == null) {
            val maxTopUpAmount = sSTopUpModelVO.maxTopUpAmount ?: ""

            if (java.lang.Long.parseLong(maxTopUpAmount) == 0L) {
                WalletSdkController.getInstance().handleError(
                        SSError(
                                StringDecoder.copyValueOf("", 64),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 2),
                                null,
                                SdkRuntime.getContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CHECK_STATUS_BALANCE_EXCEED_MAX_LIMIT),
                                null,
                                null
                        ),
                        listener
                )
                return
            }
        }

        // Records the controller's current flow on the holder as apiType before the response is
        // built.
        WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentFlow()

        // The response model copies only the card id and balance into a new SSWalletCardVO. It
        // takes the method list and favourite cards from the holder and passes the remaining
        // fields through unchanged.
        val walletSDKHolderTopUpModelVO = SSTopUpModelVO()

        val selectedWalletCard = SSWalletCardVO()

        selectedWalletCard.cardBalance = sSTopUpModelVO.selectedWalletCard?.cardBalance

        selectedWalletCard.cardId = sSTopUpModelVO.selectedWalletCard?.cardId

        walletSDKHolderTopUpModelVO.apply {
            this.selectedWalletCard = selectedWalletCard

            maxTopUpAmount = sSTopUpModelVO.maxTopUpAmount

            minTopUpAmount = sSTopUpModelVO.minTopUpAmount

            topUpMethodList = WalletSdkHolder.getInstance().ecomMethodList

            topUpFavouriteCardList = WalletSdkHolder.getInstance().cachedWalletCardList

            payNowQR = sSTopUpModelVO.payNowQR

            status = sSTopUpModelVO.status

            transactionId = sSTopUpModelVO.transactionId

            topUpDetail = sSTopUpModelVO.topUpDetail
        }

        // Clears supportedGatewayTypeList on each method object in the list taken from the
        // holder's ecomMethodList.
        walletSDKHolderTopUpModelVO.topUpMethodList?.let { list ->
            list.forEach { sSEcomMethodVO ->
                sSEcomMethodVO.supportedGatewayTypeList = null
            }
        }

        // The listener receives the new model on the UI thread through SharedHandler.
        notifyResponse(walletSDKHolderTopUpModelVO, listener)
    }

    /**
     * Finds the configured e-commerce method whose methodId equals the top-up method's id, and
     * builds a top-up wallet action from the model. It then asks WalletActionService for the fee,
     * with TopUpFeeCallback handling the result.
     */
    private fun launchWalletActionInternal(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, sSWalletSdkTopUpListener: SSWalletSdkTopUpListener) {
        SdkRuntime.getLogger()?.run {
            if (isInfoEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 111))
            }
        }

        // orElse(null) leaves ecomMethod null when nothing matches. It is also null when the
        // config or its method list is missing.
        val ecomMethod = SSMobileWalletCoreR.getInstance().getEcomConfig()?.ecomMethodList?.stream()
                ?.filter { dao -> sSTopUpModelVO.topUpDetail?.topUpMethod?.id == dao.methodId }
                ?.findFirst()?.orElse(null)

        SSWalletActionModelVO().apply {
            walletActionType = SSMobileWalletCoreEnumType.WalletActionType.WalletActionTypeTopUp

            // A missing selected card or bank id is sent as 0.
            this.bankId = sSTopUpModelVO.selectedWalletCard?.bankId ?: 0

            val transactionDetailVO = SSTransactionDetailVO()
            // The !! throws NullPointerException when topUpDetail or gatewayType is null. Because
            // this runs in a submitted Runnable, the exception is kept in the Future and no
            // listener is called.
            transactionDetailVO.gatewayType = sSTopUpModelVO.topUpDetail?.gatewayType!!
            // When no configured method matched, 0 is sent as the method id.
            transactionDetailVO.ecomMethodId = ecomMethod?.methodId ?: 0
            transactionDetailVO.amount = sSTopUpModelVO.topUpDetail?.amount
            // Card details are attached only when the matched configured method is the
            // credit/debit card type.
            if (ecomMethod != null && ecomMethod.methodId == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard.id) {
                transactionDetailVO.creditDebitCard = sSTopUpModelVO.topUpDetail?.creditDebitCard
            }

            this.transactionDetailVO = transactionDetailVO
        }.run {
            // this@TopUpHandler is needed because inside run, this refers to the wallet action
            // model.
            WalletActionService.getInstance().requestFeeRetrieval(activity, this, TopUpFeeCallback(sSWalletSdkTopUpListener, sSTopUpModelVO, this@TopUpHandler, activity))
        }
    }

    /**
     * Despite the bind-card name, this only asks TopUpService for the top-up fee, with
     * TopUpFeeLookupCallback handling the result.
     */
    private fun launchBindCardEntryInternal(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, sSWalletSdkTopUpListener: SSWalletSdkTopUpListener) {
        SdkRuntime.getLogger()?.run {
            if (isInfoEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 122))
            }
        }

        TopUpService.getInstance().retrieveTopUpFee(activity, sSTopUpModelVO, TopUpFeeLookupCallback(sSWalletSdkTopUpListener, sSTopUpModelVO, this, activity))
    }

    /**
     * Public entry that queues processTopUp on the executor and records it as pendingTask.
     */
    fun launchTopUp(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, sSDesignVO: SSDesignVO, sSWalletSdkTopUpListener: SSWalletSdkTopUpListener) {
        pendingTask = executor.submit(Runnable {
            processTopUp(sSTopUpModelVO, sSWalletSdkTopUpListener, sSDesignVO, activity)
        })
    }

    // Validates the top-up request, then either tops up directly or opens the card entry screen
    private fun processTopUp(sSTopUpModelVO: SSTopUpModelVO, listener: SSWalletSdkTopUpListener, sSDesignVO: SSDesignVO, activity: Activity) {
        // Logs the start of processTopUp when info logging is enabled.
        SdkRuntime.getLogger()?.run {
            if (isInfoEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 58))
            }
        }

        // Required fields are the selected card id, top-up method, amount and channel type. Unlike
        // validateTopUp, the amount is only checked for null here, not for an empty string.
        var missingFields = "" + (if (StringFormatUtil.isEmptyString(sSTopUpModelVO.selectedWalletCard?.cardId)) StringDecoder.copyValueOf("", 53) else "")
        missingFields += if (sSTopUpModelVO.topUpDetail?.topUpMethod == null) StringDecoder.copyValueOf("", 14) else ""
        missingFields += if (sSTopUpModelVO.topUpDetail?.amount == null) StringDecoder.copyValueOf("", 86) else ""
        missingFields += if (sSTopUpModelVO.topUpDetail?.channelType == null) StringDecoder.copyValueOf("", 1) else ""

        // The trailing separator is cut from the combined fragments before they are used as the
        // error message.
        if (!StringFormatUtil.isEmptyString(missingFields)) {
            val message = "" + missingFields.substring(0, missingFields.length - 2)

            // This error carries no localized user-facing text, only the list of missing fields.
            WalletSdkController.getInstance().handleError(
                    SSError(
                            StringDecoder.copyValueOf("", 116),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 25),
                            null,
                            null,
                            null,
                            message
                    ),
                    listener
            )
            return
        }

        // The design is stored on the holder before the remaining checks, so it stays set even
        // when a later check rejects the request.
        WalletSdkHolder.getInstance().design = sSDesignVO

        val cardId = sSTopUpModelVO.selectedWalletCard?.cardId
        // A null card id or an id that the holder does not know both lead to the card-not-found
        // error below.
        val walletCard = if (cardId != null) WalletSdkHolder.getInstance().findWalletCardById(cardId) else null

        if (walletCard == null) {
            WalletSdkController.getInstance().handleError(
                    SSError(
                            StringDecoder.copyValueOf("", 91),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 72),
                            null,
                            null,
                            null,
                            null
                    ),
                    listener
            )
            return
        }

        // Suspended cards are rejected. getContext()!! throws if there is no SdkRuntime context.
        if (walletCard.cardStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended) {
            WalletSdkController.getInstance().handleError(
                    SSError(
                            StringDecoder.copyValueOf("", 124),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 55),
                            null,
                            SdkRuntime.getContext()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CARD_STATUS_SUSPENDED),
                            null,
                            null
                    ),
                    listener
            )
            return
        }

        // The amount must parse as a Long. For example, "10" passes and "10.50" is rejected. A
        // null amount passes this check but becomes 0.0 below.
        if (!isNumeric(sSTopUpModelVO.topUpDetail?.amount)) {
            WalletSdkController.getInstance().handleError(
                    SSError(
                            StringDecoder.copyValueOf("", 25),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 20),
                            null,
                            null,
                            null,
                            null
                    ),
                    listener
            )
            return
        }

        // maxAmount stays 0.0 when the holder's maximum is empty or cannot be parsed. In that case
        // any positive amount fails the check at the maximum limit.
        var maxAmount = 0.0
        val amount = sSTopUpModelVO.topUpDetail?.amount?.toDouble() ?: 0.0

        // Both limits come from WalletSdkHolder, not from the model's own min and max fields. An
        // empty or unparseable minimum counts as 0.0.
        val minAmount = try {
            if (!StringFormatUtil.isEmptyString(WalletSdkHolder.getInstance().minTopUpAmount)) {
                WalletSdkHolder.getInstance().minTopUpAmount!!.toDouble()
            } else {
                0.0
            }
        } catch (e: Exception) {
            0.0
        }

        // Zero is always rejected, even with no minimum set. For example, with a minimum of "10",
        // an amount of "5" gives 5.0 < 10.0 and is rejected, while "10" passes.
        if (amount <= 0.0 || amount < minAmount) {
            WalletSdkController.getInstance().handleError(
                    SSError(
                            StringDecoder.copyValueOf("", 96),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 96),
                            null,
                            SdkRuntime.getContext()?.resources?.getString(
                                    R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CHECK_STATUS_BALANCE_MIN_LIMIT,
                                    ErrorMessageFormatter.formatAmount(WalletSdkHolder.getInstance().minTopUpAmount, ErrorMessageFormatter.currencyFormat())
                            ),
                            null,
                            null
                    ),
                    listener
            )
            return
        }

        // Parse failures are ignored, which leaves maxAmount at 0.0.
        try {
            if (!StringFormatUtil.isEmptyString(WalletSdkHolder.getInstance().maxTopUpAmount)) {
                maxAmount = WalletSdkHolder.getInstance().maxTopUpAmount!!.toDouble()
            }
        } catch (e: Exception) {
        }

        // The comparison is strict. For example, with a maximum of "1000", an amount of "1000"
        // passes and "1500" is rejected.
        if (amount > maxAmount) {
            WalletSdkController.getInstance().handleError(
                    SSError(
                            StringDecoder.copyValueOf("", 115),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 45),
                            null,
                            SdkRuntime.getContext()?.resources?.getString(
                                    R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_AMOUNT_EXCEED_BALANCE_MAX_LIMIT,
                                    ErrorMessageFormatter.formatAmount(WalletSdkHolder.getInstance().maxTopUpAmount, ErrorMessageFormatter.currencyFormat())
                            ),
                            null,
                            null
                    ),
                    listener
            )
            return
        }

        // A Ref wrapper holds the matched method so it can be read after the try block and passed
        // into TopUpCardDetailCallback.
        val ecomMethodRef = Ref.ObjectRef<EcomMethodDAO?>()

        try {
            // get() throws NoSuchElementException when no method matches. The empty catch then
            // leaves element null, which the later branches treat as "not the SDK fee method".
            ecomMethodRef.element = SSMobileWalletCoreR.getInstance().getEcomConfig()?.ecomMethodList?.stream()
                    ?.filter { dao -> sSTopUpModelVO.topUpDetail?.topUpMethod?.id == dao.methodId }
                    ?.findFirst()?.get()
        } catch (e: Exception) {
        }

        // Card top-ups must include card details. An empty card id means a new card, which must
        // use one of the user's wallet profile ids and sets BindCardNewEntry. Otherwise the card
        // must be a saved wallet card and sets BindCardTopUpSubsequentCharge.
        if (sSTopUpModelVO.topUpDetail?.topUpMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard) {
            if (sSTopUpModelVO.topUpDetail?.creditDebitCard == null) {
                val message = StringDecoder.copyValueOf("", 64)

                WalletSdkController.getInstance().handleError(
                        SSError(
                                StringDecoder.copyValueOf("", 52),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 115),
                                null,
                                SdkRuntime.getContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                                null,
                                message
                        ),
                        listener
                )
                return
            }

            if (StringFormatUtil.isEmptyString(sSTopUpModelVO.topUpDetail?.creditDebitCard?.cardId)) {
                // A new card must belong to one of the user's wallet profiles
                val profileIds = WalletSdkHolder.getInstance().userProfile?.walletProfileList?.map { it.profileId } as ArrayList<String?>

                if (!profileIds.contains(sSTopUpModelVO.topUpDetail?.creditDebitCard?.profileId)) {
                    WalletSdkController.getInstance().handleError(
                            SSError(
                                    StringDecoder.copyValueOf("", 96),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 43),
                                    null,
                                    SdkRuntime.getContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                                    null,
                                    null
                            ),
                            listener
                    )
                    return
                }

                // bindCardViewType lives in the companion, so for methods other than credit/debit
                // card it keeps whatever value an earlier call left. Its starting value is
                // BindCardNewEntry.
                bindCardViewType = WalletSdkEnum.BindCardViewType.BindCardNewEntry
            } else {
                if (WalletSdkHolder.getInstance().findWalletCard(sSTopUpModelVO.topUpDetail?.creditDebitCard?.cardId!!) == null) {
                    WalletSdkController.getInstance().handleError(
                            SSError(
                                    StringDecoder.copyValueOf("", 84),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 64),
                                    null,
                                    SdkRuntime.getContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                                    null,
                                    null
                            ),
                            listener
                    )
                    return
                }

                bindCardViewType = WalletSdkEnum.BindCardViewType.BindCardTopUpSubsequentCharge
            }
        }

        // The channel type is set from the method, replacing the value the caller supplied. ATM
        // cards share the credit/debit card channel, and other methods keep the caller's value.
        when (sSTopUpModelVO.topUpDetail?.topUpMethod) {
            SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking ->
                sSTopUpModelVO.topUpDetail?.channelType = SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCASA
            SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard,
            SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeATMCards ->
                sSTopUpModelVO.topUpDetail?.channelType = SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCreditDebitCard
            SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypePayNow ->
                sSTopUpModelVO.topUpDetail?.channelType = SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpPayNow
            else -> Unit
        }

        try {
            // firstOrNull gives null when no gateway config has the model's gateway type id.
            var gatewayTypeConfig = SSMobileWalletCoreR.getInstance().getEcomConfig()?.gatewayTypeConfigList?.firstOrNull { config ->
                sSTopUpModelVO.topUpDetail?.gatewayType?.id == config.gatewayTypeId
            }

            // For a subsequent charge with a ready config and no matching entry, the first gateway
            // config is used. first() throws on an empty list, and that exception is caught by the
            // handler at the end of this block.
            if (ConfigLoader.isReady() && bindCardViewType == WalletSdkEnum.BindCardViewType.BindCardTopUpSubsequentCharge && gatewayTypeConfig == null) {
                gatewayTypeConfig = SSMobileWalletCoreR.getInstance().getEcomConfig()?.gatewayTypeConfigList?.first()
            }

            val ecomMethod = ecomMethodRef.element
            // On the non-SDK fee path, the top-up goes straight through in three cases. An
            // online-banking method with no bank-account fields goes direct. So does any other
            // method with no card fields; a null config counts as having no fields. The third case
            // is a subsequent charge whose config does not require entry.
            if (ecomMethod == null || ecomMethod.feeRetrievalMethodId != SSMobileWalletCoreEnumType.FeeRetrievalMethod.FeeRetrievalMethodSDK.id) {
                val onlineBanking = SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking

                if (sSTopUpModelVO.topUpDetail?.topUpMethod == onlineBanking) {
                    if (gatewayTypeConfig?.bankAccFieldList.isNullOrEmpty()) {
                        runTopUpInternal(activity, sSTopUpModelVO, listener)
                        return
                    }
                }

                if (sSTopUpModelVO.topUpDetail?.topUpMethod != onlineBanking) {
                    if (gatewayTypeConfig?.cardFieldList.isNullOrEmpty()) {
                        runTopUpInternal(activity, sSTopUpModelVO, listener)
                        return
                    }
                }

                if (bindCardViewType.isSubsequentCharge && gatewayTypeConfig != null && !gatewayTypeConfig.isSubsequenceChargeEntryRequired) {
                    runTopUpInternal(activity, sSTopUpModelVO, listener)
                    return
                }
            }

            val sdkFeeMethod = ecomMethodRef.element
            // On the SDK fee path, online banking, or a subsequent charge that needs no entry,
            // goes back through validateTopUp for fee retrieval instead of opening card entry.
            if (sdkFeeMethod != null && sdkFeeMethod.feeRetrievalMethodId == SSMobileWalletCoreEnumType.FeeRetrievalMethod.FeeRetrievalMethodSDK.id) {
                if (sSTopUpModelVO.topUpDetail?.topUpMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking
                        || bindCardViewType.isSubsequentCharge && gatewayTypeConfig != null && !gatewayTypeConfig.isSubsequenceChargeEntryRequired) {
                    if (sSTopUpModelVO.topUpDetail?.topUpMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard) {
                        // For a saved credit/debit card, the card details are rebuilt from the
                        // stored card. The rebuilt card uses the caller's profile id and the
                        // user's full name as holder name.
                        val savedCard = WalletSdkHolder.getInstance().findWalletCard(sSTopUpModelVO.topUpDetail?.creditDebitCard?.cardId ?: "")

                        if (savedCard != null) {
                            val card = SSWalletCardVO()
                            card.cardId = savedCard.cardId
                            card.cardNumber = savedCard.cardNumber
                            card.expiryDate = savedCard.expiryDate
                            card.profileId = sSTopUpModelVO.topUpDetail?.creditDebitCard?.profileId
                            card.cardHolderName = SSMobileWalletCoreR.getInstance().getUserProfile()?.fullName
                            sSTopUpModelVO.topUpDetail?.creditDebitCard = card
                        }
                    }

                    validateTopUp(activity, sSTopUpModelVO, listener)
                    return
                }
            }

            // Every other case opens the card-entry screen. The detail object is built from
            // topUpDetail, and the view type is the one chosen above. TopUpCardDetailCallback is
            // given the method reference and the model.
            val bindCardDetailVO = SSBindCardDetailVO()
            bindCardDetailVO.gatewayType = sSTopUpModelVO.topUpDetail?.gatewayType!!
            bindCardDetailVO.channelType = sSTopUpModelVO.topUpDetail?.channelType
            bindCardDetailVO.amount = sSTopUpModelVO.topUpDetail?.amount
            bindCardDetailVO.creditDebitCard = sSTopUpModelVO.topUpDetail?.creditDebitCard
            bindCardDetailVO.ecomMethod = sSTopUpModelVO.topUpDetail?.topUpMethod
                    ?: SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeUnknown
            bindCardDetailVO.processingFee = sSTopUpModelVO.topUpDetail?.processingFee

            ActivityNavigator.getInstance().showBindCardEntry(bindCardViewType, false, bindCardDetailVO, TopUpCardDetailCallback(ecomMethodRef, this, activity, listener, sSTopUpModelVO))
        } catch (e: Exception) {
            WalletSdkController.getInstance().handleError(
                    SSError(
                            StringDecoder.copyValueOf("", 105),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 44),
                            null,
                            null,
                            null,
                            null
                    ),
                    listener
            )
        }
    }

    /**
     * Public entry that queues processBindCard on the executor and records it as pendingTask.
     */
    fun launchBindCard(activity: Activity, sSTopUpModelVO: SSTopUpModelVO?, sSBindCardModelVO: SSBindCardModelVO?, isBindCardOnly: Boolean, sSDesignVO: SSDesignVO,
                       sSBankVO: SSBankVO?, cardDetailType: SSMobileWalletCoreEnumType.CardDetailType, listener: SSWalletSdkBindCardListener) {
        pendingTask = executor.submit(Runnable {
            processBindCard(isBindCardOnly, sSTopUpModelVO, listener, sSDesignVO, sSBindCardModelVO, cardDetailType)
        })
    }

    /**
     * In bind-only mode there are no field or wallet-card checks, and the wallet id and detail
     * come from the bind-card model. Otherwise the top-up model must have a card id, method and
     * amount, and a wallet card the holder knows. The detail is then built from that model. Either
     * way, the flow ends by opening the bind-card screen through ActivityNavigator.
     */
    private fun processBindCard(isBindCardOnly: Boolean, sSTopUpModelVO: SSTopUpModelVO?, listener: SSWalletSdkBindCardListener, sSDesignVO: SSDesignVO,
                                sSBindCardModelVO: SSBindCardModelVO?, cardDetailType: SSMobileWalletCoreEnumType.CardDetailType) {
        SdkRuntime.getLogger()?.run {
            if (isInfoEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 25))
            }
        }

        var missingFields = ""
        var walletId: String? = null

        if (!isBindCardOnly) {
            // Fragments are joined in the order card id, method, amount, which is the order they
            // appear in the error message.
            val missingCardId = "" + (if (StringFormatUtil.isEmptyString(sSTopUpModelVO?.selectedWalletCard?.cardId)) StringDecoder.copyValueOf("", 19) else "")
            val missingMethod = missingCardId + (if (sSTopUpModelVO?.topUpDetail?.topUpMethod == null) StringDecoder.copyValueOf("", 75) else "")

            if (sSTopUpModelVO?.topUpDetail?.amount == null) {
                missingFields = StringDecoder.copyValueOf("", 87)
            }

            missingFields = missingMethod + missingFields
        }

        if (!StringFormatUtil.isEmptyString(missingFields)) {
            val message = if (isBindCardOnly) {
                "" + missingFields.substring(0, missingFields.length - 2)
            } else {
                "" + missingFields.substring(0, missingFields.length - 2)
            }

            WalletSdkController.getInstance().handleError(
                    SSError(
                            StringDecoder.copyValueOf("", 21),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 41),
                            null,
                            null,
                            null,
                            message
                    ),
                    listener
            )
            return
        }

        // As in processTopUp, the design is stored before the wallet-card check, so a rejected
        // request still leaves it set.
        WalletSdkHolder.getInstance().design = sSDesignVO

        if (!isBindCardOnly) {
            val cardId = sSTopUpModelVO?.selectedWalletCard?.cardId
            val walletCard = if (cardId != null) WalletSdkHolder.getInstance().findWalletCardById(cardId) else null

            if (walletCard == null) {
                WalletSdkController.getInstance().handleError(
                        SSError(
                                StringDecoder.copyValueOf("", 54),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 70),
                                null,
                                null,
                                null,
                                null
                        ),
                        listener
                )
                return
            }
        }

        // In bind-only mode the detail and wallet id are null when no bind-card model is given.
        val bindCardDetail: SSBindCardDetailVO?
        if (isBindCardOnly) {
            bindCardDetail = sSBindCardModelVO?.bindCardDetail
            walletId = sSBindCardModelVO?.walletId
        } else {
            bindCardDetail = SSBindCardDetailVO()
            // The !! throws when the model, topUpDetail or gatewayType is null. There is no catch
            // here, so the exception stays inside the executor's Future.
            bindCardDetail.gatewayType = sSTopUpModelVO?.topUpDetail?.gatewayType!!
            bindCardDetail.channelType = sSTopUpModelVO.topUpDetail?.channelType
            bindCardDetail.creditDebitCard = sSTopUpModelVO.topUpDetail?.creditDebitCard
            bindCardDetail.ecomMethod = sSTopUpModelVO.topUpDetail?.topUpMethod
                    ?: SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeUnknown
            bindCardDetail.processingFee = sSTopUpModelVO.topUpDetail?.processingFee
            walletId = sSTopUpModelVO.walletId
        }

        // CardDetailEntryCallback receives both models and the bind-only flag, so the callback can
        // tell which mode started the screen.
        ActivityNavigator.getInstance().showBindCard(walletId, bindCardDetail, isBindCardOnly, cardDetailType, CardDetailEntryCallback(isBindCardOnly, sSBindCardModelVO, listener, sSTopUpModelVO, this))
    }

    /**
     * Runs on the caller's thread, not the executor. It starts from default per-transaction,
     * per-week and per-month limits. When the wallet config has a non-empty topupCreditLimit, its
     * first three parts replace the defaults.
     */
    fun retrieveTopUpLimit(listener: SSWalletSdkListener) {
        SdkRuntime.getLogger()?.run {
            if (isInfoEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 100))
            }
        }

        val topUpModelVO = SSTopUpModelVO()
        val topUpLimitVO = SSWalletCardTopUpLimitVO()
        topUpLimitVO.topUpLimitPerTransaction = StringDecoder.copyValueOf("", 51)
        topUpLimitVO.topUpLimitPerWeek = StringDecoder.copyValueOf("", 88)
        topUpLimitVO.topUpLimitPerMonth = StringDecoder.copyValueOf("", 60)

        try {
            if (SSMobileWalletCoreR.getInstance().getWalletConfig()?.topupCreditLimit != null) {
                if (!StringFormatUtil.isEmptyString(SSMobileWalletCoreR.getInstance().getWalletConfig()?.topupCreditLimit)) {
                    val limits = SSMobileWalletCoreR.getInstance().getWalletConfig()?.topupCreditLimit?.split("")

                    if (limits != null) {
                        // The parts are taken by position: the first is per transaction, the
                        // second per week, the third per month.
                        topUpLimitVO.topUpLimitPerTransaction = limits[0]
                        topUpLimitVO.topUpLimitPerWeek = limits[1]
                        topUpLimitVO.topUpLimitPerMonth = limits[2]
                    }
                }
            }

            topUpModelVO.cardTopUpLimit = topUpLimitVO
        } catch (e: SSError) {
            notifyError(e, listener)
        }

        notifyResponse(topUpModelVO, listener)
    }

    /**
     * Logs the code and message when error logging is enabled. onError is always called on the UI
     * thread, even when error is null.
     */
    private fun notifyError(error: SSError?, listener: SSWalletSdkListener) {
        SdkRuntime.getLogger()?.run {
            if (isErrorEnabled()) {
                SdkRuntime.getLogger()?.error(ErrorMessageFormatter.format(error?.code, error?.message))
            }
        }

        SharedHandler.runOnUiThread {
            listener.onError(error)
        }
    }

    /**
     * Posts onResponseCompleted to the UI thread so listeners never run on the executor thread.
     */
    private fun notifyResponse(response: SSResponseVO?, listener: SSWalletSdkListener) {
        SharedHandler.runOnUiThread {
            listener.onResponseCompleted(response)
        }
    }

    // Entry points for the top-up callbacks
    fun runTopUp(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, listener: SSWalletSdkTopUpListener) =
        runTopUpInternal(activity, sSTopUpModelVO, listener)

    /**
     * Exposes the private validateTopUp step to callers outside this class.
     */
    fun runValidatedTopUp(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, listener: SSWalletSdkTopUpListener) =
        validateTopUp(activity, sSTopUpModelVO, listener)

    /**
     * Exposes startTopUp. It is still subject to the inProgress and paused checks.
     */
    fun runTopUpWithFlag(activity: Activity, sSTopUpModelVO: SSTopUpModelVO, isRetry: Boolean, listener: SSWalletSdkTopUpListener) =
        startTopUp(activity, sSTopUpModelVO, isRetry, listener)

    /**
     * The !! throws NullPointerException when the model is null.
     */
    fun runCheckTopUpLimits(sSTopUpModelVO: SSTopUpModelVO?, listener: SSWalletSdkTopUpListener) =
        checkTopUpLimits(sSTopUpModelVO!!, listener)

    fun reportError(error: SSError?, listener: SSWalletSdkListener) = notifyError(error, listener)

    fun reportResponse(response: SSResponseVO?, listener: SSWalletSdkListener) = notifyResponse(response, listener)

    /**
     * Clears inProgress and paused without cancelling the pending task.
     */
    fun resetState() = reset()

    /**
     * Calls getSessionToken on every read, so each read fetches the push token again.
     */
    val sessionTokenOf: String?
        get() = getSessionToken()

    /**
     * Returns true for null and for whole numbers in the Long range. For example, "12" gives true,
     * while "12.5" and "9223372036854775808" give false.
     */
    private fun isNumeric(str: String?): Boolean {

        if (str != null) {
            try {
                java.lang.Long.parseLong(str)
            } catch (nfe: NumberFormatException) {
                return false
            }
        }

        return true
    }

    companion object {

        /**
         * Set only inside getInstance, under the class lock.
         */
        private var instance: TopUpHandler? = null

        /**
         * Shared by all calls because it lives in the companion. processTopUp sets it for card
         * top-ups and reads it when choosing the gateway config and the entry screen.
         */
        private var bindCardViewType: WalletSdkEnum.BindCardViewType = WalletSdkEnum.BindCardViewType.BindCardNewEntry

        @JvmStatic
        fun runTopUp(handler: TopUpHandler, activity: Activity, sSTopUpModelVO: SSTopUpModelVO, listener: SSWalletSdkTopUpListener) =
            handler.runTopUp(activity, sSTopUpModelVO, listener)

        @JvmStatic
        fun runTopUpWithFlag(handler: TopUpHandler, activity: Activity, sSTopUpModelVO: SSTopUpModelVO, isRetry: Boolean, listener: SSWalletSdkTopUpListener) =
            handler.runTopUpWithFlag(activity, sSTopUpModelVO, isRetry, listener)

        @JvmStatic
        fun reportError(handler: TopUpHandler, error: SSError?, listener: SSWalletSdkListener) = handler.reportError(error, listener)

        /**
         * Uses double-checked locking on the class object, so only one thread creates the handler.
         * Later calls return the stored instance without taking the lock.
         */
        @JvmStatic
        fun getInstance(): TopUpHandler {
            if (instance == null) {
                synchronized(TopUpHandler::class.java) {
                    if (instance == null) {
                        instance = TopUpHandler()
                    }
                }
            }
            return instance!!
        }
    }
}
