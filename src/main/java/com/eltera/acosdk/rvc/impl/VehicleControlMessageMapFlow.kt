/*
 * Adapts an AcoMessage flow into parsed VehicleControlMessage values: each collect of the returned
 * flow collects upstream through a VehicleControlMessageMapCollector, so parsing runs per element
 * and only while collected.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.push.api.AcoMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class VehicleControlMessageMapFlow(
    private val upstream: Flow<AcoMessage>
) : Flow<VehicleControlMessage?> {
    override suspend fun collect(collector: FlowCollector<VehicleControlMessage?>) {
        upstream.collect(VehicleControlMessageMapCollector(collector))
    }
}

/**
 * Parses each message's content into a VehicleControlMessage (null without content).
 */
internal fun Flow<AcoMessage>.mapAcoMessages(): Flow<VehicleControlMessage?> = VehicleControlMessageMapFlow(this)
