/*
 * Combines an integer type with an optional list of info types and an optional article list
 * result.
 */
package cn.com.jallatec.module_discover.ui

import cn.com.jallatec.module_base.entity.DiscoverInfoListByType
import cn.com.jallatec.module_base.entity.DiscoverInfoType

data class InfoMultiData(
    val type: Int,
    val discoverInfoType: List<DiscoverInfoType>?,
    val articles: DiscoverInfoListByType?,
)
