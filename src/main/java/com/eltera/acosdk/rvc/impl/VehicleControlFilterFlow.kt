/*
 * Filtering is lazy: nothing runs until the returned flow is collected, and each collect starts
 * its own upstream collection through a VehicleControlFilterCollector wrapping the caller's
 * collector.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.push.api.AcoMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class VehicleControlFilterFlow(
    private val upstream: Flow<AcoMessage>
) : Flow<AcoMessage> {
    override suspend fun collect(collector: FlowCollector<AcoMessage>) {
        upstream.collect(VehicleControlFilterCollector(collector))
    }
}

/**
 * Keeps only VEHICLE_CONTROL messages.
 */
internal fun Flow<AcoMessage>.filterAcoMessages(): Flow<AcoMessage> = VehicleControlFilterFlow(this)
