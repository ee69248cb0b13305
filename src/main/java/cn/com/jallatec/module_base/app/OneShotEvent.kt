/*
 * Wraps a payload so getContentIfNotHandled hands it out once across all callers, while
 * peekContent always returns it.
 */
package cn.com.jallatec.module_base.app

open class OneShotEvent<T>(private val content: T) {
    private var hasBeenHandled = false

    // 仅返回一次，之后返回 null
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
    }

    // 查看内容但不消费
    fun peekContent(): T = content
}
