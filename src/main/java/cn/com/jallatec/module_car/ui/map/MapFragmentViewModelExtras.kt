/*
 * Supplies CreationExtras for a fragment ViewModel whose store owner is resolved lazily: the
 * caller's extras come first, then the owner's default extras.
 */
package cn.com.jallatec.module_car.ui.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class MapFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }

        // Reading value triggers the lazy owner lookup; an owner without a default factory yields
        // CreationExtras.Empty.
        val globalOwner = ownerDelegate.value
        return (globalOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
