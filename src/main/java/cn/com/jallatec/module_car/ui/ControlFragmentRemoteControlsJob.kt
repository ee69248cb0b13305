/*
 * Suspends while collecting remote controls into the collector that rebuilds the control pager.
 */
package cn.com.jallatec.module_car.ui

class ControlFragmentRemoteControlsJob(private val fragment: ControlFragment) {
    suspend fun run() {
        fragment.carViewModel.remoteControls.collect(ControlFragmentRemoteControlsCollector(fragment))
    }
}
