package cn.com.jallatec.module_car.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
