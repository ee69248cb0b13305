/*
 * Moshi encodes BatteryWormLevel as its int code; decoding goes through fromValue, so unknown
 * numbers become SPORT.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BatteryWormLevelAdapter {
    @ToJson
    fun toJson(batteryWormLevel: BatteryWormLevel): Int = batteryWormLevel.value

    @FromJson
    fun fromJson(value: Int): BatteryWormLevel = BatteryWormLevel.fromValue(value)
}
