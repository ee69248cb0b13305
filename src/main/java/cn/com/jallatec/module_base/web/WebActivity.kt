/*
 * Hosts a WebViewFragment under an optional action bar and forwards this activity's controls to
 * it. initView reads the title, URL and an optional PARAMS bundle from the intent extras, appends
 * those plus token and user fields to the URL's query, then adds the fragment with an error view
 * whose button reloads it. The WebViewCallBack page callbacks update the title and the right-hand
 * icon, and JsEventManager events can toggle the action bar. A back press first closes the loading
 * dialog, then lets the web page go back, and finishes the activity only if the page declines.
 */
package cn.com.jallatec.module_base.web

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import cn.com.jallatec.core.web.core.WebViewCallBack
import cn.com.jallatec.core.web.core.WebViewFragment
import cn.com.jallatec.core.web.event.JsEventManager
import cn.com.jallatec.lib_ui.UIConfig
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.lib_ui.ext.inVisible
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.ActivityWebBinding
import cn.com.jallatec.module_base.databinding.WebErrorViewBinding
import cn.com.jallatec.module_base.http.WebPage
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils

class WebActivity : BaseActivity<ActivityWebBinding>(), WebViewCallBack {
    private lateinit var fragment: WebViewFragment
    private lateinit var title: String;
    private var url:String? = null
    private var rightTitle:String? = null
    private var showActionBar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, so it starts the main-action
        // activity in a fresh, cleared task instead of restoring the web page.
        if (savedInstanceState != null) {
            val intent = Intent().apply {
                action = "cn.com.qualevel.main"
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setNavBarColor(this, Color.parseColor("#161920"))
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, false)

        intent?.extras?.let { bundle ->
            title = bundle.getString("title") ?: ""
            url = bundle.getString("url")
            // Query parameters, including token, userId and userAvatar, are added only when PARAMS
            // is present; otherwise the URL is used as given.
            if (bundle.getBundle("PARAMS") != null) {
                val params = bundle.getBundle("PARAMS")
                val builder = Uri.Builder()
                params?.let {
                    for (key in it.keySet()) {
                        builder.appendQueryParameter(key, it.getString(key))
                    }
                }
                builder.appendQueryParameter("token", appViewStore.token())
                    .appendQueryParameter("userId", currentUser(this)?.userId)
                    .appendQueryParameter("userAvatar", currentUser(this)?.avatarUrl)
                url += builder.build()?.query?.let { (if (url?.contains("?") == true) "&" else "?") + it } ?: ""
            }
            // getBoolean returns false when the key is missing, so extras without
            // "show_action_bar" hide the bar; the field's default of true holds only when there
            // are no extras.
            showActionBar = bundle.getBoolean("show_action_bar")
        }

        fragment = WebViewFragment.newInstance(url)
        val errorBinding = WebErrorViewBinding.inflate(layoutInflater, null, false)
        errorBinding.refreshButton.setOnClickListener {
            fragment.reloadWebView()
        }
        fragment.setErrorView(errorBinding.root)
        binding.actionBar.visibility = if (showActionBar) View.VISIBLE else View.GONE
        binding.mainTitle.text = title
        binding.navigationView.click {
            onBackPressed()
        }
        binding.imgRight.click {
            fragment.sendExternalAction("rightAction")
        }
        // The error view is set before the fragment is added, so it is in place for the first
        // load.
        supportFragmentManager.beginTransaction().add(binding.navWebHost.id, fragment).commit()
        launch({
            JsEventManager.instance.event.collect {
                LogUtils.i(it.methodName)
                if (it.methodName == "showNavigationBar") {
                    // The "show" parameter of a showNavigationBar event is read as a Boolean.
                    binding.actionBar.visibility = if (it.params?.get("show") as Boolean) View.VISIBLE else View.GONE
                }
            }
        })
    }

    override fun onBackPressed() {
        // While the loading dialog is up, back only closes it and does not navigate.
        if (loadingDialog.isShowing) {
            showDialog(false)
            return
        }

        launch({
            // goBackAskWeb runs inside launch, and the activity's own back handling runs only when
            // it returns false.
            if (!fragment.goBackAskWeb()) {
                super.onBackPressed()
            }
        })
    }

    override fun requireHideIME() = false

    override fun inflateBinding() = ActivityWebBinding.inflate(layoutInflater)


    override fun onPageStarted(url: String?) {
        Log.d("AAA",  "onPageStarted: $url")
    }



    override fun onPageFinished(url: String?) {
        Log.d("AAA", "onPageFinished: $url")
        // The right icon, whose click sends "rightAction" to the page, is shown only on CONTACT
        // pages whose URL lacks "isOfficial".
        if(url!!.contains(WebPage.CONTACT) && !url.contains("isOfficial")){
            binding.imgRight.visible()
        }else{
            binding.imgRight.inVisible()
        }
    }

    override fun onLoadError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        loadingDialog.dismiss()
    }

    override fun onUpdateTitle(title: String?) {
        // A title that contains "/#/" or "Webpage not available" is treated as invalid and
        // cleared.
        binding.mainTitle.text = if (title.isNullOrEmpty() || title.contains("/#/") || title.contains("Webpage not available")){
            ""  // 标题为空或无效时不显示
        } else {
            title
        }
    }

    override fun onProgress(progress: Int) {
        Log.d("AAA", "onProgress: $progress")
    }
    override fun getResources(): Resources {
        // Portrait mode scales resources to UIConfig.HEIGTH, and landscape mode scales them to
        // UIConfig.WIDTH.
        return if (ScreenUtils.isPortrait()) {
            AdaptScreenUtils.adaptHeight(super.getResources(), UIConfig.HEIGTH)
        } else {
            AdaptScreenUtils.adaptWidth(super.getResources(), UIConfig.WIDTH)
        }
    }
}
