/*
 * Describes one question type or channel, with Moshi reading each field from the JSON key named in
 * its @Json annotation.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionTypeEntity(
    /*图标地址*/
    @Json(name = "iconUrl") var iconUrl: String = "",
    /*类型/频道ID*/
    @Json(name = "id") var id: String = "",
    /*类型/频道名称*/
    @Json(name = "name") var name: String= ""
) : Parcelable
