/*
 * Hosts a shared web view from WebViewManager inside a fragment and loads either a URL or an HTML
 * string taken from the arguments bundle. Page events are passed on to the host when it implements
 * WebViewCallBack. The web view is created on first access and registers the fragment as its
 * callback at that moment. The error view, error resource and progress height only take effect if
 * set before onViewCreated runs, because they are applied there. During a load, onLoadError flags
 * main-frame failures and onPageFinished uses that flag to show either the error layout or the web
 * view.
 */
package cn.com.jallatec.core.web.core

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
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import cn.com.jallatec.core.databinding.WebViewFragmentBinding
import com.blankj.utilcode.util.LogUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class WebViewFragment : Fragment(), WebViewCallBackExt {

    /**
     * 当前页面url
     */
    var currentUrl: String? = ""

    private var webViewCallBack: WebViewCallBack? = null
    private var url: String? = null
    private var htmlData: String? = null
    private var errorView: View? = null
    private var errorRes: Int? = null

    /**
     * Transparent background so the fragment's own layout shows through while the page has not
     * painted yet.
     */
    private val webView by lazy {
        WebViewManager.obtain(this).apply {
            setBackgroundColor(0)
            addWebViewCallBack(this@WebViewFragment)
        }
    }


    private var binding: WebViewFragmentBinding? = null

    /**
     * Set only by main-frame failures, cleared at each page start and after each finish, so it
     * describes one load at a time.
     */
    private var loadError: Boolean = false

    companion object {
        /**
         * The "url" key written here is read back in onCreate; newHtmlDataInstance uses
         * "html_data" instead, so each factory fills exactly one of the two fields.
         */
        fun newInstance(url: String?): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }

        fun newHtmlDataInstance(htmlData: String): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("html_data", htmlData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context that implements WebViewCallBack receives page events; with any other
        // host, events stop at this fragment.
        if (context is WebViewCallBack) {
            webViewCallBack = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        webViewCallBack = null
        webView.removeWebViewCallBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            url = getString("url")
            htmlData = getString("html_data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = WebViewFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val attributes = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Both factories set only one argument, so normally only one of these two loads runs.
        url?.apply {
            webView.loadUrl(this)
        }
        htmlData?.apply {
            webView.loadData(this, "text/html", "utf-8")
        }
        // The web view outlives the fragment's view (a detached tab comes back with a new view).
        (webView.parent as? ViewGroup)?.removeView(webView)
        binding?.webContent?.addView(webView, attributes)

        // A view given through setErrorView wins over a layout resource, and only the inflated
        // resource gets a click listener that retries the load.
        if (errorView != null) {
            binding?.errorLayout?.addView(errorView)
        } else if (errorRes != null) {
            layoutInflater.inflate(errorRes!!, binding!!.errorLayout, true).setOnClickListener {
                webView.reload()
            }
        }
        // The spinner is stopped at once and progress is shown by progressView instead; pulling to
        // refresh is only enabled while the error page is visible.
        binding?.root?.setOnRefreshListener {
            binding?.refreshLayout?.isRefreshing = false
            webView.reload()
        }

        // Reassigning layoutParams is what makes the view lay out again with the new height.
        progressHeight?.apply {
            binding?.progressView?.run {
                val params = layoutParams
                params?.height = this@apply
                layoutParams = params
            }
        }
    }

    //错误页面自定义
    fun setErrorView(view: View) {
        errorView = view
    }

    fun setErrorView(@LayoutRes res: Int) {
        errorRes = res
    }

    //进度条drawable
    fun setProgressDrawable(res: Int) {
        // Before onCreateView has run, binding is null and the drawable is silently ignored.
        if (binding?.progressView == null) return

        binding?.progressView?.progressDrawable = resources.getDrawable(res, null)
    }

    private var progressHeight: Int? = null

    //进度条高度
    fun setProgressHeight(height: Int) {
        progressHeight = height
    }

    fun reloadWebView() {
        webView.reload()
    }

    fun goBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            (context as? Activity)?.finish()
        }
    }

    /**
     * Besides answering, this navigates back in history when it returns true.
     */
    fun canGoBack(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Asks the page through "requireWebControl" and suspends until it replies: 1 means the page
     * handled it (true); 0 or a non-numeric reply falls back to web history; -1 finishes the
     * activity (false); any other number gives false.
     */
    suspend fun goBackAskWeb() = suspendCoroutine { continuation ->
        webView.sendExternalAction("requireWebControl") {
            when (it?.toIntOrNull()) {
                1 -> {
                    //true
                    LogUtils.d("BBBB")
                    continuation.resume(true)
                }
                0, null -> {
                    //false
                    LogUtils.d("AAAAA")
                    if (webView.canGoBack()) {
                        webView.goBack()
                        continuation.resume(true)
                    }else{
                        continuation.resume(false)
                    }
                }
                -1 -> {
                    //unhandle
                    LogUtils.d("CCCC")
                    activity?.finish()
                    continuation.resume(false)
                }
                else -> continuation.resume(false)
            }
        }
    }

    fun sendExternalAction(jsFunName: String, params: Any? = "", callBack: ((String?) -> Unit)?= null){
        webView.sendExternalAction(jsFunName, params, callBack)
    }

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        // When the host only implements WebViewCallBack, false lets the web view load the URL
        // itself.
        if (webViewCallBack is WebViewCallBackExt) {
            return (webViewCallBack as WebViewCallBackExt).shouldOverrideUrlLoading(request)
        }
        return false
    }

    override fun onPageStarted(url: String?) {
        currentUrl = url
        // Clearing here keeps an error from a previous page from hiding the new one.
        loadError = false
        webViewCallBack?.onPageStarted(url)
    }

    override fun onPageFinished(url: String?) {
        // For example, a failed main-frame request sets loadError, so this finish shows the error
        // layout, hides the web view and enables pull-to-refresh for a retry.
        if (loadError) {
            // 如果page加载失败 ---> 显示自定义错误页
            binding?.errorLayout?.visibility = View.VISIBLE
            webView.visibility = View.GONE
            binding?.refreshLayout?.isEnabled = true
        } else {
            // 如果page加载成功 ---> 显示原始webView内容
            binding?.errorLayout?.visibility = View.GONE
            webView.visibility = View.VISIBLE
            binding?.refreshLayout?.isEnabled = false
        }
        loadError = false
        // The finish event can arrive before progress reaches 100, so the host is only told once
        // loading is complete.
        if (webView.progress == 100) {
            webViewCallBack?.onPageFinished(url)
        }
    }

    override fun onLoadError(view: WebView?, request: WebResourceRequest?,error: WebResourceError?) {
        // Failures of subresources such as images do not switch to the error page.
        if (request != null && request.isForMainFrame) {
            loadError = true
        }
    }

    override fun onUpdateTitle(title: String?) {
        webViewCallBack?.onUpdateTitle(title)
    }

    override fun onProgress(progress: Int) {
        binding?.progressView?.run {
            setProgress(progress)
            // The bar stays visible for values below 100 and hides when the load completes.
            visibility = if (progress == 100) View.GONE else View.VISIBLE
        }
    }

}
