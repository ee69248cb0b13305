/*
 * Shows a small drop-down menu of four actions near an anchor view, passes each tap to a callback
 * set by the caller, then closes itself. The constructor inflates the layout and wires the rows.
 * Callers assign any callbacks and call show, which measures the content. It places the menu below
 * the anchor, or above it when there is not enough room, and always near the right screen edge.
 */
package cn.com.jallatec.module_discover.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.jallatec.module_base.R
import com.blankj.utilcode.util.ScreenUtils

class MorePopup(val context: Context) : PopupWindow(context) {

    /**
     * Callbacks are read only when a row is tapped, so they may be set after construction; a null
     * callback just lets the popup dismiss.
     */
    var addMoments: (() -> Unit)? = null
    var addArticles: (() -> Unit)? = null
    var addQuestions: (() -> Unit)? = null
    var scan: (() -> Unit)? = null

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // With outside touches and focus enabled, a tap elsewhere or the back key closes the
        // popup; the transparent background drawable is what lets outside touches dismiss it.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val root =
            LayoutInflater.from(context).inflate(R.layout.discovery_more_popup, null, false)
        root.findViewById<ConstraintLayout>(R.id.add_moments_layout).setOnClickListener {
            addMoments?.invoke()
            dismiss()
        }
        root.findViewById<ConstraintLayout>(R.id.add_long_articles_layout).setOnClickListener {
            addArticles?.invoke()
            dismiss()
        }
        root.findViewById<ConstraintLayout>(R.id.add_questions_layout).setOnClickListener {
            addQuestions?.invoke()
            dismiss()
        }
        root.findViewById<ConstraintLayout>(R.id.scan_layout).setOnClickListener {
            scan?.invoke()
            dismiss()
        }
        contentView = root
    }

    fun show(parent: View, gravity: Int) {
        val pos = calculatePopWindowPos(parent, contentView)
        super.showAtLocation(parent, gravity, pos[0], pos[1])
    }

    private fun calculatePopWindowPos(anchorView: View, contentView: View): IntArray {
        val windowPos = IntArray(2)

        val anchorLoc = IntArray(2)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height

        // 获取屏幕的高宽
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()

        // 测量contentView
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val contentViewHeight = contentView.measuredHeight
        val contentViewWidth = contentView.measuredWidth
        // Room below is the screen height minus the anchor bottom: screen 2000, anchor top 1800
        // and height 100 leave 100, so a 300-high popup goes above at y 1500.
        if (screenHeight - anchorLoc[1] - anchorHeight < contentViewHeight) {
            // 如果在下方放不下，则弹到anchorView的上面
            windowPos[0] = (screenWidth - contentViewWidth - context.resources.getDimension(R.dimen.pt10)).toInt()
            windowPos[1] = anchorLoc[1] - contentViewHeight
        } else {
            windowPos[0] = (screenWidth - contentViewWidth - context.resources.getDimension(R.dimen.pt10)).toInt()
            windowPos[1] = anchorLoc[1] + anchorHeight
        }

        return windowPos
    }
}
