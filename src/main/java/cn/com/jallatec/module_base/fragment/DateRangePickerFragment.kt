/*
 * Shows a bottom-sheet dialog where the user picks a start and an end date with day, month and
 * year wheels, then returns both as longs. The caller sets the bounds and the completion callback
 * through show before the dialog appears, so onViewCreated can load the start bound into the
 * wheels. The start and end labels choose which bound the wheels edit. switchDate reloads the
 * wheels from that bound, and changedListener writes each wheel change back into mStartTime or
 * mEndTime and into the selected label. Confirming requires the start to be strictly earlier than
 * the end.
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
import cn.com.jallatec.lib_util.ext.Bar
import cn.com.jallatec.lib_util.ext.DateTime
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.DataRangePickerBinding
import com.blankj.utilcode.util.ToastUtils

class DateRangePickerFragment(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<DataRangePickerBinding>(lifecycleOwner) {
    /**
     * Receives [mStartTime, mEndTime] only when the user confirms a valid range; cancel and back
     * dismiss without calling it.
     */
    var completeBlock: ((Array<Long>) -> Unit)? = null

    /**
     * Both bounds are read in onViewCreated, so they must be set before the view is created. The
     * show overload without times keeps whatever these already hold, 0L on a fresh instance.
     */
    var mStartTime = 0L
    var mEndTime = 0L

    override fun resizeDialog(dialog: Dialog?) {
        if (dialog == null) {
            return
        }
        val dialogWindow = dialog.window ?: return
        // Keep the dialog content above the system bars at the bottom
        ViewCompat.setOnApplyWindowInsetsListener(dialogWindow.decorView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding follows the system-bar inset; the other sides keep their
            // current padding. The insets are returned unchanged so they keep propagating.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom)
            insets
        }

        // Anchors the window to the bottom at full width and content height, giving the sheet
        // layout.
        val lp = dialogWindow.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        // Outside touches don't close the dialog; only cancel, back or a valid confirm do.
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DataRangePickerBinding {
        return DataRangePickerBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reserves room for the navigation bar below the buttons.
        bd.bottomArea.layoutParams.height = Bar.navBarHeightForOrigin

        val oddColor = ArrayList<String>()
        oddColor.add("0")
        oddColor.add("1")
        oddColor.add("2")
        oddColor.add("3")
        oddColor.add("4")
        oddColor.add("5")
        oddColor.add("6")
        // The wheels open on the start bound. Picked indexes are zero-based: day 15 gives index
        // 14, month 3 gives 2, and year 2024 gives 124, since the year index is the year minus
        // 1900.
        bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
            dayDateOf(mStartTime),
            TimeUtils.getDateDay(mStartTime) - 1,
            false
        )
        bd.monthWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.monthDate.toTypedArray(),
            TimeUtils.getDateMonth(mStartTime) - 1,
            false
        )
        bd.yearWheelPick.setDisplayedValuesAndPickedIndex(
            DateTime.yearDate.toTypedArray(),
            TimeUtils.getDateYear(mStartTime) - 1900,
            false
        )
        // One shared listener handles all three wheels and tells them apart by view id.
        bd.dayWheelPick.setOnValueChangedListener(this.changedListener)
        bd.monthWheelPick.setOnValueChangedListener(this.changedListener)
        bd.yearWheelPick.setOnValueChangedListener(this.changedListener)


        bd.startTime.setOnClickListener(onDateSwitchListener)
        bd.endTime.setOnClickListener(onDateSwitchListener)

        bd.startTime.text = TimeUtils.toDateStr(mStartTime, "dd/MM/yyyy")
        bd.endTime.text = TimeUtils.toDateStr(mEndTime, "dd/MM/yyyy")
        // Start is the bound edited first, which matches the wheels loaded above.
        bd.startTime.isSelected = true
        bd.cancelButton.setOnClickListener { dismiss() }
        bd.completeButton.setOnClickListener {
            // Equal bounds are rejected too, so identical start and end stamps show the tip
            // instead of completing.
            if (mStartTime >= mEndTime) {
                ToastUtils.showShort(resources.getString(R.string.schedule_tips))
            } else {
                completeBlock?.run { this((arrayOf(mStartTime, mEndTime))) }
                dismiss()
            }
        }

        // Back closes the dialog and consumes the key; other keys keep their default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
    }

    fun show(
        manager: FragmentManager,
        startTime: Long,
        endTime: Long,
        complete: (Array<Long>) -> Unit
    ) {
        // Stored before super.show so that onViewCreated sees the new bounds.
        completeBlock = complete;
        mStartTime = startTime
        mEndTime = endTime
        super.show(manager, "time_picker")
    }

    fun show(
        manager: FragmentManager,
        complete: (Array<Long>) -> Unit
    ) {
        // Leaves mStartTime and mEndTime as they are.
        completeBlock = complete;
        super.show(manager, "time_picker")
    }

    private val onDateSwitchListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.start_time -> switchDate(true)
            R.id.end_time -> switchDate(false)
        }
    }

    /**
     * Runs in two stages. If the month or year moved, it first rebuilds the day list for that
     * month. It then reads all three wheels and writes the resulting date into whichever bound is
     * selected. A change to the day wheel alone skips the rebuild.
     */
    private val changedListener =
        NumberPickerView.OnValueChangeListener { picker, oldVal, newVal -> //更新日期
            // 判断是否闰年
            when (picker?.id) {
                bd.monthWheelPick.id, bd.yearWheelPick.id -> {
                    val month = bd.monthWheelPick.getContentByCurrValue().toInt()
                    val year = bd.yearWheelPick.getContentByCurrValue().toInt()

                    Log.d("jdoe", "year=${year}  month${month}")
                    // Keeps the day position across the rebuild; for example, day 12 stays at
                    // index 11 in the new list.
                    val dayIndex = bd.dayWheelPick.getContentByCurrValue().toInt() - 1
                    when (month) {
                        1, 3, 5, 7, 8, 10, 12 -> {

                            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                DateTime.dayDate_31.toTypedArray(),
                                dayIndex, true
                            )
                        }
                        2 -> {
                            // Gregorian leap rule: 2024 and 2000 get 29 days, while 1900 and 2023
                            // get 28.
                            if (((year % 4 == 0) && (year % 100 != 0)) || year % 400 == 0) {
                                bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                    DateTime.dayDate_29.toTypedArray(),
                                    dayIndex, true
                                )
                            } else {
                                bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                    DateTime.dayDate_28.toTypedArray(),
                                    dayIndex, true
                                )
                            }
                        }
                        4, 6, 9, 11 -> {
                            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                                DateTime.dayDate_30.toTypedArray(),
                                dayIndex, true
                            )
                        }
                    }
                }
            }
            val year = bd.yearWheelPick.getContentByCurrValue().toInt()
            val month = bd.monthWheelPick.getContentByCurrValue().toInt()
            val day = bd.dayWheelPick.getContentByCurrValue().toInt()

            // The selected label, set in onViewCreated and switchDate, decides which bound this
            // wheel change edits.
            if (bd.startTime.isSelected) {
                val date = TimeUtils.getDateFromYMD(year, month, day)
                bd.startTime.text = with(TimeUtils) { date.formatDateEN() };
                mStartTime = date
            } else {
                // The end bound passes false to getDateFromYMD while the start uses the default,
                // so the two bounds may turn the same day into different stamps.
                val date = TimeUtils.getDateFromYMD(year, month, day, false)
                bd.endTime.text = with(TimeUtils) { date.formatDateEN() };
                mEndTime = date
            }

        }

    /**
     * Loads the chosen bound into the wheels and highlights its label. The day list follows the
     * bound's month and year.
     */
    fun switchDate(selectedStart: Boolean = true) {
        // Without this reload the wheels would still show the other bound, and the next wheel
        // change would copy that date into this bound.
        if (selectedStart) {
            bd.startTime.isSelected = true;
            bd.endTime.isSelected = false
            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                dayDateOf(mStartTime),
                TimeUtils.getDateDay(mStartTime) - 1, true
            )
            bd.monthWheelPick.setDisplayedValuesAndPickedIndex(
                DateTime.monthDate.toTypedArray(),
                TimeUtils.getDateMonth(mStartTime) - 1, true
            )
            bd.yearWheelPick.setDisplayedValuesAndPickedIndex(
                DateTime.yearDate.toTypedArray(),
                TimeUtils.getDateYear(mStartTime) - 1900, true
            )
        } else {
            bd.startTime.isSelected = false;
            bd.endTime.isSelected = true
            bd.dayWheelPick.setDisplayedValuesAndPickedIndex(
                dayDateOf(mEndTime),
                TimeUtils.getDateDay(mEndTime) - 1, true
            )
            bd.monthWheelPick.setDisplayedValuesAndPickedIndex(
                DateTime.monthDate.toTypedArray(),
                TimeUtils.getDateMonth(mEndTime) - 1, true
            )
            bd.yearWheelPick.setDisplayedValuesAndPickedIndex(
                DateTime.yearDate.toTypedArray(),
                TimeUtils.getDateYear(mEndTime) - 1900, true
            )
        }
    }

    /**
     * Takes the first N entries of the 31-day list, where N is that month's length. For example,
     * February 2023 gives 28 entries, so the wheel lists only that month's days.
     */
    private fun dayDateOf(time: Long): Array<String> = DateTime.dayDate_31
        .take(TimeUtils.getDaysOfMonth(TimeUtils.getDateYear(time), TimeUtils.getDateMonth(time)))
        .toTypedArray()

    fun setDate(numberPickerView: NumberPickerView) {
    }
}
