/*
 * Renders search keywords as styled chips. Each GlobalHotSearch row gets its keyword as text, a
 * gray rounded stroke background, white text, and a text size from the pt28 dimension.
 */
package cn.com.jallatec.module_discover.adapter

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.SearchItemBinding
import cn.com.jallatec.module_base.entity.GlobalHotSearch

class HistorySearchAdapter : BaseBindingAdapter<GlobalHotSearch, SearchItemBinding>() {
    override fun createBinding(
            parent: ViewGroup,
            viewType: Int
    ): SearchItemBinding {
        return SearchItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
            bd: SearchItemBinding,
            holder: BaseViewHolder,
            item: GlobalHotSearch
    ) {
        bd.skuItem.text = item.keyword
        // The style is reapplied on every bind, so each row looks the same whatever defaults the
        // layout sets.
        bd.skuItem.setBackgroundResource(R.drawable.rect_round_gray_stroke)
        bd.skuItem.setTextColor(context.resources.getColor(R.color.white))
        // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        bd.skuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.pt28))
    }

    override fun convertPayloads(
            bd: SearchItemBinding,
            item: GlobalHotSearch,
            payloads: Bundle
    ) {
    }

}
