/*
 * Turns one MainStatusEvent into a DashBoardInfo for the home screen. Each of the event's sections
 * may be null: bStatus, aStatus, and the running, maintenance, climate, electric and
 * driving-safety groups under aStatus. Each field is filled only from its own group, and a missing
 * group leaves the localized sign_invalid text in its place. Numeric readings go through
 * CommonUtils.checkRange with a range string. Warnings are appended to carStatusList as localized
 * strings in a fixed order: doors, lock, trunk, hood, sunroof, then ventilation or windows.
 */
package cn.com.jallatec.rvc.utils

import android.content.Context
import android.location.Location
import cn.com.jallatec.core.entity.DashBoardInfo
import cn.com.jallatec.core.entity.MainStatusEvent
import cn.com.jallatec.core.utils.CommonUtils
import com.blankj.utilcode.util.LogUtils

/**
 * description: 主页车辆状态信息
 */
object MainStatusUtils {
    /**
     * mContext is used only to read resource strings, and a new DashBoardInfo is built on each
     * call, so results from earlier calls never mix.
     */
    fun getVehicleUpdateData(vehicleStatus: MainStatusEvent,mContext: Context):DashBoardInfo{
        // Despite its name, this holds the sign_invalid text. It serves below both as the
        // placeholder for missing data and as the value that checkRange results are compared with.
        val context = mContext.getString(cn.com.jallatec.core.R.string.sign_invalid)
        val dashBoardInfo = DashBoardInfo()
        val bStatus = vehicleStatus.bStatus
        val aStatus = vehicleStatus.aStatus
        val runningStatus = aStatus?.runningStatus
        val maintenanceStatus = aStatus?.maintenanceStatus
        val climateStatus = aStatus?.climateStatus
        val electricVehicleStatus = aStatus?.electricVehicleStatus
        val drivingSafetyStatus = aStatus?.drivingSafetyStatus
        dashBoardInfo.distanceToEmpty = CommonUtils.checkRange(bStatus?.getDistanceToEmpty(), Int::class, "0~999")
        bStatus?.position?.run {
            val location = Location("")
            // 坐标以 1/3600000 度为单位
            location.latitude = latitude.toDouble() / 3600000
            location.longitude = longitude.toDouble() / 3600000
            location.altitude = altitude.toDouble()
            LogUtils.i("经度"+ location.longitude +" 纬度" + location.latitude)
            dashBoardInfo.carLocation=location
        }


        runningStatus?.let {
            // The fuel level is copied only when checkRange's result differs from the sign_invalid
            // text; otherwise fuelPct keeps its DashBoardInfo default.
            if (CommonUtils.checkRange(it.fuelLevel, Float::class, "0.5~172") != context)
                dashBoardInfo.fuelPct = it.fuelLevel ?: 0f
        }

        electricVehicleStatus?.let {
            if (CommonUtils.checkRange(it.chargeLevel, Int::class, "1~10000") != context)
                // chargeLevel is text; a value that does not parse as an integer gives 0.
                dashBoardInfo.powerPct = it.chargeLevel?.toIntOrNull() ?: 0
        }
        dashBoardInfo.odometer =
            if (maintenanceStatus != null) CommonUtils.checkRange(maintenanceStatus.odometer, String::class, "0~1000000")
            else context
        dashBoardInfo.distanceToService =
            if (maintenanceStatus != null) CommonUtils.getStringValue(mContext, maintenanceStatus.distanceToService) else context
        dashBoardInfo.aveFuel =
            if (runningStatus != null) CommonUtils.checkRange(runningStatus.aveFuelConsumption, Float::class, "0.1~19.9")
            else context
        dashBoardInfo.avgSpeed = if (runningStatus != null) CommonUtils.checkRange(runningStatus.avgSpeed, Int::class, "0~254")
            else context
        // isBrakeNormal must be exactly true to give the closed text; false and null both give the
        // open text.
        dashBoardInfo.driving = drivingSafetyStatus?.let {
            if (it.isBrakeNormal == true) {
                mContext.getString(cn.com.jallatec.core.R.string.p_closed)
            } else {
                mContext.getString(cn.com.jallatec.core.R.string.p_open)
            }
        } ?: context

        bStatus?.run {
            dashBoardInfo.engineStart = bStatus.isEngineStarted()
        }

        aStatus?.run {
            dashBoardInfo.airConditionerStart = this.climateStatus?.preClimateActive
        }

        dashBoardInfo.oilWarn = runningStatus?.let {
            // Only a true result gives the normal-oil text; false or null both give the alert
            // text.
            if (it.isEngineOilNormal() == true) {
                mContext.getString(cn.com.jallatec.core.R.string.fine_oil)
            } else {
                mContext.getString(cn.com.jallatec.core.R.string.alert)
            }
        } ?: context

        drivingSafetyStatus?.run {
            // Each failing check adds one entry; allDoorLocked mirrors the central lock flag
            // whether or not the lock entry is added.
            if (!isDoorAllCloseNormal) {
                dashBoardInfo.carStatusList.add(mContext.getString(cn.com.jallatec.core.R.string.control_warning_door))
            }
            dashBoardInfo.allDoorLocked = isCentralLocked
            if (!isCentralLocked) {
                dashBoardInfo.carStatusList.add(mContext.getString(cn.com.jallatec.core.R.string.door_lock))
            }
            if (!isTrunkNormal) {
                dashBoardInfo.carStatusList.add(mContext.getString(cn.com.jallatec.core.R.string.control_warning_trunk))
            }
            if (!isEngineHoodNormal) {
                dashBoardInfo.carStatusList.add(mContext.getString(cn.com.jallatec.core.R.string.control_warning_engine_hood))
            }
        }

        climateStatus?.run {
            // 31 adds the sunroof warning and 30 the sunroof-unknown entry; any other value adds
            // nothing.
            when (isSunroofNormal) {
                31 -> {
                    dashBoardInfo.carStatusList.add(mContext.getString(cn.com.jallatec.core.R.string.control_warning_sunroof))
                }
                30 -> {
                    dashBoardInfo.carStatusList.add(mContext.getString(cn.com.jallatec.core.R.string.control_warning_sunroof_unknown))
                }
            }
            // Example: with every window normal and isSunroofNormal equal to 31, allWindowOpen is
            // still true.
            dashBoardInfo.allWindowOpen = !isAllWinNormal || isSunroofNormal == 31
            // When ventilation is on, only the ventilation entry is added, and the window warning
            // is left out even if windows are reported abnormal.
            if (isVentilateStatus == true) {
                dashBoardInfo.carStatusList.add(mContext.getString(cn.com.jallatec.core.R.string.title_window_ventilation))
                return dashBoardInfo
            } else if (!isAllWinNormal) {
                dashBoardInfo.carStatusList.add(mContext.getString(cn.com.jallatec.core.R.string.control_warning_win))
            }

        }
        return dashBoardInfo
    }
}
