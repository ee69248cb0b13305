/*
 * Runs the block in the caller's coroutine scope and returns its result.
 */
package cn.com.jallatec.module_base

import kotlinx.coroutines.CoroutineScope

/**
 * 异步协程体
 */
@Throws(Exception::class)
internal suspend fun <T> CoroutineScope.runAsyncBlock(
    block: suspend CoroutineScope.() -> T
): T {
    return block()
}
