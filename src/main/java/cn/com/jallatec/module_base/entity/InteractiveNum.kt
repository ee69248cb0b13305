/*
 * Four interaction counts kept as nullable strings, each mapped by Moshi from the JSON key of the
 * same name.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A missing key leaves the empty-string default, while an explicit null is kept as null.
 */
@Parcelize
data class InteractiveNum(
    @Json(name = "fansNum")
    var fansNum: String? = "",
    @Json(name = "focusNum")
    var focusNum: String? = "",
    @Json(name = "praiseNum")
    var praiseNum: String? = "",
    @Json(name = "releaseNum")
    var releaseNum: String? = ""
) : Parcelable
