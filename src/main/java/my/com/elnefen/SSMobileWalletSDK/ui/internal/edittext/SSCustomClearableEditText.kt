/*
 * A text field that shows a clear icon at its right edge only while it has focus and holds text,
 * and empties itself when a finger lifts over that icon. On losing focus it trims leading and
 * trailing characters with codes up to 32. When a TextChangeListener is set, it cuts off new input
 * whose last character is an emoji-like or combining type. Every constructor ends in initView,
 * which wires the TextWatcher, touch listener and focus listener. Those listeners forward to the
 * caller's FocusChangeListener, TextChangeListener and ClearListener, and call updateClearIcon so
 * the right compound drawable follows the text and focus.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.NetworkFault
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultZulu
import my.com.elnefen.SSMobileWalletSDK.ui.internal.FontManager

class SSCustomClearableEditText : TextInputEditText {
    /**
     * Stays null until setCustomClearableEditTextUI or setClearDrawables is called; until then no
     * icon shows and onClearTouch does nothing.
     */
    private var clearDrawable: Drawable? = null
    private var backgroundDrawable: Drawable? = null

    private var focusChangeListener: FocusChangeListener? = null
    private var textChangeListener: TextChangeListener? = null
    private var clearListener: ClearListener? = null

    /**
     * When true, initView leaves the background alone instead of making it transparent; set by the
     * two-argument constructor or the isParentTextInputLayout attribute.
     */
    private var parentTextInputLayout: Boolean = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, isParentTextInputLayout: Boolean) : super(context) {
        this.parentTextInputLayout = isParentTextInputLayout
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read before initView so that parentTextInputLayout is already known when
        // the background is chosen.
        readStyledAttributes(context, attrs)
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readStyledAttributes(context, attrs)
        initView(context)
    }

    private fun setCustomClearableEditTextUIImpl(clearDrawable: Drawable) {
        this.clearDrawable = clearDrawable

        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size.
        this.clearDrawable?.setBounds(0, 0, this.clearDrawable!!.intrinsicWidth, this.clearDrawable!!.intrinsicHeight)
    }

    fun setCustomClearableEditTextOnClearListener(clearListener: ClearListener?) {
        try {
            this.clearListener = clearListener
        } catch (e: WalletFaultZulu) {
        }
    }

    fun setCustomClearableEditTextOnFocusChangeListener(focusChangeListener: FocusChangeListener?) {
        try {
            this.focusChangeListener = focusChangeListener
        } catch (e: WalletFaultZulu) {
        }
    }

    fun setCustomClearableEditTextOnTextChangeListener(textChangeListener: TextChangeListener?) {
        try {
            this.textChangeListener = textChangeListener
        } catch (e: WalletFaultZulu) {
        }
    }

    fun setCustomClearableEditTextUI(clearDrawable: Drawable) {
        try {
            this.setCustomClearableEditTextUIImpl(clearDrawable)
        } catch (e: WalletFaultZulu) {
        }
    }

    fun setCustomFontWithTypeFace(typeface: Typeface?) {
        try {
            setTypeface(typeface)
        } catch (e: WalletFaultZulu) {
        }
    }

    private fun applyDrawables(clearDrawable: Drawable, backgroundDrawable: Drawable) {
        try {
            this.clearDrawable = clearDrawable
            this.backgroundDrawable = backgroundDrawable

            this.clearDrawable?.setBounds(0, 0, this.clearDrawable!!.intrinsicWidth, this.clearDrawable!!.intrinsicHeight)

            setBackgroundDrawable(this.backgroundDrawable)
        } catch (e: WalletFaultZulu) {
        }
    }

    fun setClearDrawables(clearDrawable: Drawable, backgroundDrawable: Drawable) {
        try {
            this.applyDrawables(clearDrawable, backgroundDrawable)
        } catch (e: WalletFaultZulu) {
        }
    }

    /**
     * Strips leading and trailing whitespace and control characters from the text.
     */
    private fun trimText() {
        try {
            var i = 0
            // For empty text j starts at -1, the loop never runs and subSequence(0, 0) gives an
            // empty string.
            var j = text.toString().length - 1
            // False while scanning forward from the start; true once a kept character is found and
            // the scan moves backward from the end.
            var flag = false
            while (i <= j) {
                val c = if (flag) {
                    text.toString()[j]
                } else {
                    text.toString()[i]
                }
                // Codes 0 to 32 cover the space and the ASCII control characters.
                val flag1 = c.code <= 32
                if (flag) {
                    if (!flag1) {
                        break
                    }
                    j--
                } else {
                    if (flag1) {
                        i++
                    } else {
                        flag = true
                    }
                }
            }
            // Example: for "  ab " i stops at 2 and j steps back from 4 to 3, giving
            // subSequence(2, 4) = "ab". setText runs even when nothing was trimmed, so the
            // TextWatcher fires again.
            setText(text.toString().subSequence(i, j + 1).toString())
        } catch (e: WalletFaultZulu) {
        }
    }

    private fun initView(context: Context) {
        // backgroundDrawable is still null during construction, so this test depends only on
        // parentTextInputLayout.
        if (this.backgroundDrawable == null && !parentTextInputLayout) {
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }

        this.setTypeface(FontManager.getOrCreateInstance().getFont(context, R.font.roboto_medium), Typeface.NORMAL)

        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // The view is not yet focused, so this starts with the right drawable hidden.
        updateClearIcon()
        // onClearTouch always returns false, so the normal cursor and focus handling still gets
        // each touch.
        setOnTouchListener { _, event -> onClearTouch(event) }

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                textChangeListener?.afterTextChanged(this@SSCustomClearableEditText, s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                textChangeListener?.beforeTextChanged(this@SSCustomClearableEditText, s)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    updateClearIcon()

                    // Filtering and textOnChanged run only when a TextChangeListener is set.
                    if (textChangeListener != null) {
                        // Empty text, for example right after a clear, skips the check because
                        // there is no last character.
                        if (s.toString() != "") {
                            // The watcher detaches itself because setTextAndSelectEnd calls
                            // setText, which would otherwise re-enter this method. It is added
                            // back afterwards.
                            this@SSCustomClearableEditText.removeTextChangedListener(this)

                            // Only the last character is tested. Half of a surrogate pair reports
                            // SURROGATE, so emoji outside the basic plane match. On a match the
                            // text is cut to everything before start, and textOnChanged is not
                            // called. Example: typing an emoji after "ab" gives start = 2, and the
                            // text is set back to "ab".
                            if (isSpecialCharType(Character.getType(s[s.length - 1]))) {
                                setTextAndSelectEnd(s.toString().substring(0, start))
                            } else {
                                textChangeListener!!.textOnChanged(s.toString())
                            }

                            this@SSCustomClearableEditText.addTextChangedListener(this)
                        }
                    }
                } catch (e: NetworkFault) {
                }
            }
        })

        setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // Trimming happens before the caller's listener runs, so that listener already
                // sees the trimmed text.
                trimText()
            }
            focusChangeListener?.onFocusChange(view, hasFocus)
            updateClearIcon()
        }
    }

    private fun onClearTouch(event: MotionEvent): Boolean {
        // Index 2 is the right drawable; it is null whenever updateClearIcon has hidden the icon.
        if (compoundDrawables[2] == null) {
            return false
        }
        if (event.action != MotionEvent.ACTION_UP) {
            return false
        }
        if (clearDrawable != null) {
            // Touch released over the clear icon at the right edge
            if (event.x > width - paddingRight - clearDrawable!!.intrinsicWidth) {
                setText("")
                updateClearIcon()
                clearListener?.onClear(this)
            }
        }
        return false
    }

    private fun updateClearIcon() {
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1], if (text.toString() == "" || !isFocused) {
                null
            } else {
                clearDrawable
            }, compoundDrawables[3]
        )
    }

    private fun setTextAndSelectEnd(text: String) {
        try {
            setText(text)
            // Moves the cursor to the end so further typing follows the text that was kept.
            setSelection(getText()!!.length)
        } catch (e: WalletFaultZulu) {
        }
    }

    /**
     * Character types rejected as input, such as emoji and combining marks.
     */
    private fun isSpecialCharType(charType: Int): Boolean {
        // These are the Character.getType results that onTextChanged rejects at the end of the
        // input.
        return (charType == Character.SURROGATE.toInt()
                || charType == Character.OTHER_SYMBOL.toInt()
                || charType == Character.NON_SPACING_MARK.toInt()
                || charType == Character.ENCLOSING_MARK.toInt()
                || charType == Character.COMBINING_SPACING_MARK.toInt())
    }

    interface FocusChangeListener {
        fun onFocusChange(v: View, z: Boolean)
    }

    interface TextChangeListener {
        fun afterTextChanged(view: View, s: Editable)

        fun beforeTextChanged(view: View, s: CharSequence)

        fun textOnChanged(text: String)
    }

    interface ActionListener {
        fun onAction()
    }

    interface ClearListener {
        fun onClear(view: View)
    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomClearableEditText
            )
            // The attribute defaults to false; the TypedArray is recycled right after this single
            // read.
            parentTextInputLayout = styledAttributes.getBoolean(R.styleable.CustomClearableEditText_isParentTextInputLayout, false)
            styledAttributes.recycle()
        }
    }

}
