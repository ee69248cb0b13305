package cn.com.jallatec.module_message.ui

/**
 * 车辆消息
 * */
val CATEGORY = mapOf<String?, String>(
    "VEHICLE_CONTROL" to "Remote Control",
    "OPERATION_CENTER" to "MQI"
)
