/*
 * Runs a risk-profile page in a WebView and turns its page events into one callback result for the
 * SDK caller. onCreate inflates the layout, builds the WebView, reads the URL and success marker
 * from the intent and the design and listener from WalletSdkHolder, resets the WalletCoreService
 * flags, then loads the page through WebViewLoader, which calls back into the webViewHandler
 * methods. A finished load whose URL contains the marker, a failed load, a confirmed leave, or a
 * resume while WalletCoreService is busy ends in requestRiskProfileAssessmentCheckStatus. A pause
 * longer than ten minutes brings up the leave dialog on resume, and page file pickers go through
 * the getFile launcher.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Calendar
import kotlin.text.Regex
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.HrcWebviewBinding
import my.com.elnefen.SSMobileWalletCore.internal.ResultListener
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.SizeChangeListener
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreService
import my.com.elnefen.SSMobileWalletCore.internal.WalletLimitException5
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.WebViewHandlerCallback
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.ui.internal.webView.WebViewLoader

/**
 * Hosts the HRC risk profile assessment page inside a full-screen WebView.
 *
 * The page URL and a success URL marker are passed in via intent extras. The activity watches
 * page loads for the success marker and reports completion, failure or cancellation through
 * the [ResultListener] the caller left in WalletSdkHolder.
 */
class WalletSdkHrcWebViewActivity : SSCustomUIAppBaseActivity(),
    WebViewHandlerCallback {

    /**
     * Taken from WalletSdkHolder in readIntentExtras; only its toolbar part is used, and a null
     * value leaves the toolbar unstyled.
     */
    private var designVo: SSDesignVO? = null
    /**
     * Inflation is deferred until binding is first read and yields null if it throws
     * WalletLimitException5, so callers that use binding!! require inflation to have succeeded.
     */
    private val bindingLazy = lazy {
        try {
            HrcWebviewBinding.inflate(layoutInflater)
        } catch (e: WalletLimitException5) {
            null
        }
    }

    /**
     * The single exit point for reporting: it logs the message only when debug logging is on and
     * passes overWriteStatusToCancel to the listener, so the listener receives false unless the
     * leave dialog was confirmed first.
     */
    private fun requestRiskProfileAssessmentCheckStatus(message: String) {
        SdkRuntime.getLogger()?.apply {
            if (isDebugEnabled) debug("$message")
        }
        sdkCallback?.onResult(overWriteStatusToCancel)
    }

    /**
     * Destroying the WebView frees its page before the result is reported from the leave dialog; a
     * null webView is a no-op.
     */
    private fun destroyWebView() {
        try {
            webView?.destroy()
        } catch (e: WalletLimitException5) {
        }
    }

    /**
     * Each value is taken only when the extra it checks is non-empty, so a missing or blank extra
     * leaves successUrlMarker or loadUrl null, and a null loadUrl means configureWebSettings loads
     * nothing.
     */
    private fun readIntentExtras() {
        designVo = WalletSdkHolder.getInstance().design
        sdkCallback = WalletSdkHolder.getInstance().resultListener
        intent.extras?.let { bundle ->
            if (!StringFormatUtil.isEmptyString(bundle.getString(StringDecoder.copyValueOf("", 73)))) {
                successUrlMarker = bundle.getString(StringDecoder.copyValueOf("", 53))
            }
            if (!StringFormatUtil.isEmptyString(bundle.getString(StringDecoder.copyValueOf("", 29)))) {
                loadUrl = bundle.getString(StringDecoder.copyValueOf("", 55))
            }
        }
    }

    /**
     * Must run before configureWebSettings, which configures and loads into this WebView;
     * activityRef is set here so the file chooser client can reach getFile and filePath.
     */
    private fun setupWebView() {
        activityRef = this
        webView = WebView(this)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        webView?.layoutParams = lp
        webView?.setBackgroundColor(Color.TRANSPARENT)
        binding!!.webviewLayout.addView(webView)
    }

    private val binding: HrcWebviewBinding?
        get() = try {
            bindingLazy.value
        } catch (e: WalletLimitException5) {
            null
        }

    /**
     * Recording pausedAt here is what lets onResume measure how long the page was left; the
     * loading dialog is dismissed so it is not left showing over the paused screen.
     */
    override fun onPause() {
        try {
            super.onPause()
            SdkRuntime.getLogger()?.apply { if (isDebugEnabled) debug(StringDecoder.copyValueOf("", 55)) }
            pausedAt = Calendar.getInstance().timeInMillis
            LoadingDialog.dismissDialog()
        } catch (e: WalletLimitException5) {
        }
    }

    /**
     * A busy WalletCoreService on resume is reported at once and reset first, so a second resume
     * does not report again; otherwise the pause length is checked.
     */
    override fun onResume() {
        try {
            super.onResume()
            if (WalletCoreService.getInstance().isBusy()) {
                WalletCoreService.getInstance().setBusy(false)
                requestRiskProfileAssessmentCheckStatus(StringDecoder.copyValueOf("", 46))
                return
            }
            handleResumeTimeout()
        } catch (e: WalletLimitException5) {
        }
    }

    private fun handleResumeTimeout() {
        SdkRuntime.getLogger()?.apply { if (isDebugEnabled) debug(StringDecoder.copyValueOf("", 7)) }
        if (isSessionExpired()) btnCancelOnClicked(null)
    }

    /**
     * A pausedAt of 0 means the activity has not been paused, so it never counts as expired.
     * Example: paused at 1,000,000 ms and resumed at 1,700,000 ms gives 700,000, which is above
     * 600,000, so the leave dialog is shown.
     */
    private fun isSessionExpired(): Boolean {
        return pausedAt > 0 && Calendar.getInstance().timeInMillis - pausedAt > SS_DURATION
    }

    private fun applyToolbarDesign() {
        try {
            designVo?.toolbar?.let { setToolbarDesign(it) }
        } catch (e: WalletLimitException5) {
        }
    }

    /**
     * JavaScript and DOM storage are enabled for the page, and file access is disabled. The load
     * is skipped when loadUrl is null, and the same URL is passed as both base and target.
     */
    private fun configureWebSettings() {
        try {
            webViewLoader = WebViewLoader().also { it.setListener(this@WalletSdkHrcWebViewActivity) }
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.domStorageEnabled = true
            webView?.settings?.loadsImagesAutomatically = true
            webView?.settings?.builtInZoomControls = false
            webView?.settings?.allowFileAccess = false
            webView?.settings?.allowContentAccess = true
            webView?.isVerticalScrollBarEnabled = false
            webView?.isHorizontalScrollBarEnabled = false
            webView?.webChromeClient = FileChooserChromeClient()
            CookieManager.getInstance().acceptThirdPartyCookies(webView)
            SdkRuntime.getLogger()?.verbose("$loadUrl")
            loadUrl?.let { url ->
                webView?.let { wv ->
                    webViewLoader?.loadWithBaseUrl(url, url, wv, WebViewLoader.LoadMode.loadByURL)
                }
            }
        } catch (e: WalletLimitException5) {
        }
    }

    /**
     * The dialog reports back through onSizeChanged, and only a value of -1 acts: it sets the
     * cancel flag before destroying the WebView and reporting, so the listener receives true.
     */
    override fun btnCancelOnClicked(view: View?) {
        PlatformAlertDialogManager.show(
            this@WalletSdkHrcWebViewActivity,
            object : SizeChangeListener {
                override fun onSizeChanged(w: Int, h: Int) {
                    if (w == -1) {
                        overWriteStatusToCancel = true
                        destroyWebView()
                        requestRiskProfileAssessmentCheckStatus(StringDecoder.copyValueOf("", 18))
                    }
                }
            },
            AlertDialogType.AlertDialogTypeTwoButtonsTwoActions,
            0, "",
            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_LEAVE_PAGE_MSG),
            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_YES),
            SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_NO)
        )
    }

    @Suppress("DEPRECATION")
    companion object {
        /**
         * Timeout for a paused page: 10 × 60 × 1000 = 600,000 ms, ten minutes.
         */
        private const val SS_DURATION = 10L * 60 * 1000

    }

    // ── Instance fields ───────────────────────────────────────────────────

    private var webView: WebView? = null
    private var loadUrl: String? = null
    private var successUrlMarker: String? = null
    /**
     * Set on each pause and kept until the next pause, since onResume does not clear it.
     */
    private var pausedAt: Long = 0
    private var overWriteStatusToCancel: Boolean = false
    private var webViewLoader: WebViewLoader? = null
    /**
     * Holds the WebView callback for a file chooser that is still open, between onShowFileChooser
     * and the getFile result.
     */
    private var filePath: ValueCallback<Array<Uri>>? = null
    private var activityRef: WalletSdkHrcWebViewActivity? = null
    private var sdkCallback: ResultListener? = null


    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the activity result API requires.
     */
    val getFile: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        try {
            when (result.resultCode) {
                // A null result tells the WebView that no file was chosen.
                RESULT_CANCELED -> {
                    filePath?.onReceiveValue(null)
                }
                // parseResult turns the returned Intent into the Uri array the page expects;
                // clearing filePath afterwards stops the same callback from being answered twice.
                // Result codes other than OK and CANCELED are ignored.
                RESULT_OK -> {
                    if (filePath != null) {
                        filePath?.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                        )
                        filePath = null
                    }
                }
            }
        } catch (e: WalletLimitException5) {
        }
    }

    // ── Activity lifecycle ─────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            setContentViewWithAnimation(binding!!.root, false)

            // FLAG_SECURE keeps the window contents out of screenshots and non-secure displays.
            window?.setFlags(
                android.view.WindowManager.LayoutParams.FLAG_SECURE,
                android.view.WindowManager.LayoutParams.FLAG_SECURE
            )

            setupWebView()
            readIntentExtras()
            applyToolbarDesign()

            // Clear sdk state when start to use webview
            val walletCoreService = WalletCoreService.getInstance()
            // Both flags are cleared before the first onResume runs, so a busy flag left from
            // earlier SDK work is not reported as this page's result.
            walletCoreService.setInProgress(false)
            walletCoreService.setBusy(false)

            // The clipboard bridge later reads this context to reach the clipboard service.
            WalletSdkHolder.getInstance().context = this
            ActivityNavigator.getInstance().setHrcWebViewActivity(this)

            // Runs last because it needs the WebView from setupWebView and loadUrl from
            // readIntentExtras.
            configureWebSettings()
        } catch (e: WalletLimitException5) {
        }
    }

    // ── Overrides ──────────────────────────────────────────────────────────

    override fun onBackPressed() {
        // Back navigation does not close the activity directly; it shows the same leave dialog as
        // the cancel button.
        try {
            btnCancelOnClicked(null)
        } catch (e: WalletLimitException5) {
        }
    }

    /**
     * Shows the loading dialog for each navigation, and didFinishLoad dismisses it.
     */
    override fun webViewHandlerDidStartLoad(view: WebView?) {
        try {
            SdkRuntime.getLogger()?.apply { if (isDebugEnabled) debug(sanitizeForLog(view?.url)) }
            LoadingDialog.showLoading(this, R.style.SSFadeInOutAnim)
            // The clipboard bridge is registered at both the start and the end of every load, so
            // pages reached by navigation can also use copyToClipboard.
            view?.addJavascriptInterface(ClipboardBridge(), StringDecoder.copyValueOf("", 47))
        } catch (e: WalletLimitException5) {
        }
    }

    override fun webViewHandlerDidFinishLoad(view: WebView?) {
        try {
            LoadingDialog.dismissDialog()
            view?.addJavascriptInterface(ClipboardBridge(), StringDecoder.copyValueOf("", 32))
            SdkRuntime.getLogger()?.apply { if (isDebugEnabled) debug(sanitizeForLog(view?.url)) }
            // A page loaded from data switches the loader back to URL mode, so later loads are
            // treated as URL loads.
            if (webViewLoader?.getLoadMode() == WebViewLoader.LoadMode.loadByData) {
                webViewLoader?.setLoadMode(WebViewLoader.LoadMode.loadByURL)
            }
            val currentUrl = webView?.url
            val marker = successUrlMarker
            // The check is a substring match on the WebView's current URL, so it fires on any page
            // whose address contains the marker anywhere. It is skipped when the marker is null or
            // empty.
            if (!marker.isNullOrEmpty() && currentUrl != null && currentUrl.contains(marker)) {
                requestRiskProfileAssessmentCheckStatus(StringDecoder.copyValueOf("", 114))
            }
        } catch (e: WalletLimitException5) {
        }
    }

    /**
     * The URL is handed to another activity through an Intent rather than being loaded in this
     * WebView.
     */
    override fun webViewHandlerOverrideUrlLoading(view: WebView?, url: String?) {
        try {
            val intent = Intent(StringDecoder.copyValueOf("", 100), Uri.parse(url))
            startActivity(intent)
        } catch (e: WalletLimitException5) {
        }
    }

    private fun sanitizeForLog(url: String?): String {
        return url?.replace(Regex(""), "") ?: ""
    }

    /**
     * Any load failure is reported to the listener, and the error code and message are logged only
     * when debug logging is on.
     */
    override fun webViewHandlerDidLoadFailed(view: WebView?, error: SSError?) {
        try {
            SdkRuntime.getLogger()?.apply {
                if (isDebugEnabled) {
                    debug(sanitizeForLog(view?.url))
                    debug("${error?.code}${error?.message}")
                }
            }
            requestRiskProfileAssessmentCheckStatus(StringDecoder.copyValueOf("", 117))
        } catch (e: WalletLimitException5) {
        }
    }

    /**
     * Connection open and close events need no handling here.
     */
    override fun webViewHandlerDidOpenConnection() {}
    override fun webViewHandlerDidCloseConnection() {}

    // ── Clipboard bridge ──────────────────────────────────────────────────

    private inner class ClipboardBridge {
        /**
         * This method is callable from the page's JavaScript only because of the annotation.
         */
        @JavascriptInterface
        fun copyToClipboard(text: String?) {
            // Uses the context stored in onCreate rather than the activity's own reference.
            val context = WalletSdkHolder.getInstance().context
            val clipboard = context?.getSystemService(StringDecoder.copyValueOf("", 45)) as ClipboardManager
            val clip = ClipData.newPlainText(StringDecoder.copyValueOf("", 86), text)
            clipboard.setPrimaryClip(clip)
        }
    }

    // ── File chooser chrome client ────────────────────────────────────────

    inner class FileChooserChromeClient : WebChromeClient() {

        /**
         * Called by WebView to open a file picker. Stores [callback], prepares the [Intent],
         * and launches the file picker through [getFile].
         */
        override fun onShowFileChooser(
            webView: WebView,
            callback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // The callback is kept on the activity so that the getFile result can answer it later.
            activityRef?.filePath = callback

            val intent = Intent(StringDecoder.copyValueOf("", 18))
            intent.type = StringDecoder.copyValueOf("", 109)
            intent.addCategory(StringDecoder.copyValueOf("", 26))
            activityRef?.getFile?.launch(intent)
            // Returning true tells the WebView that the chooser is handled here and the callback
            // will be answered.
            return true
        }
    }
}
