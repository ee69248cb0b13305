/*
 * Requests a code using the device id and graphical code. On any failure it cancels the given
 * scope.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.module_base.model.CustomModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun AccountViewModel.requestCodeV2(
    scope: CoroutineScope,
    mobilePhone: String,
    purpose: String,
    deviceId: String,
    graphicalCode: String
) = runCatching {
    // On success the result is null, because exceptionOrNull yields null and the let block is
    // skipped.
    CustomModel.getCodeV2(mobilePhone, purpose, deviceId, graphicalCode)
}.exceptionOrNull()?.let {
    if (it is ApiException) {
        // Every ApiException shows its message first. Codes 4024 and 7090 then map purposes to
        // states as handleGetCodeError does.
        it.msg?.let { it1 -> showToast(it1) }
        if (it.code == "4024" || it.code == "7090") {
            if (purpose == "reg")
                _operateState.emit(AccountViewModel.ACCOUNT_EXIST)
            if (purpose == "reset-pwd")
                _operateState.emit(AccountViewModel.ACCOUNT_NOT_EXIST)
        }
        // The scope is cancelled only after any state emit has finished.
        scope.cancel()
    } else
        scope.cancel()
}
