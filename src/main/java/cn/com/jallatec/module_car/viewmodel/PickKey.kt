/*
 * Holds an optional dealer code, service type, date string and string-map list.
 */
package cn.com.jallatec.module_car.viewmodel

data class PickKey(
    val dealerCode: String? = null,
    val serviceType: String? = null,
    val aDate: String? = null,
    val list: List<Map<String, String>> = emptyList()
)
