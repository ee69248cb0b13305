/*
 * A modal notice that the user can only leave by tapping its accept button. The click closes the
 * dialog and then runs the onAccept callback passed to the constructor. resizeDialog centres the
 * window at a fixed width with content height.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.lib_ui.R
import cn.com.jallatec.lib_ui.databinding.PermissionDesDialogBinding

class PermissionDesDialog constructor(lifecycleOwner: LifecycleOwner?,val onAccept:()->Unit) :
    BindingFragmentDialog<PermissionDesDialogBinding>(lifecycleOwner) {

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PermissionDesDialogBinding {
        return PermissionDesDialogBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // The dialog is dismissed before onAccept runs, so the callback is free to open another
        // dialog or request permissions.
        bd.tvAccept.setOnClickListener { dialog?.dismiss()
            onAccept.invoke()
        }
    }

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.apply {
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = resources.getDimensionPixelSize(R.dimen.pt574)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
