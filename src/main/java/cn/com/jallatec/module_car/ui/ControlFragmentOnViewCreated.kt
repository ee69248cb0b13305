package cn.com.jallatec.module_car.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/**
 * Starts the fragment's seven jobs, each in its own child coroutine of this scope.
 */
internal fun kotlinx.coroutines.CoroutineScope.launchControlJobs(fragment: ControlFragment) {
    // The seven jobs run concurrently, not in this order, and all share this scope's cancellation.
    launch { capabilityJob(fragment) }
    launch { dashBoardJob(fragment) }
    launch { observeRemoteJob(fragment) }
    launch { remoteControlsJob(fragment) }
    launch { vehicleModelJob(fragment) }
    launch { vehicleStatusJob(fragment) }
    launch { widgetChannelJob(fragment) }
}

// The seven jobs launchControlJobs starts while the control screen's view is started.

/** Central lock button: shown while the vehicle can lock or unlock. */
internal suspend fun capabilityJob(fragment: ControlFragment) = ControlFragmentCapabilityJob(fragment).run()

/** Plate, dashboard values, warnings and widget from the vehicle status. */
internal suspend fun dashBoardJob(fragment: ControlFragment) = ControlFragmentDashBoardJob(fragment).run()

/** Progress, flash and engine countdown of the running remote command. */
internal suspend fun observeRemoteJob(fragment: ControlFragment) = ControlFragmentObserveRemoteJob(fragment).run()

/** The pager of remote controls with their current states. */
internal suspend fun remoteControlsJob(fragment: ControlFragment) = ControlFragmentRemoteControlsJob(fragment).run()

/** The vehicle picture. */
internal suspend fun vehicleModelJob(fragment: ControlFragment) = coroutineScope {
    ControlFragmentVehicleModelJob(fragment, this).run()
}

/** Engine state and weather from each new status. */
internal suspend fun vehicleStatusJob(fragment: ControlFragment) = fragment.collectVehicleStatus()

/** Commands asked for from the home-screen widget. */
internal suspend fun widgetChannelJob(fragment: ControlFragment) = coroutineScope {
    fragment.collectWidgetChannel(this)
}
