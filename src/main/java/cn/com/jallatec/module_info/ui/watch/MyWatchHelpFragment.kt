/*
 * Displays the watch FAQ page in a WebView and shows a loading dialog until the page reports
 * progress. Links tapped inside the page do not load here; each one is handed to the router's web
 * screen.
 */
package cn.com.jallatec.module_info.ui.watch

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.BaseBindingFragment
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.databinding.MyWatchHelpFragmentBinding
import com.xiaojinzi.component.impl.Router

class MyWatchHelpFragment : BaseBindingFragment<MyWatchHelpFragmentBinding>() {

    /**
     * While the loading dialog is visible, Back only hides the dialog and consumes the event.
     * Otherwise it returns false.
     */
    override val backBlock: () -> Boolean = {
        if (isShowingDialog()) {
            showDialog(false)
            true
        } else {
            false
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // All setup, including loading the page, runs only when the activity bar and its title
        // view both exist.
        activityBar()?.let {
            it.mainTitle?.let { title ->
                title.visibility = View.VISIBLE
                title.text = getString(R.string.my_watch_faq)
                // JavaScript is enabled before loadUrl so the help page's scripts run on the first
                // load.
                binding.webView.settings.javaScriptEnabled = true
                showDialog(true)
                binding.webView.loadUrl(WebPage.WATCH_HELPER)
                binding.webView.webViewClient = object : WebViewClient() {
                    // Every navigation is opened through the router instead of this WebView
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest?,
                    ): Boolean {
                        request?.url?.let {
                            Router.withApi(RouterService::class.java)
                                .toWeb(requireContext(), it.toString())
                        }
                        // Returning true cancels every navigation in this WebView, including
                        // requests whose URL is null and are therefore not forwarded.
                        return true
                    }
                }
                binding.webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        // The dialog is hidden on the first progress callback of any value, not
                        // only when loading reaches 100.
                        showDialog(false)
                    }
                }
            }
        }
    }
}
