/*
 * Runs a named command from the web side by looking the name up in the NativeMethods registry. It
 * wraps the parameter, context and callback in a WebContext and invokes the matching function
 * reflectively on its owning object, inside the caller's coroutine. Failures are logged, not
 * rethrown.
 */
package cn.com.jallatec.core.web.core

import android.content.Context
import android.util.Log

import cn.com.jallatec.core.web.model.WebContext

import java.lang.ref.WeakReference

import kotlin.reflect.full.callSuspend
import kotlin.reflect.jvm.isAccessible

internal class JSApiManager : INativeApiCall {
    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            JSApiManager()
        }

        fun getInstance(): JSApiManager {
            return instance
        }
    }

    override suspend fun executeCommand(
        apiName: String,
        context: Context,
        param: Any?,
        messageCallBack: ((Any?) -> Unit)?
    ) {
        try {
            val getInstance = NativeMethods.getInstance()
            val nativeMethodModel =
                getInstance!!.getCommands()[apiName].apply {
                    if (this == null)
                        Log.e("Atlas-Core", "没有实现native方法--->${apiName}")
                }

            if (nativeMethodModel != null) {
                val methodExecutor = nativeMethodModel.method
                methodExecutor.isAccessible=true
                val args: WebContext = param.let {
                    // The String? branch also matches null, so a null param gives a null
                    // stringExtra. A Map becomes mapExtra through an unchecked cast of its keys to
                    // String. Any other type throws and ends in the catch below.
                    when (it) {
                        is String? -> WebContext(
                            WeakReference(context),
                            it,
                            callBack = messageCallBack
                        )
                        is Map<*, *> -> WebContext(
                            WeakReference(context),
                            mapExtra = it as Map<String, Any>,
                            callBack = messageCallBack
                        )
                        is Boolean -> WebContext(
                            WeakReference(context),
                            booleanExtra = it,
                            callBack = messageCallBack
                        )
                        else -> throw Exception("参数异常")
                    }
                }
                // callSuspend also runs non-suspend functions, and target is passed as the
                // receiver.
                methodExecutor.callSuspend(nativeMethodModel.target, args)
            }
        } catch (e: Exception) {
            // An exception without a message is caught with nothing logged.
            e.message?.let { Log.e("Atlas-Core", it) }
        }
    }
}
