/*
 * Passes browser-side WebView events to a WebViewCallBack. Progress, title and file-chooser
 * requests are forwarded as they arrive. Geolocation prompts are answered through a dialog shown
 * on the supplied Context. Popup windows are caught by a throwaway child WebView, and its first
 * navigation is reported through WebViewCallBackExt2 instead of being shown.
 */
package com.eltera.acosdk.core.impl

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Message
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.eltera.acosdk.core.web.WebViewCallBack
import com.eltera.acosdk.core.web.WebViewCallBackExt2

class CommonWebChromeClient(private val webViewCallBack: WebViewCallBack, private val context: Context) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        webViewCallBack.onProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        webViewCallBack.onUpdateTitle(title)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Every dialog path answers the callback, including cancel, and passes retain false so the
        // choice is not kept beyond this request.
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        // 由用户决定该来源能否定位
        AlertDialog.Builder(context)
            .setMessage("$origin wants to use your location")
            .setPositiveButton(android.R.string.ok) { _, _ -> callback?.invoke(origin, true, false) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.invoke(origin, false, false) }
            .setOnCancelListener { callback?.invoke(origin, false, false) }
            .show()
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        Log.d("AAA", "onShowFileChooser: " + filePathCallback)
        // Returning true tells WebView the request is handled, so the callback owner must
        // eventually answer filePathCallback.
        webViewCallBack.onShowFileChooser(filePathCallback, fileChooserParams)
        return true
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        if (view != null) {
            // The transport carries the new window's WebView back to the page that opened it.
            val transport = resultMsg?.obj as WebView.WebViewTransport
            val childView = WebView(view.context).apply {
                // 设置目标链接的触发
                webViewClient = object : WebViewClient() {
                    // The child never loads content. The target URL goes to an Ext2 callback if
                    // there is one, and the child is destroyed through a post on the parent rather
                    // than inside its own callback.
                    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                        request?.let {
                            it.url?.toString()?.let { url ->
                                if (webViewCallBack is WebViewCallBackExt2) {
                                    webViewCallBack.onWindowCreate(url)
                                }
                            }
                        }
                        webView?.let { wv -> view.post { wv.destroy() } }
                        return true
                    }
                }
            }
            // Handing over the child and sending the message lets the popup's navigation reach the
            // client above.
            transport.webView = childView
            resultMsg?.sendToTarget()
        }
        // True is returned even when view is null, in which case no child window is supplied.
        return true
    }
}
