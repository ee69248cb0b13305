/*
 * Holds one question result from global search; answerNum is kept as a string and defaults to "0"
 * when not given.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class GlobalSearchQA(
    @Json(name = "id")
    var id: String = "",
    @Json(name = "content")
    var content: String = "",
    @Json(name = "answerNum")
    var answerNum: String = "0",
) : Parcelable
