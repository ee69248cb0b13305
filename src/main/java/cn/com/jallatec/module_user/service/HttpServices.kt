/*
 * Declares the Retrofit endpoints for user accounts. UserModel builds a proxy from them with
 * client.buildServices and calls one endpoint per request. Lookups send their argument as a query
 * parameter, while register, login, password and phone changes take a prebuilt request body. Every
 * call suspends and returns an ApiResult, which the caller unwraps with getData.
 */
package cn.com.jallatec.module_user.service

import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.LoginEntity
import cn.com.jallatec.module_base.entity.UserInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Paths are relative and resolve against the base URL of the client that builds the proxy.
 */
interface HttpServices {

    /**
     * 查询用户信息
     */
    @GET("app/v1/me/user")
    suspend fun userInfo(@Query("userId") userId: String): ApiResult<UserInfo>

    /**
     * 邀请码核验
     */
    @GET("app/v1/member/register/verifyInvitationCode")
    suspend fun checkInvitationCode(@Query("invitationCode") invitationCode: String): ApiResult<Any>

    /**
     * 注册
     */
    @POST("app/v1/member/register")
    suspend fun register(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 修改密码
     */
    @PUT("app/v1/member/user/modifyPassword")
    suspend fun changePwd(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 绑定手机/换绑手机
     */
    @PUT("app/v1/member/user/bindMobile")
    suspend fun bindPhone(@Body requestBody: RequestBody): ApiResult<LoginEntity>

    /**
     * 重置密码
     */
    @PUT("app/v1/member/user/resetPassword")
    suspend fun resetPwd(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 登录
     */
    @POST("app/v1/member/login")
    suspend fun login(@Body requestBody: RequestBody): ApiResult<LoginEntity>

    /**
     * 第三方登录
     */
    @POST("app/v1/member/thirdPartyLogin")
    suspend fun loginThird(@Body requestBody: RequestBody): ApiResult<LoginEntity>
}
