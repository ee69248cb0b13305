package cn.com.jallatec.module_base.entity

/**
 * 类描述:获取支付订单信息
 */
data class PayOrderInfo(val goodsNames: String, val payAmount: String, val mid: String)
