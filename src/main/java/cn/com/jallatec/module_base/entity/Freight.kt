/*
 * Pairs a freight amount, kept as text, with its specification id.
 */
package cn.com.jallatec.module_base.entity

data class Freight(
    var freight: String? = "",
    var specificationsId: String? = ""
)
