// Stand-in for easy_at com.iyao.eastat.KeyCodeDeleteHelper (not served by any registry here).
package com.iyao.eastat

import android.text.Editable
import android.text.Selection
import com.iyao.eastat.span.DataBindingSpan

object KeyCodeDeleteHelper {
    /**
     * On a delete key press with the cursor (no selection) right after a DataBindingSpan, deletes
     * the whole span text and returns true (the key is consumed); otherwise returns false.
     */
    fun onDelDown(text: Editable): Boolean {
        val selectionStart = Selection.getSelectionStart(text)
        val selectionEnd = Selection.getSelectionEnd(text)
        if (selectionStart < 0 || selectionStart != selectionEnd) {
            return false
        }
        val span = text.getSpans(selectionStart, selectionEnd, DataBindingSpan::class.java)
            .firstOrNull { text.getSpanEnd(it) == selectionStart } ?: return false
        val start = text.getSpanStart(span)
        text.removeSpan(span)
        text.delete(start, selectionStart)
        return true
    }
}
