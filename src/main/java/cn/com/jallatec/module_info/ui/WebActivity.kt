/*
 * Shows a web page or an HTML snippet in a WebView, chosen from the launching intent. initView
 * reads the "data" extra (HTML markup or a URL) and the "type" extra (a page code) and loads each
 * one present, then installs a WebViewClient. That client records main-frame load errors in
 * loadError, and onPageFinished turns the flag into a choice between the error view and the
 * WebView. onNewIntent reloads by page code, and onBack steps back through WebView history for
 * some page codes before leaving.
 */
package cn.com.jallatec.module_info.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.databinding.AgreementActivityBinding
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_info.model.UserModel
import com.blankj.utilcode.util.LogUtils

class WebActivity : BaseActivity<AgreementActivityBinding>() {

    /**
     * Page codes matched against the "type" extra; loadWeb(Int) also handles code 5 as a literal,
     * and onBack also checks code 2.
     */
    companion object{
        const val PRIVACY = 0
        const val TERMS_OF_SERVICE = 1
        const val COMMUNITY_NORMS = 3
        const val POINTS_RULES = 4
        const val MARKET_PLACE = 6
    }

    val model by lazy {
        UserModel()
    }

    /**
     * When true, the privacy and terms codes load partner-hosted pages instead of the WebPage
     * addresses.
     */
    private val isBank by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getBooleanExtra("isBank", false) ?: false
    }

    /**
     * Defaults to true, so a "data" extra is rendered as HTML markup unless the caller passes
     * isRichText=false to load it as a URL.
     */
    private val isRichText by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getBooleanExtra("isRichText", true) ?: true
    }

    /**
     * Read once from the launching intent and -1 when absent; onNewIntent does not change it, so
     * onBack keeps using the original code.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getIntExtra("type", -1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(intent.getStringExtra("title") ?: "")

        //需要设置背景透明
        binding.webview.setBackgroundColor(Color.TRANSPARENT)

        binding.refreshButton.clickWithTrigger {
            binding.webview.reload()
        }

        // If both "data" and "type" are present, both loads are issued and the type-based load is
        // issued second.
        intent?.getStringExtra("data")?.let {
            loadWeb(it)
        }
        intent?.getIntExtra("type", -1)?.let{
            if (it != -1) {
                loadWeb(it)
            }
        }
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Every link opens inside this WebView; returning true tells the WebView the
                // navigation was handled here.
                view.loadUrl(url)
                return true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                val errorCode = error?.errorCode
                val description = error?.description
                val url = request?.url
                LogUtils.d("AAA","code:${errorCode} msg:${description} url:${url}")
                // Errors on this site's pages do not switch to the error view
                intent?.getStringExtra("data").let {
                    if (it?.contains("www.carbrand.example") == true) return
                }
                // Sub-resource failures such as images or scripts are ignored; only a null request
                // or a main-frame failure sets the flag.
                if (request?.isForMainFrame == false) return
                loadError = true
            }

            // Runs after each page load, including failed ones, so loadError decides which view is
            // shown.
            override fun onPageFinished(view: WebView?, url: String?) {
                LogUtils.d("AAA","${url}")
                if (loadError) {
                    binding.errorView.visibility = View.VISIBLE
                    binding.webview.visibility = View.GONE
                } else {
                    binding.errorView.visibility = View.GONE
                    binding.webview.visibility = View.VISIBLE
                }
                // Cleared so that an error on one load does not hide the next page, for example
                // after the refresh button reloads.
                loadError = false
            }
        }

    }

    /**
     * Written by onReceivedError and read then reset by onPageFinished.
     */
    private var loadError = false

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Defaults to 0 here rather than -1, so an intent without "type" loads the privacy page.
        loadWeb(intent.getIntExtra("type", 0))
    }

    override fun inflateBinding(): AgreementActivityBinding {
        return AgreementActivityBinding.inflate(layoutInflater)
    }

    /**
     * Queries resource versions with the code as a string and "0", then returns the content of the
     * first entry of the first version; it returns "" when the list is null or empty or that
     * content is empty.
     */
    private suspend fun getWebPath(type: Int): String {
        val list = model.getResourceVersion(type.toString(),"0")
        if (list?.isNotEmpty() == true ) {
            val version = list[0]
            val content = version.versionList[0].content
            if (!TextUtils.isEmpty(content)) {
                return content
            }
        }
        return ""
    }

    private fun loadWeb(url: String) {

        // The string is used as the page body with no base URL, so relative links in the markup
        // have nothing to resolve against.
        if (isRichText) {
            binding.webview.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
            return
        }

        binding.webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 设置DOM存储已启用
        binding.webview.settings.domStorageEnabled = true
        // 设置支持 JavaScript
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.loadWithOverviewMode = true
        if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            binding.webview.loadUrl(url)
        } else {
            binding.webview.loadUrl("http://$url")
        }
    }

    /**
     * Applies the same WebView settings as the URL path, then picks a page by code; an unmatched
     * code changes only the settings and loads nothing.
     */
    private fun loadWeb(type: Int) {
        binding.webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 设置DOM存储已启用
        binding.webview.settings.domStorageEnabled = true
        // 设置支持 JavaScript
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.loadWithOverviewMode = true
        when (type) {
            PRIVACY -> {
                if (isBank){
                    binding.webview.settings.loadWithOverviewMode = true
                    binding.webview.settings.useWideViewPort = true
                    binding.webview.loadUrl("https://public-assets.pay-partner.example/partner/privacypolicy_en.html")
                } else {
                    binding.webview.loadUrl(WebPage.PRIVACY_NOTICE)
                }
            }
            TERMS_OF_SERVICE -> {
                if (isBank) {
                    binding.webview.settings.loadWithOverviewMode = true
                    binding.webview.settings.useWideViewPort = true
                    binding.webview.loadUrl("https://public-assets.pay-partner.example/partner/termsofservice_en.html")
                } else {
                    // Both callbacks passed to launch call showDialog(false).
                    launch({
                        val path = WebPage.TERMS_SERVICE
                        binding.webview.loadUrl(path)
                        showDialog(false)
                    }, {
                        showDialog(false)
                        false
                    })
                }
            }
            COMMUNITY_NORMS -> {
                binding.webview.loadUrl(WebPage.COMMUNITY_GUIDE_LINES)
            }
            POINTS_RULES -> {
                val title = getString(cn.com.jallatec.module_base.R.string.points_rules)
                // The points-rules and code-5 pages replace the title taken from the intent.
                setMainTitle(title)
                binding.webview.loadUrl(WebPage.POINT_RULES)
            }
            5 -> {
                val title = getString(cn.com.jallatec.module_base.R.string.check_rules)
                setMainTitle(title)
                val path = WebPage.CHECK_IN
                binding.webview.settings.javaScriptEnabled = true
                binding.webview.loadUrl(path)
            }
            MARKET_PLACE -> {
                binding.webview.loadUrl(WebPage.MARKET_PLACE)
            }
        }
    }


    override fun onBack(): Boolean {
        showDialog(false)
        // For these codes, Back first moves through the WebView's own history and leaves the
        // screen only when there is no earlier page.
        if (type == TERMS_OF_SERVICE || type == 2 || type == COMMUNITY_NORMS || type == POINTS_RULES) {
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                return true
            } else {
                return super.onBack()
            }
        } else {
            return super.onBack()
        }
    }

}
