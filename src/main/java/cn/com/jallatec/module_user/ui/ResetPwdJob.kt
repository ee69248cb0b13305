/*
 * Checks the new password's format, then resets it using the SMS code. The outcome is reported
 * through _operateState.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_user.model.UserModel
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

suspend fun AccountViewModel.resetPwdJob(
    pwd: String,
    currentMobile: String,
    md5Pwd: String,
    code: String
): Deferred<Unit> {
    // 8 to 12 letters and digits, neither only digits nor only letters
    if (RegexUtils.isMatch("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,12}\$", pwd)) {
        // The server gets md5Pwd, not the plain pwd that was checked.
        UserModel.resetPwd(currentMobile, md5Pwd, code)
        return async {
            _operateState.emit(AccountViewModel.RESET_PWD_SUCCESS)
        }
    } else {
        delay(1000)
        _operateState.emit(AccountViewModel.PWD_NO_RULE)
        // PWD_NO_RULE is emitted before this, so observers and the caller both see the failure.
        throw Exception(StringUtils.getString(R.string.pwd_rules))
    }
}
