package com.eltera.acosdk.rvc.impl

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.impl.PushImpl
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.isActive

internal class RemoteVehicleControlServiceImpl : RemoteVehicleControlService {
    private suspend fun LifecycleOwner.observePushService() {
        // Only the first non-null push service is used. repeatOnLifecycle restarts collection each
        // time the owner reaches STARTED and cancels it when the owner drops below.
        AcoPush.pushServiceFlow.filterNotNull().take(1).collect {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPushMessages()
            }
        }
    }

    // Refreshes the vehicle status on status pushes for the default vehicle, or on
    // successful results that do not belong to the task currently being tracked.
    @OptIn(ExperimentalStdlibApi::class)
    private fun CoroutineScope.collectPushMessages() = (AcoPush.pushService() as PushImpl)
        .message
        .filter {
            val message = it.content?.let { content ->
                Moshi.Builder().build().adapter<VehicleControlMessage>().fromJson(content)
            }
            val currentJob = currentTask.second
            // True only for results of the tracked task while its job is still active; those are
            // left out here.
            val success = currentTask.first == message?.taskId && currentJob?.isActive == true
            val vhCond = message?.vin == defaultVehicle.value?.vin
                    && (it.messageSubcategory == "VEHICLE_STATUS_UPDATE"
                    || (message?.serviceResult == "EXECUTION_SUCCESS" && success.not()))
            vhCond
        }
        .onEach {
            // runCatching keeps a failed refresh from ending the collection.
            runCatching {
                refreshVehicleStatus()
            }
        }
        .flowOn(Dispatchers.IO)
        .launchIn(this)

    private suspend fun handleTaskMessage(message: VehicleControlMessage?, command: Command) {
        Log.d("RVC", "receive message: $message")
        // Unparsed messages and messages for any other task are dropped.
        if (message?.taskId != currentTask.first || message == null) {
            return
        }
        val event = message.remoteEvent(command) ?: return
        AcoMobileSdk.log(event, TAG)
        // Sent before close so Complete and Error still reach the task's receiver.
        currentTask.second?.send(event)
        when (event) {
            is RemoteEvent.Complete, is RemoteEvent.Error -> {
                refreshVehicleStatus()
                currentTask.second?.close()
            }
            is RemoteEvent.EngineStared -> refreshVehicleStatus()
            else -> Unit
        }
    }
}
