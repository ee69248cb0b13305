/*
 * Builds the shared SDK plumbing and holds it in global properties. It loads a configuration file
 * from the app's raw resources and wraps it in SessionInfo, then configures Android logging and
 * stacks an HTTP layer and a service layer on top. init picks one of two wiring paths through
 * isEnvironmentMatch. One path honours the debug-mode switch and uses the default HTTP handler
 * with payload-token services; the other uses OkHttp settings with online-token services. Each
 * step feeds the next: settings must exist before the flags, headers and OkHttp config are read,
 * the loggers go into HttpAPI and ServiceAPI, and httpHandler goes into ServiceAPI. Every property
 * stays null until init assigns it.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import java.util.HashMap
import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI
import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil
import my.com.elnefen.SSMobileAndroidUtilEngine.logging.AndroidLoggerFactory
import my.com.elnefen.SSMobileHttpEngine.HttpAPI
import my.com.elnefen.SSMobileHttpEngine.integration.HttpHandler
import my.com.elnefen.SSMobileHttpEngine.integration.HttpHandlerType
import my.com.elnefen.SSMobileServiceEngine.ServiceAPI
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandler
import my.com.elnefen.SSMobileServiceEngine.integration.ServiceHandlerType
import my.com.elnefen.SSMobileUtilEngine.common.DeviceUtil
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.AutoPayModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletActionModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletHomeSummaryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangeMobileNumberModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangePasswordModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.InitModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LogoutModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantListModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OccupationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ReferralModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.SyncDataModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UserProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.configuration.Configuration
import my.com.elnefen.configuration.ConfigurationFactory
import my.com.elnefen.configuration.ConfigurationTarget

import org.junit.Assert

/**
 * As a Kotlin object, all state here is process-wide, and every property can only be assigned from
 * inside this object.
 */
object WalletCoreInitializer {

    /**
     * Renaming the generated getter to contextValue frees the JVM name getContext for the explicit
     * function below; otherwise the two would clash on the same signature. The same pattern is
     * used for settings, configuration, coreLogger and serviceHandler.
     */
    @get:JvmName("contextValue")
    @JvmStatic
    var context: Context? = null
        /**
         * Only init assigns it, as its very first step, so it holds the context even if
         * configuration loading then fails.
         */
        private set

    @JvmStatic
    fun getContext(): Context? = context
    @get:JvmName("settingsValue")
    @JvmStatic
    var settings: SessionInfo? = null
        private set

    @JvmStatic
    fun getSettings(): SessionInfo? = settings
    @get:JvmName("configurationValue")
    @JvmStatic
    var configuration: Configuration? = null
        private set

    @JvmStatic
    fun getConfiguration(): Configuration? = configuration
    @get:JvmName("coreLoggerValue")
    @JvmStatic
    var coreLogger: Logger? = null
        private set

    @JvmStatic
    fun getCoreLogger(): Logger? = coreLogger
    var performanceLogger: Logger? = null
        private set
    @JvmStatic
    var httpHandler: HttpHandler? = null
        private set
    @get:JvmName("serviceHandlerValue")
    @JvmStatic
    var serviceHandler: ServiceHandler? = null
        private set

    @JvmStatic
    fun getServiceHandler(): ServiceHandler? = serviceHandler
    /**
     * The SDK core logger, under the name the SDK's callers use.
     */
    @JvmStatic
    fun getLogger(): Logger? = coreLogger

    /**
     * Read only by init, and only in the environment-match branch when settings report debug-mode
     * control. setDebugMode must therefore be called before init for the value to change any
     * logging flag.
     */
    private var debugMode = false

    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        debugMode = enabled
    }

    @JvmStatic
    fun init(context: Context, target: ConfigurationTarget) {
        WalletCoreInitializer.context = context
        if (isEnvironmentMatch) {
            try {
                // Concatenating with a string literal yields a String whatever the factory's
                // declared return type. The name is then looked up as a resource identifier in
                // this app's package and opened as a raw stream.
                val fileName = "" + ConfigurationFactory.getConfigurationFileName(target)
                configuration = ConfigurationFactory.get(
                    target,
                    context.resources.openRawResource(
                        context.resources.getIdentifier(fileName, StringDecoder.copyValueOf("", 57), context.packageName)
                    )
                )
                settings = SessionInfo(configuration)
            } catch (e: Exception) {
                // assertNull fails whenever its object is non-null, and a caught exception always
                // is. Any load failure is therefore rethrown as an AssertionError carrying the
                // original message, so the settings!! reads below only run once settings has been
                // assigned.
                Assert.assertNull(e.message, e)
            }
            // When the configuration allows it, debug mode gates the logging flags
            val debugModeControlled = settings!!.isDebugModeControlled()
            // Example with debug-mode control on and setDebugMode(false): logEnabled,
            // coreLogEnabled and performanceLogEnabled are all false whatever the configuration
            // says. With setDebugMode(true), logEnabled becomes true and the core and performance
            // flags take their configured values. The three file flags come straight from settings
            // either way.
            val logEnabled = if (debugModeControlled) debugMode else settings!!.isLogEnabled()
            val logFileEnabled = settings!!.isLogFileEnabled()
            val coreLogEnabled =
                if (debugModeControlled) debugMode && settings!!.isCoreLogEnabled() else settings!!.isCoreLogEnabled()
            val coreLogFileEnabled = settings!!.isCoreLogFileEnabled()
            val performanceLogEnabled =
                if (debugModeControlled) debugMode && settings!!.isPerformanceLogEnabled() else settings!!.isPerformanceLogEnabled()
            val performanceLogFileEnabled = settings!!.isPerformanceLogFileEnabled()
            // Configures Android logging from the six flags and the configured log option before
            // any logger is requested below. The trailing 60000L and 0 are the same in both
            // branches.
            AndroidUtilAPI.init(context, logEnabled, logFileEnabled, coreLogEnabled, coreLogFileEnabled, performanceLogEnabled, performanceLogFileEnabled, settings!!.getLogOption(), 60000L, 0)
            coreLogger = AndroidLoggerFactory.getCoreLogger(StringDecoder.copyValueOf("", 64))
            performanceLogger = AndroidLoggerFactory.getPerformanceLogger(StringDecoder.copyValueOf("", 90))
            // On this path the handler type is the default one, and null stands in the OkHttp
            // configuration slot.
            val httpAPI = HttpAPI(coreLogger, performanceLogger, HttpHandlerType.HttpHandlerTypeDefault, settings!!.isHttpLogEnabled(), settings!!.isHttpPerformanceLogEnabled(), null)
            httpHandler = HttpHandler.init(httpAPI)
            // The DeviceUtil lambda runs the reachability check each time it is invoked rather
            // than once here. buildHeaders reads settings, so this line depends on settings having
            // been assigned above.
            val serviceAPI = ServiceAPI(coreLogger, performanceLogger, httpHandler, DeviceUtil { AndroidDeviceUtil.checkNetworkReachability() }, settings!!.isServiceLogEnabled(), settings!!.isServicePerformanceLogEnabled(), buildModelDaoMap(), MessageDAO::class.java, buildHeaders())
            // Payload-token-based services on this path; both branches share the secure random
            // instance from CryptoUtil.
            serviceHandler = ServiceHandler.init(serviceAPI, ServiceHandlerType.ServiceHandlerTypePayloadTokenBased, CryptoUtil.SecureUtil.sharedSecureRandom())
        } else {
            // Same resource loading and failure handling as the other branch; none of the
            // debug-mode gating follows.
            try {
                val configurationFileName = ConfigurationFactory.getConfigurationFileName(target)
                configuration = ConfigurationFactory.get(
                    target,
                    context.resources.openRawResource(
                        context.resources.getIdentifier(configurationFileName, StringDecoder.copyValueOf("", 113), context.packageName)
                    )
                )
                settings = SessionInfo(configuration)
            } catch (e: Exception) {
                Assert.assertNull(e.message, e)
            }
            // Every logging flag comes straight from settings here, and debugMode is never
            // consulted.
            val logEnabled = settings!!.isLogEnabled()
            val logFileEnabled = settings!!.isLogFileEnabled()
            val coreLogEnabled = settings!!.isCoreLogEnabled()
            val coreLogFileEnabled = settings!!.isCoreLogFileEnabled()
            val performanceLogEnabled = settings!!.isPerformanceLogEnabled()
            val performanceLogFileEnabled = settings!!.isPerformanceLogFileEnabled()
            AndroidUtilAPI.init(context, logEnabled, logFileEnabled, coreLogEnabled, coreLogFileEnabled, performanceLogEnabled, performanceLogFileEnabled, settings!!.getLogOption(), 60000L, 0)
            coreLogger = AndroidLoggerFactory.getCoreLogger(StringDecoder.copyValueOf("", 103))
            performanceLogger = AndroidLoggerFactory.getPerformanceLogger(StringDecoder.copyValueOf("", 65))
            // Unlike the other branch, this one uses the OkHttp handler type with its
            // configuration taken from settings.
            val httpAPI = HttpAPI(coreLogger, performanceLogger, HttpHandlerType.HttpHandlerTypeOKHttp, settings!!.isHttpLogEnabled(), settings!!.isHttpPerformanceLogEnabled(), settings!!.getOkHttpConfig())
            httpHandler = HttpHandler.init(httpAPI)
            val serviceAPI = ServiceAPI(coreLogger, performanceLogger, httpHandler, DeviceUtil { AndroidDeviceUtil.checkNetworkReachability() }, settings!!.isServiceLogEnabled(), settings!!.isServicePerformanceLogEnabled(), buildModelDaoMap(), MessageDAO::class.java, buildHeaders())
            // Online-token-based services, in contrast with the payload-token type of the other
            // branch.
            serviceHandler = ServiceHandler.init(serviceAPI, ServiceHandlerType.ServiceHandlerTypeOnlineTokenBased, CryptoUtil.SecureUtil.sharedSecureRandom())
        }
    }

    /**
     * Compares two decoded constants, ignoring case. It takes nothing from init's arguments, yet
     * its result alone chooses which wiring init performs.
     */
    @JvmStatic
    val isEnvironmentMatch: Boolean
        get() {
            return StringDecoder.copyValueOf("", 42).equals(StringDecoder.copyValueOf("", 43), ignoreCase = true)
        }

    /**
     * Builds the one-entry header map passed to ServiceAPI. It reads settings!!, so it must only
     * run after init has assigned settings. The return type is nullable, but a map is always
     * returned.
     */
    private fun buildHeaders(): HashMap<String, String>? {
        val headers = HashMap<String, String>()
        headers[StringDecoder.copyValueOf("", 8)] = settings!!.getServiceHeaderValue()
        return headers
    }

    /**
     * Maps each ModelType's toString() to the DAO class handed to ServiceAPI, 28 entries in all. A
     * model type left out here has no DAO in the map, and a repeated key would keep only the later
     * class. The return type is nullable, but this never returns null.
     */
    private fun buildModelDaoMap(): HashMap<String, Class<out BaseModelDAO>>? {
        val modelDaos = HashMap<String, Class<out BaseModelDAO>>()
        modelDaos[CoreServiceRegistry.ModelType.InitModel.toString()] = InitModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.LoginModel.toString()] = LoginModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.RegisterModel.toString()] = RegisterModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.OtpModel.toString()] = OtpModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.WalletCardModel.toString()] = WalletCardModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.SpendingModel.toString()] = SpendingModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.TopUpModel.toString()] = TopUpModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.WithdrawalModel.toString()] = WithdrawalModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.TransactionHistoryModel.toString()] =
            TransactionHistoryModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.UpdateProfileModel.toString()] = UpdateProfileModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.ChangeMobileNumberModel.toString()] =
            ChangeMobileNumberModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.ChangePasswordModel.toString()] = ChangePasswordModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.LogoutModel.toString()] = LogoutModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.MerchantModel.toString()] = MerchantModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.MerchantListModel.toString()] = MerchantListModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.DirectSpendingModel.toString()] =
            DirectSpendingModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.BindCardModel.toString()] =
            BindCardModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.WalletTransferModel.toString()] = WalletTransferModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.PreAuthModel.toString()] = PreAuthModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.WalletActionModel.toString()] = WalletActionModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.UserProfileModel.toString()] = UserProfileModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.WalletHomeSummaryModel.toString()] = WalletHomeSummaryModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.SyncDataModel.toString()] = SyncDataModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.NotificationModel.toString()] = NotificationModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.ReferralModel.toString()] = ReferralModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.AutoPayModel.toString()] = AutoPayModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.OccupationModel.toString()] = OccupationModelDAO::class.java
        modelDaos[CoreServiceRegistry.ModelType.DuitNowTransferModel.toString()] =
            DuitNowTransferModelDAO::class.java
        return modelDaos
    }
}
