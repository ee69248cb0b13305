package ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A press as a user makes it: the view's window laid out as a phone (1080×2340 px at least) lays it out,
 * then a touch at the centre of the view dispatched to the window, so it reaches whatever a person
 * would touch there. Fails when the view is not on the window with a size a finger can hit.
 */
object DrawnWindow {
    fun tap(view: View) = press(view.rootView, Duration.ZERO) { view }

    /** A tap on a view found once [root] is laid out (e.g. a list's row). */
    fun tap(root: View, find: () -> View) = press(root, Duration.ZERO, find)

    /** [view] held down for [time], then let go. */
    fun hold(view: View, time: Duration) = press(view.rootView, time) { view }

    private fun press(root: View, time: Duration, find: () -> View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A test run at a phone's qualifiers has its display's size (views size themselves from it).
        val screen = root.resources.displayMetrics
        val width = maxOf(screen.widthPixels, 1080)
        val height = maxOf(screen.heightPixels, 2340)
        if (root.width != width || root.height != height) {
            root.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, width, height)
        }
        val view = find()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("$view at $x,$y is not on its window", view.isShown && view.width > 0 && view.height > 0 && x < root.width && y < root.height)
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // A tap's release follows at once: a pull-to-refresh that is closing passes a tap on only
        // when its release comes soon after the press by the real clock.
        if (!time.isZero) shadowOf(Looper.getMainLooper()).idleFor(time)
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
