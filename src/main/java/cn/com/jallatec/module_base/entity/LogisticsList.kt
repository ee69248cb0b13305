package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json

/**
 * @feature 物流信息
 */
data class LogisticsList(    @Json(name = "logisticsCompany")
    val logisticsCompany: String = "",
    @Json(name = "logisticsOrderNo")
    val logisticsOrderNo: String = ""
)
