/*
 * Rebuilds the control pager from each remote capability list, with three capabilities per page.
 * It keeps the user on the page they were viewing.
 */
package cn.com.jallatec.module_car.ui

import cn.com.jallatec.module_car.entity.RemoteCapability
import kotlinx.coroutines.flow.FlowCollector

class ControlFragmentRemoteControlsCollector(private val fragment: ControlFragment) : FlowCollector<List<RemoteCapability>> {
    override suspend fun emit(value: List<RemoteCapability>) {
        val index = fragment.binding.controlPager.currentItem
        // For example, seven capabilities give pages of 3, 3 and 1.
        value.chunked(3).apply {
            fragment.binding.controlPager.setDatas(this)
        }
        fragment.binding.controlPager.setCurrentItem(index, false)
        fragment.binding.controlPager.indicator.onPageChanged(fragment.binding.controlPager.realCount, index)
    }
}
