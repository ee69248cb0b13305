/*
 * Shows a bottom-anchored dialog with day, month and year wheels and passes the chosen date back
 * through a callback. Callers go through show, which stores the initial date and the callback in
 * fields before the fragment is shown. onViewCreated then fills the wheels from the DateTime
 * lists, sizes the day wheel to the initial month and selects the initial values. Changes on the
 * month and year wheels go to one shared listener that swaps the day list to the new month's
 * length and clamps the picked day index, and the complete button reads all three wheels.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.os.Bundle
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
import cn.com.jallatec.module_base.databinding.TimePickerDdMmYyyyBinding

/**
 * 日期 TimePickerDialog
 * 实现日月年的选择，根据月份变化动态修改日的显示。
 */
class TimePickerDialog(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<TimePickerDdMmYyyyBinding>(lifecycleOwner) {

    /**
     * 设置初始选中的日、月、年
     */
    var initDay = 1
    /**
     * These are read only in onViewCreated, so setting them after the view is built has no effect
     * on the wheels.
     */
    var initMonth = 1
    var initYear = 1900

    /**
     * 完成后的回调，返回日、月、年的数组
     */
    var completeBlock: ((Array<Int>) -> Unit)? = null

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TimePickerDdMmYyyyBinding {
        // Inflates with the fragment's own layoutInflater; the container argument is not used, so
        // the view is not attached to it here.
        return TimePickerDdMmYyyyBinding.inflate(layoutInflater)
    }


    override fun resizeDialog(dialog: Dialog?) {
        dialog?.apply {
            // Pads the decor view's bottom by the system-bar inset so the picker sits above the
            // navigation bar, then pins the window to the bottom at full width and content height.
            window?.let { window ->

                ViewCompat.setOnApplyWindowInsetsListener(
                    window.decorView
                ) { view, insets ->
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    )
                    insets
                }

                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                // The attributes object is written back because changes to it take effect only
                // when it is reassigned to the window.
                window.attributes = layoutParams
            }
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dayDateList = mutableListOf<String>()
        dayDateList.add("0")
        dayDateList.add("1")
        dayDateList.add("2")
        dayDateList.add("3")
        dayDateList.add("4")
        dayDateList.add("5")
        dayDateList.add("6")
        // At opening, February gets the 29- or 28-day list according to the initial year's
        // leap-year rule. A month outside
        // 1..12 leaves the day wheel as the layout defines it.
        when (initMonth) {
            1, 3, 5, 7, 8, 10, 12 -> {
                bd.dayWheelPick.refreshByNewDisplayedValues(DateTime.dayDate_31.toTypedArray())
            }

            2 -> {
                val isLeap = (initYear % 4 == 0 && initYear % 100 != 0) || initYear % 400 == 0
                bd.dayWheelPick.refreshByNewDisplayedValues(
                    (if (isLeap) DateTime.dayDate_29 else DateTime.dayDate_28).toTypedArray()
                )
            }

            4, 6, 9, 11 -> {
                bd.dayWheelPick.refreshByNewDisplayedValues(DateTime.dayDate_30.toTypedArray())
            }
        }
        // The month and year wheels are always filled from the DateTime lists, while the day wheel
        // is filled only for months 1 to 12.
        bd.monthWheelPick.refreshByNewDisplayedValues(DateTime.monthDate.toTypedArray())
        bd.yearWheelPick.refreshByNewDisplayedValues(DateTime.yearDate.toTypedArray())

        // Only month and year changes rebuild the day list; turning the day wheel alone never
        // reaches changedListener.
        bd.monthWheelPick.setOnValueChangedListener(changedListener)
        bd.yearWheelPick.setOnValueChangedListener(changedListener)

        try {
            // Each wheel's value is an index, not a date number. indexOfFirst gives -1 when the
            // initial value is not in the list. Any exception thrown here is swallowed, which
            // leaves the remaining wheels at the positions they already had.
            bd.dayWheelPick.value = DateTime.dayDate_31.indexOfFirst { it.toInt() == initDay }
            bd.monthWheelPick.value = DateTime.monthDate.indexOfFirst { it.toInt() == initMonth }
            bd.yearWheelPick.value = DateTime.yearDate.indexOfFirst { it.toInt() == initYear }
        } catch (e: Exception) {
        }

        bd.actionClose.setOnClickListener {
            dismiss()
        }
        bd.complete.setOnClickListener {
            // The wheels are read year first but delivered as day, month, year, the same order the
            // callback's comment describes.
            val selectYear = bd.yearWheelPick.contentByCurrValue.toInt()
            val selectMonth = bd.monthWheelPick.contentByCurrValue.toInt()
            val selectDay = bd.dayWheelPick.contentByCurrValue.toInt()
            completeBlock?.invoke(arrayOf(selectDay, selectMonth, selectYear))
            dismiss()
        }

        // The back key dismisses the dialog directly and consumes the event, and any other key is
        // passed on.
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
     * For February the leap rule picks the 29- or 28-day list. For example, moving to 2023 gives
     * 2023 % 4 = 3, so the year is not a leap year and an index of 30 is clamped to 27. For 2024
     * the year is divisible by 4 but not by 100, so it is a leap year and the index is clamped to
     * 28. For 1900 the year is divisible by 100 but not by 400, so it is not a leap year. In
     * 31-day months the current index is kept without clamping, and a month outside 1 to 12 leaves
     * the day list unchanged.
     */
    private val changedListener =
        NumberPickerView.OnValueChangeListener { picker, oldVal, newVal ->
            when (picker?.id) {
                bd.monthWheelPick.id, bd.yearWheelPick.id -> {
                    val selectMonth = bd.monthWheelPick.contentByCurrValue.toInt()
                    val yearInt = bd.yearWheelPick.contentByCurrValue.toInt()

                    when (selectMonth) {
                        1, 3, 5, 7, 8, 10, 12 -> {
                            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                DateTime.dayDate_31.toTypedArray(),
                                bd.dayWheelPick.value,
                                false
                            )
                        }

                        2 -> {
                            //是否可以整除 4
                            val div4 = (yearInt % 4 == 0)
                            //是否是 100 的倍数
                            val m100 = (yearInt % 100 == 0)
                            //是否是 400 的倍数
                            val m400 = (yearInt % 400 == 0)
                            //闰年的判断规则：能被4整除但不能被100整除的为闰年，能被400整除的是闰年。
                            if ((div4 && !m100) || m400) {
                                bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                    DateTime.dayDate_29.toTypedArray(),
                                    if (bd.dayWheelPick.value <= 28) bd.dayWheelPick.value else 28,
                                    true
                                )
                            } else {
                                bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                    DateTime.dayDate_28.toTypedArray(),
                                    if (bd.dayWheelPick.value <= 27) bd.dayWheelPick.value else 27,
                                    true
                                )
                            }
                        }

                        4, 6, 9, 11 -> {

                            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                DateTime.dayDate_30.toTypedArray(),
                                if (bd.dayWheelPick.value <= 29) bd.dayWheelPick.value else 29,
                                true
                            )
                        }
                    }
                }
            }
        }

    /**
     * The arguments must be stored before super.show, because onViewCreated reads them once the
     * dialog's view is created; the fragment is added under the tag "time_picker".
     */
    fun show(
        manager: FragmentManager,
        day: Int,
        month: Int,
        year: Int,
        complete: (Array<Int>) -> Unit
    ) {
        this.initDay = day
        this.initMonth = month
        this.initYear = year
        this.completeBlock = complete
        super.show(manager, "time_picker")
    }


}
