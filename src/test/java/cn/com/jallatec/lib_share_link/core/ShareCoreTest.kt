/*
 * Shares a link through ShareCore when the chosen app is not on the device and checks which intent
 * it starts in its place. A share to the chat app opens that app's store page. A share to the
 * social network opens its web sharer with the link encoded into the query.
 */
package cn.com.jallatec.lib_share_link.core

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Sharing a link through ShareCore on a phone without the target app: the code's own fallbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareCoreTest {

    /**
     * The link has a path and a query, so the encoded form checked below covers ':', '/', '?' and
     * '='.
     */
    private val link = "https://h5.example/atlas-page/checkIn.html?id=7"

    /**
     * Each test gets a started FragmentActivity to share from, and reads the intents it launches
     * through its shadow.
     */
    private fun activity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun weChatShareWithoutWeChatOpensItsStorePage() = runBlocking {
        val activity = activity()

        // The share also passes a title and a description. Only the store-page intent is checked.
        ShareCore.get().shareUrl(activity, link, "wechat", "Check in", "Daily check-in")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.tencent.mm", intent.dataString)
    }

    @Test
    fun facebookShareWithoutTheAppOpensTheWebSharerWithTheLink() = runBlocking {
        // The checkActivities(true) call makes Robolectric throw on any started intent that no
        // registered activity resolves. A browser that takes https VIEW intents is registered so
        // that the web-sharer fallback can start.
        val app = RuntimeEnvironment.getApplication()
        // Only a browser is installed: the Facebook app's share screen cannot be resolved.
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            browser,
            IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            }
        )
        val activity = activity()

        ShareCore.get().shareUrl(activity, link, "facebook")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The whole link becomes the u parameter, encoded: ':' to %3A, '/' to %2F, '?' to %3F, '='
        // to %3D. For example, "checkIn.html?id=7" becomes "checkIn.html%3Fid%3D7".
        assertEquals(
            "https://www.facebook.com/sharer/sharer.php?u=" +
                "https%3A%2F%2Fh5.example%2Fatlas-page%2FcheckIn.html%3Fid%3D7",
            intent.dataString
        )
    }
}
