/*
 * Maps a weather JSON object through Moshi; every field is nullable and defaults to null, so an
 * absent JSON key leaves the property null rather than failing.
 */
package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi's code generator build a JsonAdapter for this class at
 * compile time; only servertime is numeric, so the other values, temperatures and speeds included,
 * stay strings for callers to parse.
 */
@JsonClass(generateAdapter = true)
data class WeatherInfo(
    @Json(name = "c_temperature")
    val cTemperature: String? = null,
    @Json(name = "observe_publish_time")
    val observePublishTime: String? = null,
    @Json(name = "pressure")
    val pressure: String? = null,
    @Json(name = "publish_time")
    val publishTime: String? = null,
    @Json(name = "rh")
    val rh: String? = null,
    @Json(name = "sendible_temperature")
    val sendibleTemperature: String? = null,
    @Json(name = "servertime")
    val servertime: Long? = null,
    @Json(name = "visibility")
    val visibility: String? = null,
    @Json(name = "weather_code")
    val weatherCode: String? = null,
    @Json(name = "weather_image")
    val weatherImage: String? = null,
    @Json(name = "weather_phenomena")
    val weatherPhenomena: String? = null,
    @Json(name = "wind_direction")
    val windDirection: String? = null,
    @Json(name = "wind_direction_angle")
    val windDirectionAngle: String? = null,
    @Json(name = "wind_force")
    val windForce: String? = null,
    @Json(name = "wind_speed")
    val windSpeed: String? = null
)
