/*
 * Lets the user create or edit one calendar schedule entry held in an activity-scoped
 * MyScheduleViewModel, then save or delete it. The fragment reads its mode and base date from its
 * arguments and fills the form from the view model's scheduleInfoItem. The pickers, the all-day
 * switch and the title watcher write straight back into that same item and mark isChange, while
 * the place picker fills mPoiItem instead. The save action in the activity bar copies the place
 * and title into the item before commitSchedule, and the view model's state LiveData drives the
 * progress dialog and the return to the previous screen. Back presses go through backBlock, which
 * asks before dropping edits.
 */
package cn.com.jallatec.module_info.ui.schedule

import com.kunminx.architecture.ui.callback.observeInFragment
import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.ScheduleEditFragmentBinding
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DatePickerFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.fragment.TimePickerFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_base.widget.SwitchButton
import cn.com.jallatec.module_info.viewmodel.MyScheduleViewModel
import com.blankj.utilcode.util.PermissionUtils
import com.xiaojinzi.component.impl.Router
import util.justStartForResultIntentOnResultOk

class ScheduleEditFragment : BaseVMFragment<ScheduleEditFragmentBinding>() {

    /**
     * Set by every edit handler and read only by backBlock, which asks for confirmation only when
     * this is true and the title is not empty.
     */
    var isChange = false

    /**
     * Base time in milliseconds for the all-day switch defaults: 0 unless the "date" argument is
     * read in initView.
     */
    private var selectedDate: Long = 0

    /**
     * Scoped to the activity through activityViewModels, so the scheduleInfoItem edited here is
     * the one the activity's other screens see, and it outlives this fragment.
     */
    val viewModel: MyScheduleViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<MyScheduleViewModel> {
            activity.viewModelStore
            MyViewModelFactory(MyScheduleViewModel::class.java, null)
        }.value
    }

    /**
     * Place chosen for the schedule: filled from the item in initViewDate or from the place picker
     * result, and copied into the item only when saving.
     */
    var mPoiItem = PoiItem()

    private var isCreate = true

    //全天上一次备忘录类型 0:无备忘录  其他：其他类型备忘录
    private var lastAllDayRemindType = "0"

    //上一次备忘录类型 0:无备忘录  其他：其他类型备忘录
    private var lastRemindType = "2"

    /**
     * Reads the arguments, wires every listener and observer, then calls initViewDate last so the
     * form shows the item's current value even before the observer delivers one.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // With no arguments at all, isCreate stays true and selectedDate stays 0; with arguments
        // but no "date" key, the current time is used.
        arguments?.let { isCreate = it.getBoolean("isCreate", true) }
        arguments?.let { selectedDate = it.getLong("date", TimeUtils.getCurTime()) }
        //申请必要权限
        requestLocationPermissions()

        if (isCreate) {
            activityBar()?.setMainTitle(R.string.create_event)
            // The delete button is hidden while creating, so deleteSchedule is only reachable when
            // editing an existing entry.
            binding.sheduleDelete.visibility = View.GONE
        } else {
            activityBar()?.setMainTitle(R.string.edit_event)
            binding.sheduleDelete.visibility = View.VISIBLE
        }
        activityBar()?.setRightTitle(R.string.save)
        activityBar()?.setRightColor(R.color.base_green)
        activityBar()?.getRightTitle()?.setOnClickListener {
            // Permission is checked again at click time, because the request made at startup may
            // have been denied.
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)) {
                // Times are compared as raw values, so an end equal to the start is accepted and
                // only an end earlier than the start shows the tip.
                if (viewModel.scheduleInfoItem.value?.endTime!! >= viewModel.scheduleInfoItem.value?.startTime!!) {
                    // Without a current user id nothing is copied or committed, and no message is
                    // shown.
                    currentUser(this)?.userId?.let {
                        viewModel.scheduleInfoItem.value?.latitude = mPoiItem.latitude.toString()
                        viewModel.scheduleInfoItem.value?.longitude = mPoiItem.longitude.toString()
                        viewModel.scheduleInfoItem.value?.poiId = mPoiItem.id
                        viewModel.scheduleInfoItem.value?.eventTitle = binding.questionsDescriptionEt.text.toString()
                        viewModel.scheduleInfoItem.value?.address = mPoiItem.address
                        // isCreate is passed through so the view model can tell a new entry from
                        // an update of the existing one.
                        viewModel.commitSchedule(it, isCreate).invokeOnCompletion {

                        }
                    }
                } else {
                    showToast(resources.getString(R.string.schedule_tips))
                }
                viewModel.requestCalendarPermissionsState.observeInFragment(this) {
                }
            } else {
                showToast("Please grant calendar permission from your mobile phone before continuing.")
            }
        }

        // A submit success or a delete success leaves the screen: DELETE_SUCCESS has the value of
        // SUBMIT_SUCCESS, so the SUBMIT_SUCCESS branch takes both.
        viewModel.state.observeInFragment(this) {
            when (it) {
                MyScheduleViewModel.LOADDING -> {
                    showDialog(true)
                }
                MyScheduleViewModel.SUCCESS, MyScheduleViewModel.ERROR -> {
                    showDialog(false)
                }
                MyScheduleViewModel.SUBMIT_SUCCESS -> {
                    showDialog(false)
                    findNavController().popBackStack()
                }
                MyScheduleViewModel.DELETE_SUCCESS -> {
                    showDialog(false)
                }
            }
        }

        binding.sheduleDelete.setOnClickListener {
            val defaultConfirmDialog = DefaultConfirmDialog(this)
            defaultConfirmDialog.setTitle(
                if (viewModel.scheduleInfoItem.value?.isSystemSchedule == true) {
                    resources.getString(R.string.delete_system_schedule)
                } else {
                    resources.getString(R.string.delete_this_schedule)
                }
            )
            defaultConfirmDialog.setLeftText(resources.getString(R.string.cancel))
            defaultConfirmDialog.setRightText(resources.getString(R.string.ok))
            defaultConfirmDialog.setLeftClick {
                defaultConfirmDialog.dismiss()
            }
            defaultConfirmDialog.setRightClick {
                defaultConfirmDialog.dismiss()
                // The user id is checked before the call; if it is missing, tapping OK only closes
                // the dialog.
                if (currentUser(this)?.userId != null) {
                    viewModel.deleteSchedule(currentUser(this)?.userId!!)
                }
            }
            defaultConfirmDialog.show(parentFragmentManager)
        }

        binding.repeatLayout.setOnClickListener {
            // The stored repeat type is a numeric string used as an index; a missing value
            // preselects the first entry.
            val currentRepeatType = viewModel.scheduleInfoItem.value?.repeatType?.toInt() ?: 0
            DefaultSelectItemDialog(this).show(
                childFragmentManager,
                resources.getStringArray(R.array.repeat),
                currentRepeatType
            ) { select ->
                isChange = true
                // The index is stored as a string, matching the toInt() parsing in the observer
                // and in initViewDate.
                viewModel.scheduleInfoItem.value?.repeatType = select.toString()
                binding.repeat.text = resources.getStringArray(R.array.repeat)[select]
                true
            }
        }

        binding.remindLayout.setOnClickListener {
            // The same stored index is used for both lists, so after a mode switch it still points
            // into the list that matches the switch.
            val currentRemindType = viewModel.scheduleInfoItem.value?.remindType?.toInt() ?: 0
            val items = if (binding.allDaySwitch.isChecked) {
                resources.getStringArray(R.array.remind_all_day)
            } else {
                resources.getStringArray(R.array.remind)
            }
            DefaultSelectItemDialog(this).show(
                childFragmentManager,
                items,
                currentRemindType
            ) { select ->
                viewModel.scheduleInfoItem.value?.remindType = select.toString()
                // Each mode keeps its own last choice, so turning the switch off and on again
                // restores the reminder picked for that mode.
                if (binding.allDaySwitch.isChecked) {
                    lastAllDayRemindType = select.toString()
                    binding.remind.text = resources.getStringArray(R.array.remind_all_day)[select]
                } else {
                    lastRemindType = select.toString()
                    binding.remind.text = resources.getStringArray(R.array.remind)[select]
                }

                isChange = true
                true
            }
        }

        binding.startTimeLayout.setOnClickListener {
            if (binding.allDaySwitch.isChecked) {
                DatePickerFragment(this).show(
                    childFragmentManager,
                    viewModel.scheduleInfoItem.value?.startTime!!
                ) {
                    // The picker result array is read from index 4 down to index 0, and seconds
                    // are always set to 0.
                    val time = TimeUtils.getDateFromYMDHMS(
                        it[4],
                        it[3],
                        it[2],
                        it[1],
                        it[0],
                        0
                    )
                    // The stored start goes through getNextDayWithOrigin, while the label is
                    // formatted from the picked time itself.
                    viewModel.scheduleInfoItem.value?.startTime =
                        TimeUtils.getNextDayWithOrigin(time)
                    binding.startTime.text = TimeUtils.formatDateEN(time)
                    isChange = true
                }
            } else {
                // Outside all-day mode the full picked time is stored unchanged, and the label is
                // formatted with its time part.
                TimePickerFragment(this).show(
                    childFragmentManager, resources.getString(R.string.select_start_time),
                    viewModel.scheduleInfoItem.value?.startTime!!
                ) {
                    val time = TimeUtils.getDateFromYMDHMS(
                        it[4],
                        it[3],
                        it[2],
                        it[1],
                        it[0],
                        0
                    )
                    viewModel.scheduleInfoItem.value?.startTime = time
                    binding.startTime.text = TimeUtils.formatDateEN(time, true)
                    isChange = true
                }
            }
        }

        binding.endTimeLayout.setOnClickListener {
            if (binding.allDaySwitch.isChecked) {
                DatePickerFragment(this).show(
                    childFragmentManager,
                    viewModel.scheduleInfoItem.value?.endTime!!
                ) {
                    val time = TimeUtils.getDateFromYMDHMS(
                        it[4],
                        it[3],
                        it[2],
                        it[1],
                        it[0],
                        0
                    )
                    // The end is stored through getNextDayWithOrigin with 0 as the second
                    // argument, unlike the start handler, which passes only the time.
                    viewModel.scheduleInfoItem.value?.endTime =
                        TimeUtils.getNextDayWithOrigin(time, 0)
                    binding.endTime.text = TimeUtils.formatDateEN(time)
                    isChange = true
                }
            } else {
                TimePickerFragment(this).show(
                    childFragmentManager, resources.getString(R.string.select_end_time),
                    viewModel.scheduleInfoItem.value?.endTime!!
                ) {
                    val time = TimeUtils.getDateFromYMDHMS(
                        it[4],
                        it[3],
                        it[2],
                        it[1],
                        it[0],
                        0
                    )
                    viewModel.scheduleInfoItem.value?.endTime = time
                    binding.endTime.text = TimeUtils.formatDateEN(time, true)
                    isChange = true
                }
            }
        }

        binding.positionLayout.setOnClickListener {
            // Opens the place picker and waits for an OK result; the returned "poi" extra replaces
            // mPoiItem and its name becomes the position label.
            launch({
                val intent = Router.withApi(RouterService::class.java)
                    .toPoiSelectActivity(requireContext(), mPoiItem)
                    .justStartForResultIntentOnResultOk()
                mPoiItem = intent?.extras?.get("poi") as PoiItem
                binding.position.text = mPoiItem.name
                isChange = true
            }, {
                true
            })
        }

        binding.allDaySwitch.setOnClickListener {
            val switch = it as SwitchButton
            isChange = true
            // Checking the switch restores the last all-day reminder and sets both start and end
            // from selectedDate through getNextDay and getNextDayWithOrigin, the end with false as
            // its third argument.
            if (switch.isChecked) {
                viewModel.scheduleInfoItem.value?.remindType = lastAllDayRemindType
                viewModel.scheduleInfoItem.value?.isAllDay = "1"
                binding.remind.text =
                    resources.getStringArray(R.array.remind_all_day)[lastAllDayRemindType.toInt()]
                binding.startTime.text =
                    TimeUtils.formatDateEN(TimeUtils.getNextDay(selectedDate, 1))
                viewModel.scheduleInfoItem.value?.startTime =
                    TimeUtils.getNextDayWithOrigin(selectedDate, 1)
                binding.endTime.text =
                    TimeUtils.formatDateEN(TimeUtils.getNextDay(selectedDate, 1))
                viewModel.scheduleInfoItem.value?.endTime =
                    TimeUtils.getNextDayWithOrigin(selectedDate, 1, false)
            } else {
                // Unchecking uses selectedDate as the start and one hour later as the end: 60 * 60
                // * 1000 = 3,600,000 ms, so a selectedDate of 1,000,000 gives an end of 4,600,000.
                viewModel.scheduleInfoItem.value?.remindType = lastRemindType
                viewModel.scheduleInfoItem.value?.isAllDay = "0"
                binding.remind.text =
                    resources.getStringArray(R.array.remind)[lastRemindType.toInt()]
                binding.startTime.text = TimeUtils.formatDateEN(selectedDate, true)
                viewModel.scheduleInfoItem.value?.startTime = selectedDate
                binding.endTime.text = TimeUtils.formatDateEN(selectedDate + 60 * 60 * 1000, true)
                viewModel.scheduleInfoItem.value?.endTime = selectedDate + 60 * 60 * 1000
            }
        }

        binding.questionsDescriptionEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateCountText(s)
                // The title is compared before it is written, so when the observer or initViewDate
                // sets the text to the stored title, isChange stays false.
                if (viewModel.scheduleInfoItem.value?.eventTitle != s.toString()) {
                    isChange = true
                }
                viewModel.scheduleInfoItem.value?.eventTitle = s.toString()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Re-renders the whole form whenever a new item is posted; repeat and remind are string
        // indexes, so a repeatType of "2" shows the third entry of the repeat array.
        viewModel.scheduleInfoItem.observe(this) {
            binding.questionsDescriptionEt.setText(it.eventTitle)
            binding.position.text = it.address
            binding.allDaySwitch.isChecked = it.isAllDay == "1"
            if (binding.allDaySwitch.isChecked) {
                binding.startTime.text = (it.startTime)?.run { TimeUtils.formatDateEN(this) }
                binding.endTime.text = (it.endTime)?.run { TimeUtils.formatDateEN(this) }
            } else {
                binding.startTime.text = (it.startTime)?.run { TimeUtils.formatDateEN(this, true) }
                binding.endTime.text = (it.endTime)?.run { TimeUtils.formatDateEN(this, true) }
            }
            binding.repeat.text = resources.getStringArray(R.array.repeat)[it.repeatType?.toInt()!!]
            // The reminder index is looked up in the all-day list or the normal list according to
            // the item's own isAllDay flag.
            if (it.isAllDay == "1") {
                binding.remind.text =
                    resources.getStringArray(R.array.remind_all_day)[it.remindType?.toInt()!!]
            } else {
                binding.remind.text =
                    resources.getStringArray(R.array.remind)[it.remindType?.toInt()!!]
            }
        }
        initViewDate()
    }

    /**
     * 请求必要权限
     */
    private fun requestLocationPermissions(){
        // Requests the calendar read and write permissions; once the request ends, the callback
        // records a permission event built from listOf(2), whatever the outcome.
        PermissionUtils.permission(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
            .callback { _, _, deniedForever, denied ->
                insertEvent(
                    buildPermissionEvent(listOf(2))
                )
            }.request()
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?) =
        ScheduleEditFragmentBinding.inflate(layoutInflater)

    /**
     * When the fragment is shown again, the right image is hidden and the save title is shown;
     * when it is hidden, the save title is hidden so it does not appear over another screen.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (!isHidden) {
            activityBar()?.getImgRight()?.visibility = View.GONE
            activityBar()?.getRightTitle()?.visibility = View.VISIBLE
        } else {
            activityBar()?.getRightTitle()?.visibility = View.GONE
        }
    }

    /**
     * Returns true to consume the back press and show the discard dialog, whose OK pops this
     * screen; returning false leaves the back press to the caller.
     */
    override val backBlock: () -> Boolean = {
        if (binding.questionsDescriptionEt.text.isNotEmpty()&&isChange){
            val defaultConfirmDialog = DefaultConfirmDialog(this)
            defaultConfirmDialog.setTitle("Discard edits?")
            defaultConfirmDialog.setLeftText(resources.getString(R.string.cancel))
            defaultConfirmDialog.setRightText(resources.getString(R.string.ok))
            defaultConfirmDialog.setLeftClick {
                defaultConfirmDialog.dismiss()
            }
            defaultConfirmDialog.setRightClick {
                defaultConfirmDialog.dismiss()
                findNavController().popBackStack()
            }
            defaultConfirmDialog.show(childFragmentManager)
            true
        } else false
    }

    /**
     * 初始化编辑界面数据
     */
    private fun initViewDate() {
        // Runs once with the item's current value and does nothing if that value is null; besides
        // filling the form it seeds mPoiItem and the last reminder types.
        viewModel.scheduleInfoItem.value?.apply {
            binding.questionsDescriptionEt.setText(this.eventTitle)
            binding.allDaySwitch.isChecked = this.isAllDay == "1"
            if (binding.allDaySwitch.isChecked) {
                binding.startTime.text = (this.startTime)?.run { TimeUtils.formatDateEN(this) }
                binding.endTime.text = (this.endTime)?.run { TimeUtils.formatDateEN(this) }
            } else {
                binding.startTime.text = (this.startTime)?.run { TimeUtils.formatDateEN(this, true) }
                binding.endTime.text = (this.endTime)?.run { TimeUtils.formatDateEN(this, true) }
            }
            // With no stored address, the permission request is made a second time and the
            // position label is left unchanged.
            if (this.address.isNullOrEmpty()) {
                requestLocationPermissions()
            } else {
                binding.position.text = this.address
            }

            mPoiItem.address = this.address.toString()
            // Coordinates are parsed only when both strings are present, so an item with one of
            // them missing keeps mPoiItem's current latitude and longitude.
            if (!this.latitude.isNullOrEmpty() && !this.longitude.isNullOrEmpty()) {
                mPoiItem.latitude = this.latitude?.toDouble()
                mPoiItem.longitude = this.longitude?.toDouble()
            }
            binding.repeat.text =
                resources.getStringArray(R.array.repeat)[this.repeatType?.toInt()!!]
            if (this.isAllDay == "1") {
                // Only the field of the item's current mode is seeded; the other mode keeps its
                // field default ("0" for all-day, "2" otherwise).
                lastAllDayRemindType = this.remindType ?: lastAllDayRemindType
                binding.remind.text =
                    resources.getStringArray(R.array.remind_all_day)[this.remindType?.toInt()!!]
            } else {
                lastRemindType = this.remindType ?: lastRemindType
                binding.remind.text =
                    resources.getStringArray(R.array.remind)[this.remindType?.toInt()!!]
            }
        }
    }

    /**
     * Fills mPoiItem from HereEngine's last known place and shows its title; when the place is
     * null, the name, address and id get the text of toString() on null.
     */
    private fun initLocation() {
        launch({
            val location = HereEngine.getLastCurrentPlace()

            mPoiItem.latitude = location?.geoCoordinates?.latitude
            mPoiItem.longitude = location?.geoCoordinates?.longitude
            mPoiItem.name = location?.title.toString()
            mPoiItem.address = location?.address?.addressText.toString()
            mPoiItem.id = location?.id.toString()
            binding.position.text = mPoiItem.name
        })
    }

    /**
     * Updates the counter and the save title together: null or empty text shows a count of 0, uses
     * the grey color and makes save not clickable, while "Lunch" shows 5 and makes save green and
     * clickable.
     */
    private fun updateCountText(s: Editable?) {
        var text = String.format(getString(R.string.count_text), "0")
        var isEnabled = false
        var color = R.color.dddd_white
        if (s != null) {
            text = String.format(getString(R.string.count_text), s.length.toString())
            if (s.isNotEmpty()) {
                color = R.color.base_green
                isEnabled = true
            }
        }
        // Changing isClickable here changes the save title's clickability, so a title that is
        // cleared after initView runs also blocks the save click.
        activityBar()?.getRightTitle()?.setTextColor(resources.getColor(color))
        binding.countTv.text = text
        activityBar()?.getRightTitle()?.isClickable = isEnabled
    }
}
