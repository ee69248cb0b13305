/*
 * Immutable holder whose three properties are nullable, so each may be absent.
 */
package cn.com.jallatec.module_message.model

data class Info(
    val vin: String?,
    val time:Long?,
    val taskId:String?
)
