/*
 * Gives car screens access to the shared VehicleModel singleton's streams (default car, dashboard,
 * status and string-keyed car locations) and lets them refresh the car state for the signed-in
 * user.
 */
package cn.com.jallatec.module_car.viewmodel

import android.location.Location

import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_car.model.VehicleModel

import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.rvc.api.VehicleInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseCarViewModel : BaseViewModel() {
    /**
     * This is lazy because property initializers run in declaration order, so an eager read here
     * would see vehicleModel still unset.
     */
    val defaultCarData: Flow<VehicleInfo?> by lazy { vehicleModel.defaultCarData }
    protected val vehicleModel = VehicleModel.instance
    val dashBoardData = vehicleModel.dashBoardData
    val carStatus = vehicleModel.carStatus
    val carLocationData: StateFlow<Map<String, Location>> = vehicleModel.carLocation

    fun getDefaultCar(): VehicleInfo?{
        return vehicleModel.defaultCar
    }


    /**
     * Nothing happens when there is no user, no userId or a null vin; return@let only leaves the
     * let block. ApiException is swallowed, while other exceptions still reach the caller.
     */
    suspend fun refreshCarState(vin: String?){
        currentUser()?.run {
            userId?.let {
                LogUtils.i("开始获取车辆状态")
                try {
                    vehicleModel.refreshCarState(it, vin ?: return@let)
                } catch (e: ApiException) {
                    // 接口异常时忽略
                }
            }

        }
    }
}
