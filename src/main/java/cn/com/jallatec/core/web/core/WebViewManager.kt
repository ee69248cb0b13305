/*
 * Keeps a pool of up to four BaseWebView instances so pages can open without the cost of creating
 * a WebView. init stores the Application and fills the pool through an idle handler. obtain takes
 * a pooled view or builds a new one, points its MutableContextWrapper at the caller's context and
 * binds the view to that lifecycle. recycle stops and blanks the view, points it back at the
 * Application, and then either returns it to the pool or destroys it. init must run before the
 * other calls, and the ArrayDeque has no locking.
 */
package cn.com.jallatec.core.web.core

import com.eltera.acosdk.core.impl.WebViewInterceptRequester
import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.util.ArrayDeque

import kotlinx.coroutines.cancelChildren

/**
 * Web容器
 * 复用Webview，提前预创建WebView并缓存
 */
object WebViewManager {
    //webview缓存池，最多存储4个Webview
    private val webViewCache = ArrayDeque<BaseWebView>(MAX_CAPACITY)

    /**
     * A const is inlined at compile time, so the pool initializer above can use it even though it
     * is declared later.
     */
    private const val MAX_CAPACITY = 4

    private lateinit var appContext: Application

    //创建webview，参数是context
    private fun createWebView(context: Context): BaseWebView {
        return BaseWebView(context)
    }

    //初始化
    fun init(application: Application) {
        this.appContext = application
        WebViewInterceptRequester.init(application)
        prepare()
    }

    /**
     * 提前预创建webview
     */
    @JvmStatic
    fun prepare() {
        // Schedules at most one creation, and only when the pool is empty; the handler returns
        // false, so it runs once, at the next idle moment of the calling thread's Looper.
        if (webViewCache.isEmpty()) {
            //空闲时创建webview
            Looper.myQueue().addIdleHandler {
                //把WebView塞进缓存池
                webViewCache.push(createWebView(MutableContextWrapper(appContext)))
                false
            }
        }
    }

    //通过fragment获取webview对象，从缓存池中取出，初始化一次后就让webview驻留在app内存中
    @JvmStatic
    fun obtain(fragment: Fragment): BaseWebView {
        val webView: BaseWebView
        if (webViewCache.isEmpty()) {
            // 缓存为空，重新创建
            webViewCache.push(createWebView(MutableContextWrapper(appContext)))
            webView = webViewCache.pop()
        } else {
            webView = webViewCache.pop()
            // recycle removed the bridge, so a pooled view gets it back here; a newly created view
            // is not given it in this method.
            webView.addJavascriptInterface(webView, "NativeBridge")
        }
        //使用MutableContextWrapper代替ApplicationContext作为上下文存储到webview
        (webView.context as MutableContextWrapper).apply { baseContext = fragment.requireContext() }
        webView.clearHistory()
        //绑定生命周期并恢复
        webView.bindLifecycle(fragment)
        webView.resumeTimers()
        return webView
    }

    //获取webview
    @JvmStatic
    fun obtain(activity: FragmentActivity): BaseWebView {
        // Captured before the push, so a freshly created view counts as not pooled and skips the
        // bridge re-add.
        val pooled = webViewCache.isNotEmpty()
        if (webViewCache.isEmpty()) {
            webViewCache.push(createWebView(MutableContextWrapper(appContext)))
        }
        val webView = webViewCache.pop()
        if (pooled) {
            webView.addJavascriptInterface(webView, "NativeBridge")
        }
        (webView.context as MutableContextWrapper).apply { baseContext = activity }
        webView.clearHistory()
        //绑定生命周期并恢复
        webView.bindLifecycle(activity)
        webView.resumeTimers()
        return webView
    }

    /**
     * 回收复用webview
     */
    @JvmStatic
    fun recycle(webView: BaseWebView) {
        try {
            //取消内部悬挂的协程
            webView.coroutineContext.cancelChildren()

            webView.pauseTimers()
            webView.stopLoading()
            webView.removeJavascriptInterface("NativeBridge")
            webView.removeAllViews()
            (webView.parent as? ViewGroup)?.removeView(webView)

            (webView.context as? MutableContextWrapper)?.apply { baseContext = appContext }
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
        } catch (e: Exception) {
            // 忽略回收异常，仍在 finally 中放回缓存池或销毁
        } finally {
            // The pool holds at most four views: with four already pooled, a fifth recycled view
            // is destroyed, and contains stops a view recycled twice from being pooled twice.
            if (webViewCache.size < MAX_CAPACITY) {
                if (!webViewCache.contains(webView)) {
                    webViewCache.push(webView)
                }
            } else {
                webView.destroy()
            }
        }
    }

}
