// Stand-in for easy_at com.iyao.eastat.NoCopySpanEditableFactory (not served by any registry
// here).
package com.iyao.eastat

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * Makes an EditText's Editable with the given watchers attached over the whole text, so they
 * stay attached as the text changes (NoCopySpan: they are not copied into other text).
 */
class NoCopySpanEditableFactory(private vararg val spans: NoCopySpan) : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        return SpannableStringBuilder.valueOf(source).apply {
            spans.forEach {
                setSpan(it, 0, source.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE or Spannable.SPAN_PRIORITY)
            }
        }
    }
}
