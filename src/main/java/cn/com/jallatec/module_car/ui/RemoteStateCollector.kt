/*
 * Reacts to each remote-command event from a flow by updating the ControlFragment's progress
 * indicator, messages, engine countdown and flash animation. First it updates the engine-start
 * countdown for TurnOnEngine events. Then it branches on the event type. A null event or an
 * unlisted type changes nothing.
 */
package cn.com.jallatec.module_car.ui

import android.text.TextUtils
import android.view.View
import cn.com.jallatec.module_base.R
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.eltera.acosdk.core.api.AcoException
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteStateCollector<T >(
    private val control: ControlFragment
) : FlowCollector<RemoteEvent?> {

    override suspend fun emit(event: RemoteEvent?) {
        // A TurnOnEngine error or timeout resets onEngineMinute to 0. On completion, a positive
        // value restarts the countdown, for example onEngineCountDownTime(10) when it is 10.
        // Otherwise the running countdown job is cancelled and cleared.
        if (event?.command is Command.TurnOnEngine) {
            if (event is RemoteEvent.Error || event is RemoteEvent.Timeout) {
                control.onEngineMinute = 0
            }
            if (event is RemoteEvent.Complete) {
                if (control.onEngineMinute > 0) {
                    control.onEngineCountDownTime(control.onEngineMinute)
                } else {
                    control.onEngineCountDownJob?.cancel()
                    control.onEngineCountDownJob = null
                }
            }
        }

        when (event) {
            is RemoteEvent.Error -> {
                LogUtils.i("RemoteEvent Error:", event.command)
                control.removeProgress()
                if (!TextUtils.isEmpty(event.message)) {
                    // A non-empty message with code 0 is replaced by the generic network-failure
                    // text. An empty message shows nothing, though the progress indicator has
                    // already been removed.
                    if (event.code == 0) {
                        control.showOperationState(
                            -1,
                            StringUtils.getString(R.string.network_request_failed)
                        )
                    } else {
                        control.showOperationState(-1, event.message)
                    }
                }
            }

            is RemoteEvent.Timeout -> {
                LogUtils.i("RemoteEvent Timeout:", event.command)
                control.removeProgress()
            }

            is RemoteEvent.Complete -> {
                LogUtils.i("RemoteEvent Complete:", event.command)
                control.handlerRemoteSuccess(event.command)
                control.removeProgress()
                // Without a default vehicle or its vin, the status refresh is skipped.
                val vehicle = control.carViewModel.defaultVehicle.value ?: return
                val vin = vehicle.vin ?: return
                // Any exception from the refresh is caught. Only an AcoException produces a toast.
                try {
                    control.carViewModel.refreshVehicleStatus()
                } catch (ex: Throwable) {
                    if (ex is AcoException) {
                        control.showToast(ex.msg)
                    }
                }
            }

            is RemoteEvent.CommandStart -> {
                LogUtils.i("CommandStart:", event.command)
                control.showRemoteProgress()
            }

            is RemoteEvent.SentToService -> {

                // For horn and lights, the flash starts and a five-second job on
                // Dispatchers.Default is passed to setFlashJob. The job is null when there is no
                // base activity.
                if (event.command == Command.HornAndLights) {
                    control.handlerFlashAnim(true)
                    val job = control.requireBaseActivity()?.launch({
                        awaitRemoteStateDelay()
                    }, context = Dispatchers.Default)
                    control.setFlashJob(job)
                }

            }
            is RemoteEvent.SentToTBox -> {
                // The progress indicator is shown only if it is not already visible, so repeated
                // events do not show it twice.
                if (control.binding.remoteProgress.visibility != View.VISIBLE) {
                    control.showRemoteProgress()
                }
            }

            is RemoteEvent.TaskInProgress -> {
                if (control.binding.remoteProgress.visibility != View.VISIBLE) {
                    control.showRemoteProgress()
                }
            }

            else -> {}
        }

    }
}
