/*
 * Declares help-center HTTP endpoints as a Retrofit interface, where each suspend function issues
 * one GET and parses the reply into an ApiResult. Most endpoints return a list: hot questions, hot
 * words, questions, question types and search results. Question details return a single
 * QuestionDetailInfo. Calls must run inside a coroutine.
 */
package cn.com.jallatec.module_info.http

import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.entity.QuestionDetailInfo
import cn.com.jallatec.module_base.entity.QuestionSearchItemInfo
import cn.com.jallatec.module_base.entity.QuestionTypeEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface HelpCenterService {
    /**
     * 首页的热点问题
     */
    @GET("app/v1/find/hotQuestions")
    suspend fun getHotQuestion(@Query("size") size: Int?): ApiResult<List<QuestionSearchItemInfo>>

    /**
     * 热搜词
     */
    @GET("app/v1/find/search/hotWords")
    suspend fun getHotWords(@Query("size") size: Int): ApiResult<List<GlobalHotSearch>>

    /**
     * 常见问题
     */
    @GET("app/v1/find/questions")
    suspend fun getQuestions(
        @Query("questionType") questionType: String = "", @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 0, @Query("pageSize") pageSize: Int? = 0
    ): ApiResult<List<QuestionSearchItemInfo>>

    /**
     * 问题类型
     */
    @GET("app/v1/find/questions/type")
    suspend fun getQuestionType(
        @Query("isPage") isPage: Boolean?,
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?
    ): ApiResult<List<QuestionTypeEntity>>

    /**
     * 问题详情
     */
    @GET("app/v1/find/questions/details")
    suspend fun getQuestionDetails(@Query("questionId") questionId: String): ApiResult<QuestionDetailInfo>


    /**
     * 搜索
     */
    @GET("app/v1/find/search/qa")
    suspend fun searchQA(
        @Query("keyword") keyword: String,
        @Query("isPage") isPage: Boolean? = true,
        @Query("currentPage") currentPage: Int? = 1,
        @Query("pageSize") pageSize: Int? = 10
    ): ApiResult<List<QuestionSearchItemInfo>>
}
