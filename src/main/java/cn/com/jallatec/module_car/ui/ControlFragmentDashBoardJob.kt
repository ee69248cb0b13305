/*
 * Suspends while collecting dashboard info into the collector that refreshes the fragment's views.
 */
package cn.com.jallatec.module_car.ui

class ControlFragmentDashBoardJob(private val fragment: ControlFragment) {
    suspend fun run() {
        fragment.carViewModel.dashBoardInfo.collect(ControlFragmentDashBoardCollector(fragment))
    }
}
