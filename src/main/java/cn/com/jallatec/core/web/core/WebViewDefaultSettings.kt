/*
 * Applies one fixed WebView configuration. JavaScript, DOM storage, database and file access are
 * on, while zoom and scroll bars are off and the layout uses a wide viewport. Caching and remote
 * debugging depend on the build and the environment. getInstance returns a new object on every
 * call, so callers share nothing.
 */
package cn.com.jallatec.core.web.core

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.utils.CommonUtils

class WebViewDefaultSettings private constructor() {
    private var mWebSettings: WebSettings? = null
    companion object {
        fun getInstance(): WebViewDefaultSettings {
            return WebViewDefaultSettings()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setSettings(webView: WebView) {
        WebView.enableSlowWholeDocumentDraw()
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        // Compatibility mode lets an HTTPS page load some HTTP content.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.databaseEnabled = true
        settings.loadsImagesAutomatically = true
        settings.setSupportMultipleWindows(false)
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        settings.setNeedInitialFocus(true)
        settings.defaultTextEncodingName = "utf-8"
        settings.defaultFontSize = 16
        settings.minimumFontSize = 10
        settings.setGeolocationEnabled(true)
        settings.useWideViewPort = true
        // Debuggable builds bypass the cache and load from the network; other builds use the
        // default cache rules.
        settings.cacheMode = if (CommonUtils.isApkDebugable(webView.context)) {
            WebSettings.LOAD_NO_CACHE
        } else {
            WebSettings.LOAD_DEFAULT
        }

        /** 是否开启debug  */
        WebView.setWebContentsDebuggingEnabled(!AtlasCore.isProdEnv())
        mWebSettings = settings
        webView.isFocusable = true
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
