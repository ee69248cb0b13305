/*
 * Models a goods record that Moshi-generated adapters decode from JSON and that moves between
 * Android components as a Parcelable. List diffing treats two records as one item by goodsId. Each
 * record carries its specifications, whose string prices are turned into a whole-number discount
 * rate.
 */
package cn.com.jallatec.module_base.entity

import android.os.Bundle
import android.os.Parcelable
import cn.com.jallatec.core.utils.DiffRule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Prices, postage and the virtual-goods flag are kept as strings. Status has no default, so Moshi
 * rejects JSON that lacks it, while every other field falls back to its default.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GoodsItem(
    @Json(name = "currencyUnit")
    val currencyUnit: String = "",
    @Json(name = "description")
    val description: String = "",
    @Json(name = "goodsId")
    val goodsId: String = "",
    @Json(name = "goodsName")
    val goodsName: String = "",
    val brand: String = "",
    val brandIconUrl: String = "",
    @Json(name = "icon")
    val icon: String = "",
    @Json(name = "price")
    val price: String = "",
    @Json(name = "status")
    val status: Int,
    val postage: String = "0",
    @Json(name = "updateTime")
    val updateTime: String = "",
    val totalStock: Int = 0,
    val isVirtualGoods: String = "0",
    val specificationsList: List<Specifications> = emptyList()
) : DiffRule, Parcelable {

    /**
     * Returns an empty Bundle, so a changed item carries no partial-update payload.
     */
    override fun diffPayLoad(item: DiffRule): Bundle {
        return Bundle()
    }

    /**
     * The argument must be a GoodsItem. Only goodsId decides identity, so two records with the
     * same id count as one entry even if other fields differ.
     */
    override fun itemTheSame(item: DiffRule): Boolean {
        return (item as GoodsItem).goodsId == this.goodsId
    }

    /**
     * Only discountPrice has a default, so the other fields must be present in the JSON.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Specifications(
        @Json(name = "currencyUnit")
        val currencyUnit: String,
        @Json(name = "hasCost")
        val hasCost: Boolean,
        @Json(name = "id")
        val id: String,
        @Json(name = "imageUrl")
        val imageUrl: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "packageUrl")
        val packageUrl: String,
        @Json(name = "salePrice")
        val salePrice: String,
        @Json(name = "specsTotalStock")
        val specsTotalStock: Int,
        @Json(name="discountPrice")
        val discountPrice: String = "0"
    ):Parcelable {

        /**
         * 折扣率
         * 0-100  value的值是 100-（折扣价除以原价的结果 * 100）
         */
        fun getRate():BigDecimal{
            // Any parse or arithmetic failure lands in the catch, for example a non-numeric string
            // or a salePrice of "0" that makes divide throw.
            try {
                // The quotient keeps the scale of discountPrice times 100: "80.00" times 100 over
                // "100.00" gives 80.00, and 100 - 80.00 rounds to a rate of 20. The
                // default discountPrice "0" yields 100.
                return BigDecimal(100).subtract(BigDecimal(discountPrice).multiply(BigDecimal(100)).divide(BigDecimal(salePrice), RoundingMode.HALF_EVEN))
                    .setScale(0, BigDecimal.ROUND_HALF_EVEN)
            }catch (e:Exception){
                // Zero is returned both on failure and when discountPrice equals salePrice, since
                // 100 - 100 gives 0.
                return BigDecimal.ZERO
            }
        }
    }

    /**
     * Unlike the other models, Image and Parameter are not Parcelable, so they cannot be put into
     * a Bundle as they stand.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        @Json(name = "id")
        val id: String,
        @Json(name = "mediaType")
        val mediaType: String,
        @Json(name = "url1")
        val url1: String,
        @Json(name = "url2")
        val url2: String
    )

    /**
     * This is a name-value pair, and all three fields are required in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class Parameter(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "value")
        val value: String
    )
}
