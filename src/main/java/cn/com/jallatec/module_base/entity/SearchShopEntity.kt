/*
 * Models a shop search result that holds its nested goods list; every property has a default, so
 * an instance can be built with no arguments.
 */
package cn.com.jallatec.module_base.entity

/**
 * joinInTime is the only non-nullable field and defaults to 0L.
 */
data class SearchShopEntity(
    var announcement: String? = "",
    var goodsList: List<Goods>? = emptyList(),
    var joinInTime: Long = 0L,
    var labelList: List<Any>? = emptyList(),
    var serviceEndTime: String? = "",
    var serviceStartTime: String? = "",
    var shopAlias: String? = "",
    var shopCode: String? = "",
    var shopIconUrl: String? = "",
    var shopId: String? = "",
    var shopName: String? = ""
) {
    /**
     * Price and postage are strings, so callers must parse them before doing arithmetic.
     */
    data class Goods(
        var currencyUnit: String? = "",
        var description: String? = "",
        var goodsId: String? = "",
        var goodsName: String? = "",
        var icon: String? = "",
        var postage: String? = "",
        var price: String? = "",
        var state: Int? = 0,
        var totalStock: Int? = 0
    )
}
