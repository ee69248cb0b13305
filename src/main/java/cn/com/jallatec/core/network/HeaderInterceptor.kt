/*
 * Adds a fixed set of client headers to each outgoing OkHttp request and sets the AUTHORIZATION
 * header from the stored user token. The header values come from package info and the OS SDK level
 * and are computed once for each interceptor instance, while the token is read again on every
 * call.
 */
package cn.com.jallatec.core.network

import android.os.Build
import android.text.TextUtils
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.account.model.UserModel
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Package: cn.com.jallatec.core.network
 * @Description: 公共参数
 */
class HeaderInterceptor : Interceptor {
    /**
     * Read once when the interceptor is built, so AtlasCore.getApplication() must already be set up.
     */
    private val packageInfo = AtlasCore.getApplication().packageManager.getPackageInfo(AtlasCore.getApplication().packageName, 0)
    /**
     * This map is built once per instance, and because it is a map, a repeated key such as
     * "Connection" is kept only once.
     */
    private val header = mapOf<String, String>(
        "X-AGENT-TYPE" to "android",                                    //请求来源头
        "Accept-Language" to "en",                                      //语言
        "Connection" to "close",
        "Version-Name" to (packageInfo.versionName ?: ""),                     //APP版本号
        "Version-Code" to packageInfo.versionCode.toString(),
        "Connection" to "close",
        "X-APP-ID" to "atlas",
        "X-AGENT-VERSION" to Build.VERSION.SDK_INT.toString(),          //Android版本号
        "Content-Type" to "application/json"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = chain.request().headers
        val builder = chain.request().newBuilder()
        builder.headers(headers)
        // addHeader appends, so a header the request already carries keeps its old value alongside
        // the new one.
        header.forEach {
            builder.addHeader(it.key, it.value)
        }
        val token = UserModel.instance.token()
        // The token replaces any existing AUTHORIZATION header only when the token is non-empty
        // and the URL is not the token refresh call, which keeps whatever header its request
        // already set.
        if (!TextUtils.isEmpty(token)
            && chain.request().url.toString().contains("member/tokenRefresh").not()
        ) {
            builder.removeHeader("AUTHORIZATION")
            builder.addHeader("AUTHORIZATION", token ?: "")
        }
        // This check runs after the token step, so login requests always go out with an empty
        // AUTHORIZATION value even when a token is stored.
        if (chain.request().url.toString().contains("member/login")) {
            builder.removeHeader("AUTHORIZATION")
            builder.addHeader("AUTHORIZATION", "")
        }
        return chain.proceed(builder.build())
    }
}
