/*
 * Holds four strings, eid, imei, macAddress and name, mapped from same-named JSON keys and sent
 * between Android components as a Parcelable whose writer and Creator must agree on field order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class WatchQRCodeInfo(
    @Json(name = "eid")
    var eid: String = "",
    @Json(name = "imei")
    var imei: String = "",
    @Json(name = "macAddress")
    var macAddress: String = "",
    @Json(name = "name")
    var name: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eid)
        dest.writeString(imei)
        dest.writeString(macAddress)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<WatchQRCodeInfo> {
        override fun createFromParcel(parcel: Parcel): WatchQRCodeInfo {
            // Reads the four strings back in write order; each property is a non-null String, so
            // the !! assertions hold for parcels written by writeToParcel.
            return WatchQRCodeInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WatchQRCodeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatchQRCodeInfo> = Creator()
    }
}
