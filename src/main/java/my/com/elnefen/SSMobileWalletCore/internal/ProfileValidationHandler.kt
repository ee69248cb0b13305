/*
 * Validates a profile update request locally before submitting it, and handles the callbacks that
 * follow backend submission, eKYC text scanning and the application form. ProfileUpdateTask runs
 * its checks in a fixed order. It reports the first failing group through
 * WalletSdkController.handleError and stops; otherwise it passes the request to
 * WalletProfileService with a RegisterSubmitCallback. The callback classes mostly dismiss a dialog
 * or close a validate-profile phase first, then forward the outcome through the
 * EkycProfileValidator they hold. On eKYC success, the passport country and the wallet account
 * feature config in SessionStore decide between closing the text scanner phase and starting a face
 * scan.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Context
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerWalletAccFeatureConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Handles the profile validation and profile update flows.
 */
internal class ProfileValidationHandler {
    /**
     * Encapsulates the logic to validate and submit a profile update.
     */
    internal class ProfileUpdateTask(
        private val vo: SSUpdateProfileModelVO,
        private val handler: EkycProfileValidator,
        private val listener: SSWalletSdkListener,
        private val context: Context
    ) : Runnable {
        /**
         * When isRefreshAll is set, every local check is skipped and the request goes straight to
         * updateProfile. Otherwise the checks run in order: required fields, address format, known
         * profile ids, then email format. The first failing step reports one error and returns, so
         * nothing is submitted.
         */
        override fun run() {
            val logger = SdkRuntime.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 20))
            }

            if (!vo.isRefreshAll) {
                var errors = ""
                // The profile id check applies only when the handler reports a configured wallet
                // and the request carries at least one wallet profile.
                if (handler.isWalletConfigured()) {
                    val profiles = vo.userProfile?.walletProfileList
                    if (!profiles.isNullOrEmpty()) {
                        // Only the first wallet profile is checked for a missing profile id
                        val iterator = vo.userProfile?.walletProfileList!!.iterator()
                        if (iterator.hasNext()) {
                            errors += if (StringFormatUtil.isEmptyString(iterator.next().profileId))
                                StringDecoder.copyValueOf("", 69) else ""
                        }
                    }
                }

                // Missing address fields are appended to the same errors string as the profile id
                // check, so every empty required field surfaces together in one alert. With no
                // address object, none of these four checks run.
                vo.userProfile?.residentialAddressObj?.let { address ->
                    errors += if (StringFormatUtil.isEmptyString(address.addressLine1))
                        StringDecoder.copyValueOf("", 114) else ""
                    errors += if (StringFormatUtil.isEmptyString(address.postalCode))
                        StringDecoder.copyValueOf("", 108) else ""
                    errors += if (StringFormatUtil.isEmptyString(address.city))
                        StringDecoder.copyValueOf("", 82) else ""
                    errors += if (StringFormatUtil.isEmptyString(address.state))
                        StringDecoder.copyValueOf("", 3) else ""
                }

                // errors stays empty when every checked field is present, so the alert is raised
                // only if at least one check appended text.
                if (!StringFormatUtil.isEmptyString(errors)) {
                    // Drop the trailing separator
                    val message = errors.substring(0, errors.length - 2)
                    WalletSdkController.getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 18),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 106),
                            null, null, null, message
                        ), listener
                    )
                    return
                }

                // Reached only when no required field is empty; the address as a whole is then
                // checked by ErrorMessageFormatter.isValidAddress.
                if (vo.userProfile?.residentialAddressObj != null) {
                    val addr = vo.userProfile?.residentialAddressObj
                    if (!ErrorMessageFormatter.isValidAddress(addr)) {
                        WalletSdkController.getInstance().handleError(
                            SSError(
                                StringDecoder.copyValueOf("", 70),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 99),
                                null,
                                SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_USER_ADDRESS_REGEX),
                                null, null
                            ), listener
                        )
                        return
                    }
                }

                // Each submitted wallet profile id must already exist among the profiles held by
                // WalletSdkHolder. For example, with held ids A and B, submitting A and C fails on
                // C. If the holder has no profile, existingIds stays empty and any submitted
                // profile fails.
                if (handler.isWalletConfigured() && !vo.userProfile?.walletProfileList.isNullOrEmpty()) {
                    val existingIds = ArrayList<String?>()

                    WalletSdkHolder.getInstance().userProfile?.walletProfileList?.forEach {
                        existingIds.add(it.profileId)
                    }

                    // forEach is inline, so the return inside the lambda leaves run itself,
                    // stopping at the first unknown id without submitting.
                    vo.userProfile?.walletProfileList?.forEach { profile ->
                        if (!existingIds.contains(profile.profileId)) {
                            WalletSdkController.getInstance().handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 95),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 91),
                                    null, null, null, null
                                ), listener
                            )
                            return
                        }
                    }
                }

                // Email is optional: an empty email passes, and only a non-empty one must satisfy
                // the format check.
                if (!StringFormatUtil.isEmptyString(vo.userProfile?.email)
                    && !StringFormatUtil.checkEmailFormat(vo.userProfile?.email)
                ) {
                    WalletSdkController.getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 42),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 119),
                            null,
                            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_EMAIL),
                            null, null
                        ), listener
                    )
                    return
                }
            }

            // Reached when isRefreshAll is set or all checks pass; the backend result is handled
            // by a RegisterSubmitCallback built from the same listener and handler.
            WalletProfileService.getInstance().updateProfile(
                context, vo,
                RegisterSubmitCallback(listener, handler)
            )
        }
    }

    /**
     * Callback wrapper for backend profile submission response.
     */
    private class ProfileServiceListener(
        private val listener: SSWalletSdkListener,
        private val handler: EkycProfileValidator
    ) : BaseServiceHandler.ResultListener {
        /**
         * Records the current API type on WalletSdkHolder before reading the result, then hands
         * the result, cast to SSUpdateProfileModelVO, to the handler for reporting. An
         * InvalidSessionException from these steps is swallowed, so the listener then hears
         * nothing.
         */
        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType = ApiRequestHelper.getApiType()
                val vo = result as SSUpdateProfileModelVO
                handler.reportStatus(vo, listener)
            } catch (e: InvalidSessionException) {
                // Silently ignore
            }
        }

        /**
         * Passes the backend error to the handler unchanged; an InvalidSessionException is
         * swallowed here as well.
         */
        override fun onError(
            serviceType: SSMobileWalletCoreEnumType.ServiceType?,
            error: SSError?
        ) {
            try {
                handler.forwardError(error, listener)
            } catch (ignored: InvalidSessionException) {
            }
        }

        /**
         * Delegates text lookup to the listener, passing fallback first and key second, and
         * returns null if the listener throws InvalidSessionException.
         */
        override fun resolveText(
            type: SSMobileWalletCoreEnumType.ServiceType?,
            key: String?,
            fallback: String?
        ): String? {
            return try {
                listener.onSubmitRequest(fallback, key)
            } catch (e: InvalidSessionException) {
                null
            }
        }
    }

    /**
     * Triggered after an OCR validation returns and decides next UI step.
     */
    private class EkycResultHandler(
        private val handler: EkycProfileValidator,
        private val activity: Activity,
        private val listener: SSWalletSdkProfileValidationListener,
        private val dateOfBirth: String?,
        private val vo: SSUpdateProfileModelVO
    ) : EkycCallback {

        /**
         * Before the result is copied, this merges in the date of birth held by this handler and
         * the profile type and occupation of the original request. The copy therefore carries
         * these values rather than whatever the scan returned for them. Any DocumentParseException
         * in this path is swallowed.
         */
        override fun onSuccess(result: SSUpdateProfileModelVO?) {
            try {
                val logger: Logger? = SdkRuntime.getLogger()
                logger?.debug(StringDecoder.copyValueOf("", 94))

                result?.let {
                    it.userProfile?.let { profile ->
                        profile.dateOfBirth = dateOfBirth
                        profile.profileType = vo.userProfile?.profileType
                        profile.occupation = vo.userProfile?.occupation
                    }
                }

                val newComposite = handler.copyProfileModel(result)

                // For a passport whose country the handler finds in its name list, the loading
                // dialog is shown and the text scanner phase closes at once. This skips the face
                // scan decision below.
                if (result?.userProfile?.identificationType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypePassport) {
                    val country: String? = result?.userProfile?.passportCountryCode
                    if (handler.isInNameList(country)) {
                        LoadingDialog.showLoading(
                            WalletSdkHolder.getInstance().context!!,
                            R.style.SSFadeInOutAnim
                        )

                        handler.forwardClosePhase(
                            activity, newComposite, listener,
                            WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner
                        )
                        return
                    }
                }

                val premiumAccount: PartnerWalletAccFeatureConfigDAO? =
                    SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig
                val advancePremiumAccount: PartnerWalletAccFeatureConfigDAO? =
                    SessionStore.getInstance().getWalletConfig()?.partnerWalletAccFeatureConfig

                // Both values read the same feature config object. This branch is taken when that
                // config is missing or has neither the advance nor the premium account flag set;
                // the submitting dialog is then shown and the text scanner phase closes without a
                // face scan. With either flag set, the face scanner starts instead.
                if ((premiumAccount == null || !premiumAccount.isAdvanceAccountEnabled)
                    && (advancePremiumAccount == null || !advancePremiumAccount.isPremiumAccountEnabled)
                ) {
                    // The dialog is shown through SharedHandler.runOnUiThread, and a
                    // DocumentParseException inside that block is caught there, separately from
                    // the outer catch.
                    SharedHandler.runOnUiThread {
                        try {
                            SubmittingDialog.showSubmitting(
                                WalletSdkHolder.getInstance().context!!,
                                R.style.SSFadeInOutAnim
                            )
                        } catch (e: DocumentParseException) {
                            // Silently ignore
                        }
                    }
                    handler.forwardClosePhase(
                        activity, newComposite, listener,
                        WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner
                    )

                } else {
                    handler.startFaceScanner(activity, newComposite, listener)
                }

            } catch (e: DocumentParseException) {
                // Silently ignore
            }
        }

        /**
         * The vo and activity parameters shadow the fields of the same names. The loading dialog
         * is dismissed and the text scanner phase closed in every case. An error reaches the
         * listener only when the failed result flags a passport information error; otherwise the
         * failure produces no listener callback.
         */
        override fun onEkycFailure(vo: SSUpdateProfileModelVO?, activity: Activity?) {
            LoadingDialog.dismissDialog()
            handler.closeProfilePhase(WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner)

            if (vo?.hasPassportInfoError == true) {
                handler.forwardError(
                    SSError(
                        StringDecoder.copyValueOf("", 91),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 8),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                        null, null
                    ), listener
                )
            }
        }

        /**
         * After the dialog and phase are closed, cancelling the scan reports true to
         * onCancelledProfileValidation.
         */
        override fun onCancel() {
            try {
                LoadingDialog.dismissDialog()
                handler.closeProfilePhase(WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner)
                listener.onCancelledProfileValidation(true)
            } catch (e: DocumentParseException) {
                // Silently ignore
            }
        }

        /**
         * Clears the loading dialog and text scanner phase before forwarding, so that UI is
         * already closed when the listener receives the error.
         */
        override fun onError(e: SSError) {
            try {
                LoadingDialog.dismissDialog()
                handler.closeProfilePhase(WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner)
                handler.forwardError(e, listener)
            } catch (exception: DocumentParseException) {
                // Silently ignore
            }
        }
    }

    /**
     * Callback handler for the application form result, which updates address and occupation.
     */
    private class AddressUpdateHandler(
        private val vo: SSUpdateProfileModelVO,
        private val handler: EkycProfileValidator,
        private val activity: Activity,
        private val listener: SSWalletSdkProfileValidationListener
    ) : ProfileUpdateCallback {

        /**
         * The submitting dialog is posted to the UI thread before the copy. The form's address and
         * occupation then replace the values in the original request, even when profile or those
         * fields are null. The request is forwarded with a null phase.
         */
        override fun onProfileUpdated(profile: SSUserProfileVO?) {
            try {
                SharedHandler.runOnUiThread {
                    try {
                        SubmittingDialog.showSubmitting(
                            WalletSdkHolder.getInstance().context!!,
                            R.style.SSFadeInOutAnim
                        )
                    } catch (ignored: ApplicationFormException) {
                    }
                }

                vo.userProfile?.residentialAddressObj = profile?.residentialAddressObj
                vo.userProfile?.occupation = profile?.occupation

                handler.forwardClosePhase(activity, vo, listener, null)
            } catch (ignored: ApplicationFormException) {
            }
        }

        /**
         * Cancelling the form closes only the application form phase; no listener callback is
         * made.
         */
        override fun onCancel() {
            try {
                handler.closeProfilePhase(WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseApplicationForm)
            } catch (ignored: ApplicationFormException) {
            }
        }
    }
}
