/*
 * Holds one purchased item decoded from JSON by a Moshi-generated adapter, with defaults filling
 * in absent price, relation id and virtual flag. Equality and hashing look only at goodsId, so
 * sets and maps treat entries sharing a goodsId as the same item. The refund-status text in
 * orderTips is computed once, when the object is built, from afterSalesState and type.
 */
package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 商品
 */
@JsonClass(generateAdapter = true)
data class Goods(
    @Json(name = "afterSalesState") val afterSalesState: String?,
    @Json(name = "goodsId") val goodsId: String ,
    @Json(name = "orderGoodsRelationId") val orderGoodsRelationId: String = "",
    @Json(name = "goodsPrice") val goodsPrice: String = "",
    @Json(name = "goodsTruePrice") val goodsTruePrice: String = "",
    @Json(name = "goodsState") val goodsState: Int?,
    @Json(name = "iconUrl") val iconUrl: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "integralNum") val integralNum: String?,
    @Json(name = "isFirstApply") val isFirstApply: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "quantity") val quantity: String?,
    @Json(name = "specifications") val specifications: String,
    @Json(name = "specificationsName") val specificationsName: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "logisticsList") val logisticsList: List<LogisticsList>? = null,
    @Json(name = "isVirtualGoods") val isVirtualGoods: String = "0"
    ) {
    /**
     * 是否购买
     */
    fun isBuy():Boolean{
        // True only when goodsState is exactly 2; null or any other code gives false.
        return goodsState != null && goodsState == 2
    }

    // Two goods are considered equal when their goodsId matches
    override fun equals(other: Any?): Boolean {
        // Same instance is equal; otherwise only goodsId is compared, so two entries with
        // different prices or states but one goodsId match. Anything not a Goods is unequal.
        return super.equals(other) || (other is Goods && other.goodsId == this.goodsId)
    }

    override fun hashCode(): Int {
        // Hashes goodsId alone, matching equals, so hash-based lookups agree with equality.
        return goodsId.hashCode()
    }

    fun canNotRefund():Boolean{
        // Any non-empty state counts as an existing after-sales request, so "0" gives true, while
        // null or "" gives false.
        return !afterSalesState.isNullOrEmpty()
    }

    /**
     * toString turns a null state into "null", which falls to the else branch and yields "".
     */
    val orderTips: String = when (this.afterSalesState.toString()) {
        "-1"->{
            // States "-1" and "0" give the same messages: type "0" gets the in-progress text, and
            // any other type gets the returned-item text.
            if(this.type=="0")    "Refund in progress"
            else  "Item has been returned. Processing refund"
        }
        "0" -> {
            if(this.type=="0")    "Refund in progress"
            else  "Item has been returned. Processing refund"
        }
        "1" -> {
            // Both branches give the same text here and in state "2", so type has no effect on
            // those states.
            if(this.type=="0")    "Seller has rejected your request to refund"
        else  "Seller has rejected your request to refund"
        }
        "2" -> {
            if(this.type=="0")    "Refund successful"
        else  "Refund successful"
        }
        "3" -> "The refund request has been canceled. Transaction will proceed accordingly. "
        else -> {
            ""
        }
    }
}
