/*
 * A WebView that lets page JavaScript call native APIs over one of two channels, chosen by
 * WebContainerManager.isUseWebkit. One is the webkit web-message listener, which replies through
 * JavaScriptReplyProxy. The other is the "NativeBridge" JavaScript interface, which replies by
 * evaluating bridge.callback. Each constructor reads the matching bridge script into jsPlugin for
 * loadLocalBridgeJs to inject, and incoming JSON requests are parsed into JsRequest, their params
 * reduced to one argument, and sent to dynamicApi or JSApiManager. Both channels check the page
 * origin against mAllowedOriginRules, and bindLifecycle registers the listener and ties resume,
 * pause and recycling to the host lifecycle.
 */
package com.eltera.acosdk.core.impl

import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebBackForwardList
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import cn.com.jallatec.core.web.core.WebViewDefaultSettings
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.utils.AnyAdapter
import com.eltera.acosdk.core.web.JsRequest
import com.eltera.acosdk.core.web.JsResponse
import com.eltera.acosdk.core.web.JsResult
import com.eltera.acosdk.core.web.WebContainerManager
import com.eltera.acosdk.core.web.WebViewCallBack
import com.eltera.acosdk.core.web.service.AcoCompatWebContainer
import com.eltera.acosdk.core.web.service.INativeRegister
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStream
import kotlin.coroutines.CoroutineContext

/**
 * The opt-in covers Moshi's reified adapter<T>() extension, which relies on the experimental
 * typeOf API.
 */
@OptIn(ExperimentalStdlibApi::class)
class AcoCompatWebView : AcoCompatWebContainer, LifecycleEventObserver,
    WebViewCompat.WebMessageListener, CoroutineScope {
    /**
     * MainScope runs on Dispatchers.Main under a SupervisorJob, so the coroutines launched by both
     * message paths run on the UI thread and are all stopped by cancel() in destroy.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Set only by registerNativeApi and consulted only in onPostMessage; callNativeAction always
     * goes to JSApiManager.
     */
    internal var dynamicApi: NativeBridge? = null
    val TAG = "AcoCompatWebView"

    constructor(context: Context) : super(context) {
        WebViewDefaultSettings.getInstance().setSettings(this)
        // runBlocking holds the constructing thread until the raw resource has been read on
        // Dispatchers.IO, so jsPlugin is already filled when the constructor returns.
        runBlocking {
            jsPlugin = convertStreamToString(if (WebContainerManager.isUseWebkit) {
                context.resources.openRawResource(R.raw.bridge_v2)
            }else {
                // In the legacy mode the interface is added here and again in onAttachedToWindow,
                // because onDetachedFromWindow removes it.
                addJavascriptInterface(this@AcoCompatWebView,"NativeBridge")
                context.resources.openRawResource(R.raw.bridge_v1)
            })
        }
    }

    /**
     * Same script choice and interface setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        WebViewDefaultSettings.getInstance().setSettings(this)
        runBlocking {
            jsPlugin = convertStreamToString(
                if (WebContainerManager.isUseWebkit){
                    context.resources.openRawResource(R.raw.bridge_v2)
                }else{
                    addJavascriptInterface(this@AcoCompatWebView,"NativeBridge")
                    context.resources.openRawResource(R.raw.bridge_v1)
                }
            )
        }
    }

    /**
     * Same script choice and interface setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        WebViewDefaultSettings.getInstance().setSettings(this)
        runBlocking {
            jsPlugin = convertStreamToString(
                if (WebContainerManager.isUseWebkit){
                    context.resources.openRawResource(R.raw.bridge_v2)
                }else{
                    addJavascriptInterface(this@AcoCompatWebView,"NativeBridge")
                    context.resources.openRawResource(R.raw.bridge_v1)
                }
            )
        }
    }


    override fun isEmptyContainer(): Boolean {
        // A null URL, an empty URL and exactly "about:blank" all count as empty.
        return url.isNullOrEmpty() || url == "about:blank"
    }

    /**
     * Written once by the constructor and never cleared, so the same script can be injected into
     * every new page.
     */
    internal var jsPlugin: String? = null

    /**
     * evaluateJavascript only affects the document that is loaded now, so this has to run again
     * for each new page; it does nothing while jsPlugin is null.
     */
    fun loadLocalBridgeJs() {
        jsPlugin?.let {
            evaluateJavascript(it, null)
            Log.d(TAG, "注入完成")
        }
    }

    internal suspend fun convertStreamToString(inputStream: InputStream) =
        withContext(Dispatchers.IO) {
            // use closes the reader, and with it the raw resource stream, even when readText
            // throws.
            val result = inputStream.bufferedReader().use(BufferedReader::readText)
            Log.d(TAG, "js准备完毕")
            result
        }

    override fun addWebViewCallBack(webViewCallBack: WebViewCallBack) {
        // Replaces any earlier clients; removeWebViewCallBack installs an empty WebViewClient
        // instead of null.
        webViewClient = CommonWebViewClient(webViewCallBack)
        webChromeClient = CommonWebChromeClient(webViewCallBack, context)
    }

    override fun removeWebViewCallBack() {
        webViewClient = object : WebViewClient() {}
        webChromeClient = null
    }

    override fun bindLifecycle(lifecycleOwner:LifecycleOwner) {
        // The origin rules are read once here, so setAllowedOriginRules has to run before
        // bindLifecycle to affect the listener's own filter; an empty set becomes the "*"
        // wildcard.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            try {
                WebViewCompat.addWebMessageListener(
                    this,
                    "NativeBridge",
                    mAllowedOriginRules.ifEmpty { setOf("*") },
                    this
                )
            }catch (th:Throwable){
                // A failure is logged and swallowed, which leaves the web-message channel
                // unregistered while the lifecycle binding below still happens.
                Log.d(TAG,"useWebkit: $th")
            }
        }
        // Only ComponentActivity and Fragment owners are accepted; any other owner throws after
        // the listener above has already been added.
        when (lifecycleOwner) {
            is ComponentActivity -> lifecycleOwner.lifecycle
            is Fragment -> lifecycleOwner.lifecycle
            else -> throw RuntimeException("context不是activity或者Fragment")
        }.addObserver(this)

    }
    /**
     * Looks at the view's context rather than at the owner given to bindLifecycle, so it finds an
     * activity directly or one wrapped in a MutableContextWrapper, and nothing else.
     */
    private fun unBindLifecycle(context: Context){
        if (context is ComponentActivity){
            context.lifecycle.removeObserver(this)
        }else if(context is MutableContextWrapper){
            if (context.baseContext is ComponentActivity){
                (context.baseContext as ComponentActivity).lifecycle.removeObserver(this)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onResume()
            }

            // Pausing on ON_STOP instead of ON_PAUSE keeps the page running while the host is
            // visible but not in front.
            Lifecycle.Event.ON_STOP -> {
                onPause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                (parent as? ViewGroup)?.removeView(this)
                WebContainerManager.recycle(this)
                unBindLifecycle(context)
            }

            else -> {}
        }
    }

    /**
     * When history starts with about:blank, that entry is not counted. With history [about:blank,
     * A, B] at index 2 this returns true, but at index 1 it returns false although super would
     * return true. An empty list gives a null first item and falls through to super.
     */
    override fun canGoBack(): Boolean {
        val backForwardList: WebBackForwardList = copyBackForwardList()
        var originalUrl = ""
        val item = backForwardList.getItemAtIndex(0)
        if (item != null) {
            originalUrl = item.originalUrl ?: ""
        }
        val currentIndex: Int = backForwardList.currentIndex
        Log.d("WebView", "originalUrl: $originalUrl, currentIndex: $currentIndex")
        return if (originalUrl.contains("about:blank")) {
            // 如果 about:blank 存在于 BackForwardList 的第一个位置，需要忽略它
            currentIndex > 1 && super.canGoBack()
        } else {
            super.canGoBack()
        }
    }

    override fun sendExternalAction(
        jsFunName: String,
        params: Any?,
        callBack: ((String) -> Unit)?
    ) {
        // Nothing is sent when the feature is missing or the view has no URL; the current URL,
        // parsed as-is, becomes the target origin.
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.POST_WEB_MESSAGE)) return
        val message: Map<String, Any?> = mapOf(
            "callBackName" to jsFunName, "params" to params
        )
        val url:String = url?:return
        // A Moshi instance with no added adapters, so params must be values its built-in adapters
        // can write.
        val json = Moshi.Builder().build().adapter<Map<*,*>>(Map::class.java).toJson(message)
        WebViewCompat.postWebMessage(this, WebMessageCompat(json), Uri.parse(url))
    }

    //JavaScriptReplyProxy这个接口，代表当前这条消息可以回传给JS函数的接口。如果想多次回传，请保存好这个接口，这个接口将一直生效。
    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy
    ) {
        Log.d("AcoCompatWebView", "Received message from WebView: ${message.data}")
        // sourceOrigin is checked again here, on top of the filter given to addWebMessageListener.
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) return
        if (!isAllowedOrigin(sourceOrigin.toString())) return
        // runCatching logs any exception thrown while parsing or dispatching instead of letting it
        // reach the scope.
        launch {
            runCatching {
                message.data?.run {
                    val request = Moshi.Builder()
                        .add(AnyAdapter())
                        .build().adapter<JsRequest>()
                        .fromJson(this)
                    request?.apply {
                        // The params map is reduced to one argument.
                        // {"simpleParameter":5,"callBackName":"cb"} gives 5, and
                        // {"callBackName":"cb"} gives null. {"a":1} gives the whole map, and so
                        // does {"a":1,"callBackName":"cb"}, callBackName included.
                        val p = params?.run {
                            if (containsKey("simpleParameter")) {
                                get("simpleParameter")
                            } else {
                                if (keys.size != 1) {
                                    params
                                } else {
                                    if (!containsKey("callBackName")) {
                                        params
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                        // A dynamically registered API takes priority over one with the same name
                        // in JSApiManager.
                        if (dynamicApi?.isRegistered(apiName) == true) {
                            //调用动态注册的native api
                            val result = dynamicApi?.dispatch(apiName, p)
                            // With no callBackName, or a null result, the coroutine ends without
                            // sending any reply.
                            val jsFunName = params?.get("callBackName") as String?
                            if (jsFunName == null || result == null) return@launch
                            when (result) {
                                is JsResult.Single -> {
                                    // A single result is sent once, marked done; a null data field
                                    // sends nothing.
                                    result.data?.copy(done = true)?.let {
                                        replyMessage(replyProxy, jsFunName, it)
                                    }
                                }
                                is JsResult.Stream -> {
                                    // collect suspends on the main scope and forwards each item
                                    // marked not done, then a closing JsResponse(200) marked done.
                                    // If the flow throws, the closing message is skipped and
                                    // onFailure logs the error.
                                    result.flow.collect{
                                        replyMessage(replyProxy, jsFunName,it.copy(done = false))
                                    }
                                    replyMessage(replyProxy, jsFunName, JsResponse(200, done = true))
                                }
                            }
                        }else{
                            //调用native api
                            JSApiManager.instance
                                .executeCommand(
                                    apiName,
                                    (if (context is MutableContextWrapper) (context as MutableContextWrapper).baseContext else context),
                                    p
                                ) { response ->
                                val jsFunName = params?.get("callBackName") as String?
                                if (jsFunName == null || response == null) return@executeCommand
                                // The JSApiManager reply carries the raw response under
                                // "response", unlike the JsResponse sent by replyMessage for
                                // dynamic APIs.
                                val message: Map<String, Any?> = mapOf(
                                    "callBackName" to jsFunName,
                                    "response" to response
                                )
                                val json = Moshi.Builder().build().adapter(Map::class.java)
                                    .toJson(message)
                                replyProxy.postMessage(json)
                            }
                        }
                    }
                }
            }.onFailure {
                Log.d("AcoCompatWebView", "onPostMessage: $it")
            }
        }
    }

    // JS通过NativeBridge接口调用native api，结果经bridge.callback回传
    @JavascriptInterface
    fun callNativeAction(jsParams:String?){
        // JavascriptInterface methods are called on a WebView background thread; launching on the
        // main scope moves the work to the UI thread, where reading url is allowed. Errors are
        // only printed.
        launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            // A null URL gives a null origin, which passes only when the rules are empty or
            // contain "*".
            if (!isAllowedOrigin(url)) return@launch
            jsParams?.let{ json ->
                val request = Moshi.Builder().add(AnyAdapter()).build().adapter<JsRequest>().fromJson(json)
                request?.run {
                    val p = params?.run {
                        if (containsKey("simpleParameter")) {
                            get("simpleParameter")
                        } else {
                            if (keys.size != 1) {
                                params
                            } else {
                                if (!containsKey("callBackName")) {
                                    params
                                } else {
                                    null
                                }
                            }
                        }
                    }
                    JSApiManager.instance
                        .executeCommand(
                            apiName,
                            (if (context is MutableContextWrapper) (context as MutableContextWrapper).baseContext else context),
                            p
                        ) { response ->
                        val jsFunName = params?.get("callBackName") as String?
                        if (jsFunName == null || response == null) return@executeCommand
                        // Maps, lists and JsResponse are turned into JSON. Other values are tried
                        // with Moshi and, if that throws, kept as-is, so their toString() is what
                        // the page receives.
                        val result: Any = when(response){
                            is Map<*, *>, is List<*>, is JsResponse -> Moshi.Builder().build().adapter(
                                Any::class.java).toJson(response)
                            is String, Int, Float, Double -> response
                            else -> {
                                try {
                                    Moshi.Builder().build().adapter(Any::class.java).toJson(response)
                                }catch (_:Exception){
                                    response
                                }

                            }
                        }
                        // post runs the callback on the UI thread whatever thread executeCommand
                        // calls back on.
                        post {
                            evaluateJavascript(
                                "javascript:bridge.callback('${escapeJsString(jsFunName)}','${escapeJsString(result.toString())}')",
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    // 转义JS单引号字符串中的特殊字符
    private fun escapeJsString(value: String): String {
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; for example a'b becomes a\'b. U+2028 and U+2029 are escaped because they
        // end a line in older JavaScript string literals.
        return value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")
    }

    /**
     * Wraps data under "response" next to callBackName, the same shape the page receives from the
     * JSApiManager path.
     */
    internal fun replyMessage(
        replyProxy: JavaScriptReplyProxy,
        jsFunName: String?,
        data: JsResponse
    ) {
        val message: Map<String, Any?> = mapOf(
            "callBackName" to jsFunName, "response" to data
        )
        val json = Moshi.Builder().build().adapter<Map<*,*>>(Map::class.java).toJson(message)
        replyProxy.postMessage(json)
    }

    /**
     * An empty set means all origins are allowed, both in bindLifecycle and in isAllowedOrigin.
     */
    private var mAllowedOriginRules: Set<String> = setOf()
    override fun setAllowedOriginRules(allowedOriginRules: Set<String>) {
        mAllowedOriginRules = allowedOriginRules
    }

    // 调用方页面的来源是否在允许的来源规则内（未设置规则时同WebMessageListener，允许所有来源）
    private fun isAllowedOrigin(pageUrl: String?): Boolean {
        val origin = pageUrl?.let(::originOf)
        return mAllowedOriginRules.ifEmpty { setOf("*") }.any { it == "*" || it == origin }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the legacy mode the interface is added again on every attach, to match its removal on
        // detach.
        if (!WebContainerManager.isUseWebkit) {
            addJavascriptInterface(this, "NativeBridge")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeJavascriptInterface("NativeBridge")
    }

    override fun enableCache() {
        // Only sets up WebViewInterceptRequester with the application; nothing in this class calls
        // it.
        WebViewInterceptRequester.init(AcoMobileSdk.application)
    }

    override fun destroy() {
        // The scope is cancelled first so pending bridge coroutines stop before the WebView is
        // torn down.
        cancel()
        removeJavascriptInterface("NativeBridge")
        super.destroy()
    }

    override fun registerNativeApi(nativeRegister: (INativeRegister) -> Unit) {
        // Each call builds a new NativeBridge and replaces the old one, so APIs registered by an
        // earlier call are no longer found.
        val nativeBridge = NativeBridge()
        nativeRegister(nativeBridge)
        dynamicApi = nativeBridge
    }
}

// 页面地址的来源（scheme://host[:port]），即来源规则所比较的形式
internal fun originOf(url: String): String = Uri.parse(url).run { "$scheme://$authority" }
