/*
 * Shows a bottom-anchored dialog listing share targets in a grid and hands the tapped ShareItem to
 * a caller-supplied callback. show must run first, because it stores the callback that the item
 * click listener calls. onViewCreated fills the grid from the shares list, and each tap or Cancel
 * dismisses the dialog. shareUrl does the actual sharing through ShareCore, and onDestroy releases
 * ShareCore when the fragment goes away.
 */
package cn.com.jallatec.module_base.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.databinding.ShareFragmentBinding
import cn.com.jallatec.module_base.databinding.ShareItemBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog

class ShareFragment(lifecycleOwner: LifecycleOwner, private val shares: List<ShareItem>) :
    BindingFragmentDialog<ShareFragmentBinding>(lifecycleOwner) {

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.run {
            // Pads the decor view's bottom by the system-bar inset so the sheet content clears the
            // navigation bar.
            ViewCompat.setOnApplyWindowInsetsListener(this.decorView) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
                insets
            }

            attributes = attributes.let {
                it.gravity = Gravity.BOTTOM
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                // With MATCH_PARENT in both directions and BOTTOM gravity, the window fills the
                // screen and the layout sets where the sheet sits.
                it.height = WindowManager.LayoutParams.MATCH_PARENT
                it
            }
        }
        // Sets the fragment as not cancelable and then lets a touch outside the dialog cancel it.
        this.isCancelable = false
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ShareFragmentBinding {
        return ShareFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = Adapter()
        (bd.shareRv.layoutManager as GridLayoutManager).spanCount = if (shares.size > 3) 4 else shares.size
        bd.shareRv.adapter = adapter
        adapter.setList(shares)
        adapter.setOnItemClickListener { _, _, position ->
            itemCallback(adapter.getItem(position))
            dismiss()
        }
        bd.actionCancel.setOnClickListener {
            dismiss()
        }

    }

    override fun onDestroy() {
        // Releases ShareCore before the fragment's own teardown.
        ShareCore.get().release()
        super.onDestroy()
    }

    private class Adapter : BaseBindingAdapter<ShareItem, ShareItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): ShareItemBinding {
            return ShareItemBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun convert(bd: ShareItemBinding, holder: BaseViewHolder, item: ShareItem) {
            bd.icon.setImageResource(item.icon)
            bd.tvName.text = item.platform
        }

        override fun convertPayloads(
            bd: ShareItemBinding,
            item: ShareItem,
            payloads: Bundle
        ) {

        }
    }

    /**
     * lateinit, so a tap before show has stored a callback throws.
     */
    private lateinit var itemCallback: (item: ShareItem) -> Unit

    /**
     * requireActivity throws unless the fragment is attached; null url or type become empty
     * strings, and a non-null img picks the image variant.
     */
    suspend fun shareUrl(type: String?, url: String?, des: String? = " ", title: String? = " ", img: String? = null) {
        if (img == null) {
            ShareCore.get().shareUrl(requireActivity(), url.orEmpty(), type.orEmpty(), title, des)
        } else {
            ShareCore.get().shareUrlImg(requireActivity(), url.orEmpty(), type.orEmpty(), title, des, img)
        }
    }

    fun show(fragmentManager: FragmentManager, itemCallback: (item: ShareItem) -> Unit) {
        this.itemCallback = itemCallback
        // The callback is replaced first, so calling show on an already added dialog swaps the
        // callback without showing it again.
        if (this.isAdded) return
        super.show(fragmentManager, "SHARE")
    }
}
