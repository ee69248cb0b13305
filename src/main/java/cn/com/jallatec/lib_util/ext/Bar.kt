/*
 * Pushes a view down by the system status bar height, added to its top margin, and reads the
 * status and navigation bar heights from the framework's own dimension resources.
 */
package cn.com.jallatec.lib_util.ext

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object Bar {

    fun addMarginBar(view: View) {
        view.tag = "TAG_OFFSET"
        // Key -123 marks a view whose top margin was already extended
        val needOffsetForTag = view.getTag(-123)
        // A second call on the same view returns here, so the margin grows only once however often
        // it is called.
        if (needOffsetForTag != null && needOffsetForTag as Boolean) {
            return
        }
        // The cast throws if the view's layout params are not MarginLayoutParams.
        val marginParam = view.layoutParams as ViewGroup.MarginLayoutParams
        marginParam.setMargins(
            marginParam.leftMargin,
            marginParam.topMargin + statusBarHeightForOrigin,
            marginParam.rightMargin,
            marginParam.bottomMargin
        )
        view.setTag(-123, true)
    }

    val statusBarHeightForOrigin: Int
        get() {
            val resource = Resources.getSystem()
            // If the name were missing, getIdentifier would give 0 and getDimensionPixelSize would
            // throw Resources.NotFoundException.
            return resource.getDimensionPixelSize(
                resource.getIdentifier("status_bar_height", "dimen", "android")
            )
        }

    val navBarHeightForOrigin: Int
        get() {
            val resource = Resources.getSystem()
            return resource.getDimensionPixelSize(
                resource.getIdentifier("navigation_bar_height", "dimen", "android")
            )
        }
}
