/*
 * Sends each request once and checks whether its JSON body reports the token-expiry business code.
 * If it does, a fresh token is fetched through the user service and the request is retried with
 * it. The check reads a buffered copy of the body without consuming it, so a response that is
 * passed on can still be read. Refresh calls, recognised by their URL, are never checked, so a
 * refresh response cannot start another refresh. An empty token leaves the original response in
 * place.
 */
package cn.com.jallatec.module_base.api

import android.text.TextUtils
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.service.UserService
import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.nio.charset.Charset

class TokenRefreshInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        val process: Response = chain.proceed(builder.build())
        // Because && short-circuits, the body is parsed only for requests that are not refresh
        // calls.
        if (!isTokenRequest(chain.request().url.toString()) && tokenIsInvalid(process)) {
            LogUtils.i("当前token已过期", chain.request().url)
            // runBlocking bridges the synchronous intercept to the suspend getNewToken and holds
            // the OkHttp calling thread until it returns; any exception becomes an empty token,
            // which skips the retry.
            val newToken = runBlocking {
                try {
                    getNewToken()
                } catch (_: Exception) {
                    LogUtils.i("捕获到token异常")
                    ""
                }
            }
            if (!TextUtils.isEmpty(newToken)) {
                LogUtils.i("新的token")
                // The first response is closed before the retry because it is never returned.
                process.close()
                // Retries the original request once, with the new token as its AUTHORIZATION
                // header in place of the expired one.
                return chain.proceed(
                    chain.request().newBuilder()
                        .header("AUTHORIZATION", newToken)
                        .build())
            }
        }
        return process
    }

    private suspend fun getNewToken(): String {
        LogUtils.i("当前请求线程名", Thread.currentThread().name)
        // A missing user, userId or UserService each yields an empty string, which intercept
        // treats as no refresh.
        val user = AppViewStore.instance.currentUser() ?: return ""
        val userId = user.userId ?: return ""
        val userService = ServiceManager.get(UserService::class.java) ?: return ""
        return userService.refreshToken(userId)
    }

    private fun isTokenRequest(requestUrl: String): Boolean {
        return requestUrl.contains("tokenRefresh")
    }

    /**
     * 读取响应体副本，业务码为 40006 时视为 token 失效
     */
    private fun tokenIsInvalid(process: Response): Boolean {
        val responseBody = process.body
        val source = responseBody?.source()
        // Buffers the whole body, then reads a clone so the body stays unread for later consumers.
        source?.request(Long.MAX_VALUE)
        val buffer = source?.buffer
        val charset = Charset.forName("UTF-8")
        // The body is always decoded as UTF-8, whatever charset its Content-Type names; a response
        // with no body gives null and ends in false.
        val result = buffer?.clone()?.readString(charset)
        result?.let {
            val type = object : JsonUtil.TypeToken<ApiResult<Any>>() {}.type
            try {
                // Only an ApiException thrown while parsing or calling getData counts as invalid,
                // and only with code 40006; any other exception type is not caught here and leaves
                // intercept.
                val apiResult = JsonUtil.fromJson<ApiResult<Any>>(it, type)
                apiResult?.getData()
                return false
            } catch (e: ApiException) {
                return e.code == "40006"
            }
        }
        return false
    }

}
