/*
 * Registration state with walletId, mobilePhone and userRegister; Moshi generates its JSON
 * adapter.
 */
package cn.com.jallatec.core.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRegisterInfo(var walletId : String? = "", var mobilePhone : String? = "", var userRegister :Boolean? = false)
