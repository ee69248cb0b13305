package cn.com.jallatec.module_user

/**
 * Session states of a user; only ONLINE is positive, others negative.
 */
object UserState {
    const val ONLINE = 1 //在线
    const val OFFLINE = -1 //离线
    const val INVALID = -2 //失效
}
