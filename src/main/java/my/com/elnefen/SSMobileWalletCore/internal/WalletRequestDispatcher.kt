/*
 * Checks the input of five kinds of wallet request (profile update, supplement card update,
 * merchant category update, wallet-to-wallet transfer and merchant page) on one background thread,
 * then hands each valid request to SupplementCardAndMerchantService or WalletTransferManager
 * together with a per-request callback. Validation failures are reported at once, mostly through
 * WalletSdkController.handleError, and stop the request. The callbacks pass service results and
 * errors back through reportResponse and reportError, which deliver them to the
 * SSWalletSdkListener on the UI thread. The only shared mutable state is pendingTask, which holds
 * the most recently submitted job so that cancelPendingTask can stop it. A single instance is
 * obtained through getInstance, and the constructor asserts that no instance exists yet.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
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
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO
import org.junit.Assert

/**
 * Runs wallet requests on a single background thread, validating their input first and
 * reporting results or errors to the [SSWalletSdkListener].
 */
class WalletRequestDispatcher {

    /**
     * A single-thread executor, so submitted requests run one after another in the order they were
     * submitted and never overlap.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Future of the most recently submitted request. Each submit method overwrites it, so it
     * refers only to the latest job and not to earlier ones still queued or running.
     */
    private var pendingTask: Future<*>? = null

    /**
     * Logs at verbose level, then cancels the latest job with interruption allowed.
     * getCoreLogger() must be non-null or the !! throws before anything is cancelled. A null
     * pendingTask is skipped by the safe call.
     */
    fun cancelPendingTask() {
        WalletCoreInitializer.getCoreLogger()!!.verbose(StringDecoder.copyValueOf("", 73))
        pendingTask?.cancel(true)
        reset()
    }

    /**
     * Queues runProfileUpdate and returns at once. Exceptions thrown inside the job, such as a
     * NullPointerException from a !! on the model, are held in the returned Future and are not
     * seen by the caller or the listener. The same holds for every submit method below.
     */
    fun submitProfileUpdate(context: Context, modelVO: SSUpdateProfileModelVO, sdkListener: SSWalletSdkListener) {
        try {
            pendingTask = executor.submit {
                runProfileUpdate(modelVO, sdkListener, context, this)
            }
        } catch (e: DispatcherException) {
        }
    }

    /**
     * Queues runSupplementCardUpdate on the executor and stores its Future in pendingTask,
     * replacing any previous one.
     */
    fun submitSupplementCardUpdate(context: Context, modelVO: SSUpdateProfileModelVO, sdkListener: SSWalletSdkListener) {
        try {
            pendingTask = executor.submit {
                runSupplementCardUpdate(modelVO, sdkListener, context, this)
            }
        } catch (e: DispatcherException) {
        }
    }

    /**
     * Queues runMerchantCategoryUpdate on the executor and stores its Future in pendingTask.
     */
    fun submitMerchantCategoryUpdate(context: Context, modelVO: SSUpdateProfileModelVO, sdkListener: SSWalletSdkListener) {
        try {
            pendingTask = executor.submit {
                runMerchantCategoryUpdate(modelVO, sdkListener, context, this)
            }
        } catch (e: DispatcherException) {
        }
    }

    /**
     * Queues runWalletTransfer with the Activity, which is later passed to
     * WalletTransferManager.transferP2P.
     */
    fun submitWalletTransfer(activity: Activity, modelVO: SSWalletTransferModelVO, sdkListener: SSWalletSdkListener) {
        try {
            pendingTask = executor.submit {
                runWalletTransfer(modelVO, sdkListener, this, activity)
            }
        } catch (e: DispatcherException) {
        }
    }

    /**
     * Queues runMerchantPage with the Activity, which is passed on to getMerchantList.
     */
    fun submitMerchantPage(activity: Activity, modelVO: SSMerchantModelVO, sdkListener: SSWalletSdkListener) {
        try {
            pendingTask = executor.submit {
                runMerchantPage(modelVO, sdkListener, activity, this)
            }
        } catch (e: DispatcherException) {
        }
    }

    /**
     * Runs on the executor thread. It appends one validation message for each missing field, and
     * if any were appended it reports a single input-validation error carrying the joined text as
     * extraAlert. Otherwise it calls linkSupplementCard with a ProfileUpdateCallback. userProfile
     * and profileSettings must be non-null or the !! throws.
     */
    private fun runProfileUpdate(
        modelVO: SSUpdateProfileModelVO,
        sdkListener: SSWalletSdkListener,
        context: Context,
        dispatcher: WalletRequestDispatcher
    ) {
        try {
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 53))
            }

            val builder = StringBuilder()

            // Which fields are required depends on whether walletId is empty. With no walletId,
            // supplementQR, identificationNo and fullName are checked. With a walletId, the
            // supplement card serial number is checked instead.
            if (StringFormatUtil.isEmptyString(modelVO.userProfile!!.profileSettings!!.walletId)) {
                builder.append(
                    if (StringFormatUtil.isEmptyString(modelVO.userProfile!!.profileSettings!!.supplementQR))
                        StringDecoder.copyValueOf("", 99)
                    else
                        ""
                )
                builder.append(
                    if (StringFormatUtil.isEmptyString(modelVO.userProfile!!.profileSettings!!.identificationNo))
                        StringDecoder.copyValueOf("", 36)
                    else
                        ""
                )
                builder.append(
                    if (StringFormatUtil.isEmptyString(modelVO.userProfile!!.profileSettings!!.fullName))
                        StringDecoder.copyValueOf("", 103)
                    else
                        ""
                )
            } else {
                builder.append(
                    if (StringFormatUtil.isEmptyString(modelVO.userProfile!!.profileSettings!!.walletId))
                        StringDecoder.copyValueOf("", 125)
                    else
                        ""
                )
                // supplementCard must be non-null in this branch, because the !! throws before the
                // emptiness check runs.
                builder.append(
                    if (StringFormatUtil.isEmptyString(modelVO.userProfile!!.profileSettings!!.supplementCard!!.cardSerialNo))
                        StringDecoder.copyValueOf("", 28)
                    else
                        ""
                )
            }

            // An empty builder means every checked field had a value. The error path drops the
            // final two characters of the joined messages before attaching them.
            if (!StringFormatUtil.isEmptyString(builder.toString())) {
                val extraAlert = builder.substring(0, builder.length - 2)

                WalletSdkController.actions.getInstance().handleError(
                    SSError(StringDecoder.copyValueOf("", 19), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 44),
                        null, null, null, extraAlert
                    ), sdkListener
                )
            } else {
                // Called only when validation passes. The outcome reaches the listener later
                // through ProfileUpdateCallback rather than through a return value.
                SupplementCardAndMerchantService.getInstance().linkSupplementCard(
                    context,
                    modelVO,
                    ProfileUpdateCallback(sdkListener, dispatcher)
                )
            }
        } catch (e: DispatcherException) {
        }
    }

    /**
     * Validates walletId and, if a supplement card is present, its serial number, then calls
     * unlinkSupplementCard with a SupplementCardCallback. It follows the same report-or-forward
     * pattern as runProfileUpdate.
     */
    private fun runSupplementCardUpdate(
        modelVO: SSUpdateProfileModelVO,
        sdkListener: SSWalletSdkListener,
        context: Context,
        dispatcher: WalletRequestDispatcher
    ) {
        if (SdkRuntime.getLogger()?.isInfoEnabled() == true) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 36))
        }

        val builder = StringBuilder()

        builder.append(
            if (StringFormatUtil.isEmptyString(modelVO.userProfile!!.profileSettings!!.walletId)) StringDecoder.copyValueOf("", 64)
            else ""
        )
        // A null supplementCard is allowed here and skips the serial-number check, unlike in
        // runProfileUpdate.
        if (modelVO.userProfile!!.profileSettings!!.supplementCard != null) {
            builder.append(
                if (StringFormatUtil.isEmptyString(modelVO.userProfile!!.profileSettings!!.supplementCard!!.cardSerialNo)) StringDecoder.copyValueOf("", 80)
                else ""
            )
        }

        // Any appended message blocks the service call. The listener then gets one validation
        // error, with the joined messages minus their last two characters as extraAlert.
        if (!StringFormatUtil.isEmptyString(builder.toString())) {
            val extraAlert = builder.substring(0, builder.length - 2)

            WalletSdkController.actions.getInstance().handleError(
                SSError(StringDecoder.copyValueOf("", 80), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 48),
                    null, null, null, extraAlert
                ), sdkListener
            )
        } else {
            // Reached only when walletId and any present card serial number are non-empty.
            SupplementCardAndMerchantService.getInstance().unlinkSupplementCard(
                context,
                modelVO,
                SupplementCardCallback(sdkListener, dispatcher)
            )
        }
    }

    /**
     * Validates walletId and the first supported merchant category, then calls
     * configureSupplementCard with a MerchantCategoryCallback, whose onResult passes the returned
     * model on to the listener.
     */
    private fun runMerchantCategoryUpdate(
        modelVO: SSUpdateProfileModelVO,
        sdkListener: SSWalletSdkListener,
        context: Context,
        dispatcher: WalletRequestDispatcher
    ) {
        if (SdkRuntime.getLogger()?.isInfoEnabled() == true) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 84))
        }

        val builder = StringBuilder()

        builder.append(
            if (StringFormatUtil.isEmptyString(modelVO.userProfile!!.profileSettings!!.walletId))
                StringDecoder.copyValueOf("", 2)
            else ""
        )
        // A null category list and an empty list both skip the category check, so only walletId is
        // required in those cases.
        if (modelVO.userProfile!!.profileSettings!!.supportedMerchantCategoryList != null) {
            // Only the first merchant category is validated
            val merchantCategoryIterator = modelVO.userProfile!!.profileSettings!!.supportedMerchantCategoryList!!.iterator()
            // Example: for a list of three categories where only the second has an empty
            // merchantCategoryId, no message is appended, because only next() on the first element
            // is examined.
            if (merchantCategoryIterator.hasNext()) {
                builder.append(
                    if (StringFormatUtil.isEmptyString(merchantCategoryIterator.next().merchantCategoryId)) StringDecoder.copyValueOf("", 16)
                    else ""
                )
            }
        }

        if (!StringFormatUtil.isEmptyString(builder.toString())) {
            val extraAlert = builder.substring(0, builder.length - 2)

            WalletSdkController.actions.getInstance().handleError(
                SSError(StringDecoder.copyValueOf("", 116), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 41),
                    null, null, null, extraAlert
                ), sdkListener
            )
        } else {
            // Reached only when walletId is set and the first category, if any, has a
            // merchantCategoryId.
            SupplementCardAndMerchantService.getInstance().configureSupplementCard(
                context,
                modelVO,
                MerchantCategoryCallback(sdkListener, dispatcher)
            )
        }
    }

    /**
     * Runs the transfer checks in a fixed order and returns after the first one that fails, so the
     * listener gets one error. The order is required fields, card lookup, numeric amounts, zero
     * and e-money limit, then card balance. Only if every check passes are the channel types set
     * and transferP2P called.
     */
    private fun runWalletTransfer(
        modelVO: SSWalletTransferModelVO,
        sdkListener: SSWalletSdkListener,
        dispatcher: WalletRequestDispatcher,
        activity: Activity
    ) {
        if (SdkRuntime.getLogger()?.isInfoEnabled() == true) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 23))
        }

        val builder = StringBuilder()

        // selectedWalletCard and p2pList must be non-null, and p2pList must have at least one
        // entry, or the !! or the [0] access throws. Only the first entry's amount and walletId
        // are checked for emptiness here.
        builder.append(
            if (StringFormatUtil.isEmptyString(modelVO.selectedWalletCard!!.cardId))
                StringDecoder.copyValueOf("", 12)
            else ""
        )

        builder.append(
            if (StringFormatUtil.isEmptyString(modelVO.p2pList!![0].amount))
                StringDecoder.copyValueOf("", 45)
            else ""
        )
        builder.append(
            if (StringFormatUtil.isEmptyString(modelVO.p2pList!![0].userProfile!!.profileSettings!!.walletId)
            )
                StringDecoder.copyValueOf("", 25)
            else ""
        )

        if (!StringFormatUtil.isEmptyString(builder.toString())) {
            val extraAlert = builder.substring(0, builder.length - 2)

            WalletSdkController.actions.getInstance().handleError(
                SSError(StringDecoder.copyValueOf("", 67), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 124),
                    null, null, null, extraAlert
                ), sdkListener
            )
            return
        }

        // Looks the selected card up by id in WalletSdkHolder. A null cardId also yields null and
        // takes the card-not-found error below.
        val walletCardVO = modelVO.selectedWalletCard!!.cardId?.let {
            WalletSdkHolder.getInstance()
                .findWalletCardById(it)
        }
        if (walletCardVO == null) {
            val walletSdkController = WalletSdkController.actions.getInstance()
            val sswalletCoreError = SSError(
                StringDecoder.copyValueOf("", 39),
                SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 126),
                null, null, null, null
            )
            walletSdkController.handleError(
                sswalletCoreError,
                sdkListener
            )
            return
        }

        // Check those transfer transaction amount must be numeric
        for (transactionDetailVO in modelVO.p2pList!!) {
            // Every amount is checked for numeric form before any amount is checked for size.
            // Example: for amounts "0" and "abc" the listener gets the numeric error, not the
            // zero-amount error. A decimal such as "12.50" also fails, because isNumeric uses
            // toLong.
            if (!dispatcher.isNumeric(transactionDetailVO.amount)) {
                val walletSdkController = WalletSdkController.actions.getInstance()
                val sswalletCoreError = SSError(
                    StringDecoder.copyValueOf("", 33),
                    SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 20),
                    null, null, null, null
                )
                walletSdkController.handleError(
                    sswalletCoreError,
                    sdkListener
                )
                return
            }
        }

        // Checking for ZERO amount and the e-money limit.
        try {
            for (transactionDetailVO in modelVO.p2pList!!) {
                // Example: with emoneyMaxAmt "5000", an amount of "0" gives the zero-amount error,
                // "6000" gives the limit error and "3000" passes. The limit is read and parsed
                // again for each entry, and a null wallet config or limit throws at the !!.
                if (transactionDetailVO.amount!!.toLong() <= 0) {
                    val walletSdkController = WalletSdkController.actions.getInstance()
                    // The localized message is filled only when an app context with resources is
                    // available, and otherwise stays null in the SSError. The limit and balance
                    // branches below do the same.
                    var localizedMessage: String? = null

                    val appContext = SdkRuntime.getAppContext()
                    if (appContext != null) {
                        val res =  appContext.resources
                        if (res != null
                        ) {
                            localizedMessage = res.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_AMOUNT)

                        }
                    }

                    val sswalletCoreError = SSError(
                        StringDecoder.copyValueOf("", 55),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 33),
                        null,
                        localizedMessage,
                        null,
                        null
                    )
                    walletSdkController.handleError(
                        sswalletCoreError,
                        sdkListener
                    )
                    return
                } else if (transactionDetailVO.amount!!.toLong() > java.lang.Long.parseLong(
                        SessionStore.getInstance().getWalletConfig()?.emoneyMaxAmt!!
                    )
                ) {
                    val walletSdkController = WalletSdkController.actions.getInstance()

                    var localizedMessage: String? = null
                    val appContext = SdkRuntime.getAppContext()
                    if (appContext != null) {
                        val res = appContext.resources
                        if (res != null
                        ) {
                            localizedMessage = res.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_AMOUNT_MORE_THAN_EMONEY_LIMIT)
                        }
                    }

                    val sswalletCoreError = SSError(
                        StringDecoder.copyValueOf("", 49),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 54),
                        null,
                        localizedMessage,
                        null,
                        null
                    )
                    walletSdkController.handleError(
                        sswalletCoreError,
                        sdkListener
                    )
                    return
                }
            }
        } catch (e: SSError) {
            val walletSdkController = WalletSdkController.actions.getInstance()
            val sswalletCoreError = SSError(
                StringDecoder.copyValueOf("", 16),
                SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 80),
                null,
                e.message,
                null,
                null
            )
            walletSdkController.handleError(
                sswalletCoreError,
                sdkListener
            )
            return
        }

        // The card is looked up again for its balance. A null card or a null cardBalance throws at
        // the !!, and a balance of "0" or below gives a business-type error rather than a
        // validation error.
        val walletCardVO2 = modelVO.selectedWalletCard!!.cardId?.let {
            WalletSdkHolder.getInstance()
                .findWalletCardById(it)
        }
        if (java.lang.Long.parseLong(walletCardVO2?.cardBalance!!) <= 0) {
            val walletSdkController = WalletSdkController.actions.getInstance()
            var localizedMessage: String? = null
            val appContext = SdkRuntime.getAppContext()
            if (appContext != null) {
                val res = appContext.resources
                if (res != null
                ) {
                    localizedMessage = res.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_TRANSFER)

                }
            }

            val sswalletCoreError = SSError(
                StringDecoder.copyValueOf("", 100),
                SSErrorType.SSErrorTypeBusiness,
                StringDecoder.copyValueOf("", 117),
                null,
                localizedMessage,
                null,
                null
            )
            walletSdkController.handleError(
                sswalletCoreError,
                sdkListener
            )
            return
        }
        // Every entry is tagged as a P2P fund transfer before the list is handed to
        // WalletTransferManager.
        for (vo in modelVO.p2pList!!) {
            vo.channelType = SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferP2P
        }
        // Final step. The result or error reaches the listener through WalletTransferCallback.
        WalletTransferManager.getInstance()
            .transferP2P(activity, modelVO, WalletTransferCallback(sdkListener, dispatcher))
    }

    /**
     * Checks the paging values, then requests one page of merchants through getMerchantList with a
     * MerchantPageCallback.
     */
    private fun runMerchantPage(
        modelVO: SSMerchantModelVO,
        sdkListener: SSWalletSdkListener,
        activity: Activity,
        dispatcher: WalletRequestDispatcher
    ) {
        if (SdkRuntime.getLogger()?.isInfoEnabled() == true) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 30))
        }

        val builder = StringBuilder()

        // The paging fields are converted to text before the emptiness check, and the builder is
        // trimmed in the same way as in the other run methods.
        builder.append(
            if (StringFormatUtil.isEmptyString(
                    modelVO.itemsPerPage.toString()
                )
            )
                StringDecoder.copyValueOf("", 32)
            else
                ""
        )
        builder.append(
            if (StringFormatUtil.isEmptyString(
                    modelVO.pagingNo.toString()
                )
            )
                StringDecoder.copyValueOf("", 91)
            else
                ""
        )

        if (!StringFormatUtil.isEmptyString(builder.toString())) {
            val extraAlert = builder.substring(0, builder.length - 2)

            WalletSdkController.actions.getInstance().handleError(
                SSError(StringDecoder.copyValueOf("", 85), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 106),
                    null, null, null, extraAlert
                ), sdkListener
            )
            return
        }

        // Example: itemsPerPage 0 or -1 gives an invalid-items error with a localized message when
        // resources are available. This error and the paging one below are sent with
        // sdkListener.onError directly on the executor thread, not through handleError or the UI
        // thread.
        if (modelVO.itemsPerPage <= 0) {
            var errorMessage: String? = null
            val appContext = SdkRuntime.getAppContext()
            if (appContext != null) {
                val res = appContext.resources
                if (res != null
                ) {
                    errorMessage = res.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ITEMS_PER_PAGE)
                }
            }

            sdkListener.onError(
                SSError(
                    StringDecoder.copyValueOf("", 53),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 27),
                    null,
                    errorMessage,
                    null,
                    null
                )
            )
            return
        }

        // Checked only after itemsPerPage has passed, so a request with both values at 0 reports
        // only the items-per-page error.
        if (modelVO.pagingNo <= 0) {
            var errorMessage: String? = null
            val appContext = SdkRuntime.getAppContext()
            if (appContext != null) {
                val res = appContext.resources
                if (res != null
                ) {
                    errorMessage = res.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PAGING_NO)
                }
            }

            sdkListener.onError(
                SSError(
                    StringDecoder.copyValueOf("", 67),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 60),
                    null,
                    errorMessage,
                    null,
                    null
                )
            )
            return
        }

        // Reached only when itemsPerPage and pagingNo are both at least 1.
        SupplementCardAndMerchantService.getInstance().getMerchantList(
            activity,
            modelVO, MerchantPageCallback(sdkListener, dispatcher)
        )
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Helper Methods
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun isNumeric(numStr: String?): Boolean {
        // Returns true when the text parses as a Long, which allows a leading sign but no decimal
        // point or spaces. Example: "-5" gives true and "1e3" gives false. A null numStr throws
        // NullPointerException from the !! instead of returning false.
        try {
            numStr!!.toLong()
        } catch (ex: NumberFormatException) {
            return false
        }
        return true
    }

    /**
     * Final hop to the listener. It runs inside the Runnable that reportError posts to the UI
     * thread.
     */
    private fun deliverError(sdkListener: SSWalletSdkListener, error: SSError?) {
        try {
            sdkListener.onError(error)
        } catch (e: DispatcherException) {
        }
    }

    /**
     * Calls onResponseCompleted with whatever response the callback passed, which can be null. It
     * runs on the UI thread through reportResponse.
     */
    private fun deliverResponse(sdkListener: SSWalletSdkListener, responseVO: SSResponseVO?) {
        try {
            sdkListener.onResponseCompleted(responseVO)
        } catch (e: DispatcherException) {
        }
    }

    /**
     * Compares value against two texts from StringDecoder, ignoring case. A null value gives false
     * because the nullable equals returns false for a non-null argument.
     */
    private fun isMatchingCode(value: String?): Boolean {
        try {
            return value.equals(StringDecoder.copyValueOf("", 69), ignoreCase = true)
                    || value.equals(StringDecoder.copyValueOf("", 35), ignoreCase = true)
        } catch (e: DispatcherException) {
            return false
        }
    }

    /**
     * CallBack Related classes
     */

    class ProfileUpdateCallback internal constructor(private val sdkListener: SSWalletSdkListener, private val dispatcher: WalletRequestDispatcher) : BaseServiceHandler.ResultListener {

        /**
         * Passes the service's text request to the listener as onSubmitRequest(messageCode,
         * eventType), in the reverse of this method's own parameter order, and returns the
         * listener's answer. The other callbacks do the same.
         */
        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, eventType: String?, messageCode: String?): String? {
            try {
                return sdkListener.onSubmitRequest(messageCode, eventType)
            } catch (e: ProfileUpdateCallbackException) {
                return null
            }
        }

        /**
         * Records the controller's current API type on WalletSdkHolder before reporting. It sends
         * a null response, so the listener learns only that the profile update finished and gets
         * no data.
         */
        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.getCurrentApiType()

                dispatcher.reportResponse(null,  sdkListener)
            } catch (e: ProfileUpdateCallbackException) {
            }
        }

        /**
         * Forwards the service error unchanged to reportError, which logs it and delivers it on
         * the UI thread.
         */
        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                dispatcher.reportError(error, sdkListener)
            } catch (e: ProfileUpdateCallbackException) {
            }
        }
    }

    /**
     * Callback for unlinkSupplementCard. Like ProfileUpdateCallback, it completes with a null
     * response and forwards errors to reportError.
     */
    class SupplementCardCallback internal constructor(private val sdkListener: SSWalletSdkListener, private val dispatcher: WalletRequestDispatcher) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, eventType: String?, messageCode: String?): String? {
            try {
                return sdkListener.onSubmitRequest(messageCode, eventType)
            } catch (e: SupplementCardCallbackException) {
                return null
            }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.getCurrentApiType()

                dispatcher.reportResponse(null, sdkListener)
            } catch (e: SupplementCardCallbackException) {
            }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                dispatcher.reportError(error, sdkListener)
            } catch (e: SupplementCardCallbackException) {
            }
        }
    }

    /**
     * Callback for configureSupplementCard. Unlike the profile and supplement callbacks, it passes
     * the service result on to the listener.
     */
    class MerchantCategoryCallback internal constructor(private val sdkListener: SSWalletSdkListener, private val dispatcher: WalletRequestDispatcher) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, eventType: String?, messageCode: String?): String? {
            try {
                return sdkListener.onSubmitRequest(messageCode, eventType)
            } catch (e: MerchantCategoryCallbackException) {
                return null
            }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.getCurrentApiType()

                // The result is cast to SSUpdateProfileModelVO?, so null passes through, but a
                // non-null value of another type throws ClassCastException before the listener is
                // called.
                val walletCoreResponse = result as SSUpdateProfileModelVO?
                WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.getCurrentApiType()
                dispatcher.reportResponse(walletCoreResponse, sdkListener)
            } catch (e: MerchantCategoryCallbackException) {
            }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                dispatcher.reportError(error, sdkListener)
            } catch (e: MerchantCategoryCallbackException) {
            }
        }
    }

    /**
     * Callback for transferP2P. It sends the service's transfer model to the listener on success.
     */
    class WalletTransferCallback internal constructor(private val sdkListener: SSWalletSdkListener, private val dispatcher: WalletRequestDispatcher) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, eventType: String?, messageCode: String?): String? {
            try {
                return sdkListener.onSubmitRequest(messageCode, eventType)
            } catch (e: WalletTransferCallbackException) {
                return null
            }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                // The cast allows a null result. A non-null result of another type throws before
                // the API type is recorded.
                val walletCoreResponse = result as SSWalletTransferModelVO?

                WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.getCurrentApiType()

                dispatcher.reportResponse(walletCoreResponse, sdkListener)
            } catch (e: WalletTransferCallbackException) {
            }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                dispatcher.reportError(error, sdkListener)
            } catch (e: WalletTransferCallbackException) {
            }
        }
    }

    /**
     * Callback for getMerchantList. It sends the returned merchant page model to the listener.
     */
    class MerchantPageCallback internal constructor(private val sdkListener: SSWalletSdkListener, private val dispatcher: WalletRequestDispatcher) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, eventType: String?, messageCode: String?): String? {
            try {
                return sdkListener.onSubmitRequest(messageCode, eventType)
            } catch (e: MerchantPageCallbackException) {
                return null
            }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.getCurrentApiType()

                // The API type is recorded before the cast, so it is updated even if the cast
                // fails.
                val walletCoreResponse = result as SSMerchantModelVO?
                dispatcher.reportResponse(walletCoreResponse, sdkListener)
            } catch (e: MerchantPageCallbackException) {
            }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                dispatcher.reportError(error, sdkListener)
            } catch (e: MerchantPageCallbackException) {
            }
        }
    }

    /**
     * Logs the error code and message when error logging is on, then posts delivery to the UI
     * thread so the listener is never called on the executor thread from this path. A null error
     * throws at the !! only while error logging is enabled.
     */
    private fun reportError(error: SSError?, sdkListener: SSWalletSdkListener) {
        try {
            if (SdkRuntime.getLogger()?.isErrorEnabled() == true) {
                SdkRuntime.getLogger()
                    ?.error(ErrorMessageFormatter.format(error!!.getCode(), error.message))
            }

            // runOnUiThread returns before the listener runs, so this method finishes without
            // waiting for delivery.
            SharedHandler.runOnUiThread {
                deliverError(sdkListener, error)
            }
        } catch (e: DispatcherException) {
        }
    }

    /**
     * Posts onResponseCompleted to the UI thread with the given model, which can be null. Nothing
     * is logged on this path.
     */
    private fun reportResponse(vo: SSResponseVO?, sdkListener: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread {
                deliverResponse(sdkListener, vo)
            }
        } catch (e: DispatcherException) {
        }
    }
    companion object {

        /**
         * The instance
         */
        private var instance: WalletRequestDispatcher? = null

        private const val emptyTextPrefix: String = ""
        private const val emptyTextSuffix: String = ""

        /**
         * Creates the single instance lazily. The null check is repeated inside the class lock so
         * that two threads arriving together do not both construct one.
         */
        @JvmStatic
        fun getInstance(): WalletRequestDispatcher {
            // The first check skips the lock once the instance exists.
            if (instance == null) {
                synchronized(WalletRequestDispatcher::class.java) {
                    if (instance == null) {
                        instance = WalletRequestDispatcher()
                    }
                }
            }
            return instance!!
        }
    }

    constructor() {
        // Throws an AssertionError with a StringDecoder text if an instance already exists.
        // getInstance passes because it assigns instance only after the constructor returns.
        Assert.assertTrue(StringDecoder.copyValueOf("", 33), instance == null)
    }

    private fun reset() {
    }
}
