/*
 * Android WebView that exposes itself to page scripts as NativeBridge and passes their calls to
 * native code. Each constructor applies the shared default settings, registers the bridge object
 * and reads the raw bridge script on an IO coroutine. CommonWebViewClient injects that script when
 * a page starts. Calls from the page arrive in callNativeAction, are emitted on jsEvent and are
 * also dispatched through JSApiManager, whose result goes back through bridge.callback.
 * addWebViewCallBack attaches the callbacks, bindLifecycle ties resume, pause and recycling to a
 * host lifecycle, and destroy cancels the coroutine scope that all this work runs in.
 */
package cn.com.jallatec.core.web.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.core.R
import cn.com.jallatec.core.utils.JsonUtil
import cn.com.jallatec.core.web.model.JsRequest
import cn.com.jallatec.core.web.model.JsResponse
import com.squareup.moshi.Moshi
import java.io.IOException
import java.io.InputStream
import java.util.Scanner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled", "RestrictedApi")
class BaseWebView : WebView, LifecycleEventObserver, CoroutineScope {

    /**
     * Main-dispatcher scope behind coroutineContext, so launch calls in this class run on the main
     * thread unless a dispatcher is given; destroy cancels it.
     */
    private val scope = MainScope()

    constructor(context: Context) : super(context) {
        WebViewDefaultSettings.getInstance().setSettings(this)
        addJavascriptInterface(this, "NativeBridge")
        // Reading the script off the main thread leaves jsPlugin null until this finishes; the
        // other two constructors repeat the same three steps.
        launch(Dispatchers.IO) {
            val inputStream = this@BaseWebView.context.resources.openRawResource(R.raw.bridge)
            jsPlugin = convertStreamToString(inputStream)
        }
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        WebViewDefaultSettings.getInstance().setSettings(this)
        addJavascriptInterface(this, "NativeBridge")
        launch(Dispatchers.IO) {
            val inputStream = this@BaseWebView.context.resources.openRawResource(R.raw.bridge)
            jsPlugin = convertStreamToString(inputStream)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        WebViewDefaultSettings.getInstance().setSettings(this)
        addJavascriptInterface(this, "NativeBridge")
        launch(Dispatchers.IO) {
            val inputStream = this@BaseWebView.context.resources.openRawResource(R.raw.bridge)
            jsPlugin = convertStreamToString(inputStream)
        }
    }

    /**
     * Holds the full bridge script text once the constructor's IO read completes, and is null
     * before that.
     */
    private var jsPlugin: String? = null

    /**
     * webView回调
     */
    fun addWebViewCallBack(webViewCallBack: WebViewCallBack) {
        // Both clients share the one callback object, and each call replaces any clients set
        // before.
        webViewClient = CommonWebViewClient(webViewCallBack)
        webChromeClient = CommonWebChromeClient(webViewCallBack, context)
    }

    /**
     * 解绑定回调
     */
    fun removeWebViewCallBack() {
        // An empty client restores default loading, which drops the bridge injection and request
        // interception that CommonWebViewClient adds.
        webViewClient = object : WebViewClient() {}
        webChromeClient = null
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * 生命周期绑定到web容器
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Only an activity or a fragment is accepted; any other owner throws before an observer is
        // added.
        val lifecycle = when (lifecycleOwner) {
            is FragmentActivity -> {
                lifecycleOwner.lifecycle
            }

            is Fragment -> {
                lifecycleOwner.lifecycle
            }

            else -> {
                throw RuntimeException("context不是activity或者Fragment")
            }
        }
        lifecycle.addObserver(this)
    }

    /**
     * 解绑定Activity生命周期
     */
    private fun unBindingLifecycle(context: Context) {
        when (context) {
            is FragmentActivity -> {
                context.lifecycle.removeObserver(this)
            }

            is MutableContextWrapper -> {
                val baseContext = context.baseContext
                when (context.baseContext) {
                    is FragmentActivity -> {
                        (baseContext as FragmentActivity).lifecycle.removeObserver(this)
                    }

                    else -> {
                        throw RuntimeException("context不是activity或者Fragment")
                    }
                }
            }

            else -> {
                throw RuntimeException("context不是activity或者Fragment")
            }
        }
    }

    /**
     * Back navigation is allowed only when the default check passes and checkH5 ends as 1.
     * Example: index 0 is a local data: HTML page and the current index is 1, so step one gives 0,
     * step two keeps 0 and step three gives 0, and the local start page cannot be returned to. At
     * index 2 the result is 1. If the start page is an ordinary URL, step three sets 1 at any
     * index.
     */
    override fun canGoBack(): Boolean {
        val webBackForwardList = copyBackForwardList()
        val startPage = webBackForwardList.getItemAtIndex(0)?.originalUrl
        var checkH5 = if (webBackForwardList.currentIndex > 1) 1 else 0 // 当前页在起始页之后
        checkH5 = checkH5 and if (startPage?.contains("data:text/html;charset=utf-8") == true) 1 else 0 // 起始页是本地H5
        checkH5 = checkH5 or if (startPage != null && !startPage.contains("data:text/html;charset=utf-8")) 1 else 0 // 起始页是网页

        return super.canGoBack() && checkH5 != 0
    }

    /**
     * Page requests parsed in callNativeAction are emitted here with no replay or buffer, so emit
     * waits for active collectors and a request sent while none collect is dropped.
     */
    internal val jsEvent by lazy {
        MutableSharedFlow<JsRequest>()
    }

    /**
     * 接收处理H5 Api调用
     */
    @JavascriptInterface
    fun callNativeAction(jsParams: String?) {
        // Page scripts call this off the main thread; launching in the main scope moves the work
        // there, and parse or dispatch exceptions are printed rather than thrown.
        launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            // jsApi flow处理调用
            jsParams?.let {
                // The same JSON string is parsed again for the legacy path below, so each request
                // reaches both the flow and JSApiManager.
                val request = Moshi.Builder().build().adapter(JsRequest::class.java).fromJson(it)
                request?.let {
                    jsEvent.emit(it)
                }
            }

            // legacy 回调处理调用
            jsParams?.let { it ->
                val request = JsonUtil.moshi.adapter(JsRequest::class.java).fromJson(it)
                request?.let {
                    val params: Map<String, Any?>? = request.param
                    val paramObj: Any? = params?.let {
                        // Example: {"simpleParameter":5,"callBackName":"cb"} passes 5,
                        // {"callBackName":"cb"} passes null, and any other map is passed whole,
                        // callBackName included.
                        when {
                            it.containsKey("simpleParameter") -> it["simpleParameter"]
                            it.keys.size == 1 && it.containsKey("callBackName") -> null
                            else -> params
                        }
                    }

                    // A MutableContextWrapper is unwrapped so the command gets its base context;
                    // the lambda receives the command's result.
                    JSApiManager.getInstance().executeCommand(
                        request.apiName,
                        when (context) {
                            is MutableContextWrapper -> (context as MutableContextWrapper).baseContext
                            else -> context
                        },
                        paramObj
                    ) { result ->
                        val callBackName: String? = params?.get("callBackName") as String?
                        var resultStr = result
                        // A result is sent back only when the page named a callback and the result
                        // is non-null. Maps, Lists and JsResponse become JSON text, Strings pass
                        // unchanged, and other types are tried as JSON, keeping the raw value if
                        // conversion throws.
                        if (callBackName != null && resultStr != null) {
                            when {
                                result is Map<*, *> || result is List<*> || result is JsResponse -> {
                                    resultStr = JsonUtil.moshi.adapter(Any::class.java)
                                        .toJson(result)
                                }

                                result is String || result == Int || result == Float || result == Double -> {
                                    // do nothing if the result is a String
                                }

                                else -> {
                                    // try converting to js object, keep the raw result if that fails
                                    val jsonString: Any? = try {
                                        JsonUtil.moshi.adapter(Any::class.java).toJson(result)
                                    } catch (e: Exception) {
                                        resultStr
                                    }
                                    resultStr = jsonString
                                }
                            }

                            // post runs the evaluation on the view's UI thread, and jsString
                            // quotes both arguments, giving a call such as
                            // bridge.callback('cb','{"a":1}').
                            post {
                                evaluateJavascript(
                                    "javascript:bridge.callback" + "(" + jsString(callBackName) + "," + jsString(resultStr) + ")",
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载bridge
     */
    fun loadLocalBridgeJs() {
        // Does nothing while jsPlugin is still null, so the script is injected only after the
        // constructor's read has finished.
        jsPlugin?.let {
            evaluateJavascript(it, null)
        }
    }

    /**
     * 读本地bridge.js
     */
    private fun convertStreamToString(inputStream: InputStream): String {
        var output = ""
        return try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty stream leaves output empty.
            val s: Scanner = Scanner(inputStream, "UTF-8").useDelimiter("\\A")
            if (s.hasNext()) output = s.next()
            inputStream.close()
            output
        } catch (ignored: IOException) {
            ignored.printStackTrace()
            output
        }
    }

    /**
     * Wraps value in single quotes as a JavaScript literal, escaping backslashes first so the
     * later escapes are not doubled. Example: a'b becomes 'a\'b', and null becomes 'null'.
     */
    private fun jsString(value: Any?): String = "'" + value.toString().replace("\\", "\\\\")
        .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'"

    /**
     * 调用H5 Api
     */
    fun sendExternalAction(
        jsFunName: String,
        params: Any? = "",
        callBack: ((String?) -> Unit)? = null,
    ) {
        // Maps and Lists are sent as JSON text and other values through toString; jsString quotes
        // either, so the page function gets one string argument. Example: ("show", mapOf("a" to
        // "b")) runs javascript:show('{"a":"b"}'), and the default params give show('').
        val callParams = if (params is Map<*, *> || params is List<*>) {
            Moshi.Builder().build().adapter(Any::class.java).toJson(params)
        } else {
            params
        }
        // The callback gets the evaluation's result as a JSON string on the UI thread.
        evaluateJavascript("javascript:" + jsFunName + "(" + jsString(callParams) + ")") {
            callBack?.invoke(it)
        }
    }

    /**
     * 响应生命周期事件
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Pause is tied to ON_STOP rather than ON_PAUSE, so the page keeps running while the host
        // is paused but still visible.
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_STOP -> onPause()
            Lifecycle.Event.ON_DESTROY -> {
                // Removing the observer before recycling keeps the destroyed owner from holding on
                // to this view.
                source.lifecycle.removeObserver(this)
                WebViewManager.recycle(this)
            }

            else -> {}
        }
    }

    override fun destroy() {
        // Cancelling the scope stops a pending script read and any running callNativeAction work
        // before the WebView is torn down.
        cancel()
        removeJavascriptInterface("NativeBridge")
        super.destroy()
    }
}
