/*
 * Holds one product's detail as parsed from JSON through Moshi field names, with nested types for
 * images, parameters, specifications and comment summary. Prices, times, sales and points arrive
 * as strings, so formatting is done here on read. Postage is kept in a body property and sales are
 * shortened for display by formatSales. Because freight and Specifications.isSelect are declared
 * in class bodies, data-class equals, hashCode and copy ignore them. commentInfo has no default,
 * so every constructor call must pass it, even as null.
 */
package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json
import java.math.BigDecimal
import java.math.RoundingMode

//商品详细信息
data class GoodsDetail(
    @Json(name = "brand")
    var brand: String ="",
    @Json(name = "description")
    var description : String = "",
    @Json(name = "detail")
    var detail:String = "",
    @Json(name = "discountEndTime")
    var discountEndTime :String = "",
    @Json(name = "discountPrice")
    var discountPrice: String = "" ,
    @Json(name = "discountStartTime")
    var discountStartTime: String = "",
    @Json(name = "goodsId")
    var goodsId : String = "",
    @Json(name = "goodsName")
    var goodsName: String = "",
    var shopIconUrl: String = "",

    @Json(name = "currencyUnit")
    var currencyUnit: String = "",
    @Json(name = "hasCost")
    var hasCost: Boolean = false,
    @Json(name = "icon")
    var iconUrl :String = "",
    @Json(name = "imageList")
    var imageList: List<Image> = listOf(),
    @Json(name = "parameterList")
    var parameterList : List<Parameter> = listOf(),
    @Json(name = "price")
    var price: String = "",
    @Json(name = "specificationsList")
    var specificationsList: List<Specifications> = listOf(),
    @Json(name = "state")
    var state : Int = 0,
    @Json(name = "totalStock")
    var totalStock : Int = 0,
    @Json(name = "updateTime")
    var updateTime : String = "",
    @Json(name = "salesVolume")
    var salesVolume : String = "",
    @Json(name = "integralNum")
    var integralNum : String = "",
    @Json(name = "commentInfo")
    var commentInfo : CommentInfo?,
    @Json(name = "shopId")
    var shopId : String = "" ,
    var shopName : String = "" ,
    var shopGoodsNumber : String = "",
    var isVirtualGoods : String = "0"
) {
    // Empty or zero postage values are normalised to "0"
    @Json(name = "postage")
    var freight: String = "0"
        // The stored value is never changed here; only reads are normalised. "0.00" reads as "0",
        // while other zero spellings such as "0.0" pass through unchanged.
        get () {
            if (field== "" || field== "0" || field== "0.00") {
                return "0"
            }
            return field
        }
        set(value) { field =value;}

    // Returns the raw salesVolume unless it parses as an Int of at least 1000, in which case it is
    // scaled to thousands or millions with one decimal and a "k+" or "m+" suffix.
    fun formatSales ():String{
        try {
            // For a non-integer string such as "" or "12.5", toIntOrNull gives null and !! throws,
            // which the catch below turns into the raw string.
            return if (salesVolume.toIntOrNull()!! >= 1000 ){
                if (salesVolume.toIntOrNull()!! >= 1000000) {
                    // The dividend is given scale 1, so the quotient rounds half-even to one
                    // decimal place. For example, 1234567 gives
                    // "1.2m+".
                    BigDecimal(salesVolume).setScale(1).divide(BigDecimal(1000000).setScale(1,BigDecimal.ROUND_HALF_DOWN),RoundingMode.HALF_EVEN).toString() + "m+"
                }else {
                    // The result has one decimal place, rounded half-even. For example, 1500 gives
                    // "1.5k+", and 1449 gives "1.4k+".
                    BigDecimal(salesVolume).setScale(1).divide(BigDecimal(1000).setScale(1,BigDecimal.ROUND_HALF_DOWN),RoundingMode.HALF_EVEN).toString() + "k+"
                }
            }else {
                // Values under 1000, including negatives, are shown exactly as received, for
                // example "999".
                salesVolume
            }
        }catch (e:Exception){
            // Any failure, including the null assertion above, falls back to the unformatted text,
            // so this method never throws.
            return salesVolume
        }
    }
    //图片展示
    data class Image (
        @Json(name = "id")
        var id: String= "",
        @Json(name = "mediaType")
        var mediaType: String = "",
        @Json(name = "url1")
        var url1:String = "",
        @Json(name = "url2")
        var url2:String = ""
    )
    //参数
    data class Parameter(
        @Json(name = "id")
        var id: String = "",
        @Json(name = "name")
        var name: String  = "",
        @Json(name = "value")
        var value: String  = ""
    )
    //规格信息
    data class Specifications(
        @Json(name = "costPrice")
        var costPrice : String = "0.0",
        @Json(name = "currencyUnit")
        var currencyUnit : String = "",
        @Json(name = "discountEndTime")
        var discountEndTime : String= "",
        @Json(name = "discountPrice")
        var discountPrice : String = "0.0",
        @Json(name = "discountStartTime")
        var discountStartTime : String = "",
        @Json(name = "hasCost")
        var hasCost : Boolean = false,
        @Json(name = "id")
        var id : String = "",
        @Json(name = "imageUrl")
        var imageUrl: String= "",
        @Json(name = "name")
        var name: String = "",
        @Json(name = "packageUrl")
        var packageUrl: String= "",
        @Json(name = "salePrice")
        var salePrice: String= "",
        @Json(name = "specsTotalStock")
        var totalStock: Int= 0
    ) {
        /**
         * UI selection flag for this specification; as a body property it is not a constructor
         * parameter, and copy() resets it to false.
         */
        var isSelect :Boolean = false
    }
    //评论信息
    data class CommentInfo (
        @Json (name = "commentsNum")
        var commentsNum : String = "",
        var commentList : List<GoodsCommentItem> = listOf()
    )
}
