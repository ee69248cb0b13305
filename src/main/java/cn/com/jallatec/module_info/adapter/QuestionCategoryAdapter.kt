/*
 * Binds question categories into list rows. createBinding inflates one item layout per row, and
 * convert fills it with the entity's name and its icon, loaded against the context's lifecycle
 * with a fallback drawable and rounded corners.
 */
package cn.com.jallatec.module_info.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.QuestionCategoryItemBinding
import cn.com.jallatec.module_base.entity.QuestionTypeEntity

class QuestionCategoryAdapter : BaseBindingAdapter<QuestionTypeEntity, QuestionCategoryItemBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): QuestionCategoryItemBinding {
        // Passing false keeps the inflated row unattached while the parent still supplies its
        // layout parameters.
        return QuestionCategoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        bd: QuestionCategoryItemBinding,
        holder: BaseViewHolder,
        item: QuestionTypeEntity
    ) {
        // The corner radius comes from getDimension, so it is already in pixels.
        bd.ivCategory.load(
            LifecycleUtils.lifecycle(context),
            item.iconUrl,
            error = R.mipmap.icon_goods_place,
            cornerRadius = context.resources.getDimension(R.dimen.pt16)
        )
        bd.tvCategory.text = item.name
    }

    override fun convertPayloads(
        bd: QuestionCategoryItemBinding,
        item: QuestionTypeEntity,
        payloads: Bundle
    ) {

    }
}
