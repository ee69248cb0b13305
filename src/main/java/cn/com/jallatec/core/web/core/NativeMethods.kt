/*
 * Builds a lookup table from exposed command names to the @ApiMethod functions of each
 * INativeMethods implementation that ServiceLoader finds. The singleton is created lazily with
 * double-checked locking on the class, and its constructor fills the map. Only the constructor
 * writes the map, so the table stays as it was built.
 */
package cn.com.jallatec.core.web.core

import cn.com.jallatec.core.web.anno.ApiMethod

import java.util.HashMap
import java.util.ServiceLoader

import kotlin.reflect.full.declaredFunctions

internal class NativeMethods private constructor() {
    private val TAG = this.javaClass.simpleName
    private val mCommands = HashMap<String, NativeMethodModel>()

    companion object {
        // @Volatile makes the instance written inside the lock visible to threads that read it
        // outside the lock.
        @Volatile
        private var instance: NativeMethods? = null

        fun getInstance(): NativeMethods? {
            if (instance == null) {
                synchronized(NativeMethods::class.java) {
                    if (instance == null) {
                        instance = NativeMethods()
                    }
                }
            }
            return instance
        }
    }

    init {
        // Collect every @ApiMethod function of the registered INativeMethods services
        ServiceLoader.load(INativeMethods::class.java).forEach { methods ->
            methods::class.declaredFunctions.forEach { kFunction ->
                kFunction.annotations.firstOrNull { annotation -> annotation is ApiMethod }
                    ?.let { annotation ->
                        if (annotation is ApiMethod) {
                            // An empty apiName falls back to the function name, so testMap with no
                            // apiName registers as "testMap".
                            val method = if (annotation.apiName.isEmpty()) kFunction.name
                            else annotation.apiName
                            val model = NativeMethodModel(method, kFunction, methods)
                            // When two functions share a name the first one registered wins, and
                            // later ones are silently dropped.
                            if (!mCommands.containsKey(method)) {
                                mCommands[method] = model
                            }
                        }
                    }
            }
        }
    }

    fun getCommands(): HashMap<String, NativeMethodModel> {
        return getInstance()!!.mCommands
    }

    fun hasMethod(methodName: String): Boolean {
        return mCommands.containsKey(methodName)
    }

}
