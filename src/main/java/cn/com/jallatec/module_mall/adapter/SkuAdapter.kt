/*
 * Draws the specification choices of a goods detail as chips, each in one of three looks. A chip
 * is gray and disabled when out of stock, green when selected, and plain otherwise. Payload
 * updates change nothing.
 */
package cn.com.jallatec.module_mall.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.SearchItemBinding
import cn.com.jallatec.module_base.entity.GoodsDetail

class SkuAdapter : BaseBindingAdapter<GoodsDetail.Specifications, SearchItemBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): SearchItemBinding {
        return SearchItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        bd: SearchItemBinding,
        holder: BaseViewHolder,
        item: GoodsDetail.Specifications
    ) {
        bd.skuItem.text = item.name
        // Stock is checked first, so a selected spec with zero or negative stock still shows as
        // disabled gray.
        if (item.totalStock <= 0) {
            bd.skuItem.setTextColor(context.resources.getColor(R.color.gray_dark))
            bd.root.isEnabled = false
            bd.skuItem.setBackgroundResource(R.drawable.rect_round_gray_stroke)
        } else {
            // Enabled is reset here because rows are recycled and may still carry the disabled
            // state of an out-of-stock spec.
            bd.root.isEnabled = true
            if (item.isSelect) {
                bd.skuItem.setTextColor(context.resources.getColor(R.color.base_green))
                bd.skuItem.setBackgroundResource(R.drawable.rect_round_green_stroke)
            } else {
                bd.skuItem.setTextColor(context.resources.getColor(R.color.base_tv_gray))
                bd.skuItem.setBackgroundResource(R.drawable.rect_round_white_stroke)
            }

        }

    }

    override fun convertPayloads(
        bd: SearchItemBinding,
        item: GoodsDetail.Specifications,
        payloads: Bundle
    ) {

    }
}
