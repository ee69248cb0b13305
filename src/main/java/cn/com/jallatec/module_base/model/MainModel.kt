/*
 * Fetches resource version data over HTTP. Each call builds a new Client from defaultConfig,
 * creates a CustomServices implementation from it, calls one endpoint and returns that response's
 * getData() result. No client or service is kept between calls. The Log lines trace each build
 * step and include the CustomServices class name.
 */
package cn.com.jallatec.module_base.model

import android.content.Context
import android.util.Log

import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.api.Client
import cn.com.jallatec.lib_http.config.Config
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.ResourceVersion
import cn.com.jallatec.module_base.http.CustomServices

class MainModel {
    /**
     * Returns the version list, or null when getData() yields null.
     */
    suspend fun getResourceVersion(userId: String, type: String, version: String): List<ResourceVersion>? {
        val config: Config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + CustomServices::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + CustomServices::class.java.name)
        val services = client.buildServices(CustomServices::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + CustomServices::class.java.name)
        return services.getResourceVersion(userId, type, version).getData()
    }

    /**
     * Uses the same build steps as getResourceVersion, but the content comes back untyped as Any?.
     */
    suspend fun getAppResourceVersionContent(userId: String, type: String, contentId: String): Any? {
        val config: Config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + CustomServices::class.java.name)
        val client: Client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + CustomServices::class.java.name)
        val services = client.buildServices(CustomServices::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + CustomServices::class.java.name)
        return services.getAppResourceVersionContent(userId, type, contentId).getData()
    }

    fun showConfirmDialog(context: Context) {
    }

}
