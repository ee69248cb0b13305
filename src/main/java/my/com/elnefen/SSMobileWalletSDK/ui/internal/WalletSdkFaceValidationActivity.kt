/*
 * Runs a front-camera selfie check. The detected mobile service type decides which preview widget
 * is shown and which face processor is used. Live frame callbacks write shared face, smile and
 * guide flags. After the primary button starts a scan, a timer task polls those flags every 350 ms
 * and either counts down and takes a picture, or plays a failure animation. The captured bitmap is
 * analysed again as a still: if its face lies inside the frame guide, the metrics and photo go
 * into the shared profile model and a success animation plays. When that animation ends, the code
 * either calls the validation callback or starts image confirmation.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import io.card.payment.camera.CameraAPI
import io.card.payment.camera.CameraAdapter
import io.card.payment.camera.CameraFunc
import io.card.payment.camera.CustomImageProcessor
import io.card.payment.camera.LensEnginePreview
import io.card.payment.util.MobileServiceType
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import my.com.elnefen.SSMobileAndroidUtilEngine.ui.UIUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault052
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault262
import my.com.elnefen.SSMobileWalletCore.internal.EkycTipsDialog
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.FaceAnalysisListener
import my.com.elnefen.SSMobileWalletCore.internal.FaceAnalyzer
import my.com.elnefen.SSMobileWalletCore.internal.FaceValidationCallback
import my.com.elnefen.SSMobileWalletCore.internal.MlKitFaceProcessor
import my.com.elnefen.SSMobileWalletCore.internal.PaymentFault
import my.com.elnefen.SSMobileWalletCore.internal.setSafeClickListener
import my.com.elnefen.SSMobileWalletCore.internal.SdkFaultJuliet
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.TokenRefreshException
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreInitializer
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultNovember
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.ui.internal.overlay.CircleOverlayView
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAnalyticVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBiometricIdentificationVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * View fields are nullable and are used through safe calls, so a view id missing from the inflated
 * layout only skips the steps that touch that view.
 */
class WalletSdkFaceValidationActivity() : SSCustomUIAppBaseActivity() {

    // ── UI refs ───────────────────────────────────────────────────────────────
    private var tipsButton: Button? = null
    private var primaryButton: Button? = null
    private var backButton: ImageButton? = null
    private var circleOverlay: CircleOverlayView? = null
    private var partnerImage: ImageView? = null
    private var creditImage: ImageView? = null
    private var debugView: LinearLayout? = null
    private var debugText: TextView? = null
    /**
     * Timer task for the current scan. It is kept so onPause and the success animation can cancel
     * it, and each startScan replaces it with a new one.
     */
    private var countdownTask: TimerTask? = null
    /**
     * The face flags are written by the live frame callback and read by the timer task, which runs
     * on its own Timer thread rather than the UI thread.
     */
    private var faceWithinGuide = false
    private var smileDetected = false
    private var faceDetected = false
    private var eyesOpen = false
    /**
     * Scan start time in seconds with a millisecond fraction, for example 12345678 ms becomes
     * 12345.678. It is cleared by resetScanState and restoreControls and copied into the analytic
     * VO when a capture succeeds.
     */
    private var loadingTimeStamp: Double? = null

    // ── VOs ───────────────────────────────────────────────────────────────────
    private var designVo: SSDesignVO? = null

    /**
     * Taken from the shared holder in readIntentData. When it is null, a successful capture only
     * logs an error and neither notifies anyone nor navigates.
     */
    private var validationListener: FaceValidationCallback? = null
    /**
     * When true and the holder has a profile model, success calls the listener directly instead of
     * opening image confirmation. It defaults to false when the intent extra is absent.
     */
    private var callbackOnSuccess = false

    private var toolbarLayout: ConstraintLayout? = null
    private var titleText: TextView? = null
    private var instructionText: TextView? = null
    private var statusText: TextView? = null
    private var errorText: TextView? = null
    private var cameraFunc: CameraFunc? = null
    private var previewView: PreviewView? = null
    private var lensEnginePreview: LensEnginePreview? = null
    private var previewImage: ImageView? = null
    private var mainLayout: ConstraintLayout? = null
    private var frameGuide: LinearLayout? = null
    private var animationView: LottieAnimationView? = null
    /**
     * Limit for smileTiming, which grows by 350 per qualifying tick. The third consecutive
     * qualifying tick (350, 700, 1050) is the first to exceed it and triggers capture.
     */
    private val smileTimeoutMs = 1000
    /**
     * Limit for currentTiming, which grows by 1000 per non-qualifying tick even though ticks are
     * 350 ms apart. The sixth consecutive such tick (6000) is the first to exceed it and ends the
     * scan.
     */
    private val noFaceTimeoutMs = 5000
    /**
     * These three names are passed to Lottie's setAnimation, and playAnimation compares against
     * them, ignoring case, to choose the repeat count and the status text.
     */
    private val scanAnimation = StringDecoder.copyValueOf("", 96)
    private val successAnimation = StringDecoder.copyValueOf("", 41)
    private val failureAnimation = StringDecoder.copyValueOf("", 107)
    /**
     * Prepended to the message logged on a camera error, and logged alone when no validation
     * listener is set.
     */
    private val errorPrefix = StringDecoder.copyValueOf("", 61)

    /**
     * The order matters: views must be bound before readIntentData, applyDesign and setupListeners
     * touch them. initCamera also needs the bound preview views to pick its target before onResume
     * starts the camera.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            super.setToolBarVisibility(false)
            super.setContentViewWithAnimation(R.layout.ss_activity_wallet_sdk_face_scanner, false)
            super.setNavButtonsVisibility(true, false)

            bindViews()

            readIntentData()
            applyDesign()
            setupListeners()
            initCamera()

        } catch (expB: TokenRefreshException) {

        }

    }

    override fun onResume() {
        try {
            super.onResume()
            // Registers this instance with the navigator, whose finishFaceValidationActivity is
            // what the back button calls.
            ActivityNavigator.Companion.instance.faceValidationActivity = this
            // Every return to the foreground restores the idle controls and restarts the camera. A
            // scan interrupted by onPause is not resumed; the user must press the primary button
            // again.
            resetScanState()
            cameraFunc?.start(this)
        } catch (expB: TokenRefreshException) {

        }

    }

    override fun onPause() {
        try {
            super.onPause()
            cameraFunc?.pause()
            // Stops the polling task so it cannot take a picture or play the failure animation
            // while the camera is paused.
            countdownTask?.cancel()
        } catch (expB: TokenRefreshException) {

        }

    }

    override fun onDestroy() {
        try {
            super.onDestroy()
            cameraFunc?.close()
        } catch (expB: TokenRefreshException) {

        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        try {
            // Only request code 2 is handled here; any other code is logged and passed on to the
            // base class.
            if (requestCode != 2) {
                val logger = SdkRuntime.logger
                if (logger != null) {
                    logger.debug("" + requestCode)
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                return
            }
            // Android delivers empty result arrays when a permission request is interrupted, so
            // nothing is started then.
            if (grantResults.isEmpty()) {
                return
            }
            // Camera permission granted
            if (grantResults[0] == 0) {
                val logger = SdkRuntime.logger
                if (logger != null) {
                    logger.debug(StringDecoder.copyValueOf("", 67))
                }
                // A value of 0 is PackageManager.PERMISSION_GRANTED. On denial the camera is not
                // started from this method.
                cameraFunc?.start(this)
            }
        } catch (expB: TokenRefreshException) {

        }

    }

    // ── Base class overrides ──────────────────────────────────────────────────

    override fun btnBackOnClicked(view: View?) {
        try {
            // Closing goes through the navigator rather than a direct finish(), using the
            // reference registered in onResume.
            ActivityNavigator.Companion.instance.finishFaceValidationActivity()
        } catch (expB: TokenRefreshException) {

        }

    }

    // ── View bindings ─────────────────────────────────────────────────────────
    private fun bindViews() {
        try {
            // findViewById returns null for an id absent from the layout, and the later safe calls
            // then skip that view.
            mainLayout = findViewById(R.id.main_layout_face_validation)
            toolbarLayout = findViewById(R.id.face_scanner_toolbar_layout)
            previewView = findViewById(R.id.face_scanner_preview_view)
            lensEnginePreview = findViewById(R.id.face_scanner_lens_engine_view)
            previewImage = findViewById(R.id.scanner_preview_image_view)
            backButton = findViewById(R.id.face_scanner_nav_back)
            tipsButton = findViewById(R.id.face_scanner_tips)
            titleText = findViewById(R.id.lbl_face_validation_title)
            instructionText = findViewById(R.id.lbl_face_validation_instruction)
            animationView = findViewById(R.id.face_scanner_animated_instruction)
            frameGuide = findViewById(R.id.face_scanner_frame_guide)
            statusText = findViewById(R.id.face_scanner_animated_status_text)
            circleOverlay = findViewById(R.id.face_scanner_circle_overlay)
            primaryButton = findViewById(R.id.face_validation_button)
            errorText = findViewById(R.id.face_validation_error)
            partnerImage = findViewById(R.id.img_partner)
            creditImage = findViewById(R.id.img_credit_fasspay)
            debugView = findViewById(R.id.view_debug)
            debugText = findViewById(R.id.debug_text)
        } catch (expB: TokenRefreshException) {

        }

    }

    // ── Intent ────────────────────────────────────────────────────────────────
    private fun readIntentData() {
        // The design and the callback come from the shared holder singleton, not from the intent.
        // Only the boolean flag is an intent extra, and it defaults to false.
        designVo = WalletSdkHolder.Companion.getInstance().design
        validationListener = WalletSdkHolder.Companion.getInstance().faceValidationCallback

        intent?.getBooleanExtra(StringDecoder.copyValueOf("", 52), false)?.let {
            callbackOnSuccess = it
        }
    }

    // ── Camera init ───────────────────────────────────────────────────────────

    private fun initCamera() {
        try {
            // The service type selects both the preview target and the frame processor. The
            // adapter is set to the front camera, which is why isFaceWithinGuide mirrors x
            // coordinates.
            cameraFunc = CameraAdapter(
                ErrorMessageFormatter.resolveServiceType(this),
                this,
                getPreviewTarget()!!,
                createImageProcessor()
            ).apply {
                setDirection(
                    CameraAPI.CameraDirection.FRONT
                )
            }
        } catch (expB: TokenRefreshException) {

        }

    }

    /**
     * Shows one preview widget and hides the other. Huawei services use the lens engine view;
     * Google, unknown and any other type use the CameraX PreviewView. A missing view is replaced
     * by a new, detached View, so the adapter still receives a non-null target.
     */
    private fun getPreviewTarget(): View? {
        try {
            return when (ErrorMessageFormatter.resolveServiceType(this)) {
                MobileServiceType.GOOGLE_MOBILE_SERVICE, MobileServiceType.UNKNOWN -> {
                    lensEnginePreview?.visibility = View.GONE
                    previewView ?: View(this)
                }

                MobileServiceType.HUAWEI_MOBILE_SERVICE -> {
                    previewView?.visibility = View.GONE
                    lensEnginePreview ?: View(this)
                }

                else -> {
                    lensEnginePreview?.visibility = View.GONE
                    previewView ?: View(this)
                }
            }
        } catch (expB: TokenRefreshException) {
            return null
        }

    }

    /**
     * Unlike the preview choice, only Google and Huawei services get a face processor. UNKNOWN and
     * other types return null, so the adapter is built without one.
     */
    private fun createImageProcessor(): CustomImageProcessor? {
        try {
            return when (ErrorMessageFormatter.resolveServiceType(this)) {
                MobileServiceType.GOOGLE_MOBILE_SERVICE -> MlKitFaceProcessor(createCameraListener()!!)
                MobileServiceType.HUAWEI_MOBILE_SERVICE -> FaceAnalyzer(createCameraListener()!!)
                else -> null
            }
        } catch (expB: TokenRefreshException) {
            return null
        }

    }

    /**
     * Listener for live frames and for the still taken by takePicture. Frame results only update
     * the shared flags, while a captured image is handed to a fresh still-image detector.
     */
    private fun createCameraListener(): FaceAnalysisListener? {
        try {
            return object : FaceAnalysisListener {
                override fun onFaceAnalysisResult(result: FaceAnalysisListener.FaceAnalysisResult) {
                }

                override fun onFaceFrameAnalyzed(
                    boundingBox: Rect?,
                    imageWidth: Int,
                    imageHeight: Int,
                    isFaceDetected: Boolean,
                    isSmiling: Boolean,
                    eyesOpen: Boolean
                ) {
                    try {
                        // Only update guide & flags
                        if (boundingBox != null) {
                            // The flags change only when a bounding box is present; with a null
                            // box all four keep their previous values.
                            faceWithinGuide = isFaceWithinGuide(
                                boundingBox,
                                imageWidth,
                                imageHeight
                            )
                            faceDetected = isFaceDetected
                            smileDetected = isSmiling
                            // Qualified so that it writes the activity field rather than the
                            // parameter of the same name.
                            this@WalletSdkFaceValidationActivity.eyesOpen = eyesOpen
                        }
                    } catch (expB: SdkFaultJuliet) {

                    }

                }

                override fun onFaceDetected(
                    isFaceDetected: Boolean,
                    isSmiling: Boolean,
                    eyesOpen: Boolean
                ) {
                }

                override fun onImageCaptured(bitmap: Bitmap) {
                    try {
                        val context: Context = this@WalletSdkFaceValidationActivity
                        val activity = this@WalletSdkFaceValidationActivity
                        // Work is posted to the UI thread because processCapture sets an ImageView
                        // bitmap and the detection that follows touches views.
                        activity.runOnUiThread {
                            processCapture(activity, bitmap, context)
                        }
                    } catch (expB: SdkFaultJuliet) {

                    }

                }

                private fun processCapture(
                    activity: WalletSdkFaceValidationActivity,
                    bitmap: Bitmap,
                    context: Context
                ) {
                    // Shows the still in previewImage, then runs a new detector of the same
                    // service type on it. The listener from createImageFaceDetectListener decides
                    // between success and retry. Other service types do nothing further.
                    activity.previewImage?.setImageBitmap(bitmap)
                    when (ErrorMessageFormatter.resolveServiceType(context)) {
                        MobileServiceType.GOOGLE_MOBILE_SERVICE -> {
                            MlKitFaceProcessor(
                                activity.createImageFaceDetectListener(
                                    context,
                                    bitmap
                                )!!
                            ).detectFaces(
                                context, bitmap
                            )
                        }

                        MobileServiceType.HUAWEI_MOBILE_SERVICE -> {
                            FaceAnalyzer(
                                activity.createImageFaceDetectListener(
                                    context,
                                    bitmap
                                )!!
                            ).analyseBitmap(
                                context, bitmap
                            )
                        }

                        else -> Unit
                    }
                }

                /**
                 * Any camera error logs its message after errorPrefix and closes the activity.
                 */
                override fun onError(e: Exception) {
                    val logger = SdkRuntime.logger
                    if (logger != null) {
                        logger.error(errorPrefix + e.message)
                    }
                    finish()
                }

                override fun onCancel() {
                    try {
                        finish()
                    } catch (expB: SdkFaultJuliet) {

                    }

                }
            }
        } catch (expB: TokenRefreshException) {
            return null
        }

    }

    // ── Listeners ─────────────────────────────────────────────────────────────
    private fun setupListeners() {
        try {
            // Each click is routed through a helper that receives the activity explicitly; the
            // tips button uses setSafeClickListener instead of a plain listener.
            backButton?.setOnClickListener { v: View ->
                handleBackClick(
                    this@WalletSdkFaceValidationActivity, v
                )
            }

            tipsButton?.let {
                it.setSafeClickListener { v: View ->
                    handleTipsClick(
                        this@WalletSdkFaceValidationActivity,
                        v
                    )
                }
            }

            primaryButton?.setOnClickListener { v: View ->
                handlePrimaryClick(
                    this@WalletSdkFaceValidationActivity,
                    v
                )
            }
            // The status and error texts start hidden; playAnimation and restoreControls show them
            // later.
            statusText?.visibility = View.GONE
            errorText?.visibility = View.GONE
            // The credit logo is hidden only when settings exist and turn it off; with null
            // settings it stays visible.
            WalletCoreInitializer.settings?.let {
                if (!it.isCreditLogoEnabled) {
                    creditImage?.visibility = View.GONE
                }
            }

            super.setEdgeToEdgeInsets(toolbarLayout, false)
        } catch (expB: TokenRefreshException) {

        }

    }

    private fun handleBackClick(activity: WalletSdkFaceValidationActivity, view: View) {
        try {
            activity.btnBackOnClicked(view)
        } catch (expB: TokenRefreshException) {

        }

    }

    private fun handleTipsClick(activity: WalletSdkFaceValidationActivity, view: View) {
        try {
            activity.showTipsDialog(view)
        } catch (expB: TokenRefreshException) {

        }

    }

    /**
     * The primary button is the only caller of startScan.
     */
    private fun handlePrimaryClick(activity: WalletSdkFaceValidationActivity, view: View) {
        try {
            activity.startScan(view)
        } catch (expB: TokenRefreshException) {

        }

    }

    // ── Scanner state ─────────────────────────────────────────────────────────
    private fun resetScanState() {
        // Returns the screen to idle. Controls are enabled again, the instruction and primary
        // button are shown, and the animation is rewound to frame 0. The status text is made
        // INVISIBLE so it keeps its space, the error text is removed, and the previous still is
        // cleared.
        try {
            setNavButtonsVisibility(true, false)
            backButton?.setEnabled(true)
            tipsButton?.setEnabled(true)
            instructionText?.visibility = View.VISIBLE
            primaryButton?.visibility = View.VISIBLE
            animationView?.visibility = View.VISIBLE
            animationView?.setFrame(0)
            statusText?.visibility = View.INVISIBLE

            errorText?.visibility = View.GONE
            loadingTimeStamp = null

            previewImage?.setImageBitmap(null)
        } catch (expB: TokenRefreshException) {

        }

    }

    /**
     * Runs after the failure animation. Unlike resetScanState, it makes the error text visible and
     * leaves the animation frame and the preview still as they are.
     */
    private fun restoreControls(activity: WalletSdkFaceValidationActivity) {
        try {
            activity.backButton?.setEnabled(true)
            activity.tipsButton?.setEnabled(true)
            activity.instructionText?.visibility = View.VISIBLE
            activity.primaryButton?.visibility = View.VISIBLE
            activity.errorText?.visibility = View.VISIBLE

            activity.loadingTimeStamp = null
        } catch (expB: TokenRefreshException) {

        }

    }

    private fun restoreControlsAsync() {
        try {
            // Posts to the UI thread, because the caller is an animator callback.
            runOnUiThread { restoreControls(this@WalletSdkFaceValidationActivity) }
        } catch (expB: TokenRefreshException) {

        }

    }

    // ── Design ────────────────────────────────────────────────────────────────

    private fun applyDesign() {
        // Nothing is applied without a design VO.
        designVo?.toolbar?.let { setToolbarDesign(it) }
        // For each font, a colour of 0 and a size of 0f mean unset and keep the layout's values;
        // the typeface is assigned whenever the font object exists.
        designVo?.upgradeProfile?.let { profile ->
            profile.scannerTitleFont?.let { font ->
                titleText?.typeface = font.fontTypeFace
                if (font.color != 0) titleText?.setTextColor(font.color)
                if (font.size != 0f) titleText?.textSize = font.size
            }
            profile.scannerSubtitleFont?.let { font ->
                instructionText?.typeface = font.fontTypeFace
                if (font.color != 0) instructionText?.setTextColor(font.color)
                if (font.size != 0f) instructionText?.textSize = font.size
            }
            profile.scannerStatusFont?.let { font ->
                statusText?.typeface = font.fontTypeFace
                if (font.color != 0) statusText?.setTextColor(font.color)
                if (font.size != 0f) statusText?.textSize = font.size
            }
            profile.errorFont?.let { font ->
                errorText?.typeface = font.fontTypeFace
                if (font.color != 0) errorText?.setTextColor(font.color)
                if (font.size != 0f) errorText?.textSize = font.size
            }
            profile.lightTipsButton?.let { vo ->
                tipsButton?.typeface = vo.textTypeface
                vo.textColorStateList?.let { tipsButton?.setTextColor(it) }
                if (vo.textSize != 0f) tipsButton?.textSize = vo.textSize
                // The tips drawable goes to the left compound drawable, not the button background.
                vo.backgroundDrawable?.let {
                    tipsButton?.setCompoundDrawablesWithIntrinsicBounds(
                        it, null, null, null
                    )
                }
            }
            profile.primaryButton?.let { button ->
                primaryButton?.typeface = button.textTypeface
                button.textColorStateList?.let { primaryButton?.setTextColor(it) }
                if (button.textSize != 0f) primaryButton?.textSize = button.textSize
                // newDrawable gives the button its own Drawable object instead of the VO's. If the
                // drawable has no constant state, the layout background stays.
                button.backgroundDrawable?.constantState?.newDrawable()?.let { newDrawable ->
                    primaryButton?.background = newDrawable
                }
            }
            // The partner image is shown only when a drawable is supplied, with 10 px of padding
            // on its right.
            profile.imagePartner?.drawable?.let { partnerImage?.run {
                visibility = View.VISIBLE
                setPadding(
                    0,
                    0,
                    10,
                    0
                )
                setImageDrawable(it)
            } }
        }
    }

    // ── Flow ──────────────────────────────────────────────────────────────────

    private fun startScan(view: View) {
        try {
            // Divides by 1000.0 to keep the millisecond fraction. The back and tips buttons stay
            // disabled until resetScanState or restoreControls runs.
            loadingTimeStamp = (System.currentTimeMillis() / 1000.0)
            backButton?.setEnabled(false)
            tipsButton?.setEnabled(false)
            instructionText?.visibility = View.GONE
            primaryButton?.visibility = View.GONE
            errorText?.visibility = View.GONE
            playAnimation(scanAnimation, null)
            startCountdown()
        } catch (expB: TokenRefreshException) {
        }
    }

    private fun startCountdown() {
        try {
            // A single-element array lets the nested functions and the timer task share and change
            // one counter.
            val countdown = intArrayOf(3)

            fun updateCountdownText(activity: WalletSdkFaceValidationActivity, counter: IntArray) {
                activity.statusText?.let {
                    val string = activity.getString(R.string.SSMOBILEWALLETSDK_FACE_SCANNER_INSTRUCTION_COUNTDOWN)
                    val formatted = String.format(string, counter[0])
                    it.text = formatted
                }
                // The counter is decremented after it is shown, so consecutive qualifying ticks
                // show 3, 2, 1.
                counter[0]--
            }

            fun showSmileInstruction(activity: WalletSdkFaceValidationActivity, counter: IntArray) {
                activity.statusText?.let {
                    val smileStatusText = activity.getString(R.string.SSMOBILEWALLETSDK_FACE_SCANNER_SMILE_FACE_INSTRUCTION)
                    it.text = smileStatusText
                }
                // Any non-qualifying tick shows the smile instruction again and resets the counter
                // to 3.
                counter[0] = 3
            }

            fun captureImage(activity: WalletSdkFaceValidationActivity) {
                activity.cameraFunc?.takePicture()
            }

            fun playFailureAnimation(activity: WalletSdkFaceValidationActivity) {
                try {
                    activity.playAnimation(activity.failureAnimation, null)
                } catch (expB: PaymentFault) {

                }
            }

            // These captured locals are changed only inside run() on the Timer thread, and each
            // startCountdown call gets a fresh pair.
            var currentTiming = 0
            var smileTiming = 0
            countdownTask = object : TimerTask() {
                override fun run() {
                    try {
                        // A tick qualifies only when the face is inside the guide, a face is
                        // detected and a smile is detected; a qualifying tick clears the no-face
                        // total.
                        if (faceWithinGuide && faceDetected && smileDetected) {
                            currentTiming = 0
                            smileTiming += 350
                            runOnUiThread { updateCountdownText(this@WalletSdkFaceValidationActivity, countdown) }
                        } else {
                            currentTiming += 1000
                            smileTiming = 0
                            runOnUiThread { showSmileInstruction(this@WalletSdkFaceValidationActivity, countdown) }
                        }
                        // This check comes after the branch, so the capturing tick still posts its
                        // countdown text. Example: ticks at 500, 850 and 1200 ms with the face
                        // ready give smileTiming values of 350, 700 and 1050. The third shows "1",
                        // cancels the task and posts takePicture.
                        if (smileTiming > smileTimeoutMs) {
                            cancel()
                            runOnUiThread { captureImage(this@WalletSdkFaceValidationActivity) }
                            return
                        }
                        // Six consecutive non-qualifying ticks reach 6000 > 5000. From the start,
                        // that is the tick at 500 + 5 × 350 = 2250 ms. The failure animation's end
                        // then restores the controls.
                        if (currentTiming > noFaceTimeoutMs) {
                            cancel()
                            runOnUiThread { playFailureAnimation(this@WalletSdkFaceValidationActivity) }
                        }
                    } catch (expB: PaymentFault) {

                    }

                }
            }
            // The first run comes after 500 ms, then one every 350 ms on the new Timer's
            // background thread; views are changed only through runOnUiThread.
            Timer().schedule((countdownTask as TimerTask?)!!, 500L, 350)
        } catch (expB: TokenRefreshException) {

        }

    }

    private fun playAnimation(
        animation: String,
        listener: Animator.AnimatorListener?
    ) {
        try {
            // Listeners are removed before cancelAnimation, so cancelling the previous animation
            // does not run the old listener's onAnimationCancel, which would hide the views.
            animationView?.removeAllAnimatorListeners()
            animationView?.cancelAnimation()
            // With a string, Lottie's setAnimation loads the asset of that name.
            animationView?.setAnimation(animation)
            val circleOutlineProvider = CircleOutlineProvider()
            // Clipping to the circle outline from CircleOutlineProvider shows the animation as a
            // circle when its view is square.
            animationView?.setOutlineProvider(circleOutlineProvider)
            animationView?.setClipToOutline(true)

            // A repeat count of -1 makes Lottie loop without end, so the scan animation plays
            // until replaced. Success and failure play once, so their onAnimationEnd fires.
            if (animation.equals(scanAnimation, true)) {
                animationView?.setRepeatCount(-1)
            } else {
                animationView?.setRepeatCount(0)
            }
            // A caller-supplied listener replaces this default entirely; only onCaptureComplete
            // passes one.
            if (listener == null) {
                animationView?.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        animationView?.visibility = View.VISIBLE
                        statusText?.visibility = View.VISIBLE
                        // Sets the status text for the scan and failure animations; the success
                        // text comes from onCaptureComplete's own listener.
                        if (animation.equals(
                                scanAnimation,
                                true
                            )
                        ) {
                            statusText?.text = resources.getString(
                                R.string.SSMOBILEWALLETSDK_FACE_SCANNER_SMILE_FACE_INSTRUCTION
                            )
                        } else if (animation.equals(
                                failureAnimation,
                                true
                            )
                        ) {
                            statusText?.text = resources.getString(
                                R.string.SSMOBILEWALLETSDK_FACE_SCANNER_SMILE_FACE_FAILED
                            )
                        }

                    }

                    override fun onAnimationEnd(animator: Animator) {
                        try {
                            // Only the failure animation acts at its end, because the scan
                            // animation loops and never ends. The status is hidden and the
                            // controls come back with the error text visible, so the user can
                            // press the primary button again.
                            if (animation.equals(
                                    failureAnimation,
                                    true
                                )
                            ) {
                                statusText?.visibility = View.GONE
                                restoreControlsAsync()
                            }
                        } catch (expB: CoreFault262) {

                        }

                    }

                    // Fires when a later playAnimation or resetScanState stops this animation; it
                    // hides the animation and the status text.
                    override fun onAnimationCancel(animator: Animator) {
                        animationView?.visibility = View.INVISIBLE
                        statusText?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        try {
                        } catch (expB: CoreFault262) {

                        }

                    }
                })
            } else {
                animationView?.addAnimatorListener(listener)
            }
            animationView?.playAnimation()
        } catch (expB: TokenRefreshException) {

        }

    }

    private fun onCaptureComplete(bitmap: Bitmap) {
        try {
            // The navigation buttons are hidden while the success animation plays.
            setNavButtonsVisibility(false, false)
            playAnimation(
                successAnimation,
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        try {
                            // Cancelling the task again is harmless: TimerTask.cancel on an
                            // already cancelled task has no effect.
                            countdownTask?.cancel()
                            animationView?.visibility = View.VISIBLE
                            statusText?.visibility = View.VISIBLE
                            statusText?.text = resources.getString(
                                R.string.SSMOBILEWALLETSDK_FACE_SCANNER_SMILE_FACE_SUCCESS
                            )
                        } catch (expB: WalletFaultNovember) {

                        }

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        try {
                            // The profile is updated first, so the model already holds the photo
                            // and analytics when the listener or the navigator is called.
                            updateBiometricProfile(bitmap)
                            val listener = validationListener
                            if (listener != null) {
                                // Calling the listener directly needs both callbackOnSuccess and a
                                // non-null profile model; otherwise control falls through to image
                                // confirmation.
                                if (callbackOnSuccess) {
                                    val vo = WalletSdkHolder.Companion.getInstance().updateProfileModel
                                    if (vo != null) {
                                        listener.onFaceValidationSucceeded(vo)
                                        return
                                    }
                                }
                                ActivityNavigator.Companion.instance.startImageConfirmation(validationListener)
                            } else {
                                // Without a listener, only an error is logged, and the screen
                                // stays on the success state.
                                val logger = SdkRuntime.logger
                                if (logger != null) {
                                    logger.error(this@WalletSdkFaceValidationActivity.errorPrefix + "")
                                }
                            }
                        } catch (expB: WalletFaultNovember) {

                        }

                    }

                    override fun onAnimationCancel(animation: Animator) {
                        animationView?.visibility = View.INVISIBLE
                        statusText?.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        try {
                        } catch (expB: WalletFaultNovember) {

                        }

                    }
                })
        } catch (expB: TokenRefreshException) {

        }

    }

    private fun showTipsDialog(view: View) {
        try {
            // Opens the selfie tips dialog. When the design has a light title font for face
            // validation, that font's colour is passed to setIndex.
            val dialog = EkycTipsDialog.Companion.newInstance(WalletSdkEnum.EkycTipsDialogType.EkycTipsDialogTypeSelfie)
            designVo?.faceValidation?.let { vo ->
                vo.lightTitleFont?.let { font ->
                    dialog?.setIndex(font.color)
                }
            }
            dialog?.show(supportFragmentManager, StringDecoder.copyValueOf("", 53))
        } catch (expB: TokenRefreshException) {

        }

    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun updateBiometricProfile(bitmap: Bitmap) {
        try {
            // Does nothing unless the profile model holds a user profile. Otherwise it stores the
            // prepared bitmap, Base64-encoded, as a face biometric, and replaces the analytic VO
            // with one carrying the scan start time.
            val profileModel = WalletSdkHolder.Companion.getInstance().updateProfileModel
            if (profileModel != null && profileModel.userProfile != null) {
                WalletSdkHolder.Companion.getInstance().updateProfileModel?.userProfile?.let {
                    it.biometricIdentification = SSBiometricIdentificationVO().apply {
                        biometricType = SSMobileWalletCoreEnumType.BiometricType.BioMetricTypeFace
                        biometricValue =
                            UIUtil.convertBitmapToBase64String(ErrorMessageFormatter.ParameterLoader.prepareBitmap(bitmap))
                    }
                }
                WalletSdkHolder.Companion.getInstance().updateProfileModel?.run {
                    analytic = SSAnalyticVO().apply { loadingTimeStamp =
                        this@WalletSdkFaceValidationActivity.loadingTimeStamp
                    }
                }
            }
        } catch (expB: TokenRefreshException) {
        }
    }

    private fun isFaceWithinGuide(
        faceRect: Rect?,
        sourceWidth: Int,
        sourceHeight: Int
    ): Boolean {
        if (faceRect != null) {
            // The guide rect starts in frameGuide's own coordinates and is offset into
            // mainLayout's, the space the face box is scaled into. With no frameGuide, it stays
            // empty.
            val guidedRect = Rect()
            frameGuide?.getDrawingRect(guidedRect)
            mainLayout?.offsetDescendantRectToMyCoords(frameGuide, guidedRect)

            val viewWidth = mainLayout?.width?.toFloat() ?: 0f
            val viewHeight = mainLayout?.height?.toFloat() ?: 0f
            // The image is assumed to span the whole layout. Example: a 1080-wide layout and a
            // 480-wide image give scaleX = 2.25. A zero source size gives a non-finite float
            // scale, not an exception.
            val scaleX = viewWidth / sourceWidth
            val scaleY = viewHeight / sourceHeight

            // Mirror horizontally for the front camera
            val scaledFaceRect = Rect()
            // Mirrors x for the front camera. With scale 2.25 and width 1080, a box from left 100
            // to right 300 maps to left 1080 − 675 = 405 and right 1080 − 225 = 855.
            scaledFaceRect.left = (viewWidth - faceRect.right * scaleX).toInt()
            scaledFaceRect.right = (viewWidth - faceRect.left * scaleX).toInt()
            scaledFaceRect.top = (faceRect.top * scaleY).toInt()
            scaledFaceRect.bottom = (faceRect.bottom * scaleY).toInt()

            // Rect.contains needs the whole face box inside, and it returns false when the guide
            // rect is empty.
            return guidedRect.contains(scaledFaceRect)
        }
        return false
    }

    /**
     * Listener for the still-image pass. Only onFaceAnalysisResult acts; an error or cancel
     * reported here neither retries nor finishes the screen.
     */
    private fun createImageFaceDetectListener(
        context: Context,
        photo: Bitmap
    ): FaceAnalysisListener? {
        try {
            return object : FaceAnalysisListener {
                override fun onImageCaptured(bitmap: Bitmap) {
                }

                override fun onFaceFrameAnalyzed(
                    boundingBox: Rect?,
                    imageWidth: Int,
                    imageHeight: Int,
                    isFaceDetected: Boolean,
                    isSmiling: Boolean,
                    eyesOpen: Boolean
                ) {
                }

                override fun onFaceDetected(
                    isFaceDetected: Boolean,
                    isSmiling: Boolean,
                    eyesOpen: Boolean
                ) {
                }

                override fun onFaceAnalysisResult(result: FaceAnalysisListener.FaceAnalysisResult) {
                    try {
                        // The result's imageQuality and frameCount are passed as the source width
                        // and height for the guide check.
                        if (!this@WalletSdkFaceValidationActivity.isFaceWithinGuide(
                                result.faceRect,
                                result.imageQuality,
                                result.frameCount
                            )
                        ) {
                            // On a miss, the failure animation plays, the idle UI is restored, and
                            // a new camera adapter is built and restarted, so the user can try
                            // again with the primary button.
                            val activity = this@WalletSdkFaceValidationActivity
                            activity.playAnimation(activity.failureAnimation, null)
                            resetScanState()
                            initCamera()
                            cameraFunc?.pause()
                            cameraFunc?.start(this@WalletSdkFaceValidationActivity)
                        } else {
                            // Metrics are recorded only when the profile model has an OCR VO with
                            // threshold info; success follows either way.
                            val ekycOcr = WalletSdkHolder.Companion.getInstance().updateProfileModel?.ekycOcrVO
                            if (ekycOcr != null) {
                                val thresholdInfo = ekycOcr.ekycThresholdInfo
                                if (thresholdInfo != null) {
                                    result.leftEyeOpenProb.let {
                                        // Each metric is formatted with the device locale and
                                        // stored as a string on the threshold info, which is then
                                        // written back to the holder's profile model.
                                        val eyeOpenProb = String.format(
                                            Locale.getDefault(),
                                            StringDecoder.copyValueOf("", 14),
                                            it,
                                            result.leftEyeOpenProb
                                        )
                                        val brightness = String.format(
                                            Locale.getDefault(),
                                            StringDecoder.copyValueOf("", 106),
                                            result.brightness
                                        )
                                        thresholdInfo.selfieBrightness = brightness
                                        val smileProb = String.format(
                                            Locale.getDefault(),
                                            StringDecoder.copyValueOf("", 107),
                                            result.smileProb
                                        )
                                        thresholdInfo.selfieSmileProb = smileProb
                                        thresholdInfo.selfieEyeOpenProb = eyeOpenProb
                                        val faceWidthRatio = String.format(
                                            Locale.getDefault(),
                                            StringDecoder.copyValueOf("", 84),
                                            result.faceWidthRatio
                                        )
                                        thresholdInfo.selfieFaceWidthRatio = faceWidthRatio
                                        val angleXOffset = String.format(
                                            Locale.getDefault(),
                                            StringDecoder.copyValueOf("", 22),
                                            result.eulerAngleX
                                        )
                                        thresholdInfo.selfieAngleXOffset = angleXOffset
                                        val angleYOffset = String.format(
                                            Locale.getDefault(),
                                            StringDecoder.copyValueOf("", 93),
                                            result.eulerAngleY
                                        )
                                        thresholdInfo.selfieAngleYOffset = angleYOffset
                                        val angleZOffset = String.format(
                                            Locale.getDefault(),
                                            StringDecoder.copyValueOf("", 35),
                                            result.eulerAngleZ
                                        )
                                        thresholdInfo.selfieAngleZOffset = angleZOffset
                                    }

                                    // Save VO back to holder
                                    WalletSdkHolder.Companion.getInstance().updateProfileModel?.ekycOcrVO = ekycOcr
                                }
                            }
                            // Here photo is the bitmap passed when this listener was created, and
                            // it is what gets stored on success.
                            onCaptureComplete(photo)
                        }
                    } catch (expB: CoreFault052) {

                    }

                }

                override fun onError(e: Exception) {
                }

                override fun onCancel() {
                }
            }
        } catch (expB: TokenRefreshException) {
            return null
        }

    }
}
