/*
 * Holds the data for a moment post: text, location, media, mentions and topics. Moshi maps each
 * @Json property to the named key, while mediaPathList and databaseId carry no annotation and use
 * their property names. @Parcelize lets the whole object travel between Android components.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument instance is valid; questionType alone starts at
 * "0", not an empty string.
 */
@Parcelize
data class PostMomentEntity(
    @Json(name = "address")
    var address: String? = "",
    @Json(name = "atList")
    var atList: MutableList<At> = arrayListOf(),
    @Json(name = "content")
    var content: String = "",
    @Json(name = "coordinateSystem")
    var coordinateSystem: String = "",
    @Json(name = "latitude")
    var latitude: String? = "",
    @Json(name = "longitude")
    var longitude: String? = "",
    @Json(name = "mapType")
    var mapType: String? = "",
    @Json(name = "mediaList")
    var mediaList: MutableList<Media> = arrayListOf(),
    @Json(name = "uid")
    var uid: String? = "",
    @Json(name = "userId")
    var userId: String? = "",
    @Json(name = "userTopicList")
    var userTopicList: List<UserTopic>? = listOf(),
    @Json(name = "questionType")
    var questionType: String? = "0",//默认是0
    var mediaPathList: MutableList<String> = arrayListOf(),
    var databaseId: Int = 0,
) : Parcelable
