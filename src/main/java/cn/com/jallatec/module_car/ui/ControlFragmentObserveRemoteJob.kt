/*
 * Runs the fragment's suspending remote-state observation as a standalone job.
 */
package cn.com.jallatec.module_car.ui

class ControlFragmentObserveRemoteJob(private val fragment: ControlFragment) {
    suspend fun run() {
        fragment.observeRemoteState()
    }
}
