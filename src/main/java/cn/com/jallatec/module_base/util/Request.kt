/*
 * Turns maps, lists and ready-made JSON strings into OkHttp request bodies marked as UTF-8 JSON.
 * Maps and lists are serialized with the shared Moshi instance from JsonUtil, and strings are
 * wrapped as they are. Java callers can reach the map conversion through mapToRequestBody.
 */
package cn.com.jallatec.module_base.util

import cn.com.jallatec.lib_util.ext.JsonUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object Request {

    fun <K, V> Map<K, V>.toRequestBody(): RequestBody {
        // The adapter is built for the raw Map class, so Moshi writes each key and value by its
        // runtime type rather than by K and V.
        val requestBody = JsonUtil.moshi.adapter<Map<K, V>>(
            Map::class.java
        ).toJson(this)
        return requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Request.toRequestBody(map): the same JSON body as map.toRequestBody().
     */
    @JvmName("mapToRequestBody")
    fun toRequestBody(map: Map<*, *>): RequestBody = map.toRequestBody()

    fun <T> List<T?>.toRequestBody(): RequestBody {
        val requestBody = JsonUtil.moshi.adapter<List<T?>?>(
            List::class.java
        ).toJson(this)
        return requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * The string already holds the JSON, so it is sent as it is.
     */
    fun String.Json2RequestBody(): RequestBody {
        val requestBody = this
        return requestBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

}
