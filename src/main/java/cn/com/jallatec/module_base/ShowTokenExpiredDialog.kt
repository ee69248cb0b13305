/*
 * Builds a single-confirm dialog for an expired token, stores it in tokenDialog and shows it
 * unless one is already on screen. Confirming dismisses it and passes showDialog an IO-dispatched
 * coroutine. That coroutine logs out if a token remains, starts the login route with request code
 * 1, then the home route.
 */
package cn.com.jallatec.module_base

import android.text.TextUtils
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.service.UserService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import util.justStart
import util.justStartForResultCode

/**
 * 显示token过期的dialog
 * @param msg 消息
 */
internal fun BaseActivity<*>.showTokenExpiredDialog(msg: String) {
    tokenDialog = DefaultConfirmDialog(this).apply {
        setLeftText("")
        setRightText(this@showTokenExpiredDialog.getString(R.string.confirm))
        setLeftClick {
            this.dismiss()
        }

        setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

    }

    val expiredDialog = tokenDialog
    expiredDialog?.setTitle(msg)
    expiredDialog?.setRightClick {
        expiredDialog?.dismiss()

        showDialog(true, launch({
            val service = ServiceManager.get(UserService::class.java)
            // TextUtils.isEmpty is true for null too, so a missing service or token skips logout.
            if (!TextUtils.isEmpty(service?.token())) {
                logOut()
            }

            val loginCall = Router.withApi(RouterService::class.java).toLoginView(this@showTokenExpiredDialog, 1)
            loginCall.justStartForResultCode()
            val homeCall = Router.withApi(RouterService::class.java).toHome(this@showTokenExpiredDialog)
            homeCall.justStart()
        }, context = Dispatchers.IO))
    }

    val dialog = tokenDialog
    // Checking isAdded and the tag keeps a second copy from showing when this runs again while one
    // is displayed.
    if (dialog != null && !dialog.isAdded && supportFragmentManager.findFragmentByTag(TOKEN_EXPIRED_DIALOG_TAG) == null) {
        dialog.showWithTag(supportFragmentManager, TOKEN_EXPIRED_DIALOG_TAG)
    }
}
