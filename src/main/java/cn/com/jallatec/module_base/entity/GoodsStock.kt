/*
 * Pairs goods and spec ids with a total stock and num, all mutable.
 */
package cn.com.jallatec.module_base.entity

data class GoodsStock(
    var goodsId: String? = "",
    var specId: String? = "",
    var totalStock: Int? = 0,
    var num: Int = 0
)
