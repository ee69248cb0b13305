/*
 * Keeps a small pool of web containers, each with a MutableContextWrapper context so it can be
 * moved between Contexts. init stores the Application and adds one container at the next
 * main-thread idle. obtain takes a pooled container only when reuse is true and points it at the
 * caller's Context. recycle clears it and points it back at the Application. It then pools
 * reusable containers up to the cap and destroys the rest. init must run first, since appContext
 * is lateinit.
 */
package com.eltera.acosdk.core.web

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.eltera.acosdk.core.web.service.AcoCompatWebContainer
import com.eltera.acosdk.core.web.service.AcoCompatWebContainerFactory
import java.util.ArrayDeque
import java.util.ServiceLoader
import kotlin.jvm.JvmStatic

object WebContainerManager {

    private lateinit var appContext: Application

    private val webContainerCache = ArrayDeque<AcoCompatWebContainer>(MAX_CAPACITY)

    private const val MAX_CAPACITY = 4

    var isUseWebkit: Boolean = true
        internal set


    private val factory: AcoCompatWebContainerFactory by lazy {
        // Uses the first factory registered with ServiceLoader; first() throws if none is
        // registered.
        ServiceLoader.load(AcoCompatWebContainerFactory::class.java).first()
    }

    fun init(application: Application) {
        this.appContext = application
        preCreateIfNeeded()
    }

    private fun preCreateIfNeeded() {
        // Adds nothing if a container is already pooled, for example after a recycle.
        if (webContainerCache.isNotEmpty()) return

        // 在主线程空闲时注册
        Looper.myQueue().addIdleHandler {
            webContainerCache.add(createWebView(MutableContextWrapper(appContext)))
            false // false 表示只执行一次
        }
    }

    @JvmStatic
    fun obtain(context: Context, reuse: Boolean = false, lifecycleOwner: LifecycleOwner? = null): AcoCompatWebContainer {
        val webView = if (!reuse) {
            createWebView(MutableContextWrapper(appContext))
        } else {
            // Falls back to a new container when the pool is empty.
            webContainerCache.pollFirst() ?: createWebView(MutableContextWrapper(appContext))
        }
        // The cast relies on the factory keeping the passed wrapper as the container's context.
        val wrapper = webView.context as MutableContextWrapper
        wrapper.baseContext = context
        resetWebView(webView)

        // recycle reads this flag to choose between pooling and destroying.
        webView.isReusable = reuse

        lifecycleOwner?.let {
            webView.bindLifecycle(it)
        }
        return webView
    }

    // 回收
    @JvmStatic
    fun recycle(webView: AcoCompatWebContainer) {
        // 清除状态
        webView.apply {
            stopLoading()
            loadUrl("about:blank")
            clearHistory()
            removeAllViews() // 很重要！清除 WebView 关联的显示布局
            removeJavascriptInterface("NativeBridge")
            (context as? MutableContextWrapper)?.baseContext = appContext
        }
        if (webView.isReusable.not()) {
            webView.destroy()
            return
        }
        // The pool holds at most MAX_CAPACITY containers; a fifth reusable one is destroyed.
        if (webContainerCache.size < MAX_CAPACITY) {
            webContainerCache.addLast(webView)
        } else {
            webView.destroy()
        }
    }

    private fun createWebView(context: Context): AcoCompatWebContainer {
        return factory.create(context)
    }

    private fun resetWebView(webView: AcoCompatWebContainer) {
        webView.stopLoading()
        webView.clearHistory()
    }
}
