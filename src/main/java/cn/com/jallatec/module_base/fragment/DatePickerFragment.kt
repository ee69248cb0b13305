/*
 * Shows a bottom-anchored dialog with day, month and year wheels seeded from the time field, and
 * returns the chosen date through completeBlock. Each show overload stores the callback, and the
 * three-argument one also stores the start time, before the fragment is shown, so onViewCreated
 * can read them. onViewCreated fills the wheels, with initDefaultDayWheelPicker sizing the day
 * wheel for the starting month. After that, changedListener rebuilds the day wheel whenever the
 * month or year wheel moves. Tapping complete reads the three wheels, adds the current clock hour
 * and minute, and dismisses.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.content.DialogInterface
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
import cn.com.jallatec.module_base.databinding.TimePickerDdMmYyyyBinding

/**
 * 日期选择弹窗
 */
class DatePickerFragment(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<TimePickerDdMmYyyyBinding>(lifecycleOwner) {

    /**
     * Value passed to the TimeUtils getters when the wheels are first filled; it stays 0 unless
     * the three-argument show or a caller assigns it.
     */
    var time: Long = 0
    /**
     * Receives five Ints ordered minute, hour, day, month, year; when null, the complete button
     * only dismisses.
     */
    var completeBlock: ((Array<Int>) -> Unit)? = null
    /**
     * Anchors the window to the bottom at full width and content height, and pads the decor view
     * by the system bars' bottom inset.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.let {
            it.window?.let { window ->
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
                    val navigationBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        navigationBars.bottom
                    )
                    insets
                }
                window.attributes = window.attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Taps outside do not cancel, so the dialog closes only through the close button,
                // complete or the back key.
                dialog.setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TimePickerDdMmYyyyBinding {
        return TimePickerDdMmYyyyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dispData = mutableListOf("0", "1", "2", "3", "4", "5", "6")

        // The day wheel is filled first so its length matches the starting month before any
        // listener is attached.
        initDefaultDayWheelPicker()
        // The month index is the month minus one, e.g. March (3) picks index 2.
        bd.monthWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.monthDate.toTypedArray(),
            TimeUtils.getDateMonth(time) - 1,
            false
        )
        // The year index is the year minus 1900, e.g. 2024 picks index 124 of DateTime.yearDate.
        bd.yearWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.yearDate.toTypedArray(),
            TimeUtils.getDateYear(time) - 1900,
            false
        )

        // Both wheels share one listener, which branches on the id of the picker that changed.
        bd.monthWheelPick.setOnValueChangedListener(changedListener)
        bd.yearWheelPick.setOnValueChangedListener(changedListener)
        // 点击事件
        bd.actionClose.setOnClickListener {
            dismiss()
        }
        bd.complete.setOnClickListener {
            val year = bd.yearWheelPick.contentByCurrValue
            val month = bd.monthWheelPick.contentByCurrValue
            val day = bd.dayWheelPick.contentByCurrValue
            // Hour and minute come from the current clock, not from time, so only the date part
            // reflects the wheels.
            val hour = TimeUtils.getCurHour()
            val minute = TimeUtils.getCurMinute()
            // Example: picking 5 March 2024 at 14:07 delivers [7, 14, 5, 3, 2024]; each wheel's
            // content string is parsed with toInt.
            completeBlock?.invoke(
                arrayOf<Int>(
                    minute,
                    hour,
                    day.toInt(),
                    month.toInt(),
                    year.toInt(),
                )
            )
            dismiss()
        }
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 在这里处理返回键按下事件
                    dismiss()
                    // Returning true consumes the back key, so the dialog's default back handling
                    // does not run as well.
                    return true
                }
                return false
            }
        })
    }

    /**
     * Sets the callback and start time before showing, so onViewCreated seeds the wheels from
     * defaultTime.
     */
    fun show(manager: FragmentManager, defaultTime: Long, complete: (Array<Int>) -> Unit) {
        completeBlock = complete
        time = defaultTime
        super.show(manager, "time_picker")
    }

    /**
     * Leaves time untouched, so the wheels start from whatever time already holds, which is 0 on a
     * new instance.
     */
    fun show(manager: FragmentManager, complete: (Array<Int>) -> Unit) {
        completeBlock = complete
        super.show(manager, "time_picker")
    }

    /**
     * 根据月份和年份决定天数的区间
     * 根据当前天数limit最大焦点
     */
    private val changedListener =
        NumberPickerView.OnValueChangeListener { picker, oldVal, newVal ->
            when (picker?.id) {
                // Month and year changes share one path because February's length depends on both.
                bd.monthWheelPick.id, bd.yearWheelPick.id -> {// 简化， 先假定以下部分是相同的
                    val month = bd.monthWheelPick.contentByCurrValue.toInt()
                    val year = bd.yearWheelPick.contentByCurrValue.toInt()

                    Log.d("zren", "year=${year}  month${month}")
                    // Zero-based index of the day now shown, e.g. day 31 gives 30; it is reused as
                    // the picked index for the new day list.
                    val dayIndex = bd.dayWheelPick.contentByCurrValue.toInt() - 1
                    // Picks the day list by month: 31 days for 1, 3, 5, 7, 8, 10 and 12, February
                    // by leap year, and 30 for 4, 6, 9 and 11. Any other value leaves the wheel
                    // unchanged.
                    when (month) {
                        1, 3, 5, 7, 8, 10, 12 -> {
                            // The picked day index comes from the day wheel's current value; the
                            // picker keeps it within the new month's days.
                            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                DateTime.dayDate_31.toTypedArray(),
                                dayIndex,
                                true
                            )
                        }

                        2 -> {// 2月的特殊处理， 简化
                            // 闰年 366  平年365
                            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {//闰年
                                // Under the Gregorian rule, 2024 and 2000 get the 29-day list,
                                // while 1900 and 2023 fall to the 28-day list.
                                bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                    DateTime.dayDate_29.toTypedArray(),
                                    dayIndex,
                                    true
                                )
                            } else {
                                bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                    DateTime.dayDate_28.toTypedArray(),
                                    dayIndex,
                                    true
                                )
                            }
                        }

                        4, 6, 9, 11 -> {
                            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                DateTime.dayDate_30.toTypedArray(),
                                dayIndex,
                                true
                            )
                        }

                        else -> {}
                    }
                }

                else -> {
                }
            }
        }

    fun setDate(numberPickerView: NumberPickerView) {}

    /**
     * Mirrors the month branch of changedListener, but takes month, year and day from time and
     * passes false instead of true.
     */
    private fun initDefaultDayWheelPicker() {
        // curDay holds TimeUtils.getDateMonth(time), so the when below branches on the month
        // number.
        val curDay = TimeUtils.getDateMonth(time)
        val curYear = TimeUtils.getDateYear(time)

        when (curDay) {
            1, 3, 5, 7, 8, 10, 12 -> {
                // The picked index is the day of the month minus one, e.g. the 15th selects index
                // 14.
                bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                    DateTime.dayDate_31.toTypedArray(),
                    TimeUtils.getDateDay(time) - 1,
                    false
                )
            }

            2 -> {// 2月的特殊处理， 简化
                // 闰年 366  平年365
                if ((curYear % 4 == 0 && curYear % 100 != 0) || curYear % 400 == 0) {//闰年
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

            else -> {}
        }
    }

}
