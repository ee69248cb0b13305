package com.eltera.acosdk.common.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers of [headerProvider] to every request, read anew for each request.
 */
class HeaderInterceptor(private val headerProvider: HeaderProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headerProvider.getHeaders().forEach { (name, value) ->
            builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
