/*
 * Holds one information result from a global search, read from matching JSON keys by Moshi and
 * writable to a Parcel; only coverUrl may be null.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GlobalSearchInformation(
    @Json(name = "content")
    var content: String = "",
    @Json(name = "id")
    var id: String = "",
    @Json(name = "coverUrl")
    var coverUrl: String? = "",
    @Json(name = "title")
    var title: String = "",
    @Json(name = "introduce")
    var introduce: String = "",
) :
    Parcelable
