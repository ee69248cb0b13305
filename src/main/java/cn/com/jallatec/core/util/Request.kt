package cn.com.jallatec.core.util

import cn.com.jallatec.core.utils.JsonUtil

import com.blankj.utilcode.util.GsonUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object Request {

    inline fun <reified K, reified V> Map<K, V>.toRequestBody(): RequestBody {
        val moshi = JsonUtil.moshi
        val json = moshi.adapter(Map::class.java).toJson(this)
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
    }

    /**
     * Java-style form of Map.toRequestBody, as the API layer calls it.
     */
    @JvmName("mapToRequestBody")
    fun toRequestBody(map: Map<String, Any?>): RequestBody = map.toRequestBody()

    /**
     * Lists are serialized with Gson, while maps go through moshi.
     */
    fun <T> List<T>.toRequestBody(): RequestBody {
        val json = GsonUtils.toJson(this)
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
    }

    /**
     * The string already holds the JSON, so it is sent as it is.
     */
    fun String.Json2RequestBody(): RequestBody {
        val json = this
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
    }

}
