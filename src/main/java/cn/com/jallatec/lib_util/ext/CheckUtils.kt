/*
 * Holds string checks for digit-only phone numbers and for mixed letter-digit codes.
 */
package cn.com.jallatec.lib_util.ext

import android.text.TextUtils

/**
 * The lookaheads reject all-digit or all-letter input, so "abc12345" passes and "12345678" fails.
 */
const val NO_ALL_NUMBER = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,12}\$"

fun String.isMobileNO(): Boolean {
    if (this.length <= 2 || TextUtils.isEmpty(this)) return false
    val pattern = "^[0-9]{9,12}$"
    val p = Regex(pattern)
    return p.matches(this)
}


fun String.checkCodeMatch(regex: Regex) {

}
