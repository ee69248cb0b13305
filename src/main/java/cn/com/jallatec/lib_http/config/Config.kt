/*
 * Holds the mutable settings that Client reads to build OkHttp and Retrofit, plus a process-wide
 * defaultConfig. Client reads the base URL, the three timeouts, the interceptors and both factory
 * lists.
 */
package cn.com.jallatec.lib_http.config

import android.content.Context

import cn.com.jallatec.lib_http.dns.HttpDnsHelper

import javax.net.ssl.HostnameVerifier

import okhttp3.Authenticator
import okhttp3.Interceptor

import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Reading this before Http.init or a direct assignment throws
 * UninitializedPropertyAccessException, including on Client's null-config path.
 */
lateinit var defaultConfig: Config

/**
 * The same config for callers that ask for it by a getter.
 */
@JvmName("defaultConfigOf")
fun getDefaultConfig(): Config = defaultConfig

class Config {

    class RetrofitConfig(var baseUrl: String) {
        var callAdapterFactors: MutableList<CallAdapter.Factory> = ArrayList()
        var converterFactors: MutableList<Converter.Factory> = ArrayList()
    }

    class OkHttpConfig {
        var appContext: Context? = null
        var HOSTNAME_VERIFIER: HostnameVerifier? = null
        var dnsHelper: HttpDnsHelper? = null
        /**
         * Client passes these with TimeUnit.SECONDS.
         */
        var connectTimeout:Long = 20
        var readTimeout:Long = 20
        var writeTimeout:Long = 50
        /**
         * Client reads this list only while it is being constructed, so entries added later do not
         * reach an existing client.
         */
        var interceptors: MutableList<Interceptor> = ArrayList()
        var authenticator: Authenticator? = null
        var caName: String? = null
    }

    var okHttpConfig: OkHttpConfig = OkHttpConfig()
    var retrofitConfig: RetrofitConfig = RetrofitConfig("http://192.168.1.1")

}
