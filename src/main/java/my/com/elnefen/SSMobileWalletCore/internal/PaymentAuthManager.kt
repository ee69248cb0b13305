/*
 * Runs wallet pre-authorisation, spending and spending-status requests. The public entry methods
 * queue work on one background thread. That work validates the input model, then calls
 * TransactionService with a callback object that turns the service's result into a listener
 * response or an SSError. A failed check goes to
 * WalletSdkController.actions.holderApiType.handleError and ends that flow. The processing and
 * active flags gate runPreAuthFlow: forwardPreAuth sets processing, PreAuthStatusCallback clears
 * processing and sets active, and onReset or cancel clear both.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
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
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkPreAuthListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSPreAuthDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import org.junit.Assert

/**
 * Used as a process-wide singleton through getInstance. The nested callback classes hold the
 * instance as v and report back through the companion's notifyError and notifyResponse bridges.
 */
class PaymentAuthManager {
    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted. A spend queued behind a pre-auth waits until the pre-auth task returns.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField
    var processing: Boolean = false
    /**
     * Set to true once a status check finishes, so runPreAuthFlow keeps returning early until
     * onReset clears it.
     */
    var active: Boolean = false
    protected var inProgress: Boolean = false
    /**
     * Holds only the most recently submitted Future, because each entry method overwrites it.
     * Earlier queued tasks can no longer be reached by cancel.
     */
    private var pendingTask: Future<*>? = null

    /**
     * The assertion reads the companion's instance field, which getInstance assigns only after the
     * constructor returns. The first construction therefore passes, and any later construction
     * fails once getInstance has stored an instance.
     */
    init {
        // Only a single instance may ever be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 82), instance == null)
    }

    companion object {
        private const val emptyTextA = ""
        private const val emptyTextB = ""
        /**
         * Assigned once, inside getInstance's synchronized block, and never cleared in this class.
         */
        private var instance: PaymentAuthManager? = null

        @JvmStatic
        fun getInstance(): PaymentAuthManager {
            if (instance == null) {
                synchronized(PaymentAuthManager::class.java) {
                    if (instance == null) {
                        instance = PaymentAuthManager()
                    }
                }
            }
            // This cannot be null here, because the branch above either found an instance or
            // created one.
            return instance!!
        }

        /**
         * Lets the nested callback classes reach the private instance method notifyError, which
         * logs the error and posts the listener call to the UI thread.
         */
        fun notifyError(v: PaymentAuthManager, e: SSError?, listener: SSWalletSdkListener) {
            try {
                v.notifyError(e, listener)
            } catch (ignored: PaymentAuthException) {
            }
        }

        /**
         * Lets the nested callback classes reach the private instance method notifyResponse, which
         * posts the listener call to the UI thread.
         */
        fun notifyResponse(v: PaymentAuthManager, vo: SSResponseVO, listener: SSWalletSdkListener) {
            try {
                v.notifyResponse(vo, listener)
            } catch (ignored: PaymentAuthException) {
            }
        }

        /**
         * Runs on the executor thread for preAuthWithDesign. It collects one text fragment per
         * invalid field, reports them all in a single input-validation error, and otherwise sends
         * the actual pre-auth request. The !! operators make selectedWalletCard and
         * preAuthDetailVO required.
         */
        private fun runPreAuth(vo: SSPreAuthModelVO, listener: SSWalletSdkPreAuthListener, s: SSDesignVO, v: PaymentAuthManager, activity: Activity) {
            try {
                ContextProvider.logger?.takeIf { it.isInfoEnabled }?.info(StringDecoder.copyValueOf("", 57))

                // The four checks below each append a fragment to a running string, so several
                // problems are reported together. For example, an empty card id and an empty mid
                // add two fragments and skip the other two.
                var afterCardId: String? = emptyTextA
                if (StringFormatUtil.isEmptyString(vo.selectedWalletCard!!.cardId)) {
                    afterCardId += StringDecoder.copyValueOf("", 104)
                }
                val text = "$afterCardId"
                var afterAmount: String? = text
                if (StringFormatUtil.isEmptyString(vo.preAuthDetailVO!!.amount)) {
                    afterAmount += StringDecoder.copyValueOf("", 98)
                }
                var afterMethod: String? = afterAmount
                // A null method counts as invalid, and so does any method other than credit/debit
                // card. Only the credit/debit card method passes this check.
                if (vo.preAuthDetailVO!!.preAuthMethod == null || vo.preAuthDetailVO!!.preAuthMethod != SSMobileWalletCoreEnumType.PreAuthMethodType.PreAuthMethodTypeCreditDebitCard) {
                    afterMethod += StringDecoder.copyValueOf("", 14)
                }
                var invalidFields: String? = afterMethod
                if (StringFormatUtil.isEmptyString(vo.preAuthDetailVO!!.mid)) {
                    invalidFields += StringDecoder.copyValueOf("", 116)
                }

                // A non-empty accumulated string means at least one check failed. Its last two
                // characters are dropped before it becomes the error detail passed to the SSError.
                if (!StringFormatUtil.isEmptyString(invalidFields)) {
                    invalidFields = invalidFields!!.substring(0, invalidFields.length - 2)
                    var errorDetail: String? = emptyTextB
                    errorDetail += invalidFields
                    WalletSdkController.actions.holderApiType.handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 46),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 123),
                            null, null, null, errorDetail
                        ),
                        listener
                    )
                    return
                }

                // The design is stored on the shared WalletSdkHolder singleton after field
                // validation passes but before the card lookup. A failed lookup below therefore
                // still leaves the new design in place.
                WalletSdkHolder.getInstance().design = s
                val parameterId = vo.selectedWalletCard!!.cardId
                // The card id must be non-null and must match a card already held by
                // WalletSdkHolder. Otherwise the flow stops with a validation error.
                if (parameterId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) } == null) {
                    WalletSdkController.actions.holderApiType.handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 124),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 58),
                            null, null, null, null
                        ),
                        listener
                    )
                    return
                }

                // isNumeric accepts only text that parses as a Long. "1500" and "-5" pass, while
                // "15.00" or a value beyond Long range fail.
                if (!v.isNumeric(vo.preAuthDetailVO!!.amount)) {
                    WalletSdkController.actions.holderApiType.handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 25),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 67),
                            null, null, null, null
                        ),
                        listener
                    )
                    return
                }

                // Writes channelType into the caller's own preAuthDetailVO, so the caller's model
                // is changed before the request is sent.
                if (vo.preAuthDetailVO!!.preAuthMethod == SSMobileWalletCoreEnumType.PreAuthMethodType.PreAuthMethodTypeCreditDebitCard) {
                    vo.preAuthDetailVO!!.channelType =
                        SSMobileWalletCoreEnumType.ChannelType.ChannelTypePreAuthCreditCard

                    // The service result goes to PreAuthRequestCallback, which opens the gateway
                    // web view and later starts the status check through runPreAuthFlow.
                    TransactionService.instance.preAuth(activity, vo, PaymentAuthManager.PreAuthRequestCallback(listener, vo, v, activity))
                }
            } catch (ignored: PaymentAuthException) {
            }
        }

        /**
         * Runs on the executor thread for spend. It checks required fields, card balance, a
         * positive amount and the e-money limit, in that order, and each failure reports once and
         * returns. Only when all checks pass does it call preAuthInitiate. The ?. operators make a
         * missing card or spendingDetail count as an empty field instead of throwing.
         */
        private fun validateSpending(vo: SSSpendingModelVO, listener: SSWalletSdkPreAuthListener, activity: Activity, v: PaymentAuthManager) {
            if (ContextProvider.logger != null && ContextProvider.logger!!.isInfoEnabled) {
                ContextProvider.logger!!.info(StringDecoder.copyValueOf("", 38))
            }

            // Same fragment-collecting scheme as runPreAuth, here over card id, amount and mid.
            val afterCardId: String = emptyTextA +
                if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) {
                    StringDecoder.copyValueOf("", 71)
                } else {
                    ""
                }
            val afterAmount: String = afterCardId +
                if (StringFormatUtil.isEmptyString(vo.spendingDetail?.amount)) {
                    StringDecoder.copyValueOf("", 46)
                } else {
                    ""
                }
            var invalidFields: String = afterAmount +
                if (StringFormatUtil.isEmptyString(vo.spendingDetail?.mid)) {
                    StringDecoder.copyValueOf("", 66)
                } else {
                    ""
                }

            // After the last two characters are trimmed, the detail is passed together with the
            // localized invalid-input message from resources.
            if (!StringFormatUtil.isEmptyString(invalidFields)) {
                invalidFields = invalidFields.substring(0, invalidFields.length - 2)
                invalidFields = emptyTextB + invalidFields
                WalletSdkController.actions.holderApiType.handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 24),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 82),
                        null,
                        ContextProvider.appContext!!.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                        null, invalidFields
                    ),
                    listener
                )
                return
            }

            // This line is reached only when the card-id check above added nothing. The !! still
            // requires a non-null id.
            val parameterId = vo.selectedWalletCard?.cardId!!
            try {
                // Both flags come from the session's wallet config. A missing config or feature
                // block reads as false, which selects the card-balance-only branch.
                val isPremiumCardGroupSharingEnabled: Boolean =
                    SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardSharedBalance
                        ?: false
                val isPremiumCardSharingEnabled: Boolean =
                    SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardPartitionBalance
                        ?: false

                // When both sharing flags are on, frozen balance counts toward available funds.
                // For example, cardBalance 0 and frozenBalance 500 sum to 500 and pass, while the
                // other branch would reject that card because it checks cardBalance alone.
                if (isPremiumCardGroupSharingEnabled && isPremiumCardSharingEnabled) {
                    // The card is looked up by id. A missing card or balance value reads as 0,
                    // which then fails the balance check.
                    val walletCardBalanceValue =
                        WalletSdkHolder.getInstance().findWalletCardById(parameterId)?.cardBalance
                            ?.toLong() ?: 0L

                    val frozenBalValue =
                        WalletSdkHolder.getInstance().findWalletCardById(parameterId)?.frozenBalance
                            ?.toLong() ?: 0L

                    // A total of zero or below is reported as a business error with the
                    // invalid-balance message.
                    if (walletCardBalanceValue + frozenBalValue <= 0L) {
                        WalletSdkController.actions.holderApiType.handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 50),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 87),
                                null,
                                ContextProvider.appContext!!.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_BALANCE_AMOUNT),
                                null, null
                            ),
                            listener
                        )
                        return
                    }
                } else {
                    val walletCardBalanceValue =
                        WalletSdkHolder.getInstance().findWalletCardById(parameterId)?.cardBalance
                            ?.toLong() ?: 0L
                    // With either sharing flag off, only cardBalance is compared, and zero or
                    // below is rejected.
                    if (walletCardBalanceValue <= 0L) {
                        WalletSdkController.actions.holderApiType.handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 116),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 52),
                                null,
                                ContextProvider.appContext!!.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_BALANCE_AMOUNT),
                                null, null
                            ),
                            listener
                        )
                        return
                    }
                }
            } catch (parseException: SSError) {
            }

            try {
                // A missing amount reads as 0, so an absent amount and an explicit zero both
                // produce the zero-amount error.
                val spendAmount = vo.spendingDetail?.amount?.toLong() ?: 0L
                if (spendAmount <= 0L) {
                    WalletSdkController.actions.holderApiType.handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 70),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 81),
                            null,
                            ContextProvider.appContext!!.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT),
                            null, null
                        ),
                        listener
                    )
                    return
                }

                val amt = vo.spendingDetail?.amount?.toLong() ?: 0L
                // A missing config or emoneyMaxAmt gives a limit of 0. Any positive amount then
                // exceeds it. For example, amount 5000 against limit 3000 fails, and amount 5000
                // against a missing limit also fails.
                val maxEmoneyAmt: Long =
                    SessionStore.getInstance().getWalletConfig()?.emoneyMaxAmt?.toLong() ?: 0L

                if (amt > maxEmoneyAmt) {
                    WalletSdkController.actions.holderApiType.handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 29),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 98),
                            null,
                            ContextProvider.appContext!!.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_AMOUNT_MORE_THAN_EMONEY_LIMIT),
                            null, null
                        ),
                        listener
                    )
                    return
                }
            } catch (paramError: SSError) {
                WalletSdkController.actions.holderApiType.handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 91),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 84),
                        null,
                        paramError.message,
                        null, null
                    ),
                    listener
                )
                return
            }

            // Only fully validated spends reach the service. SpendingCallback maps the returned
            // status to a response or an error.
            TransactionService.instance.preAuthInitiate(
                activity,
                vo,
                PaymentAuthManager.SpendingCallback(listener, v)
            )
        }

        /**
         * Runs on the executor thread for checkSpendingStatus. It needs a card id plus at least
         * one transaction reference, requires the card to exist in WalletSdkHolder, and then
         * queries transaction history.
         */
        private fun validateSpendingStatus(vo: SSSpendingModelVO, listener: SSWalletSdkListener, activity: Activity, v: PaymentAuthManager) {
            try {
                ContextProvider.logger?.takeIf { it.isInfoEnabled }?.info(StringDecoder.copyValueOf("", 75))

                val afterCardId: String = emptyTextA +
                    if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) {
                        StringDecoder.copyValueOf("", 14)
                    } else {
                        ""
                    }
                // The reference check fails only when both traceNo and transactionId are empty. An
                // empty traceNo with a transactionId present adds no fragment.
                var invalidFields: String = afterCardId +
                    if (StringFormatUtil.isEmptyString(vo.spendingDetail?.traceNo)
                        && StringFormatUtil.isEmptyString(vo.transactionId)
                    ) {
                        StringDecoder.copyValueOf("", 103)
                    } else {
                        ""
                    }

                if (!StringFormatUtil.isEmptyString(invalidFields)) {
                    invalidFields = invalidFields.substring(0, invalidFields.length - 2)
                    var errorDetail: String? = emptyTextB
                    errorDetail += invalidFields
                    WalletSdkController.actions.holderApiType.handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 108),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 115),
                            null, null, null, errorDetail
                        ),
                        listener
                    )
                    return
                }

                val parameterId = vo.selectedWalletCard?.cardId
                // A null card id leaves cardEntry null, so a null id and an unknown id give the
                // same validation error.
                var cardEntry: SSWalletCardVO? = null
                if (parameterId != null) {
                    val result = WalletSdkHolder.getInstance().findWalletCardById(parameterId)
                    cardEntry = result
                }

                if (cardEntry == null) {
                    WalletSdkController.actions.holderApiType.handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 20),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 104),
                            null, null, null, null
                        ),
                        listener
                    )
                    return
                }

                // TransactionHistoryCallback passes the history model straight to the listener on
                // success.
                TransactionService.instance.queryTransactionHistory(
                    activity,
                    vo,
                    PaymentAuthManager.TransactionHistoryCallback(listener, v)
                )
            } catch (ignored: PaymentAuthException) {
            }
        }

        /**
         * Called on the UI thread from the instance notifyError, and the one place that invokes
         * the listener's onError.
         */
        private fun notifyError(listener: SSWalletSdkListener, e: SSError?) {
            try {
                listener.onError(e)
            } catch (ignored: PaymentAuthException) {
            }
        }

        /**
         * Called on the UI thread from the instance notifyResponse, and the one place that invokes
         * the listener's onResponseCompleted.
         */
        private fun notifyResponse(listener: SSWalletSdkListener, vo: SSResponseVO) {
            try {
                listener.onResponseCompleted(vo)
            } catch (ignored: PaymentAuthException) {
            }
        }

        /**
         * Runs on the executor thread. It sets processing before issuing the status request, so a
         * second runPreAuthFlow arriving meanwhile returns early. z is passed on as the flag that
         * lets PreAuthStatusCallback turn a non-authorized status into a cancellation.
         */
        private fun forwardPreAuth(v: PaymentAuthManager, activity: Activity, vo: SSPreAuthModelVO, listener: SSWalletSdkPreAuthListener, z: Boolean) {
            try {
                v.processing = true
                TransactionService.instance.checkPreAuthStatus(
                    activity,
                    vo,
                    PaymentAuthManager.PreAuthStatusCallback(listener, v, z)
                )
            } catch (ignored: PaymentAuthException) {
            }
        }
    }

    /**
     * Reads the stored key from SessionStore to use as the transaction request id. When debug
     * logging is on, the key is also written to the log. An SSError from either read yields null
     * instead of failing the task.
     */
    private fun fetchTransactionRequestId(): String? =
        try {
            if (ContextProvider.logger?.isDebugEnabled == true) {
                ContextProvider.logger?.debug(emptyTextB + SessionStore.getInstance().readStoredKey())
            }
            SessionStore.getInstance().readStoredKey()
        } catch (e: SSError) {
            null
        }

    /**
     * Clears both gate flags so the next runPreAuthFlow call can proceed. It is called from cancel
     * and when a new gateway page opens.
     */
    private fun onReset() {
        processing = false
        active = false
    }

    /**
     * Closes the loading dialog and the CDCVM activity together, for callers that need to tear
     * down the pre-auth UI.
     */
    fun hideLoading() {
        if (ContextProvider.logger?.isInfoEnabled == true) {
            ContextProvider.logger?.info(StringDecoder.copyValueOf("", 115))
        }
        LoadingDialog.dismissDialog()
        ActivityNavigator.instance.finishCdcvmActivity()
    }

    /**
     * cancel(true) interrupts the latest task if it is running, or stops it from starting if it is
     * still queued. The flags are reset even when there is no pending task.
     */
    fun cancel() {
        ContextProvider.logger?.verbose(StringDecoder.copyValueOf("", 82))
        pendingTask?.cancel(true)
        onReset()
    }

    /**
     * Queues PreAuthTask, which checks the status of an existing pre-auth for the selected card
     * rather than creating a new one.
     */
    fun preAuth(activity: Activity, vo: SSPreAuthModelVO, listener: SSWalletSdkPreAuthListener) {
        try {
            pendingTask = executor.submit(
                PaymentAuthManager.PreAuthTask(vo, listener, this, activity)
            )
        } catch (ignored: PaymentAuthException) {
        }
    }

    /**
     * Queues runPreAuth, which validates the model, stores the design and sends a new pre-auth
     * request.
     */
    fun preAuthWithDesign(activity: Activity, vo: SSPreAuthModelVO, vo2: SSDesignVO, listener: SSWalletSdkPreAuthListener) {
        try {
            pendingTask = executor.submit(Runnable { runPreAuth(vo, listener, vo2, this, activity) })
        } catch (ignored: PaymentAuthException) {
        }
    }

    /**
     * Queues validateSpending. The listener is typed as a pre-auth listener because
     * SpendingCallback uses its onSubmitRequest.
     */
    fun spend(activity: Activity, vo: SSSpendingModelVO, listener: SSWalletSdkPreAuthListener) {
        try {
            pendingTask = executor.submit(Runnable { validateSpending(vo, listener, activity, this) })
        } catch (ignored: PaymentAuthException) {
        }
    }

    /**
     * Queues validateSpendingStatus, which ends in a transaction-history query.
     */
    fun checkSpendingStatus(activity: Activity, vo: SSSpendingModelVO, listener: SSWalletSdkListener) {
        try {
            pendingTask = executor.submit(Runnable { validateSpendingStatus(vo, listener, activity, this) })
        } catch (ignored: PaymentAuthException) {
        }
    }

    /**
     * Logs the error code and message on the calling thread, then hands the listener call to the
     * UI thread. Listeners therefore always receive onError on the UI thread through this path.
     */
    private fun notifyError(e: SSError?, listener: SSWalletSdkListener) {
        try {
            if (ContextProvider.logger?.isErrorEnabled == true) {
                ContextProvider.logger?.error(ErrorMessageFormatter.getParameterLoader().format(e?.code, e?.message))
            }
            SharedHandler.runOnUiThread { PaymentAuthManager.notifyError(listener, e) }
        } catch (ignored: PaymentAuthException) {
        }
    }

    private fun notifyResponse(vo: SSResponseVO, listener: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread { PaymentAuthManager.notifyResponse(listener, vo) }
        } catch (ignored: PaymentAuthException) {
        }
    }

    /**
     * Entered from the gateway web view result. It does nothing while a status check is running
     * (processing) or after one has finished (active), until onReset clears them. The loading
     * dialog shown here is dismissed in PreAuthStatusCallback's onResult or onError.
     */
    private fun runPreAuthFlow(activity: Activity, vo: SSPreAuthModelVO, isAsync: Boolean, listener: SSWalletSdkPreAuthListener) {
        try {
            if (processing || active) {
                return
            }

            if (ContextProvider.logger?.isInfoEnabled == true) {
                ContextProvider.logger?.info(StringDecoder.copyValueOf("", 62))
            }
            // The dialog is shown only when WalletSdkHolder has a context. Without one, the status
            // check still runs with no loading UI.
            WalletSdkHolder.getInstance().context?.let { LoadingDialog.showLoading(it, R.style.SSFadeInOutAnim) }
            pendingTask = executor.submit(Runnable { forwardPreAuth(this, activity, vo, listener, isAsync) })
        } catch (ignored: PaymentAuthException) {
        }
    }

    /**
     * Returns true only when the whole string parses as a Long. Any NumberFormatException yields
     * false.
     */
    private fun isNumeric(str: String?): Boolean {
        return try {
            str!!.toLong()
            true
        } catch (nfe: NumberFormatException) {
            false
        }
    }

    /**
     * US symbols keep the formatting independent of the device locale, so the decimal separator is
     * '.' even where the locale uses ','.
     */
    fun formatAmount(amount: Double): String? {
        return try {
            val separators = DecimalFormatSymbols(Locale.US)
            val formatter = DecimalFormat("", separators)
            formatter.format(amount)
        } catch (ignored: PaymentAuthException) {
            null
        }
    }

    /**
     * Checks the status of an existing pre-auth for vo's card. It first validates that a card id
     * is present and known to WalletSdkHolder. It then sends a new model holding only walletId, a
     * synchronous-check flag, the stored transaction request id and a card carrying just its id.
     */
    class PreAuthTask(
        private val vo: SSPreAuthModelVO,
        private val listener: SSWalletSdkPreAuthListener,
        private val v: PaymentAuthManager,
        private val activity: Activity
    ) : Runnable {

        override fun run() {
            if (ContextProvider.logger?.isInfoEnabled == true) {
                ContextProvider.logger?.info(StringDecoder.copyValueOf("", 63))
            }

            // Only the card id is checked here, so at most one fragment is collected before the
            // two-character trim.
            var invalidFields: String = emptyTextA +
                if (StringFormatUtil.isEmptyString(vo.selectedWalletCard!!.cardId)) {
                    StringDecoder.copyValueOf("", 43)
                } else {
                    ""
                }
            if (!StringFormatUtil.isEmptyString(invalidFields)) {
                invalidFields = invalidFields.substring(0, invalidFields.length - 2)
                var errorDetail: String? = emptyTextB
                errorDetail += invalidFields
                WalletSdkController.actions.holderApiType.handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 108),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 39),
                        null, null, null, errorDetail
                    ),
                    listener
                )
                return
            }

            val parameterId = vo.selectedWalletCard!!.cardId
            if (parameterId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) } == null) {
                WalletSdkController.actions.holderApiType.handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 56),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 73),
                        null, null, null, null
                    ),
                    listener
                )
                return
            }

            // A fresh model is built so that only these fields go to checkPreAuthStatus and the
            // caller's vo is left untouched.
            val preAuthModel = SSPreAuthModelVO()
            preAuthModel.walletId = vo.walletId
            preAuthModel.isAsyncCheck = false
            // This may be null when SessionStore raises an SSError, and the request is still sent
            // in that case.
            preAuthModel.transactionRequestId = v.fetchTransactionRequestId()

            val cardOnly = SSWalletCardVO()
            cardOnly.cardId = vo.selectedWalletCard!!.cardId
            preAuthModel.selectedWalletCard = cardOnly

            TransactionService.instance.checkPreAuthStatus(
                activity,
                preAuthModel,
                PaymentAuthManager.PreAuthTask.CheckStatusCallback(listener, v)
            )
        }

        /**
         * Maps a status-check result for PreAuthTask. Authorized gives a response holding only the
         * card id. Processing gives a pending business error through handleError. Any other status
         * is reported as an error carrying the returned code and message.
         */
        class CheckStatusCallback(
            private val listener: SSWalletSdkPreAuthListener,
            private val v: PaymentAuthManager
        ) : BaseServiceHandler.ResultListener {

            /**
             * Lets the host app supply the submitted text for a check-status call. Note that the
             * listener receives the arguments in the order reference, then request.
             */
            override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, request: String?, reference: String?): String? {
                return try {
                    listener.onSubmitCheckStatusRequest(reference, request)
                } catch (ignored: WalletCoreRuntimeException06) {
                    null
                }
            }

            override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
                try {
                    val resultValue = result as SSPreAuthModelVO

                    // Authorized is found by mapping the code through findById, while Processing
                    // is matched by comparing the raw code with the enum's id.
                    if (SSMobileWalletCoreEnumType.TransactionStatusType.findById(resultValue.status!!.code) ==
                        SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeAuthorized
                    ) {
                        // Before responding, the holder's apiType is set to the controller's
                        // current API type.
                        WalletSdkHolder.getInstance().apiType =
                            WalletSdkController.actions.currentApiType

                        val preAuthCheckSuccessModel = SSPreAuthModelVO()

                        val walletCardRequest = SSWalletCardVO()
                        walletCardRequest.cardId = resultValue.selectedWalletCard!!.cardId
                        preAuthCheckSuccessModel.selectedWalletCard = walletCardRequest

                        // The response holds a new model containing only the card id, not the full
                        // status result.
                        PaymentAuthManager.notifyResponse(v, preAuthCheckSuccessModel, listener)
                    } else if (resultValue.status!!.code == SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeProcessing.id) {
                        WalletSdkController.actions.holderApiType.handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 104),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 46),
                                null,
                                ContextProvider.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_PRE_AUTH_CHECK_STATUS_TRANSACTION_PENDING),
                                null, null
                            ),
                            listener
                        )
                    } else {
                        PaymentAuthManager.notifyError(
                            v,
                            SSError(
                                StringDecoder.copyValueOf("", 112),
                                SSErrorType.SSErrorTypeBusiness,
                                resultValue.status!!.code.toString(),
                                null,
                                resultValue.status!!.message,
                                null, null
                            ),
                            listener
                        )
                    }
                } catch (ignored: WalletCoreRuntimeException06) {
                }
            }

            override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
                try {
                    PaymentAuthManager.notifyError(v, error, listener)
                } catch (ignored: WalletCoreRuntimeException06) {
                }
            }
        }
    }

    /**
     * Handles the result of the pre-auth request sent by runPreAuth. On success it opens the
     * gateway page in a web view whose outcome comes back through PreAuthResultCallback. A service
     * error is passed to the listener.
     */
    class PreAuthRequestCallback(
        private val listener: SSWalletSdkPreAuthListener,
        private val vo: SSPreAuthModelVO,
        private val v: PaymentAuthManager,
        private val activity: Activity
    ) : BaseServiceHandler.ResultListener {

        /**
         * Forwards the request text to the listener's onSubmitRequest and returns what it gives
         * back. The listener receives reference first.
         */
        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, request: String?, reference: String?): String? {
            return try {
                listener.onSubmitRequest(reference, request)
            } catch (ignored: WalletFaultSprocket) {
                null
            }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                val preAuthResponseModel = result as SSPreAuthModelVO?
                // a new gateway page opens: the last page's check state no longer holds
                v.onReset()
                // startWebView is called on the UI thread. The card id comes from the original
                // request model, and the gateway URLs come from the service response, which may be
                // null.
                SharedHandler.runOnUiThread {
                    run {
                        val instance = ActivityNavigator.instance
                        val requestVO = vo.selectedWalletCard!!
                        instance.startWebView(
                            requestVO.cardId,
                            preAuthResponseModel?.gatewayRequestUrl,
                            preAuthResponseModel?.gatewayBaseUrl,
                            null,
                            null,
                            null,
                            PaymentAuthManager.PreAuthRequestCallback.PreAuthResultCallback(v, activity, listener)
                        )
                    }
                }
            } catch (ignored: WalletFaultSprocket) {
            }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                PaymentAuthManager.notifyError(v, error, listener)
            } catch (ignored: WalletFaultSprocket) {
            }
        }

        /**
         * Connects the web view's pre-auth outcome back into runPreAuthFlow, which starts the
         * status check.
         */
        class PreAuthResultCallback(
            private val v: PaymentAuthManager,
            private val activity: Activity,
            private val listener: SSWalletSdkPreAuthListener
        ) : PreAuthListener {

            /**
             * A null model is ignored. z becomes runPreAuthFlow's isAsync and, later,
             * PreAuthStatusCallback's z.
             */
            override fun onPreAuthResult(vo: SSPreAuthModelVO?, z: Boolean) {
                vo?.let {
                    v.runPreAuthFlow(activity, vo, z, listener)
                }
            }
        }
    }

    /**
     * Finishes the gateway flow after the status check. It dismisses the loading dialog, sets
     * processing false and active true, and then reports success or failure. With z true, any
     * status other than authorized is rewritten as a cancellation before it is reported.
     */
    class PreAuthStatusCallback(
        private val listener: SSWalletSdkPreAuthListener,
        private val v: PaymentAuthManager,
        private val z: Boolean
    ) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, request: String?, reference: String?): String? {
            return try {
                listener.onSubmitCheckStatusRequest(reference, request)
            } catch (ignored: WalletCoreRuntimeException27) {
                null
            }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                // The flag updates happen before the result is parsed, so they take effect even if
                // later steps fail.
                LoadingDialog.dismissDialog()
                WalletSdkHolder.getInstance().apiType =
                    WalletSdkController.actions.currentApiType

                v.processing = false
                v.active = true

                val checkStatusResultModel = result as SSPreAuthModelVO?
                var status: SSMobileWalletCoreEnumType.TransactionStatusType? =
                    SSMobileWalletCoreEnumType.TransactionStatusType.findById(
                        checkStatusResultModel!!.status!!.code
                    )

                // Example: with z true and a returned Processing status, the code becomes
                // Cancelled's id and the message the localized cancelled text. The else branch
                // below then reports that code. With z false, the returned status is reported as
                // it is.
                if (status != SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeAuthorized && z) {
                    checkStatusResultModel.status!!.code =
                        SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeCancelled.id
                    checkStatusResultModel.status!!.message =
                        ContextProvider.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_PRE_AUTH_CANCELLED)

                    status = SSMobileWalletCoreEnumType.TransactionStatusType.findById(
                        checkStatusResultModel.status!!.code
                    )
                }

                if (status == SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeAuthorized) {
                    // The success model copies only the card id, channel type, amount, method,
                    // transaction id and status into new objects.
                    val successResultModel = SSPreAuthModelVO()

                    if (checkStatusResultModel.selectedWalletCard != null) {
                        val walletCardModel = SSWalletCardVO()
                        walletCardModel.cardId = checkStatusResultModel.selectedWalletCard!!.cardId
                        successResultModel.selectedWalletCard = walletCardModel
                    }

                    if (checkStatusResultModel.preAuthDetailVO != null) {
                        val preAuthDetailModel = SSPreAuthDetailVO()
                        preAuthDetailModel.channelType = checkStatusResultModel.preAuthDetailVO!!.channelType
                        preAuthDetailModel.amount = checkStatusResultModel.preAuthDetailVO!!.amount
                        preAuthDetailModel.preAuthMethod = checkStatusResultModel.preAuthDetailVO!!.preAuthMethod
                        successResultModel.preAuthDetailVO = preAuthDetailModel
                    }

                    successResultModel.transactionId = checkStatusResultModel.transactionId
                    successResultModel.status = checkStatusResultModel.status

                    // The listener is called on the UI thread through dispatchResult, which first
                    // closes the CDCVM activity.
                    SharedHandler.runOnUiThread { dispatchResult(listener, successResultModel) }
                } else {
                    PaymentAuthManager.notifyError(
                        v,
                        SSError(
                            StringDecoder.copyValueOf("", 103),
                            SSErrorType.SSErrorTypeBusiness,
                            checkStatusResultModel.status!!.code.toString(),
                            null,
                            checkStatusResultModel.status!!.message,
                            null, null
                        ),
                        listener
                    )
                }
            } catch (ignored: WalletCoreRuntimeException27) {
            }
        }

        /**
         * Mirrors onResult's clean-up so the dialog and flags end in the same state whether the
         * check succeeds or fails.
         */
        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                LoadingDialog.dismissDialog()
                v.processing = false
                v.active = true
                PaymentAuthManager.notifyError(v, error, listener)
            } catch (ignored: WalletCoreRuntimeException27) {
            }
        }

        /**
         * The CDCVM activity is finished before the listener hears the result.
         */
        private fun dispatchResult(listener: SSWalletSdkPreAuthListener, vo: SSPreAuthModelVO) {
            try {
                ActivityNavigator.instance.finishCdcvmActivity()
                listener.onResponseCompleted(vo)
            } catch (ignored: WalletCoreRuntimeException27) {
            }
        }
    }

    /**
     * Maps the preAuthInitiate result for spend. Only Approved becomes a response, and every other
     * outcome, including a missing status, becomes a business error. CdcvmController is cancelled
     * in each branch before the listener is told.
     */
    class SpendingCallback(
        private val listener: SSWalletSdkPreAuthListener,
        private val v: PaymentAuthManager
    ) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, request: String?, reference: String?): String? {
            return try {
                listener.onSubmitRequest(reference, request)!!
            } catch (ignored: SpendingException) {
                null
            }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            // The status defaults to Unknown when the result or its status is null, so those cases
            // fall to the error branch.
            val spendingResultModel: SSSpendingModelVO? = result as SSSpendingModelVO?

            var status: SSMobileWalletCoreEnumType.TransactionStatusType? =
                SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeUnknown

            if (spendingResultModel?.status != null) {
                status = SSMobileWalletCoreEnumType.TransactionStatusType.findById(
                    spendingResultModel.status!!.code
                )
            }

            // On approval, the holder's apiType is set to the current API type and the full
            // spending model is returned.
            if (status == SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved) {
                WalletSdkHolder.getInstance().apiType =
                    WalletSdkController.actions.currentApiType
                CdcvmController.getInstance().cancel()
                PaymentAuthManager.notifyResponse(v, spendingResultModel!!, listener)
            } else {
                // With no status in the result, the error code is Unknown's id and the message is
                // the enum constant's text. Otherwise the returned code and message are used.
                val error = SSError(
                    StringDecoder.copyValueOf("", 120),
                    SSErrorType.SSErrorTypeBusiness,
                    if (spendingResultModel?.status == null) status!!.id.toString() else spendingResultModel.status?.code.toString(),
                    null,
                    if (spendingResultModel?.status == null) status.toString() else spendingResultModel.status?.message,
                    null, null
                )
                CdcvmController.getInstance().cancel()
                PaymentAuthManager.notifyError(v, error, listener)
            }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                CdcvmController.getInstance().cancel()
                PaymentAuthManager.notifyError(v, error, listener)
            } catch (ignored: SpendingException) {
            }
        }
    }

    /**
     * Handles checkSpendingStatus results. It updates the holder's apiType and passes the history
     * model to the listener, and forwards service errors unchanged.
     */
    class TransactionHistoryCallback(
        private val listener: SSWalletSdkListener,
        private val v: PaymentAuthManager
    ) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, request: String?, reference: String?): String? {
            return try {
                listener.onSubmitRequest(reference, request)
            } catch (ignored: HistoryException) {
                null
            }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType =
                    WalletSdkController.actions.currentApiType
                // The result is cast to SSTransactionHistoryModelVO, the type this callback
                // expects from queryTransactionHistory.
                PaymentAuthManager.notifyResponse(v, result as SSTransactionHistoryModelVO, listener)
            } catch (ignored: HistoryException) {
            }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                PaymentAuthManager.notifyError(v, error, listener)
            } catch (ignored: HistoryException) {
            }
        }
    }
}
