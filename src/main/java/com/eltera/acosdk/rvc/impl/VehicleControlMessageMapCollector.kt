/*
 * Parses each AcoMessage's JSON content with Moshi into a VehicleControlMessage, fills its title
 * and body from the notification, and emits it downstream.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.push.api.AcoMessage
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.FlowCollector

internal class VehicleControlMessageMapCollector<T>(
    private val downstream: FlowCollector<VehicleControlMessage?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as AcoMessage)
            .takeIf { it.content != null }
            ?.let {
                Moshi.Builder().build()
                    .adapter<VehicleControlMessage>(VehicleControlMessageType().type)
                    .fromJson(it.content!!)
                    ?.also { message ->
                        message.title = it.notification?.title ?: ""
                        // Null notification fields become empty strings; a message with no
                        // content, or a null parse result, is emitted as null, not skipped.
                        message.body = it.notification?.body ?: ""
                    }
            }
            .let { downstream.emit(it) }
    }
}
