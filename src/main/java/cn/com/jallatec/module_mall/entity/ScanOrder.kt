/*
 * Carries the single order id that the scan-code payment lookup returns.
 */
package cn.com.jallatec.module_mall.entity

data class ScanOrder(val orderId: String = "")
