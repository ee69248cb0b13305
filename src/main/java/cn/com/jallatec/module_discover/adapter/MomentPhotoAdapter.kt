/*
 * Shows a post's photos as a grid of at most max cells and loads each photo's path with rounded
 * corners, tied to the given Lifecycle. getDefItemCount caps how many cells exist. convert puts a
 * "+N" mask on the cell at position 8 when there are more than nine photos. Payload updates do
 * nothing.
 */
package cn.com.jallatec.module_discover.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MomentPhotoItemBinding

/**
 * 动态图片九宫格适配器
 */
class MomentPhotoAdapter(val lifecycle: Lifecycle, val max: Int = 9) :
    BaseBindingAdapter<AcoPhoto, MomentPhotoItemBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): MomentPhotoItemBinding {
        return MomentPhotoItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(bd: MomentPhotoItemBinding, holder: BaseViewHolder, item: AcoPhoto) {
        // Failed loads show icon_goods_place; the corner radius is the pt16 dimension in pixels.
        bd.image.load(lifecycle,
            item.path,
            cornerRadius = context.resources.getDimension(R.dimen.pt16),
            error = R.mipmap.icon_goods_place)
        // The mask shows only at adapter position 8 with more than 9 photos, and its text counts
        // the photos past nine: 12 photos give "+3". These numbers stay at 8 and 9 whatever max
        // is.
        if (holder.adapterPosition == 8 && data.size > 9) {
            val surPlusNum = holder.adapterPosition
            bd.photoMask.visibility = View.VISIBLE
            bd.photoMask.text = "+" + (data.size - 9)
        } else {
            // Hidden in every other case, so a reused cell does not keep an earlier mask.
            bd.photoMask.visibility = View.GONE
        }
    }

    /**
     * At most max cells are bound, 9 by default. Photos past that index are never shown.
     */
    override fun getDefItemCount(): Int {
        // With 12 photos and the default max of 9, this returns 9; with 5 photos it falls back to
        // the base count.
        return if (data.size > max) {
            max
        } else {
            super.getDefItemCount()
        }
    }

    /**
     * Payload updates change nothing; only a full bind redraws a cell.
     */
    override fun convertPayloads(bd: MomentPhotoItemBinding, item: AcoPhoto, payloads: Bundle) {}
}
