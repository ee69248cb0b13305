/*
 * Shows question search results as rows. Each row's title is built by TextCommonUtils from the
 * item title, the search keyword and the base green color. The keyword is fixed when the adapter
 * is constructed, so a new search term needs a new adapter instance.
 */
package cn.com.jallatec.module_info.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.QuestionSearchListItemBinding
import cn.com.jallatec.module_base.entity.QuestionSearchItemInfo
import cn.com.jallatec.module_base.util.TextCommonUtils

class QuestionSearchListAdapter(private val keyword: String) :
    BaseBindingAdapter<QuestionSearchItemInfo, QuestionSearchListItemBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): QuestionSearchListItemBinding {
        return QuestionSearchListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        bd: QuestionSearchListItemBinding,
        holder: BaseViewHolder,
        item: QuestionSearchItemInfo
    ) {
        // The title is rebuilt on every bind, so a recycled row never keeps text made for an
        // earlier item.
        bd.questionTitle.text = TextCommonUtils.resolveSearchText(
            item.title,
            keyword,
            context.resources.getColor(R.color.base_green)
        )
    }

    override fun convertPayloads(
        bd: QuestionSearchListItemBinding,
        item: QuestionSearchItemInfo,
        payloads: Bundle
    ) {

    }
}
