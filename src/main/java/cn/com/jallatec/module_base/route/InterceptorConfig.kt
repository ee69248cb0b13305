/*
 * String keys that name route interceptors, with each check noted beside it.
 */
package cn.com.jallatec.module_base.route

object InterceptorConfig {
    const val USER_LOGIN = "USER_LOGIN"//登录拦截
    const val WALLET_LOGIN = "WALLET_LOGIN"//检查钱包登录拦截
    const val MUSIC_CAPABILITY = "MUSIC_CAPABILITY"//检查绑定
}
