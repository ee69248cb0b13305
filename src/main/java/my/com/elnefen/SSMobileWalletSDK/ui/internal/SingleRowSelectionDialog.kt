/*
 * Shows a frameless, non-cancelable dialog that lists CardRowModel rows in a RecyclerView under a
 * title and an optional subtitle, and reports the user's choice to a listener. The title and
 * subtitle live in companion-object fields, so every instance shares them and the most recent
 * factory call decides what any dialog shows when its view inflates. Callers must call setItems
 * and setListener before the view is created and before any tap. Tapping a row sends the row and
 * its rank to the listener and then dismisses. The close button sends onCloseRequested and then
 * dismisses.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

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
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.ImmutableList
import my.com.elnefen.SSMobileWalletCore.internal.CardRowModel
import my.com.elnefen.SSMobileWalletCore.internal.ItemViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.SingleRowEntryViewHolder
import my.com.elnefen.SSMobileWalletCore.internal.SdkServerException
import my.com.elnefen.SSMobileWalletCore.internal.SdkWalletException

internal class SingleRowSelectionDialog : DialogFragment() {
    
    companion object Factory {
        /**
         * Companion-level, so these values are shared by every instance rather than kept per
         * dialog.
         */
        private var title: String? = null
        private var subtitle: String? = null
        
        /**
         * Clears the shared subtitle explicitly, so a subtitle left by an earlier
         * newInstanceWithSubtitle call is not shown and the subtitle view is hidden.
         */
        fun newInstance(title: String?): SingleRowSelectionDialog? {
            return try {
                SingleRowSelectionDialog().apply {
                    setTitle(title)
                    setSubtitle(null)
                }
            } catch (e: SdkServerException) {
                null
            }
        }
        
        fun newInstanceWithSubtitle(
            title: String?,
            subtitle: String?
        ): SingleRowSelectionDialog? {
            return try {
                SingleRowSelectionDialog().apply {
                    setTitle(title)
                    setSubtitle(subtitle)
                }
            } catch (e: SdkServerException) {
                null
            }
        }
    }
    
    interface SingleRowSelectionListener {
        fun onCloseRequested()
        fun onItemSelected(item: CardRowModel?, position: Int)
    }
    
    private var closeButton: ImageButton? = null
    private var contentView: View? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var label: String? = null
    private var items: List<CardRowModel>? = null
    private var recyclerView: RecyclerView? = null
    private var listener: SingleRowSelectionListener? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // Because isCancelable is false, back presses and outside touches do not dismiss; only
            // the close button or a row tap does.
            setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
            isCancelable = false
        } catch (e: SdkServerException) {
            // Exception handled
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated first because setupRecycler relies on the recyclerView field that
        // inflateContent assigns.
        return try {
            val view = inflateContent(inflater, container)
            setupRecycler(view)
            view
        } catch (e: SdkServerException) {
            null
        }
    }
    
    /**
     * Commits its own transaction that adds the dialog. If the commit throws
     * IllegalStateException, for example after the manager's state has been saved, the dialog is
     * simply not shown and the caller is not told.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: IllegalStateException) {
        }
    }
    
    private fun setTitle(title: String?) {
        // Writes the companion field, not an instance field, so it changes the title for every
        // instance that inflates afterwards.
        SingleRowSelectionDialog.title = title
    }
    
    private fun setSubtitle(subtitle: String?) {
        SingleRowSelectionDialog.subtitle = subtitle
    }
    
    private fun inflateContent(inflater: LayoutInflater, container: ViewGroup?): View? {
        return try {
            val view = inflater.inflate(
                R.layout.fragment_wallet_sdk_single_row_selection_dialog,
                container,
                false
            )
            // The casts assume the layout holds these ids with these view types; a missing id or a
            // different type throws here.
            recyclerView = view.findViewById<View>(R.id.single_row_list_recycler_view) as RecyclerView
            titleView = view.findViewById<View>(R.id.lbl_popup_single_row_header) as TextView
            subtitleView = view.findViewById<View>(R.id.lbl_popup_single_row_sub_header) as TextView
            
            titleView!!.text = title
            
            // Only null hides the subtitle; an empty string keeps the view visible with no text.
            if (subtitle != null) {
                subtitleView!!.text = subtitle
            } else {
                subtitleView!!.visibility = View.GONE
            }
            
            closeButton = view.findViewById<View>(R.id.btnClose) as ImageButton
            closeButton?.setOnClickListener { v -> onCloseClicked(v) }
            
            view!!
        } catch (e: SdkServerException) {
            null
        }
    }
    
    private fun setupRecycler(view: View?) {
        try {
            val layoutManager = LinearLayoutManager(activity)
            recyclerView!!.layoutManager = layoutManager
            recyclerView!!.itemAnimator = DefaultItemAnimator()
            // The items list is handed to the adapter once, when the view is created, so a later
            // setItems call does not change the rows already shown.
            recyclerView!!.adapter = object : ImmutableList<CardRowModel?>(items) {
                override fun newHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*>? {
                    return try {
                        SingleRowEntryViewHolder(this, parent, true)
                    } catch (e: SdkWalletException) {
                        null
                    }
                }
                
                // Check-state changes are forwarded to onItemChecked, whose body is empty, so they
                // have no effect.
                override fun updateItem(item: CardRowModel?, checked: Boolean) {
                    try {
                        onItemChecked(item, checked)
                    } catch (e: SdkWalletException) {
                        // Exception handled
                    }
                }
                
                override fun handleItemClick(item: CardRowModel?) {
                    try {
                        val md = item
                        onItemClick(md)
                    } catch (e: SdkWalletException) {
                        // Exception handled
                    }
                }
                
                // The position reported is the row's rank, not its adapter index; for example, a
                // row with rank 3 shown first still reports 3. A null row sends no callback, but
                // the dialog is still dismissed.
                fun onItemClick(md: CardRowModel?) {
                    try {
                        if (md != null) {
                            val position = md.rank
                            notifyItemSelected(md, position)
                        }
                        dismiss()
                    } catch (e: SdkWalletException) {
                        // Exception handled
                    }
                }
                
                fun onItemChecked(md: CardRowModel?, checked: Boolean) {}
            }
        } catch (e: SdkServerException) {
            // Exception handled
        }
    }
    
    /**
     * The listener is dereferenced with !!, so it must be set before the close button is tapped;
     * the listener is notified before the dialog is dismissed.
     */
    private fun onCloseClicked(view: View) {
        try {
            listener!!.onCloseRequested()
            dismiss()
        } catch (e: SdkServerException) {
            // Exception handled
        }
    }
    
    /**
     * Must be called before the view is created, because setupRecycler reads this field only once.
     */
    fun setItems(items: List<CardRowModel>?) {
        try {
            this.items = items
        } catch (e: SdkServerException) {
            // Exception handled
        }
    }
    
    fun setListener(listener: SingleRowSelectionListener?) {
        try {
            this.listener = listener
        } catch (e: SdkServerException) {
            // Exception handled
        }
    }
    
    /**
     * Public and called from the adapter's onItemClick. Like onCloseClicked, it dereferences the
     * listener with !!, so the listener must be set.
     */
    fun notifyItemSelected(md: CardRowModel?, position: Int) {
        try {
            listener!!.onItemSelected(md, position)
        } catch (e: SdkServerException) {
            // Exception handled
        }
    }
}
