package cn.com.jallatec.module_car.entity

import com.squareup.moshi.Json

/**
 * 底层文本数据对象
 */
data class ManualChapterTextItem(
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
    var parentIds: String? = "",
    @Json(name = "textContent")
    var textContent: String? = ""
)
