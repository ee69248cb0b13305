package cn.com.jallatec.module_mall.ui

/**
 * Payment type codes and a result code used by the cashier screens.
 */
const val MAINTENANCE_PAY = 3
const val RESULT_SHOP_PAY = 996
const val TYPE_APP_PAY = 1
const val TYPE_SCAN_PAY = 2
