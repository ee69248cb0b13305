/*
 * Shows a frameless, translucent alert that cannot be cancelled, with a title, a message and one
 * underlined button, and reports button taps to the hosting context. Callers store the title,
 * message and button text through the setters before the view exists, and onCreateView copies
 * those stored values into the inflated views. The colour setters act on the views directly, so
 * they only take effect after onCreateView has run. A listener is picked up in onAttach only when
 * the context implements AlertDialogListener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import my.com.elnefen.SSMobileWalletCore.R

internal class AlertDialogFragment : DialogFragment() {
    private var titleView: TextView? = null
    private var messageView: TextView? = null
    private var primaryButton: Button? = null
    private var title: String? = null
    private var message: String? = null
    private var buttonText: SpannableString? = null
    private var listener: AlertDialogListener? = null

    companion object {
        @JvmStatic
        fun newInstance(): AlertDialogFragment? {
            var alertDialogFragmentVo: AlertDialogFragment? = null

            return try {
                AlertDialogFragment()
            } catch (fault: AlertDialogFault) {
                alertDialogFragmentVo
            }
        }
    }

    private fun onPrimaryButtonClicked(view: View) {
        // Reports button index 0 together with the fragment's tag, so one host can tell several
        // dialogs apart; nothing happens when the host is not a listener.
        listener?.alertDialogHandlerButtonDidClicked(0, tag)
    }

    fun setUnderlinedButtonText(buttonText: String?) {
        try {
            val spannedString = SpannableString(buttonText)
            // The underline covers the whole text, e.g. for "OK" the span runs from index 0 to 2.
            spannedString.setSpan(UnderlineSpan(), 0, spannedString.length, 0)
            this.buttonText = spannedString
        } catch (fault: AlertDialogFault) {
        }
    }

    fun setTitle(title: String?) {
        try {
            this.title = title
        } catch (fault: AlertDialogFault) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AlertDialogListener) {
            this.listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // Keeps this instance across configuration changes, so the values stored by the
            // setters survive a rotation.
            retainInstance = true
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
            // Back press and outside touches do not dismiss the dialog, so dismissal is left to
            // the caller or listener.
            isCancelable = false
        } catch (fault: AlertDialogFault) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ss_dialog_alert, container, false)
        titleView = view.findViewById(R.id.sdk_dialog_alert_title)
        messageView = view.findViewById(R.id.sdk_dialog_alert_message)
        primaryButton = view.findViewById(R.id.sdk_dialog_alert_primary_button)

        titleView?.text = this.title
        messageView?.text = this.message
        // The SpannableString is assigned as is, so the underline reaches the button.
        primaryButton?.text = this.buttonText

        primaryButton?.setOnClickListener { onPrimaryButtonClicked(it) }

        return view
    }

    fun setMessage(message: String?) {
        try {
            this.message = message
        } catch (fault: AlertDialogFault) {
        }
    }

    fun setTitleColor(color: Int) {
        val titleView = this.titleView
        // A colour of 0 counts as "not set" and is ignored, so fully transparent black cannot be
        // applied; calls made before onCreateView are also ignored.
        if (titleView != null && color != 0) {
            titleView.setTextColor(color)
        }
    }

    fun setPrimaryButtonColor(color: Int) {
        try {
            val primaryButton = this.primaryButton
            // Same rule as setTitleColor: 0 or no view yet means the layout's background stays.
            if (primaryButton != null && color != 0) {
                primaryButton.setBackgroundColor(color)
            }
        } catch (fault: AlertDialogFault) {
        }
    }
}
