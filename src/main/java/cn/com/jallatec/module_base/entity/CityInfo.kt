/*
 * Mutable location record in which each text field is nullable and defaults to empty.
 */
package cn.com.jallatec.module_base.entity

data class CityInfo(
    var city: String? = "",
    var country: String? = "",
    var county: String? = "",
    var location: String? = "",
    var province: String? = "",
    var cp: String? = "",
    var state: Any? = Any()
)
