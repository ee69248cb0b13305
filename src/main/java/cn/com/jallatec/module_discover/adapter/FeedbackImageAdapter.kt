/*
 * Shows the chosen feedback photos as a list, loading each AcoPhoto's uri into an image with the
 * context's lifecycle. Each row has a delete button whose click goes to setOnItemChildClick with
 * the photo's current position. Which rows show the delete button, and which rows show at all,
 * depends only on the item's position in data.
 */
package cn.com.jallatec.module_discover.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.databinding.FeedbackImageListItemBinding

class FeedbackImageAdapter : BaseBindingAdapter<AcoPhoto, FeedbackImageListItemBinding>() {
    override fun createBinding(
            parent: ViewGroup,
            viewType: Int
    ): FeedbackImageListItemBinding {
        return FeedbackImageListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
            bd: FeedbackImageListItemBinding,
            holder: BaseViewHolder,
            item: AcoPhoto
    ) {
        // The last position never shows delete. For example, with four photos, positions 0 to 2
        // show it and position 3 hides it.
        if (getItemPosition(item) == data.size - 1) {
            bd.delete.visibility = View.GONE
        } else {
            bd.delete.visibility = View.VISIBLE

        }
        // Positions 3 and above are hidden whole, so at most three rows are visible however many
        // items data holds.
        if (getItemPosition(item)>=3){
            bd.root.visibility = View.GONE
        } else {
            bd.root.visibility = View.VISIBLE
        }

        bd.image.load(LifecycleUtils.lifecycle(context), item.uri)

        bd.delete.setOnClickListener {
            // The position is looked up when the button is clicked, not when the row is bound, so
            // it matches the item's place in data at the moment of the tap.
            setOnItemChildClick(it, getItemPosition(item))
        }
    }

    /**
     * Payload binds change nothing, so the row keeps whatever the last full convert set.
     */
    override fun convertPayloads(
            bd: FeedbackImageListItemBinding,
            item: AcoPhoto,
            payloads: Bundle
    ) {
    }

}
