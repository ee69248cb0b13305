/*
 * Shows one holiday entry from a schedule list shared with the host activity. initView reads the
 * "position" argument, finds that entry's holidayInfo in the view model and fills the name, date
 * and region views. If the list or holidayInfo is null, the views keep their layout defaults.
 */
package cn.com.jallatec.module_info.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.HolidayFargmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_info.viewmodel.MyScheduleViewModel

/**
 *节假日类型
 */
@Suppress("UNCHECKED_CAST")
class HolidayFragment: BaseVMFragment<HolidayFargmentBinding>() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so a sameScheduleList
     * filled by other screens of that activity is read here.
     */
    val viewModel:MyScheduleViewModel by activityViewModels { MyViewModelFactory(MyScheduleViewModel::class.java,null) }
    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.run {
            // getInt returns 0 when the "position" key is absent.
            val position = getInt("position")
            viewModel.sameScheduleList.value?.get(position)?.holidayInfo?.let {
                if (it.holidayType=="1") {
                    binding.holidayName.text="${it.holidayName} ${resources.getString(R.string.national)}"
                } else {
                    // With more than one area the name gets the regional suffix; with exactly one
                    // it gets that area in parentheses; with none the name is left unset.
                    if (it.areaList?.isNotEmpty()==true&&it.areaList!!.size>1){
                        binding.holidayName.text="${it.holidayName} ${resources.getString(R.string.regional_holiday)}"
                    }else if(it.areaList?.isNotEmpty()==true&&it.areaList!!.size==1){
                        binding.holidayName.text="${it.holidayName} (${it.areaList!![0].areaName})"
                    }
                }
                // A null holidayDate makes the template print "null" before the comma.
                binding.date.text="${it.holidayDate?.let { date -> TimeUtils.conversionScheduleDate(date) }}, ${it.holidayWeek}"
                // Only type "0" shows the region line, e.g. areas A and B give the prefix followed
                // by "A, B"; any other type hides it.
                if (it.holidayType=="0"){
                    var regional  = resources.getString(R.string.holiday_region)
                    it.areaList?.forEachIndexed { index, bean ->
                        if (index==0){
                            regional+=bean.areaName
                        }else{
                            regional+=", ${bean.areaName}"
                        }
                    }
                    binding.region.visibility= View.VISIBLE
                    binding.region.text=regional
                }else{
                    binding.region.visibility=View.GONE
                }
            }
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HolidayFargmentBinding {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring both parameters.
        return HolidayFargmentBinding.inflate(layoutInflater)
    }
}
