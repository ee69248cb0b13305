package cn.com.jallatec.module_car.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/**
 * Starts the fragment's seven jobs, each in its own child coroutine of this scope.
 */
internal fun kotlinx.coroutines.CoroutineScope.launchControlJobs(fragment: ControlFragment) {
    // The seven jobs run concurrently, not in this order, and all share this scope's cancellation.
    launch { controlJob1(fragment) }
    launch { controlJob2(fragment) }
    launch { controlJob3(fragment) }
    launch { controlJob4(fragment) }
    launch { controlJob5(fragment) }
    launch { controlJob6(fragment) }
    launch { controlJob7(fragment) }
}

// The seven jobs launchControlJobs starts while the control screen's view is started.

/** Central lock button: shown while the vehicle can lock or unlock. */
internal suspend fun controlJob1(fragment: ControlFragment) = ControlFragmentCapabilityJob(fragment).run()

/** Plate, dashboard values, warnings and widget from the vehicle status. */
internal suspend fun controlJob2(fragment: ControlFragment) = ControlFragmentDashBoardJob(fragment).run()

/** Progress, flash and engine countdown of the running remote command. */
internal suspend fun controlJob3(fragment: ControlFragment) = ControlFragmentObserveRemoteJob(fragment).run()

/** The pager of remote controls with their current states. */
internal suspend fun controlJob4(fragment: ControlFragment) = ControlFragmentRemoteControlsJob(fragment).run()

/** The vehicle picture. */
internal suspend fun controlJob5(fragment: ControlFragment) = coroutineScope {
    ControlFragmentVehicleModelJob(fragment, this).run()
}

/** Engine state and weather from each new status. */
internal suspend fun controlJob6(fragment: ControlFragment) = fragment.collectVehicleStatus()

/** Commands asked for from the home-screen widget. */
internal suspend fun controlJob7(fragment: ControlFragment) = coroutineScope {
    fragment.collectWidgetChannel(this)
}
