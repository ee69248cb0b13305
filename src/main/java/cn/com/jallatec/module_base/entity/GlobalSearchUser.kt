/*
 * Holds one user result from global search, with Moshi JSON keys matching the property names,
 * while Parcelize generates the Parcelable code.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GlobalSearchUser(
    @Json(name = "avatarUrl")
    var avatarUrl: String = "",
    @Json(name = "name")
    var name: String = "",
    @Json(name = "profile")
    var profile: String = "",
    @Json(name = "userId")
    var userId: String = ""
) : Parcelable
