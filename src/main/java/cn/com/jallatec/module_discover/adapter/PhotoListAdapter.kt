/*
 * Lists the images picked for feedback, each with a delete button whose taps go through the base
 * adapter's child-click path. The cell whose item sits at position 0 in data is treated apart from
 * the rest: it shows no delete button and loads no image.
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
import cn.com.jallatec.module_base.databinding.FeedbackImageListItemBinding

class PhotoListAdapter : BaseBindingAdapter<AcoPhoto, FeedbackImageListItemBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int) =
        FeedbackImageListItemBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun convert(bd: FeedbackImageListItemBinding, holder: BaseViewHolder, item: AcoPhoto) {
        // The position comes from looking the item up in data. Position 0 hides delete and loads
        // nothing here. Every other cell shows delete and loads item.uri under the lifecycle taken
        // from context.
        if (getItemPosition(item) == 0) {
            bd.delete.visibility = View.GONE
        } else {
            bd.delete.visibility = View.VISIBLE
            bd.image.load(LifecycleUtils.lifecycle(context), item.uri)
        }
        // The position is looked up again at tap time rather than captured at bind time, so it
        // follows later removals.
        bd.delete.setOnClickListener {
            setOnItemChildClick(it, getItemPosition(item))
        }
    }

    override fun convertPayloads(bd: FeedbackImageListItemBinding, item: AcoPhoto, payloads: Bundle) {
    }
}
