/*
 * Carries one event: a method name and optional parameters.
 */
package cn.com.jallatec.core.web.event

data class EventBody(val methodName: String, val params: Map<String, Any?>?)
