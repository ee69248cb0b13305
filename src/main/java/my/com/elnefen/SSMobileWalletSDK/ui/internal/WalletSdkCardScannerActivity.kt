/*
 * Runs a card-scanning screen that puts a CardScannerView behind a rectangular overlay and reports
 * the outcome through the CardScanCallback held by WalletSdkHolder. onCreate reads the design and
 * callback from that holder, requests a runtime permission if it is missing, then binds and styles
 * the views. onResume restarts the preview and starts a one-second Timer whose ticks show an error
 * hint and later give up. Every exit stops the timer, closes the screen through ActivityNavigator,
 * then notifies the callback: onCardScanned for a detected card, or onScanStateChanged with true
 * for manual entry and false for back or cancel.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import io.card.payment.CardScannerView
import io.card.payment.CreditCard
import java.util.Timer
import java.util.TimerTask
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.CardScanCallback
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkLimitException
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.SdkStorageException
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkRuntimeFault
import my.com.elnefen.SSMobileWalletSDK.ui.internal.overlay.RectangleOverlayView
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletSdkCardScannerActivity : SSCustomUIAppBaseActivity(), CardScannerView.CardScannerViewDelegate {
    private var designVo: SSDesignVO? = null
    private var resultHandler: CardScanCallback? = null
    /**
     * Read from an intent extra in initFromIntent; it only chooses the toolbar title.
     */
    private var scanMode = false
    /**
     * Set when the permission check throws, the request is refused, or there is no intent;
     * onResume then goes straight to manual entry.
     */
    private var permissionDenied = false
    /**
     * True while the permission dialog is pending, so onResume does nothing until
     * onRequestPermissionsResult clears it.
     */
    private var permissionRequested = false
    /**
     * Passed to restartPreview; no shown code sets it to false, so the wasPaused branch in
     * onResume runs only if it is false.
     */
    private var previewEnabled: Boolean = true
    /**
     * Set in onPause and read by onResume only when preview is disabled.
     */
    private var wasPaused = false

    // UI elements
    private var titleLayout: LinearLayout? = null
    private var cameraFooter: ConstraintLayout? = null
    private var manualButton: Button? = null
    private var subtitleLabel: TextView? = null
    private var bottomImageView: LinearLayout? = null
    private var partnerImage: ImageView? = null
    private var creditFasspayImage: ImageView? = null
    private var errorLabel: TextView? = null
    private var scannerView: CardScannerView? = null
    private var overlayView: RectangleOverlayView? = null
    /**
     * Elapsed-realtime millis of the last accepted manual-entry tap, used for the one-second
     * debounce.
     */
    private var lastManualClickTime: Long = 0
    private val logTag: String = StringDecoder.copyValueOf("", 113)

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        super.setNavButtonsVisibility(false, true)
        val intent: Intent? = this.intent as Intent?
        this.initFromIntent()

        // The scanner becomes the shared context, which cardScannerViewOnError later uses to show
        // its dialog.
        WalletSdkHolder.getInstance().context = this
        // Registering here lets finishScanner and cardScannerViewCardDetected close this screen
        // through the navigator.
        ActivityNavigator.getInstance().cardScannerActivity = this

        if (intent != null) {
            try {
                // Skipped while a request is already pending, so the dialog is not asked for
                // twice.
                if (!this.permissionRequested) {
                    val permissionCheck: Int = checkSelfPermission(StringDecoder.copyValueOf("", 79))
                    if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                        val permissions = arrayOf(StringDecoder.copyValueOf("", 5))
                        // Set before the request so that the onResume that follows it does not
                        // start the preview without the permission.
                        this.permissionRequested = true
                        requestPermissions(permissions, PERMISSION_REQUEST_CODE)
                    } else this.permissionDenied = false
                }
            } catch (e: Exception) {
                // Any failure of the check counts as a refusal, so the layout is never inflated
                // and onResume falls back to manual entry.
                this.permissionDenied = true
            }
            // Still false while a request is pending, so the layout is built before the user
            // answers.
            if (!this.permissionDenied) {
                super.setContentViewWithAnimation(
                    R.layout.ss_activity_wallet_sdk_card_scanner,
                    false)
                this.bindViews()
                // Must follow bindViews, because applyDesign styles the views it looks up.
                this.applyDesign()

                if (scanMode) {
                    super.setTitle(R.string.SSMOBILEWALLETSDK_CARD_SCANNER_SCAN_TITLE)
                } else {
                    super.setTitle(R.string.SSMOBILEWALLETSDK_CARD_SCANNER_TITLE)
                }
            }
        } else {
            this.permissionDenied = true
        }
    }

    private fun initFromIntent() {
        designVo    = WalletSdkHolder.getInstance().design
        resultHandler  = WalletSdkHolder.getInstance().cardScanCallback
        if (this.intent != null) {
            this.scanMode = this.intent.getBooleanExtra(StringDecoder.copyValueOf("", 38), false)
        }
    }

    /**
     * Looks up the views, positions the scanner, wires the overlay's region of interest to the
     * scanner's OCR area, and hides the branding image when configuration disables it.
     */
    private fun bindViews() {
        titleLayout       = findViewById<View>(R.id.layout_title) as LinearLayout
        bottomImageView  = findViewById<View>(R.id.card_scanner_bottom_image_view) as LinearLayout
        subtitleLabel    = findViewById<View>(R.id.lbl_cardscanner_subtitle) as TextView
        cameraFooter      = findViewById(R.id.layout_camera_footer)
        partnerImage      = findViewById(R.id.img_partner)
        creditFasspayImage= findViewById(R.id.img_credit_fasspay)
        errorLabel        = findViewById(R.id.lbl_cardscanner_error)

        overlayView = findViewById<View>(R.id.overlay_view) as RectangleOverlayView
        // Guide style 1 and a transparent overlay colour are fixed here; the design only changes
        // the scanner's overlay colour in onResume.
        overlayView?.setScannerFrameGuide(1)
        overlayView?.setOverlayColor(ContextCompat.getColor(this, R.color.ss_transparent))

        scannerView = findViewById<View>(R.id.card_scanner) as CardScannerView
        scannerView?.delegate = this

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Shifts the scanner up by 9% of the screen height; on a 2000 px tall display that is -180
        // px.
        scannerView?.translationY = -(.09 * displayMetrics.heightPixels).toInt().toFloat()

        // Add a listener to adjust ROI after layout is set
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the region of interest is computed once, after the first layout
                // pass has given the overlay its size.
                overlayView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                overlayView?.updateRoi()
                val roiRectF = overlayView?.getRoiRectF()
                // The rectangle and the overlay view are handed over together so the scanner
                // limits OCR to the area framed by the guide.
                if (roiRectF != null && overlayView != null) scannerView?.setOcrDetectionArea(roiRectF, overlayView!!)
            }
        }
        overlayView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        val listener = View.OnClickListener { v: View? -> this.handleManualEntryTap(v) }
        manualButton = findViewById<View>(R.id.btn_cardscanner_manual) as Button
        manualButton?.setOnClickListener(listener)

        errorLabel?.visibility = View.INVISIBLE


        // An SSError from the session store is swallowed, leaving the branding image visible.
        try {
            val config = SessionStore.getInstance().getEcomConfig()
            // A null config also leaves the image visible; only an explicit disabled flag hides
            // it.
            if ((config != null) && (!config.isSdkBrandingEnabled)) {
                creditFasspayImage?.visibility = View.GONE
            }
        } catch (exception: SSError) {
        }
    }

    /**
     * Kept as a field so onDestroy can still remove the listener if the first layout never
     * happened.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Copies the optional design onto the views; any null section, a colour of 0 or a text size of
     * 0f leaves the layout's own value in place.
     */
    private fun applyDesign() {
        if (designVo != null) {
            if (designVo!!.toolbar != null) {
                setToolbarDesign(designVo!!.toolbar)
            }

            // The same drawable object is set on both the title and the footer.
            if (designVo!!.gradientDrawable != null) {
                if (titleLayout != null) titleLayout?.background = designVo!!.gradientDrawable
                if (cameraFooter != null) cameraFooter?.background = designVo!!.gradientDrawable
            }

            val cardScannerDesignVo = designVo!!.cardScanner
            if (cardScannerDesignVo != null) {
                if (cardScannerDesignVo.subtitleFont != null) {
                    if (subtitleLabel != null) subtitleLabel?.typeface = cardScannerDesignVo.subtitleFont?.fontTypeFace
                    if (cardScannerDesignVo.subtitleFont?.color != 0) {
                        if (subtitleLabel != null)  subtitleLabel!!.setTextColor(cardScannerDesignVo.subtitleFont?.color!!)
                    }
                    if (cardScannerDesignVo.subtitleFont?.size != 0f) {
                        if (subtitleLabel != null) subtitleLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardScannerDesignVo.subtitleFont?.size!!)
                    }
                }
            }
            if (cardScannerDesignVo != null) {
                if (cardScannerDesignVo.errorFont != null) {
                    if (errorLabel != null) errorLabel?.setTypeface(cardScannerDesignVo.errorFont?.fontTypeFace)
                    if (cardScannerDesignVo.errorFont?.color != 0) {
                        errorLabel?.setTextColor(cardScannerDesignVo.errorFont?.color!!)
                    }
                    if (cardScannerDesignVo.errorFont?.size != 0f) {
                        if (errorLabel != null) errorLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, cardScannerDesignVo.errorFont?.size!!)
                    }
                }
            }
            if (cardScannerDesignVo != null) {
                if (cardScannerDesignVo.enterManualButton != null) {
                    if (manualButton != null) manualButton?.typeface = cardScannerDesignVo.enterManualButton?.textTypeface
                    if (cardScannerDesignVo.enterManualButton?.textColorStateList != null) {
                        if (manualButton != null) manualButton?.setTextColor(cardScannerDesignVo.enterManualButton?.textColorStateList)
                    }
                    if (cardScannerDesignVo.enterManualButton?.textSize != 0f) {
                        if (manualButton != null) manualButton?.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            cardScannerDesignVo.enterManualButton?.textSize!!
                        )
                    }
                }
            }
            if (cardScannerDesignVo != null) {
                if (cardScannerDesignVo.partnerImage != null && cardScannerDesignVo.partnerImage?.drawable != null) {
                    partnerImage?.visibility = View.VISIBLE
                    // Adds 10 px on the right only when a partner drawable exists; otherwise the
                    // view keeps its layout visibility.
                    partnerImage?.setPadding(0, 0, 10, 0)
                    partnerImage?.setImageDrawable(cardScannerDesignVo.partnerImage?.drawable)
                }
            }
        }
    }

    /**
     * Debounces taps: with the last accepted tap at 5000 ms, a tap at 5600 ms gives 600 < 1000 and
     * is ignored, while one at 6100 ms is accepted.
     */
    private fun handleManualEntryTap(v: View?) {
        try {
            // Ignore taps that come within one second of the previous one
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastManualClickTime < 1000) return

            btnManualEntryOnClicked(null)
            // Read after the call, so the one-second window is counted from when the manual-entry
            // handling returns.
            lastManualClickTime = SystemClock.elapsedRealtime()
        } catch (exception: SdkStorageException) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Clearing this lets the next onResume act on the result.
                this.permissionRequested = false
                // An empty result array, which Android can deliver when the request is
                // interrupted, is treated as a refusal.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.previewEnabled = true
                    this.permissionDenied = false
                } else this.permissionDenied = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!this.permissionRequested) {
            // A refused permission or a preview that cannot restart both send the user to manual
            // entry instead of a dead camera view.
            if (this.permissionDenied || scannerView?.restartPreview(this.previewEnabled) == false) {
                this.btnManualEntryOnClicked(null)
            } else {
                // Started again on each resume; scanTicks is never reset, so ticks from earlier
                // visits count toward the timeout.
                startTimer()
                scannerView?.flashOn = false
                if (this.previewEnabled) {
                    // An overlayGuideColor of 0 counts as unset and falls back to the colour
                    // parsed from the decoded string.
                    if (designVo?.cardScanner != null && designVo?.cardScanner?.overlayGuideColor != 0) {
                        scannerView?.overlayColor = designVo?.cardScanner?.overlayGuideColor!!
                    } else {
                        scannerView?.overlayColor = Color.parseColor(StringDecoder.copyValueOf("", 81))
                    }
                } else if (this.wasPaused) {
                    finishScanner(false)
                    this.wasPaused = false
                }
            }
        }
    }

    /**
     * Releases the scanner and drops the reference so later callbacks skip it, then removes the
     * layout listener in case it never fired.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(scannerView != null) {
            scannerView?.destroyScanner()
            scannerView = null
        }
        overlayView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Pauses the camera and stops the timer so no ticks fire while the screen is hidden; onResume
     * restarts both.
     */
    override fun onPause() {
        try {
            super.onPause()

            if ( scannerView != null) {
                scannerView?.pauseScanner()
            }
            this.wasPaused = true
            stopTimer()
        } catch (exception: SdkStorageException) {
        }
    }

    /**
     * Back counts as a cancel, not as a request for manual entry, and closes the screen through
     * the navigator rather than default back handling.
     */
    override fun onBackPressed() {
        try {
            this.finishScanner(false)
        } catch (exception: SdkStorageException) {
        }
    }
    //    ******************************** UI Interaction ********************************
    fun btnManualEntryOnClicked(sender: View?) {
        // Also reached from onResume and the timeout, not only from the button, so it covers every
        // path that falls back to manual entry.
        try {
            this.finishScanner(true)
        } catch (exception: SdkStorageException) {
        }
    }

    override fun btnCancelOnClicked(sender: View?) {
        try {
            this.finishScanner(false)
        } catch (exception: SdkStorageException) {
        }
    }

    //    ******************************** CardScanner View Delegate ********************************
    override fun cardScannerViewOnError(error: String) {
        // Shows a single-action alert with the scanner's error text; when the dialog manager
        // invokes the listener, the scanner finishes into manual entry.
        PlatformAlertDialogManager.show(
            WalletSdkHolder.getInstance().context,
            object : SizeChangeListener {
                override fun onSizeChanged(width: Int, height: Int) {
                    try {
                        finishScanner(true)
                    } catch (exception: SdkLimitException) {
                    }
                }
            },
            AlertDialogType.AlertDialogTypeSingleAction,
            0,
            WalletSdkHolder.getInstance().context?.resources
                ?.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE),
            error,
            WalletSdkHolder.getInstance().context?.resources
                ?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK),
            null,
        )
    }

    /**
     * Only the last four digits of the card number are passed to the logger, and only when a
     * logger is present.
     */
    override fun cardScannerViewCardDetected(card: CreditCard) {
        var logger =  SdkRuntime.getLogger()
        // Only the last four digits are logged
        logger?.debug(logTag, "" + card.cardNumber?.takeLast(4))
        stopTimer()
        // The screen is closed before the callback runs, so the callback sees the scanner already
        // finishing; onScanStateChanged is not called on this path.
        ActivityNavigator.getInstance().finishCardScannerActivity()
        resultHandler?.onCardScanned(card)
    }

    //    ******************************** private functions ********************************
    private fun finishScanner(manualEntry: Boolean) {
        // Common exit: stops the timer, closes the screen, then reports manualEntry, which is true
        // for manual-entry paths and false for back and cancel.
        try {
            stopTimer()
            ActivityNavigator.getInstance().finishCardScannerActivity()
            resultHandler?.onScanStateChanged(manualEntry)
        } catch (exception: SdkStorageException) {
        }
    }

    //    ******************************** timer ********************************
    private fun startTimer() {
        // Creates a new Timer each call; the task runs on the Timer's own thread, first at once
        // and then every scanIntervalSecs seconds.
        scanTimer = Timer()

        val runAfterPeriod: TimerTask = object : TimerTask() {
            override fun run() {
                try {
                    onScanTick()
                } catch (exception: WalletSdkRuntimeFault) {
                }
            }
        }
        // With scanIntervalSecs = 1 the period is 1000 ms.
        scanTimer?.scheduleAtFixedRate(runAfterPeriod, 0, (1000 * scanIntervalSecs).toLong())
    }

    private fun stopTimer() {
        try {
            if (scanTimer != null) {
                scanTimer?.cancel()
                // Purge drops the cancelled tasks from the queue; the field keeps the cancelled
                // Timer until startTimer replaces it.
                scanTimer?.purge()
            }
        } catch (exception: SdkStorageException) {
        }
    }

    /**
     * Runs on the Timer thread: the 10th tick shows the error hint on the UI thread, and the 16th
     * tick (scanTicks 16 > 15) gives up into manual entry, about 15 seconds after the first tick.
     */
    private fun onScanTick() {
        scanTicks++
        if (scanTicks == 10) {
            // View changes must happen on the UI thread, hence runOnUiThread rather than a direct
            // call.
            this.runOnUiThread {
                showErrorLabel()
            }
        }
        if (scanTicks > maxScanTicks) {
            // finishScanner is called from the Timer thread here, unlike the other exits.
            finishScanner(true)
        }
    }

    private fun showErrorLabel() {
        try {
            errorLabel?.visibility = View.VISIBLE
        } catch (exception: SdkStorageException) {
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the reply to this screen's own
         * permission request.
         */
        private const val PERMISSION_REQUEST_CODE = 11
    }

    /**
     * Timeout measured in ticks; together with scanIntervalSecs it sets how long scanning runs
     * before falling back to manual entry.
     */
    private val maxScanTicks = 15
    private val scanIntervalSecs = 1
    private var scanTimer: Timer? = null
    private var scanTicks = 0

}
