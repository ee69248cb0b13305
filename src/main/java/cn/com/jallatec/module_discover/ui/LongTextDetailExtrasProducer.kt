/*
 * Returns the CreationExtras from the optional producer, or the host activity's default extras
 * when that producer is missing or returns null.
 */
package cn.com.jallatec.module_discover.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class LongTextDetailExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val result = extrasProducer?.invoke()
        if (result != null) {
            return result
        } else {
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // invoke must run after attachment.
            val boundActivity = fragment.requireActivity()
            return boundActivity.defaultViewModelCreationExtras
        }
    }
}
