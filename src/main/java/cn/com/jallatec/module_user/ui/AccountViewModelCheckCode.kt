/*
 * Checks a code for a phone number and purpose through CustomModel. It then starts the
 * success-state emit and returns its Deferred.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.module_base.model.CustomModel

import kotlinx.coroutines.Deferred

internal suspend fun AccountViewModel.checkCodeAndNotify(
    code: String,
    mobilePhone: String,
    purpose: String
): Deferred<Unit> {
    CustomModel.checkCode(code, mobilePhone, purpose)
    return async { _operateState.emit(AccountViewModel.CHECK_CODE_SUCCESS) }
}
