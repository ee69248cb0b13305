package com.eltera.acosdk.core.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * 事件回调
 */
interface WebViewCallBack {
    /**
     * 页面开始加载
     */
    fun onPageStarted(url: String?)

    /**
     * 页面加载完成
     */
    fun onPageFinished(url: String?)

    /**
     * 加载失败
     */
    fun onLoadError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    )

    /**
     * 页面进度更新
     */
    fun onProgress(progress: Int)

    /**
     * 页面标题回调
     */
    fun onUpdateTitle(title: String?)

    /**
     *  文件选择器
     */
    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
    }
}
