package cn.com.jallatec.module_base.util.watch

/**
 * The account sent to the watch over BLE as JSON.
 */
data class User2(val username: String, val password: String)
