package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * 地区
 */
@Parcelize
data class Area(
    @Json(name = "areaCode") var areaCode: String? = "",
    @Json(name = "areaName") var areaName: String? = "",
) : Parcelable
