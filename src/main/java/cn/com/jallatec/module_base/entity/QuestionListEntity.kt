/*
 * Holds one question-list item whose fields Moshi maps from the JSON keys named in each @Json.
 * @Parcelize makes it a Parcelable, so one item can be passed between Android components. Counts,
 * flags and coordinates are all strings, so callers must parse them themselves.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionListEntity(
    @Json(name = "address")
    var address: String = "",
    @Json(name = "content")
    var content: String = "",
    @Json(name = "coordinateSystem")
    var coordinateSystem: String = "",
    @Json(name = "id")
    var id: String = "",
    @Json(name = "isLikes")
    var isLikes: String = "",//话题是否被赞
    @Json(name = "isMine")
    var isMine: String = "",//是否是自己的问题
    @Json(name = "latitude")
    var latitude: String = "",
    @Json(name = "likesNum")
    var likesNum: String = "0",//赞数量
    @Json(name = "longitude")
    var longitude: String = "",
    @Json(name = "replyInfo")
    var replyInfo: ReplyInfo = ReplyInfo(),
    @Json(name = "replyTotalNum")
    var replyTotalNum: String = "0",//回复数量
) : Parcelable
