/*
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
package cn.com.jallatec.module_base

import kotlinx.coroutines.delay

/**
 * 协程延时DisMiss
 */
@Throws(Exception::class)
internal suspend fun delayDisMiss(timeMillis: Long) {
    delay(timeMillis)
}
