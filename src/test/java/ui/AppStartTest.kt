/*
 * Starts the app from its launcher intent and follows it. The launch screen opens MainActivity
 * with target -1 after more than 1 s and at most 2.5 s of looper time, then finishes. MainActivity
 * shows the discover HomeFragment inside its single visible nav host. Looper time is advanced in
 * steps so that both the state before the start and the state after it are checked.
 */
package ui

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.module_base.app.AtlasApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {


    @Test
    fun launcherShowsTheLaunchScreenThenHomeWithItsTabs() {
        val app = RuntimeEnvironment.getApplication() as AtlasApplication
        // The launcher intent, resolved through the manifest as a phone's launcher does.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, launcher.component!!.className)

        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
        // The comparison uses the exact class, so a LinearLayout subclass would fail.
        assertTrue(launch.binding.root.javaClass == android.widget.LinearLayout::class.java)
        // No content of its own: the theme's placeholder is drawn over the window.
        assertTrue(launch.findViewById<android.widget.FrameLayout>(android.R.id.content).foreground is android.graphics.drawable.LayerDrawable)
        // After 1 s of looper time no activity has been started, so the launch delay is longer
        // than that.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(null, shadowOf(launch).nextStartedActivity)

        // A further 1.5 s brings the total to 2.5 s, by which time MainActivity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS)
        val home = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The default is 0, so reading -1 shows the extra was set and not absent.
        assertEquals(-1, home.getIntExtra("target", 0))
        assertTrue(launch.isFinishing)

        // Home builds its tabs; the first one, discover, shows its home page.
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        // single fails on zero or on several visible NavHostFragments, so exactly one tab's host
        // is shown.
        val shown = main.supportFragmentManager.fragments.single { it is NavHostFragment && it.isVisible }
        assertTrue(shown.childFragmentManager.fragments.any { it is cn.com.jallatec.module_discover.ui.HomeFragment })
    }
}
