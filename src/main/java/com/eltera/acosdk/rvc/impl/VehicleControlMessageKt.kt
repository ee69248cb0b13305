/*
 * Turns a VehicleControlMessage's serviceResult into the RemoteEvent reported for the command that
 * produced it.
 */
@file:JvmName("VehicleControlMessageKt")

package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent

fun VehicleControlMessage.remoteEvent(command: Command): RemoteEvent {
    // A null serviceResult, which means the result is still pending, or any unlisted value falls
    // through to CommandStart.
    return when (serviceResult) {
        "ISSUED_SUCCESS" -> RemoteEvent.SentToTBox(command, taskId, body)
        "EXECUTION_SUCCESS" ->
            if (command::class in listOf(
                    Command.TurnOnAc::class,
                    Command.TurnOffAc::class
                )
            ) {
                // For the two AC commands, success with the exact steps value "RCE-Engine-ON"
                // reports EngineStared; any other steps value reports Complete.
                if (executionSteps == "RCE-Engine-ON") {
                    RemoteEvent.EngineStared(command, taskId, body)
                } else {
                    RemoteEvent.Complete(command, taskId, body)
                }
            } else {
                RemoteEvent.Complete(command, taskId, body)
            }
        "EXECUTION_FAIL" -> RemoteEvent.Error(command, taskId, code, body)
        else -> RemoteEvent.CommandStart(command, taskId)
    }
}
