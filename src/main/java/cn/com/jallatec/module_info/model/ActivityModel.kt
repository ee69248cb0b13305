/*
 * Fetches one page of activities for a user: it builds a client from defaultConfig, creates a
 * UserService proxy, calls activities and unwraps the ApiResult.
 */
package cn.com.jallatec.module_info.model

import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.ActivityEntity
import cn.com.jallatec.module_info.http.UserService

class ActivityModel {
    //活动列表
    suspend fun data(page: Int, type: Int, userId: String): List<ActivityEntity>? {
        Log.i("混淆", "构造clazz之前${UserService::class.java.name}")
        // A new client and service proxy are built on every call, and nothing is reused between
        // calls.
        val http = Http.buildClient(defaultConfig)
        Log.i("混淆", "构造Client${UserService::class.java.name}")
        val services = http.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕${UserService::class.java.name}")
        // type is sent as its decimal string, and page goes in as currentPage.
        val data = services.activities(userId, type.toString(), currentPage = page)
        return data.getData()
    }

}
