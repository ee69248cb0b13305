/*
 * Carries a weakly held Context plus optional extras and a callback; context returns null once the
 * Context is garbage-collected.
 */
package com.eltera.acosdk.core.web

import android.content.Context
import java.lang.ref.WeakReference

class WebContext(
    private var weakContext: WeakReference<Context>,
    val stringExtra: String? = null,
    val mapExtra: Map<String, Any>? = null,
    val booleanExtra: Boolean? = null,
    val callBack: ((Any?) -> Unit)? = null
) {
    val context: Context?
        get() = weakContext.get()
}
