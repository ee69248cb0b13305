package cn.com.jallatec.lib_ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A wheel of text items: the picked one sits in the middle between two dividers, its neighbours
 * above and below. Dragging moves the wheel one item per item height; the picked index is
 * [value], and listeners hear each change.
 */
class NumberPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnValueChangeListener {
        fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int)
    }

    private var displayedValues: Array<String> = emptyArray()
    private var wrapSelectorWheel = true
    private var shownCount = 3
    private var listener: OnValueChangeListener? = null

    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var lastY = 0f
    private var dragOffset = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView)
        shownCount = a.getInt(R.styleable.NumberPickerView_npv_ShownCount, 3).coerceAtLeast(1)
        wrapSelectorWheel = a.getBoolean(R.styleable.NumberPickerView_npv_WrapSelectorWheel, true)
        normalPaint.color = a.getColor(R.styleable.NumberPickerView_npv_TextColorNormal, Color.GRAY)
        selectedPaint.color = a.getColor(R.styleable.NumberPickerView_npv_TextColorSelected, Color.BLACK)
        normalPaint.textSize = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeNormal, sp(14f))
        selectedPaint.textSize = a.getDimension(R.styleable.NumberPickerView_npv_TextSizeSelected, sp(16f))
        dividerPaint.color = a.getColor(R.styleable.NumberPickerView_npv_DividerColor, Color.LTGRAY)
        a.getTextArray(R.styleable.NumberPickerView_npv_TextArray)?.let { arr ->
            displayedValues = Array(arr.size) { arr[it].toString() }
        }
        a.recycle()
    }

    private fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, resources.displayMetrics)

    /**
     * The picked index into the displayed values. Setting it clamps to the range and redraws; it
     * does not call the listener.
     */
    var value: Int = 0
        set(v) {
            field = if (displayedValues.isEmpty()) 0 else v.coerceIn(0, displayedValues.size - 1)
            invalidate()
        }

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        this.listener = listener
    }

    fun setWrapSelectorWheel(wrap: Boolean) {
        wrapSelectorWheel = wrap
        invalidate()
    }

    /**
     * Shows [values] and picks [pickedIndex]; with [needRespond] the listener hears the change.
     */
    fun setDisplayedValuesAndPickedIndex(values: Array<String>, pickedIndex: Int, needRespond: Boolean) {
        val old = value
        displayedValues = values
        value = pickedIndex
        if (needRespond && old != value) listener?.onValueChange(this, old, value)
        requestLayout()
    }

    /**
     * Shows [values], keeping the picked index where it still fits and moving it to the last item
     * otherwise.
     */
    fun refreshByNewDisplayedValues(values: Array<String>) {
        displayedValues = values
        value = value
        requestLayout()
    }

    /**
     * The text of the picked item, or "" when nothing is shown.
     */
    fun getContentByCurrValue(): String = displayedValues.getOrNull(value) ?: ""

    /** The same as [getContentByCurrValue], read as a property as Kotlin callers do. */
    val contentByCurrValue: String
        @JvmName("contentByCurrValue") get() = getContentByCurrValue()

    private fun itemHeight(): Float = if (height > 0) height.toFloat() / shownCount else selectedPaint.textSize * 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (selectedPaint.textSize * 2 * shownCount).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    private fun indexAt(offset: Int): Int? {
        val n = displayedValues.size
        if (n == 0) return null
        val i = value + offset
        return when {
            i in 0 until n -> i
            wrapSelectorWheel -> ((i % n) + n) % n
            else -> null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = itemHeight()
        val centerY = height / 2f
        val half = shownCount / 2 + 1
        for (offset in -half..half) {
            val index = indexAt(offset) ?: continue
            val y = centerY + offset * h + dragOffset
            val paint = if (offset == 0) selectedPaint else normalPaint
            val baseline = y - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(displayedValues[index], width / 2f, baseline, paint)
        }
        canvas.drawLine(0f, centerY - h / 2, width.toFloat(), centerY - h / 2, dividerPaint)
        canvas.drawLine(0f, centerY + h / 2, width.toFloat(), centerY + h / 2, dividerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (displayedValues.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                dragOffset += event.y - lastY
                lastY = event.y
                val h = itemHeight()
                while (dragOffset > h / 2 && step(-1)) dragOffset -= h
                while (dragOffset < -h / 2 && step(1)) dragOffset += h
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragOffset = 0f
                invalidate()
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Moves the pick by one item; false at an end of a non-wrapping wheel. */
    private fun step(delta: Int): Boolean {
        val next = indexAt(delta) ?: return false
        val old = value
        value = next
        listener?.onValueChange(this, old, next)
        return true
    }
}
