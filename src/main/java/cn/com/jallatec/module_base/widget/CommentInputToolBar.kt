/*
 * A bottom-anchored comment popup holding an edit text, an emoji button and a send button. The two
 * buttons only call whatever callbacks were registered through setMEmojiClick and setMSendClick.
 * show() either moves a popup that is already showing, or focuses the edit text, shows the popup
 * and asks for the soft keyboard after a short delay. dismiss() wipes the text, so callers must
 * read content before hiding.
 */
package cn.com.jallatec.module_base.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.R
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.delay

class CommentInputToolBar(val context: Context?) : PopupWindow(context) {

    init {
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT

        isOutsideTouchable = true
        isFocusable = true
        // Sets a transparent background drawable while the popup stays focusable and
        // outside-touchable.
        setBackgroundDrawable(ColorDrawable(0))

        val view = LayoutInflater.from(context).inflate(R.layout.comment_input_tool_bar, null, false)

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
        // Tells the popup to work with the input method whatever its focus state.
        inputMethodMode = INPUT_METHOD_NEEDED


        view.findViewById<ImageView>(R.id.emoji_btn).setOnClickListener {
            mEmojiClick?.invoke()
        }

        view.findViewById<TextView>(R.id.send).clickWithTrigger {
            mSendClick?.invoke()
        }
        // Must be set here, because every later lookup of the edit text goes through contentView.
        contentView = view
    }

    /**
     * Does nothing while hidden; otherwise moves the popup to x, y and keeps its current width and
     * height.
     */
    fun updateHeight(parent: View, x: Int, y: Int) {
        if(isShowing){
            update(x,y, width, height)
        }
    }

    override fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
        // Hides the keyboard as soon as a listener is registered, right after the superclass
        // stores it.
        KeyboardUtils.hideSoftInput(getEditText())
    }

    fun show(parent: View, x: Int, y: Int) {
        if(isShowing){
            update(x,y, width, height)
            return
        }
        contentView.findViewById<EditText>(R.id.edit_text).requestFocus()
        super.showAtLocation(parent, Gravity.BOTTOM, x, y)
        (context as BaseActivity<*>).launch {
            delay(100L)
            KeyboardUtils.showSoftInput(contentView.findViewById<EditText>(R.id.edit_text))
        }

    }

    fun hide() {
        dismiss()
    }

    /**
     * Dismissing clears the text, so content returns an empty string afterwards.
     */
    override fun dismiss() {
        super.dismiss()
        contentView.findViewById<EditText>(R.id.edit_text).setText("")
    }

    fun getEditText(): EditText {
        return contentView.findViewById<EditText>(R.id.edit_text)
    }

    /**
     * Reads the edit text at each call, so it reflects the text typed so far.
     */
    val content: String
        get() = contentView.findViewById<EditText>(R.id.edit_text).text.toString()

    private var mEmojiClick: (() -> Unit)? = null

    fun setMEmojiClick(click: () -> Unit) {
        mEmojiClick = click
    }

    private var mSendClick: (() -> Unit)? = null

    fun setMSendClick(click: () -> Unit) {
        mSendClick = click
    }

}
