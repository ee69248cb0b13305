/*
 * Supplies the rows for community activity items inside a multi-type list, inflating
 * ActivitiesListItemBinding and filling it with the item's title and cover. The cover loads
 * through the lifecycle passed to the constructor. The banner placeholder is used both while the
 * image loads and as the fallback, and the corners are rounded by the pt16 dimension.
 */
package cn.com.jallatec.module_discover.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.ActivitiesListItemBinding
import cn.com.jallatec.module_base.entity.CommunityItem

class MomentActivitiesAdapter(
    val lifecycle: Lifecycle,
    val purpose: String
) : BindingItemProvider<CommunityItem, ActivitiesListItemBinding>() {
    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ActivitiesListItemBinding {
        return ActivitiesListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        bd: ActivitiesListItemBinding,
        holder: BaseViewHolder,
        item: CommunityItem
    ) {
        bd.eventTitle.text = item.title
        // cornerRadius gets the pixel value of pt16, because getDimension returns pixels.
        bd.eventPicture.load(
            lifecycle,
            item.coverUrl,
            placeholder = R.mipmap.icon_banner_place,
            fallback = R.mipmap.icon_banner_place,
            cornerRadius = context.resources.getDimension(R.dimen.pt16)
        )
    }

    override fun convertPayloads(
        bd: ActivitiesListItemBinding,
        item: CommunityItem,
        payloads: Bundle
    ) {

    }

    /**
     * Each provider reports a fixed view type. This one returns 1, which keeps its rows apart from
     * the 6 returned by MomentInformationAdapter.
     */
    override val itemViewType: Int
        get() = 1

}
