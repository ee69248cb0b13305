package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.lib_ui.BindingMultiAdapter

/**
 * The information tab's rows: InfoMultiData.type is the provider's view type (0 categories,
 * 1 one article, 2 three articles).
 */
class InfoMultiAdapter : BindingMultiAdapter<InfoMultiData>() {
    override fun getItemType(data: List<InfoMultiData>, position: Int): Int = data[position].type
}
