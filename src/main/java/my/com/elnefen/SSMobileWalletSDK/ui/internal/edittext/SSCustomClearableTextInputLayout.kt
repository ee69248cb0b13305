/*
 * A TextInputLayout for SSCustomClearableEditText children, with helpers for errors, text,
 * selection and switching editing on or off. It can also shift the hint's left edge by an extra
 * padding. At construction, initReflection looks up a declared field of TextInputLayout, a Rect
 * field inside that object and a no-argument method on it. After each layout pass, onLayout writes
 * a new left edge into that Rect and invokes the method. If a lookup throws NoSuchFieldException,
 * NoSuchMethodException or IllegalAccessException, all three references are reset to null and the
 * hint step is skipped.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal.edittext

import android.content.Context
import android.graphics.Rect
import android.text.method.KeyListener
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import my.com.elnefen.SSMobileWalletCore.internal.MappingFault
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class SSCustomClearableTextInputLayout : TextInputLayout {
    /**
     * Holds the key listener taken away by setEditable(false) so that setEditable(true) can put it
     * back.
     */
    private var saveKeyListener: KeyListener? = null
    private var isEditable: Boolean = false
    /**
     * Extra pixels added to the hint's left edge; a new value takes effect only at the next
     * onLayout.
     */
    private var hintPaddingLeft: Int = 0
    private var hintHolder: Any? = null
    private var hintBounds: Rect? = null
    private var hintRefreshMethod: Method? = null

    constructor(context: Context?) : super(context!!) {
        initReflection()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initReflection()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        initReflection()
    }

    private fun updateHintPadding() {
        if (this.hintHolder == null) {
            return
        }
        try {
            // This edits the helper's Rect in place and then invokes the refresh method. Example:
            // child left 10, child paddingLeft 16 and hintPaddingLeft 8 give a left edge of 34.
            this.hintBounds!!.left = getCustomEditText()!!.left + getCustomEditText()!!.paddingLeft + this.hintPaddingLeft
            this.hintRefreshMethod!!.invoke(this.hintHolder)
        } catch (e: InvocationTargetException) {
        } catch (e: IllegalAccessException) {
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Looks up the internal hint helper, its bounds and its refresh method through reflection.
     */
    private fun initReflection() {
        try {
            // Looked up on TextInputLayout itself because getDeclaredField does not search
            // subclasses or superclasses.
            val collapsingTextHelperField: Field = TextInputLayout::class.java.getDeclaredField(StringDecoder.copyValueOf("", 8))
            collapsingTextHelperField.isAccessible = true
            // Reads the field's value on this instance, not a static value.
            this.hintHolder = collapsingTextHelperField[this]

            val expandedBoundsField: Field? = hintHolder?.javaClass?.getDeclaredField(StringDecoder.copyValueOf("", 84))
            expandedBoundsField?.isAccessible = true
            val hintBounds: Any? = expandedBoundsField?.get(hintHolder)
            this.hintBounds = hintBounds as Rect
            this.hintRefreshMethod = hintHolder?.javaClass?.getDeclaredMethod(StringDecoder.copyValueOf("", 37))
        } catch (e: NoSuchFieldException) {
            this.hintHolder = null
            this.hintBounds = null
            this.hintRefreshMethod = null
        } catch (e: IllegalAccessException) {
            this.hintHolder = null
            this.hintBounds = null
            this.hintRefreshMethod = null
        } catch (e: NoSuchMethodException) {
            this.hintHolder = null
            this.hintBounds = null
            this.hintRefreshMethod = null
        }
    }

    fun clearError() {
        try {
            setError(null)
            // The error text is removed first, then the error area is turned off.
            isErrorEnabled = false
        } catch (e: MappingFault) {
        }
    }

    fun getCustomEditText(): SSCustomClearableEditText? {
        try {
            // Returns null when there is no child edit text.
            return editText as SSCustomClearableEditText?
        } catch (e: MappingFault) {
            return null
        }
    }

    fun getText(): CharSequence? {
        try {
            return editText!!.text.toString()
        } catch (e: MappingFault) {
            return null
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        try {
            super.onLayout(changed, left, top, right, bottom)
            updateHintPadding()
        } catch (e: MappingFault) {
        }
    }

    fun setCustomError(error: CharSequence?) {
        try {
            isErrorEnabled = true
            setError(error)
        } catch (e: MappingFault) {
        }
    }

    fun setEditable(editable: Boolean) {
        // Clickability and focus are switched on both the child and this layout. The child must be
        // present.
        this.getCustomEditText()!!.isClickable = editable
        this.isClickable = editable

        this.getCustomEditText()!!.isFocusableInTouchMode = editable
        this.getCustomEditText()!!.isFocusable = editable
        this.isFocusable = editable

        if (editable) {
            if (this.saveKeyListener != null) {
                this.getCustomEditText()!!.keyListener = this.saveKeyListener
            }
        } else {
            // Taking away the key listener blocks typing, while the saved copy allows
            // setEditable(true) to restore it.
            this.saveKeyListener = this.getCustomEditText()!!.keyListener
            this.getCustomEditText()!!.keyListener = null
        }
    }

    /**
     * Only stores the value; updateHintPadding applies it during layout.
     */
    fun setHintPaddingLeft(hintPaddingLeft: Int) {
        try {
            this.hintPaddingLeft = hintPaddingLeft
        } catch (e: MappingFault) {
        }
    }

    fun setSelection(index: Int) {
        try {
            // Forwards to the child edit text, which must be present.
            editText!!.setSelection(index)
        } catch (e: MappingFault) {
        }
    }

    fun setText(text: CharSequence?) {
        try {
            // Goes through the child's setText, so the child's TextWatcher and clear-icon update
            // run as well.
            editText!!.setText(text)
        } catch (e: MappingFault) {
        }
    }
}
