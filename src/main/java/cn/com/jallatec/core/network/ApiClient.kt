/*
 * Lazily created singleton that builds Retrofit service proxies over one shared OkHttpClient. The
 * client takes its timeouts (in seconds) and interceptors from AtlasCore.config.httpConfig when
 * the instance is created. resetOkHttpClient rebuilds the client, so only createRetrofit calls
 * made after the reset see changed settings.
 */
package cn.com.jallatec.core.network

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.HttpConfig

import cn.com.jallatec.core.utils.JsonUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient private constructor() {
    private var client: OkHttpClient? = initOKHttpClient()

    private val httpConfig: HttpConfig
        get() = AtlasCore.config.httpConfig

    companion object {
        val instance: ApiClient by lazy {
            ApiClient()
        }
    }

    /**
     * Uses the configured base URL and the shared JsonUtil Moshi converter; a new Retrofit is
     * built on every call.
     */
    fun <T> createRetrofit(apiInterface: Class<T>): T =
        Retrofit.Builder()
            .baseUrl(httpConfig.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(JsonUtil.moshi))
            .client(client!!)
            .build()
            .create(apiInterface)

    /**
     * Takes an explicit host and a converter backed by a fresh Moshi instance rather than
     * JsonUtil.moshi.
     */
    fun <T> createRetrofit(apiInterface: Class<T>,host:String): T =
        Retrofit.Builder()
            .baseUrl(host)
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client!!)
            .build()
            .create(apiInterface)

    private fun initOKHttpClient(): OkHttpClient = OkHttpClient()
        .newBuilder()
        .readTimeout(httpConfig.readTimeout, TimeUnit.SECONDS)
        .connectTimeout(httpConfig.connectTimeout, TimeUnit.SECONDS)
        .writeTimeout(httpConfig.writeTimeout, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .apply {
            for (api in httpConfig.interceptors) {
                addInterceptor(api)
            }
        }
        .build()

    internal fun resetOkHttpClient() {
        client = initOKHttpClient()
    }
}
