/*
 * Holds one vehicle's data for list diffing and for passing through a Parcel. The list identifies
 * an item by vin alone, while equals, hashCode and diffPayLoad look only at imageUrl, isDefault
 * and showPlateNumber, so edits to other fields do not count as content changes. writeToParcel and
 * Creator must keep the same field order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import cn.com.jallatec.core.utils.DiffRule

data class VehicleInfo1(
    /**
     * 车的唯一标识
     */
    var vin: String = "",

    /**
     * 车型码
     */
    var modelCode: String = "",

    /**
     * 当前选中车辆
     */
    var isDefault: Boolean = false,

    var res: Int?,

    /**
     * 车品牌码
     */
    var brandCode: String = "",

    /**
     * 车型名字
     */
    var modelName: String = "",

    /**
     * 真实颜色码
     */
    var userColorId: String? = "",

    /**
     * 真实颜色名字
     */
    var userColorName: String = "",

    /**
     * 虚拟颜色码
     */
    var colorCode: String = "",

    /**
     * 虚拟颜色名
     */
    var colorName: String = "",

    /**
     * 虚拟材质码
     */
    var matCode: String = "",

    /**
     * 虚拟材质名
     */
    var matName: String = "",

    /**
     * 车系名字
     */
    var seriesName: String = "",

    /**
     * 车系码
     */
    var seriesCode: String = "",

    var isCheck: Boolean = false,

    /**
     * MSISDN
     */
    var msisdn: String = "",

    /**
     * 用户自定义plateNum
     */
    var userPlateNum: String = "",

    /**
     * 车牌号
     */
    var plateNum: String = "",

    /**
     * 车模型地址
     */
    var carResourcePath: String? = "",

    /**
     * 车图片地址
     */
    var imageUrl: String? = "",
    ) : DiffRule,Parcelable {

    /**
     * 优先用户车牌，其次车牌号，都为空时取VIN后4位
     */
    val showPlateNumber: String
        get() {
            // A non-empty userPlateNum wins over plateNum.
            val plate = if (userPlateNum.isEmpty()) plateNum else userPlateNum
            // With both plates empty and vin "ABC1234", this gives "1234"; a vin shorter than four
            // characters is returned whole.
            return if (plate.isEmpty()) vin.takeLast(4) else plate
        }

    override fun itemTheSame(item: DiffRule): Boolean {
        if (item is VehicleInfo1) {
            // Two items are the same list entry when their vin strings match, whatever their other
            // fields hold.
            return item.vin == this.vin
        }
        return false
    }

    override fun diffPayLoad(item: DiffRule): Bundle {
        // The caller must pass a VehicleInfo1; any other DiffRule makes this cast throw
        // ClassCastException.
        val vehicleItems = item as VehicleInfo1
        // The values come from the new item, and the "plateNum" key holds showPlateNumber rather
        // than the raw plateNum field.
        return bundleOf(
            Pair("imageUrl", vehicleItems.imageUrl),
            Pair("default", vehicleItems.isDefault),
            Pair("plateNum", vehicleItems.showPlateNumber)
        )
    }

    override fun equals(other: Any?): Boolean {
        return if (other is VehicleInfo1) {
            // This replaces the data class equality, so two different vehicles with the same
            // image, default flag and shown plate are equal.
            other.imageUrl == this.imageUrl && other.isDefault == this.isDefault && other.showPlateNumber == this.showPlateNumber
        } else false
    }

    override fun hashCode(): Int {
        // The hash uses the same three values as equals, so equal objects hash alike.
        return listOf(imageUrl, isDefault, showPlateNumber).hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin)
        dest.writeString(modelCode)
        dest.writeInt(if (isDefault) 1 else 0)
        // A 0 or 1 flag comes before res, so the reader knows whether an int follows.
        if (res == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(res!!)
        }
        dest.writeString(brandCode)
        dest.writeString(modelName)
        dest.writeString(userColorId)
        dest.writeString(userColorName)
        dest.writeString(colorCode)
        dest.writeString(colorName)
        dest.writeString(matCode)
        dest.writeString(matName)
        dest.writeString(seriesName)
        dest.writeString(seriesCode)
        dest.writeInt(if (isCheck) 1 else 0)
        dest.writeString(msisdn)
        dest.writeString(userPlateNum)
        dest.writeString(plateNum)
        dest.writeString(carResourcePath)
        dest.writeString(imageUrl)
    }

    class Creator : Parcelable.Creator<VehicleInfo1> {
        override fun createFromParcel(parcel: Parcel): VehicleInfo1 {
            // The arguments are read in exactly the write order. Only userColorId, carResourcePath
            // and imageUrl may come back null; the other strings are asserted non-null.
            return VehicleInfo1(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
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
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VehicleInfo1?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by that name when it
         * recreates the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleInfo1> = Creator()
    }
}
