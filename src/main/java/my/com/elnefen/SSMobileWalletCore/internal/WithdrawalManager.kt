/*
 * Runs a wallet withdrawal in three steps: a charges check, a withdrawal request and a
 * confirmation. Each public entry point validates its input on a single background thread and then
 * hands the request to WithdrawalService with a callback. The state that links the steps lives on
 * the manager. The charges-check callback stores activeWithdrawal, which the request step then
 * checks against. The balance-check callback stores lastWithdrawal, which the confirm step must
 * match, so the steps only succeed in order: checkWithdrawal, then requestWithdrawal, then
 * confirmWithdrawal. Errors and results reach the caller's listener through
 * SharedHandler.runOnUiThread or WalletSdkController.postError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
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
import my.com.elnefen.SSMobileWalletCore.service.dao.CurrencyFormatDAO
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO
import org.junit.Assert

/**
 * Process-wide coordinator reached through getInstance; one instance keeps the pending withdrawal
 * state shared by all three steps and their callbacks.
 */
class WithdrawalManager {
    /**
     * Handle to the most recently submitted validation task; every submit overwrites it, so cancel
     * can only interrupt the latest task.
     */
    private var future: Future<*>? = null

    // Withdrawal that passed the balance check; the confirm step must match it.
    private var lastWithdrawal: SSWithdrawalModelVO? = null

    // Withdrawal returned by the charges check; the request step must match it.
    private var activeWithdrawal: SSWithdrawalModelVO? = null

    /**
     * A single worker thread runs validation tasks one at a time in the order they were submitted,
     * off the caller's thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // Construction fails with an AssertionError when an instance already exists, so a second
        // manager cannot be created beside the one held by getInstance.
        Assert.assertTrue(StringDecoder.copyValueOf(emptyText, 86), instance == null)
    }

    /**
     * Starts a new withdrawal flow. It drops any pending OTP flow, the previous task and both
     * stored withdrawals before the profile and card checks run.
     */
    fun checkWithdrawal(
        context: Context,
        withdrawalVo: SSWithdrawalModelVO,
        listener: SSWalletSdkWithdrawalListener,
    ) {
        try {
            // Stops any OTP flow left from an earlier confirm, so a stale OTP cannot be applied to
            // this new flow.
            OtpFlowManager.getInstance().cancel()
            // Clearing here means a later requestWithdrawal or confirmWithdrawal cannot match data
            // from a previous flow.
            cancel()
            future = executor.submit(Runnable { validateProfileAndCard(withdrawalVo, listener, context) })
        } catch (e: WithdrawalException) {}
    }

    /**
     * Second step: it validates the amount against the withdrawal stored by the charges check, and
     * it does not reset state so that stored withdrawal stays available.
     */
    fun requestWithdrawal(
        context: Context,
        withdrawalVo: SSWithdrawalModelVO,
        listener: SSWalletSdkWithdrawalListener,
    ) {
        try {
            future = executor.submit(Runnable { validateWithdrawalAmount(withdrawalVo, listener, context) })
        } catch (e: WithdrawalException) {}
    }

    /**
     * Third step: it checks the card and transaction request id against lastWithdrawal, which is
     * set only after a successful balance check.
     */
    fun confirmWithdrawal(
        context: Context,
        withdrawalVo: SSWithdrawalModelVO,
        listener: SSWalletSdkWithdrawalListener,
    ) {
        try {
            future = executor.submit(Runnable { validateTransactionRequestId(withdrawalVo, listener, context) })
        } catch (e: WithdrawalException) {}
    }

    /**
     * Interrupts the latest task with mayInterruptIfRunning set to true, then forgets both stored
     * withdrawals, so any step that follows fails its match checks until a new checkWithdrawal
     * runs.
     */
    fun cancel() {
        WalletCoreRuntime.logger?.verbose(StringDecoder.copyValueOf(emptyText, 55))
        future?.cancel(true)
        clearPending()
    }

    private fun clearPending() {
        try {
            lastWithdrawal = null
            activeWithdrawal = null
        } catch (e: WithdrawalException) {}
    }

    private fun updateLastWithdrawal(vo: SSWithdrawalModelVO?) {
        try {
            lastWithdrawal = vo
        } catch (e: WithdrawalException) {}
    }

    /**
     * Prefixes the ISO code of the first configured currency format and a space, so amount "10.00"
     * becomes that code, a space and "10.00"; with no formats configured it returns the amount
     * unchanged.
     */
    private fun formatAmountWithCurrency(amount: String): String {
        try {
            if (SessionStore.getInstance().getCurrencyFormats() != null) {
                val list: List<CurrencyFormatDAO>? = SessionStore.getInstance().getCurrencyFormats()
                return list!![0].getIsoCurrencyCode() + " " + amount
            }
        } catch (e: SSError) {}
        return "" + amount
    }

    /**
     * Logs the error code and message when error logging is enabled, then hands the listener
     * notification to SharedHandler.runOnUiThread; the log line dereferences error with !!, so it
     * expects a non-null error whenever logging is on.
     */
    private fun logAndPostError(error: SSError?, listener: SSWalletSdkListener) {
        val logger = SdkRuntime.logger
        if (logger != null && logger.isErrorEnabled()) {
            SdkRuntime.logger?.error(ErrorMessageFormatter.format(error!!.getCode(), error.message))
        }
        SharedHandler.runOnUiThread { listener.notifyListenerError(error) }
    }

    /**
     * Delivers a service result to the listener through SharedHandler.runOnUiThread rather than on
     * the worker thread that produced it.
     */
    private fun postResponse(response: SSResponseVO?, listener: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread { listener.notifyListenerResponse(response) }
        } catch (e: WithdrawalException) {}
    }

    companion object {
        private const val emptyTag = ""
        private const val emptyText = ""
        private var instance: WithdrawalManager? = null

        /**
         * Lazy creation with a second null check inside the class lock, so two threads racing on
         * first use do not both construct; together with the init assertion this keeps a single
         * instance.
         */
        @JvmStatic fun getInstance(): WithdrawalManager =
            instance ?: run {
                synchronized(WithdrawalManager::class.java) {
                    instance ?: WithdrawalManager().also { instance = it }
                }
            }

        /**
         * Same as getInstance but returns null instead of throwing when a WithdrawalException
         * escapes.
         */
        @JvmStatic fun getSharedInstance(): WithdrawalManager? =
            try { getInstance() } catch (e: WithdrawalException) { null }

        /**
         * These private extensions live in the companion so the nested callback classes, which
         * hold the manager as a field, can reach the manager's private state and helpers.
         */
        private fun WithdrawalManager.resetPending() {
            try { clearPending() } catch (e: WithdrawalException) {}
        }

        private fun WithdrawalManager.setActiveWithdrawal(vo: SSWithdrawalModelVO?) {
            try { activeWithdrawal = vo } catch (e: WithdrawalException) {}
        }

        private fun WithdrawalManager.saveLastWithdrawal(vo: SSWithdrawalModelVO?) {
            try { updateLastWithdrawal(vo) } catch (e: WithdrawalException) {}
        }

        private fun WithdrawalManager.dispatchError(
            error: SSError?,
            listener: SSWalletSdkListener,
        ) {
            try { logAndPostError(error, listener) } catch (e: WithdrawalException) {}
        }

        private fun WithdrawalManager.dispatchResponse(
            response: SSResponseVO?,
            listener: SSWalletSdkListener,
        ) {
            try { postResponse(response, listener) } catch (e: WithdrawalException) {}
        }

        /**
         * Bridges listener onError and onResponseCompleted for the helpers above, which run them
         * inside runOnUiThread blocks.
         */
        private fun SSWalletSdkListener.notifyListenerError(error: SSError?) {
            try { onError(error) } catch (e: WithdrawalException) {}
        }

        private fun SSWalletSdkListener.notifyListenerResponse(response: SSResponseVO?) {
            try { onResponseCompleted(response) } catch (e: WithdrawalException) {}
        }

        /**
         * Runs on the worker thread for checkWithdrawal. Each failed check posts one error and
         * returns, so at most one error reaches the listener. The checks are: card id present,
         * profile not personal, card known to WalletSdkHolder. Only after all pass does the
         * charges request start.
         */
        private fun WithdrawalManager.validateProfileAndCard(
            withdrawalVo: SSWithdrawalModelVO,
            listener: SSWalletSdkWithdrawalListener,
            context: Context,
        ) {
            val logger = SdkRuntime.logger
            if (logger != null) {
                if (logger.isDebugEnabled()) {
                    val logKey = 62
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf(emptyText, logKey))
                }
            }
            // Collects validation details by concatenation; an empty result means every field
            // check passed.
            var msg = ""
            val walletCardVO = withdrawalVo.getSelectedWalletCard()
            val cardId = walletCardVO?.cardId
            val isCardIdEmpty = StringFormatUtil.isEmptyString(cardId)
            val errDetail1 = if (isCardIdEmpty) {
                val cardIdKey = 82
                StringDecoder.copyValueOf(emptyText, cardIdKey)
            } else ""
            msg += errDetail1
            if (!StringFormatUtil.isEmptyString(msg)) {
                val codeKey = 35
                val errTitle = StringDecoder.copyValueOf(emptyText, codeKey)
                val messageKey = 61
                // Drops the final two characters of the collected details before they become the
                // error's detail text.
                msg = msg.substring(0, msg.length - 2)
                WalletSdkController.getInstance().postError(
                    SSError(
                        errTitle,
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        null,
                        null,
                        msg,
                    ),
                    listener,
                )
                return
            }
            // Stays true unless posting the personal-profile error itself fails.
            var shouldCheckWithdrawal = true
            var personalIndividualProfile = false
            // The profile type comes from the first wallet profile only; a missing profile, list
            // or entry leaves the flag false and lets the flow continue.
            try {
                val sharedInstance = SessionStore.getInstance()
                val mProfileVO = sharedInstance.getUserProfile()
                val lstProfileList = mProfileVO?.getWalletProfileList()
                val mProfileList = lstProfileList?.get(0)
                personalIndividualProfile =
                    mProfileList != null &&
                        mProfileList.getProfileTypeId() ==
                        SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id
            } catch (e: SSError) {
                personalIndividualProfile = false
            }

            // A personal profile ends the flow with a business error. If building or posting that
            // error throws SSError, shouldCheckWithdrawal turns false and the charges request is
            // skipped. The card lookup below still runs.
            if (personalIndividualProfile) {
                try {
                    val codeKey = 117
                    val errTitle = StringDecoder.copyValueOf(emptyText, codeKey)
                    val messageKey = 40
                    WalletSdkController.getInstance().postError(
                        SSError(
                            errTitle,
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf(emptyText, messageKey),
                            null,
                            "",
                            null,
                            null,
                        ),
                        listener,
                    )
                    return
                } catch (e: SSError) {
                    shouldCheckWithdrawal = false
                }
            }
            // The card id must resolve to a card held by WalletSdkHolder; a non-empty id that is
            // not found still fails here.
            val findWallet =
                withdrawalVo.getSelectedWalletCard()?.cardId?.let {
                    WalletSdkHolder.getInstance().findWalletCardById(it)
                }
            if (findWallet == null) {
                val codeKey = 42
                val errTitle = StringDecoder.copyValueOf(emptyText, codeKey)
                val messageKey = 76
                WalletSdkController.getInstance().postError(
                    SSError(
                        errTitle,
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        null,
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            // ChargesCheckCallback stores the server's reply as activeWithdrawal, which
            // requestWithdrawal then validates against.
            if (shouldCheckWithdrawal) {
                WithdrawalService.getInstance().checkWithdrawal(
                    context,
                    withdrawalVo,
                    ChargesCheckCallback(listener, this),
                )
            }
        }

        /**
         * Runs on the worker thread for confirmWithdrawal. It checks that the card id and
         * transaction request id are present and that the card is known. Both must also equal
         * those in lastWithdrawal before the confirm request is sent.
         */
        private fun WithdrawalManager.validateTransactionRequestId(
            withdrawalVo: SSWithdrawalModelVO,
            listener: SSWalletSdkWithdrawalListener,
            context: Context,
        ) {
            val logger = SdkRuntime.logger
            if (logger != null) {
                if (logger.isDebugEnabled()) {
                    val logKey = 109
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf(emptyText, logKey))
                }
            }
            var msg = emptyTag
            val walletCardVO = withdrawalVo.getSelectedWalletCard()
            val cardId = walletCardVO?.cardId
            val isCardIdEmpty = StringFormatUtil.isEmptyString(cardId)
            val firstMsg = if (isCardIdEmpty) {
                val cardIdKey = 1
                StringDecoder.copyValueOf(emptyText, cardIdKey)
            } else ""
            msg += firstMsg
            val isTransactionIdEmpty =
                StringFormatUtil.isEmptyString(withdrawalVo.getTransactionRequestId())
            val toChain = if (isTransactionIdEmpty) {
                val transactionIdKey = 75
                StringDecoder.copyValueOf(emptyText, transactionIdKey)
            } else ""
            msg += toChain
            // When both ids are missing, the two details are joined into one message, so the
            // listener gets a single error listing both.
            if (!StringFormatUtil.isEmptyString(msg)) {
                val codeKey = 32
                val errDetailTag = StringDecoder.copyValueOf(emptyText, codeKey)
                val messageKey = 42
                val errDetailTitle = StringDecoder.copyValueOf(emptyText, messageKey)
                msg = msg.substring(0, msg.length - 2)
                WalletSdkController.getInstance().postError(
                    SSError(
                        errDetailTag,
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        errDetailTitle,
                        null,
                        null,
                        null,
                        msg,
                    ),
                    listener,
                )
                return
            }
            val findWallet =
                withdrawalVo.getSelectedWalletCard()?.cardId?.let {
                    WalletSdkHolder.getInstance().findWalletCardById(it)
                }
            if (findWallet == null) {
                val codeKey = 81
                val errorTitle = StringDecoder.copyValueOf(emptyText, codeKey)
                val messageKey = 66
                WalletSdkController.getInstance().postError(
                    SSError(
                        errorTitle,
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        null,
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            // If no balance check has succeeded, lastWithdrawal is null and withCardId is null, so
            // any present card id fails this comparison.
            val currentCardId = withdrawalVo.getSelectedWalletCard()?.cardId
            val withCardId = lastWithdrawal?.getSelectedWalletCard()?.cardId
            if (currentCardId != withCardId) {
                val codeKey = 116
                val errCode = StringDecoder.copyValueOf(emptyText, codeKey)
                val messageKey = 12
                WalletSdkController.getInstance().postError(
                    SSError(
                        errCode,
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        null,
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            val currentTrxId = withdrawalVo.getTransactionRequestId()
            val withTrxId = lastWithdrawal?.getTransactionRequestId()
            // Plain string equality: the request must carry the exact transaction request id
            // returned with the stored withdrawal. The detail text is read from app resources and
            // is null when no app context is set.
            if (currentTrxId != withTrxId) {
                val codeKey = 106
                val appContext =
                    SdkRuntime.getAppContext()?.resources?.getString(
                        R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_WITHDRAW_TRANSACTION_REQUEST_ID_NOT_MATCH,
                    )
                val messageKey = 20
                WalletSdkController.getInstance().postError(
                    SSError(
                        StringDecoder.copyValueOf(emptyText, codeKey),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        appContext,
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            // The OTP callback clears both stored withdrawals once a result arrives, so repeating
            // a confirm needs a fresh request step.
            WithdrawalService.getInstance().confirmWithdrawal(
                context,
                withdrawalVo,
                OtpServiceCallback(listener, this, withdrawalVo),
            )
        }

        /**
         * Runs on the worker thread for requestWithdrawal. It checks that card id and amount are
         * present and that the card is known and matches the charges-checked withdrawal. The
         * amount must not exceed that withdrawal's maximum, and the bank id must be valid; then
         * the withdrawal request is sent.
         */
        private fun WithdrawalManager.validateWithdrawalAmount(
            withdrawalVo: SSWithdrawalModelVO,
            listener: SSWalletSdkWithdrawalListener,
            context: Context,
        ) {
            val logger = SdkRuntime.logger
            if (logger != null) {
                if (logger.isDebugEnabled()) {
                    val logKey = 111
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf(emptyText, logKey))
                }
            }
            var msg = emptyText
            val walletCardVO = withdrawalVo.getSelectedWalletCard()
            val cardId = walletCardVO?.cardId
            val isCardIdEmpty = StringFormatUtil.isEmptyString(cardId)
            val errorDetail =
                if (isCardIdEmpty) {
                    val cardIdKey = 93
                    StringDecoder.copyValueOf(emptyText, cardIdKey)
                } else ""
            msg += errorDetail
            val withdrawalDetailVO = withdrawalVo.getWithdrawalDetail()
            val amount = withdrawalDetailVO?.amount
            val errorDetail2 =
                if (StringFormatUtil.isEmptyString(amount)) {
                    val amountKey = 84
                    StringDecoder.copyValueOf(emptyText, amountKey)
                } else ""
            msg += errorDetail2
            // Card id and amount are checked together, so one error can name both missing fields.
            if (!StringFormatUtil.isEmptyString(msg)) {
                val codeKey = 60
                val errorTag = StringDecoder.copyValueOf(emptyText, codeKey)
                val messageKey = 76
                val msgErrTitle = StringDecoder.copyValueOf(emptyText, messageKey)
                msg = msg.substring(0, msg.length - 2)
                WalletSdkController.getInstance().postError(
                    SSError(
                        errorTag,
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        msgErrTitle,
                        null,
                        null,
                        null,
                        msg,
                    ),
                    listener,
                )
                return
            }
            // activeWithdrawal is null before a successful charges check, so activeCardId is null
            // and any real card id fails the match below.
            val findWallet =
                withdrawalVo.getSelectedWalletCard()?.cardId?.let {
                    WalletSdkHolder.getInstance().findWalletCardById(it)
                }
            val withCardId = withdrawalVo.getSelectedWalletCard()?.cardId
            val activeCardId = activeWithdrawal?.getSelectedWalletCard()?.cardId
            // An unknown card and a card other than the checked one fail alike.
            if (findWallet == null || withCardId != activeCardId) {
                val codeKey = 42
                val errorTag = StringDecoder.copyValueOf(emptyText, codeKey)
                val messageKey = 99
                WalletSdkController.getInstance().postError(
                    SSError(
                        errorTag,
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        null,
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            // Amounts are compared as whole numbers: toLong throws NumberFormatException for text
            // such as "12.50", and a missing value counts as 0.
            val vtAmount: Long = (withdrawalVo.getWithdrawalDetail()?.amount)?.toLong() ?: 0L
            val activeWithdrawalMaxAmount = activeWithdrawal?.getWithdrawalDetail()?.getWithdrawalMaxAmount()
            val vtMaxVault: Long = activeWithdrawalMaxAmount?.toLong() ?: 0L
            // Example: amount "500" with maximum "300" gives 500 > 300 and posts the
            // maximum-amount error; an equal amount passes. With no stored maximum the limit is 0,
            // so any positive amount fails.
            if (vtAmount > vtMaxVault) {
                val codeKey = 70
                val appContext =
                    SdkRuntime.getAppContext()?.resources?.getString(
                        R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_WITHDRAW_MAXIMUM_AMOUNT_ERROR,
                    )
                val errText =
                    activeWithdrawal?.getWithdrawalDetail()?.getWithdrawalMaxAmount()
                // The maximum shown to the user is reformatted by StringFormatUtil and then
                // prefixed with the currency code before being appended after the resource
                // message.
                val format =
                    StringFormatUtil.formatCurrencyFromEmvFormat(
                        errText,
                    )
                val messageKey = 7
                WalletSdkController.getInstance().postError(
                    SSError(
                        StringDecoder.copyValueOf(emptyText, codeKey),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        appContext + " " + formatAmountWithCurrency(format),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            // A missing card or bankId becomes -1, so both a missing value and a negative id end
            // the flow with the invalid bank error.
            val bankId: Int = withdrawalVo.getSelectedWalletCard()?.bankId ?: -1
            if (bankId < 0) {
                val codeKey = 55
                val appContext =
                    SdkRuntime.getAppContext()?.resources?.getString(
                        R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_WITHDRAW_INVALID_BANK_ID_NOT_MATCH,
                    )
                val messageKey = 19
                WalletSdkController.getInstance().postError(
                    SSError(
                        StringDecoder.copyValueOf(emptyText, codeKey),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        appContext,
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            // BalanceCheckCallback stores the reply as lastWithdrawal on success, which is what
            // confirmWithdrawal later matches.
            WithdrawalService.getInstance().requestWithdrawal(
                context,
                withdrawalVo,
                BalanceCheckCallback(listener, this),
            )
        }
    }

    /**
     * Handles the confirm request. It clears stored state on any result and either routes the
     * caller into OTP validation or returns the final response.
     */
    class OtpServiceCallback(
        private val listener: SSWalletSdkWithdrawalListener,
        private val manager: WithdrawalManager,
        private val requestVo: SSWithdrawalModelVO,
    ) : ServiceCallback {
        /**
         * Forwards the service's tag and data to the listener and returns its answer; an
         * OtpCallbackException yields null instead.
         */
        override fun resolveText(
            type: SSMobileWalletCoreEnumType.ServiceType?,
            data: String?,
            tag: String?,
        ): String? {
            try {
                return listener.onSubmitRequest(tag, data)
            } catch (e: OtpCallbackException) {
                return null
            }
        }

        /**
         * Records the current API state, clears both stored withdrawals and cancels any earlier
         * OTP flow before handing the result to the listener side. A confirm result therefore ends
         * the stored flow whether or not OTP follows.
         */
        override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType = WalletSdkController.getApiState()
                val responseVo = result as SSWithdrawalModelVO?
                manager.resetPending()
                OtpFlowManager.getInstance().cancel()
                SharedHandler.runOnUiThread { handleConfirmResult(responseVo) }
            } catch (e: OtpCallbackException) {}
        }

        // An OTP in the response means the withdrawal still needs OTP validation.
        private fun handleConfirmResult(responseVo: SSWithdrawalModelVO?) {
            // When the response carries an OTP, it is stored with the wallet id from the original
            // request under the confirm-withdrawal API type. The listener is then asked to
            // validate it, and no completed response is sent.
            if (responseVo != null && responseVo.getOtp() != null) {
                val otpVo = SSOtpModelVO()
                otpVo.setWalletId(requestVo.getWalletId())
                otpVo.setOtp(responseVo.getOtp())
                OtpFlowManager.getInstance().storePendingOtp(
                    otpVo,
                    WalletSdkApiType.WalletSdkApiTypePerformConfirmWithdrawal,
                )
                listener.shouldPerformOTPValidation(responseVo)
                return
            }
            manager.dispatchResponse(responseVo, listener)
        }

        /**
         * Cancels the OTP flow before reporting, so a failed confirm leaves no pending OTP behind;
         * the stored withdrawals are left as they are.
         */
        override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                OtpFlowManager.getInstance().cancel()
                manager.dispatchError(error, listener)
            } catch (e: OtpCallbackException) {}
        }
    }

    /**
     * Handles the withdrawal request reply. It checks that the card's balance can cover the
     * charges and, if so, stores the reply and asks the listener to confirm.
     */
    class BalanceCheckCallback(
        private val listener: SSWalletSdkWithdrawalListener,
        private val manager: WithdrawalManager,
    ) : ServiceCallback {
        override fun resolveText(
            type: SSMobileWalletCoreEnumType.ServiceType?,
            data: String?,
            tag: String?,
        ): String? {
            try {
                return listener.onSubmitRequest(tag, data)
            } catch (e: BalanceCallbackException) {
                return null
            }
        }

        /**
         * Runs where the service delivers it; only the listener calls are moved through
         * runOnUiThread.
         */
        override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getApiState()
            val responseVo = result as SSWithdrawalModelVO?
            var balance = 0L
            try {
                val sharedBalance = SessionStore.getInstance().getWalletConfig()
                    ?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardSharedBalance
                val partitionBalance = SessionStore.getInstance().getWalletConfig()
                    ?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardPartitionBalance
                // Balance is read from the locally held card found by the reply's card id, not
                // from the card inside the reply; an unknown card counts as 0. Any SSError while
                // reading the config or card also resets it to 0.
                balance = responseVo?.getSelectedWalletCard()?.cardId
                    ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                    ?.cardBalance?.toLong() ?: 0L
                // With shared and partitioned premium balances the frozen part counts too.
                if (sharedBalance == true && partitionBalance == true) {
                    val frozenBalance = responseVo?.getSelectedWalletCard()?.cardId
                        ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                        ?.frozenBalance?.toLong() ?: 0L
                    balance += frozenBalance
                }
            } catch (e: SSError) {
                balance = 0L
            }
            val charges = responseVo?.getWithdrawalDetail()?.getWithdrawalCharges()?.toLong() ?: 0L
            // Example: balance 1000 plus frozen 200 under both premium flags gives 1200; charges
            // of 1200 give 1200 <= 1200, so the balance is reported as insufficient. A strictly
            // larger balance is required.
            if (balance <= charges) {
                SharedHandler.runOnUiThread { postInsufficientBalance() }
            } else {
                // Saved before the listener is told to confirm, so a confirmWithdrawal triggered
                // from that callback finds lastWithdrawal already set.
                manager.saveLastWithdrawal(responseVo)
                SharedHandler.runOnUiThread { notifyConfirmWithdrawal(responseVo) }
            }
        }

        /**
         * Posts a business error whose detail is the insufficient-balance resource text, or null
         * when no app context is set.
         */
        private fun postInsufficientBalance() {
            try {
                val codeKey = 99
                val messageKey = 3
                val errorMessage =
                    SdkRuntime.getAppContext()?.resources?.getString(
                        R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_WITHDRAW_INSUFFICIENT_BALANCE,
                    )
                WalletSdkController.getInstance().postError(
                    SSError(
                        StringDecoder.copyValueOf(emptyText, codeKey),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        errorMessage,
                        null,
                        null,
                    ),
                    listener,
                )
            } catch (e: BalanceCallbackException) {}
        }

        /**
         * Hands the accepted reply to the listener so it can go on to confirmWithdrawal.
         */
        private fun notifyConfirmWithdrawal(responseVo: SSWithdrawalModelVO?) {
            try {
                listener.shouldPerformConfirmWithdrawal(responseVo)
            } catch (e: BalanceCallbackException) {}
        }

        /**
         * Service failures go through the manager's logging helper, unlike validation failures,
         * which go straight to WalletSdkController.postError.
         */
        override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                manager.dispatchError(error, listener)
            } catch (e: BalanceCallbackException) {}
        }
    }

    /**
     * Handles the charges check reply, rejecting it when the card cannot cover the charges. An
     * accepted reply becomes the withdrawal that the request step validates against.
     */
    class ChargesCheckCallback(
        private val listener: SSWalletSdkWithdrawalListener,
        private val manager: WithdrawalManager,
    ) : ServiceCallback {
        override fun resolveText(
            type: SSMobileWalletCoreEnumType.ServiceType?,
            data: String?,
            tag: String?,
        ): String? {
            try {
                return listener.onSubmitRequest(tag, data)
            } catch (e: ChargesCallbackException) {
                return null
            }
        }

        /**
         * A null reply is dropped without notifying the listener and leaves activeWithdrawal
         * unchanged.
         */
        override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType = WalletSdkController.getApiState()
                val responseVo = result as SSWithdrawalModelVO?
                if (responseVo != null) {
                    val withdrawalCharges: CharSequence? = responseVo.getWithdrawalDetail()?.getWithdrawalCharges()
                    // The balance test runs only when charges are present; empty or missing
                    // charges skip it and the reply is accepted.
                    if (!withdrawalCharges.isNullOrEmpty()) {
                        // Unlike the balance-check callback, this uses the balance inside the
                        // reply itself and adds no frozen balance. Example: balance 50 with
                        // charges 50 is rejected.
                        val balance = responseVo.getSelectedWalletCard()?.cardBalance?.toLong() ?: 0L
                        val charges = responseVo.getWithdrawalDetail()?.getWithdrawalCharges()?.toLong() ?: 0L
                        if (balance <= charges) {
                            SharedHandler.runOnUiThread { postInsufficientBalance() }
                            return
                        }
                    }
                    // The bank list from WalletSdkHolder is attached before the reply is stored
                    // and sent, so the listener and the later request step see the same object.
                    responseVo.setWithdrawalBankList(WalletSdkHolder.getInstance().bankList)
                    manager.setActiveWithdrawal(responseVo)
                    manager.dispatchResponse(responseVo, listener)
                }
            } catch (e: ChargesCallbackException) {}
        }

        /**
         * Same insufficient-balance error as in BalanceCheckCallback, built with its own code and
         * message keys.
         */
        private fun postInsufficientBalance() {
            try {
                val codeKey = 96
                val messageKey = 109
                val errorMessage =
                    SdkRuntime.getAppContext()?.resources?.getString(
                        R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_WITHDRAW_INSUFFICIENT_BALANCE,
                    )
                WalletSdkController.getInstance().postError(
                    SSError(
                        StringDecoder.copyValueOf(emptyText, codeKey),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf(emptyText, messageKey),
                        null,
                        errorMessage,
                        null,
                        null,
                    ),
                    listener,
                )
            } catch (e: ChargesCallbackException) {}
        }

        /**
         * Reports service failures without touching activeWithdrawal, so a withdrawal stored by an
         * earlier successful check stays usable.
         */
        override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                manager.dispatchError(error, listener)
            } catch (e: ChargesCallbackException) {}
        }
    }
}
