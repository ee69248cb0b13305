/*
 * Router interceptor that lets a route continue when the user is logged in; otherwise it opens the
 * login screen for a result code and resumes the original request only if login returns RESULT_OK.
 * Subclasses can override checkLogin to change the login test.
 */
package cn.com.jallatec.module_user.ui

import android.app.Activity
import android.content.Context
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.route.RouterService
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult

open class LoginInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        // 如果有登录
        if (checkLogin()) {
            // 继续后面的动作
            chain.proceed(chain.request())
            // Returning here keeps the login flow below from running for a logged-in user.
            return;
        }
        // 需要登录, 进入登录页面进行登录
        val activity: Context? = chain.request().context
        // The request context is needed to open the login route.
        activity?.let {
            Router.withApi(RouterService::class.java)
                .toLoginView(activity)
                .forwardForResultCode(object : BiCallback<Int> {
                    override fun onSuccess(result: RouterResult, t: Int) {
                        // Any code other than RESULT_OK fails the original route with a "Please
                        // Login" error.
                        if (t == Activity.RESULT_OK) {
                            chain.proceed(chain.request())
                        } else {
                            chain.callback().onError(Exception("Please Login"))
                        }
                    }

                    // Cancel and routing errors fail the original route with an error.
                    override fun onCancel(originalRequest: RouterRequest?) {
                        chain.callback().onError(Exception("Please Login"))
                    }

                    override fun onError(errorResult: RouterErrorResult) {
                        chain.callback().onError(errorResult.error)
                    }

                })
        }
    }

    /**
     * 判断是否有登录, true: 有登录; false: 没有登录
     */
    open fun checkLogin(): Boolean {
        return AppViewStore.instance.isLogin()
    }
}
