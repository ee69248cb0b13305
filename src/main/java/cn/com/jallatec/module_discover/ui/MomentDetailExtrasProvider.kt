/*
 * Supplies ViewModel creation extras, preferring the optional producer's result and falling back
 * to the host activity's defaults when it is absent or returns null.
 */
package cn.com.jallatec.module_discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class MomentDetailExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasValue = extrasProducer?.invoke()
        if (extrasValue != null) return extrasValue
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
