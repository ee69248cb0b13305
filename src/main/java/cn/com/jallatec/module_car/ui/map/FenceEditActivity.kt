package cn.com.jallatec.module_car.ui.map

import android.content.Intent
import android.os.Bundle

import cn.com.jallatec.module_base.BaseVMActivity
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
        // Both extras are required. If either is missing, casting the null to a non-null type
        // throws.
        val info = intent.extras?.get("info") as (FenceInfo)
        val fencePoi = intent.extras?.get("fence_center") as PoiInfo
        // mFenceInfo and info are the same object, so the center fields set below change that
        // instance.
        mFenceInfo = info
        binding.apply {
            fenceNameEt.setText(info.name)
            fenceRadiusEt.setText(info.radius)
            fenceCenterTv.setText(info.centerName)
            mFenceInfo.centerName = fencePoi.name
            mFenceInfo.latitude = fencePoi.latitude.toString()
            mFenceInfo.longitude = fencePoi.longitude.toString()
            // This replaces the text set from info.centerName; the center from "fence_center"
            // wins. Coordinates are kept as strings.
            fenceCenterTv.setText(fencePoi.name)
            fenceCenterTv.setOnClickListener {
                Router.withApi(RouterService::class.java).toFenceCenterPick(this@FenceEditActivity)
            }
            startTimeTv.setOnClickListener {
                val timePickerDialog = TimePickerFragment(this@FenceEditActivity)
                timePickerDialog.show(supportFragmentManager, {

                })
            }
        }
        customBar?.rightTitle?.setOnClickListener {
        }

    }

    /**
     * Runs when this instance receives a new intent, which must carry "fence_center". A center
     * marked isDefault leaves the current center and its text unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fencePoi = intent.extras?.get("fence_center") as PoiInfo
        if (!fencePoi.isDefault) {
            mFenceInfo.centerName = fencePoi.name
            mFenceInfo.latitude = fencePoi.latitude.toString()
            mFenceInfo.longitude = fencePoi.longitude.toString()
            binding.fenceCenterTv.setText(fencePoi.name)
        }
    }
}
