/*
 * Moshi adapter that stores a ChargingCycle as its integer value. When reading, 1 gives SINGLE and
 * any other integer gives CYCLE.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ChargingCycleAdapter {
    @ToJson
    fun toJson(chargingCycle: ChargingCycle): Int {
        return chargingCycle.value
    }

    @FromJson
    fun fromJson(value: Int): ChargingCycle {
        return ChargingCycle.fromValue(value)
    }
}
