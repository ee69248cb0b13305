/*
 * Opens and closes the wallet SDK's screens and keeps references to the ones that are open,
 * through one process-wide navigator reached by getInstance. Each start method stores the caller's
 * callback or listener on the shared WalletSdkHolder, puts its arguments into an Intent as extras,
 * and starts the screen, in most cases from the holder's design parent activity. Each finish
 * method finishes a screen through the reference held in its field, then drops that reference and,
 * in most cases, the holder's context. The card-binding flow also runs through the navigator
 * itself: startBindCard or startCardDetail may open the card scanner with this object as its
 * CardScanCallback, and onCardScanned or onScanStateChanged then open the entry page chosen from
 * state saved before the scan.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import io.card.payment.CreditCard
import java.util.ArrayList
import java.util.Locale
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.BindCardCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardPinEntryListener
import my.com.elnefen.SSMobileWalletCore.internal.CardScanCallback
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmCallback
import my.com.elnefen.SSMobileWalletCore.internal.EkycCallback
import my.com.elnefen.SSMobileWalletCore.internal.FaceValidationCallback
import my.com.elnefen.SSMobileWalletCore.internal.PreAuthListener
import my.com.elnefen.SSMobileWalletCore.internal.ProfileUpdateCallback
import my.com.elnefen.SSMobileWalletCore.internal.RegisterResultCallback
import my.com.elnefen.SSMobileWalletCore.internal.ResultListener
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.SpendingPassthroughCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardEntryListener
import my.com.elnefen.SSMobileWalletCore.internal.TopUpCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreException
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkEkycIntroListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.textScanner.TextScannerUtils
import my.com.elnefen.SSMobileWalletSDK.textScanner.WalletSdkImageConfirmationActivity
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBiometricIdentificationVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOccupationVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import org.junit.Assert

/**
 * Implements CardScanCallback so the scanner hands its result back here. The fields
 * bindCardViewType, bindCardDetail, atmCardEntry and cardEntryFlag carry one bind-card request
 * across that round trip. A second request started before the scan returns overwrites them.
 */
internal class ActivityNavigator : CardScanCallback {

    /**
     * References to open screens. The public ones can be assigned by any class in the module, and
     * the private ones only through the setters below. Each is set back to null by its own finish
     * method or by clearActivityRefs, so a finished screen is not finished or launched from again.
     */
    var cdcvmActivity: WalletSdkCdcvmActivity? = null
    var topUpWebViewActivity: WalletSdkTopUpWebViewActivity? = null
    private var processingFeeConfirmActivity: WalletSdkProcessingFeeConfirmActivity? = null
    var bindCardActivity: WalletSdkBindCardActivity? = null
    private var cardDetailActivity: WalletSdkCardDetailActivity? = null
    var cardScannerActivity: WalletSdkCardScannerActivity? = null
    var ekycIntroActivity: WalletSdkEkycIntroActivity? = null
    var faceValidationActivity: WalletSdkFaceValidationActivity? = null
    var imageConfirmActivity: ScannerActivity? = null
    var cardPinActivity: WalletSdkCardPinActivity? = null
    var viewCardActivity: WalletSdkViewCardActivity? = null
    var confirmationPageActivity: WalletSdkConfirmationPageActivity? = null
    /**
     * ocrConfirmationActivity and documentConfirmationActivity have the same type. They differ
     * only in which finish method and which eKYC alias uses them.
     */
    var ocrConfirmationActivity: WalletSdkImageConfirmationActivity? = null
    var documentConfirmationActivity: WalletSdkImageConfirmationActivity? = null
    var faceValidationPreGuideActivity: WalletSdkFaceValidationPreGuideActivity? = null
    var cardSettingsActivity: WalletSdkCardSettingsActivity? = null
    var applyCardActivity: WalletSdkApplyCardActivity? = null
    private var hrcWebViewActivity: WalletSdkHrcWebViewActivity? = null
    /**
     * Last view type passed to startBindCard. startCardDetail leaves it unchanged, so the scanner
     * extra and a later startBindCardDetail see whatever an earlier bind request left, or null
     * before any request.
     */
    private var bindCardViewType: WalletSdkEnum.BindCardViewType? = null
    /**
     * Saved only when the scanner is opened. onCardScanned writes the scanned number and expiry
     * into its creditDebitCard and forwards it to the next page.
     */
    private var bindCardDetail: SSBindCardDetailVO? = null
    /**
     * Decides the page opened after a scan: true opens the card detail page and false opens the
     * bind card page. startCardDetail always sets it true, and startBindCard sets it from the
     * detail's ecomMethod.
     */
    private var atmCardEntry = false
    /**
     * Set from the boolean argument of startBindCard or startCardDetail, and passed only to the
     * card detail page by startCardDetailFromBind.
     */
    private var cardEntryFlag = false

    init {
        // Assert.assertTrue throws an AssertionError when the companion already holds a navigator,
        // so a second direct construction fails. getInstance constructs only while navigator is
        // null, which is also the state after clearInstance.
        Assert.assertTrue(StringDecoder.copyValueOf("", 95), navigator == null)
    }

    /**
     * Drops the holder's context and nine screen references without finishing those screens. The
     * bind card, card detail, scanner, image confirmation, OCR and document confirmation,
     * pre-guide, confirmation page and HRC web view references stay set. As a result, finishing
     * for example the card PIN screen also forgets an open CDCVM or top-up screen, and
     * finishCdcvmActivity can then no longer close it.
     */
    private fun clearActivityRefs() {
        try {
            WalletSdkHolder.getInstance().context = null
            cdcvmActivity = null
            topUpWebViewActivity = null
            processingFeeConfirmActivity = null
            faceValidationActivity = null
            cardPinActivity = null
            viewCardActivity = null
            cardSettingsActivity = null
            applyCardActivity = null
            ekycIntroActivity = null
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * The callback travels through the holder, not the intent, so it is stored before the
     * pre-guide screen starts. A later call replaces it for any screen still reading it.
     */
    fun startFaceValidationPreGuideForCallback(callback: FaceValidationCallback?) {
        val holder = WalletSdkHolder.getInstance()
        holder.faceValidationCallback = callback
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkFaceValidationPreGuideActivity::class.java)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    /**
     * Starts image confirmation for a result with request code 1, launched from the open face
     * validation screen so that screen receives the answer. When faceValidationActivity is null no
     * screen starts, although the callback has already replaced the holder's.
     */
    fun startImageConfirmation(callback: FaceValidationCallback?) {
        val holder = WalletSdkHolder.getInstance()
        holder.faceValidationCallback = callback
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkImageConfirmationActivity::class.java)
        intent.putExtra(StringDecoder.copyValueOf("", 14), true)
        faceValidationActivity?.startActivityForResult(intent, 1)
    }

    /**
     * Finishes the card PIN screen only if one is referenced, then runs clearActivityRefs. If
     * finish throws, the empty catch swallows it and no reference is cleared.
     */
    fun finishCardPinActivity() {
        try {
            cardPinActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 32))
                }
                it.finish()
                clearActivityRefs()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Clears only the scanner's own reference and the holder's context, unlike the methods that
     * call clearActivityRefs. Other screens' references survive the scanner closing.
     */
    fun finishCardScannerActivity() {
        try {
            cardScannerActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 18))
                }
                it.finish()
                WalletSdkHolder.getInstance().context = null
                cardScannerActivity = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Finishing CDCVM also decides whether the current api type survives. The type is kept only
     * when it is one of the eight types listed below. Any other value, including one already
     * unknown, becomes WalletSdkApiTypeUnknown before the screen finishes and the shared
     * references are cleared.
     */
    fun finishCdcvmActivity() {
        try {
            cdcvmActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 1))
                }
                val apiTypeList = arrayOf(
                    WalletSdkApiType.WalletSdkApiTypePerformSpending,
                    WalletSdkApiType.WalletSdkApiTypePerformSpendingValidate,
                    WalletSdkApiType.WalletSdkApiTypePerformSpendingValidateWithFees,
                    WalletSdkApiType.WalletSdkApiTypePerformSpendingQRCalculateFXRate,
                    WalletSdkApiType.WalletSdkApiTypePerformWithdrawal,
                    WalletSdkApiType.WalletSdkApiTypePerformTopUp,
                    WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck,
                    WalletSdkApiType.WalletSdkApiTypePerformBindCard)
                // For example, with apiType PerformTopUp the type is kept. With any type outside
                // the list it is reset.
                if (!isApiTypeIn(apiTypeList)) {
                    WalletSdkHolder.getInstance().apiType = WalletSdkApiType.WalletSdkApiTypeUnknown
                }
                it.finish()
                clearActivityRefs()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Clears only its own reference. The holder's context and the other screens' references are
     * left as they are, as in finishFaceValidationPreGuideActivity.
     */
    fun finishConfirmationPageActivity() {
        try {
            confirmationPageActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 49))
                }
                it.finish()
                confirmationPageActivity = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Finishes the eKYC intro screen and clears just its reference and the holder's context.
     * clearActivityRefs is not called here, even though ekycIntroActivity is one of the fields it
     * clears.
     */
    fun finishEkycIntroActivity() {
        try {
            ekycIntroActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 126))
                }
                it.finish()
                WalletSdkHolder.getInstance().context = null
                ekycIntroActivity = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Ends face validation and clears the shared set of references through clearActivityRefs,
     * which includes faceValidationActivity itself.
     */
    fun finishFaceValidationActivity() {
        try {
            faceValidationActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 38))
                }
                it.finish()
                clearActivityRefs()
            }
        } catch (e: Exception) {
        }

    }

    fun finishFaceValidationPreGuideActivity() {
        try {
            faceValidationPreGuideActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 10))
                }
                it.finish()
                faceValidationPreGuideActivity = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Same pattern as the other finish methods, except that it calls SdkRuntime.getLogger()
     * separately for the check and for the log call instead of keeping one result.
     */
    fun finishHrcWebViewActivity() {
        try {
            hrcWebViewActivity?.let {
                if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                    SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 33))
                }
                it.finish()
                clearActivityRefs()
            }
        } catch (e: Exception) {
        }

    }

    fun finishApplyCardActivity() {
        try {
            applyCardActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 22))
                }
                it.finish()
                clearActivityRefs()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The reference finished here is the one textScannerActivity and closeTextScanner expose to
     * eKYC code.
     */
    fun finishImageConfirmationActivity() {
        try {
            imageConfirmActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 109))
                }
                it.finish()
                WalletSdkHolder.getInstance().context = null
                imageConfirmActivity = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Finishes whichever of the top-up web view and processing fee screens are referenced, each
     * logged on its own. clearActivityRefs then runs even when neither was open, so the holder's
     * context is always dropped.
     */
    fun finishTopUpAndProcessingFee() {
        try {
            topUpWebViewActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 114))
                }
                it.finish()
            }
            processingFeeConfirmActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 73))
                }
                it.finish()
            }
            clearActivityRefs()
        } catch (e: Exception) {
        }

    }

    /**
     * Finishes only the top-up web view. The processing fee reference is still cleared through
     * clearActivityRefs, without finishing that screen.
     */
    fun finishTopUpWebViewActivity() {
        try {
            topUpWebViewActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 120))
                }
                it.finish()
                clearActivityRefs()
            }
        } catch (e: Exception) {
        }

    }

    fun finishCardSettingsActivity() {
        try {
            cardSettingsActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 45))
                }
                it.finish()
                clearActivityRefs()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Finishes the view card screen and, through clearActivityRefs, forgets the other eight
     * screens that method covers.
     */
    fun finishViewCardActivity() {
        try {
            viewCardActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 1))
                }
                it.finish()
                clearActivityRefs()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Read access to the private references, for code that checks whether these screens are open.
     */
    fun getCardDetailActivity(): WalletSdkCardDetailActivity? {
        return cardDetailActivity
    }

    fun getHrcWebViewActivity(): WalletSdkHrcWebViewActivity? {
        return hrcWebViewActivity
    }

    fun getProcessingFeeConfirmActivity(): WalletSdkProcessingFeeConfirmActivity? {
        return processingFeeConfirmActivity
    }

    /**
     * Starts face validation without touching the holder's faceValidationCallback, so whatever
     * callback an earlier call stored stays in effect.
     */
    fun startFaceValidation() {
        val holder = WalletSdkHolder.getInstance()
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkFaceValidationActivity::class.java)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    /** Face validation reporting to [callback], as the eKYC validator starts it without the pre-guide. */
    fun startFaceValidation(callback: FaceValidationCallback?) {
        WalletSdkHolder.getInstance().faceValidationCallback = callback
        startFaceValidation()
    }

    /**
     * Replaces the reference that finishTopUpAndProcessingFee finishes. Passing null unregisters
     * it without finishing anything.
     */
    fun setProcessingFeeConfirmActivity(activity: WalletSdkProcessingFeeConfirmActivity?) {
        try {
            processingFeeConfirmActivity = activity
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * Replaces the reference that finishHrcWebViewActivity finishes. Passing null unregisters it.
     */
    fun setHrcWebViewActivity(activity: WalletSdkHrcWebViewActivity?) {
        try {
            hrcWebViewActivity = activity
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * Finishes the bind card screen and clears only its reference and the holder's context.
     * clearActivityRefs does not cover this reference.
     */
    fun finishBindCardActivity() {
        try {
            bindCardActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 2))
                }
                it.finish()
                WalletSdkHolder.getInstance().context = null
                bindCardActivity = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Sets the process default locale and the context's resources to match the configured
     * application locale, and records the language code in SessionStore. Only two configured
     * values change the locale. Any other value, or none, keeps the current locale and stores the
     * fallback code.
     */
    fun applyLocale(context: Context) {
        try {
            val locale = Locale.ENGLISH
            // Fallback language code, stored when the configured locale is absent or matches
            // neither value checked below.
            var localeParameter = StringDecoder.copyValueOf("", 78)
            val applicationLocale = WalletSdkHolder.getInstance().config?.getApplicationLocale()

            if (applicationLocale != null) {
                // Matching ignores case. The configured string itself, in its original case,
                // becomes the stored language code.
                if (applicationLocale.equals(StringDecoder.copyValueOf("", 110), ignoreCase = true)) {
                    // Locale.setDefault changes the JVM-wide default as well as this context's
                    // configuration, so formatting anywhere in the process follows the new locale.
                    Locale.setDefault(locale)
                    val configuration = Configuration()
                    configuration.locale = locale
                    context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
                    localeParameter = applicationLocale
                } else if (applicationLocale.equals(StringDecoder.copyValueOf("", 48), ignoreCase = true)) {
                    val malayLocale = Locale(StringDecoder.copyValueOf("", 102))
                    Locale.setDefault(malayLocale)
                    val configuration = Configuration()
                    configuration.locale = malayLocale
                    context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
                    localeParameter = applicationLocale
                }
            }
            // Runs whether or not a locale matched. An exception earlier in the block skips it and
            // leaves the session's language code unchanged.
            SessionStore.getInstance().setLanguageCode(localeParameter)

        } catch (e: Exception) {
        }

    }

    /**
     * Clears the reference through setCardDetailActivity(null) rather than assigning the field
     * directly. The effect is the same.
     */
    fun finishCardDetailActivity() {
        try {
            cardDetailActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 7))
                }
                it.finish()
                WalletSdkHolder.getInstance().context = null
                setCardDetailActivity(null)
            }
        } catch (e: Exception) {
        }

    }
    /**
     * Finishes the document confirmation screen, first handing resultData back as its result. It
     * also clears the holder's context and the reference.
     */
    fun finishDocumentConfirmationWithResult(resultData: Intent?) {
        try {
            documentConfirmationActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 96))
                }

                // RESULT_OK is set only when data is given. With null the screen finishes without
                // a result set, which Android reports to the caller as RESULT_CANCELED.
                resultData?.let { data ->
                    documentConfirmationActivity?.setResult(Activity.RESULT_OK, data)
                }

                documentConfirmationActivity?.finish()
                WalletSdkHolder.getInstance().context = null
                documentConfirmationActivity = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Stores the listener on the holder and opens the card settings screen with vo as an extra.
     * openCardDetails forwards here.
     */
    fun startBindCardDetailWithType(vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        val holder = WalletSdkHolder.getInstance()
        holder.sdkListener = listener
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkCardSettingsActivity::class.java)
        intent.putExtra(StringDecoder.copyValueOf("", 92), vo)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    fun setCardDetailActivity(activity: WalletSdkCardDetailActivity?) {
        try {
            cardDetailActivity = activity
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * Stores the CDCVM callback on the holder and starts the CDCVM screen, passing the view type
     * as an extra. A null type is passed as a null extra.
     */
    fun startCdcvm(type: WalletSdkEnum.CDCVMViewType?, callback: CdcvmCallback?) {
        try {
            val holder = WalletSdkHolder.getInstance()
            holder.cdcvmCallback = callback
            val intent = Intent(holder.design?.getParentActivity(), WalletSdkCdcvmActivity::class.java)
            intent.putExtra(StringDecoder.copyValueOf("", 30), type)
            holder.design?.getParentActivity()?.startActivity(intent)
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * The PIN entry type goes in as an extra, and the listener goes on the holder under
     * cardPinEntryListener.
     */
    fun startCardPin(type: WalletSdkEnum.CardPinEntryType?, callback: CardPinEntryListener?) {
        val holder = WalletSdkHolder.getInstance()
        holder.cardPinEntryListener = callback
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkCardPinActivity::class.java)
        intent.putExtra(StringDecoder.copyValueOf("", 37), type)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    /**
     * Opens the top-up web view with the url and title. The mode extra depends only on whether a
     * callback was given.
     */
    fun startTopUpWebView(url: String?, webViewTitle: String?, callback: RegisterResultCallback?) {
        var webViewMode = SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp

        // A non-null callback switches the mode to MyInfo and replaces the holder's
        // registerResultCallback. Without one, the holder's existing callback is left untouched
        // and the mode stays TopUp.
        if (callback != null) {
            WalletSdkHolder.getInstance().registerResultCallback = callback
            webViewMode = SSMobileWalletCoreEnumType.WebViewMode.WebViewModeMyInfo
        }

        val holder = WalletSdkHolder.getInstance()
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkTopUpWebViewActivity::class.java)
        intent.putExtra(StringDecoder.copyValueOf("", 1), url)
        intent.putExtra(StringDecoder.copyValueOf("", 45), webViewTitle)
        intent.putExtra(StringDecoder.copyValueOf("", 108), webViewMode)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    /**
     * Opens the same web view screen as startTopUpWebView, with a mode chosen from which callback
     * is present.
     */
    fun startWebView(url: String?, featureName: String?, type: String?, topUpCallback: TopUpCallback?, spendingCallback: SpendingPassthroughCallback?, bindCardCallback: BindCardCallback?, preAuthListener: PreAuthListener?) {
        try {
            var webViewMode = SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp

            // Only the first non-null of the four callbacks is stored and decides the mode,
            // checked in the order top-up, spending passthrough, bind card, pre-auth. For example,
            // giving both spendingCallback and bindCardCallback yields DirectSpending and leaves
            // the holder's bindCardCallback as it was. With none given, the mode becomes terms and
            // conditions.
            if (topUpCallback != null) {
                WalletSdkHolder.getInstance().topUpCallback = topUpCallback
                webViewMode = SSMobileWalletCoreEnumType.WebViewMode.WebViewModeTopUp
            } else if (spendingCallback != null) {
                WalletSdkHolder.getInstance().spendingPassthroughCallback = spendingCallback
                webViewMode = SSMobileWalletCoreEnumType.WebViewMode.WebViewModeDirectSpending
            } else if (bindCardCallback != null) {
                WalletSdkHolder.getInstance().bindCardCallback = bindCardCallback
                webViewMode = SSMobileWalletCoreEnumType.WebViewMode.WebViewModeBindCard
            } else if (preAuthListener != null) {
                WalletSdkHolder.getInstance().preAuthListener = preAuthListener
                webViewMode = SSMobileWalletCoreEnumType.WebViewMode.WebViewModePreAuth
            } else {
                webViewMode = SSMobileWalletCoreEnumType.WebViewMode.WebViewTermsAndConditions
            }

            val holder = WalletSdkHolder.getInstance()
            val intent = Intent(holder.design?.getParentActivity(), WalletSdkTopUpWebViewActivity::class.java)

            intent.putExtra(StringDecoder.copyValueOf("", 108), featureName)
            intent.putExtra(StringDecoder.copyValueOf("", 35), type)
            intent.putExtra(StringDecoder.copyValueOf("", 126), url)
            intent.putExtra(StringDecoder.copyValueOf("", 17), webViewMode)

            holder.design?.getParentActivity()?.startActivity(intent)
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * Stores the result listener on the holder and opens the HRC web view with the url and
     * transaction id as extras.
     */
    fun startHrcWebView(url: String?, transactionId: String?, listener: ResultListener?) {
        try {
            val holder = WalletSdkHolder.getInstance()
            holder.resultListener = listener
            val intent = Intent(holder.design?.getParentActivity(), WalletSdkHrcWebViewActivity::class.java)
            intent.putExtra(StringDecoder.copyValueOf("", 42), url)
            intent.putExtra(StringDecoder.copyValueOf("", 53), transactionId)
            holder.design?.getParentActivity()?.startActivity(intent)
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * Starts a card bind and chooses one of three pages: the card scanner, the card detail page,
     * or the bind card page. viewType and v are saved in fields first because the scanner path
     * reads them later in onCardScanned and startCardDetailFromBind.
     */
    fun startBindCard(viewType: WalletSdkEnum.BindCardViewType, v: Boolean, detail: SSBindCardDetailVO?, callback: BindCardCallback?) {
        val holder = WalletSdkHolder.getInstance()
        holder.bindCardCallback = callback
        var isManualCardEntryAsDefault = false
        bindCardViewType = viewType
        cardEntryFlag = v
        // A failure reading the e-commerce config counts as manual entry not being the default, so
        // the scanner stays possible.
        try {
            val ecomConfigDAO: EcomConfigDAO? = SessionStore.getInstance().getEcomConfig()
            isManualCardEntryAsDefault = ecomConfigDAO != null && ecomConfigDAO.isManualCardEntryAsDefault
        } catch (e: Exception) {
            isManualCardEntryAsDefault = false
        }
        val anyOf: SSMobileWalletCoreEnumType.TopUpMethodType = SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking
        // Online banking and ATM cards skip the scanner and go to the card detail page
        atmCardEntry = detail?.ecomMethod == anyOf || detail?.ecomMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeATMCards

        // Without a parent activity the permission stays null. That fails the GRANT check and
        // rules out the scanner.
        val activity = WalletSdkHolder.getInstance().design?.getParentActivity()
        var permissionGranted: PermissionUtil.PermissionState? = null
        if (activity != null) {
            permissionGranted = PermissionUtil.check(activity, StringDecoder.copyValueOf("", 51))
        }
        // The scanner opens only when manual entry is not the default, the permission is granted,
        // the view type is not a subsequent charge, and the method is not online banking. For
        // example, an ATM-card detail that passes all four checks still scans first, and
        // atmCardEntry then sends the result to the card detail page. An online banking detail
        // never scans and goes straight to the card detail page. Any other failed check opens the
        // bind card page.
        if (!isManualCardEntryAsDefault && permissionGranted == PermissionUtil.PermissionState.GRANT && !viewType.isSubsequentCharge && detail?.ecomMethod != anyOf) {
            bindCardDetail = detail
            // This object is passed as the scan callback, so onCardScanned or onScanStateChanged
            // continue the flow with the detail saved just above.
            startCardScanner(this)
        } else if (atmCardEntry) {
            startCardDetailFromBind(detail)
        } else {
            startBindCardDetail(viewType, detail)
        }
    }

    /**
     * Like startBindCard, but the only destinations are the scanner and the card detail page.
     * atmCardEntry is forced true so a scan result also lands on the card detail page.
     * bindCardViewType is not updated here.
     */
    fun startCardDetail(chargingUrl: String?, chargingDetailVO: SSBindCardDetailVO?, t: Boolean, cardDetailType: SSMobileWalletCoreEnumType.CardDetailType?, callback: BindCardCallback?) {
        WalletSdkHolder.getInstance().bindCardCallback = callback
        atmCardEntry = true
        cardEntryFlag = t
        var isManualCardEntryAsDefault = false
        try {
            val ecomConfigDAO: EcomConfigDAO? = SessionStore.getInstance().getEcomConfig()
            isManualCardEntryAsDefault = ecomConfigDAO != null && ecomConfigDAO.isManualCardEntryAsDefault
        } catch (e: Exception) {
            isManualCardEntryAsDefault = false
        }

        val activity = WalletSdkHolder.getInstance().design?.getParentActivity()
        var permissionGranted: PermissionUtil.PermissionState? = null
        if (activity != null) {
            permissionGranted = PermissionUtil.check(activity, StringDecoder.copyValueOf("", 12))
        }
        // No view type check here. Only the manual-entry default, the permission state and an
        // online banking method keep the scanner closed.
        if (!isManualCardEntryAsDefault && permissionGranted == PermissionUtil.PermissionState.GRANT &&
            chargingDetailVO?.ecomMethod != SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking) {
            bindCardDetail = chargingDetailVO
            startCardScanner(this)
        } else {
            startCardDetailFromBind(chargingDetailVO)
        }
    }

    /**
     * Points the holder's cardScanCallback at the given callback, which is this navigator when it
     * is reached from the bind flows, and opens the scanner.
     */
    fun startCardScanner(callback: CardScanCallback?) {
        val holder = WalletSdkHolder.getInstance()
        holder.cardScanCallback = callback
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkCardScannerActivity::class.java)
        // The boolean extra is true only when the last bind request's view type was VisaCardEntry.
        // It is false when no bind request has run yet.
        intent.putExtra(StringDecoder.copyValueOf("", 110), bindCardViewType == WalletSdkEnum.BindCardViewType.VisaCardEntry)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    /**
     * Opens the eKYC intro with the integer and the step list as extras. The list is the ArrayList
     * the caller passed, not a copy, and the listener is stored on the holder.
     */
    fun startEkycIntro(i: Int, list: ArrayList<WalletSdkEnum.EkycStepType>, listener: SSWalletSdkEkycIntroListener?) {
        val holder = WalletSdkHolder.getInstance()
        holder.ekycIntroListener = listener
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkEkycIntroActivity::class.java)
        intent.putExtra(StringDecoder.copyValueOf("", 98), i)
        intent.putExtra(StringDecoder.copyValueOf("", 115), list)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    /**
     * Records the identification details on the holder's update-profile model before opening the
     * scanner that TextScannerUtils picks.
     */
    fun startTextScanner(message: String?, typeOfKYC: String?, identificationType: SSMobileWalletCoreEnumType.IdentificationType?, callback: EkycCallback?) {
        val holder = WalletSdkHolder.getInstance()
        holder.ekycCallback = callback
        var updateProfileModel: SSUpdateProfileModelVO? = holder.updateProfileModel
        // A new model with an empty user profile is built only when the holder has none. An
        // existing model is reused and its profile fields are overwritten.
        if (updateProfileModel == null) {
            updateProfileModel = SSUpdateProfileModelVO()
            updateProfileModel.setUserProfile(SSUserProfileVO())
        }

        updateProfileModel.userProfile?.identificationNo = message
        updateProfileModel.userProfile?.identificationType = identificationType
        updateProfileModel.userProfile?.fullName = typeOfKYC
        holder.updateProfileModel = updateProfileModel

        val textScannerUtils = TextScannerUtils()
        // The scanner Intent comes from TextScannerUtils, given the holder's context and the eKYC
        // validator type id. That id is null when the UAM config or its eKYC config is absent, and
        // the extras below are skipped when no Intent comes back.
        val intentActivity = textScannerUtils.getIntentActivity(
            holder.context,
            SessionStore.getInstance().getUamConfig()?.ekycConfig?.ekycValidatorTypeId
        )
        intentActivity?.putExtra(StringDecoder.copyValueOf("", 62), message)
        intentActivity?.putExtra(StringDecoder.copyValueOf("", 125), identificationType)
        intentActivity?.putExtra(StringDecoder.copyValueOf("", 72), typeOfKYC)
        // Started from holder.context, not from the design's parent activity as in the other start
        // methods.
        holder.context?.startActivity(intentActivity)
    }

    /**
     * Launched for a result with request code 1 from imageConfirmActivity, so the open scanner
     * screen receives the answer. Nothing starts when that reference is null.
     */
    fun startImageConfirmationForResult(callback: EkycCallback?, z: Boolean) {
        try {
            val holder = WalletSdkHolder.getInstance()
            holder.ekycCallback = callback
            val intent = Intent(holder.design?.getParentActivity(), WalletSdkImageConfirmationActivity::class.java)
            intent.putExtra(StringDecoder.copyValueOf("", 82), z)
            imageConfirmActivity?.startActivityForResult(intent, 1)
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * Puts vo on the holder's update-profile model and opens image confirmation with a boolean
     * extra set to true.
     */
    fun startImageConfirmationForProfile(vo: SSUserProfileVO, callback: EkycCallback?) {
        try {
            val holder = WalletSdkHolder.getInstance()
            holder.ekycCallback = callback
            var updateProfileModel: SSUpdateProfileModelVO? = holder.updateProfileModel
            // Only a freshly created model causes an empty SSBiometricIdentificationVO to be
            // filled into vo. When the holder already has a model, vo replaces its profile exactly
            // as given.
            if (updateProfileModel == null) {
                updateProfileModel = SSUpdateProfileModelVO()
                if (vo.biometricIdentification == null) {
                    vo.biometricIdentification = SSBiometricIdentificationVO()
                }
            }

            updateProfileModel.setUserProfile(vo)
            holder.updateProfileModel = updateProfileModel
            val intent = Intent(holder.design?.getParentActivity(), WalletSdkImageConfirmationActivity::class.java)
            intent.putExtra(StringDecoder.copyValueOf("", 88), true)
            holder.design?.getParentActivity()?.startActivity(intent)
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * The parameter shadows the field of the same name. startBindCard passes its own argument, and
     * the scan callbacks pass the saved field.
     */
    private fun startBindCardDetail(bindCardViewType: WalletSdkEnum.BindCardViewType?, detail: SSBindCardDetailVO?) {
        try {
            val holder = WalletSdkHolder.getInstance()
            val intent = Intent(holder.design?.getParentActivity(), WalletSdkBindCardActivity::class.java)
            intent.putExtra(StringDecoder.copyValueOf("", 77), bindCardViewType)
            intent.putExtra(StringDecoder.copyValueOf("", 20), detail)
            holder.design?.getParentActivity()?.startActivity(intent)
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * Opens the card detail page with cardEntryFlag and the detail as extras. It is reached from
     * the bind flows and from both scan callbacks whenever atmCardEntry or the method choice sends
     * them here.
     */
    private fun startCardDetailFromBind(detail: SSBindCardDetailVO?) {
        val holder = WalletSdkHolder.getInstance()
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkCardDetailActivity::class.java)
        intent.putExtra(StringDecoder.copyValueOf("", 55), cardEntryFlag)
        intent.putExtra(StringDecoder.copyValueOf("", 7), detail)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    fun startFaceValidationPreGuideFromCallback(callback: FaceValidationCallback?) {
        startFaceValidationPreGuideForCallback(callback)
    }

    /**
     * The listener is stored on the holder as statusHandler. vo goes to the processing fee screen
     * as an extra.
     */
    fun startProcessingFeeConfirm(vo: SSWalletActionModelVO?, listener: CardEntryListener?) {
        try {
            val holder = WalletSdkHolder.getInstance()
            holder.statusHandler = listener
            val intent = Intent(holder.design?.getParentActivity(), WalletSdkProcessingFeeConfirmActivity::class.java)
            intent.putExtra(StringDecoder.copyValueOf("", 98), vo)
            holder.design?.getParentActivity()?.startActivity(intent)
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * Opens the confirmation page with the flag, profile type and occupation as extras. The
     * profile update callback goes on the holder.
     */
    fun startConfirmationPage(z: Boolean, type: SSMobileWalletCoreEnumType.ProfileType?, vo: SSOccupationVO?, callback: ProfileUpdateCallback?) {
        val holder = WalletSdkHolder.getInstance()
        holder.profileUpdateCallback = callback
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkConfirmationPageActivity::class.java)
        intent.putExtra(StringDecoder.copyValueOf("", 11), z)
        intent.putExtra(StringDecoder.copyValueOf("", 74), type)
        intent.putExtra(StringDecoder.copyValueOf("", 99), vo)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    /**
     * Same shape as finishDocumentConfirmationWithResult, but for ocrConfirmationActivity. A null
     * resultData finishes the screen without setting RESULT_OK.
     */
    fun finishOcrConfirmationWithResult(resultData: Intent?) {
        try {
            ocrConfirmationActivity?.let {
                val logger = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    logger.info(StringDecoder.copyValueOf("", 38))
                }

                resultData?.let { data ->
                    ocrConfirmationActivity?.setResult(Activity.RESULT_OK, data)
                }

                ocrConfirmationActivity?.finish()
                WalletSdkHolder.getInstance().context = null
                ocrConfirmationActivity = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Copies the selected wallet card's number, expiry, CVV and card id, plus the supplement
     * wallet id, into separate extras. With a null vo or no selected card, each of these extras is
     * null.
     */
    fun startViewCard(vo: SSWalletCardModelVO?) {
        try {
            val holder = WalletSdkHolder.getInstance()
            val intent = Intent(holder.design?.getParentActivity(), WalletSdkViewCardActivity::class.java)
            intent.putExtra(StringDecoder.copyValueOf("", 120), vo?.getSelectedWalletCard()?.cardNumber)
            intent.putExtra(StringDecoder.copyValueOf("", 70), vo?.getSelectedWalletCard()?.expiryDate)
            intent.putExtra(StringDecoder.copyValueOf("", 79), vo?.getSelectedWalletCard()?.cvv)
            intent.putExtra(StringDecoder.copyValueOf("", 121), vo?.getSelectedWalletCard()?.cardId)
            intent.putExtra(StringDecoder.copyValueOf("", 125), vo?.getSupplementWalletId())
            holder.design?.getParentActivity()?.startActivity(intent)
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * Stores the listener on the holder and opens the OTP screen with vo as an extra.
     */
    fun startOtp(vo: SSOtpModelVO, listener: SSWalletSdkListener) {
        val holder = WalletSdkHolder.getInstance()
        holder.sdkListener = listener
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkOTPActivity::class.java)
        intent.putExtra(StringDecoder.copyValueOf("", 70), vo)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    /**
     * Stores the listener on the holder and opens the apply card screen with vo as an extra.
     */
    fun startApplyCard(vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        val holder = WalletSdkHolder.getInstance()
        holder.sdkListener = listener
        val intent = Intent(holder.design?.getParentActivity(), WalletSdkApplyCardActivity::class.java)
        intent.putExtra(StringDecoder.copyValueOf("", 24), vo)
        holder.design?.getParentActivity()?.startActivity(intent)
    }

    /**
     * Receives the scanner's card, writes its number and expiry into the saved bind detail, and
     * opens the page that atmCardEntry selects.
     */
    override fun onCardScanned(card: CreditCard?) {
        try {
            var expiry: String
            // The month is zero-padded to two digits and the year follows unchanged. For example,
            // month 3 gives the prefix "03", while month 11 stays "11".
            if ((card?.expiryMonth ?: 0) < 10) {
                expiry = "0" + (card?.expiryMonth?.toString() ?: "null") + "" + (card?.expiryYear?.toString() ?: "null")
            } else {
                expiry = (card?.expiryMonth?.toString() ?: "null") + "" + (card?.expiryYear?.toString() ?: "null")
            }

            // A page opens only when the scan carries a card number. When bindCardDetail or its
            // creditDebitCard is null, the writes are skipped but the page still opens with that
            // detail.
            card?.cardNumber?.let { cardNo ->
                bindCardDetail?.creditDebitCard?.cardNumber = cardNo
                bindCardDetail?.creditDebitCard?.expiryDate = expiry

                if (atmCardEntry) {
                    startCardDetailFromBind(bindCardDetail)
                } else {
                    startBindCardDetail(bindCardViewType, bindCardDetail)
                }
            }
        } catch (dm: WalletCoreException) {
        }

    }

    /**
     * With true, continues to the same entry page onCardScanned would open, using the saved detail
     * without scanned data. With false, it tells the holder's bind card callback that the flow
     * finished.
     */
    override fun onScanStateChanged(z: Boolean) {
        try {
            if (z) {
                if (atmCardEntry) {
                    startCardDetailFromBind(bindCardDetail)
                } else {
                    startBindCardDetail(bindCardViewType, bindCardDetail)
                }
            } else {
                WalletSdkHolder.getInstance().bindCardCallback?.onFinish()
            }
        } catch (dm: WalletCoreException) {
        }

    }

    // The eKYC screens under the names EkycProfileValidator looks them up and closes them by.
    val textScannerActivity: ScannerActivity?
        get() = imageConfirmActivity
    val textScannerResult: WalletSdkImageConfirmationActivity?
        get() = ocrConfirmationActivity
    val faceScannerActivity: WalletSdkFaceValidationActivity?
        get() = faceValidationActivity
    val faceScannerResult: WalletSdkImageConfirmationActivity?
        get() = documentConfirmationActivity
    val livenessActivity: WalletSdkFaceValidationPreGuideActivity?
        get() = faceValidationPreGuideActivity
    val applicationFormActivity: WalletSdkConfirmationPageActivity?
        get() = confirmationPageActivity

    /**
     * Each alias delegates unchanged, so closing behaves exactly like the finish method it names,
     * including which references and context it clears.
     */
    fun closeEkycIntro() = finishEkycIntroActivity()

    fun closeTextScanner() = finishImageConfirmationActivity()

    /**
     * A null resultData finishes the text scanner result screen without setting a result, the same
     * as in finishOcrConfirmationWithResult.
     */
    fun finishTextScanner(resultData: Intent?) = finishOcrConfirmationWithResult(resultData)

    fun closeFaceScanner() = finishFaceValidationActivity()

    fun finishFaceScanner(resultData: Intent?) = finishDocumentConfirmationWithResult(resultData)

    fun closeLiveness() = finishFaceValidationPreGuideActivity()

    fun closeApplicationForm() = finishConfirmationPageActivity()

    // The card screens under the names CardActionController and TopUpHandler open and close them by.
    fun openCardEntry(type: WalletSdkEnum.BindCardViewType, subsequent: Boolean, detail: SSBindCardDetailVO?, callback: BindCardCallback?) =
        startBindCard(type, subsequent, detail, callback)

    /**
     * Identical to openCardEntry. Both forward their arguments to startBindCard.
     */
    fun showBindCardEntry(type: WalletSdkEnum.BindCardViewType, subsequent: Boolean, detail: SSBindCardDetailVO?, callback: BindCardCallback?) =
        startBindCard(type, subsequent, detail, callback)

    /**
     * Forwards walletId into startCardDetail's chargingUrl position, and bindCardOnly into its
     * card entry flag.
     */
    fun showBindCard(walletId: String?, detail: SSBindCardDetailVO?, bindCardOnly: Boolean,
                     cardDetailType: SSMobileWalletCoreEnumType.CardDetailType?, callback: BindCardCallback?) =
        startCardDetail(walletId, detail, bindCardOnly, cardDetailType, callback)

    fun openCardDetails(vo: SSWalletCardModelVO, listener: SSWalletSdkListener) = startBindCardDetailWithType(vo, listener)

    /**
     * The three close aliases below finish the bind card, card detail and card PIN screens
     * respectively.
     */
    fun closeCardScreen() = finishBindCardActivity()

    fun closeCardEntryScreen() = finishCardDetailActivity()

    fun closeCardPinScreen() = finishCardPinActivity()

    /**
     * Linear scan comparing each entry with the holder's current apiType, which is read again on
     * every pass. An empty array gives false.
     */
    private fun isApiTypeIn(uis: Array<WalletSdkApiType>): Boolean {
        for (ui in uis) {
            if (ui == WalletSdkHolder.getInstance().apiType) {
                return true
            }
        }
        return false
    }

    companion object {

        private val EMPTY = ""

        /**
         * Held in a plain static field. Only getInstance sets it and only clearInstance empties
         * it.
         */
        private var navigator: ActivityNavigator? = null

        /**
         * Checks once without the lock and again inside it, so first calls that race inside the
         * class lock build a single navigator. Later calls return without locking.
         */
        @JvmStatic
        fun getInstance(): ActivityNavigator {
            if (navigator == null) {
                synchronized(ActivityNavigator::class.java) {
                    if (navigator == null) {
                        navigator = ActivityNavigator()
                    }
                }
            }
            return navigator!!
        }

        /** The navigator, as the screens and the core's callbacks fetch it. */
        @get:JvmName("instanceValue")
        val instance: ActivityNavigator
            get() = getInstance()

        /**
         * Drops only the singleton. Open screens and the callbacks on the holder are untouched,
         * and the next getInstance builds a new navigator with null references and false flags.
         */
        fun clearInstance() {
            navigator = null
        }
    }
}
