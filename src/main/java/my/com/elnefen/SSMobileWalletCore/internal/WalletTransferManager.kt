/*
 * Validates wallet transfer requests (money requests, transfers, contact verification, barcode
 * scans and request history) on one background thread. It then turns the SDK value objects into
 * DAO request models, sends them through ServiceDispatcher, and maps each DAO response into a new
 * value object for the caller's ResultListener. fetchWalletTransfers, processBarcode and the start
 * methods queue a companion validator on the executor. A validator either reports the first
 * failing rule through WalletSdkController.handleError and returns, or calls the matching service
 * method on the singleton with a handler that wraps the SDK listener. The singleton keeps state
 * between calls: handleQrCode stores scanned wallet id, name and mobile number for
 * validateBarcode, pendingTask holds the latest submission, and every failure callback writes the
 * shared error field. After an approved transfer, the response mapping updates cached card
 * balances and the recent-user list in SessionStore.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferRequestDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProfileSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferEventDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferRequestDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO
import org.junit.Assert
import android.app.Activity
import java.text.NumberFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.ConsumerQRDynamicTemplate
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWalletTransferListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO

/**
 * Reach it through getInstance or sharedInstance. Both init blocks assert that no instance is
 * stored yet, so constructing another one after the singleton exists fails with an AssertionError.
 */
class WalletTransferManager : BaseServiceHandler() {
    companion object {
        /**
         * Holds the lazily created singleton. It stays null until the first getInstance call and
         * is only assigned inside getInstance.
         */
        private var instance: WalletTransferManager? = null

        /**
         * Same lookup as getInstance, but an SdkRuntimeError04 raised while obtaining the instance
         * becomes a null result, so callers of this variant must handle null.
         */
        @JvmStatic fun sharedInstance(): WalletTransferManager? {
            return try {
                getInstance()
            } catch (ex: SdkRuntimeError04) {
                null
            }
        }

        /**
         * Double-checked creation. The unlocked null test skips the lock once the singleton
         * exists. The second test inside the lock stops two threads that both saw null from each
         * constructing a manager; the second construction would also fail the init assertions.
         */
        @JvmStatic fun getInstance(): WalletTransferManager {
            if (instance == null) {
                synchronized(WalletTransferManager::class.java) {
                    if (instance == null) {
                        instance = WalletTransferManager()
                    }
                }
            }
            // Non-null here because either the first check found an instance or the locked block
            // just assigned one.
            return instance!!
        }

        // Entry points for the transfer handlers
        @JvmStatic fun dispatchResponse(manager: WalletTransferManager, response: SSResponseVO?, listener: SSWalletSdkListener) =
            manager.notifyResponse(response, listener)

        /**
         * Forwards to reportError, which logs the error code and message when error logging is on
         * and then delivers the error to the listener on the UI thread.
         */
        @JvmStatic fun dispatchError(manager: WalletTransferManager, error: SSError?, listener: SSWalletSdkListener) =
            manager.reportError(error, listener)

        /**
         * Starting value of each validator's accumulated error text, and the piece appended when a
         * check passes.
         */
        private const val EMPTY_PLACEHOLDER = ""
        /**
         * Appended to the trimmed error code before it is reported, and used as the prefix of
         * debug log messages.
         */
        private const val EMPTY_FALLBACK = ""

        // The validators below run on the executor thread before the request is handed to the processor.
        private fun validateFetch(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            // Checks a detail lookup. When a P2P detail is present, its transfer request id must
            // be non-empty; otherwise, when an event detail is present, its event id must be
            // non-empty. With neither present, no rule applies and the lookup proceeds. A failure
            // is an input validation alert carrying only the trimmed error code and no localized
            // message. A pass calls fetchRequestHistoryDetail with a WalletTransferHandlerAlt
            // built from the listener and the manager.
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 51))
            }
            // Error text is built by appending one decoded piece per failed rule, so several
            // failures can be reported together; in this method each branch has one rule.
            var isBlank = EMPTY_PLACEHOLDER
            if (input.getP2pDetail() != null) {
                if (StringFormatUtil.isEmptyString(
                        input.getP2pDetail()?.getTransferRequestDetail()?.getTransferRequestId()
                    )
                ) {
                    isBlank += StringDecoder.copyValueOf("", 68)
                }
            } else if (input.getEventDetail() != null) {
                if (StringFormatUtil.isEmptyString(input.getEventDetail()?.getEventId())) {
                    isBlank += StringDecoder.copyValueOf("", 34)
                }
            }
            // The accumulated text decides the outcome: once any piece has been appended, the
            // request is rejected and the service is not called.
            if (!StringFormatUtil.isEmptyString(isBlank)) {
                // The underlying code is the accumulated text minus its last two characters; a
                // 20-character text yields an 18-character code. Every validator trims the same
                // way before reporting.
                var underlyingCode = isBlank.substring(0, isBlank.length - 2)
                underlyingCode += EMPTY_FALLBACK
                // Failures are handed to WalletSdkController.handleError together with the
                // caller's listener, and the method then ends without contacting the service.
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 12),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 49),
                            null, null, null, underlyingCode
                        ), listener
                    )
            } else {
                // The request goes to the singleton from getInstance; the manager passed in is
                // only handed to the result handler.
                WalletTransferManager.getInstance()
                    .fetchRequestHistoryDetail(
                        activity,
                        input,
                        WalletTransferHandlerAlt(listener, sdkController)
                    )
            }
        }

        private fun validateRequest(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            // Checks a money request before requestP2P; rules run in order and the first failure
            // returns. A selected card id is required. With a P2P list, wallet ids must be unique,
            // every amount must parse as a whole number, and no entry may target the session
            // customer. Without one, an event list is required, and each event is checked for
            // unique wallet ids and valid amounts, with its total written back. Finally, a
            // grant-money card that is not P2P-enabled is rejected.
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 120))
            }
            var errMsg = EMPTY_PLACEHOLDER
            if (StringFormatUtil.isEmptyString(input.getSelectedWalletCard()?.cardId)) {
                errMsg += StringDecoder.copyValueOf("", 20)
            }

            // Unlike validateFetch, this failure also carries the localized invalid-input message,
            // which is null when SdkRuntime.appContext is not set.
            if (!StringFormatUtil.isEmptyString(errMsg)) {
                var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                underlyingCode += EMPTY_FALLBACK
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 43),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 83),
                            null,
                            SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT), null,
                            underlyingCode
                        ), listener
                    )
                return
            }
            // The P2P list takes precedence: when it is non-null, the event list is not examined
            // at all.
            if (input.getP2pList() != null) {
                val walletIdList = input.getP2pList()
                    ?.map { it.userProfile?.profileSettings?.walletId }
                // Duplicates are found by comparing the list size with the size of its set: wallet
                // ids [A, B, A] give sizes 3 and 2, so the request is rejected. Entries without a
                // wallet id all map to null, so two of them also count as duplicates.
                if (walletIdList?.size != walletIdList?.toSet()?.size) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 44),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 123),
                                null,
                                SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR), null, null
                            ), listener
                        )
                    return
                }

                // Amounts must pass isNumeric, which parses them as a Long: "250" passes, while
                // "250.50" or a missing amount fails.
                for (request in input.getP2pList().orEmpty()) {
                    if (!sdkController.isNumeric(request.amount)) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 47),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 101),
                                    null,
                                    SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT_EMV), null, null
                                ), listener
                            )
                        return
                    }
                    // The channel type is written into the caller's own entry while iterating, so
                    // entries before a rejected amount have already been changed when the error is
                    // reported.
                    request.channelType = SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferP2P
                }

                var ownAccount: SSWalletTransferDetailVO? = null
                for (candidate in input.getP2pList().orEmpty()) {
                    // An entry whose wallet id equals the session store's customer name is the
                    // caller's own wallet; the first such match is enough to reject the request.
                    if (candidate.userProfile?.profileSettings?.walletId == SessionStore.getInstance().getCustomerName()) {
                        ownAccount = candidate
                        break
                    }
                }
                if (ownAccount != null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 90),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 7),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACC_NOT_ALLOWED_REQUEST_MONEY), null, null
                            ), listener
                        )
                    return
                }
            } else {
                // With neither a P2P list nor an event list there is nothing to request, so the
                // empty-listing alert is raised.
                if (input.getEventList() == null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 62),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 94),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_EMPTY_LISTING), null, null
                            ), listener
                        )
                    return
                }
                for (event in input.getEventList().orEmpty()) {
                    val walletIdList = event.p2pList?.map { it.userProfile?.profileSettings?.walletId }
                    // Duplicates are checked per event only, so the same wallet id may appear in
                    // two different events. An event with a null P2P list gives null on both sides
                    // of the comparison and passes.
                    if (walletIdList?.size != walletIdList?.toSet()?.size) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 8),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 73),
                                    null,
                                    SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR), null, null
                                ), listener
                            )
                        return
                    }
                    // Running total of this event's amounts, accumulated as a Double from the
                    // amount strings.
                    var totalAmount = 0.0
                    for (request in event.p2pList.orEmpty()) {
                        // An empty or missing amount is rejected with the zero-amount alert unless
                        // the entry's wallet id equals the input's walletId.
                        if (request.amount == "" || request.amount == null) {
                            if (request.userProfile?.profileSettings?.walletId != input.walletId) {
                                WalletSdkController.getInstance()
                                    .handleError(
                                        SSError(
                                            StringDecoder.copyValueOf("", 15),
                                            SSErrorType.SSErrorTypeInputValidationAlert,
                                            StringDecoder.copyValueOf("", 84),
                                            null,
                                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT), null, null
                                        ), listener
                                    )
                                return
                            }
                        }
                        // Same whole-number rule as for the plain P2P list, applied to every entry
                        // of every event.
                        if (!sdkController.isNumeric(request.amount)) {
                            WalletSdkController.getInstance()
                                .handleError(
                                    SSError(
                                        StringDecoder.copyValueOf("", 65),
                                        SSErrorType.SSErrorTypeInputValidationAlert,
                                        StringDecoder.copyValueOf("", 69),
                                        null,
                                        SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT_EMV), null, null
                                    ), listener
                                )
                            return
                        }
                        request.channelType = SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferP2P
                        totalAmount += request.amount?.toDouble() ?: 0.0
                        // Logs the running total formatted by the default-locale integer
                        // NumberFormat, with every match of a decoded pattern removed. That format
                        // rounds to a whole number and adds grouping separators, so 1500.0 becomes
                        // "1,500" in an English locale.
                        WalletCoreInitializer.getCoreLogger()?.debug(
                            EMPTY_FALLBACK
                                + Regex(StringDecoder.copyValueOf("", 100))
                                .replace(NumberFormat.getIntegerInstance().format(totalAmount), "")
                        )
                    }
                    // The computed total replaces any event amount the caller supplied, using the
                    // same formatting and pattern removal as the log line, so requestP2P sends
                    // this derived value.
                    event.eventAmount =
                        Regex(StringDecoder.copyValueOf("", 75))
                            .replace(NumberFormat.getIntegerInstance().format(totalAmount), "")
                }
            }

            // The account type comes from the card cached in WalletSdkHolder, not from the input.
            // When the card id is missing or no cached card matches, the type stays null and the
            // grant-money rule below does not apply.
            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            if (input.getSelectedWalletCard()?.cardId != null) {
                val selectedCard = WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
                if (selectedCard != null) {
                    cardAccountType = selectedCard.cardAccountType
                }
            }

            // Rejects only when all three hold: the cached card is a grant-money card, the input
            // has a selected card, and that input card's isEnabledP2P flag is false.
            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 78),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 91),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            // Reached only after every rule passed; the outcome goes to a
            // WalletTransferHandlerSecond wrapping the listener and manager.
            WalletTransferManager.getInstance()
                .requestP2P(
                    activity,
                    input,
                    WalletTransferHandlerSecond(listener, sdkController)
                )
        }

        private fun validateP2pRequest(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            // Checks a transfer before transferP2P, choosing rules by whether the first P2P entry
            // carries a transfer request detail. With a detail, the call answers an existing
            // request: card id, request id and status are required, the card must be cached, and
            // an approval needs a positive balance. Without one it is a direct transfer: card id
            // and a first amount are required, the card must be cached, each amount must be
            // numeric and covered by the balance, and no entry may be the customer's own wallet.
            // Both paths then apply the grant-money rule.
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 97))
            }
            // Only the first entry decides the branch and supplies the request fields checked
            // below.
            val transferRequest = input.getP2pList()?.get(0)
            val detailRequest = transferRequest?.transferRequestDetail
            if (detailRequest != null) {
                var errMsg = EMPTY_PLACEHOLDER
                // Up to three pieces can accumulate here, one per missing field, so one reported
                // code can combine several failed checks.
                errMsg += if (StringFormatUtil.isEmptyString(input.getSelectedWalletCard()?.cardId)
                ) StringDecoder.copyValueOf("", 76) else EMPTY_PLACEHOLDER
                errMsg += if (StringFormatUtil.isEmptyString(
                        input.getP2pList()?.get(0)?.transferRequestDetail?.transferRequestId
                    )
                ) StringDecoder.copyValueOf("", 3) else EMPTY_PLACEHOLDER
                errMsg += if (input.getP2pList()?.get(0)?.transferRequestDetail?.transferRequestStatus == null
                ) StringDecoder.copyValueOf("", 23) else EMPTY_PLACEHOLDER

                if (!StringFormatUtil.isEmptyString(errMsg)) {
                    var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                    underlyingCode += EMPTY_FALLBACK
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 84),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 98),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT), null,
                                underlyingCode
                            ), listener
                        )
                    return
                }

                var targetCard: SSWalletCardVO? = null
                if (input.getSelectedWalletCard()?.cardId != null) {
                    targetCard = WalletSdkHolder.getInstance()
                        .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
                }
                // A card id that is present but not found in WalletSdkHolder is reported as an
                // inner SDK error rather than as invalid input.
                if (targetCard == null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 63),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 72),
                                null,
                                SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR), null, null
                            ), listener
                        )
                    return
                }

                // An SSError raised while reading the configuration or balances is caught here,
                // which skips the balance rule and lets validation continue.
                try {
                    val econvertSetting = SessionStore.getInstance()
                        .getWalletConfig()
                        ?.partnerWalletAccFeatureConfig
                        ?.isMultiplePremiumCardSharedBalance
                    val ecouponsSetting = SessionStore.getInstance()
                        .getWalletConfig()
                        ?.partnerWalletAccFeatureConfig
                        ?.isMultiplePremiumCardPartitionBalance
                    // Balances are held as strings and converted with toLong; a missing card or
                    // balance counts as 0.
                    var controlledBalance = input.getSelectedWalletCard()?.cardId
                        ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                        ?.cardBalance
                        ?.toLong() ?: 0L

                    // Frozen balance is added only when both partner wallet flags are exactly
                    // TRUE; a null or false flag leaves the card balance alone. Example: card
                    // balance 300 and frozen balance 200 give 500 with both flags set, and 300
                    // otherwise.
                    if (java.lang.Boolean.TRUE == econvertSetting
                        && java.lang.Boolean.TRUE == ecouponsSetting
                    ) {
                        val securedBalance = input.getSelectedWalletCard()?.cardId
                            ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                            ?.frozenBalance
                            ?.toLong() ?: 0L
                        controlledBalance += securedBalance
                    }

                    // Only an approval has to be funded. With status approve and a balance of 0 or
                    // less, the business error is raised; any other status passes regardless of
                    // balance.
                    if (
                        input.getP2pList()?.get(0)?.transferRequestDetail?.transferRequestStatus
                            == SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove
                        && controlledBalance <= 0L
                    ) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 56),
                                    SSErrorType.SSErrorTypeBusiness,
                                    StringDecoder.copyValueOf("", 91),
                                    null,
                                    SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_TRANSFER), null,
                                    null
                                ), listener
                            )
                        return
                    }
                } catch (ignored: SSError) {
                }
            } else {
                // Direct transfer: here only the first entry's amount is checked for presence; the
                // loop below checks the format of every amount.
                var errMsg = EMPTY_PLACEHOLDER
                errMsg += if (StringFormatUtil.isEmptyString(input.getSelectedWalletCard()?.cardId)
                ) StringDecoder.copyValueOf("", 59) else EMPTY_PLACEHOLDER
                errMsg += if (input.getP2pList()?.get(0)?.amount == null) StringDecoder.copyValueOf("", 39) else EMPTY_PLACEHOLDER

                if (!StringFormatUtil.isEmptyString(errMsg)) {
                    var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                    underlyingCode += EMPTY_FALLBACK
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 113),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 15),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT), null,
                                underlyingCode
                            ), listener
                        )
                    return
                }
                var targetCard: SSWalletCardVO? = null
                if (input.getSelectedWalletCard()?.cardId != null) {
                    targetCard = WalletSdkHolder.getInstance()
                        .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
                }
                if (targetCard == null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 57),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 45),
                                null,
                                SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR), null, null
                            ), listener
                        )
                    return
                }
                // Each entry's amount must be numeric and no larger than the available balance
                // computed for it below.
                for (request in input.getP2pList().orEmpty()) {
                    if (!sdkController.isNumeric(request.amount)) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 33),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 4),
                                    null,
                                    SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_AMOUNT_EMV), null, null
                                ), listener
                            )
                        return
                    }
                    // As in the request branch, an SSError during the balance check is swallowed
                    // and the loop moves on to the next entry.
                    try {
                        val econvertSetting = SessionStore.getInstance()
                            .getWalletConfig()
                            ?.partnerWalletAccFeatureConfig
                            ?.isMultiplePremiumCardSharedBalance
                        val ecouponsSetting = SessionStore.getInstance()
                            .getWalletConfig()
                            ?.partnerWalletAccFeatureConfig
                            ?.isMultiplePremiumCardPartitionBalance
                        if (
                            java.lang.Boolean.TRUE == econvertSetting
                            && java.lang.Boolean.TRUE == ecouponsSetting
                        ) {
                            val coreBalance = input.getSelectedWalletCard()?.cardId
                                ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                                ?.cardBalance
                                ?.toLong() ?: 0L
                            val securedBalance = input.getSelectedWalletCard()?.cardId
                                ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                                ?.frozenBalance
                                ?.toLong() ?: 0L
                            // With both flags set, the available balance is card plus frozen
                            // balance. The transfer fails when it is 0 or less, or smaller than
                            // the amount: 300 + 200 = 500 is rejected against 600 and passes
                            // against 500.
                            val availableBalance = coreBalance + securedBalance
                            if (
                                availableBalance <= 0L
                                || availableBalance < (request.amount?.toLong() ?: 0L)
                            ) {
                                WalletSdkController.getInstance()
                                    .handleError(
                                        SSError(
                                            StringDecoder.copyValueOf("", 47),
                                            SSErrorType.SSErrorTypeBusiness,
                                            StringDecoder.copyValueOf("", 1),
                                            null,
                                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_TRANSFER), null,
                                            null
                                        ), listener
                                    )
                                return
                            }
                        } else {
                            // Without both flags only the card balance counts: 300 against an
                            // amount of 400 is rejected.
                            val availableBalance = input.getSelectedWalletCard()?.cardId
                                ?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
                                ?.cardBalance
                                ?.toLong() ?: 0L
                            if (
                                availableBalance <= 0L
                                || availableBalance < (request.amount?.toLong() ?: 0L)
                            ) {
                                WalletSdkController.getInstance()
                                    .handleError(
                                        SSError(
                                            StringDecoder.copyValueOf("", 9),
                                            SSErrorType.SSErrorTypeBusiness,
                                            StringDecoder.copyValueOf("", 57),
                                            null,
                                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_TRANSFER), null,
                                            null
                                        ), listener
                                    )
                                return
                            }
                        }
                    } catch (ignored: SSError) {
                    }
                }
                // Own-wallet rule for direct transfers, comparing with the session customer name
                // as validateRequest does; the request-detail branch does not apply it.
                var ownAccount: SSWalletTransferDetailVO? = null
                for (candidate in input.getP2pList().orEmpty()) {
                    if (candidate.userProfile?.profileSettings?.walletId == SessionStore.getInstance().getCustomerName()) {
                        ownAccount = candidate
                        break
                    }
                }
                if (ownAccount != null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 17),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 46),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACCOUNT_NOT_ALLOWED_TRANSFER), null, null
                            ), listener
                        )
                    return
                }
            }

            // Runs after both branches: a cached grant-money card whose input copy is not
            // P2P-enabled cannot transfer.
            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            val cardForAccount = if (input.getSelectedWalletCard()?.cardId != null)
                WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
            else
                null
            if (cardForAccount != null) {
                cardAccountType = cardForAccount.cardAccountType
            }

            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 64),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 30),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            // Only the first entry is tagged as a P2P fund transfer. transferP2P sends -1 as the
            // channel type id for any entry left without a type.
            input.getP2pList()?.get(0)?.channelType = SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferP2P

            // The outcome goes to a WalletTransferSessionHandler wrapping the listener and
            // manager.
            WalletTransferManager.getInstance()
                .transferP2P(
                    activity,
                    input,
                    WalletTransferSessionHandler(listener, sdkController)
                )
        }

        private fun validateP2pVerify(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            // Checks contacts before verifyP2P. Every contact needs a non-empty mobile number, the
            // grant-money card rule applies, and a single contact may not be the session user.
            // When ConfigLoader is ready, the contact count is stored in the input so verifyP2P
            // can send it. A null contact list skips the mobile-number check.
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 106))
            }
            var contactList = input.getP2pList()
            if (contactList != null) {
                for (contact in contactList) {
                    val mobileNo = contact.userProfile?.mobileNo
                    if (mobileNo == null || mobileNo.isEmpty()) {
                        WalletSdkController.getInstance()
                            .handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 42),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 34),
                                    null,
                                    SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_EMPTY_CONTACT_LIST), null, null
                                ), listener
                            )
                        return
                    }
                }
            }

            // Same cached-card lookup and grant-money rule as the other validators.
            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            val cardForAccount = if (input.getSelectedWalletCard()?.cardId != null)
                WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
            else
                null
            if (cardForAccount != null) {
                cardAccountType = cardForAccount.cardAccountType
            }

            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 99),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 11),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            contactList = input.getP2pList()
            // Self-verification is rejected only when the list holds exactly one contact; in a
            // longer list, the user's own number is passed on to the service.
            if (contactList != null && contactList.size == 1) {
                var ownAccount: SSWalletTransferDetailVO? = null
                for (candidate in input.getP2pList().orEmpty()) {
                    // Matches on mobile number against the session user profile. The earlier loop
                    // rejected missing and empty numbers, so a null session profile cannot produce
                    // a match here.
                    if (candidate.userProfile?.mobileNo == SessionStore.getInstance().getUserProfile()?.mobileNo) {
                        ownAccount = candidate
                        break
                    }
                }
                if (ownAccount != null) {
                    WalletSdkController.getInstance()
                        .handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 84),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 111),
                                null,
                                SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACC_NOT_ALLOWED_VERIFY), null, null
                            ), listener
                        )
                    return
                }
            }

            // The count is set only when ConfigLoader is ready; verifyP2P copies totalP2PCount
            // into the request under the same condition.
            if (ConfigLoader.isReady() && input.getP2pList() != null) {
                input.setTotalP2PCount(input.getP2pList()!!.size)
            }

            // The outcome goes to an OwnAccountTransferHandler wrapping the listener and manager.
            WalletTransferManager.getInstance()
                .verifyP2P(
                    activity,
                    input,
                    OwnAccountTransferHandler(listener, sdkController)
                )
        }

        private fun validateBarcode(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkWalletTransferListener,
            sdkController: WalletTransferManager
        ) {
            // Turns scanned barcode data into a recipient without calling any service. The first
            // entry's profile barcode data must be present, handleQrCode must parse it, the
            // scanned wallet id may not be the customer's own, and the grant-money rule applies.
            // The parsed wallet id, name and mobile number are then written into the first entry,
            // and the updated input is delivered to the transfer listener on the UI thread.
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 25))
            }
            var errMsg = EMPTY_PLACEHOLDER
            // One rule feeds the error text here, and its failure report carries no localized
            // message.
            errMsg +=
                if (StringFormatUtil.isEmptyString(
                        input.getP2pList()?.get(0)?.userProfile?.profileSettings?.profileBarcodeData
                    )
                ) StringDecoder.copyValueOf("", 73) else EMPTY_PLACEHOLDER

            if (!StringFormatUtil.isEmptyString(errMsg)) {
                var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                underlyingCode += EMPTY_FALLBACK
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 61),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 2),
                            null, null, null, underlyingCode
                        ), listener
                    )
                return
            }

            // handleQrCode both checks and stores. On success it leaves the scanned values in the
            // manager's walletId, fullName and mobileNo fields, which the later steps read, so it
            // must run first. A value absent from this barcode keeps whatever an earlier parse
            // stored. The single-thread executor keeps two scans from writing these fields at the
            // same time.
            if (!sdkController.handleQrCode(
                    input.getP2pList()?.get(0)?.userProfile?.profileSettings?.profileBarcodeData
                )
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 120),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 119),
                            null, null, null, null
                        ), listener
                    )
                return
            }

            // Compares the scanned wallet id with the session customer name, rejecting a barcode
            // of the user's own wallet.
            if (sdkController.walletId == SessionStore.getInstance().getCustomerName()) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 60),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 101),
                            null, null, null, null
                        ), listener
                    )
                return
            }

            // Same cached-card lookup and grant-money rule as the other validators.
            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            val cardForAccount = if (input.getSelectedWalletCard()?.cardId != null)
                WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
            else
                null
            if (cardForAccount != null) {
                cardAccountType = cardForAccount.cardAccountType
            }

            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 85),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 99),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            // Copies the scanned values into the caller's input, replacing what the first entry
            // held; a null anywhere in the profile chain silently skips that assignment.
            input.getP2pList()?.get(0)?.userProfile?.profileSettings?.walletId = sdkController.walletId

            input.getP2pList()?.get(0)?.userProfile?.fullName = sdkController.fullName

            input.getP2pList()?.get(0)?.userProfile?.mobileNo = sdkController.mobileNo

            // No ResultListener is involved here; the mutated input itself is the result, posted
            // to onBarcodeDataProcessed on the UI thread.
            sdkController.notifyBarcodeProcessed(input, listener)
        }

        private fun validateP2pTransfer(
            input: SSWalletTransferModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            sdkController: WalletTransferManager
        ) {
            // Checks a history page request before fetchRequestHistory. A selected card id is
            // required, itemsPerPage must be 1 to 100, pagingNo must be at least 1, and the
            // grant-money rule applies.
            if (SdkRuntime.logHandler?.isInfoEnabled() == true) {
                SdkRuntime.logHandler?.info(StringDecoder.copyValueOf("", 9))
            }
            var errMsg = EMPTY_PLACEHOLDER
            errMsg += if (StringFormatUtil.isEmptyString(input.getSelectedWalletCard()?.cardId)) StringDecoder.copyValueOf("", 90) else EMPTY_PLACEHOLDER
            errMsg += if (StringFormatUtil.isEmptyString(input.itemsPerPage.toString())) StringDecoder.copyValueOf("", 121) else EMPTY_PLACEHOLDER
            errMsg += if (StringFormatUtil.isEmptyString(input.pagingNo.toString())) StringDecoder.copyValueOf("", 64) else EMPTY_PLACEHOLDER

            if (!StringFormatUtil.isEmptyString(errMsg)) {
                var underlyingCode = errMsg.substring(0, errMsg.length - 2)
                underlyingCode += EMPTY_FALLBACK
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 43),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 114),
                            null,
                            SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT), null,
                            underlyingCode
                        ), listener
                    )
                return
            }

            // Inclusive range of 1 to 100: 0 and 101 are rejected, while 1 and 100 are accepted.
            if (input.itemsPerPage <= 0 || input.itemsPerPage > 100) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 56),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 110),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ITEMS_PER_PAGE), null, null
                        ), listener
                    )
                return
            }

            // Pages count from 1, so 0 and negative numbers are rejected.
            if (input.pagingNo <= 0) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 69),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 26),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PAGING_NO), null, null
                        ), listener
                    )
                return
            }

            // Same cached-card lookup and grant-money rule as the other validators.
            var cardAccountType: SSMobileWalletCoreEnumType.CardAccountType? = null
            val cardForAccount = if (input.getSelectedWalletCard()?.cardId != null)
                WalletSdkHolder.getInstance()
                    .findWalletCardById(input.getSelectedWalletCard()!!.cardId!!)
            else
                null
            if (cardForAccount != null) {
                cardAccountType = cardForAccount.cardAccountType
            }

            if (
                cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeGrantMoney
                && input.getSelectedWalletCard() != null
                && !input.getSelectedWalletCard()!!.isEnabledP2P
            ) {
                WalletSdkController.getInstance()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 38),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 29),
                            null,
                            SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_P2P_NOT_SUPPORTED), null, null
                        ), listener
                    )
                return
            }

            // The outcome goes to a WalletTransferHandler wrapping the listener and manager.
            WalletTransferManager.getInstance()
                .fetchRequestHistory(
                    activity,
                    input,
                    WalletTransferHandler(listener, sdkController)
                )
        }
    }

    /**
     * The check runs before getInstance stores the new object in instance, so the first
     * construction passes; the second init block further down repeats it.
     */
    init {
        // only one instance may be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 39), instance == null)
    }

    /**
     * Sends a money request. The DAO model carries the card id and, per entry, the channel type
     * id, amount, description and wallet id, plus the transfer request id when it is non-empty.
     * Event entries carry name, amount and their own entries without request details. The response
     * is mapped into a new value object, adding mobile number, full name and request status, and
     * passed to notifySuccess. A failure goes through showErrorDialog and then notifyFailure.
     */
    fun requestP2P(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        // The context is handed to the base handler first. With a null context, the model is still
        // built, but nothing is dispatched and no callback fires.
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeRequestP2P

        // init dao object
        val walletTransferModelDAO = WalletTransferModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = walletTransferModelVO.selectedWalletCard?.cardId

        walletTransferModelDAO.selectedWalletCard = walletCardDAO

        //p2p list
        walletTransferModelDAO.p2pList = walletTransferModelVO.p2pList?.map { walletTransferDetailVO ->
            val walletTransferDetailDAO = WalletTransferDetailDAO()

            // A null channel type is sent as -1.
            walletTransferDetailDAO.channelTypeId = walletTransferDetailVO.channelType?.id ?: -1
            walletTransferDetailDAO.amount = walletTransferDetailVO.amount
            walletTransferDetailDAO.transferDesc = walletTransferDetailVO.transferDesc

            //userProfileModel
            val userProfileDAO = UserProfileDAO()
            val profileSettingsDAO = ProfileSettingsDAO()

            // Only the wallet id describes the recipient in the request; other profile fields are
            // not sent.
            profileSettingsDAO.walletId = walletTransferDetailVO.userProfile?.profileSettings?.walletId

            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO

            // The request detail is attached only for a non-empty id, and only that id is carried.
            if (StringFormatUtil.isEmptyString(walletTransferDetailVO.transferRequestDetail?.transferRequestId) == false) {
                val transferRequestDetailDAO = WalletTransferRequestDetailDAO()
                transferRequestDetailDAO.transferRequestId = walletTransferDetailVO.transferRequestDetail?.transferRequestId

                walletTransferDetailDAO.transferRequestDetail = transferRequestDetailDAO
            }

            walletTransferDetailDAO
        }?.toMutableList()

        // The event id is not copied into the request model; only name, amount and entries are.
        walletTransferModelDAO.eventList = walletTransferModelVO.eventList?.map { walletTransferEventDetailVO ->
            val walletTransferEventDetailDAO = WalletTransferEventDetailDAO()
            walletTransferEventDetailDAO.eventName = walletTransferEventDetailVO.eventName
            walletTransferEventDetailDAO.eventAmount = walletTransferEventDetailVO.eventAmount

            walletTransferEventDetailDAO.p2pList = walletTransferEventDetailVO.p2pList?.map { walletTransferDetailVO ->
                val walletTransferDetailDAO = WalletTransferDetailDAO()
                walletTransferDetailDAO.channelTypeId = walletTransferDetailVO.channelType?.id ?: -1
                walletTransferDetailDAO.amount = walletTransferDetailVO.amount
                walletTransferDetailDAO.transferDesc = walletTransferDetailVO.transferDesc

                //userProfileModel
                val userProfileDAO = UserProfileDAO()
                val profileSettingsDAO = ProfileSettingsDAO()

                profileSettingsDAO.walletId = walletTransferDetailVO.userProfile?.profileSettings?.walletId
                userProfileDAO.profileSettings = profileSettingsDAO

                walletTransferDetailDAO.userProfile = userProfileDAO

                walletTransferDetailDAO
            }?.toMutableList()

            walletTransferEventDetailDAO
        }?.toMutableList()

        // Message lookup used by the dispatcher: resolveMessage receives the service type and
        // texts, and a ValidationFlowException leaves the result null.
        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: ValidationFlowException) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                this@WalletTransferManager.onResult(serviceType, result)

                // The dispatcher's result is cast to WalletTransferModelDAO; any other type fails
                // with a ClassCastException before the listener is told.
                val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                val walletTransferModelVO = SSWalletTransferModelVO()
                walletTransferModelVO.p2pList = it.p2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    // ChannelType.fromId turns the stored id back into the enum, including the -1
                    // sent for a missing type.
                    walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                    walletTransferDetailVO.amount = it.amount
                    walletTransferDetailVO.transferDesc = it.transferDesc

                    //userProfileVO
                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo
                    userProfileVO.fullName = it.userProfile?.fullName

                    //ProfileSettingsVO
                    val profileSettingsVO = SSProfileSettingsVO()
                    profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                    userProfileVO.profileSettings = profileSettingsVO

                    walletTransferDetailVO.userProfile = userProfileVO

                    //transferRequestDetailVO
                    it.transferRequestDetail?.let {
                        // Top-level entries get only request id and status, while event entries
                        // below also get request type and date time.
                        val walletTransferRequestDetailVO = SSWalletTransferRequestDetailVO()
                        walletTransferRequestDetailVO.transferRequestId = it.transferRequestId
                        walletTransferRequestDetailVO.transferRequestStatus = TransferRequestStatus.fromId(it.transferRequestStatusId)

                        walletTransferDetailVO.transferRequestDetail = walletTransferRequestDetailVO
                    }

                    walletTransferDetailVO
                }?.toMutableList()

                // Event ids are read from the response even though the request does not send them.
                walletTransferModelVO.eventList = it.eventList?.map {
                    val walletTransferEventDetailVO = SSWalletTransferEventDetailVO()
                    walletTransferEventDetailVO.eventId = it.eventId
                    walletTransferEventDetailVO.eventName = it.eventName
                    walletTransferEventDetailVO.eventAmount = it.eventAmount

                    walletTransferEventDetailVO.p2pList = it.p2pList?.map {
                        val walletTransferDetailVO = SSWalletTransferDetailVO()
                        walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                        walletTransferDetailVO.amount = it.amount
                        walletTransferDetailVO.transferDesc = it.transferDesc

                        //userProfileVO
                        val userProfileVO = SSUserProfileVO()
                        userProfileVO.mobileNo = it.userProfile?.mobileNo
                        userProfileVO.fullName = it.userProfile?.fullName

                        //ProfileSettingsVO
                        val profileSettingsVO = SSProfileSettingsVO()
                        profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                        userProfileVO.profileSettings = profileSettingsVO

                        walletTransferDetailVO.userProfile = userProfileVO

                        //transferRequestDetailVO
                        it.transferRequestDetail?.let {
                            val walletTransferRequestDetailVO = SSWalletTransferRequestDetailVO()
                            walletTransferRequestDetailVO.transferRequestId = it.transferRequestId
                            walletTransferRequestDetailVO.transferRequestStatus = TransferRequestStatus.fromId(it.transferRequestStatusId)
                            walletTransferRequestDetailVO.transferRequestType = TransferRequestType.fromId(it.transferRequestTypeId)
                            walletTransferRequestDetailVO.transferRequestDateTime = it.transferRequestDateTime

                            walletTransferDetailVO.transferRequestDetail = walletTransferRequestDetailVO
                        }

                        walletTransferDetailVO
                    }?.toMutableList()

                    walletTransferEventDetailVO
                }?.toMutableList()

                // Success is reported with a newly built value object, so the caller's input
                // object is not updated by the response.
                notifySuccess(serviceType, walletTransferModelVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                // The dialog result replaces the manager-wide error field, which every service
                // method's failure callback writes, and that stored value is what notifyFailure
                // receives.
                this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                when (this@WalletTransferManager.error?.type) {
                    SSErrorType.SSErrorTypeBusiness -> {}
                    else -> { }
                }

                notifyFailure(serviceType, this@WalletTransferManager.error, listener)
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
    }

    /**
     * Sends contacts for verification by mobile number only. The response gives the verified list
     * with name and wallet id, and the unverified list with mobile numbers only. When ConfigLoader
     * is ready, the total and verified counts are also copied in each direction.
     */
    fun verifyP2P(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeVerifyP2P

        // init dao object

        val walletTransferModelDAO = WalletTransferModelDAO()
        walletTransferModelDAO.p2pList = walletTransferModelVO.p2pList?.map {
            val walletTransferDetailDAO = WalletTransferDetailDAO( )

            //userProfileModel
            val userProfileDAO = UserProfileDAO()
            userProfileDAO.mobileNo = it.userProfile?.mobileNo

            walletTransferDetailDAO.userProfile = userProfileDAO

            return@map walletTransferDetailDAO
        }?.toMutableList()

        // The count is sent only when ConfigLoader is ready and there is a contact list;
        // validateP2pVerify sets it under the same readiness check.
        if( ConfigLoader.isReady()) {
            if ((walletTransferModelDAO.p2pList != null)) walletTransferModelDAO.totalP2PCount = walletTransferModelVO.totalP2PCount
        }

        // Same lookup as in requestP2P, except that a VerifyFlowException is the one swallowed.
        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: VerifyFlowException) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                this@WalletTransferManager.onResult(serviceType, result)

                val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                val walletTransferModelVO = SSWalletTransferModelVO()

                // Counts are read from the response only when ConfigLoader is ready; otherwise
                // they keep the value object's defaults.
                if (ConfigLoader.isReady()) {
                    walletTransferModelVO.totalP2PCount = it.totalP2PCount
                    walletTransferModelVO.totalVerifiedP2PCount = it.totalVerifiedP2PCount
                }
                walletTransferModelVO.p2pList = it.p2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    //userProfileVO
                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo
                    userProfileVO.fullName = it.userProfile?.fullName

                    //ProfileSettingsVO
                    val profileSettingsVO = SSProfileSettingsVO()
                    profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                    userProfileVO.profileSettings = profileSettingsVO

                    walletTransferDetailVO.userProfile = userProfileVO
                    walletTransferDetailVO
                }?.toMutableList()
                // Unverified contacts keep just the mobile number, since that is all this mapping
                // copies.
                walletTransferModelVO.unverifiedP2pList = it.unverifiedP2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    //userProfileVO
                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo

                    walletTransferDetailVO.userProfile = userProfileVO

                    walletTransferDetailVO
                }?.toMutableList()

                notifySuccess(serviceType, walletTransferModelVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                when (this@WalletTransferManager.error?.type) {
                    SSErrorType.SSErrorTypeBusiness -> {}
                    else -> { }
                }

                notifyFailure(serviceType, this@WalletTransferManager.error, listener)
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
    }

    /**
     * Executes a transfer. Per entry, the request carries channel type id, amount, description and
     * wallet id. When a request detail is present, it also carries the detail's id, status id (-1
     * when absent) and reason, so answering a money request is a transfer with a detail. The
     * response mapping rebuilds the card with its new balances and each entry with profile,
     * request detail, status and transaction id. It refreshes cached balances for approved
     * entries, records the first recipient as a recent user, and then calls notifySuccess.
     */
    fun transferP2P(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeTransferP2P

        // init dao object
        val walletTransferModelDAO = WalletTransferModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = walletTransferModelVO.selectedWalletCard?.cardId

        walletTransferModelDAO.selectedWalletCard = walletCardDAO

        //p2p list
        walletTransferModelDAO.p2pList = walletTransferModelVO.p2pList?.map { p2P ->
            val walletTransferDetailDAO = WalletTransferDetailDAO()

            // -1 marks a missing channel type, as in requestP2P.
            walletTransferDetailDAO.channelTypeId = p2P?.channelType?.id ?: -1
            walletTransferDetailDAO.amount = p2P.amount
            walletTransferDetailDAO.transferDesc = p2P.transferDesc

            //userProfileModel
            val userProfileDAO = UserProfileDAO()
            val profileSettingsDAO = ProfileSettingsDAO()

            profileSettingsDAO.walletId = p2P.userProfile?.profileSettings?.walletId
            userProfileDAO.profileSettings = profileSettingsDAO
            walletTransferDetailDAO.userProfile = userProfileDAO

            //transfer request id
            if (p2P.transferRequestDetail != null) {
                // Unlike requestP2P, the detail is attached whenever it exists, even with an empty
                // id, and it also carries status and reason.
                val transferRequestDetailDAO = WalletTransferRequestDetailDAO()
                transferRequestDetailDAO.transferRequestId = p2P?.transferRequestDetail?.transferRequestId
                transferRequestDetailDAO.transferRequestStatusId = p2P.transferRequestDetail?.transferRequestStatus?.id ?: -1
                transferRequestDetailDAO.transferRequestReason = p2P.transferRequestDetail?.transferRequestReason

                walletTransferDetailDAO.transferRequestDetail = transferRequestDetailDAO
            }

            walletTransferDetailDAO
        }?.toMutableList()

        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: TransferFlowException) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                this@WalletTransferManager.onResult(serviceType, result)

                val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                val walletTransferModelVO = SSWalletTransferModelVO()

                // The card is built before the entries are mapped because the approved-entry step
                // below reads walletTransferModelVO.selectedWalletCard to refresh the cached
                // balance.
                val walletCardVO = SSWalletCardVO()
                walletCardVO.cardId = it.selectedWalletCard?.cardId
                walletCardVO.cardBalance = it.selectedWalletCard?.cardBalance
                walletCardVO.frozenBalance = it.selectedWalletCard?.frozenBalance
                walletTransferModelVO.selectedWalletCard = walletCardVO

                walletTransferModelVO.p2pList = it.p2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    walletTransferDetailVO.amount = it.amount
                    walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                    walletTransferDetailVO.transferDesc = it.transferDesc

                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo
                    userProfileVO.fullName = it.userProfile?.fullName

                    val profileSettingVO = SSProfileSettingsVO()
                    profileSettingVO.walletId = it.userProfile?.profileSettings?.walletId

                    // A supplement card is copied only when it has a non-empty serial number, and
                    // only the serial number is kept.
                    if(it.userProfile?.profileSettings?.supplementCard != null) {
                        if (StringFormatUtil.isEmptyString(it.userProfile?.profileSettings?.supplementCard?.cardSerialNo) == false) {
                            val supplementCardVO = SSWalletCardVO()
                            supplementCardVO.cardSerialNo = it.userProfile?.profileSettings?.supplementCard?.cardSerialNo
                            profileSettingVO.supplementCard = supplementCardVO
                        }
                    }

                    userProfileVO.profileSettings = profileSettingVO
                    walletTransferDetailVO.userProfile = userProfileVO

                    // A request detail object is always created, with null fields when the
                    // response entry has none.
                    val walletTransferRequestDetailVO = SSWalletTransferRequestDetailVO()
                    walletTransferRequestDetailVO.transferRequestId = it.transferRequestDetail?.transferRequestId
                    // A missing status id stays null instead of being passed to fromId.
                    walletTransferRequestDetailVO.transferRequestStatus = it.transferRequestDetail?.transferRequestStatusId?.let { TransferRequestStatus.fromId(it) }
                    walletTransferRequestDetailVO.transferRequestReason = it.transferRequestDetail?.transferRequestReason

                    walletTransferDetailVO.transferRequestDetail = walletTransferRequestDetailVO

                    // The status stays an empty SSStatusVO when the response entry has none, and
                    // in that case no balance update happens.
                    val statusVO = SSStatusVO()
                    it.status?.let { status ->
                        statusVO.message = status.message
                        statusVO.code = status.code
                        // The status code is mapped through TransactionStatusType; only the
                        // approved type triggers the cache updates below.
                        val statusCode = TransactionStatusType.fromId(statusVO.code)

                        //update available balance
                        if (statusCode == TransactionStatusType.TransactionStatusTypeApproved) {
                            // update selectedWalletCard
                            val walletSdkHolder = WalletSdkHolder.getInstance()
                            // Refreshes the cached card from the response card, once for each
                            // approved entry.
                            walletSdkHolder.updateWalletCardBalance(walletTransferModelVO.selectedWalletCard)

                            val sdkLogger = SdkRuntime.getLogger()
                            // Debug only: logs the cached card balance after the update, or null
                            // when the card id or cached card is missing.
                            if (sdkLogger?.isDebugEnabled() == true) {
                                var cardBalance: String? = null
                                val sessionWallet =
                                    walletTransferModelVO.selectedWalletCard?.cardId?.let {
                                        walletSdkHolder.findWalletCardById(
                                            it
                                        )
                                    }
                                if (walletTransferModelVO.selectedWalletCard != null
                                    && walletTransferModelVO.selectedWalletCard?.cardId != null
                                    && sessionWallet != null
                                ) {
                                    cardBalance = sessionWallet.cardBalance
                                }

                                SdkRuntime.getLogger()?.debug("$cardBalance")
                            }

                            //update supplementary card available balance
                            if (it.userProfile?.profileSettings?.supplementCard != null && StringFormatUtil.isEmptyString(
                                    it.userProfile?.profileSettings?.supplementCard?.cardSerialNo
                                ) == false
                            ) {
                                // Supplement-card balances are updated only for an approved entry
                                // whose response profile has a supplement card with a serial
                                // number, and only when WalletSdkHolder holds a user profile list.
                                if (walletSdkHolder.userProfileList != null) {
                                    //update cached user profile list
                                    var userProfileList = walletSdkHolder.userProfileList
                                    if (userProfileList != null) {
                                        userProfileList.forEach { sessionUserProfile ->
                                            if (sessionUserProfile.profileSettings?.walletId.equals(
                                                    it.userProfile?.profileSettings?.walletId,
                                                    true
                                                )
                                            ) {
                                                // The transferred amount is added to the recipient's
                                                // cached supplement card balance, with a missing
                                                // balance or amount counting as 0: balance "1000"
                                                // and amount "250" give "1250". Wallet ids match
                                                // ignoring case, and every matching profile is
                                                // updated.
                                                val newCardBalance =
                                                    (sessionUserProfile.profileSettings?.supplementCard?.cardBalance?.toLong()
                                                        ?: 0L) + (it.amount?.toLong() ?: 0L)
                                                sessionUserProfile.profileSettings?.supplementCard?.cardBalance =
                                                    newCardBalance.toString()
                                                // The same new balance is written into the pending
                                                // profile list in SessionStore.
                                                updateCardBalanceByWalletId(
                                                    it.userProfile?.profileSettings?.walletId,
                                                    newCardBalance.toString()
                                                )
                                            }
                                        }
                                    }
                                    // The list was changed in place; passing it to
                                    // replaceUserProfileList hands the updated list back to the
                                    // holder.
                                    walletSdkHolder.replaceUserProfileList(userProfileList)
                                }
                            }
                        }
                    }

                    walletTransferDetailVO.status = statusVO
                    if (it.transactionId != null) {
                        walletTransferDetailVO.transactionId = it.transactionId
                    }

                    walletTransferDetailVO
                }?.toMutableList()

                //save last transaction user to session store
                this@WalletTransferManager.touchRecentUser(it.p2pList?.get(0)?.userProfile)
                // touchRecentUser has already run, so the recent-user list includes the first
                // recipient before the listener hears of success. It received the response's DAO
                // profile, not the value object built above.
                notifySuccess(serviceType, walletTransferModelVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                when (this@WalletTransferManager.error?.type) {
                    SSErrorType.SSErrorTypeBusiness -> {}
                    else -> { }
                }

                notifyFailure(serviceType, this@WalletTransferManager.error, listener)
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
    }

    /**
     * Fetches one page of request history for a card, optionally for one request type; the whole
     * body sits in a try that swallows SdkRuntimeError04. The response mapping copies paging, the
     * load-more flag, entries and events, always attaching a request detail object to each entry.
     * It copies pendingRequestFromCount only when ConfigLoader is not ready.
     */
    fun fetchRequestHistory(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        try {
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeRequestHistory

        // init dao object

        val walletTransferModelDAO = WalletTransferModelDAO()

        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = walletTransferModelVO.selectedWalletCard?.cardId
        walletTransferModelDAO.selectedWalletCard = walletCardDAO

        // A null request type sends a null type id.
        walletTransferModelDAO.transferRequestTypeId = walletTransferModelVO.transferRequestType?.id
        walletTransferModelDAO.itemsPerPage = walletTransferModelVO.itemsPerPage
        // When the call comes through startP2pTransfer, validateP2pTransfer has already
        // range-checked these paging values.
        walletTransferModelDAO.pagingNo = walletTransferModelVO.pagingNo

        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: SdkRuntimeError24) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                this@WalletTransferManager.onResult(serviceType, result)

                val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                val walletTransferModelVO = SSWalletTransferModelVO()
                walletTransferModelVO.itemsPerPage = it.itemsPerPage
                walletTransferModelVO.pagingNo = it.pagingNo
                // A null load-more flag becomes false.
                walletTransferModelVO.isLoadMoreAvailable = it.isLoadMoreAvailable == true

                walletTransferModelVO.p2pList = it.p2pList?.map {
                    val walletTransferDetailVO = SSWalletTransferDetailVO()
                    walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                    walletTransferDetailVO.amount = it.amount
                    walletTransferDetailVO.transferDesc = it.transferDesc

                    val userProfileVO = SSUserProfileVO()
                    userProfileVO.mobileNo = it.userProfile?.mobileNo
                    userProfileVO.fullName = it.userProfile?.fullName

                    val profileSettingsVO = SSProfileSettingsVO()
                    profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                    userProfileVO.profileSettings = profileSettingsVO

                    walletTransferDetailVO.userProfile = userProfileVO

                    // Every entry receives a request detail object, with null fields when the
                    // response has none; status and type ids are converted only when present.
                    val transferRequestDetailVO = SSWalletTransferRequestDetailVO()
                    transferRequestDetailVO.transferRequestId = it.transferRequestDetail?.transferRequestId
                    transferRequestDetailVO.transferRequestStatus = it.transferRequestDetail?.transferRequestStatusId?.let { TransferRequestStatus.fromId(it) }
                    transferRequestDetailVO.transferRequestType = it.transferRequestDetail?.transferRequestTypeId?.let { TransferRequestType.fromId(it) }
                    transferRequestDetailVO.transferRequestDateTime = it.transferRequestDetail?.transferRequestDateTime
                    transferRequestDetailVO.transferRequestReason = it.transferRequestDetail?.transferRequestReason

                    walletTransferDetailVO.transferRequestDetail = transferRequestDetailVO

                    walletTransferDetailVO
                }?.toMutableList()

                walletTransferModelVO.eventList = it.eventList?.map {
                    val walletTransferEventDetailVO = SSWalletTransferEventDetailVO()
                    walletTransferEventDetailVO.eventId = it.eventId
                    walletTransferEventDetailVO.eventName = it.eventName
                    walletTransferEventDetailVO.eventAmount = it.eventAmount

                    walletTransferEventDetailVO.p2pList = it.p2pList?.map {
                        val walletTransferDetailVO = SSWalletTransferDetailVO()
                        walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                        walletTransferDetailVO.amount = it.amount
                        walletTransferDetailVO.transferDesc = it.transferDesc

                        //userProfileVO
                        val userProfileVO = SSUserProfileVO()
                        userProfileVO.mobileNo = it.userProfile?.mobileNo
                        userProfileVO.fullName = it.userProfile?.fullName

                        val profileSettingsVO = SSProfileSettingsVO()
                        profileSettingsVO.walletId = it.userProfile?.profileSettings?.walletId
                        userProfileVO.profileSettings = profileSettingsVO

                        walletTransferDetailVO.userProfile = userProfileVO

                        //transferRequestDetailVO
                        val transferRequestDetailVO = SSWalletTransferRequestDetailVO()
                        transferRequestDetailVO.transferRequestId = it.transferRequestDetail?.transferRequestId
                        transferRequestDetailVO.transferRequestStatus = it.transferRequestDetail?.transferRequestStatusId?.let { TransferRequestStatus.fromId(it) }
                        transferRequestDetailVO.transferRequestType = it.transferRequestDetail?.transferRequestTypeId?.let { TransferRequestType.fromId(it) }
                        transferRequestDetailVO.transferRequestDateTime = it.transferRequestDetail?.transferRequestDateTime
                        transferRequestDetailVO.transferRequestReason = it.transferRequestDetail?.transferRequestReason

                        walletTransferDetailVO.transferRequestDetail = transferRequestDetailVO

                        walletTransferDetailVO
                    }?.toMutableList()

                    walletTransferEventDetailVO
                }?.toMutableList()

                // Copied only when ConfigLoader is not ready.
                if (ConfigLoader.isReady().not()) {
                    walletTransferModelVO.pendingRequestFromCount = it.pendingRequestFromCount
                }

                notifySuccess(serviceType, walletTransferModelVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                // Failure handling matches the other methods, but an SdkRuntimeError43 is
                // swallowed; if it is thrown before notifyFailure, the listener hears nothing.
                try {
                    this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                    when (this@WalletTransferManager.error?.type) {
                        SSErrorType.SSErrorTypeBusiness -> {}
                        else -> { }
                    }

                    notifyFailure(serviceType, this@WalletTransferManager.error, listener)
                } catch (e: SdkRuntimeError43) {
                }
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
        } catch (e: SdkRuntimeError04) {}
    }

    /**
     * Fetches the detail of one request or one event. A P2P detail wins over an event detail: only
     * its transfer request id, or only the event id, is sent, and with neither present an empty
     * model is sent. The response fills whichever of p2pDetail or eventDetail came back, again
     * preferring the P2P one, and passes the result to notifySuccess.
     */
    fun fetchRequestHistoryDetail(context: Context?, walletTransferModelVO: SSWalletTransferModelVO, listener: ResultListener) {
        super.setContext(context)

        val serviceType = ServiceType.ServiceTypeRequestHistoryDetail

        // init dao object

        val walletTransferModelDAO = WalletTransferModelDAO()

        if (walletTransferModelVO.p2pDetail != null) {

            val walletTransferDetailDAO = WalletTransferDetailDAO()

            val walletTransferRequestDetailDAO = WalletTransferRequestDetailDAO()
            walletTransferRequestDetailDAO.transferRequestId = walletTransferModelVO.p2pDetail?.transferRequestDetail?.transferRequestId

            walletTransferDetailDAO.transferRequestDetail = walletTransferRequestDetailDAO

            walletTransferModelDAO.p2pDetail = walletTransferDetailDAO
        }
        else if (walletTransferModelVO.eventDetail != null) {

            val walletTransferEventDetailDAO = WalletTransferEventDetailDAO()
            walletTransferEventDetailDAO.eventId = walletTransferModelVO.eventDetail?.eventId

            walletTransferModelDAO.eventDetail = walletTransferEventDetailDAO
        }

        // A LicenseFlowException from resolveMessage is swallowed and the lookup yields null.
        val serviceUrlResolver = object : ServiceUrlResolver {
            override fun resolveServiceUrl(
                code: ServiceType?,
                description: String?,
                tips: String?
            ): String? {
                var serviceUrl: String? = null

                try {
                    serviceUrl = resolveMessage(
                        code, description, tips, listener
                    )
                } catch (e: LicenseFlowException) {
                }

                return serviceUrl
            }
        }

        val responseCallback = object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, result: Any?) {
                // Mapping and notifySuccess run inside a try that swallows DetailMappingException;
                // when it is raised, the listener gets no success callback.
                try {
                    this@WalletTransferManager.onResult(serviceType, result)

                    val it: WalletTransferModelDAO = result as WalletTransferModelDAO

                    val walletTransferModelVO = SSWalletTransferModelVO()

                    if (it.p2pDetail != null) {
                        val walletTransferDetailVO = SSWalletTransferDetailVO()
                        // Channel type is converted only when the id is present; a missing user
                        // profile or request detail leaves that field unset rather than empty.
                        walletTransferDetailVO.channelType =
                            it.p2pDetail?.channelTypeId?.let { ChannelType.fromId(it) }
                        walletTransferDetailVO.amount = it.p2pDetail?.amount
                        walletTransferDetailVO.transferDesc = it.p2pDetail?.transferDesc

                        it.p2pDetail?.userProfile?.let {
                            val userProfileVO = SSUserProfileVO()
                            userProfileVO.mobileNo = it.mobileNo
                            userProfileVO.fullName = it.fullName

                            val profileSettingsVO = SSProfileSettingsVO()
                            profileSettingsVO.walletId = it.profileSettings?.walletId
                            userProfileVO.profileSettings = profileSettingsVO

                            walletTransferDetailVO.userProfile = userProfileVO
                        }

                        it.p2pDetail?.transferRequestDetail?.let {
                            val transferRequestDetailVO = SSWalletTransferRequestDetailVO()
                            transferRequestDetailVO.transferRequestReason = it.transferRequestReason
                            transferRequestDetailVO.transferRequestId = it.transferRequestId
                            transferRequestDetailVO.transferRequestStatus = TransferRequestStatus.fromId(it.transferRequestStatusId)
                            transferRequestDetailVO.transferRequestType = TransferRequestType.fromId(it.transferRequestTypeId)
                            transferRequestDetailVO.transferRequestDateTime = it.transferRequestDateTime

                            walletTransferDetailVO.transferRequestDetail = transferRequestDetailVO
                        }

                        walletTransferModelVO.p2pDetail = walletTransferDetailVO
                    } else if (it.eventDetail != null) {
                        val walletTransferEventDetailVO = SSWalletTransferEventDetailVO()
                        walletTransferEventDetailVO.eventId = it.eventDetail?.eventId
                        walletTransferEventDetailVO.eventName = it.eventDetail?.eventName
                        walletTransferEventDetailVO.eventAmount = it.eventDetail?.eventAmount
                        walletTransferEventDetailVO.p2pList = it.eventDetail?.p2pList?.map {
                            val walletTransferDetailVO = SSWalletTransferDetailVO()
                            walletTransferDetailVO.channelType = ChannelType.fromId(it.channelTypeId)
                            walletTransferDetailVO.amount = it.amount
                            walletTransferDetailVO.transferDesc = it.transferDesc

                            it.userProfile?.let {
                                val userProfileVO = SSUserProfileVO()
                                userProfileVO.mobileNo = it.mobileNo
                                userProfileVO.fullName = it.fullName

                                // Within event entries, the profile settings object is created
                                // only when the response has one.
                                it.profileSettings?.let {
                                    val profileSettingsVO = SSProfileSettingsVO()
                                    profileSettingsVO.walletId = it.walletId
                                    userProfileVO.profileSettings = profileSettingsVO
                                }

                                walletTransferDetailVO.userProfile = userProfileVO
                            }

                            it.transferRequestDetail?.let {
                                val transferRequestDetailVO = SSWalletTransferRequestDetailVO()
                                transferRequestDetailVO.transferRequestReason = it.transferRequestReason
                                transferRequestDetailVO.transferRequestId = it.transferRequestId
                                transferRequestDetailVO.transferRequestStatus = TransferRequestStatus.fromId(it.transferRequestStatusId)
                                transferRequestDetailVO.transferRequestType = TransferRequestType.fromId(it.transferRequestTypeId)
                                transferRequestDetailVO.transferRequestDateTime = it.transferRequestDateTime

                                walletTransferDetailVO.transferRequestDetail = transferRequestDetailVO
                            }

                            walletTransferDetailVO
                        }?.toMutableList()

                        //eventdetail model
                        walletTransferModelVO.eventDetail = walletTransferEventDetailVO

                    }

                    notifySuccess(serviceType, walletTransferModelVO, listener)
                } catch (e: DetailMappingException) {
                }
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                this@WalletTransferManager.error = showErrorDialog(serviceType, error, listener)

                when (this@WalletTransferManager.error?.type) {
                    SSErrorType.SSErrorTypeBusiness -> {}
                    else -> { }
                }

                notifyFailure(serviceType, this@WalletTransferManager.error, listener)
            }
        }

        if (context != null) {
            ServiceDispatcher.dispatchWithListener(context, serviceType, walletTransferModelDAO, serviceUrlResolver, responseCallback)
        }
    }

    // copy recent transaction date time from the session user list into the refreshed user profile list
    fun updateRecentTransactions(userProfileList : MutableList<UserProfileDAO>) {
        // Copies the recent transaction time of users already in the session list onto the
        // refreshed list, matching by mobile number, and then hands the refreshed list to
        // setUserProfileListValue. With an empty session list, the refreshed list is stored
        // unchanged.
        try {
            val sessionStore = SessionStore.getInstance()
            val sessionUserList = sessionStore.getUserProfileList()?.toMutableList()

            if (!sessionUserList.isNullOrEmpty()) {
                sessionUserList.forEach { sessionUser ->
                    //user has initiated transaction before, update latest transaction date to refreshed list
                    if (sessionUser.recentTransactionDateTime != null) {
                        // Only the first refreshed user with that mobile number gets the time;
                        // session users without a recent time leave the refreshed entries as they
                        // were.
                        val refreshedUser = userProfileList.firstOrNull { it.mobileNo == sessionUser.mobileNo  }
                        refreshedUser?.recentTransactionDateTime = sessionUser.recentTransactionDateTime
                    }
                }
            }

            sessionStore.setUserProfileListValue(userProfileList)
        } catch (e: SSError) {
        }
    }

    // update transaction user timestamp for recent user feature
    fun touchRecentUser(transferDetail: UserProfileDAO?) {
        // Stamps the current time, as epoch milliseconds in a string, on the given user in the
        // session list, adding the user when no entry has the same mobile number. The given
        // profile must be non-null whenever it gets added, because it is asserted with !!.
        try {
            val sessionStore = SessionStore.getInstance()
            val userProfileList = sessionStore.getUserProfileList()?.toMutableList()

            var recentUserdDAOList: MutableList<UserProfileDAO>

            if (!userProfileList.isNullOrEmpty()) {
                val recentUser = userProfileList.firstOrNull { it?.mobileNo == transferDetail?.mobileNo  }

                // For a known user, only the session entry is stamped; the passed profile is left
                // as it was.
                if (recentUser == null) {
                    //first time recent transaction for this user, add to list
                    transferDetail?.recentTransactionDateTime = System.currentTimeMillis().toString()
                    userProfileList.add(transferDetail!!)
                } else {
                    //user has initiated transaction before, update latest transaction time
                    recentUser.recentTransactionDateTime = System.currentTimeMillis().toString()
                }

                // toMutableList made a new list, so an added user reaches the store only through
                // the setUserProfileListValue call below.
                recentUserdDAOList = userProfileList
            } else {
                // With no session list yet, the stored list holds just this user.
                transferDetail?.recentTransactionDateTime = System.currentTimeMillis().toString()
                recentUserdDAOList = mutableListOf(transferDetail!!)
            }

            sessionStore.setUserProfileListValue(recentUserdDAOList)
        } catch (e: SSError) {
        }
    }

    /**
     * Like touchRecentUser, but an unknown user is not added while the session list has entries.
     * With an empty session list, a non-null user becomes the only entry, and a null one leaves an
     * empty list to be stored.
     */
    fun markRecentTransaction(transferDetail: UserProfileDAO?) {
        try {
            val sessionStore = SessionStore.getInstance()
            val userProfileList = sessionStore.getUserProfileList()?.toMutableList()

            var recentUserdDAOList: MutableList<UserProfileDAO>

            if (!userProfileList.isNullOrEmpty()) {
                // Stamps only the first entry with a matching mobile number; when none matches,
                // the list is stored unchanged.
                val sessionUser = userProfileList.firstOrNull { it.mobileNo == transferDetail?.mobileNo  }

                //user has initiated transaction before, update latest transaction date
                sessionUser?.recentTransactionDateTime = System.currentTimeMillis().toString()
                recentUserdDAOList = userProfileList
            } else {
                recentUserdDAOList = mutableListOf()
                transferDetail?.let {
                    it.recentTransactionDateTime = System.currentTimeMillis().toString()
                    recentUserdDAOList.add(it)
                }
            }

            sessionStore.setUserProfileListValue(recentUserdDAOList)
        } catch (e: SSError) {
        }
    }

    // update supplementary card available balance in the pending user profile list on successful transaction
    fun updateCardBalanceByWalletId(walletId : String?, cardBalance : String?) {
        // Sets the supplement card balance on the pending profile with the given wallet id,
        // matched ignoring case, and stores the pending list back. With no pending list, an empty
        // list is stored. When the matching profile has no settings or supplement card, nothing
        // changes.
        try {
            val sessionStore = SessionStore.getInstance()
            // The pending list is read twice: once to test for null and once to take the copy that
            // is edited.
            val pendingUserProfile : MutableList<UserProfileDAO>? = if (sessionStore.getUserProfilePending()?.toMutableList() != null) {
                sessionStore.getUserProfilePending()?.toMutableList()
            } else {
                mutableListOf()
            }

            // only the first profile with a matching wallet id is updated
            pendingUserProfile?.firstOrNull { it.profileSettings?.walletId.equals(walletId, true) }
                ?.profileSettings?.supplementCard?.cardBalance = cardBalance

            sessionStore.setUserProfilePending(pendingUserProfile?.toMutableList())
        } catch (e: SSError) {
        }
    }

    // (moved from a piece declared as: class WalletTransferManager)

    private var walletId: String? = null
    /**
     * Together with walletId above, these hold the scanned recipient values that handleQrCode
     * writes and validateBarcode reads; being singleton fields, they outlast a single scan.
     */
    private var fullName: String? = null
    private var mobileNo: String? = null
    /**
     * Future of the most recent submission. Each submit overwrites it, so only the latest task can
     * be cancelled through cancelPendingTask.
     */
    private var pendingTask: Future<*>? = null
    /**
     * One worker thread for the singleton, so validations run one at a time in submission order,
     * off the caller's thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Both init blocks run at construction in declaration order, so this second check passes or
     * fails together with the first.
     */
    init {
        Assert.assertTrue(StringDecoder.copyValueOf("", 22), instance == null)
    }

    /**
     * Queues validateFetch with this manager as the controller. The method returns at once, and
     * results arrive through the listener.
     */
    fun fetchWalletTransfers(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            // submit wraps the task in a Future, so an exception thrown by the task stays in that
            // Future rather than reaching this caller.
            pendingTask = executor.submit(Runnable {
                validateFetch(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * Queues validateRequest, the money-request path that ends in requestP2P.
     */
    fun startWalletRequest(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateRequest(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * Queues validateP2pRequest, the transfer path that ends in transferP2P.
     */
    fun startP2pRequest(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateP2pRequest(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * Queues validateP2pVerify, the contact-verification path that ends in verifyP2P.
     */
    fun startP2pVerify(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateP2pVerify(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * Queues validateBarcode; no Activity is needed because no service call is made.
     */
    fun processBarcode(
        input: SSWalletTransferModelVO,
        self: SSWalletSdkWalletTransferListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateBarcode(input, self, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * Queues validateP2pTransfer, which ends in fetchRequestHistory.
     */
    fun startP2pTransfer(
        activity: Activity,
        input: SSWalletTransferModelVO,
        self: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit(Runnable {
                validateP2pTransfer(input, self, activity, this)
            })
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * Called from the executor thread, so the listener call is posted to the UI thread through
     * SharedHandler.
     */
    private fun notifyBarcodeProcessed(
        input: SSWalletTransferModelVO,
        self: SSWalletSdkWalletTransferListener
    ) {
        try {
            SharedHandler.runOnUiThread(Runnable { notifyBarcodeListener(self, input) })
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * cancel(true) interrupts the latest task if it is running, or stops it from starting if it is
     * still queued. Earlier queued tasks, and requests that a finished validator already
     * dispatched, are not reached.
     */
    fun cancelPendingTask() {
        SdkRuntime.logHandler?.verbose(StringDecoder.copyValueOf("", 59))
        if (pendingTask != null) {
            pendingTask!!.cancel(true)
        }
        releaseResources()
    }

    private fun releaseResources() {
    }

    /**
     * Logs code and message when error logging is enabled, which needs a non-null error because of
     * !!, then posts onError to the UI thread.
     */
    fun reportError(error: SSError?, self: SSWalletSdkListener) {
        try {
            if (SdkRuntime.logHandler?.isErrorEnabled() == true) {
                SdkRuntime.logHandler?.error(
                    ErrorMessageFormatter.ParameterLoader.formatError(error!!.code, error.message)
                )
            }
            SharedHandler.runOnUiThread(Runnable { notifyErrorListener(self, error) })
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * Posts onResponseCompleted to the UI thread with the given response.
     */
    fun notifyResponse(input: SSResponseVO?, self: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread(Runnable { notifyResponseListener(self, input) })
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * Parses consumer QR data. When the reserved dynamic template list under a decoded key is
     * non-empty, it copies the wallet id, user name and mobile number templates into the manager's
     * fields, matching ids ignoring case. It returns true whenever that list is non-empty, even if
     * none of the three ids appear. A null parse result, a missing or empty list, or a
     * QRParseException gives false. A later template with the same id overwrites an earlier one.
     */
    private fun handleQrCode(qrCode: String?): Boolean {
        try {
            // qrCode must be non-null; validateBarcode rejects empty barcode data before calling.
            val dto = ConsumerQrHelper.instance.parseConsumerQr(qrCode!!)
            if (dto != null) {
                val reservedTemplates = dto.ssReservedDynamicTemplateMap?.get(StringDecoder.copyValueOf("", 53))
                if (reservedTemplates != null && !reservedTemplates.isEmpty()) {
                    // The loop reads the map again with its own decoded key and asserts that entry
                    // exists with !!.
                    for (dynamicTemplate in dto.ssReservedDynamicTemplateMap?.get(StringDecoder.copyValueOf("", 45))!!) {
                        if (dynamicTemplate.id.equals(
                                ConsumerQRDynamicTemplate.WALLET_ID.fieldId,
                                ignoreCase = true
                            )
                        ) {
                            walletId = dynamicTemplate.content
                        }
                        if (dynamicTemplate.id.equals(
                                ConsumerQRDynamicTemplate.WALLET_USER_NAME.fieldId,
                                ignoreCase = true
                            )
                        ) {
                            fullName = dynamicTemplate.content
                        }
                        if (dynamicTemplate.id.equals(
                                ConsumerQRDynamicTemplate.WALLET_USER_MOBILENO.fieldId,
                                ignoreCase = true
                            )
                        ) {
                            mobileNo = dynamicTemplate.content
                        }
                    }
                    return true
                }
            }
        } catch (exception: QRParseException) {
            // A parse failure is only logged at debug level and then reported as false.
            WalletCoreInitializer.getCoreLogger()?.debug(EMPTY_FALLBACK + exception)
        }
        return false
    }

    /**
     * True when the text parses as a Long: "250" and "-5" pass, while "250.5", "1e3" and values
     * beyond the Long range fail. Null is treated as an empty string, which fails.
     */
    private fun isNumeric(value: String?): Boolean {
        return try {
            value.orEmpty().toLong()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Runs on the UI thread via reportError and hands the error to the listener's onError.
     */
    private fun notifyErrorListener(self: SSWalletSdkListener, error: SSError?) {
        try {
            self.onError(error)
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * UI-thread delivery for notifyResponse.
     */
    private fun notifyResponseListener(self: SSWalletSdkListener, input: SSResponseVO?) {
        try {
            self.onResponseCompleted(input)
        } catch (ignored: SdkLoginException) {
        }
    }

    /**
     * UI-thread delivery for notifyBarcodeProcessed; the listener receives the input as
     * validateBarcode changed it.
     */
    private fun notifyBarcodeListener(
        self: SSWalletSdkWalletTransferListener,
        input: SSWalletTransferModelVO
    ) {
        try {
            self.onBarcodeDataProcessed(input)
        } catch (ignored: SdkLoginException) {
        }
    }
}
