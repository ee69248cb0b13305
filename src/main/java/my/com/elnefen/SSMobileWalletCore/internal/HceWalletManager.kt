/*
 * Bridges SDK-facing wallet calls to SSMobileWalletHCE. Each public method builds an HCE request,
 * usually resolving the wallet agent card id from SessionStore, and passes a listener that turns
 * HCE callbacks into SDK listener calls. Card enrollment starts on a single background thread and
 * runs as a chain: CDCVM verification, pairing, service-side HCE enrollment, a card-details fetch
 * and finally HCE card enrollment, each step started from the previous step's success callback.
 * NFC payment runs a shorter chain of CDCVM verification followed by the HCE payment. Token
 * results are merged back into the cached cards in SessionStore, and errors sent through
 * dispatchError are logged and delivered on the UI thread.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import java.util.concurrent.Executors
import java.util.concurrent.Future

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletHce.SSMobileWalletHCE
import my.com.elnefen.SSMobileWalletHce.util.SSMobileWalletHceEnumType
import my.com.elnefen.SSMobileWalletHce.util.listener.SSWalletHceCardEnrollmentListener
import my.com.elnefen.SSMobileWalletHce.util.listener.SSWalletHceListener
import my.com.elnefen.SSMobileWalletHce.util.listener.SSWalletHceNFCPaymentListener
import my.com.elnefen.SSMobileWalletHce.util.listener.SSWalletHcePairingListener
import my.com.elnefen.SSMobileWalletHce.vo.DesignVO
import my.com.elnefen.SSMobileWalletHce.vo.ResponseVO
import my.com.elnefen.SSMobileWalletHce.vo.TransactionDetailsVO
import my.com.elnefen.SSMobileWalletHce.vo.WalletCardVO
import my.com.elnefen.SSMobileWalletHce.vo.WalletHceModelVO
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardEnrollmentListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkNfcPaymentListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCdcvmVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

import org.junit.Assert

/**
 * Runs the HCE wallet operations of SSMobileWalletHCE and maps their callbacks
 * back to the SDK listeners.
 */
class HceWalletManager {
    /**
     * A single worker thread means enrollCard submissions run one at a time, in submission order;
     * a queued enrollment starts only when the previous Runnable returns.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Holds only the most recent enrollCard submission; an earlier Future is overwritten, so
     * cancelPendingEnrollment can reach only the latest one.
     */
    private var enrollmentTask: Future<*>? = null

    init {
        // Throws a JUnit AssertionError when the companion instance is already set; getInstance
        // assigns instance only after construction finishes, so the first construction passes and
        // any later direct construction throws.
        Assert.assertTrue(StringDecoder.copyValueOf("", 64), instance == null)
    }

    /**
     * Reads the flag from the HCE library on every call; nothing is cached here.
     */
    fun isAutoPayEnabled(): Boolean = SSMobileWalletHCE.isAutoPayEnable()

    fun cancelPendingEnrollment() {
        WalletCoreInitializer.getCoreLogger()?.verbose(StringDecoder.copyValueOf("", 115))
        // Cancelling with true interrupts the enrollment Runnable if it is running; callbacks it
        // has already handed to CDCVM verification are outside the Future and are not stopped by
        // this. When nothing has been submitted yet, only the log and clear run.
        enrollmentTask?.cancel(true)
        clear()
    }

    /**
     * Looks up the cached card by the caller's cardId to get its wallet agent card id; when no
     * cached card matches, the request is sent with hceCardId left at WalletCardVO's default. The
     * context must be an Activity, or the cast throws before any HCE call.
     */
    fun suspendToken(context: Context, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            val cardVO = WalletCardVO()
            val dao = SessionStore.getInstance().findCardById(card.selectedWalletCard?.cardId)
            if (dao != null) {
                cardVO.hceCardId = dao.walletAgentCardId
            }
            SSMobileWalletHCE.performSuspendTokenStatus(
                context as Activity, cardVO, SuspendTokenListener(listener, this)
            )
        } catch (e: SecurityFault) {
        }
    }

    /**
     * Same lookup and Activity requirement as suspendToken, but with no surrounding try, so an
     * exception from the lookup or the cast reaches the caller.
     */
    fun resumeToken(context: Context, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        val cardVO = WalletCardVO()
        val dao = SessionStore.getInstance().findCardById(card.selectedWalletCard?.cardId)
        if (dao != null) {
            cardVO.hceCardId = dao.walletAgentCardId
        }
        SSMobileWalletHCE.performResumeTokenStatus(
            context as Activity, cardVO, ResumeTokenListener(listener, this)
        )
    }

    fun deleteToken(context: Context, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            val cardVO = WalletCardVO()
            // Unlike the other token operations, this one also sets cardId, which
            // DeleteTokenListener later reads to update the simulator for that card.
            cardVO.cardId = card.selectedWalletCard?.cardId
            val dao = SessionStore.getInstance().findCardById(card.selectedWalletCard?.cardId)
            if (dao != null) {
                cardVO.hceCardId = dao.walletAgentCardId
            }
            SSMobileWalletHCE.performDeleteTokenStatus(
                context as Activity, cardVO, DeleteTokenListener(cardVO, listener, this)
            )
        } catch (e: SecurityFault) {
        }
    }

    /**
     * Sends the looked-up card to performSetDefaultToken; the returned card goes through
     * toCardModelPrivate, so the cached isDefaultCard and token fields are refreshed from the HCE
     * response.
     */
    fun setDefaultToken(context: Context, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        val cardVO = WalletCardVO()
        val dao = SessionStore.getInstance().findCardById(card.selectedWalletCard?.cardId)
        if (dao != null) {
            cardVO.hceCardId = dao.walletAgentCardId
        }
        SSMobileWalletHCE.performSetDefaultToken(
            context as Activity, cardVO, SetDefaultTokenListener(listener, this)
        )
    }

    /**
     * Same flow as setDefaultToken but calls performDeleteDefaultToken; DefaultTokenListener
     * refreshes the cache from the returned card in the same way.
     */
    fun deleteDefaultToken(context: Context, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            val cardVO = WalletCardVO()
            val dao = SessionStore.getInstance().findCardById(card.selectedWalletCard?.cardId)
            if (dao != null) {
                cardVO.hceCardId = dao.walletAgentCardId
            }
            SSMobileWalletHCE.performDeleteDefaultToken(
                context as Activity, cardVO, DefaultTokenListener(listener, this)
            )
        } catch (e: SecurityFault) {
        }
    }

    fun enrollCard(
        context: Context,
        arguments: SSDesignVO,
        card: SSWalletCardModelVO,
        listener: SSWalletSdkCardEnrollmentListener
    ) {
        try {
            // The whole enrollment chain starts inside the executor, so this method returns at
            // once and every outcome, input errors included, arrives through the listener.
            enrollmentTask = executor.submit(Runnable {
                if (SdkEnvironment.getLogger() != null) {
                    val currentLogger = SdkEnvironment.getLogger()
                    if (currentLogger != null && currentLogger.isDebugEnabled) {
                        SdkEnvironment.getLogger()?.info(StringDecoder.copyValueOf("", 21))
                    }
                }
                var errorMessage = ""
                // The selected card id is the only input checked; a null or empty id, as judged by
                // isEmptyString, appends a fixed message fragment.
                if (StringFormatUtil.isEmptyString(card.selectedWalletCard?.cardId)) {
                    errorMessage += StringDecoder.copyValueOf("", 103)
                }
                if (!StringFormatUtil.isEmptyString(errorMessage)) {
                    // Drops the last two characters of the accumulated message before it becomes
                    // the error detail, so the appended fragment is reported without its final two
                    // characters.
                    errorMessage = errorMessage.substring(0, errorMessage.length - 2)
                    val error = SSError(
                        StringDecoder.copyValueOf("", 28),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 34), null,
                        SdkEnvironment.getAppContext()?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT
                        ),
                        null, errorMessage
                    )
                    // The controller reports the validation error, and the Runnable stops here,
                    // before the design is stored or CDCVM starts.
                    WalletSdkController.getInstance().handlerError(error, listener)
                    return@Runnable
                }
                // Stored before the Play Services check so that CardDetailsServiceCallback can
                // later copy its parentActivity into the HCE enrollment design.
                SdkSessionState.getInstance().design = arguments
                if (isGooglePlayServicesAvailable(context)) {
                    // When no auth token is available, nothing further happens: no CDCVM prompt
                    // and no listener callback.
                    val random = UserProfileHolder.getInstance().getAuthToken()
                    if (random != null) {
                        val controller = CdcvmController.getInstance()
                        // Success continues in CdcvmEnrollmentListener, which starts HCE pairing.
                        controller.verifyCdcvm(
                            context as Activity, random, arguments,
                            SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeHCE,
                            CdcvmEnrollmentListener(listener, context, this, card)
                        )
                    }
                } else {
                    // When Play Services is not usable, the library's own resolution dialog for
                    // the returned status code is shown instead of enrolling, and the SDK listener
                    // is not called; 111 is passed as the dialog's request code.
                    val instance = GoogleApiAvailability.getInstance()
                    val code = instance.isGooglePlayServicesAvailable(context)
                    val dialog = instance.getErrorDialog(context as Activity, code, 111)
                    dialog?.show()
                }
            })
        } catch (e: SecurityFault) {
        }
    }

    fun startNfcPayment(
        context: Context,
        arguments: SSDesignVO,
        card: SSWalletCardModelVO,
        listener: SSWalletSdkNfcPaymentListener
    ) {
        // Stored so that a later auto-pay double tap can reuse its parentActivity.
        SdkSessionState.getInstance().design = arguments
        val cardVO = WalletCardVO()
        // A card that is not cached, as with the empty model sent by the double-tap path, leaves
        // hceCardId unset on the payment request.
        val dao = SessionStore.getInstance().findCardById(card.selectedWalletCard?.cardId)
        if (dao != null) {
            cardVO.hceCardId = dao.walletAgentCardId
        }
        val designVO = DesignVO()
        // Only the parent activity is carried into the HCE design; the other SSDesignVO fields go
        // only to CDCVM verification.
        designVO.parentActivity = arguments.parentActivity
        val randomNumber = UserProfileHolder.getInstance().getAuthToken()
        // Without an auth token the payment never starts and the listener is not called.
        if (randomNumber != null) {
            val cdcvmController = CdcvmController.getInstance()
            // NfcCdcvmListener adds the entered pin to this same cardVO and then starts the HCE
            // payment.
            cdcvmController.verifyCdcvm(
                context as Activity, randomNumber, arguments,
                SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeHCE,
                NfcCdcvmListener(context, cardVO, designVO, this, listener)
            )
        }
    }

    fun getTokenList(context: Context, listener: SSWalletSdkListener) {
        try {
            // TokenListListener rebuilds the HCE fields of every cached HCE-supported card from
            // the returned list.
            SSMobileWalletHCE.performGetTokenList(context, TokenListListener(listener, this))
        } catch (e: SecurityFault) {
        }
    }

    fun registerAutoPay(context: Context, listener: SSWalletSdkNfcPaymentListener) {
        try {
            // Any loading dialog still showing is dismissed before registration starts.
            LoadingDialog.dismissDialog()
            // Registers auto payment in ENABLE_ONLY_SCREEN_UNLOCKED mode; the anonymous listener
            // below forwards each of its callbacks to the caller's payment listener.
            SSMobileWalletHCE.registerAutomaticPayment(
                context,
                SSMobileWalletHceEnumType.AutoModeType.ENABLE_ONLY_SCREEN_UNLOCKED,
                object : SSWalletHceNFCPaymentListener {
                    override fun onResponseCompleted(vo: ResponseVO) {
                        try {
                            // Registration success is reported with a null response, on the UI
                            // thread.
                            dispatchResponse(null, listener)
                        } catch (e: AutoPayFault) {
                        }
                    }

                    override fun onNfcPaymentCancel() {
                        try {
                            listener.onNfcPaymentCancel()
                        } catch (e: AutoPayFault) {
                        }
                    }

                    override fun onError(error: SSError) {
                        try {
                            LoadingDialog.dismissDialog()
                            // Once the dialog is dismissed, errors with no message or with one
                            // particular message are dropped; all others are logged and delivered
                            // on the UI thread.
                            if (error.message != null &&
                                error.message != StringDecoder.copyValueOf("", 87)
                            ) {
                                dispatchError(error, listener)
                            }
                        } catch (e: AutoPayFault) {
                        }
                    }

                    // A double-tap request restarts a full CDCVM-verified payment using the parent
                    // activity saved in SdkSessionState; if no design or parent activity was
                    // saved, the request is ignored.
                    override fun shouldPerformDoubleTap(vo: TransactionDetailsVO) {
                        try {
                            val arguments = SSDesignVO()
                            arguments.parentActivity =
                                SdkSessionState.getInstance().design?.parentActivity
                            val parentContext = SdkSessionState.getInstance().design?.parentActivity
                            if (parentContext != null) {
                                // The empty card model has no selected card, so the card lookup in
                                // startNfcPayment finds nothing and hceCardId stays unset.
                                startNfcPayment(parentContext, arguments, SSWalletCardModelVO(), listener)
                            }
                        } catch (e: AutoPayFault) {
                        }
                    }

                    override fun onNfcCompleted(vo: TransactionDetailsVO) {
                        try {
                            // Decline outcomes become errors and any other outcome becomes a
                            // spending model, as handled in dispatchTransactionResult.
                            dispatchTransactionResult(vo, listener)
                        } catch (e: AutoPayFault) {
                        }
                    }
                }
            )
        } catch (e: SecurityFault) {
        }
    }

    fun unregisterAutoPay(context: Context, listener: SSWalletSdkListener) {
        try {
            SSMobileWalletHCE.unregisterAutomaticPayment(context, object : SSWalletHceListener {
                override fun onResponseCompleted(vo: ResponseVO) {
                    try {
                        // Success is reported with a new, empty SSResponseVO rather than with data
                        // from the HCE response.
                        dispatchResponse(SSResponseVO(), listener)
                    } catch (e: UnregisterAutoPayFault) {
                    }
                }

                override fun onError(error: SSError) {
                    // Errors whose message equals one specific message are suppressed; every other
                    // error is logged and delivered on the UI thread.
                    if (error.message != StringDecoder.copyValueOf("", 22)) {
                        dispatchError(error, listener)
                    }
                }
            })
        } catch (e: SecurityFault) {
        }
    }

    fun initHceFcmService(context: Context) {
        val logger = SdkEnvironment.getLogger()
        if (logger != null && logger.isDebugEnabled) {
            SdkEnvironment.getLogger()?.info(StringDecoder.copyValueOf("", 102))
        }
        try {
            // Initialization failures arrive as a thrown SSError and are only logged at error
            // level; the caller is not told.
            SSMobileWalletHCE.performHceFcmServiceInit(context)
        } catch (error: SSError) {
            if (SdkEnvironment.getLogger() != null) {
                val currentLogger = SdkEnvironment.getLogger()
                if (currentLogger != null && currentLogger.isErrorEnabled) {
                    SdkEnvironment.getLogger()?.error(
                        "" + ParameterLoader.format(error.code, error.message)
                    )
                }
            }
        }
    }

    fun initFcm(context: Context) {
        val logger = SdkEnvironment.getLogger()
        if (logger != null && logger.isDebugEnabled) {
            SdkEnvironment.getLogger()?.info(StringDecoder.copyValueOf("", 121))
        }
        // The outcome reaches only FcmRegistrationListener, which logs it. Pairing success during
        // enrollment also calls this method.
        SSMobileWalletHCE.fcmTokenRegistration(context, FcmRegistrationListener())
    }

    fun processRemoteMessage(
        context: Context,
        data: Map<String, String>?,
        listener: SSWalletSdkListener
    ) {
        // A null data map is ignored, and the listener is not called.
        if (data != null) {
            SSMobileWalletHCE.performProcessRemoteMessage(
                context, data, RemoteMessageListener(listener)
            )
        }
    }

    private fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // Any status other than ConnectionResult.SUCCESS counts as unavailable, including states
        // the user could resolve.
        return status == ConnectionResult.SUCCESS
    }

    private fun invokeOnResponse(listener: SSWalletSdkListener, vo: SSResponseVO?) {
        try {
            // Reached only through the UI-thread post made in dispatchResponse.
            listener.onResponseCompleted(vo)
        } catch (e: SecurityFault) {
        }
    }

    private fun dispatchResponse(vo: SSResponseVO?, listener: SSWalletSdkListener) {
        try {
            // Hands the listener call to SharedHandler.runOnUiThread, so the response reaches the
            // listener on the UI thread.
            SharedHandler.runOnUiThread { invokeOnResponse(listener, vo) }
        } catch (e: SecurityFault) {
        }
    }

    private fun invokeOnError(listener: SSWalletSdkListener, error: SSError?) {
        try {
            listener.onError(error)
        } catch (e: SecurityFault) {
        }
    }

    private fun dispatchError(error: SSError?, listener: SSWalletSdkListener) {
        // Shared error path for every listener in this class; the NFC payment and card enrollment
        // listeners are passed here too, so both are subtypes of SSWalletSdkListener. The error is
        // logged when error logging is enabled, then delivered on the UI thread.
        if (SdkEnvironment.getLogger() != null) {
            val currentLogger = SdkEnvironment.getLogger()
            if (currentLogger != null && currentLogger.isErrorEnabled) {
                SdkEnvironment.getLogger()?.error(
                    ParameterLoader.format(error?.code, error?.message)
                )
            }
        }
        SharedHandler.runOnUiThread { invokeOnError(listener, error) }
    }

    private fun loadCardArt(context: Context, cardVO: WalletCardVO) {
        try {
            // CardArtListener only logs the outcome, so the card art result is never passed to an
            // SDK listener.
            SSMobileWalletHCE.performGetCardArt(context, cardVO, CardArtListener())
        } catch (e: SecurityFault) {
        }
    }

    private fun clear() {
    }

    /**
     * Converts the HCE-side card VO into the caller-facing card model and copies
     * the refreshed token fields onto the matching cached card.
     */
    private fun toCardModelPrivate(cardVO: WalletCardVO): SSWalletCardModelVO {
        val model = SSWalletCardModelVO()
        val selected = SSWalletCardVO()
        selected.cardId = cardVO.cardId
        selected.hceTokenStatus = SSMobileWalletCoreEnumType.HCETokenStatus.findById(
            cardVO.tokenStatus.getId()
        )
        selected.walletDigitizedCardPan = cardVO.digitalCardPan
        selected.isDefaultCard = cardVO.autoPayDefaultToken
        selected.walletAgentCardId = cardVO.hceCardId
        selected.tokenReferenceId = cardVO.tokenReferenceId
        model.selectedWalletCard = selected

        val cachedCardList = SessionStore.getInstance().getCardList()
        if (cachedCardList != null) {
            // Matches by cardId alone and updates the first cached card with that id; a response
            // whose cardId is not cached changes nothing, but the model is still returned.
            val matched = cachedCardList.firstOrNull { card -> card.cardId == cardVO.cardId }
            if (matched != null) {
                val status = model.selectedWalletCard?.hceTokenStatus
                // When the mapped status is null, the cached hceTokenStatusId keeps its previous
                // value instead of being overwritten.
                if (status != null) matched.hceTokenStatusId = status.id
                matched.walletDigitizedCardPan = model.selectedWalletCard?.walletDigitizedCardPan
                // A null default flag on the model is stored as false.
                matched.isDefaultCard = model.selectedWalletCard?.isDefaultCard ?: false
                matched.tokenReferenceId = model.selectedWalletCard?.tokenReferenceId
                SessionStore.getInstance().upsertCard(matched)
                val settings = WalletCoreInitializer.getSettings()
                // When the isSettingU flag is on, the same card is also written to
                // WalletRequestSimulator, so both stores hold the same token fields.
                if (settings != null && settings.isSettingU) {
                    WalletRequestSimulator.instance.upsertCard(matched)
                }
            }
        }
        return model
    }

    /**
     * Common shape of the token listeners: on success the returned WalletCardVO goes through
     * toCardModelPrivate, refreshing the cache, and the listener is called directly from this
     * callback; errors go through dispatchError to the UI thread.
     */
    private class SuspendTokenListener(
        private val listener: SSWalletSdkListener,
        private val d: HceWalletManager
    ) : SSWalletHceListener {
        override fun onResponseCompleted(vo: ResponseVO) {
            try {
                // The cast expects the HCE library to return a WalletCardVO for this operation;
                // any other ResponseVO type fails here.
                listener.onResponseCompleted(d.toCardModelPrivate(vo as WalletCardVO))
            } catch (e: SuspendTokenFault) {
            }
        }

        override fun onError(error: SSError) {
            try {
                d.dispatchError(error, listener)
            } catch (e: SuspendTokenFault) {
            }
        }
    }

    /**
     * Same pattern as SuspendTokenListener, for resume results.
     */
    private class ResumeTokenListener(
        private val listener: SSWalletSdkListener,
        private val d: HceWalletManager
    ) : SSWalletHceListener {
        override fun onResponseCompleted(vo: ResponseVO) {
            try {
                listener.onResponseCompleted(d.toCardModelPrivate(vo as WalletCardVO))
            } catch (e: ResumeTokenFault) {
            }
        }

        override fun onError(error: SSError) {
            try {
                d.dispatchError(error, listener)
            } catch (e: ResumeTokenFault) {
            }
        }
    }

    /**
     * Keeps the request's cardVO because its cardId came from the caller, and that id is what the
     * simulator is told to disable.
     */
    private class DeleteTokenListener(
        private val cardVO: WalletCardVO,
        private val listener: SSWalletSdkListener,
        private val d: HceWalletManager
    ) : SSWalletHceListener {
        /**
         * Unlike the other token listeners, this success path has no try, so an exception from the
         * cast, the simulator or the SDK listener propagates back into the HCE callback.
         */
        override fun onResponseCompleted(vo: ResponseVO) {
            val response = vo as WalletCardVO
            val settings = WalletCoreInitializer.getSettings()
            if (settings != null && settings.isSettingU) {
                WalletRequestSimulator.instance.disableHceForCard(cardVO.cardId)
            }
            // The cache is updated through toCardModelPrivate from the returned card, after the
            // simulator change.
            listener.onResponseCompleted(d.toCardModelPrivate(response))
        }

        override fun onError(error: SSError) {
            try {
                d.dispatchError(error, listener)
            } catch (e: DeleteTokenFault) {
            }
        }
    }

    /**
     * Same pattern as SuspendTokenListener, for set-default results.
     */
    private class SetDefaultTokenListener(
        private val listener: SSWalletSdkListener,
        private val d: HceWalletManager
    ) : SSWalletHceListener {
        override fun onResponseCompleted(vo: ResponseVO) {
            try {
                listener.onResponseCompleted(d.toCardModelPrivate(vo as WalletCardVO))
            } catch (e: SetDefaultTokenFault) {
            }
        }

        override fun onError(error: SSError) {
            try {
                d.dispatchError(error, listener)
            } catch (e: SetDefaultTokenFault) {
            }
        }
    }

    /**
     * Same pattern as SuspendTokenListener, used for delete-default results.
     */
    private class DefaultTokenListener(
        private val listener: SSWalletSdkListener,
        private val d: HceWalletManager
    ) : SSWalletHceListener {
        override fun onResponseCompleted(vo: ResponseVO) {
            try {
                listener.onResponseCompleted(d.toCardModelPrivate(vo as WalletCardVO))
            } catch (e: DeleteDefaultTokenFault) {
            }
        }

        override fun onError(error: SSError) {
            try {
                d.dispatchError(error, listener)
            } catch (e: DeleteDefaultTokenFault) {
            }
        }
    }

    /**
     * Treats the returned list as the complete set of tokens: cached HCE-supported cards are reset
     * first, so any such card missing from the response ends up with no token fields.
     */
    private class TokenListListener(
        private val listener: SSWalletSdkListener,
        private val d: HceWalletManager
    ) : SSWalletHceListener {
        override fun onResponseCompleted(vo: ResponseVO) {
            // The response must be a WalletHceModelVO; the tokens come from its walletAgentCards.
            val responseVO = vo as WalletHceModelVO
            val card = SSWalletCardModelVO()
            card.walletCardList = ArrayList()
            val result = ArrayList<SSWalletCardVO>()
            val sessionStore = SessionStore.getInstance()
            val cardDAOList = sessionStore.getCardList()
            // With no cached card list the response is not read at all, and the listener gets an
            // empty list even if the HCE library returned tokens.
            if (cardDAOList != null) {
                val hceCards = cardDAOList.filter { card -> card.isHCESupported }
                // Reset every HCE-supported card before the fresh token list is applied.
                for (cardDao in hceCards) {
                    cardDao.hceTokenStatusId = -1
                    cardDao.walletAgentCardId = null
                    cardDao.walletDigitizedCardPan = null
                    cardDao.isDefaultCard = false
                    cardDao.tokenReferenceId = null
                    sessionStore.upsertCard(cardDao)
                }
                val walletAgentCards = responseVO.walletAgentCards
                if (walletAgentCards != null) {
                    for (agentCard in walletAgentCards) {
                        val selectedCard = SSWalletCardVO()
                        selectedCard.cardId = agentCard.cardId
                        // The status is set by numeric id and read back below; if that read gives
                        // null, the cached card keeps the -1 written during the reset.
                        selectedCard.setHceTokenStatus(agentCard.tokenStatus.getId())
                        selectedCard.walletAgentCardId = agentCard.hceCardId
                        selectedCard.walletDigitizedCardPan = agentCard.digitalCardPan
                        selectedCard.isDefaultCard = agentCard.autoPayDefaultToken
                        selectedCard.tokenReferenceId = agentCard.tokenReferenceId
                        // Example: the cache holds HCE-supported cards A and B, and the response
                        // lists A and C; A is reset and then refilled, B stays reset, C is not
                        // cached so nothing is stored for it, and the listener receives A and C.
                        val target = cardDAOList.firstOrNull { card ->
                            card.cardId == selectedCard.cardId
                        }
                        if (target != null) {
                            val status = selectedCard.hceTokenStatus
                            if (status != null) target.hceTokenStatusId = status.id
                            target.walletAgentCardId = selectedCard.walletAgentCardId
                            target.walletDigitizedCardPan = selectedCard.walletDigitizedCardPan
                            target.isDefaultCard = selectedCard.isDefaultCard
                            target.tokenReferenceId = selectedCard.tokenReferenceId
                            sessionStore.upsertCard(target)
                        }
                        result.add(selectedCard)
                    }
                }
            }
            card.walletCardList = result
            // Called directly from the HCE callback, not through dispatchResponse.
            listener.onResponseCompleted(card)
        }

        override fun onError(error: SSError) {
            try {
                d.dispatchError(error, listener)
            } catch (e: TokenListFault) {
            }
        }
    }

    /**
     * Second step of startNfcPayment: on CDCVM success it shows a loading dialog, copies the
     * entered pin into cardVO and starts the HCE payment; NfcPaymentListener then handles the
     * payment events.
     */
    private class NfcCdcvmListener(
        private val context: Context,
        private val cardVO: WalletCardVO,
        private val designVO: DesignVO,
        private val d: HceWalletManager,
        private val listener: SSWalletSdkNfcPaymentListener
    ) : SSWalletSdkCdcvmListener {
        override fun onError(error: SSError?) {
            LoadingDialog.dismissDialog()
            // The CDCVM error is replaced by a new business error that keeps only the original
            // message; the code and the other fields are set here.
            listener.onError(
                SSError(
                    StringDecoder.copyValueOf("", 84),
                    SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 33), null, error?.message, null, null
                )
            )
        }

        override fun onCancelledCdcvm() {
            try {
                // Cancelling CDCVM only closes the CDCVM view; the payment listener is not
                // notified, unlike the enrollment path, which also calls onCardCancel.
                CdcvmController.getInstance().dismissView()
            } catch (e: NfcCdcvmFault) {
            }
        }

        override fun onResponseCompleted(cdcvmVO: SSResponseVO?) {
            // The dialog stays up until NfcPaymentListener or dispatchTransactionResult dismisses
            // it.
            LoadingDialog.showLoading(context, R.style.SSFadeInOutAnim)
            cardVO.cdcvmType = SSMobileWalletHceEnumType.CdcvmType.CREDENTIAL
            // The nullable cast gives a null pin when the CDCVM response is null; a non-null
            // response of another type fails the cast.
            cardVO.pin = (cdcvmVO as SSCdcvmVO?)?.pin
            // Sends the same cardVO built in startNfcPayment, now carrying the credential CDCVM
            // type and the pin.
            SSMobileWalletHCE.performNFCPayment(
                context as Activity, designVO, cardVO, NfcPaymentListener(d, listener)
            )
        }

        override fun shouldPerformOTPValidation(vo: SSOtpModelVO?) { }

        override fun onSubmitRequest(title: String?, message: String?): String = ""

        override fun onSubmitUpdateCdcvmRequest(title: String?, message: String?): String = ""

        /**
         * Maps HCE payment events to the SDK payment listener: completion goes through
         * dispatchTransactionResult, errors through dispatchError, and the remaining callbacks
         * call the listener directly.
         */
        private class NfcPaymentListener(
            private val d: HceWalletManager,
            private val listener: SSWalletSdkNfcPaymentListener
        ) : SSWalletHceNFCPaymentListener {
            override fun onResponseCompleted(vo: ResponseVO) {
                try {
                    LoadingDialog.dismissDialog()
                    val sdkVO = SSResponseVO()
                    // Only the intent is carried over to the SDK response.
                    sdkVO.intent = vo.intent
                    listener.onResponseCompleted(sdkVO)
                } catch (e: NfcPaymentFault) {
                }
            }

            override fun onNfcCompleted(vo: TransactionDetailsVO) {
                try {
                    d.dispatchTransactionResult(vo, listener)
                } catch (e: NfcPaymentFault) {
                }
            }

            override fun onNfcPaymentCancel() {
                try {
                    LoadingDialog.dismissDialog()
                    listener.onNfcPaymentCancel()
                } catch (e: NfcPaymentFault) {
                }
            }

            override fun onError(error: SSError?) {
                try {
                    LoadingDialog.dismissDialog()
                    // Once the dialog is dismissed, null errors, errors with no message and one
                    // specific message are dropped.
                    if (error != null && error.message != null &&
                        error.message != StringDecoder.copyValueOf("", 7)
                    ) {
                        d.dispatchError(error, listener)
                    }
                } catch (e: NfcPaymentFault) {
                }
            }

            /**
             * Double tap does nothing on this path; only the auto-pay listener in registerAutoPay
             * restarts a payment on it.
             */
            override fun shouldPerformDoubleTap(vo: TransactionDetailsVO) { }
        }
    }

    private fun dispatchTransactionResult(
        vo: TransactionDetailsVO,
        listener: SSWalletSdkNfcPaymentListener
    ) {
        // Runs on the calling callback's thread, and the listener below is called directly, not
        // posted to the UI thread.
        LoadingDialog.dismissDialog()
        // Example: an outcome of DECLINE_BY_TERMINAL gives an error whose message is that enum's
        // string form; any other outcome is reported as a completed spending.
        if (vo.transactionOutcome == SSMobileWalletHceEnumType.TransactionStatus.DECLINE_BY_CARD ||
            vo.transactionOutcome == SSMobileWalletHceEnumType.TransactionStatus.DECLINE_BY_TERMINAL
        ) {
            listener.onError(
                SSError(
                    StringDecoder.copyValueOf("", 109),
                    SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 30), null,
                    vo.transactionOutcome.toString(), null, null
                )
            )
        } else {
            val spendingModel = SSSpendingModelVO()
            val source = vo.selectedWalletCard
            val target = SSWalletCardVO()
            // Only the card id and the digitized pan are copied from the transaction's card.
            target.cardId = source.cardId
            target.walletDigitizedCardPan = source.digitalCardPan
            spendingModel.selectedWalletCard = target

            val detail = SSSpendingDetailVO()
            // A null merchant, amount or currency leaves that detail field at its default instead
            // of setting it to null.
            vo.merchantName?.let { detail.merchantName = it }
            vo.amount?.let { detail.amount = it }
            vo.currencyCode?.let { detail.currencyCode = it }
            spendingModel.spendingDetail = detail
            spendingModel.transactionId = vo.transactionId
            listener.onNfcCompleted(spendingModel)
        }
    }

    /**
     * Receives card art results only to log them.
     */
    private class CardArtListener : SSWalletHceListener {
        override fun onResponseCompleted(vo: ResponseVO) {
            try {
                SdkEnvironment.getLogger()?.info(StringDecoder.copyValueOf("", 88))
            } catch (e: CardArtFault) {
            }
        }

        override fun onError(error: SSError?) {
            try {
                if (SdkEnvironment.getLogger() != null) {
                    val currentLogger = SdkEnvironment.getLogger()
                    if (currentLogger != null && currentLogger.isErrorEnabled) {
                        SdkEnvironment.getLogger()?.error(
                            "performGetCardArt - " +
                                ParameterLoader.format(
                                    error?.code, error?.message
                                )
                        )
                    }
                }
            } catch (e: CardArtFault) {
            }
        }
    }

    /**
     * Receives FCM token registration results only to log them.
     */
    private class FcmRegistrationListener : SSWalletHceListener {
        override fun onResponseCompleted(vo: ResponseVO) {
            val logger = SdkEnvironment.getLogger()
            if (logger != null && logger.isDebugEnabled) {
                SdkEnvironment.getLogger()?.info(StringDecoder.copyValueOf("", 111))
            }
        }

        override fun onError(error: SSError?) {
            if (SdkEnvironment.getLogger() != null) {
                val currentLogger = SdkEnvironment.getLogger()
                if (currentLogger != null && currentLogger.isErrorEnabled) {
                    SdkEnvironment.getLogger()?.error(
                        "fcmTokenRegistration - " +
                            ParameterLoader.format(
                                error?.code, error?.message
                            )
                    )
                }
            }
        }
    }

    /**
     * Success is always answered with an empty SSResponseVO; errors go to the listener directly,
     * with no logging and no move to the UI thread.
     */
    private class RemoteMessageListener(private val listener: SSWalletSdkListener) : SSWalletHceListener {
        override fun onResponseCompleted(vo: ResponseVO) {
            try {
                listener.onResponseCompleted(SSResponseVO())
            } catch (e: RemoteMessageFault) {
            }
        }

        override fun onError(error: SSError) {
            try {
                listener.onError(error)
            } catch (e: RemoteMessageFault) {
            }
        }
    }

    /**
     * Step after CDCVM in enrollCard: success starts HCE pairing, a cancel reports onCardCancel
     * and closes the CDCVM view, and errors are rewrapped as business errors.
     */
    private class CdcvmEnrollmentListener(
        private val listener: SSWalletSdkCardEnrollmentListener,
        private val context: Context,
        private val d: HceWalletManager,
        private val card: SSWalletCardModelVO
    ) : SSWalletSdkCdcvmListener {
        override fun onResponseCompleted(arguments: SSResponseVO?) {
            try {
                // The verified CDCVM response is not used; only the Activity context is passed on
                // to pairing.
                SSMobileWalletHCE.performPairing(
                    context as Activity,
                    PairingEnrollmentListener(d, context, card, listener)
                )
            } catch (e: CdcvmEnrollmentFault) {
            }
        }

        override fun shouldPerformOTPValidation(vo: SSOtpModelVO?) { }

        override fun onCancelledCdcvm() {
            try {
                // The listener is told of the cancel before the CDCVM view is closed.
                listener.onCardCancel()
                CdcvmController.getInstance().dismissView()
            } catch (e: CdcvmEnrollmentFault) {
            }
        }

        override fun onError(error: SSError?) {
            try {
                // Only the original message is kept; the code and the other fields are set here.
                listener.onError(
                    SSError(
                        StringDecoder.copyValueOf("", 44),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 115), null, error?.message, null, null
                    )
                )
            } catch (e: CdcvmEnrollmentFault) {
            }
        }

        override fun onSubmitRequest(title: String?, message: String?): String = ""

        override fun onSubmitUpdateCdcvmRequest(title: String?, message: String?): String = ""

        /**
         * Handles the pairing result: on success FCM token registration starts and service-side
         * HCE enrollment follows, neither waiting for the other's outcome.
         */
        private class PairingEnrollmentListener(
            private val d: HceWalletManager,
            private val context: Context,
            private val card: SSWalletCardModelVO,
            private val listener: SSWalletSdkCardEnrollmentListener
        ) : SSWalletHcePairingListener {
            override fun onResponseCompleted(vo: ResponseVO) {
                try {
                    d.initFcm(context)
                    // HceEnrollmentManager.sharedInstance must already be set; a null value throws
                    // at the !! before enrollHce is called.
                    val enrollmentController = HceEnrollmentManager.sharedInstance!!
                    enrollmentController.enrollHce(
                        context, card,
                        ServiceEnrollmentCallback(listener, context, card, d)
                    )
                } catch (e: PairingFault) {
                }
            }

            override fun onError(error: SSError) {
                try {
                    d.dispatchError(error, listener)
                } catch (e: PairingFault) {
                }
            }

            override fun onSetupPin(pinHandler: String?) { }

            override fun onSelectCdcvmType() { }

            /**
             * Handles the result of service-side HCE enrollment: success requests the card's
             * details, errors are dispatched, and text prompts are answered by the SDK listener's
             * onEnrollHCESubmitRequest.
             */
            private class ServiceEnrollmentCallback(
                private val listener: SSWalletSdkCardEnrollmentListener,
                private val context: Context,
                private val card: SSWalletCardModelVO,
                private val d: HceWalletManager
            ) : BaseServiceHandler.ResultListener {
                override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, data: Any?) {
                    try {
                        val cardManager = WalletCardManager.getInstance()
                        // The enrollment result data is ignored; the caller's original card model
                        // is what goes to viewCardDetails.
                        cardManager.viewCardDetails(
                            context, card,
                            CardDetailsServiceCallback(listener, context, card, d)
                        )
                    } catch (e: HceEnrollmentFault) {
                    }
                }

                override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
                    try {
                        d.dispatchError(error, listener)
                    } catch (e: HceEnrollmentFault) {
                    }
                }

                override fun resolveText(
                    type: SSMobileWalletCoreEnumType.ServiceType?,
                    message: String?,
                    title: String?
                ): String? = try {
                    // The listener's answer becomes the returned text; the title is passed before
                    // the message.
                    listener.onEnrollHCESubmitRequest(title, message)
                } catch (e: HceEnrollmentFault) {
                    null
                }

                /**
                 * Final service step: the fetched card details become the HCE card enrollment
                 * request.
                 */
                private class CardDetailsServiceCallback(
                    private val listener: SSWalletSdkCardEnrollmentListener,
                    private val context: Context,
                    private val card: SSWalletCardModelVO,
                    private val d: HceWalletManager
                ) : BaseServiceHandler.ResultListener {
                    override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, data: Any?) {
                        // This success path has no try, so a failure in the cast or the HCE call
                        // propagates to whoever called onResult.
                        LoadingDialog.dismissDialog()
                        // data must be an SSWalletCardModelVO or null; null leaves the pan, expiry
                        // and cvv unset on the request.
                        val cardVO = data as SSWalletCardModelVO?
                        val input = WalletCardVO()
                        // The card id comes from the caller's original model, not from the fetched
                        // details.
                        input.cardId = card.selectedWalletCard?.cardId
                        input.cardPan =
                            if (cardVO != null) cardVO.selectedWalletCard?.cardNumber else null
                        input.expiryDate =
                            if (cardVO != null) cardVO.selectedWalletCard?.expiryDate else null
                        input.cvv = cardVO?.selectedWalletCard?.cvv

                        val designVO = DesignVO()
                        val arguments = SdkSessionState.getInstance().design
                        // Uses the design stored by enrollCard; if none is stored, the HCE design
                        // has no parent activity.
                        arguments?.let { designVO.parentActivity = it.parentActivity }

                        SSMobileWalletHCE.performCardEnrollment(
                            context as Activity, designVO, input,
                            CardEnrollmentResultListener(d, context, listener)
                        )
                    }

                    override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
                        try {
                            d.dispatchError(error, listener)
                        } catch (e: CardDetailsFault) {
                        }
                    }

                    override fun resolveText(
                        type: SSMobileWalletCoreEnumType.ServiceType?,
                        message: String?,
                        title: String?
                    ): String? = try {
                        listener.onSubmitRequest(title, message)
                    } catch (e: CardDetailsFault) {
                        null
                    }

                    /**
                     * Last link of the enrollment chain, turning HCE card enrollment events into
                     * SDK enrollment listener calls.
                     */
                    private class CardEnrollmentResultListener(
                        private val d: HceWalletManager,
                        private val context: Context,
                        private val listener: SSWalletSdkCardEnrollmentListener
                    ) : SSWalletHceCardEnrollmentListener {
                        override fun onResponseCompleted(vo: ResponseVO) {
                            try {
                                val sdkVO = SSResponseVO()
                                sdkVO.intent = vo.intent
                                // Only the intent is forwarded to the SDK listener.
                                listener.onResponseCompleted(sdkVO)
                            } catch (e: CardEnrollmentFault) {
                            }
                        }

                        override fun onCardEnrollmentSuccess(vo: ResponseVO) {
                            try {
                                // Card art is requested before the success callback, and
                                // toCardModelPrivate also merges the returned card into the cache.
                                d.loadCardArt(context, vo as WalletCardVO)
                                listener.onCardEnrollmentSuccess(d.toCardModelPrivate(vo))
                            } catch (e: CardEnrollmentFault) {
                            }
                        }

                        override fun onCardEnrollmentCancel() {
                            try {
                                listener.onCardCancel()
                            } catch (e: CardEnrollmentFault) {
                            }
                        }

                        override fun onCardSuspended() { }

                        override fun onError(error: SSError) {
                            try {
                                d.dispatchError(error, listener)
                            } catch (e: CardEnrollmentFault) {
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private var instance: HceWalletManager? = null

        /**
         * Double-checked creation locked on the class object: the first caller creates the manager
         * and later callers receive the same one.
         */
        fun getInstance(): HceWalletManager {
            if (instance == null) {
                synchronized(HceWalletManager::class.java) {
                    if (instance == null) {
                        instance = HceWalletManager()
                    }
                }
            }
            return instance!!
        }
    }
}
