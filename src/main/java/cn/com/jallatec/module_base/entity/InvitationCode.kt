/*
 * Wraps one non-null invitation code string, parcelable for passing between components.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvitationCode(
    @Json(name = "invitationCode")
    var invitationCode: String = ""
) : Parcelable
