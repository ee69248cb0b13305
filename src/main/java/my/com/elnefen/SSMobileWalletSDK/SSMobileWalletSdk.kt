/*
 * Exposes the wallet SDK's public operations as static entry points that hold no state and add no
 * logic of their own. Most entries pass their arguments unchanged to one of two backends:
 * ApiRequestHelper.api handles setup, login, logout, registration, OTP, profile and reference
 * lists, and WalletSdkController.actions handles cards, spending, transfers, DuitNow, CDCVM,
 * pre-auth, top-up and withdrawal. Every method returns Unit, so results reach the caller only
 * through the listener it passes in. Each call sits in a try that drops a ParseException, while
 * any other exception reaches the caller.
 */
package my.com.elnefen.SSMobileWalletSDK

import android.app.Activity
import android.content.Context
import my.com.elnefen.SSMobileWalletCore.internal.ApiRequestHelper
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkChangeMobileNumberListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkDuitNowTransferListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkMyInfoListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkPreAuthListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingPassthroughListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingWithFeesListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSyncDataListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWalletTransferListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener
import my.com.elnefen.SSMobileWalletSDK.vo.SSConfigVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangeMobileNumberModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSReferralModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

public object SSMobileWalletSdk {
    /**
     * This method initializes the SDK.
     *
     * @param configModel Contains parameter for initializing the SDK.
     * @param listener The block implementation for the [SSWalletSdkListener] callback feedback.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun initializeSdk(configModel: SSConfigVO, listener: SSWalletSdkListener) {
        // The try covers only the delegation. A ParseException raised inside initialize ends the
        // call silently, and this layer does not notify the listener. NullArgumentException, named
        // in @Throws so Java callers must handle it, passes straight through, as does any other
        // exception.
        try {
            // Because configModel and listener are non-null Kotlin types on a public function, a
            // Java caller passing null is rejected before this line runs. Later, inside the
            // backend, a NullArgumentException can only come from fields or state the backend
            // checks itself.
            ApiRequestHelper.api.initialize(configModel, listener)
        } catch (e : ParseException) {
            // The explicit return only leaves the function. Nothing follows the try, so the
            // outcome is the same as the empty catch blocks used in the other methods.
            return
        }
    }

    /**
     * Forwards activity, the password string and the listener to accountRemoval on the API helper.
     * The outcome comes back through SSWalletSdkLoginListener, the same listener type performLogin
     * uses. The password is not kept anywhere in this object.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performAccountRemovalV2(activity: Activity, passwordString: String, listener: SSWalletSdkLoginListener) {
        try {
            ApiRequestHelper.api.accountRemoval(activity, passwordString, listener)
        } catch (e : ParseException) {
            return
        }
    }

    /**
     * Passes the card model, the caller's SSDesignVO and the activation listener to activateCard,
     * in the same order as the public parameters. Here the model comes before the design.
     * performBindCard, performIssueCardWithUI and performViewCardSettingsWithUI take the design
     * first, so check the order when adding a similar wrapper.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performActivateCard(
        activity: Activity,
        walletCardModel: SSWalletCardModelVO,
        designVO: SSDesignVO,
        listener: SSWalletActivateVisaCardListener
    ) {
        try {
            WalletSdkController.actions
                .activateCard(activity, walletCardModel, designVO, listener)
        } catch (e : ParseException) {
            return
        }
    }

    /**
     * Has the same signature as performActivateCard but routes to activateCardV2. Both use
     * SSWalletActivateVisaCardListener, so a caller can switch between the two without changing
     * its callback code.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performActivateCardV2(
        activity: Activity,
        walletCardModel: SSWalletCardModelVO,
        designVO: SSDesignVO,
        listener: SSWalletActivateVisaCardListener
    ) {
        try {
            WalletSdkController.actions
                .activateCardV2(activity, walletCardModel, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * A third activation variant with the same four parameters, routed to activatePrePersoCard. It
     * reports through the same SSWalletActivateVisaCardListener as the other two activation calls.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performActivatePrePersoCard(
        activity: Activity,
        walletCardModel: SSWalletCardModelVO,
        designVO: SSDesignVO,
        listener: SSWalletActivateVisaCardListener
    ) {
        try {
            WalletSdkController.actions
                .activatePrePersoCard(activity, walletCardModel, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * The three auto-pay wrappers all take an SSAutoPayModelVO and a plain SSWalletSdkListener.
     * They differ only in which controller action they call. This one calls
     * autoPayCancelEnrollment.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performAutoPayCancelEnrollment(activity: Activity, autoPayModelVO: SSAutoPayModelVO, sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.autoPayCancelEnrollment(activity, autoPayModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Routes the auto-pay model to autoPayEnrollment. Results arrive through the generic
     * SSWalletSdkListener, not through a listener type specific to auto-pay.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performAutoPayEnrollment(activity: Activity, autoPayModelVO: SSAutoPayModelVO, sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.autoPayEnrollment(activity, autoPayModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Uses the same SSAutoPayModelVO type as enrolment and cancellation, but calls
     * autoPayGetEnrollmentList, so any list comes back through the listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performAutoPayGetEnrollmentList(activity: Activity, autoPayModelVO: SSAutoPayModelVO, sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.autoPayGetEnrollmentList(activity, autoPayModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Bill-pay initiation is built from an SSSpendingModelVO, the same model type the spending and
     * QR calls use, and is sent to billPayInit.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performBillPayInit(activity: Activity, spendingModelVO: SSSpendingModelVO, sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.billPayInit(activity, spendingModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Sends the spending model to billPayRetrieveInfo. Like performBillPayInit, it reports only
     * through the generic listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performBillPayRetrieveInfo(activity: Activity, spendingModelVO: SSSpendingModelVO, sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.billPayRetrieveInfo(activity, spendingModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * The design object comes before the model here, matching the order of the controller's
     * bindCard. The result arrives on SSWalletSdkBindCardListener, which performUnbindCard also
     * uses.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performBindCard(
        activity: Activity,
        sdkDesignVO: SSDesignVO,
        model: SSBindCardModelVO,
        listener: SSWalletSdkBindCardListener
    ) {
        try {
            WalletSdkController.actions.bindCard(activity, sdkDesignVO, model, listener)
        } catch (e : ParseException) {
        }
    }

    @JvmStatic
    fun performCancelActivateVisaCard() {
        try {
            WalletSdkController.actions.cancelActivateVisaCard()
        } catch (e : ParseException) {
        }
    }

    /**
     * Like the other cancel methods, it has no parameters and no listener. Any feedback about the
     * cancellation has to come through whichever listener the backend already holds.
     */
    @JvmStatic
    fun performCancelCardPin() {
        try {
            WalletSdkController.actions.cancelCardPin()
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls cancelCdcvm with no arguments. The CDCVM flows it relates to are started by the
     * validation, setup, change and reset wrappers below.
     */
    @JvmStatic
    fun performCancelCdcvm() {
        try {
            WalletSdkController.actions.cancelCdcvm()
        } catch (e : ParseException) {
        }
    }

    /**
     * The public name is kept as it stands and maps to the controller's cancelIssueCardWithUI.
     * Renaming it would change the API that Java and Kotlin callers compile against.
     */
    @JvmStatic
    fun performCancelIssuceCardWithUI() {
        try {
            WalletSdkController.actions.cancelIssueCardWithUI()
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls cancelMyInfo with no arguments. performInitialMyInfo is the wrapper that starts a My
     * Info flow.
     */
    @JvmStatic
    fun performCancelMyInfo() {
        try {
            WalletSdkController.actions.cancelMyInfo()
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls cancelPreAuth with no arguments. It is not tied to any particular SSPreAuthModelVO at
     * this level.
     */
    @JvmStatic
    fun performCancelPreAuth() {
        try {
            WalletSdkController.actions.cancelPreAuth()
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls cancelSpendingPassthrough with no arguments. performSpendingPassthrough is the wrapper
     * that starts that flow, with its own listener.
     */
    @JvmStatic
    fun performCancelSpendingPassthrough() {
        try {
            WalletSdkController.actions.cancelSpendingPassthrough()
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls cancelTopUp with no arguments. performTopUp is the wrapper that starts a top-up.
     */
    @JvmStatic
    fun performCancelTopUp() {
        try {
            WalletSdkController.actions.cancelTopUp()
        } catch (e : ParseException) {
        }
    }

    /**
     * Unlike the other cancel wrappers, this one goes to ApiRequestHelper.api.closeProfilePhase,
     * the same backend that performValidateProfile uses. It does not go to WalletSdkController.
     */
    @JvmStatic
    fun performCancelValidateProfile(isShowVerificationResultFlag: Boolean) {
        try {
            ApiRequestHelper.api.closeProfilePhase()
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls cancelViewCardSettingsWithUI with no arguments. performViewCardSettingsWithUI is the
     * wrapper that opens the flow.
     */
    @JvmStatic
    fun performCancelViewCardSettingsWithUI() {
        try {
            WalletSdkController.actions.cancelViewCardSettingsWithUI()
        } catch (e : ParseException) {
        }
    }

    /**
     * This method will perform a card replacement
     * @param activity The calling activity
     * @param vo The [SSWalletCardModelVO] with the parameters needed for the card replacement
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performCardReplacement(
        activity: Activity,
        vo: SSWalletCardModelVO,
        listener: SSWalletSdkListener
    ) {
        // Calls cardReplacement with the card model. performRetrieveCardReplacementDetails takes
        // the same SSWalletCardModelVO type, so the same model class is used for both the details
        // lookup and the replacement.
        try {
            WalletSdkController.actions
                .cardReplacement(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Of the CDCVM wrappers, only this one takes a CdcvmTransactionType, and it passes it as
     * non-null. performGetProfileBarcode takes the same enum as nullable. The pin string is
     * forwarded without any format or length check here.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performCdcvmValidation(
        activity: Activity,
        pin: String,
        designVO: SSDesignVO,
        transactionType: SSMobileWalletSdkEnum.CdcvmTransactionType,
        listener: SSWalletSdkCdcvmListener
    ) {
        try {
            WalletSdkController.actions
                .cdcvmValidation(activity, pin, designVO, transactionType, listener)
        } catch (e : ParseException) {
        }
    }

    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performChangeCardPin(
        activity: Activity,
        vo: SSWalletCardModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkCardPinListener
    ) {
        try {
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards the card model to changeCardSettings. No design object is passed, unlike
     * performViewCardSettingsWithUI, which also receives an SSDesignVO.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performChangeCardSettings(
        activity: Activity,
        vo: SSWalletCardModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .changeCardSettings(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * This method will perform a card status change
     * @param activity The calling activity
     * @param vo The [SSWalletCardModelVO] with the parameters needed for the status change
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performChangeCardStatus(
        activity: Activity,
        vo: SSWalletCardModelVO,
        listener: SSWalletSdkListener
    ) {
        // Forwards the card model to changeCardStatus. Whatever status the backend applies has to
        // be carried inside the SSWalletCardModelVO, because there is no separate status argument.
        try {
            WalletSdkController.actions
                .changeCardStatus(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Passes the new pin as a plain String to changeCdcvmPin. This object does not validate, mask
     * or store it, so any rules on digits or length are enforced in the controller.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performChangeCdcvmPIN(
        activity: Activity,
        pin: String,
        designVO: SSDesignVO,
        listener: SSWalletSdkCdcvmListener
    ) {
        try {
            WalletSdkController.actions.changeCdcvmPin(activity, pin, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls changeMobileNumber with a literal false as the fourth argument. Every call through
     * this entry point therefore sends false, and a caller has no way to choose another value.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performChangeMobileNumber(
        activity: Activity,
        vo: SSChangeMobileNumberModelVO,
        listener: SSWalletSdkChangeMobileNumberListener
    ) {
        try {
            ApiRequestHelper.api.changeMobileNumber(activity, vo, listener, false)
        } catch (e : ParseException) {
        }
    }

    /**
     * Configures a supplementary card from an SSUpdateProfileModelVO rather than a card model.
     * performLinkSupCard and performUnlinkSupCard use the same model type.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performConfigureSupCard(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .configureSupCard(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Sends the spending model to confirmSpending. The result arrives on
     * SSWalletSdkSpendingListener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performConfirmSpending(
        activity: Activity,
        vo: SSSpendingModelVO,
        listener: SSWalletSdkSpendingListener
    ) {
        try {
            WalletSdkController.actions
                .confirmSpending(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls confirmSpendingWithFees but takes SSWalletSdkSpendingListener. The validate-with-fees
     * step below takes SSWalletSdkSpendingWithFeesListener, so a caller that handles both steps
     * needs two listener implementations.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performConfirmSpendingWithFees(
        activity: Activity,
        vo: SSSpendingModelVO,
        listener: SSWalletSdkSpendingListener
    ) {
        try {
            WalletSdkController.actions
                .confirmSpendingWithFees(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performConfirmWithdrawal(
        activity: Activity,
        vo: SSWithdrawalModelVO,
        listener: SSWalletSdkWithdrawalListener
    ) {
        try {
            WalletSdkController.actions
                .confirmWithdrawal(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Manages recipients in the DuitNow favourite list.
     */
    @JvmStatic
    fun performDuitNowManageFavourite(
        activity: Activity,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        // None of the DuitNow wrappers declare @Throws, so Java callers are not made to handle
        // NullArgumentException for them, even though the controller calls look like those of the
        // other wrappers.
        try {
            WalletSdkController.actions
                .duitNowManageFavourite(activity, duitNowTransferModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Sends the DuitNow model to duitNowNadListing. The listing comes back through the generic
     * SSWalletSdkListener.
     */
    @JvmStatic
    fun performDuitNowNADListing(
        activity: Activity,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .duitNowNadListing(activity, duitNowTransferModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Performs DuitNow NAD maintenance.
     */
    @JvmStatic
    fun performDuitNowNADMaintenance(
        activity: Activity,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        // Forwards the DuitNow model unchanged to duitNowNadMaintenance. What is changed is
        // decided by the model's contents, not by extra parameters.
        try {
            WalletSdkController.actions
                .duitNowNadMaintenance(activity, duitNowTransferModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Performs DuitNow NAD registration.
     */
    @JvmStatic
    fun performDuitNowNADRegistration(
        activity: Activity,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        // Forwards the DuitNow model to duitNowNadRegistration. It uses the same model type and
        // listener as listing and maintenance.
        try {
            WalletSdkController.actions
                .duitNowNadRegistration(activity, duitNowTransferModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Performs a DuitNow P2P QR request.
     */
    @JvmStatic
    fun performDuitNowP2PQRRequest(
        activity: Activity,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        // Forwards the DuitNow model to duitNowP2PQRRequest. Results arrive only through the
        // generic listener.
        try {
            WalletSdkController.actions
                .duitNowP2PQRRequest(activity, duitNowTransferModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Retrieves the DuitNow bank list.
     */
    @JvmStatic
    fun performDuitNowRetrieveBankList(
        activity: Activity,
        type: String,
        sdkListener: SSWalletSdkListener
    ) {
        // Takes a type string instead of a DuitNow model, and passes it straight to
        // duitNowRetrieveBankList. An empty or unknown type is not rejected at this level.
        try {
            WalletSdkController.actions
                .duitNowRetrieveBankList(activity, type, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Retrieves the recent and favourite DuitNow recipients.
     */
    @JvmStatic
    fun performDuitNowRetrieveRecentFavList(
        activity: Activity,
        type: String,
        sdkListener: SSWalletSdkListener
    ) {
        // Like the bank list call, it passes a raw type string to the controller. Which recent or
        // favourite recipients come back depends on how the controller reads that value.
        try {
            WalletSdkController.actions
                .duitNowRetrieveRecentFavList(activity, type, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Performs a DuitNow transfer.
     */
    @JvmStatic
    fun performDuitNowTransfer(
        activity: Activity,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        // Forwards the transfer model to duitNowTransfer with the generic listener. The enquiry
        // wrapper below uses a DuitNow-specific listener instead.
        try {
            WalletSdkController.actions
                .duitNowTransfer(activity, duitNowTransferModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Performs a DuitNow transfer enquiry.
     */
    @JvmStatic
    fun performDuitNowTransferEnquiry(
        activity: Activity,
        duitNowTransferModelVO: SSDuitNowTransferModelVO,
        sdkListener: SSWalletSdkDuitNowTransferListener
    ) {
        // This is the only DuitNow wrapper whose listener is SSWalletSdkDuitNowTransferListener.
        // The others report through the plain SSWalletSdkListener.
        try {
            WalletSdkController.actions
                .duitNowTransferEnquiry(activity, duitNowTransferModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards only the card model and the pin listener to forgotCardPin. No design object is
     * passed, unlike performResetCardPin, which also takes an SSDesignVO.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performForgotCardPin(
        activity: Activity,
        vo: SSWalletCardModelVO,
        listener: SSWalletSdkCardPinListener
    ) {
        try {
            WalletSdkController.actions
                .forgotCardPin(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Takes only a listener, with no activity or model. The controller's
     * getBillPaymentFavouriteList must therefore work from state it already holds.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performGetBillPaymentFavouriteList(sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.getBillPaymentFavouriteList(sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Like the favourite list call, it needs no activity and no input model. The list arrives
     * through the listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performGetBillPaymentList(sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.getBillPaymentList(sdkListener)
        } catch (e : ParseException) {
        }
    }

    @JvmStatic
    fun performGetCardTopUpLimit(listener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.getCardTopUpLimit(listener)
        } catch (e : ParseException) {
        }
    }

    @JvmStatic
    fun performGetIdentificationTypeList(activity: Activity, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.api.getIdentificationTypeList(activity, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Takes only a listener and sends it to getIssueNewCardList. The issuing itself is started
     * through performIssueCard or performIssueCardWithUI.
     */
    @JvmStatic
    fun performGetIssueNewCardList(listener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.getIssueNewCardList(listener)
        } catch (e : ParseException) {
        }
    }

    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performGetProfileBarcode(
        activity: Activity,
        updateProfileModelVO: SSUpdateProfileModelVO,
        cdcvmTransactionType: SSMobileWalletSdkEnum.CdcvmTransactionType?,
        sdkListener: SSWalletSdkListener
    ) {
        // cdcvmTransactionType is nullable. A null value is forwarded unchanged to
        // getProfileBarcode, so the controller decides what happens when no transaction type is
        // given.
        try {
            WalletSdkController.actions
                .getProfileBarcode(activity, updateProfileModelVO, cdcvmTransactionType, sdkListener)

        } catch (e : ParseException) {
        }
    }

    /**
     * Takes only a listener and calls getReferralCode on the API helper. Checking a code is
     * handled separately by performValidateReferral.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performGetReferralCode(listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.api.getReferralCode(listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Sends the merchant model to getSubPartnerMerchantList. Any merchant entries come back
     * through the generic listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performGetSubPartnerMerchantList(activity: Activity, merchantVO: SSMerchantModelVO, sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.getSubPartnerMerchantList(activity, merchantVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Uses SSTransactionHistoryModelVO, the same model type as the detail call below. Paging or
     * filtering values therefore travel inside that model.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performGetTransactionHistory(activity: Activity, transactionHistoryVO: SSTransactionHistoryModelVO, sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.getTransactionHistory(activity, transactionHistoryVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls getTransactionHistoryDetail with the same model type as the history listing. Whatever
     * identifies the entry has to be set in that model.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performGetTransactionHistoryDetail(activity: Activity, transactionDetailVO: SSTransactionHistoryModelVO, sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.getTransactionHistoryDetail(activity, transactionDetailVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Initiates an in-app purchase.
     *
     * @param activity The calling activity
     * @param vo Payment model with the spending parameters
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performInAppPurchase(
        activity: Activity,
        vo: SSSpendingModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            // Passes a literal false as the last argument to inAppPurchase. Every purchase made
            // through this entry point sends false.
            WalletSdkController.actions.inAppPurchase(activity, vo, listener, false)
        } catch (e : ParseException) {
        }
    }

    /**
     * This is the only wrapper that takes a Context instead of an Activity, so it can be given any
     * Context. appSerect is nullable and is passed on as is. The parameter name is kept as it
     * stands.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performInit(
        context: Context,
        appId: String,
        appSerect: String?,
        designVO: SSDesignVO,
        listener: SSWalletSdkListener
    ) {
        try {
            // Sends appId, the possibly null appSerect and the design object to initSdk. This is a
            // separate backend method from the initialize call used by initializeSdk.
            ApiRequestHelper.api.initSdk(context, appId, appSerect, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * This method initiates My Info.
     *
     * @param activity Running activity
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performInitialMyInfo(
        activity: Activity,
        designVO: SSDesignVO,
        myInfoListener: SSWalletSdkMyInfoListener
    ) {
        try {
            // Passes the design object and the My Info listener to initialMyInfo.
            // performCancelMyInfo ends this flow without taking the listener again.
            WalletSdkController.actions.initialMyInfo(activity, designVO, myInfoListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * This method will issue a card.
     *
     * @param activity The calling activity
     * @param vo The [SSWalletCardModelVO] with the parameters needed to issue the card
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performIssueCard(activity: Activity, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            // Issues a card without a design object, using only the card model and the generic
            // listener. The WithUI variant below also takes an SSDesignVO.
            WalletSdkController.actions.issueCard(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * This method will issue a card through the SDK user interface.
     *
     * @param activity The calling activity
     * @param cardModel The [SSWalletCardModelVO] with the parameters needed to issue the card
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performIssueCardWithUI(activity: Activity, designVO: SSDesignVO, cardModel: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            // The design object is placed before the card model, matching the controller's
            // issueCardWithUI. The flow can be stopped with performCancelIssuceCardWithUI.
            WalletSdkController.actions.issueCardWithUI(activity, designVO, cardModel, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Links a supplementary card using the profile model. performUnlinkSupCard takes the same
     * model type and listener to reverse this.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performLinkSupCard(
        activity: Activity,
        updateProfileModelVO: SSUpdateProfileModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .linkSupCard(activity, updateProfileModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls login with a literal false as the fifth argument. Every login through this entry point
     * sends false, with the design object forwarded before the listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performLogin(
        activity: Activity,
        model: SSLoginModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkLoginListener
    ) {
        try {
            ApiRequestHelper.api.login(activity, model, designVO, listener, false)
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards an otpId string to logout. A blank value is not checked here.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performLogout(activity: Activity, otpId: String, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.api.logout(activity, otpId, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Resend the OTP sent to the user previously.
     *
     * @param activity The calling activity
     * @param otpModelVO The OTP model
     * @param sdkListener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performOTPResend(
        activity: Activity,
        otpModelVO: SSOtpModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            // Sends the OTP model to resendOtp on the API helper, the same backend that
            // performOTPValidation uses.
            ApiRequestHelper.api.resendOtp(activity, otpModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * This method will perform OTP validation.
     *
     * @param activity The calling activity
     * @param otpModelVO OtpModel with the parameters needed for the OTP validation
     * @param designVO SDK Specific Design for the activity to be customized
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performOTPValidation(
        activity: Activity,
        otpModelVO: SSOtpModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkListener
    ) {
        try {
            // The public name says validation, but the backend method called is submitOtp. The
            // design object is passed through to it.
            ApiRequestHelper.api.submitOtp(activity, otpModelVO, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Starts a pre-auth with the pre-auth model and the design object. performPreAuthCheckStatus
     * reuses the same SSWalletSdkPreAuthListener type.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performPreAuth(
        activity: Activity,
        vo: SSPreAuthModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkPreAuthListener
    ) {
        try {
            WalletSdkController.actions
                .preAuth(activity, vo, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Checks the status of a pre-auth.
     *
     * @param activity The calling activity
     * @param preAuthModelVO The pre-auth model
     * @param sdkListener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performPreAuthCheckStatus(
        activity: Activity,
        preAuthModelVO: SSPreAuthModelVO,
        sdkListener: SSWalletSdkPreAuthListener
    ) {
        try {
            // Checks status using only the pre-auth model, with no design object. The result
            // arrives on the pre-auth listener.
            WalletSdkController.actions
                .preAuthCheckStatus(activity, preAuthModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Initiates a pre-auth.
     *
     * @param activity The calling activity
     * @param spendingModelVO The spending model
     * @param sdkListener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performPreAuthInitiate(
        activity: Activity,
        spendingModelVO: SSSpendingModelVO,
        sdkListener: SSWalletSdkPreAuthListener
    ) {
        try {
            // Starts a pre-auth from an SSSpendingModelVO rather than an SSPreAuthModelVO. Its
            // result still arrives on SSWalletSdkPreAuthListener.
            WalletSdkController.actions
                .preAuthInitiate(activity, spendingModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Processes a detached QR.
     *
     * @param activity The calling activity
     * @param updateProfileModelVO The profile model
     * @param sdkListener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performProcessDetachQR(
        activity: Activity,
        updateProfileModelVO: SSUpdateProfileModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            // Uses the profile model, not a spending or card model, and sends it to
            // processDetachQR.
            WalletSdkController.actions
                .processDetachQR(activity, updateProfileModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Registers a new account.
     * @param activity The calling activity
     * @param registrationModel The registration model
     * @param listener SDK result callback for the registration
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performRegister(
        activity: Activity,
        registrationModel: SSRegisterModelVO,
        listener: SSWalletSdkRegistrationListener
    ) {
        try {
            // Calls register with no design object and no flag. performRegisterContinue calls a
            // different backend method, registerWithDesign.
            ApiRequestHelper.api.register(activity, registrationModel, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls registerWithDesign with a literal false as the last argument. Every call through this
     * entry point sends false, and it shares SSWalletSdkRegistrationListener with performRegister.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performRegisterContinue(
        activity: Activity,
        registrationModel: SSRegisterModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkRegistrationListener
    ) {
        try {
            ApiRequestHelper.api.registerWithDesign(activity, registrationModel, designVO, listener, false)
        } catch (e : ParseException) {
        }
    }

    /**
     * The request-history pair and performRequestP2P all take SSWalletTransferModelVO and the
     * generic listener. This one calls requestHistory.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performRequestHistory(
        activity: Activity,
        vo: SSWalletTransferModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions.requestHistory(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls requestHistoryDetail with the same transfer model type as the history listing.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performRequestHistoryDetail(
        activity: Activity,
        vo: SSWalletTransferModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions.requestHistoryDetail(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards the transfer model to requestP2P. The outcome arrives only through the listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performRequestP2P(
        activity: Activity,
        vo: SSWalletTransferModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions.requestP2P(activity, vo,listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * This method will perform a card pin reset
     * @param activity The calling activity
     * @param vo The [SSWalletCardModelVO] with the parameters needed for the card pin reset
     * @param designVO SDK Specific Design for the activity to be customized
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performResetCardPin(
        activity: Activity,
        vo: SSWalletCardModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkCardPinListener
    ) {
        try {
            // Unlike performForgotCardPin, this passes a design object to resetCardPin. Both
            // report through SSWalletSdkCardPinListener.
            WalletSdkController.actions
                .resetCardPin(activity, vo, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Passes the pin string to resetCdcvmPin unchecked. It shares the SSWalletSdkCdcvmListener
     * type with setup, change and validation.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performResetCdcvmPIN(
        activity: Activity,
        pin: String,
        designVO: SSDesignVO,
        listener: SSWalletSdkCdcvmListener
    ) {
        try {
            WalletSdkController.actions.resetCdcvmPin(activity, pin, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Retrieves the card replacement details.
     *
     * @param activity Involved activity
     * @param vo The card model
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performRetrieveCardReplacementDetails(
        activity: Activity,
        vo: SSWalletCardModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            // Fetches replacement details with the same SSWalletCardModelVO type that
            // performCardReplacement sends to cardReplacement.
            WalletSdkController.actions
                .retrieveCardReplacementDetails(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Fetches the list of occupations.
     *
     * @param activity The calling activity
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performRetrieveOccupation(
        activity: Activity,
        listener: SSWalletSdkListener
    ) {
        try {
            // Goes to the API helper's getOccupationList. The list comes back through the
            // listener.
            ApiRequestHelper.api.getOccupationList(activity, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Fetches the list of purposes of usage.
     * @param activity The calling activity
     * @param listener SDK result callback
     * */
    @JvmStatic
    fun performRetrievePurposeOfUsageList(
        activity: Activity,
        listener: SSWalletSdkListener
    ) {
        try {
            // Has no @Throws, unlike performRetrieveOccupation, though both go to
            // ApiRequestHelper.api and take the same arguments.
            ApiRequestHelper.api.getPurposeOfUsageList(activity, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * The single-entry spending limit lookup. It pairs with performUpdateSpendingLimit, and both
     * use SSWalletCardModelVO.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performRetrieveSpendingLimitDetails(
        activity: Activity,
        walletCardModelVO: SSWalletCardModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .retrieveSpendingLimitDetails(activity, walletCardModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * The list form of the spending limit lookup, sent to retrieveSpendingLimitDetailsList.
     * performUpdateSpendingLimitList is its update counterpart.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performRetrieveSpendingLimitDetailsList(
        activity: Activity,
        walletCardModelVO: SSWalletCardModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .retrieveSpendingLimitDetailsList(activity, walletCardModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards the pin together with the useFingerprint flag, so the caller picks the flag value.
     * This is unlike the wrappers that always send false.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSetupCdcvmFingerprint(
        activity: Activity,
        pin: String,
        useFingerprint: Boolean,
        designVO: SSDesignVO,
        listener: SSWalletSdkCdcvmListener
    ) {
        try {
            WalletSdkController.actions
                .setupCdcvmFingerprint(activity, pin, useFingerprint, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Sets up a CDCVM pin without a fingerprint flag, calling setupCdcvmPin rather than
     * setupCdcvmFingerprint.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSetupCdcvmPIN(
        activity: Activity,
        pin: String,
        designVO: SSDesignVO,
        listener: SSWalletSdkCdcvmListener
    ) {
        try {
            WalletSdkController.actions.setupCdcvmPin(activity, pin, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSpendingPassthrough(
        activity: Activity,
        passthroughModelVO: SSSpendingPassthroughModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkSpendingPassthroughListener
    ) {
        try {
            // Sends the passthrough model and design to spendingPassthrough.
            // performCancelSpendingPassthrough cancels it without taking any arguments.
            WalletSdkController.actions
                .spendingPassthrough(activity, passthroughModelVO, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Checks passthrough status without a design object. It uses the same
     * SSWalletSdkSpendingPassthroughListener type as the start call.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSpendingPassthroughCheckStatus(
        activity: Activity,
        passthroughModelVO: SSSpendingPassthroughModelVO,
        listener: SSWalletSdkSpendingPassthroughListener
    ) {
        try {
            WalletSdkController.actions
                .spendingPassthroughCheckStatus(activity, passthroughModelVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards the spending model to spendingQRCalculateFXRate. Any rate comes back through
     * SSWalletSdkSpendingListener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSpendingQRCalculateFXRate(
        activity: Activity,
        spendingModelVO: SSSpendingModelVO,
        sdkListener: SSWalletSdkSpendingListener
    ) {
        try {
            WalletSdkController.actions
                .spendingQRCalculateFXRate(activity, spendingModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Checks the status of a spending QR transaction.
     *
     * @param activity The calling activity
     * @param spendingModelVO The spending model
     * @param sdkListener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSpendingQRCheckStatus(
        activity: Activity,
        spendingModelVO: SSSpendingModelVO,
        sdkListener: SSWalletSdkSpendingListener
    ) {
        try {
            // Forwards the spending model to spendingQRCheckStatus. No flag or design object is
            // involved.
            WalletSdkController.actions
                .spendingQRCheckStatus(activity, spendingModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Performs a spending QR request.
     *
     * @param activity The calling activity
     * @param spendingModelVO The spending model
     * @param sdkListener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSpendingQRRequest(
        activity: Activity,
        spendingModelVO: SSSpendingModelVO,
        sdkListener: SSWalletSdkSpendingListener
    ) {
        try {
            // Passes a literal false as the fourth argument to spendingQRRequest. Every QR request
            // through this entry point sends false.
            WalletSdkController.actions
                .spendingQRRequest(activity, spendingModelVO, sdkListener, false)
        } catch (e : ParseException) {
        }
    }

    /**
     * Validates a spending request.
     *
     * @param activity The calling activity
     * @param spendingModelVO The [SSSpendingModelVO] with the parameters needed for the validation
     * @param sdkListener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSpendingValidate(
        activity: Activity,
        spendingModelVO: SSSpendingModelVO,
        sdkListener: SSWalletSdkSpendingListener
    ) {
        try {
            // Validates a spend without fees, using the same listener type as
            // performConfirmSpending.
            WalletSdkController.actions
                .spendingValidate(activity, spendingModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Validates a spending request, with fees.
     *
     * @param activity The calling activity
     * @param spendingModelVO The spending model
     * @param sdkListener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSpendingValidateWithFees(
        activity: Activity,
        spendingModelVO: SSSpendingModelVO,
        sdkListener: SSWalletSdkSpendingWithFeesListener
    ) {
        try {
            // Uses SSWalletSdkSpendingWithFeesListener. The matching confirm step,
            // performConfirmSpendingWithFees, uses SSWalletSdkSpendingListener.
            WalletSdkController.actions
                .spendingValidateWithFees(activity, spendingModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Takes a spending model but reports through the generic listener, not the spending listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performStatusEnquiry(
        activity: Activity,
        spendingModelVO: SSSpendingModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions.statusEnquiry(activity, spendingModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards the section string to the controller's syncData, with a listener dedicated to sync
     * data.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performSyncData(
        activity: Activity,
        section: String,
        listener: SSWalletSdkSyncDataListener
    ) {
        try {
            WalletSdkController.actions.syncData(activity, section, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Starts a top-up with the model and design object. performCancelTopUp stops it without taking
     * any arguments.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performTopUp(
        activity: Activity,
        topUpModelVO: SSTopUpModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkTopUpListener
    ) {
        try {
            WalletSdkController.actions.topUp(activity, topUpModelVO, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Checks top-up status with no design object. It uses the same SSWalletSdkTopUpListener type
     * as performTopUp.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performTopUpCheckStatus(
        activity: Activity,
        topUpModelVO: SSTopUpModelVO,
        sdkListener: SSWalletSdkTopUpListener
    ) {
        try {
            WalletSdkController.actions.topUpCheckStatus(activity, topUpModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Tops up a supplementary card from an SSWalletTransferModelVO, not from an SSTopUpModelVO.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performTopUpSupCard(
        activity: Activity,
        walletTransferModelVO: SSWalletTransferModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .topUpSupCard(activity, walletTransferModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards the transfer model to transferP2P. performVerifyP2P and performVerifyP2PBarcode
     * take the same model type.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performTransferP2P(
        activity: Activity,
        walletTransferModelVO: SSWalletTransferModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .transferP2P(activity, walletTransferModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Despite taking a section string like performSyncData, this goes to
     * ApiRequestHelper.api.loginById. The generic listener is named legacyListener here.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performUamSyncData(activity: Activity, section: String, legacyListener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.api.loginById(activity, section, legacyListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Uses SSBindCardModelVO and the same SSWalletSdkBindCardListener as performBindCard. No
     * design object is needed.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performUnbindCard(
        activity: Activity,
        bindCardModelVO: SSBindCardModelVO,
        listener: SSWalletSdkBindCardListener
    ) {
        try {
            WalletSdkController.actions.unbindCard(activity, bindCardModelVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Removes a biller favourite based on the spending model. performGetBillPaymentFavouriteList
     * is the wrapper that reads that list.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performUnfavouriteBiller(
        activity: Activity,
        spendingModelVO: SSSpendingModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .unfavouriteBiller(activity, spendingModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Reverses performLinkSupCard using the same profile model type and listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performUnlinkSupCard(
        activity: Activity,
        updateProfileModelVO: SSUpdateProfileModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .unlinkSupCard(activity, updateProfileModelVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Goes to the API helper's updateProfile, not to the controller. Field changes are carried
     * inside the profile model.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performUpdateProfile(
        activity: Activity,
        updateProfileVO: SSUpdateProfileModelVO,
        sdkListener: SSWalletSdkListener
    ) {
        try {
            ApiRequestHelper.api.updateProfile(activity, updateProfileVO, sdkListener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards the card model to updateSpendingLimit. The new limit values travel inside that
     * model.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performUpdateSpendingLimit(
        activity: Activity,
        vo: SSWalletCardModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions.updateSpendingLimit(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * The list counterpart of performUpdateSpendingLimit, sent to updateSpendingLimitList.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performUpdateSpendingLimitList(
        activity: Activity,
        vo: SSWalletCardModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions.updateSpendingLimitList(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Validates the user profile.
     *
     * @param activity The calling activity
     * @param vo The profile model
     * @param designVO SDK Specific Design for the activity to be customized
     * @param listener SDK result callback
     * @see performCancelValidateProfile
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performValidateProfile(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkProfileValidationListener
    ) {
        try {
            // Calls validateProfile on the API helper, the same backend whose closeProfilePhase
            // the cancel wrapper calls.
            ApiRequestHelper.api.validateProfile(activity, vo, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Calls validateReferral with a literal false as the fourth argument. Every call through this
     * entry point sends false.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performValidateReferral(
        activity: Activity,
        vo: SSReferralModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            ApiRequestHelper.api.validateReferral(activity, vo, listener, false)
        } catch (e : ParseException) {
        }
    }

    /**
     * Verifies a transfer through the generic listener. The barcode variant below uses
     * SSWalletSdkWalletTransferListener instead.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performVerifyP2P(
        activity: Activity,
        vo: SSWalletTransferModelVO,
        listener: SSWalletSdkListener
    ){
        try {
            WalletSdkController.actions.verifyP2P(activity, vo, listener)
        } catch (e : ParseException) {
        }

    }

    /**
     * The only wrapper that reports through SSWalletSdkWalletTransferListener. It sends the
     * transfer model to verifyP2PBarcode.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performVerifyP2PBarcode(
        activity: Activity,
        vo: SSWalletTransferModelVO,
        listener: SSWalletSdkWalletTransferListener
    ) {
        try {
            WalletSdkController.actions.verifyP2PBarcode(activity, vo, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Views the card details.
     *
     * @param activity Involved activity
     * @param vo The card model
     * @param listener SDK result callback
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performViewCardDetails(
        activity: Activity,
        vo: SSWalletCardModelVO,
        designVO: SSDesignVO,
        listener: SSWalletSdkListener
    ) {
        try {
            // designVO is forwarded to viewCardDetails together with the card model, before the
            // listener.
            WalletSdkController.actions.viewCardDetails(activity, vo, designVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * The design object comes before the card model, matching the controller's
     * viewCardSettingsWithUI. performCancelViewCardSettingsWithUI ends this flow.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performViewCardSettingsWithUI(
        activity: Activity,
        designVO: SSDesignVO,
        cardModel: SSWalletCardModelVO,
        listener: SSWalletSdkListener
    ) {
        try {
            WalletSdkController.actions
                .viewCardSettingsWithUI(activity, designVO, cardModel, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Starts a withdrawal. It shares SSWalletSdkWithdrawalListener with performWithdrawalCheck and
     * performConfirmWithdrawal.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performWithdrawal(
        activity: Activity,
        withdrawalModelVO: SSWithdrawalModelVO,
        listener: SSWalletSdkWithdrawalListener
    ) {
        try {
            WalletSdkController.actions.withdrawal(activity, withdrawalModelVO, listener)
        } catch (e : ParseException) {
        }
    }

    /**
     * Forwards the withdrawal model to withdrawalCheck, with the same model and listener types as
     * performWithdrawal.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performWithdrawalCheck(
        activity: Activity,
        withdrawalModelVO: SSWithdrawalModelVO,
        listener: SSWalletSdkWithdrawalListener
    ) {
        try {
            WalletSdkController.actions.withdrawalCheck(activity, withdrawalModelVO, listener)
        } catch (e : ParseException) {
        }
    }

    @Throws(NullArgumentException::class)
    fun performGetWalletSizeLimitList(activity: Activity, sdkListener: SSWalletSdkListener) {
        try {
            WalletSdkController.actions.getWalletSizeLimitList(activity, sdkListener)
        } catch (e : ParseException) {
        }
    }

}
