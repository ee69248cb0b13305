/*
 * Holds the fields of one payment request and, through Parcelize, can be put in an Intent or
 * Bundle to pass between screens.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Optional ids default to empty strings and numeric fields to "0", all kept as text; only payType
 * is read-only.
 */
@Parcelize
data class PayVO(
    var amount: String,
    var des: String,
    var userID: String,
    var cardId: String = "",
    var orderId: String = "", //电桩订单id
    var walletId: String = "", //零钱账户id
    var mid: String = "", //商户id
    var goodsList: List<GoodsList> = emptyList(),
    var addressId: String = "",
    val payType: String = "1",//1 代表商户
    var points: String = "0",//积分
    var virtualDeductionPrice: String = "0",//混合支付，混合支付的金额
    var buyNum: String = "0",
    var creditOrderType: String = "0",
    var bindCreditCard: String = "0"
) : Parcelable
