package cn.com.jallatec.lib_http

import android.util.Log

import cn.com.jallatec.lib_http.api.Client
import cn.com.jallatec.lib_http.config.Config
import cn.com.jallatec.lib_http.config.defaultConfig

class Http {
    companion object {
        fun init(defaultConfig: Config) {
            cn.com.jallatec.lib_http.config.defaultConfig = defaultConfig
        }

        fun buildClient(config: Config? = null): Client {
            return Client(config)
        }

        /**
         * The default argument reads defaultConfig, so init must run first. An explicit null
         * builds a plain client that takes only the base URL from defaultConfig.
         */
        inline fun <reified T> createRequest(clazz: Class<T>, config: Config? = defaultConfig): T {
            Log.i("混淆","构造clazz之前" + T::class.java.name)
            val client = buildClient(config)
            Log.i("混淆","构造Client" + T::class.java.name)
            val build = client.buildServices(clazz)
            Log.i("混淆","构造完毕" + T::class.java.name)
            return build
        }

    }
}
