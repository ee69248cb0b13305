/*
 * Renders search keywords as uniformly styled text chips. Every bind resets the background, the
 * white text and the pixel text size, so recycled views never keep styling from another row.
 * Payload refreshes change nothing.
 */
package cn.com.jallatec.module_info.adapter

import android.annotation.SuppressLint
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

    override fun createBinding(parent: ViewGroup, viewType: Int): SearchItemBinding {
        return SearchItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    @SuppressLint("ResourceType")
    override fun convert(
        bd: SearchItemBinding,
        holder: BaseViewHolder,
        item: GlobalHotSearch,
    ) {
        item.let { global ->
            bd.skuItem.text = global.keyword
            bd.skuItem.setBackgroundResource(R.drawable.rect_round_gray_stroke)
            bd.skuItem.setTextColor(context.resources.getColor(R.color.white))
            // The dimension is already in pixels, so it is passed with COMPLEX_UNIT_PX, whereas
            // the default sp unit would scale it a second time.
            bd.skuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.pt28))
        }
    }

    override fun convertPayloads(bd: SearchItemBinding, item: GlobalHotSearch, payloads: Bundle) {

    }
}
