/*
 * Parcelable coordinate whose three string fields Moshi binds to the JSON keys coordinateSystem,
 * latitude and longitude.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

/**
 * Fields are nullable vars defaulting to empty strings when constructed without arguments.
 */
@Parcelize
data class Coordinate(
    @Json(name = "coordinateSystem")
    var coordinateSystem: String? = "",
    @Json(name = "latitude")
    var latitude: String? = "",
    @Json(name = "longitude")
    var longitude: String? = ""
) : Parcelable
