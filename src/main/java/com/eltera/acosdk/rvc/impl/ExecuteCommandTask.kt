/*
 * Runs one remote vehicle command and reports its progress as RemoteEvents. The request goes to
 * the matching API call. A failed response sends Error and closes the channel. Turning a trip log
 * off sends Complete and closes both the previous task's channel and this one. Otherwise the
 * request id and channel become the service's current task, and SentToService is logged and sent.
 * Push messages are then routed through the service until the scope is cancelled, because the
 * function never returns on this path.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.impl.PushImpl
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration

internal suspend fun CoroutineScope.executeCommandTask(
    command: Command,
    request: CommandRequest,
    channel: ProducerScope<RemoteEvent>,
    runCatchingScope: ProducerScope<RemoteEvent>,
    impl: RemoteVehicleControlServiceImpl
) {
    // Position queries need only the VIN and trip logs use their own endpoint; every other command
    // goes through the generic remote-control call.
    val res = when (command) {
        is Command.VehiclePosition -> VehicleControllerApi.getInstance()
            .getVehiclePosition(request.vin)

        is Command.TripLog -> {
            VehicleControllerApi.getInstance().updateTripLogStatus(request)
        }

        else -> {
            VehicleControllerApi.getInstance().sendRemoteControl(request = request)
        }
    }

    if (!res.isSuccess) {
        runCatchingScope.send(
            RemoteEvent.Error(
                command = command,
                code = res.code,
                message = res.msg.orEmpty()
            )
        )
        channel.close()
        return
    }

    // Turning a trip log off leaves no task to follow, so it completes at once with the response's
    // request id, or an empty id if there is none.
    if (command is Command.TripLog && !command.enable) {
        runCatchingScope.send(
            RemoteEvent.Complete(
                command = command,
                taskId = res.data?.requestId.orEmpty()
            )
        )
        impl.currentTask.second?.close()
        channel.close()
        return
    }
    // This is the pair the service keeps as its current task. The non-null assertion throws if a
    // successful response carries no data.
    impl.currentTask = res.data!!.requestId to channel

    RemoteEvent.SentToService(
        command = command,
        taskId = res.data?.requestId.orEmpty()
    ).apply {
        AcoMobileSdk.log(this, impl.TAG)
        runCatchingScope.send(this)
    }

    (AcoPush.pushService() as PushImpl).message
        .filterAcoMessages()
        .mapAcoMessages()
        .onEach(handleTaskMessage(impl = impl, command = command))
        .catch(handleTaskError(impl, channel, runCatchingScope, command))
        .launchIn(this)

    // Keep the task alive until its scope is cancelled
    delay(Duration.INFINITE)
}

/**
 * Passes each task message on to the service, which forwards the ones of its current task.
 */
internal fun handleTaskMessage(
    impl: RemoteVehicleControlServiceImpl,
    command: Command
): suspend (VehicleControlMessage?) -> Unit = { message ->
    impl.handleTaskMessage(message, command)
}
