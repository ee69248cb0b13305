/*
 * Holds an order's points count, price and proportional points as nullable strings.
 */
package cn.com.jallatec.module_base.entity

data class OrderPointEntity(
    var integralNum: String? = "",
    var price: String? = "0",
    var proportionIntegralNum: String? = ""
)
