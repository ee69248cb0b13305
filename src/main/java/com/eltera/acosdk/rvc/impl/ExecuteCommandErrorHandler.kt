/*
 * Turns a failed command stream into an error report: handleTaskError wraps an
 * ExecuteCommandErrorHandler in a catch-style lambda. The lambda clears the service's current
 * task, logs a RemoteEvent.Error and sends it on the run scope, then closes the command's channel.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

private class ExecuteCommandErrorHandler(
    private val service: RemoteVehicleControlServiceImpl,
    private val channelScope: ProducerScope<RemoteEvent>,
    private val runScope: ProducerScope<RemoteEvent>,
    private val command: Command
) {
    suspend operator fun invoke(
        collector: FlowCollector<VehicleControlMessage?>,
        e: Throwable
    ) {
        // Cleared first, so the task is already gone while the send below suspends.
        service.currentTask = null to channelScope
        // A throwable without a message reports an empty string.
        RemoteEvent.Error(command, message = e.message ?: "")
            .also { AcoMobileSdk.log(it, service.TAG) }
            .let { runScope.send(it) }
        // Closed last, so the error is sent before the channel ends.
        channelScope.close()
    }
}

/**
 * The catch block of a task's message stream: clears the task, reports the error and closes the
 * task's channel.
 */
internal fun handleTaskError(
    service: RemoteVehicleControlServiceImpl,
    channelScope: ProducerScope<RemoteEvent>,
    runScope: ProducerScope<RemoteEvent>,
    command: Command
): suspend FlowCollector<VehicleControlMessage?>.(Throwable) -> Unit {
    val handler = ExecuteCommandErrorHandler(service, channelScope, runScope, command)
    return { e -> handler(this, e) }
}
