/*
 * Immutable holder of four nullable text properties, compared by value.
 */
package cn.com.jallatec.module_message.model

data class Invitation(
    val description:String?,
    val location:String?,
    val msg:String?,
    val subType:String?
)
