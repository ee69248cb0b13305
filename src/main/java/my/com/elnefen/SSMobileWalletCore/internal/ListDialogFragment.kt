/*
 * Shows a frameless translucent dialog listing SSParameterVO items and reports the user's choice
 * to a ParameterCallback. The caller creates it with newInstance, which stores the title in a
 * companion field. Parameters and listener must be set before the view is built, because
 * setupRecycler dereferences the parameter list with !!. Picking a row dismisses the dialog and
 * passes the item on, while the close button calls onComplete and dismisses. Back press and
 * outside touch cannot cancel it, and the instance is retained across configuration changes.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

internal class ListDialogFragment : DialogFragment() {

    private var parameters: List<SSParameterVO>? = null
    private var titleView: TextView? = null
    private var divider: View? = null
    private var recyclerView: RecyclerView? = null
    private var closeButton: ImageButton? = null
    private var listener: ParameterCallback? = null

    companion object ListDialogFactory {
        /**
         * Shared by every instance, and each newInstance call overwrites it, so a dialog shows the
         * title from the most recent call at the time its view is created.
         */
        private var sharedTitle: String? = null

        @JvmStatic
        fun newInstance(title: String?): ListDialogFragment? {
            val fragment = ListDialogFragment()
            sharedTitle = title
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflateView(inflater, container)
        updateTitle()
        setupRecycler()
        return view
    }

    /**
     * Adds the fragment through a plain transaction; if commit throws IllegalStateException, the
     * exception is swallowed and the dialog does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (_: IllegalStateException) {
        }
    }

    private fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.ss_dialog_list, container, false)
        closeButton = view.findViewById(R.id.sdk_dialog_list_button_close)
        titleView = view.findViewById(R.id.sdk_dialog_list_text_title)
        divider = view.findViewById(R.id.sdk_dialog_list_view_divider)
        recyclerView = view.findViewById(R.id.sdk_dialog_list_recyclerview)
        closeButton?.setOnClickListener { onCloseClicked(it) }
        return view
    }

    private fun updateTitle() {
        // With no title, the layout's own text stays, and an error is logged only when a logger
        // exists with error level enabled.
        if (sharedTitle != null && !StringFormatUtil.isEmptyString(sharedTitle)) {
            titleView!!.text = sharedTitle
        } else if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
            SdkRuntime.logger!!.error(StringDecoder.copyValueOf("", 39))
        }
    }

    private fun setupRecycler() {
        if (recyclerView != null) {
            val layoutManager = LinearLayoutManager(activity)
            recyclerView!!.layoutManager = layoutManager
            recyclerView!!.itemAnimator = DefaultItemAnimator()

            // Dismiss is requested before the callback runs, so the listener receives the selected
            // item while the dialog is already closing.
            val adapter: ParameterAdapter = object : ParameterAdapter(parameters!!) {
                override fun onParameterSelected(param: SSParameterVO) {
                    dismiss()
                    if (listener != null) {
                        listener!!.onParameterReceived(param)
                    }
                }
            }
            recyclerView!!.adapter = adapter
        }
    }

    /**
     * Takes effect only after onCreateView has bound the views; before that, or for a color of 0,
     * the call does nothing, and the same holds for setDividerColor.
     */
    fun setTitleColor(color: Int) {
        if (titleView != null && color != 0) {
            titleView!!.setTextColor(color)
        }
    }

    fun setDividerColor(color: Int) {
        if (divider != null && color != 0) {
            divider!!.setBackgroundColor(color)
        }
    }

    fun setListener(listener: ParameterCallback?) {
        this.listener = listener
    }

    fun setParameters(parameters: List<SSParameterVO>?) {
        this.parameters = parameters
    }

    private fun onCloseClicked(view: View?) {
        // Without a listener, the close button neither reports nor dismisses, and since the dialog
        // is not cancelable it stays open.
        if (listener != null) {
            listener!!.onComplete()
            dismiss()
        }
    }
}
