/*
 * Keeps app-wide session state in one lazily built instance: the login-status counter, the push
 * device id, a settings LiveData and the current VIN and feedback text. User data, tokens and
 * cleanup are delegated to services fetched from ServiceManager, and each lookup may return null,
 * which skips that call. The login status runs through a small state machine driven by nextStatus,
 * setupLoginStatus and isLogin. out advances the status and then clears the wallet, vehicle, mall,
 * server and user state in that order. refreshUser reloads the user first and then the config for
 * that user.
 */
package cn.com.jallatec.module_base.app

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.entity.SettingsConfig
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.http.CustomServices
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_base.service.MallService
import cn.com.jallatec.module_base.service.UserService
import cn.com.jallatec.module_base.service.WalletService
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.youth.banner.util.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

class AppViewStore private constructor() {
    companion object {
        /**
         * The JvmName stops this getter's Java name from clashing with the explicit getInstance()
         * below.
         */
        @get:JvmName("instanceValue")
        val instance: AppViewStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppViewStore()

        }

        @JvmStatic
        fun getInstance(): AppViewStore = instance

        const val isProd = true

        /**
         * nextStatus moves these states 0→1→2→3→2, so after the first login the status alternates
         * between IS_LOG_OUT and IS_RE_LOGGED_IN.
         */
        const val NOT_LOGGED_IN = 0 //未登录
        const val IS_LOGGED_IN = 1 //登录
        const val IS_LOG_OUT = 2 //退出
        const val IS_RE_LOGGED_IN = 3 //重新登录/登录
    }

    var currentVin: String? = null

    /**
     * App 反馈内容
     */
    var feedbackText: String = ""


    suspend fun init() {
        //设置用户信息
        ServiceManager.get(UserService::class.java)?.init()
        // deviceId stays an empty string until this 8-second delay ends, and a null push id also
        // leaves it empty.
        delay(8000)
        deviceId = AcoPush.getDeviceId() ?: ""
    }

    //设备ID
    var deviceId: String = ""

    //用户状态
    @Volatile
    var userLoginStatus = NOT_LOGGED_IN

    private val _appConfigData: MutableLiveData<SettingsConfig> = MutableLiveData()

    val configData: MutableLiveData<SettingsConfig>
        get() = _appConfigData

    val liveUser: Flow<UserInfo?>? by lazy {
        ServiceManager.get(UserService::class.java)?.liveUser()
    }

    /**
     * Only NOT_LOGGED_IN moves, to IS_LOGGED_IN. Every other state is left as it is.
     */
    fun setupLoginStatus() {
        if (userLoginStatus == NOT_LOGGED_IN) {
            userLoginStatus++
        }
    }

    /**
     * Values outside 0..3 match no branch and stay unchanged.
     */
    fun nextStatus() {
        when (userLoginStatus) {
            NOT_LOGGED_IN -> userLoginStatus++
            IS_LOGGED_IN -> userLoginStatus = IS_LOG_OUT
            IS_LOG_OUT -> userLoginStatus++
            IS_RE_LOGGED_IN -> userLoginStatus = IS_LOG_OUT
        }
    }

    /**
     * Status advances before cleanup, so it changes even when a later step throws. A throw in the
     * wallet, vehicle or mall step is caught so cleanCurrentUser still runs.
     */
    suspend fun out() {
        try {
            nextStatus()
            LogUtils.i("清理用户信息")
            try {
                ServiceManager.get(WalletService::class.java)?.logOut()
                AcoMobileSdk.load(IRemoteVehicleControlService::class.java).reset()
                ServiceManager.get(MallService::class.java)?.clear()
            } catch (e: Exception) {
                Log.w("AppViewStore", "logout cleanup step failed", e)
            }
            // Builds a fresh HTTP client to call the server logout. Its failure is swallowed, so
            // the local user cleanup below still runs.
            try{
                Log.i("混淆","构造clazz之前"+CustomServices::class.java.name)
                val client = Http.buildClient(defaultConfig)
                Log.i("混淆","构造Client"+CustomServices::class.java.name)
                val service = client.buildServices(CustomServices::class.java) as CustomServices
                Log.i("混淆","构造完毕"+CustomServices::class.java.name)
                service.logOut()
            }catch (e:Exception){

            }
            ServiceManager.get(UserService::class.java)?.cleanCurrentUser()
        } catch (_: Exception) {

        }
    }

    suspend fun refreshConfig(userId: String) {
        val refreshConfig = CustomModel.refreshConfig(userId)
        // LiveData's setValue is main-thread only, so the calling coroutine must be on the main
        // thread here.
        _appConfigData.value = refreshConfig
    }

    suspend fun refreshUser() {
        try {
            // With no user or no userId this returns quietly. The config is refreshed only after
            // the user refresh returns, and any exception stops both silently.
            val user = currentUser() ?: return
            val userId = user.userId ?: return
            ServiceManager.get(UserService::class.java)?.refreshUser(userId)
            refreshConfig(userId)
        } catch (_: Exception) {

        }
    }

    fun currentUser(): UserInfo? {
        return ServiceManager.get(UserService::class.java)?.currentUser()
    }

    /**
     * The JvmName avoids a JVM signature clash between this getter and the isLogin() function.
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean get() = isLogin()

    /**
     * With token "abc" and userId "42" at status 0, this returns true and the status becomes 1. An
     * empty token returns false and leaves the status unchanged.
     */
    fun isLogin(): Boolean {
        val token: String? = ServiceManager.get(UserService::class.java)?.token()
        if (!TextUtils.isEmpty(token)) {
            // A token with a userId counts as logged in and moves NOT_LOGGED_IN one
            // step forward.
            val isLogin =
                !(TextUtils.isEmpty(ServiceManager.get(UserService::class.java)?.currentUser()?.userId))
            if (isLogin && userLoginStatus == NOT_LOGGED_IN) {
                nextStatus()
            }
            return isLogin
        }
        return false
    }

    fun token(): String? {
        return ServiceManager.get(UserService::class.java)?.token()
    }

}
