/*
 * Lists hot questions as numbered titles, taking each number from the row's position in the
 * adapter data.
 */
package cn.com.jallatec.module_info.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.databinding.HotQuestionItemBinding
import cn.com.jallatec.module_base.entity.QuestionSearchItemInfo

class HotQuestionAdapter:BaseBindingAdapter<QuestionSearchItemInfo, HotQuestionItemBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
    ): HotQuestionItemBinding {
        return HotQuestionItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        bd: HotQuestionItemBinding,
        holder: BaseViewHolder,
        item: QuestionSearchItemInfo,
    ) {
        item.let {q->
            bd.indexTv.text = (getItemPosition(item)+1).toString()+"."

            bd.questionTitle.text = q.title
        }

    }

    override fun convertPayloads(
        bd: HotQuestionItemBinding,
        item: QuestionSearchItemInfo,
        payloads: Bundle,
    ) {

    }
}
