package cn.com.jallatec.module_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * A page of the app that shows one web address; subclasses say which through [url]. Links open
 * inside the same view.
 */
open class WebFragment : Fragment() {

    open val url: String
        get() = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as WebView).loadUrl(url)
    }

    override fun onDestroyView() {
        (view as? WebView)?.destroy()
        super.onDestroyView()
    }
}
