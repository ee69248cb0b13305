/*
 * Draws a row of boxes over an EditText and fills one box per typed character, either with a dot
 * or with the character itself. A LengthFilter caps the input at maxLength. The maxLength setter
 * and the text watcher both call invalidate, so onDraw reads the current text and maxLength on
 * every pass. On every change, including setText, the watcher also reports the text and a filled
 * flag to onTextChangeListener.
 */
package cn.com.jallatec.lib_ui.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import cn.com.jallatec.lib_ui.R

/**
 * A PIN field drawn as [maxLength] boxes: mode 1 covers each typed character with a dot, mode 4
 * shows it. The text-change listener hears the text and whether all boxes are filled.
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var maxLength: Int = 6
        set(value) {
            field = value
            // Replaces the whole filters array, so any filter set earlier is dropped. The
            // watcher's filled flag compares against this new value from then on.
            filters = arrayOf(InputFilter.LengthFilter(value))
            invalidate()
        }

    var onTextChangeListener: ((String, Boolean) -> Unit)? = null

    private var pswMode = 1
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val box = RectF()
    private var itemMargin = 0f
    private var radius = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MNPasswordEditText)
        borderPaint.color = a.getColor(R.styleable.MNPasswordEditText_mnPsw_border_color, Color.GRAY)
        borderPaint.strokeWidth = a.getDimension(R.styleable.MNPasswordEditText_mnPsw_border_width, 2f)
        fillPaint.color = a.getColor(R.styleable.MNPasswordEditText_mnPsw_text_color, Color.BLACK)
        radius = a.getDimension(R.styleable.MNPasswordEditText_mnPsw_border_radius, 0f)
        itemMargin = a.getDimension(R.styleable.MNPasswordEditText_mnPsw_item_margin, 0f)
        pswMode = a.getInt(R.styleable.MNPasswordEditText_mnPsw_mode, 1)
        a.recycle()
        isCursorVisible = false
        isLongClickable = false
        setBackgroundColor(Color.TRANSPARENT)
        // A property initializer does not run the setter, so the default of 6 gets its
        // LengthFilter here.
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                onTextChangeListener?.invoke(text, text.length == maxLength)
                invalidate()
            }
        })
    }

    /** 1: dots over the typed characters; 4: the characters themselves. */
    fun setPswMode(mode: Int) {
        pswMode = mode
        invalidate()
    }

    /**
     * super.onDraw is not called, so the EditText draws neither its text nor its hint; only the
     * boxes below appear.
     */
    override fun onDraw(canvas: Canvas) {
        // At least one box, so a maxLength of 0 or less never divides by zero.
        val count = maxLength.coerceAtLeast(1)
        // The width left after the gaps is shared evenly. For example, width 600, margin 12 and 6
        // boxes give (600 - 60) / 6 = 90, and box 2 starts at 2 * 102 = 204.
        val itemWidth = (width - itemMargin * (count - 1)) / count
        val text = text?.toString() ?: ""
        fillPaint.textSize = textSize
        fillPaint.textAlign = Paint.Align.CENTER
        for (i in 0 until count) {
            val left = i * (itemWidth + itemMargin)
            box.set(left, 0f, left + itemWidth, height.toFloat())
            // Pulls the box in by half the stroke so the border, which is drawn centred on the
            // edge, isn't clipped at the view's bounds.
            box.inset(borderPaint.strokeWidth / 2, borderPaint.strokeWidth / 2)
            canvas.drawRoundRect(box, radius, radius, borderPaint)
            if (i < text.length) {
                if (pswMode == 4) {
                    // ascent is negative and descent positive, so this centres the glyph. For
                    // example, ascent -30 and descent 8 put the baseline 11 below the box centre.
                    val baseline = box.centerY() - (fillPaint.descent() + fillPaint.ascent()) / 2
                    canvas.drawText(text[i].toString(), box.centerX(), baseline, fillPaint)
                } else {
                    // Any mode but 4 draws a dot whose radius is an eighth of the shorter side; a
                    // 90 by 100 box gives 11.25.
                    canvas.drawCircle(box.centerX(), box.centerY(), minOf(box.width(), box.height()) / 8, fillPaint)
                }
            }
        }
    }
}
