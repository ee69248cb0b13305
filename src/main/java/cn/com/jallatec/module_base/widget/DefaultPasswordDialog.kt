/*
 * A centered password dialog whose title and digit count come from show(). show() stores them
 * before the fragment is shown. resizeDialog then writes them into the binding, limiting the
 * password field to that many characters and sizing its width to match. The close button is the
 * one explicit way out in the layout.
 */
package cn.com.jallatec.module_base.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DefaultPasswordDialogBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog

class DefaultPasswordDialog(lifecycleOwner: LifecycleOwner) : BindingFragmentDialog<DefaultPasswordDialogBinding>(lifecycleOwner) {

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let {
            val parms = it.attributes
            parms.gravity = Gravity.CENTER
            parms.width = MATCH_PARENT
            parms.height = WRAP_CONTENT
            it.attributes = parms
        }
        // Blocks back-key cancelling, while the next line lets a touch outside close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        bd.title.text = mTitle
        bd.passwordEditText.maxLength = mPasswordLength
        // Width grows linearly with the digit count: with 6 digits it is 6 × pt95, truncated to
        // whole pixels.
        bd.passwordEditText.width = (resources.getDimension(R.dimen.pt95) * mPasswordLength).toInt()
        bd.passwordEditText.invalidate()
        bd.passwordEditText.onTextChangeListener = { editText, flag ->

        }

        bd.close.setOnClickListener {
            dismiss()
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): DefaultPasswordDialogBinding {
        return DefaultPasswordDialogBinding.inflate(layoutInflater)
    }

    /**
     * Shown as the title only when the dialog is displayed without this class's show().
     */
    var mTitle = "9090"

    var mPasswordLength = 4

    fun show(manager: FragmentManager, title: String, passwordLength: Int) {
        mTitle = title
        mPasswordLength = passwordLength
        // Stores the values before showing, so they are ready when resizeDialog reads them.
        super.show(manager, "password")
    }
}
