/*
 * Copies each request and appends the given fixed headers. It then sets AUTHORIZATION to
 * UserService's raw token, with no Bearer prefix, unless the token is empty or the URL contains
 * member/tokenRefresh. Login URLs end up with an empty AUTHORIZATION instead. AcoApi's init uses
 * its nested class of the same name.
 */
package cn.com.jallatec.module_base.api

import android.text.TextUtils
import cn.com.jallatec.module_base.service.UserService
import com.xiaojinzi.component.impl.service.ServiceManager
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(private val header: Map<String, String>) : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
        val originalHeaders: Headers = chain.request().headers
        val requestBuilder: Request.Builder = chain.request().newBuilder()
        requestBuilder.headers(originalHeaders)
        for ((key, value) in header) {
            // addHeader appends, so a key the request already has ends up with two values.
            requestBuilder.addHeader(key, value)
        }
        val userService = ServiceManager.get<UserService>(UserService::class.java)
        userService?.token()?.let {
            if (!TextUtils.isEmpty(it) && !chain.request()
                    .url.toString()
                    .contains("member/tokenRefresh")
            ) {
                requestBuilder.removeHeader("AUTHORIZATION")
                requestBuilder.addHeader("AUTHORIZATION", "$it")
            }
        }
        //解决接口登录情况下token存在导致登录失败情况
        if (chain.request().url.toString().contains("member/login")) {
            requestBuilder.removeHeader("AUTHORIZATION")
            requestBuilder.addHeader("AUTHORIZATION", "")
        }
        return chain.proceed(requestBuilder.build())
    }
}
