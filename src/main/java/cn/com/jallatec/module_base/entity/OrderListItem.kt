/*
 * Models one order from the order list JSON, parsed by a Moshi-generated adapter, with its status
 * code, shop, price and goods. The companion constants name the orderState codes, orderStateText
 * maps them to display text when the object is built, and two filters split goodsList by each
 * item's isBuy result.
 */
package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderListItem(
    @Json(name = "currencyUnit") val currencyUnit: String = "",
    @Json(name = "goodsList") val goodsList: List<Goods>?,
    @Json(name = "integralNum") val integralNum: String?,
    @Json(name = "isEvaluation") val isEvaluation: String?,
    @Json(name = "isAllEvaluation") val isAllEvaluation: String = "0",
    @Json(name = "orderId") val orderId: String = "",
    @Json(name = "orderState") var orderState: String = "0",
    @Json(name = "payDeadlineTime") val payDeadlineTime: Long?,
    @Json(name = "payMerchantCode") val payMerchantCode: String?,
    @Json(name = "shopIconUrl") val shopIconUrl: String?,
    @Json(name = "shopId") val shopId: String = "",
    @Json(name = "shopName") val shopName: String?,
    @Json(name = "truePrice") val truePrice: String = ""
) {

    companion object {
        /**
         * 待付款：0
         */
        const val PENDING_PAYMENT = "0"

        /**
         * 待发货：1
         */
        const val STATUS_PENDING_DELIVERY = "1"

        /**
         * 待收货：2
         */
        const val STATUS_PENDING_TAKE = "2"

        /**
         * 待评价：3
         */
        const val STATUS_SUCCESS = "3"

        /**
         * 订单关闭：4
         */
        const val ORDER_CLOSE = "4"

        /**
         * 隐藏订单：9
         */
        const val ORDER_ERROR = "9"
    }

    /**
     * Computed once during construction from orderState, so assigning orderState later leaves this
     * text as it was. Codes outside 0–4, such as ORDER_ERROR "9", give an empty string.
     */
    val orderStateText: String = when (orderState) {
        PENDING_PAYMENT -> "To Pay"
        STATUS_PENDING_DELIVERY -> "To Ship"
        STATUS_PENDING_TAKE -> "To Receive"
        STATUS_SUCCESS -> "Order Successful"
        ORDER_CLOSE -> "Order Cancelled"
        else -> ""
    }

    /**
     * Returns null when goodsList is null; with filterNoBuyGoods it splits the list into two
     * disjoint parts.
     */
    fun filterEffectiveGoods(): List<Goods>? {
        return goodsList?.filter { it.isBuy() }
    }

    fun filterNoBuyGoods(): List<Goods>? {
        return goodsList?.filter { !it.isBuy() }
    }

}
