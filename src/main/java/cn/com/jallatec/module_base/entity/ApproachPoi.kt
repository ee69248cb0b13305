/*
 * Parcelable point of interest mapped from JSON by Moshi; each field has a default, so an empty
 * instance can be built.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApproachPoi(
    @Json(name = "address") var address: String = "",
    @Json(name = "latLng") var latLng: LatLng = LatLng(),
    @Json(name = "name") var name: String = "",
    @Json(name = "uid") var uid: String = "",
) : Parcelable
