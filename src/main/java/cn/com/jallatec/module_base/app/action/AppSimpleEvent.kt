/*
 * Pairs an action string with an optional target string.
 */
package cn.com.jallatec.module_base.app.action

data class AppSimpleEvent(val action: String, val target: String? = null)
