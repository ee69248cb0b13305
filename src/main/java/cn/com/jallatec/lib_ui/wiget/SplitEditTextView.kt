/*
 * Draws contentNumber boxes in place of the EditText's own text and fills one per typed character,
 * as a dot or as the character. A LengthFilter keeps input to that many characters. Every setting
 * is read once from XML attributes and stays fixed afterwards.
 */
package cn.com.jallatec.lib_ui.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import cn.com.jallatec.lib_ui.R

/**
 * A code field split into contentNumber boxes; contentShowMode 1 shows dots instead of the
 * typed characters.
 */
class SplitEditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val contentNumber: Int
    private val showDots: Boolean
    private val spaceSize: Float
    private val corner: Float
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val box = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SplitEditTextView)
        // At least 1, so onDraw never divides by zero.
        contentNumber = a.getInt(R.styleable.SplitEditTextView_contentNumber, 6).coerceAtLeast(1)
        // Any mode other than 1 shows the characters themselves.
        showDots = a.getInt(R.styleable.SplitEditTextView_contentShowMode, 1) == 1
        spaceSize = a.getDimension(R.styleable.SplitEditTextView_spaceSize, 0f)
        corner = a.getDimension(R.styleable.SplitEditTextView_corner_size, 0f)
        borderPaint.color = a.getColor(R.styleable.SplitEditTextView_borderColor, Color.GRAY)
        borderPaint.strokeWidth = a.getDimension(R.styleable.SplitEditTextView_borderSize, 2f)
        textPaint.color = a.getColor(R.styleable.SplitEditTextView_circleColor, Color.BLACK)
        a.recycle()
        filters = arrayOf(InputFilter.LengthFilter(contentNumber))
        isCursorVisible = false
        isLongClickable = false
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * super.onDraw is not called, so only the boxes and their contents appear.
     */
    override fun onDraw(canvas: Canvas) {
        // For example, width 300, spaceSize 12 and 4 boxes give boxes (300 - 36) / 4 = 66 wide.
        val itemWidth = (width - spaceSize * (contentNumber - 1)) / contentNumber
        val content = text?.toString() ?: ""
        textPaint.textSize = textSize
        for (i in 0 until contentNumber) {
            val left = i * (itemWidth + spaceSize)
            box.set(left, 0f, left + itemWidth, height.toFloat())
            // Inset by half the stroke so the border isn't clipped at the view's edges.
            box.inset(borderPaint.strokeWidth / 2, borderPaint.strokeWidth / 2)
            canvas.drawRoundRect(box, corner, corner, borderPaint)
            if (i < content.length) {
                if (showDots) {
                    // The dot radius is an eighth of the shorter side of the box.
                    canvas.drawCircle(box.centerX(), box.centerY(), minOf(box.width(), box.height()) / 8, textPaint)
                } else {
                    // Centres the glyph vertically, since ascent is negative and descent positive.
                    val baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                    canvas.drawText(content[i].toString(), box.centerX(), baseline, textPaint)
                }
            }
        }
    }
}
