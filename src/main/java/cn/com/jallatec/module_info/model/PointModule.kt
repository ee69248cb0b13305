/*
 * Fetches a user's point data from the server through UserService. Each of the three companion
 * functions runs the same steps: it builds a new client from defaultConfig, makes a UserService
 * from that client, calls one endpoint and returns the ApiResult's getData value, which may be
 * null. The functions share no state, and no client is reused between calls. They are suspend
 * functions, so they must be called from a coroutine.
 */
package cn.com.jallatec.module_info.model

import android.util.Log

import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.api.Client
import cn.com.jallatec.lib_http.config.Config
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.Points
import cn.com.jallatec.module_info.entiy.PointBehavior
import cn.com.jallatec.module_info.entiy.PointsItem
import cn.com.jallatec.module_info.http.UserService

class PointModule {

    companion object {
        /**
         * Passes the page number through to the pointHistory endpoint as a named argument, so
         * paging is handled by the server.
         */
        suspend fun pointHistory(userId: String, page: Int): List<PointsItem>? {
            val config: Config = defaultConfig
            // These logs print the UserService class name before the client is built, after it is
            // built and after the service is made, so the log shows how far setup got.
            Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
            val client: Client = Http.buildClient(config)
            Log.i("混淆", "构造Client" + UserService::class.java.name)
            val userService = client.buildServices(UserService::class.java)
            Log.i("混淆", "构造完毕" + UserService::class.java.name)
            val result: ApiResult<List<PointsItem>> = userService.pointHistory(userId, page = page)
            return result.getData()
        }

        /**
         * Fetches the point summary for one user and takes no page argument.
         */
        suspend fun points(userId: String): Points? {
            val config: Config = defaultConfig
            Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
            val client: Client = Http.buildClient(config)
            Log.i("混淆", "构造Client" + UserService::class.java.name)
            val userService = client.buildServices(UserService::class.java)
            Log.i("混淆", "构造完毕" + UserService::class.java.name)
            val result: ApiResult<Points> = userService.points(userId)
            return result.getData()
        }

        /**
         * Calls the pointItems endpoint with the given page and returns the list of PointBehavior
         * entries.
         */
        suspend fun pointsItems(userId: String, page: Int): List<PointBehavior>? {
            val config: Config = defaultConfig
            Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
            val client: Client = Http.buildClient(config)
            Log.i("混淆", "构造Client" + UserService::class.java.name)
            val userService = client.buildServices(UserService::class.java)
            Log.i("混淆", "构造完毕" + UserService::class.java.name)
            val result: ApiResult<List<PointBehavior>> = userService.pointItems(userId, page = page)
            return result.getData()
        }
    }

}
