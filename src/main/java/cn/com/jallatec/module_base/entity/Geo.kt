/*
 * Wraps city details and defaults to an empty CityInfo rather than null.
 */
package cn.com.jallatec.module_base.entity

data class Geo(
    var city_info: CityInfo? = CityInfo()
)
