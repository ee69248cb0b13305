/*
 * Holds fixed string identifiers, exposed to Java as static fields.
 */
package cn.com.jallatec.module_base

object Constant {

    /**
     * 服务端应用ID
     */
    @JvmField
    val APP_ID = "atlas"

    /**
     * 没有用户登录时的默认UserId
     */
    @JvmField
    val NO_LOGIN_USER_ID = "-1"
}
