/*
 * Builds a SpannableStringBuilder from the content, with a ClickableSpan per web URL match and per
 * valid mention, then sets it as text with the fold applied. Taps on spans reach the link listener
 * through LinkMovementMethod. Other taps on the view flip expanded and reapply maxLines and
 * ellipsis. spanTapped is shared between the two paths so that a span tap doesn't also fold or
 * unfold the text.
 */
package cn.com.jallatec.lib_ui.wiget.expand

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.com.jallatec.lib_ui.R

/**
 * Text that shows web links and @mentions as tappable spans and folds to a few lines: tapping
 * the folded text expands it, tapping again folds it.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnLinkClickListener {
        fun onLinkClickListener(type: LinkType?, content: String?, selfContent: String?)
    }

    fun interface OnExpandOrContractClickListener {
        fun onClick(expanded: Boolean)
    }

    private var linkClickListener: OnLinkClickListener? = null
    private var expandListener: OnExpandOrContractClickListener? = null
    private var maxLine = 4
    private var needExpand = true
    private var needLink = true
    private var needMention = true
    private var linkColor = Color.parseColor("#FF6DA0E3")
    private var mentionColor = Color.parseColor("#FF6DA0E3")
    private var expanded = false
    /**
     * A span's onClick sets this flag; the view's click handler clears it and returns, so that tap
     * doesn't toggle the fold.
     */
    private var spanTapped = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        maxLine = a.getInt(R.styleable.ExpandableTextView_ep_max_line, 4)
        needExpand = a.getBoolean(R.styleable.ExpandableTextView_ep_need_expand, true)
        needLink = a.getBoolean(R.styleable.ExpandableTextView_ep_need_link, true)
        needMention = a.getBoolean(R.styleable.ExpandableTextView_ep_need_mention, true)
        linkColor = a.getColor(R.styleable.ExpandableTextView_ep_link_color, linkColor)
        mentionColor = a.getColor(R.styleable.ExpandableTextView_ep_mention_color, mentionColor)
        a.recycle()
        // Lets each ClickableSpan receive taps; without it the spans would only be coloured.
        movementMethod = LinkMovementMethod.getInstance()
        setOnClickListener {
            if (spanTapped) {
                spanTapped = false
                return@setOnClickListener
            }
            // With needExpand off, taps never change the fold.
            if (!needExpand) return@setOnClickListener
            expanded = !expanded
            applyFold()
            expandListener?.onClick(expanded)
        }
        // Starts folded to maxLine lines when needExpand is on.
        applyFold()
    }

    fun setLinkClickListener(listener: OnLinkClickListener?) {
        linkClickListener = listener
    }

    fun setExpandOrContractClickListener(listener: OnExpandOrContractClickListener?) {
        expandListener = listener
    }

    /**
     * Shows [content] with its web links and the given mention spans; a span outside the text is
     * left out.
     */
    fun setContent(content: String?, atList: List<FormatData.PositionData>? = null) {
        val text = content ?: ""
        val builder = SpannableStringBuilder(text)
        if (needLink) {
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                val url = matcher.group()
                // A link span hands back the matched URL as content and null as selfContent.
                builder.setSpan(span(LinkType.LINK_TYPE, url, null, linkColor), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        if (needMention) {
            atList?.forEach { data ->
                if (data.start in 0..data.end && data.end <= text.length) {
                    val shown = text.substring(data.start, data.end)
                    // A mention span uses the caller's showType and gives back the covered text
                    // together with the caller's relativeData.
                    builder.setSpan(span(data.showType, shown, data.relativeData, mentionColor), data.start, data.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        // New content always starts folded.
        expanded = false
        setText(builder)
        applyFold()
    }

    private fun span(type: LinkType, content: String, self: String?, color: Int) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            spanTapped = true
            linkClickListener?.onLinkClickListener(type, content, self)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            // Colour only, with no underline.
            ds.isUnderlineText = false
        }
    }

    private fun applyFold() {
        // Folded to maxLine lines with an end ellipsis only while needExpand is on and expanded is
        // false. Otherwise the line count is unlimited.
        if (needExpand && !expanded) {
            maxLines = maxLine
            ellipsize = TextUtils.TruncateAt.END
        } else {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        }
    }
}
