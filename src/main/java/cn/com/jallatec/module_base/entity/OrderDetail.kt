/*
 * Holds one order's details as parsed by Moshi, with each property read from the JSON key given in
 * its @Json annotation. The payMethod label is derived from payType when the object is built, and
 * the two goods filters work on the parsed goodsList, so all three reflect only the constructor
 * values.
 */
package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json

/**
 * Price fields such as freight and truePrice are strings, and isAllEvaluation is the only
 * constructor parameter without a default, so Kotlin callers must pass it.
 */
data class OrderDetail constructor(
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "bankSerialNumber")
    val bankSerialNumber: String? = null,
    @Json(name = "cityId")
    val cityId: String? = null,
    @Json(name = "cityName")
    val cityName: String? = null,
    @Json(name = "countryId")
    val countryId: String? = null,
    @Json(name = "countryName")
    val countryName: String? = null,
    @Json(name = "currencyUnit")
    val currencyUnit: String = "",
    @Json(name = "deliveryTime")
    val deliveryTime: Long = 0,
    @Json(name = "freight")
    val freight: String = "",
    @Json(name = "goodsTotalPrice")
    val goodsTotalPrice: String = "",
    @Json(name = "integralDeductionPrice")
    val integralDeductionPrice: String = "",
    @Json(name = "integralNum")
    val integralNum: String? = null,
    @Json(name = "isEvaluation")
    val isEvaluation: String? = null,
    @Json(name = "isAllEvaluation")
    val isAllEvaluation: String?,
    @Json(name = "orderId")
    val orderId: String? = null,
    @Json(name = "orderState")
    val orderState: String = "0",
    @Json(name = "orderTime")
    val orderTime: Long = 0,
    @Json(name = "payDeadlineTime")
    val payDeadlineTime: Long = 0,
    @Json(name = "payMerchantCode")
    val payMerchantCode: String? = null,
    @Json(name = "payTime")
    val payTime: Long = 0,
    @Json(name = "payType")
    val payType: String? = null,
    @Json(name = "preferentialPrice")
    val preferentialPrice: String = "",
    @Json(name = "provinceId")
    val provinceId: String? = null,
    @Json(name = "provinceName")
    val provinceName: String? = null,
    @Json(name = "receiverMobile")
    val receiverMobile: String? = null,
    @Json(name = "receiverName")
    val receiverName: String? = null,
    @Json(name = "shopIconUrl")
    val shopIconUrl: String? = null,
    @Json(name = "shopId")
    val shopId: String? = null,
    @Json(name = "shopName")
    val shopName: String? = null,
    @Json(name = "truePrice")
    val truePrice: String = "",
    @Json(name = "goodsList")
    val goodsList: List<Goods>? = null
) {

    // Computed once at construction: "1" gives "FASS PAY", "7" gives "Maybank", and any other
    // value, including null, gives an empty string.
    val payMethod = when (payType) {
        "1" -> "FASS PAY"
        "7" -> "Maybank"
        else -> ""
    }

    /**
     * 过滤出有效的商品（可以购买的商品）
     */
    fun filterEffectiveGoods(): List<Goods>? {
        // Returns null when goodsList is null; otherwise returns a new list, in the original
        // order, of the goods whose isBuy() is true.
        return goodsList?.filter {
            it.isBuy()
        }
    }

    /**
     * 过滤出不可购买的商品
     */
    fun filterNoBuyGoods(): List<Goods>? {
        // This is the complement of filterEffectiveGoods: as long as isBuy() gives the same answer
        // for a good on both calls, every good lands in exactly one of the two lists.
        return goodsList?.filter {
            !it.isBuy()
        }
    }
}
