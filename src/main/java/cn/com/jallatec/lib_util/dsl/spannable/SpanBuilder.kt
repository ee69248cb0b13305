/*
 * Builds styled text from appended pieces. Each append records a TextStyle with the piece's
 * character range and its optional styles, then adds the text to a shared StringBuilder. build()
 * copies the text into a SpannableStringBuilder and attaches one span per style that was set, over
 * that piece's range. stringBuilder and styleList must stay in step, because each range is taken
 * from the length before that piece is appended. build is internal and is reached through span().
 */
package cn.com.jallatec.lib_util.dsl.spannable

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View

class SpanBuilder {

    private val stringBuilder = StringBuilder()

    fun append(
        text: String,
        color: Int? = null,
        textSize: Int? = null,
        typeFace: Typeface? = null,
        background: Int? = null,
        strikethrough: Boolean? = null,
        click: (() -> Unit)? = null,
    ):SpanBuilder {
        // The style is recorded before the text is appended, so the range is start-inclusive and
        // end-exclusive over the new text. For example, append("ab") then append("cde") gives (0,
        // 2) and (2, 5).
        styleList.add(
            TextStyle(
                color,
                textSize,
                stringBuilder.length to stringBuilder.length + text.length,
                typeFace,
                background,
                strikethrough,
                click
            )
        )
        stringBuilder.append(text)
        return this
    }

    /**
     * This is a property initializer, so it runs at construction, before any append, even though
     * it is declared after that method.
     */
    private val styleList = mutableListOf<TextStyle>()

    /**
     * Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at a piece's edges does not
     * take on its style.
     */
    internal fun build(): SpannableStringBuilder {
        val builder = SpannableStringBuilder(stringBuilder)
        styleList.forEach { style ->
            style.color?.let {
                builder.setSpan(
                    ForegroundColorSpan(it),
                    style.range.first,
                    style.range.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The single-argument AbsoluteSizeSpan treats the size as pixels.
            style.textSize?.let {
                builder.setSpan(
                    AbsoluteSizeSpan(it),
                    style.range.first,
                    style.range.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Only the Typeface's style bits, such as bold or italic, are used; its font family is
            // not applied.
            style.typeFace?.let {
                builder.setSpan(
                    StyleSpan(it.style),
                    style.range.first,
                    style.range.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            style.background?.let {
                builder.setSpan(
                    BackgroundColorSpan(it),
                    style.range.first,
                    style.range.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A null strikethrough is treated the same as false.
            if (style.strikethrough == true) {
                builder.setSpan(
                    StrikethroughSpan(),
                    style.range.first,
                    style.range.second,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // onClick fires only when the TextView has a movement method such as
            // LinkMovementMethod.
            style.click?.let {
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        it.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // super sets the link color and an underline. The piece's own color, if
                        // given, overrides that color, and the underline is then turned off.
                        style.color?.let {
                            ds.color = it
                        }
                        ds.isUnderlineText = false
                    }
                }, style.range.first, style.range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }

        return builder
    }

    /**
     * Returns this builder; neither text nor style is read in the body.
     */
    fun append(text: String, style: StyleScope.() -> Unit): SpanBuilder {


        return this
    }

    fun withStyle(size: SizeScope.() -> Unit) {

    }
}
