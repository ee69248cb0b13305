/*
 * Supplies CreationExtras for a ViewModel shared with the host activity: a caller's producer wins
 * when it returns extras, otherwise the activity's default extras are used.
 */
package cn.com.jallatec.module_car.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class MapFragmentActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Throws if the fragment is not attached to an activity.
        val activity = thisActivityViewModels.requireActivity()
        return activity.defaultViewModelCreationExtras
    }
}
