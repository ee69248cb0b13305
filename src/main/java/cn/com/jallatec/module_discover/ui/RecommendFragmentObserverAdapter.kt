/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and forwards each changed value to
 * it.
 */
package cn.com.jallatec.module_discover.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RecommendFragmentObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters are equal when they wrap the same function. The hashCode below hashes that same
     * function, so equals and hashCode stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
