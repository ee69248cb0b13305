/*
 * Holds one vehicle's identity, model, color and plate data, and serves both as a Parcelable and
 * as a list item under DiffRule. Items are matched by vin in itemTheSame, while equals, hashCode
 * and diffPayLoad look only at imageUrl, isDefault and plateNum. Two entries for the same vin
 * therefore differ only when one of those three changes. Parcel reads and writes must keep the
 * same field order.
 */
package cn.com.jallatec.core.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.core.os.bundleOf

import cn.com.jallatec.core.utils.DiffRule

/**
 * 车辆信息
 * @property vin String
 * @property modelCode String
 * @property isDefault Boolean
 * @property res Int?
 * @property brandCode String
 * @property modelName String
 * @property userColorId String 用户颜色id
 * @property userColorName String 用户颜色名称
 * @property colorCode String
 * @property colorName String
 * @property matCode String
 * @property matName String
 * @property seriesName String
 * @property seriesCode String
 * @property isCheck Boolean
 * @property msisdn String
 * @property userPlateNum String 用户车牌
 * @property carResourcePath String?
 */
@Keep
data class VehicleInfo(
    var vin: String = "",
    var modelCode: String = "",
    var isDefault: Boolean = false,
    var res: Int?,
    var brandCode: String = "",
    var modelName: String = "",
    var userColorId: String = "",
    var userColorName: String = "",
    var colorCode: String = "",
    var colorName: String = "",
    var matCode: String = "",
    var matName: String = "",
    var seriesName: String = "",
    var seriesCode: String = "",
    var isCheck: Boolean = false,
    var msisdn: String = "",
    var userPlateNum: String = "",
    var carResourcePath: String? = "",
    var imageUrl: String? = "",
    var engineNo:String?=""
) : DiffRule, Parcelable {
    /**
     * Fields are read in declaration order. The non-null String fields use !! because
     * writeToParcel writes them from non-null properties, while the last three may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    // 读取时始终返回用户车牌，写入的值只保存在字段中
    var plateNum: String = ""
        get() = userPlateNum

    // 读取时优先返回用户颜色id，为空时返回颜色编码
    var colorId: String = ""
        get() = if (userColorId.isEmpty()) colorCode else userColorId

    /**
     * 展示车辆号
     * @return String
     */
    fun getShowPlateNumber() =
        userPlateNum.ifEmpty { plateNum }.ifEmpty { vin.takeLast(4) }

    /**
     * Prefers the user's chosen color name and falls back to colorName only when userColorName is
     * empty.
     */
    val color
        get() = if (userColorName.isNotEmpty()) userColorName else colorName

    /**
     * 当前Item的数据和对面的Item的数据是否一样
     * @param item VehicleInfo
     * @return Boolean
     */
    override fun itemTheSame(item: DiffRule): Boolean {
        // Two items count as the same entry only when both are VehicleInfo with equal vin; any
        // other DiffRule type gives false.
        return when (item) {
            is VehicleInfo -> item.vin == vin
            else -> false
        }
    }

    /**
     * The payload carries the new item's imageUrl, isDefault and plateNum under fixed keys. The
     * argument must be a VehicleInfo, or the cast throws ClassCastException.
     */
    override fun diffPayLoad(item: DiffRule) = item.run {
        bundleOf(
            "imageUrl" to (item as VehicleInfo).imageUrl,
            "default" to item.isDefault,
            "plateNum" to item.plateNum
        )
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is VehicleInfo -> {
                // Equality ignores vin and every other field, so vehicles with different vin but
                // the same image, default flag and plate compare equal.
                other.imageUrl == imageUrl && other.isDefault == isDefault && other.plateNum == plateNum
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Hashes the same three values that equals compares, so equal objects always get equal
        // hash codes.
        return listOf(imageUrl, isDefault, plateNum).hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeString(modelCode)
        parcel.writeInt(if (isDefault) 1 else 0)
        // The let block runs before the outer writeInt. A non-null res therefore writes 1 and then
        // its value (res 7 gives 1, 7), while null writes a single 0. The constructor reads this
        // back as a flag followed by the value.
        parcel.writeInt(res?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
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
        parcel.writeString(userPlateNum)
        parcel.writeString(carResourcePath)
        parcel.writeString(imageUrl)
        parcel.writeString(engineNo)
    }

    companion object CREATOR : Parcelable.Creator<VehicleInfo> {
        override fun createFromParcel(parcel: Parcel): VehicleInfo {
            return VehicleInfo(parcel)
        }

        override fun newArray(size: Int): Array<VehicleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
