/*
 * A province id and name, mapped by Moshi from matching JSON keys and Parcelable for Android.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class Province(
    @Json(name = "id") var id: String? = "",
    @Json(name = "name") var name: String? = ""
) : Parcelable
