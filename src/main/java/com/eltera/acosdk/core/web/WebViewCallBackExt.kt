package com.eltera.acosdk.core.web

import android.webkit.WebResourceRequest

/**
 * 扩展事件回调
 */
interface WebViewCallBackExt : WebViewCallBack {
    /**
     * 拦截页面跳转，返回true表示拦截
     */
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean

}
