/*
 * Top-level wrapper around a Geo, which in turn holds city details.
 */
package cn.com.jallatec.module_base.entity

data class GeoLocation(
    var geo: Geo? = Geo()
)
