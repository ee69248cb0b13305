/*
 * Declares the abstract WebView contract that concrete containers implement. It covers attaching
 * and removing a callback, registering native APIs through a lambda with an INativeRegister
 * receiver, binding to a lifecycle, origin allow-list rules, calling a JavaScript function with an
 * optional string result callback, and enabling the cache.
 */
package com.eltera.acosdk.core.web.service

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.eltera.acosdk.core.web.WebViewCallBack

/**
 * Base WebView container exposing the native bridge API.
 */
abstract class AcoCompatWebContainer : WebView {
    /**
     * Mutable flag that starts false; nothing in this class reads it.
     */
    var isReusable: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    abstract fun addWebViewCallBack(webViewCallBack: WebViewCallBack)
    abstract fun removeWebViewCallBack()
    abstract fun registerNativeApi(nativeRegister: (INativeRegister.() -> Unit))
    abstract fun bindLifecycle(lifecycleOwner: LifecycleOwner)
    abstract fun isEmptyContainer(): Boolean

    abstract fun setAllowedOriginRules(allowedOriginRules: Set<String>)

    abstract fun sendExternalAction(jsFunName: String, params: Any? = "", callBack: ((String) -> Unit)? = null)
    abstract fun enableCache()
}
