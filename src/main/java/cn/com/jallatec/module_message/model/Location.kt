/*
 * Immutable holder keeping coordinates as nullable strings rather than numbers.
 */
package cn.com.jallatec.module_message.model

data class Location(
    val latitude: String?,
    val longitude: String?,
    val coordinateSystem: String?
)
