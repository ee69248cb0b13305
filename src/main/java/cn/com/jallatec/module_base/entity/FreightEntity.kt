/*
 * Groups per-specification freight entries with an overall freight total, held as text.
 */
package cn.com.jallatec.module_base.entity

data class FreightEntity(
        var freightList: List<Freight>? = listOf(),
        var totalFreight: String? = ""
)
