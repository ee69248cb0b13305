/*
 * Binds each DiscoverInfoType to one row showing its name. Rows are inflated with the host
 * fragment's layoutInflater, and the adapter adds no click handling of its own.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.databinding.DiscoverInfoListItemType1ItemBinding
import cn.com.jallatec.module_base.entity.DiscoverInfoType

/**
 * The sub-categories of an information category, one row each.
 */
class Type1Adapter(private val fragment: Fragment) :
    BaseBindingAdapter<DiscoverInfoType, DiscoverInfoListItemType1ItemBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): DiscoverInfoListItemType1ItemBinding =
        DiscoverInfoListItemType1ItemBinding.inflate(fragment.layoutInflater, parent, false)

    override fun convert(bd: DiscoverInfoListItemType1ItemBinding, holder: BaseViewHolder, item: DiscoverInfoType) {
        // Only name is bound; no other field of DiscoverInfoType is shown.
        bd.tvCategory.text = item.name
    }

    /**
     * Payloads are ignored, so a partial refresh does not change the row.
     */
    override fun convertPayloads(bd: DiscoverInfoListItemType1ItemBinding, item: DiscoverInfoType, payloads: Bundle) {
    }
}
