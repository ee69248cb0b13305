/*
 * Returns true for any exception, without reading or rethrowing it.
 */
package cn.com.jallatec.module_discover.viewmodel

internal suspend fun onForwardMomentError(e: Exception): Boolean {
    return true
}
