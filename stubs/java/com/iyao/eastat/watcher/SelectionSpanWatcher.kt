// Stand-in for easy_at com.iyao.eastat.watcher.SelectionSpanWatcher (not served by any registry
// here).
package com.iyao.eastat.watcher

import android.text.NoCopySpan
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import kotlin.reflect.KClass

/**
 * Keeps the cursor and selection edges out of spans of the given type: an edge that lands
 * inside such a span is moved to the span's nearer end.
 */
class SelectionSpanWatcher(private val kClass: KClass<*>) : SpanWatcher, NoCopySpan {
    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
    }

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what === Selection.SELECTION_START || what === Selection.SELECTION_END) {
            val moved = outside(text, nstart)
            if (moved != nstart) {
                if (what === Selection.SELECTION_START) {
                    Selection.setSelection(text, moved, Selection.getSelectionEnd(text).coerceAtLeast(moved))
                } else {
                    Selection.setSelection(text, Selection.getSelectionStart(text).coerceAtMost(moved), moved)
                }
            }
        }
    }

    private fun outside(text: Spannable, position: Int): Int {
        text.getSpans(position, position, kClass.java).forEach {
            val start = text.getSpanStart(it)
            val end = text.getSpanEnd(it)
            if (position in (start + 1) until end) {
                return if (position - start < end - position) start else end
            }
        }
        return position
    }
}
