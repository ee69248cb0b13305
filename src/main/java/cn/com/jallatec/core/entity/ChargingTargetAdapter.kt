/*
 * Moshi adapter that stores a ChargingTarget as its integer value. When reading, 1 gives SOC and
 * any other integer gives END_TIME.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ChargingTargetAdapter {
    @ToJson
    fun toJson(chargingCycle: ChargingTarget): Int {
        return chargingCycle.value
    }

    @FromJson
    fun fromJson(value: Int): ChargingTarget {
        return ChargingTarget.fromValue(value)
    }
}
