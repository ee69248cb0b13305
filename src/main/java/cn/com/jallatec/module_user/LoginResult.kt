/*
 * Result codes for a login flow: success is 1, cancel is -1.
 */
package cn.com.jallatec.module_user

object LoginResult {
    const val SUCCESS = 1
    const val CANCEL = -1
}
