/*
 * JvmName fixes the Java class name, and a 200 result can still return null data.
 */
@file:JvmName("ApiResultKt")

package com.eltera.acosdk.core.api

/**
 *  code 不为 200 时抛出异常，否则返回 data
 */
@Throws(AcoException::class)
fun <T> ApiResult<T>.getOrThrow(): T? {
    if (code != 200) {
        throw AcoException(code, msg)
    }
    return data
}
