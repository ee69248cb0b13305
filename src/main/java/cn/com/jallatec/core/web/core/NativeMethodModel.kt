/*
 * Registry entry that pairs an exposed name with its reflected function and its receiver.
 */
package cn.com.jallatec.core.web.core

import kotlin.reflect.KFunction

internal data class NativeMethodModel(val name: String, val method: KFunction<*>, val target: INativeMethods)
