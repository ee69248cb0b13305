/*
 * Forwards page progress and title changes to a WebViewCallBack, asks the user before granting
 * geolocation to an origin, and takes over file-chooser requests. The location dialog is built
 * from the context given at construction, so that context must be able to host an AlertDialog.
 */
package cn.com.jallatec.core.web.core

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class CommonWebChromeClient(
    private val webViewCallBack: WebViewCallBack,
    private val context: Context,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        webViewCallBack.onProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        webViewCallBack.onUpdateTitle(title)
    }

    /**
     * js打印信息回调 console.debug或者console.log   console.info  console.warn   console.error
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * 定位：由用户决定该来源能否定位
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?,
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        if (callback != null) {
            // OK grants and cancel or dismissal denies; the false third argument means the choice
            // is not retained, so the prompt appears again on later requests.
            AlertDialog.Builder(context)
                .setMessage("$origin wants to use your location")
                .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                .setOnCancelListener { callback.invoke(origin, false, false) }
                .show()
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Returning true reports the chooser as handled here, and filePathCallback is only logged.
        Log.d("AAA", "onShowFileChooser: $filePathCallback")
        return true
    }
}
