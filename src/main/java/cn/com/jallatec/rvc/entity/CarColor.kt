package cn.com.jallatec.rvc.entity

/**
 * @description 车身颜色
 */
data class CarColor(
    var colorId: String? = "",
    var colorName: String? = "",
    var colorIcon: String? = "",
    var sideViewUrl: String? = "",
)
