package ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.eltera.acosdk.common.EnvInternalConfig
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.impl.AcoCompatWebView
import com.eltera.acosdk.core.web.WebViewFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/**
 * The vehicle SDK's web container as an app uses it (README): prepares the SDK's web environment,
 * shows its WebViewFragment on a page of the stand-in server, gives the container the call the
 * page's bridge script makes (the system property sdk.web.call, a JSON request; getPlatform with
 * a callback when it is not set) and prints the answer the container evaluates back into the page.
 */
@RunWith(RobolectricTestRunner::class)
class SdkWebExample {

    @Test
    fun run() {
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("=== uncaught in ${thread.name}: $error") }
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication()

        // The app's part. Robolectric's WebView has no web message listener, so the container
        // takes the JavaScript interface and its script bridge_v1.
        AcoMobileSdk.prepareWeb(app, enableWebkit = false)
        val page = EnvInternalConfig.localServer() + "atlas-page/termsOfService.html"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WebViewFragment.newInstance(page))
            .commitNow()
        idle()

        // The web engine's part: the page loads (Robolectric's WebView fetches nothing), the
        // container injects its bridge script, the script hands the page's call to NativeBridge.
        val webView = activity.window.decorView.findContainer()!!
        println("=== page: ${shadowOf(webView).lastLoadedUrl}")
        println("=== the stand-in server serves: " + Regex("<title>(.*)</title>").find(URL(page).readText())?.groupValues?.get(1))
        shadowOf(webView).webViewClient.run {
            onPageStarted(webView, page, null)
            onPageFinished(webView, page)
        }
        val script = shadowOf(webView).lastEvaluatedJavascript
        println("=== bridge script injected: " + script.lines().take(3).joinToString(" "))
        val call = System.getProperty("sdk.web.call")
            ?: """{"apiName":"getPlatform","params":{"callBackName":"cb_1"}}"""
        println("=== the page calls: $call")
        val bridge = shadowOf(webView).getJavascriptInterface("NativeBridge") as AcoCompatWebView
        bridge.callNativeAction(call)
        idle()
        val answer = shadowOf(webView).lastEvaluatedJavascript
        println("=== evaluated in the page: " + if (answer == script) "nothing (no answer)" else answer)
    }

    /** Runs the main thread for 5 s of the clock (testMap answers after 2 s). */
    private fun idle() = repeat(50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun View.findContainer(): AcoCompatWebView? = when (this) {
        is AcoCompatWebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findContainer() }
        else -> null
    }
}
