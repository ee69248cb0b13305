package cn.com.jallatec.module_discover.http

import cn.com.jallatec.module_base.entity.ActivitiesListItem
import cn.com.jallatec.module_base.entity.ActivityItem
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.Articles
import cn.com.jallatec.module_base.entity.CommentsEntity
import cn.com.jallatec.module_base.entity.CommunityItem
import cn.com.jallatec.module_base.entity.ContactsEntity
import cn.com.jallatec.module_base.entity.DiscoverInfoListByType
import cn.com.jallatec.module_base.entity.DiscoverInfoType
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.entity.GlobalSearchActivities
import cn.com.jallatec.module_base.entity.GlobalSearchCommunity
import cn.com.jallatec.module_base.entity.GlobalSearchInformation
import cn.com.jallatec.module_base.entity.GlobalSearchQA
import cn.com.jallatec.module_base.entity.GlobalSearchUser
import cn.com.jallatec.module_base.entity.InfoDetailEntity
import cn.com.jallatec.module_base.entity.MomentDetail
import cn.com.jallatec.module_base.entity.QuestionDetail
import cn.com.jallatec.module_base.entity.QuestionListEntity
import cn.com.jallatec.module_base.entity.QuestionTypeEntity
import cn.com.jallatec.module_base.entity.ReplyEntity
import cn.com.jallatec.module_base.entity.ReportTypeEntity
import cn.com.jallatec.module_base.entity.UploadFile

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 发现页接口 Api
 */
interface DiscoverService {

    /**
     * 点赞
     */
    @POST("app/v1/find/interaction/likes")
    suspend fun updateLike(@Body requestBody: RequestBody): ApiResult<Any?>


    /**
     * 获取当前目录下的所有的文章信息
     */
    @GET("app/v1/find/information")
    suspend fun getInfosByType(
        @Query("typeId") typeId: String?,
        @Query("userId") userId: String?,
        @Query("isPage") isPage: Boolean,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MutableList<Articles>>

    /**
     * 关注/取消关注用户
     */
    @PUT("app/v1/me/interactive/focusOn/{userId}")
    suspend fun updateFollowState(
        @Path("userId") userId: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any?>

    /**
     * 关注列表
     */
    @GET("app/v1/me/interactive/focusOn")
    suspend fun getFollowList(
        @Query("userId") userId: String?,
        @Query("isPage") isPage: Boolean,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResult<MutableList<ContactsEntity>>

    /**
     * 获取文章详情
     */
    @GET("app/v1/find/information/details")
    suspend fun getInfoDetail(
        @Query("userId") userId: String?,
        @Query("informationId") informationId: String?,
    ): ApiResult<InfoDetailEntity>

    /**
     * 上传文件
     */
    @POST("app/v1/me/fileUpload/uploadFile")
    suspend fun uploadFile(@Body requestBody: RequestBody): ApiResult<UploadFile>

    /**
     * 资讯类型查询
     */
    @GET("app/v1/find/information/type")
    suspend fun getInfoTypes(
        @Query("isPage") isPage: Boolean,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MutableList<DiscoverInfoType>>

    /**
     * 按类型批量获取发现页资讯
     */
    @POST("app/v1/find/information")
    suspend fun getInfosByTypes(
        @Body requestBody: RequestBody
    ): ApiResult<MutableList<DiscoverInfoListByType>>


    /**
     * 发布动态
     */
    @POST("app/v1/find/publish/friendsCircle")
    suspend fun postMoment(@Body requestBody: RequestBody): ApiResult<Any?>

    /**
     * 活动列表
     */
    @GET("app/v1/find/activities")
    suspend fun getActivitiesList(
        @Query("userId") userId: String?,
        @Query("sortType") sortType: String? = "",
        @Query("coordinateSystem") coordinateSystem: String? = "",
        @Query("latitude") latitude: String? = "",
        @Query("longitude") longitude: String? = "",
        @Query("address") address: String? = "",
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 0,
        @Query("pageSize") pageSize: Int? = 0
    ): ApiResult<MutableList<ActivitiesListItem>>

    /**
     * 活动详情
     */
    @POST("app/v1/me/myActivities/details")
    suspend fun getActivityDetail(
        @Body requestBody: RequestBody
    ): ApiResult<ActivityItem>

    /**
     * 参与活动
     */
    @POST("app/v1/find/activities/join")
    suspend fun joinActivity(
        @Body requestBody: RequestBody
    ): ApiResult<Any?>

    /**
     * 活动感兴趣
     */
    @POST("app/v1/find/activities/wantTo")
    suspend fun wantToActivities(
        @Body requestBody: RequestBody
    ): ApiResult<Any?>

    /**
     * 评论列表
     */
    @GET("app/v1/find/interaction/comments")
    suspend fun getMomentComments(
        @Query("userId") userId: String?,
        @Query("dynamicType") dynamicType: String?,
        @Query("dynamicId") dynamicId: String?,
        @Query("isPage") isPage: Boolean,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResult<MutableList<CommentsEntity>>

    /**
     * 动态评论
     */
    @POST("app/v1/find/interaction/commentsDynamic")
    suspend fun commentsDynamic(@Body requestBody: RequestBody): ApiResult<Any?>

    /**
     * 评论回复
     */
    @POST("app/v1/find/interaction/replyComments")
    suspend fun commentsReply(@Body requestBody: RequestBody): ApiResult<Any?>

    /**
     * 回复列表
     */
    @GET("app/v1/find/interaction/comments/reply")
    suspend fun getCommentReplyList(
        @Query("userId") userId: String?,
        @Query("dynamicType") dynamicType: String?,
        @Query("dynamicId") dynamicId: String?,
        @Query("commentId") commentId: String?,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResult<MutableList<ReplyEntity>>

    /**
     * 转发
     */
    @POST("app/v1/find/interaction/forward")
    suspend fun forwardDynamic(
        @Body requestBody: RequestBody
    ): ApiResult<Any?>

    /**
     * 举报查询
     */
    @GET("app/v1/find/report/type")
    suspend fun getReportType(
        @Query("isPage") isPage: Boolean?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResult<MutableList<ReportTypeEntity>>

    /**
     * 举报
     */
    @POST("app/v1/find/interaction/toReport")
    suspend fun toReport(
        @Body requestBody: RequestBody
    ): ApiResult<Any?>

    /**
     * 删除动态
     */
    @POST("app/v1/find/interaction/deleteDynamic")
    suspend fun deleteMoment(
        @Body requestBody: RequestBody
    ): ApiResult<Any?>

    /**
     * 动态详情
     */
    @GET("app/v1/find/dynamic/details")
    suspend fun getMomentDetails(
        @Query("userId") userId: String?,
        @Query("dynamicId") dynamicId: String?,
        @Query("purpose") purpose: String?,
        @Query("type") type: String?
    ): ApiResult<MomentDetail>

    /**
     * 删除回复
     */
    @POST("app/v1/find/interaction/deleteCommentReply")
    suspend fun deleteCommentReply(
        @Body requestBody: RequestBody
    ): ApiResult<Any?>

    /**
     * 查询问题分类
     */
    @GET("app/v1/find/questions/type")
    suspend fun getQuestionType(
        @Query("isPage") isPage: Boolean?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResult<MutableList<QuestionTypeEntity>>

    /**
     * 查询问答列表
     */
    @GET("app/v1/find/questions")
    suspend fun getQuestions(
        @Query("userId") userId: String?,
        @Query("questionType") questionType: String? = "",
        @Query("sortType") sortType: String? = "",
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 0,
        @Query("pageSize") pageSize: Int? = 0
    ): ApiResult<MutableList<QuestionListEntity>>

    /**
     * 查询问答详情
     */
    @GET("app/v1/find/questions/details")
    suspend fun getQuestionDetails(
        @Query("userId") userId: String?,
        @Query("questionId") questionId: String?
    ): ApiResult<QuestionDetail>

    /**
     * 回复问答
     */
    @POST("app/v1/find/questions/answer")
    suspend fun answerQuestion(
        @Body requestBody: RequestBody
    ): ApiResult<Any?>

    /**
     * 发布问答
     */
    @POST("app/v1/find/publish/ask")
    @Headers("Content-Type:application/json")
    suspend fun postQuestion(@Body requestBody: RequestBody): ApiResult<Any?>

    /**
     * 查询最近联系人
     */
    @GET("app/v1/find/interaction/recentContacts")
    suspend fun getRecentContacts(
        @Query("userId") userId: String?
    ): ApiResult<MutableList<ContactsEntity>>

    /*******************************************社区动态****************************************/
    /**
     * 查询社区列表
     */
    @GET("app/v1/find/dynamic/community")
    suspend fun getCommunityList(
        @Query("userId") userId: String?,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 0,
        @Query("pageSize") pageSize: Int? = 0
    ): ApiResult<MutableList<CommunityItem>>

    /**
     * 查询推荐列表
     */
    @GET("app/v1/find/dynamic/recommend")
    suspend fun getRecommendList(
        @Query("userId") userId: String?,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 0,
        @Query("pageSize") pageSize: Int? = 0
    ): ApiResult<MutableList<CommunityItem>>

    /**
     * 首页搜索热词
     */
    @GET("app/v1/find/search/hotWords")
    suspend fun getHotWords(
        @Query("size") size: Int
    ): ApiResult<MutableList<GlobalHotSearch>>

    /**
     * 首页搜索-用户
     */
    @GET("app/v1/find/search/user")
    suspend fun searchUser(
        @Query("keyword") keyword: String?,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<MutableList<GlobalSearchUser>>

    /**
     * 首页搜索-社区
     */
    @GET("app/v1/find/search/community")
    suspend fun searchCommunity(
        @Query("keyword") keyword: String?,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<MutableList<GlobalSearchCommunity>>

    /**
     * 首页搜索-资讯
     */
    @GET("app/v1/find/search/information")
    suspend fun searchInformation(
        @Query("keyword") keyword: String?,
        @Query("userId") userId: String?,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<MutableList<GlobalSearchInformation>>

    /**
     * 首页搜索-活动
     */
    @GET("app/v1/find/search/activities")
    suspend fun searchActivities(
        @Query("keyword") keyword: String?,
        @Query("userId") userId: String?,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<MutableList<GlobalSearchActivities>>

    /**
     * 首页搜索-问答
     */
    @GET("app/v1/find/search/qa")
    suspend fun searchQA(
        @Query("keyword") keyword: String?,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<MutableList<GlobalSearchQA>>
}
