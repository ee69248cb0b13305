/*
 * Carries one trip's data between Android components as a Parcelable. writeToParcel stores the
 * constructor values by position, and Creator.createFromParcel reads them back in that same order
 * to build a new record.
 */
package cn.com.jallatec.module_car.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *行程记录
 * vin string Vin码
 * tripStartTime  Long Unix时间戳 开始时间
 * tripEndTime Long Unix时间戳 结束时间
 * tripStartLongitude String  经度
 * tripStartLatitude String 纬度
 * tripUseMiles String 行驶里程
 * tripPowerCns String 耗电量
 * avgSpeed String 平均速度
 * tripEndLongitude String 结束经度
 * tripEndLatitude String 结束纬度
 * latitude String 纬度
 * tripUseTimes String 持续时间
 */
data class TripRecord(
    val vin:String,
    val tripStartTime:Long,
    val tripEndTime:Long,
    val tripStartLongitude:String?,
    val tripStartLatitude:String?,
    val tripUseMiles:String?,
    val tripPowerCns:String?,
    val avgSpeed:String?,
    val tripEndLongitude:String?,
    val tripEndLatitude:String?,
    val latitude:String?,
    val tripUseTimes:String?) : Parcelable {

    //默认不选中
    var  isSelected = false
    //开始地点信息
    var startAddressTitle:String? = null
    var startAddressText:String? = null

    //结束地点信息
    var endAddressTitle:String? = null
    var endAddressText:String? = null


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripRecord> = Creator()
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel exactly, since Parcel reads by position.
     * isSelected and the four address fields are not written, so a rebuilt record has them as
     * false and null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin)
        dest.writeLong(tripStartTime)
        dest.writeLong(tripEndTime)
        dest.writeString(tripStartLongitude)
        dest.writeString(tripStartLatitude)
        dest.writeString(tripUseMiles)
        dest.writeString(tripPowerCns)
        dest.writeString(avgSpeed)
        dest.writeString(tripEndLongitude)
        dest.writeString(tripEndLatitude)
        dest.writeString(latitude)
        dest.writeString(tripUseTimes)
    }


    class Creator : Parcelable.Creator<TripRecord> {
        /**
         * vin uses !!, which throws on a null read. writeToParcel always writes vin from a
         * non-null String.
         */
        override fun createFromParcel(parcel: Parcel): TripRecord {
            return TripRecord(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()?:null,
                parcel.readString()?:null,
                parcel.readString()?:null,
                parcel.readString()?:null,
                parcel.readString()?:null,
                parcel.readString()?:null,
                parcel.readString()?:null,
                parcel.readString()?:null,
                parcel.readString()?:null,
            )
        }

        /**
         * Returns an array of nulls that the platform fills when reading arrays of records.
         */
        override fun newArray(size: Int): Array<TripRecord?> {
            return arrayOfNulls(size)
        }
    }
}
