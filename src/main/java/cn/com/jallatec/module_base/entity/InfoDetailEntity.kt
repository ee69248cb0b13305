/*
 * Holds one published info item's detail, with Moshi's @Json names tying each property to its JSON
 * key and Parcelable letting the whole object travel in a Bundle or Intent.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoDetailEntity(
    /**地址*/
    @Json(name = "address")
    var address: String = "",
    /**内容*/
    @Json(name = "content")
    var content: String = "",
    /**经纬度坐标系*/
    @Json(name = "coordinateSystem")
    var coordinateSystem: String = "",
    /**信息封面地址*/
    @Json(name = "coverUrl")
    var coverUrl: String = "",
    /**id*/
    @Json(name = "id")
    var id: String = "",
    /**纬度*/
    @Json(name = "latitude")
    var latitude: String = "",
    /**经度*/
    @Json(name = "longitude")
    var longitude: String = "",
    /**发布者头像地址*/
    @Json(name = "personIconUrl")
    var personIconUrl: String = "",
    /**发布者id*/
    @Json(name = "personId")
    var personId: String = "",
    /**发布者名*/
    @Json(name = "personName")
    var personName: String = "",
    /**发布时间*/
    @Json(name = "releaseTime")
    var releaseTime: Long = 0L,
    /**状态*/
    @Json(name = "state")
    var state: String = "",
    /**标题*/
    @Json(name = "title")
    var title: String = "",
    /**访问量*/
    @Json(name = "visitNum")
    var visitNum: String = ""
    ,
    @Json(name = "likesNum")
    var likesNum: String = ""
    ,
    @Json(name = "isLikes")
    var isLikes: Int = 0
) : Parcelable
