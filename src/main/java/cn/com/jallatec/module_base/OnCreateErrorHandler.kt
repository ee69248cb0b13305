/*
 * Default creation error handler that only prints the exception's stack trace.
 */
package cn.com.jallatec.module_base

/**
 * 默认的创建错误处理
 */
internal suspend fun onCreateError(e: Exception) {
    e.printStackTrace()
}
