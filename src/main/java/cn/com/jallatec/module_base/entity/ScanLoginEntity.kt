/*
 * Holds the data for a scan-to-login request, namely an accessCode, an equipment key type and
 * value, and an optional url, mapped by Moshi from JSON keys of the same names. The Parcel
 * constructor and writeToParcel use the same four-field order.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

/**
 * @Description 扫码登陆实体类
 */
data class ScanLoginEntity(
        //登录码
        @Json(name = "accessCode")
        var accessCode: String = "",
        @Json(name = "equipmentKeyType")
        var equipmentKeyType: String = "",
        @Json(name = "equipmentKeyValue")
        var equipmentKeyValue: String = "",
        @Json(name = "url")
        var url: String? = ""
) : Parcelable {



    /**
     * Null values for the first three strings become empty, while url keeps a null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString()
    )

    /**
     * The order here must match the reading constructor, with url written last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessCode)
        parcel.writeString(equipmentKeyType)
        parcel.writeString(equipmentKeyValue)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanLoginEntity> {
        override fun createFromParcel(parcel: Parcel): ScanLoginEntity {
            return ScanLoginEntity(parcel)
        }

        override fun newArray(size: Int): Array<ScanLoginEntity?> {
            return arrayOfNulls(size)
        }
    }
}
