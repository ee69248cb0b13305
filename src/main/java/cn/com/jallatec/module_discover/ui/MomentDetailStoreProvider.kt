/*
 * Supplies the host activity's ViewModelStore, so view models created through it live at activity
 * scope.
 */
package cn.com.jallatec.module_discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class MomentDetailStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
