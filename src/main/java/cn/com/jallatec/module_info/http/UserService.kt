/*
 * Declares the Retrofit endpoints a user-center module uses to reach its backend: account
 * security, follows and fans, albums and dynamics, points and sign-in, settings, schedules and
 * holidays, resource versions and shopping orders. Each method is a suspend function, so callers
 * run it inside a coroutine, and Retrofit builds the request from the annotations, resolving each
 * relative path against the base URL of the Retrofit instance that creates the service. Write
 * operations take a prebuilt okhttp3 RequestBody, so the caller chooses the body format and
 * content type. Most calls return the body wrapped in ApiResult, while autoPlay and setLanguage
 * return Unit and hand callers no response data.
 */
package cn.com.jallatec.module_info.http

import cn.com.jallatec.module_base.entity.ActivityEntity
import cn.com.jallatec.module_base.entity.AfterSaleEntity
import cn.com.jallatec.module_base.entity.AlbumEntity
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.DynamicEntity
import cn.com.jallatec.module_base.entity.GoodsStock
import cn.com.jallatec.module_base.entity.HolidayDate
import cn.com.jallatec.module_base.entity.HolidayInfo
import cn.com.jallatec.module_base.entity.InteractiveNum
import cn.com.jallatec.module_base.entity.InvitationEntity
import cn.com.jallatec.module_base.entity.MemberInfo
import cn.com.jallatec.module_base.entity.MomentDetail
import cn.com.jallatec.module_base.entity.OrderDetail
import cn.com.jallatec.module_base.entity.OrderListItem
import cn.com.jallatec.module_base.entity.PINEntity
import cn.com.jallatec.module_base.entity.Points
import cn.com.jallatec.module_base.entity.ResourceVersion
import cn.com.jallatec.module_base.entity.ScheduleDate
import cn.com.jallatec.module_base.entity.ScheduleInfoItem
import cn.com.jallatec.module_base.entity.ScheduleListResponse
import cn.com.jallatec.module_base.entity.UserItem
import cn.com.jallatec.module_info.entiy.LinkEntity
import cn.com.jallatec.module_info.entiy.PointBehavior
import cn.com.jallatec.module_info.entiy.PointsItem
import cn.com.jallatec.module_info.entiy.SignDaysEntity
import cn.com.jallatec.module_info.entiy.TripLogStatus
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Holds no state; a Retrofit-created implementation turns each call into one HTTP request, sharing
 * the client and converters of the Retrofit instance that built it. Paging defaults differ between
 * endpoints: activities starts currentPage at 1, the order and after-sale lists at 0. Retrofit
 * omits a query parameter whose value is null, so myOrderList(null, "x") sends only
 * sourceType=x&isPage=true&currentPage=0&pageSize=10.
 */
interface UserService {

    /**
     * The parameter is named types but is sent under the single query key type, so the caller
     * passes it in whatever string form the server expects.
     */
    @GET("app/v1/me/setting/accountSecurity/thirdPartyBindState")
    suspend fun bindThirdState(
        @Query("userId") userId: String,
        @Query("type") types: String
    ): ApiResult<List<LinkEntity>>

    /**
     * Bind and unbind share this one endpoint, so the contents of requestBody alone decide which
     * action is requested; ApiResult<Any> gives callers no typed payload.
     */
    @POST("app/v1/me/setting/accountSecurity/thirdPartyBind")
    suspend fun bindOrUnbind(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * Reads the PIN settings by a userId query parameter; updatePin writes below the same path
     * with the user id moved into the path.
     */
    @GET("app/v1/me/setting/accountSecurity/pin")
    suspend fun PIN(@Query("userId") userId: String): ApiResult<PINEntity>

    /**
     * PUT sends the new PIN data in requestBody for the id in the path; nothing in this signature
     * ties the body's contents to that id.
     */
    @PUT("app/v1/me/setting/accountSecurity/pin/{userId}")
    suspend fun updatePin(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    //关注列表
    @GET("app/v1/me/interactive/focusOn")
    suspend fun focusList(
        @Query("userId") userId: String,
        @Query("currentPage") page: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("isPage") isPage: Boolean = true
    ): ApiResult<MutableList<UserItem>>

    //他关注的列表
    @GET("app/v1/me/interactive/otherFocusOn")
    suspend fun thirdFocusList(
        @Query("userId") userId: String,
        @Query("currentPage") page: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("isPage") isPage: Boolean = true
    ): ApiResult<MutableList<UserItem>>


    //修改关注状态
    @PUT("app/v1/me/interactive/focusOn/{userId}")
    suspend fun updateFollowState(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    //粉丝列表
    @GET("app/v1/me/interactive/fans")
    suspend fun fans(
        @Query("userId") userId: String,
        @Query("currentPage") page: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("isPage") isPage: Boolean = true
    ): ApiResult<MutableList<UserItem>>

    /**
     * Lists the fans of another user and pages like fans: page has no default and must be passed,
     * while pageSize 10 and isPage true fill in when omitted, so thirdFans(id, 2) requests
     * userId=id&currentPage=2&pageSize=10&isPage=true.
     */
    @GET("app/v1/me/interactive/otherFans")
    suspend fun thirdFans(
        @Query("userId") userId: String,
        @Query("currentPage") page: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("isPage") isPage: Boolean = true
    ): ApiResult<MutableList<UserItem>>

    //互动数
    @GET("app/v1/me/user/interactiveNum")
    suspend fun queryInteractiveNum(
        @Query("userId") userId: String,
        @Query("purpose") type: String
    ): ApiResult<InteractiveNum>

    //相册
    @GET("app/v1/me/interactive/album")
    suspend fun album(
        @Query("userId") userId: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MutableList<AlbumEntity>>

    //动态
    @GET("app/v1/me/interactive/dynamic")
    suspend fun dynamic(
        @Query("userId") userId: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MutableList<DynamicEntity>>

    //我的活动
    @GET("app/v1/me/myActivities")
    suspend fun activities(
        @Query("userId") userId: String,
        @Query("type") type: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<MutableList<ActivityEntity>>

    //邀请好友
    @GET("app/v1/me/inviteFriends/friendsInvited/{userId}")
    suspend fun invitationInfo(
        @Path("userId") userId: String
    ): ApiResult<InvitationEntity>

    //个人中心-改背景图
    @PUT("app/v1/me/user/cover/{userId}")
    suspend fun updateBg(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    //个人中心-更新用户信息
    @PUT("app/v1/me/user/{userId}")
    suspend fun updateUserInfo(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    //行程日志重置开关
    @GET("app/v1/journeyLog/resetEnable")
    suspend fun searchTripLogEnable(
        @Query("vin") vin: String
    ): ApiResult<TripLogStatus>

    //注销账号
    @DELETE("app/v1/member/cancellation")
    suspend fun deleteAccount(): ApiResult<Any>

    /**
     * Member details are read by query parameter, unlike updateUserInfo, which puts the user id in
     * the path.
     */
    @GET("app/v1/me/user/member")
    suspend fun memberInfo(@Query("userId") userId: String): ApiResult<MemberInfo>

    //我的积分
    @GET("app/v1/me/integral/surplus")
    suspend fun points(@Query("userId") userId: String): ApiResult<Points>

    // 积分行为
    @GET("app/v1/me/integral/behavior")
    suspend fun pointItems(
        @Query("userId") userId: String,
        @Query("currentPage") page: Int,
        @Query("isPage") isPage: Boolean = true,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResult<List<PointBehavior>>

    // 积分变化历史
    @GET("app/v1/me/integral/history")
    suspend fun pointHistory(
        @Query("userId") userId: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") page: Int,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResult<List<PointsItem>>

    //设置-意见反馈
    @POST("app/v1/me/setting/feedback")
    suspend fun feedbackSubmit(@Body requestBody: RequestBody): ApiResult<Any>

    //消息推送开关
    @PUT("app/v1/me/setting/messagePushEnable/{userId}")
    suspend fun messagePushEnable(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    //自动播放视频开关
    @PUT("app/v1/me/setting/autoPlay/{userId}")
    suspend fun autoPlay(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Unit

    // 修改语言
    @PUT("app/v1/me/setting/user/language/{userId}")
    suspend fun setLanguage(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): Unit


    //签到记录
    @GET("app/v1/me/integral/signIn")
    suspend fun signInLists(@Query("userId") userId: String): ApiResult<SignDaysEntity>

    // 签到状态
    @GET("app/v1/me/integral/signInState")
    suspend fun signInState(@Query("userId") userId: String): ApiResult<SignDaysEntity>

    //日程
    @POST("app/v1/me/schedule")
    suspend fun createSchedule(@Body requestBody: RequestBody): ApiResult<ScheduleInfoItem>

    /**
     * Shares its path template with getScheduleDetails; only the HTTP method, PUT here and POST
     * there, separates the two, so the method annotation alone selects which one is called.
     */
    @PUT("app/v1/me/schedule/{id}")
    suspend fun updateSchedule(
        @Path("id") id: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    /**
     * Unlike most list calls here, isPage, currentPage and pageSize have no defaults, so every
     * caller passes all three along with searchDate.
     */
    @GET("app/v1/me/schedule")
    suspend fun getScheduleList(
        @Query("userId") userId: String,
        @Query("searchDate") searchDate: String,
        @Query("isPage") isPage: Boolean,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MutableList<ScheduleInfoItem>>

    /**
     * Sends its filters in a POST body rather than in query parameters, and returns a
     * ScheduleListResponse wrapper instead of the bare list that getScheduleList returns.
     */
    @POST("app/v1/me/schedule/list")
    suspend fun getMyScheduleList(@Body requestBody: RequestBody): ApiResult<ScheduleListResponse>

    /**
     * Takes the month as a plain string and returns a list of ScheduleDate for it; the string's
     * format is left to the caller.
     */
    @GET("app/v1/me/schedule/date")
    suspend fun getScheduleDate(
        @Query("userId") userId: String,
        @Query("searchMonth") searchMonth: String
    ): ApiResult<List<ScheduleDate>>

    /**
     * A detail read sent as POST with a body; it returns a single ScheduleInfoItem for the id in
     * the path.
     */
    @POST("app/v1/me/schedule/{id}")
    suspend fun getScheduleDetails(@Path("id") id: String, @Body requestBody: RequestBody): ApiResult<ScheduleInfoItem>

    /**
     * Posts a batch described in requestBody and gets back a mutable list of ScheduleInfoItem
     * rather than an untyped result.
     */
    @POST("app/v1/me/schedule/system")
    suspend fun syncToRemote(@Body requestBody: RequestBody): ApiResult<MutableList<ScheduleInfoItem>>

    @HTTP(method = "DELETE", path = "app/v1/me/schedule", hasBody = true)
    suspend fun deleteSchedule(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * All five filters are non-null strings, so the compiler makes every caller supply each one,
     * including both nationId and nationName.
     */
    @GET("app/v1/me/holiday")
    suspend fun getHoliday(
        @Query("searchYear") searchYear: String,
        @Query("searchMonth") searchMonth: String,
        @Query("searchDay") searchDay: String,
        @Query("nationId") nationId: String,
        @Query("nationName") nationName: String,
    ): ApiResult<MutableList<HolidayInfo>>

    /**
     * Takes the same filters as getHoliday minus searchDay and returns HolidayDate entries rather
     * than HolidayInfo.
     */
    @GET("app/v1/me/holiday/date")
    suspend fun getHolidayDate(
        @Query("searchYear") searchYear: String,
        @Query("searchMonth") searchMonth: String,
        @Query("nationId") nationId: String,
        @Query("nationName") nationName: String,
    ): ApiResult<MutableList<HolidayDate>>

    /**
     * Sits under the find path rather than me, yet still takes userId alongside dynamicId; purpose
     * and type are passed through as plain strings.
     */
    @GET("app/v1/find/dynamic/details")
    suspend fun getMomentDetails(
        @Query("userId") userId: String,
        @Query("dynamicId") dynamicId: String,
        @Query("purpose") purpose: String,
        @Query("type") type: String
    ): ApiResult<MomentDetail>

    //资源版本
    @GET("app/v1/member/resourceVersion")
    suspend fun getResourceVersion(
        @Query("type") type: String,
        @Query("version") version: String
    ): ApiResult<List<ResourceVersion>>

    //版本黑名单
    @GET("app/v1/member/appVersion/blackList")
    suspend fun getVersionBlackList(): ApiResult<MutableList<String>>

    //--- 以下是购物广场 ---
    //我的订单列表
    @GET("app/v2/me/myOrder")
    suspend fun myOrderList(
        @Query("orderState") orderState: String?,
        @Query("sourceType") sourceType: String,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 0,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<MutableList<OrderListItem>>

    //查询商品列表库存
    @POST("app/v2/goods/totalStock")
    suspend fun goodsStock(@Body requestBody: RequestBody): ApiResult<List<GoodsStock>>

    //我的订单 - 订单详情
    @GET("app/v2/me/myOrder/{orderId}")
    suspend fun myOrderDetails(@Path("orderId") orderId: String?): ApiResult<OrderDetail>

    //取消订单
    @POST("app/v2/goods/order/cancel")
    suspend fun cancelOrder(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * As with cancelOrder and confirmReceipt, the order to act on is identified only inside
     * requestBody, and the result carries no typed data.
     */
    @POST("app/v2/goods/order/remindShipment")
    suspend fun remindShipment(@Body requestBody: RequestBody): ApiResult<Any>

    //我的订单-查询售后的订单列表
    @GET("app/v2/goods/afterSales/queryList")
    suspend fun afterSales(
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 0,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<MutableList<AfterSaleEntity>>

    //确认收货
    @POST("app/v2/goods/order/confirmReceipt")
    suspend fun confirmReceipt(@Body requestBody: RequestBody): ApiResult<Any>

    //删除订单
    @POST("app/v2/goods/order/delete")
    suspend fun deleteOrder(@Body requestBody: RequestBody): ApiResult<Any>

    //搜索订单
    @GET("app/v2/goods/search/myOrder")
    suspend fun searchOrder(
        @Query("keyword") keyword: String?,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 0,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<List<OrderListItem>>
}
