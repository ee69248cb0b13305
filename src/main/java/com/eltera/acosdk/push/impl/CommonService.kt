package com.eltera.acosdk.push.impl

import com.eltera.acosdk.core.api.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit 注册接口（DeviceId刷新）
 */
internal interface CommonService {
  /**
   * 获取DeviceId
   */
  @GET("/information/mobileSync/generateDeviceId")
  suspend fun generateDeviceId(@Header("X-UPLOAD-ID") encryptedData: String): ApiResult<Map<String,String>>

  /**
   * 上报DeviceId
   */
  @POST("/information/mobileSync/integrated/replenish")
  suspend fun rePublishDeviceId(@Header("Authorization")token:String,@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>


  /**
   * 更新设备信息
   */
  @GET("/information/mobileSync/updateDeviceInfo")
  suspend fun updateDeviceInfo(@Header("X-UPLOAD-ID") encryptedData: String): ApiResult<Map<String,String>>

  /**
   * 上报是否成功收到推送消息
   */
  @POST("/information/notifyReceipt/encryption")
  suspend fun notifyReceipt(@Header("X-UPLOAD-ID") encryptedData: String): ApiResult<Any>

  /**
   * 获取心跳时间
   */
  @GET("/information/mqttConfig/getHeartbeatTime")
  suspend fun getHeartbeatTime(): ApiResult<Long>
}
