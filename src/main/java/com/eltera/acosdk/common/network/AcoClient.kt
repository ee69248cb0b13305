/*
 * Builds Retrofit service instances for the SDK's backend. init stores the application, app id and
 * environment, and getRetrofit combines them into a base URL, a fresh OkHttp client that carries
 * the caller's headers, and a Moshi converter. The Moshi instance is shared and built lazily from
 * every JsonAdapterFactoryProvider that ServiceLoader finds. setupEnv can switch the environment
 * later, but only Retrofit instances created after the switch use the new base URL.
 */
package com.eltera.acosdk.common.network

import android.app.Application
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.eltera.acosdk.common.AcoEnv
import com.eltera.acosdk.common.BuildConfig
import com.eltera.acosdk.common.EnvInternalConfig
import com.eltera.acosdk.common.service.JsonAdapterFactoryProvider
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.ServiceLoader

object AcoClient {

    private lateinit var mApplication: Application

    // Moshi instance extended by every registered JsonAdapterFactoryProvider
    val moshi: Moshi by lazy {
        val builder = Moshi.Builder()
        // Runs once, on first access; each provider adds its factories to the builder in
        // ServiceLoader discovery order.
        ServiceLoader.load(JsonAdapterFactoryProvider::class.java).forEach { provider ->
            provider.register(builder)
        }
        builder.build()
    }

    var acoEnv = AcoEnv.PROD
    var appId = ""

    val isProdEnv: Boolean get() = acoEnv == AcoEnv.PROD

    fun init(application: Application, appId: String, acoEnv: AcoEnv) {
        this.mApplication = application
        this.acoEnv = acoEnv
        this.appId = appId
    }

    fun setupEnv(env: AcoEnv){
        acoEnv = env
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit. When logging is enabled, init must run
     * first, because Chucker reads the lateinit mApplication.
     */
    fun getRetrofit(headerProvider: HeaderProvider): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(headerProvider))
            .apply {
                if (isLogEnable()) {
                    addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    addInterceptor(ChuckerInterceptor.Builder(mApplication).build())
                }
            }
            .build()

        return Retrofit.Builder()
            .baseUrl(EnvInternalConfig.getBaseUrl(appId, acoEnv) ?: "")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
    }

    inline fun <reified T> create(headerProvider: HeaderProvider): T {
        return getRetrofit(headerProvider).create(T::class.java)
    }

    fun isLogEnable(): Boolean {
        return BuildConfig.ENABLE_LOG
    }
}
