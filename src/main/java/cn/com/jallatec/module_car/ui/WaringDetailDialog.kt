/*
 * Shows a list of warning strings in a centered dialog with a cancel button. Callers pass the list
 * to show, which stores it in data before showing the dialog with the "waring_list" tag.
 * resizeDialog then sizes the window, wires the button and hands data to the adapter. A plain show
 * without a list leaves the list empty.
 */
package cn.com.jallatec.module_car.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.WaringDetailLayoutBinding
import cn.com.jallatec.module_base.databinding.WaringItemBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog

class WaringDetailDialog :
    BindingFragmentDialog<WaringDetailLayoutBinding>() {

    val adapter =
        object : BaseBindingAdapter<String, WaringItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): WaringItemBinding {
                // Inflating against the parent without attaching gives each row the RecyclerView's
                // layout params, and the RecyclerView adds the row itself.
                return WaringItemBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(bd: WaringItemBinding, holder: BaseViewHolder, item: String) {
                bd.tvName.text = item
            }

            override fun convertPayloads(
                bd: WaringItemBinding,
                item: String,
                payloads: Bundle,
            ) {
            }
        }

    /**
     * The dialog spans the full width minus pt32 of padding on each side, its height wraps its
     * content, and a touch outside closes it.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.also {
            val attributes = it.attributes
            attributes.gravity = Gravity.CENTER
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.pt32)
            it.decorView.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0)
            // Setting the attributes again makes the window apply the new gravity and size.
            it.attributes = attributes
            dialog.setCanceledOnTouchOutside(true)
        }
        bd.actionCancel.setOnClickListener {
            dismiss()
        }
        bd.rv.adapter = adapter
        adapter.setList(data)
    }


    override fun bindingView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): WaringDetailLayoutBinding {
        return WaringDetailLayoutBinding.inflate(layoutInflater)
    }

    private var data: List<String> = emptyList()
    fun show(fragmentManager: FragmentManager, data: List<String>) {
        this.data = data
        show(fragmentManager, "waring_list")
    }
}
