/*
 * Moshi adapter that writes a ChargeStatus as its Int value and reads an Int back through
 * ChargeStatus.fromValue.
 */
package com.eltera.acosdk.rvc.impl.adapter

import com.eltera.acosdk.rvc.api.ChargeStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ChargeStatusAdapter {
    @ToJson
    fun toJson(chargeStatus: ChargeStatus):Int = chargeStatus.value

    @FromJson
    fun fromJson(value: Int):ChargeStatus  = ChargeStatus.fromValue(value)
}
