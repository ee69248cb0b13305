/*
 * Dispatches a named web call to a registered native method. It looks up apiName in the
 * NativeMethods command table, wraps the parameter in a WebContext chosen by its runtime type, and
 * invokes the method reflectively as a suspend call on its target. Failures are logged, not
 * rethrown.
 */
package com.eltera.acosdk.core.impl

import android.content.Context
import android.util.Log
import com.eltera.acosdk.core.web.WebContext
import com.eltera.acosdk.core.web.service.INativeApiCall
import java.lang.ref.WeakReference
import kotlin.reflect.full.callSuspend
import kotlin.reflect.jvm.isAccessible

class JSApiManager : INativeApiCall {

    companion object {
        /**
         * A single shared instance is created on first access, under a lock.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            JSApiManager()
        }
    }

    override suspend fun executeCommand(
        apiName: String,
        context: Context,
        param: Any?,
        messageCallBack: ((Any?) -> Unit)?
    ) {
        try {
            val  model = NativeMethods.getInstance()!!.getCommands().get(apiName)

            when {
                model == null -> {
                    Log.e("Atlas-Core","没有实现native方法--->$apiName")
                }
            }
                model?.method?.apply {
                this.isAccessible = true

                // A Map goes to mapExtra, a String or null goes to stringExtra, and a Boolean goes
                // to the boolean slot. Anything else, such as a number, throws here and is logged
                // by the catch.
                val webContext = when (param) {
                    is Map<*, *> -> {
                        WebContext(WeakReference(context), null, param as Map<String, Any>, null, messageCallBack)
                    }
                    is String? -> {
                        WebContext(WeakReference(context), param, null, null, messageCallBack)
                    }
                    is Boolean -> {
                        WebContext(WeakReference(context), null, null, param, messageCallBack)
                    }
                    else ->
                        throw Exception("参数异常")
                }
                callSuspend(model.target, webContext)
            }

        } catch (e: Exception) {
            e.message?.let {
                Log.e("Atlas-Core",it)
            }
        }
    }
}
