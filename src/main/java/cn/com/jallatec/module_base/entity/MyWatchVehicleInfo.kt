/*
 * Holds one vehicle's plate, identifiers, model, colour and image data, and makes it both
 * comparable as a DiffRule item and Parcelable. itemTheSame treats two entries as the same vehicle
 * by vin, and diffPayLoad then reports only a change in the isCheck flag. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order and encoding, so any
 * new field has to be added at the same position in both.
 */
package cn.com.jallatec.module_base.entity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import cn.com.jallatec.core.utils.DiffRule

data class MyWatchVehicleInfo(
    /**
     * 车牌
     */
    var plateNum: String = "--",

    /**
     * vin
     */
    var vin: String = "",

    /**
     * modelID
     */
    var modelCode: String = "",

    /**
     * 默认车型
     */
    var isDefault: Boolean = false,

    /**
     * 车辆占位图资源
     */
    var res: Int?,

    /**
     * 品牌简写
     */
    var brandCode: String = "",

    /**
     * 车型名称
     */
    var modelName: String = "",

    /**
     * 车辆颜色
     */
    var userColorId: String? = "",
    var userColorName: String = "",

    /**
     * 车辆颜色Code
     */
    var colorCode: String = "",

    /**
     * 车辆颜色
     */
    var colorName: String = "",
    var matCode: String = "",
    var matName: String = "",

    /**
     * 车系
     */
    var seriesName: String = "",

    /**
     * 车系Code
     */
    var seriesCode: String = "",
    var isCheck: Boolean = false,

    /**
     * 车辆的手机号
     */
    var msisdn: String = "",

    /**
     * 车辆资源路径
     */
    var carResourcePath: String? = "",

    /**
     * 车辆图片路径
     */
    var imageUrl: String? = ""
) : DiffRule, Parcelable {

    /**
     * Identity rests on vin alone, so two entries with the same vin but a different plate or
     * colour still count as one item.
     */
    override fun itemTheSame(item: DiffRule): Boolean {
        return item is MyWatchVehicleInfo && item.vin == vin
    }

    override fun diffPayLoad(item: DiffRule): Bundle {
        val bundle = Bundle()
        // The item must be a MyWatchVehicleInfo; any other DiffRule type makes this cast throw
        // ClassCastException.
        item as MyWatchVehicleInfo
        // Only isCheck is compared, and an empty Bundle means no change was found: this false and
        // item true gives a bundle holding isCheck = true.
        if (isCheck != item.isCheck) {
            bundle.putBoolean("isCheck", item.isCheck)
        }
        return bundle
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plateNum)
        parcel.writeString(vin)
        parcel.writeString(modelCode)
        // Booleans go out as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (isDefault) 1 else 0)
        // A leading flag tells whether a value follows
        val res = res
        if (res == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(res)
        }
        parcel.writeString(brandCode)
        parcel.writeString(modelName)
        parcel.writeString(userColorId)
        parcel.writeString(userColorName)
        parcel.writeString(colorCode)
        parcel.writeString(colorName)
        parcel.writeString(matCode)
        parcel.writeString(matName)
        parcel.writeString(seriesName)
        parcel.writeString(seriesCode)
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeString(msisdn)
        parcel.writeString(carResourcePath)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyWatchVehicleInfo> {
        override fun createFromParcel(parcel: Parcel): MyWatchVehicleInfo {
            // Each read follows the write order; non-null strings are asserted with !!, while
            // userColorId, carResourcePath and imageUrl may come back null.
            return MyWatchVehicleInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyWatchVehicleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
