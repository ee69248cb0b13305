package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * One vehicle model's user manual: its id, model name, picture and edition name.
 */
@Parcelize
data class ManualEntity(
    @Json(name = "id") val id: String? = null,
    @Json(name = "matName") val matName: String = "",
    @Json(name = "name") val name: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null
) : Parcelable
