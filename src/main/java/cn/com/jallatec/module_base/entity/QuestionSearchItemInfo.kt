/*
 * Holds one question search result: Moshi maps each field from the JSON key named in its @Json
 * annotation, and Parcelize lets it travel between Android components.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionSearchItemInfo(
    /*问题ID*/
   @Json(name = "id") var id: String = "",
    /*最近一次发布的时间*/
   @Json(name = "releaseTime") var releaseTime: Long = 0L,
    /*问题标题*/
   @Json(name = "title") var title: String = "",
    /*该问题浏览量*/
   @Json(name = "visitNum") var visitNum: String? = "" ) : Parcelable
