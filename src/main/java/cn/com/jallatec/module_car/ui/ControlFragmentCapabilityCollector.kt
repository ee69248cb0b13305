/*
 * Shows or hides the central lock button each time the view model emits its capability list. While
 * the button is visible, its tag holds the fragment's control touch listener; while hidden, the
 * tag is cleared.
 */
package cn.com.jallatec.module_car.ui

import android.view.View
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.api.CapabilityEntity
import kotlinx.coroutines.flow.FlowCollector

class ControlFragmentCapabilityCollector(private val fragment: ControlFragment) : FlowCollector<List<CapabilityEntity>?> {
    override suspend fun emit(value: List<CapabilityEntity>?) {
        if (value != null) { // 支持开锁或闭锁时才显示中控锁按钮
            // The emitted list is not read here, since support is looked up through the view model
            // instead.
            if (fragment.carViewModel.containCapability(Capability.UnlockDoor) ||
                fragment.carViewModel.containCapability(Capability.LockDoor)
            ) {
                fragment.binding.btnCentralLock.visibility = View.VISIBLE
                fragment.binding.btnCentralLock.tag = fragment.getControlTouchListener()
            } else {
                fragment.binding.btnCentralLock.visibility = View.GONE
                fragment.binding.btnCentralLock.tag = null
            }
        }
    }
}
