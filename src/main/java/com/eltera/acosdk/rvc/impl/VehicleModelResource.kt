/*
 * Moshi model for a downloadable resource, holding its URL and MD5, both empty by default.
 */
package com.eltera.acosdk.rvc.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VehicleModelResource(

    val md5: String = "",

    val url: String = "",

)
