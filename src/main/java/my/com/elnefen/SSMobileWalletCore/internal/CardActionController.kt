/*
 * Checks wallet card requests and passes them to the card, OTP, CDCVM and screen services, running
 * each request on one background thread. Each request method submits a companion task to a
 * single-thread executor and keeps the Future so cancelPendingTask can interrupt the latest one. A
 * task checks the request fields and the card record held in SessionStore in a fixed order. It
 * stops at the first failing group of checks with an SSError, sent through
 * WalletSdkController.handleError or straight to the listener. Otherwise it calls
 * WalletCardManager, OtpService, CdcvmController or ActivityNavigator with a callback that holds
 * the listener and this controller. The companion forwarders, notifyResponse and notifyError form
 * the way back, and they hand listener calls to SharedHandler.runOnUiThread.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Context
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import org.junit.Assert
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Holds one executor and the Future of the last submitted request. Each request method has the
 * same shape: it submits a companion task and passes `this`, so the task can reach the private
 * helpers isNumber, hasMultipleWords and requestCardPinReset and build callbacks that point back
 * here.
 */
class CardActionController {

    /**
     * Future of the most recently submitted task only. Each request method overwrites it, so after
     * two quick calls the first Future can no longer be reached and cancelPendingTask can only
     * cancel the second. For resetCardPin it is also written from the worker thread through
     * requestCardPinReset.
     */
    private var pendingTask: Future<*>? = null
    /**
     * Single worker thread, so submitted tasks run one at a time in submission order and a second
     * request waits until the first task returns. A task that submits again, as resetCardPinTask
     * does through requestCardPinReset, queues the follow-up behind itself instead of running it
     * inline.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // Fails with JUnit's AssertionError when a controller is constructed while the singleton
        // is already set. Direct construction only gets past this before the first getInstance
        // call, and such an instance is not stored as the singleton.
        Assert.assertTrue(StringDecoder.copyValueOf("", 105), instance == null)
    }

    companion object {
        private const val emptyText: String = ""
        private const val emptyLabel: String = ""

        /**
         * Lazily created singleton. Only getInstance sets it, and nothing in this class clears it.
         */
        private var instance: CardActionController? = null

        /**
         * Double-checked creation. The unsynchronized test skips the lock once the instance
         * exists. The second test inside the lock stops two threads that both saw null from each
         * constructing a controller, which would also trip the assertion in init.
         */
        @JvmStatic
        fun getInstance(): CardActionController {
            if (instance == null) {
                synchronized(CardActionController::class.java) {
                    if (instance == null) {
                        instance = CardActionController()
                    }
                }
            }
            return instance!!
        }

        // The card callbacks reach the controller through these: its result, its error and the card PIN screens.
        @JvmStatic
        internal fun notifyError(controller: CardActionController, error: SSError?, listener: SSWalletSdkListener) {
            // Takes the controller as an argument so code outside an instance can use it; the
            // instance method does the logging and the hand-off.
            controller.notifyError(error, listener)
        }

        /**
         * Passes a card result to notifyResponse unchanged; the card model is accepted there as an
         * SSResponseVO.
         */
        @JvmStatic
        internal fun handleWalletCardResult(
            controller: CardActionController,
            response: SSWalletCardModelVO?,
            listener: SSWalletSdkListener,
        ) {
            controller.notifyResponse(response, listener)
        }

        /**
         * Same forwarding for OOB results, which share notifyResponse with the card results.
         */
        @JvmStatic
        internal fun handleOobResult(controller: CardActionController, response: SSOobModelVO?, listener: SSWalletSdkListener) {
            controller.notifyResponse(response, listener)
        }

        /**
         * Opens the create-type PIN screen through openCardPinSetup, whose callback is
         * CardPinSetupCallback. openCardPinCreateSafely opens the same screen type and differs
         * only in using NewCardPinSetupCallback.
         */
        @JvmStatic
        internal fun openCardPinEntrySafely(
            controller: CardActionController,
            vo: SSWalletCardModelVO,
            bindCardDetail: SSBindCardDetailVO,
            context: Context,
            listener: SSWalletActivateVisaCardListener,
        ) {
            controller.openCardPinSetup(vo, bindCardDetail, context, listener)
        }

        /**
         * Forwards to openNewCardPinSetup without any checks; the screen opens on the calling
         * thread, not on the executor.
         */
        @JvmStatic
        internal fun openCardPinCreateSafely(
            controller: CardActionController,
            vo: SSWalletCardModelVO,
            bindCardDetail: SSBindCardDetailVO,
            context: Context,
            listener: SSWalletActivateVisaCardListener,
        ) {
            controller.openNewCardPinSetup(vo, bindCardDetail, context, listener)
        }

        /**
         * Checks a multi-setting spending-limit read, then calls
         * WalletCardManager.retrieveSpendingLimit with RetrieveSpendingLimitsCallback. First,
         * every setting needs a type and the selected card needs a wallet account number; these
         * are joined into one debug message. Next, every typed setting must be a spending-limit
         * type. Last, contactless settings on a virtual card need HCE support. A null
         * accountSettingsList skips both loops, so only the account number is checked.
         */
        private fun retrieveSpendingLimitsTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            // Each task logs its entry at info level, but only when a logger exists and debug is
            // enabled; with no logger nothing is written and the task goes on.
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 125))
            }
            var appendMessage = emptyText
            val accountSettingsList = vo.accountSettingsList
            if (accountSettingsList != null) {
                // Only the first setting with a null type is noted. The break ends the scan, so
                // two untyped settings still give a single message fragment.
                for (accountSettings in accountSettingsList) {
                    if (accountSettings.accountSettingsType == null) {
                        appendMessage += ""
                        break
                    }
                }
            }
            // A missing wallet account number adds its fragment after any settings fragment, so
            // the debug message names the problems in the order they were checked.
            appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.walletAccountNo)) {
                StringDecoder.copyValueOf("", 75)
            } else {
                ""
            }

            // Any collected fragment stops the task here with an input-validation SSError that
            // carries no alert text, only the trimmed debug message; the service is not called.
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 118),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 14),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            // Runs only once the first pass found every setting typed. Settings are checked in
            // list order and the first bad one returns. A list of [spending-limit, other type,
            // contactless on a virtual card] reports the invalid id error for the second entry and
            // never looks at the third.
            val accountSettingsList1 = vo.accountSettingsList
            if (accountSettingsList1 != null) {
                for (accountSettings in accountSettingsList1) {
                    val accountSettingsType = accountSettings.accountSettingsType
                    if (accountSettingsType != null && !accountSettingsType.isSpendingLimitId) {
                        val debugMessage = StringDecoder.copyValueOf("", 67)
                        WalletSdkController.getInstance().handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 3),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 54),
                                null,
                                SdkRuntime.getAppContext()!!
                                    .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_SPENDING_LIMIT_ID),
                                null,
                                debugMessage,
                            ),
                            listener,
                        )
                        return
                    }
                    val accountSettingsType1 = accountSettings.accountSettingsType
                    // For each contactless spending-limit setting, the card is looked up again in
                    // SessionStore by the selected card's id and wallet account number. The stored
                    // record, not the request, decides form type and HCE support.
                    if (accountSettingsType1 != null && accountSettingsType1.isContactlessSpendingLimitId) {
                        val cardDao =
                            SessionStore.getInstance().findCardByIdAndAccount(
                                vo.selectedWalletCard?.cardId,
                                vo.selectedWalletCard?.walletAccountNo,
                            )
                        val savedCardVo = SSWalletCardVO(cardDao)
                        // A virtual card is accepted only when the stored record supports HCE. A
                        // physical card, or any other form type, passes this check whatever its
                        // HCE flag.
                        if (savedCardVo.cardFormType == SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual &&
                            !savedCardVo.isHCESupported
                        ) {
                            WalletSdkController.getInstance().handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 92),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 8),
                                    null,
                                    SdkRuntime.getAppContext()!!
                                        .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_VIRTUAL_CARD_UNSUPPORTED),
                                    null,
                                    null,
                                ),
                                listener,
                            )
                            return
                        }
                    }
                }
            }
            // Reached only when no check returned. The callback keeps the listener and the
            // controller so the service result can be reported back through them.
            WalletCardManager.getInstance().retrieveSpendingLimit(
                context,
                vo,
                RetrieveSpendingLimitsCallback(listener, controller),
            )
        }

        /**
         * Same shape as retrieveSpendingLimitsTask, plus rules on each setting's newSpendingLimit:
         * it must be present, parse as a whole number and be above zero. The checks run as passes
         * over the list: presence and null types, then numbers, then spending-limit ids and
         * contactless HCE. A bad amount in the last setting is reported before a
         * non-spending-limit type in the first.
         */
        private fun updateSpendingLimitsTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 77))
            }
            var appendMessage = emptyText
            val accountSettingsList = vo.accountSettingsList
            if (accountSettingsList != null) {
                // The first setting with a null type or an empty new limit adds one fragment and
                // ends the scan, so later settings are not examined in this pass.
                for (accountSettings in accountSettingsList) {
                    if (accountSettings.accountSettingsType == null) {
                        appendMessage += ""
                        break
                    } else if (StringFormatUtil.isEmptyString(accountSettings.newSpendingLimit)) {
                        appendMessage += ""
                        break
                    }
                }
            }
            appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.walletAccountNo)) {
                StringDecoder.copyValueOf("", 1)
            } else {
                ""
            }

            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 118),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 82),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            // Numeric pass. isNumber parses with toLong, so "150" passes while "150.50" or "abc"
            // stops with the not-a-number error, which carries neither alert text nor a debug
            // message.
            val accountSettingsList1 = vo.accountSettingsList
            if (accountSettingsList1 != null) {
                for (accountSettings in accountSettingsList1) {
                    if (!controller.isNumber(accountSettings.newSpendingLimit)) {
                        WalletSdkController.getInstance().handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 98),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 108),
                                null,
                                null,
                                null,
                                null,
                            ),
                            listener,
                        )
                        return
                    }
                    val newSpendingLimit = accountSettings.newSpendingLimit
                    // Positive-amount rule. "0" parses as a number, but 0.0 is not above zero, so
                    // it stops with the zero-amount alert; "-20" is caught the same way. The null
                    // fallback to 0.0 would also land here.
                    if ((newSpendingLimit?.toDouble() ?: 0.0) <= 0.0) {
                        WalletSdkController.getInstance().handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 67),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 49),
                                null,
                                SdkRuntime.getAppContext()!!
                                    .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT),
                                null,
                                null,
                            ),
                            listener,
                        )
                        return
                    }
                }
            }

            // Third pass, matching the second loop of retrieveSpendingLimitsTask. A
            // non-spending-limit type returns the invalid id error, and a contactless limit on a
            // virtual card without HCE returns the unsupported message.
            val accountSettingsList2 = vo.accountSettingsList
            if (accountSettingsList2 != null) {
                for (accountSettings in accountSettingsList2) {
                    val accountSettingsType = accountSettings.accountSettingsType
                    if (accountSettingsType != null && !accountSettingsType.isSpendingLimitId) {
                        val debugMessage = StringDecoder.copyValueOf("", 52)
                        WalletSdkController.getInstance().handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 29),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 68),
                                null,
                                SdkRuntime.getAppContext()!!
                                    .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_SPENDING_LIMIT_ID),
                                null,
                                debugMessage,
                            ),
                            listener,
                        )
                        return
                    }
                    val accountSettingsType1 = accountSettings.accountSettingsType
                    if (accountSettingsType1 != null && accountSettingsType1.isContactlessSpendingLimitId) {
                        val cardDao =
                            SessionStore.getInstance().findCardByIdAndAccount(
                                vo.selectedWalletCard?.cardId,
                                vo.selectedWalletCard?.walletAccountNo,
                            )
                        val savedCardVo = SSWalletCardVO(cardDao)
                        if (savedCardVo.cardFormType == SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual &&
                            !savedCardVo.isHCESupported
                        ) {
                            WalletSdkController.getInstance().handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 21),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 125),
                                    null,
                                    SdkRuntime.getAppContext()!!
                                        .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_VIRTUAL_CARD_UNSUPPORTED),
                                    null,
                                    null,
                                ),
                                listener,
                            )
                            return
                        }
                    }
                }
            }
            // Sent to the service only after all three passes finish without an error.
            WalletCardManager.getInstance().updateSpendingLimit(
                context,
                vo,
                UpdateSpendingLimitsCallback(listener, controller),
            )
        }

        /**
         * Checks a card status change against the stored card, then calls
         * WalletCardManager.changeCardStatus with ChangeCardStatusCallback. For validation, only
         * the wallet account number comes from the request. Whether the card exists, its card type
         * and its current status all come from the SessionStore record.
         */
        private fun changeCardStatusTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 72))
            }
            // Single required field, so the collected message holds at most one fragment.
            val appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.walletAccountNo)) {
                    StringDecoder.copyValueOf("", 69)
                } else {
                    ""
                }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 39),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 65),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            // The stored record is found by the selected card's id and account number. The lookup
            // runs even when the card id in the request is empty, because only the account number
            // was required above.
            val cardDao =
                SessionStore.getInstance().findCardByIdAndAccount(
                    vo.selectedWalletCard?.cardId,
                    vo.selectedWalletCard?.walletAccountNo,
                )
            val savedCardVo = SSWalletCardVO(cardDao)
            // An empty cardId on the resulting SSWalletCardVO is treated as no matching stored
            // card and reported with the inner SDK error.
            if (StringFormatUtil.isEmptyString(savedCardVo.cardId)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 52),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 49),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // Cards of type CardTypeEwallet cannot have their status changed through this task.
            if (savedCardVo.cardType == SSMobileWalletCoreEnumType.CardType.CardTypeEwallet) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 118),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 101),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // Allowed current statuses are PendingActivation, Active and Suspended. Any other
            // stored status, such as Frozen or Inactive, stops the change.
            if (savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation &&
                savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive &&
                savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended
            ) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 16),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 120),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // The whole request model is passed on; the target status is not checked here against
            // the stored one.
            WalletCardManager.getInstance().changeCardStatus(
                context,
                vo,
                ChangeCardStatusCallback(listener, controller),
            )
        }

        /**
         * Single-setting version of the spending-limit read: it checks vo.accountSettings instead
         * of the list. A null accountSettings counts as a missing type. The type must then be a
         * spending-limit id, and a contactless type needs HCE on a virtual card before
         * WalletCardManager.retrieveSpendingLimit runs with RetrieveSpendingLimitCallback.
         */
        private fun retrieveSpendingLimitTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 38))
            }
            // The missing type and the missing wallet account number are both collected before
            // reporting, so a request lacking both gets one error that names both.
            var appendMessage = emptyText +
                if (vo.accountSettings?.accountSettingsType == null) {
                    StringDecoder.copyValueOf("", 64)
                } else {
                    ""
                }
            appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.walletAccountNo)) {
                StringDecoder.copyValueOf("", 41)
            } else {
                ""
            }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 33),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 91),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            // A type that is present but is not a spending-limit id returns the invalid id error,
            // with its own debug message alongside the alert text.
            val accountSettingsType = vo.accountSettings?.accountSettingsType
            if (accountSettingsType != null && !accountSettingsType.isSpendingLimitId) {
                val debugMessage = StringDecoder.copyValueOf("", 30)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 22),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 5),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_SPENDING_LIMIT_ID),
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            // The contactless branch repeats the stored-card lookup and HCE rule used by the list
            // variant.
            val accountSettingsType1 = vo.accountSettings?.accountSettingsType
            if (accountSettingsType1 != null && accountSettingsType1.isContactlessSpendingLimitId) {
                val cardDao =
                    SessionStore.getInstance().findCardByIdAndAccount(
                        vo.selectedWalletCard?.cardId,
                        vo.selectedWalletCard?.walletAccountNo,
                    )
                val savedCardVo = SSWalletCardVO(cardDao)
                if (savedCardVo.cardFormType == SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual &&
                    !savedCardVo.isHCESupported
                ) {
                    WalletSdkController.getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 26),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 55),
                            null,
                            SdkRuntime.getAppContext()!!
                                .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_VIRTUAL_CARD_UNSUPPORTED),
                            null,
                            null,
                        ),
                        listener,
                    )
                    return
                }
            }
            // Same service method as the list variant, but the result goes to
            // RetrieveSpendingLimitCallback rather than RetrieveSpendingLimitsCallback.
            WalletCardManager.getInstance().retrieveSpendingLimit(
                context,
                vo,
                RetrieveSpendingLimitCallback(listener, controller),
            )
        }

        /**
         * Single-setting update. It requires the type, a new limit and a wallet account number. It
         * then checks that the limit is a positive whole number, then the spending-limit id and
         * contactless HCE rules, and calls updateSpendingLimit with UpdateSpendingLimitCallback.
         */
        private fun updateSpendingLimitTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 47))
            }
            // Three required values feed one message, so missing type, limit and account number
            // are reported together.
            var appendMessage = emptyText +
                if (vo.accountSettings?.accountSettingsType == null) {
                    StringDecoder.copyValueOf("", 56)
                } else {
                    ""
                }
            appendMessage += if (StringFormatUtil.isEmptyString(vo.accountSettings?.newSpendingLimit)) {
                StringDecoder.copyValueOf("", 106)
            } else {
                ""
            }
            appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.walletAccountNo)) {
                StringDecoder.copyValueOf("", 7)
            } else {
                ""
            }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 82),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 110),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            // The numeric checks run only for a non-null limit, which keeps isNumber's non-null
            // requirement.
            val newSpendingLimit = vo.accountSettings?.newSpendingLimit
            if (newSpendingLimit != null) {
                // Whole numbers only: "25" passes, while "25.0" fails toLong and returns the
                // not-a-number error with no alert text.
                if (!controller.isNumber(newSpendingLimit)) {
                    WalletSdkController.getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 1),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 114),
                            null,
                            null,
                            null,
                            null,
                        ),
                        listener,
                    )
                    return
                }
                if (newSpendingLimit.toDouble() <= 0.0) {
                    WalletSdkController.getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 49),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 41),
                            null,
                            SdkRuntime.getAppContext()!!
                                .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT),
                            null,
                            null,
                        ),
                        listener,
                    )
                    return
                }
            }

            // Here the type checks come after the amount checks, so a non-positive amount is
            // reported even when the type is also wrong.
            val accountSettingsType = vo.accountSettings?.accountSettingsType
            if (accountSettingsType != null && !accountSettingsType.isSpendingLimitId) {
                val debugMessage = StringDecoder.copyValueOf("", 98)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 103),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 2),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_SPENDING_LIMIT_ID),
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            val accountSettingsType1 = vo.accountSettings?.accountSettingsType
            if (accountSettingsType1 != null && accountSettingsType1.isContactlessSpendingLimitId) {
                val cardDao =
                    SessionStore.getInstance().findCardByIdAndAccount(
                        vo.selectedWalletCard?.cardId,
                        vo.selectedWalletCard?.walletAccountNo,
                    )
                val savedCardVo = SSWalletCardVO(cardDao)
                if (savedCardVo.cardFormType == SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual &&
                    !savedCardVo.isHCESupported
                ) {
                    WalletSdkController.getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 98),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 4),
                            null,
                            SdkRuntime.getAppContext()!!
                                .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_VIRTUAL_CARD_UNSUPPORTED),
                            null,
                            null,
                        ),
                        listener,
                    )
                    return
                }
            }
            // Reached only after the amount, type and HCE checks all pass.
            WalletCardManager.getInstance().updateSpendingLimit(
                context,
                vo,
                UpdateSpendingLimitCallback(listener, controller),
            )
        }

        /**
         * Checks a wallet account status change and sends it through
         * WalletCardManager.changeCardStatus with WalletAccountStatusCallback. The request must
         * name the card, its wallet account and a target status. The target and the stored status
         * must each be outside Unknown, Inactive, PendingActivation, PendingIssue and Frozen. The
         * stored card must not be CardTypeEwallet, and Active to Active or Suspended to Suspended
         * is refused.
         */
        private fun changeWalletAccountStatusTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 89))
            }
            // All three request fields are collected into one message before any status value is
            // judged.
            var appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) {
                    StringDecoder.copyValueOf("", 95)
                } else {
                    ""
                }
            appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.walletAccountNo)) {
                StringDecoder.copyValueOf("", 5)
            } else {
                ""
            }
            // A null target status is treated as a missing field here, ahead of the status rules
            // below.
            appendMessage += if (vo.selectedWalletCard?.walletAccountStatusType == null) {
                StringDecoder.copyValueOf("", 74)
            } else {
                ""
            }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 78),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 113),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            val selectedWalletCard = vo.selectedWalletCard
            // Target statuses that stop the request. Anything else, such as Active or Suspended,
            // goes on to the stored-card checks.
            if (selectedWalletCard?.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeUnknown ||
                selectedWalletCard?.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeInactive ||
                selectedWalletCard?.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation ||
                selectedWalletCard?.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingIssue ||
                selectedWalletCard?.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeFrozen
            ) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 121),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 74),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            // The stored record is looked up only after the request passes, so request errors are
            // reported first.
            val cardDao =
                SessionStore.getInstance().findCardByIdAndAccount(
                    vo.selectedWalletCard?.cardId,
                    vo.selectedWalletCard?.walletAccountNo,
                )
            val savedCardVo = SSWalletCardVO(cardDao)
            // Only the card type is checked on the stored record; unlike changeCardStatusTask, an
            // empty stored cardId is not tested here.
            if (savedCardVo.cardType == SSMobileWalletCoreEnumType.CardType.CardTypeEwallet) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 25),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 42),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // The same excluded set is applied to the status held in SessionStore, so an account
            // that is currently Frozen cannot be changed through this path, even toward Active.
            if (savedCardVo.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeUnknown ||
                savedCardVo.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeInactive ||
                savedCardVo.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation ||
                savedCardVo.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingIssue ||
                savedCardVo.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeFrozen
            ) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 76),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 89),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // The requested status must differ from the stored one
            if (savedCardVo.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive &&
                selectedWalletCard?.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive
            ) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 54),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 90),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // Suspended to Suspended is refused the same way. Active to Suspended and Suspended to
            // Active both reach the service.
            if (savedCardVo.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended &&
                selectedWalletCard?.walletAccountStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended
            ) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 51),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 7),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // Shares changeCardStatus with changeCardStatusTask; the two differ only in their
            // callback.
            WalletCardManager.getInstance().changeCardStatus(
                context,
                vo,
                WalletAccountStatusCallback(listener, controller),
            )
        }

        /**
         * Checks a card settings change, then calls WalletCardManager.changeCardSettings with
         * CardSettingsCallback. The request needs a card id, a wallet account number and a type on
         * every listed setting. The stored card must not be an e-wallet and must be
         * PendingActivation or Active. The single accountSettings type must be a card-settings id,
         * and PhysicalContactless is refused on a virtual card and on a physical card still
         * pending activation.
         */
        private fun changeCardSettingsTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 7))
            }
            var appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) {
                    StringDecoder.copyValueOf("", 51)
                } else {
                    ""
                }
            appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.walletAccountNo)) {
                StringDecoder.copyValueOf("", 118)
            } else {
                ""
            }
            // The presence check reads the list, while the type rules further down read
            // vo.accountSettings.
            val accountSettingsList = vo.accountSettingsList
            if (accountSettingsList != null) {
                for (accountSettings in accountSettingsList) {
                    if (accountSettings.accountSettingsType == null) {
                        appendMessage += ""
                        break
                    }
                }
            }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 18),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 93),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            // The stored record is read once and used for the type, the status and the form type
            // checks below.
            val cardDao =
                SessionStore.getInstance().findCardByIdAndAccount(
                    vo.selectedWalletCard?.cardId,
                    vo.selectedWalletCard?.walletAccountNo,
                )
            val savedCardVo = SSWalletCardVO(cardDao)
            if (savedCardVo.cardType == SSMobileWalletCoreEnumType.CardType.CardTypeEwallet) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 6),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 19),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // Suspended is not allowed here, unlike in changeCardStatusTask; only
            // PendingActivation and Active pass.
            if (savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation &&
                savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive
            ) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 9),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 97),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            // A null accountSettings or a null type skips both the card-settings id check and the
            // contactless branch below.
            val accountSettingsType = vo.accountSettings?.accountSettingsType
            if (accountSettingsType != null && !accountSettingsType.isCardSettingsId) {
                val debugMessage = StringDecoder.copyValueOf("", 78)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 54),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 48),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_CARD_SETTING_ID),
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            // Cases for PhysicalContactless: a virtual card stops with the unsupported message; a
            // physical card passes only when it is not pending activation; any other form type
            // falls to the empty else branch and passes.
            if (accountSettingsType == SSMobileWalletCoreEnumType.AccountSettingsType.PhysicalContactless) {
                when (savedCardVo.cardFormType) {
                    SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual -> {
                        WalletSdkController.getInstance().handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 112),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 73),
                                null,
                                SdkRuntime.getAppContext()!!
                                    .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_VIRTUAL_CARD_UNSUPPORTED),
                                null,
                                null,
                            ),
                            listener,
                        )
                        return
                    }
                    SSMobileWalletCoreEnumType.CardFormType.CardFormTypePhysical -> {
                        if (savedCardVo.cardStatusType ==
                            SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation
                        ) {
                            WalletSdkController.getInstance().handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 96),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 99),
                                    null,
                                    SdkRuntime.getAppContext()!!
                                        .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                                    null,
                                    null,
                                ),
                                listener,
                            )
                            return
                        }
                    }
                    else -> {}
                }
            }
            // Reached once the type and status rules pass or do not apply.
            WalletCardManager.getInstance().changeCardSettings(
                context,
                vo,
                CardSettingsCallback(listener, controller),
            )
        }

        /**
         * Checks a new card request, then calls WalletCardManager.issueCard with
         * IssueCardCallback. The checks run in this order: profile type; required card fields,
         * some only when the issue card template enables them; address and cardholder name rules
         * for non-virtual templates; the name length limit; the collected missing-field message;
         * address format; issuing permission and login token count; the fee balance when direct
         * debit is on; company name rules. Several failures call listener.onError directly on the
         * worker thread instead of going through handleError.
         */
        private fun issueCardTask(
            context: Context,
            listener: SSWalletSdkListener,
            vo: SSWalletCardModelVO,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 94))
            }
            // Profile type of the first wallet profile, personal when none is available
            val profileTypeId =
                SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
                    ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id
            // fromId maps the stored id, and ErrorMessageFormatter.isValidProfileType decides
            // whether this profile may go on; a refusal is a business error with the account
            // threshold message. The ?. chain covers a null profile, list or id, but get(0) needs
            // the list to hold at least one entry.
            val profileType = SSMobileWalletCoreEnumType.ProfileType.fromId(profileTypeId)
            if (!ErrorMessageFormatter.isValidProfileType(profileType)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 92),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 25),
                        null,
                        context.resources
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_THRESHOLD_GENERIC),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            // A missing card name starts the collected message; the other required fragments are
            // added after it.
            var appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardName)) {
                    StringDecoder.copyValueOf("", 86)
                } else {
                    ""
                }
            // The issue card template is fetched by issueCardId, with -1 when the request has
            // none. Its flags decide which extra fields are required, and its form type decides
            // whether an address is needed.
            val issueCardVo =
                SSWalletCardVO(SessionStore.getInstance().findIssueCard(vo.selectedWalletCard?.issueCardId ?: -1))
            // Company name, customer id and the optional customer field are each required only
            // when the template enables it; a disabled field may be empty.
            if (issueCardVo.isCompanyNameEnabled) {
                appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.companyName)) {
                    StringDecoder.copyValueOf("", 6)
                } else {
                    ""
                }
            }
            if (issueCardVo.isCustomerIdEnabled) {
                appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.customerId)) {
                    StringDecoder.copyValueOf("", 116)
                } else {
                    ""
                }
            }
            if (issueCardVo.isCustomerOptionalFieldEnabled) {
                appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.customerOptionalField)) {
                    StringDecoder.copyValueOf("", 18)
                } else {
                    ""
                }
            }

            // Address and name rules apply only when a card name was given. Without one, its
            // fragment is already collected and the task ends at the missing-field check below.
            if (!StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardName)) {
                if (issueCardVo.cardFormType != SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual) {
                    appendMessage += if (StringFormatUtil.isEmptyString(vo.deliveryAddress?.addressLine1)) {
                        StringDecoder.copyValueOf("", 108)
                    } else {
                        ""
                    }
                    appendMessage += if (StringFormatUtil.isEmptyString(vo.deliveryAddress?.city)) {
                        StringDecoder.copyValueOf("", 39)
                    } else {
                        ""
                    }
                    appendMessage += if (StringFormatUtil.isEmptyString(vo.deliveryAddress?.postalCode)) {
                        StringDecoder.copyValueOf("", 52)
                    } else {
                        ""
                    }
                    appendMessage += if (StringFormatUtil.isEmptyString(vo.deliveryAddress?.state)) {
                        StringDecoder.copyValueOf("", 106)
                    } else {
                        ""
                    }

                    // This name check returns before the collected fragments are reported, so a
                    // single-word name with a missing city gives only the full-name error.
                    val cardName = vo.selectedWalletCard?.cardName ?: ""
                    if (!controller.hasMultipleWords(cardName)) {
                        // Sent straight to the listener on the executor thread, without the
                        // logging and UI-thread hand-off that handleError paths may add.
                        listener.onError(
                            SSError(
                                StringDecoder.copyValueOf("", 37),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 81),
                                null,
                                context.resources
                                    .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_FULL_NAME),
                                null,
                                null,
                            ),
                        )
                        return
                    }
                }

                // The length check sits outside the form-type branch, so it also applies to
                // virtual templates.
                val maxCardNameCharacters = issueCardVo.maxCardNameCharacters
                // A limit of zero or less turns the check off; with a limit of 20, a 21-character
                // name is refused.
                if (maxCardNameCharacters > 0) {
                    val cardNameLength = vo.selectedWalletCard?.cardName?.length ?: 0
                    if (cardNameLength > maxCardNameCharacters) {
                        listener.onError(
                            SSError(
                                StringDecoder.copyValueOf("", 12),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 51),
                                null,
                                context.resources
                                    .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CARDHOLDER_NAME_MAX),
                                null,
                                null,
                            ),
                        )
                        return
                    }
                }
            }

            // Fragments from every field check above are reported together here.
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 57),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 17),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }

            // Format check on the delivery address after the presence checks. The alert text is
            // read through a nullable chain and is null when no app context is available.
            if (issueCardVo.cardFormType != SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual &&
                !ErrorMessageFormatter.isValidAddress(vo.deliveryAddress)
            ) {
                val alertMessage =
                    SdkRuntime.getAppContext()?.resources
                        ?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_USER_ADDRESS_REGEX)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 107),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 103),
                        null,
                        alertMessage,
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }

            val walletConfig = SessionStore.getInstance().getWalletConfig()
            // The last login token is parsed as an Int. "3" gives 3 and allows issuing, while null
            // or a non-numeric value gives 0 and ends in the issue card limit error.
            val loginTokenCount = SessionStore.getInstance().getLastLoginToken()?.toIntOrNull() ?: 0
            // A missing wallet config or feature config counts as allowed, because only an
            // explicit false blocks; the login token count must still be above zero.
            if (walletConfig?.userPermissionFeatureConfig?.isAllowIssueCard != false && loginTokenCount > 0) {
                // The fee check runs only when direct debit is explicitly enabled. The template is
                // looked up again by the same issueCardId.
                if (walletConfig?.partnerTrxFeatureConfig?.isDirectDebitEnabled == true) {
                    val issueCardDao =
                        SessionStore.getInstance().findIssueCard(vo.selectedWalletCard?.issueCardId ?: -1)
                    // An empty fee is used when the template is missing or has no fee, and it is
                    // passed to the balance check as is.
                    val feeCardIssuance = issueCardDao?.feeCardIssuance ?: ""
                    // When the balance is not enough, the business error embeds the fee formatted
                    // with ErrorMessageFormatter.currency().
                    if (!ErrorMessageFormatter.ParameterLoader.hasSufficientBalance(feeCardIssuance)) {
                        val feeAmount =
                            ErrorMessageFormatter.format(feeCardIssuance, ErrorMessageFormatter.currency())
                        val alertMessage =
                            SdkRuntime.getAppContext()
                                ?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_FEE, feeAmount)
                        WalletSdkController.getInstance().handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 96),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 122),
                                null,
                                alertMessage,
                                null,
                                null,
                            ),
                            listener,
                        )
                        return
                    }
                }

                // Company name rules run only when the template enables the field and a name is
                // present.
                if (issueCardVo.isCompanyNameEnabled &&
                    !StringFormatUtil.isEmptyString(vo.selectedWalletCard?.companyName)
                ) {
                    // The company name reuses the card name limit: with a limit of 30, a
                    // 31-character company name is refused straight to the listener.
                    val maxCardNameCharacters = issueCardVo.maxCardNameCharacters
                    if (maxCardNameCharacters > 0) {
                        val companyNameLength = vo.selectedWalletCard?.companyName?.length ?: 0
                        if (companyNameLength > maxCardNameCharacters) {
                            listener.onError(
                                SSError(
                                    StringDecoder.copyValueOf("", 7),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 87),
                                    null,
                                    context.resources
                                        .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_COMPANY_NAME_MAX),
                                    null,
                                    null,
                                ),
                            )
                            return
                        }
                    }
                    // Only CardTypeVisa templates need a multi-word company name, and this error
                    // goes through handleError, unlike the length error above.
                    if (issueCardVo.cardType == SSMobileWalletCoreEnumType.CardType.CardTypeVisa) {
                        val companyName = vo.selectedWalletCard?.companyName ?: ""
                        if (!controller.hasMultipleWords(companyName)) {
                            WalletSdkController.getInstance().handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 30),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 58),
                                    null,
                                    context.resources
                                        .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_COMPANY_NAME),
                                    null,
                                    null,
                                ),
                                listener,
                            )
                            return
                        }
                    }
                }
                // The service is called only inside the permission branch.
                WalletCardManager.getInstance().issueCard(
                    context,
                    vo,
                    IssueCardCallback(listener, controller),
                )
                // This return stops requests that passed from reaching the limit error below.
                return
            }
            // Reached when issuing is explicitly disabled or the login token count is zero or
            // less.
            listener.onError(
                SSError(
                    StringDecoder.copyValueOf("", 112),
                    SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 9),
                    null,
                    context.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ISSUE_CARD_LIMIT),
                    null,
                    null,
                ),
            )
        }

        /**
         * Prepares card entry for a card already in the request. After the profile type check it
         * stores the design in WalletSdkHolder and wraps the selected card in a new
         * SSBindCardDetailVO. It then opens the VisaCardEntry screen through ActivityNavigator,
         * with VisaCardEntryCallback holding the controller, request, context and listener.
         */
        private fun bindVisaCardTask(
            listener: SSWalletActivateVisaCardListener,
            context: Context,
            design: SSDesignVO,
            vo: SSWalletCardModelVO,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 122))
            }
            val appendMessage = emptyText
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 81),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 56),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            // Same profile rule as issueCardTask, including the need for at least one wallet
            // profile entry when the list is present.
            val profileTypeId =
                SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
                    ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id
            val profileType = SSMobileWalletCoreEnumType.ProfileType.fromId(profileTypeId)
            if (!ErrorMessageFormatter.isValidProfileType(profileType)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 4),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 81),
                        null,
                        context.resources
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_THRESHOLD_GENERIC),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // The design is stored only after the profile check passes, so a refused request
            // leaves the earlier design in place.
            WalletSdkHolder.getInstance().design = design
            val bindCardDetail = SSBindCardDetailVO()
            bindCardDetail.creditDebitCard = vo.selectedWalletCard
            // Opening the screen ends this task; the outcome arrives later through the callback.
            ActivityNavigator.getInstance().openCardEntry(
                WalletSdkEnum.BindCardViewType.VisaCardEntry,
                false,
                bindCardDetail,
                VisaCardEntryCallback(controller, vo, context, listener),
            )
        }

        /**
         * Activation flow. It stores the design, refuses contactless spending-limit settings on a
         * virtual card without HCE and checks the profile type. It then requests card details
         * through WalletCardManager.viewCardDetails with ActivationOtpCallback, which also
         * receives the request and context.
         */
        private fun activateVisaCardTask(
            listener: SSWalletActivateVisaCardListener,
            design: SSDesignVO,
            vo: SSWalletCardModelVO,
            context: Context,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 51))
            }
            val appendMessage = emptyText
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 4),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 84),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            // The design is set before the HCE and profile checks, so it changes even when the
            // request is then refused.
            WalletSdkHolder.getInstance().design = design
            val accountSettingsType = vo.accountSettings?.accountSettingsType
            // Only contactless spending-limit types trigger the stored-card lookup; any other or
            // missing type goes straight to the profile check.
            if (accountSettingsType != null && accountSettingsType.isContactlessSpendingLimitId) {
                val cardDao =
                    SessionStore.getInstance().findCardByIdAndAccount(
                        vo.selectedWalletCard?.cardId,
                        vo.selectedWalletCard?.walletAccountNo,
                    )
                val savedCardVo = SSWalletCardVO(cardDao)
                if (savedCardVo.cardFormType == SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual &&
                    !savedCardVo.isHCESupported
                ) {
                    WalletSdkController.getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 35),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 27),
                            null,
                            SdkRuntime.getAppContext()!!
                                .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_VIRTUAL_CARD_UNSUPPORTED),
                            null,
                            null,
                        ),
                        listener,
                    )
                    return
                }
            }
            // The profile check comes after the HCE check here, so an unsupported virtual card is
            // reported first.
            val profileTypeId =
                SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
                    ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id
            val profileType = SSMobileWalletCoreEnumType.ProfileType.fromId(profileTypeId)
            if (!ErrorMessageFormatter.isValidProfileType(profileType)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 18),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 37),
                        null,
                        context.resources
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_THRESHOLD_GENERIC),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            SSBindCardDetailVO().creditDebitCard = vo.selectedWalletCard
            // The request model itself is passed on; the card detail result is handled by
            // ActivationOtpCallback.
            WalletCardManager.getInstance().viewCardDetails(
                context,
                vo,
                ActivationOtpCallback(listener, controller, vo, context),
            )
        }

        /**
         * Like bindVisaCardTask, but for a card not yet in the wallet: the bind detail starts with
         * an empty SSWalletCardVO, and the entry screen reports to NewVisaCardEntryCallback.
         */
        private fun addVisaCardTask(
            listener: SSWalletActivateVisaCardListener,
            context: Context,
            design: SSDesignVO,
            controller: CardActionController,
            vo: SSWalletCardModelVO,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 96))
            }
            val appendMessage = emptyText
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 117),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 90),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            val profileTypeId =
                SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
                    ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id
            val profileType = SSMobileWalletCoreEnumType.ProfileType.fromId(profileTypeId)
            if (!ErrorMessageFormatter.isValidProfileType(profileType)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 14),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 65),
                        null,
                        context.resources
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_THRESHOLD_GENERIC),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            WalletSdkHolder.getInstance().design = design
            val bindCardDetail = SSBindCardDetailVO()
            // A fresh card object is bound instead of vo.selectedWalletCard, so nothing from the
            // request's selected card is preset on the entry screen.
            bindCardDetail.creditDebitCard = SSWalletCardVO()
            ActivityNavigator.getInstance().openCardEntry(
                WalletSdkEnum.BindCardViewType.VisaCardEntry,
                false,
                bindCardDetail,
                NewVisaCardEntryCallback(controller, vo, context, listener),
            )
        }

        /**
         * Checks that the selected card has an id and that the profile type is allowed, stores the
         * design, then calls viewCardDetails with SetCardPinOtpCallback.
         */
        private fun setCardPinTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkCardPinListener,
            context: Context,
            design: SSDesignVO,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 8))
            }
            // The selected card must be non-null. A null card throws here inside the submitted
            // task, where ExecutorService.submit keeps the exception in the Future and the
            // listener gets no call.
            val selectedWalletCard = vo.selectedWalletCard!!
            val appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(selectedWalletCard.cardId)) {
                    StringDecoder.copyValueOf("", 115)
                } else {
                    ""
                }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 50),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 9),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            val profileTypeId =
                SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
                    ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id
            val profileType = SSMobileWalletCoreEnumType.ProfileType.fromId(profileTypeId)
            if (!ErrorMessageFormatter.isValidProfileType(profileType)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 124),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 114),
                        null,
                        context.resources
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_THRESHOLD_GENERIC),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            WalletSdkHolder.getInstance().design = design
            // The design is stored just before the service call, only once both checks pass.
            WalletCardManager.getInstance().viewCardDetails(
                context,
                vo,
                SetCardPinOtpCallback(listener, context, vo, controller),
            )
        }

        /**
         * Checks only the profile type, then hands off to requestCardPinReset. That queues the OTP
         * request as a new task on the same single thread, so it starts only after this task
         * returns.
         */
        private fun resetCardPinTask(
            context: Context,
            listener: SSWalletSdkCardPinListener,
            controller: CardActionController,
            vo: SSWalletCardModelVO,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 24))
            }
            val profileTypeId =
                SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
                    ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id
            val profileType = SSMobileWalletCoreEnumType.ProfileType.fromId(profileTypeId)
            if (!ErrorMessageFormatter.isValidProfileType(profileType)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 79),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 39),
                        null,
                        context.resources
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_THRESHOLD_GENERIC),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // The context must be an Activity, or the cast throws inside the task; the
            // supplementary wallet id is passed on even when null.
            controller.requestCardPinReset(context as Activity, vo.supplementWalletId, listener)
        }

        /**
         * Same checks and design step as setCardPinTask, then viewCardDetails with
         * CardDetailsOtpCallback.
         */
        private fun requestCardDetailsTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            design: SSDesignVO,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 29))
            }
            val selectedWalletCard = vo.selectedWalletCard!!
            val appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(selectedWalletCard.cardId)) {
                    StringDecoder.copyValueOf("", 76)
                } else {
                    ""
                }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 31),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 44),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            val profileTypeId =
                SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
                    ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal.id
            val profileType = SSMobileWalletCoreEnumType.ProfileType.fromId(profileTypeId)
            if (!ErrorMessageFormatter.isValidProfileType(profileType)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 121),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 36),
                        null,
                        context.resources
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_THRESHOLD_GENERIC),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            WalletSdkHolder.getInstance().design = design
            // The callback gets only the listener and the controller, not the request or context.
            WalletCardManager.getInstance().viewCardDetails(
                context,
                vo,
                CardDetailsOtpCallback(listener, controller),
            )
        }

        /**
         * Builds a reset-PIN OTP request for the supplementary wallet id and sends it through
         * OtpService with ResetCardPinOtpCallback. It does no validation or logging of its own;
         * resetCardPinTask checked the profile type before queuing it.
         */
        private fun requestResetCardPinOtpTask(
            activity: Activity,
            supplementWalletId: String?,
            listener: SSWalletSdkCardPinListener,
            controller: CardActionController,
        ) {
            val otpModelVo = SSOtpModelVO()
            otpModelVo.setSupplementWalletId(supplementWalletId)
            val otpVo = SSOtpVO()
            otpVo.setOtpType(SSMobileWalletCoreEnumType.OtpType.OtpTypeResetCardPin)
            otpModelVo.setOtp(otpVo)
            // The Activity passed in came from resetCardPinTask's cast.
            OtpService.getInstance().requestOtp(activity, otpModelVo, ResetCardPinOtpCallback(listener, controller))
        }

        /**
         * Checks a card replacement, then calls WalletCardManager.performCardReplacement with
         * ReplaceCardCallback. After the request fields and the address, the stored record must
         * exist (non-empty cardId), must not be an e-wallet and must be PendingActivation, Active
         * or Suspended.
         */
        private fun replaceCardTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 20))
            }
            // The stored card is read before any check because its form type decides whether the
            // delivery address is required.
            val cardDao =
                SessionStore.getInstance().findCardByIdAndAccount(
                    vo.selectedWalletCard?.cardId,
                    vo.selectedWalletCard?.walletAccountNo,
                )
            val savedCardVo = SSWalletCardVO(cardDao)
            var appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.walletAccountNo)) {
                    StringDecoder.copyValueOf("", 26)
                } else {
                    ""
                }
            if (savedCardVo.cardFormType != SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual) {
                appendMessage += if (StringFormatUtil.isEmptyString(vo.deliveryAddress?.addressLine1)) {
                    StringDecoder.copyValueOf("", 75)
                } else {
                    ""
                }
                appendMessage += if (StringFormatUtil.isEmptyString(vo.deliveryAddress?.postalCode)) {
                    StringDecoder.copyValueOf("", 43)
                } else {
                    ""
                }
                appendMessage += if (StringFormatUtil.isEmptyString(vo.deliveryAddress?.state)) {
                    StringDecoder.copyValueOf("", 126)
                } else {
                    ""
                }
                appendMessage += if (StringFormatUtil.isEmptyString(vo.deliveryAddress?.city)) {
                    StringDecoder.copyValueOf("", 2)
                } else {
                    ""
                }
            }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 70),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 78),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            // Address format is checked only after every address field is present.
            if (savedCardVo.cardFormType != SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual &&
                !ErrorMessageFormatter.isValidAddress(vo.deliveryAddress)
            ) {
                val alertMessage =
                    SdkRuntime.getAppContext()?.resources
                        ?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_USER_ADDRESS_REGEX)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 11),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 122),
                        null,
                        alertMessage,
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // The existence check follows the request-field and address checks, so those errors
            // come first.
            if (StringFormatUtil.isEmptyString(savedCardVo.cardId)) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 108),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 56),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // Existence, type and status rules match changeCardStatusTask, so a card that can
            // change status can also be replaced.
            if (savedCardVo.cardType == SSMobileWalletCoreEnumType.CardType.CardTypeEwallet) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 101),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 25),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            if (savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation &&
                savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive &&
                savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended
            ) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 18),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 102),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // Reached only after every request and stored-card rule passes.
            WalletCardManager.getInstance().performCardReplacement(
                context,
                vo,
                ReplaceCardCallback(listener, controller),
            )
        }

        /**
         * Requires a non-empty oobId, then fetches through WalletCardManager.getOob with
         * GetOobCallback. Unlike most tasks, its missing-field error also carries the
         * invalid-input alert text.
         */
        private fun getOobTask(
            vo: SSOobModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            if (SdkRuntime.getLogger() != null) {
                val logger = SdkRuntime.getLogger()!!
                if (logger.isDebugEnabled()) {
                    SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 4))
                }
            }
            val appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(vo.oobId)) {
                    StringDecoder.copyValueOf("", 121)
                } else {
                    ""
                }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 93),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 93),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            // Only the oobId is checked; the rest of the model goes to the service as is.
            WalletCardManager.getInstance().getOob(
                context,
                vo,
                GetOobCallback(listener, controller),
            )
        }

        /**
         * Does no validation: the OOB model goes straight to
         * WalletCardManager.updateWalletUserStatus with RequestOobCallback.
         */
        private fun requestOobTask(
            context: Context,
            vo: SSOobModelVO,
            listener: SSWalletSdkListener,
            controller: CardActionController,
        ) {
            if (SdkRuntime.getLogger() != null) {
                val logger = SdkRuntime.getLogger()!!
                if (logger.isDebugEnabled()) {
                    SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 30))
                }
            }
            WalletCardManager.getInstance().updateWalletUserStatus(
                context,
                vo,
                RequestOobCallback(listener, controller),
            )
        }

        /**
         * Same oobId requirement and error shape as getOobTask, then WalletCardManager.updateOob
         * with ConfirmOobCallback.
         */
        private fun confirmOobTask(
            vo: SSOobModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            controller: CardActionController,
        ) {
            if (SdkRuntime.getLogger() != null) {
                val logger = SdkRuntime.getLogger()!!
                if (logger.isDebugEnabled()) {
                    SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 13))
                }
            }
            val appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(vo.oobId)) {
                    StringDecoder.copyValueOf("", 108)
                } else {
                    ""
                }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 123),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 84),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            // The confirm step uses the same model type as the get and request steps.
            WalletCardManager.getInstance().updateOob(
                context,
                vo,
                ConfirmOobCallback(listener, controller),
            )
        }

        /**
         * Checks the card id and account number, then stores the design. It then refuses e-wallet
         * cards and stored statuses other than PendingActivation and Active before opening the
         * card details screen. It takes no controller or context, so the screen receives the
         * request and listener directly.
         */
        private fun openCardDetailsTask(
            vo: SSWalletCardModelVO,
            listener: SSWalletSdkListener,
            design: SSDesignVO,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 40))
            }
            var appendMessage = emptyText +
                if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) {
                    StringDecoder.copyValueOf("", 2)
                } else {
                    ""
                }
            appendMessage += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.walletAccountNo)) {
                StringDecoder.copyValueOf("", 110)
            } else {
                ""
            }
            if (!StringFormatUtil.isEmptyString(appendMessage)) {
                // Drops the last two characters of the joined messages
                val debugMessage = "" + appendMessage.substring(0, appendMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 22),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 79),
                        null,
                        null,
                        null,
                        debugMessage,
                    ),
                    listener,
                )
                return
            }
            // The design is set after the request fields pass but before the stored-card checks,
            // so a refused card still changes it.
            WalletSdkHolder.getInstance().design = design
            val cardDao =
                SessionStore.getInstance().findCardByIdAndAccount(
                    vo.selectedWalletCard?.cardId,
                    vo.selectedWalletCard?.walletAccountNo,
                )
            val savedCardVo = SSWalletCardVO(cardDao)
            if (savedCardVo.cardType == SSMobileWalletCoreEnumType.CardType.CardTypeEwallet) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 51),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 62),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // An empty stored record is not tested on its own; it passes or fails on the type and
            // status it reports.
            if (savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation &&
                savedCardVo.cardStatusType != SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive
            ) {
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 67),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 3),
                        null,
                        SdkRuntime.getAppContext()!!
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null,
                        null,
                    ),
                    listener,
                )
                return
            }
            // Opens the screen from the worker thread, after all checks have passed.
            ActivityNavigator.getInstance().openCardDetails(vo, listener)
        }

        /**
         * If a company name is given, it must have at least two words. Then the design is stored
         * and CDCVM verification starts for the premium card transaction type, with
         * PremiumVisaCardCallback receiving the request, listener and controller.
         */
        private fun startPremiumVisaCardTask(
            vo: SSWalletCardModelVO,
            controller: CardActionController,
            listener: SSWalletSdkListener,
            context: Context,
            design: SSDesignVO,
        ) {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 40))
            }
            // An empty or missing company name skips the word rule, so the flow may go on without
            // one.
            if (!StringFormatUtil.isEmptyString(vo.selectedWalletCard?.companyName)) {
                val companyName = vo.selectedWalletCard?.companyName ?: ""
                if (!controller.hasMultipleWords(companyName)) {
                    listener.onError(
                        SSError(
                            StringDecoder.copyValueOf("", 5),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 118),
                            null,
                            context.resources
                                .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_COMPANY_NAME),
                            null,
                            null,
                        ),
                    )
                    return
                }
            }
            // Stored only after the company name rule passes.
            WalletSdkHolder.getInstance().design = design
            val cdcvmUserId = SessionStore.getInstance().getCustomerName()
            // The session's customer name is used as the CDCVM user id; when it is null the task
            // ends without calling the listener.
            if (cdcvmUserId != null) {
                // The context must be an Activity for the cast to succeed.
                CdcvmController.getInstance().verifyCdcvm(
                    context as Activity,
                    cdcvmUserId,
                    design,
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                    PremiumVisaCardCallback(vo, listener, controller),
                )
            }
        }
    }

    /**
     * The request methods return at once: each submits its task, stores the Future in pendingTask,
     * and the task reports through the listener later.
     */
    fun addVisaCard(
        context: Context,
        vo: SSWalletCardModelVO,
        design: SSDesignVO,
        listener: SSWalletActivateVisaCardListener,
    ) {
        pendingTask = executor.submit(Runnable { addVisaCardTask(listener, context, design, this, vo) })
    }

    /**
     * All of issueCardTask's checks, including the SessionStore reads, run on the worker thread.
     */
    fun issueCard(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { issueCardTask(context, listener, vo, this) })
    }

    fun changeCardStatus(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { changeCardStatusTask(vo, listener, context, this) })
    }

    fun retrieveSpendingLimits(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { retrieveSpendingLimitsTask(vo, listener, context, this) })
    }

    fun updateSpendingLimits(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { updateSpendingLimitsTask(vo, listener, context, this) })
    }

    /**
     * Queued behind any earlier request, so the design it carries is applied only when its turn
     * comes.
     */
    fun activateVisaCard(
        context: Context,
        vo: SSWalletCardModelVO,
        design: SSDesignVO,
        listener: SSWalletActivateVisaCardListener,
    ) {
        pendingTask = executor.submit(Runnable { activateVisaCardTask(listener, design, vo, context, this) })
    }

    /**
     * Uses the same service method as changeCardStatus, but reaches it only through the wallet
     * account status rules.
     */
    fun changeWalletAccountStatus(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { changeWalletAccountStatusTask(vo, listener, context, this) })
    }

    fun changeCardSettings(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { changeCardSettingsTask(vo, listener, context, this) })
    }

    /**
     * Runs on the calling thread and is not queued, so it takes effect even while tasks wait on
     * the executor.
     */
    fun closeCardScreen() {
        val logger = SdkRuntime.getLogger()
        if (logger != null && logger.isInfoEnabled()) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 96))
        }
        ActivityNavigator.getInstance().closeCardScreen()
    }

    /**
     * Also runs at once on the calling thread; a queued setCardPin task is not affected.
     */
    fun closeCardPinScreen() {
        val logger = SdkRuntime.getLogger()
        if (logger != null && logger.isInfoEnabled()) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 47))
        }
        ActivityNavigator.getInstance().closeCardPinScreen()
    }

    /**
     * Cancels only the Future stored last, with interruption allowed. A queued task is dropped
     * before it starts, and a running one is interrupted, which matters only to code that responds
     * to interruption. A finished task is unaffected, and Futures that were overwritten earlier
     * are not cancelled.
     */
    fun cancelPendingTask() {
        SdkRuntime.getLogger()?.verbose(StringDecoder.copyValueOf("", 3))
        val task = pendingTask
        if (task != null) {
            task.cancel(true)
        }
        // Runs whether or not a Future was stored.
        onTaskCancelled()
    }

    fun confirmOob(context: Context, vo: SSOobModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { confirmOobTask(vo, listener, context, this) })
    }

    /**
     * Dismisses the loading dialog and resets WalletCardManager on the calling thread; queued
     * tasks stay on the executor.
     */
    fun resetUi() {
        val logger = SdkRuntime.getLogger()
        if (logger != null && logger.isInfoEnabled()) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 77))
        }
        // The dialog is dismissed before the reset.
        LoadingDialog.dismissDialog()
        val screenController = WalletCardManager.getInstance()
        screenController.reset()
    }

    fun bindVisaCard(
        context: Context,
        vo: SSWalletCardModelVO,
        design: SSDesignVO,
        listener: SSWalletActivateVisaCardListener,
    ) {
        pendingTask = executor.submit(Runnable { bindVisaCardTask(listener, context, design, vo, this) })
    }

    fun setCardPin(
        context: Context,
        vo: SSWalletCardModelVO,
        design: SSDesignVO,
        listener: SSWalletSdkCardPinListener,
    ) {
        pendingTask = executor.submit(Runnable { setCardPinTask(vo, listener, context, design, this) })
    }

    fun resetCardPin(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkCardPinListener) {
        pendingTask = executor.submit(Runnable { resetCardPinTask(context, listener, this, vo) })
    }

    fun requestCardDetails(
        context: Context,
        vo: SSWalletCardModelVO,
        design: SSDesignVO,
        listener: SSWalletSdkListener,
    ) {
        // Shares the validation of setCardPin but ends with a different callback.
        pendingTask = executor.submit(Runnable { requestCardDetailsTask(vo, listener, context, design, this) })
    }

    /**
     * Called from resetCardPinTask on the worker thread. It replaces pendingTask with the Future
     * of the OTP task, so a later cancelPendingTask targets the OTP request.
     */
    private fun requestCardPinReset(
        activity: Activity,
        supplementWalletId: String?,
        listener: SSWalletSdkCardPinListener,
    ) {
        pendingTask = executor.submit(Runnable { requestResetCardPinOtpTask(activity, supplementWalletId, listener, this) })
    }

    /**
     * Both PIN setup entry points open the create-type PIN screen straight away, not through the
     * executor; they differ only in the callback class.
     */
    internal fun openCardPinSetup(
        vo: SSWalletCardModelVO,
        bindCardDetail: SSBindCardDetailVO,
        context: Context,
        listener: SSWalletActivateVisaCardListener,
    ) {
        ActivityNavigator.getInstance().startCardPin(
            WalletSdkEnum.CardPinEntryType.CardPinEntryTypeCreate,
            CardPinSetupCallback(bindCardDetail, vo, context, listener, this),
        )
    }

    internal fun openNewCardPinSetup(
        vo: SSWalletCardModelVO,
        bindCardDetail: SSBindCardDetailVO,
        context: Context,
        listener: SSWalletActivateVisaCardListener,
    ) {
        // NewCardPinSetupCallback takes the request before the bind details, the reverse of
        // CardPinSetupCallback's argument order.
        ActivityNavigator.getInstance().startCardPin(
            WalletSdkEnum.CardPinEntryType.CardPinEntryTypeCreate,
            NewCardPinSetupCallback(vo, bindCardDetail, context, listener, this),
        )
    }

    fun replaceCard(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { replaceCardTask(vo, listener, context, this) })
    }

    fun requestOob(context: Context, vo: SSOobModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { requestOobTask(context, vo, listener, this) })
    }

    fun openCardDetails(design: SSDesignVO, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { openCardDetailsTask(vo, listener, design) })
    }

    fun startPremiumVisaCard(
        context: Context,
        design: SSDesignVO,
        vo: SSWalletCardModelVO,
        listener: SSWalletSdkListener,
    ) {
        pendingTask = executor.submit(Runnable { startPremiumVisaCardTask(vo, this, listener, context, design) })
    }

    /**
     * Logs the error's code and message when error logging is enabled. That path needs a non-null
     * error because of the !!; with logging off, a null error is passed through to the listener.
     */
    internal fun notifyError(error: SSError?, listener: SSWalletSdkListener) {
        val logger = SdkRuntime.getLogger()
        if (logger != null && logger.isErrorEnabled()) {
            val errorLogger = SdkRuntime.getLogger()
            if (errorLogger != null) {
                errorLogger.error(ErrorMessageFormatter.formatErrorLog(error!!.code, error.message))
            }
        }
        // Hands listener.onError to SharedHandler.runOnUiThread instead of calling it on the
        // current thread.
        SharedHandler.runOnUiThread { listener.onError(error) }
    }

    /**
     * Same hand-off for results, with no logging.
     */
    internal fun notifyResponse(response: SSResponseVO?, listener: SSWalletSdkListener) {
        SharedHandler.runOnUiThread { listener.onResponseCompleted(response) }
    }

    /** The card callbacks hand a finished card step's result on under this name as well. */
    internal fun continueWithCard(response: SSResponseVO?, listener: SSWalletSdkListener) {
        notifyResponse(response, listener)
    }

    /**
     * Runs on the calling thread, not the executor. It turns each entry of the wallet config's
     * issueNewCardList into an SSWalletCardVO and sets the list on a new model. With no config or
     * no list, the model is sent without a list.
     */
    fun loadIssueNewCardList(listener: SSWalletSdkListener) {
        val logger = SdkRuntime.getLogger()
        if (logger != null && logger.isInfoEnabled()) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 43))
        }
        val cardModelVo = SSWalletCardModelVO()
        try {
            if (SessionStore.getInstance().getWalletConfig()?.issueNewCardList != null) {
                val issueNewCardList = ArrayList<SSWalletCardVO>()
                val walletCardDaoList = SessionStore.getInstance().getWalletConfig()?.issueNewCardList
                // The config is read a second time here, so the !! depends on it still returning
                // the list seen by the check above.
                walletCardDaoList!!.forEach { walletCardDao -> issueNewCardList.add(SSWalletCardVO(walletCardDao)) }
                cardModelVo.setIssueNewCardList(issueNewCardList)
            }
        } catch (e: SSError) {
            // The list is left unset when the wallet config can't be read
        }
        // Sent after the try, so a failure caught as SSError still produces a response.
        notifyResponse(cardModelVo, listener)
    }

    /**
     * True only when the whole string parses as a Long. "42" and "-7" pass, while "4.2", " 42", ""
     * and an overflowing "99999999999999999999" fail. Only NumberFormatException is caught, so
     * callers must pass a non-null value.
     */
    private fun isNumber(value: String?): Boolean {
        return try {
            value!!.toLong()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    fun getOob(context: Context, vo: SSOobModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { getOobTask(vo, listener, context, this) })
    }

    /**
     * Requires at least two pieces after splitting with the pattern from StringDecoder. Only
     * trailing empty pieces are removed, so a leading empty piece still counts toward the two.
     */
    private fun hasMultipleWords(value: String): Boolean {
        // Limit 0 puts no cap on the split; an empty value splits to one empty piece, which
        // dropLastWhile removes, leaving none and failing the check.
        val words = Regex(StringDecoder.copyValueOf("", 117)).split(value, 0)
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return words.size >= 2
    }

    /**
     * Single-setting read; the list variant is retrieveSpendingLimits.
     */
    fun retrieveSpendingLimit(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { retrieveSpendingLimitTask(vo, listener, context, this) })
    }

    /**
     * Runs at once on the calling thread, like the other close methods.
     */
    fun closeCardEntryScreen() {
        val logger = SdkRuntime.getLogger()
        if (logger != null && logger.isInfoEnabled()) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 104))
        }
        ActivityNavigator.getInstance().closeCardEntryScreen()
    }

    /**
     * Single-setting update; the list variant is updateSpendingLimits.
     */
    fun updateSpendingLimit(context: Context, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit(Runnable { updateSpendingLimitTask(vo, listener, context, this) })
    }

    /**
     * Empty hook run at the end of cancelPendingTask.
     */
    private fun onTaskCancelled() {}
}
