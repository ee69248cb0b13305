/*
 * Wraps a lambda as a LiveData Observer and forwards every value unchanged.
 */
package cn.com.jallatec.module_car.ui.map

import androidx.lifecycle.Observer

/**
 * 将Kotlin函数适配为 [Observer] 的实现，相等性取决于所包装的函数。
 *
 * @property function 每次收到更新时调用的回调。
 */
internal class LiveDataObserver(val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        function(data)
    }

    /**
     * Equality and the hash both delegate to the wrapped function, so wrappers of the same
     * function instance are interchangeable.
     */
    override fun equals(other: Any?): Boolean =
        other is LiveDataObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
