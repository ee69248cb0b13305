/*
 * A popup input bar shown at the bottom of a parent view, with emoji, photo and send buttons, a
 * text box and a horizontal list of chosen photos. Button taps only forward to callbacks the host
 * sets. The photo button refuses once three photos are listed, and it hides the keyboard before
 * forwarding. The host fills the list through updatePhotoList. Deleting an item removes it from
 * the adapter and hands the remaining list to the delete callback. The typed text and current
 * photos are read back through content and photoList.
 */
package cn.com.jallatec.module_base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.QuestionImageListItemBinding
import cn.com.jallatec.module_base.showToast

import com.blankj.utilcode.util.KeyboardUtils

// 带表情、图片选择和发送按钮的输入工具栏弹窗
class QuestionInputToolBar(context: Context?) : PopupWindow(context) {

    /**
     * Assigned at the end of init, after the click listeners; the photo button's listener reads it
     * only when tapped, by which time it is set.
     */
    val mAdapter: BaseBindingAdapter<AcoPhoto, QuestionImageListItemBinding>

    private var mEmojiClick: (() -> Unit)? = null

    fun setMEmojiClick(block: () -> Unit) {
        mEmojiClick = block
    }
    private var mPhotoClick: (() -> Unit)? = null

    fun setMPhotoClick(block: () -> Unit) {
        mPhotoClick = block
    }
    private var mSendClick: (() -> Unit)? = null

    fun setMSendClick(block: () -> Unit) {
        mSendClick = block
    }
    /**
     * Gets the adapter's list after a removal: with three photos, deleting one passes the two that
     * remain.
     */
    private var deletePhoto: ((MutableList<AcoPhoto>) -> Unit)? = null

    fun setDeletePhoto(block: (MutableList<AcoPhoto>) -> Unit) {
        deletePhoto = block
    }

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable plus INPUT_METHOD_NEEDED let the text box take focus with the soft keyboard
        // while the popup shows; the transparent background goes with outside touches closing it.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        inputMethodMode = INPUT_METHOD_NEEDED
        val view =
            LayoutInflater.from(context).inflate(R.layout.question_input_tool_bar, null, false)
        view.findViewById<ImageView>(R.id.emoji_btn).setOnClickListener {
            mEmojiClick?.invoke()
        }
        view.findViewById<TextView>(R.id.send).setOnClickListener {
            mSendClick?.invoke()
        }
        view.findViewById<ImageView>(R.id.photo_select).setOnClickListener {
            // The limit counts adapter items: with three photos, a tap shows a toast and neither
            // hides the keyboard nor runs the photo callback.
            if (mAdapter.data.size == 3){
                (context as FragmentActivity).showToast("Max. 3 pictures")
                return@setOnClickListener
            }
            // The keyboard is hidden before the photo callback runs.
            KeyboardUtils.hideSoftInput(view.findViewById(R.id.edit_text))
            mPhotoClick?.invoke()
        }
        contentView = view
        mAdapter = object : BaseBindingAdapter<AcoPhoto, QuestionImageListItemBinding>() {
            override fun createBinding(
                parent: ViewGroup,
                viewType: Int
            ): QuestionImageListItemBinding {
                return QuestionImageListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(
                bd: QuestionImageListItemBinding,
                holder: BaseViewHolder,
                item: AcoPhoto
            ) {
                // Loads the picture from the item's uri, passing the lifecycle looked up from the
                // context when there is a context.
                bd.image.load(
                    context?.let { LifecycleUtils.lifecycle(it) },
                    item.uri
                )
                bd.delete.setOnClickListener {
                    // The position is looked up at tap time, because earlier removals shift items;
                    // the list passed on no longer holds this item.
                    removeAt(getItemPosition(item))
                    deletePhoto?.invoke(data)
                }
            }

            // Payload updates leave the item unchanged.
            override fun convertPayloads(
                bd: QuestionImageListItemBinding,
                item: AcoPhoto,
                payloads: Bundle
            ) {
            }
        }

    }

    /**
     * Moves the popup only while it shows, keeping its current width and height; otherwise nothing
     * happens.
     */
    fun updateHeight(parent: View, x: Int, y: Int) {
        if (isShowing) {
            update(x, y, width, height)
        }
    }

    /**
     * A second call moves the popup rather than showing it again; only the first call opens the
     * keyboard on the text box.
     */
    fun show(parent: View, x: Int, y: Int) {
        if (isShowing) {
            update(x, y, width, height)
        } else {
            super.showAtLocation(parent, Gravity.BOTTOM, x, y)
            KeyboardUtils.showSoftInput(contentView.findViewById(R.id.edit_text))
        }
    }

    fun hide() {
        dismiss()
    }

    /**
     * Attaches the adapter and a horizontal layout manager on each call, then replaces the
     * adapter's items with list.
     */
    fun updatePhotoList(list: MutableList<AcoPhoto>) {
        contentView.findViewById<RecyclerView>(R.id.photo_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mAdapter.setList(list)
        }
    }

    /**
     * Reads the adapter's data, so it reflects deletions made from the list.
     */
    val photoList: MutableList<AcoPhoto>
        get() {
            return mAdapter.data
        }

    val content: String
        get() {
            // Reads the edit box's current text on each access, with nothing trimmed.
            return contentView.findViewById<EditText>(R.id.edit_text).text.toString()
        }

}
