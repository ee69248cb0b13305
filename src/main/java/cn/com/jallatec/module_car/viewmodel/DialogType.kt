package cn.com.jallatec.module_car.viewmodel

/**
 * Which picker dialog to show; null in dialogToShow means none.
 */
enum class DialogType {
    LICENSE_PLATE,   // 车牌号
    SRV_TYPE,        // Srv Type
    PKG_TYPE,        // Pkg Type
    PACKAGE,  // 套餐类型
    DEALER,   // 经销商
    DATE,     // 日期
    TIME,     // 时间段
    ADVISOR,  // 顾问
    MQI       // MQI选项
}
