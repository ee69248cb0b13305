/*
 * Coordinates wallet spending flows through one shared manager instance. Each start method queues
 * work on a single background thread. The task validates the request against the selected card,
 * the wallet configuration and the state stored by earlier steps, then either reports an SSError
 * through WalletSdkController.handleError or hands off to SpendingService with a callback object.
 * The barcode check must run before the later steps: it stores the parsed merchant data, card id,
 * QR text and model that the amount, e-money and fees steps compare against. Listener results are
 * posted to the UI thread through SharedHandler, and cancel or clearState wipes the stored state.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.math.BigDecimal
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingWithFeesListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import org.junit.Assert

class SpendingManager {

    /**
     * Every start method submits to this one worker thread, so flows run one at a time in the
     * order they were submitted, and a queued task waits until the previous task body returns.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Set by startBarcodeProcessing, or by callbacks through setSpendingModel. Later steps copy QR
     * attributes from it and compare card, request id, barcode and authorized amount against it.
     * It is null before a barcode check and after resetState.
     */
    private var spendingModel: SSSpendingModelVO? = null
    /**
     * Holds only the most recently submitted task, so cancel can stop that task but not earlier
     * ones still queued or running.
     */
    private var taskFuture: Future<*>? = null
    /**
     * Becomes true when startBarcodeProcessing accepts a merchant QR. Callers can also change it
     * through setBarcodeProcessedFlag, and resetState clears it.
     */
    private var barcodeProcessed = false
    private var processing = false
    /**
     * Set to true by startFeesSpending when it reuses the stored detail instead of asking the
     * service for fees, and cleared by resetState.
     */
    private var retriggered = false
    private var amountPending = false

    /**
     * Filled by validateMerchantQr from the parsed QR and copied into the detail that is reported
     * to onBarcodeDataProcessed.
     */
    private var merchantName: String? = null
    private var merchantType: String? = null
    private var merchantId: String? = null
    private var terminalNumber: String? = null

    /**
     * validateSpending requires cardId and qrData to be non-empty before any amount or e-money
     * step can pass. They are set by startBarcodeProcessing or through the companion setters.
     */
    private var cardId: String? = null
    private var qrData: String? = null
    /**
     * Amount text taken from a dynamic merchant QR in the QR's own decimal form. formatAmount
     * converts it before it reaches the listener.
     */
    private var transactionAmount: String? = null
    private var transactionId: String? = null

    init {
        // Fails with an AssertionError if a manager is built after getInstance has already stored
        // one. The first construction passes because instance is assigned only after the
        // constructor returns.
        Assert.assertTrue(StringDecoder.copyValueOf("", 50), instance == null)
    }

    /**
     * Returns the manager to its pre-scan state. Afterwards validateSpending fails on the empty
     * cardId and qrData until a new barcode check or the setters fill them again.
     */
    private fun resetState() {
        try {
            retriggered = false
            processing = false
            spendingModel = null
            barcodeProcessed = false
            amountPending = false
            terminalNumber = null
            transactionAmount = null
            cardId = null
            merchantId = null
            qrData = null
            merchantName = null
        } catch (e: SigningFault) {
        }
    }

    fun setRetriggered(flag: Boolean) {
        try {
            this.retriggered = flag
        } catch (e: SigningFault) {
        }
    }

    fun isProcessing(): Boolean = processing

    fun isRetriggered(): Boolean = retriggered

    /**
     * Queues the merchant-presented QR flow and returns at once; the outcome reaches the caller
     * only through the listener. The Activity is held by the queued task until it runs.
     */
    fun startQrPayment(ctx: Activity, model: SSSpendingModelVO, callback: SSWalletSdkSpendingListener) {
        try {
            taskFuture = executor.submit {
                startMerchantPresentedQr(model, callback, ctx, this)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * cancel(true) interrupts the latest task if it is running, or keeps it from starting if it is
     * still queued. resetState then runs on the caller's thread, which can overlap with a task
     * still using the fields.
     */
    fun cancel() {
        SdkRuntime.getLogger()?.apply { verbose(StringDecoder.copyValueOf("", 62)) }
        taskFuture?.cancel(true)
        resetState()
    }

    fun isAmountPending(): Boolean = amountPending

    /**
     * Both flags must be explicitly false. A missing model or detail, or a null flag, gives false.
     * Example: domestic false and dynamic false gives true, while domestic false and dynamic true
     * gives false.
     */
    fun isCrossBorderQr(): Boolean {
        return spendingModel?.spendingDetail?.isDomesticQr == false && spendingModel?.spendingDetail?.isDynamicQr == false
    }

    fun setBarcodeProcessedFlag(flag: Boolean) {
        try {
            barcodeProcessed = flag
        } catch (e: SigningFault) {
        }
    }

    fun isBarcodeProcessed(): Boolean = barcodeProcessed

    fun setAmountPending(flag: Boolean) {
        try {
            amountPending = flag
        } catch (e: SigningFault) {
        }
    }

    fun setProcessing(flag: Boolean) {
        try {
            processing = flag
        } catch (e: SigningFault) {
        }
    }

    /**
     * Queues the flow that needs card, barcode and amount and then asks SpendingService for an
     * FX-rate calculation.
     */
    fun startQrScanFlow(ctx: Activity, model: SSSpendingModelVO, callback: SSWalletSdkSpendingListener) {
        try {
            taskFuture = executor.submit {
                startQrCardSpending(model, callback, ctx, this)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * Queues the transaction-request flow. That task dereferences the stored spendingModel, so a
     * model must have been stored first.
     */
    fun startSpendingFlow(ctx: Activity, model: SSSpendingModelVO, callback: SSWalletSdkSpendingListener) {
        try {
            taskFuture = executor.submit {
                startTransactionRequest(model, callback, this, ctx)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * Queues the customer-presented QR flow, which needs only a selected card and builds its own
     * spending detail.
     */
    fun startCardSpending(ctx: Activity, model: SSSpendingModelVO, callback: SSWalletSdkSpendingListener) {
        try {
            taskFuture = executor.submit {
                startCustomerPresentedQr(model, callback, ctx, this)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * First step of the merchant QR flow. It takes no Activity because the QR is parsed locally,
     * and a successful parse stores the state that later steps check.
     */
    fun startBarcodeCheck(model: SSSpendingModelVO, callback: SSWalletSdkSpendingListener) {
        try {
            taskFuture = executor.submit {
                startBarcodeProcessing(model, callback, this)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * Queues validateAmount, which checks the entered amount against the stored authorized amount,
     * the e-money limit and the card balance before sending.
     */
    fun startAmountValidation(ctx: Activity, model: SSSpendingModelVO, callback: SSWalletSdkSpendingListener) {
        try {
            taskFuture = executor.submit {
                validateAmount(this, model, callback, ctx)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * True only for text Long.parseLong accepts. "1500" and "-3" give true; "15.00", "", "1e3" and
     * digits beyond the Long range give false.
     */
    private fun isNumeric(str: String?): Boolean {
        return try {
            java.lang.Long.parseLong(str!!)
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Queues startFeesSpending, which either reuses the stored detail with the entered amount or
     * asks the service to validate fees.
     */
    fun startFeesFlow(ctx: Activity, model: SSSpendingModelVO, callback: SSWalletSdkSpendingWithFeesListener) {
        try {
            taskFuture = executor.submit {
                startFeesSpending(model, callback, this, ctx)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * Shifts the decimal point two places right. "12.50" gives "1250", "12" gives "1200", "12.345"
     * gives "1234.5", and text BigDecimal rejects gives an empty string.
     */
    private fun formatAmount(amount: String): String {
        return try {
            val decimal = BigDecimal(amount)
            decimal.movePointRight(2).toString()
        } catch (e: NumberFormatException) {
            ""
        }
    }

    /**
     * Logging happens on the calling thread. The listener's onError is queued to the UI thread, so
     * it runs after this method returns.
     */
    private fun notifyError(err: SSError?, callback: SSWalletSdkListener) {
        if (SdkRuntime.getLogger()?.isErrorEnabled == true) {
            SdkRuntime.getLogger()?.error(ErrorMessageFormatter.format(err!!.code, err.message))
        }
        SharedHandler.runOnUiThread {
            invokeOnError(callback, err)
        }
    }

    /**
     * Posts onResponseCompleted to the UI thread. Task methods pass the spending model itself as
     * the response.
     */
    private fun notifyResponse(response: SSResponseVO?, callback: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread {
                invokeOnResponse(callback, response)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * Posts onBarcodeDataProcessed to the UI thread with the flag and the merchant detail built
     * during barcode processing.
     */
    private fun notifyBarcodeProcessed(isOk: Boolean, detail: SSSpendingDetailVO, callback: SSWalletSdkSpendingListener) {
        try {
            SharedHandler.runOnUiThread {
                invokeOnBarcodeProcessed(callback, isOk, detail)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * Posts shouldEnterAmount to the UI thread so the listener can collect an amount for the fees
     * flow.
     */
    private fun notifyFees(callback: SSWalletSdkSpendingWithFeesListener, model: SSSpendingModelVO) {
        try {
            SharedHandler.runOnUiThread {
                notifyShouldEnterAmount(callback, model)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * Shared gate for the amount, e-money and fees steps. It first merges the QR attributes stored
     * at scan time into the incoming model. It then runs the checks in order and reports the first
     * failure through handleError before returning false; the balance catch below returns false
     * without reporting.
     */
    private fun validateSpending(model: SSSpendingModelVO, callback: SSWalletSdkSpendingListener): Boolean {
        model.spendingDetail?.qrCodeType = spendingModel?.spendingDetail?.qrCodeType
        model.spendingDetail?.rppTrxnId = spendingModel?.spendingDetail?.rppTrxnId
        // A missing stored flag becomes false here. The foreign fields below are copied only when
        // the stored flag is explicitly false, not when it is missing.
        model.spendingDetail?.isDomesticQr = spendingModel?.spendingDetail?.isDomesticQr == true
        model.spendingDetail?.merchantName = spendingModel?.spendingDetail?.merchantName
        if (spendingModel?.spendingDetail?.isDomesticQr == false) {
            model.spendingDetail?.foreignAmountAuthorized = spendingModel?.spendingDetail?.foreignAmountAuthorized
            model.spendingDetail?.foreignCurrencyCode = spendingModel?.spendingDetail?.foreignCurrencyCode
            model.spendingDetail?.foreignCurrencyRate = spendingModel?.spendingDetail?.foreignCurrencyRate
        }

        var validationErrors = ""

        // Each missing input adds its own label, card first and then barcode. When both are
        // missing, the error message lists both.
        validationErrors += if (StringFormatUtil.isEmptyString(model.selectedWalletCard?.cardId)) StringDecoder.copyValueOf("", 121) else ""
        validationErrors += if (StringFormatUtil.isEmptyString(model.spendingDetail?.barcodeData)) StringDecoder.copyValueOf("", 38) else ""

        if (!StringFormatUtil.isEmptyString(validationErrors)) {
            // drop the trailing separator of the last entry
            validationErrors = validationErrors.substring(0, validationErrors.length - 2)
            val error = SSError(
                StringDecoder.copyValueOf("", 107),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 10),
                null,
                null,
                null,
                validationErrors
            )
            WalletSdkController.getInstance().handleError(error, callback)
            return false
        }

        // Checks the manager's stored cardId, not the model's. The model's card id was already
        // checked above.
        if (StringFormatUtil.isEmptyString(cardId)) {
            val error = SSError(
                StringDecoder.copyValueOf("", 89),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 68),
                null,
                SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CARD_NULL),
                null,
                null
            )
            WalletSdkController.getInstance().handleError(error, callback)
            return false
        }

        // Stored qrData is set only by a successful merchant QR parse or by setQrData, so an
        // earlier scan step is required.
        if (StringFormatUtil.isEmptyString(qrData)) {
            val error = SSError(
                StringDecoder.copyValueOf("", 112),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 98),
                null,
                SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_BARCODE_NULL),
                null,
                null
            )
            WalletSdkController.getInstance().handleError(error, callback)
            return false
        }

        // The selected card must be present in WalletSdkHolder's card list. A null card id is
        // looked up as an empty string.
        if (WalletSdkHolder.getInstance().findWalletCardById(model.selectedWalletCard?.cardId ?: "") == null) {
            val error = SSError(
                StringDecoder.copyValueOf("", 2),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 13),
                null,
                null,
                null,
                null
            )
            WalletSdkController.getInstance().handleError(error, callback)
            return false
        }

        // The balance gate runs only when isJITSupported is explicitly false; a missing config or
        // a null flag skips it.
        if (SessionStore.getInstance().getWalletConfig()?.partnerTrxFeatureConfig?.isJITSupported == false) {
            try {
                val sharedBalance =
                    SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardSharedBalance == true
                val partitionBalance =
                    SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardPartitionBalance == true

                val selectedCard = model.selectedWalletCard?.cardId
                    ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }

                // With shared and partition balance both enabled, frozen funds count. Example:
                // balance 0 and frozen 500 gives 500 and passes, while the other branch sees 0 and
                // fails.
                if (sharedBalance && partitionBalance) {
                    val balance = (selectedCard?.cardBalance?.toLong() ?: 0L) + (selectedCard?.frozenBalance?.toLong() ?: 0L)
                    if (balance <= 0) {
                        val error = SSError(
                            StringDecoder.copyValueOf("", 13),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 33),
                            null,
                            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE),
                            null,
                            null
                        )
                        WalletSdkController.getInstance().handleError(error, callback)
                        return false
                    }
                } else {
                    val balance = selectedCard?.cardBalance?.toLong() ?: 0L
                    if (balance <= 0) {
                        val error = SSError(
                            StringDecoder.copyValueOf("", 114),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 45),
                            null,
                            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE),
                            null,
                            null
                        )
                        WalletSdkController.getInstance().handleError(error, callback)
                        return false
                    }
                }
            } catch (e: SSError) {
                // Returns false without calling handleError, so the listener hears nothing from
                // this path.
                return false
            }
        }

        // Case-insensitive match between the QR text stored at scan time and the barcode now being
        // paid. A null barcode fails here, because qrData is non-empty by this point.
        if (!qrData.equals(model.spendingDetail?.barcodeData, true)) {
            val error = SSError(
                StringDecoder.copyValueOf("", 34),
                SSErrorType.SSErrorTypeInputValidationAlert,
                StringDecoder.copyValueOf("", 1),
                null,
                null,
                null,
                null
            )
            WalletSdkController.getInstance().handleError(error, callback)
            return false
        }

        return true
    }

    /**
     * Queues validateEmoneyLimit, which settles the amount from stored or entered values before
     * the dynamic QR send.
     */
    fun startEmoneyPayment(ctx: Activity, model: SSSpendingModelVO, callback: SSWalletSdkSpendingListener) {
        try {
            taskFuture = executor.submit {
                validateEmoneyLimit(this, model, callback, ctx)
            }
        } catch (e: SigningFault) {
        }
    }

    /**
     * Called on the worker thread as the final step of validateEmoneyLimit and validateAmount. The
     * status callback gets this manager so it can reach state through the companion accessors.
     */
    private fun startDynamicQrPayment(ctx: Activity, model: SSSpendingModelVO, callback: SSWalletSdkSpendingListener) {
        try {
            val spendingService = SpendingService.getInstance()
            val statusCallback = SpendingStatusCallback(callback, this)
            spendingService.sendSpending(ctx, model, statusCallback)
        } catch (e: SigningFault) {
        }
    }

    /**
     * Fallback step of startFeesSpending. The fees callback receives the model so it can pass it
     * to shouldEnterAmount through dispatchFeesCallback.
     */
    private fun startFeesQr(ctx: Activity, model: SSSpendingModelVO, callback: SSWalletSdkSpendingWithFeesListener) {
        try {
            val service = SpendingService.getInstance()
            val feesCallback = SpendingWithFeesCallback(callback, this, model)
            service.validateSpendingWithFees(ctx, model, feesCallback)
        } catch (e: SigningFault) {
        }
    }

    /**
     * Returns true only when the QR parses and its point of initiation is the merchant static or
     * merchant dynamic code. On success it records the QR text and merchant fields for the later
     * steps.
     */
    private fun validateMerchantQr(barcode: String?): Boolean {
        try {
            val parsed = MerchantQRHelper.parseMerchantQR(barcode)
            if (parsed != null) {
                if (parsed.pointOfInit.equals(QrCodeType.MERCHANT_STATIC.code, true) ||
                    parsed.pointOfInit.equals(QrCodeType.MERCHANT_DYNAMIC.code, true)
                ) {
                    qrData = barcode
                    merchantName = parsed.merchantName
                    merchantId = parsed.merchantID
                    terminalNumber = parsed.adTerminalNumber
                    // A static code leaves transactionAmount as it was, which is null after
                    // resetState, so no amount is reported for it.
                    if (parsed.pointOfInit.equals(QrCodeType.MERCHANT_DYNAMIC.code, true)) {
                        transactionAmount = parsed.transactionAmount
                    }
                    return true
                }
            }
        } catch (e: QRParseException) {
            // Parse failures are only logged at debug level and then fall through to false. The !!
            // requires the core logger to be initialized.
            val log = WalletCoreInitializer.getCoreLogger()!!
            log.debug("$e")
        }
        return false
    }

    companion object {
        private const val EMPTY_TEXT = ""
        private const val EMPTY_TEXT_ALT = ""

        /**
         * Shared instance created lazily by getInstance. The init check on it blocks a second
         * construction.
         */
        private var instance: SpendingManager? = null

        @JvmStatic
        fun getInstance(): SpendingManager {
            // Double-checked creation: the unlocked check skips the lock once an instance exists,
            // and the check inside the lock stops two threads from both constructing.
            if (instance == null) {
                synchronized(SpendingManager::class.java) {
                    if (instance == null) {
                        instance = SpendingManager()
                    }
                }
            }
            return instance!!
        }

        // Entry points used by the spending callbacks to reach this manager's private state.
        @JvmStatic
        fun clearState(de1: SpendingManager) {
            de1.resetState()
        }

        @JvmStatic
        fun getSpendingModel(de1: SpendingManager): SSSpendingModelVO? {
            // Null until barcode processing or setSpendingModel stores a model, and null again
            // after resetState.
            return de1.spendingModel
        }

        @JvmStatic
        fun setCardId(de1: SpendingManager, value: String?) {
            try {
                // Lets callbacks supply the card id that validateSpending later requires to be
                // non-empty.
                de1.cardId = value
            } catch (e: SigningFault) {
            }
        }

        @JvmStatic
        fun setQrData(de1: SpendingManager, value: String?) {
            try {
                // Lets callbacks supply the QR text that validateSpending compares, ignoring case,
                // with the barcode being paid.
                de1.qrData = value
            } catch (e: SigningFault) {
            }
        }

        @JvmStatic
        fun setSpendingModel(de1: SpendingManager, value: SSSpendingModelVO?) {
            try {
                de1.spendingModel = value
            } catch (e: SigningFault) {
            }
        }

        @JvmStatic
        fun dispatchError(de1: SpendingManager, error: SSError?, callback: SSWalletSdkListener) {
            try {
                // Gives callbacks the same path as the task methods: log, then onError on the UI
                // thread.
                de1.notifyError(error, callback)
            } catch (e: SigningFault) {
            }
        }

        @JvmStatic
        fun dispatchResponse(de1: SpendingManager, response: SSResponseVO?, callback: SSWalletSdkListener) {
            try {
                // Gives callbacks the UI-thread delivery of onResponseCompleted.
                de1.notifyResponse(response, callback)
            } catch (e: SigningFault) {
            }
        }

        @JvmStatic
        fun dispatchFeesCallback(de1: SpendingManager, callback: SSWalletSdkSpendingWithFeesListener, model: SSSpendingModelVO) {
            try {
                // Gives the fees callback a UI-thread route to shouldEnterAmount.
                de1.notifyFees(callback, model)
            } catch (e: SigningFault) {
            }
        }

        /**
         * Runs on the worker thread. It needs only a selected card that exists in WalletSdkHolder,
         * then asks SpendingService for a spending QR with a result callback.
         */
        private fun startCustomerPresentedQr(
            model: SSSpendingModelVO,
            callback: SSWalletSdkSpendingListener,
            ctx: Activity,
            de1: SpendingManager
        ) {
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 23))
            }
            var missing = ""
            // A null selectedWalletCard throws here. Because the task was started through submit,
            // the exception is held in the Future and no listener call follows.
            missing += if (StringFormatUtil.isEmptyString(model.selectedWalletCard!!.cardId)) StringDecoder.copyValueOf("", 43) else ""
            if (!StringFormatUtil.isEmptyString(missing)) {
                // Drops the trailing two characters of the label text, the same trimming used in
                // the other input checks.
                missing = missing.substring(0, missing.length - 2)
                val err = SSError(
                    StringDecoder.copyValueOf("", 2),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 10),
                    null,
                    null,
                    null,
                    missing
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            val card = model.selectedWalletCard!!.cardId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
            if (card == null) {
                val err = SSError(
                    StringDecoder.copyValueOf("", 19),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 125),
                    null,
                    null,
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            val detail = SSSpendingDetailVO()
            detail.channelType = SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingCustomerPresentedDynamic
            // Replaces any spending detail the caller passed with a fresh one whose only set field
            // is the customer-presented dynamic channel type.
            model.spendingDetail = detail
            SpendingService.getInstance().requestSpendingQr(
                ctx, model, SpendingResultCallback(callback, de1)
            )
        }

        /**
         * Runs on the worker thread. It checks card id and barcode, confirms the card exists, then
         * leaves QR validation to SpendingService with a barcode callback holding the model.
         */
        private fun startMerchantPresentedQr(
            model: SSSpendingModelVO,
            callback: SSWalletSdkSpendingListener,
            ctx: Activity,
            de1: SpendingManager
        ) {
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 109))
            }
            var missing = ""
            missing += if (StringFormatUtil.isEmptyString(model.selectedWalletCard?.cardId)) StringDecoder.copyValueOf("", 68) else ""
            missing += if (StringFormatUtil.isEmptyString(model.spendingDetail?.barcodeData)) StringDecoder.copyValueOf("", 97) else ""
            if (!StringFormatUtil.isEmptyString(missing)) {
                missing = missing.substring(0, missing.length - 2)
                val err = SSError(
                    StringDecoder.copyValueOf("", 50),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 122),
                    null,
                    SdkRuntime.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                    null,
                    missing
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            // A null card id falls back to a fixed label text for the lookup instead of an empty
            // string.
            val card = WalletSdkHolder.getInstance().findWalletCardById(
                model.selectedWalletCard?.cardId ?: StringDecoder.copyValueOf("", 117)
            )
            if (card == null) {
                val err = SSError(
                    StringDecoder.copyValueOf("", 14),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 40),
                    null,
                    SdkRuntime.getAppContext()!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            SpendingService.getInstance().validateSpending(
                ctx, model, SpendingBarcodeCallback(callback, de1, model)
            )
        }

        /**
         * Runs on the worker thread. It checks inputs and the card, parses the merchant QR
         * locally, and on success stores the card id and model, marks the barcode processed and
         * reports the merchant detail.
         */
        private fun startBarcodeProcessing(
            model: SSSpendingModelVO,
            callback: SSWalletSdkSpendingListener,
            de1: SpendingManager
        ) {
            try {
                if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                    SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 92))
                }
                var missing = ""
                missing += if (StringFormatUtil.isEmptyString(model.selectedWalletCard?.cardId)) StringDecoder.copyValueOf("", 10) else ""
                missing += if (StringFormatUtil.isEmptyString(model.spendingDetail?.barcodeData)) StringDecoder.copyValueOf("", 41) else ""
                if (!StringFormatUtil.isEmptyString(missing)) {
                    missing = missing.substring(0, missing.length - 2)
                    val err = SSError(
                        StringDecoder.copyValueOf("", 19),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 95),
                        null,
                        null,
                        null,
                        missing
                    )
                    WalletSdkController.getInstance().handleError(err, callback)
                    return
                }
                val card = model.selectedWalletCard?.cardId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                if (card == null) {
                    val err = SSError(
                        StringDecoder.copyValueOf("", 63),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 111),
                        null,
                        null,
                        null,
                        null
                    )
                    WalletSdkController.getInstance().handleError(err, callback)
                    return
                }
                // Besides returning the result, this call fills qrData, the merchant fields and,
                // for dynamic codes, transactionAmount.
                val validated = de1.validateMerchantQr(model.spendingDetail?.barcodeData)
                if (validated) {
                    de1.cardId = model.selectedWalletCard?.cardId
                    val detail = SSSpendingDetailVO()
                    detail.merchantName = de1.merchantName
                    detail.mid = de1.merchantId
                    detail.tid = de1.terminalNumber
                    // True means the QR carried no amount and one must be entered. Example: a
                    // dynamic QR with "12.50" sets detail.amount to "1250" and passes false; a
                    // static QR passes true with no amount.
                    val amount: Boolean
                    val parsedAmount = de1.transactionAmount
                    if (parsedAmount != null) {
                        detail.amount = de1.formatAmount(parsedAmount)
                        amount = false
                    } else {
                        amount = true
                    }
                    // Records the controller's current API type in WalletSdkHolder as the flow
                    // starts.
                    WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
                    // Stored before the notification is posted, so a listener that starts the next
                    // step from onBarcodeDataProcessed finds the processed state and model in
                    // place.
                    de1.barcodeProcessed = true
                    de1.spendingModel = model
                    de1.notifyBarcodeProcessed(amount, detail, callback)
                } else {
                    val err = SSError(
                        StringDecoder.copyValueOf("", 20),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 89),
                        null,
                        null,
                        null,
                        null
                    )
                    // A QR that fails to parse, or has another point of initiation, ends here with
                    // an input-validation error, and no state is stored.
                    WalletSdkController.getInstance().handleError(err, callback)
                }
            } catch (e: SigningFault) {
            }
        }

        /**
         * Runs on the worker thread. It requires card id, barcode and amount, confirms the card
         * exists, then asks SpendingService for an FX-rate calculation with a detail callback
         * holding the model.
         */
        private fun startQrCardSpending(
            model: SSSpendingModelVO,
            callback: SSWalletSdkSpendingListener,
            ctx: Activity,
            de1: SpendingManager
        ) {
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 15))
            }
            var missing = ""
            missing += if (StringFormatUtil.isEmptyString(model.selectedWalletCard?.cardId)) StringDecoder.copyValueOf("", 57) else ""
            missing += if (StringFormatUtil.isEmptyString(model.spendingDetail?.barcodeData)) StringDecoder.copyValueOf("", 73) else ""
            missing += if (StringFormatUtil.isEmptyString(model.spendingDetail?.amount)) StringDecoder.copyValueOf("", 41) else ""
            if (!StringFormatUtil.isEmptyString(missing)) {
                missing = missing.substring(0, missing.length - 2)
                val err = SSError(
                    StringDecoder.copyValueOf("", 125),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 100),
                    null,
                    SdkRuntime.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                    null,
                    missing
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            val card = WalletSdkHolder.getInstance().findWalletCardById(model.selectedWalletCard?.cardId ?: "")
            if (card == null) {
                val err = SSError(
                    StringDecoder.copyValueOf("", 86),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 55),
                    null,
                    SdkRuntime.getAppContext()!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            SpendingService.getInstance().calculateFxRate(
                ctx, model, SpendingDetailCallback(callback, de1, model)
            )
        }

        /**
         * Runs on the worker thread. The request must match the stored spendingModel in card id
         * and transactionRequestId before the balance gate and the status check run.
         */
        private fun startTransactionRequest(
            model: SSSpendingModelVO,
            callback: SSWalletSdkSpendingListener,
            de1: SpendingManager,
            ctx: Activity
        ) {
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 113))
            }
            var missing = ""
            missing += if (StringFormatUtil.isEmptyString(model.selectedWalletCard!!.cardId)) StringDecoder.copyValueOf("", 84) else ""
            missing += if (StringFormatUtil.isEmptyString(model.transactionRequestId)) StringDecoder.copyValueOf("", 87) else ""
            if (!StringFormatUtil.isEmptyString(missing)) {
                missing = missing.substring(0, missing.length - 2)
                val err = SSError(
                    StringDecoder.copyValueOf("", 89),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 18),
                    null,
                    null,
                    null,
                    missing
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            val card = model.selectedWalletCard!!.cardId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
            // A missing stored model, or stored card, throws on the !! instead of reporting.
            // Otherwise, a card that is unknown or differs from the stored one is reported as a
            // missing card.
            if (card == null || model.selectedWalletCard!!.cardId != de1.spendingModel!!.selectedWalletCard!!.cardId) {
                val err = SSError(
                    StringDecoder.copyValueOf("", 84),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 82),
                    null,
                    SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CARD_NULL),
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            // The request id must equal the stored one exactly; a null on both sides counts as a
            // match.
            if (model.transactionRequestId != de1.spendingModel!!.transactionRequestId) {
                val err = SSError(
                    StringDecoder.copyValueOf("", 77),
                    SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 38),
                    null,
                    SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SPENDING_TRANSACTION_REQUEST_ID_NOT_MATCH),
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            // Same gate as in validateSpending, but null balances are dereferenced with !!, so
            // they throw instead of counting as zero, and only SSError is caught.
            if (SessionStore.getInstance().getWalletConfig()?.partnerTrxFeatureConfig?.isJITSupported == false) {
                try {
                    val sharedBalance = SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardSharedBalance
                    val partitionBalance = SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardPartitionBalance
                    val selectedCardId = model.selectedWalletCard!!.cardId
                    val balance: Long
                    if (sharedBalance == true && partitionBalance == true) {
                        val cardBalance = selectedCardId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }?.cardBalance
                        val base = cardBalance!!.toLong()
                        val frozenBalance = WalletSdkHolder.getInstance().findWalletCardById(selectedCardId!!)?.frozenBalance
                        val frozen = frozenBalance!!.toLong()
                        balance = base + frozen
                    } else {
                        val cardBalance = selectedCardId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }?.cardBalance
                        balance = cardBalance!!.toLong()
                    }
                    if (balance <= 0) {
                        val e = SSError(
                            StringDecoder.copyValueOf("", 48),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 3),
                            null,
                            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE),
                            null,
                            null
                        )
                        WalletSdkController.getInstance().handleError(e, callback)
                        return
                    }
                } catch (e: SSError) {
                    // Returns without any listener call, as validateSpending does in its balance
                    // catch.
                    return
                }
            }

            val spendingService = SpendingService.getInstance()
            val processingCallback = SpendingProcessingCallback(callback, de1)
            // Final hand-off: SpendingService checks the status, and the processing callback
            // reaches this manager through the companion accessors.
            spendingService.checkStatus(ctx, model, processingCallback)
        }

        /**
         * Runs on the worker thread. When an amount is present and the stored detail does not
         * require a retrigger, it finishes locally with the stored detail. Otherwise it asks
         * SpendingService to validate spending with fees.
         */
        private fun startFeesSpending(
            model: SSSpendingModelVO,
            callback: SSWalletSdkSpendingWithFeesListener,
            de1: SpendingManager,
            ctx: Activity
        ) {
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 19))
            }
            var missing = ""
            missing += if (StringFormatUtil.isEmptyString(model.selectedWalletCard?.cardId)) StringDecoder.copyValueOf("", 42) else ""
            missing += if (StringFormatUtil.isEmptyString(model.spendingDetail?.barcodeData)) StringDecoder.copyValueOf("", 26) else ""
            if (!StringFormatUtil.isEmptyString(missing)) {
                missing = missing.substring(0, missing.length - 2)
                val err = SSError(
                    StringDecoder.copyValueOf("", 1),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 4),
                    null,
                    SdkRuntime.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                    null,
                    missing
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            val card = WalletSdkHolder.getInstance().findWalletCardById(model.selectedWalletCard?.cardId ?: "")
            if (card == null) {
                val err = SSError(
                    StringDecoder.copyValueOf("", 35),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 49),
                    null,
                    SdkRuntime.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }
            if (!StringFormatUtil.isEmptyString(model.spendingDetail?.amount)) {
                // With an amount present, the barcode must match the stored model's exactly, case
                // included. Without a stored model the barcode is compared with null.
                if (model.spendingDetail?.barcodeData != de1.spendingModel?.spendingDetail?.barcodeData) {
                    val err = SSError(
                        StringDecoder.copyValueOf("", 82),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 84),
                        null,
                        SdkRuntime.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_BARCODE_DATA),
                        null,
                        null
                    )
                    WalletSdkController.getInstance().handleError(err, callback)
                    return
                }
            }
            if (!StringFormatUtil.isEmptyString(model.spendingDetail?.amount)) {
                // The local path runs when there is no stored model, no stored detail, or the
                // stored detail does not require a retrigger.
                if (de1.spendingModel == null || de1.spendingModel!!.spendingDetail == null || !de1.spendingModel!!.spendingDetail!!.isRetriggerRequired) {
                    val amount = model.spendingDetail?.amount
                    // Writes the entered amount into the stored detail as both authorized and
                    // barcode amount. validateEmoneyLimit later reads barcodeDataAmount from that
                    // stored detail for domestic codes.
                    de1.spendingModel?.spendingDetail?.amountAuthorized = amount
                    de1.spendingModel?.spendingDetail?.barcodeDataAmount = amount
                    // The caller's model takes the stored card and the result of copy() on the
                    // stored detail. With no stored model, both become null.
                    model.selectedWalletCard = de1.spendingModel?.selectedWalletCard
                    model.spendingDetail = de1.spendingModel?.spendingDetail?.copy()
                    WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
                    de1.retriggered = true
                    // Sends the model as the response only when validateSpending passes. On
                    // failure, validateSpending has already reported the error, unless it failed
                    // in its balance catch, which reports nothing.
                    if (de1.validateSpending(model, callback)) de1.notifyResponse(model, callback)
                    return
                }
            }
            // Reached when no amount is given, or when the stored detail requires a retrigger.
            de1.startFeesQr(ctx, model, callback)
        }

        /**
         * Runs on the worker thread. After validateSpending it settles which amount to use from
         * stored or entered values, checks that the amount is positive and within the e-money
         * limit, then sends the dynamic QR payment.
         */
        private fun validateEmoneyLimit(
            de1: SpendingManager,
            model: SSSpendingModelVO,
            callback: SSWalletSdkSpendingListener,
            ctx: Activity
        ) {
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 105))
            }
            // Runs before the amount checks, so the model's isDomesticQr below is already the
            // stored value merged in by validateSpending.
            if (!de1.validateSpending(model, callback)) return

            // For a domestic static code, an amount must come from either the stored barcode
            // amount or the caller; if both are empty the flow stops.
            if (model.spendingDetail?.isDomesticQr == true && model.spendingDetail?.isDynamicQr == false) {
                if (StringFormatUtil.isEmptyString(de1.spendingModel?.spendingDetail?.barcodeDataAmount)) {
                    if (StringFormatUtil.isEmptyString(model.spendingDetail?.amount)) {
                        val err = SSError(
                            StringDecoder.copyValueOf("", 52),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 126),
                            null,
                            null,
                            null,
                            StringDecoder.copyValueOf("", 72)
                        )
                        WalletSdkController.getInstance().handleError(err, callback)
                        return
                    }
                }
            }

            if (model.spendingDetail?.isDomesticQr == true) {
                // A positive stored barcode amount wins over anything the caller entered. Example:
                // stored "5000" and entered "100" continue with "5000".
                if (de1.spendingModel?.spendingDetail?.barcodeDataAmount != null &&
                    (de1.spendingModel?.spendingDetail?.barcodeDataAmount?.toLong() ?: 0L) > 0
                ) {
                    if (de1.isNumeric(de1.spendingModel?.spendingDetail?.barcodeDataAmount)) {
                        model.spendingDetail?.amount = de1.spendingModel?.spendingDetail?.barcodeDataAmount
                    } else {
                        val err = SSError(
                            StringDecoder.copyValueOf("", 74),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 51),
                            null,
                            null,
                            null,
                            null
                        )
                        WalletSdkController.getInstance().handleError(err, callback)
                        return
                    }
                } else {
                    // Without a positive stored barcode amount, the caller's entered amount must
                    // be whole-number text.
                    if (!de1.isNumeric(model.spendingDetail?.amount)) {
                        val err = SSError(
                            StringDecoder.copyValueOf("", 103),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 36),
                            null,
                            null,
                            null,
                            null
                        )
                        WalletSdkController.getInstance().handleError(err, callback)
                        return
                    }
                }
            } else {
                // A non-domestic code ignores any entered amount and uses the stored authorized
                // amount, which must be whole-number text.
                if (!de1.isNumeric(de1.spendingModel?.spendingDetail?.amountAuthorized)) {
                    val err = SSError(
                        StringDecoder.copyValueOf("", 7),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 39),
                        null,
                        null,
                        null,
                        null
                    )
                    WalletSdkController.getInstance().handleError(err, callback)
                    return
                }
                model.spendingDetail?.amount = de1.spendingModel?.spendingDetail?.amountAuthorized
            }

            try {
                // Zero and negative amounts are rejected, as is a missing amount, which counts as
                // 0.
                if ((model.spendingDetail?.amount?.toLong() ?: 0L) <= 0) {
                    val err = SSError(
                        StringDecoder.copyValueOf("", 49),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 112),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT),
                        null,
                        null
                    )
                    WalletSdkController.getInstance().handleError(err, callback)
                    return
                }

                val amount = model.spendingDetail?.amount?.toLong() ?: 0L
                // Without a configured emoneyMaxAmt the limit is 0, so every positive amount
                // exceeds it. Example: a limit of 150000 allows 5000 but rejects 200000.
                val emoneyMaxAmount = SessionStore.getInstance().getWalletConfig()?.emoneyMaxAmt?.toLong() ?: 0L

                if (amount > emoneyMaxAmount) {
                    val err = SSError(
                        StringDecoder.copyValueOf("", 78),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 34),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_AMOUNT_MORE_THAN_EMONEY_LIMIT),
                        null,
                        null
                    )
                    WalletSdkController.getInstance().handleError(err, callback)
                    return
                }
            } catch (e: SSError) {
                // An SSError thrown inside the checks is reported as an application error carrying
                // that error's message.
                val err = SSError(
                    StringDecoder.copyValueOf("", 111),
                    SSErrorType.SSErrorTypeApplication,
                    StringDecoder.copyValueOf("", 92),
                    null,
                    e.message,
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }

            // Reached only after every check passes, with model.spendingDetail.amount holding the
            // settled amount.
            de1.startDynamicQrPayment(ctx, model, callback)
        }

        /**
         * Runs on the worker thread. After validateSpending it requires both amount and authorized
         * amount as whole-number text. The authorized amount must equal the stored one, the amount
         * must be positive and within the e-money limit, and the card balance must cover the
         * authorized amount.
         */
        private fun validateAmount(
            de1: SpendingManager,
            model: SSSpendingModelVO,
            callback: SSWalletSdkSpendingListener,
            ctx: Activity
        ) {
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 105))
            }
            if (!de1.validateSpending(model, callback)) return

            // Amount is listed before authorized amount; both labels appear when both are missing.
            var missing = ""
            missing += if (StringFormatUtil.isEmptyString(model.spendingDetail?.amount)) StringDecoder.copyValueOf("", 124) else ""
            missing += if (StringFormatUtil.isEmptyString(model.spendingDetail?.amountAuthorized)) StringDecoder.copyValueOf("", 70) else ""
            if (!StringFormatUtil.isEmptyString(missing)) {
                missing = missing.substring(0, missing.length - 2)
                val err = SSError(
                    StringDecoder.copyValueOf("", 107),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 46),
                    null,
                    null,
                    null,
                    missing
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }

            if (!de1.isNumeric(model.spendingDetail?.amount) || !de1.isNumeric(model.spendingDetail?.amountAuthorized)) {
                val err = SSError(
                    StringDecoder.copyValueOf("", 42),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 63),
                    null,
                    null,
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }

            // The authorized amount is compared only when the stored detail has one. Example:
            // stored "2000" with incoming "2000" passes, while "1999" fails as an invalid amount.
            val auth = model.spendingDetail?.amountAuthorized?.toLong() ?: 0L
            val storedAuthorized = de1.spendingModel?.spendingDetail?.amountAuthorized
            if (storedAuthorized != null && auth != storedAuthorized.toLong()) {
                val err = SSError(
                    StringDecoder.copyValueOf("", 22),
                    SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 82),
                    null,
                    SdkRuntime.getAppContext()!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT),
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }

            try {
                // Same positive-amount and e-money limit checks as validateEmoneyLimit, applied to
                // the entered amount.
                if ((model.spendingDetail?.amount?.toLong() ?: 0L) <= 0) {
                    val err = SSError(
                        StringDecoder.copyValueOf("", 94),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 103),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT),
                        null,
                        null
                    )
                    WalletSdkController.getInstance().handleError(err, callback)
                    return
                }

                val amt = model.spendingDetail?.amount?.toLong() ?: 0L
                val emoneyMax = SessionStore.getInstance().getWalletConfig()?.emoneyMaxAmt?.toLong() ?: 0L

                if (amt > emoneyMax) {
                    val err = SSError(
                        StringDecoder.copyValueOf("", 115),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 47),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_AMOUNT_MORE_THAN_EMONEY_LIMIT),
                        null,
                        null
                    )
                    WalletSdkController.getInstance().handleError(err, callback)
                    return
                }
            } catch (e: SSError) {
                val err = SSError(
                    StringDecoder.copyValueOf("", 60),
                    SSErrorType.SSErrorTypeApplication,
                    StringDecoder.copyValueOf("", 123),
                    null,
                    e.message,
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }

            // Unlike validateSpending, this balance check does not depend on isJITSupported, and
            // it compares against the authorized amount instead of zero.
            try {
                val sharedBalance =
                    SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardSharedBalance == true
                val partitionBalance =
                    SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardPartitionBalance == true
                val card = model.selectedWalletCard?.cardId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }

                if (sharedBalance && partitionBalance) {
                    val balance = (card?.cardBalance?.toLong() ?: 0L) + (card?.frozenBalance?.toLong() ?: 0L)
                    // Fails only when the balance is below the authorized amount, so an exact
                    // match passes. Example: balance 1000, frozen 500 and auth 1200 pass here but
                    // fail in the branch without frozen funds.
                    if (balance < auth) {
                        val err = SSError(
                            StringDecoder.copyValueOf("", 42),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 57),
                            null,
                            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT),
                            null,
                            null
                        )
                        WalletSdkController.getInstance().handleError(err, callback)
                        return
                    }
                } else {
                    val balance = card?.cardBalance?.toLong() ?: 0L
                    if (balance < auth) {
                        val err = SSError(
                            StringDecoder.copyValueOf("", 21),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 116),
                            null,
                            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT),
                            null,
                            null
                        )
                        WalletSdkController.getInstance().handleError(err, callback)
                        return
                    }
                }
            } catch (e: SSError) {
                // An SSError raised while reading balances is reported as an invalid-amount
                // business error.
                val err = SSError(
                    StringDecoder.copyValueOf("", 56),
                    SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 50),
                    null,
                    SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT),
                    null,
                    null
                )
                WalletSdkController.getInstance().handleError(err, callback)
                return
            }

            // Reached only after every amount and balance check passes.
            de1.startDynamicQrPayment(ctx, model, callback)
        }

        /**
         * Called inside the UI-thread runnable posted by notifyError.
         */
        private fun invokeOnError(listener: SSWalletSdkListener, error: SSError?) {
            try {
                listener.onError(error)
            } catch (e: SigningFault) {
            }
        }

        /**
         * Called inside the UI-thread runnable posted by notifyResponse.
         */
        private fun invokeOnResponse(listener: SSWalletSdkListener, response: SSResponseVO?) {
            try {
                listener.onResponseCompleted(response)
            } catch (e: SigningFault) {
            }
        }

        /**
         * Called inside the UI-thread runnable posted by notifyBarcodeProcessed; the flag says
         * whether an amount must still be entered.
         */
        private fun invokeOnBarcodeProcessed(
            listener: SSWalletSdkSpendingListener,
            flag: Boolean,
            detail: SSSpendingDetailVO
        ) {
            try {
                listener.onBarcodeDataProcessed(flag, detail)
            } catch (e: SigningFault) {
            }
        }

        /**
         * Called inside the UI-thread runnable posted by notifyFees.
         */
        private fun notifyShouldEnterAmount(
            callback: SSWalletSdkSpendingWithFeesListener,
            model: SSSpendingModelVO
        ) {
            try {
                callback.shouldEnterAmount(model)
            } catch (e: SigningFault) {
            }
        }
    }
}
