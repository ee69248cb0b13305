/*
 * Opens WebActivity from an intent once the app's start has set up WebViewManager, finds its
 * BaseWebView by walking the view tree, and acts as the page by calling callNativeAction with a
 * JSON request. Results are read from Robolectric's shadow WebView: the last loaded URL shows the
 * route extras, and the last evaluated JavaScript shows the bridge's callbacks. Geolocation is
 * tested by calling the chrome client's prompt directly and then answering the app's alert dialog.
 */
package cn.com.jallatec.module_base.web

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cn.com.jallatec.core.web.core.BaseWebView
import cn.com.jallatec.core.web.core.WebViewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ui.CommunityTestSupport

/**
 * The in-app web page: the route's extras become the page URL, and the page's calls to the
 * NativeBridge reach the native methods and answer the page.
 */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    private fun openPage(): WebActivity {
        val app = RuntimeEnvironment.getApplication()
        // A user opens a page after the app's start: its last step (AtlasCore.init, after the push
        // set-up off the main thread) gives WebViewManager the application that pages are built on.
        val started = WebViewManager::class.java.getDeclaredField("appContext").apply { isAccessible = true }
        // appContext is read as a static field, hence get(null), and the test waits until it holds
        // the application.
        CommunityTestSupport.idleUntil("the app's start") { started.get(null) != null }
        val intent = Intent(app, WebActivity::class.java)
            .putExtra("url", "http://127.0.0.1:9/#/logistics")
            .putExtra("title", "Logistics")
            .putExtra("show_action_bar", true)
            .putExtra("PARAMS", bundleOf("orderId" to "A100"))
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Searches depth-first in child order and returns the first BaseWebView found, or null if the
     * tree holds none.
     */
    private fun View.findWebView(): BaseWebView? = when (this) {
        is BaseWebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    /** What the page's bridge.js does: NativeBridge.callNativeAction(json). */
    private fun WebActivity.pageCalls(json: String): BaseWebView {
        val webView = window.decorView.findWebView()!!
        webView.callNativeAction(json)
        // A fixed half second or so of idling rather than a condition, so the callback must be
        // evaluated within these 50 rounds.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return webView
    }

    @Test
    fun pageLoadsTheUrlWithTheRouteParameters() {
        val activity = openPage()

        val webView = activity.window.decorView.findWebView()!!
        val url = shadowOf(webView).lastLoadedUrl
        // The PARAMS bundle is appended as a query after the hash route.
        assertTrue(url, url.startsWith("http://127.0.0.1:9/#/logistics?"))
        assertTrue(url, url.contains("orderId=A100"))
        assertEquals("Logistics", activity.binding.mainTitle.text.toString())
        assertEquals(View.VISIBLE, activity.binding.actionBar.visibility)
    }

    @Test
    fun pageCallsANativeMethodAndGetsItsAnswer() {
        val activity = openPage()

        // The callBackName comes back as the first argument of bridge.callback.
        val webView = activity.pageCalls("""{"apiName":"getPlatform","param":{"callBackName":"cb7"}}""")

        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("javascript:bridge.callback('cb7','"))
        assertTrue(js, js.contains("\"platform\":\"Android\""))
    }

    @Test
    fun pageGetsBackASavedSearchWithAnApostrophe() {
        val activity = openPage()
        // Stores the keyword first so that the following get has a saved entry holding an
        // apostrophe.
        activity.pageCalls("""{"apiName":"addExternalSearchHistory","param":{"keyword":"McDonald's","type":"mall"}}""")

        val webView = activity.pageCalls("""{"apiName":"getExternalSearchHistory","param":{"simpleParameter":"mall","callBackName":"cb8"}}""")

        // The answer reaches the page as one quoted JavaScript string.
        val js = shadowOf(webView).lastEvaluatedJavascript
        // The body must be one single-quoted string made of any character but a quote or
        // backslash, or a backslash pair. matchEntire fails if the apostrophe in McDonald's ends
        // the string early, as in 'McDonald's', which leaves s' unmatched. An escaped McDonald\'s
        // passes, and the next lines turn \' back into an apostrophe.
        val answer = Regex("""javascript:bridge\.callback\('cb8','((?:[^'\\]|\\.)*)'\)""").matchEntire(js)
        assertTrue(js, answer != null)
        assertTrue(js, answer!!.groupValues[1].replace("\\'", "'").contains("\"keyword\":\"McDonald's\""))
    }

    @Test
    fun pageHidesTheNavigationBar() {
        val activity = openPage()

        activity.pageCalls("""{"apiName":"showNavigationBar","param":{"simpleParameter":false}}""")

        // A simpleParameter of false hides the action bar that show_action_bar turned on.
        assertEquals(View.GONE, activity.binding.actionBar.visibility)
    }

    @Test
    fun pageAskingForTheLocationIsRefusedWhenTheUserSaysNo() {
        val activity = openPage()
        val webView = activity.window.decorView.findWebView()!!

        // The page calls navigator.geolocation.getCurrentPosition: the web engine asks the app.
        val answers = mutableListOf<Boolean>()
        // The callback records each allow value, so the list shows whether the app answered and
        // how.
        shadowOf(webView).webChromeClient
            .onGeolocationPermissionsShowPrompt("http://127.0.0.1:9") { _, allow, _ -> answers += allow }
        assertTrue("granted before the user answered: $answers", answers.isEmpty())

        // The app's prompt is the latest AlertDialog, and its negative button must answer false
        // exactly once.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
    }
}
