package cn.com.jallatec.module_base.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.jallatec.module_base.databinding.ProgressDialogBinding

/**
 * Progress dialog that tracks its own isShowing, so showMessage() and dismiss() can be called
 * repeatedly.
 */
open class DefaultProgressDialogFragment : DialogFragment() {
    companion object {
        fun newInstance() = DefaultProgressDialogFragment()
    }
    private var _binding: ProgressDialogBinding? = null
    protected val binding: ProgressDialogBinding?
        get() = _binding
    // —— 状态
    var isShowing = false
        /**
         * Changed only by showMessage(), onDismiss() and onCancel().
         */
        private set

    // —— 消息（可在 show 前或绑定 view 时使用）
    private var message: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = ProgressDialogBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message is copied once, when the view is created. Later changes to it do not update
        // the text.
        binding?.tvMessage?.text = message

        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = isCancelable
        // Every key event is passed to the activity's onKeyDown, and its result decides whether
        // the dialog consumes the event. The dismiss applies only when cancelable.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (isCancelable) dismiss()
                requireActivity().onKeyDown(keyCode, event)
        }
    }

    /** 设置文案并显示；已显示或已添加时不重复显示 */
    fun showMessage(
        fragmentManager: FragmentManager,
        text: String,
        isCancelable: Boolean = false
    ) {
        message = text
        this.isCancelable = isCancelable
        // isAdded turns true only after the transaction runs, so isShowing also guards against two
        // quick calls.
        if (!isShowing && !isAdded) {
            // show() throws once state is saved. The exception is logged and isShowing stays
            // false.
            try {
                val ft = fragmentManager.beginTransaction()
                show(ft, "progressDialogFragment")
                isShowing = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resetting the flag lets showMessage() display the dialog again.
        isShowing = false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        isShowing = false
    }

    /**
     * Does nothing unless shown through showMessage(). Allowing state loss avoids a throw after
     * onSaveInstanceState.
     */
    override fun dismiss() {
        if (!isShowing) return
        super.dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, binding returns null.
        _binding = null
    }
}
