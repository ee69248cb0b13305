/*
 * Hosts a WebViewFragment for a payment page and reports the outcome to the launching activity.
 * onCreate loads the content passed in the "data" extra, and the fragment calls back into this
 * activity for navigation events. Each navigation is checked against the PayConfig return URLs. A
 * match sets RESULT_OK with a PayStatus extra and closes the screen, and backing out of the first
 * page reports Cancel.
 */
package cn.com.jallatec.wallet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import cn.com.jallatec.core.entity.PayStatus
import cn.com.jallatec.core.web.core.WebViewCallBackExt
import cn.com.jallatec.core.web.core.WebViewFragment
import com.blankj.utilcode.util.LogUtils

class PayActivity:AppCompatActivity(),WebViewCallBackExt {

    private lateinit var fragment:WebViewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("data")
        setContentView(R.layout.activity_pay)
        // The !! throws if the "data" extra is absent, so the launching intent has to carry it.
        fragment = WebViewFragment.newHtmlDataInstance(url!!)
        supportFragmentManager.beginTransaction().add(R.id.nav_web_host,fragment).commit()

    }

    override fun onUpdateTitle(title: String?) {

    }

    override fun onPageStarted(url: String?) {

    }

    /**
     * Always returns false, so the WebView keeps loading the URL; a match with a return URL still
     * finishes the activity with its status.
     */
    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        LogUtils.d(request?.url.toString())
        val intent = Intent()
        if (matchesReturnUrl(request?.url, PayConfig.successReturnUrl)){
            intent.putExtra("payStatus",PayStatus.Success)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }else if (matchesReturnUrl(request?.url, PayConfig.failReturnUrl)){
            intent.putExtra("payStatus",PayStatus.Fail)
            setResult(Activity.RESULT_OK,intent)
            finish()
        } else if (matchesReturnUrl(request?.url, PayConfig.cancelReturnUrl)){
            intent.putExtra("payStatus",PayStatus.Cancel)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        return false
    }

    private fun matchesReturnUrl(url: Uri?, returnUrl: String): Boolean {
        if (url == null) return false
        val expected = Uri.parse(returnUrl)
        return expected.scheme.equals(url.scheme, ignoreCase = true) &&
                expected.host.equals(url.host, ignoreCase = true) &&
                expected.port == url.port &&
                expected.path == url.path
    }

    override fun onPageFinished(url: String?) {

    }

    override fun onLoadError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

    }

    override fun onProgress(progress: Int) {

    }

    override fun onBackPressed() {
        // The screen ends only when the fragment has no page to go back to; the launching intent
        // is reused as the result, with its URI grant flags removed.
        if (!fragment.canGoBack()){
            intent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.removeFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra("payStatus",PayStatus.Cancel)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }
}
