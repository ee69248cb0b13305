/*
 * Hosts a shared web container and loads either a URL or an inline HTML string, both taken from
 * the fragment arguments. Container events come back through this fragment's own
 * WebViewCallBackExt2 methods. It updates its progress bar and error layout, then forwards each
 * event to the attached host, but only if the host implements WebViewCallBack. A loadError flag
 * links the events: onPageStarted clears it, onLoadError sets it for main-frame failures, and
 * onPageFinished reads it to choose between the page and the error layout. Error view and progress
 * height settings are read only in onViewCreated, so they must be set before the view is created.
 */
package com.eltera.acosdk.core.web

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import cn.com.jallatec.core.databinding.WebViewFragmentBinding
import com.eltera.acosdk.core.impl.originOf
import com.eltera.acosdk.core.web.service.AcoCompatWebContainer

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class WebViewFragment : Fragment(), WebViewCallBackExt2 {

    /**
     * Null until onCreateView, so the safe calls on it do nothing before the view exists.
     */
    private var binding: WebViewFragmentBinding? = null
    private var url: String? = null
    private var htmlData: String? = null
    private var webViewCallBack: WebViewCallBack? = null
    private var errorView: View? = null
    private var errorRes: Int? = null
    private var progressHeight: Int? = null
    /**
     * Set only by main-frame load errors, then read and reset in onPageFinished.
     */
    private var loadError = false
    /**
     * Last URL reported by onPageStarted; it starts as an empty string.
     */
    var currentUrl: String? = ""

    /**
     * Built on first access, using the url read in onCreate. With a URL, only that URL's origin
     * may call native APIs. With HTML data or a null url, the rule is "*".
     */
    private val webContainer: AcoCompatWebContainer by lazy {
        WebContainerManager.obtain(requireContext(), true, this)
            .apply {
                // 只有所加载页面的来源能调用native api（html数据没有来源，不限）
                setAllowedOriginRules(this@WebViewFragment.url?.let { setOf(originOf(it)) } ?: setOf("*"))
                enableCache()
                addWebViewCallBack(this@WebViewFragment)
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host becomes the event receiver only if it implements WebViewCallBack; the extended
        // interfaces are checked separately, at each call.
        if (context is WebViewCallBack) {
            webViewCallBack = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        webViewCallBack = null
        webContainer.removeWebViewCallBack();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            url = getString("url")
            htmlData = getString("html_data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater passed in.
        binding = WebViewFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the fragment root by the keyboard's bottom inset, for example 800 px while the
        // keyboard shows and 0 once it hides, so the page stays above it. The insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(webContainer) { _, insets ->
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                view.setPadding(0, 0, 0, imeHeight)
            } else {
                view.setPadding(0, 0, 0, 0)
            }
            insets
        }
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // If both a url and HTML data were supplied, both loads are issued and the HTML load comes
        // last.
        url?.run {
            webContainer.loadUrl(this)
        }
        htmlData?.run {
            webContainer.loadData(this, "text/html", "utf-8")
        }
        (webContainer.parent as? ViewGroup)?.removeView(webContainer)
        binding?.webContent?.addView(webContainer, params)
        // errorView takes precedence over errorRes, and only the inflated resource gets
        // click-to-reload.
        if (errorView != null) {
            binding?.errorLayout?.addView(errorView)
        } else if (errorRes != null) {
            // With attachToRoot set to true, inflate returns errorLayout itself, so the click
            // listener goes on the whole error layout.
            layoutInflater.inflate(errorRes!!, binding!!.errorLayout, true)
                .setOnClickListener {
                    webContainer.reload()
                }
        }
        // Pull-to-refresh hides the spinner at once and reloads; onPageFinished enables refresh
        // only while the error layout is showing.
        binding?.root?.setOnRefreshListener {
            binding?.refreshLayout?.isRefreshing = false
            webContainer.reload()
        }
        // The height is in pixels and is applied only here.
        progressHeight?.run {
            val params = binding?.progressView?.layoutParams
            params?.height = this
            binding?.progressView?.layoutParams = params
        }
    }

    fun setErrorView(errorView: View) {
        this.errorView = errorView
    }

    fun setErrorView(errorRes: Int) {
        this.errorRes = errorRes
    }

    /**
     * Takes effect immediately, but does nothing if the view has not been created yet.
     */
    fun setProgressDrawable(drawableRes: Int) {
        binding?.progressView?.progressDrawable =
            resources.getDrawable(drawableRes, null)
    }

    fun setProgressHeight(progressHeight: Int) {
        this.progressHeight = progressHeight
    }


    fun reloadWebView() {
        webContainer.reload()
    }

    /**
     * Steps back in web history if possible; otherwise it finishes the host when the context is an
     * Activity.
     */
    fun goBack() {
        if (webContainer.canGoBack()) {
            webContainer.goBack()
            return
        }
        if (context is Activity) {
            (context as Activity).finish()
        }
    }

    /**
     * Goes back one history entry when it can and reports whether it did; false means nothing
     * changed.
     */
    fun canGoBack() : Boolean{
        if (webContainer.canGoBack()) {
            webContainer.goBack()
            return true
        }
        return false
    }

    /**
     * 询问 web 端是否处理返回：1 表示 web 已处理，-1 关闭页面，无结果或 0 时由 WebView 自行返回
     */
    suspend fun goBackAskWeb(): Boolean = suspendCoroutine { continuation ->
        webContainer.sendExternalAction("requireWebControl", callBack = { result ->
            val code = result?.toIntOrNull()
            when (code) {
                // null covers a missing or non-numeric reply such as "abc"; in that case, and for
                // 0, native back navigation is tried, and true means it went back.
                null, 0 -> {
                    if (webContainer.canGoBack()) {
                        webContainer.goBack()
                        continuation.resume(true)
                    } else {
                        continuation.resume(false)
                    }
                }

                1 -> {
                    continuation.resume(true)
                }

                -1 -> {
                    // -1 closes the host activity and resumes with false; any other code, such as
                    // 2, resumes with false and does nothing.
                    activity?.finish()
                    continuation.resume(false)
                }

                else -> continuation.resume(false)
            }
        })
    }

    /**
     * 调用 web 端方法
     */
    fun sendExternalAction(
        jsFunName: String,
        params: Any? = "",
        callBack: ((result: String?) -> Unit)? = null
    ) {
        webContainer.sendExternalAction(jsFunName, params, callBack)
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // Only WebViewCallBackExt hosts can intercept navigation; a host that implements
        // WebViewCallBackExt2 alone is not asked.
        if (webViewCallBack is WebViewCallBackExt) {
            return (webViewCallBack as WebViewCallBackExt).shouldOverrideUrlLoading(request)
        }
        return false
    }

    override fun onPageStarted(url: String?) {
        currentUrl = url
        // Clears the flag so an error from the previous page does not carry over.
        loadError = false
        webViewCallBack?.onPageStarted(url)
    }

    override fun onPageFinished(url: String?) {
        // After a main-frame error, the error layout replaces the web view and pull-to-refresh is
        // enabled.
        if (loadError) {
            binding?.errorLayout?.visibility = View.VISIBLE
            webContainer.visibility = View.GONE
            binding?.refreshLayout?.isEnabled = true
        } else {
            binding?.errorLayout?.visibility = View.GONE
            webContainer.visibility = View.VISIBLE
            binding?.refreshLayout?.isEnabled = false
        }
        loadError = false
        // The host is told only when progress has reached 100, so earlier finish events are not
        // forwarded.
        if (webContainer.getProgress() == 100) {
            webViewCallBack?.onPageFinished(url)
        }
    }

    override fun onLoadError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Failed subresources such as images or scripts do not put the page into the error state.
        request?.takeIf { it.isForMainFrame }?.run {
            loadError = true
        }
    }

    override fun onUpdateTitle(title: String?) {
        webViewCallBack?.onUpdateTitle(title)
    }

    override fun onProgress(progress: Int) {
        binding?.progressView?.run {
            setProgress(progress)
            // The bar shows at 45, for example, and hides at 100.
            visibility = if (progress == 100) View.GONE else View.VISIBLE
        }
        webViewCallBack?.onProgress(progress)
    }

    override fun onWindowCreate(url: String?) {
        // Only WebViewCallBackExt2 hosts receive new-window requests; for other hosts the request
        // is dropped.
        if (webViewCallBack is WebViewCallBackExt2) {
            (webViewCallBack as WebViewCallBackExt2).onWindowCreate(url)
        }
    }

    companion object {
        /**
         * A null url stores a null argument, so nothing loads and the origin rule falls back to
         * "*".
         */
        fun newInstance(url: String?): WebViewFragment {
            val args = Bundle()
            args.putString("url", url)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }

        fun newHtmlDataInstance(htmlData: String): WebViewFragment {
            val args = Bundle()
            args.putString("html_data", htmlData)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
