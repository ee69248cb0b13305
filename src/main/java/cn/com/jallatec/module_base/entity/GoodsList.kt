/*
 * Describes one purchased line item, with name, ids, quantity and currency required, and passes
 * between Android components as a Parcelable.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Amounts stay strings, and freight, preferential price and isVirtual default to "0" when omitted.
 */
@Parcelize
data class GoodsList(val name: String,//商品名称
                     val id: String,//商品id
                     val specificationsId: String,//规格id
                     val quantity: String,//购买数量
                     val currencyUnit:String,//货币单位
                     val freight:String = "0",//运费
                     val shopId:String = "",//店铺id
                     val preferentialPrice: String = "0",//优惠价格
                     val isVirtual: String = "0"//虚拟扣费
) :
    Parcelable
