/*
 * Shows a vehicle condition screen driven by CarViewModel: the default vehicle's image, dashboard
 * figures, location address and data usage. While the screen is at least STARTED, three collectors
 * run side by side. One loads the car image from defaultVehicle, one fills the dashboard views and
 * passes the car location to codingAddress, and one reads the address for the vehicle's VIN from
 * VehicleModel's location map. Pull-to-refresh stays off until dashboard data arrives for a
 * vehicle with a VIN. Data usage is loaded once in initView, and the buy button opens the home
 * screen on the mall tab.
 */
package cn.com.jallatec.module_car.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.com.jallatec.lib_util.ext.CommonUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.appVm
import cn.com.jallatec.module_base.databinding.ConditionActivityBinding
import cn.com.jallatec.module_base.entity.DashBoardInfo
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.model.VehicleModel
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import util.justStart

class ConditionActivity : BaseVMActivity<CarViewModel, ConditionActivityBinding>() {
    override fun bindViewModel() = CarViewModel::class.java

    override fun inflateBinding(): ConditionActivityBinding {
        return ConditionActivityBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.vehicle_condition)

        // Refresh starts disabled and is turned on by the dashboard collector, so the user cannot
        // pull before there is a vehicle to refresh.
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setOnRefreshListener {
            launch({
                // Without a default vehicle there is nothing to refresh, so the indicator is
                // closed before returning; otherwise the spinner would stay visible.
                viewModel.defaultVehicle.value ?: run {
                    binding.refresh.finishRefresh()
                    return@launch null
                }
                viewModel.refreshVehicleStatus()
                binding.refresh.finishRefresh()
            }, {
                binding.refresh.finishRefresh()
                false
            })

        }

        binding.buy.setOnClickListener {
            launch({
                // The mall type is stored first, then the home screen is opened on the mall
                // navigation item.
                appVm(this@ConditionActivity).updateSelectedMallType("Internet Data")
                Router.withApi(RouterService::class.java).toHome(this@ConditionActivity, R.id.navigation_mall)
                    .justStart()
            })
        }

        lifecycleScope.launch {
            // repeatOnLifecycle cancels these collectors when the screen stops and restarts them
            // on start. Each collect runs in its own launch because collect suspends and would
            // otherwise block the collectors after it.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.defaultVehicle.collect {
                        if (it != null) {
                            binding.iconCar.load(
                                lifecycle,
                                "${it.vehicleModelUrl}",
                                error = R.mipmap.icon_default_car,
                                placeholder = R.mipmap.icon_default_car
                            )
                        }
                    }
                }
                launch {
                    viewModel.dashBoardInfo.collect {
                        // The VIN is read from the current value, not combined with this flow. A
                        // dashboard emission that arrives before the vehicle is known is dropped
                        // until the next one.
                        val vin = viewModel.defaultVehicle.value?.vin
                        if (vin != null) {
                            binding.refresh.setEnableRefresh(true)
                            refreshView(it)
                            it.carLocation?.let { loc ->
                                viewModel.codingAddress(vin, loc)
                            }
                        }
                    }
                }


                launch {
                    VehicleModel.instance.carLocation.collect {
                        val vin = viewModel.defaultVehicle.value?.vin
                        if (vin == null) {
                            binding.tvLocation.text = "--"
                            return@collect
                        }

                        // carLocation is a map keyed by VIN. A missing entry, missing extras or an
                        // empty "ADDRESS" all show "--".
                        val location = it[vin]
                        val address = location?.extras?.getString("ADDRESS")
                        binding.tvLocation.text = if (!address.isNullOrEmpty()) address else "--"
                    }
                }
            }
        }

        launch({
            try {
                // A null result ends the block and leaves the usage views unchanged.
                val flow = viewModel.flow() ?: return@launch
                if (!TextUtils.isEmpty(flow.residueFlow)) {
                    // The string is parsed as a float and multiplied by 1024 before formatting, so
                    // "1.5" becomes 1536f. A non-numeric value throws, and the catch below then
                    // also skips usedFlow.
                    var mMBSize = CommonUtils.setSize(flow.residueFlow!!.toFloat() * 1024)
                    if (mMBSize != null) {
                        LogUtils.i("流量格式化", mMBSize)
                        binding.remindFlow.text = mMBSize

                    }
                }
                if (!TextUtils.isEmpty(flow.usedFlow)) {
                    var mMBSize = CommonUtils.setSize(flow.usedFlow!!.toFloat() * 1024)
                    if (mMBSize != null) {
                        LogUtils.i("流量格式化", mMBSize)
                        binding.usedFlow.text = mMBSize

                    }
                }
            } catch (e: Exception) {
                // Failures while loading or parsing the data usage are ignored
            }
        })
    }

    /**
     * A null argument returns early, so the previously shown values stay in place.
     */
    fun refreshView(dashBoardInfo: DashBoardInfo?) {
        dashBoardInfo ?: return
        binding.tvRange.text = dashBoardInfo.distanceToEmpty
        binding.remindFul.text = "${dashBoardInfo.fuelPct} L"
        binding.tvAveFul.text = dashBoardInfo.aveFuel
        binding.tvSpeed.text = dashBoardInfo.avgSpeed
        val invalidStr = getString(R.string.sign_invalid)
        // A null or invalid odometer shows the invalid sign. Any other value is parsed and
        // truncated, so "1234.7" shows "1234".
        binding.tvTotalDistance.text =
            if (dashBoardInfo.odometer == null || dashBoardInfo.odometer == invalidStr) {
                invalidStr
            } else {
                dashBoardInfo.odometer!!.toFloat().toInt().toString()
            }

    }
}
