/*
 * Shows a bottom-anchored dialog with year, month, day, hour and minute wheels, seeded from the
 * `time` field, so the user can pick a date and time. Callers set `time`, `title` and the
 * completion callback, usually through a `show` overload, before the dialog is shown, because
 * `onViewCreated` reads them once when it builds the wheels. Changing the month or year wheel
 * rebuilds the day wheel so it lists 28, 29, 30 or 31 days. The complete button passes the wheel
 * contents to the callback and dismisses; close and back only dismiss.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.lib_ui.NumberPickerView
import cn.com.jallatec.lib_util.ext.DateTime
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.databinding.TimePickerFragmentBinding

class TimePickerFragment(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<TimePickerFragmentBinding>(lifecycleOwner) {

    /**
     * Receives the picked values in the order minute, hour, day, month, year; when it is null the
     * complete button only dismisses.
     */
    private var completeBlock: ((Array<Int>) -> Unit)? = null
    /**
     * Only read while the view is created, so changing it after the dialog is showing does not
     * move the wheels.
     */
    var time = 0L
    var title = ""
    fun getCompleteBlock()=completeBlock

    fun setCompleteBlock(completeBlock: ((Array<Int>) -> Unit)?) {
        this.completeBlock = completeBlock
    }

    /**
     * The default time and title must be stored before `show`, since the wheels are seeded from
     * these fields when the view is created.
     */
    fun show(
        manager: FragmentManager,
        title: String = "",
        defaultTime: Long,
        complete: (Array<Int>) -> Unit
    ) {
        this.completeBlock = complete
        time = defaultTime
        this.title = title
        show(manager, "time_picker")
    }

    /**
     * Keeps whatever `time` and `title` already hold, so the wheels open on the previously set
     * time.
     */
    fun show(manager: FragmentManager, complete: (Array<Int>) -> Unit) {
        this.completeBlock = complete
        show(manager, "time_picker")
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TimePickerFragmentBinding {
        return TimePickerFragmentBinding.inflate(inflater, container, false)
    }


    /**
     * Turns the dialog into a full-width sheet at the bottom of the screen whose height follows
     * its content, and stops a touch outside it from closing it.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.let { window ->
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v: View, insets ->
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Only the bottom padding is replaced, with the system bar inset, so the wheels
                // sit above the navigation bar; the insets are returned unconsumed.
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBarInsets.bottom)
                insets
            }
            val attrs = window.attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attrs
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Shared by the month and year wheels, because a change to either can change February's
     * length. It reads all three wheels' current contents and passes the shown day minus one as
     * the index into the rebuilt list; for example, moving from 31 January to February 2023 passes
     * index 30 into a 28-entry list.
     */
    private val changedListener =
        NumberPickerView.OnValueChangeListener { picker, _, _ ->
            if (picker?.id == bd.monthWheelPick.id || picker?.id == bd.yearWheelPick.id) {
                val month: Int = bd.monthWheelPick.getContentByCurrValue().toInt()
                val year: Int = bd.yearWheelPick.getContentByCurrValue().toInt()
                Log.d("zren", "year=$year  month$month")
                val day: Int = bd.dayWheelPick.getContentByCurrValue().toInt()
                when (month) {
                    1, 3, 5, 7, 8, 10, 12 -> {
                        // The picked day is taken from the day currently shown on the wheel; the
                        // picker keeps it within the new month's days.
                        bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                            DateTime.dayDate_31.toTypedArray(),
                            day - 1,
                            true
                        )
                    }
                    2 -> {
                        // Gregorian leap-year rule: 2024 gets 29 days, 1900 gets 28 because it is
                        // divisible by 100, and 2000 gets 29 because it is divisible by 400.
                        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                DateTime.dayDate_29.toTypedArray(),
                                day - 1,
                                true
                            )
                        } else {
                            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                DateTime.dayDate_28.toTypedArray(),
                                day - 1,
                                true
                            )
                        }
                    }
                    4, 6, 9, 11 -> {
                        bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                            DateTime.dayDate_30.toTypedArray(),
                            day - 1,
                            true
                        )
                    }
                }
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hour = listOf("0", "1", "2", "3", "4", "5", "6")
        // The hour and minute values are used directly as indices, so the lists are taken to start
        // at 0.
        bd.hourWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.hourDate.toTypedArray(),
            TimeUtils.getDateHour(time),
            false
        )
        bd.minuteWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.minuteDate.toTypedArray(),
            TimeUtils.getDateMinute(time),
            false
        )
        // The day wheel is seeded from `time` before the month and year listeners are attached, so
        // this first setup does not run `changedListener`.
        initDefaultDayWheelPicker()
        // Months are 1-based, so March (3) selects index 2.
        bd.monthWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.monthDate.toTypedArray(),
            TimeUtils.getDateMonth(time) - 1,
            false
        )
        // The year index counts from 1900; for example, 2024 selects index 124.
        bd.yearWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.yearDate.toTypedArray(),
            TimeUtils.getDateYear(time) - 1900,
            false
        )
        bd.monthWheelPick.setOnValueChangedListener(changedListener)
        bd.yearWheelPick.setOnValueChangedListener(changedListener)

        bd.pickerTitle.text = title
        // Reads each wheel's displayed text rather than its index, so the callback gets real
        // values such as month 3 rather than 2.
        bd.complete.setOnClickListener {
            val year: Int = bd.yearWheelPick.getContentByCurrValue().toInt()
            val month: Int = bd.monthWheelPick.getContentByCurrValue().toInt()
            val day: Int = bd.dayWheelPick.getContentByCurrValue().toInt()
            val hour: Int = bd.hourWheelPick.getContentByCurrValue().toInt()
            val minute: Int = bd.minuteWheelPick.getContentByCurrValue().toInt()
            completeBlock?.invoke(arrayOf(minute, hour, day, month, year))
            dismiss()
        }
        bd.actionClose.setOnClickListener {
            dismiss()
        }
        // Consumes the back key and dismisses directly, without calling the completion callback.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    /**
     * Applies the same month-length and leap-year choice as `changedListener`, but takes the
     * month, year and day from `time` instead of from the wheels.
     */
    private fun initDefaultDayWheelPicker() {
        when (TimeUtils.getDateMonth(time)) {
            1, 3, 5, 7, 8, 10, 12 -> {
                bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                    DateTime.dayDate_31.toTypedArray(),
                    TimeUtils.getDateDay(time) - 1,
                    false
                )
            }
            2 -> {
                if (TimeUtils.getDateYear(time) % 4 == 0 && TimeUtils.getDateYear(time) % 100 != 0 || TimeUtils.getDateYear(
                        time
                    ) % 400 == 0
                ) {
                    bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                        DateTime.dayDate_29.toTypedArray(),
                        TimeUtils.getDateDay(time) - 1,
                        false
                    )
                } else {
                    bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                        DateTime.dayDate_28.toTypedArray(),
                        TimeUtils.getDateDay(time) - 1,
                        false
                    )
                }
            }
            4, 6, 9, 11 -> {
                bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                    DateTime.dayDate_30.toTypedArray(),
                    TimeUtils.getDateDay(time) - 1,
                    false
                )
            }
        }
    }

    fun setDate(numberPickerView: NumberPickerView) {

    }

}
