package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CrmConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkChangeMobileNumberListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.vo.SSConfigVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangeMobileNumberModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangePasswordModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSForgotPasswordModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSNotificationModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSReferralModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert

/**
 * Instance side of the helper: owns the local broadcast receiver and the workflow, initialization
 * and error-reporting checks that the companion entry points reach through getInstance(). Only the
 * companion creates it, and the init block rejects a second construction.
 */
internal class ApiRequestHelper {

    /**
     * Forwards every local broadcast matching the filter set in registerReceiver to
     * handleBroadcast; a BroadcastHandlingException is dropped here so it does not escape
     * onReceive. Because the receiver is a field, the same object is unregistered and registered
     * again on each initialize.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                handleBroadcast(intent)
            } catch (e: BroadcastHandlingException) {
                //Do nothing
            }
        }
    }

    /**
     * JUnit's Assert.assertTrue throws AssertionError when its condition is false, so constructing
     * a second ApiRequestHelper after getInstance has stored one fails here; the message argument
     * only labels that failure.
     */
    init {
        // only one instance may exist
        Assert.assertTrue(StringDecoder.copyValueOf("", 2), instance == null)
    }

    /**
     * Companion named api holding the SDK entry points and the shared state; each dispatching
     * entry point writes apiType just before dispatchApiCall so that runWorkflow, which reads the
     * same field, knows which checks apply.
     */
    companion object api {
        private const val EMPTY_STRING = ""

        /**
         * The single helper instance, created on the first getInstance() call and held statically
         * for the life of the process; the lint suppression covers that static reference.
         */
        @Suppress("StaticFieldLeak")
        private var instance: ApiRequestHelper? = null

        /**
         * Set to true only at the end of a successful initialize and read by checkInitialized
         * before initSdk proceeds; nothing in this class sets it back to false, so shutdown and
         * clearSession leave it as it is.
         */
        private var initialized = false

        /**
         * Type of the call most recently started from this companion, kept apart from
         * WalletSdkHolder's apiType, which is what the workflow checks compare against.
         * resetApiType puts it back to WalletSdkApiTypeUnknown.
         */
        private var apiType =
            ApiType.WalletSdkApiTypeUnknown

        /**
         * Double-checked creation: the unsynchronized null test skips locking once the instance
         * exists, and the second test inside the lock stops two threads that both saw null from
         * each constructing one, which the init assertion would reject.
         */
        fun getInstance(): ApiRequestHelper {
            if (instance == null) {
                synchronized(ApiRequestHelper::class.java) {
                    if (instance == null) {
                        instance = ApiRequestHelper()
                    }
                }
            }

            // instance is non-null by this point, since both branches above either found one or
            // stored one.
            return instance!!
        }

        fun getApiType(): ApiType {
            return apiType
        }

        /**
         * Sets up the SDK from the host's configuration and reports completion synchronously
         * through onResponseCompleted(null). A null config surfaces as NullArgumentException via
         * reportNullParam, an empty appUniqueName as an input validation alert, and only the full
         * path sets initialized so that initSdk may run afterwards.
         */
        @Throws(NullArgumentException::class)
        fun initialize(
            sdkConfigVO: SSConfigVO,
            sdkListener: SSWalletSdkListener,
        ) {
            // validateParameter signals a missing object with NullPointerException, which every
            // validation block in this companion turns into reportNullParam with the parameter's
            // name.
            try {
                // validations
                ErrorMessageFormatter.ParameterLoader.validateParameter(sdkConfigVO)
            } catch (e: NullPointerException) {
                reportNullParam(StringDecoder.copyValueOf("", 1338-1298))
            }

            // validate context in app
            checkContext(sdkConfigVO.applicationContext, sdkListener)

            // Checked before any state changes, so a rejected configuration leaves the receiver,
            // WalletSdkHolder and the initialized flag exactly as they were.
            if (StringFormatUtil.isEmptyString(sdkConfigVO.appUniqueName)) {
                // Input validation alerts never take handleError's dialog branch, so this one
                // reaches the listener as onError on the UI thread.
                val message: String = StringDecoder.copyValueOf("", 118)
                getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 81),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 75),
                        null,
                        null,
                        null,
                        message
                    ),
                    sdkListener
                )
                return
            }

            // Runs first because the later steps, the receiver registration and the error
            // messages, read the application context and the logger from ContextProvider.
            ContextProvider.initialize(sdkConfigVO)

            // resetApiType clears WalletSdkHolder, so the configuration can only be stored after
            // this call; assigning it earlier would be wiped out.
            getInstance().resetApiType()

            WalletSdkController.getInstance().resetCurrentApiType()

            // set and backup configuration
            WalletSdkHolder.getInstance().config = sdkConfigVO

            // reset receiver
            getInstance().unregisterReceiver()
            // Unregistering first keeps repeated initialize calls from registering the same
            // receiver twice; registration is skipped when ContextProvider has no application
            // context.
            getInstance().registerReceiver()
            // The security check receives an SdkInitCallback wrapping the host listener;
            // initialization carries on to the next step whatever the check returns.
            ErrorMessageFormatter.ParameterLoader.runSecurityCheck(SdkInitCallback(sdkListener))
            initialized = true

            // debug log
            if (ContextProvider.getLogger()?.isDebugEnabled == true) {
                // Debug-only trace, written only when the logger exists and has debug enabled, and
                // including the session setting string read from ContextProvider's session
                // manager.
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 74))
                ContextProvider.getLogger()?.debug(StringDecoder.copyValueOf("", 81))
                ContextProvider.getLogger()?.debug(StringDecoder.copyValueOf("", 46))
                ContextProvider.getLogger()?.debug("" + ContextProvider.sessionManager?.readStringSetting())
            }
            // The listener is told of completion before initialize returns, on the caller's own
            // thread.
            sdkListener.onResponseCompleted(null)
        }

        /**
         * Second setup step: needs initialize to have completed, then wipes every manager's
         * pending work through shutdown, marks the user logged out, stores the activity and status
         * bar design, and dispatches the init action with appId as the wallet id. A null appId
         * reaches dispatchApiCall as null but is turned into an empty string for SdkInitAction.
         */
        @Throws(NullArgumentException::class)
        fun initSdk(
            activity: Context,
            publicKey: String,
            appId: String?,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 3004-2977))
            }

            // validate context in activity
            checkContext(activity, sdkListener)

            // paramName is updated before each validateParameter call so that the catch reports
            // the name belonging to whichever parameter was being checked when the
            // NullPointerException occurred; the same pattern recurs in the entry points below.
            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 73)
                ErrorMessageFormatter.ParameterLoader.validateParameter(sdkDesignConfigVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // validations
            if (StringFormatUtil.isEmptyString(publicKey)) {
                // Error. Null parameter
                reportNullParam(StringDecoder.copyValueOf("", 120))
            }

            // Fails with an application error through handleError when initialize has not
            // completed; nothing below runs in that case.
            if (!getInstance().checkInitialized(sdkListener)) {
                return
            }

            // reset all cached state
            getInstance().shutdown()

            // reset first
            val sdkContext = WalletSdkHolder.getInstance()
            // The shutdown just before kept the configuration but cleared the rest of
            // WalletSdkHolder, so the login flag, context and status bar design are set afresh
            // here.
            sdkContext.isLoggedInValue = false

            // backup configuration
            sdkContext.context = activity
            // Only the status bar part of the design configuration is kept in WalletSdkHolder.
            sdkContext.statusBarDesign = sdkDesignConfigVO.statusBar

            // task to execute
            apiType = ApiType.WalletSdkApiTypePerformInit
            // PerformInit is the one type runWorkflow lets through while isLoggedInValue is false,
            // which the lines above have just ensured; it is also exempt from the wallet-ownership
            // checks.
            getInstance().dispatchApiCall(
                appId,
                false,
                SdkInitAction(activity, publicKey, appId ?: "", sdkDesignConfigVO, sdkListener)
            )
        }

        /**
         * Skips the context check, the workflow checks and the dispatch path; the lookup and any
         * reporting belong to WalletSdkController.findWalletConfig.
         */
        fun getWalletConfigOrNull(sdkListener: SSWalletSdkListener) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 95))
            }
            WalletSdkController.findWalletConfig(sdkListener)
        }

        /**
         * Dispatches a password check with no wallet id and no workflow-state check;
         * VerifyPassword is in runWorkflow's list of types that skip the wallet-ownership and
         * session checks.
         */
        @Throws(NullArgumentException::class)
        fun verifyPassword(
            activity: Activity,
            changePasswordModelVO: SSChangePasswordModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 86))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 1)
                ErrorMessageFormatter.ParameterLoader.validateParameter(changePasswordModelVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformVerifyPassword
            getInstance().dispatchApiCall(
                null,
                false,
                ChangePasswordSecondaryAction(
                    activity,
                    changePasswordModelVO,
                    sdkListener
                )
            )
        }

        /**
         * Dispatches the PerformUAMSyncData call for walletId. An SdkRuntimeException raised along
         * the way is swallowed, so the caller gets no error from this method for it; because the
         * type is not exempt in runWorkflow, walletId must match the logged-in wallet.
         */
        @Throws(NullArgumentException::class)
        fun loginById(
            activity: Activity,
            walletId: String,
            sdkListener: SSWalletSdkListener,
        ) {
            try {
                if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                    ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 3360-3343))
                }
                // validate context in activity
                checkContext(activity, sdkListener)

                // get api input VO and callback
                apiType = ApiType.WalletSdkApiTypePerformUAMSyncData
                getInstance().dispatchApiCall(
                    walletId,
                    false,
                    OpenRequestTask(
                        activity,
                        walletId,
                        sdkListener
                    )
                )
            } catch (e: SdkRuntimeException) {
                // do nothing
            }
        }

        /**
         * Login with design settings. It proceeds only while WalletSdkHolder still records the
         * init workflow, and isUpdateUserInfo is handed to LoginWithDesignAction unchanged.
         */
        @Throws(NullArgumentException::class)
        fun login(
            activity: Activity,
            loginModelVO: SSLoginModelVO,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkLoginListener,
            isUpdateUserInfo: Boolean
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 3424-3374))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            // Two parameters are validated in order, so a null loginModelVO is reported before
            // sdkDesignConfigVO is looked at.
            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 46)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(loginModelVO)
                paramName = StringDecoder.copyValueOf("", 114)
                alcHelper.validateParameter(sdkDesignConfigVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // user must initialize sdk first
            if (!getInstance().isApiAllowedStatic(
                    ApiType.WalletSdkApiTypePerformInit,
                    sdkListener
                )
            ) {
                // Reached when WalletSdkHolder's apiType is not exactly PerformInit;
                // isApiAllowedStatic has already reported the invalid workflow to the listener.
                return
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformLogin
            getInstance().dispatchApiCall(
                null,
                false,
                LoginWithDesignAction(
                    activity, loginModelVO, sdkDesignConfigVO, sdkListener, isUpdateUserInfo
                )
            )
        }

        /**
         * Dispatches PerformConfirmBiometric under the model's walletId, which runWorkflow matches
         * against the logged-in wallet because this type is not exempt from that check.
         */
        @Throws(NullArgumentException::class)
        fun confirmLogin(
            activity: Activity,
            confirmLoginModelVO: SSLoginModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 70))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 118)
                ErrorMessageFormatter.ParameterLoader.validateParameter(confirmLoginModelVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformConfirmBiometric
            getInstance().dispatchApiCall(
                confirmLoginModelVO.walletId,
                false,
                LoginAction(activity, confirmLoginModelVO, sdkListener)
            )
        }

        /**
         * Unlike accountRemoval, this variant neither stores the activity through checkContext nor
         * asks CdcvmController for verification; it dispatches PerformAccountRemoval directly and
         * drops any SdkRuntimeException.
         */
        @Throws(NullArgumentException::class)
        fun accountRemovalById(
            activity: Activity,
            walletId: String,
            sdkListener: SSWalletSdkLoginListener,
        ) {
            try {
                if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                    ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 55))
                }

                apiType = ApiType.WalletSdkApiTypePerformAccountRemoval
                getInstance().dispatchApiCall(
                    walletId,
                    false,
                    LoginByIdAction(activity, walletId, sdkListener)
                )
            } catch (e: SdkRuntimeException) {
                // do nothing
            }
        }

        @Throws(NullArgumentException::class)
        fun accountRemoval(
            activity: Activity,
            walletId: String,
            sdkListener: SSWalletSdkLoginListener,
        ) {
            try {
                if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                    ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 53))
                }
                // validate context in activity
                checkContext(activity, sdkListener)

                // The removal is dispatched only when CdcvmController reports the account-removal
                // transaction as verified; otherwise this method does nothing further, and any
                // reporting is up to CdcvmController with the listener it receives.
                if (CdcvmController.getInstance().isTransactionVerified(
                        SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeAccountRemoval,
                        sdkListener
                    )
                ) {
                    // get api input VO and callback
                    apiType = ApiType.WalletSdkApiTypePerformAccountRemovalV2
                    getInstance().dispatchApiCall(
                        walletId,
                        false,
                        LoginByIdSecondaryAction(
                            activity,
                            walletId,
                            sdkListener
                        )
                    )
                }
            } catch (e: SdkRuntimeException) {
                // do nothing
            }
        }

        /**
         * Logout: refuses with a business error when WalletSdkHolder says no user is logged in,
         * then consults SessionStore before dispatching PerformLogout for walletId.
         */
        @Throws(NullArgumentException::class)
        fun logout(
            activity: Activity,
            walletId: String,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 49))
            }

            // login state
            if (!WalletSdkHolder.getInstance().isLoggedInValue) {
                // Business-type errors never take handleError's dialog branch, which only handles
                // application errors, so the listener receives onError on the UI thread.
                getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 123),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 69),
                        null,
                        activity.resources
                            .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_USER_NOT_LOGGED_IN),
                        null,
                        null
                    ), sdkListener
                )
                return
            }

            // check login flag
            try {
                // When isPinLimitReached returns false, the same not-logged-in business error is
                // reported and nothing is dispatched; an SSError thrown by SessionStore ends the
                // method through the catch below without notifying the listener.
                if (!SessionStore.getInstance().isPinLimitReached()) {
                    getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 6),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 40),
                            null,
                            activity.resources
                                .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_USER_NOT_LOGGED_IN),
                            null,
                            null
                        ), sdkListener
                    )
                    return
                }

                // validate context in activity
                checkContext(activity, sdkListener)

                // get api input VO and callback
                apiType = ApiType.WalletSdkApiTypePerformLogout
                getInstance().dispatchApiCall(
                    walletId,
                    false,
                    WalletStartAction(
                        activity,
                        walletId,
                        sdkListener
                    )
                )
            } catch (e: SSError) {
                // ignore this exception
            }
        }

        /**
         * Dispatches PerformNotificationDelete under the model's walletId, so runWorkflow rejects
         * it unless that id matches the logged-in wallet.
         */
        @Throws(NullArgumentException::class)
        fun deleteNotification(
            activity: Activity,
            notifModelVO: SSNotificationModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 52))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 57)
                ErrorMessageFormatter.ParameterLoader.validateParameter(notifModelVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformNotificationDelete
            getInstance().dispatchApiCall(
                notifModelVO.walletId,
                false,
                NotificationUpdateAction(activity, notifModelVO, sdkListener)
            )
        }

        /**
         * Same shape as deleteNotification, dispatching PerformGetNotificationList through
         * NotificationAction.
         */
        @Throws(NullArgumentException::class)
        fun getNotificationList(
            activity: Activity,
            notifModelVO: SSNotificationModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 110))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 50)
                ErrorMessageFormatter.ParameterLoader.validateParameter(notifModelVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformGetNotificationList
            getInstance().dispatchApiCall(
                notifModelVO.walletId,
                false,
                NotificationAction(activity, notifModelVO, sdkListener)
            )
        }

        /**
         * Dispatches PerformUserQrRequest through ProfileUpdateAltTask, keyed by the profile
         * model's walletId.
         */
        @Throws(NullArgumentException::class)
        fun updateUserQr(
            activity: Activity,
            userProfileVO: SSUpdateProfileModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 49))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 114)
                ErrorMessageFormatter.ParameterLoader.validateParameter(userProfileVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformUserQrRequest
            getInstance().dispatchApiCall(
                userProfileVO.walletId,
                false,
                ProfileUpdateAltTask(
                    activity,
                    userProfileVO,
                    sdkListener
                )
            )
        }

        /**
         * Does not go through dispatchApiCall, so none of runWorkflow's app-context, login or
         * wallet-ownership checks apply; apiType is still recorded and the request goes straight
         * to MerchantRequestManager.requestItems.
         */
        @Throws(NullArgumentException::class)
        fun getMerchantList(
            activity: Activity,
            merchantModelVO: SSMerchantModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 9))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 41)
                ErrorMessageFormatter.ParameterLoader.validateParameter(merchantModelVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformGetMerchantList
            MerchantRequestManager.getInstance().requestItems(
                activity,
                merchantModelVO,
                sdkListener
            )
        }

        /**
         * Same direct route as getMerchantList, using requestMerchantDetail.
         */
        @Throws(NullArgumentException::class)
        fun getMerchantDetail(
            activity: Activity,
            merchantModelVO: SSMerchantModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 89))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 6256-6150)
                ErrorMessageFormatter.ParameterLoader.validateParameter(merchantModelVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformGetMerchantDetail
            MerchantRequestManager.getInstance().requestMerchantDetail(
                activity,
                merchantModelVO,
                sdkListener
            )
        }

        /**
         * Same direct route as getMerchantList, using requestNextItems on MerchantRequestManager.
         */
        @Throws(NullArgumentException::class)
        fun getMerchantGroupList(
            activity: Activity,
            merchantModelVO: SSMerchantModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 96))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 78)
                ErrorMessageFormatter.ParameterLoader.validateParameter(merchantModelVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformGetMerchantGroupList
            MerchantRequestManager.getInstance().requestNextItems(
                activity,
                merchantModelVO,
                sdkListener
            )
        }

        /**
         * Dispatches with no wallet id; GetIdentificationTypeList is exempt from runWorkflow's
         * ownership checks, and the activity serves only checkContext since ConfigureSdkAction
         * receives the listener alone.
         */
        @Throws(NullArgumentException::class)
        fun getIdentificationTypeList(
            activity: Activity,
            sdkListener: SSWalletSdkListener,
        ) {
            try {
                if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                    ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 103))
                }
                // validate context in activity
                checkContext(activity, sdkListener)

                // get api input VO and callback
                apiType = ApiType.WalletSdkApiTypePerformGetIdentificationTypeList
                getInstance().dispatchApiCall(
                    null,
                    false,
                    ConfigureSdkAction(sdkListener)
                )
            } catch (e: SdkRuntimeException) {
                // do nothing
            }
        }

        /**
         * GetOccupationList is exempt from the ownership checks, so runWorkflow accepts the null
         * wallet id passed here.
         */
        @Throws(NullArgumentException::class)
        fun getOccupationList(
            activity: Activity,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 3))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            // get occupation list from server
            apiType = ApiType.WalletSdkApiTypePerformGetOccupationList

            getInstance().dispatchApiCall(
                null,
                false,
                SdkStartTask(activity, sdkListener)
            )
        }

        /**
         * Same as getOccupationList but with SdkStartAltTask and the purpose-of-usage type.
         */
        @Throws(NullArgumentException::class)
        fun getPurposeOfUsageList(
            activity: Activity,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 70))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            apiType = ApiType.WalletSdkApiTypePerformGetPurposeOfUsageList
            getInstance().dispatchApiCall(
                null,
                false,
                SdkStartAltTask(activity, sdkListener)
            )
        }

        /**
         * Returns the CRM configuration from SessionStore, or null after passing the SSError it
         * threw to handleError; callers must treat null as an error already reported.
         */
        internal fun getCrmConfig(sdkListener: SSWalletSdkListener): CrmConfigDAO? {
            return try {
                SessionStore.getInstance().getCrmConfig()
            } catch (e: SSError) {
                getInstance().handleError(e, sdkListener)
                null
            }
        }

        /**
         * Continues a registration after OTP: validates the design, the registration model, its
         * profile and, when SessionHolder requires it, the delivery address, then needs both the
         * OTP-validation workflow state and a pending register OTP before dispatching
         * PerformRegisterContinue. flag is handed to RegistrationWithDesignAction unchanged.
         */
        @Throws(NullArgumentException::class)
        fun registerWithDesign(
            activity: Activity,
            registerModelVO: SSRegisterModelVO,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkRegistrationListener,
            flag: Boolean
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 41))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            try {
                // validations
                ErrorMessageFormatter.ParameterLoader.validateParameter(sdkDesignConfigVO)
            } catch (e: NullPointerException) {
                reportNullParam(StringDecoder.copyValueOf("", 62))
            }

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 39)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(registerModelVO)
                paramName = StringDecoder.copyValueOf("", 10)
                alcHelper.validateParameter(registerModelVO.userProfile)
                // The address is checked only when SessionHolder says it is required; a null
                // userProfile makes the ?. operator pass null into validateParameter, reported
                // under the address name.
                if (SessionHolder.getInstance().isDeliveryAddressRequired()) {
                    paramName = StringDecoder.copyValueOf("", 36)
                    alcHelper.validateParameter(registerModelVO.userProfile?.deliveryAddress)
                }
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }
            // The || below stops at the first failure, so at most one error reaches the listener:
            // with WalletSdkHolder's apiType at PerformLogin, isApiAllowedStatic reports an
            // invalid workflow and isWorkflowValid is never asked.
            val isApiCall = getInstance().isApiAllowedStatic(
                ApiType.WalletSdkApiTypePerformOTPValidation,
                sdkListener
            )
            if (!isApiCall || !getInstance().isWorkflowValid(
                    ApiType.WalletSdkApiTypePerformRegister,
                    sdkListener
                )
            ) {
                return
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformRegisterContinue
            getInstance().dispatchApiCall(
                null,
                false,
                RegistrationWithDesignAction(
                    activity, registerModelVO, sdkDesignConfigVO, sdkListener, flag
                )
            )
        }

        /**
         * The SDK has no service that hands out a referral code (no such endpoint in
         * CoreServiceRegistry), so the host is told the feature is not supported.
         */
        fun getReferralCode(sdkListener: SSWalletSdkListener) {
            // reportUnsupportedFeature raises an application-type error, so the host may first see
            // an alert dialog when an Activity context is stored and dialogs are not disabled.
            getInstance().reportUnsupportedFeature(sdkListener)
        }

        /**
         * Dispatches PerformValidateReferral keyed by the referral model's walletId;
         * ReferralAction takes flag and the listener before the activity and the model.
         */
        @Throws(NullArgumentException::class)
        fun validateReferral(
            activity: Activity,
            referralModelVO: SSReferralModelVO,
            sdkListener: SSWalletSdkListener,
            flag: Boolean
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 75))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 7461-7449)
                ErrorMessageFormatter.ParameterLoader.validateParameter(referralModelVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformValidateReferral
            getInstance().dispatchApiCall(
                referralModelVO.walletId,
                false,
                ReferralAction(flag, sdkListener, activity, referralModelVO)
            )
        }

        /**
         * Validates the model and its userProfile, then, like login and register, needs
         * WalletSdkHolder to still record the init workflow before dispatching
         * PerformForgotPassword.
         */
        @Throws(NullArgumentException::class)
        fun forgotPassword(
            activity: Activity,
            forgotPasswordModelVO: SSForgotPasswordModelVO,
            sdkListener: SSWalletSdkLoginListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 93))
            }

            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 42)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(forgotPasswordModelVO)
                paramName = StringDecoder.copyValueOf("", 86)
                alcHelper.validateParameter(forgotPasswordModelVO.userProfile)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // user must initialize sdk first
            if (!getInstance().isApiAllowedStatic(
                    ApiType.WalletSdkApiTypePerformInit,
                    sdkListener
                )
            ) {
                return
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformForgotPassword
            getInstance().dispatchApiCall(
                null,
                false,
                ForgotPasswordAction(
                    activity,
                    forgotPasswordModelVO,
                    sdkListener
                )
            )
        }

        /**
         * Dispatches PerformChangePassword; a reset-password request first runs the OTP workflow
         * checks and the PIN-limit check below.
         */
        @Throws(NullArgumentException::class)
        fun changePassword(
            activity: Activity,
            changePasswordModelVO: SSChangePasswordModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 63))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 7914-7875)
                ErrorMessageFormatter.ParameterLoader.validateParameter(changePasswordModelVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }
            // Only reset-password requests run the checks in this block; an ordinary change goes
            // straight to the dispatch.
            if (changePasswordModelVO.isResetPassword) {
                try {
                    val isApiCall = getInstance().isApiAllowedStatic(
                        ApiType.WalletSdkApiTypePerformOTPValidation,
                        sdkListener
                    )
                    // Returns early only when both checks fail, and each failing check reports its
                    // own error, so the host can receive two. With WalletSdkHolder's apiType at
                    // PerformOTPValidation, isApiCall is true, the && stops there and the
                    // pending-OTP check is skipped.
                    if (!isApiCall && !getInstance().isWorkflowValid(
                            ApiType.WalletSdkApiTypePerformForgotPassword,
                            sdkListener
                        )
                    ) {
                        return
                    }
                    if (SessionStore.getInstance().isPinLimitReached()) {
                        if (ContextProvider.getLogger()?.isErrorEnabled == true) {
                            ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 26))
                        }
                        // The localized invalid-workflow text needs an application context;
                        // without one a fixed StringDecoder text is used, the same fallback found
                        // in the other error paths of this class.
                        val message: String = if (ContextProvider.getAppContext() == null) {
                            StringDecoder.copyValueOf("", 103)
                        } else {
                            ContextProvider.getAppContext()!!.resources
                                .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW)
                        }
                        getInstance().handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 124),
                                SSErrorType.SSErrorTypeApplication,
                                StringDecoder.copyValueOf("", 113),
                                null,
                                message,
                                null,
                                null
                            ), sdkListener
                        )
                    }
                } catch (e: SSError) {
                    //ignore this exception
                }
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformChangePassword
            getInstance().dispatchApiCall(
                null,
                false,
                ChangePasswordAction(
                    activity,
                    changePasswordModelVO,
                    sdkListener
                )
            )
        }

        /**
         * Validates the model, its otp and the design, then accepts the OTP only while
         * WalletSdkHolder records one of the eleven workflows listed below, and dispatches
         * PerformOTPValidation.
         */
        @Throws(NullArgumentException::class)
        fun submitOtp(
            activity: Activity,
            otpModelVO: SSOtpModelVO,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 54))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 5)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(otpModelVO)
                paramName = StringDecoder.copyValueOf("", 71)
                alcHelper.validateParameter(otpModelVO.otp)
                paramName = StringDecoder.copyValueOf("", 62)
                alcHelper.validateParameter(sdkDesignConfigVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // OTP may only be submitted within one of these workflows
            val curApiType = WalletSdkHolder.getInstance().apiType
            // Eleven workflows may take an OTP here; any other state, for instance PerformInit
            // right after initSdk, falls to the else branch, which logs, reports an application
            // error and returns without dispatching.
            if (curApiType === ApiType.WalletSdkApiTypePerformLogin ||
                curApiType === ApiType.WalletSdkApiTypePerformRegister ||
                curApiType === ApiType.WalletSdkApiTypePerformChangeCdcvmPIN ||
                curApiType === ApiType.WalletSdkApiTypePerformChangeMobileNumber ||
                curApiType === ApiType.WalletSdkApiTypePerformForgotPassword ||
                curApiType === ApiType.WalletSdkApiTypePerformChangeCardPIN ||
                curApiType === ApiType.WalletSdkApiTypePerformForgotCardPIN ||
                curApiType === ApiType.WalletSdkApiTypePerformConfirmWithdrawal ||
                curApiType === ApiType.WalletSdkApiTypePerformUnbindCard ||
                curApiType === ApiType.WalletSdkApiTypePerformCdcvmValidation ||
                curApiType === ApiType.WalletSdkApiTypePerformAccountRemoval
            ) {
                // do nothing
            } else {
                if (ContextProvider.getLogger()?.isErrorEnabled == true) {
                    ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 19))
                }

                // invalid workflow
                val message: String = if (ContextProvider.getAppContext() == null) {
                    StringDecoder.copyValueOf("", 21)
                } else {
                    ContextProvider.getAppContext()!!.resources
                        .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW)
                }
                getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 84),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 100),
                        null,
                        message,
                        null,
                        null
                    ), sdkListener
                )
                return
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformOTPValidation
            getInstance().dispatchApiCall(
                null,
                false,
                OtpWithDesignAction(activity, otpModelVO, sdkDesignConfigVO, sdkListener)
            )
        }

        /**
         * Resends an OTP under the same eleven workflows as submitOtp and dispatches
         * PerformOTPResend without any design configuration.
         */
        @Throws(NullArgumentException::class)
        fun resendOtp(
            activity: Activity,
            otpModelVO: SSOtpModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 24))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 19)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(otpModelVO)
                paramName = StringDecoder.copyValueOf("", 32)
                alcHelper.validateParameter(otpModelVO.otp)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // OTP may only be resent within one of these workflows
            val curApiType = WalletSdkHolder.getInstance().apiType
            // Holds the same eleven types as the list in submitOtp, in a slightly different order;
            // a type added to only one of the two lists would allow submitting but not resending,
            // or the reverse.
            if (curApiType === ApiType.WalletSdkApiTypePerformLogin ||
                curApiType === ApiType.WalletSdkApiTypePerformRegister ||
                curApiType === ApiType.WalletSdkApiTypePerformChangeCdcvmPIN ||
                curApiType === ApiType.WalletSdkApiTypePerformChangeMobileNumber ||
                curApiType === ApiType.WalletSdkApiTypePerformForgotPassword ||
                curApiType === ApiType.WalletSdkApiTypePerformChangeCardPIN ||
                curApiType === ApiType.WalletSdkApiTypePerformForgotCardPIN ||
                curApiType === ApiType.WalletSdkApiTypePerformUnbindCard ||
                curApiType === ApiType.WalletSdkApiTypePerformConfirmWithdrawal ||
                curApiType === ApiType.WalletSdkApiTypePerformCdcvmValidation ||
                curApiType === ApiType.WalletSdkApiTypePerformAccountRemoval
            ) {
                // do nothing
            } else {
                // error
                if (ContextProvider.getLogger()?.isErrorEnabled == true) {
                    ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 100))
                }

                // invalid workflow
                val message: String = if (ContextProvider.getAppContext() == null) {
                    StringDecoder.copyValueOf("", 52)
                } else {
                    ContextProvider.getAppContext()!!.resources
                        .getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW)
                }
                getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 62),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 75),
                        null,
                        message,
                        null,
                        null
                    ), sdkListener
                )
                return
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformOTPResend
            getInstance().dispatchApiCall(
                null,
                false,
                OtpAction(activity, otpModelVO, sdkListener)
            )
        }

        /**
         * Dispatches PerformUpdateProfile; the nested userProfile is required only when
         * isRefreshAll is false, so a refresh-all request may carry a null profile.
         */
        @Throws(NullArgumentException::class)
        fun updateProfile(
            activity: Activity,
            userProfileVO: SSUpdateProfileModelVO,
            sdkListener: SSWalletSdkListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 41))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 72)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(userProfileVO)
                if (!userProfileVO.isRefreshAll) {
                    paramName = StringDecoder.copyValueOf("", 54)
                    alcHelper.validateParameter(userProfileVO.userProfile)
                }
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformUpdateProfile

            getInstance().dispatchApiCall(
                userProfileVO.walletId,
                false,
                ProfileUpdateTask(activity, userProfileVO, sdkListener)
            )
        }

        /**
         * Routes a profile update that may be a premium upgrade: checks that an upgrade fee can be
         * paid when direct debit is on, then goes to the eKYC step flow when risk profile
         * assessment is enabled or to the retry and CDCVM checks otherwise. message plays the role
         * paramName has elsewhere, and a NullPointerException anywhere in the try, including
         * inside the two routed calls, is reported with its last value.
         */
        @Throws(NullArgumentException::class)
        fun updateProfileWithCheck(
            activity: Activity,
            userProfileVO: SSUpdateProfileModelVO,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkProfileValidationListener,
        ) {
            var message = ""
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 19))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            try {
                message = StringDecoder.copyValueOf("", 10464-10391)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(userProfileVO)
                message = StringDecoder.copyValueOf("", 63)
                alcHelper.validateParameter(userProfileVO.userProfile)
                val profileType = userProfileVO.userProfile?.profileType

                // Only the first wallet profile is consulted; a null user profile or list leaves
                // walletType null, which never equals the premium id.
                val walletType =
                    SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)?.profileTypeId

                // The request counts as an upgrade when premium is asked for and the first wallet
                // profile is not premium: a wallet whose profileTypeId is the advance id asking
                // for PersonalPremium gives true, while a premium wallet asking for premium gives
                // false.
                val isUpgrading =
                    profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
                        && walletType != SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium.id

                if (isUpgrading) {
                    val partnerTrxFeatureConfig =
                        SessionStore.getInstance().getWalletConfig()?.partnerTrxFeatureConfig
                    // an upgrade fee is charged when direct debit is enabled
                    if (partnerTrxFeatureConfig != null &&
                        partnerTrxFeatureConfig.isDirectDebitEnabled
                    ) {
                        var feeAmount = ""
                        // A configured upgrade fee replaces the initial value; when the UAM
                        // config, its ekycConfig or the fee is absent, feeAmount keeps the value
                        // it was declared with.
                        SessionStore.getInstance().getUamConfig()?.ekycConfig?.ekycAccountUpgradeFee?.let {
                            feeAmount = it
                        }
                        // When the balance cannot cover the fee, the fee is formatted with the SDK
                        // currency format into the zero-balance message and reported through
                        // WalletSdkController's handleError rather than this helper's; no eKYC
                        // flow starts.
                        if (!alcHelper.hasSufficientBalance(feeAmount)) {
                            val parsedFee =
                                ErrorMessageFormatter.formatAmount(
                                    feeAmount,
                                    ErrorMessageFormatter.currencyFormat()
                                )
                            // With no application context errorMessage is null and the SSError
                            // carries no user message.
                            val errorMessage = ContextProvider.getAppContext()
                                ?.getString(
                                    R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ZERO_BALANCE_FOR_FEE,
                                    parsedFee
                                )
                            val sSError = SSError(
                                StringDecoder.copyValueOf("", 10741-10662),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 117),
                                null,
                                errorMessage,
                                null,
                                null
                            )
                            WalletSdkController.getInstance().handleError(sSError, sdkListener)
                            return
                        }
                    }
                }

                // Risk profile assessment takes precedence; when it is not explicitly true,
                // including when getUamConfig returns null, the retry path runs instead.
                if (SessionStore.getInstance().getUamConfig()?.isRiskProfileAssessmentEnabled == true) {
                    submitEkycSteps(activity, userProfileVO, sdkDesignConfigVO, sdkListener)
                    return
                }
                submitEkycRetryCheck(
                    activity,
                    userProfileVO,
                    sdkDesignConfigVO,
                    sdkListener
                )
                return
            } catch (e: NullPointerException) {
                reportNullParam(message)
            }
        }

        /**
         * Validates the model, its userProfile and the design, then dispatches
         * PerformValidateProfile with no workflow-state check; submitEkycRetryCheck reaches it
         * directly and startProfileValidation forwards to it.
         */
        @Throws(NullArgumentException::class)
        fun validateProfile(
            activity: Activity,
            userProfileVO: SSUpdateProfileModelVO,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkProfileValidationListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 108))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 68)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(userProfileVO)
                paramName = StringDecoder.copyValueOf("", 66)
                alcHelper.validateParameter(userProfileVO.userProfile)
                paramName = StringDecoder.copyValueOf("", 54)
                alcHelper.validateParameter(sdkDesignConfigVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            apiType = ApiType.WalletSdkApiTypePerformValidateProfile
            getInstance().dispatchApiCall(
                userProfileVO.walletId,
                false,
                ProfileValidationAction(activity, userProfileVO, sdkDesignConfigVO, sdkListener)
            )
        }

        /** The profile validation step once the CDCVM of an advance-to-premium upgrade is done. */
        fun startProfileValidation(
            activity: Activity?,
            userProfileVO: SSUpdateProfileModelVO?,
            sdkDesignConfigVO: SSDesignVO?,
            sdkListener: SSWalletSdkProfileValidationListener,
        ) = validateProfile(activity!!, userProfileVO!!, sdkDesignConfigVO!!, sdkListener)

        /**
         * Chooses between resubmission, a CDCVM-first upgrade and plain validation from the eKYC
         * status, the requested profile type and the current wallet type; an SSError from
         * SessionStore ends it silently through the catch.
         */
        @Throws(NullArgumentException::class)
        private fun submitEkycRetryCheck(
            activity: Activity,
            userProfileVO: SSUpdateProfileModelVO,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkProfileValidationListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 100))
            }
            try {
                val profileType = userProfileVO.userProfile?.profileType
                val ekycStatusId = SessionStore.getInstance().getUserProfile()?.getEKYCStatusId()
                val isEkycRetryEnabled =
                    SessionStore.getInstance().getUamConfig()?.ekycConfig?.ekycRetryEnabled == true

                // rejected profiles are resubmitted when eKYC retry is disabled
                if (!isEkycRetryEnabled) {
                    // Resubmission happens only when retry is disabled and the admin rejection
                    // matches the requested level; status AdminRejectedAdvance with a Premium
                    // request, for example, does not resubmit and goes on to the wallet-type
                    // check.
                    if (ekycStatusId == SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusAdminRejectedAdvance.id
                        && profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance
                    ) {
                        resubmitProfile(activity, userProfileVO, sdkDesignConfigVO, sdkListener)
                        return
                    }
                    if (ekycStatusId == SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusAdminRejectedPremium.id
                        && profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
                    ) {
                        resubmitProfile(activity, userProfileVO, sdkDesignConfigVO, sdkListener)
                        return
                    }
                }

                val walletType =
                    SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)?.profileTypeId

                // verified advance profiles need CDCVM before upgrading to premium
                if (walletType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance.id
                    && ekycStatusId in listOf(
                        SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusVerified.id,
                        SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusAdminVerified.id
                    )
                ) {
                    // An advance wallet whose eKYC is verified or admin-verified goes through
                    // CDCVM validation for the advance-to-premium transaction instead of
                    // validating now; CdcvmValidationListener receives the listener, activity,
                    // model and design, and a null walletId is passed as an empty string.
                    WalletSdkController.cdcvmValidation(
                        activity,
                        userProfileVO.walletId ?: "",
                        sdkDesignConfigVO,
                        SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeAdvanceToPremiumUpgrade,
                        CdcvmValidationListener(sdkListener, activity, userProfileVO, sdkDesignConfigVO)
                    )
                    return
                }
                // Every other combination, including an absent wallet profile list, goes straight
                // to validateProfile.
                validateProfile(activity, userProfileVO, sdkDesignConfigVO, sdkListener)
            } catch (e: SSError) {
                // already handled by walletsdk
            }
        }

        /**
         * Builds the ordered list of eKYC steps for the upgrade and dispatches it with
         * UpdateProfileAction under PerformValidateProfile; the list can be empty when no step is
         * required.
         */
        @Throws(NullArgumentException::class)
        private fun submitEkycSteps(
            activity: Activity,
            userProfileVO: SSUpdateProfileModelVO,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkProfileValidationListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 45))
            }
            try {
                SessionStore.getInstance().getUserProfile()
                // Steps are appended in a fixed order, instructions, ID scan, face scan,
                // additional info, EDD; with no upgradeProfile design and only the face scan and
                // additional info required, the list is FaceScanner then AdditionalInfo.
                val steps = ArrayList<WalletSdkEnum.EkycStepType>()
                val upgradeProfile = sdkDesignConfigVO.upgradeProfile
                if (upgradeProfile != null && upgradeProfile.showInstructionsScreen) {
                    steps.add(WalletSdkEnum.EkycStepType.EkycStepTypeInstructions)
                }
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                if (alcHelper.isIdScanRequired()) {
                    steps.add(WalletSdkEnum.EkycStepType.EkycStepTypeIdScanner)
                }
                // Whether a face scan is needed depends on the requested profile type, which is
                // null when userProfile is.
                if (alcHelper.isFaceScanRequired(userProfileVO.userProfile?.profileType)) {
                    steps.add(WalletSdkEnum.EkycStepType.EkycStepTypeFaceScanner)
                }
                if (alcHelper.isAdditionalInfoRequired()) {
                    steps.add(WalletSdkEnum.EkycStepType.EkycStepTypeAdditionalInfo)
                }
                if (alcHelper.isAdditionalInfoEddRequired()) {
                    steps.add(WalletSdkEnum.EkycStepType.EkycStepTypeAdditionalInfoEdd)
                }
                apiType = ApiType.WalletSdkApiTypePerformValidateProfile
                getInstance().dispatchApiCall(
                    userProfileVO.walletId,
                    false,
                    UpdateProfileAction(activity, userProfileVO, sdkDesignConfigVO, steps, sdkListener)
                )
            } catch (e: SSError) {
                // already handled by walletsdk
            }
        }

        /**
         * Requests the profile images for validation under PerformRetrieveValidateProfileImages,
         * keyed by the model's walletId.
         */
        @Throws(NullArgumentException::class)
        private fun retrieveValidateProfileImages(
            activity: Activity,
            userProfileVO: SSUpdateProfileModelVO,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkProfileValidationListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 54))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 19)
                ErrorMessageFormatter.ParameterLoader.validateParameter(userProfileVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // Both conditions must hold and && stops at the first failure: WalletSdkHolder must
            // record the CDCVM validation workflow, and only then is CdcvmController asked whether
            // the advance-to-premium transaction was verified.
            if (getInstance().isApiAllowedStatic(
                    ApiType.WalletSdkApiTypePerformCdcvmValidation,
                    sdkListener
                ) && CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeAdvanceToPremiumUpgrade,
                    sdkListener
                )
            ) {
                // get api input VO and callback
                apiType = ApiType.WalletSdkApiTypePerformRetrieveValidateProfileImages
                getInstance().dispatchApiCall(
                    userProfileVO.walletId,
                    false,
                    ProfileUpdateValidationTask(
                        activity,
                        userProfileVO,
                        sdkDesignConfigVO,
                        sdkListener
                    )
                )
            }
        }

        /**
         * Closes the validate profile phase.
         */
        fun closeProfilePhase() {
            // Asks EkycProfileValidator to close its profile phase with no listener; an
            // SdkRuntimeException is dropped, so the host hears nothing back from this call.
            try {
                if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                    ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 108))
                }
                EkycProfileValidator.getInstance().closeProfilePhase(null)
            } catch (e: SdkRuntimeException) {
                // no action
            }
        }

        /**
         * Changes the mobile number; CDCVM validation is skipped when [is14Day] is set.
         */
        @Throws(NullArgumentException::class)
        fun changeMobileNumber(
            activity: Activity,
            changeMobileNumberVO: SSChangeMobileNumberModelVO,
            sdkListener: SSWalletSdkChangeMobileNumberListener,
            is14Day: Boolean
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 102))
            }

            // check context
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 123)
                ErrorMessageFormatter.ParameterLoader.validateParameter(changeMobileNumberVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }
            // && binds tighter than ||, so this reads is14Day || (isApiAllowed &&
            // isTransactionVerified). With is14Day true neither check runs; otherwise
            // WalletSdkHolder must record CDCVM validation or change-mobile-number, and
            // CdcvmController must report the change-mobile-number transaction as verified.
            if (is14Day ||
                getInstance().isApiAllowed(
                    ApiType.WalletSdkApiTypePerformCdcvmValidation,
                    ApiType.WalletSdkApiTypePerformChangeMobileNumber,
                    sdkListener
                ) &&
                CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeChangeMobileNo,
                    sdkListener
                )
            ) {
                apiType = ApiType.WalletSdkApiTypePerformChangeMobileNumber
                getInstance().dispatchApiCall(
                    changeMobileNumberVO.walletId,
                    false,
                    ChangeMobileNumberAction(activity, changeMobileNumberVO, sdkListener, is14Day)
                )
            }
        }

        /**
         * Resubmits a rejected profile as PerformResubmitProfile after validating the model, its
         * profile and the design; submitEkycRetryCheck calls it.
         */
        @Throws(NullArgumentException::class)
        private fun resubmitProfile(
            activity: Activity,
            userProfileVO: SSUpdateProfileModelVO,
            sdkDesignConfigVO: SSDesignVO,
            sdkListener: SSWalletSdkProfileValidationListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 59))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 91)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(userProfileVO)
                paramName = StringDecoder.copyValueOf("", 13)
                alcHelper.validateParameter(userProfileVO.userProfile)
                paramName = StringDecoder.copyValueOf("", 100)
                alcHelper.validateParameter(sdkDesignConfigVO)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            apiType = ApiType.WalletSdkApiTypePerformResubmitProfile
            getInstance().dispatchApiCall(
                userProfileVO.walletId,
                false,
                ProfileUpdateValidationAltTask(activity, userProfileVO, sdkDesignConfigVO, sdkListener)
            )
        }

        /**
         * Validates the model and its profile, needs the init workflow in WalletSdkHolder, and
         * dispatches PerformRegister; registerWithDesign later looks for a pending OTP of this
         * type before continuing.
         */
        @Throws(NullArgumentException::class)
        fun register(
            activity: Activity,
            registerModelVO: SSRegisterModelVO,
            sdkListener: SSWalletSdkRegistrationListener,
        ) {
            if (ContextProvider.getLogger()?.isInfoEnabled == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 81))
            }
            // validate context in activity
            checkContext(activity, sdkListener)

            var paramName = ""
            try {
                // validations
                paramName = StringDecoder.copyValueOf("", 106)
                val alcHelper = ErrorMessageFormatter.ParameterLoader
                alcHelper.validateParameter(registerModelVO)
                paramName = StringDecoder.copyValueOf("", 16)
                alcHelper.validateParameter(registerModelVO.userProfile)
            } catch (e: NullPointerException) {
                reportNullParam(paramName)
            }

            // user must initialize sdk first
            if (!getInstance().isApiAllowedStatic(
                    ApiType.WalletSdkApiTypePerformInit,
                    sdkListener
                )
            ) {
                // Reached when WalletSdkHolder's apiType is not exactly PerformInit; the invalid
                // workflow has already been reported.
                return
            }

            // get api input VO and callback
            apiType = ApiType.WalletSdkApiTypePerformRegister
            getInstance().dispatchApiCall(
                null,
                false,
                RegistrationAction(
                    activity,
                    registerModelVO,
                    sdkListener
                )
            )
        }

        @Throws(NullArgumentException::class)
        private fun reportNullParam(paramName: String) {
            try {
                val message: String = "" + paramName + ""
                if (ContextProvider.getLogger()?.isErrorEnabled == true) {
                    ContextProvider.getLogger()?.error(message)
                }
                // throw error
                throw NullArgumentException(message)
            } catch (e: SdkRuntimeException) {
                return
            }
        }

        /**
         * Stores a non-null context in WalletSdkHolder, where handleError later looks for an
         * Activity to show dialogs on, so each entry point makes its caller's context the one used
         * for the next error dialog. A null context or listener is reported through
         * reportNullParam.
         */
        @Throws(NullArgumentException::class)
        private fun checkContext(
            context: Context?,
            sdkListener: SSWalletSdkListener?
        ) {
            try {
                if (context == null) {
                    // Error. Null parameter
                    reportNullParam(StringDecoder.copyValueOf("", 722-721))
                } else {
                    // backup activity instance to be used if any dialog needs to be shown
                    WalletSdkHolder.getInstance().context = context
                }

                if (sdkListener == null) {
                    // Error. Null parameter
                    reportNullParam(StringDecoder.copyValueOf("", 819-759))
                }
            } catch (e: SdkRuntimeException) {
                // do nothing
            }
        }
    }

    /**
     * Passes only when OtpFlowManager holds a pending OTP for the given type; otherwise it logs
     * the type name, reports an application error and returns false.
     */
    private fun isWorkflowValid(
        apiType: ApiType,
        sdkListener: SSWalletSdkListener
    ): Boolean {
        if (OtpFlowManager.getInstance().getPendingOtpFor(apiType) == null) {
            if (ContextProvider.getLogger()?.isErrorEnabled == true) {
                ContextProvider.getLogger()?.error("" + apiType.name + "")
            }

            // report error
            val message: String = if (ContextProvider.getAppContext() == null) {
                StringDecoder.copyValueOf("", 5771-5651)
            } else {
                ContextProvider.getAppContext()!!.resources.getString(
                    R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW
                )
            }
            getInstance().handleError(
                SSError(
                    StringDecoder.copyValueOf("", 6111-6008),
                    SSErrorType.SSErrorTypeApplication,
                    StringDecoder.copyValueOf("", 6103-6083),
                    null,
                    message,
                    null,
                    null
                ), sdkListener
            )
            return false
        }
        return true
    }

    /**
     * Reports an application error when initialize has not completed, and returns the flag in both
     * cases.
     */
    private fun checkInitialized(sdkListener: SSWalletSdkListener): Boolean {
        if (!initialized) {
            if (ContextProvider.getLogger()?.isErrorEnabled == true) {
                ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 6220-6103))
            }

            // error, sdk not initialized
            getInstance().handleError(
                SSError(
                    StringDecoder.copyValueOf("", 11),
                    SSErrorType.SSErrorTypeApplication,
                    StringDecoder.copyValueOf("", 91),
                    null,
                    StringDecoder.copyValueOf("", 86),
                    null,
                    null
                ), sdkListener
            )
        }

        return initialized
    }

    /**
     * Resets the companion apiType and clears the current WalletSdkHolder instance; callers that
     * must keep the configuration read it before and store it after, as shutdown and initialize
     * do. An SdkRuntimeException is dropped.
     */
    private fun resetApiType() {
        try {
            apiType = ApiType.WalletSdkApiTypeUnknown
            // clear the current SDK context
            WalletSdkHolder.clearInstance()
        } catch (e: SdkRuntimeException) {
            // do nothing
        }
    }

    /**
     * Turns the login-required flag off, ignoring an SSError from UserProfileHolder, then runs the
     * full shutdown.
     */
    fun clearSession() {
        if (ContextProvider.getLogger()?.isVerboseEnabled == true) {
            ContextProvider.getLogger()?.verbose(StringDecoder.copyValueOf("", 34))
        }
        try {
            UserProfileHolder.getInstance().setLoginRequired(false)
        } catch (e: SSError) {
            //Ignore this in SDK logout
        }
        shutdown()
    }

    /**
     * Wipes per-session state while keeping the SDK configuration; it leaves the initialized flag
     * and the broadcast receiver untouched.
     */
    fun shutdown() {
        if (ContextProvider.getLogger()?.isVerboseEnabled == true) {
            ContextProvider.getLogger()?.verbose(StringDecoder.copyValueOf("", 56))
        }

        // only configurations are kept across the reset
        val config = WalletSdkHolder.getInstance().config
        // The configuration was captured just above because resetApiType clears WalletSdkHolder;
        // it is written back straight after the two resets.
        getInstance().resetApiType()
        WalletSdkController.getInstance().resetCurrentApiType()
        WalletSdkHolder.getInstance().config = config

        // every manager drops its pending task and cached state
        UserProfileHolder.getInstance().clear()
        // Each manager below drops its pending work; RegistrationManager is reached through ?. so
        // a null instance is skipped, and SessionStore.reset runs after all the cancel calls.
        MerchantRequestManager.getInstance().cancel()
        RestfulService.getInstance().flush()
        EkycProfileValidator.getInstance().cancelAll()
        CardActionController.getInstance().cancelPendingTask()
        PaymentAuthManager.getInstance().cancel()
        TopUpHandler.getInstance().cancel()
        WithdrawalManager.getInstance().cancel()
        WalletTransferManager.getInstance().cancelPendingTask()
        DuitNowTransferManager.instance.cancelPending()
        SpendingManager.getInstance().cancel()
        WalletRequestDispatcher.getInstance().cancelPendingTask()
        RegistrationManager.getInstance()?.cancelTask()
        OtpFlowManager.getInstance().cancel()
        CdcvmController.getInstance().cancel()
        HceWalletManager.getInstance().cancelPendingEnrollment()
        TransactionHistoryManager.obtainInstance().cancel()
        WalletSyncManager.instanceOrNull.cancel()
        SyncRequestManager.getInstance().stop()
        SessionStore.reset()
    }

    /**
     * Registers the shared receiver with LocalBroadcastManager on the application context for one
     * action; with no application context nothing is registered and handleBroadcast never runs.
     */
    private fun registerReceiver() {
        try {
            if (ContextProvider.getAppContext() != null) {
                LocalBroadcastManager
                    .getInstance(ContextProvider.getAppContext()!!)
                    .registerReceiver(
                        broadcastReceiver,
                        IntentFilter(StringDecoder.copyValueOf("", 7586-7580))
                    )
            }
        } catch (e: SdkRuntimeException) {
            //Do nothing
        }
    }

    /**
     * Without an application context this does nothing; unlike registerReceiver it has no catch.
     */
    private fun unregisterReceiver() {
        if (ContextProvider.getAppContext() != null) {
            LocalBroadcastManager
                .getInstance(ContextProvider.getAppContext()!!)
                .unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * Checks one expected workflow by passing WalletSdkApiTypeUnknown as the pair, which
     * isApiAllowed treats as no alternative; an SdkRuntimeException counts as not allowed.
     */
    private fun isApiAllowedStatic(
        apiType: ApiType,
        sdkListener: SSWalletSdkListener
    ): Boolean {
        return try {
            this.isApiAllowed(
                apiType,
                ApiType.WalletSdkApiTypeUnknown,
                sdkListener
            )
        } catch (e: SdkRuntimeException) {
            false
        }
    }

    /**
     * Allowed when WalletSdkHolder's apiType is thisType, or when pairType is a real type and the
     * holder records pairType. Example: thisType CDCVM validation with pair ChangeMobileNumber
     * passes while the holder records ChangeMobileNumber, and is reported as an invalid workflow
     * while it records PerformLogin.
     */
    private fun isApiAllowed(
        thisType: ApiType,
        pairType: ApiType,
        sdkListener: SSWalletSdkListener
    ): Boolean {
        if (thisType !== WalletSdkHolder.getInstance().apiType &&
            (pairType === ApiType.WalletSdkApiTypeUnknown ||
                pairType !== WalletSdkHolder.getInstance().apiType)
        ) {
            reportInvalidWorkflow(thisType.name, sdkListener)
            return false
        }
        return true
    }

    /**
     * Logs the rejected api name and reports an application error carrying the localized
     * invalid-workflow message, or the fixed StringDecoder text when no application context
     * exists.
     */
    private fun reportInvalidWorkflow(apiName: String, sdkListener: SSWalletSdkListener) {
        if (ContextProvider.getLogger()?.isErrorEnabled == true) {
            ContextProvider.getLogger()?.error("" + apiName + "")
        }
        val message: String = if (ContextProvider.getAppContext() == null) {
            StringDecoder.copyValueOf("", 15)
        } else {
            ContextProvider.getAppContext()!!.resources.getString(
                R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW
            )
        }
        getInstance().handleError(
            SSError(
                StringDecoder.copyValueOf("", 8379-8350),
                SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 35),
                null,
                message,
                null,
                null
            ), sdkListener
        )
    }

    /**
     * Entry into runWorkflow for every dispatching entry point; an SdkRuntimeException thrown
     * there is dropped, so the host hears nothing about that failure.
     */
    private fun dispatchApiCall(
        walletId: String?,
        checkAccessTokenOnly: Boolean,
        callback: ApiCallback?
    ) {
        try {
            runWorkflow(walletId, checkAccessTokenOnly, callback)
        } catch (e: SdkRuntimeException) {
            // do nothing
        }
    }

    /**
     * Shared gate for a dispatched call. The callback is stored in WalletSdkHolder first, then the
     * call proceeds only with an application context and either the init type or a logged-in user;
     * failures go straight to callback.onError rather than through handleError, so no dialog is
     * shown from here.
     */
    @Throws(NullArgumentException::class)
    private fun runWorkflow(
        walletId: String?,
        checkAccessTokenOnly: Boolean,
        callback: ApiCallback?
    ) {
        if (callback == null) {
            throw NullArgumentException()
        }

        // save callback
        WalletSdkHolder.getInstance().featureFlags = callback

        // With an application context present, PerformInit passes regardless of login state, while
        // every other type needs WalletSdkHolder's isLoggedInValue to be true.
        if (ContextProvider.getAppContext() != null &&
            (apiType == ApiType.WalletSdkApiTypePerformInit || WalletSdkHolder.getInstance().isLoggedInValue)
        ) {
            val formatter = ErrorMessageFormatter.ParameterLoader
            // Continues only when both checks return false; when either returns true, runWorkflow
            // returns without calling the callback itself.
            if (!formatter.runSecurityCheck(callback) &&
                !formatter.runPermissionCheck(callback)
            ) {
                // These twelve types skip the ownership and session checks; every other type must
                // name the logged-in wallet and pass SessionStore's check.
                when (apiType) {
                    ApiType.WalletSdkApiTypePerformInit,
                    ApiType.WalletSdkApiTypePerformLogin,
                    ApiType.WalletSdkApiTypePerformRegister,
                    ApiType.WalletSdkApiTypePerformRegisterContinue,
                    ApiType.WalletSdkApiTypePerformForgotPassword,
                    ApiType.WalletSdkApiTypePerformOTPValidation,
                    ApiType.WalletSdkApiTypePerformOTPResend,
                    ApiType.WalletSdkApiTypePerformChangePassword,
                    ApiType.WalletSdkApiTypePerformVerifyPassword,
                    ApiType.WalletSdkApiTypePerformGetOccupationList,
                    ApiType.WalletSdkApiTypePerformGetIdentificationTypeList,
                    ApiType.WalletSdkApiTypePerformGetPurposeOfUsageList,
                    -> {
                        // login state not needed
                    }
                    else -> {
                        // the request must belong to the logged in wallet
                        var isSameUser = false
                        // walletId is compared case-insensitively with SessionStore's customer
                        // name, so "abc" matches "ABC"; a null or empty walletId leaves isSameUser
                        // false and the call is rejected, and an SSError from SessionStore goes to
                        // the callback instead.
                        if (!StringFormatUtil.isEmptyString(walletId)) {
                            isSameUser = try {
                                walletId.equals(SessionStore.getInstance().getCustomerName(), ignoreCase = true)
                            } catch (e: SSError) {
                                callback.onError(e)
                                return
                            }
                        }
                        if (!isSameUser) {
                            if (ContextProvider.getLogger()?.isErrorEnabled == true) {
                                ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 76))
                            }
                            callback.onError(
                                SSError(
                                    StringDecoder.copyValueOf("", 121),
                                    SSErrorType.SSErrorTypeApplication,
                                    StringDecoder.copyValueOf("", 37),
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            )
                            return
                        }
                        try {
                            // When isPinLimitReached returns false the callback gets the
                            // login-not-done error; an SSError thrown by the check is ignored and
                            // the call goes on.
                            if (!SessionStore.getInstance().isPinLimitReached()) {
                                if (ContextProvider.getLogger()?.isErrorEnabled == true) {
                                    ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 111))
                                }
                                val message: String = if (ContextProvider.getAppContext() == null) {
                                    StringDecoder.copyValueOf("", 117)
                                } else {
                                    ContextProvider.getAppContext()!!.resources.getString(
                                        R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_LOGIN_NOT_DONE
                                    )
                                }
                                callback.onError(
                                    SSError(
                                        StringDecoder.copyValueOf("", 73),
                                        SSErrorType.SSErrorTypeApplication,
                                        StringDecoder.copyValueOf("", 100),
                                        null,
                                        message,
                                        null,
                                        null
                                    )
                                )
                                return
                            }
                        } catch (e: SSError) {
                            // ignore this exception
                        }
                    }
                }

                // Every dispatch in this class passes false, so onSuccess is what runs once the
                // checks pass.
                if (checkAccessTokenOnly) {
                    formatter.checkAccessToken(callback)
                } else {
                    callback.onSuccess()
                }
            }
            return
        }

        // Reached when there is no application context, or when a non-init call arrives without a
        // logged-in user.
        if (ContextProvider.getLogger()?.isErrorEnabled == true) {
            ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 45))
        }

        // error, app not initialized properly
        val message: String = if (ContextProvider.getAppContext() == null) {
            StringDecoder.copyValueOf("", 70)
        } else {
            ContextProvider.getAppContext()!!.resources.getString(
                R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INIT_NOT_DONE
            )
        }
        // error message
        callback.onError(
            SSError(
                StringDecoder.copyValueOf("", 97),
                SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 55),
                null,
                message,
                null,
                null
            )
        )
    }

    /**
     * Reads a request code (default 0) and a permission state (default not granted) from the
     * intent and acts only when permission was not granted: code 10000 calls
     * setPermissionGranted(false) on ParameterLoader, 10001 only logs, any other code is ignored.
     * A missing state extra therefore counts as not granted.
     */
    private fun handleBroadcast(intent: Intent) {
        try {
            val code = intent.getIntExtra(StringDecoder.copyValueOf("", 7923-7849), 0)
            val extraGranted = intent.getIntExtra(
                StringDecoder.copyValueOf("", 76),
                PermissionUtil.PermissionState.NOT_GRANT.value()
            )
            val isGranted = PermissionUtil.PermissionState.GRANT.value() == extraGranted
            if (!isGranted) {
                when (code) {
                    10000 -> ErrorMessageFormatter.ParameterLoader.setPermissionGranted(false)
                    10001 -> Log.e(
                        "",
                        StringDecoder.copyValueOf("", 78)
                    )
                    else -> {}
                }
            }
        } catch (e: SdkRuntimeException) {
            /**/
        }
    }

    /**
     * SDK呼ばれたErrorをhandleします。
     *
     */
    fun handleError(error: SSError?, paramSdkListener: SSWalletSdkListener?) {
        // A null error is dropped without notifying anyone. An empty message is filled from the
        // error code through ParameterLoader.format, and for input validation alerts the inner
        // message is appended, followed by the localized null-parameter text when an application
        // context exists.
        if (error != null) {
            if (StringFormatUtil.isEmptyString(error.message)) {
                error.setMessage(ErrorMessageFormatter.ParameterLoader.format(error.code))
                if (error.type === SSErrorType.SSErrorTypeInputValidationAlert &&
                    error.innerMessage != null
                ) {
                    if (ContextProvider.getAppContext() == null) {
                        error.setMessage(error.message + "" + error.innerMessage + "")
                    } else {
                        error.setMessage(
                            error.message + "" + error.innerMessage + ContextProvider
                                .getAppContext()
                                ?.resources?.getString(
                                    R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_NULL_PARAMETER
                                )
                        )
                    }
                }
            }
            if (ContextProvider.getLogger()?.isErrorEnabled == true) {
                ContextProvider.getLogger()?.error(
                    ErrorMessageFormatter.ParameterLoader.format(error.code, error.message)
                )
            }
            // The dialog branch needs a stored Activity context, a configuration that does not
            // disable error dialogs and an application-type error; business and input validation
            // errors always skip it.
            if (WalletSdkHolder.getInstance().context != null &&
                WalletSdkHolder.getInstance().context is Activity
            ) {
                val curSdkConfig = WalletSdkHolder.getInstance().config
                if (curSdkConfig != null &&
                    !curSdkConfig.isDisableErrorDialog &&
                    error.type === SSErrorType.SSErrorTypeApplication
                ) {
                    val title: String
                    val button: String
                    if (ContextProvider.getAppContext() == null) {
                        title = StringDecoder.copyValueOf("", 25)
                        button = StringDecoder.copyValueOf("", 38)
                    } else {
                        title = ContextProvider.getAppContext()!!.resources.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE
                        )
                        button = ContextProvider.getAppContext()!!.resources.getString(
                            R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK
                        )
                    }

                    // append the error code unless the message already contains it
                    val message = error.message
                    // Example: message "Failed" with code "E1" becomes "FailedE1", while "Failed
                    // E1" is left as is because it already contains the code; a null message takes
                    // the appending branch.
                    val errorMessage = if (message != null && message.contains(error.code)) {
                        error.message
                    } else {
                        error.message + "" + error.code + ""
                    }

                    // When the dialog is shown the listener is not called here; ErrorCallback
                    // receives both the listener and the error, and the method returns right
                    // after.
                    AlertDialogManager.show(
                        WalletSdkHolder.getInstance().context!!,
                        ErrorCallback(
                            paramSdkListener,
                            error
                        ),
                        AlertDialogType.AlertDialogTypeSingleAction,
                        1000,
                        title,
                        errorMessage,
                        button,
                        null
                    )

                    return
                }
            }
            // Outside the dialog case the listener gets onError on the UI thread through
            // SharedHandler, not on the thread that called handleError.
            SharedHandler.runOnUiThread {
                notifyListener(paramSdkListener, error)
            }
        }
    }

    /**
     * Reports an application error with the localized feature-not-supported message, so it can
     * take handleError's dialog branch.
     */
    internal fun reportUnsupportedFeature(sdkListener: SSWalletSdkListener) {
        // error
        if (ContextProvider.getLogger()?.isErrorEnabled == true) {
            ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 10570-10499))
        }
        val message: String = if (ContextProvider.getAppContext() == null) {
            StringDecoder.copyValueOf("", 93)
        } else {
            ContextProvider.getAppContext()!!.resources.getString(
                R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_TRANSACTION_FEATURE_NOT_SUPPORTED
            )
        }
        getInstance().handleError(
            SSError(
                StringDecoder.copyValueOf("", 74),
                SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 93),
                null,
                message,
                null,
                null
            ), sdkListener
        )
    }

    /**
     * A null listener is skipped, and an SdkRuntimeException thrown by the host's onError is
     * absorbed so it does not escape the UI-thread task.
     */
    private fun notifyListener(
        sdkListener: SSWalletSdkListener?,
        data: SSError
    ) {
        sdkListener?.let {
            try {
                it.onError(data)
            } catch (e: SdkRuntimeException) {
                /**/
            }
        }
    }
}
