/*
 * Validates an in-app spending request off the main thread and, when every check passes, hands it
 * to SpendingTransactionManager with a SpendingServiceCallback that reports back through this
 * manager. submitSpending queues runSpending on a single-thread executor, so requests run one at a
 * time in submission order, and it keeps the latest Future so cancelPending can interrupt it.
 * runSpending checks the required fields, the selected card, the balance, the amount format, the
 * amount's sign and the e-money ceiling in that order, stopping at the first failure and reporting
 * it through WalletSdkController. handleError and dispatchResponse form the later path: the
 * callback calls them, and they post the listener calls onto the UI thread.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import org.junit.Assert
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class SpendingPaymentManager {
    companion object InstanceHolder {
        private var instance: SpendingPaymentManager? = null

        @JvmStatic
        fun getInstance(): SpendingPaymentManager {
            // Double-checked lazy creation: the unsynchronized read returns an existing instance
            // quickly, and the second check inside the lock stops two threads that both saw null
            // from each constructing one.
            return instance ?: synchronized(SpendingPaymentManager::class.java) {
                instance ?: SpendingPaymentManager().also { instance = it }
            }
        }

        @JvmStatic
        fun getSharedInstance(): SpendingPaymentManager? = try {
            // Wraps getInstance so that a WalletCoreFault3 raised while obtaining the instance
            // yields null instead of propagating to the caller.
            getInstance()
        } catch (_: WalletCoreFault3) {
            null
        }
    }

    /**
     * One worker thread, so spending requests queue and run strictly one after another, in
     * submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Only the most recently submitted task is kept; once a newer request is submitted, an earlier
     * one can no longer be cancelled through cancelPending.
     */
    private var submittedTask: Future<*>? = null

    init {
        // Construction fails with an AssertionError if an instance is already recorded, which
        // backs up the single-instance rule that getInstance enforces.
        Assert.assertTrue(StringDecoder.copyValueOf("", 119), instance == null)
    }

    fun cancelPending() {
        SdkRuntime.getLogger()?.verbose(StringDecoder.copyValueOf("", 76))
        // cancel(true) interrupts runSpending if it is already running, or stops it from starting
        // if it is still queued; with no prior submission nothing is cancelled.
        submittedTask?.cancel(true)
        release()
    }

    fun submitSpending(activity: Activity, vo: SSSpendingModelVO, listener: SSWalletSdkListener) {
        try {
            // Returns at once; validation and the hand-off to SpendingTransactionManager happen on
            // the executor thread, so every outcome reaches the listener asynchronously.
            submittedTask = executor.submit { runSpending(vo, listener, this, activity) }
        } catch (_: WalletCoreFault3) {
        }
    }

    private fun runSpending(
        vo: SSSpendingModelVO,
        listener: SSWalletSdkListener,
        manager: SpendingPaymentManager,
        activity: Activity
    ) {
        if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 115))
        }

        try {
            // Collect the required fields that are missing
            var inputError = ""
            // Each missing field appends its own message fragment, so several problems are
            // reported together in one error instead of one at a time.
            inputError += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) StringDecoder.copyValueOf("", 51) else ""
            inputError += if (StringFormatUtil.isEmptyString(vo.spendingDetail?.amount)) StringDecoder.copyValueOf("", 44) else ""

            val walletConfig = SessionStore.getInstance().getWalletConfig()
            // Bill-payment requests, checked only when the feature flag is on and a bill payment
            // detail is present, need a product code and field value instead of a mid; every other
            // request needs a mid.
            if (walletConfig?.partnerTrxFeatureConfig?.isBillPaymentEnabled == true && vo.spendingDetail?.billPaymentDetail != null) {
                // Web-view bill payments skip both checks, and only the first entry of the input
                // field list is inspected.
                if (vo.spendingDetail?.billPaymentDetail?.billPaymentMethod != SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodWebView) {
                    inputError += if (StringFormatUtil.isEmptyString(vo.spendingDetail?.billPaymentDetail?.productCode)) StringDecoder.copyValueOf("", 101) else ""
                    inputError += if (StringFormatUtil.isEmptyString(
                            vo.spendingDetail?.billPaymentDetail?.billPaymentInputFieldList?.get(
                                0
                            )?.billPaymentFieldValue
                        )
                    ) StringDecoder.copyValueOf("", 12) else ""
                }
            } else {
                inputError += if (StringFormatUtil.isEmptyString(vo.spendingDetail?.mid)) StringDecoder.copyValueOf("", 42) else ""
            }

            if (!StringFormatUtil.isEmptyString(inputError)) {
                // Drops the final two characters of the joined fragments before the text goes into
                // the error.
                inputError = inputError.substring(0, inputError.length - 2)
                inputError = "$inputError"
                // Validation failures go straight to WalletSdkController rather than to this
                // manager's handleError, and the method returns before any further check.
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 120),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 18),
                        null,
                        null,
                        null,
                        inputError
                    ), listener
                )
                return
            }

            // Resolves the card id against WalletSdkHolder's cards; a missing card, a null id or
            // an id matching no card all end up as null and are rejected below.
            val selectedWalletCardCheck = vo.selectedWalletCard?.let { selected ->
                selected.cardId?.let { cardId ->
                    WalletSdkHolder.getInstance().findWalletCardById(cardId)
                }
            }
            if (selectedWalletCardCheck == null) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 72),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 123),
                            null,
                            null,
                            null,
                            null
                        ),
                        listener
                    )
                return
            }
            // The balance check runs only when JIT support is explicitly false; a true or missing
            // flag skips it.
            if (SessionStore.getInstance().getWalletConfig()?.partnerTrxFeatureConfig?.isJITSupported == false) {
                try {
                    val isShared =
                        SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardSharedBalance
                    val isSurplus =
                        SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardPartitionBalance
                    val cardId = vo.selectedWalletCard?.cardId
                    // A missing card or balance counts as 0. Example: cardBalance 0 and
                    // frozenBalance 500 with both premium-card flags true gives 500, which passes;
                    // with either flag false or null the total stays 0 and the zero-balance error
                    // is reported.
                    var maximalBalance = (cardId?.let {
                        WalletSdkHolder.getInstance().findWalletCardById(it)?.cardBalance
                    }?.toLong()) ?: 0L
                    if (isShared == true && isSurplus == true) {
                        maximalBalance += (cardId?.let {
                            WalletSdkHolder.getInstance().findWalletCardById(it)?.frozenBalance
                        }?.toLong()) ?: 0L
                    }
                    if (maximalBalance <= 0L) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 8),
                                    SSErrorType.SSErrorTypeBusiness,
                                    StringDecoder.copyValueOf("", 62),
                                    null,
                                    SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE),
                                    null,
                                    null
                                ), listener
                            )
                        return
                    }
                } catch (_: SSError) {
                }
            }

            // Only text that Long parsing refuses, such as 12.50 or 1,000, fails here; an empty
            // amount was already caught by the required-field check.
            if (!manager.isNumeric(vo.spendingDetail?.amount)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 124),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 65),
                        null,
                        null,
                        null,
                        null
                    ), listener
                )
                return
            }

            // A numeric but non-positive amount, such as 0 or -5, is rejected here.
            val amountLong = vo.spendingDetail?.amount?.toLong() ?: 0L
            if (amountLong <= 0L) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 2),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 97),
                            null,
                            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT),
                            null,
                            null
                        ), listener
                    )
                return
            }

            val transactionAmount = vo.spendingDetail?.amount?.toLong() ?: 0L
            // A missing e-money limit becomes 0, and then every positive amount exceeds it.
            // Example: an amount of 1000 against a limit of 500 is rejected, while 500 itself
            // passes because the test is strictly greater than.
            val emoneyMaxAmt = SessionStore.getInstance().getWalletConfig()?.emoneyMaxAmt?.toLong() ?: 0L
            if (transactionAmount > emoneyMaxAmt) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 109),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 100),
                            null,
                            SdkRuntime.getAppContext()?.resources?.getString(
                                R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_AMOUNT_MORE_THAN_EMONEY_LIMIT
                            ),
                            null,
                            null
                        ), listener
                    )
                return
            }
        } catch (e: SSError) {
            // Any SSError from the checks above is reported as an application-type error that
            // carries the original message.
            WalletSdkController.getInstance()
                .handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 74),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 92),
                        null,
                        e.message,
                        null,
                        null
                    ), listener
                )
            return
        }

        // Reached only when every check passed; the request is tagged as an in-app purchase before
        // submission, and SpendingServiceCallback later routes the result back to handleError or
        // dispatchResponse.
        vo.spendingDetail?.channelType =
            SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingInAppPurchase
        SpendingTransactionManager.obtain().submitSpending(
            activity,
            vo,
            SpendingServiceCallback(listener, manager)
        )
    }

    /**
     * A null value counts as numeric, because the safe call skips parsing and so no exception is
     * thrown.
     */
    private fun isNumeric(value: String?): Boolean =
        try {
            value?.toLong()
            true
        } catch (_: NumberFormatException) {
            false
        }

    /**
     * Called by SpendingServiceCallback from whatever thread the service reports on; it logs the
     * code and message when error logging is enabled, then switches to the UI thread before
     * calling the listener.
     */
    internal fun handleError(e: SSError?, listener: SSWalletSdkListener) {
        try {
            if (SdkRuntime.getLogger()?.isErrorEnabled == true) {
                SdkRuntime.getLogger()?.error(
                    ErrorMessageFormatter.ParameterLoader.formatError(e?.code, e?.message)
                )
            }
            SharedHandler.runOnUiThread { deliverError(listener, e) }
        } catch (_: WalletCoreFault3) {
        }
    }

    private fun deliverError(listener: SSWalletSdkListener, e: SSError?) {
        try {
            // A WalletCoreFault3 thrown by the app's listener is swallowed so that it does not
            // escape the UI-thread task.
            listener.onError(e)
        } catch (_: WalletCoreFault3) {
        }
    }

    internal fun dispatchResponse(vo: SSResponseVO?, listener: SSWalletSdkListener) {
        try {
            // Posts the successful result to the UI thread, the same thread on which errors
            // arrive.
            SharedHandler.runOnUiThread { deliverResponse(listener, vo) }
        } catch (_: WalletCoreFault3) {
        }
    }

    private fun deliverResponse(listener: SSWalletSdkListener, vo: SSResponseVO?) {
        try {
            listener.onResponseCompleted(vo)
        } catch (_: WalletCoreFault3) {
        }
    }

    private fun release() {
    }
}
