/*
 * Builds one Retrofit instance per Client in its constructor from a Config, then hands out service
 * proxies from it. With a config, OkHttp gets the configured timeouts and interceptors, and
 * Retrofit gets the base URL plus the call adapter and converter factories, each added in list
 * order.
 */
package cn.com.jallatec.lib_http.api

import cn.com.jallatec.lib_http.config.Config
import cn.com.jallatec.lib_http.config.defaultConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class Client(private val config: Config? = null) {

    private var retrofit: Retrofit? = null

    init {
        // With no config, OkHttp's own defaults apply and no call adapters or converters are
        // added; only the base URL comes from defaultConfig.
        if (config == null) {
            val okHttpClient = OkHttpClient.Builder().build()
            retrofit = Retrofit.Builder()
                .client(okHttpClient).baseUrl(defaultConfig.retrofitConfig.baseUrl)
                .build()
        } else {
            val client = OkHttpClient.Builder().apply {
                retryOnConnectionFailure(true)
                // Values are taken as seconds, so the Config defaults give 20 s connect, 20 s read
                // and 50 s write.
                connectTimeout(config.okHttpConfig.connectTimeout, TimeUnit.SECONDS)
                readTimeout(config.okHttpConfig.readTimeout, TimeUnit.SECONDS)
                writeTimeout(config.okHttpConfig.writeTimeout, TimeUnit.SECONDS)
            }
            /**
             *
             * 自定义拦截器
             */
            for (interceptor in config.okHttpConfig.interceptors) {
                // Application interceptors run in list order, each wrapping the ones after it.
                client.addInterceptor(interceptor)
            }

            val okHttpClient = client.build()

            val retrofitBuilder = Retrofit.Builder().client(okHttpClient).baseUrl(config.retrofitConfig.baseUrl)
            /**
             *
             * 自定义CallAdapter
             */
            for (callAdapterFactor in config.retrofitConfig.callAdapterFactors) {
                // Retrofit uses the first factory able to handle a return type, so earlier entries
                // win when factories overlap.
                retrofitBuilder.addCallAdapterFactory(callAdapterFactor)
            }
            /**
             *
             * 自定义转化器
             */
            for (converterFactor in config.retrofitConfig.converterFactors) {
                // As with call adapters, the first converter factory that accepts a type is used.
                retrofitBuilder.addConverterFactory(converterFactor)
            }
            retrofit = retrofitBuilder.build()
        }
    }

    fun <T> buildServices(clazz: Class<T>): T {
        // The constructor sets retrofit on both paths, and create returns a proxy implementing the
        // interface.
        return retrofit?.create(clazz) ?: throw Exception("retrofit not init")
    }
}
