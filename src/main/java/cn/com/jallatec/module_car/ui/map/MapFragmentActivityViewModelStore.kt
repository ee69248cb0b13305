/*
 * Returns the host activity's ViewModelStore, looked up at call time, so it must only run while
 * the fragment is attached.
 */
package cn.com.jallatec.module_car.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MapFragmentActivityViewModelStore(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStoreOwner = thisActivityViewModels.requireActivity()
        return viewModelStoreOwner.viewModelStore
    }
}
