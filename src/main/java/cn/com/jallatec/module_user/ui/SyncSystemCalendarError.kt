/*
 * Treats every calendar sync error as handled by always returning true.
 */
package cn.com.jallatec.module_user.ui

suspend fun syncSystemCalendarError(e: Exception): Boolean {
    return true
}
