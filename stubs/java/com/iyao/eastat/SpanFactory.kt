// Stand-in for easy_at com.iyao.eastat.SpanFactory (not served by any registry here).
package com.iyao.eastat

import android.text.Spannable
import android.text.SpannableString

object SpanFactory {
    /** A copy of the text (keeping its spans) with each given span set over all of it. */
    fun newSpannable(source: CharSequence, vararg spans: Any): Spannable {
        return SpannableString(source).apply {
            spans.forEach { setSpan(it, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }
}
