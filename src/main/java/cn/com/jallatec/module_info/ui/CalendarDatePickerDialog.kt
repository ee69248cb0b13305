/*
 * Shows a bottom dialog with year and month wheels for jumping the calendar to another month. show
 * stores the starting time and the callback before the fragment is shown, and onViewCreated then
 * positions both wheels from that time and wires the buttons. Complete reads the picked wheel
 * texts as numbers, passes them to the callback as [month, year] and dismisses. Close and the back
 * key dismiss without calling the callback, and updateTime can reposition the wheels once the view
 * exists.
 */
package cn.com.jallatec.module_info.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.lib_ui.NumberPickerView
import cn.com.jallatec.lib_util.ext.DateTime
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.databinding.CalendarDatePickerFragmentBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog

class CalendarDatePickerDialog(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<CalendarDatePickerFragmentBinding>(lifecycleOwner) {
    /**
     * Receives [month, year] on complete; it stays null until show assigns it.
     */
    var completeBlock: ((Array<Int>) -> Unit)? = null
    /**
     * Milliseconds that position the wheels; it has to be set before onViewCreated, which reads
     * it.
     */
    var time = 0L
    /**
     * Sets the window to non-touch-modal, undimmed, bottom-anchored, full width and content
     * height. Bottom padding tracks the system bar inset so the content sits above the navigation
     * bar. It is made non-cancelable, and the back key is handled by the key listener instead.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let { window ->
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
                val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, inset.bottom)
                insets
            }
            window.attributes.apply {
                dimAmount = 0f
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = this
            }
        }
        dialog?.setCancelable(false)
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CalendarDatePickerFragmentBinding {
        return CalendarDatePickerFragmentBinding.inflate(inflater, container, false)
    }

    fun updateTime(time: Long) {
        this.time = time
        // The month index is the month minus one, and the year index counts from 1900, so 2024
        // picks index 124.
        bd.monthWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.monthDate.toTypedArray(),
            TimeUtils.getDateMonth(time) - 1, true
        )
        bd.yearWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.yearDate.toTypedArray(),
            TimeUtils.getDateYear(time) - 1900, true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arrayListOf<String>().apply {
            add("0")
            add("1")
            add("2")
            add("3")
            add("4")
            add("5")
            add("6")
        }
        bd.monthWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.monthDate.toTypedArray(),
            TimeUtils.getDateMonth(time) - 1, false
        )
        bd.yearWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.yearDate.toTypedArray(),
            TimeUtils.getDateYear(time) - 1900, false
        )

        bd.complete.setOnClickListener {
            // The picked entries' display text is parsed as integers.
            val year = bd.yearWheelPick.contentByCurrValue.toInt()
            val month = bd.monthWheelPick.contentByCurrValue.toInt()
            completeBlock?.invoke(
                arrayOf(month, year)
            )
            dismiss()
        }

        // Consumes the back key by dismissing and returns false for other keys so they pass
        // through.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }

        bd.actionClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The callback and time are stored before super.show so they are in place when the view is
     * created; the fragment is added under the tag "time_picker".
     */
    fun show(
        manager: FragmentManager,
        defaultTime: Long,
        complete: (Array<Int>) -> Unit
    ) {
        completeBlock = complete
        time = defaultTime
        super.show(manager, "time_picker")
    }

    fun setDate(numberPickerView: NumberPickerView) {

    }
}
