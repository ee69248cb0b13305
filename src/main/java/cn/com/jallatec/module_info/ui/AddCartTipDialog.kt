/*
 * Shows a centered, fixed-size dialog that lists pictures of goods and offers cancel and
 * add-to-cart buttons. Callers use show(manager, goods, confirmBlock), which stores the goods and
 * the callback in fields before showing the dialog. onViewCreated later hands those goods to the
 * adapter, so the fields must be set before the view is created. Add-to-cart dismisses the dialog
 * and then runs the stored callback with the clicked view.
 */
package cn.com.jallatec.module_info.ui

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.AddCartTipDialogBinding
import cn.com.jallatec.module_base.databinding.PicItemBinding
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog

class AddCartTipDialog : BindingFragmentDialog<AddCartTipDialogBinding>() {

    /**
     * Set by show and run after dismissal when add-to-cart is tapped; while it is null, that
     * button only dismisses.
     */
    var confirmBlock: View.OnClickListener? = null

    /**
     * Read once, in onViewCreated; reassigning it after the view exists does not change what the
     * adapter shows.
     */
    var list: List<Goods> = kotlin.collections.emptyList()

    private val goodsAdapter: BaseBindingAdapter<Goods, PicItemBinding> =
        object : BaseBindingAdapter<Goods, PicItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): PicItemBinding {
                return PicItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(bd: PicItemBinding, holder: BaseViewHolder, item: Goods) {
                // Makes each cell square: the height comes from the pt213 dimension and the width
                // copies that height.
                bd.root.layoutParams.height = resources.getDimensionPixelSize(R.dimen.pt213)
                bd.root.layoutParams.width = bd.root.layoutParams.height
                // Loads the item's imageUrl into pic, passing a lifecycle obtained from the
                // dialog's context.
                bd.pic.load(
                    LifecycleUtils.lifecycle(requireContext()),
                    item.imageUrl
                )
            }

            // Left empty, so payload-based updates change nothing on screen.
            override fun convertPayloads(bd: PicItemBinding, item: Goods, payloads: Bundle) {

            }
        }

    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            // Width uses lib_ui's pt574 dimension, while the height uses module_base's pt530.
            params.width = resources.getDimensionPixelSize(cn.com.jallatec.lib_ui.R.dimen.pt574)
            params.height = resources.getDimensionPixelSize(R.dimen.pt530)
            it.attributes = params
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AddCartTipDialogBinding {
        return AddCartTipDialogBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bd.rv.adapter = goodsAdapter
        goodsAdapter.setList(list)
        // Gives the first item a left gap of pt32 and every later item pt24, with no right or
        // vertical offsets.
        bd.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = resources.getDimensionPixelSize(R.dimen.pt32)
                } else {
                    outRect.left = resources.getDimensionPixelSize(R.dimen.pt24)
                }
            }
        })
        bd.cancel.setOnClickListener {
            dismiss()
        }
        // Dismisses first, then passes the tapped view to the callback, if one is set.
        bd.addToCart.setOnClickListener {
            dismiss()
            confirmBlock?.onClick(it)
        }
    }

    /**
     * Stores the goods and callback, then shows the dialog under the tag "CART_TIP".
     */
    fun show(manager: FragmentManager, goods: List<Goods>, confirmBlock: View.OnClickListener) {
        list = goods
        this.confirmBlock = confirmBlock
        show(manager, "CART_TIP")
    }
}
