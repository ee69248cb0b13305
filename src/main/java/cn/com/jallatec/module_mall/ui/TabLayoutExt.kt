package cn.com.jallatec.module_mall.ui

import android.view.ViewGroup
import cn.com.jallatec.lib_ui.wiget.SlidingTabLayout

/**
 * Drops the leading padding of the first tab, so the first title lines up with the page's
 * content edge instead of sitting one tab padding in. Does nothing before the tabs exist.
 */
fun SlidingTabLayout.removeOneTabMargin() {
    val tabs = getChildAt(0) as? ViewGroup ?: return
    val first = tabs.getChildAt(0) ?: return
    first.setPaddingRelative(0, first.paddingTop, first.paddingEnd, first.paddingBottom)
}
