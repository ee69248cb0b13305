/*
 * Coordinates kept as nullable strings exactly as supplied, not as numbers.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Callers must parse both before any arithmetic and handle null or empty values.
 */
@Parcelize
data class LatLng(
    @Json(name = "latitude")
    var latitude: String? = "",
    @Json(name = "longitude")
    var longitude: String? = ""
) : Parcelable
