/*
 * Holds the details of one question as Moshi reads them from JSON, with each @Json name matching a
 * key, and uses @Parcelize so the object can be written into a Parcel and passed between Android
 * components.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so the class can be built with no arguments; flags, counts and
 * coordinates are kept as strings and not parsed.
 */
@Parcelize
data class QuestionDetail(
    @Json(name = "address")
    var address: String = "",
    @Json(name = "askTime")
    var askTime: Long = 0,
    @Json(name = "atList")
    var atList: List<At> = listOf(),
    @Json(name = "content")
    var content: String = "",
    @Json(name = "coordinateSystem")
    var coordinateSystem: String = "",
    @Json(name = "id")
    var id: String = "",
    @Json(name = "isLikes")
    var isLikes: String = "",
    @Json(name = "isMine")
    var isMine: String = "",
    @Json(name = "latitude")
    var latitude: String = "",
    @Json(name = "longitude")
    var longitude: String = "",
    @Json(name = "mediaList")
    var mediaList: List<Media> = listOf(),
    @Json(name = "personIconUrl")
    var personIconUrl: String = "",
    @Json(name = "personId")
    var personId: String = "",
    @Json(name = "personName")
    var personName: String = "",
    @Json(name = "state")
    var state: String = "",
    @Json(name = "visitNum")
    var visitNum: String = "",
) : Parcelable
