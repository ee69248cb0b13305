/*
 * A bottom-anchored toolbar popup with emoji and @ buttons. It is neither focusable nor
 * outside-touchable, so it does not take focus from the window beneath it and stays open on
 * outside touches. Each button calls its registered callback if one is set. The @ button also
 * closes the bar afterwards. show() moves a bar that is already showing instead of showing it
 * twice.
 */
package cn.com.jallatec.module_base.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import cn.com.jallatec.module_base.R

class DefaultInputToolBar(context: Context?, type: String = "0") : PopupWindow(context) {

    init {
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT

        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(0))
        inputMethodMode = INPUT_METHOD_NEEDED

        val view = LayoutInflater.from(context).inflate(R.layout.default_input_tool_bar, null, false)

        view.findViewById<ImageView>(R.id.emoji_btn).setOnClickListener {
            mEmojiClick?.invoke()
        }

        view.findViewById<ImageView>(R.id.at_btn).setOnClickListener {
            mAtClick?.invoke()
            // Runs after the callback, so the callback still sees the bar as showing.
            dismiss()
        }
        contentView = view
    }

    /**
     * Only moves a bar that is showing, keeping its width and height.
     */
    fun updateHeight(parent: View, x: Int, y: Int) {
        if(isShowing){
            update(x,y, width, height)
        }
    }

    fun show(parent: View, x: Int, y: Int) {
        if(isShowing){
            update(x,y, width, height)
            return
        }
        super.showAtLocation(parent, Gravity.BOTTOM, x, y)
    }


    fun hide() {
        dismiss()
    }

    private var mEmojiClick: (() -> Unit)? = null

    fun setMEmojiClick(block: () -> Unit) {
        mEmojiClick = block
    }

    private var mAtClick: (() -> Unit)? = null

    fun setMAtClick(block: () -> Unit) {
        mAtClick = block
    }

    /**
     * Replaces the emoji button's icon in the inflated layout.
     */
    fun setEmojiBtnImageResource(res: Int){
        contentView.findViewById<ImageView>(R.id.emoji_btn).setImageResource(res)
    }

    private var mQuestionClick: (() -> Unit)? = null

    fun setMQuestionClick(block: () -> Unit) {
        mQuestionClick = block
    }
}
