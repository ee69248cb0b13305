/*
 * Any status other than 200, including other 2xx codes, closes the response to release its
 * connection and throws NetWorkException with that code; a 200 response passes through unchanged.
 */
package cn.com.jallatec.module_base.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络错误拦截器
 */
class NetWorkErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        //判断是否接口调用成功
        if (response.code != 200) {
            response.close()
            throw NetWorkException(response.code, "service error")
        }
        return response
    }
}
