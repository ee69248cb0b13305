package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json

/**
 *
 *@Description:问题详情 实体类
 */
data class QuestionDetailInfo(
    @Json(name = "content") var content: String = "",
    @Json(name = "id") var id: String = "",
    @Json(name = "labelList") var labelList: List<Any> = emptyList(),
    @Json(name = "personIconUrl") var personIconUrl: Any = Any(),
    @Json(name = "personId") var personId: Any = Any(),
    @Json(name = "personName") var personName: Any = Any(),
    @Json(name = "releaseTime") var releaseTime: Long = 0,
    @Json(name = "title") var title: String = "",
    @Json(name = "visitNum") var visitNum: String = ""
)
