/*
 * Shows HTML fragments inside a WebView that wraps each fragment in a fixed page template and
 * routes link clicks elsewhere. The view registers itself as a lifecycle observer on construction,
 * sets up JavaScript, its WebViewClient and the "bridge" object in onCreate, and unregisters in
 * onDestroy. Content goes through loadDataWithBaseURL, which stores the isResize and isLightText
 * flags and then wraps the data with beautifyWebView. Page script can call bridge.resize to set
 * the view height, and onPageFinished re-measures the view when isResize is set.
 */
package cn.com.jallatec.module_base.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.lib_ui.ext.height
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.Router

class RichTextWebView : WebView, DefaultLifecycleObserver {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var isRichText = false

    var mUrlLocationCallBack: ((Uri?) -> Boolean)? = null

    private var isResize = true

    private var isLightText = true

    init {
        // Adding an observer to a lifecycle that is already created or later replays onCreate
        // straight away, so the settings below are applied even when the host is past creation.
        LifecycleUtils.lifecycle(this.context).addObserver(this)
        isRichText = true
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val location = request?.url
                // The callback returns true to say it handled the link; null or false sends the
                // URL to the router's web page instead.
                if (mUrlLocationCallBack?.invoke(location) != true) {
                    Router.withApi(RouterService::class.java).toWeb(context, location.toString(), isRichText = isRichText)
                }
                // Returning true every time means this WebView never navigates away from the
                // loaded fragment itself.
                return true
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                if (isResize) {
                    // UNSPECIFIED specs with size 0 let the view measure to its own preferred size
                    // with no parent limit.
                    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    view?.measure(widthMeasureSpec, heightMeasureSpec)
                }
            }
        }
        // Exposes this view to page script as "bridge", so script can call resize below.
        addJavascriptInterface(this, "bridge")
    }

    fun addUrlLocationCallBack(block: (location: Uri?) -> Boolean) {
        mUrlLocationCallBack = block
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing the observer here drops the lifecycle's reference to this view once the host is
        // destroyed.
        LifecycleUtils.lifecycle(context).removeObserver(this)
        super.onDestroy(owner)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?) {
        // Uses whatever isResize and isLightText were last stored, or the defaults of true if none
        // were.
        super.loadDataWithBaseURL(baseUrl, beautifyWebView(data), mimeType, encoding, historyUrl)
    }

    fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?,
        isResize: Boolean = true,
        isLightText: Boolean = true
    ) {
        this.isResize = isResize
        this.isLightText = isLightText
        // Calls super directly rather than the override above, so the content is wrapped exactly
        // once.
        super.loadDataWithBaseURL(baseUrl, beautifyWebView(data), mimeType, encoding, historyUrl)
    }

    private fun beautifyWebView(content: String): String {
        // The viewport meta blocks zoom, and the 6px spacer paragraph sits above the content; with
        // isLightText false the extra rule "div{color: white}" is added, making the content text
        // white.
        return """
            <html><header>
            <meta name="viewport" content="width=device-width,initial-scale=1.0,maximum-scale=1.0, user-scalable=0">
            <style>
            a{
                color: #2FEDD9;
            }
            ${if (isLightText) "" else "div{color: white}"}
            html,body,span{
                margin: 0;padding: 0;
            }
            p,span{
            word-wrap: break-word;
            word-break: break-word;
            overflow: hidden;
            }
            </style>
            </header>
            <body>
            <div>
            <p style="height: 6px;">&nbsp;</p>
            $content
            </div>
            </body>
            </html>
        """.trimIndent()
    }

    @JavascriptInterface
    fun resize(height: Int) {
        // Posting runs the height change on the UI thread, since script-bridge calls do not arrive
        // on it.
        post {
            // Scales CSS pixels to device pixels, e.g. height 300 at density 2.0 gives 600.
            this.height((height.toFloat() * resources.displayMetrics.density).toInt())
        }
    }
}
