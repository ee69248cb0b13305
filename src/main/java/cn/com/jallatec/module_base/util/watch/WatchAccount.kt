package cn.com.jallatec.module_base.util.watch

/**
 * The account sent to the watch over BLE as JSON.
 */
data class WatchAccount(val username: String, val password: String)
