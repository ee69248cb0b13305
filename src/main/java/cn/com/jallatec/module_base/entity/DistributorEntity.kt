package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json

/**
 * A dealer near the user: contact data, position as decimal text and distance in km; isDefault
 * marks the dealer the user chose as preferred.
 */
data class DistributorEntity(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "address") val address: String = "",
    @Json(name = "phone") val phone: String = "",
    @Json(name = "distance") val distance: Double = 0.0,
    @Json(name = "latitude") val latitude: String = "",
    @Json(name = "longitude") val longitude: String = "",
    @Json(name = "isDefault") val isDefault: Boolean = false
)
