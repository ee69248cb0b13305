/*
 * Wraps song-list HTTP endpoints as suspend functions for the car module. Each function builds a
 * new client from defaultConfig and a HttpService proxy on every call, logging before and after
 * each step, then calls one endpoint. playList returns the whole ApiResult from getRaw.
 * playSongList unwraps the data and turns null into an empty list. delete and add call getData but
 * ignore what it returns.
 */
package cn.com.jallatec.module_car.model

import android.util.Log
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.SongEntity
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_car.entity.SongItem
import cn.com.jallatec.module_car.http.HttpService

class MusicModel {
    companion object {
        suspend fun playList(userId: String, page: Int, type: String, isPage: Boolean = true): ApiResult<List<SongEntity>> {
            val config = defaultConfig
            Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
            val client = Http.buildClient(config)
            Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
            val service = client.buildServices(HttpService::class.java)
            Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
            // page is sent as a string and the page size is fixed at "10", so page 2 sends "2" and
            // "10".
            return service
                .playList(userId, type, page.toString(), "10", isPage)
                .getRaw()
        }

        suspend fun playSongList(userId: String, songListId: String, page: Int, isPage: Boolean = true): List<SongItem> {
            val config = defaultConfig
            Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
            val client = Http.buildClient(config)
            Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
            val service = client.buildServices(HttpService::class.java)
            Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
            // The arguments go as userId, songListId, isPage, page, which differs from this
            // function's parameter order.
            return service
                .playSongList(userId, songListId, isPage, page)
                .getData() ?: emptyList()
        }

        suspend fun delete(userId: String, ids: String, type: String) {
            // The map keys become the request-body field names, and ids is sent unchanged as one
            // string, so several ids must already be joined by the caller.
            val map = mapOf(
                "userId" to userId,
                "songListIds" to ids,
                "songListType" to type
            )
            val config = defaultConfig
            Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
            val client = Http.buildClient(config)
            Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
            val service = client.buildServices(HttpService::class.java)
            Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
            // The call is made only for its effect on the server, and the unwrapped data is
            // dropped.
            service
                .deleteList(Request.toRequestBody(map))
                .getData()
        }

        suspend fun add(userId: String, fromId: String, listId: String) {
            val config = defaultConfig
            Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + HttpService::class.java.name)
            val client = Http.buildClient(config)
            Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + HttpService::class.java.name)
            val service = client.buildServices(HttpService::class.java)
            Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + HttpService::class.java.name)
            // fromId is passed before userId, which is reversed from this function's parameter
            // order, and the returned data is dropped.
            service
                .addList(fromId, userId, listId)
                .getData()
        }
    }
}
