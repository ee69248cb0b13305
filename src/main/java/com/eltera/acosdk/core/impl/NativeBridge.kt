/*
 * Keeps a table of named suspend handlers that run typed native functions and turn their results
 * into JsResult values for the web layer. register builds each handler, dispatch looks one up by
 * name and runs it, and isRegistered checks whether a name is in the table.
 */
package com.eltera.acosdk.core.impl

import android.util.Log
import com.eltera.acosdk.core.web.JsResponse
import com.eltera.acosdk.core.web.JsResult
import com.eltera.acosdk.core.web.service.INativeRegister
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NativeBridge : INativeRegister {
    private val TAG = "NativeBridge"
    override fun <T, R> register(api: String, type: Class<T>, block: suspend T.() -> R) {
        // Registering the same api again replaces the earlier handler, and any exception thrown
        // while running it, including a failed cast of the parameter, makes it return null.
        handlers[api] = { p ->
            Log.d(TAG, "调用api: $api, 参数: $p")
            runCatching{
                block(type.cast(p)!!).let{
                    if (it is Flow<*>) {
                        JsResult.Stream(
                            it.map {
                                // Each emitted null item gets code 0 and every other item gets
                                // 200, while a Unit result produces no JsResult at all.
                                JsResponse(
                                    if(it==null) 0 else 200,
                                    it
                                )
                            }
                        )
                    } else if (it !is Unit){
                        JsResult.Single(JsResponse(200, it))
                    } else null
                }
            }.getOrNull()
        }
    }

    private val handlers = mutableMapOf<String, suspend (Any?) -> JsResult?>()

    suspend fun dispatch(api: String?, param: Any?): JsResult? {
        return handlers[api]?.invoke(param)
    }

    fun isRegistered(api: String): Boolean = handlers.containsKey(api)

}
