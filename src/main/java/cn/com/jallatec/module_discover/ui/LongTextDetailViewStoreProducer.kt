/*
 * Returns the host activity's ViewModelStore, so view models obtained with it are shared with the
 * activity rather than owned by this fragment.
 */
package cn.com.jallatec.module_discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class LongTextDetailViewStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val boundActivity = fragment.requireActivity()
        return boundActivity.viewModelStore
    }
}
