/*
 * Keeps the vehicle list in sync with CarViewModel.vehicles. initView attaches the adapter and
 * starts one collector on that flow, then wires pull-to-refresh, the row child clicks and a first
 * fetch. Every fetchVehicleList, from either source, reaches the screen through that same
 * collector. Row taps are told apart by view id and lead to the plate editor, the colour switcher
 * or the default setter.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.VehicleManagerActivityBinding
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_car.adapter.VehicleManagerAdapter
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import com.xiaojinzi.component.impl.Router
import util.justStartForResultIntent

/**
 * The user's vehicles (route car/vehicle_list). A row edits its plate number; the default
 * vehicle's row switches its colour and another row's makes that vehicle the default. Each change
 * refreshes the SDK's vehicle list, which the list shows.
 */
class VehicleManagerActivity : BaseVMActivity<CarViewModel, VehicleManagerActivityBinding>() {
    private val adapter = VehicleManagerAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.vehicle_management)
        binding.vehicleList.adapter = adapter
        // Started before the first fetch below. It replaces the whole list with each value the
        // flow emits, whichever call produced it.
        launch { viewModel.vehicles.collect { adapter.setList(it) } }
        binding.smartRefresh.setOnRefreshListener {
            // finishRefresh follows fetchVehicleList in the same coroutine, so the spinner stops
            // only once that call has returned.
            launch {
                viewModel.fetchVehicleList()
                binding.smartRefresh.finishRefresh()
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val vehicle = adapter.data[position]
            val router = Router.withApi(RouterService::class.java)
            when (view.id) {
                R.id.car_number, R.id.edit_number ->
                    launch { router.toPlateNumberEdit(this@VehicleManagerActivity, vehicle).justStartForResultIntent() }
                // Null codes are passed as empty strings, while vehicleModelUrl is passed as it
                // is.
                R.id.switch_color -> router.toSwitchColor(
                    this, vehicle.matCode ?: "", vehicle.bodyColorCode ?: "", vehicle.modelCode ?: "",
                    vehicle.vehicleModelUrl
                )
                R.id.car_set_default -> showDialog(true, launch { viewModel.setDefaultVehicle(vehicle.vin) })
            }
        }
        // The first load when the screen opens. Later loads come from pull-to-refresh.
        launch { viewModel.fetchVehicleList() }
    }

    override fun inflateBinding(): VehicleManagerActivityBinding {
        return VehicleManagerActivityBinding.inflate(layoutInflater)
    }

    /**
     * BaseVMActivity creates viewModel from this class.
     */
    override fun bindViewModel(): Class<CarViewModel> {
        return CarViewModel::class.java
    }
}
