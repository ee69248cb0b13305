/*
 * Shows a list of plain strings as product tags, reusing the search item layout. Every tag gets
 * the same green outline, green text and text size, and payload updates change nothing.
 */
package cn.com.jallatec.module_mall.adapter

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.SearchItemBinding

class ProductTagAdapter : BaseBindingAdapter<String, SearchItemBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): SearchItemBinding {
        return SearchItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(bd: SearchItemBinding, holder: BaseViewHolder, item: String) {
        bd.skuItem.text = item
        bd.skuItem.setBackgroundResource(R.drawable.rect_round_green_84_stroke)
        bd.skuItem.setTextColor(context.resources.getColor(R.color.base_green))
        // The size is passed in pixels because getDimension already returns pixels; passing it as
        // sp would scale it a second time.
        bd.skuItem.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(R.dimen.pt24)
        )
    }

    override fun convertPayloads(bd: SearchItemBinding, item: String, payloads: Bundle) {

    }
}
