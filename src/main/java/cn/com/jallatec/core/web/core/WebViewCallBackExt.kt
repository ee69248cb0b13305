/*
 * Adds a hook that decides whether a requested URL load is overridden.
 */
package cn.com.jallatec.core.web.core

import android.webkit.WebResourceRequest

interface WebViewCallBackExt : WebViewCallBack {
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean
}
