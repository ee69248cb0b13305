/*
 * Value holder for six WeChat authorization fields, including token, expiry, openid and unionid.
 */
package cn.com.jallatec.lib_share_link.core

data class WechatAuthBean(

    val access_token: String, val expires_in: Int, val openid: String, val refresh_token: String, val scope: String, val unionid: String
)
