/*
 * Shows each search word as a chip styled in code on every bind: rounded gray stroke background,
 * white text and a pixel text size. Partial payload refreshes do nothing.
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
import cn.com.jallatec.module_base.entity.HotSearch

class HistorySearchAdapter : BaseBindingAdapter<HotSearch, SearchItemBinding>() {
    override fun createBinding(parent: ViewGroup, viewType: Int): SearchItemBinding {
        return SearchItemBinding.inflate(LayoutInflater.from(context),parent,false)
    }

    override fun convert(
        bd: SearchItemBinding,
        holder: BaseViewHolder,
        item: HotSearch
    ) {
        bd.skuItem.text = item.word
        // The styling is reapplied on every bind, so it overrides whatever the layout declares for
        // skuItem.
        bd.skuItem.setBackgroundResource(R.drawable.rect_round_gray_stroke)
        bd.skuItem.setTextColor(context.resources.getColor(R.color.white))
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, and any other unit
        // would scale the value a second time.
        bd.skuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pt28))
    }

    override fun convertPayloads(
        bd: SearchItemBinding,
        item: HotSearch,
        payloads: Bundle
    ) {
    }
}
