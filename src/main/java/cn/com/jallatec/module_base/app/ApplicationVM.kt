package cn.com.jallatec.module_base.app

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.wallet.WalletManager
import cn.com.jallatec.core.AtlasEnv
import cn.com.jallatec.core.Constants
import cn.com.jallatec.core.HttpConfig
import cn.com.jallatec.lib_http.config.Config
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_share_link.core.WAXAPPKEY
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.api.Header
import cn.com.jallatec.module_base.api.HeaderInterceptor
import cn.com.jallatec.module_base.api.TokenRefreshInterceptor
import cn.com.jallatec.module_base.api.BigDecimalAdapter
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.PushMessageCenter
import cn.com.jallatec.module_base.util.parseRouterPath
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.eltera.acosdk.common.AcoEnv
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.AcoMobileSdkConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The application's view model: app-wide start work and the state that screens of different
 * modules hand to each other (the widget's control command, the mall tab to open).
 */
class ApplicationVM(application: Application) : BaseAppVM(application) {

    /** The index of the control command a widget asked for; the car screen receives it once. */
    val widgetControl = Channel<Int>(Channel.CONFLATED)

    private val _mallTypeTitle = MutableSharedFlow<String>(replay = 1)

    /** The title of the mall tab to show when the mall home opens. */
    val mallTypeTitle = _mallTypeTitle.asSharedFlow()

    fun init() {
        val application = getApplication<Application>()
        AcoMobileSdk.init(
            application,
            when (AtlasCore.currentEnv) {
                AtlasEnv.Dev -> AcoEnv.DEV
                AtlasEnv.TEST -> AcoEnv.UAT
                AtlasEnv.Prod -> AcoEnv.PROD
            },
            AcoMobileSdkConfig(
                appId = "acotech",
                appName = "Atlas Auto",
                appSecret = "YOUR_APPSECRET",
                equipmentType = "Atlas_Auto",
                mqPassword = "YOUR_MQ_PASSWORD",
                userToken = AppViewStore.instance.token(),
                clientId = "atlas_auto_android"
            )
        )
        HereEngine.init(application)
        // Third-party sign-in and sharing (Google, Facebook, Twitter, WeChat).
        ShareCore.get().init(application, WAXAPPKEY, "YOUR_FIREBASE_ID", "YOUR_CHANNEL", "YOUR_PUSH_SECRET")
        // The vehicle SDK's in-app pushes (AppPushReceiver): a reminder whose route is the MQI page
        // opens the MQI dialog over the screen in front.
        PushMessageCenter.message.onEach { message ->
            val notification = message.notification ?: return@onEach
            val path = bundleOf(
                "messageSubcategory" to message.messageSubcategory,
                "content" to message.content
            ).parseRouterPath()
            if (path == "/car/mqi") {
                (ActivityUtils.getTopActivity() as? BaseActivity<*>)?.showMqiDialog(notification.title, notification.body)
            }
        }.launchIn(viewModelScope)
        viewModelScope.launch {
            // The core's own client gets the app's headers with the user's token and token refresh.
            // The wallet registers itself at the start (AtlasCore.SdkCapability), as the core provides.
            AtlasCore.init(application, cn.com.jallatec.core.Config(HttpConfig(interceptors = appInterceptors())),
                sdkCapability = { it.addWalletManager(WalletManager(application)) })
            AppViewStore.instance.init()
        }
    }

    suspend fun updateWidgetControlIndex(index: Int) {
        widgetControl.send(index)
    }

    suspend fun updateSelectedMallType(title: String) {
        _mallTypeTitle.emit(title)
    }

    companion object {
        /** The base URL of the app's member, vehicle and content services, as ChangeIpActivity stores it. */
        const val DEFAULT_BASE_URL = "https://app.service.example:8443/"

        /** The app's headers with the user's token, then token refresh: for every client of its services. */
        fun appInterceptors() = listOf(HeaderInterceptor(Header.buildHeader()), TokenRefreshInterceptor())

        /**
         * The config of the app's own services: the local server's URL when one is set, else the
         * base URL stored under "baseUrl"; the app's
         * headers with the user's token, token refresh, and Moshi.
         */
        fun buildDefaultConfig(): Config {
            val config = Config()
            val okHttpConfig = Config.OkHttpConfig()
            okHttpConfig.appContext = MyContext.context()
            okHttpConfig.interceptors.addAll(appInterceptors())
            config.okHttpConfig = okHttpConfig
            val retrofitConfig = Config.RetrofitConfig(
                Constants.localServer() ?: SPUtils.getInstance().getString("baseUrl", DEFAULT_BASE_URL)
            )
            val moshi = Moshi.Builder()
                .add(BigDecimalAdapter())
                .addLast(KotlinJsonAdapterFactory())
                .build()
            retrofitConfig.converterFactors.add(MoshiConverterFactory.create(moshi))
            config.retrofitConfig = retrofitConfig
            return config
        }
    }
}
