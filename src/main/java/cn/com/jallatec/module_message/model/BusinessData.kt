/*
 * Mutable data holder whose six properties are all non-null and must be supplied at construction.
 */
package cn.com.jallatec.module_message.model

data class BusinessData( var serviceResult: String, var vin: String, var serviceKey: String,var time:Long,var message:String,var taskId:String)
