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
    var logger: Logger? = null
        private set
    var appContext: Context? = null

    @JvmStatic
    fun initialize(vo: SSConfigVO) {
        try {
            WalletCoreInitializer.setDebugMode(vo.isEnableLogging)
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
            ConfigLoader.setReady(vo.isLegacyMode)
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
