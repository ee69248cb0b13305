/*
 * Tells the caller whether a code-request exception was handled, with true meaning handled.
 * Non-ApiException errors and unlisted codes return false.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.core.network.ApiException

internal suspend fun AccountViewModel.handleGetCodeError(
    e: Exception,
    purpose: String,
): Boolean {
    if (e !is ApiException) return false
    if (e.code == "9404" || e.code == "9405") {
        // Codes 9404 and 9405 only toast the message, if there is one.
        e.msg?.let { showToast(it) }
        return true
    }
    if (e.code != "4024" && e.code != "7090") {
        return false
    }
    // Codes 4024 and 7090 still return true for other purposes, with no state emitted.
    if (purpose == "reg") {
        _operateState.emit(AccountViewModel.ACCOUNT_EXIST)
    }
    if (purpose == "reset-pwd") {
        _operateState.emit(AccountViewModel.ACCOUNT_NOT_EXIST)
    }
    return true
}
