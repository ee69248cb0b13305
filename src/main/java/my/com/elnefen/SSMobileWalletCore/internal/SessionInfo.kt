package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileHttpEngine.HttpAPI
import my.com.elnefen.configuration.Configuration

/**
 * Session settings read from the SDK configuration: server address, app id, log switches, the
 * service header and the OkHttp settings. A missing switch reads as off.
 */
class SessionInfo(private val configuration: Configuration?) {

    private fun flag(key: String): Boolean = configuration?.optBoolean(key, false) ?: false

    private fun text(key: String): String? = configuration?.optString(key, null)

    fun getBaseUrl(): String? = text("baseUrl")

    fun getContextPath(): String? = text("contextPath")

    fun getAppId(): String? = text("appId")

    fun getServiceHeaderValue(): String = text("serviceHeaderValue") ?: ""

    fun getLogOption(): Int = configuration?.optInteger("logOption", 0) ?: 0

    fun isDebugModeControlled(): Boolean = flag("debugModeControlled")

    fun isOverrideEnabled(): Boolean = flag("overrideEnabled")

    fun isLogEnabled(): Boolean = flag("logEnabled")

    fun isLogFileEnabled(): Boolean = flag("logFileEnabled")

    fun isCoreLogEnabled(): Boolean = flag("coreLogEnabled")

    fun isCoreLogFileEnabled(): Boolean = flag("coreLogFileEnabled")

    fun isPerformanceLogEnabled(): Boolean = flag("performanceLogEnabled")

    fun isPerformanceLogFileEnabled(): Boolean = flag("performanceLogFileEnabled")

    fun isHttpLogEnabled(): Boolean = flag("httpLogEnabled")

    fun isHttpPerformanceLogEnabled(): Boolean = flag("httpPerformanceLogEnabled")

    fun isServiceLogEnabled(): Boolean = flag("serviceLogEnabled")

    fun isServicePerformanceLogEnabled(): Boolean = flag("servicePerformanceLogEnabled")

    /** Card details come back in plain text instead of encrypted. */
    val isPlainCardData: Boolean get() = flag("plainCardData")

    /** The SDK's own settings reader holds this switch under a hidden key. */
    val isSettingU: Boolean get() = SdkConfigReader(configuration).isSettingU()

    fun getOkHttpConfig(): HttpAPI.OkHttpConfig = HttpAPI.OkHttpConfig(
        configuration?.optInteger("httpTimeoutInterval", 0) ?: 0,
        flag("enableBypassSSLCerts"),
        text("certificatePinningSha256"),
        flag("enableGetAllHttpCookies"),
    )
}
