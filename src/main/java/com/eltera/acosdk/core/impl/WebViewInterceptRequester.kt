/*
 * Serves static WebView resources, such as images, styles, scripts, JSON and fonts, through a
 * disk-cached OkHttp client so that repeat loads can be answered from the cache. init must be
 * called with the Application first, because the cache directory and the client are built lazily
 * from it; until then shouldInterceptRequest returns null and the WebView loads the resource
 * itself. An eligible request is replayed with its method and headers, and only a 200 response is
 * wrapped as a WebResourceResponse.
 */
package com.eltera.acosdk.core.impl

import android.app.Application
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

/* webview 拦截请求,缓存静态资源
* */
object WebViewInterceptRequester{
    private lateinit var appContext: Application
    private val webViewResourceCacheDir by lazy {
        File(appContext.cacheDir, "web_cache")
    }

    /**
     * The cache is capped at 600 × 1024 × 1024 bytes (600 MiB), and because redirects are not
     * followed, a 3xx response reaches the code check and is handed back to the WebView.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cache(Cache(webViewResourceCacheDir, 600L * 1024 * 1024))
            .followRedirects(false)
            .followSslRedirects(false)
            .addNetworkInterceptor(webViewCacheInterceptor)
            .build()
    }

    private val webViewCacheInterceptor: Interceptor get() {
        return Interceptor { chain ->
            chain.proceed(chain.request()).newBuilder()
                .removeHeader("pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "max-age=${60 * 60 * 24 * 30}")
                .build()
        }
    }
    private fun getChuckerInterceptor(application: Application): Interceptor {
        return ChuckerInterceptor.Builder(application)
            .collector(ChuckerCollector(application))
            .maxContentLength(250000L)
            .alwaysReadResponseBody(true)
            .build()
    }

    fun init(application: Application) {
        appContext = application
    }
    fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        // The match covers the whole URL string, including the query.
        val isMine = request.url.toString().contains("acotech")
        if (::appContext.isInitialized && !isMine && canCacheResource(request)) {
            return getHttpResource(request)
        }
        return null
    }
    private fun getHttpResource(webResourceRequest: WebResourceRequest): WebResourceResponse? {
        try {
            val requestBuilder: Request.Builder =
                Request.Builder().url(webResourceRequest.url.toString())
                    .method(webResourceRequest.method, null)
            val headers = webResourceRequest.requestHeaders
            if (headers != null && headers.isNotEmpty()) {
                for (entry in headers.entries) {
                    requestBuilder.addHeader(entry.key, entry.value)
                }
            }
            val request: Request = requestBuilder.build()
            // execute is synchronous, so the caller waits for either the cache or the network.
            val response = okHttpClient.newCall(request).execute()
            if (response.code != 200) {
                response.close()
                return null
            }
            val body = response.body
            if (body != null) {
                // The header value is passed on as-is, including any parameters such as a charset.
                val contentType = response.header(
                    "content-type",
                    body.contentType()?.type
                )
                // The charset comes from the body's media type and defaults to utf-8 when none is
                // declared.
                val contentEncoding = body.contentType()?.charset()?.name() ?: "utf-8"
                val headers = response.headers
                val headerMap: MutableMap<String, String> = mutableMapOf()
                // Headers repeated under one name collapse to the last value.
                headers.forEach {
                    headerMap[it.first] = it.second
                }

                var reasonPhrase = response.message
                // An empty message, which OkHttp gives for HTTP/2, is replaced with OK because
                // setStatusCodeAndReasonPhrase rejects an empty phrase.
                if (reasonPhrase.isBlank()) {
                    reasonPhrase = "OK"
                }

                // The body stream stays open here, because the WebView reads it after this method
                // returns.
                val webResourceResponse = WebResourceResponse(
                    contentType,
                    contentEncoding,
                    body.byteStream()
                )
                webResourceResponse.responseHeaders = headerMap
                webResourceResponse.setStatusCodeAndReasonPhrase(response.code, reasonPhrase)
                return webResourceResponse
            }
        } catch (e: Throwable) {
            // Any failure ends in null, so the WebView fetches the resource on its own.
            e.printStackTrace()
        }
        return null
    }

    private fun canCacheResource(webRequest: WebResourceRequest): Boolean {
        // The extension is the text after the last dot in the path, and the comparison is
        // case-sensitive; for example, /img/logo.PNG and /api/list both fail, the latter because
        // without a dot the whole path is compared.
        val extension = webRequest.url.path?.substringAfterLast('.')
        return extension == "gif" ||
                extension == "jpeg" ||
                extension == "jpg" ||
                extension == "png" ||
                extension == "svg" ||
                extension == "webp" ||
                extension == "css" ||
                extension == "js" ||
                extension == "json" ||
                extension == "eot" ||
                extension == "otf" ||
                extension == "ttf"
    }
}
