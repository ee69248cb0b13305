/*
 * Declares the Retrofit endpoints the app calls for member login, vehicle lists and capabilities,
 * remote-control commands and sessions, realtime vehicle status, wallet and payment flows, trip
 * logs and booking settings. Every call is a suspend function that returns its payload inside
 * ApiResult. Request data arrives in one of three forms: query parameters, a {vin} path segment,
 * or a body that is either a Map<String, Any?> or a RequestBody built by the caller. appPayV2 and
 * appPayWithFPV2 post to the same path and differ only in the map keys their KDoc lists. For
 * nullable query values such as envType, Retrofit leaves the parameter out of the URL when it is
 * null.
 */
package cn.com.jallatec.core.api

import cn.com.jallatec.core.account.UserRegisterInfo
import cn.com.jallatec.core.account.model.LoginEntity
import cn.com.jallatec.core.entity.CapabilityEntity
import cn.com.jallatec.core.entity.CarStatus
import cn.com.jallatec.core.entity.ChargingResponse
import cn.com.jallatec.core.entity.PayTypeEntity
import cn.com.jallatec.core.entity.ScheduleChargingConfiguration
import cn.com.jallatec.core.entity.ScheduleTripConfiguration
import cn.com.jallatec.core.entity.ServicesResp
import cn.com.jallatec.core.entity.SuppelmentQRModel
import cn.com.jallatec.core.entity.SupplementModel
import cn.com.jallatec.core.entity.TrackResponse
import cn.com.jallatec.core.entity.TripLogStatus
import cn.com.jallatec.core.entity.TripRecordResponse
import cn.com.jallatec.core.entity.VehicleInfo
import cn.com.jallatec.core.network.ApiResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Map bodies are declared Map<String, Any?>; without wildcard suppression Kotlin emits them as
 * Map<String, ?>, which Retrofit refuses.
 */
@JvmSuppressWildcards
interface ApiService : BaseApi {

    /**
     * 用户手机号登录
     */
    @POST("app/v1/member/login")
    suspend fun login(@Body params: Map<String, Any?>): ApiResult<LoginEntity?>

    /**
     * 获取车辆列表
     */
    @GET("app/v1/vehicle")
    suspend fun vehicles(
        @Query("userId") userId: String,
        @Query("onlySearchDefault") onlySearchDefault: Boolean = false,
        @Query("isPage") isPage: Boolean = false
    ): ApiResult<List<VehicleInfo>>

    /**
     * 设置默认车
     */
    @POST("app/v1/vehicle/default")
    suspend fun defaultCar(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 车功能能力
     */
    @GET("app/v1/vehicle/capability/service/app")
    suspend fun capability(
        @Query("userId") userId: String,
        @Query("vin") vin: String
    ): ApiResult<CapabilityEntity?>

    /**
     * 车家互联车功能能力
     */
    @GET("app/v1/vehicle/capability/service/function")
    suspend fun menuCapability(): ApiResult<CapabilityEntity?>

    /**
     * 远控指令
     */
    @PUT("app/v1/telematics/{vin}")
    suspend fun sendRemoteControl(
        @Path("vin") vin: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    /**
     * 远控指令 - Session
     */
    @POST("app/v1/vehicle/updateSession")
    suspend fun updateSession(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 查询选择车状态
     */
    @GET("app/v1/vehicle/realtimeData")
    suspend fun refreshStatus(
        @Query("userId") userId: String,
        @Query("vin") vin: String,
        @Query("envType") envType: String?,
        @Query("appId") appId: String
    ): ApiResult<CarStatus>

    /**
     * 远程控制二次验证获取opt
     */
    @POST("app/v1/pay/otp/request")
    suspend fun requestOtp(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 远程控制二次验证校验opt
     *
     * 验证OTP之前
     */
    @POST("app/v1/pay/otp/validate/xauth")
    suspend fun sendWalletOtp(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 远程控制二次验证校验opt
     * @param params 必传  : "taskNo","userId","walletId","xAuthToken","smsOtp"
     */
    @POST("app/v1/pay/otp/validate/auth")
    suspend fun sendWalletOtpAuthAfter(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 远程控制二次验证校验opt 重新获取OPT
     */
    @POST("app/v1/pay/otp/resend/xauth")
    suspend fun resendWalletOtp(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 远程控制二次验证校验opt 重新获取OPT
     */
    @POST("app/v1/pay/otp/resend/auth")
    suspend fun reSendWalletOtpAuthAfter(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包indie登录
     */
    @POST("app/v1/pay/user/login")
    suspend fun walletLogin(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包indie登出
     */
    @POST("app/v1/pay/walletuser/logout")
    suspend fun logOut(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包充值
     */
    @POST("app/v1/pay/transaction/topup/do")
    suspend fun topUp(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包充值 校验  app/v1/pay/transaction/topup/checkStatus
     */
    @POST("app/v1/pay/transaction/topup/checkStatus")
    suspend fun checkStatusBefore(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包充值 三方校验  app/v1/pay/transaction/topup/afterCheck
     */
    @POST("app/v1/pay/transaction/topup/afterCheck")
    suspend fun checkStatusAfter(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 获取Indie账号登录状态
     */
    @POST("app/v1/pay/walletuser/selectWalletId")
    suspend fun queryWalletUser(): ApiResult<UserRegisterInfo?>

    /**
     * 钱包账号注册
     */
    @POST("app/v1/pay/walletuser/register/do")
    suspend fun registerWallet(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包注册继续
     */
    @POST("app/v1/pay/walletuser/register/continue")
    suspend fun continueRegister(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 交易列表
     */
    @POST("app/v1/pay/transaction/history")
    suspend fun trHistory(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 风险安全状态查询
     */
    @POST("app/v2/pay/walletuser/riskProfileAssessment/checkStatus")
    suspend fun checkRiskStatus(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * Posts the caller's map to the v2 walletuser validateProfile path and returns the payload as
     * ServicesResp. The body is serialized by whatever converter the Retrofit instance is
     * configured with, so the keys must be the ones the server expects. The call works with a
     * Map<String, Any?> body because of the interface-level wildcard suppression. It shares that
     * request shape with the neighbouring checkRiskStatus and resubmitProfile calls.
     */
    @POST("app/v2/pay/walletuser/validateProfile")
    suspend fun validateProfile(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 重新提交用户背景调查MRM档案
     */
    @POST("app/v2/pay/walletuser/resubmitProfile")
    suspend fun resubmitProfile(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 退款
     */
    @POST("app/v2/pay/paymentRefund")
    suspend fun appPayRefund(@Body params: Map<String, Any?>): ApiResult<Map<String, String>>

    /**
     * 获取钱包余额及等待消费额度
     */
    @POST("app/v2/pay/walletuser/retrieveSpendingLimitDetails")
    suspend fun retrieveSpendingLimitDetails(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * app 支付
     */
    @POST("app/v2/pay/transaction/inapppurchase/do")
    suspend fun appPay(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * app 进行充值信息验&价
     */
    @POST("app/v1/pay/common/callBack")
    suspend fun callback(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 设置账户余额上限
     */
    @POST("app/v2/pay/walletuser/updateSpendingLimit")
    suspend fun setPendingLimit(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 设置pin码
     */
    @POST("app/v2/pay/walletuser/updateCdcvm")
    suspend fun setPin(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包初始化
     */
    @POST("app/v1/pay/sdk/init")
    suspend fun initWalletAccount(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包重新初始化
     */
    @POST("app/v1/pay/sdk/refreshInit")
    suspend fun reInitWalletAccount(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包提现校验
     */
    @POST("app/v1/pay/transaction/withdrawal/check")
    suspend fun withdrawalCheck(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包提现 验证短信验证2
     */
    @POST("app/v1/pay/transaction/withdrawal/confirm")
    suspend fun withdrawalConfirm(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包提现
     */
    @POST("app/v1/pay/transaction/withdrawal/do")
    suspend fun withdrawal(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * app 绑定支付
     * @param params 必传参数 "cardNo","userId"
     */
    @POST("app/v2/pay/generatePayMent")
    suspend fun appPayV2(@Body params: Map<String, Any?>): ApiResult<Map<String, String>>

    /**
     * app 指纹绑定支付
     * @param params 必传参数 "cardNo","userId",fpId
     */
    @POST("app/v2/pay/generatePayMent")
    suspend fun appPayWithFPV2(@Body params: Map<String, Any?>): ApiResult<Map<String, String>>

    /**
     * 钱包绑卡解绑
     */
    @POST("app/v1/pay/bindcard/unbind")
    suspend fun unBindCard(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 钱包sdk同步绑卡信息
     */
    @POST("app/v1/pay/walletuser/walletCard/update")
    suspend fun walletSync(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 获取充电设定
     */
    @GET("app/v1/vehicle/getRcsSetting")
    suspend fun getChargingSetting(
        @Query("userId") userId: String,
        @Query("vin") vin: String
    ): ApiResult<ChargingResponse>

    /**
     * 获取车辆远控状态
     */
    @GET("app/v1/vehicle/parkingStatus")
    suspend fun parkingStatus(
        @Query("userId") userId: String,
        @Query("vin") vin: String,
        @Query("envType") envType: String?
    ): ApiResult<Map<String, Int>>

    /**
     * 获取支付指纹ID
     */
    @GET("app/v2/pay/queryFpId")
    suspend fun queryFpId(): ApiResult<Map<String, String>>

    /**
     * 获取支付方式
     */
    @POST("app/v2/pay/queryPayType")
    suspend fun queryPayType(@Body params: Map<String, Any?>): ApiResult<List<PayTypeEntity>>

    /**
     * 追缴防折损金补充
     */
    @POST("app/v2/pay/ihuPay/supplementLimit")
    suspend fun supplementLimit(@Body params: Map<String, Any?>): ApiResult<ServicesResp>

    /**
     * 防折损金补充保存
     */
    @POST("app/v2/pay/ihuPay/supplementSave")
    suspend fun supplementSave(@Body params: Map<String, Any?>): ApiResult<Map<String, String>>

    /**
     * 获取追缴二维码
     */
    @POST("app/v2/pay/ihuPay/scanCode")
    suspend fun getQRCode(@Body params: Map<String, Any?>): ApiResult<SuppelmentQRModel?>

    /**
     * 获取可支付列表
     */
    @GET("app/v2/pay/ihuPay/querySupplementList")
    suspend fun querySupplementList(): ApiResult<List<SupplementModel>?>

    /**
     * 获取行程记录
     */
    @POST("app/v1/journeyLog/logList")
    suspend fun getTripRecordList(@Body requestBody: RequestBody): ApiResult<TripRecordResponse?>

    /**
     * 获取轨迹
     */
    @POST("app/v1/journeyLog/trackList")
    suspend fun getTrackList(@Body requestBody: RequestBody): ApiResult<TrackResponse?>

    /**
     * 获取行程记录开关状态
     */
    @GET("app/v1/journeyLog/resetEnable")
    suspend fun searchTripLogEnable(@Query("vin") vin: String): ApiResult<TripLogStatus?>

    /**
     * 打开关闭智能行程日志 on-开启  off-关闭
     */
    @PUT("app/v1/journeyLog/resetEnable/{vin}")
    suspend fun tripLogEnable(
        @Path("vin") vin: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    /**
     * 获取车的充电预约配置信息
     */
    @GET("app/v1/vehicle/getBookingChargingSetting")
    suspend fun queryChargingScheduleConfiguration(
        @Query("userId") userId: String,
        @Query("vin") vin: String
    ): ApiResult<ScheduleChargingConfiguration>

    /**
     * 获取车的预约行程配置信息
     */
    @GET("app/v1/vehicle/getBookingTravelSetting")
    suspend fun queryScheduleTripConfiguration(
        @Query("userId") userId: String,
        @Query("vin") vin: String
    ): ApiResult<ScheduleTripConfiguration>

}
