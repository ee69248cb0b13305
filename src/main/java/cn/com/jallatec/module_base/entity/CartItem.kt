package cn.com.jallatec.module_base.entity

import android.text.TextUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.squareup.moshi.Json
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * 购物车item
 */
data class CartItem(//是否选中
                    var isChecked: Boolean = false,
                    @Json(name = "currencyUnit") var currencyUnit: String = "",
                    @Json(name = "description")var description: String = "",
                    @Json(name = "goodsId")var goodsId: String = "",
                    @Json(name = "goodsName")var goodsName: String = "",
                    @Json(name = "goodsNum")var goodsNum: Int = 0,
                    @Json(name = "icon") var icon: String = "",
                    @Json(name = "id")override var id: String = "",
                    @Json(name = "price")var price: String = "",
                    @Json(name = "imageUrl")var imageUrl: String = "",//图片
                    @Json(name = "specifications")var specifications: String = "",
                    @Json(name = "totalStock") var totalStock: Int = 0, //商品规格的库存
                    @Json(name = "updateTime")var updateTime: String? = "",
                    @Json(name = "specificationsName")var specificationsName: String = "",
                    @Json(name = "shopName")var shopName: String = "",
                    @Json(name = "shopId")var shopId: String = "",
                    var hasCost: Boolean = false,
                    var discountPrice: String = "",
                    var discountIntegralNum: String = "",
                    var integralNum: String = "",
                    var isExist: Int = 0,
                    var postage: String = "",
                    //商品状态
                    var state: Int = 2,
                    //是否虚拟商品
                    var isVirtualGoods: String = "0",
                    @Transient
                    override val childNode: MutableList<BaseNode>? = null
                    ) : CartNode() {

    // Declared outside the constructor, so it is not part of equals, hashCode, copy or toString;
    // the getter returns "0" whenever the stored value is empty.
    var freight: String = ""
        get() = if (TextUtils.isEmpty(field)) {
            "0"
        } else
            field

    // Computed once, on first read, so later changes to price or discountPrice are not reflected.
    // An empty or non-numeric string makes the BigDecimal constructor throw NumberFormatException,
    // and a zero price makes divide throw ArithmeticException.
    val rate: BigDecimal by lazy {
        //商品优惠率=100-discountPrice/price*100
        val b = BigDecimal(100)
        // The quotient keeps up to 34 significant digits. For example, "80.00" / "100.00" gives 0.8,
        // then 80.0, then 20.0, then 20.
        val a = BigDecimal(discountPrice).divide(BigDecimal(price), MathContext.DECIMAL128)
        val c = a.multiply(BigDecimal(100))
        // Subtracting from 100 turns the kept percentage into the percentage taken off: discount
        // 75 on price 90 gives 83.33…, then 16.66…; a discountPrice above price gives a negative
        // rate.
        val d = b.subtract(c)
        // This rounded whole number is the block's value; half-even rounding sends 16.66… to 17,
        // 12.5 to 12 and 13.5 to 14.
        d.setScale(0, BigDecimal.ROUND_HALF_EVEN)
    }

    // Checks only stock and state 2, unlike canSelect, which also requires goodsNum between 1 and
    // totalStock.
    fun isBuy(): Boolean {
        return totalStock > 0 && state == 2
    }

    /**
     * 是否可以可以被选中
     */
    fun canSelect(): Boolean {
        //购买数量不小于1且不大于库存，并且state为2时可以
        return goodsNum in 1..totalStock && state == 2
    }
}
