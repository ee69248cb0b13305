/*
 * Describes one vehicle picture: a direction, an image address and an update time. It is passed as
 * a Parcelable by writing the three strings in order and reading them back in the same order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

data class VehiclePicEntity(
    var directionType: String = "", //方向
    var imageUrl: String = "",//图片地址
    var imageUpdateTime: String = "" //图片更新时间
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields are written in constructor order because createFromParcel passes them back
     * positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(directionType)
            writeString(imageUrl)
            writeString(imageUpdateTime)
        }
    }

    class Creator : Parcelable.Creator<VehiclePicEntity> {
        /**
         * Each readString()!! throws if a null was written. The defaults of "" only apply when the
         * constructor is called without arguments.
         */
        override fun createFromParcel(parcel: Parcel): VehiclePicEntity {
            return VehiclePicEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<VehiclePicEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehiclePicEntity> = Creator()
    }
}
