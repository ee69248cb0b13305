/*
 * Shows a small centered dialog with a message and a success or error icon. show stores the
 * message and type and then shows the fragment. resizeDialog, overriding the base class, sizes the
 * window to its content and fills the views from those stored values, so they must be set before
 * it runs. The dialog can't be cancelled, and requireStop closes it even after state is saved.
 */
package cn.com.jallatec.module_base.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.OperationDialogBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog

class OperationDialog(lifecycleOwner: LifecycleOwner? = null) :
    BindingFragmentDialog<OperationDialogBinding>(lifecycleOwner = lifecycleOwner) {

    private var message: String? = null

    /**
     * 1 picks the success icon, -1 the error icon; any other value leaves the icon without a
     * background.
     */
    private var type = 1

    /**
     * message 提示的文字
     * type 类型，1 成功，-1 失败
     */
    fun show(
        fragmentManager: FragmentManager,
        type: Int,
        message: String
    ) {
        this.message = message
        this.type = type
        this.isCancelable = isCancelable
        // Showing can throw, for example once the host has saved its state; the error is only
        // printed and the dialog doesn't appear.
        try {
            super.show(fragmentManager, "OperationDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): OperationDialogBinding {
        // Inflates with the dialog's own layoutInflater, not the inflater passed in, and with no
        // parent.
        return OperationDialogBinding.inflate(layoutInflater)
    }

    override fun resizeDialog(dialog: Dialog?) {
        // 改变背景灰色与否
        changeBgGray(false)
        dialog?.window?.run {
            val params = attributes
            // 居中
            params.gravity = Gravity.CENTER
            // 设置Dialog的宽高
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        bd.tvMessage.text = message
        bd.tvMessage.setTextColor(resources.getColor(R.color.white))
        // Set on the inner Dialog, so back presses and outside taps don't close it.
        this.dialog?.setCancelable(false)
        when (type) {
            1 -> {
                bd.icon.setBackgroundResource(R.drawable.icon_operation_success)
            }
            -1 -> {
                bd.icon.setBackgroundResource(R.drawable.icon_operation_error)
            }
            else -> {}
        }
    }

    override fun requireStop() {
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

}
