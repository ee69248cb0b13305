/*
 * Handles phone login, third-party login with phone binding, registration, password reset and
 * change, verification codes and calendar sync, passing network work to UserModel and CustomModel.
 * Results reach the UI as Int values on operateState: either the companion's success constants or
 * selected server error codes converted to numbers. Every successful login path goes through
 * handlerLogin, which stores the token, loads the user record, saves it and prepares cars, then
 * emits LOGIN_SUCCESS. Passwords are MD5-hashed into lowercase hex before they are sent or stored
 * locally.
 */
package cn.com.jallatec.module_user.ui

import androidx.lifecycle.viewModelScope

import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_share_link.core.WechatAuthBean
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.entity.LoginEntity
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_user.model.UserModel

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush

import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AccountViewModel : BaseViewModel() {
    companion object {
        const val LOGIN_SUCCESS = 1
        const val REGISTER_SUCCESS = 2
        const val CHECK_CODE_SUCCESS = 3
        const val ACCOUNT_EXIST = 4
        const val ACCOUNT_NOT_EXIST = 5
        const val RESET_PWD_SUCCESS = 6
        const val PWD_NO_RULE = 9 //密码不符合规则
        /**
         * These three values equal the server codes that login and changePwd emit through
         * e.code.toInt(), so a collector comparing against them only matches while the numbers
         * stay identical.
         */
        const val PWD_ERROR_MANY = 7185 //密码错误很多次
        const val PWD_ERROR_TIME_ONE = 7191
        const val PWD_ERROR_TIME_TWO = 7192
        const val BIND_PHONE = 8            //未绑定手机号
    }

    /**
     * Created with default settings, so there is no replay: an emit made while nothing collects is
     * dropped, and a late subscriber never sees it.
     */
    internal val _operateState by lazy { MutableSharedFlow<Int>() }

    val operateState: Flow<Int> = _operateState

    private val userModel by lazy {
        UserModel.getInstance()
    }

    fun login(mobilePhone: String, pwd: String): Job {
        // The hash is computed before launching, so the coroutine only ever holds the hashed
        // password.
        val md5Pwd = EncryptUtils.encryptMD5ToString(pwd).lowercase()
        return launch({
            loginJob(mobilePhone, md5Pwd)
        }, error = { e ->
            insertEvent(buildEvent("Click_Login", mutableMapOf("loginType" to "0", "loginSuccess" to "0")))
            when (e) {
                is ApiException -> {
                    // Only codes 7191, 7185 and 7192 are forwarded to the UI and reported as
                    // handled with true; every other ApiException and any other exception returns
                    // false.
                    when (e.code) {
                        "7191", "7185", "7192" -> {
                            _operateState.emit(e.code.toInt())
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                else -> false
            }

        })
    }

    /**
     * Token storage happens before the userId check, so a response without a userId, or one whose
     * user lookup returns null, leaves the token saved but emits nothing. The md5Pwd parameter
     * defaults to empty for third-party logins.
     */
    internal suspend fun handlerLogin(loginData: LoginEntity?, md5Pwd: String = "") {
        loginData?.run {
            accessToken?.let { token ->
                UserModel.getInstance().updateToken(
                    token = token,
                    refreshToken = refreshToken
                )
                AcoMobileSdk.setUserToken(token)
            }
        }
        loginData ?: return
        loginData.userId?.let {
            val userInfo = userModel.getUserInfo(it) ?: return@let
            userInfo.md5Pwd = md5Pwd
            // Both tasks run concurrently. awaitAll rethrows the first failure, and in that case
            // LOGIN_SUCCESS is never emitted.
            awaitAll(async { saveLoginUser(userInfo) }, async { initCarForUser(userInfo) })
            _operateState.emit(LOGIN_SUCCESS)
        }
    }

    /**
     * 检查邀请码
     */
    suspend fun checkInvitationCode(code: String) {
        // Any exception from the model goes straight to the caller.
        userModel.checkInvitationCode(code)
    }

    suspend fun loginThird(type: Int, id: String) {
        try {
            // A null push device id is sent as an empty string.
            val pushSdkId = AcoPush.getDeviceId() ?: ""
            handlerLogin(UserModel.loginThird(type, id, pushSdkId, "phone"))
            // Types 0 to 3 are recorded as loginType 1 to 4. For example, type 2 logs loginType
            // "3". Any other type logs no event.
            when (type) {
                0 -> {
                    insertEvent(buildEvent("Click_Login", mutableMapOf("loginType" to "1", "loginSuccess" to "1")))
                }

                1 -> {
                    insertEvent(buildEvent("Click_Login", mutableMapOf("loginType" to "2", "loginSuccess" to "1")))
                }

                2 -> {
                    insertEvent(buildEvent("Click_Login", mutableMapOf("loginType" to "3", "loginSuccess" to "1")))
                }

                3 -> {
                    insertEvent(buildEvent("Click_Login", mutableMapOf("loginType" to "4", "loginSuccess" to "1")))
                }
            }

        } catch (e: ApiException) {
            // Code 7090 becomes BIND_PHONE so the UI can ask for a phone number. Every other
            // ApiException is rethrown.
            if (e.code == "7090") {
                //未绑定手机号
                _operateState.emit(BIND_PHONE)
            } else throw e
        }
    }

    suspend fun bindPhone(type: String, id: String, phone: String, code: String) {
        // A successful bind produces a login response and goes through the same handlerLogin path.
        handlerLogin(UserModel.bindPhone(type, id, code, phone))
    }

    /**
     * 检查是否存在账号
     */
    private suspend fun checkAccountExit(mobilePhone: String): Boolean =
        CustomModel.checkAccountExit(mobilePhone)


    var currentMobile = ""

    /**
     * 获取验证码
     */
    fun getCode(mobilePhone: String, purpose: String) {
        launch({
            getCodeRequest(mobilePhone, purpose)
        }, error = {
            handleGetCodeError(it, purpose)
        })
    }


    /**
     * This uses viewModelScope directly rather than the base launch helper, so no error callback
     * is attached here.
     */
    fun getCodeV2(mobilePhone: String, purpose: String, deviceId: String, graphicalCode: String) =
        viewModelScope.launch {
            requestCodeV2(this, mobilePhone, purpose, deviceId, graphicalCode)
        }

    /**
     * 校验验证码
     */
    fun checkCode(code: String, mobile: String, type: String) {
        launch({
            checkCodeAndNotify(code, mobile, type)
        })
    }

    /**
     * 注册
     */
    suspend fun register(
        currentMobile: String,
        pwd: String,
        verificationCode: String,
        invitationCode: String = ""
    ) {
        // The password must be 8 to 12 letters or digits and not consist only of digits or only of
        // letters. For example, "abc12345" passes, while "12345678" and "abcdefgh" fail. A failing
        // password throws before any network call.
        if (!RegexUtils.isMatch("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,12}$", pwd)) {
            throw Exception(StringUtils.getString(R.string.pwd_rules))
        }
        UserModel.register(
            currentMobile,
            EncryptUtils.encryptMD5ToString(pwd).lowercase(),
            verificationCode,
            invitationCode
        )
        // This is emitted only if register returned without throwing.
        _operateState.emit(REGISTER_SUCCESS)
    }

    /**
     * 忘记密码
     */
    fun resetPwd(currentMobile: String, pwd: String, code: String): Job {
        val md5Pwd = EncryptUtils.encryptMD5ToString(pwd).lowercase()
        return launch({
            // The plain pwd is passed to login, because login hashes it again itself.
            resetPwdJob(pwd, currentMobile, md5Pwd, code)
            //重置密码之后直接进行登录
            login(mobilePhone = currentMobile, pwd = pwd)
        })
    }

    /**
     * 修改密码
     */
    fun changePwd(currentMobile: String, pwd: String, oldPwd: String) = launch({
        changePwdTask(pwd, oldPwd, currentMobile)
        // After a successful change, the locally stored user gets the new hash. If there is no
        // current user, nothing is updated.
        UserModel.getInstance().queryCurrentUser()?.run {
            this.md5Pwd = EncryptUtils.encryptMD5ToString(pwd).lowercase()
            userModel.updateUser(this)
        }
    }, error = { e ->
        when (e) {
            is ApiException -> {
                when (e.code) {
                    "7191", "7185", "7192" -> {
                        _operateState.emit(e.code.toInt())
                        true
                    }

                    else -> {
                        false
                    }
                }
            }

            else -> false
        }
    })

    /**
     * 读取系统日历
     */
    internal fun syncSystemCalendar(userId: String?) {
        // The sync is skipped when the saved LAST_ID equals userId. A null userId with no saved
        // key also matches, since both are null.
        if (SPUtils.getInstance("USER_CONFIG").getString("LAST_ID", null) == userId) return
        launch({
            syncSystemCalendarJob(userId)
        }, { syncSystemCalendarError(it) })

    }

    /**
     * 微信登录
     */
    suspend fun wechatAuth(code: String, appId: String, appKey: String): WechatAuthBean =
        CustomModel.wechatAuth(code, appId, appKey)

    /**
     * Whatever CustomModel returns or throws is passed to the caller unchanged.
     */
    suspend fun getGraphicalCode(deviceId: String, purpose: String) = CustomModel.getGraphicalCode(deviceId, purpose)
}
