/*
 * Adds the ChargeStatus and DayOfWeek adapters to a Moshi builder, so instances built from it
 * convert both types to and from Int.
 */
package com.eltera.acosdk.rvc.impl.adapter

import com.eltera.acosdk.common.service.JsonAdapterFactoryProvider
import com.squareup.moshi.Moshi

class RVCJsonAdapterProvider : JsonAdapterFactoryProvider {

    override fun register(builder: Moshi.Builder) {
        builder.add(ChargeStatusAdapter())
        builder.add(WeekDayAdapter());
    }

}
