/*
 * Shows a progress dialog with a text message that cannot be closed by touching outside it.
 * showMessage stores the text and cancelability, then commits the show transaction; onViewCreated
 * later copies the stored text into the layout's tvMessage. isShowing is set after a successful
 * show and cleared by onDismiss or onCancel, and it gates both showMessage and dismiss.
 */
package cn.com.jallatec.lib_ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.jallatec.lib_ui.databinding.ProgressDialogBinding

/**
 * Progress dialog that tracks its own visibility in isShowing, so repeated showMessage or dismiss calls
 * on the same instance do nothing.
 */
open class DefaultProgressDialogFragment : DialogFragment() {

    companion object {
        fun newInstance() = DefaultProgressDialogFragment()
    }

    private var _binding: ProgressDialogBinding? = null
    /**
     * Nullable for subclasses: null before onCreateView and after onDestroy.
     */
    protected val binding get() = _binding
    private var message: String = ""
    var isShowing: Boolean = false
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ProgressDialogBinding.inflate(layoutInflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.tvMessage?.text = message
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = isCancelable
        // Forward key-down events to the hosting activity
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            event.action == KeyEvent.ACTION_DOWN && requireActivity().onKeyDown(keyCode, event)
        }
    }

    fun showMessage(fragmentManager: FragmentManager, text: String, isCancelable: Boolean = false) {
        message = text
        setCancelable(isCancelable)
        // isAdded is also checked, so an instance already attached to a fragment manager is not
        // shown a second time.
        if (!isShowing && !isAdded) {
            try {
                show(fragmentManager.beginTransaction(), "progressDialogFragment")
                isShowing = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both dismiss and cancel clear the flag, so showMessage can display the dialog again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        isShowing = false
    }

    /**
     * Uses the state-loss-tolerant variant, so dismissing after the host has saved its state does
     * not throw.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
