/*
 * Holds OkHttp timeouts and interceptors; the base URL is recomputed from AtlasCore.currentEnv on
 * every read.
 */
package cn.com.jallatec.core

import okhttp3.Interceptor

data class HttpConfig(
    var connectTimeout: Long = 20,
    var readTimeout: Long = 20,
    var writeTimeout: Long = 50,
    var interceptors: List<Interceptor> = emptyList(),
) {
    internal val baseUrl: String
        get() = Constants.getUriByEnvType(AtlasCore.currentEnv)

}
