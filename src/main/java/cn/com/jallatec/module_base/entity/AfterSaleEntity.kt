/*
 * Holds one after-sale refund record that Moshi parses from JSON, and turns its raw codes into
 * display text. orderStateText maps afterSalesState to a status label. orderTips first branches on
 * type, then picks a message from latestProgress. Both are getters, so they are recomputed on
 * every read from the current field values.
 */
package cn.com.jallatec.module_base.entity

import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class. A non-null field with a default takes that default
 * when its key is absent; the nullable fields have no default.
 */
@JsonClass(generateAdapter = true)
data class AfterSaleEntity(
    @Json(name = "afterSalesState")
    val afterSalesState: String?,
    @Json(name = "amount")
    val amount: String?,
    @Json(name = "applyTime")
    val applyTime: Long?,
    @Json(name = "asDeadlineTime")
    val asDeadlineTime: Long?,
    @Json(name = "currencyUnit")
    val currencyUnit: String = "",
    @Json(name = "goodsId")
    val goodsId: String = "",
    @Json(name = "goodsPrice")
    val goodsPrice: String = "",
    @Json(name = "iconUrl")
    val iconUrl: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "integralNum")
    val integralNum: String?,
    @Json(name = "isFirstApply")
    val isFirstApply: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "orderGoodsRelationId")
    val orderGoodsRelationId: String?,
    @Json(name = "orderId")
    val orderId: String = "",
    @Json(name = "quantity")
    val quantity: String?,
    @Json(name = "shopIconUrl")
    val shopIconUrl: String?,
    @Json(name = "shopId")
    val shopId: String = "",
    @Json(name = "shopName")
    val shopName: String?,
    @Json(name = "specifications")
    val specifications: String?,
    @Json(name = "specificationsName")
    val specificationsName: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "latestProgress")
    val latestProgress: String = "0",
    @Json(name = "latestProgressTime")
    val latestProgressTime: String?
) {
    /**
     * "-1" and "0" share the same label. Any other code, null included, gives an empty string.
     */
    val orderStateText: String
        get() = when (afterSalesState) {
            "-1" -> "Processing Refund"
            "0" -> "Processing Refund"
            "1" -> "Refund failed"
            "2" -> "Refund successful"
            "3" -> "Cancel Refund"
            else -> ""
        }

    /**
     * Only type "0" uses the first, shorter table. Any other type, null included, uses the
     * return-and-refund table.
     */
    val orderTips: String
        get() =
            if (type == "0") {
                // For example, latestProgress "21" with amount "12" gives the success text with
                // currencyUnit.getPriceUnit() placed just before 12. Codes "1", "3" and "22" are
                // not matched here and read as "Refund in progress".
                when (latestProgress) {
                    "20" -> "Seller refused to refund"
                    "21" -> "Refund successful, refund amount " + currencyUnit.getPriceUnit() + amount
                    "30" -> "The refund request has been canceled. Transaction will proceed accordingly. "
                    else -> "Refund in progress"
                }
            } else {
                // Any code not listed, including the default "0", falls to the returned-item
                // message.
                when (latestProgress) {
                    "1" -> "For return and refund, please return the item back to the seller"
                    "20" -> "Seller refused to refund"
                    "21" -> "Refund successful, refund amount " + currencyUnit.getPriceUnit() + amount
                    "22" -> "Seller confirmed receipt and refused to refund"
                    "3" -> "Seller confirmed receipt and agreed to refund"
                    "30" -> "The refund request has been canceled. Transaction will proceed accordingly. "
                    else -> "Item has been returned. Processing refund"
                }
            }
}
