/*
 * Holds one order's details as read from JSON with Moshi. Each annotated property takes the key of
 * the same name. Amounts stay as strings and times are Long values.
 */
package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json

data class OrderDetails(

    @Json(name = "bankSerialNumber")
    var bankSerialNumber: String? = "",

    @Json(name = "currencyUnit")
    var currencyUnit: String? = "",

    @Json(name = "dealTime")
    var dealTime: Long? = 0,

    @Json(name = "deliveryTime")
    var deliveryTime: Long? = 0,

    @Json(name = "freight")
    var freight: String? = "",

    @Json(name = "integralNum")
    var integralNum: String? = "",

    @Json(name = "price")
    var price: String? = "",

    @Json(name = "orderId")
    var orderId: String? = "",

    @Json(name = "orderState")
    var orderState: String? = "",

    @Json(name = "orderTime")
    var orderTime: Long? = 0,

    @Json(name = "payTime")
    var payTime: Long? = 0,

    @Json(name = "preferentialPrice")
    var preferentialPrice: String? = "",

    @Json(name = "tradeState")
    var tradeState: String? = "",

    @Json(name = "tradingTime")
    var tradingTime: Long? = 0,

    @Json(name = "truePrice")
    var truePrice: String? = "",

    @Json(name = "merchantCode")
    var merchantCode: String? = "",

    @Json(name = "payDeadlineTime")
    var payDeadlineTime: Long = 0,

    @Json(name = "goodsOrderGoods")
    var goodsOrderGoods: List<GoodsDetailsEntity>?,

    var notMatch: Boolean = false

)
