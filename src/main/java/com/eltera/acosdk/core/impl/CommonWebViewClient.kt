/*
 * Forwards page lifecycle events and load errors to a WebViewCallBack, and lets a shared
 * interceptor answer resource requests. After each real page finish it injects the local bridge
 * script, which assumes the view is an AcoCompatWebView.
 */
package com.eltera.acosdk.core.impl

import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.eltera.acosdk.core.web.WebViewCallBack
import com.eltera.acosdk.core.web.WebViewCallBackExt

class CommonWebViewClient(private val webViewCallBack: WebViewCallBack) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        webViewCallBack.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        webViewCallBack.onPageFinished(url)
        Log.d("AAA", "onPageFinished: $url,$view")
        // Blank URLs and about:blank are skipped, so no script is injected into placeholder pages.
        if (!url.isNullOrBlank() && url != "about:blank") {
            (view as AcoCompatWebView).loadLocalBridgeJs()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?):
            Boolean {
        // Only WebViewCallBackExt callbacks may take over navigation; otherwise false lets WebView
        // load the URL.
        return when (webViewCallBack) {
            is WebViewCallBackExt -> webViewCallBack
                .shouldOverrideUrlLoading(request)
            else -> false
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // A null from the interceptor falls back to normal loading.
        return WebViewInterceptRequester.shouldInterceptRequest(request)
            ?: super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        webViewCallBack.onLoadError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceResponse?
    ) {
        // HTTP errors reuse onLoadError with a null error, so receivers must handle a null
        // WebResourceError.
        webViewCallBack.onLoadError(view, request, null)
    }
}
