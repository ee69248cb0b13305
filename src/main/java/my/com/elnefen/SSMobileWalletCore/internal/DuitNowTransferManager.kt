/*
 * Validates DuitNow transfer, proxy and favourite requests on a background thread and hands each
 * accepted request to DuitNowService, together with a callback object that carries the caller's
 * listener and this manager. Every public start method submits one validation method to a
 * single-thread executor, so requests run one after another in the order submitted. A failed check
 * reports an SSError through SSWalletSdkManagerHolder and returns before any service call. The
 * shared instance keeps per-flow state: the entry model, the proxy list and a loaded flag, which
 * the companion and the setters update and later steps read. A transfer must match the stored
 * entry model, and registration or maintenance must find its proxy in the stored list.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.text.Regex
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.SSWalletSdkManagerHolder
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkDuitNowTransferListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProxyVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.`SSTransactionCardVO$1`
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import org.junit.Assert

/**
 * Meant to be reached through the companion's instance getter; the init block makes any second
 * construction fail.
 */
class DuitNowTransferManager {

    /**
     * A single worker thread: submitted validations never overlap, and a task that is still
     * running delays every later one until it returns.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Holds only the Future of the latest submission. Each start method overwrites it, so
     * cancelPending can reach only the newest task, not earlier ones still waiting in the executor
     * queue.
     */
    private var pendingTask: Future<*>? = null
    /**
     * Entry model stored through the companion's setTransferModel. checkTransferDetails compares a
     * transfer request against it field by field, and reset clears it to null.
     */
    private var transferModel: SSDuitNowTransferModelVO? = null
    /**
     * Read by isLoaded and written by setLoaded; inside this class it is only ever set back to
     * false, by reset.
     */
    private var loaded: Boolean = false
    /**
     * Proxy list stored through setProxies and read by getProxies. validateProxyRegistration
     * (Transfer type) and validateProxyMaintenance look up their target proxy by regnId here, so
     * while it is null every such lookup ends in the no-matching-proxy error.
     */
    private var proxies: ArrayList<SSProxyVO>? = null

    /**
     * Assert.assertTrue throws AssertionError when currentInstance is already set. Only the first
     * construction, done inside the instance getter before the field is assigned, gets past this
     * check.
     */
    init {
        // Only the shared instance may be created
        Assert.assertTrue(`SSTransactionCardVO$1`.copyValueOf("", 101), currentInstance == null)
    }

    /**
     * Runs checkEntryDetails off the calling thread. The listener is the DuitNow transfer listener
     * because onEntry needs that type to call shouldEnterDetails.
     */
    fun startDuitNowEntry(
        activity: Activity,
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkDuitNowTransferListener
    ) {
        // Passes this manager as task, and the validation hands it on to TransferEntryCallback.
        pendingTask = executor.submit {
            checkEntryDetails(vo, callback, this, activity)
        }
    }

    /**
     * Second step of the transfer flow. checkTransferDetails rejects the request unless it equals
     * the model held in transferModel, which only setTransferModel fills, so a model must have
     * been stored before this call can succeed.
     */
    fun startDuitNowTransfer(
        activity: Activity,
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener
    ) {
        pendingTask = executor.submit {
            checkTransferDetails(vo, callback, this, activity)
        }
    }

    /**
     * Submits checkTransferAmount, which checks only an optional amount before calling
     * requestP2pQr.
     */
    fun startTransfer(
        activity: Activity,
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener
    ) {
        pendingTask = executor.submit {
            checkTransferAmount(vo, this, callback, activity)
        }
    }

    /**
     * Logs at verbose level, interrupts the latest task if it is still running, then clears the
     * shared state whether or not the cancellation reached a task.
     */
    fun cancelPending() {
        ContextProvider.getLogger()?.verbose(`SSTransactionCardVO$1`.copyValueOf("", 80))
        // A null pendingTask, as before any start call, makes this a no-op. Cancelling a Future
        // that has already completed returns false and changes nothing.
        pendingTask?.cancel(true)
        reset()
    }

    /**
     * Clears the three pieces of per-flow state together. It is reached from outside only through
     * cancelPending and the companion's resetState.
     */
    private fun reset() {
        loaded = false
        transferModel = null
        proxies = null
    }

    /**
     * Submits lookupProxy, which forwards the model to DuitNowService.listProxies without checking
     * it.
     */
    fun startProxyLookup(
        activity: Activity,
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener
    ) {
        pendingTask = executor.submit {
            lookupProxy(activity, vo, callback, this)
        }
    }

    /**
     * Submits fetchProxy; bankCode goes straight through to listBanks without any check in this
     * class.
     */
    fun startProxyFetch(
        activity: Activity,
        bankCode: String,
        callback: SSWalletSdkListener
    ) {
        pendingTask = executor.submit {
            fetchProxy(activity, bankCode, callback, this)
        }
    }

    /**
     * Submits queryProxy; value goes to fetchRecentFavList without any check in this class.
     */
    fun startProxyQuery(
        activity: Activity,
        value: String,
        callback: SSWalletSdkListener
    ) {
        pendingTask = executor.submit {
            queryProxy(activity, value, callback, this)
        }
    }

    /**
     * Submits validateProxyRegistration, whose Transfer case succeeds only if proxies has been
     * stored first.
     */
    fun startProxyRegistration(
        activity: Activity,
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener
    ) {
        pendingTask = executor.submit {
            validateProxyRegistration(vo, callback, this, activity)
        }
    }

    /**
     * Submits validateProxyMaintenance, which always needs the target proxy in the stored proxies
     * list.
     */
    fun startProxyMaintenance(
        activity: Activity,
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener
    ) {
        pendingTask = executor.submit {
            validateProxyMaintenance(vo, callback, this, activity)
        }
    }

    /**
     * Submits validateFavouriteAction. Its activity and manager parameters are in the reverse
     * order from the other validators, so keep that order when editing the call.
     */
    fun startFavouriteAction(
        activity: Activity,
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener
    ) {
        pendingTask = executor.submit {
            validateFavouriteAction(vo, callback, activity, this)
        }
    }

    /**
     * Validates the entry step of a transfer in a fixed order. It first collects every missing
     * required field into one message, then confirms the card exists. After that it checks the
     * optional amount, the transfer note, the description, the passport country code and the proxy
     * value format for the chosen type. The first failing stage reports one SSError and returns;
     * only a request that passes every stage reaches enquireTransferFees.
     */
    private fun checkEntryDetails(
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkDuitNowTransferListener,
        task: DuitNowTransferManager,
        activity: Activity
    ) {
        // Logging happens on the executor thread. When the getter returns null, nothing is logged
        // and validation continues.
        ContextProvider.getLogger()?.run {
            if (isInfoEnabled) {
                info(`SSTransactionCardVO$1`.copyValueOf("", 24))
            }
        }

        // Read once up front because both the required-field pass and the later format checks
        // branch on these values.
        val duitNowTransferType = vo.transferDetail?.duitNowTransferType
        val passportIssuingCountryCode = vo.transferDetail?.passportIssuingCountryCode

        // Builds up one text piece per missing field, so the caller learns about all missing
        // fields at once rather than only the first.
        var invalidDetails = ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) `SSTransactionCardVO$1`.copyValueOf("", 83) else ""
        // A null type adds a piece here and also falls into the else branch below, so no
        // type-specific fields are demanded for it.
        invalidDetails += if (duitNowTransferType == null) `SSTransactionCardVO$1`.copyValueOf("", 56) else ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.transferDetail?.duitNowTransferValue)) `SSTransactionCardVO$1`.copyValueOf("", 66) else ""
        // Amount and transfer note must be given together
        invalidDetails += if (!StringFormatUtil.isEmptyString(vo.transferDetail?.amount)
            && StringFormatUtil.isEmptyString(vo.transferDetail?.transferNote)) `SSTransactionCardVO$1`.copyValueOf("", 20) else ""
        // Example: amount "100" with no note fails on the line above, a note with no amount fails
        // here, and both or neither pass.
        invalidDetails += if (!StringFormatUtil.isEmptyString(vo.transferDetail?.transferNote)
            && StringFormatUtil.isEmptyString(vo.transferDetail?.amount)) `SSTransactionCardVO$1`.copyValueOf("", 61) else ""

        // Two types need extra fields. An account-number transfer also needs a bank code and an
        // account type, and a passport transfer needs the issuing country code. Every other type
        // adds nothing.
        when (duitNowTransferType) {
            SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeAccNo -> {
                invalidDetails += if (StringFormatUtil.isEmptyString(vo.transferDetail?.bankDetail?.bankCode)) `SSTransactionCardVO$1`.copyValueOf("", 98) else ""
                invalidDetails += if (vo.transferDetail?.duitNowAccountType == null) `SSTransactionCardVO$1`.copyValueOf("", 84) else ""
            }
            SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypePassport -> {
                invalidDetails += if (StringFormatUtil.isEmptyString(passportIssuingCountryCode)) `SSTransactionCardVO$1`.copyValueOf("", 25) else ""
            }
            else -> {
            }
        }

        // Any non-empty result becomes a single input-validation alert whose last argument carries
        // the joined list. Checks after this point rely on the required fields being present.
        if (!StringFormatUtil.isEmptyString(invalidDetails)) {
            // Keeps all but the last two characters of the joined text. Every piece appended above
            // therefore has to end with a two-character tail meant to be dropped when it comes
            // last; a piece without one would lose real characters.
            invalidDetails = invalidDetails.substring(0, invalidDetails.length - 2)
            invalidDetails = "$invalidDetails"
            // Reported through SSWalletSdkManagerHolder's onError with the caller's listener, not
            // through this class's private onError.
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 93),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    `SSTransactionCardVO$1`.copyValueOf("", 27),
                    null,
                    null,
                    null,
                    invalidDetails
                ), callback
            )
            return
        }

        // The card id must name a card that WalletSdkHolder knows. A null id is looked up as an
        // empty string.
        if (WalletSdkHolder.getInstance().findWalletCardById(vo.selectedWalletCard?.cardId ?: "") == null) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 102),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    `SSTransactionCardVO$1`.copyValueOf("", 95),
                    null,
                    ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                    null,
                    null
                ), callback
            )
            return
        }

        // Amount is optional at entry. When present, it must parse as a Long, be positive and not
        // exceed the wallet's e-money maximum.
        if (!StringFormatUtil.isEmptyString(vo.transferDetail?.amount)) {
            // Because the amount parses here, the toLong calls on it below succeed. Example:
            // "12.50" fails here, while "-5" passes and is caught by the next check.
            if (!isNumeric(vo.transferDetail?.amount)) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 33),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 90),
                        null,
                        null,
                        null,
                        null
                    ), callback
                )
                return
            }
            try {
                // Zero and negative amounts are refused; "0" and "-5" both end here.
                if ((vo.transferDetail?.amount?.toLong() ?: 0L) <= 0L) {
                    SSWalletSdkManagerHolder.get().onError(
                        SSError(
                            `SSTransactionCardVO$1`.copyValueOf("", 39),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            `SSTransactionCardVO$1`.copyValueOf("", 73),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT),
                            null,
                            null
                        ), callback
                    )
                    return
                }
                val amount = vo.transferDetail?.amount?.toLong() ?: 0L
                // The limit comes from the cached wallet config. With no config or no emoneyMaxAmt
                // it is 0, so every positive amount fails. Example: with emoneyMaxAmt "30000", an
                // amount of 30001 is rejected and 30000 passes, since only a strictly greater
                // amount fails.
                val emoneyMaxAmount = WalletSessionCache.getInstance().getWalletConfig()?.emoneyMaxAmt?.toLong() ?: 0L
                if (amount > emoneyMaxAmount) {
                    SSWalletSdkManagerHolder.get().onError(
                        SSError(
                            `SSTransactionCardVO$1`.copyValueOf("", 52),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            `SSTransactionCardVO$1`.copyValueOf("", 5),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_AMOUNT_MORE_THAN_EMONEY_LIMIT),
                            null,
                            null
                        ), callback
                    )
                    return
                }
            } catch (e: SSError) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 109),
                        SSErrorType.SSErrorTypeApplication,
                        `SSTransactionCardVO$1`.copyValueOf("", 124),
                        null,
                        e.message,
                        null,
                        null
                    ), callback
                )
                return
            }
        }

        // An absent or empty note skips both checks. A present note must be at most 140 characters
        // long and match the pattern as a whole.
        if (!StringFormatUtil.isEmptyString(vo.transferDetail?.transferNote)) {
            val transferNote = vo.transferDetail?.transferNote ?: ""
            // A note of exactly 140 characters passes and one of 141 fails. The length message is
            // formatted with a value from copyValueOf.
            if (transferNote.length > 140) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 93),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 15),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC_LENGTH,
                            `SSTransactionCardVO$1`.copyValueOf("", 2)
                        ),
                        null,
                        null
                    ), callback
                )
                return
            }
            // Regex.matches needs the entire note to fit the pattern, so one disallowed character
            // anywhere fails it.
            if (!Regex(`SSTransactionCardVO$1`.copyValueOf("", 83)).matches(transferNote)) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 96),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 23),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC),
                        null,
                        null
                    ), callback
                )
                return
            }
        }

        // The description follows the same rules as the note: at most 140 characters and a
        // whole-string match against its own pattern.
        if (!StringFormatUtil.isEmptyString(vo.transferDetail?.transferDesc)) {
            val transferDesc = vo.transferDetail?.transferDesc ?: ""
            if (transferDesc.length > 140) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 67),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 62),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC_LENGTH,
                            `SSTransactionCardVO$1`.copyValueOf("", 31)
                        ),
                        null,
                        null
                    ), callback
                )
                return
            }
            if (!Regex(`SSTransactionCardVO$1`.copyValueOf("", 59)).matches(transferDesc)) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 86),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 71),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC),
                        null,
                        null
                    ), callback
                )
                return
            }
        }

        // The issuing country code must be three letters
        if (duitNowTransferType == SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypePassport
            && passportIssuingCountryCode != null
        ) {
            // Example: "ABC" passes, "AB" fails on length and "AB1" fails the letter test.
            // isLetter accepts any Unicode letter, not only ASCII ones.
            if (passportIssuingCountryCode.length != 3 || !passportIssuingCountryCode.all { it.isLetter() }) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 21),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 92),
                        null,
                        ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_COUNTRY_CODE),
                        null,
                        null
                    ), callback
                )
                return
            }
        }

        // Format checks run only for a non-null value; the required-field pass has already refused
        // an empty one.
        val duitNowTransferValue = vo.transferDetail?.duitNowTransferValue
        if (duitNowTransferValue != null) {
            when (duitNowTransferType) {
                SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeMobileNo -> {
                    // Mobile number: 8 to 14 characters inclusive, then a whole-string pattern
                    // match. Example: a 7-character value fails without the regex running, because
                    // && short-circuits.
                    if (!(duitNowTransferValue.length >= 8 && duitNowTransferValue.length <= 14
                                && Regex(`SSTransactionCardVO$1`.copyValueOf("", 121)).matches(duitNowTransferValue))
                    ) {
                        SSWalletSdkManagerHolder.get().onError(
                            SSError(
                                `SSTransactionCardVO$1`.copyValueOf("", 119),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                `SSTransactionCardVO$1`.copyValueOf("", 42),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PHONE_NUMBER),
                                null,
                                null
                            ), callback
                        )
                        return
                    }
                }
                SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeNric -> {
                    // NRIC has no separate length check; the pattern alone decides.
                    if (!Regex(`SSTransactionCardVO$1`.copyValueOf("", 82)).matches(duitNowTransferValue)) {
                        SSWalletSdkManagerHolder.get().onError(
                            SSError(
                                `SSTransactionCardVO$1`.copyValueOf("", 26),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                `SSTransactionCardVO$1`.copyValueOf("", 43),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_NRIC_FORMAT),
                                null,
                                null
                            ), callback
                        )
                        return
                    }
                }
                SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypePassport -> {
                    // Passport value: 6 to 13 characters inclusive plus a whole-string pattern
                    // match.
                    if (!(duitNowTransferValue.length >= 6 && duitNowTransferValue.length <= 13
                                && Regex(`SSTransactionCardVO$1`.copyValueOf("", 87)).matches(duitNowTransferValue))
                    ) {
                        SSWalletSdkManagerHolder.get().onError(
                            SSError(
                                `SSTransactionCardVO$1`.copyValueOf("", 25),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                `SSTransactionCardVO$1`.copyValueOf("", 73),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PASSPORT),
                                null,
                                null
                            ), callback
                        )
                        return
                    }
                }
                SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeBusinessRegNo -> {
                    // Business registration number: 6 to 12 characters inclusive plus its own
                    // pattern.
                    if (!(duitNowTransferValue.length >= 6 && duitNowTransferValue.length <= 12
                                && Regex(`SSTransactionCardVO$1`.copyValueOf("", 88)).matches(duitNowTransferValue))
                    ) {
                        SSWalletSdkManagerHolder.get().onError(
                            SSError(
                                `SSTransactionCardVO$1`.copyValueOf("", 86),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                `SSTransactionCardVO$1`.copyValueOf("", 68),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_BIZ_REG_NO),
                                null,
                                null
                            ), callback
                        )
                        return
                    }
                }
                SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeArmyPolice -> {
                    // Only an upper bound of 12 characters is checked here; any lower bound has to
                    // come from the pattern.
                    if (!(duitNowTransferValue.length <= 12
                                && Regex(`SSTransactionCardVO$1`.copyValueOf("", 126)).matches(duitNowTransferValue))
                    ) {
                        SSWalletSdkManagerHolder.get().onError(
                            SSError(
                                `SSTransactionCardVO$1`.copyValueOf("", 33),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                `SSTransactionCardVO$1`.copyValueOf("", 107),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_MYTENTERA_MYPOLICE_VALUE),
                                null,
                                null
                            ), callback
                        )
                        return
                    }
                }
                SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeAccNo -> {
                    // Account number: 4 to 20 characters inclusive plus its pattern. Types without
                    // a branch in this when pass with no format check.
                    if (!(duitNowTransferValue.length >= 4 && duitNowTransferValue.length <= 20
                                && Regex(`SSTransactionCardVO$1`.copyValueOf("", 65)).matches(duitNowTransferValue))
                    ) {
                        SSWalletSdkManagerHolder.get().onError(
                            SSError(
                                `SSTransactionCardVO$1`.copyValueOf("", 6),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                `SSTransactionCardVO$1`.copyValueOf("", 26),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_BANK_ACC_NO),
                                null,
                                null
                            ), callback
                        )
                        return
                    }
                }
                else -> {
                }
            }
        }

        // Only a fully validated request reaches the fee enquiry. TransferEntryCallback receives
        // the DuitNow listener and this manager.
        DuitNowService.sharedInstance.enquireTransferFees(activity, vo, TransferEntryCallback(callback, task))
    }

    /**
     * Validates the transfer step. Unlike entry, the amount, authorized amount, rppTrxnId and
     * transfer note are all required here. The request must equal the stored entry model on nine
     * fields, and the card's balance must cover the authorized amount before transfer is called.
     */
    private fun checkTransferDetails(
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener,
        task: DuitNowTransferManager,
        activity: Activity
    ) {
        ContextProvider.getLogger()?.run {
            if (isInfoEnabled) {
                info(`SSTransactionCardVO$1`.copyValueOf("", 11))
            }
        }

        // Only the type is kept in a local; the passport country code is read inline further down.
        val duitNowTransferType = vo.transferDetail?.duitNowTransferType

        // Same collect-then-report scheme as the entry step, with four more required fields.
        var invalidDetails = ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) `SSTransactionCardVO$1`.copyValueOf("", 74) else ""
        invalidDetails += if (duitNowTransferType == null) `SSTransactionCardVO$1`.copyValueOf("", 13) else ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.transferDetail?.duitNowTransferValue)) `SSTransactionCardVO$1`.copyValueOf("", 53) else ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.transferDetail?.amount)) `SSTransactionCardVO$1`.copyValueOf("", 62) else ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.transferDetail?.amountAuthorized)) `SSTransactionCardVO$1`.copyValueOf("", 86) else ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.transferDetail?.rppTrxnId)) `SSTransactionCardVO$1`.copyValueOf("", 108) else ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.transferDetail?.transferNote)) `SSTransactionCardVO$1`.copyValueOf("", 58) else ""

        when (duitNowTransferType) {
            SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeAccNo -> {
                invalidDetails += if (StringFormatUtil.isEmptyString(vo.transferDetail?.bankDetail?.bankCode)) `SSTransactionCardVO$1`.copyValueOf("", 28) else ""
                invalidDetails += if (vo.transferDetail?.duitNowAccountType == null) `SSTransactionCardVO$1`.copyValueOf("", 15) else ""
            }
            SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypePassport -> {
                invalidDetails += if (StringFormatUtil.isEmptyString(vo.transferDetail?.passportIssuingCountryCode)) `SSTransactionCardVO$1`.copyValueOf("", 123) else ""
            }
            else -> {
            }
        }

        if (!StringFormatUtil.isEmptyString(invalidDetails)) {
            // Same two-character cut as in checkEntryDetails, with the same expectation on the
            // appended pieces.
            invalidDetails = invalidDetails.substring(0, invalidDetails.length - 2)
            invalidDetails = "$invalidDetails"
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 81),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    `SSTransactionCardVO$1`.copyValueOf("", 99),
                    null,
                    null,
                    null,
                    invalidDetails
                ), callback
            )
            return
        }

        // The transfer must match the details given at entry
        val isModelMismatched = task.transferModel?.selectedWalletCard?.cardId != vo.selectedWalletCard?.cardId ||
                task.transferModel?.transferDetail?.amount != vo.transferDetail?.amount ||
                task.transferModel?.transferDetail?.rppTrxnId != vo.transferDetail?.rppTrxnId ||
                task.transferModel?.transferDetail?.bankDetail?.bankCode != vo.transferDetail?.bankDetail?.bankCode ||
                task.transferModel?.transferDetail?.duitNowAccountType != vo.transferDetail?.duitNowAccountType ||
                task.transferModel?.transferDetail?.duitNowTransferType != vo.transferDetail?.duitNowTransferType ||
                task.transferModel?.transferDetail?.duitNowTransferValue != vo.transferDetail?.duitNowTransferValue ||
                task.transferModel?.transferDetail?.passportIssuingCountryCode != vo.transferDetail?.passportIssuingCountryCode ||
                task.transferModel?.transferDetail?.amountAuthorized != vo.transferDetail?.amountAuthorized

        // Any single differing field rejects the request as a business error. A null transferModel
        // makes every left-hand side null, so every field that vo sets counts as a difference.
        // Example: the stored amount is "100" and the transfer sends "150"; it is rejected even
        // though both values are valid.
        if (isModelMismatched) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 51),
                    SSErrorType.SSErrorTypeBusiness,
                    `SSTransactionCardVO$1`.copyValueOf("", 106),
                    null,
                    ContextProvider.getAppContext()!!.resources.getString(
                        R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_TRANSFER_DETAILS_MISMATCHED
                    ),
                    null,
                    null
                ), callback
            )
            return
        }

        // The card must still be known to WalletSdkHolder at transfer time, not only at entry.
        if (WalletSdkHolder.getInstance().findWalletCardById(vo.selectedWalletCard?.cardId ?: "") == null) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 74),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    `SSTransactionCardVO$1`.copyValueOf("", 6),
                    null,
                    ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                    null,
                    null
                ), callback
            )
            return
        }

        // Both amounts are required at this step and both are converted below, so both must parse
        // as a Long.
        if (!isNumeric(vo.transferDetail?.amount) || !isNumeric(vo.transferDetail?.amountAuthorized)) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 73),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    `SSTransactionCardVO$1`.copyValueOf("", 97),
                    null,
                    null,
                    null,
                    null
                ), callback
            )
            return
        }

        try {
            // Zero and negative amounts are refused, as in the entry step.
            if ((vo.transferDetail?.amount?.toLong() ?: 0L) <= 0L) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 121),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 119),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT),
                        null,
                        null
                    ), callback
                )
                return
            }
            val amount = vo.transferDetail?.amount?.toLong() ?: 0L
            // As at entry, a missing limit counts as 0 and rejects every positive amount; an
            // amount equal to the limit passes.
            val emoneyMaxAmount = WalletSessionCache.getInstance().getWalletConfig()?.emoneyMaxAmt?.toLong() ?: 0L
            if (amount > emoneyMaxAmount) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 100),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 84),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_AMOUNT_MORE_THAN_EMONEY_LIMIT),
                        null,
                        null
                    ), callback
                )
                return
            }
        } catch (e: SSError) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 87),
                    SSErrorType.SSErrorTypeApplication,
                    `SSTransactionCardVO$1`.copyValueOf("", 109),
                    null,
                    e.message,
                    null,
                    null
                ), callback
            )
            return
        }

        // Checks that the chosen card can cover amountAuthorized; the plain amount checked above
        // plays no part here.
        try {
            // amountAuthorized already passed isNumeric, so this conversion succeeds.
            val amountAuthorized = vo.transferDetail?.amountAuthorized?.toLong() ?: 0L
            val isSharedBalance = WalletSessionCache.getInstance().getWalletConfig()
                ?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardSharedBalance == true
            val isPartitionBalance = WalletSessionCache.getInstance().getWalletConfig()
                ?.partnerWalletAccFeatureConfig?.isMultiplePremiumCardPartitionBalance == true
            val walletCard = vo.selectedWalletCard?.cardId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
            // Frozen balance counts only when both config flags are true. Example: cardBalance
            // 100, frozenBalance 50, amountAuthorized 120. With both flags on, 150 covers the
            // amount; with either flag off only 100 counts and the request is rejected.
            if (isSharedBalance && isPartitionBalance) {
                // Frozen balance also counts towards the available amount
                val cardBalance = walletCard?.cardBalance?.toLong() ?: 0L
                val frozenBalance = walletCard?.frozenBalance?.toLong() ?: 0L
                // Equal amounts pass; only a strictly smaller sum fails.
                if (cardBalance + frozenBalance < amountAuthorized) {
                    SSWalletSdkManagerHolder.get().onError(
                        SSError(
                            `SSTransactionCardVO$1`.copyValueOf("", 29),
                            SSErrorType.SSErrorTypeBusiness,
                            `SSTransactionCardVO$1`.copyValueOf("", 99),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT),
                            null,
                            null
                        ), callback
                    )
                    return
                }
            } else {
                // A card with no balance value counts as 0, so any positive authorized amount
                // fails.
                val cardBalance = walletCard?.cardBalance?.toLong() ?: 0L
                if (cardBalance < amountAuthorized) {
                    SSWalletSdkManagerHolder.get().onError(
                        SSError(
                            `SSTransactionCardVO$1`.copyValueOf("", 57),
                            SSErrorType.SSErrorTypeBusiness,
                            `SSTransactionCardVO$1`.copyValueOf("", 75),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT),
                            null,
                            null
                        ), callback
                    )
                    return
                }
            }
        } catch (e: SSError) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 98),
                    SSErrorType.SSErrorTypeBusiness,
                    `SSTransactionCardVO$1`.copyValueOf("", 51),
                    null,
                    ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT),
                    null,
                    null
                ), callback
            )
            return
        }

        // The note is required at this step, so these length and pattern checks always apply; they
        // are the same as at entry.
        if (!StringFormatUtil.isEmptyString(vo.transferDetail?.transferNote)) {
            val transferNote = vo.transferDetail?.transferNote ?: ""
            if (transferNote.length > 140) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 104),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 46),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC_LENGTH,
                            `SSTransactionCardVO$1`.copyValueOf("", 96)
                        ),
                        null,
                        null
                    ), callback
                )
                return
            }
            if (!Regex(`SSTransactionCardVO$1`.copyValueOf("", 83)).matches(transferNote)) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 23),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 37),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC),
                        null,
                        null
                    ), callback
                )
                return
            }
        }

        // The description stays optional; when present it gets the same 140-character and pattern
        // rules.
        if (!StringFormatUtil.isEmptyString(vo.transferDetail?.transferDesc)) {
            val transferDesc = vo.transferDetail?.transferDesc ?: ""
            if (transferDesc.length > 140) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 70),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 72),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC_LENGTH,
                            `SSTransactionCardVO$1`.copyValueOf("", 6)
                        ),
                        null,
                        null
                    ), callback
                )
                return
            }
            if (!Regex(`SSTransactionCardVO$1`.copyValueOf("", 59)).matches(transferDesc)) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 79),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 83),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_TRANSFER_NOTE_OR_DESC),
                        null,
                        null
                    ), callback
                )
                return
            }
        }

        // All checks passed; transfer is called with PerformTransferCallback, which carries the
        // listener and this manager.
        DuitNowService.sharedInstance.transfer(activity, vo, PerformTransferCallback(callback, task))
    }

    /**
     * The lightest of the validators. vo.amount is optional and only has to parse as a Long when
     * given; no sign or limit check happens in this method.
     */
    private fun checkTransferAmount(
        vo: SSDuitNowTransferModelVO,
        task: DuitNowTransferManager,
        callback: SSWalletSdkListener,
        activity: Activity
    ) {
        ContextProvider.getLogger()?.run {
            if (isDebugEnabled) {
                info(`SSTransactionCardVO$1`.copyValueOf("", 72))
            }
        }

        // Example: an empty amount goes straight to requestP2pQr, while "abc" stops here.
        if (!StringFormatUtil.isEmptyString(vo.amount) && !isNumeric(vo.amount)) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 89),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    `SSTransactionCardVO$1`.copyValueOf("", 76),
                    null,
                    null,
                    null,
                    null
                ), callback
            )
            return
        }

        // PrepareTransferCallback receives the listener and this manager.
        DuitNowService.sharedInstance.requestP2pQr(activity, vo, PrepareTransferCallback(callback, task))
    }

    /**
     * Logs and forwards only; bankCode is passed through unchecked.
     */
    private fun fetchProxy(
        activity: Activity,
        bankCode: String,
        callback: SSWalletSdkListener,
        task: DuitNowTransferManager
    ) {
        ContextProvider.getLogger()?.run {
            if (isDebugEnabled) {
                info(`SSTransactionCardVO$1`.copyValueOf("", 112))
            }
        }

        // ProxyFetchCallback receives the listener and this manager.
        DuitNowService.sharedInstance.listBanks(activity, bankCode, ProxyFetchCallback(callback, task))
    }

    /**
     * Logs and forwards only; value is passed through unchecked.
     */
    private fun queryProxy(
        activity: Activity,
        value: String,
        callback: SSWalletSdkListener,
        task: DuitNowTransferManager
    ) {
        ContextProvider.getLogger()?.run {
            if (isDebugEnabled) {
                info(`SSTransactionCardVO$1`.copyValueOf("", 55))
            }
        }

        // ProxyQueryCallback receives the listener and this manager.
        DuitNowService.sharedInstance.fetchRecentFavList(activity, value, ProxyQueryCallback(callback, task))
    }

    /**
     * Logs and forwards only; the model is not checked here.
     */
    private fun lookupProxy(
        activity: Activity,
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener,
        task: DuitNowTransferManager
    ) {
        ContextProvider.getLogger()?.run {
            if (isDebugEnabled) {
                info(`SSTransactionCardVO$1`.copyValueOf("", 68))
            }
        }

        // ProxyLookupCallback receives the listener and this manager.
        DuitNowService.sharedInstance.listProxies(activity, vo, ProxyLookupCallback(callback, task))
    }

    /**
     * Validates a proxy registration described by vo.selectedProxy. Required fields come first,
     * then only the New and Transfer registration types are accepted. A Transfer also needs the
     * existing proxy in the stored list. That proxy must not both sit at this wallet's bank and
     * allow maintenance, and it must not be inactive or suspended.
     */
    private fun validateProxyRegistration(
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener,
        task: DuitNowTransferManager,
        activity: Activity
    ) {
        ContextProvider.getLogger()?.run {
            if (isDebugEnabled) {
                info(`SSTransactionCardVO$1`.copyValueOf("", 58))
            }
        }

        // All three values come from selectedProxy; a null selectedProxy makes them all null, and
        // the required-field pass then reports them.
        val duitNowTransferType = vo.selectedProxy?.duitNowTransferType
        val regnType = vo.selectedProxy?.regnType
        val orgnRegnId = vo.selectedProxy?.orgnRegnId

        var invalidDetails = ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) `SSTransactionCardVO$1`.copyValueOf("", 40) else ""
        invalidDetails += if (regnType == null) `SSTransactionCardVO$1`.copyValueOf("", 8) else ""
        invalidDetails += if (duitNowTransferType == null) `SSTransactionCardVO$1`.copyValueOf("", 66) else ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.selectedProxy?.duitNowTransferValue)) `SSTransactionCardVO$1`.copyValueOf("", 107) else ""
        // orgnRegnId names the proxy being moved, so it is required only for the Transfer type.
        if (regnType == SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeTransfer) {
            invalidDetails += if (StringFormatUtil.isEmptyString(orgnRegnId)) `SSTransactionCardVO$1`.copyValueOf("", 27) else ""
        }

        if (!StringFormatUtil.isEmptyString(invalidDetails)) {
            invalidDetails = invalidDetails.substring(0, invalidDetails.length - 2)
            invalidDetails = "$invalidDetails"
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 67),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    `SSTransactionCardVO$1`.copyValueOf("", 54),
                    null,
                    null,
                    null,
                    invalidDetails
                ), callback
            )
            return
        }

        // A null regnType has already been refused above. This check rejects every other type,
        // including the maintenance types.
        if (regnType != SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeNew
            && regnType != SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeTransfer
        ) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 40),
                    SSErrorType.SSErrorTypeBusiness,
                    `SSTransactionCardVO$1`.copyValueOf("", 63),
                    null,
                    ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_REGISTRATION_TYPE_NOT_SUPPORTED),
                    null,
                    null
                ), callback
            )
            return
        }

        if (regnType == SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeTransfer) {
            // Finds the proxy to move in the stored list by regnId. With no stored list, the
            // result is null and the request fails.
            val proxy = task.proxies?.firstOrNull { it.regnId == orgnRegnId }
            if (proxy == null) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 70),
                        SSErrorType.SSErrorTypeBusiness,
                        `SSTransactionCardVO$1`.copyValueOf("", 82),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_NO_MATCHING_PROXY),
                        null,
                        null
                    ), callback
                )
                return
            }
            val walletConfig = WalletSessionCache.getInstance().getWalletConfig()
            // Kotlin's String?.equals treats two nulls as equal, so a proxy with no bank code
            // matches a config with no duitNowBankCode. A proxy at this wallet's bank that also
            // allows maintenance is rejected as already linked.
            if (proxy.bankDetail?.bankCode.equals(walletConfig?.duitNowBankCode, ignoreCase = false)
                && proxy.isAllowMaintenance
            ) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 76),
                        SSErrorType.SSErrorTypeBusiness,
                        `SSTransactionCardVO$1`.copyValueOf("", 18),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_PROXY_ALREADY_LINKED),
                        null,
                        null
                    ), callback
                )
                return
            }
            // Three statuses block a move; every other status is let through.
            if (proxy.proxyStatus == SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusInactive
                || proxy.proxyStatus == SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspended
                || proxy.proxyStatus == SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspendedByBank
            ) {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 95),
                        SSErrorType.SSErrorTypeBusiness,
                        `SSTransactionCardVO$1`.copyValueOf("", 124),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_PROXY_STATUS_NOT_ALLOWED),
                        null,
                        null
                    ), callback
                )
                return
            }
        }

        // ProxyRegistrationCallback receives the listener and this manager.
        DuitNowService.sharedInstance.registerProxy(activity, vo, ProxyRegistrationCallback(callback, task))
    }

    /**
     * Validates maintenance of an existing proxy. The regnId must be in the stored list, and that
     * proxy must allow maintenance and sit at this wallet's DuitNow bank. Its status must not be
     * suspended by the bank, and the requested regnType must suit the current status.
     */
    private fun validateProxyMaintenance(
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener,
        task: DuitNowTransferManager,
        activity: Activity
    ) {
        ContextProvider.getLogger()?.run {
            if (isDebugEnabled) {
                info(`SSTransactionCardVO$1`.copyValueOf("", 31))
            }
        }

        val regnId = vo.selectedProxy?.regnId
        val regnType = vo.selectedProxy?.regnType

        // Same collect-then-report scheme; only the card id, regnId and regnType are required.
        var invalidDetails = ""
        invalidDetails += if (StringFormatUtil.isEmptyString(vo.selectedWalletCard?.cardId)) `SSTransactionCardVO$1`.copyValueOf("", 77) else ""
        invalidDetails += if (StringFormatUtil.isEmptyString(regnId)) `SSTransactionCardVO$1`.copyValueOf("", 46) else ""
        invalidDetails += if (regnType == null) `SSTransactionCardVO$1`.copyValueOf("", 123) else ""

        if (!StringFormatUtil.isEmptyString(invalidDetails)) {
            invalidDetails = invalidDetails.substring(0, invalidDetails.length - 2)
            invalidDetails = "$invalidDetails"
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 54),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    `SSTransactionCardVO$1`.copyValueOf("", 17),
                    null,
                    null,
                    null,
                    invalidDetails
                ), callback
            )
            return
        }

        // Matching is by regnId alone; if the list holds duplicates, the first one wins.
        val proxy = task.proxies?.firstOrNull { it.regnId == regnId }
        if (proxy == null) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 11),
                    SSErrorType.SSErrorTypeBusiness,
                    `SSTransactionCardVO$1`.copyValueOf("", 78),
                    null,
                    ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_NO_MATCHING_PROXY),
                    null,
                    null
                ), callback
            )
            return
        }

        // This flag is checked before the type and bank checks, so a proxy that disallows
        // maintenance fails here whatever was asked.
        if (!proxy.isAllowMaintenance) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 117),
                    SSErrorType.SSErrorTypeBusiness,
                    `SSTransactionCardVO$1`.copyValueOf("", 63),
                    null,
                    ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_MAINTAINENCE_NOT_ALLOWED),
                    null,
                    null
                ), callback
            )
            return
        }

        // Only the four maintenance types pass; New and Transfer are refused here.
        if (regnType != SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeDeactivate
            && regnType != SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeSuspend
            && regnType != SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeReactivate
            && regnType != SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeAmend
        ) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 33),
                    SSErrorType.SSErrorTypeBusiness,
                    `SSTransactionCardVO$1`.copyValueOf("", 110),
                    null,
                    ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_REGISTRATION_TYPE_NOT_SUPPORTED),
                    null,
                    null
                ), callback
            )
            return
        }

        val walletConfig = WalletSessionCache.getInstance().getWalletConfig()
        // Unlike registration, maintenance requires the proxy to be at the wallet's own bank. Two
        // nulls count as equal here as well.
        if (!proxy.bankDetail?.bankCode.equals(walletConfig?.duitNowBankCode, ignoreCase = false)) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 49),
                    SSErrorType.SSErrorTypeBusiness,
                    `SSTransactionCardVO$1`.copyValueOf("", 62),
                    null,
                    ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_INVALID_BANK_CODE),
                    null,
                    null
                ), callback
            )
            return
        }

        // Suspended-by-bank blocks every maintenance type before the per-type status rules run.
        if (proxy.proxyStatus == SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspendedByBank) {
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 14),
                    SSErrorType.SSErrorTypeBusiness,
                    `SSTransactionCardVO$1`.copyValueOf("", 56),
                    null,
                    ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_PROXY_STATUS_NOT_ALLOWED),
                    null,
                    null
                ), callback
            )
            return
        }

        // Allowed current status for each action: Deactivate from Active or Suspended, Suspend
        // from Active only, Reactivate from Suspended only. Example: reactivating an Active proxy
        // fails.
        when (regnType) {
            SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeDeactivate -> {
                if (proxy.proxyStatus != SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive
                    && proxy.proxyStatus != SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspended
                ) {
                    SSWalletSdkManagerHolder.get().onError(
                        SSError(
                            `SSTransactionCardVO$1`.copyValueOf("", 93),
                            SSErrorType.SSErrorTypeBusiness,
                            `SSTransactionCardVO$1`.copyValueOf("", 7),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_PROXY_STATUS_NOT_ALLOWED),
                            null,
                            null
                        ), callback
                    )
                    return
                }
            }
            SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeSuspend -> {
                if (proxy.proxyStatus != SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusActive) {
                    SSWalletSdkManagerHolder.get().onError(
                        SSError(
                            `SSTransactionCardVO$1`.copyValueOf("", 103),
                            SSErrorType.SSErrorTypeBusiness,
                            `SSTransactionCardVO$1`.copyValueOf("", 62),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_PROXY_STATUS_NOT_ALLOWED),
                            null,
                            null
                        ), callback
                    )
                    return
                }
            }
            SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeReactivate -> {
                if (proxy.proxyStatus != SSMobileWalletCoreEnumType.DuitNowNadProxyStatus.DuitNowNadProxyStatusSuspended) {
                    SSWalletSdkManagerHolder.get().onError(
                        SSError(
                            `SSTransactionCardVO$1`.copyValueOf("", 118),
                            SSErrorType.SSErrorTypeBusiness,
                            `SSTransactionCardVO$1`.copyValueOf("", 40),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_PROXY_STATUS_NOT_ALLOWED),
                            null,
                            null
                        ), callback
                    )
                    return
                }
            }
            SSMobileWalletCoreEnumType.DuitNowNadRegnType.DuitNowNadRegnTypeAmend -> {
                // An amendment must point to another account of the same bank
                val accountNo = proxy.accountNo
                // The card is looked up again only to read its walletAccountNo.
                val walletCard = WalletSdkHolder.getInstance().findWalletCardById(vo.selectedWalletCard?.cardId.toString())
                // Rejects when the proxy already points at this card's walletAccountNo, or when
                // its bank differs from the config bank. Two null account numbers count as equal
                // and are rejected.
                if (accountNo.equals(walletCard?.walletAccountNo, ignoreCase = false)
                    || !proxy.bankDetail?.bankCode.equals(
                        WalletSessionCache.getInstance().getWalletConfig()?.duitNowBankCode, ignoreCase = false
                    )
                ) {
                    SSWalletSdkManagerHolder.get().onError(
                        SSError(
                            `SSTransactionCardVO$1`.copyValueOf("", 17),
                            SSErrorType.SSErrorTypeBusiness,
                            `SSTransactionCardVO$1`.copyValueOf("", 50),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_PROXY_STATUS_NOT_ALLOWED),
                            null,
                            null
                        ), callback
                    )
                    return
                }
            }
            else -> {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 43),
                        SSErrorType.SSErrorTypeBusiness,
                        `SSTransactionCardVO$1`.copyValueOf("", 61),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_REGISTRATION_TYPE_NOT_SUPPORTED),
                        null,
                        null
                    ), callback
                )
                return
            }
        }

        // ProxyMaintenanceCallback receives the listener and this manager.
        DuitNowService.sharedInstance.maintainProxy(activity, vo, ProxyMaintenanceCallback(callback, task))
    }

    /**
     * Validates a favourite action according to its type. Create needs a nickname, transfer type
     * and value, plus a bank code and account type for account numbers or a country code for
     * passports. Update needs a favId other than -1 and a nickname. Delete needs only a favId
     * other than -1.
     */
    private fun validateFavouriteAction(
        vo: SSDuitNowTransferModelVO,
        callback: SSWalletSdkListener,
        activity: Activity,
        task: DuitNowTransferManager
    ) {
        ContextProvider.getLogger()?.run {
            if (isDebugEnabled) {
                info(`SSTransactionCardVO$1`.copyValueOf("", 76))
            }
        }

        val duitNowTransferType = vo.favouriteDetail?.duitNowTransferType
        val passportIssuingCountryCode = vo.favouriteDetail?.passportIssuingCountryCode

        var invalidDetails = ""
        // The first pass demands fields for Create, Update and Delete only; every other action
        // type adds nothing and reaches the second when below.
        when (vo.favouriteActionType) {
            SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeCreate -> {
                invalidDetails += if (StringFormatUtil.isEmptyString(vo.favouriteDetail?.favNickName)) `SSTransactionCardVO$1`.copyValueOf("", 92) else ""
                invalidDetails += if (duitNowTransferType == null) `SSTransactionCardVO$1`.copyValueOf("", 32) else ""
                invalidDetails += if (StringFormatUtil.isEmptyString(vo.favouriteDetail?.duitNowTransferValue)) `SSTransactionCardVO$1`.copyValueOf("", 23) else ""
                when (duitNowTransferType) {
                    SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypeAccNo -> {
                        invalidDetails += if (StringFormatUtil.isEmptyString(vo.favouriteDetail?.bankDetail?.bankCode)) `SSTransactionCardVO$1`.copyValueOf("", 97) else ""
                        invalidDetails += if (vo.favouriteDetail?.duitNowAccountType == null) `SSTransactionCardVO$1`.copyValueOf("", 119) else ""
                    }
                    SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypePassport -> {
                        invalidDetails += if (StringFormatUtil.isEmptyString(passportIssuingCountryCode)) `SSTransactionCardVO$1`.copyValueOf("", 41) else ""
                    }
                    else -> {
                    }
                }
            }
            SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeUpdate -> {
                // Only -1 counts as missing; 0 or any other value passes. With a null
                // favouriteDetail the comparison is false, so this piece is not added.
                invalidDetails += if (vo.favouriteDetail?.favId == -1) `SSTransactionCardVO$1`.copyValueOf("", 38) else ""
                invalidDetails += if (StringFormatUtil.isEmptyString(vo.favouriteDetail?.favNickName)) `SSTransactionCardVO$1`.copyValueOf("", 24) else ""
            }
            SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeDelete -> {
                invalidDetails += if (vo.favouriteDetail?.favId == -1) `SSTransactionCardVO$1`.copyValueOf("", 113) else ""
            }
            else -> {
            }
        }

        // Same two-character cut and single-alert report as the other validators.
        if (!StringFormatUtil.isEmptyString(invalidDetails)) {
            invalidDetails = invalidDetails.substring(0, invalidDetails.length - 2)
            invalidDetails = "$invalidDetails"
            SSWalletSdkManagerHolder.get().onError(
                SSError(
                    `SSTransactionCardVO$1`.copyValueOf("", 5),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    `SSTransactionCardVO$1`.copyValueOf("", 10),
                    null,
                    null,
                    null,
                    invalidDetails
                ), callback
            )
            return
        }

        // Second pass: the three-letter country code rule applies only to Create, and Unknown is
        // rejected here. Action types without a branch go straight to manageFavourite.
        when (vo.favouriteActionType) {
            SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeCreate -> {
                // The issuing country code must be three letters
                if (duitNowTransferType == SSMobileWalletCoreEnumType.DuitNowTransferType.DuitNowTransferTypePassport
                    && passportIssuingCountryCode != null
                ) {
                    if (passportIssuingCountryCode.length != 3 || !passportIssuingCountryCode.all { it.isLetter() }) {
                        SSWalletSdkManagerHolder.get().onError(
                            SSError(
                                `SSTransactionCardVO$1`.copyValueOf("", 66),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                `SSTransactionCardVO$1`.copyValueOf("", 43),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_COUNTRY_CODE),
                                null,
                                null
                            ), callback
                        )
                        return
                    }
                }
            }
            // Unknown added nothing in the first pass, so it is caught here instead.
            SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeUnknown -> {
                SSWalletSdkManagerHolder.get().onError(
                    SSError(
                        `SSTransactionCardVO$1`.copyValueOf("", 28),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        `SSTransactionCardVO$1`.copyValueOf("", 80),
                        null,
                        ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_FAVOURITE_ACTION_TYPE),
                        null,
                        null
                    ), callback
                )
                return
            }
            else -> {
            }
        }

        // FavouriteActionCallback receives the listener and this manager.
        DuitNowService.sharedInstance.manageFavourite(activity, vo, FavouriteActionCallback(callback, task))
    }

    /**
     * Posts the response to the listener through SharedHandler.runOnUiThread; code outside the
     * class reaches it through dispatchResponse.
     */
    private fun onResponse(response: SSResponseVO?, callback: SSWalletSdkListener) {
        SharedHandler.runOnUiThread { callback.onResponseCompleted(response) }
    }

    /**
     * Logs the formatted code and message when error logging is on, then posts the error the same
     * way responses are posted.
     */
    private fun onError(error: SSError?, callback: SSWalletSdkListener) {
        ContextProvider.getLogger()?.run {
            if (isErrorEnabled) {
                this.error(ErrorMessageFormatter.format(error!!.code, error.message))
            }
        }
        SharedHandler.runOnUiThread { callback.onError(error) }
    }

    /**
     * Posts shouldEnterDetails with the model through SharedHandler.runOnUiThread; code outside
     * the class reaches it through dispatchEntry.
     */
    private fun onEntry(vo: SSDuitNowTransferModelVO?, callback: SSWalletSdkDuitNowTransferListener) {
        SharedHandler.runOnUiThread { callback.shouldEnterDetails(vo) }
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes what later
     * registration and maintenance lookups see.
     */
    fun getProxies(): ArrayList<SSProxyVO>? {
        return proxies
    }

    /**
     * True when the text parses as a Long. Examples: "1500" and "-5" give true; "15.00", "abc" and
     * a 20-digit number beyond the Long range give false.
     */
    private fun isNumeric(value: String?): Boolean {
        return try {
            value!!.toLong()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Reports the flag as last set by setLoaded, or false after reset.
     */
    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * Replaces the list that registration and maintenance search; passing null clears it.
     */
    fun setProxies(list: ArrayList<SSProxyVO>?) {
        proxies = list
    }

    /**
     * Sets the flag returned by isLoaded; this class never sets it to true itself.
     */
    fun setLoaded(value: Boolean) {
        loaded = value
    }

    /**
     * Holds the shared instance and the static entry points that reach this class's private
     * members.
     */
    companion object {
        /**
         * Read by init as well, which refuses any construction once this is set.
         */
        private var currentInstance: DuitNowTransferManager? = null

        /**
         * Creates the instance on first use, with one check outside and one inside a lock on the
         * class, so the lock is taken only while the instance is still null.
         */
        @JvmStatic
        val instance: DuitNowTransferManager
            get() {
                if (currentInstance == null) {
                    synchronized(DuitNowTransferManager::class.java) {
                        // A thread that waited for the lock finds the instance the first thread
                        // created and does not build another, which would also fail the init
                        // assertion.
                        if (currentInstance == null) {
                            currentInstance = DuitNowTransferManager()
                        }
                    }
                }
                return currentInstance!!
            }

        // Entry points for the DuitNow callbacks
        @JvmStatic
        fun resetState(manager: DuitNowTransferManager) {
            // Clears the entry model, proxy list and loaded flag without cancelling any task.
            manager.reset()
        }

        @JvmStatic
        fun dispatchError(manager: DuitNowTransferManager, error: SSError?, callback: SSWalletSdkListener) {
            // Gives code outside the class access to the private onError, so errors are logged and
            // posted to the listener.
            manager.onError(error, callback)
        }

        @JvmStatic
        fun dispatchResponse(manager: DuitNowTransferManager, response: SSResponseVO?, callback: SSWalletSdkListener) {
            // Gives code outside the class access to the private onResponse.
            manager.onResponse(response, callback)
        }

        @JvmStatic
        fun dispatchEntry(
            manager: DuitNowTransferManager,
            vo: SSDuitNowTransferModelVO?,
            callback: SSWalletSdkDuitNowTransferListener
        ) {
            // Gives code outside the class access to the private onEntry.
            manager.onEntry(vo, callback)
        }

        @JvmStatic
        fun setTransferModel(manager: DuitNowTransferManager, vo: SSDuitNowTransferModelVO?) {
            // Besides reset, this is the only writer of transferModel; the stored model becomes
            // the reference that checkTransferDetails compares the transfer request against.
            manager.transferModel = vo
        }
    }
}
