/*
 * Registers suspend blocks by API name and receiver class; the reified extension infers the class
 * from T.
 */
package com.eltera.acosdk.core.web.service

interface INativeRegister {
    fun <T, R> register(api: String, type: Class<T>, block: suspend T.() -> R)
}

inline fun <reified T : Any, reified R> INativeRegister.register(
    api: String,
    noinline block: suspend T.() -> R
) = this.register(api, T::class.java, block)
