package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import my.com.elnefen.SSMobileWalletCore.R

/**
 * The PIN / OTP entry field of the SDK's screens (CDCVM PIN pad, card PIN, OTP): one slot per
 * digit, each drawn as a line with its character (or the mask character) above it. When the
 * last slot is filled the [OnPinEnteredListener] gets the whole entry; a wrong entry is shown
 * with [startShakeAnimation], whose end is reported to the [OnPinShakeAnimListener].
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Told when every slot holds a character. */
    fun interface OnPinEnteredListener {
        fun onPinEntered(str: CharSequence?)
    }

    /** Told when the shake of a wrong entry has ended. */
    fun interface OnPinShakeAnimListener {
        fun onShakeAnimEnd()
    }

    private val pinLength: Int
    private var mask: String? = null
    private var lineColors: ColorStateList? = null
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineStroke: Float
    private val lineStrokeSelected: Float
    private val slotSpacing: Float
    private var pinEnteredListener: OnPinEnteredListener? = null
    private var shakeAnimListener: OnPinShakeAnimListener? = null

    init {
        val density = resources.displayMetrics.density
        pinLength = attrs?.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_LENGTH) ?: DEFAULT_LENGTH
        var stroke = density
        var strokeSelected = 2 * density
        var spacing = 24 * density
        val a = context.obtainStyledAttributes(attrs, R.styleable.PinEntryEditText, 0, 0)
        try {
            mask = a.getString(R.styleable.PinEntryEditText_pinCharacterMask)
            lineColors = a.getColorStateList(R.styleable.PinEntryEditText_pinLineColors)
            stroke = a.getDimension(R.styleable.PinEntryEditText_pinLineStroke, stroke)
            strokeSelected = a.getDimension(R.styleable.PinEntryEditText_pinLineStrokeSelected, strokeSelected)
            spacing = a.getDimension(R.styleable.PinEntryEditText_pinCharacterSpacing, spacing)
        } finally {
            a.recycle()
        }
        lineStroke = stroke
        lineStrokeSelected = strokeSelected
        slotSpacing = spacing
        filters = arrayOf(InputFilter.LengthFilter(pinLength))
        isCursorVisible = false
        setBackgroundResource(0)
    }

    fun setOnPinEnteredListener(listener: OnPinEnteredListener?) {
        pinEnteredListener = listener
    }

    fun setOnPinShakeAnimListener(listener: OnPinShakeAnimListener?) {
        shakeAnimListener = listener
    }

    /** Colours of the slot lines: selected (the next slot), focused, and the rest. */
    fun setPinLineColors(colors: ColorStateList?) {
        lineColors = colors
        invalidate()
    }

    /** Empties every slot. */
    fun clearPin() {
        setText("")
    }

    /** Puts the focus on the field and opens the keyboard for it. */
    fun focusInput() {
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Plays the animation [animRes] (a shake) and reports its end to the shake listener. */
    fun startShakeAnimation(context: Context?, animRes: Int) {
        val animation = AnimationUtils.loadAnimation(context ?: this.context, animRes)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                shakeAnimListener?.onShakeAnimEnd()
            }
        })
        startAnimation(animation)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // the super constructor calls this before init has run; the listener is still null then
        if (text != null && text.length == pinLength && lengthAfter > lengthBefore) {
            pinEnteredListener?.onPinEntered(text)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val available = width - paddingLeft - paddingRight
        val slotWidth = (available - slotSpacing * (pinLength - 1)) / pinLength
        val entry = text?.toString() ?: ""
        val bottom = (height - paddingBottom).toFloat()
        val textPaint = paint
        textPaint.color = currentTextColor
        for (i in 0 until pinLength) {
            val left = paddingLeft + i * (slotWidth + slotSpacing)
            val selected = i == entry.length && isFocused
            linePaint.strokeWidth = if (selected) lineStrokeSelected else lineStroke
            linePaint.color = lineColorFor(selected)
            canvas.drawLine(left, bottom, left + slotWidth, bottom, linePaint)
            if (i < entry.length) {
                val shown = mask?.takeIf { it.isNotEmpty() } ?: entry[i].toString()
                val x = left + (slotWidth - textPaint.measureText(shown)) / 2
                canvas.drawText(shown, x, bottom - lineStrokeSelected - textPaint.descent(), textPaint)
            }
        }
    }

    private fun lineColorFor(selected: Boolean): Int {
        val colors = lineColors ?: return if (selected) currentTextColor else Color.GRAY
        val state = if (selected) intArrayOf(android.R.attr.state_selected) else if (isFocused) intArrayOf(android.R.attr.state_focused) else intArrayOf()
        return colors.getColorForState(state, colors.defaultColor)
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
        const val DEFAULT_LENGTH = 6
    }
}
