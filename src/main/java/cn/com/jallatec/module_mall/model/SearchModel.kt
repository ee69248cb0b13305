/*
 * Fetches search history and hot searches and clears search history over HTTP, building a new
 * MallService client for every call instead of reusing one.
 */
package cn.com.jallatec.module_mall.model

import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.HotSearch
import cn.com.jallatec.module_mall.http.MallService

class SearchModel {
    /**
     * Each of these three calls runs its own buildClient, so the requests share no client
     * instance.
     */
    suspend fun getHistorySearchList(): ApiResult<List<HotSearch>> = buildClient(MallService::class.java).searchHistory()
    suspend fun getHotSearchList(): ApiResult<List<HotSearch>> = buildClient(MallService::class.java).searchHot()
    suspend fun cleanHistory(): ApiResult<Any> = buildClient(MallService::class.java).cleanHistory()

    // Builds an HTTP client with the default config and creates the service from it, logging each step
    private fun <T> buildClient(clazz: Class<T>): T {
        val config = defaultConfig
        // The three log calls run before the client is built, after it is built and after the
        // service is created, so if a step throws, the last message shows how far it got.
        Log.i("混淆", "构造clazz之前" + clazz.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + clazz.name)
        val service = client.buildServices(clazz)
        Log.i("混淆", "构造完毕" + clazz.name)
        return service
    }
}
