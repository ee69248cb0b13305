/*
 * Holds process-wide SDK state: the configuration reader, the logger and the application context.
 * Each stays null until initialize runs. initialize sets debug mode, configures
 * ConfigurationHolder, builds a ConfigReader from the result, creates a logger, stores the context
 * and marks ConfigLoader ready. The static getters expose these values to Java callers.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI
import my.com.elnefen.SSMobileAndroidUtilEngine.logging.AndroidLoggerFactory
import my.com.elnefen.SSMobileAndroidUtilEngine.logging.AndroidLoggerType
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletSDK.vo.SSConfigVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.configuration.ConfigurationTarget

object SdkRuntime {
    var sessionManager: ConfigReader? = null
        private set
    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getLogger below.
     */
    @get:JvmName("currentLogger")
    var logger: Logger? = null
        private set
    /**
     * Renamed for the same reason as the logger getter. Unlike the other fields, its setter stays
     * public.
     */
    @get:JvmName("currentAppContext")
    var appContext: Context? = null

    /** The log handler the SDK code writes through; the same logger under its other name. */
    val logHandler: Logger?
        get() = logger

    @JvmStatic
    fun getLogger(): Logger? = logger

    @JvmStatic
    fun getAppContext(): Context? = appContext

    @JvmStatic
    fun getContext(): Context? = appContext

    @JvmStatic
    fun initialize(vo: SSConfigVO) {
        try {
            WalletCoreInitializer.setDebugMode(vo.isEnableLogging)
            // The configuration must be applied first, because the ConfigReader below reads
            // ConfigurationHolder.instance.configuration.
            ConfigurationHolder.instance.configure(
                vo.applicationContext,
                ConfigurationTarget.valueOf(StringDecoder.copyValueOf("", 46))
            )
            sessionManager =
                ConfigReader(ConfigurationHolder.instance.configuration)
            logger = AndroidLoggerFactory.getLogger(
                StringDecoder.copyValueOf("", 47),
                AndroidLoggerType.NormalLogger
            )
            appContext = vo.applicationContext
            // ConfigLoader is marked ready only after the context and logger are stored. An
            // SdkRuntimeException in any earlier step is swallowed, and the fields after that step
            // keep their previous values.
            ConfigLoader.setReady(vo.isLegacyMode)
            // The three warning lines, the last being the library version, are written only when
            // the logger has warning level enabled.
            if (logger?.isWarningEnabled == true) {
                logger?.warning(StringDecoder.copyValueOf("", 33))
                logger?.warning(StringDecoder.copyValueOf("", 88))
                logger?.warning("" + AndroidUtilAPI.getLibraryVersion())
            }
        } catch (e: SdkRuntimeException) {
        }
    }

    @JvmStatic
    fun flush() {
    }

    @JvmStatic
    fun reset() {
    }

    @JvmStatic
    fun release() {
    }
}
