/*
 * Declares the message centre's Retrofit endpoints as suspend functions, each answering an
 * ApiResult whose data the callers unwrap with getData(). The older typed lists (trade, notice,
 * interactive) filter by receiveId and page through currentPage and pageSize query values, while
 * the label endpoints list, count, mark read and remove messages grouped under server labels. POST
 * endpoints take a ready-made RequestBody, so callers such as Msg build the JSON themselves,
 * joining ids into one comma-separated string. Defaults such as isPage true and pageSize 10 are
 * filled in by Kotlin before the call reaches Retrofit.
 */
package cn.com.jallatec.module_message.service

import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.InteractiveItem
import cn.com.jallatec.module_base.entity.MsgNoticeItem
import cn.com.jallatec.module_base.entity.MsgTrandItem
import cn.com.jallatec.module_message.entity.UnReadVO
import cn.com.jallatec.module_message.entity.LabelUnReadVO
import cn.com.jallatec.module_message.model.Label
import cn.com.jallatec.module_message.model.Msg

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 消息中心接口 Api
 */
interface HttpServices {

    /**
     * 交易消息
     */
    @GET("app/v1/me/message/trade")
    suspend fun messageTrade(
        @Query("receiveId") receiveId: String,
        @Query("actionType") actionType: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResult<MutableList<MsgTrandItem>>

    /**
     * 通知消息
     */
    @GET("app/v1/me/message/notice")
    suspend fun messageNotice(
        @Query("receiveId") receiveId: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResult<MutableList<MsgNoticeItem>>

    /**
     * 互动消息（关注、点赞、评论、提及）
     */
    @GET("app/v1/me/message/interactive")
    suspend fun interactive(
        @Query("receiveId") receiveId: String,
        @Query("type") type: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MutableList<InteractiveItem>>

    /**
     * Same path as the overload above, adding a subType query value; Kotlin picks this one
     * whenever subType is passed. Neither overload defaults pageSize, so every caller supplies it.
     */
    @GET("app/v1/me/message/interactive")
    suspend fun interactive(
        @Query("receiveId") receiveId: String,
        @Query("type") type: String,
        @Query("subType") subType: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MutableList<InteractiveItem>>

    /**
     * 各类消息未读数
     */
    @GET("app/v1/me/message/unreadNum")
    suspend fun underReadNum(@Query("receiveId") receiveId: String): ApiResult<MutableList<UnReadVO>>?

    /**
     * 标记已读
     */
    @POST("app/v1/me/message/read")
    suspend fun setRead(@Body body: RequestBody): ApiResult<Any?>

    /**
     * 删除消息
     */
    @POST("app/v1/me/message/delete")
    suspend fun delete(@Body body: RequestBody): ApiResult<Any?>

    /**
     * 回复评论
     */
    @POST("app/v1/find/interaction/replyComments")
    suspend fun commentsReply(@Body body: RequestBody): ApiResult<Any>

    /**
     * 消息标签（车况、通知等分类）
     */
    @GET("app/v1/me/message/label")
    suspend fun msglabelList(): ApiResult<List<Label>>

    /**
     * 标签下的消息
     */
    @GET("app/v1/me/message/label/list")
    suspend fun labelMessages(
        @Query("labelIds") labelIds: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<List<Msg>>

    /**
     * 各标签未读数
     */
    @GET("app/v1/me/message/label/unreadNum")
    suspend fun labelUnreadNum(): ApiResult<List<LabelUnReadVO>>

    /**
     * 标签消息已读（ids）
     */
    @POST("app/v1/me/message/label/read")
    suspend fun labelRead(@Body body: RequestBody): ApiResult<Any?>

    /**
     * 标签消息删除（ids）
     */
    @POST("app/v1/me/message/label/remove")
    suspend fun labelRemove(@Body body: RequestBody): ApiResult<Any?>

    /**
     * 标签下全部已读（labelIds）
     */
    @POST("app/v1/me/message/label/readAll")
    suspend fun labelReadAll(@Body body: RequestBody): ApiResult<Any?>
}
