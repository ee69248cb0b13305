/*
 * Relays page start, finish and load errors to a WebViewCallBack and injects the bridge script
 * into the view on every page start. Request interception goes to WebViewInterceptRequester first,
 * and the callback decides URL overrides only when it is a WebViewCallBackExt.
 */
package cn.com.jallatec.core.web.core

import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.eltera.acosdk.core.impl.WebViewInterceptRequester

/**
 * WebViewClient
 */

class CommonWebViewClient(
    private val webViewCallBack: WebViewCallBack
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // The cast that follows requires this client to be set on a BaseWebView; any other view
        // throws ClassCastException.
        webViewCallBack.onPageStarted(url)
        (view as BaseWebView).loadLocalBridgeJs()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        webViewCallBack.onPageFinished(url)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false lets the WebView load the URL itself.
        return if (webViewCallBack is WebViewCallBackExt) {
            webViewCallBack.shouldOverrideUrlLoading(request)
        } else {
            false
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // A null response from the requester falls back to the default load.
        return WebViewInterceptRequester.shouldInterceptRequest(request)
            ?: super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        webViewCallBack.onLoadError(view, request, error)
    }
}
