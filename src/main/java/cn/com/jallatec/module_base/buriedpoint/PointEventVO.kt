package cn.com.jallatec.module_base.buriedpoint

import com.squareup.moshi.Json

//我们自己的定义的事件
data class PointEventVO(
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "upload_data_time") val uploadDataTime: Long, //时间戳
    @Json(name = "system_version") val systemVersion: String, //app版本号
    @Json(name = "device_type") val deviceType: Int, //设备类型 1=app
    @Json(name = "action") val action: String,//动作
    @Json(name = "data") val data: Map<String, Any>?,//动作的数据
)
