/*
 * Binds each AcoPhoto to an inflated image item: its uri is loaded into the image view, and delete
 * clicks are forwarded as item-child clicks carrying the item's current position.
 */
package cn.com.jallatec.module_discover.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.databinding.QuestionImageListItemBinding

class QuestionImageAdapter :
    BaseBindingAdapter<AcoPhoto, QuestionImageListItemBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int) = QuestionImageListItemBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false)

    override fun convertPayloads(bd: QuestionImageListItemBinding, item: AcoPhoto, payloads: Bundle) {

    }

    override fun convert(bd: QuestionImageListItemBinding, holder: BaseViewHolder, item: AcoPhoto) {
        // The last item has no delete button
        if (getItemPosition(item) == data.size - 1) {
            bd.delete.visibility=View.GONE
        } else {
            bd.delete.visibility=View.VISIBLE
        }
        // Only positions 0, 1 and 2 are shown; with five items, the items at positions 3 and 4 get
        // View.GONE.
        if (getItemPosition(item) >= 3) {
            bd.root.visibility=View.GONE
        } else {
            bd.root.visibility=View.VISIBLE
        }
        bd.image.load(LifecycleUtils.lifecycle(context),item.uri)
        bd.delete.setOnClickListener {
            // The position is looked up when the click happens, not when the item is bound, so it
            // reflects any removals made after binding.
            setOnItemChildClick(it, getItemPosition(item))
        }
    }
}
