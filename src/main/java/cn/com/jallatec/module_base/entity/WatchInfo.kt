/*
 * Holds one watch record, filled from JSON by Moshi through the @Json names and passed between
 * Android components as a Parcelable. writeToParcel writes all 23 properties in declaration order,
 * and the private Parcel constructor reads them back in that same order. The two Booleans travel
 * as 1/0 ints. Android rebuilds the object through the static CREATOR, which delegates to the
 * nested Creator.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * 手表及其绑定车辆的信息
 */
data class WatchInfo(
    @Json(name = "activatedState") var activatedState: String = "",
    @Json(name = "brandCode") var brandCode: String = "",
    @Json(name = "brandName") var brandName: String = "",
    @Json(name = "eid") var eid: String = "",
    @Json(name = "id") var id: String = "",
    @Json(name = "imei") var imei: String = "",
    @Json(name = "imsi") var imsi: String = "",
    @Json(name = "matCode") var matCode: String = "",
    @Json(name = "matName") var matName: String = "",
    @Json(name = "modelCode") var modelCode: String = "",
    @Json(name = "modelName") var modelName: String = "",
    @Json(name = "msisdn") var msisdn: String = "",
    @Json(name = "seriesCode") var seriesCode: String = "",
    @Json(name = "seriesName") var seriesName: String = "",
    @Json(name = "vin") var vin: String = "",
    @Json(name = "bindingState") var bindingState: String = "",
    @Json(name = "watchName") var watchName: String = "",
    @Json(name = "isExist") var isExist: Boolean = false,
    @Json(name = "isDefault") var isDefault: Boolean = false,
    var btState: Int = 0,
    @Json(name = "watchModel") var watchModel: String = "",
    @Json(name = "watchVersion") var watchVersion: String = "",
    @Json(name = "watchType") var watchType: Int = 1,
) : Parcelable {
    /**
     * Reads must follow writeToParcel exactly, one read per write in the same order, or every
     * later value lands in the wrong property. The !! holds for parcels from writeToParcel, since
     * every String property is non-null; readInt() != 0 turns the written 1 back into true.
     */
    private constructor(parcel: Parcel) : this(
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
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
    )

    /**
     * When adding a property, write it at the same position its read takes in the Parcel
     * constructor. flags is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activatedState)
        dest.writeString(brandCode)
        dest.writeString(brandName)
        dest.writeString(eid)
        dest.writeString(id)
        dest.writeString(imei)
        dest.writeString(imsi)
        dest.writeString(matCode)
        dest.writeString(matName)
        dest.writeString(modelCode)
        dest.writeString(modelName)
        dest.writeString(msisdn)
        dest.writeString(seriesCode)
        dest.writeString(seriesName)
        dest.writeString(vin)
        dest.writeString(bindingState)
        dest.writeString(watchName)
        dest.writeInt(if (isExist) 1 else 0)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(btState)
        dest.writeString(watchModel)
        dest.writeString(watchVersion)
        dest.writeInt(watchType)
    }

    /**
     * 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WatchInfo> {
        /**
         * Delegates to the private constructor, which is reachable here because Creator is nested
         * inside WatchInfo.
         */
        override fun createFromParcel(parcel: Parcel): WatchInfo {
            return WatchInfo(parcel)
        }

        override fun newArray(size: Int): Array<WatchInfo?> {
            // Returns an array of size elements, all null, for the caller to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchInfo> = Creator()
    }
}
