/*
 * Suspends while collecting the capability flow into the lock-button collector.
 */
package cn.com.jallatec.module_car.ui

class ControlFragmentCapabilityJob(private val fragment: ControlFragment) {
    suspend fun run() {
        fragment.carViewModel.capabilitySet.collect(ControlFragmentCapabilityCollector(fragment))
    }
}
