/*
 * Builds, once per process, a registry that maps API names to reflected functions found on the
 * INativeMethods providers located through ServiceLoader. Only functions annotated with ApiMethod
 * are recorded. The scan runs when getInstance first constructs the singleton.
 */
package com.eltera.acosdk.core.impl

import com.eltera.acosdk.core.web.anno.ApiMethod
import com.eltera.acosdk.core.web.service.INativeMethods
import java.util.ServiceLoader
import kotlin.reflect.full.declaredFunctions

class NativeMethods private constructor() {
    private val TAG = javaClass.simpleName
    private val mCommands = HashMap<String, NativeMethodModel>()

    init {
        ServiceLoader.load(INativeMethods::class.java).forEach { provider ->
            provider::class.declaredFunctions.forEach { function ->
                val anno = function.annotations.filterIsInstance<ApiMethod>().firstOrNull()
                if (anno == null)
                    return@forEach
                // 如果注解上有指定名字，则使用注解上的名字，否则使用方法名
                val key = if (anno.apiName.isNotEmpty()) anno.apiName else function.name
                // When two functions resolve to the same key, the first one scanned is kept and
                // later ones are ignored.
                if(!mCommands.containsKey(key)) {
                    mCommands[key] = NativeMethodModel(key, function, provider)
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: NativeMethods? = null

        fun getInstance(): NativeMethods? {
            if (instance == null) {
                // Double-checked locking on the volatile field means that concurrent first callers
                // construct, and therefore scan, only one instance.
                synchronized(NativeMethods::class.java) {
                    if (instance == null) {
                        instance = NativeMethods()
                    }
                }
            }
            return instance
        }
    }

    fun getCommands(): HashMap<String, NativeMethodModel> {
        // Returns the singleton's own mutable map rather than a copy, whichever instance it is
        // called on.
        return getInstance()!!.mCommands
    }
    fun hasMethod(methodName: String): Boolean {
        return mCommands.containsKey(methodName)
    }

}
