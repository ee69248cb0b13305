/*
 * Sets the full text first. After layout, refresh measures it with a StaticLayout at the content
 * width. If the text needs more than maxShowLines lines, refresh cuts the last allowed line and
 * appends a clickable "...All" span. LinkMovementMethod lets that span receive taps.
 */
package cn.com.jallatec.lib_ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows [myText] in at most [maxShowLines] lines; cut text ends with "...All", and tapping that
 * calls the all-span listener.
 */
class ShowAllTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnAllSpanClickListener {
        fun onClick(widget: View)
    }

    private var allSpanClickListener: OnAllSpanClickListener? = null

    var maxShowLines: Int = 0
        set(value) {
            field = value
            // post runs refresh after layout; until then width is 0 and refresh returns without
            // change.
            post { refresh() }
        }

    var myText: String? = null
        set(value) {
            field = value
            text = value
            post { refresh() }
        }

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOnAllSpanClickListener(listener: OnAllSpanClickListener?) {
        allSpanClickListener = listener
    }

    private fun refresh() {
        val full = myText ?: return
        val available = width - paddingLeft - paddingRight
        if (maxShowLines <= 0 || available <= 0) return
        val layout = StaticLayout.Builder.obtain(full, 0, full.length, paint, available).build()
        if (layout.lineCount <= maxShowLines) {
            text = full
            return
        }
        val more = "...All"
        var end = layout.getLineEnd(maxShowLines - 1)
        // A trailing newline is dropped so that "...All" continues the line instead of starting a
        // new one.
        if (end > 0 && full[end - 1] == '\n') end--
        while (end > 0 && paint.measureText(full, layout.getLineStart(maxShowLines - 1), end) + paint.measureText(more) > available) {
            end--
        }
        val builder = SpannableStringBuilder(full.substring(0, end)).append(more)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                allSpanClickListener?.onClick(widget)
            }
        }, end, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = builder
    }
}
