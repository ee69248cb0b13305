/*
 * Drives a camera capture screen for an identity document. onCreate picks passport or ID card
 * labels and the frame guide, reads the launching intent's extras, styles the views and builds a
 * camera adapter whose image processor depends on the device's mobile service type. Pressing
 * capture shows a loading dialog, disables the button and asks the camera for a picture. The text
 * listener then shows the bitmap, encodes it to Base64 on a background thread and, back on the UI
 * thread, stores it in the shared profile model in WalletSdkHolder before opening the image
 * confirmation screen. resultReceived, filled in onActivityResult, decides whether the session
 * counter is raised after a capture.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import io.card.payment.camera.CameraAPI
import io.card.payment.camera.CameraAdapter
import io.card.payment.camera.CameraFunc
import io.card.payment.camera.CustomImageProcessor
import io.card.payment.camera.ImageProcessListener
import io.card.payment.util.MobileServiceType
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.EkycTipsDialog
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.MerchantLookupException
import my.com.elnefen.SSMobileWalletCore.internal.ContactSyncException
import my.com.elnefen.SSMobileWalletCore.internal.MlKitImageProcessor
import my.com.elnefen.SSMobileWalletCore.internal.MlKitTextProcessor
import my.com.elnefen.SSMobileWalletCore.internal.NricScannerBinding
import my.com.elnefen.SSMobileWalletCore.internal.SafeNativeFacade
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.setSafeClickListener
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Relies on ScannerActivity for designVO, identificationType, scannerListener,
 * waitingForPermission, manualEntryFallbackOrForced and finishScanner, none of which are set here.
 */
class WalletSdkTextScannerActivity: ScannerActivity() {

    // Set from the result intent in onActivityResult()
    private var resultReceived: Boolean = false

    // Read from the launching intent and passed on after the image is captured
    private var autoSubmit: Boolean = false

    // View binding
    private val bindingLazy: Lazy<NricScannerBinding?> = lazy {
        // Inflated once, on first access, with the activity's layoutInflater; onCreate makes the
        // first getBinding() call, so inflation happens there and every later call reuses the same
        // binding.
        try {
            NricScannerBinding.inflate(layoutInflater)
        } catch (e: MerchantLookupException) {
            null
        }
    }
    /**
     * Every view access in this class goes through here, so all callers work on the one binding
     * made by bindingLazy.
     */
    private fun getBinding(): NricScannerBinding? = try {
        bindingLazy.value
    } catch (e: MerchantLookupException) {
        null
    }

    // Log
    private val logTag = StringDecoder.copyValueOf("", 20)

    // Image to base 64
    @Volatile
    private var identificationImageBase64: String = ""

    // Camera
    private var cameraFunc: CameraFunc? = null

    // ID card type
    private var isIdCardType = false

    // Set when the activity is paused
    private var wasPaused = false

    // Card information
    private var identificationNo: String? = null
    /**
     * Like identificationNo above, this is filled by initFromIntent and copied into a profile only
     * when WalletSdkHolder holds no user profile yet.
     */
    private var cardFullName: String? = null

    ///////////////// CAMERA STUFF /////////////////

    private fun setupCamera() {
        try {
            // getPreviewView also hides whichever preview surface is not chosen, so the adapter
            // and the visible layout use the same view.
            cameraFunc = CameraAdapter(
                ErrorMessageFormatter.getMobileServiceType(this), this@WalletSdkTextScannerActivity, getPreviewView()!!, createImageProcessor()
            )
            // Only the rear camera is selected here; the camera is actually started later by
            // start() in onResume.
            cameraFunc?.setDirection(CameraAPI.CameraDirection.BACK)
        } catch (e: MerchantLookupException) {
        }
    }

    /**
     * The service type is read again on each call rather than cached, once for the log and once
     * for the choice.
     */
    private fun createImageProcessor(): CustomImageProcessor? = try {
        Log.d(logTag, "${ErrorMessageFormatter.getMobileServiceType(this)}")
        // For MobileServiceType.UNKNOWN or any other value the adapter gets a null processor,
        // while getPreviewView still picks textScannerPreviewView for those cases.
        when (ErrorMessageFormatter.getMobileServiceType(this)){
            MobileServiceType.GOOGLE_MOBILE_SERVICE -> createGoogleProcessor()
            MobileServiceType.HUAWEI_MOBILE_SERVICE -> createHuaweiProcessor()
            else -> null
        }
    } catch (e: MerchantLookupException) {
        null
    }

    /**
     * Each processor wraps a fresh listener from createTextListener; the !! means a null listener
     * throws before the processor is built.
     */
    private fun createGoogleProcessor(): MlKitImageProcessor? = try {
        MlKitImageProcessor(createTextListener()!!)
    } catch (e: MerchantLookupException) {
        null
    }

    private fun createHuaweiProcessor(): MlKitTextProcessor? = try {
        MlKitTextProcessor(createTextListener()!!)
    } catch (e: MerchantLookupException) {
        null
    }

    private fun createTextListener(): ImageProcessListener.TextImageProcessListener? = try {
        // onTextDetected only logs the text; onImageCaptured is the one callback that leads on to
        // the profile update and the confirmation screen.
        object : ImageProcessListener.TextImageProcessListener {
            override fun onTextDetected(text: String) {
                SdkRuntime.logger?.debug(logTag, "$text")
            }

            override fun onImageCaptured(bitmap: Bitmap) {
                try {
                    // The preview update is posted to the UI thread, while processCapturedImage is
                    // called directly on the callback's thread, so the two do not wait for each
                    // other.
                    runOnUiThread {
                        try {
                            getBinding()!!.scannerPreviewImageView.setImageBitmap(bitmap)
                        } catch (e: ContactSyncException) {
                        }
                    }
                    processCapturedImage(bitmap)
                } catch (e: ContactSyncException) {
                }
            }

            /**
             * Both cancel and error end the scanner through the inherited finishScanner, so no
             * result reaches the profile model on those paths.
             */
            override fun onCancel() {
                try {
                    finishScanner()
                } catch (e: ContactSyncException) {
                }
            }

            override fun onError(e: Exception) {
                // The message is appended to logTag with no separator; a null message appears as
                // the text "null".
                SdkRuntime.logger?.error(logTag + e.message)
                finishScanner()
            }
        }
    } catch (e: MerchantLookupException) {
        null
    }

    private fun processCapturedImage(bitmap: Bitmap) {
        try {
            // The image is encoded off the main thread; the profile and the confirmation screen follow on it.
            SharedHandler.runBgThread {
                try {
                    // If encoding throws MerchantLookupException the field keeps its old value, ""
                    // at first or the previous capture's image, and the UI step below still runs
                    // with it.
                    identificationImageBase64 =
                        UIUtil.convertBitmapToBase64String(SafeNativeFacade.processBitmap(bitmap))
                } catch (e: MerchantLookupException) {
                }
                // Posted from the background block only after encoding finishes, so the UI step
                // reads the updated image field.
                SharedHandler.runOnUiThread {
                    val updateProfileModel = WalletSdkHolder.getInstance().updateProfileModel
                    // When a profile already exists only its image is replaced; the number and
                    // name from the intent are not applied to it.
                    if (updateProfileModel?.userProfile != null) {
                        WalletSdkHolder.getInstance().updateProfileModel?.userProfile?.identificationImage = identificationImageBase64
                    } else {
                        // A new profile takes the intent's number and name, the inherited
                        // identificationType and the encoded image.
                        val userProfile = SSUserProfileVO().apply {
                            identificationNo = this@WalletSdkTextScannerActivity.identificationNo
                            identificationType = this@WalletSdkTextScannerActivity.identificationType
                            fullName = this@WalletSdkTextScannerActivity.cardFullName
                            identificationImage = identificationImageBase64
                        }
                        val newUpdateProfileModel = SSUpdateProfileModelVO()
                        newUpdateProfileModel.userProfile = userProfile

                        // The whole model is replaced, so a model without a user profile loses any
                        // other values it held.
                        WalletSdkHolder.getInstance().updateProfileModel = newUpdateProfileModel
                    }

                    // Increase the counter when a result was received
                    if (resultReceived) {
                        try {
                            // For example a stored counter of 2 becomes 3; an SSError from reading
                            // or writing is swallowed, leaving the counter as it was and the flow
                            // going on to the confirmation screen.
                            val startCount: Int = SessionStore.getInstance().readCounter()
                            val count = startCount + 1
                            SessionStore.getInstance().setCounter(count)
                        } catch (error: SSError) {
                        }
                    }

                    // Reached after every capture whether or not encoding succeeded, passing the
                    // autoSubmit flag read from the intent.
                    ActivityNavigator.getInstance().startImageConfirmationForResult(scannerListener, autoSubmit)
                }
            }
        } catch (e: MerchantLookupException) {
        }
    }

    ///////////////// UI ELEMENTS STUFF /////////////////

    private fun applyDesign() {
        // With no designVO the layout's own fonts, colours and drawables stay unchanged.
        val design = designVO
        if (design != null) {
            // Configure fonts
            val titleFontVO = design.upgradeProfile?.scannerTitleFont
            if (titleFontVO != null) {
                val typeface = titleFontVO.fontTypeFace
                getBinding()!!.lblTextscannerHeader.typeface = typeface
                // A colour of 0 and a size of 0f mean keep the layout value, so only non-zero
                // settings override it.
                if (titleFontVO.color != 0) {
                    getBinding()!!.lblTextscannerHeader.setTextColor(titleFontVO.color)
                }
                if (titleFontVO.size != 0f) {
                    getBinding()!!.lblTextscannerHeader.textSize = titleFontVO.size
                }
            }

            val scannerSubtitleFontVO = design.upgradeProfile?.scannerSubtitleFont
            if (scannerSubtitleFontVO != null) {
                val typeface = scannerSubtitleFontVO.fontTypeFace
                getBinding()!!.lblTextscannerInstruction.typeface = typeface
                if (scannerSubtitleFontVO.color != 0) {
                    getBinding()!!.lblTextscannerInstruction.setTextColor(scannerSubtitleFontVO.color)
                }
                if (scannerSubtitleFontVO.size != 0f) {
                    getBinding()!!.lblTextscannerInstruction.textSize = scannerSubtitleFontVO.size
                }
            }

            val lightTipsButtonVO = design.upgradeProfile?.lightTipsButton
            if (lightTipsButtonVO != null) {
                val typeface = lightTipsButtonVO.textTypeface
                // The typeface is applied even when it is null, unlike the colour, size and
                // drawable below, which are applied only when set.
                getBinding()!!.btnNavTips.typeface = typeface
                if (lightTipsButtonVO.textColorStateList != null) {
                    getBinding()!!.btnNavTips.setTextColor(lightTipsButtonVO.textColorStateList)
                }
                if (lightTipsButtonVO.textSize != 0f) {
                    getBinding()!!.btnNavTips.textSize = lightTipsButtonVO.textSize
                }
                if (lightTipsButtonVO.backgroundDrawable != null) {
                    // The configured drawable is placed as the left compound drawable of the
                    // button, not as its background.
                    getBinding()!!.btnNavTips.setCompoundDrawablesWithIntrinsicBounds(
                        lightTipsButtonVO.backgroundDrawable, null, null, null
                    )
                }
            }

            val captureButtonVO = design.upgradeProfile?.captureButton
            if (captureButtonVO != null) {
                val captureBackgroundDrawable = captureButtonVO.backgroundDrawable
                if (captureBackgroundDrawable != null) {
                    getBinding()!!.btnCapture.background = captureBackgroundDrawable
                }
            }
        }
    }

    private fun setupListeners() {
        try {
            // Back and tips clicks that throw MerchantLookupException are swallowed so the screen
            // stays open.
            getBinding()!!.btnNavBack.setOnClickListener { v ->
                try {
                    btnBackOnClicked(v)
                } catch (e: MerchantLookupException) {
                }
            }
            getBinding()!!.btnNavTips.setSafeClickListener {
                try {
                    showTipsDialog()
                } catch (e: MerchantLookupException) {
                }
            }
            // captureImage disables the button itself, which is what stops repeated taps while a
            // picture is being taken.
            getBinding()!!.btnCapture.setOnClickListener { captureImage() }
        } catch (e: MerchantLookupException) {
        }
    }

    private fun getPreviewView(): View? = try {
        // Only the Huawei case uses the lens engine preview; every other value, UNKNOWN included,
        // uses textScannerPreviewView and hides the other surface.
        when (ErrorMessageFormatter.getMobileServiceType(this)) {
            MobileServiceType.GOOGLE_MOBILE_SERVICE, MobileServiceType.UNKNOWN -> {
                getBinding()!!.textScannerLensEnginePreview.visibility = View.GONE
                getBinding()!!.textScannerPreviewView
            }

            MobileServiceType.HUAWEI_MOBILE_SERVICE -> {
                getBinding()!!.textScannerPreviewView.visibility = View.GONE
                getBinding()!!.textScannerLensEnginePreview
            }

            else -> {
                getBinding()!!.textScannerLensEnginePreview.visibility = View.GONE
                getBinding()!!.textScannerPreviewView
            }
        }
    } catch (e: MerchantLookupException) {
        null
    }


    private fun initFromIntent() {
        // With no intent, identificationNo and cardFullName stay null and autoSubmit stays false;
        // a missing boolean extra also gives false.
        intent?.let {
            identificationNo = it.getStringExtra(StringDecoder.copyValueOf("", 89))
            cardFullName = it.getStringExtra(StringDecoder.copyValueOf("", 4))
            autoSubmit = it.getBooleanExtra(
                StringDecoder.copyValueOf("", 100), false
            )
        }
    }

    private fun showTipsDialog() {
        try {
            // isIdCardType is set in onCreate, so any identification type other than passport gets
            // the NRIC tips.
            val dialogType = if (isIdCardType) WalletSdkEnum.EkycTipsDialogType.EkycTipsDialogTypeNRIC
            else WalletSdkEnum.EkycTipsDialogType.EkycTipsDialogTypePassport
            val ekycTipsDialog = EkycTipsDialog.newInstance(dialogType)
            val design = designVO
            if (design != null) {
                // The colour value of textScanner.lightTitleFont is handed to the dialog's
                // setIndex only when that font is configured.
                design.textScanner?.lightTitleFont?.let { ekycTipsDialog?.setIndex(it.color) }
            }
            ekycTipsDialog?.show(supportFragmentManager, StringDecoder.copyValueOf("", 42))
        } catch (e: MerchantLookupException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)
        super.setToolBarVisibility(false)
        // This is the first getBinding() call, so the layout is inflated and shown here before any
        // view is configured.
        super.setContentViewWithAnimation(getBinding()!!.root, false)
        super.setNavButtonsVisibility(true, false)
        super.setEdgeToEdgeInsets(getBinding()!!.toolbar, false)
        // When the inherited flag is set nothing beyond the layout is prepared, so cameraFunc
        // stays null and the later ?. calls on it do nothing.
        if (!super.manualEntryFallbackOrForced) {
            // A null identificationType falls to the ID card branch, where the format argument for
            // the labels is then null.
            if (identificationType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypePassport) {
                isIdCardType = false
                getBinding()!!.lblTextscannerHeader.text = getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_PASSPORT_TITLE)
                getBinding()!!.lblTextscannerInstruction.text = getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_PASSPORT_INSTRUCTION)
                // Frame guide 1 is used for passports and 0 for every other document type.
                getBinding()!!.overlayView.setScannerFrameGuide(1)
            } else {
                isIdCardType = true
                getBinding()!!.lblTextscannerHeader.text = getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_ID_TITLE, identificationType?.let { getString(it.displayString) })
                getBinding()!!.lblTextscannerInstruction.text = getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_ID_INSTRUCTION, identificationType?.let { getString(it.displayString) })
                getBinding()!!.overlayView.setScannerFrameGuide(0)
            }
            // The intent must be read before setupCamera so autoSubmit and the card details are in
            // place before a capture can finish.
            initFromIntent()
            applyDesign()
            setupListeners()
            setupCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val doClose = true
        if (doClose) {
            // Releases the camera built in setupCamera; with no camera the safe call skips it.
            cameraFunc?.close()
        }
    }

    override fun onPause() {
        super.onPause()
        cameraFunc?.pause()
        wasPaused = true
        // Dismisses the loading dialog shown by captureImage, so it does not outlive the screen
        // once it is paused.
        if (LoadingDialog.manager.isDialogShowing()) {
            LoadingDialog.manager.dismiss()
        }
    }

    override fun onResume()  {
        try {
            super<ScannerActivity>.onResume()
            // While permission is still awaited, nothing below runs, so the camera is not started
            // and the button is not re-enabled.
            if (!super.waitingForPermission) {
                SdkRuntime.logger?.debug(logTag + wasPaused + manualEntryFallbackOrForced)
                // Both conditions must hold: the screen was paused before and the inherited
                // fallback flag is set; the error goes to scannerListener instead of restarting
                // the camera.
                if (wasPaused && super<ScannerActivity>.manualEntryFallbackOrForced) {
                    scannerListener!!.onError(
                        SSError(
                            StringDecoder.copyValueOf("", 5),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 120),
                            null,
                            SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CAMERA_PERMISSION_DENIED),
                            null, null
                        )
                    )
                    // Cleared so the next resume does not report the same error again.
                    wasPaused = false
                    return
                }
                // Each resume re-enables capture and clears the frozen image, undoing what
                // captureImage did before the camera restarts.
                setCaptureEnabled(true)
                getBinding()!!.scannerPreviewImageView.setImageBitmap(null)
                cameraFunc?.start(this@WalletSdkTextScannerActivity)
            }
        } catch (e: MerchantLookupException) {
        }
    }

    private fun setCaptureEnabled(enabled: Boolean) {
        try {
            // An enabled button is drawn at alpha 1.0 and a disabled one at 0.5.
            getBinding()!!.btnCapture.isEnabled = enabled
            if (enabled) {
                getBinding()!!.btnCapture.alpha = 1.0f
            } else {
                getBinding()!!.btnCapture.alpha = 0.5f
            }
        } catch (e: MerchantLookupException) {
        }
    }

    private fun captureImage() {
        // The dialog is shown and the button disabled before takePicture, so the UI is blocked
        // before any callback can arrive.
        LoadingDialog.manager.show(this, R.style.SSFadeInOutAnim)
        setCaptureEnabled(false)
        cameraFunc?.takePicture()
        // Made visible so the bitmap set by onImageCaptured covers the live preview.
        getBinding()!!.scannerPreviewImageView.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without data resultReceived keeps its previous value; with data but no matching extra it
        // becomes false.
        if (data != null) {
            resultReceived = data.getBooleanExtra(StringDecoder.copyValueOf("", 71), false)
        }
    }
}
