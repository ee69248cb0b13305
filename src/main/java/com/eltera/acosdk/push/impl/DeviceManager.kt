/*
 * Keeps one device record in memory and in DeviceCache, gets a server-issued deviceId and reports
 * push token changes to the server. init picks cached or fresh info, publishes it on _deviceFlow,
 * then setupDeviceInfo retries deviceId generation in the background with backoff. MQTT start and
 * login resubmission wait through waitDeviceId, which suspends on _deviceFlow until a deviceId
 * appears. Request bodies are DeviceInfo JSON encrypted with AES keyed by appSecret plus a
 * timestamp, so appSecret must be set before any encrypt call.
 */
package com.eltera.acosdk.push.impl

import android.content.pm.PackageInfo
import android.os.Build
import android.util.Base64
import com.eltera.acosdk.common.network.AcoClient
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.api.PushPlatform
import com.squareup.moshi.Moshi
import java.time.Instant
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.math.min

//设备信息管理类
object DeviceManager {
    private const val AES = "AES"
    private const val AES_MODE = "AES/ECB/PKCS5Padding"
    /**
     * Set by init and setupDeviceInfo; encrypt reads it, so calling encrypt before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appSecret: String
    private val api: CommonService by lazy { AcoClient.getRetrofit(PushHeaderProvider()).create(CommonService::class.java) }

    /**
     * Writers replace the whole value; waitDeviceId observes it for the first non-null deviceId.
     */
    internal val _deviceFlow = MutableStateFlow<DeviceInfo?>(null)
    internal var deviceFlow: StateFlow<DeviceInfo?> = _deviceFlow.asStateFlow()
    /**
     * SupervisorJob keeps one failed child (MQTT start, deviceId retries, resubmission) from
     * cancelling the others.
     */
    val retryScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    const val RETRY_INTERVAL = 5000L
    /**
     * Milliseconds, filled on the first successful getHeartbeatTime call.
     */
    internal var heartbeatTime: Long? = null

    /**
     * Lazy, so the application is read only on first use.
     */
    private val packageInfo: PackageInfo by lazy {
        val application = AcoMobileSdk.application
        application.packageManager.getPackageInfo(application.packageName, 0)
    }


    suspend fun init(appSecret: String) {
        runCatching {
            // Launched first; MQTT setup then waits in the background until a deviceId reaches
            // _deviceFlow, from cache or from the retry loop.
            retryScope.launch {
                runCatching {
                    waitDeviceId()
                    MqttManager.init()
                }
            }
            DeviceManager.appSecret = appSecret
            val cache = DeviceCache.get().firstOrNull()
            val provider =
                if (Build.BRAND.equals("HUAWEI", true)) HuaweiPushTokenProvider() else GooglePushTokenProvider()
            val token = provider.getToken()
            val info =
                cache?.takeIf { it.deviceId != null && it.appVersion == packageInfo.versionName }?.also {
                    AcoMobileSdk.log("使用缓存设备信息:$it", AcoPush.TAG)
                } ?: DeviceInfo(
                    deviceToken = token,
                    appVersion = packageInfo.versionName ?: "",
                    appVersionCode = packageInfo.longVersionCode.toInt(),
                    channel = provider.channel
                ).also {
                    AcoMobileSdk.log("使用新的设备信息:$it", AcoPush.TAG)
                    DeviceCache.save(it)
                }
            // Published before setupDeviceInfo, because encryptDeviceInfo in its retry loop
            // serializes this flow value.
            _deviceFlow.value = info
            setupDeviceInfo(
                deviceInfo = info, appSecret = appSecret
            )

        }.onFailure { e -> AcoMobileSdk.logE(e.message, AcoPush.TAG) }
    }

    //设备token 改变，向appserver 更新token
    suspend fun updateToken(token: String, channel: PushPlatform) {
        runCatching {
            _deviceFlow.value?.run {
                // Suspends until a deviceId exists and writes it into the current object in place.
                if (deviceId.isNullOrEmpty()) this.deviceId = waitDeviceId()
                // Returns from updateToken itself, skipping save and upload when nothing changed.
                if (this.channel == channel && this.deviceToken == token) return
                AcoMobileSdk.log("设备token变化:$channel----$token", AcoPush.TAG)
                copy(deviceToken = token, channel = channel).also { info ->
                    _deviceFlow.value = info
                    DeviceCache.save(info)
                    val body = encrypt(
                        Moshi.Builder().build().adapter(DeviceInfo::class.java).toJson(info),
                        Instant.now().epochSecond
                    )
                    // A non-success result only skips the log; nothing retries here, and
                    // exceptions end in the outer onFailure.
                    api.updateDeviceInfo(body).takeIf { it.isSuccess }?.also {
                        AcoMobileSdk.log("设备信息更新成功: $info", AcoPush.TAG)
                    }
                }
            }
        }.onFailure { e ->
            AcoMobileSdk.log("Exception: ${e.message}, updateToken...", AcoPush.TAG)
        }

    }

    fun getDeviceId():String{
        // Empty string when no id yet, while requireDeviceId returns null instead.
        return _deviceFlow.value?.deviceId?:""
    }

    suspend fun setupDeviceInfo(deviceInfo: DeviceInfo, appSecret: String) {
        DeviceManager.appSecret = appSecret
        deviceInfo.run {
            // Launched so the caller goes on to getHeartbeatTime without waiting for the id.
            if (this.deviceId == null)
                retryScope.launch {
                    runCatching {
                        // Encrypted once, so every retry sends the same timestamp and the payload
                        // taken at this moment.
                        val body = encryptDeviceInfo(Instant.now().epochSecond)
                        var retryInterval = RETRY_INTERVAL
                        while (isActive) { //后台协程常驻确保最终成功
                            runCatching {
                                // A request exception or a non-String deviceId (the cast throws)
                                // counts as a failed try.
                                api.generateDeviceId(body).data?.get("deviceId") as String?
                            }.onFailure { e ->
                                AcoMobileSdk.log("Exception: ${e.message}, retrying...", AcoPush.TAG)
                            }.getOrNull().takeUnless { it.isNullOrEmpty() }?.also { deviceId ->
                                copy(
                                    deviceId = deviceId
                                ).also {
                                    // Copies the deviceInfo argument, not the current flow value.
                                    _deviceFlow.value = it
                                    DeviceCache.save(it)
                                }
                                return@launch
                            }
                            AcoMobileSdk.log("deviceId null, retrying...", AcoPush.TAG)
                            delay(retryInterval) // 指数退避间隔重试
                            // Waits run 5s, 10s, 20s, 40s, then 60s for every later try.
                            retryInterval = min(retryInterval * 2, 60000L) // 1 分钟封顶

                        }
                    }
                }
        }
        // Runs whether or not an id is pending; its exceptions reach the caller.
        getHeartbeatTime()

    }

    //获取服务器配置的心跳发送时间 ms
    internal suspend fun getHeartbeatTime(): Long {
        // Later calls return the cached value without a request; concurrent first calls may each
        // request.
        heartbeatTime?.let { return it }
        // Server gives seconds; null data defaults to 60, stored as 60000 ms.
        val heartbeatTime = api.getHeartbeatTime().data ?: 60L
        this.heartbeatTime = heartbeatTime*1000
        return this.heartbeatTime!!
    }


    fun encryptDeviceInfo(timestamp: Long): String {
        val body = Moshi.Builder().build().adapter(DeviceInfo::class.java).toJson(_deviceFlow.value)
        return encrypt(body, timestamp)
    }


    fun encrypt( content:String?, timestamp: Long): String {
        AcoMobileSdk.log("加密前信息$content",AcoPush.TAG)
        // Key bytes are appSecret followed by the decimal timestamp; AES accepts 16, 24 or 32
        // bytes, so other lengths make init throw InvalidKeyException.
        val raw = "$appSecret$timestamp"
        val cipher = Cipher.getInstance(AES_MODE)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(raw.toByteArray(), AES))
        val data = content?.toByteArray()
        // URL-safe alphabet, no line breaks, no trailing padding.
        val value = Base64.encodeToString(
            cipher.doFinal(data),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        // The timestamp travels in clear next to the value, the same number that forms the key.
        return "timestamp=$timestamp;value=$value"
    }

    //清除设备deviceId
    fun clearDeviceId() {
        // Blocks the calling thread until the cache is cleared; _deviceFlow keeps its id until
        // replaced.
        runBlocking {
            DeviceCache.clearDeviceId()
        }
    }

    //获取设备deviceId
    internal fun requireDeviceId(): String? {
        return _deviceFlow.value?.deviceId
    }


    /**
     * Runs for the life of retryScope; each new non-empty userToken cancels the previous
     * submission through collectLatest and starts again.
     */
    internal fun reSubmitDeviceId() {
        retryScope.launch {
            runCatching {
                //登录时上报一次设备id
                AcoMobileSdk.userToken.filterNot { it.isNullOrEmpty() }.collectLatest {
                    runCatching {
                    val deviceId = waitDeviceId()
                    val uniquelyId = _deviceFlow.value?.uniquelyId
                    // Reads the token from the config, not the collected value.
                    val token = "Bearer ${AcoMobileSdk.acoMobileSdkConfig.userToken}"
                    val response = api.rePublishDeviceId(
                        token,
                        // A missing uniquelyId is left out of the body.
                        mapOf<String, Any>("deviceId" to deviceId) + (uniquelyId?.let { mapOf("uniquelyId" to it) } ?: emptyMap())
                    )
                    // Both codes are logged as success; any other code is only logged.
                    if (response.code == 200 || response.code == 170300403) {
                        AcoMobileSdk.log("补充上报设备id成功", AcoPush.TAG)
                    } else {
                        AcoMobileSdk.log("上报失败: ${response.code}, 需要重试", AcoPush.TAG)
                    }
                    }.onFailure { e ->
                        AcoMobileSdk.log("Exception: ${e.message}, reSubmitDeviceId...", AcoPush.TAG)
                    }
                }
            }
        }
    }

    //等待设备id生成
    internal suspend fun waitDeviceId():String {
        // Returns at once if an id is present; otherwise suspends with no timeout.
        return _deviceFlow.mapNotNull { it?.deviceId }.first()
    }
}
