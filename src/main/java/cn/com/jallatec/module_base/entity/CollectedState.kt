package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * describe : 收藏的实体
 */
@Parcelize
data class CollectedState(
    @Json(name = "id") var id: String = "",
    @Json(name = "state") var state: Boolean = false,
) : Parcelable
