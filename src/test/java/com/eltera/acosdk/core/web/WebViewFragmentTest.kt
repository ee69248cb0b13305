package com.eltera.acosdk.core.web

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.com.jallatec.core.R
import com.eltera.acosdk.common.EnvInternalConfig
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.impl.AcoCompatWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ui.LocalServer

/**
 * The vehicle SDK's web container as an app uses it: prepareWeb, its WebViewFragment on a page,
 * and a call of the page's bridge script that reaches a native method and answers the page.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    @Test
    fun pageCallReachesANativeMethodAndItsAnswerComesBack() {
        val webView = openPage()

        val js = callGetPlatform(webView, "cb_1")
        assertTrue(js, js.startsWith("javascript:bridge.callback('cb_1','{\"code\":200,"))
        assertTrue(js, js.contains("\"platform\":\"Android\""))
    }

    @Test
    fun pageBackFromTheBackStackStillReachesANativeMethod() {
        LocalServer.start()
        AcoMobileSdk.prepareWeb(RuntimeEnvironment.getApplication(), enableWebkit = false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewFragment.newInstance(EnvInternalConfig.localServer() + "atlas-page/termsOfService.html")
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Another screen over it, then back: the fragment's view is destroyed and made again.
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        fragments.popBackStackImmediate()
        val webView = fragment.requireView().findViewById<ViewGroup>(R.id.web_content)
            .getChildAt(0) as AcoCompatWebView

        val js = callGetPlatform(webView, "cb_2")
        assertTrue(js, js.startsWith("javascript:bridge.callback('cb_2','{\"code\":200,"))
    }

    @Test
    fun aPageAskingForTheLocationGetsItOnlyWhenTheUserAllows() {
        val webView = openPage()

        // The page calls navigator.geolocation.getCurrentPosition: the web engine asks the app.
        val answers = mutableListOf<Boolean>()
        shadowOf(webView).webChromeClient
            .onGeolocationPermissionsShowPrompt("https://maps.example") { _, allow, _ -> answers += allow }
        assertTrue("granted before the user answered: $answers", answers.isEmpty())

        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), answers)
    }

    @Test
    fun aPageOfAnotherSiteGetsNoAnswerFromTheNativeMethods() {
        val webView = openPage()

        // The user follows a link of the page to another site, whose script calls the bridge.
        webView.loadUrl("https://other.example/page.html")
        val js = callGetPlatform(webView, "cb_3")
        assertTrue(js, !js.contains("cb_3"))
    }

    /** The SDK's web fragment on a page of the local server, as an app shows it; its web view. */
    private fun openPage(): AcoCompatWebView {
        LocalServer.start()
        // Robolectric's WebView has no web message listener: the container takes bridge_v1.
        AcoMobileSdk.prepareWeb(RuntimeEnvironment.getApplication(), enableWebkit = false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewFragment.newInstance(EnvInternalConfig.localServer() + "atlas-page/termsOfService.html")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById<ViewGroup>(R.id.web_content).getChildAt(0) as AcoCompatWebView
    }

    /** What bridge_v1 sends for bridge.call('getPlatform', callback); the last script evaluated after it. */
    private fun callGetPlatform(webView: AcoCompatWebView, callBackName: String): String {
        (shadowOf(webView).getJavascriptInterface("NativeBridge") as AcoCompatWebView)
            .callNativeAction("""{"apiName":"getPlatform","params":{"callBackName":"$callBackName"}}""")
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return shadowOf(webView).lastEvaluatedJavascript ?: "nothing evaluated"
    }
}
