/*
 * Top-level shortcuts that post to the shared JsEventManager; Java calls them on JsEventManagerKt.
 */
@file:JvmName("JsEventManagerKt")

package cn.com.jallatec.core.web.event

fun postJsEvent(methodName: String, params: Map<String, Any?>?) {
    JsEventManager.instance.postEvent(methodName, params)
}

internal fun postInternalJsEvent(methodName: String, params: Map<String, Any?>?) {
    JsEventManager.instance.postInternalEvent(methodName, params)
}
