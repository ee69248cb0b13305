package cn.com.jallatec.module_base.api

import java.io.IOException

/**
 * An HTTP answer other than 200 from the service; an IOException, so the call fails like any
 * other network error.
 */
class NetWorkException(val code: Int, message: String) : IOException(message)
