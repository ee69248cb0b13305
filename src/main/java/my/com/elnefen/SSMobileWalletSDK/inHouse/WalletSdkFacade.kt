/*
 * Exposes the wallet SDK as a single Kotlin object. Its methods pass the host app's Activity or
 * Context, model objects and listener, unchanged, to either ApiRequestHelper (login, registration,
 * password, merchant, notification, profile and referral calls) or WalletSdkController (card,
 * HCE/NFC, spending, auto-pay, OOB and OTP calls). Every method except isReady returns Unit, so
 * outcomes reach the caller only through the listener it supplied, if at all. Each forwarding call
 * sits in a try that swallows SilentException, and every other exception reaches the caller. The
 * object holds no fields of its own, so any shared state lives behind the two delegates.
 */
package my.com.elnefen.SSMobileWalletSDK.inHouse

import android.app.Activity
import android.content.Context
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.ApiRequestHelper
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardEnrollmentListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkChangeMobileNumberListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkNfcPaymentListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangeMobileNumberModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangePasswordModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSForgotPasswordModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSNotificationModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSReferralModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletHomeSummaryModelVO

/**
 * Silences unused-declaration warnings for the whole object, so entry points with no caller inside
 * this code are not flagged. Being a Kotlin object, it is a single instance created on first
 * access.
 */
@Suppress("unused")
object WalletSdkFacade {

    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startLogin(activity: Activity, model: SSLoginModelVO, design: SSDesignVO, listener: SSWalletSdkLoginListener) {
        // A SilentException from the delegate ends the call with no result and no listener call
        // from this level. Every other exception, NullArgumentException included, propagates to
        // the caller. The same try shape wraps every forwarding method below.
        try {
            ApiRequestHelper.login(activity, model, design, listener, true)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Calls ApiRequestHelper.changePassword with exactly the arguments that changePassword below
     * uses, so the two methods behave identically and a change to one should be mirrored in the
     * other.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun updatePassword(activity: Activity, model: SSChangePasswordModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.changePassword(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Requests a single merchant's detail, the same call openMerchant makes. loadMerchant takes
     * the same model type but fetches the merchant list instead.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun fetchMerchant(activity: Activity, model: SSMerchantModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.getMerchantDetail(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Calls changeCardStatus with only the activity, card and listener, exactly as suspendCard,
     * unblockCard, blockCard and removeCard do. Nothing at this level tells these five calls
     * apart. Whatever status change results is decided by the contents of the card passed and by
     * WalletSdkController, not by the method name the caller chose.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun deleteCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.changeCardStatus(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Identical delegation to deleteCard; the card model, not this method, selects the status
     * change.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun suspendCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.changeCardStatus(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Runs WalletSdkController.checkHce on the card, the same call loadCard makes.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun refreshCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.checkHce(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Builds a fresh default SSDesignVO for resetCardPin, so a caller of this method cannot supply
     * its own design. setCardPin is the variant that takes one.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun resetCardPin(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkCardPinListener) {
        try {
            WalletSdkController.resetCardPin(activity, card, SSDesignVO(), listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Same changeCardStatus call as deleteCard; the outcome depends on the card model passed.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun unblockCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.changeCardStatus(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Same changeCardStatus call as deleteCard; nothing here marks the request as a block.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun blockCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.changeCardStatus(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Passes a default-constructed SSDesignVO to viewCardDetails, as resetCardPin does, so no
     * caller design reaches this path.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun viewCardDetails(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.viewCardDetails(activity, card, SSDesignVO(), listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Sends the card to changeCardSettings; the settings to apply travel inside the card model,
     * since no other data is passed.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun updateCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.changeCardSettings(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Calls issueCard, the same call reissueCard makes, so renewal and reissue differ only by what
     * the card model carries.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun renewCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.issueCard(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Another of the five identical changeCardStatus delegations listed at deleteCard.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun removeCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.changeCardStatus(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Same issueCard call as renewCard.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun reissueCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.issueCard(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Goes through cardReplacement, a separate controller path from the issueCard call used by
     * renewCard and reissueCard.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun replaceCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.cardReplacement(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Registration counterpart of startLogin: model, design and listener go to registerWithDesign
     * with a fixed true last argument.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startRegistration(activity: Activity, model: SSRegisterModelVO, design: SSDesignVO, listener: SSWalletSdkRegistrationListener) {
        try {
            ApiRequestHelper.registerWithDesign(activity, model, design, listener, true)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Fetches the merchant list, unlike fetchMerchant and openMerchant, which fetch one merchant's
     * detail from the same model type.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun loadMerchant(activity: Activity, model: SSMerchantModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.getMerchantList(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Activates the card through activateHce, using the base listener rather than the Visa
     * activation listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun activateCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.activateHce(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Logs in with a bare user id string and no model or design. The string is not checked here,
     * so an empty id is left to loginById to handle.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun loginWithUserId(activity: Activity, userId: String, listener: SSWalletSdkLoginListener) {
        try {
            ApiRequestHelper.loginById(activity, userId, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Reports through a spending listener. requestSpending, startSpending and startSpendingFlow
     * all take the same model type, but each reaches a different controller method:
     * performSpending, inAppPurchase and spendingQRRequest respectively.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun requestSpending(activity: Activity, model: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {
        try {
            WalletSdkController.performSpending(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Reads the auto-pay enrollment list; setupAutoPay and startAutoPay perform the enrollment
     * itself.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun loadAutoPay(activity: Activity, model: SSAutoPayModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.autoPayGetEnrollmentList(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Runs the forgot-password request and reports through a login listener rather than the base
     * listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun recoverPassword(activity: Activity, model: SSForgotPasswordModelVO, listener: SSWalletSdkLoginListener) {
        try {
            ApiRequestHelper.forgotPassword(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Binds a card via performBindCard, the same call addCard makes.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun bindCard(activity: Activity, model: SSBindCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.performBindCard(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Fetches OOB info. verifyOob and startOob send the same model type on to oobUpdate and
     * updateUserStatus instead.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun requestOob(activity: Activity, model: SSOobModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.getOobInfo(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Twin of updatePassword; both reach ApiRequestHelper.changePassword with the same arguments.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun changePassword(activity: Activity, model: SSChangePasswordModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.changePassword(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Uses activateCardV2, while activateVisaCard below takes the same parameter list but calls
     * the controller's activateVisaCard. Which of the two paths runs is fixed by the facade method
     * the caller picks.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun reactivateVisaCard(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletActivateVisaCardListener) {
        try {
            WalletSdkController.activateCardV2(activity, card, design, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Confirms a login through confirmLogin with no design and the base listener. startLogin, by
     * contrast, passes a design, a login listener and the fixed flag.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun login(activity: Activity, model: SSLoginModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.confirmLogin(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Changes the card PIN using the caller's design, unlike resetCardPin, which always
     * substitutes a default one.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun setCardPin(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletSdkCardPinListener) {
        try {
            WalletSdkController.changeCardPin(activity, card, design, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Passes a fixed true last argument to changeMobileNumber, as startLogin does for login.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun changeMobileNumber(activity: Activity, model: SSChangeMobileNumberModelVO, listener: SSWalletSdkChangeMobileNumberListener) {
        try {
            ApiRequestHelper.changeMobileNumber(activity, model, listener, true)
        } catch (ignored: SilentException) {
        }
    }

    fun releaseResources() {
        try {
            WalletSdkController.clearRequestState()
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Same getMerchantDetail call as fetchMerchant.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun openMerchant(activity: Activity, model: SSMerchantModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.getMerchantDetail(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Same checkHce call as refreshCard.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun loadCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.checkHce(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Starts an in-app purchase with a fixed true last argument. Unlike requestSpending and
     * startSpendingFlow, it reports through the base listener rather than a spending listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startSpending(activity: Activity, model: SSSpendingModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.inAppPurchase(activity, model, listener, true)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Enrolls auto-pay through autoPayEnrollment, the identical call startAutoPay makes.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun setupAutoPay(activity: Activity, model: SSAutoPayModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.autoPayEnrollment(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Sends the profile update. validateProfile takes the same model type together with a design
     * and a profile validation listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun updateProfile(activity: Activity, model: SSUpdateProfileModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.updateProfile(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Same startSdk call as startSdk below; both take a Context rather than an Activity.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun registerSdkListener(context: Context, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.startSdk(context, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Identical to bindCard.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun addCard(activity: Activity, model: SSBindCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.performBindCard(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Hands the NFC payment listener to startHcePayment. startNfcPayment takes the same arguments
     * but calls the controller's startNfcPayment instead.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun registerNfcListener(context: Context, listener: SSWalletSdkNfcPaymentListener) {
        try {
            WalletSdkController.startHcePayment(context, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Requests spending via spendingQRRequest with a fixed true last argument and a spending
     * listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startSpendingFlow(activity: Activity, model: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {
        try {
            WalletSdkController.spendingQRRequest(activity, model, listener, true)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Sends the OOB model to oobUpdate, a different controller call from requestOob and startOob.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun verifyOob(activity: Activity, model: SSOobModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.oobUpdate(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Validates the profile with the caller's design. Results come through the dedicated profile
     * validation listener rather than the base listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun validateProfile(activity: Activity, model: SSUpdateProfileModelVO, design: SSDesignVO, listener: SSWalletSdkProfileValidationListener) {
        try {
            ApiRequestHelper.validateProfile(activity, model, design, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Validates a third-party OTP. startOtp sends the same model type to thirdPartyOtpResend.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun verifyOtp(activity: Activity, model: SSOtpModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.thirdPartyOtpValidate(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    // The flag is not used.
    @JvmStatic
    fun setTestMode(enabled: Boolean) {
        // Each call shuts down the object returned by ApiRequestHelper.getInstance(). This is the
        // only place here that goes through an instance instead of calling ApiRequestHelper
        // members directly.
        try {
            ApiRequestHelper.getInstance().shutdown()
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Fetches the notification list, the same call startNotification makes.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun loadNotification(activity: Activity, model: SSNotificationModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.getNotificationList(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    @JvmStatic
    fun registerListener(listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.getWalletConfigOrNull(listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Calls the controller's activateVisaCard; reactivateVisaCard goes through activateCardV2 with
     * the same arguments.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun activateVisaCard(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletActivateVisaCardListener) {
        try {
            WalletSdkController.activateVisaCard(activity, card, design, listener)
        } catch (ignored: SilentException) {
        }
    }

    // Only checks its arguments; does nothing else.
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun prepareCardPin(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletSdkCardPinListener) {
    }

    /**
     * Launches card issuance with UI. issueCardWithUI receives design before card, the reverse of
     * this method's parameter order.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startCardFlow(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.issueCardWithUI(activity, design, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Reaches forgotCardPin with no design and a PIN listener, a separate path from resetCardPin
     * and setCardPin.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startCardPin(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkCardPinListener) {
        try {
            WalletSdkController.forgotCardPin(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Opens the card through launchHceCard.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun openCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.launchHceCard(activity, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Same autoPayEnrollment call as setupAutoPay.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startAutoPay(activity: Activity, model: SSAutoPayModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.autoPayEnrollment(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Returns whatever isSupported reports, or false when it throws SilentException. A false
     * result therefore does not distinguish an unsupported device from a silently failed check.
     * Other exceptions still propagate.
     */
    @JvmStatic
    fun isReady(): Boolean {
        return try {
            WalletSdkController.isSupported()
        } catch (ignored: SilentException) {
            false
        }
    }

    /**
     * Enrolls the card with the caller's design and reports through the enrollment listener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun enrollCard(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletSdkCardEnrollmentListener) {
        try {
            WalletSdkController.enrollHce(activity, card, design, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Initializes the controller from a Context alone. With no listener and a Unit return, it
     * gives the caller no result.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun initSdk(context: Context) {
        try {
            WalletSdkController.initialize(context)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Forwards the params map unchanged to setupHceWithParams; an empty map is passed on as is.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun initSdkWithParams(context: Context, params: Map<String, String>, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.setupHceWithParams(context, params, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Calls the controller's startNfcPayment, not the startHcePayment path used by
     * registerNfcListener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startNfcPayment(context: Context, listener: SSWalletSdkNfcPaymentListener) {
        try {
            WalletSdkController.startNfcPayment(context, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Same startSdk call as registerSdkListener.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startSdk(context: Context, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.startSdk(context, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Takes design before card and forwards them in that order to performNfcPayment, unlike
     * startCardFlow, which reorders them.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startNfcCardPayment(activity: Activity, design: SSDesignVO, card: SSWalletCardModelVO, listener: SSWalletSdkNfcPaymentListener) {
        try {
            WalletSdkController.performNfcPayment(activity, design, card, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Sends the OOB model to updateUserStatus.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startOob(activity: Activity, model: SSOobModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.updateUserStatus(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * The top-up model, bind model and bank are nullable and forwarded as is, so null handling
     * belongs to bindOrTopUpCard. The controller receives design before bank, the reverse of this
     * method's order. Their differing types let the compiler catch a swapped pair.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startTopUpBind(activity: Activity, topUpModel: SSTopUpModelVO?, bindCardModel: SSBindCardModelVO?, isTokenAlreadyConverted: Boolean, bank: SSBankVO?, design: SSDesignVO, cardDetailType: SSMobileWalletCoreEnumType.CardDetailType, listener: SSWalletSdkBindCardListener) {
        try {
            WalletSdkController.bindOrTopUpCard(activity, topUpModel, bindCardModel, isTokenAlreadyConverted, design, bank, cardDetailType, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Asks the controller to resend a third-party OTP.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startOtp(activity: Activity, model: SSOtpModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.thirdPartyOtpResend(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Forwards the wallet action model to retrieveFees; that is the only controller call this
     * method makes.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun performWalletAction(activity: Activity, model: SSWalletActionModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.retrieveFees(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Fetches the home summary through getHomeSummary.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun loadHomeSummary(activity: Activity, model: SSWalletHomeSummaryModelVO, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.getHomeSummary(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Same getNotificationList call as loadNotification.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startNotification(activity: Activity, model: SSNotificationModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.getNotificationList(activity, model, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Passes key and index to checkUserStatus with no check here, so an empty key or a negative
     * index reaches the controller unchanged.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun fetchWithIndex(activity: Activity, key: String, index: Int, listener: SSWalletSdkListener) {
        try {
            WalletSdkController.checkUserStatus(activity, key, index, listener)
        } catch (ignored: SilentException) {
        }
    }

    /**
     * Validates a referral through validateReferral with a fixed true last argument.
     */
    @JvmStatic
    @Throws(NullArgumentException::class)
    fun startReferral(activity: Activity, model: SSReferralModelVO, listener: SSWalletSdkListener) {
        try {
            ApiRequestHelper.validateReferral(activity, model, listener, true)
        } catch (ignored: SilentException) {
        }
    }
}
