package cn.com.jallatec.module_base.entity

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 商品分类Bean
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GoodsType(@Json(name = "id") val id: String, @Json(name = "level") val level: Int, @Json(name = "name") val name: String) : Parcelable
