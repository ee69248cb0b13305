/*
 * Holds the created orders' IDs and their shared payId; transient mid defaults to empty.
 */
package cn.com.jallatec.module_mall.ui

data class CreateOrderInfo(
    val orderList: List<order>,
    val payId: String,
    @Transient var mid: String = ""
) {
    data class order(val orderId: String)
}
