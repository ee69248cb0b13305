package ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The start command (README): the stand-in server, then the app from its launcher activity as a
 * phone starts it, following each screen it opens; prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {


    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The app's crash handler ends the process on an uncaught exception; here it is reported.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("=== uncaught in ${thread.name}: $error") }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val opened = mutableListOf<Activity>()
        while (true) {
            // An implicit intent (a deep link the app sends itself) goes where the manifest says.
            val name = intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            if (name == null) {
                println("=== no screen answers $intent")
                break
            }
            val type = Class.forName(name).asSubclass(Activity::class.java)
            val current = try {
                Robolectric.buildActivity(type, intent).setup().get()
            } catch (e: Throwable) {
                println("=== ${type.name} could not start: $e")
                break
            }
            opened += current
            println("=== opened ${type.name}")
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
            intent = shadowOf(current).nextStartedActivity ?: break
        }
        // The screen on top is the last one opened that did not finish itself.
        val activity = opened.lastOrNull { !it.isFinishing } ?: opened.lastOrNull()
        println("=== screen reached ===")
        println("activity: " + activity!!.javaClass.name)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { printFragment(it, "  ") }
        println("visible texts:")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun printFragment(fragment: Fragment, indent: String) {
        if (!fragment.isVisible) return
        println(indent + "fragment: " + fragment.javaClass.name)
        fragment.childFragmentManager.fragments.forEach { printFragment(it, "$indent  ") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
