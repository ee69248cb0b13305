package cn.com.jallatec.module_base.web

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import cn.com.jallatec.core.web.core.WebViewFragment
import cn.com.jallatec.core.web.model.WebContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/**
 * The in-app web page: the route's extras become the page URL, and the page's JS bridge calls
 * reach the native screen.
 */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    private fun openPage(): WebActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WebActivity::class.java)
            .putExtra("url", "http://127.0.0.1:9/#/logistics")
            .putExtra("title", "Logistics")
            .putExtra("show_action_bar", true)
            .putExtra("PARAMS", bundleOf("orderId" to "A100"))
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun pageUrlCarriesTheRouteParameters() {
        val activity = openPage()

        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        val url = fragment.requireArguments().getString("url")!!
        assertTrue(url, url.startsWith("http://127.0.0.1:9/#/logistics?"))
        assertTrue(url, url.contains("orderId=A100"))
        assertEquals("Logistics", activity.binding.mainTitle.text.toString())
        assertEquals(View.VISIBLE, activity.binding.actionBar.visibility)
    }

    @Test
    fun bridgeCallHidesTheNavigationBar() {
        val activity = openPage()

        // The page's showNavigationBar(false) call, as the bridge hands it to the native API.
        JSApi().showNavigationBar(WebContext(WeakReference(activity), booleanExtra = false))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, activity.binding.actionBar.visibility)
    }
}
