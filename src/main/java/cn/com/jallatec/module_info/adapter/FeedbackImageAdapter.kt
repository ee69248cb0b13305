/*
 * Shows picked feedback photos as rounded images with a delete control, and reports delete taps
 * through setOnItemChildClick with the row's position. Both visibilities come from position alone.
 * The last entry in data never shows delete, and rows at position 3 or later are hidden.
 */
package cn.com.jallatec.module_info.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.FeedbackImageListItemBinding

class FeedbackImageAdapter : BaseBindingAdapter<AcoPhoto, FeedbackImageListItemBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
    ): FeedbackImageListItemBinding {
        return FeedbackImageListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        bd: FeedbackImageListItemBinding,
        holder: BaseViewHolder,
        item: AcoPhoto,
    ) {
        item.let { acoPhoto ->

            if (getItemPosition(item) == data.size-1){
                bd.delete.visibility = View.GONE
            }else{
                bd.delete.visibility = View.VISIBLE
            }
            // Rows are hidden, not removed: with five entries, positions 3 and 4 still exist in
            // the adapter but are not visible.
            if (getItemPosition(item)>=3){
                bd.root.visibility = View.GONE
            }else{
                bd.root.visibility = View.VISIBLE
            }

            bd.image.load(
                LifecycleUtils.lifecycle(context),
                acoPhoto.uri,
                cornerRadius = context.resources.getDimension(R.dimen.pt16)
            )

            bd.delete.setOnClickListener {

                // The position is looked up when the tap happens, not captured at bind time, so it
                // reflects the data as it is at that moment.
                setOnItemChildClick(it, getItemPosition(item))
            }

        }
    }

    override fun convertPayloads(
        bd: FeedbackImageListItemBinding,
        item: AcoPhoto,
        payloads: Bundle,
    ) {

    }
}
