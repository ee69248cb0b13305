/*
 * Holds a parsed image response: an optional list of file entries, each with an optional index,
 * status flag and URL.
 */
package com.eltera.acosdk.rvc.impl.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VehicleAppearanceImage(
    val fileUrls: List<FileUrl?>? = null
) {
    @JsonClass(generateAdapter = true)
    internal data class FileUrl(
        val index: Int? = null,
        val status: Boolean? = null,
        val url: String? = null
    )
}
