/*
 * Pairs wallet type fields with pay type fields, all held as plain strings.
 */
package cn.com.jallatec.core.entity

data class PayTypeEntity(
    val walletType: String,
    val walletTypeName: String,
    val payList: String,
    val payType: String,
    val payTypeName: String
)
