/*
 * Replaces LinkMovementMethod touch handling so a ClickableSpan fires only when the touch lies
 * within about one character of the text laid out at that point; an up event past that area clicks
 * the parent ViewGroup instead. One shared instance is held in a private holder object. Only down
 * and up events are examined, and everything else goes to the base class.
 */
package cn.com.jallatec.module_base.util

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

class AcoLinkedMovementMethod : LinkMovementMethod() {

    companion object {
        val instance: AcoLinkedMovementMethod = AcoLinkedMovementMethodHolder.holder
    }

    private object AcoLinkedMovementMethodHolder {
        val holder = AcoLinkedMovementMethod()
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable?, event: MotionEvent): Boolean {
        //判断只有在ACTION_DOWN或者ACTION_UP的时候进行判断
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            // Maps the touch to layout coordinates: padding is subtracted and scroll is added so
            // scrolled text resolves to the right line and offset.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val width = layout.getPrimaryHorizontal(off).toInt()
            val text = widget.text
            // first, the width of the text's first character, is the tolerance: with width 120 and
            // first 14, touches up to x 134 count as on the text.
            val first = if (text.isNotEmpty()) {
                widget.paint.measureText(text[0].toString()).toInt()
            } else {
                0
            }
            if (x <= (width + first)) {
                val links = buffer!!.getSpans(off, off, ClickableSpan::class.java)
                if (links.isNotEmpty()) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val value: ClickableSpan = links[0]
                        value.onClick(widget)
                    }
                    return true
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                (widget.parent as? ViewGroup)?.let {
                    it.performClick()
                    return true
                }
            }


        }

        return super.onTouchEvent(widget, buffer, event)
    }

}
