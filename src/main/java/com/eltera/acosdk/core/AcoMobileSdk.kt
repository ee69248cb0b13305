/*
 * Holds SDK-wide state. init records the application and config, reads the manifest metadata,
 * forwards the app id and environment to AcoClient, applies any preset user token, and then runs
 * every AcoInitializer that ServiceLoader finds. The user token is exposed as a StateFlow, so
 * observers see each update from setUserToken. load resolves service interfaces through
 * ServiceLoader and caches the first implementation for each class. The logging helpers wrap XLog
 * and swallow any exception it throws.
 */
package com.eltera.acosdk.core

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import com.elvishew.xlog.XLog
import com.eltera.acosdk.common.AcoEnv
import com.eltera.acosdk.common.network.AcoClient
import com.eltera.acosdk.core.api.AcoEnvChangeListener
import com.eltera.acosdk.core.api.AcoInitializer
import com.eltera.acosdk.core.api.BuildConfig
import com.eltera.acosdk.core.web.WebContainerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.ServiceLoader

object AcoMobileSdk {

    val TAG = AcoMobileSdk::class.simpleName

    private lateinit var mApplication: Application

    /**
     * Keyed by the requested interface class; guarded by synchronizing on this map inside load.
     */
    private val serviceCache = mutableMapOf<Class<*>, Any>()

    private val changeEnvListeners = mutableListOf<AcoEnvChangeListener>()

    private lateinit var mAcoMobileSdkConfig: AcoMobileSdkConfig
    val acoMobileSdkConfig: AcoMobileSdkConfig
        get() = mAcoMobileSdkConfig

    private val _userToken = MutableStateFlow<String?>(null)
    val userToken = _userToken.asStateFlow()

    fun init(application: Application, env: AcoEnv, acoMobileSdkConfig: AcoMobileSdkConfig) {
        mApplication = application
        mAcoMobileSdkConfig = acoMobileSdkConfig
        // Must come after the mApplication assignment, since getManifestMetadata reads it.
        manifestData = getManifestMetadata()
        AcoClient.init(application, acoMobileSdkConfig.appId, env)
        acoMobileSdkConfig.userToken?.let {
            setUserToken(it)
        }
        // Initializers run last, so they can read the config, token and AcoClient settings set
        // above.
        ServiceLoader.load(AcoInitializer::class.java).forEach { initializer ->
            initializer.init(application, acoMobileSdkConfig)
        }
    }

    /**
     * 准备Web环境
     * */
    fun prepareWeb(application: Application, enableWebkit: Boolean = true) {
        WebContainerManager.isUseWebkit = enableWebkit
        WebContainerManager.init(application)
    }

    var manifestData: Bundle = Bundle.EMPTY
        private set

    val application: Application
        get() = mApplication

    fun isLogEnable(): Boolean {
        return BuildConfig.ENABLE_LOG
    }

    /**
     * Requires init first, because mAcoMobileSdkConfig is lateinit. Updates both the config and
     * the flow, so both sources read the same token.
     */
    fun setUserToken(token: String) {
        mAcoMobileSdkConfig.userToken = token
        _userToken.value = token
    }

    fun log(line: Any?, tag: String?) {
        runCatching { line?.let { XLog.tag(tag).d(it) } }
    }

    fun logE(line: Any?, tag: String?) {
        runCatching { line?.let { XLog.tag(tag).e(it) } }
    }

    fun json(tag: String, line: String?) {
        runCatching {
            line?.let { XLog.tag(tag).json(it) }
        }
    }

    /**
     * Only the first implementation ServiceLoader finds is used and cached. Later calls return
     * that same instance, and a class with no implementation throws IllegalStateException.
     */
    fun <T> load(clazz: Class<T>): T {
        synchronized(serviceCache) {
            val cached = serviceCache[clazz]
            if (cached != null) {
                @Suppress("UNCHECKED_CAST")
                return cached as T
            }

            val serviceLoader = ServiceLoader.load(clazz)
            val instance = serviceLoader.firstOrNull()
                ?: error("No implementation for ${clazz.name}")
            serviceCache[clazz] = instance
            return instance
        }
    }

    inline fun <reified T> load(): T = load(T::class.java)

    private fun getManifestMetadata(): Bundle {
        return runCatching {
            mApplication.packageManager.getApplicationInfo(
                mApplication.packageName,
                PackageManager.GET_META_DATA
            ).metaData ?: Bundle.EMPTY
        }.getOrDefault(Bundle.EMPTY)
    }
}
