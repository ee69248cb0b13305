package cn.com.jallatec.module_car.viewmodel

import com.eltera.acosdk.rvc.api.VehicleInfo

/**
 * A custom plate wins, then the plate, else the last four VIN characters (the whole VIN if
 * shorter).
 */
val VehicleInfo.showPlateNumber get() = customPlateNo ?: plateNo ?: vin.takeLast(4)
