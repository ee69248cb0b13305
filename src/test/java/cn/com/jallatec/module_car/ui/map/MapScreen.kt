package cn.com.jallatec.module_car.ui.map

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Shadows.shadowOf

/**
 * A window ([root]: an activity's or a dialog's decor view) laid out as a phone of 1080×2340 px
 * lays it out, and a finger's tap on the middle of [target] there: the tap reaches whatever the
 * user would touch at that spot, not [target] itself.
 */
fun tapOnScreen(root: View, target: View) = tapOnScreen(root) { target }

/** As above, for a view found once the window is laid out (e.g. a list's row). */
fun tapOnScreen(root: View, target: () -> View) {
    root.measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY)
    )
    root.layout(0, 0, 1080, 2340)
    val view = target()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}
