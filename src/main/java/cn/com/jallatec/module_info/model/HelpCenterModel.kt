/*
 * HelpCenterModel fetches help-center data over HTTP: question categories, hot questions,
 * questions in one category, a single question's detail, hot search words and keyword search
 * results. Each method builds its own client from defaultConfig, creates a HelpCenterService from
 * it and makes one request. Every method except searchQA returns only the unwrapped payload from
 * getData(), while searchQA hands back the whole ApiResult. No state is kept between calls, so
 * methods can be called in any order, but being suspend functions they must run inside a
 * coroutine.
 */
package cn.com.jallatec.module_info.model

import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.api.Client
import cn.com.jallatec.lib_http.config.Config
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.entity.QuestionDetailInfo
import cn.com.jallatec.module_base.entity.QuestionSearchItemInfo
import cn.com.jallatec.module_base.entity.QuestionTypeEntity
import cn.com.jallatec.module_info.http.HelpCenterService

/**
 * Holds no fields, so any number of instances behave alike.
 */
class HelpCenterModel {

    suspend fun getQuestionCategory(
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int
    ): List<QuestionTypeEntity>? {
        // Config is taken afresh on every call and nothing is cached, so each request pays for
        // building a new client and service.
        val config: Config = defaultConfig
        // These log lines bracket client and service construction and include the service class
        // name at each step.
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HelpCenterService::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HelpCenterService::class.java.name)
        val service = client.buildServices(HelpCenterService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HelpCenterService::class.java.name)
        // The result is nullable, and whatever getData() yields is passed straight to the caller.
        return service.getQuestionType(isPage, currentPage, pageSize).getData()
    }

    suspend fun getHotQuestionList(
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int
    ): List<QuestionSearchItemInfo>? {
        val config: Config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HelpCenterService::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HelpCenterService::class.java.name)
        val service = client.buildServices(HelpCenterService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HelpCenterService::class.java.name)
        // Only pageSize reaches getHotQuestion; isPage and currentPage are accepted but not
        // forwarded.
        return service.getHotQuestion(pageSize).getData()
    }

    suspend fun getCategoryDetailList(
        questionType: String,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int
    ): List<QuestionSearchItemInfo>? {
        val config: Config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HelpCenterService::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HelpCenterService::class.java.name)
        val service = client.buildServices(HelpCenterService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HelpCenterService::class.java.name)
        // The category key and all three paging arguments are forwarded unchanged, in this order.
        return service.getQuestions(questionType, isPage, currentPage, pageSize).getData()
    }

    //获取问题详情
    suspend fun getQuestionDetails(
        questionId: String
    ): QuestionDetailInfo? {
        val config: Config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HelpCenterService::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HelpCenterService::class.java.name)
        val service = client.buildServices(HelpCenterService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HelpCenterService::class.java.name)
        // Only the payload is returned, so a caller cannot tell an empty response from other
        // outcomes that make getData() return null.
        return service.getQuestionDetails(questionId).getData()
    }

    suspend fun getHotSearchList(): List<GlobalHotSearch>? {
        //获取人们都在搜什么热搜
        val config: Config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HelpCenterService::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HelpCenterService::class.java.name)
        val service = client.buildServices(HelpCenterService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HelpCenterService::class.java.name)
        // The constant 10 is the only argument sent, so callers cannot change it.
        return service.getHotWords(10).getData()
    }

    /**
     * currentPage is nullable with a default of 1, so an explicit null is forwarded as is rather
     * than replaced by 1.
     */
    suspend fun searchQA(
        keyword: String,
        currentPage: Int? = 1
    ): ApiResult<List<QuestionSearchItemInfo>> {
        //数据搜索
        val config: Config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HelpCenterService::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HelpCenterService::class.java.name)
        val service = client.buildServices(HelpCenterService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HelpCenterService::class.java.name)
        // Returning the full ApiResult lets the search caller inspect more than the data list,
        // unlike the other methods.
        return service.searchQA(keyword, currentPage = currentPage)
    }
}
