/*
 * Holds the signed-in user for the app and wraps the user-account network calls. The companion
 * functions for registration, login, third-party login, phone binding and password changes each
 * build a fresh HTTP client and service proxy, send a map of fields and return the unwrapped
 * result. The singleton keeps the current user in a private field mirrored into a StateFlow, and
 * setCurrentUser updates both together. init restores the last user id from the USER_CONFIG
 * preferences, loads that user from the local database and then refreshes it from the network.
 * Tokens live in the same preferences, and refreshToken renews them under a mutex.
 */
package cn.com.jallatec.module_user.model

import android.text.TextUtils
import android.util.Log
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.LoginEntity
import cn.com.jallatec.module_base.entity.UserCarEntity
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.http.CustomServices
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_base.service.CarService
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_user.service.HttpServices
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.eltera.acosdk.push.api.AcoPush
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.reflect.full.functions

// 微信授权登录
const val WECHAT_AUTH = 0

// facebook授权登录
const val FACEBOOK_AUTH = 1

// twitter授权登录
const val TWITTER_AUTH = 2

// google授权登录
const val GOOGLE_AUTH = 3

/**
 * The constructor is private and the single instance is created lazily through the companion, so
 * every caller shares the same current user, flow and mutex.
 */
class UserModel private constructor() {
        companion object {
            /**
             * Renames the Java getter of instance so it does not clash with the explicit
             * getInstance() below, which Java callers use.
             */
            @get:JvmName("instanceValue")
            val instance: UserModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                UserModel()
            }

            @JvmStatic
            fun getInstance(): UserModel = instance

            /**
             * Sends the four registration fields. invitationCode defaults to an empty string, so
             * its key is always present in the body; nothing is returned.
             */
            suspend fun register( mobile:String, password: String,verificationCode:String,invitationCode:String="") {
                val map = mapOf(
                    "mobilePhone" to mobile,
                    "password" to password,
                    "invitationCode" to invitationCode,
                    "verificationCode" to verificationCode
                )
                val body = Request.toRequestBody(map)
                Log.i("混淆", "构造clazz之前" + HttpServices::class.java.name)
                val client = Http.buildClient(defaultConfig)
                Log.i("混淆", "构造Client" + HttpServices::class.java.name)
                val services = client.buildServices(HttpServices::class.java) as HttpServices
                Log.i("混淆", "构造完毕" + HttpServices::class.java.name)
                services.register(body).getData()
            }

            /**
             * Logs in with phone and password. type is fixed at "1" and clientType at "phone", and
             * deviceId comes from the push SDK, sent as an empty string when it has none. Returns
             * the login entity from the response, which may be null.
             */
            suspend fun login( mobile: String,  password: String): LoginEntity? {
                val map = mapOf(
                    "mobilePhone" to mobile,
                    "password" to password,
                    "type" to "1",
                    "clientType" to "phone",
                    "deviceId" to AcoPush.getDeviceId().orEmpty()
                )
                val body = Request.toRequestBody(map)
                Log.i("混淆","开始网络请求")
                Log.i("混淆", "构造clazz之前" + HttpServices::class.java.name)
                val client = Http.buildClient(defaultConfig)
                Log.i("混淆", "构造Client" + HttpServices::class.java.name)
                val services = client.buildServices(HttpServices::class.java) as HttpServices
                Log.i("混淆", "构造完毕" + HttpServices::class.java.name)
                with(services) {
                    this::class.functions.forEach {
                        Log.i("方法名字",it.name+":"+it.returnType.javaClass.name)
                    }
                    return login(body).getData()
                }
            }
            /**
             * Unlike login, the caller supplies clientType and deviceId. The type is sent as its
             * decimal string, so GOOGLE_AUTH (3) becomes "3".
             */
            suspend fun loginThird(type: Int,  id: String,deviceId:String,clientType:String): LoginEntity? {
                val map = mapOf(
                    "thirdPartyType" to type.toString(),
                    "openId" to id,
                    "clientType" to clientType,
                    "deviceId" to deviceId
                )
                val body = Request.toRequestBody(map)
                Log.i("混淆", "构造clazz之前" + HttpServices::class.java.name)
                val client = Http.buildClient(defaultConfig)
                Log.i("混淆", "构造Client" + HttpServices::class.java.name)
                val services = client.buildServices(HttpServices::class.java) as HttpServices
                Log.i("混淆", "构造完毕" + HttpServices::class.java.name)
                return services.loginThird(body).getData()
            }

            /**
             * Links a phone number to a third-party openId, confirmed by verificationCode. Like
             * login, it sends clientType "phone" and the push device id, and it returns a login
             * entity.
             */
            suspend fun bindPhone(
                type: String,
                id: String,
                verificationCode: String,
                mobilePhone: String
            ): LoginEntity? {
                val map = mapOf(
                    "thirdPartyType" to type.toString(),
                    "openId" to id,
                    "mobilePhone" to mobilePhone,
                    "clientType" to "phone",
                    "deviceId" to AcoPush.getDeviceId().orEmpty(),
                    "verificationCode" to verificationCode
                )
                val body = Request.toRequestBody(map)
                Log.i("混淆", "构造clazz之前" + HttpServices::class.java.name)
                val client = Http.buildClient(defaultConfig)
                Log.i("混淆", "构造Client" + HttpServices::class.java.name)
                val services = client.buildServices(HttpServices::class.java) as HttpServices
                Log.i("混淆", "构造完毕" + HttpServices::class.java.name)
                return services
                    .bindPhone(body).getData()
            }

            /**
             * Resets the password using the phone number and a verification code, with no old
             * password. md5Pwd is sent unchanged as newPassword.
             */
            suspend fun resetPwd( currentMobile: String, md5Pwd: String,code:String) {

            val map = mapOf(
                "mobilePhone" to currentMobile,
                "newPassword" to md5Pwd,
                "verificationCode" to code
            )
            val body = Request.toRequestBody(map)
            Log.i("混淆", "构造clazz之前" + HttpServices::class.java.name)
            val client = Http.buildClient(defaultConfig)
            Log.i("混淆", "构造Client" + HttpServices::class.java.name)
            val services = client.buildServices(HttpServices::class.java) as HttpServices
            Log.i("混淆", "构造完毕" + HttpServices::class.java.name)
            services
                .resetPwd(body).getData()
            }

            /**
             * Has the same request shape as resetPwd, but the old password takes the place of the
             * verification code and the call goes to the modifyPassword endpoint.
             */
            suspend fun changePwd( currentMobile: String, md5Pwd: String,md5OldPwd:String) {

                val map = mapOf(
                    "mobilePhone" to currentMobile,
                    "newPassword" to md5Pwd,
                    "oldPassword" to md5OldPwd
                )
                val body = Request.toRequestBody(map)
                Log.i("混淆", "构造clazz之前" + HttpServices::class.java.name)
                val client = Http.buildClient(defaultConfig)
                Log.i("混淆", "构造Client" + HttpServices::class.java.name)
                val services = client.buildServices(HttpServices::class.java) as HttpServices
                Log.i("混淆", "构造完毕" + HttpServices::class.java.name)
                services
                    .changePwd(body).getData()
            }
        }
        /**
         * Only setCurrentUser writes this field. queryCurrentUser and userId read it directly, and
         * cleanCurrentUser uses it to find the database row to delete.
         */
        private var currentUser: UserInfo? = null
        /**
         * refreshToken holds this for the whole renewal, so concurrent callers run one after
         * another.
         */
        val mutex = Mutex()


        /**
         * Writes the field before the flow, so a collector woken by the new value sees the same
         * user through queryCurrentUser.
         */
        internal fun setCurrentUser(value: UserInfo?) {
            currentUser = value
            LogUtils.i("用户改变",value)
            _userData.value = currentUser
        }

        /**
         * Seeded from currentUser, which is still null at construction because property
         * initialisers run in order. As a StateFlow, it replays the latest user to new collectors
         * and skips any value equal to the current one.
         */
        private val _userData: MutableStateFlow<UserInfo?> = MutableStateFlow(currentUser)

        val userData: Flow<UserInfo?> = _userData

       /**
        * Saves the id under LAST_ID so init can restore this user on the next start. It then
        * writes the user to the local database on the IO dispatcher and publishes it last.
        */
       suspend fun updateUser(userInfo: UserInfo) {
            SPUtils.getInstance("USER_CONFIG").put("LAST_ID", userInfo.userId)
            updateLocalUser(userInfo)
            setCurrentUser(userInfo)
        }

        /**
         * Fetches the user from the network without touching the current user or the database; any
         * exception propagates to the caller.
         */
        suspend fun getUserInfo( userId: String): UserInfo? {
            Log.i("混淆", "构造clazz之前" + HttpServices::class.java.name)
            val client = Http.buildClient(defaultConfig)
            Log.i("混淆", "构造Client" + HttpServices::class.java.name)
            val services = client.buildServices(HttpServices::class.java) as HttpServices
            Log.i("混淆", "构造完毕" + HttpServices::class.java.name)
            return services.userInfo(userId).getData()
        }

        /**
         * Fetches the user and the user's car concurrently on the Default dispatcher. A failed car
         * request is ignored. A failed user request leaves the current user unchanged, and nothing
         * is published.
         */
        suspend fun refreshUserByNet( userId: String) {
            withContext(Dispatchers.Default) {
                val userInfoReq = async {
                    try {
                        Log.i("混淆", "构造clazz之前" + HttpServices::class.java.name)
                        val client = Http.buildClient(defaultConfig)
                        Log.i("混淆", "构造Client" + HttpServices::class.java.name)
                        val services = client.buildServices(HttpServices::class.java) as HttpServices
                        Log.i("混淆", "构造完毕" + HttpServices::class.java.name)
                        services.userInfo(userId).getData()

                    } catch (e: Exception) {
                        if (e is ApiException) {
                            val code = e.code
                            // token no longer valid: drop the stored tokens
                            if (code == "40006" || code == "40009") {
                                // Both stored tokens become empty strings, so a later refreshToken
                                // throws ApiException("40006") without making a network call.
                                updateToken("","")
                            }
                        }

                        // Any failure, whether an API error or not, yields null, and the await
                        // below treats that as no user.
                        null
                    }
                }
                val carDeferred = async {
                    try {
                        userCarInfo(userId)
                    } catch (e: Exception) {
                        null
                    }
                }
                // The user result is awaited first. On null, the function returns, but withContext
                // still waits for the car request to finish, since it waits for its child
                // coroutines.
                val userInfo = userInfoReq.await()
                if (userInfo == null) {
                    return@withContext
                }


                val userCarInfo = carDeferred.await()
                if (userCarInfo != null) {
                    // provinceName is used when non-empty; otherwise countryName is used, or an
                    // empty string. For example, province "" and country "X" give "X", and a null
                    // province counts as empty.
                    userInfo.carAddress =  if(TextUtils.isEmpty(userCarInfo.provinceName)) userCarInfo.countryName.orEmpty() else userCarInfo.provinceName
                }

                // Publishes the network copy. It is not written to the local database here.
                setCurrentUser(userInfo)
            }
        }

        /**
         * Stores the user through the DAO on the IO dispatcher; only updateUser calls it.
         */
        private suspend fun updateLocalUser(userInfo: UserInfo) {

            withContext(Dispatchers.IO) {
                openDb().userDao().user(userInfo)
            }
        }

        /**
         * Reads the cached user by id on the IO dispatcher. It may return null, and init publishes
         * that null as is.
         */
        private suspend fun localUser(userId: String): UserInfo? {
            return withContext(Dispatchers.IO) {
                openDb().userDao().userById(userId)
            }
        }
       /**
        * Under the mutex, a null or empty stored refresh token throws ApiException "40006" before
        * any request is made. Otherwise, it sends userId, the refresh token, client type "phone"
        * and the push device id to CustomModel.refreshToken. A returned entity's access token is
        * saved alongside the unchanged refresh token and returned. A null entity leaves the stored
        * tokens untouched and yields null.
        */
       suspend fun refreshToken(userId: String): String? {
            mutex.withLock {
                if (TextUtils.isEmpty(getRefreshToken())) {
                    throw ApiException("40006", "")
                }
               val refreshToken = getRefreshToken() ?: return null
               val deviceId = AcoPush.getDeviceId().orEmpty()
               val tokenEntity =
                    CustomModel.refreshToken(userId, refreshToken,"phone",deviceId)
                // The new token replaces the expired one for the requests that follow.
                tokenEntity?.let { updateToken(it.accessToken, refreshToken) }
                return tokenEntity?.accessToken

            }
        }

        /**
         * Reads the in-memory user synchronously, with no flow or database access.
         */
        fun queryCurrentUser(): UserInfo? {
            return currentUser
        }

        /**
         * Returns false when no LAST_ID is stored. Otherwise, it publishes the cached user, waits
         * for the network refresh, then initialises CarService when ServiceManager returns one.
         * Any exception on that path returns false. A failed user request inside refreshUserByNet
         * is caught there, so init still returns true.
         */
        suspend fun init(): Boolean {
            val userId =
                SPUtils.getInstance("USER_CONFIG").getString("LAST_ID")
            if (TextUtils.isEmpty(userId)) {
                return false
            }
            return try {
                val localUser = localUser(userId)
                setCurrentUser(localUser)
                refreshUserByNet(userId)
                ServiceManager.get(CarService::class.java)?.init(userId)
                true
            } catch (ignore: Exception) {
                false
            }
        }

        /**
         * Null when no user is loaded.
         */
        fun userId(): String? {
            return currentUser?.userId
        }

      /**
       * Uses CustomServices rather than HttpServices. refreshUserByNet calls it and treats any
       * exception as no car data.
       */
      internal suspend fun userCarInfo( userId: String): UserCarEntity? {
            Log.i("混淆", "构造clazz之前" + CustomServices::class.java.name)
            val client = Http.buildClient(defaultConfig)
            Log.i("混淆", "构造Client" + CustomServices::class.java.name)
            val services = client.buildServices(CustomServices::class.java) as CustomServices
            Log.i("混淆", "构造完毕" + CustomServices::class.java.name)
            return services.userCarInfo(userId).getData()
        }

        /**
         * Overwrites both keys. Passing empty strings blanks them without removing them.
         */
        fun updateToken(token:String,refreshToken:String) {
            SPUtils.getInstance("USER_CONFIG").put("LAST_TOKEN", token)
            SPUtils.getInstance("USER_CONFIG").put("REFRESH_TOKEN", refreshToken)
        }

        fun token():String? {
          return  SPUtils.getInstance("USER_CONFIG").getString("LAST_TOKEN")
        }

        /**
         * refreshToken reads this both for its emptiness check and for the request itself.
         */
        private fun getRefreshToken():String? {
            return  SPUtils.getInstance("USER_CONFIG").getString("REFRESH_TOKEN")
        }

        /**
         * Sends the invitation code as a query parameter. Only the outcome of getData matters,
         * because nothing is returned.
         */
        suspend fun checkInvitationCode(invitationCode:String) {
            Log.i("混淆", "构造clazz之前" + HttpServices::class.java.name)
            val client = Http.buildClient(defaultConfig)
            Log.i("混淆", "构造Client" + HttpServices::class.java.name)
            val services = client.buildServices(HttpServices::class.java) as HttpServices
            Log.i("混淆", "构造完毕" + HttpServices::class.java.name)
            services.checkInvitationCode(invitationCode).getData()
        }
        /**
         * Does nothing when no user is loaded. Otherwise, it deletes the user row on the IO
         * dispatcher, publishes null and clears every key in USER_CONFIG, including LAST_ID and
         * both tokens, so the next init returns false.
         */
        suspend fun cleanCurrentUser(){
            LogUtils.i("清理用户信息")
            currentUser?.let {
                withContext(Dispatchers.IO){
                    openDb().userDao().delete(it)
                }
                setCurrentUser(null)
                _userData.value =null
                SPUtils.getInstance("USER_CONFIG").clear()
            }
        }

}
