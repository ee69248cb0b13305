/*
 * Invitation details (download page URL, code and owner nickname) held as nullable strings parsed
 * by Moshi.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in Intents or Bundles.
 */
@Parcelize
data class InvitationEntity(
    @Json(name = "downloadPageUrl")
    var downloadPageUrl: String? = "",
    @Json(name = "invitationCode")
    var invitationCode: String? = "",
    @Json(name = "ownerNickName")
    var ownerNickName: String? = ""
) : Parcelable
