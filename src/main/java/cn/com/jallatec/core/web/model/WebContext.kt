/*
 * Carries a weakly held Android Context with optional extras and a callback. context returns null
 * once that Context has been garbage-collected.
 */
package cn.com.jallatec.core.web.model

import android.content.Context
import java.lang.ref.WeakReference

class WebContext(weakContext: WeakReference<Context>, val stringExtra: String? = null,
    val mapExtra: Map<String, Any>? = null, val booleanExtra: Boolean? = null,
    val callBack: ((Any?) -> Unit)? = null) {
    private var weakContext: WeakReference<Context>? = null

    init {
        this.weakContext = weakContext
    }

    val context: Context?
        get() = weakContext?.get()
}
