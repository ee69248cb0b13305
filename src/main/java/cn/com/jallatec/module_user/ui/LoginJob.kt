/*
 * Logs in with a phone number and an MD5 password. A non-null result means success. It then stores
 * the tokens and starts the calendar sync, and only on success keeps the credentials and records a
 * login event.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_user.model.UserModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

suspend fun AccountViewModel.loginJob(mobilePhone: String, md5Pwd: String) {
    LogUtils.i("开始登录")
    AppViewStore.instance.nextStatus()
    val entity = UserModel.login(mobilePhone,md5Pwd)
    // The calendar sync starts at once and calls the server, so the token is stored before it.
    entity?.let { UserModel.getInstance().updateToken(it.accessToken, it.refreshToken) }
    if (entity != null) syncSystemCalendar(entity.userId)
    // This is called even when the login returned null, so failures are handled here before the
    // early return.
    handlerLogin(entity,md5Pwd)
    if (entity == null) return
    // Credentials are kept only after a successful login.
    SPUtils.getInstance().put("username",mobilePhone)
    SPUtils.getInstance().put("password",md5Pwd)
    insertEvent(
        buildEvent(
            "Click_Login",
            mutableMapOf(
                "loginType" to "0",
                "loginSuccess" to "1",
            )
        )
    )
}
