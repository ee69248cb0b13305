/*
 * Loads a gateway, MyInfo or terms page chosen by the mode extra and turns its end into one
 * callback. WebViewLoader reports navigation through the WebViewHandlerCallback methods. A URL
 * override counts as completed, and cancel or back counts as not completed. finishPage then picks
 * the holder callback for the mode and closes the page through ActivityNavigator.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.WebViewMode
import my.com.elnefen.SSMobileWalletCore.internal.CustomWebViewBinding
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.WebViewHandlerCallback
import my.com.elnefen.SSMobileWalletSDK.ui.internal.webView.WebViewLoader
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * The payment gateway page of a top up, a spending passthrough, a card binding or a pre-auth (and
 * the MyInfo and terms pages), as ActivityNavigator.startWebView / startTopUpWebView open it. The
 * page ends when the gateway goes to its return or cancel address (WebViewLoader reports that) or
 * when the user leaves it; the job that opened it is then told, and checks the outcome itself.
 */
class WalletSdkTopUpWebViewActivity : SSCustomUIAppBaseActivity(), WebViewHandlerCallback {

    private val binding by lazy { CustomWebViewBinding.inflate(layoutInflater) }
    private val webViewLoader = WebViewLoader()
    private var webViewMode = WebViewMode.WebViewTermsAndConditions
    /**
     * Set on the first finishPage, so a later URL override or button press only closes the page
     * again without telling the job a second time.
     */
    private var reported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWithAnimation(binding.root, false)
        super.setNavButtonsVisibility(false, true)
        ActivityNavigator.getInstance().topUpWebViewActivity = this
        WalletSdkHolder.getInstance().context = this

        // Read from one extra, then from a second key that is also read as page content below. A
        // missing or non-WebViewMode value falls back to terms and conditions, whose finish tells
        // no callback.
        webViewMode = intent.getSerializableExtra(StringDecoder.copyValueOf("", 17)) as? WebViewMode
            ?: intent.getSerializableExtra(StringDecoder.copyValueOf("", 108)) as? WebViewMode
            ?: WebViewMode.WebViewTermsAndConditions
        webViewLoader.setListener(this)
        if (webViewMode == WebViewMode.WebViewModeMyInfo) {
            intent.getStringExtra(StringDecoder.copyValueOf("", 1))?.let {
                // The MyInfo extra serves as both the address loaded and its base URL; without it
                // nothing loads.
                webViewLoader.loadWithBaseUrl(it, it, binding.webView, WebViewLoader.LoadMode.loadByURL)
            }
        } else {
            val content = intent.getStringExtra(StringDecoder.copyValueOf("", 108))
            val baseUrl = intent.getStringExtra(StringDecoder.copyValueOf("", 35))
            // Content wins over an address. Content is loaded as data against the base URL,
            // otherwise the base URL itself is loaded, and with neither the web view stays empty.
            if (!content.isNullOrEmpty()) {
                webViewLoader.loadWithBaseUrl(content, baseUrl, binding.webView, WebViewLoader.LoadMode.loadByDataWithBaseURL)
            } else if (!baseUrl.isNullOrEmpty()) {
                webViewLoader.loadWithBaseUrl(baseUrl, baseUrl, binding.webView, WebViewLoader.LoadMode.loadByURL)
            }
        }
    }

    override fun btnCancelOnClicked(view: View?) {
        finishPage(false)
    }

    override fun btnBackOnClicked(view: View?) {
        finishPage(false)
    }

    /** Tells the job that opened the page how it ended, once, and closes the page. */
    private fun finishPage(completed: Boolean) {
        if (!reported) {
            reported = true
            val holder = WalletSdkHolder.getInstance()
            // Each job callback gets a null result and only the completed flag; bind card's
            // onFinish gets neither.
            when (webViewMode) {
                WebViewMode.WebViewModeTopUp -> holder.topUpCallback?.onTopUpCompleted(null, completed)
                WebViewMode.WebViewModeDirectSpending -> holder.spendingPassthroughCallback?.onPassthroughResult(null, completed)
                WebViewMode.WebViewModeBindCard -> holder.bindCardCallback?.onFinish()
                WebViewMode.WebViewModePreAuth -> holder.preAuthListener?.onPreAuthResult(null, completed)
                WebViewMode.WebViewModeMyInfo -> holder.registerResultCallback?.onRegisterResult(null, completed)
                WebViewMode.WebViewTermsAndConditions -> {}
            }
        }
        // Outside the if, so the page is closed on every call, even after the job was already
        // told.
        ActivityNavigator.getInstance().finishTopUpWebViewActivity()
    }

    /**
     * completed is true for every URL reported here; the url itself is not read.
     */
    override fun webViewHandlerOverrideUrlLoading(view: WebView?, url: String?) = finishPage(true)

    override fun webViewHandlerDidLoadFailed(view: WebView?, error: SSError?) {
        // A load failure only shows the no-connection view; the job is not told and the page stays
        // open.
        binding.viewNoConnection.visibility = View.VISIBLE
    }

    override fun webViewHandlerDidStartLoad(view: WebView?) {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun webViewHandlerDidFinishLoad(view: WebView?) {
        binding.progressBar.visibility = View.GONE
    }

    override fun webViewHandlerDidOpenConnection() {}

    override fun webViewHandlerDidCloseConnection() {}
}
