/*
 * Checks the new password against the format rule and, if it passes, sends the phone number with
 * lowercase MD5 hex of the new and old passwords to UserModel, then emits the reset success state.
 * A password that fails is reported through onError after a pause.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_user.model.UserModel

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils

import java.util.Locale

import kotlinx.coroutines.delay

internal suspend fun AccountViewModel.changePwdTask(
    pwd: String,
    oldPwd: String,
    currentMobile: String
) {
    // 8-12 letters and digits, not only digits and not only letters
    if (RegexUtils.isMatch("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,12}\$", pwd)) {
        // Reached for a value such as "abc12345", while "12345678" or "abcdefgh" fail the pattern.
        // The old password is hashed but never pattern-checked.
        UserModel.changePwd(
            currentMobile,
            EncryptUtils.encryptMD5ToString(pwd).lowercase(Locale.ROOT),
            EncryptUtils.encryptMD5ToString(oldPwd).lowercase(Locale.ROOT)
        )
        async { _operateState.emit(AccountViewModel.RESET_PWD_SUCCESS) }
    } else {
        // The rule message reaches onError only after 500 ms.
        delay(500)
        onError(Exception(StringUtils.getString(R.string.pwd_rules)))
    }
}
