package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.lib_ui.BindingMultiAdapter
import cn.com.jallatec.module_base.entity.CommunityItem

class RecommendFragmentMAdapter1 : BindingMultiAdapter<CommunityItem>() {
    override fun getItemType(data: List<CommunityItem>, position: Int): Int {
        val type = data[position].type.toInt()
        // Types 0, 1, 5 and 6 map to their own views. Any other type falls back to type 0, so an
        // unknown type 3 renders like 0. A non-numeric type throws.
        return when (type) {
            0, 1, 5, 6 -> type
            else -> 0
        }
    }
}
