package cn.com.jallatec.module_message.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.com.jallatec.module_base.databinding.MessageLongClickPopBinding

/**
 * The menu shown on a long press of a message row: mark unread, pin, delete. Each choice runs
 * its block and closes the menu.
 */
class LongClickPopup(context: Context?) : PopupWindow(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    private val binding = MessageLongClickPopBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setUnReadClick(block: () -> Unit) {
        binding.unread.setOnClickListener {
            block()
            dismiss()
        }
    }

    fun setTopClick(block: () -> Unit) {
        binding.top.setOnClickListener {
            block()
            dismiss()
        }
    }

    fun setDeleteClick(block: () -> Unit) {
        binding.delete.setOnClickListener {
            block()
            dismiss()
        }
    }

    /**
     * Opens the menu over the pressed row, at its top-start corner.
     */
    fun show(view: View, gravity: Int) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        showAtLocation(view, gravity, location[0], location[1])
    }
}
