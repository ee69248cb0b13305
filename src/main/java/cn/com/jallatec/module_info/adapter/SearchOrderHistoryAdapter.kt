/*
 * Lists past order search keywords as rows. Each bind sets the row's text, and also sets its look
 * in code: the gray-stroked rounded background, white text and the text size.
 */
package cn.com.jallatec.module_info.adapter

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.SearchItemBinding
import cn.com.jallatec.module_base.entity.OrderSearchHistory

class SearchOrderHistoryAdapter :
    BaseBindingAdapter<OrderSearchHistory, SearchItemBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): SearchItemBinding {
        return SearchItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        bd: SearchItemBinding,
        holder: BaseViewHolder,
        item: OrderSearchHistory
    ) {
        bd.skuItem.text = item.keyWord
        // The styling is applied again on every bind, so it overrides whatever the inflated layout
        // declares.
        bd.skuItem.setBackgroundResource(R.drawable.rect_round_gray_stroke)
        bd.skuItem.setTextColor(context.resources.getColor(R.color.white))
        // getDimension already returns pixels, so the size is given in COMPLEX_UNIT_PX; the
        // default scaled-pixel unit would scale the value a second time.
        bd.skuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.pt28))
    }

    override fun convertPayloads(
        bd: SearchItemBinding,
        item: OrderSearchHistory,
        payloads: Bundle
    ) {}
}
