/*
 * Prepares an EditText for inline contact spans: init installs a span-aware editable factory and a
 * Delete key hook, and newSpannable wraps a contact's spannedName with the contact as its span
 * data.
 */
package cn.com.jallatec.module_base

import android.view.KeyEvent
import android.widget.EditText
import cn.com.jallatec.module_base.entity.ContactsEntity
import com.iyao.eastat.KeyCodeDeleteHelper
import com.iyao.eastat.NoCopySpanEditableFactory
import com.iyao.eastat.SpanFactory
import com.iyao.eastat.span.DataBindingSpan
import com.iyao.eastat.watcher.SelectionSpanWatcher
import android.text.Spannable

class AcoMethod {
    fun init(editText: EditText) {
        editText.setText(null)
        editText.setEditableFactory(NoCopySpanEditableFactory(
            SelectionSpanWatcher(DataBindingSpan::class)
        ))
        // Only Delete key-down events reach the helper, whose return value decides whether the key
        // is consumed; all other events return false so default handling runs.
        editText.setOnKeyListener { view, i, keyEvent ->
            if (i != KeyEvent.KEYCODE_DEL || keyEvent.action != KeyEvent.ACTION_DOWN) {
                return@setOnKeyListener false
            }
            KeyCodeDeleteHelper.onDelDown((view as EditText).text)
        }

    }

    fun newSpannable(user: ContactsEntity): Spannable = SpanFactory.newSpannable(user.spannedName, user)
}
