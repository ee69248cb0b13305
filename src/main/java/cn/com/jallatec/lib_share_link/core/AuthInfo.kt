/*
 * Sign-in result: platform name and account id, with optional name and photo that default to empty
 * strings.
 */
package cn.com.jallatec.lib_share_link.core

data class AuthInfo(
    val platform: String, val id: String, val name: String? = "", val photo: String? = ""
)
