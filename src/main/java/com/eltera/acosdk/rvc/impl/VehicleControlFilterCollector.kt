/*
 * Forwards downstream only values whose messageCategory is exactly "VEHICLE_CONTROL" and drops all
 * others; each value is cast to AcoMessage, so any other type throws.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.push.api.AcoMessage
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleControlFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as AcoMessage).messageCategory == "VEHICLE_CONTROL") {
            downstream.emit(value)
        }
    }
}
