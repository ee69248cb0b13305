/*
 * Holds one shared network Config, built when the object first loads. Its OkHttp part has a header
 * interceptor and the platform hostname check. Its Retrofit part has the base URL for the current
 * environment and a Moshi converter. createRequest turns a config, by default the shared one, into
 * a fresh Client and a service of type T on every call. updateBaseUrl rewrites the shared config's
 * base URL in place, so only later reads of it see the new host.
 */
package cn.com.jallatec.module_base.api

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.AtlasEnv
import cn.com.jallatec.core.Constants
import cn.com.jallatec.lib_http.api.Client
import cn.com.jallatec.lib_http.config.Config
import cn.com.jallatec.module_base.app.MyContext
import cn.com.jallatec.module_base.service.UserService
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.xiaojinzi.component.impl.service.ServiceManager
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import retrofit2.converter.moshi.MoshiConverterFactory

object AcoApi {

    lateinit var defaultConfig: Config

    init {
        val config = Config()
        //配置的OkHttp封装类Client
        val okHttpConfig = Config.OkHttpConfig()
        val interceptors = okHttpConfig.interceptors
        // getHeaders runs once here, so these fixed values last for the process, while the token
        // is read on each request. Inside AcoApi this name resolves to the nested
        // HeaderInterceptor, which adds a Bearer prefix.
        interceptors.add(HeaderInterceptor(getHeaders()))
        okHttpConfig.appContext = MyContext.context()
        // Accepts a TLS host only when the server's certificate is valid for the requested name.
        okHttpConfig.HOSTNAME_VERIFIER = HostnameVerifier { name, session ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(name, session)
        }
        config.okHttpConfig = okHttpConfig

        //配置的Retrofit封装类Client
        val retrofitConfig = Config.RetrofitConfig(getBaseUrl(AtlasCore.currentEnv))
        val moshi: Moshi = Moshi.Builder()
            .add(BigDecimalAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
        val converterFactors = retrofitConfig.converterFactors
        converterFactors.add(MoshiConverterFactory.create(moshi))
        config.retrofitConfig = retrofitConfig
        defaultConfig = config
    }

    /**
     * Changes the shared defaultConfig in place. Call it after switching AtlasCore.currentEnv or
     * the local server's port (Constants.LOCAL_SERVER_PORT).
     */
    fun updateBaseUrl() {
        defaultConfig.retrofitConfig.baseUrl = getBaseUrl(AtlasCore.currentEnv)
    }

    fun buildClient(config: Config? = null): Client {
        return Client(config)
    }

    /**
     * The parameter shadows the property, and each call builds a new Client; reified lets
     * T::class.java be read.
     */
    inline fun <reified T> createRequest(defaultConfig: Config? = this.defaultConfig): T? {
        return buildClient(defaultConfig).buildServices(T::class.java)
    }

    /**
     * The local server when Constants.localServer() is set. Otherwise the when has no else, so a
     * new AtlasEnv value will not compile until it is mapped. These URLs match ApiConfig's NEW_*
     * hosts.
     */
    fun getBaseUrl(env: AtlasEnv): String {
        Constants.localServer()?.let { return it }
        return when (env) {
            AtlasEnv.Dev -> "https://app-qa.example:50012"
            AtlasEnv.TEST -> "https://app-uat.example:60012"
            AtlasEnv.Prod -> "https://app-prod.example:8443"
        }
    }

    fun getHeaders(): Map<String, String> {
        // putAll overrides Header's duplicate keys, so APP-NAME keeps a single entry; the device
        // fields come from Build.
        val header = Header.buildHeader().toMutableMap()
        header.putAll(
            mapOf(
                "X-EQUIPMENT-TYPE" to "Atlas_Auto",
                "CLIENT-ID" to "atlas_auto_android",
                "TENANT-ID" to "tenant-example",
                "APP-NAME" to "Atlas Auto",
                "X-EQUIPMENT-BRAND" to Build.BRAND,
                "X-EQUIPMENT-MODEL" to Build.MODEL,
                "X-EQUIPMENT-OS-VERSION" to Build.VERSION.RELEASE,
            )
        )
        return header
    }


    class HeaderInterceptor(private val header: Map<String, String>) : okhttp3.Interceptor {
        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            val originalHeaders: Headers = chain.request().headers
            val requestBuilder: Request.Builder = chain.request().newBuilder()
            requestBuilder.headers(originalHeaders)
            for ((key, value) in header) {
                requestBuilder.addHeader(key, value)
            }
            val userService = ServiceManager.get<UserService>(UserService::class.java)
            // The token is added only when it is non-empty and the URL lacks member/tokenRefresh.
            // Removing first leaves exactly one AUTHORIZATION header.
            userService?.token()?.let {
                if (!TextUtils.isEmpty(it) && !chain.request()
                        .url.toString()
                        .contains("member/tokenRefresh")
                ) {
                    requestBuilder.removeHeader("AUTHORIZATION")
                    requestBuilder.addHeader("AUTHORIZATION", "Bearer $it")
                }
            }
            //解决接口登录情况下token存在导致登录失败情况
            if (chain.request().url.toString().contains("member/login")) {
                // Runs after the token step, so login requests always carry an empty
                // AUTHORIZATION.
                requestBuilder.removeHeader("AUTHORIZATION")
                requestBuilder.addHeader("AUTHORIZATION", "")
            }
            return chain.proceed(requestBuilder.build())
        }
    }
}
