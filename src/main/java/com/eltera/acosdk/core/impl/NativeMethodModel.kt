/*
 * Holds an API key, its reflected function and the providing instance.
 */
package com.eltera.acosdk.core.impl

import com.eltera.acosdk.core.web.service.INativeMethods
import kotlin.reflect.KFunction

data class NativeMethodModel(
    val name: String,
    val method: KFunction<*>,
    val target: INativeMethods
)
