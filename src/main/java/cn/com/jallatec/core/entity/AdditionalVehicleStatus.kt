/*
 * Holds seven optional connected-car sub-statuses and makes the holder Parcelable. Parceling
 * writes and reads just one int, and restoring produces a new instance whose properties keep their
 * null defaults.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 车家互联车状态激数据
 */
class AdditionalVehicleStatus : Parcelable {
    /**
     * 车家互联 - 车辆运行状态
     */
    var runningStatus: RunningStatus? = null

    /**
     * 车家互联 - 车内气候状态
     */
    var climateStatus: ClimateStatus? = null

    /**
     * 车家互联 - 车辆外部环境空气质量
     */
    var pollutionStatus: PollutionStatus? = null

    /**
     * 车家互联 - 车辆驾驶安全状态
     */
    var drivingSafetyStatus: DrivingSafetyStatus? = null

    /**
     * 车家互联 - 当日驾驶行为状态
     */
    var drivingBehaviourStatus: DrivingBehaviourStatus? = null

    /**
     * 车家互联 - 车辆健康数据
     */
    var maintenanceStatus: MaintenanceStatus? = null

    /**
     * 车家互联 - 新能源特殊装备状态
     */
    var electricVehicleStatus: ElectricVehicleStatus? = null

    /**
     * Writes only the int 1 and none of the properties. createFromParcel must consume exactly this
     * one int so that later data in the same parcel stays aligned.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalVehicleStatus> =
            object : Parcelable.Creator<AdditionalVehicleStatus> {
                override fun createFromParcel(parcel: Parcel): AdditionalVehicleStatus {
                    parcel.readInt()
                    return AdditionalVehicleStatus()
                }

                override fun newArray(i: Int): Array<AdditionalVehicleStatus?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
