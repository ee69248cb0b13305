/*
 * Loads content into an Android WebView, either handing a URL or HTML data straight to it or first
 * fetching the page over HTTP(S) in a background task and passing the fetched body in. The public
 * entry points set the load mode and an optional base URL, then startLoading configures the
 * WebView, checks reachability and starts a PageFetchTask. That task's doInBackground picks its
 * work by mode and follows redirects, and its onPostExecute picks the WebView load call by mode.
 * Both inner classes share the loader's webView, connection, loadMode and listener, and they
 * report progress and failures to the optional listener.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal.webView

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.AsyncTask
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Locale

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreInitializer
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultPapa
import my.com.elnefen.SSMobileWalletCore.internal.WebViewHandlerCallback
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * One instance drives one WebView and keeps at most one fetch task, because each new load cancels
 * and replaces the previous task.
 */
internal class WebViewLoader {
    /**
     * Both URLs are matched exactly in shouldOverrideUrlLoading, and navigation to either one is
     * handed to the listener instead of the WebView.
     */
    private val returnUrl: String
    private val cancelUrl: String
    private var baseUrl: String? = null
    private var webView: WebView? = null
    /**
     * Holds the most recent connection opened by doInBackground, replaced on each redirect, so
     * that cancelPending can disconnect it.
     */
    private var connection: HttpURLConnection? = null
    private var listener: WebViewHandlerCallback? = null
    /**
     * With this default, the content passed in is treated as a URL to fetch, and the fetched body
     * is loaded as data; doInBackground may switch loadByData to this mode.
     */
    private var loadMode: LoadMode = LoadMode.loadByDataWithBaseURL

    init {
        returnUrl = StringDecoder.copyValueOf("", 101)
        cancelUrl = StringDecoder.copyValueOf("", 100)
    }

    /**
     * Each mode decides what doInBackground returns and which WebView call onPostExecute makes:
     * local HTML and URL load the content string as a URL, loadByData loads the content itself as
     * data, and loadByDataWithBaseURL fetches the URL and loads the response body.
     */
    enum class LoadMode {
        loadByLocalHTML, loadByURL, loadByData, loadByDataWithBaseURL
    }

    private var fetchTask: PageFetchTask? = null

    /**
     * Switches to local mode when the lowercased content contains the decoded marker; otherwise
     * the current mode and any stored baseUrl are kept from earlier calls, not reset.
     */
    fun loadContent(content: String, webView: WebView) {
        val lowerContent = content.lowercase(Locale.getDefault())
        if (lowerContent.contains(StringDecoder.copyValueOf("", 54))) {
            loadMode = LoadMode.loadByLocalHTML
        }
        startLoading(content, webView)
    }

    /**
     * Stores baseUrl before starting, so passing null clears a base URL set by an earlier call.
     */
    fun loadWithBaseUrl(content: String, baseUrl: String?, webView: WebView, loadMode: LoadMode) {
        try {
            this.baseUrl = baseUrl
            this.loadMode = loadMode
            startLoading(content, webView)
        } catch (e: WalletFaultPapa) {
        }
    }

    fun cancel() {
        cancelPending()
    }

    fun getListener(): WebViewHandlerCallback? {
        return this.listener
    }

    fun setListener(listener: WebViewHandlerCallback?) {
        this.listener = listener
    }

    fun getLoadMode(): LoadMode {
        return this.loadMode
    }

    fun setLoadMode(loadMode: LoadMode) {
        this.loadMode = loadMode
    }

    /**
     * Stops the task first, then the connection, then notifies the listener; the listener is told
     * the connection closed even when nothing was pending.
     */
    private fun cancelPending() {
        if (fetchTask != null) {
            if (!fetchTask!!.isCancelled) {
                fetchTask!!.cancel(true)
            }
        }
        if (connection != null) {
            // Disconnecting may block, so it is done off the calling thread
            val thread = Thread {
                try {
                    connection!!.disconnect()
                } catch (e: WalletFaultPapa) {
                }
            }
            thread.start()
        }
        if (listener != null) {
            listener!!.webViewHandlerDidCloseConnection()
        }
    }

    /**
     * Set the listener before calling this, because the reachability failure and the
     * open-connection event are reported synchronously inside this method.
     */
    private fun startLoading(content: String, webView: WebView) {
        this.webView = webView
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.defaultTextEncodingName = StringDecoder.copyValueOf("", 60)

	    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // A chrome client already set by the caller is kept; a plain one is added only when none
        // is present.
        if (webView.webChromeClient == null) {
            webView.webChromeClient = WebChromeClient()
        }

        // The client is always replaced, so page events on this WebView reach this loader's
        // listener.
        webView.webViewClient = LoaderWebViewClient()

        // Local HTML skips the reachability check. When checkNetworkReachability returns non-null,
        // the load is abandoned and no task starts; without a listener it returns silently.
        if (loadMode != LoadMode.loadByLocalHTML) {
            if (AndroidDeviceUtil.checkNetworkReachability() != null) {
                if (listener != null) {

                    val sdkError = SSError(
                        StringDecoder.copyValueOf("", 75),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 39),
                        null,
                        null,
                        null,
                        null
                    )

                    listener!!.webViewHandlerDidLoadFailed(webView, sdkError)
                }
                return
            }
        }

        if (listener != null) {
            listener!!.webViewHandlerDidOpenConnection()
        }

        // A cancelled AsyncTask runs onCancelled instead of onPostExecute, so the old task can no
        // longer push its result into the WebView.
        if (fetchTask != null) {
            if (!fetchTask!!.isCancelled) {
                fetchTask!!.cancel(true)
            }
            fetchTask = null
        }

        fetchTask = PageFetchTask()

        // The new task's baseUrl is already null, so it is only copied when one is stored.
        if (baseUrl != null) {
            fetchTask!!.baseUrl = baseUrl
        }

        // The content becomes strings[0] in doInBackground.
        fetchTask!!.execute(content)
    }

    /**
     * Reads the resource one byte at a time and decodes the buffer with the platform default
     * charset; a null context gives null, and an IOException returns whatever bytes were read
     * before it.
     */
    private fun readRawResource(activity: Context?, resourceId: Int): String? {
        if (activity == null) return null
        val inputStream = activity.resources.openRawResource(resourceId)
        val byteArrayOutputStream = ByteArrayOutputStream()
        var i: Int
        try {
            i = inputStream.read()
            while (i != -1) {
                byteArrayOutputStream.write(i)
                i = inputStream.read()
            }

            inputStream.close()
        } catch (e: IOException) {
        }
        return byteArrayOutputStream.toString()
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread; url ends up
     * holding the last URL requested after redirects, and baseUrl is set by startLoading.
     */
    private inner class PageFetchTask : AsyncTask<String?, Void?, String?>() {
        var url: String? = null
        var baseUrl: String? = null

        /**
         * A null or empty result, or a missing webView, falls through to the failure report below.
         * getLoadMode reads the outer mode, which doInBackground may have changed.
         */
        protected override fun onPostExecute(result: String?) {
            if (result != null && result.isNotEmpty() && webView != null) {
                when (getLoadMode()) {
                    LoadMode.loadByLocalHTML, LoadMode.loadByURL -> {
                        // In these modes url is the content string passed to the task, unchanged.
                        webView!!.loadUrl(url!!)
                        return
                    }

                    LoadMode.loadByData -> {
                        webView!!.settings.javaScriptEnabled = true

                        // Cookies, including third-party ones for this WebView, are enabled before
                        // the data is loaded.
                        val cookieManager = CookieManager.getInstance()
                        cookieManager.setAcceptThirdPartyCookies(webView, true)
                        cookieManager.setAcceptCookie(true)
                        cookieManager.acceptCookie()

                        webView!!.loadData(result,
                            StringDecoder.copyValueOf("", 68), StringDecoder.copyValueOf("", 43))
                        return
                    }

                    LoadMode.loadByDataWithBaseURL -> {
                        // This baseUrl is the task's own field; when it is absent, the last
                        // fetched URL serves as base so that relative links in the body resolve
                        // against it.
                        if (baseUrl != null) {
                            webView!!.loadDataWithBaseURL(baseUrl, result,
                                StringDecoder.copyValueOf("", 25), StringDecoder.copyValueOf("", 14), null)
                            return
                        }

                        webView!!.loadDataWithBaseURL(url, result,
                            StringDecoder.copyValueOf("", 81), StringDecoder.copyValueOf("", 55), null)

                        return
                    }
                }
            }
            // Reached only when no load branch returned.
            if (listener != null) {
                val sdkError = SSError(StringDecoder.copyValueOf("", 16),
                    SSErrorType.SSErrorTypeApplication,
                    StringDecoder.copyValueOf("", 21),
                    null,
                    null,
                    null,
                    null)

                listener!!.webViewHandlerDidLoadFailed(webView, sdkError)
            }
        }

        /**
         * Returns the string to load, or null on failure; any exception, such as a malformed URL
         * or an I/O error, is logged at debug level and yields null.
         */
        override fun doInBackground(vararg strings: String?): String? {
            // Remaining redirects that may still be followed
            var count = 5
            val content: String?
            try {
                url = strings[0]

                if (loadMode == LoadMode.loadByLocalHTML) {
                    // A single space rather than an empty string, so that onPostExecute's
                    // non-empty check passes and loadUrl runs.
                    content = " "
                    return content
                }
                if (loadMode == LoadMode.loadByData) {
                    if (baseUrl != null) {
                        // The outer mode is changed, so onPostExecute calls loadDataWithBaseURL
                        // with this base and the content as data; the change also stays for later
                        // loads on this loader.
                        loadMode = LoadMode.loadByDataWithBaseURL;
                    }
                    content = url
                    return content
                }
                if (loadMode == LoadMode.loadByURL) {
                    content = url
                    return content
                }
                if (loadMode == LoadMode.loadByDataWithBaseURL) {
                    // Each pass opens a fresh connection for url: a 200 response returns the body,
                    // a 3xx response replaces url from the header and loops, and any other code
                    // returns null. Trace: count goes 5, 4, 3, 2, 1 on the first five redirects,
                    // and on the sixth redirect tmp is 0, so null is returned.
                    while (true) {
                        val urlObj = URL(url)
                        // The previous pass's connection is closed before a new one replaces it.
                        if (connection != null) {
                            connection!!.disconnect()
                            connection = null
                        }
                        val protocol = urlObj.protocol.lowercase(Locale.getDefault())

                        // A dedicated SSL setup is used when the SDK settings enable it
                        if (protocol == StringDecoder.copyValueOf("", 116) &&
                                WalletCoreInitializer.getSettings()!!.isSslBypassEnabled) {

                            // This replaces the process-wide default SSL socket factory of
                            // HttpsURLConnection before the connection is opened, so this
                            // connection and every later one use it.
                            SslSetup.installTrustManager()

                            val httpSConnection = urlObj.openConnection() as HttpsURLConnection
                            // This is the platform default verifier, captured once for all
                            // instances.
                            httpSConnection.hostnameVerifier = SslSetup.hostnameVerifier
                            connection = httpSConnection
                        }
                        else {
                            connection = urlObj.openConnection() as HttpURLConnection
                        }

                        // 60 000 ms bounds only the connect step.
                        connection!!.setConnectTimeout(60000)
                        connection!!.connect()

                        val responseCode = connection!!.responseCode
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            if (connection!!.getInputStream() != null) {
                                val inputStream = connection!!.getInputStream()
                                content = StringFormatUtil.inputStreamToString(inputStream)
                                return content
                            }
                            return null
                        }

                        if (responseCode >= 300 && responseCode < 400) {
                            // When the header is missing, url becomes null, the next URL
                            // constructor throws, and the handler below returns null.
                            url = connection!!.getHeaderField(StringDecoder.copyValueOf("", 92))
                            val tmp = count--
                            if (tmp <= 0) {
                                return null
                            }
                        }
                        else {
                            return null
                        }
                    }
                }
            } catch (ex: Exception) {
                // Logging happens only when a logger exists and has debug enabled; otherwise the
                // failure is silent apart from the null result.
                if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isDebugEnabled) {
                    SdkRuntime.getLogger()!!.debug("$ex")
                }
            }
            return null
        }
    }

    /**
     * Installed by startLoading on every load; it forwards page lifecycle events and the two
     * special URLs to the listener.
     */
    private inner class LoaderWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (listener != null) {
                listener!!.webViewHandlerDidStartLoad(view)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (listener != null) {
                listener!!.webViewHandlerDidFinishLoad(view)
            }
        }

        /**
         * The numeric error code becomes the SSError's third argument, and the failing URL and
         * description are not passed on.
         */
        override fun onReceivedError(view: WebView, i: Int, str: String, str2: String) {
            super.onReceivedError(view, i, str, str2)
            if (listener != null) {
                val sdkError = SSError(StringDecoder.copyValueOf("", 116),
                    SSErrorType.SSErrorTypeApplication,
                    i.toString(),
                    null,
                    null,
                    null,
                    null)

                listener!!.webViewHandlerDidLoadFailed(view, sdkError)
            }
        }

        /**
         * Returning true stops the WebView from loading the URL itself. Without a listener this
         * always returns false, so even the return and cancel URLs load normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView, str: String): Boolean {
            if (listener != null &&
                    (str == cancelUrl || str == returnUrl)) {
                listener!!.webViewHandlerOverrideUrlLoading(view, str)
                return true
            }
            return false
        }

    /**
     * Leaves the decision to the base WebViewClient, which cancels the load; only WalletFaultPapa
     * is caught.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        try {
            super.onReceivedSslError(view, handler, error)
        } catch (e: WalletFaultPapa) {
        }
        }
    }

    /**
     * Shared by every loader instance, so the socket factory it installs applies across all of
     * them.
     */
    companion object SslSetup {
        val hostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

        /**
         * Each call builds a new SSL context for the decoded protocol name; if any step throws,
         * the exception is swallowed and the previous default factory stays in place.
         */
        private fun installTrustManager() {
            val trustAllCerts = arrayOf<TrustManager>(AcceptAllTrustManager())

            try {
                val sslContext = SSLContext.getInstance(StringDecoder.copyValueOf("", 89))
                sslContext.init(null, trustAllCerts, SecureRandom())
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
            } catch (e: Exception) {

            }
        }

        /**
         * Every check is delegated to the platform's default X509 trust manager, built lazily from
         * the system keystore by passing a null KeyStore, so its verdicts match the platform's.
         */
        class AcceptAllTrustManager : X509TrustManager {
            private val platformTrustManager: X509TrustManager by lazy {
                val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                factory.init(null as KeyStore?)
                factory.trustManagers.filterIsInstance<X509TrustManager>().first()
            }

            @Throws(CertificateException::class)
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                // Client certificate chains are checked by the platform trust manager
                platformTrustManager.checkClientTrusted(chain, authType)
            }
            @Throws(CertificateException::class)
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                // Server certificate chains are checked by the platform trust manager
                platformTrustManager.checkServerTrusted(chain, authType)
            }
            /**
             * Reports the same issuers as the platform trust manager.
             */
            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return platformTrustManager.acceptedIssuers
            }
        }
    }
}
