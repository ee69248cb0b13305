/*
 * Shows a frameless, full-window dialog built from BtConnectionDialogBinding that cannot be
 * dismissed by the user. The view binding is created in onCreateView and cleared in onDestroy. The
 * custom show overload reuses a fragment already registered under the "bt_connection" tag instead
 * of adding a second copy.
 */
package cn.com.jallatec.module_info.ui.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.com.jallatec.module_base.databinding.BtConnectionDialogBinding

class BTConnectionDialogFragment : DialogFragment() {

    companion object {
        fun newInstance() = BTConnectionDialogFragment()
    }

    /**
     * Holds the inflated layout only between onCreateView and onDestroy; binding returns null
     * outside that span.
     */
    private var _binding: BtConnectionDialogBinding? = null
    protected val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = BtConnectionDialogBinding.inflate(layoutInflater, container, false)
        dialog!!.window
        // Lets the dialog window extend past the screen decorations.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Both the fragment and its dialog are made non-cancelable, so back presses and outside
        // touches do not dismiss it.
        isCancelable = false
        dialog?.setCancelable(false)
        return binding?.root

    }

    fun show(fragmentManager: FragmentManager, isCancelable: Boolean = false) {
        this.isCancelable = isCancelable
        try {
            // An existing tagged fragment is revealed with a show transaction; otherwise the
            // dialog is added under the tag, and any exception is only printed.
            if (fragmentManager.findFragmentByTag("bt_connection") != null) {
                fragmentManager.beginTransaction().show(this).commit()
            } else {
                show(fragmentManager, "bt_connection")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
