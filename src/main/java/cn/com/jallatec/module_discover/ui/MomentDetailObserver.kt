/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each value straight to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same lambda count as one
 * observer.
 */
package cn.com.jallatec.module_discover.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class MomentDetailObserver(
    private val function: (t:Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
