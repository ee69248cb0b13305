/*
 * Keeps one TextView per title in a horizontal LinearLayout inside the scroll view, and tracks the
 * selected index in current. Binding to a ViewPager or ViewPager2 first removes the listener from
 * the previous pager, then rebuilds the tabs and registers a page listener. Tab taps change the
 * pager's page, and the page callback calls select. select recolours the tabs, scrolls the chosen
 * one toward the centre, redraws the underline and notifies the listener.
 */
package cn.com.jallatec.lib_ui.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of tab titles bound to a ViewPager: tapping a title shows its page, paging moves the
 * selection and the underline.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    fun interface OnTabChangeListener {
        fun onTabSelect(position: Int)
    }

    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var viewPager: ViewPager? = null
    private var pageListener: ViewPager.OnPageChangeListener? = null
    private var viewPager2: ViewPager2? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var listener: OnTabChangeListener? = null
    private var current = 0

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val indicatorHeight = dp(2f)
    private val tabPadding = dp(12f).toInt()
    /**
     * select reads these colours when it recolours the tabs, so a change shows only at the next
     * selection.
     */
    var textSelectColor: Int = Color.WHITE
    var textUnselectColor: Int = Color.GRAY

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // A ViewGroup skips onDraw by default; without this the underline would never be drawn.
        setWillNotDraw(false)
        addView(container, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)

    /**
     * Removes this layout's listener from the old pager so that pager no longer drives the tabs
     * after a rebind. It must run before viewPager or viewPager2 is reassigned, because it reads
     * them to find the old pager.
     */
    private fun unbind() {
        pageListener?.let { viewPager?.removeOnPageChangeListener(it) }
        pageListener = null
        pageCallback?.let { viewPager2?.unregisterOnPageChangeCallback(it) }
        pageCallback = null
        viewPager2 = null
    }

    /** Titles come from the pager adapter's page titles. */
    fun setViewPager(vp: ViewPager) {
        val adapter = vp.adapter ?: throw IllegalStateException("ViewPager has no adapter")
        // A null page title becomes an empty tab.
        setViewPager(vp, Array(adapter.count) { adapter.getPageTitle(it)?.toString() ?: "" })
    }

    fun setViewPager(vp: ViewPager, titles: Array<String>) {
        unbind()
        viewPager = vp
        container.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tv = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(tabPadding, 0, tabPadding, 0)
                // Goes through setCurrentTab so the pager moves and its onPageSelected then calls
                // select.
                setOnClickListener { setCurrentTab(index) }
            }
            container.addView(tv, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        }.also { pageListener = it })
        // Syncs colours and scroll with the pager's page. The listener hears this only if that
        // page differs from current; for example, pager at 0 with current 0 gives no callback.
        select(vp.currentItem)
    }

    /** As setViewPager, for a ViewPager2: tapping a title shows its page. */
    fun setViewPager2(vp: ViewPager2, titles: Array<String>) {
        unbind()
        viewPager = null
        viewPager2 = vp
        container.removeAllViews()
        titles.forEachIndexed { index, title ->
            val tv = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(tabPadding, 0, tabPadding, 0)
                // A ViewPager2 tab tap moves the pager directly, and the registered callback then
                // calls select.
                setOnClickListener { vp.currentItem = index }
            }
            container.addView(tv, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        }.also { pageCallback = it })
        select(vp.currentItem)
    }

    fun setCurrentTab(position: Int) {
        val vp = viewPager
        // When the pager is already on that page, or no ViewPager is bound, select runs directly,
        // since no page change will call back.
        if (vp != null && vp.currentItem != position) {
            vp.currentItem = position
        } else {
            select(position)
        }
    }

    fun getCurrentTab(): Int = current

    fun setOnTabChangeListener(listener: OnTabChangeListener?) {
        this.listener = listener
    }

    private fun select(position: Int) {
        // Out-of-range positions are ignored, including every position when there are no tabs.
        if (position < 0 || position >= container.childCount) return
        // Compared before current is overwritten, so the listener fires only on a real change.
        val changed = position != current
        current = position
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as TextView).setTextColor(if (i == position) textSelectColor else textUnselectColor)
        }
        val tab = container.getChildAt(position)
        // Scrolls so the tab sits centred. For example, tab left 400, tab width 100 and view width
        // 360 give 400 - 130 = 270; smoothScrollTo keeps the value inside the scroll range.
        smoothScrollTo(tab.left - (width - tab.width) / 2, 0)
        invalidate()
        if (changed) listener?.onTabSelect(position)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn when there is no tab at current.
        val tab = container.getChildAt(current) ?: return
        // The underline spans the tab minus its side padding and fills the bottom indicatorHeight
        // pixels. It is drawn on the scroll view's canvas, so it moves with the tabs.
        canvas.drawRect(
            tab.left.toFloat() + tabPadding, height - indicatorHeight,
            tab.right.toFloat() - tabPadding, height.toFloat(), indicatorPaint
        )
    }
}
