/*
 * Shows a list of string options as a popup next to an anchor view and reports the tapped option's
 * index. The show method stores the items and callback, sets the height to one pt93 row per item,
 * and rebuilds the rows in createTab. It then places the window above or below the anchor with
 * calculatePopWindowPos. Each row reads clickEvent when it is tapped and then dismisses the popup.
 */
package cn.com.jallatec.module_discover.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.jallatec.module_base.R
import com.blankj.utilcode.util.ScreenUtils

class DefaultSelectPopup(val context: Context) : PopupWindow(context) {
    var tabItem: Array<String>? = null
    private var clickEvent: ((Int) -> Unit)? = null

    init {
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00000000))
        contentView = LayoutInflater.from(context).inflate(R.layout.default_select_popup, null, false)
    }


    fun show(
        parent: View,
        gravity: Int,
        items: Array<String>,
        selectEvent:((Int)->Unit)
    ) {
        this.tabItem = items
        // For example, three items give a height of three times pt93 in pixels, matching the fixed
        // row height that createTab sets.
        height = context.resources.getDimensionPixelSize(R.dimen.pt93) * items.size
        clickEvent = selectEvent
        //popup内容
        createTab()
        val contentView = contentView
        val pos =
            calculatePopWindowPos(
                parent,
                contentView
            )
        super.showAtLocation(
            parent,
            gravity,
            pos[0], pos[1]
        )
    }

    /**
     * Returns screen coordinates [x, y] for showAtLocation, using the content's unconstrained
     * measured size.
     */
    private fun calculatePopWindowPos(anchorView: View, contentView: View): IntArray {
        val windowPos = IntArray(2)
        var offsetX = 0 // 相对于父控件的x轴偏移
        var offsetY = 0
        val anchorLoc = IntArray(2)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height
        // 获取屏幕的高宽
        val screenHeight = ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // 计算contentView的高宽
        val windowHeight: Int = contentView.getMeasuredHeight()
        val windowWidth: Int = contentView.getMeasuredWidth()
        // 判断需要向上弹出还是向下弹出显示
        val isNeedShowUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight
        // Uses the anchor's x within its parent, not its screen x, plus a pt40 inset.
        offsetX = (anchorView.x.toInt() + context.resources.getDimension(R.dimen.pt40)).toInt()
        offsetY = if (isNeedShowUp) {
            anchorLoc[1] - windowHeight
        } else {
            anchorLoc[1] + anchorHeight
        }
        windowPos[0] = offsetX
        windowPos[1] = offsetY
        return windowPos
    }

    fun getClickEvent(): ((Int) -> Unit)? {
        return clickEvent
    }

    fun setClickEvent(clickEvent: ((Int) -> Unit)?) {
        this.clickEvent = clickEvent
    }

    private fun createTab() {
        var popLayout = contentView.findViewById<LinearLayout>(R.id.item_layout)
        // Clears earlier rows so that repeated show calls do not stack duplicates.
        popLayout.removeAllViews()
        tabItem?.forEachIndexed { index, s ->
            LayoutInflater.from(context).inflate(R.layout.default_select_popup_item, null, false).also {
                it.findViewById<TextView>(R.id.default_tv).text = s
                it.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.pt93)
                )
                // clickEvent is read when the row is tapped, so a later setClickEvent also applies
                // to rows already built.
                it.setOnClickListener { v ->
                    clickEvent?.invoke(index)
                    dismiss()
                }
                popLayout.addView(it)
            }
        }
    }

}
