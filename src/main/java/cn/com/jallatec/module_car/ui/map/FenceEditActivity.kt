/*
 * Edit form for one geofence. It reads a FenceInfo under "info" and a PoiInfo under "fence_center"
 * from the launching intent and copies the POI's name and coordinates into the fence. mFenceInfo
 * is also the view model's fenceInfo, and every control writes into it: the start and end times,
 * the on/off switch and, on save, the name and radius. Save calls commitFence only when
 * checkFenceInfo passes. Tapping the center opens the center picker, and onNewIntent takes a new
 * center. The screen finishes once the view model reports SUCCESS.
 */
package cn.com.jallatec.module_car.ui.map

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.databinding.FenceEditActivityBinding
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_base.entity.PoiInfo
import cn.com.jallatec.module_base.fragment.TimePickerFragment
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.viewmodel.MapViewModel

import com.xiaojinzi.component.impl.Router

class FenceEditActivity : BaseVMActivity<MapViewModel,FenceEditActivityBinding>() {

    var mFenceInfo:FenceInfo = FenceInfo()

    override fun bindViewModel(): Class<MapViewModel> {
        return MapViewModel::class.java
    }

    override fun inflateBinding(): FenceEditActivityBinding {
        return FenceEditActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both extras must be present: casting a null result of get to these non-null types
        // throws.
        val info = intent.extras?.get("info") as (FenceInfo)
        val fencePoi = intent.extras?.get("fence_center") as PoiInfo
        mFenceInfo = info
        // The fence the view model saves or deletes; a fence without an id is a new one.
        viewModel.fenceInfo.value = mFenceInfo
        // The user and VIN are captured once here, so delete and save use the values current when
        // the screen opened.
        val userId = AppViewStore.instance.currentUser()?.userId ?: ""
        val vin = AppViewStore.instance.currentVin ?: ""
        binding.apply {
            fenceNameEt.setText(info.name)
            fenceRadiusEt.setText(info.radius)
            fenceCenterTv.setText(info.centerName)
            mFenceInfo.centerName = fencePoi.name
            // The coordinates are kept as strings in FenceInfo.
            mFenceInfo.latitude = fencePoi.latitude.toString()
            mFenceInfo.longitude = fencePoi.longitude.toString()
            fenceCenterTv.setText(fencePoi.name)
            fenceCenterTv.setOnClickListener {
                // onNewIntent below reads a fence_center extra from any later intent this activity
                // receives, and updates the same mFenceInfo.
                Router.withApi(RouterService::class.java).toFenceCenterPick(this@FenceEditActivity)
            }
            startTimeTv.setOnClickListener {
                pickTime(startTimeTv, mFenceInfo.startTime) { mFenceInfo.startTime = it }
            }
            endTimeTv.setOnClickListener {
                pickTime(endTimeTv, mFenceInfo.endTime) { mFenceInfo.endTime = it }
            }
            // status is treated as on only when it is exactly true, so null shows as off. A tap
            // turns null or false into true, and true into false.
            fenceSwitch.isSelected = mFenceInfo.status == true
            fenceSwitch.setOnClickListener {
                mFenceInfo.status = mFenceInfo.status != true
                fenceSwitch.isSelected = mFenceInfo.status == true
            }
            fenceDelete.setOnClickListener {
                viewModel.deleteFence(userId, vin)
            }
        }
        customBar?.setRightTitle(R.string.save)
        customBar?.rightTitle?.setOnClickListener {
            // Name and radius are read from the fields only when save is tapped. Edits are not
            // copied into mFenceInfo as they are typed.
            mFenceInfo.name = binding.fenceNameEt.text.toString()
            mFenceInfo.radius = binding.fenceRadiusEt.text.toString()
            if (viewModel.checkFenceInfo()) {
                viewModel.commitFence(userId, vin, mFenceInfo.id.isNullOrEmpty())
            }
        }
        // SUCCESS comes once the fence is saved or deleted: back to the list.
        viewModel.state.observe(this) {
            // Other states are ignored, so a failed save or delete leaves the form open.
            if (it == MapViewModel.SUCCESS) finish()
        }
    }

    /** The time picker at [time] (now when unset); the time picked goes to [set] and shows in [view]. */
    private fun pickTime(view: TextView, time: Long?, set: (Long) -> Unit) {
        TimePickerFragment(this).show(supportFragmentManager, defaultTime = time ?: TimeUtils.getCurTime()) {
            // The picker's values are read from index 4 down to 0 into getDateFromYMDHMS, with
            // seconds fixed at 0. The resulting time goes both into the fence and into the view's
            // text.
            val picked = TimeUtils.getDateFromYMDHMS(it[4], it[3], it[2], it[1], it[0], 0)
            set(picked)
            view.text = TimeUtils.formatDateEN(picked, true)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fencePoi = intent.extras?.get("fence_center") as PoiInfo
        // A default POI changes nothing, so the current center and its coordinates stay as they
        // were.
        if (!fencePoi.isDefault) {
            mFenceInfo.centerName = fencePoi.name
            mFenceInfo.latitude = fencePoi.latitude.toString()
            mFenceInfo.longitude = fencePoi.longitude.toString()
            binding.fenceCenterTv.setText(fencePoi.name)
        }
    }
}
