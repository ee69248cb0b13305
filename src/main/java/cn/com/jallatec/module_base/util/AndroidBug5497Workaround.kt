/*
 * Resizes the activity's first content child when the visible window height changes, shrinking it
 * to fit above the keyboard and restoring its first measured height when the keyboard goes away.
 * Global layout callbacks become a Flow, debounced by 200 ms and collected in the activity's
 * lifecycleScope, so listening stops when that scope is cancelled. Instances come only from
 * assistActivity. The activity must be a ComponentActivity whose content view is a FrameLayout, or
 * the casts throw.
 */
package cn.com.jallatec.module_base.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.app.ComponentActivity
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.lib_util.ext.Bar
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val mChildOfContent: View

    /**
     * The listener is added when collection starts and removed in awaitClose when the collecting
     * coroutine ends.
     */
    private fun getViewChangeFlow(): Flow<Unit> = callbackFlow<Unit> {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            trySend(Unit)
        }
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener(listener)
        awaitClose {
            mChildOfContent.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }


    private val frameLayoutParams: FrameLayout.LayoutParams
    /**
     * Starting at 0 makes the first nonzero height count as a change.
     */
    private var usableHeightPrevious = 0
    private var contentHeight = 0
    private var isfirst = true
    private val statusBarHeight: Int = Bar.statusBarHeightForOrigin
    private val activity: Activity

    init {
        this.activity = activity
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        mChildOfContent = content.getChildAt(0)
        // resize the content after layout changes settle
        getViewChangeFlow()
            .debounce(200)
            .onEach {
                if (isfirst) {
                    contentHeight = mChildOfContent.height
                    isfirst = false
                }
                possiblyResizeChildOfContent()
            }
            .launchIn((activity as ComponentActivity).lifecycleScope)
        frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // With root height 2400 and visible height 1400, the difference of 1000 exceeds 600,
            // so the height becomes 1400 plus the status bar height; a difference of 100 restores
            // contentHeight.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight

            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = contentHeight
            }
            // requestLayout triggers another layout pass, and recording usableHeightPrevious makes
            // that pass skip resizing while the visible height stays the same.
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return (r.bottom - r.top)
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
