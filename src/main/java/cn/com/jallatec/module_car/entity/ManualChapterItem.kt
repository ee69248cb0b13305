/*
 * Holds one node of a manual's chapter data as parsed by Moshi, with each property bound through
 * @Json to the JSON key of the same name.
 */
package cn.com.jallatec.module_car.entity

import com.squareup.moshi.Json

data class ManualChapterItem(
    @Json(name = "chapterId")
    var chapterId: String? = "",
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "imageUrl")
    var imageUrl: String? = "",
    @Json(name = "name")
    var name: String? = "",
    @Json(name = "nodeType")
    var nodeType: Int? = 0,
    @Json(name = "parentId")
    var parentId: String? = "",
    @Json(name = "parentIds")
    var parentIds: String? = ""
)
