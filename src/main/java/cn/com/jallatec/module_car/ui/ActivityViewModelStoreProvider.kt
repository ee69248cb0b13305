/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are shared across
 * the activity's fragments.
 */
package cn.com.jallatec.module_car.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
