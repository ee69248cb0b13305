/*
 * Checks each new touch before the children see it. Only ACTION_DOWN is checked, so a drag that
 * starts inside the field and then leaves it keeps the keyboard open.
 */
package cn.com.jallatec.lib_ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Hides the soft keyboard when a touch lands outside the focused text field. The touch itself is
 * passed on unchanged.
 */
class AutoHideIMEConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focused = rootView?.findFocus()
            if (focused is EditText) {
                val rect = Rect()
                focused.getGlobalVisibleRect(rect)
                // getGlobalVisibleRect and rawX/rawY both give screen coordinates, so the two can
                // be compared directly.
                if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focused.windowToken, 0)
                    focused.clearFocus()
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
