/*
 * Keeps one schedule in LiveData for an edit screen. scheduleDetails fills it either from the
 * model or with a blank item of defaults, and the screen edits that same item. commitSchedule
 * reads its fields and calls update or create on the model, depending on whether an id is given.
 * scheduleInfoItem must be set, with every sent field non-null, before commitSchedule runs,
 * because each field is read with !!.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.ScheduleInfoItem
import cn.com.jallatec.module_info.model.ScheduleModel

class ScheduleEditViewModel: BaseViewModel() {
    val model: ScheduleModel by lazy {
        ScheduleModel()
    }
    val scheduleInfoItem: MutableLiveData<ScheduleInfoItem> by lazy {
        MutableLiveData<ScheduleInfoItem>()
    }

    fun scheduleDetails(scheduleId: String, userId: String) {
        // An empty id means a new schedule. This branch sets the value at once, while the fetch
        // path sets it later inside launch.
        if (scheduleId.isNotEmpty()) {
            launch {
                scheduleInfoItem.value = model.getScheduleDetails(scheduleId, userId)
            }
        } else {
            // No schedule yet: start from a blank item with default values
            val scheduleItem = ScheduleInfoItem()
            scheduleItem.coordinateSystem = "GCJ02"
            scheduleItem.isAllDay = "0"
            // Start and end both take the current time, so a new item begins with zero length
            // until edited.
            scheduleItem.startTime = TimeUtils.getCurTime()
            scheduleItem.endTime = TimeUtils.getCurTime()
            scheduleItem.repeatType = "2"
            scheduleItem.remindType = "0"
            scheduleInfoItem.value = scheduleItem
        }
    }


    /**
     * Both null and the default empty id take the create path. Only a non-empty id updates.
     */
    fun commitSchedule(userId:String, scheduleId:String? = "") {
        launch {
            if (!scheduleId.isNullOrEmpty()) {
                // Update takes the id first, then userId, while deleteSchedule takes userId first.
                model.updateSchedule(scheduleId, userId,
                    scheduleInfoItem.value?.eventTitle!!,
                    "GCJ02 ",
                    scheduleInfoItem.value?.longitude!!,
                    scheduleInfoItem.value?.latitude!!,
                    scheduleInfoItem.value?.address!!,
                    scheduleInfoItem.value?.isAllDay!!,
                    scheduleInfoItem.value?.startTime!!,
                    scheduleInfoItem.value?.endTime!!,
                    scheduleInfoItem.value?.repeatType!!,
                    scheduleInfoItem.value?.remindType!!
                )
            } else {
                model.createSchedule(userId,
                    scheduleInfoItem.value?.eventTitle!!,
                    "GCJ02 ",
                    scheduleInfoItem.value?.longitude!!,
                    scheduleInfoItem.value?.latitude!!,
                    scheduleInfoItem.value?.address!!,
                    scheduleInfoItem.value?.isAllDay!!,
                    scheduleInfoItem.value?.startTime!!,
                    scheduleInfoItem.value?.endTime!!,
                    scheduleInfoItem.value?.repeatType!!,
                    scheduleInfoItem.value?.remindType!!
                )
            }
        }
    }

    /**
     * The model gets userId before scheduleId, so callers must keep this order.
     */
    fun deleteSchedule(userId:String,scheduleId:String) {
        launch {
            model.deleteSchedule(userId, scheduleId)
        }
    }
}
