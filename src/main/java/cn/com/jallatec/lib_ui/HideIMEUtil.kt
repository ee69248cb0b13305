/*
 * Adds an AutoHideIMEConstraintLayout to the content container of an activity or fragment, sized
 * like the container's first child.
 */
package cn.com.jallatec.lib_ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class HideIMEUtil {

    companion object {
        fun wrap(activity: Activity) {
            val contentParent = activity.findViewById<View>(android.R.id.content) as ViewGroup
            wrap(contentParent)

        }

        fun wrap(fragment: Fragment) {
            // The fragment's view must exist and be attached, since a null parent fails this cast.
            val contentParent = fragment.view?.parent as ViewGroup
            wrap(contentParent)
        }

        fun wrap(contentParent: ViewGroup) {
            // An empty container is left unchanged.
            if (contentParent.childCount <= 0) {
                return
            }
            val contentView = contentParent.getChildAt(0)
            val layoutParams = contentView.layoutParams
            val autoHideIMEConstraintLayout = AutoHideIMEConstraintLayout(contentView.context)
            // The new layout is appended after the existing content, copying only its width and
            // height.
            contentParent.addView(
                autoHideIMEConstraintLayout,
                ViewGroup.LayoutParams(layoutParams.width, layoutParams.height)
            )

        }
    }
}
