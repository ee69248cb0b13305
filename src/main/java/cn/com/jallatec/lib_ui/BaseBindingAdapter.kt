/*
 * Lets BaseQuickAdapter subclasses use view bindings instead of layout ids: the base gets layout
 * id 0, and holder creation wraps the subclass's createBinding result in a BindingViewHolder. Each
 * bind unwraps that binding and passes it, with the holder and item, to the subclass's convert.
 */
package cn.com.jallatec.lib_ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseBindingAdapter<ITEM, BD : ViewBinding> :
    BaseQuickAdapter<ITEM, BindingViewHolder<BD>>(0) {


    abstract fun createBinding(parent: ViewGroup, viewType: Int): BD


    abstract fun convert(bd: BD, holder: BaseViewHolder, item: ITEM)

    override fun convert(holder: BindingViewHolder<BD>, item: ITEM) {
        convert(holder.viewBinding, holder, item)
    }

    abstract fun convertPayloads(bd: BD, item: ITEM, payloads: Bundle)

    override fun convert(holder: BindingViewHolder<BD>, item: ITEM, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and it must be a Bundle or the cast throws.
            convertPayloads(holder.viewBinding, item, payloads[0] as Bundle)
        }
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BD> {
        return createBaseViewHolder(createBinding(parent, viewType))
    }

    private fun createBaseViewHolder(bd: BD): BindingViewHolder<BD> {
        return BindingViewHolder(bd)
    }


}
