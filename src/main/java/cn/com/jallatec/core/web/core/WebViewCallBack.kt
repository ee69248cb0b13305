/*
 * Callbacks a host implements to follow a WebView's loading progress, page start and finish, title
 * changes and load errors.
 */
package cn.com.jallatec.core.web.core

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface WebViewCallBack {
    fun onProgress(progress: Int)
    fun onPageStarted(url: String?)
    fun onUpdateTitle(title: String?)
    fun onPageFinished(url: String?)
    fun onLoadError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
}
