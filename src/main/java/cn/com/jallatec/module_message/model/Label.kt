/*
 * Holder where only labelName is required and labelId defaults when omitted.
 */
package cn.com.jallatec.module_message.model

data class Label(var labelId:String? = "",var labelName:String)
