/*
 * Extension helpers for inflating item views and setting a view's visibility, size, margins, click
 * action and backgrounds. The sizing helpers read the current layoutParams, change them and assign
 * them back so the view lays out again, then return the view for chaining.
 */
package cn.com.jallatec.lib_ui.ext

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.getItemView(layoutResId: Int): View {
    // attachToRoot is false, so the view gets layout params from this parent but is not added to
    // it.
    return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
}

/**
 * visible(false) hides with GONE, not INVISIBLE.
 */
fun View.visible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.inVisible(inVisible: Boolean = true) {
    visibility = if (inVisible) View.INVISIBLE else View.VISIBLE
}

fun View.height(height: Int): View {
    // Needs layout params already set, for example from inflation with a parent; null params make
    // this throw.
    val params = this.layoutParams
    params.height = height
    this.layoutParams = params
    return this
}

fun View.ratio(width: Int = resources.displayMetrics.widthPixels, f: Float): View {
    // Height is width divided by f, with the fraction dropped: width 1080 and f 1.5 give 720.
    return this.height((width / f).toInt())
}

fun View.limitHeight(h: Int, min: Int, max: Int): View {
    // Clamps h into min..max: with min 100 and max 300, 50 becomes 100 and 400 becomes 300.
    val params = this.layoutParams
    if (h < min) {
        params.height = min
    } else if (h > max) {
        params.height = max
    } else {
        params.height = h
    }
    this.layoutParams = params
    return this
}

fun View.width(width: Int): View {
    val params = this.layoutParams
    params.width = width
    this.layoutParams = params
    return this
}

fun View.limitWidth(w: Int, min: Int, max: Int): View {
    val params = this.layoutParams
    if (w < min) {
        params.width = min
    } else if (w > max) {
        params.width = max
    } else {
        params.width = w
    }
    this.layoutParams = params
    return this
}

fun View.widthAndHeight(width: Int, height: Int): View {
    val params = this.layoutParams
    params.width = width
    params.height = height
    this.layoutParams = params
    return this
}

fun View.margin(leftMargin: Int = 0, topMargin: Int = 0, rightMargin: Int = 0, bottomMargin: Int = 0): View {
    // The cast throws if the params are not MarginLayoutParams; sides left unspecified are reset
    // to 0.
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = leftMargin
    params.topMargin = topMargin
    params.rightMargin = rightMargin
    params.bottomMargin = bottomMargin
    this.layoutParams = params
    return this
}

fun View.click(action: (view: View) -> Unit) {
    this.setOnClickListener { action(it) }
}

fun View.ringBg(bgColor: String, strokeColor: String, outerRadius: Int, innerRadius: Int) {
    this.background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        // parseColor throws IllegalArgumentException for strings it cannot parse.
        setColor(Color.parseColor(bgColor))
        // innerRadius is used as the stroke width, and the oval is sized outerRadius by
        // outerRadius.
        setStroke(innerRadius, Color.parseColor(strokeColor))
        setSize(outerRadius, outerRadius)
    }
}

fun View.ringBg(bgColor: Int, strokeColor: Int, outerRadius: Int, innerRadius: Int) {
    this.background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(bgColor)
        setStroke(innerRadius, strokeColor)
        setSize(outerRadius, outerRadius)
    }
}

fun View.statusDrawable(normalDrawable: Int, selectedDrawable: Int) {
    val sld = StateListDrawable()
    val unSelected: Drawable = resources.getDrawable(normalDrawable, null)
    val selected: Drawable = resources.getDrawable(selectedDrawable, null)
    // The pressed state must come before the empty state set, because the empty set matches every
    // state and the first matching entry wins.
    sld.addState(intArrayOf(android.R.attr.state_pressed), selected)
    sld.addState(intArrayOf(), unSelected)

    this.background = sld
}

fun View.disallowAllParentInterceptions(disallow: Boolean) {
    // Each ancestor up to the root is asked directly, so every one receives the request.
    var parentView = this.parent
    while (parentView != null) {
        parentView.requestDisallowInterceptTouchEvent(disallow)
        parentView = parentView.parent
    }
}
