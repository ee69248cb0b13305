/*
 * Holds process-wide SDK state: the application, config, current environment, network api and the
 * optional vehicle-control and wallet services. init must run first, since it sets the
 * application, config and api that the other members read. setAtlasEnv and both setConfig
 * overloads reset the api so it picks up the change. Services can be attached through the
 * SdkCapability passed to init's callback or through the top-level add methods.
 */
package cn.com.jallatec.core

import android.app.Application
import android.util.Log
import cn.com.jallatec.core.network.AtlasApi
import cn.com.jallatec.core.push.Push
import cn.com.jallatec.core.service.IRVCService
import cn.com.jallatec.core.service.IWalletService
import cn.com.jallatec.core.web.core.WebViewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AtlasCore {
    lateinit var api: AtlasApi
    internal lateinit var config: Config
    private lateinit var mApplication: Application
    lateinit var remoteVehicleController: IRVCService
    lateinit var walletManager: IWalletService

    var currentEnv:AtlasEnv=AtlasEnv.Prod
    fun getApplication(): Application = mApplication
    fun isProdEnv()=currentEnv == AtlasEnv.Prod

    suspend fun init(
        application: Application, config: Config? = null,
        sdkCapability: ((SdkCapability) -> Unit)? = null,
        env: AtlasEnv = AtlasEnv.Prod,
        pushServiceListener: ((Push.PushServiceListener)->Unit)?=null
    ) {
        mApplication = application
        // The capability callback runs before config, environment and api are assigned.
        sdkCapability?.let {
            it(SdkCapability())
        }
        AtlasCore.config = config ?: Config()
        currentEnv = env
        api = AtlasApi.getInstance()
        // Push setup runs on the Default dispatcher, and any failure is logged and swallowed so
        // init still goes on to WebView setup.
        withContext(Dispatchers.Default) {
            try {
                Push.init(mApplication,pushServiceListener)
                Push.setAlias("")
            } catch (e: Throwable) {
                Log.d("AAA",e.localizedMessage)
            }
        }

        withContext(Dispatchers.Main) {
          WebViewManager.init(application)
        }
    }

    fun addRemoteVehicleController(rvcService: IRVCService) {
        this.remoteVehicleController = rvcService
    }

    suspend fun addWalletManager(walletService: IWalletService) {
        this.walletManager = walletService
        this.walletManager.init()
    }

    fun setAtlasEnv(env: AtlasEnv) {
        // The api is reset only when the environment actually changes.
        if (currentEnv != env) {
            currentEnv = env
            AtlasCore.api.reset()
        }

    }

    fun setConfig(block:(Config)->Unit){
        block(AtlasCore.config)
        AtlasCore.api.reset()
    }

    fun setConfig(config: Config) {
        AtlasCore.config = config
        AtlasCore.api.reset()
    }

    /**
     * Checks that both the controller and the api are assigned, without throwing on an unset
     * lateinit.
     */
    fun isRVCReady() = ::remoteVehicleController.isInitialized && ::api.isInitialized

    class SdkCapability {
        fun addRemoteVehicleController(rvcService: IRVCService) {
            remoteVehicleController = rvcService
        }

        fun addWalletManager(walletService: IWalletService) {
            walletManager = walletService
            // Unlike the suspend addWalletManager, this starts init in a new main-thread scope and
            // returns without waiting.
            MainScope().launch {
                walletManager.init()
            }
        }
    }
}
