/*
 * Stores and reads search-history keywords in the local database and fetches manual search results
 * over HTTP. Each history function opens the database and calls the search-history DAO, and the
 * query and delete calls both pass the constant 1. query builds a new client from defaultConfig
 * and a HttpService proxy on every call, logging between the steps.
 */
package cn.com.jallatec.module_car.model

import android.util.Log
import cn.com.jallatec.core.entity.SearchResultItem
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_car.http.HttpService

class ManualModel {
    companion object {
        suspend fun querySearchHistory(): List<GlobalHotSearch> {
            return openDb().searchHistoryDao().queryTopHistory(1)
        }

        suspend fun insert(item: GlobalHotSearch) {
            openDb().searchHistoryDao().insertSearchHistoryKeyword(item)
        }

        suspend fun deleteAll() {
            openDb().searchHistoryDao().deleteAll(1)
        }

        suspend fun query(manualId: String, key: String, userId: String, page: Int): List<SearchResultItem> {
            val config = defaultConfig
            Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
            val client = Http.buildClient(config)
            Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
            val service = client.buildServices(HttpService::class.java)
            Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
            // userId is passed before key here, unlike this function's parameter order, and a null
            // data payload becomes an empty list, so callers never get null.
            return service
                .queryManual(manualId, userId, key, page = page)
                .getData() ?: emptyList()
        }
    }
}
