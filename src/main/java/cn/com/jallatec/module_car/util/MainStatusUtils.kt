/*
 * Turns a nullable VehicleStatus and the vehicle's capability list into a new DashBoardInfo for
 * the dashboard. Numeric readings are passed to CommonUtils.checkRange with a range string, and
 * the result is compared with the localized invalid sign. Missing readings fall back to that sign.
 * Open doors, an unlocked car, an open trunk or hood, an open sunroof and open windows each add a
 * localized warning to carStatusList. The sunroof and window checks run only when the matching
 * capability item code is in the list.
 */
package cn.com.jallatec.module_car.util

import android.content.Context
import android.location.Location

import cn.com.jallatec.lib_util.ext.CommonUtils
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.DashBoardInfo

import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.rvc.api.CapabilityEntity
import com.eltera.acosdk.rvc.api.VehicleStatus

/**
 * 车辆仪表信息处理帮助类
 */
object MainStatusUtils{
    // 获取车辆仪表数据转换
    fun getVehicleUpdateData(vehicleStatus: VehicleStatus?,capability:List<CapabilityEntity>?,mContext: Context): DashBoardInfo {
        // A new object is built on each call, so a null status yields a DashBoardInfo with all
        // default fields and an empty carStatusList.
        val vUData: DashBoardInfo = DashBoardInfo()
        // This one string does two jobs: it is the fallback shown for absent readings and the
        // sentinel that checkRange results are compared against.
        val invalid: String = mContext.getString(R.string.sign_invalid)

        vehicleStatus?.let { vs ->

            vUData.distanceToEmpty =  CommonUtils.checkRange(vs.distanceToEmpty, Int::class, "0~999")
            // The location is built only when both coordinates are present, and a missing altitude
            // becomes 0.
            if(vs.latitude != null && vs.longitude != null){
                vUData.carLocation  = Location("").apply {
                    latitude = vs.latitude!!.toDouble()
                    longitude = vs.longitude!!.toDouble()
                    altitude = (vs.altitude ?: "0").toDouble()
                }
                LogUtils.i("经度${vUData.carLocation!!.longitude} 纬度${vUData.carLocation!!.latitude}")
            }
            // 油量在有效范围内才更新
            val fuelValid =
                if (vs.fuelLevel != null ) {
                    // Any exception thrown while range-checking the fuel level counts as invalid,
                    // so fuelPct is left at its default instead of failing the whole conversion.
                    try {
                        CommonUtils.checkRange(vs.fuelLevel, String::class, "0.5~172") != invalid
                    } catch (e: Exception) {
                        false
                    }
                } else {
                    false
                }
            if (fuelValid) {
                // The raw fuelLevel is stored, not checkRange's result; the check only decides
                // whether it is stored at all.
                vUData.fuelPct = vs.fuelLevel
            }


            // The raw battery level is stored as an Int, not checkRange's result, and only when
            // the check passes; otherwise powerPct keeps its default.
            if (vs.powerBatteryLevel != null && CommonUtils.checkRange(vs.powerBatteryLevel, Float::class, "1~10000") != invalid) {
                vUData.powerPct = vs.powerBatteryLevel?.toInt() ?: 0
            }

            // Unlike fuel and battery, these fields store checkRange's returned value directly, so
            // a reading outside its range can show up as whatever that call returns.
            vUData.odometer =
                if (vs.odometer != null) CommonUtils.checkRange(vs.odometer, String::class, "0~1000000") else invalid
            vUData.distanceToService =
                if (vs.distanceToService != null) CommonUtils.getStringValue(mContext, vs.distanceToService!!.toFloat()) else invalid
            vUData.aveFuel =
                if (vs.aveFuelConsumption != null) CommonUtils.checkRange(vs.aveFuelConsumption, String::class, "0.1~19.9") else invalid
            vUData.avgSpeed =
                if (vs.avgSpeed != null) CommonUtils.checkRange(vs.avgSpeed, String::class, "0~254") else invalid
            // Only the exact value "1" selects p_open; null or any other value shows p_closed.
            vUData.driving = if (vs.electricParkBrakeStatus != null && vs.electricParkBrakeStatus == "1") mContext.getString(R.string.p_open) else mContext.getString(R.string.p_closed)
            // The null test is on engineStatus, but the value copied is isEngineOn; with no
            // engineStatus, engineStart keeps its default.
            if (vs.engineStatus != null) {
                vUData.engineStart = vs.isEngineOn
            }
            // Warnings are appended in this order: door, lock, trunk, hood, sunroof, then
            // ventilation or window, which is the order the list is shown in.
            if (!vs.allDoorClose) {
                vUData.carStatusList.add(mContext.getString(R.string.control_warning_door))
            }

            vUData.allDoorLocked =  vs.isLocked
            if (!vs.isLocked) {
                vUData.carStatusList.add(mContext.getString(R.string.door_lock))
            }
            if (!vs.isTrunkClose) {
                vUData.carStatusList.add(mContext.getString(R.string.control_warning_trunk))
            }
            if (!vs.isEngineHoodClose) {
                vUData.carStatusList.add(mContext.getString(R.string.control_warning_engine_hood))
            }
            capability?.let {  capabilityEntities ->
                if(capabilityEntities.lastOrNull{ it.itemCode == "A001X003Y006" } != null){
                    if (!vs.isSunroofClose) {
                        vUData.carStatusList.add(mContext.getString(R.string.control_warning_sunroof))
                    }
                }
            }

            capability?.let { capabilityEntities ->
                if(capabilityEntities.lastOrNull{ it.itemCode == "A001X003Y016"}!= null){
                    // This is true if any window or the sunroof is open; for example, closed
                    // windows with an open sunroof give true.
                    vUData.allWindowOpen = !(vs.allWindowClose && vs.isSunroofClose)// false 窗户关闭

                    // Ventilation takes precedence, so when ventilateOpen is set the window
                    // warning is not added even if windows are open.
                    if (vs.ventilateOpen) {
                        vUData.carStatusList.add(mContext.getString(R.string.title_window_ventilation))
                    } else if (!vs.allWindowClose) {
                        vUData.carStatusList.add(mContext.getString(R.string.control_warning_win))
                    }
                }
            }


        }
        return vUData
    }
}
