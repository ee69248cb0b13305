/*
 * Suspends for five seconds and serves as the body of the horn-and-lights flash job.
 */
package cn.com.jallatec.module_car.ui

import kotlinx.coroutines.delay

internal suspend fun awaitRemoteStateDelay() {
    delay(5000)
}
