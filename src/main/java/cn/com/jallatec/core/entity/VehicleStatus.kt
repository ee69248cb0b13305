/*
 * Parcelable holder for a vehicle condition snapshot; every field starts null except updateTime,
 * which starts at 0.
 */
package cn.com.jallatec.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 车况信息
 */
@Parcelize
class VehicleStatus() : Parcelable {
    var basicVehicleStatus: BasicVehicleStatus? = null
    var additionalVehicleStatus: AdditionalVehicleStatus? = null
    var temStatus: Any? = null
    var updateTime: Long? = 0
}
