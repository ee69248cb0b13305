package my.com.elnefen.SSMobileWalletCore.internal

import android.view.View

/**
 * Sets a click listener on this view that passes clicks through a [DebouncedClickListener].
 */
internal fun View.setSafeClickListener(listener: (View) -> Unit) {
    setOnClickListener(
        DebouncedClickListener { view ->
            listener(view)
        }
    )
}
