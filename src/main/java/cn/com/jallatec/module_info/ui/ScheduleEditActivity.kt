/*
 * Edits a schedule entry by writing each user choice straight into the object held in
 * viewModel.scheduleInfoItem and mirroring it in the bound views. When a schedule_id extra is
 * present, initViewDate asks the view model for details, and an observer fills every field once
 * the LiveData emits. Picking a place goes out through the router and comes back through
 * onNewIntent with a poiItem extra. Save commits with the current user id and closes the screen.
 * The delete button shows only when the id is non-empty.
 */
package cn.com.jallatec.module_info.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.databinding.ScheduleEditActivityBinding
import cn.com.jallatec.module_base.entity.PoiItem
import cn.com.jallatec.module_base.fragment.TimePickerFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_info.viewmodel.ScheduleEditViewModel
import com.xiaojinzi.component.impl.Router

class ScheduleEditActivity : BaseVMActivity<ScheduleEditViewModel,
        ScheduleEditActivityBinding>() {
    override fun bindViewModel(): Class<ScheduleEditViewModel> {
        return ScheduleEditViewModel::class.java
    }

    /**
     * Null when the launching intent has no extras or no "schedule_id". In that case the delete
     * button stays hidden, no details are loaded, and commitSchedule receives null.
     */
    val scheduleId: String? by lazy {
        intent.extras?.run {
            getString("schedule_id")
        };
    }

    override fun inflateBinding(): ScheduleEditActivityBinding {
        return ScheduleEditActivityBinding.inflate(layoutInflater)
    }

    var timePicker = TimePickerFragment(this)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Expects each intent delivered here to carry a PoiItem under "poiItem", because the cast
        // is non-null.
        val poiItem = (intent.extras?.get("poiItem")) as (PoiItem)
        // These writes change fields of the current value without setting a new value, so
        // observers are not notified; that is why the position text is set by hand below.
        viewModel.scheduleInfoItem.value?.address = poiItem.address

        viewModel.scheduleInfoItem.value?.latitude = poiItem.poiInfo.latitude.toString()
        viewModel.scheduleInfoItem.value?.longitude = poiItem.poiInfo.longitude.toString()

        binding.position.text=poiItem.address
    }

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(R.string.edit_event)

        customBar?.setRightTitle(R.string.save)
        customBar?.rightTitle?.setOnClickListener {
            val userInfo = appViewStore.currentUser();
            // Commit happens only if a user id is known, but the screen finishes in either case.
            userInfo?.userId?.let { userId ->
                viewModel.commitSchedule(userId = userId, scheduleId = scheduleId)
            };
            finish();

        }

        binding.sheduleDelete.setOnClickListener {
            // Delete needs both a schedule id and a user id, and the screen closes only after the
            // delete call.
            scheduleId?.let { scheduleId ->
                val userInfo = appViewStore.currentUser();
                userInfo?.userId?.let { userId ->
                    viewModel.deleteSchedule(userId = userId, scheduleId = scheduleId)
                    finish()
                }
            }
        }
        if (scheduleId?.isNotEmpty() == true) {
            binding.sheduleDelete.visibility = View.VISIBLE
        } else {
            binding.sheduleDelete.visibility = View.GONE
        }
        binding.repeatLayout.setOnClickListener {
            // Preselects the stored repeatType parsed as an index, defaulting to 0. Picking index
            // 2 stores "2" and shows the third label of the repeat array.
            DefaultSelectItemDialog(this).show(
                supportFragmentManager,
                resources.getStringArray(R.array.repeat),
                viewModel.scheduleInfoItem.value?.repeatType?.toInt() ?: 0
            ) {
                viewModel.scheduleInfoItem.value?.repeatType = it.toString()
                binding.repeat.text = resources.getStringArray(R.array.repeat)[it]
                return@show true
            }


        };
        binding.remindLayout.setOnClickListener {
            val data = viewModel.scheduleInfoItem.value?.remindType?.toInt() ?: 0
            // All-day and timed entries use different remind lists, so the stored remindType is an
            // index into whichever list matches the switch.
            val stringArray = if (binding.allDaySwitch.isChecked)
                resources.getStringArray(R.array.remind_all_day)
            else
                resources.getStringArray(R.array.remind)
            DefaultSelectItemDialog(this).show(
                supportFragmentManager,
                stringArray, data
            ) {
                viewModel.scheduleInfoItem.value?.remindType = it.toString()
                binding.remind.text = stringArray[it]
                return@show true
            }
        };
        binding.startTimeLayout.setOnClickListener {
            TimePickerFragment(this).show(supportFragmentManager) { times ->
                // times holds minute, hour, day, month, year
                val dateFromYMDHMS = TimeUtils.getDateFromYMDHMS(
                    times[4], times[3], times[2], times[1],
                    times[0], 0
                )
                viewModel.scheduleInfoItem.value?.startTime = dateFromYMDHMS
                binding.startTime.text = TimeUtils.formatDateEN(dateFromYMDHMS, true)
            }

        };
        binding.endTimeLayout.setOnClickListener {
            // Same conversion as the start time, stored as endTime.
            TimePickerFragment(this).show(supportFragmentManager) { times ->
                val dateFromYMDHMS = TimeUtils.getDateFromYMDHMS(
                    times[4], times[3], times[2], times[1],
                    times[0], 0
                )
                viewModel.scheduleInfoItem.value?.endTime = dateFromYMDHMS
                binding.endTime.text = TimeUtils.formatDateEN(dateFromYMDHMS, true)
            }

        };
        binding.positionLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toPickPosition(this)


        };
        binding.allDaySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (viewModel.scheduleInfoItem.value?.isAllDay == (if (isChecked) "1" else "0")) {
                return@setOnCheckedChangeListener
            }
            // The two remind lists differ, so an index chosen under one mode has no meaning under
            // the other; it falls back to the first entry.
            viewModel.scheduleInfoItem.value?.remindType = "0"
            if (isChecked) {
                viewModel.scheduleInfoItem.value?.isAllDay = "1"
                binding?.remind?.setText(resources.getStringArray(R.array.remind_all_day)[0])
            } else {
                viewModel.scheduleInfoItem.value?.isAllDay = "0"
                binding?.remind?.setText(resources.getStringArray(R.array.remind)[0])

            }

        }

        binding.questionsDescriptionEt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Also runs when the observer calls setText with the loaded title, which refreshes the
            // counter.
            override fun afterTextChanged(s: Editable?) {
                updateCountText(s)
                viewModel.scheduleInfoItem.value?.eventTitle = s.toString()

            }
        })
        initViewDate()

    };

    /**
     * Loads details only when both an id and a user id exist. The observer is registered in every
     * case and redraws all fields on each emission.
     */
    private fun initViewDate() {
        scheduleId?.let { id ->
            val userId = AppViewStore.instance.currentUser()?.userId
            userId?.let {
                viewModel.scheduleDetails(id, it)
            }

        }
        viewModel.scheduleInfoItem.observe(this) { scheduleInfo ->

            binding.questionsDescriptionEt.setText(scheduleInfo.eventTitle)
            binding.position.text = scheduleInfo.address
            binding.allDaySwitch.isChecked = (scheduleInfo?.isAllDay == "1")
            binding.startTime.text =
                scheduleInfo?.startTime?.let { TimeUtils.formatDateEN(it, true) }
            binding.endTime.text = scheduleInfo?.endTime?.let { TimeUtils.formatDateEN(it, true) }
            // The stored repeatType must parse to an index within the repeat array.
            binding.repeat.text = resources.getStringArray(R.array.repeat)[scheduleInfo.repeatType?.toInt()!!]
            if (scheduleInfo?.isAllDay == "1") {
                // For all-day entries, remindType indexes remind_all_day directly.
                binding.remind.text = resources.getStringArray(R.array.remind_all_day)[scheduleInfo.remindType?.toInt()!!]
            } else {
                // Timed entries map codes "0" to "6" to separate strings. Any other value leaves
                // the previous remind text.
                when (scheduleInfo.remindType) {
                    "0" -> binding.remind.text =
                        resources.getString(R.string.remind_type_0)
                    "1" -> binding.remind.text =
                        resources.getString(R.string.remind_type_1)
                    "2" -> binding.remind.text =
                        resources.getString(R.string.remind_type_2)
                    "3" -> binding.remind.text =
                        resources.getString(R.string.remind_type_3)
                    "4" -> binding.remind.text =
                        resources.getString(R.string.remind_type_4)
                    "5" -> binding.remind.text =
                        resources.getString(R.string.remind_type_5)
                    "6" -> binding.remind.text =
                        resources.getString(R.string.remind_type_6)
                }
            }


        }
    }

    private fun updateCountText(s: Editable?) {
        // Shows 0 for a null text; otherwise the character count, so 12 characters format
        // count_text with "12".
        var countStr = String.format(getString(R.string.count_text), "0")
        s?.let {
            countStr = String.format(getString(R.string.count_text), s.length.toString())
        }
        binding.countTv.text = countStr
    }

}
