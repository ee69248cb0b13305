/*
 * Turns each widget action code into a remote command, so 0 toggles the locks, 1 starts or stops
 * the engine and 3 sounds horn and lights. Other codes do nothing. Each branch reads the current
 * dashboard state to pick the command's direction, asks the user through the fragment's dialogs,
 * then calls sendCommand with the command, a string code and a boolean.
 */
package cn.com.jallatec.module_car.ui

import cn.com.jallatec.module_base.R
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.api.Command
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class WidgetChannelCollector(
    val fragment: ControlFragment,
    val scope: CoroutineScope
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Dashboard info must already be loaded when any action arrives, since a null value throws
        // here, even for action 3, which never reads it.
        val dashBoardInfo = fragment.carViewModel.dashBoardInfo.value!!
        when (value) {
            0 -> {
                //锁车
                val allDoorLocked = dashBoardInfo.allDoorLocked ?: return
                val lockInfo =
                    if (allDoorLocked) "Are you sure to unlock your vehicle?" else "Are you sure to lock your vehicle?"
                val isAllow = fragment.showConfirmDialog(lockInfo, fragment.getString(R.string.cancel))
                if (isAllow) {
                    // Sends the opposite of the current state, so locked doors give UnLock with
                    // false and unlocked doors give Lock with true.
                    val command = if (allDoorLocked) Command.UnLock else
                        Command.Lock
                    fragment.carViewModel.sendCommand(
                        command, "8", !allDoorLocked
                    )
                }
            }

            1 -> {
                // Runs before the capability and engine-state checks, so the widget refresh
                // happens even when those return early.
                fragment.refreshAppWidget(null to null)
                if (!fragment.carViewModel.containCapability(Capability.TurnOnEngine)) {
                    fragment.showToast("Remote action not supported")
                    return
                }
                //启动引擎
                val engineStart = dashBoardInfo.engineStart ?: return
                val msg = if (!engineStart) "Start Engine" else "Close Engine"
                val command = if (!engineStart) Command.TurnOnEngine(
                    3.toLong()
                ) else Command.TurnOffEngine
                // Only starting needs the PIN dialog. Stopping is sent at once, and the boolean is
                // true for start and false for stop.
                if (!engineStart) {
                    if (fragment.showPin(msg, engineStart)) {
                        fragment.carViewModel.sendCommand(command, "5", true)
                    }
                } else {
                    fragment.carViewModel.sendCommand(command, "5", false)
                }
            }

            3 -> {
                //喇叭鸣笛
                val isAllow = fragment.showConfirmDialog(
                    "Are you sure to turn on horn & light?",
                    fragment.getString(R.string.cancel)
                )
                if (isAllow) {
                    fragment.carViewModel.sendCommand(Command.HornAndLights, "1", true)
                }
            }
        }
    }

}
